package com.elnevan.EidSMS.Deresaw;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevan.EidSMS.R;

/**
 * The last screen, started as Home closes: a short closing message. Back from here leaves the app.
 */
public class Finish extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_deresaw);
        TextView text = (TextView) findViewById(R.id.txt_deresaw);
        text.setText(R.string.finish_text);
    }
}
