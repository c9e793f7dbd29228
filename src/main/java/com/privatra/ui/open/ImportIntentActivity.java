/*
 * Imports a script that arrives by intent, either as a content URI stream or as a file path,
 * through ScriptOperations, and closes once the import emits a file. The first intent and any
 * later ones sent to a running instance both go through onNewIntent; an exception shows a toast
 * and closes the screen.
 */
package com.privatra.ui.open;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.dialog.ScriptOperations;
import com.privatra.autotools.core.pio.PFiles;
import com.privatra.ui.BaseActivity;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ImportIntentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            handleIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.edit_and_run_handle_intent_error);
            finish();
        }
    }

    private void handleIntent(Intent intent) throws FileNotFoundException {
        Uri data = intent.getData();
        if(data != null && "content".equals(data.getScheme())) {
            // The extension comes from the URI path; when it has none, the stream is imported as a
            // "js" file.
            String extension = PFiles.getExtension(data.getPath());
            if(TextUtils.isEmpty(extension)) {
                extension = "js";
            }
            InputStream inputStream = getContentResolver().openInputStream(data);
            new ScriptOperations(this, null)
                    .importFile("", inputStream, extension)
                    .subscribe(file -> finish());
            return;
        }
        // Also reached when the intent has no URI; getData() then returns null, this line throws,
        // and onNewIntent shows the toast and closes.
        String path = intent.getData().getPath();
        if (!TextUtils.isEmpty(path)) {
            new ScriptOperations(this, null)
                    .importFile(path)
                    .subscribe(file -> finish());
        }
    }

}
