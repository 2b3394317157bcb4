package com.elnevan.EidSMS.Common;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's database. createDataBase makes it the first time from assets/eid_sms.tsv, where each
 * line is one row: its table's name, then its values in column order. A database that has its
 * tables is left alone.
 */
public class DB_Word extends SQLiteOpenHelper {

    private static final String DB_NAME = "EidSMS.db";
    private static final String DATA = "eid_sms.tsv";
    private final Context context;

    public DB_Word(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDataBase() throws IOException {
        // The tables are made in one transaction, so a database without them (a build that
        // failed, or one that a caller opened after it) is made again.
        SQLiteDatabase db = getWritableDatabase();
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", new String[]{"QuranDB"}) > 0) {
            return;
        }
        ArrayList<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(DATA), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                rows.add(line.split("\t", -1));
            }
        }
        db.beginTransaction();
        try {
            // Categories (Quran_surahDB...) and their messages (QuranDB...), one pair a language.
            for (String suffix : new String[]{"", "_2", "_3", "_4"}) {
                db.execSQL("CREATE TABLE Quran_surahDB" + suffix + " (_id INTEGER PRIMARY KEY, id TEXT,"
                        + " surah_no TEXT, juz_no TEXT, surah_name TEXT, surah_meaning TEXT,"
                        + " surah_place TEXT, surah_aya TEXT)");
                db.execSQL("CREATE TABLE QuranDB" + suffix + " (_id INTEGER PRIMARY KEY, surah_no TEXT,"
                        + " aya_no TEXT, juz_no TEXT, arabic TEXT)");
            }
            for (String[] row : rows) {
                StringBuilder marks = new StringBuilder("?");
                for (int i = 2; i < row.length; i++) {
                    marks.append(",?");
                }
                db.execSQL("INSERT INTO " + row[0] + " VALUES (" + marks + ")",
                        Arrays.copyOfRange(row, 1, row.length));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
