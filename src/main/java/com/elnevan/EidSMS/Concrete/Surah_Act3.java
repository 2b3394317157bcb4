/*
 * Shows one entry from a bundled database as a list, with a banner ad, a header image and an
 * options menu. onCreate prepares the database through DB_Word and reads all rows of
 * Quran_surahDB_3 into parallel arrays. It then selects the entry given by the "post_cat" extra,
 * loads its rows from QuranDB_3 and passes two of their columns to a ListSong_3 adapter. One
 * database handle serves both queries, so the helper is closed only once both cursors are read.
 * The options menu opens About, Privacy_P, web links or a share sheet.
 */
package com.elnevan.EidSMS.Concrete;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevan.EidSMS.Common.DB_Word;
import com.elnevan.EidSMS.Common.ListSong_3;
import com.elnevan.EidSMS.Deresaw.About;
import com.elnevan.EidSMS.Deresaw.Privacy_P;
import com.elnevan.EidSMS.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;

public class Surah_Act3 extends AppCompatActivity {

    private ListSong_3 songAdapter;
    private ListView listview;
    private DB_Word dbHelper;
    String tb;

    /**
     * The work is ordered as layout, ads, header, database, summary read, extra lookup, detail
     * read and adapter, all on the main thread. setContentView comes first because each
     * findViewById depends on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_surah);

        //Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The initialization result is not used, and the banner request below goes out without
            // waiting for this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //set image header
        ImageView img_header = findViewById(R.id.img_head);
        img_header.setImageResource(R.drawable.head_en);
        //set image header

        dbHelper = new DB_Word(this);
        // An IOException is only printed, and the queries below still run.
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Get database table
        tb = "Quran_surahDB_3";
        // These are parallel lists, one per column, kept aligned by row index.
        ArrayList<String> colId = new ArrayList<>();
        ArrayList<String> colSurahNo = new ArrayList<>();
        ArrayList<String> colJuz_no = new ArrayList<>();
        ArrayList<String> colSurah_name = new ArrayList<>();
        ArrayList<String> colSurah_meaning = new ArrayList<>();
        ArrayList<String> colSurah_place = new ArrayList<>();
        ArrayList<String> colSurah_aya = new ArrayList<>();
        String sql = String.format("SELECT * FROM Quran_surahDB_3");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        // Reads go by column position 1 to 7, so column 0 is skipped and the table layout must
        // keep these positions.
        while (cursor.moveToNext()) {
            colId.add(cursor.getString(1));
            colSurahNo.add(cursor.getString(2));
            colJuz_no.add(cursor.getString(3));
            colSurah_name.add(cursor.getString(4));
            colSurah_meaning.add(cursor.getString(5));
            colSurah_place.add(cursor.getString(6));
            colSurah_aya.add(cursor.getString(7));
        }
        // Only the cursor closes here, because db is still needed for the detail query.
        cursor.close();
        // Every array takes the row count, so an empty table yields zero-length arrays and the
        // name lookup fails.
        final String[] Id = new String[colId.size()];
        final String[] SurahNo = new String[colSurahNo.size()];
        final String[] Juz_no = new String[colJuz_no.size()];
        final String[] Surah_name = new String[colSurah_name.size()];
        final String[] Surah_meaning = new String[colSurah_meaning.size()];
        final String[] Surah_place = new String[colSurah_place.size()];
        final String[] Surah_aya = new String[colSurah_aya.size()];
        for (int i = 0; i < colId.size(); i++) {
            Id[i] = colId.get(i);
            SurahNo[i] = colSurahNo.get(i);
            Juz_no[i] = colJuz_no.get(i);
            Surah_name[i] = colSurah_name.get(i);
            Surah_meaning[i] = colSurah_meaning.get(i);
            Surah_place[i] = colSurah_place.get(i);
            Surah_aya[i] = colSurah_aya.get(i);
        }
        //Get database table

        Bundle extras = getIntent().getExtras();
        // getInt yields 0 if the key is missing. The extra is a zero-based position, and surahNo
        // is its one-based form: post_cat 2 gives surahNo 3.
        int category = extras.getInt("post_cat");
        final int surahNo = category + 1;

        TextView text_name = findViewById(R.id.namew);
        // category must be below the row count of Quran_surahDB_3 or this lookup throws; the name
        // shown follows the table's row order.
        text_name.setText("" + Surah_name[category]);

        setTitle("English SMS");

        // Columns 2 and 4 of each matching row go into these lists together, so equal indexes
        // always share a row.
        ArrayList<String> colAya = new ArrayList<>();
        ArrayList<String> colArab = new ArrayList<>();
        // A LIKE pattern without wildcards must match the whole text, so surahNo 3 matches a
        // surah_no of 3 but not 13. No ORDER BY is given, so the row order is whatever SQLite
        // returns.
        String sql_quran = String.format("SELECT * FROM QuranDB_3 WHERE `surah_no` LIKE '" + surahNo + "'");
        Cursor cursor_quran = db.rawQuery(sql_quran, null);
        while (cursor_quran.moveToNext()) {
            colAya.add(cursor_quran.getString(2));
            colArab.add(cursor_quran.getString(4));
        }
        cursor_quran.close();
        // The helper is closed after both cursors, since both queries used db taken from it.
        dbHelper.close();
        // With no matching rows the arrays have length zero and the list stays empty.
        final String[] Aya = new String[colAya.size()];
        final String[] Arab = new String[colArab.size()];
        for (int i = 0; i < colAya.size(); i++) {
            Aya[i] = colAya.get(i);
            Arab[i] = colArab.get(i);
        }

        listview = findViewById(R.id.listView);
        // The adapter receives the paired texts, the one-based number, the name array twice and
        // the selected entry's name.
        songAdapter = new ListSong_3(this, Aya, Arab, surahNo, Surah_name, Surah_name, Surah_name[category]);
        listview.setAdapter(songAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }


    //Options Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the nav_main menu appear.
        getMenuInflater().inflate(R.menu.nav_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true from a branch marks the item handled, and ids that get past every branch
        // go to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.aboutmenu) {
            // The aboutmenu and topinfo items lead to the same About screen.
            Intent intent = new Intent(getApplicationContext(), About.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.topinfo) {
            Intent intent = new Intent(getApplicationContext(), About.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.privacy) {
            Intent intent = new Intent(getApplicationContext(), Privacy_P.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.ytube) {
            Uri uriUrl = Uri.parse("https://www.youtube.com/c/ExampleChannel");
            // ACTION_VIEW hands the link to whichever app the system picks.
            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(intent);
            return true;
        }

        if (id == R.id.rateapp) {
            // Using getPackageName makes the store link point at this app's own listing.
            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(intent);
            return true;
        }

        if (id == R.id.moreapp) {
            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(intent);
        } else if (id == R.id.shareapp) {
            // The message carries the app name and a store link for this package, and the chooser
            // is titled with the app name.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Islamic App : " + getText(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, getText(R.string.app_name)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //Options Menu
}
