/*
 * Hands the intent's "url" string extra to AppActionRunner.runAppEvent and finishes at once,
 * without setting any content view.
 */
package com.privatra.ui.scheme;

import android.app.Activity;
import android.os.Bundle;

import com.privatra.event.AppActionRunner;

public class SchemeFilterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActionRunner.runAppEvent(this, getIntent().getStringExtra("url"));
        finish();
    }
}
