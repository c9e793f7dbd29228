/*
 * Opens the file named by an incoming intent in the editor, then finishes at once. A `file` URI
 * gives its path directly. For any other scheme, the path is rebuilt from the part after
 * "external_files" when the URI path contains it; otherwise the raw URI is passed to the editor.
 * Any exception is reported with a toast.
 */
package com.privatra.autotools.external.open;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.privatra.autotools.R;
import com.privatra.autotools.ui.edit.EditActivity;
import com.privatra.pio.PFiles;
import com.privatra.ui.base.BaseActivity;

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
        // The activity finishes whether handling worked or failed, so it never stays on screen.
        finish();
    }

    private void handleIntent() {
        Uri uri = getIntent().getData();
        // A missing data URI or scheme throws here; onCreate catches it and shows the error toast.
        String scheme = uri.getScheme();
        String path = null;
        if (scheme.equals("file")) {
            path = uri.getPath();
        } else {
            String uriPath = uri.getPath();
            // Example: "/external_files/scripts/a.js" gives relativePath "/scripts/a.js". That is
            // first checked as an absolute path, then under external storage.
            int externalFilesIndex = uriPath.indexOf(EXTERNAL_FILES);
            if (externalFilesIndex >= 0) {
                String relativePath = uri.getPath().substring(externalFilesIndex + EXTERNAL_FILES.length());
                if (!PFiles.exists(relativePath)) {
                    File file = new File(Environment.getExternalStorageDirectory(), relativePath);
                    if (PFiles.exists(file.getPath())) {
                        path = file.getPath();
                    }
                } else {
                    path = relativePath;
                }
            }
        }
        // An empty path means no local file could be resolved, so the editor gets the URI itself.
        if (!TextUtils.isEmpty(path)) {
            EditActivity.editFile(this, path, false);
        } else {
            EditActivity.editFile(this, uri, false);
        }
    }
}
