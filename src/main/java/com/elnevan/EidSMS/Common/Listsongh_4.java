package com.elnevan.EidSMS.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnevan.EidSMS.R;

/**
 * List adapter with one row per entry of socialSite1. Both the row count and the item values come
 * from that array alone.
 */
public class Listsongh_4 extends BaseAdapter {
    private final Context context;
    String[] socialSite1;
    String[] socialSite2;
    String[] socialSite5;
    String[] socialSite4 ;
    String[] socialSite7 ;

    public Listsongh_4(Context context, String[] socialSite1,
                     String[] socialSite2, String[] socialSite4, String[] socialSite5, String[] socialSite7) {

        this.context = context;
        this.socialSite1 = socialSite1;
        this.socialSite2 = socialSite2;
        this.socialSite5 = socialSite5;
        this.socialSite4 = socialSite4;
        this.socialSite7 = socialSite7;
    }

    @Override
    public int getCount() {
        // The row count is the length of socialSite1. An empty array shows an empty list, and a
        // null array throws here.
        return socialSite1.length;
    }

    @Override
    public Object getItem(int position) {
        return socialSite1[position];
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
        TextView namew = convertView.findViewById(R.id.name5);
        TextView vname = convertView.findViewById(R.id.count5);
        TextView name1 = convertView.findViewById(R.id.name5);
        TextView count1 = convertView.findViewById(R.id.count5);
        // The empty-string prefix turns a null entry into the text "null" instead of passing null
        // to setText.
        count1.setText("" + socialSite1[position]);

        name1.setText("Arabic SMS");

        return convertView;
    }

}
