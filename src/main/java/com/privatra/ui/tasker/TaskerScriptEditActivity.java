/*
 * Hosts an EditorView for changing a script that another activity passes in, and sends the edited
 * text back as the result. edit() starts the screen for a result with name, summary and content
 * extras. setUpViews() gives that intent to the editor with running and saving turned off.
 * finish() always replies RESULT_OK with the editor's current text, so leaving normally and
 * closing after a load error both return it.
 */
package com.privatra.ui.tasker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.tool.Observers;
import com.privatra.ui.BaseActivity;
import com.privatra.ui.edit.EditorView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TaskerScriptEditActivity extends BaseActivity {

    /**
     * Request code that edit() passes to startActivityForResult; the calling activity matches it
     * when the result comes back.
     */
    public static final int REQUEST_CODE = 10016;
    EditorView mEditorView;

    public static void edit(Activity activity, String name, String summary, String content) {
        Intent intent = new Intent(activity, TaskerScriptEditActivity.class)
                .putExtra("content", content)
                .putExtra("summary", summary)
                .putExtra("name", name);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasker_script_edit);
        setUpViews();
    }

    void setUpViews() {
        mEditorView = $(R.id.editor_view);
        // The two flags are added to the launching intent before handleIntent reads it, so the
        // editor opens with run and save disabled. A load error shows its message and then calls
        // finish(), which still sets a result.
        mEditorView.handleIntent(getIntent().putExtra("runEnabled", false)
                .putExtra("saveEnabled", false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Observers.emptyConsumer(), throwable -> {
                    ToastUtils.showLong(throwable.getMessage());
                    finish();
                });
        setToolbarTitle(this, R.id.toolbar, mEditorView.getName());
    }

    @Override
    public void finish() {
        // The text is returned under "content", the same key edit() used for the input, whatever
        // the user did.
        setResult(Activity.RESULT_OK, new Intent().putExtra("content", mEditorView.getEditor().getText()));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the editor before the activity's own teardown.
        mEditorView.destroy();
        super.onDestroy();
    }
}
