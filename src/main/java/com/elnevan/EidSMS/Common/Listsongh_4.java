package com.elnevan.EidSMS.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnevan.EidSMS.R;

/**
 * List adapter with one row per entry of ayatNumbers. Both the row count and the item values come
 * from that array alone.
 */
public class Listsongh_4 extends BaseAdapter {
    private final Context context;
    String[] ayatNumbers;
    String[] names;
    String[] codes;
    String[] details;
    String[] tags;

    public Listsongh_4(Context context, String[] ayatNumbers,
                     String[] names, String[] details, String[] codes, String[] tags) {

        this.context = context;
        this.ayatNumbers = ayatNumbers;
        this.names = names;
        this.codes = codes;
        this.details = details;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // The row count is the length of ayatNumbers. An empty array shows an empty list, and a
        // null array throws here.
        return ayatNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        return ayatNumbers[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it identifies the same entry only while the array order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate a row only when no recycled view is passed in. A recycled row is reused as is,
        // and its text is overwritten below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_surah, parent, false);
        }
        TextView name = convertView.findViewById(R.id.name5);
        TextView count = convertView.findViewById(R.id.count5);
        // The empty-string prefix turns a null entry into the text "null" instead of passing null
        // to setText.
        count.setText("" + ayatNumbers[position]);

        name.setText("Arabic SMS");

        return convertView;
    }

}
