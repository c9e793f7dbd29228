/*
 * Shows a JSON editor for either a file path or a raw string passed in the launching intent, and
 * on save either writes the edited text back to that file or returns it to the caller as a result.
 * onCreate injects the two extras first and closes at once when both are absent; when both are
 * set, path wins and content is ignored. The options menu leads to cancel, which just closes, or
 * to saveexit, which writes the file on a background thread and closes only when the write reports
 * success.
 */
package com.privatra.ui.jsonedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.jsonedit.JsonEditView;
import com.privatra.ui.BaseActivity;

@Route(path = "/script/jsonedit")
public class JsonEditActivity extends BaseActivity {

    /**
     * Filled from the "path" extra during injection; when set, it names the file that is both
     * loaded and saved.
     */
    public String path;

    public String content;


    JsonEditView jsonEditView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null checks below, since both fields stay null until injection fills
        // them.
        ARouter.getInstance().inject(this);
        // With neither extra there is nothing to edit, so the screen closes before any layout is
        // built.
        if(path==null&&content==null){
            finish();
            return;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_json_edit);
        setToolbarTitle("Json编辑");

        jsonEditView = findViewById(R.id.jsonedit);
        if(path!=null){
            // A path that is not an existing file leaves the editor empty, though a save still
            // targets that same path.
            if(FileUtils.isFile(path)){
                jsonEditView.setJson(FileIOUtils.readFile2String(path));
            }
        }else if(content!=null){
            jsonEditView.setJson(content);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_json_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.action_cancel:
                cancel();
                break;
            case R.id.action_save:
                saveexit();
                break;
        }
        // Returns true for every item, including ones matched by neither case, so every menu
        // selection counts as handled.
        return true;
    }

    private void cancel(){
        finish();
    }

    private void saveexit(){
        // Opened with content alone, there is no file: the edit goes back to the caller instead.
        if(path==null){
            setResult(Activity.RESULT_OK, new Intent().putExtra("content", jsonEditView.getJson()));
            finish();
            return;
        }
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Runs on a cached worker thread and returns the write's success flag, which
                // onSuccess then receives.
                return FileIOUtils.writeFileFromString(path,jsonEditView.getJson());
            }

            @Override
            public void onSuccess(Boolean result) {
                // On a failed write the screen stays open with the toast, so the edited text is
                // kept for another try.
                if(result){
                    finish();
                }else{
                    ToastUtils.showLong("保存内容到文件失败");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }
}
