/*
 * Puts the privacy policy string into the text view of the layout shared with About and Finish.
 */
package com.elnevan.EidSMS.Deresaw;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevan.EidSMS.R;

/**
 * Shows the app's privacy policy.
 */
public class Privacy_P extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deresaw);
        TextView text = (TextView) findViewById(R.id.txt_deresaw);
        // The string goes in unchanged, and JobsTest.privacyPolicy compares it exactly.
        text.setText(R.string.privacy_text);
    }
}
