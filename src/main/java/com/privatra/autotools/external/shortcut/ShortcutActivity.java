/*
 * Runs the script at the "path" extra when launched from a shortcut, then finishes. PathChecker
 * validates the path and shows its own toast on failure, in which case nothing runs.
 */
package com.privatra.autotools.external.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privatra.autotools.core.script.PathChecker;
import com.privatra.autotools.core.script.Scripts;

public class ShortcutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final String path = intent.getStringExtra("path");
        int source = intent.getIntExtra("task_source", 0);
        String taskName = intent.getStringExtra("task_name");
        if (new PathChecker(this).checkAndToastError(path)) {
            Scripts.INSTANCE.run(path);
        }
        // Finishing even when the check fails keeps the launcher activity from staying visible.
        finish();
    }
}
