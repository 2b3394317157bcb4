/*
 * Builds the home screen from four database tables, one list per table, and sends the tapped row's
 * position to a matching detail activity. onCreate first starts loading one interstitial ad into
 * mInterstitialAd and wires the four floating buttons. It then repeats the same steps for each
 * table: open a DB_Word helper, call createDataBase, read every row into parallel lists, close the
 * helper, copy the lists to arrays and pass five of the seven columns to that list's adapter. Taps
 * on the first, third and fourth lists show the ad if it has loaded. The options menu and the back
 * key lead to the other screens or to outside pages.
 */
package com.elnevan.EidSMS.Concrete;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevan.EidSMS.Common.DB_Word;
import com.elnevan.EidSMS.Common.Listsongh_1;
import com.elnevan.EidSMS.Common.Listsongh_2;
import com.elnevan.EidSMS.Common.Listsongh_3;
import com.elnevan.EidSMS.Common.Listsongh_4;
import com.elnevan.EidSMS.Deresaw.About;
import com.elnevan.EidSMS.Deresaw.Finish;
import com.elnevan.EidSMS.Deresaw.Privacy_P;
import com.elnevan.EidSMS.R;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;

public class Home extends AppCompatActivity {
    /**
     * Replaced by a new DB_Word before each of the four table reads and closed after each read, so
     * once onCreate ends it holds the last, already closed helper.
     */
    private DB_Word dbHelper;
    private Listsongh_1 adapter;
    private Listsongh_2 adapter2;
    private Listsongh_3 adapter3;
    private Listsongh_4 adapter4;
    FloatingActionButton shareapp, moreap, rateapp, button_abt;
    /**
     * Table names, each set just before its block and only used to build that block's query.
     */
    String tb, tb2, tb3, tb4;

    private ListView listview;
    private ListView listview2;
    private ListView listview3;
    private ListView listview4;

    /**
     * Shared between the load callback and three click handlers: it stays null until onAdLoaded
     * runs and is set back to null when loading fails, so every show call is guarded by a null
     * check.
     */
    private InterstitialAd mInterstitialAd;

    private static final String TAG = "Axbi_1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously and only once per onCreate, so taps that come before
        // onAdLoaded find the field null and open the detail screen with no ad.
        InterstitialAd.load(Home.this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

        shareapp = findViewById(R.id.shareapp);
        moreap = findViewById(R.id.moreap);
        rateapp = findViewById(R.id.rateapp);
        button_abt = findViewById(R.id.button_abt);

        // The share text is a fixed line followed by the short_url string resource, and
        // createChooser makes the system ask which app receives it on each tap.
        shareapp.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Islamic App:\n" + getString(R.string.short_url));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));
        });
        moreap.setOnClickListener(v -> {
            // ACTION_VIEW on a web address hands it to whichever installed app handles that
            // address, usually a store app or a browser.
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        });
        rateapp.setOnClickListener(v -> {
            // getPackageName makes the rating link follow this app's own package id, so it needs
            // no edit if the package changes.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        });
        button_abt.setOnClickListener(v -> {
            Intent a = new Intent(getApplicationContext(), About.class);
            startActivity(a);
        });

        // createDataBase is called before every read in this method; an IOException is only
        // printed, and the query below still runs against whatever getReadableDatabase opens.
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


        // String.format gets no arguments, so the result is just the concatenated text, a select
        // of every row of the table in the order SQLite returns them.
        String sql = String.format("SELECT * FROM " + tb);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);

        // Column 0 is skipped and columns 1 to 7 go to the seven lists, so the table needs at
        // least eight columns. Each row adds one entry to every list, which keeps all seven the
        // same length, and index i in any of them refers to the same row.
        while (cursor.moveToNext()) {

            numlist.add(cursor.getString(1));
            word1list.add(cursor.getString(2));
            word2list.add(cursor.getString(3));
            word3list.add(cursor.getString(4));
            word4list.add(cursor.getString(5));
            word5list.add(cursor.getString(6));
            word6list.add(cursor.getString(7));

        }
        cursor.close();
        // The cursor and helper are closed before the adapters are built, so the adapters only
        // receive in-memory arrays.
        dbHelper.close();
        // Each array is sized from its own list but all are filled by one loop bounded by
        // numlist.size(); this holds because the lists share one length. For example, three rows
        // give seven arrays of three entries each.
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

        listview = findViewById(R.id.listView);
        // The adapter receives dbnum (table column 1), dbword1 (column 2), dbword3 (column 4),
        // dbword4 (column 5) and dbword6 (column 7), in that parameter order.
        adapter = new Listsongh_1(Home.this, dbnum, dbword1, dbword3, dbword4, dbword6);
        listview.setAdapter(adapter);
        // position is the index in this list, which equals the row's index in the select result;
        // Surah_Act rereads the same table and relies on the order matching. For example, a tap on
        // the third row sends post_cat 2.
        listview.setOnItemClickListener((parent, view, position, id) -> {

            // If the ad has not loaded, the tap goes straight to the detail screen; either way
            // startActivity runs.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Home.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            Intent a = new Intent(getApplicationContext(), Surah_Act.class);
            Bundle extras = new Bundle();
            extras.putInt("post_cat", position);
            a.putExtras(extras);
            startActivity(a);

        });

        // The second block repeats the first with a fresh helper on Quran_surahDB_2, because the
        // previous helper was closed after its read.
        dbHelper = new DB_Word(this);
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tb2 = "Quran_surahDB_2";
        ArrayList<String> numlist2 = new ArrayList<String>();
        ArrayList<String> word1list2 = new ArrayList<String>();
        ArrayList<String> word2list2 = new ArrayList<String>();
        ArrayList<String> word3list2 = new ArrayList<String>();
        ArrayList<String> word4list2 = new ArrayList<String>();
        ArrayList<String> word5list2 = new ArrayList<String>();
        ArrayList<String> word6list2 = new ArrayList<String>();

        String sql2 = String.format("SELECT * FROM " + tb2);
        SQLiteDatabase db2 = dbHelper.getReadableDatabase();
        Cursor cursor2 = db2.rawQuery(sql2, null);

        while (cursor2.moveToNext()) {

            numlist2.add(cursor2.getString(1));
            word1list2.add(cursor2.getString(2));
            word2list2.add(cursor2.getString(3));
            word3list2.add(cursor2.getString(4));
            word4list2.add(cursor2.getString(5));
            word5list2.add(cursor2.getString(6));
            word6list2.add(cursor2.getString(7));
        }
        cursor2.close();
        dbHelper.close();
        String dbnum2[] = new String[numlist2.size()];
        String dbword1_2[] = new String[word1list2.size()];
        String dbword2_2[] = new String[word2list2.size()];
        String dbword3_2[] = new String[word3list2.size()];
        String dbword4_2[] = new String[word4list2.size()];
        String dbword5_2[] = new String[word5list2.size()];
        String dbword6_2[] = new String[word6list2.size()];

        for (int i = 0; i < numlist2.size(); i++) {
            dbnum2[i] = numlist2.get(i);
            dbword1_2[i] = word1list2.get(i);
            dbword2_2[i] = word2list2.get(i);
            dbword3_2[i] = word3list2.get(i);
            dbword4_2[i] = word4list2.get(i);
            dbword5_2[i] = word5list2.get(i);
            dbword6_2[i] = word6list2.get(i);
        }

        listview2 = findViewById(R.id.listView2);
        adapter2 = new Listsongh_2(Home.this, dbnum2, dbword1_2, dbword3_2, dbword4_2, dbword6_2);
        listview2.setAdapter(adapter2);
        // Unlike the other three lists, a tap here opens Surah_Act2 without checking or showing
        // the interstitial.
        listview2.setOnItemClickListener((parent, view, position, id) -> {

            Intent a = new Intent(getApplicationContext(), Surah_Act2.class);
            Bundle extras = new Bundle();
            extras.putInt("post_cat", position);
            a.putExtras(extras);
            startActivity(a);
        });

        // The third block reads Quran_surahDB_3 in the same way and binds it to listView3, whose
        // taps open Surah_Act3.
        dbHelper = new DB_Word(this);
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tb3 = "Quran_surahDB_3";
        ArrayList<String> numlist3 = new ArrayList<String>();
        ArrayList<String> word1list3 = new ArrayList<String>();
        ArrayList<String> word2list3 = new ArrayList<String>();
        ArrayList<String> word3list3 = new ArrayList<String>();
        ArrayList<String> word4list3 = new ArrayList<String>();
        ArrayList<String> word5list3 = new ArrayList<String>();
        ArrayList<String> word6list3 = new ArrayList<String>();

        String sql3 = String.format("SELECT * FROM " + tb3);
        SQLiteDatabase db3 = dbHelper.getReadableDatabase();
        Cursor cursor3 = db3.rawQuery(sql3, null);

        while (cursor3.moveToNext()) {

            numlist3.add(cursor3.getString(1));
            word1list3.add(cursor3.getString(2));
            word2list3.add(cursor3.getString(3));
            word3list3.add(cursor3.getString(4));
            word4list3.add(cursor3.getString(5));
            word5list3.add(cursor3.getString(6));
            word6list3.add(cursor3.getString(7));
        }
        cursor3.close();
        dbHelper.close();
        String dbnum3[] = new String[numlist3.size()];
        String dbword1_3[] = new String[word1list3.size()];
        String dbword2_3[] = new String[word2list3.size()];
        String dbword3_3[] = new String[word3list3.size()];
        String dbword4_3[] = new String[word4list3.size()];
        String dbword5_3[] = new String[word5list3.size()];
        String dbword6_3[] = new String[word6list3.size()];

        for (int i = 0; i < numlist3.size(); i++) {
            dbnum3[i] = numlist3.get(i);
            dbword1_3[i] = word1list3.get(i);
            dbword2_3[i] = word2list3.get(i);
            dbword3_3[i] = word3list3.get(i);
            dbword4_3[i] = word4list3.get(i);
            dbword5_3[i] = word5list3.get(i);
            dbword6_3[i] = word6list3.get(i);
        }

        listview3 = findViewById(R.id.listView3);
        adapter3 = new Listsongh_3(Home.this, dbnum3, dbword1_3, dbword3_3, dbword4_3, dbword6_3);
        listview3.setAdapter(adapter3);
        listview3.setOnItemClickListener((parent, view, position, id) -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(Home.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            Intent a = new Intent(getApplicationContext(), Surah_Act3.class);

            Bundle extras = new Bundle();
            extras.putInt("post_cat", position);
            a.putExtras(extras);
            startActivity(a);
        });

        // The fourth block reads Quran_surahDB_4 and binds it to listView4, whose taps open
        // Surah_Act4.
        dbHelper = new DB_Word(this);
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tb4 = "Quran_surahDB_4";
        ArrayList<String> numlist4 = new ArrayList<String>();
        ArrayList<String> word1list4 = new ArrayList<String>();
        ArrayList<String> word2list4 = new ArrayList<String>();
        ArrayList<String> word3list4 = new ArrayList<String>();
        ArrayList<String> word4list4 = new ArrayList<String>();
        ArrayList<String> word5list4 = new ArrayList<String>();
        ArrayList<String> word6list4 = new ArrayList<String>();

        String sql4 = String.format("SELECT * FROM " + tb4);
        SQLiteDatabase db4 = dbHelper.getReadableDatabase();
        Cursor cursor4 = db4.rawQuery(sql4, null);

        while (cursor4.moveToNext()) {

            numlist4.add(cursor4.getString(1));
            word1list4.add(cursor4.getString(2));
            word2list4.add(cursor4.getString(3));
            word3list4.add(cursor4.getString(4));
            word4list4.add(cursor4.getString(5));
            word5list4.add(cursor4.getString(6));
            word6list4.add(cursor4.getString(7));
        }
        cursor4.close();
        dbHelper.close();
        String dbnum4[] = new String[numlist4.size()];
        String dbword1_4[] = new String[word1list4.size()];
        String dbword2_4[] = new String[word2list4.size()];
        String dbword3_4[] = new String[word3list4.size()];
        String dbword4_4[] = new String[word4list4.size()];
        String dbword5_4[] = new String[word5list4.size()];
        String dbword6_4[] = new String[word6list4.size()];

        for (int i = 0; i < numlist4.size(); i++) {
            dbnum4[i] = numlist4.get(i);
            dbword1_4[i] = word1list4.get(i);
            dbword2_4[i] = word2list4.get(i);
            dbword3_4[i] = word3list4.get(i);
            dbword4_4[i] = word4list4.get(i);
            dbword5_4[i] = word5list4.get(i);
            dbword6_4[i] = word6list4.get(i);
        }

        listview4 = findViewById(R.id.listView4);
        // Listsongh_4 takes its row count from dbnum4 alone, and its getView reads only
        // dbnum4[position], labelling every row with the same fixed name.
        adapter4 = new Listsongh_4(Home.this, dbnum4, dbword1_4, dbword3_4, dbword4_4, dbword6_4);
        listview4.setAdapter(adapter4);
        listview4.setOnItemClickListener((parent, view, position, id) -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(Home.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            Intent a = new Intent(getApplicationContext(), Surah_Act4.class);
            Bundle extras = new Bundle();
            extras.putInt("post_cat", position);
            a.putExtras(extras);
            startActivity(a);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the nav_main items show in the app bar.
        getMenuInflater().inflate (R.menu.nav_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched id starts its screen or page and returns true to mark the item as handled;
        // ids with no match go to the superclass.
        int id = item.getItemId();
        if (id == R.id.aboutmenu) {
            Intent a = new Intent(getApplicationContext(), About.class);
            startActivity(a);
            return true;
        }

        if (id == R.id.topinfo) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
            return true;
        }

        if (id == R.id.privacy) {
            startActivity(new Intent(getApplicationContext(), Privacy_P.class));
            return true;
        }

        if (id == R.id.fb) {
            Uri uri = Uri.parse("https://facebook.com/exampledeveloper");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        }

        // Exit follows the same path as the back key: it opens Finish and then ends this activity.
        if (id == R.id.exitmenu) {

            Intent a = new Intent(getApplicationContext(), Finish.class);
            startActivity(a);
            finish();
            return true;
        }
        if (id == R.id.rateapp) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
            return true;
        } else if (id == R.id.moreapp) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        } else if (id == R.id.shareapp) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Islamic App:\n" + getString(R.string.short_url));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never returns to an earlier screen: it always starts Finish and then ends Home.
        Intent a = new Intent(getApplicationContext(), Finish.class);
        startActivity(a);
        finish();
    }

}
