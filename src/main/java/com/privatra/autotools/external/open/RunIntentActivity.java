/*
 * Handles external run requests and then finishes. A `content` URI is read in full and run as a
 * script string. Otherwise the "action" extra chooses the work: running a script (the default),
 * exiting the app, clearing the internal and external caches, or clearing internal shared
 * preferences. Exceptions are reported with a toast.
 */
package com.privatra.autotools.external.open;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.CleanUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.scriptsource.StringScriptSource;
import com.privatra.pio.PFiles;
import com.privatra.utils.AppUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class RunIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            handleIntent(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.edit_and_run_handle_intent_error, Toast.LENGTH_LONG).show();
        }
        finish();
    }

    private void handleIntent(Intent intent) throws FileNotFoundException {
        Uri uri = intent.getData();
        // Only `content` URIs are read through the ContentResolver. Other URIs and intents without
        // data go through the action dispatch below.
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            InputStream in = getContentResolver().openInputStream(uri);
            // The whole stream is read into memory and run as source text, so no file path is
            // involved.
            Scripts.INSTANCE.runScriptSource(new StringScriptSource(PFiles.read(in)));
        } else {
            String action = intent.getStringExtra("action");
            // A missing action counts as "runscript", so a plain intent still reaches the script
            // handler.
            if (action == null || action.equals("runscript")) {
                Scripts.INSTANCE.handleIntent(this, intent);
            } else if (action.equals("forcestop")) {
                AppUtils.exitApp();
            } else if (action.equals("clearcache")) {
                CleanUtils.cleanExternalCache();
                CleanUtils.cleanInternalCache();
            } else if (action.equals("cleandata")) {
                CleanUtils.cleanInternalSp();
            }
        }
    }
}
