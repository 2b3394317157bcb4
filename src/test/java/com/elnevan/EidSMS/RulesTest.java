/*
 * Checks two rules the jobs rest on: createDataBase leaves alone a database that already has its
 * tables, and a category with no messages still opens. Each test launches Home, edits the app's
 * database through a fresh DB_Word, then looks at the result.
 */
package com.elnevan.EidSMS;

import static com.elnevan.EidSMS.JobsTest.home;
import static com.elnevan.EidSMS.JobsTest.rows;
import static com.elnevan.EidSMS.JobsTest.tap;
import static com.elnevan.EidSMS.JobsTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.elnevan.EidSMS.Common.DB_Word;
import com.elnevan.EidSMS.Concrete.Home;
import com.elnevan.EidSMS.Concrete.Surah_Act4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the jobs rest on: the bundled database and a category with no messages. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void createDataBaseLeavesAnExistingDatabaseAlone() throws Exception {
        // Home is launched first, because the delete below needs QuranDB_4 to exist.
        home();
        DB_Word word = new DB_Word(RuntimeEnvironment.getApplication());
        word.getWritableDatabase().delete("QuranDB_4", "surah_no = ?", new String[]{"1"});
        // QuranDB is already in sqlite_master, so createDataBase returns before reading the asset,
        // and the deleted rows stay gone.
        word.createDataBase();
        assertEquals(0, rows("SELECT * FROM QuranDB_4 WHERE surah_no = '1'").size());
    }

    @Test
    public void aCategoryWithNoMessagesShowsItsNameAndAnEmptyList() throws Exception {
        Home home = home();
        new DB_Word(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("QuranDB_4", "surah_no = ?", new String[]{"3"});
        // List 3 is the Arabic one, and position 2 is its third category, whose messages have
        // surah_no '3', the rows just deleted.
        Activity screen = tap(home, 3, 2, Surah_Act4.class);
        assertEquals(rows("SELECT * FROM Quran_surahDB_4").get(2)[4], text(screen.findViewById(R.id.namew)));
        // The screen still opens and shows the category's name, with zero rows instead of an
        // error.
        assertEquals(0, ((ListView) screen.findViewById(R.id.listView)).getCount());
    }
}
