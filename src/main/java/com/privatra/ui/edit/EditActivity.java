package com.privatra.ui.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.tool.Observers;
import com.privatra.ui.BaseActivity;

/**
 * The script editor screen: opens a file (by path) or a Uri in an EditorView with run and save.
 * Leaving with unsaved changes asks whether to save them.
 */
public class EditActivity extends BaseActivity {

    private EditorView mEditorView;

    public static void editFile(Context context, String path, boolean newTask) {
        Intent intent = new Intent(context, EditActivity.class)
                .putExtra(EditorView.EXTRA_PATH, path);
        start(context, intent, newTask);
    }

    public static void editFile(Context context, Uri uri, boolean newTask) {
        Intent intent = new Intent(context, EditActivity.class)
                .setData(uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(context, intent, newTask);
    }

    private static void start(Context context, Intent intent, boolean newTask) {
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        mEditorView = $(R.id.editor_view);
        mEditorView.handleIntent(getIntent())
                .subscribe(Observers.emptyConsumer(), throwable -> {
                    ToastUtils.showLong(throwable.getMessage());
                    finish();
                });
        setToolbarTitle(this, R.id.toolbar, mEditorView.getName());
    }

    @Override
    public void onBackPressed() {
        if (mEditorView.isTextChanged()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.text_alt)
                    .content(R.string.text_unsaved_changes_local)
                    .positiveText(R.string.text_save_and_exit_local)
                    .negativeText(R.string.text_exit_without_save_local)
                    .neutralText(R.string.cancel)
                    .onPositive((dialog, which) -> {
                        mEditorView.save();
                        finish();
                    })
                    .onNegative((dialog, which) -> finish())
                    .show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mEditorView.destroy();
        super.onDestroy();
    }
}
