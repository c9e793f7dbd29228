/*
 * Screen for uploading or updating a script's metadata through an embedded
 * ScriptUpdateConfigEditView. Its task fields come from a stored ScriptTask looked up by the
 * "task_uuid" extra or, when that extra is absent, from the name, description, source and path
 * extras that start writes. The three buttons only forward to the edit view's uploadscript, save
 * and reset.
 */
package com.privatra.ui.scripts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.ui.BaseActivity;

import io.reactivex.functions.Consumer;

public class ScriptUploadActivity extends BaseActivity {
    ScriptUpdateConfigEditView scriptEditView;
    public String taskname;
    public String taskdesc;
    public String taskpath;
    public int tasksource;
    public String taskUUId;

    /**
     * Puts task_name, task_desc, task_source and path on the intent but never task_uuid, so an
     * activity started this way takes the extras branch in onCreate.
     */
    public static void start(Context context, String taskname, String taskdesc, int tasksource, String path) {
        Intent intent = new Intent(context, ScriptUploadActivity.class);
        intent.putExtra("task_name", taskname);
        intent.putExtra("task_desc", taskdesc);
        intent.putExtra("task_source", tasksource);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_script_upload);
        setToolbarTitle(getString(R.string.autoupdate));

        scriptEditView = findViewById(R.id.scriptedit);

        // Save uploads as a new script, while save-and-upload sends an update only for a script
        // that has an _id.
        findViewById(R.id.bt_save).setOnClickListener(view -> uploadScript());
        findViewById(R.id.bt_save_upload).setOnClickListener(view -> saveupload());
        findViewById(R.id.bt_reset).setOnClickListener(view -> reset());

        // The assignment inside the condition keeps the uuid. When it is present the task is read
        // from the Room database, and the fields are filled only if a matching ScriptTask arrives.
        if ((taskUUId = getIntent().getStringExtra("task_uuid")) != null) {
            AppDatabase.getInstance().scriptTaskDao().obqueryByUuid(taskUUId).subscribe(new Consumer<ScriptTask>() {
                @Override
                public void accept(ScriptTask scriptTask) throws Exception {
                    if (scriptTask != null) {
                        taskname = scriptTask.getName();
                        taskdesc = scriptTask.getDesc();
                        tasksource = scriptTask.getSource();
                        taskpath = scriptTask.getPath();
                        showdata();
                    }
                }
            });
        } else {
            taskname = getIntent().getStringExtra("task_name");
            taskdesc = getIntent().getStringExtra("task_desc");
            // A missing source extra gives -1.
            tasksource = getIntent().getIntExtra("task_source", -1);
            taskpath = getIntent().getStringExtra("path");
            showdata();
        }
    }

    private void saveupload() {
        scriptEditView.save();
    }


    public void reset() {
        scriptEditView.reset();

    }

    private void uploadScript() {
        scriptEditView.uploadscript();
    }

    private void showdata() {

    }
}
