/*
 * Shows the app's name and version in the one text view of the layout that Finish and Privacy_P
 * also use.
 */
package com.elnevan.EidSMS.Deresaw;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevan.EidSMS.BuildConfig;
import com.elnevan.EidSMS.R;

/**
 * Shows the app's name and version.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deresaw);
        TextView text = (TextView) findViewById(R.id.txt_deresaw);
        // The app name and then the build's VERSION_NAME fill about_text's format arguments, in
        // that order.
        text.setText(getString(R.string.about_text, getString(R.string.app_name), BuildConfig.VERSION_NAME));
    }
}
