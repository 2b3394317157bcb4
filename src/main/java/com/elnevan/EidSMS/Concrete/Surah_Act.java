/*
 * Shows the verses of the entry tapped in Home's first list. onCreate loads a banner ad, then
 * reads every row of Quran_surahDB in the same order Home does, so the post_cat position picks the
 * tapped row's name. It then queries QuranDB for the rows whose surah_no equals that position plus
 * one. Columns 2 and 4 of those rows, the surah number and the name go to ListSong_1. The options
 * menu opens the About and privacy screens or outside pages.
 */
package com.elnevan.EidSMS.Concrete;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevan.EidSMS.Common.DB_Word;
import com.elnevan.EidSMS.Common.ListSong_1;
import com.elnevan.EidSMS.Deresaw.About;
import com.elnevan.EidSMS.Deresaw.Privacy_P;
import com.elnevan.EidSMS.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;

public class Surah_Act extends AppCompatActivity {

    private DB_Word dbHelper;

    private ListView listview;

    private ListSong_1 songAdapter;

    String tb;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView(R.layout.act_surah);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize (this, initializationStatus -> {
        });

        AdView mAdView = findViewById (R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ImageView head = findViewById(R.id.img_head);
        head.setImageResource(R.drawable.head_am);


        // As in Home, an IOException from createDataBase is only printed, and both reads below
        // still go ahead.
        dbHelper = new DB_Word(this);
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        tb = "Quran_surahDB";
        ArrayList<String> numlist = new ArrayList<String>();
        ArrayList<String> word1list = new ArrayList<String>();
        ArrayList<String> word2list = new ArrayList<String>();
        ArrayList<String> word3list = new ArrayList<String>();
        ArrayList<String> word4list = new ArrayList<String>();
        ArrayList<String> word5list = new ArrayList<String>();
        ArrayList<String> word6list = new ArrayList<String>();

        // This reads the same table and column positions as Home, so category points at the same row
        // that was tapped there.
        String sql = String.format ("SELECT * FROM Quran_surahDB");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        // Columns 1 to 7 of each row fill the seven lists, one entry per row in each, so all seven
        // stay the same length; of the arrays built below, only dbword3 is read later in this
        // method.
        while (cursor.moveToNext()) {
            numlist.add(cursor.getString(1));
            word1list.add(cursor.getString(2));
            word2list.add(cursor.getString(3));
            word3list.add(cursor.getString(4));
            word4list.add(cursor.getString(5));
            word5list.add(cursor.getString(6));
            word6list.add(cursor.getString(7));
        }
        // Only the cursor is closed here, because the verse query below reuses db; dbHelper.close
        // comes after that second query.
        cursor.close();

        String dbnum[] = new String[numlist.size()];
        String dbword1[] = new String[word1list.size()];
        String dbword2[] = new String[word2list.size()];
        String dbword3[] = new String[word3list.size()];
        String dbword4[] = new String[word4list.size()];
        String dbword5[] = new String[word5list.size()];
        String dbword6[] = new String[word6list.size()];

        for (int i = 0; i < numlist.size(); i++) {
            dbnum[i] = numlist.get(i);
            dbword1[i] = word1list.get(i);
            dbword2[i] = word2list.get(i);
            dbword3[i] = word3list.get(i);

            dbword4[i] = word4list.get(i);
            dbword5[i] = word5list.get(i);
            dbword6[i] = word6list.get(i);
        }
        Intent myintent = getIntent();
        // getExtras is dereferenced directly, so this activity needs the extras Home puts in;
        // started with no extras it throws here, and if post_cat itself is missing getInt returns
        // 0.
        int category = myintent.getExtras().getInt("post_cat");

        // surah numbers in QuranDB start at 1
        int surahNo = category + 1;

        TextView namew = findViewById(R.id.namew);
        // category must be below the row count of Quran_surahDB, or the array access throws.
        namew.setText("" + dbword3[category]);

        this.setTitle (R.string.app_name);

        // verses of the selected surah
        ArrayList<String> ayath = new ArrayList<String>();
        ArrayList<String> colArab = new ArrayList<String>();

        // surahNo is the position plus one. For example, tapped row 0 queries surah_no '1' and row 4
        // queries '5'. With no wildcard, LIKE matches the whole value.
        String sql_quran = String.format ("SELECT * FROM QuranDB WHERE `surah_no` LIKE '"+surahNo+"'");
        Cursor c = db.rawQuery(sql_quran, null);

        // Column 2 of each matching row goes to ayath and column 4 to colArab, so the two lists
        // stay the same length and aligned verse by verse.
        while (c.moveToNext()) {
            ayath.add(c.getString(2));
            colArab.add(c.getString(4));


        }
        c.close();
        dbHelper.close();

        String ayath2[] = new String[ayath.size()];
        String Arab[] = new String[colArab.size()];

        for (int i = 0; i < ayath.size(); i++) {

            ayath2[i] = ayath.get(i);
            Arab[i] = colArab.get(i);

        }

        listview = findViewById(R.id.listView);
        // ListSong_1 gets the verse and text arrays, surahNo, the column-4 array twice and the
        // tapped row's column-4 value.
        songAdapter=new ListSong_1(Surah_Act.this,ayath2, Arab, surahNo,dbword3,dbword3,dbword3[category]);

        listview.setAdapter(songAdapter);
        // The click handler has an empty body, so tapping a verse does nothing.
        listview.setOnItemClickListener((parent, view, position, id) -> {
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate (R.menu.nav_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike Home, topinfo here opens About instead of the rating page, and ytube is handled
        // here while fb and exitmenu are not.
        int id = item.getItemId();
        if (id == R.id.aboutmenu) {
            Intent a = new Intent(getApplicationContext(), About.class);
            startActivity(a);
            return true;
        }

        if (id == R.id.topinfo) {
            Intent a = new Intent(getApplicationContext(), About.class);
            startActivity(a);
            return true;
        }

        if (id == R.id.privacy) {
            startActivity(new Intent(getApplicationContext(), Privacy_P.class));
            return true;
        }

        if (id == R.id.ytube) {
            Uri uri = Uri.parse("https://www.youtube.com/c/ExampleChannel");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        }
        if (id == R.id.rateapp) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } else if (id == R.id.moreapp) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (id == R.id.shareapp) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
            // The share text here builds the store address from the package name instead of using
            // the short_url resource that Home uses.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Islamic App : " + getText(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
