/*
 * Edits a script task's wake-up triggers (timed, loop, broadcast, group, command and runtime),
 * each behind a checkbox that expands or collapses its own panel. onCreate either loads an
 * existing ScriptTask by the task_uuid extra or builds a new one from the name, desc, source and
 * path extras, and showdata then copies that task into the views on the UI thread. On saving,
 * saveconfig copies the views back into mScriptTask through the add* helpers, and save updates or
 * adds it through TaskManager; the add item stores it through addTask after newUUid, and delete
 * removes the stored row. mScriptTask is the state every one of these steps reads and writes.
 */
package com.privatra.autotools.ui.tasksetting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Switch;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.task.TaskManager;
import com.privatra.autotools.core.widget.CheckExpandableIndicatorView;
import com.privatra.autotools.core.widget.launch.LaunchBroadCastView;
import com.privatra.autotools.core.widget.launch.LaunchDayTimedSettingView;
import com.privatra.autotools.core.widget.launch.LaunchLoopIntervalSettingView;
import com.privatra.autotools.core.widget.launch.LaunchMessageSettingView;
import com.privatra.ui.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class TaskWakupSettingActivity extends BaseActivity {
    /**
     * Request code passed with the battery-exemption prompt from both the done and add menu items.
     */
    private static final int REQUEST_CODE_IGNORE_BATTERY = 27101;
    private Switch sw_open;
    /**
     * Non-null only when the activity was opened with a task_uuid extra; onCreate, save and delect
     * all branch on it to tell editing from creating.
     */
    public String taskUUId;
    public String taskname;
    public String taskdesc;
    public String taskpath;
    /**
     * Holds -1 for a new task when the task_source extra is absent.
     */
    public int tasksource;
    EditText et_script_name;
    EditText et_script_desc;
    CheckExpandableIndicatorView cbtime;
    LaunchDayTimedSettingView timesetting;
    CheckExpandableIndicatorView cbloop;
    LaunchLoopIntervalSettingView loopSetting;
    CheckExpandableIndicatorView cbbroadcast;
    LaunchBroadCastView broadCastView;
    CheckExpandableIndicatorView cbgroup;
    CheckExpandableIndicatorView cbcommand;

    CheckExpandableIndicatorView cbappforeground;

    CheckExpandableIndicatorView cbruntime;
    CheckExpandableIndicatorView cbmessage;

    LaunchMessageSettingView messageSettingView;

    ExpandableRelativeLayout ep_command;
    ExpandableRelativeLayout ep_groupname;
    EditText et_command;
    EditText et_groupname;

    EditText et_runtime;
    ExpandableRelativeLayout ep_runtime;
    /**
     * In edit mode this stays null until the database query delivers a row, and stays null if no
     * row matches the uuid.
     */
    public ScriptTask mScriptTask;

    /**
     * The checkbox state is not stored; only the number counts, and showRuntimeConfig treats any
     * value above 0 as on. For example "30" stores 30L and an empty field stores 0L. Non-numeric
     * text or a value beyond the long range makes Long.parseLong throw NumberFormatException,
     * which is not caught here or in saveconfig.
     */
    private void addRuntimeConfig() {
        if (mScriptTask != null) {
            if (!TextUtils.isEmpty(et_runtime.getText())) {
                mScriptTask.setRuntime(Long.parseLong(et_runtime.getText().toString()));
            }else{
                mScriptTask.setRuntime(0L);
            }
        }
    }

    /**
     * The word is stored even when the checkbox is off, so showCommandConfig can restore both the
     * text and the separate enable flag next time.
     */
    private void addCommand() {
        if (mScriptTask != null) {
            mScriptTask.setWakeupword(et_command.getText().toString());
            mScriptTask.setCommandopen(cbcommand.isChecked());
        }
    }

    /**
     * As with the command, the group name is kept whether or not the group checkbox is checked.
     */
    private void addGroup() {
        if (mScriptTask != null) {
            mScriptTask.setGroupopen(cbgroup.isChecked());
            mScriptTask.setGroupname(et_groupname.getText().toString());
        }
    }

    /**
     * The selected action is read from broadCastView and saved alongside the enable flag, whatever
     * that flag's state.
     */
    private void addBroadCast() {
        if (mScriptTask != null) {
            mScriptTask.setBoardcastopen(cbbroadcast.isChecked());
            mScriptTask.setAction(broadCastView.getAction());
        }
    }

    /**
     * Loop count, interval and delay are saved even with looping off, so they come back when the
     * task is reopened.
     */
    private void addLoopConfig() {
        if (mScriptTask != null) {
            mScriptTask.setLoopopen(cbloop.isChecked());
            mScriptTask.setLooptime(loopSetting.getLoopTime());
            mScriptTask.setInterval(loopSetting.getIntervalTime());
            mScriptTask.setDelay(loopSetting.getDelayTime());
        }
    }

    /**
     * Day flags and time of day are read from the time panel and saved alongside its enable flag.
     */
    private void addTimeConfig() {
        if (mScriptTask != null) {
            mScriptTask.setTimeopen(cbtime.isChecked());
            mScriptTask.setDayflag(timesetting.getDayFlag());
            mScriptTask.setMillis(timesetting.getTimeMills());
        }
    }

    private void addAppForeGround() {
    }

    private void addMessage() {

    }

    private void addNotification() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view setup; whether it is null decides below between loading a stored
        // task and building a new one.
        taskUUId = getIntent().getStringExtra("task_uuid");
        setContentView(R.layout.activity_task_wakup_setting);
        setToolbarTitle("任务唤醒设置");
        sw_open = findViewById(R.id.sw_open);
        et_script_name = findViewById(R.id.et_script_name);
        et_script_desc = findViewById(R.id.et_script_desc);
        cbtime = findViewById(R.id.cb_time);
        cbloop = findViewById(R.id.cb_loop);
        cbbroadcast = findViewById(R.id.cb_broadcast);
        cbgroup = findViewById(R.id.cb_group);
        cbcommand = findViewById(R.id.cb_command);
        cbappforeground = findViewById(R.id.cb_appfore);
        cbruntime = findViewById(R.id.cb_runtime);
        cbmessage = findViewById(R.id.cb_message);
        timesetting = findViewById(R.id.launch_daytime);
        loopSetting = findViewById(R.id.launch_loop);
        broadCastView = findViewById(R.id.launch_broadcast);
        messageSettingView = findViewById(R.id.launch_message);
        ep_command = findViewById(R.id.ep_command);
        ep_groupname = findViewById(R.id.ep_groupname);
        et_command = findViewById(R.id.et_command);
        et_groupname = findViewById(R.id.et_groupname);
        ep_runtime = findViewById(R.id.ep_runtime);
        et_runtime = findViewById(R.id.et_runtime);
        // Each listener below ties one checkbox to the expanded state of its own panel, so
        // toggling it shows or hides that panel's inputs.
        cbruntime.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView expandableView, boolean isChecked) {
                ep_runtime.setExpanded(isChecked);
            }
        });
        cbtime.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView expandableView, boolean isChecked) {
                timesetting.setExpanded(isChecked);
            }
        });
        cbloop.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView expandableView, boolean isChecked) {
                loopSetting.setExpanded(isChecked);
            }
        });
        cbbroadcast.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView expandableView, boolean isChecked) {
                broadCastView.setExpanded(isChecked);
            }
        });
        cbgroup.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView expandableView, boolean isChecked) {
                ep_groupname.setExpanded(isChecked);
            }
        });
        cbcommand.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView expandableView, boolean isChecked) {
                ep_command.setExpanded(isChecked);
            }
        });
        cbappforeground.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView expandableView, boolean isChecked) {

            }
        });
        cbmessage.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView expandableView, boolean isChecked) {
                messageSettingView.setExpanded(isChecked);
            }
        });
        //有task_uuid 则是编辑状况
        if (taskUUId != null) {
            // No scheduler is set on this query, so the thread that delivers the task depends on
            // the DAO's stream; showdata posts its view updates to the UI thread, which makes
            // either case work.
            AppDatabase.getInstance().scriptTaskDao().obqueryByUuid(taskUUId)
                    .subscribe(new Consumer<ScriptTask>() {
                        @Override
                        public void accept(ScriptTask scriptTask) throws Exception {
                            // When no row matches, mScriptTask stays null and the form keeps its
                            // layout defaults; saveconfig later creates a fresh task in that case.
                            if (scriptTask != null) {
                                mScriptTask = scriptTask;
                                taskname = mScriptTask.getName();
                                taskdesc = mScriptTask.getDesc();
                                tasksource = mScriptTask.getSource();
                                taskpath = mScriptTask.getPath();
                                showdata();
                            }
                        }
                    });

        } else {
            taskname = getIntent().getStringExtra("task_name");
            taskdesc = getIntent().getStringExtra("task_desc");
            // -1 is stored when the extra is missing.
            tasksource = getIntent().getIntExtra("task_source", -1);
            taskpath = getIntent().getStringExtra("path");
            // New tasks start enabled, and showdata mirrors that into sw_open.
            mScriptTask = new ScriptTask();
            mScriptTask.setOpen(true);
            mScriptTask.setName(taskname);
            mScriptTask.setDesc(taskdesc);
            mScriptTask.setSource(tasksource);
            mScriptTask.setPath(taskpath);
            showdata();
        }
    }

    /**
     * Both callers reach this with mScriptTask set, and every show* step below dereferences it;
     * runOnUiThread is needed because the edit path calls this from the database callback.
     */
    private void showdata() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sw_open.setChecked(mScriptTask.isOpen());
                et_script_name.setText(mScriptTask.getName());
                et_script_desc.setText(mScriptTask.getDesc());
                showTimeConfig();
                showloopConfig();
                showIntentConfig();
                showRuntimeConfig();
                showNotificationConfig();
                showGroupConfig();
                showCommandConfig();
                showAppForeConfig();
                showMessageConfig();
            }
        });

    }


    private void showRuntimeConfig() {
        // A runtime of 0, which is what an empty field saves, leaves the field, checkbox and panel
        // as the layout set them.
        if (mScriptTask.getRuntime() > 0) {
            et_runtime.setText(mScriptTask.getRuntime()+"");
            ep_runtime.setExpanded(mScriptTask.getRuntime() > 0);
            cbruntime.setChecked(mScriptTask.getRuntime() > 0);
        }
    }

    private void showMessageConfig() {

    }

    private void showAppForeConfig() {

    }

    private void showNotificationConfig() {

    }

    private void showCommandConfig() {
        // A null word means the command section was never saved; an empty string, which addCommand
        // writes for an empty field, still passes and restores the flag.
        if (mScriptTask.getWakeupword() != null) {
            cbcommand.setChecked(mScriptTask.isCommandopen());
            et_command.setText(mScriptTask.getWakeupword());
        }
    }

    private void showGroupConfig() {
        // Same rule as the command section: only a null group name skips restoring the checkbox
        // and text.
        if (mScriptTask.getGroupname() != null) {
            cbgroup.setChecked(mScriptTask.isGroupopen());
            et_groupname.setText(mScriptTask.getGroupname());
        }
    }

    private void showIntentConfig() {
        // A null action skips this section; here the panel's expanded state is set directly as
        // well as through the checkbox.
        if (mScriptTask.getAction() != null) {
            cbbroadcast.setChecked(mScriptTask.isBoardcastopen());
            broadCastView.setExpanded(mScriptTask.isBoardcastopen());
            broadCastView.selectAction(mScriptTask.getAction());

        }
    }

    private void showloopConfig() {
        // Loop settings are applied with no null check, so a new task shows whatever defaults
        // ScriptTask holds.
        cbloop.setChecked(mScriptTask.isLoopopen());
        loopSetting.setInterval(mScriptTask.getInterval());
        loopSetting.setLoppTime(mScriptTask.getLooptime());
        loopSetting.setExpanded(mScriptTask.isLoopopen());
        loopSetting.setDelay(mScriptTask.getDelay());

    }

    private void showTimeConfig() {
        // Day flags and time are set before the checkbox and expansion, so the panel already holds
        // the task's values when it opens.
        timesetting.setDayFlag(mScriptTask.getDayflag());
        timesetting.setTimeMills(mScriptTask.getMillis());
        cbtime.setChecked(mScriptTask.isTimeopen());
        timesetting.setExpanded(mScriptTask.isTimeopen());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_timed_task_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // On API 23+, if the app is not exempt from battery optimization, the system exemption
            // prompt is shown as well. save() runs in every case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !((PowerManager) getSystemService(POWER_SERVICE))
                    .isIgnoringBatteryOptimizations(getPackageName())) {
                try {
                    startActivityForResult(new Intent()
                            .setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            .setData(Uri.parse("package:" + getPackageName())), REQUEST_CODE_IGNORE_BATTERY);
                    // save() runs right after the prompt is launched, without waiting for the
                    // user's answer, and it finishes this activity.
                    save();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    save();
                }
            } else {
                save();
            }
            return true;
        }
        // Same exemption prompt as the done item, but newadd always adds the form as a task
        // instead of updating the loaded one.
        if(item.getItemId()== R.id.action_add){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !((PowerManager) getSystemService(POWER_SERVICE))
                    .isIgnoringBatteryOptimizations(getPackageName())) {
                try {
                    startActivityForResult(new Intent()
                            .setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            .setData(Uri.parse("package:" + getPackageName())), REQUEST_CODE_IGNORE_BATTERY);
                    newadd();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    newadd();
                }
            } else {
                newadd();
            }
            return true;
        }
        if(item.getItemId() == R.id.action_delete){
           // delect returns at once when there is no task_uuid, and otherwise deletes on the io
           // scheduler, so finish() does not wait for the row to be removed.
           delect();
           finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike save, this always goes through addTask, even in edit mode, after newUUid is called on
     * the task built from the form.
     */
    private void newadd() {
        saveconfig();
        mScriptTask.newUUid();
        TaskManager.getInstance().addTask(mScriptTask);
        finish();
    }

    /**
     * Looks the task up by uuid again instead of deleting mScriptTask, then reports in a short
     * toast whether a row was found and deleted.
     */
    public void delect() {
        if (this.taskUUId == null) return;
        AppDatabase.getInstance().scriptTaskDao().obqueryByUuid(taskUUId)
                .map(new Function<ScriptTask, Boolean>() {
                    @Override
                    public Boolean apply(ScriptTask scriptTask) throws Exception {
                        if (scriptTask != null) {
                            // Runs on the io scheduler set by subscribeOn below, keeping the
                            // database delete off the main thread.
                            AppDatabase.getInstance().scriptTaskDao().delete(scriptTask);
                            return true;
                        }
                        return false;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        ToastUtils.showShort("删除:" + aBoolean);
                    }
                });
    }

    public void saveconfig() {
        // Without a loaded task (a uuid that matches none, or a tap before the query answers)
        // the form goes into a new task, so an update then changes no stored row.
        if (mScriptTask == null) {
            mScriptTask = new ScriptTask();
        }
        // Each add* helper writes its own distinct fields, so their order does not matter; setOpen
        // comes last and reads the master switch.
        mScriptTask.setName(et_script_name.getText().toString());
        mScriptTask.setDesc(et_script_desc.getText().toString());
        addTimeConfig();
        addLoopConfig();
        addRuntimeConfig();
        addBroadCast();
        addNotification();
        addGroup();
        addAppForeGround();
        addCommand();
        addMessage();
        mScriptTask.setOpen(sw_open.isChecked());
    }

    /**
     * In edit mode this calls updateScriptTask even if the uuid matched no row; otherwise the task
     * is added. finish() follows in both cases.
     */
    public void save() {
        saveconfig();
        if (taskUUId != null) {
            TaskManager.getInstance().updateScriptTask(mScriptTask);
        } else {
            TaskManager.getInstance().addTask(mScriptTask);
        }
        finish();
    }


}
