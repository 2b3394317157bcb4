package com.elnevan.EidSMS;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, run only by the README's start command: Robolectric, the app's host here, launches
 * the manifest's launcher activity (Home), and this prints what each of Home's four lists shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts the activity that the manifest names for MAIN / LAUNCHER, as a launcher does. */
    public static Activity launcher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        main.setClassName(info.packageName, info.name);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), main)
                .setup().get();
    }

    /** The caption and number that row {@code index} of a list shows. */
    public static String row(ListView list, int index) {
        View row = list.getAdapter().getView(index, null, list);
        return ((TextView) row.findViewById(R.id.name5)).getText() + " "
                + ((TextView) row.findViewById(R.id.count5)).getText();
    }

    @Test
    public void start() throws Exception {
        Activity home = launcher();
        System.out.println("Started " + home.getClass().getName() + ": " + home.getTitle());
        int[] lists = {R.id.listView, R.id.listView2, R.id.listView3, R.id.listView4};
        for (int k = 0; k < lists.length; k++) {
            ListView list = home.findViewById(lists[k]);
            System.out.println("List " + (k + 1) + ":");
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println("  " + row(list, i));
            }
        }
    }
}
