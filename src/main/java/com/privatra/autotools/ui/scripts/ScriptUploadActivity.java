/*
 * Prepares a script for upload to the cloud. Task details come either from a stored task found by
 * the task_uuid extra, or from the extras that start packs. Either way, showdata builds a new
 * unpublished cloud record on an IO thread and fills its content according to the task source. It
 * then hands the record to the edit view on the main thread. The save button sends the edited
 * record through the shared upload helper.
 */
package com.privatra.autotools.ui.scripts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.FileIOUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.bmob.data.usermake.BmobScript;
import com.privatra.bmob.data.usermake.User;
import com.privatra.ui.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ScriptUploadActivity extends BaseActivity {

    BmobScriptEditView bmobScriptEditView;
    /**
     * Filled in onCreate from the database or the intent, then read by showdata when it builds the
     * record.
     */
    public String taskname,taskdesc,taskpath,taskUUId;
    public int tasksource;
    public BmobScript bmobScript;

    /**
     * Opens the screen with the task details as extras; start sets no task_uuid, so onCreate takes
     * the extras branch.
     */
    public static void start(Context context,String name,String desc,int source,String path){
        Intent intent = new Intent(context,ScriptUploadActivity.class);
        intent.putExtra("task_name",name);
        intent.putExtra("task_desc",desc);
        intent.putExtra("task_source",source);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_script_upload);
        setToolbarTitle("自动化上传");
        bmobScriptEditView = findViewById(R.id.bmobscriptedit);
        // uploadScript reads the form through getBmobScript, which needs showdata to have
        // delivered a record first.
        findViewById(R.id.bt_save).setOnClickListener(view -> uploadScript());
        findViewById(R.id.bt_save_upload).setOnClickListener(view -> saveupload());
        findViewById(R.id.bt_reset).setOnClickListener(view -> reset());
        taskUUId = getIntent().getStringExtra("task_uuid");
        if (taskUUId!=null){
            // The task arrives through the DAO's own observable, with no schedulers set here.
            // showdata switches threads itself, and a null task leaves the form empty.
            AppDatabase.getInstance().scriptTaskDao().obqueryByUuid(taskUUId)
                    .subscribe(new Consumer<ScriptTask>() {
                @Override
                public void accept(ScriptTask scriptTask) throws Exception {
                    if (scriptTask!=null){
                        taskname = scriptTask.getName();
                        taskdesc = scriptTask.getDesc();
                        tasksource = scriptTask.getSource();
                        taskpath = scriptTask.getPath();
                        showdata();
                    }

                }
            });
        }else {
            taskname = getIntent().getStringExtra("task_name");
            taskdesc = getIntent().getStringExtra("task_desc");
            // -1 is the default when no source is given; it matches neither content branch in
            // showdata, so the record gets no content.
            tasksource = getIntent().getIntExtra("task_source",-1);
            taskpath = getIntent().getStringExtra("path");
            showdata();
        }
    }

    private void showdata(){
        Observable.create(new ObservableOnSubscribe<BmobScript>() {
            @Override
            public void subscribe(ObservableEmitter<BmobScript> emitter) throws Exception {
                // Each call builds a new record and also keeps it in the bmobScript field.
                bmobScript = new BmobScript();
                bmobScript.setName(taskname);
                bmobScript.setDesc(taskdesc);
                // The record's source is always 0, whatever the task's source was.
                bmobScript.setSource(0);
                bmobScript.setIspublish(false);
                // source 0 reads the script from the file at taskpath, source 4 holds the script text in taskpath
                if (tasksource==0){
                    bmobScript.setContent(FileIOUtils.readFile2String(taskpath));
                }else if (tasksource==4){
                    bmobScript.setContent(taskpath);
                }
                // The author is set only for a logged-in user; otherwise the record carries none.
                if (User.isLogin()){
                    bmobScript.setAuthor(User.getCurrentUser(User.class));
                }
                emitter.onNext(bmobScript);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BmobScript>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BmobScript smartScript) {
                        // Hands the record to the edit view, which copies its fields into the
                        // form.
                        bmobScriptEditView.setBmobScript(smartScript);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown while building the record on the IO thread arrives
                        // here on the main thread and is shown as a toast.
                        Toast.makeText(ScriptUploadActivity.this, "加载脚本失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void uploadScript(){
        // Sends the record as currently edited in the form; the edit view writes the inputs back
        // into its stored record before returning it.
        Scripts.INSTANCE.uploadScript(bmobScriptEditView.getBmobScript());
    }

    private void saveupload(){

    }

    public void reset(){

    }

}
