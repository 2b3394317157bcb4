/*
 * Adapts two parallel string arrays to list rows. Each index shows its number and text, plus a
 * share control that sends both as plain text with a fixed closing line. getCount and getItem use
 * only ayatNumbers, so ayatTexts needs at least that many entries. Inflated rows cache their two
 * text views in a ViewHolder tag, and one MediaPlayer, made lazily on the first getView, stays
 * with the adapter for every row.
 */
package com.elnevan.EidSMS.Common;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnevan.EidSMS.R;

public class ListSong_2 extends BaseAdapter {

	private final Handler handler = new Handler();
	private final Context context;
	String[] ayatNumbers;
	String[] ayatTexts;
	int position;
	String label;
	LayoutInflater inflater;
	String[] extras;
	String[] notes;
	String[] titles;
	private  MediaPlayer mediaPlayer;
	SeekBar seekBarProgress;
	private int mediaFileLengthInMilliseconds;

	public ListSong_2( 
			Context context,
			String[] ayatNumbers, 
			String[] ayatTexts,
			int position, 
			String[] extras,
			String[] notes,
			String label) {
		// The arrays are held by reference rather than copied, and the inflater is made once from
		// the context for all later getView calls.
		super();
		this.context = context;
		this.ayatNumbers = ayatNumbers;
		this.ayatTexts = ayatTexts;
		this.position = position;
		this.extras = extras;
		this.notes = notes;
		this.label = label;
		this.inflater = LayoutInflater.from(this.context);

	}

	@Override
	public int getCount() {
		return ayatNumbers.length;
	}

	@Override
	public Object getItem(int position) {
		return this.ayatNumbers[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder ;
		// With no recycled row, a new one is inflated and its two text views are found once and
		// stored as the tag. A recycled row takes them back from that tag.
		if (convertView == null) {
			 holder = new ViewHolder();
			vi = inflater.inflate(R.layout.eid_message, null);
			holder.ayat_no3 = vi.findViewById(R.id.ayat_no3);

			holder.arabic3 = vi.findViewById(R.id.arabic3);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		 holder.ayat_no3.setText("" + ayatNumbers[index]);
		 holder.arabic3.setText("" + ayatTexts[index]);

		TextView shareText = vi.findViewById(R.id.txt_share);
		
		shareText.setText("Ergii");
		LinearLayout share = vi.findViewById(R.id.share4);
		// Because the listener is replaced on each call, a reused row shares the index it
		// currently displays.
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent();
		        sharingIntent.setAction(Intent.ACTION_SEND);
		        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		        // The text and number are joined with no separator, then a blank line and a fixed
		        // line follow. Text "A" with number "1" gives a message starting "A1".
		        sharingIntent.putExtra(Intent.EXTRA_TEXT, ayatTexts[index]+ayatNumbers[index]+"\n\nAyyana Garri");
		        sharingIntent.setType("text/plain");
		        context.startActivity(Intent.createChooser(sharingIntent, ayatTexts[index]+""));	
			}
		});
		
		// One player serves every row, so a row drawn again makes no new one.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		// Each getView installs a fresh buffering listener on the one shared player, replacing the
		// last. It mirrors the buffered percent as the seek bar's secondary progress.
		mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> { 
		    seekBarProgress.setSecondaryProgress(percent);
		});
		
		return vi;
	}

	public class ViewHolder {
		TextView ayat_no3, arabic3;
	}
	  
}
