/*
 * Gives a list one row per ayatNumbers entry, reusing a recycled row when offered and inflating
 * list_surah otherwise. Every row pairs its entry in the count view with one fixed title in the
 * name view.
 */
package com.elnevan.EidSMS.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnevan.EidSMS.R;

public class Listsongh_2 extends BaseAdapter {

	private final Context context;
	String[] names;
	String[] codes;
	String[] details;
	String[] ayatNumbers;
    String[] tags;
	




	public Listsongh_2(Context context, String[] ayatNumbers, String[] names, String[] details, String[] codes, String[] tags) {
		super();
		this.context = context;
		this.ayatNumbers = ayatNumbers;
		this.names = names;
		this.codes = codes;
		this.details = details;
		this.tags = tags;
		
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

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with parent and attachToRoot false takes layout parameters from the list
			// but leaves attaching to it.
			vi = inflater.inflate(R.layout.list_surah, parent, false);
		}

		
		// With no holder, both views are found again on each call, whether the row is new or
		// reused.
		TextView name = vi.findViewById(R.id.name5);
		TextView count = vi.findViewById(R.id.count5);

	// Concatenating with an empty string shows a null entry as "null". The title below never
	// changes between rows.
	count.setText(""+ayatNumbers[index]);
	name.setText("Afaan Oromoon");

		return vi;
	}
}
