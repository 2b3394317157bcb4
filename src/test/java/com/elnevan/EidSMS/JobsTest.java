/*
 * Drives the app through Robolectric as a user would, starting from the activity the manifest
 * launches, with each test checking one user job. Where data is involved, expected values come
 * from rows, which reads the app's own database through DB_Word, so the tests follow whatever the
 * bundled data holds. Screen changes are checked through a queue of started intents. Every click
 * that starts an activity or a chooser must be followed by exactly one started, opened, shared or
 * assertViews call, in the same order, or later checks read the wrong intent. tap, opened and
 * messageScreens build on that queue to move from Home to the message screens.
 */
package com.elnevan.EidSMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnevan.EidSMS.Common.DB_Word;
import com.elnevan.EidSMS.Concrete.Home;
import com.elnevan.EidSMS.Concrete.Surah_Act;
import com.elnevan.EidSMS.Concrete.Surah_Act2;
import com.elnevan.EidSMS.Concrete.Surah_Act3;
import com.elnevan.EidSMS.Concrete.Surah_Act4;
import com.elnevan.EidSMS.Deresaw.About;
import com.elnevan.EidSMS.Deresaw.Finish;
import com.elnevan.EidSMS.Deresaw.Privacy_P;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** One test a job of the app, from Home as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * List k on Home shows table Quran_surahDB plus SUFFIXES[k], so the two arrays must stay in
     * the same order: index 0 is the Amharic list and 3 the Arabic one.
     */
    static final int[] LISTS = {R.id.listView, R.id.listView2, R.id.listView3, R.id.listView4};
    static final String[] SUFFIXES = {"", "_2", "_3", "_4"};
    /**
     * The store page that rating and the message screens' share text both point to.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.elnevan.EidSMS";

    /**
     * The cast fails with a ClassCastException if the manifest launches anything other than Home.
     */
    static Home home() throws Exception {
        return (Home) Launch.launcher();
    }

    /** Rows of a query on the app's database, read through DB_Word. */
    static List<String[]> rows(String sql, String... args) {
        List<String[]> rows = new ArrayList<>();
        // A fresh helper on the application context opens the database the screens read, and
        // try-with-resources closes the cursor even when a read fails.
        try (Cursor c = new DB_Word(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    // Every column, the integer _id included, is read as a string, and index i
                    // follows the table's column order.
                    row[i] = c.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    static Intent started() {
        // Returns and removes the oldest activity intent the app has started, or null when none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Checks that the next started activity is {@code screen} and starts it with that intent. */
    static Activity opened(Class<? extends Activity> screen) {
        Intent intent = started();
        // If the action started nothing, intent is null and this line fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the app sent, so any extras it carries reach
        // the screen's onCreate.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps row {@code position} of Home's list {@code list} (0 to 3) and opens the screen it starts. */
    static Activity tap(Home home, int list, int position, Class<? extends Activity> screen) {
        ListView listView = home.findViewById(LISTS[list]);
        // performItemClick returns true only when the list has an item click listener, so a list
        // with no listener fails here and not at the next started().
        assertTrue(shadowOf(listView).performItemClick(position));
        return opened(screen);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** The text shared through the next chooser. */
    static String shared() {
        Intent chooser = started();
        // Sharing is expected as a chooser wrapping a plain-text ACTION_SEND, and the message is
        // the EXTRA_TEXT of that inner intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static void assertViews(String uri) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data URI must match exactly, query parameters included.
        assertEquals(uri, intent.getDataString());
    }

    /** The four message screens, each on its first category. */
    static List<Activity> messageScreens() throws Exception {
        Home home = home();
        List<Activity> screens = new ArrayList<>();
        // Each tap consumes its own started intent before the next tap, which keeps the queue
        // aligned, and position 0 opens each list's first category.
        screens.add(tap(home, 0, 0, Surah_Act.class));
        screens.add(tap(home, 1, 0, Surah_Act2.class));
        screens.add(tap(home, 2, 0, Surah_Act3.class));
        screens.add(tap(home, 3, 0, Surah_Act4.class));
        return screens;
    }

    @Test
    public void browseTheFourLists() throws Exception {
        Home home = home();
        // The caption shown before each category id, one per language, in LISTS order.
        String[] captions = {"በአማርኛ መልዕክቶች", "Afaan Oromoon", "English SMS", "Arabic SMS"};
        for (int k = 0; k < 4; k++) {
            ListView list = home.findViewById(LISTS[k]);
            List<String[]> table = rows("SELECT * FROM Quran_surahDB" + SUFFIXES[k]);
            // There is one list row per category, in table order.
            assertEquals(table.size(), list.getCount());
            for (int i = 0; i < table.size(); i++) {
                // A row reads the list's caption, a space and the category's id column (index 1,
                // after _id), so category id 3 in the English list reads English SMS 3.
                assertEquals(captions[k] + " " + table.get(i)[1], Launch.row(list, i));
            }
        }
    }

    /** Taps the last row of a list, as the tables differ in size, and checks the screen it opens. */
    private void readMessages(int list, Class<? extends Activity> screen, int head, String title, String share)
            throws Exception {
        Home home = home();
        List<String[]> categories = rows("SELECT * FROM Quran_surahDB" + SUFFIXES[list]);
        // The last category is tapped; with five categories, last is 4.
        int last = categories.size() - 1;
        // A one-element array lets the lambda count MediaPlayer creations, because a lambda may
        // capture only effectively final locals.
        int[] players = {0};
        // The listener is set before the tap, so players created while the screen starts are
        // counted too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0]++);
        Activity activity = tap(home, list, last, screen);
        // Column 4 of a category row is surah_name, which the screen shows as its heading.
        assertEquals(categories.get(last)[4], text(activity.findViewById(R.id.namew)));
        assertEquals(title, activity.getTitle().toString());
        ImageView header = activity.findViewById(R.id.img_head);
        // getCreatedFromResId gives the resource the header drawable came from, so each language's
        // own header image is checked.
        assertEquals(head, shadowOf(header.getDrawable()).getCreatedFromResId());
        List<String[]> messages = rows("SELECT * FROM QuranDB" + SUFFIXES[list] + " WHERE surah_no = ?",
                String.valueOf(last + 1));
        // This keeps the loop below from passing with nothing to check: the last category must
        // have at least one message.
        assertFalse(messages.isEmpty());
        ListView shown = activity.findViewById(R.id.listView);
        assertEquals(messages.size(), shown.getCount());
        for (int i = 0; i < messages.size(); i++) {
            // With a null convertView, getView inflates a fresh row, so each pass calls the
            // adapter once more per message.
            View row = shown.getAdapter().getView(i, null, shown);
            // Message columns are _id, surah_no, aya_no, juz_no and arabic, so index 2 is the
            // message number and index 4 its text.
            assertEquals(messages.get(i)[2], text(row.findViewById(R.id.ayat_no3)));
            assertEquals(messages.get(i)[4], text(row.findViewById(R.id.arabic3)));
            assertEquals(share, text(row.findViewById(R.id.txt_share)));
        }
        // The rows drawn by the layout and again above share one media player.
        assertEquals(1, players[0]);
    }

    @Test
    public void readAmharicMessages() throws Exception {
        // The arguments are the list index, the screen class, the header drawable, the screen
        // title and the share caption every row shows.
        readMessages(0, Surah_Act.class, R.drawable.head_am, "Eid SMS", "አጋራ");
    }

    @Test
    public void readAfaanOromoMessages() throws Exception {
        readMessages(1, Surah_Act2.class, R.drawable.head_or, "Afaan Oromoon", "Ergii");
    }

    @Test
    public void readEnglishMessages() throws Exception {
        readMessages(2, Surah_Act3.class, R.drawable.head_en, "English SMS", "Share");
    }

    @Test
    public void readArabicMessages() throws Exception {
        readMessages(3, Surah_Act4.class, R.drawable.head_ar, "Arabic SMS", "شارك");
    }

    @Test
    public void shareOneMessage() throws Exception {
        String[] greetings = {"መልካም በዓል", "Ayyana Garri", "Happy EID Al-Fatir", "عيد مبارك"};
        List<Activity> screens = messageScreens();
        for (int k = 0; k < 4; k++) {
            ListView shown = screens.get(k).findViewById(R.id.listView);
            // performClick returns true only if the first row's share view has a click listener.
            assertTrue(shown.getAdapter().getView(0, null, shown).findViewById(R.id.share4).performClick());
            // Every screen was opened on its first category, so its rows are the messages with
            // surah_no '1', and row 0 is the first of them.
            String[] message = rows("SELECT * FROM QuranDB" + SUFFIXES[k] + " WHERE surah_no = '1'").get(0);
            // The shared text is the message, then its number with no space, a blank line and the
            // language's greeting: English message T numbered 2 gives T2, a blank line, then Happy
            // EID Al-Fatir.
            assertEquals(message[4] + message[2] + "\n\n" + greetings[k], shared());
        }
    }

    @Test
    public void shareTheApp() throws Exception {
        Home home = home();
        // Home's button and Home's menu item share the short link, while each message screen's
        // menu shares a different line with the full store address.
        String homeText = "Download Islamic App:\n" + home.getString(R.string.short_url);
        home.findViewById(R.id.shareapp).performClick();
        assertEquals(homeText, shared());
        shadowOf(home).clickMenuItem(R.id.shareapp);
        assertEquals(homeText, shared());
        for (Activity screen : messageScreens()) {
            shadowOf(screen).clickMenuItem(R.id.shareapp);
            assertEquals("Download Islamic App : Eid SMS\n" + STORE, shared());
        }
    }

    @Test
    public void rateTheApp() throws Exception {
        Home home = home();
        home.findViewById(R.id.rateapp).performClick();
        assertViews(STORE);
        // On Home the topinfo item opens the store page, but on the message screens the same item
        // opens About, as the about test checks.
        for (int item : new int[]{R.id.rateapp, R.id.topinfo}) {
            shadowOf(home).clickMenuItem(item);
            assertViews(STORE);
        }
    }

    @Test
    public void moreApps() throws Exception {
        String developer = "https://play.google.com/store/apps/developer?id=Example+Developer";
        Home home = home();
        // The button id moreap and the menu id moreapp are different ids that lead to the same
        // developer page.
        home.findViewById(R.id.moreap).performClick();
        assertViews(developer);
        shadowOf(home).clickMenuItem(R.id.moreapp);
        assertViews(developer);
    }

    @Test
    public void about() throws Exception {
        Home home = home();
        home.findViewById(R.id.button_abt).performClick();
        String shown = text(opened(About.class).findViewById(R.id.txt_deresaw));
        // The check only looks for the two parts, so the rest of the about text can change without
        // breaking it.
        assertTrue(shown, shown.contains("Eid SMS") && shown.contains("Version 6.0"));
        // The About text reached from the button becomes the expected text for every other way
        // into About.
        shadowOf(home).clickMenuItem(R.id.aboutmenu);
        assertEquals(shown, text(opened(About.class).findViewById(R.id.txt_deresaw)));
        for (Activity screen : messageScreens()) {
            for (int item : new int[]{R.id.aboutmenu, R.id.topinfo}) {
                shadowOf(screen).clickMenuItem(item);
                // opened builds a new About each time and consumes this click's intent before the
                // next click.
                assertEquals(shown, text(opened(About.class).findViewById(R.id.txt_deresaw)));
            }
        }
    }

    @Test
    public void privacyPolicy() throws Exception {
        Home home = home();
        String policy = home.getString(R.string.privacy_text);
        // The privacy policy is reached only through the menus, on Home and on each message
        // screen.
        shadowOf(home).clickMenuItem(R.id.privacy);
        assertEquals(policy, text(opened(Privacy_P.class).findViewById(R.id.txt_deresaw)));
        for (Activity screen : messageScreens()) {
            shadowOf(screen).clickMenuItem(R.id.privacy);
            assertEquals(policy, text(opened(Privacy_P.class).findViewById(R.id.txt_deresaw)));
        }
    }

    @Test
    public void followTheApp() throws Exception {
        // Home offers its social link as item fb and the message screens offer theirs as item
        // ytube, and each is checked through the view intent it starts.
        shadowOf(home()).clickMenuItem(R.id.fb);
        assertViews("https://facebook.com/exampledeveloper");
        for (Activity screen : messageScreens()) {
            shadowOf(screen).clickMenuItem(R.id.ytube);
            assertViews("https://www.youtube.com/c/ExampleChannel");
        }
    }

    @Test
    public void leaveTheApp() throws Exception {
        Home home = home();
        // A full back press, down then up, is dispatched to Home, which must finish and start
        // Finish.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        assertEquals(home.getString(R.string.finish_text), text(opened(Finish.class).findViewById(R.id.txt_deresaw)));
        // A second Home is launched because the first one is already finishing, and its exit menu
        // item must do the same.
        home = home();
        shadowOf(home).clickMenuItem(R.id.exitmenu);
        assertTrue(home.isFinishing());
        // This time only the class of the started screen is checked.
        opened(Finish.class);
    }
}
