/*
 * Turns an incoming view intent into an editor launch and then closes. handleIntent maps the
 * intent's URI to a local file path when it can and opens the editor with that path, or with the
 * raw URI otherwise; any exception shows an error toast instead.
 */
package com.privatra.ui.open;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.privatra.autotools.R;
import com.privatra.autotools.core.pio.PFiles;
import com.privatra.ui.BaseActivity;
import com.privatra.ui.edit.EditActivity;

import java.io.File;

public class EditIntentActivity extends BaseActivity {

    private static final String EXTERNAL_FILES = "external_files";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            handleIntent();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.edit_and_run_handle_intent_error, Toast.LENGTH_LONG).show();
        }
        // Runs whether or not handling threw, so this screen never stays on display.
        finish();
    }


    private void handleIntent() {
        Uri uri = getIntent().getData();
        String path = null;
        // A missing URI or scheme throws here, and the catch in onCreate turns that into the error
        // toast.
        if (uri.getScheme().equals("file")) {
            path = uri.getPath();
        } else {
            // For other schemes, the text after "external_files" is taken as a path:
            // "/external_files/scripts/a.js" gives "/scripts/a.js", tried as is and then under
            // external storage.
            int i = uri.getPath().indexOf(EXTERNAL_FILES);
            if (i >= 0) {
                path = uri.getPath().substring(i + EXTERNAL_FILES.length());
                if (!PFiles.exists(path)) {
                    path = new File(Environment.getExternalStorageDirectory(), path).getPath();
                    if (!PFiles.exists(path)) {
                        path = null;
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(path)) {
            EditActivity.editFile(this, path, false);
        } else {
            EditActivity.editFile(this, uri, false);
        }
    }
}
