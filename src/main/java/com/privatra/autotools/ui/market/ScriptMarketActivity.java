/*
 * Displays the script market layout as a plain AppCompat screen, setting the content view and
 * adding no behaviour of its own.
 */
package com.privatra.autotools.ui.market;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privatra.autotools.R;

public class ScriptMarketActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_script_market);
    }
}
