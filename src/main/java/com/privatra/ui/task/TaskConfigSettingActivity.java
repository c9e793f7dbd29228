/*
 * Edits a script task's wake-up settings: name, description, level, an open switch,
 * text-to-speech, and trigger panels such as day time, loop, broadcast, group, command, app
 * foreground, runtime and notification, each with a checkbox that expands its panel. onCreate
 * either loads the task by uuid from the database or builds a new ScriptTask from intent extras,
 * then showdata copies it into the views on the UI thread. Menu actions go the other way:
 * saveconfig copies every view back into mScriptTask, then the task is saved, added as a copy,
 * deleted or run. mScriptTask is the state shared by loading, display and saving, and the "type"
 * extra picks the local, groupcontrol or webcontrol route for run, add and save.
 */
package com.privatra.ui.task;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.task.TaskManager;
import com.privatra.autotools.core.widget.CheckExpandableIndicatorView;
import com.privatra.autotools.core.widget.launch.LaunchBroadCastView;
import com.privatra.autotools.core.widget.launch.LaunchDayTimedSettingView;
import com.privatra.autotools.core.widget.launch.LaunchLoopIntervalSettingView;
import com.privatra.autotools.core.widget.launch.LaunchMessageSettingView;
import com.privatra.autotools.execution.ScriptExecution;
import com.privatra.config.bean.config.ScriptGroup;
import com.privatra.constant.Pref;
import com.privatra.ui.BaseActivity;
import com.privatra.utils.Callback;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class TaskConfigSettingActivity extends BaseActivity {

    private Switch sw_open;
    private Switch sw_tts;

    EditText et_script_name;
    EditText et_script_desc;
    CheckExpandableIndicatorView cbtime;
    CheckExpandableIndicatorView cbloop;
    CheckExpandableIndicatorView cbbroadcast;
    CheckExpandableIndicatorView cbgroup;
    CheckExpandableIndicatorView cbcommand;
    CheckExpandableIndicatorView cbappforeground;
    CheckExpandableIndicatorView cbruntime;
    CheckExpandableIndicatorView cbmessage;

    CheckExpandableIndicatorView cbnotification;
    LaunchDayTimedSettingView timesetting;
    LaunchLoopIntervalSettingView loopSetting;
    LaunchBroadCastView broadCastView;
    LaunchMessageSettingView messageSettingView;
    private EditText etlevel;
    ExpandableRelativeLayout ep_command;
    ExpandableRelativeLayout ep_groupname;
    ExpandableRelativeLayout ep_appforgroup;

    ExpandableRelativeLayout ep_notification;

    private EditText et_tts;

    EditText et_command;

    EditText et_groupname;

    private EditText et_apppage;

    ExpandableRelativeLayout ep_runtime;

    EditText et_runtime;

    ImageView imapppageselect;

    ImageView imgroupselect;

    EditText et_notification_content;

    private String taskgroup;

    public String taskname;

    /**
     * Starts at 100, the same value saveconfig stores when the level field is empty and showdata
     * shows when no task is present.
     */
    private int tasklevel = 100;

    public String taskdesc;

    /**
     * Zero counts as "no runtime": showRuntimeConfig only fills and expands the runtime panel for
     * values above zero.
     */
    private long taskruntime = 0;

    /**
     * Set to -1 when the "task_source" extra is absent.
     */
    public int tasksource;

    public String taskpath;
    /**
     * Null selects the local route; "groupcontrol" and "webcontrol" select the Scripts device or
     * web calls; any other value makes runScriptTask, newadd and the new-task branch of save do
     * nothing.
     */
    private String type;

    /**
     * Non-null means an existing task: onCreate loads it from the database, save updates it rather
     * than adding, and delete looks it up by this value.
     */
    public String taskUUId;
    /**
     * Only the value "addtask" is checked, in delete, where it sends the removal through
     * Scripts.selectDeviceDelectTask instead of the local database.
     */
    private String action;
    /**
     * The task being edited; the show* methods read it into the views and the add* methods write
     * the views back into it.
     */
    public ScriptTask mScriptTask;

    /**
     * Request code passed with the battery-optimization exemption screen started from the menu.
     */
    private static final int REQUEST_CODE_IGNORE_BATTERY = 27101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set; the uuid chooses between the database branch
        // and the extras branch below.
        type = getIntent().getStringExtra("type");
        action = getIntent().getStringExtra("action");
        taskUUId = getIntent().getStringExtra("task_uuid");
        setContentView(R.layout.activity_task_wakup_setting);
        setToolbarTitle("任务唤醒设置");
        sw_open = findViewById(R.id.sw_open);
        sw_tts = findViewById(R.id.sw_tts);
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
        cbnotification = findViewById(R.id.cb_notification);
        timesetting = findViewById(R.id.launch_daytime);
        loopSetting = findViewById(R.id.launch_loop);
        broadCastView = findViewById(R.id.launch_broadcast);
        messageSettingView = findViewById(R.id.launch_message);
        etlevel = findViewById(R.id.et_level);
        ep_command = findViewById(R.id.ep_command);
        ep_groupname = findViewById(R.id.ep_groupname);
        ep_appforgroup = findViewById(R.id.ep_appfore);
        ep_notification = findViewById(R.id.ep_notification);
        et_tts = findViewById(R.id.et_tts);
        et_command = findViewById(R.id.et_command);
        et_groupname = findViewById(R.id.et_groupname);
        et_apppage = findViewById(R.id.et_app_pkg_activity);
        ep_runtime = findViewById(R.id.ep_runtime);
        et_runtime = findViewById(R.id.et_runtime);
        imgroupselect = findViewById(R.id.im_group_select);
        imapppageselect = findViewById(R.id.im_apppage_search);
        // The two image buttons open pickers that only fill text fields; the matching checkboxes
        // are not changed.
        imgroupselect.setOnClickListener(view -> showGroupSelect());
        imapppageselect.setOnClickListener(view -> showAppPageSelect());
        et_notification_content = findViewById(R.id.et_notification_content);
        // Each checkbox opens or closes its own panel; the show* methods also set both the
        // checkbox and the panel, so the initial state follows the stored flags.
        cbruntime.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                ep_runtime.setExpanded(isChecked);
            }
        });
        cbtime.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                timesetting.setExpanded(isChecked);
            }
        });
        cbnotification.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                ep_notification.setExpanded(isChecked);
            }
        });
        cbloop.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                loopSetting.setExpanded(isChecked);
            }
        });
        cbbroadcast.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                broadCastView.setExpanded(isChecked);
            }
        });

        cbgroup.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                ep_groupname.setExpanded(isChecked);
            }
        });

        cbcommand.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                ep_command.setExpanded(isChecked);
            }
        });
        cbappforeground.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                ep_appforgroup.setExpanded(isChecked);
            }
        });
        cbmessage.setOnExpandChangeListener(new CheckExpandableIndicatorView.ExpandChangeListener() {
            @Override
            public void onCheckedChanged(CheckExpandableIndicatorView buttonView, boolean isChecked) {
                messageSettingView.setExpanded(isChecked);
            }
        });
        if (taskUUId != null) {
            // No schedulers are set, so the callback runs on whatever thread the DAO source emits
            // on; showdata posts to the UI thread, which makes that safe for the views. If no task
            // arrives, mScriptTask stays null until saveconfig creates one.
            AppDatabase.getInstance().scriptTaskDao().obqueryByUuid(taskUUId).subscribe(new Consumer<ScriptTask>() {

                @Override
                public void accept(ScriptTask mScriptTask) throws Exception {
                    if (mScriptTask != null) {
                        TaskConfigSettingActivity.this.mScriptTask = mScriptTask;
                        taskname = TaskConfigSettingActivity.this.mScriptTask.getName();
                        tasklevel = TaskConfigSettingActivity.this.mScriptTask.getLevel();
                        taskgroup = TaskConfigSettingActivity.this.mScriptTask.getGroupname();
                        taskruntime = TaskConfigSettingActivity.this.mScriptTask.getRuntime();
                        taskdesc = TaskConfigSettingActivity.this.mScriptTask.getDesc();

                        tasksource = TaskConfigSettingActivity.this.mScriptTask.getSource();
                        taskpath = TaskConfigSettingActivity.this.mScriptTask.getPath();
                        showdata();
                    }
                }
            });
        } else {
            // New-task branch: fields come from extras, with level 100, runtime 0 and source -1 as
            // defaults. The task starts open with speech off.
            taskname = getIntent().getStringExtra("task_name");
            taskdesc = getIntent().getStringExtra("task_desc");
            tasksource = getIntent().getIntExtra("task_source", -1);
            taskpath = getIntent().getStringExtra("path");
            tasklevel = getIntent().getIntExtra("level",100);

            taskruntime = getIntent().getLongExtra("runtime",0);
            taskgroup = getIntent().getStringExtra("group");
            mScriptTask = new ScriptTask();
            mScriptTask.setOpen(true);
            mScriptTask.setName(taskname);
            mScriptTask.setDesc(taskdesc);
            mScriptTask.setSource(tasksource);
            mScriptTask.setPath(taskpath);
            mScriptTask.setLevel(tasklevel);
            mScriptTask.setTtsopen(false);
            mScriptTask.setGroupname(taskgroup);
            mScriptTask.setRuntime(taskruntime);
            showdata();
        }
    }

    /**
     * Opens a popup listing app activities; the chosen one is written as "package/class", the
     * format addAppForeGround later splits on "/".
     */
    public void showAppPageSelect() {
        ToastUtils.showLong("等待页面选择弹出窗");

        new XPopup.Builder(this).asCustom(new AppPageSelectPopup(TaskConfigSettingActivity.this, new Callback<ActivityInfo>() {
            @Override
            public void call(final ActivityInfo activityInfo) {
                // setText is posted to the field so it runs on the UI thread, whatever thread the
                // popup calls back on.
                et_apppage.post(new Runnable() {
                    @Override
                    public void run() {
                        et_apppage.setText(activityInfo.packageName + "/" + activityInfo.name);
                    }
                });
            }
        })).show();
    }

    /**
     * Opens the script group popup in list mode; the callback's data is cast to ScriptGroup and
     * only its name is copied into the group field.
     */
    public void showGroupSelect() {
        new XPopup.Builder(this)
                .asCustom(new ScriptGroupManagePopup(this, "list", "scriptgroup", new Callback() {
                    @Override
                    public void call(Object data) {
                        et_groupname.setText(((ScriptGroup) data).name);
                    }
                }))
                .show();
    }

    /**
     * Called from the database callback as well as from onCreate, so all view updates are wrapped
     * in a UI-thread runnable.
     */
    private void showdata() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mScriptTask != null) {
                    sw_open.setChecked(mScriptTask.isOpen());
                    et_script_name.setText(mScriptTask.getName());
                    et_script_desc.setText(mScriptTask.getDesc());
                    etlevel.setText("" + mScriptTask.level);
                    showTimeConfig();
                    showTTSConfig();
                    showloopConfig();
                    showIntentConfig();
                    showRuntimeConfig();
                    showNotificationConfig();
                    showGroupConfig();
                    showCommandConfig();
                    showAppForeConfig();
                    showMessageConfig();
                } else {
                    etlevel.setText("100");
                    closeexpand();
                }
            }
        });
    }

    /**
     * The switch always follows ttsopen, but the text is only replaced when stored content is
     * non-empty, so empty content leaves the field as it was.
     */
    public void showTTSConfig() {
        if (mScriptTask.ttsopen) {
            sw_tts.setChecked(true);
        } else {
            sw_tts.setChecked(false);
        }
        if (!TextUtils.isEmpty(mScriptTask.ttscontent)) {
            et_tts.setText(mScriptTask.ttscontent);
        }
    }

    /**
     * Only collapses panels; checkbox states are not touched here.
     */
    public void closeexpand() {
        ep_runtime.setExpanded(false);
        ep_notification.setExpanded(false);
        ep_groupname.setExpanded(false);
        ep_command.setExpanded(false);
        ep_appforgroup.setExpanded(false);
        timesetting.setExpanded(false);
        loopSetting.setExpanded(false);
        broadCastView.setExpanded(false);
    }

    public void showMessageConfig() {

    }

    /**
     * With runtime 30 the field shows "30", and the panel opens and the checkbox is ticked; with 0
     * or less nothing here changes. Inside the if, both comparisons are always true.
     */
    public void showRuntimeConfig() {
        if (mScriptTask.getRuntime() > 0) {
            et_runtime.setText("" + mScriptTask.getRuntime());
            ep_runtime.setExpanded(mScriptTask.getRuntime() > 0);
            cbruntime.setChecked(mScriptTask.getRuntime() > 0);
        }
    }

    /**
     * The checkbox and panel follow appforeopen; the field is filled only when a package is
     * stored, joined with the class by "/".
     */
    private void showAppForeConfig() {
        if (mScriptTask.isAppforeopen()) {
            cbappforeground.setChecked(true);
            ep_appforgroup.setExpanded(true);
        } else {
            cbappforeground.setChecked(false);
            ep_appforgroup.setExpanded(false);
        }
        if (!TextUtils.isEmpty(mScriptTask.apppkg)) {
            et_apppage.setText(mScriptTask.apppkg + "/" + mScriptTask.appclass);
        }
    }

    /**
     * Nothing changes when there is no wake-up word; otherwise the checkbox and panel follow
     * commandopen and the word is shown.
     */
    private void showCommandConfig() {
        if (mScriptTask.getWakeupword() != null) {
            cbcommand.setChecked(mScriptTask.isCommandopen());
            ep_command.setExpanded(mScriptTask.isCommandopen());

            et_command.setText(mScriptTask.getWakeupword());
        }
    }

    /**
     * When a group name exists, the panel opens so the name is visible even if groupopen is false,
     * while the checkbox follows groupopen; with no name, both are off.
     */
    private void showGroupConfig() {
        if (!TextUtils.isEmpty(mScriptTask.getGroupname())) {
            cbgroup.setChecked(mScriptTask.isGroupopen());
            ep_groupname.setExpanded(true);
            et_groupname.setText(mScriptTask.getGroupname());
        } else {
            cbgroup.setChecked(false);
            ep_groupname.setExpanded(false);
        }
    }

    /**
     * A null notification text closes the panel and clears the checkbox; any other value, even
     * empty, follows notificationopen.
     */
    private void showNotificationConfig() {
        if (mScriptTask.getNotification() != null) {
            cbnotification.setChecked(mScriptTask.isNotificationopen());
            ep_notification.setExpanded(mScriptTask.isNotificationopen());
            et_notification_content.setText(mScriptTask.getNotification());
        } else {
            ep_notification.setExpanded(false);
            cbnotification.setChecked(false);
        }
    }

    /**
     * A stored action is selected in the broadcast view; with none, the panel and checkbox are
     * turned off.
     */
    private void showIntentConfig() {
        if (mScriptTask.getAction() != null) {
            cbbroadcast.setChecked(mScriptTask.isBoardcastopen());
            broadCastView.setExpanded(mScriptTask.isBoardcastopen());
            broadCastView.selectAction(mScriptTask.getAction());
        } else {
            broadCastView.setExpanded(false);
            cbbroadcast.setChecked(false);
        }
    }

    /**
     * Called only from showdata after its null check, so the first branch is the one taken; it
     * copies the loop flag, interval, loop time and delay into the loop view.
     */
    private void showloopConfig() {
        if (mScriptTask != null) {
            cbloop.setChecked(mScriptTask.isLoopopen());
            loopSetting.setExpanded(mScriptTask.isLoopopen());
            loopSetting.setInterval(mScriptTask.getInterval());
            loopSetting.setLoppTime(mScriptTask.getLooptime());
            loopSetting.setDelay(mScriptTask.getDelay());
        } else {
            loopSetting.setExpanded(false);
            cbloop.setChecked(false);
        }
    }

    /**
     * Copies the time flag, the day flag and the time in milliseconds into the day-time view.
     */
    private void showTimeConfig() {
        if (mScriptTask != null) {
            cbtime.setChecked(mScriptTask.isTimeopen());
            timesetting.setExpanded(mScriptTask.isTimeopen());
            timesetting.setDayFlag(mScriptTask.getDayflag());
            timesetting.setTimeMills(mScriptTask.getMillis());
        } else {
            cbtime.setChecked(false);
            timesetting.setExpanded(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timed_task_setting, menu);
        return true;
    }

    /**
     * Done saves, add stores a copy, delete removes and closes, and run executes the task. Done
     * and add first ask for a battery-optimization exemption when the app lacks one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                // The exemption request screen is started when the app is not exempt; save()
                // runs in every case.
                if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    try {
                        // The "package:" URI aims the system request at this app;
                        // ActivityNotFoundException is caught for devices with no screen for this
                        // action, and saving still goes ahead.
                        Intent intent = new Intent().setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                                .setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_CODE_IGNORE_BATTERY);
                        save();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        save();
                    }
                } else {
                    save();
                }
            } else {
                save();
            }
            return true;
        }
        if (item.getItemId() == R.id.action_add) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                // Same exemption check as action_done; newadd() runs in every case.
                if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    try {
                        Intent intent = new Intent().setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                                .setData(Uri.parse("package:" + getPackageName()));
                        // The request screen is started and newadd runs at once without waiting
                        // for its result, so the task is stored whether or not the user grants the
                        // exemption.
                        startActivityForResult(intent, REQUEST_CODE_IGNORE_BATTERY);
                        newadd();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        newadd();
                    }
                } else {
                    newadd();
                }
            } else {
                newadd();
            }
            return true;
        }

        if (item.getItemId() == R.id.action_delete) {
            // finish runs as soon as delete has started; the local database delete carries on in
            // the background and its toast comes afterwards.
            delete();
            finish();
            return true;
        }

        if (item.getItemId() == R.id.action_run) {
            runScriptTask();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches on type like newadd and save; an unrecognised type runs nothing.
     */
    private void runScriptTask() {
        if (type == null) {
            runScriptTaskLocal();
        } else if (type.equals("groupcontrol")) {
            groupcontrolRunScript();
        } else if (type.equals("webcontrol")) {
            webcontrolRunScript();
        }
    }

    private void groupcontrolRunScript() {
        // Form values are copied into the task first, so the selected devices get the settings
        // shown on screen.
        saveconfig();
        Scripts.selectDeviceRunTask(this, mScriptTask);
    }

    private void webcontrolRunScript() {
        // Same as groupcontrolRunScript, but the task goes through the web-control route.
        saveconfig();
        Scripts.webcontrolRunTask(this, mScriptTask);
    }

    /**
     * Runs the task on a cached background thread. Scripts.runTask returns a ScriptExecution; null
     * counts as failure and shows a red toast, while any result closes the screen.
     */
    private void runScriptTaskLocal() {
        saveconfig();
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<ScriptExecution>() {

            @Override
            public ScriptExecution doInBackground() throws Throwable {
                return Scripts.runTask(mScriptTask, null, null);
            }

            @Override
            public void onSuccess(ScriptExecution result) {
                /// 执行结果
                if (result != null) {
                    finish();
                } else {
                    ToastUtils.getDefaultMaker().setBgColor(Color.RED).show("运行失败");
                }
            }
        });
    }

    /**
     * Copies the form into the task and calls newUUid on it before handing it on. Only the local
     * route finishes the activity here; the device and web routes leave that to the Scripts calls.
     */
    private void newadd() {
        saveconfig();
        mScriptTask.newUUid();
        if (type == null) {
            TaskManager.getInstance().addTask(mScriptTask);
            finish();
        } else if (type.equals("groupcontrol")) {
            Scripts.selectDeviceAddTask(this, mScriptTask);
        } else if (type.equals("webcontrol")) {
            Scripts.webcontrolAddTask(this, mScriptTask);
        }
    }

    /**
     * Local tasks from "addtask" are removed through Scripts and return at once. Otherwise,
     * without a uuid nothing happens; with one, the row is queried on the io scheduler, deleted if
     * found, and the map turns that into true or false for the toast on the main thread.
     */
    public void delete() {
        if (type == null) {
            if ("addtask".equals(action)) {
                Scripts.selectDeviceDelectTask(this, mScriptTask);
                return;
            }
            if (taskUUId == null) return;
            AppDatabase.getInstance().scriptTaskDao().obqueryByUuid(taskUUId).map(new Function<ScriptTask, Boolean>() {
                @Override
                public Boolean apply(ScriptTask scriptTask) throws Exception {
                    if (scriptTask != null) {
                        AppDatabase.getInstance().scriptTaskDao().delete(scriptTask);
                        return true;
                    } else {
                        return false;
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    ToastUtils.showShort("删除:" + aBoolean);
                }
            });

            return;
        }
        if (type.equals("groupcontrol")) {


        } else if (type.equals("webcontrol")) {

        }
    }

    /**
     * Copies every form field into mScriptTask, made first when none was loaded. Run, add and save
     * all call this first, so they act on what is on screen rather than on what was loaded.
     */
    public void saveconfig() {
        // Without a loaded task (a uuid that matches none, or a tap before the query answers)
        // the form goes into a new task, so an update then changes no stored row.
        if (mScriptTask == null) {
            mScriptTask = new ScriptTask();
        }
        mScriptTask.setName(et_script_name.getText().toString());
        mScriptTask.setDesc(et_script_desc.getText().toString());
        if (!TextUtils.isEmpty(etlevel.getText())) {
            // Integer.parseInt throws for text that is not a whole number within int range. Values
            // below 10 are raised to it: "5" stores 10, "250" stores 250, and an empty field
            // stores 100.
            int level = Integer.parseInt(etlevel.getText().toString());
            if (level < 10) {
                mScriptTask.setLevel(10);
            } else {
                mScriptTask.setLevel(level);
            }
        } else {
            mScriptTask.setLevel(100);
        }
        // Each add* method copies one panel's checkbox and fields; the open switch is copied last.
        addTimeConfig();
        addTTSConfig();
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
     * The speech text is stored even while the switch is off, so it comes back when the switch is
     * turned on again.
     */
    private void addTTSConfig() {
        mScriptTask.setTtsopen(sw_tts.isChecked());
        mScriptTask.setTtscontent(et_tts.getText().toString());
    }

    /**
     * Long.parseLong throws on text that is not a number within long range; an empty field stores
     * 0, which showRuntimeConfig treats as switched off.
     */
    private void addRuntimeConfig() {
        if (mScriptTask != null) {
            if (!TextUtils.isEmpty(et_runtime.getText())) {
                mScriptTask.setRuntime(Long.parseLong(et_runtime.getText().toString()));
            } else {
                mScriptTask.setRuntime(0);
            }
        }
    }

    /**
     * The wake-up word is stored even when the command checkbox is unchecked; showCommandConfig
     * then shows it with the panel closed.
     */
    public void addCommand() {
        if (mScriptTask != null) {
            mScriptTask.setWakeupword(et_command.getText().toString());
            mScriptTask.setCommandopen(cbcommand.isChecked());
        }
    }


    /**
     * Splits "package/class" on "/": "com.a/com.a.Main" stores both parts, and "com.a" stores only
     * the package, keeping the old class. Three or more parts, or an empty field, leave both
     * unchanged; the foreground flag is always updated.
     */
    private void addAppForeGround() {
        if (mScriptTask != null) {
            String apppkgclass = et_apppage.getText().toString();
            if (!TextUtils.isEmpty(apppkgclass)) {
                String[] split = apppkgclass.split("/");
                if (split.length == 2) {
                    mScriptTask.setApppkg(split[0]);
                    mScriptTask.setAppclass(split[1]);
                } else if (split.length == 1) {
                    mScriptTask.setApppkg(split[0]);
                }
            }
            mScriptTask.setAppforeopen(cbappforeground.isChecked());
        }
    }

    /**
     * Only a ticked checkbox stores the group name and registers it through Pref.addGroup.
     * Unticked, the old name stays on the task with groupopen false, so showGroupConfig later
     * opens the panel with the checkbox off.
     */
    public void addGroup() {
        if (cbgroup.isChecked()) {
            mScriptTask.setGroupopen(true);
            String groupname = et_groupname.getText().toString();
            mScriptTask.setGroupname(groupname);
            Pref.addGroup(groupname);
        } else {
            mScriptTask.setGroupopen(false);
            LogUtils.d("taskconfig addgroup false",false);
        }
    }

    private void addMessage() {

    }

    /**
     * The notification text is stored whatever the checkbox state; an empty field stores an empty
     * string, not null, so showNotificationConfig takes its non-null branch.
     */
    public void addNotification() {
        mScriptTask.setNotificationopen(cbnotification.isChecked());
        mScriptTask.setNotification(et_notification_content.getText().toString());
    }

    /**
     * The action comes from the broadcast view's current selection, even when the broadcast
     * checkbox is off.
     */
    public void addBroadCast() {
        mScriptTask.setBoardcastopen(cbbroadcast.isChecked());
        mScriptTask.setAction(broadCastView.getAction());
    }

    /**
     * The loop time, interval and delay are read from the loop view every time, independent of the
     * loop checkbox.
     */
    public void addLoopConfig() {
        mScriptTask.setLoopopen(cbloop.isChecked());
        mScriptTask.setLooptime(loopSetting.getLoopTime());
        mScriptTask.setInterval(loopSetting.getIntervalTime());
        mScriptTask.setDelay(loopSetting.getDelayTime());
    }

    /**
     * Copies the day flag and the time in milliseconds from the day-time view along with the
     * checkbox.
     */
    public void addTimeConfig() {
        if (mScriptTask != null) {
            mScriptTask.setTimeopen(cbtime.isChecked());
            mScriptTask.setDayflag(timesetting.getDayFlag());
            mScriptTask.setMillis(timesetting.getTimeMills());
        }
    }

    /**
     * Copies the form into the task and branches on the uuid. With a uuid, TaskManager updates the
     * stored task and the screen closes; without one, it routes like newadd but keeps the task's
     * current uuid.
     */
    public void save() {
        saveconfig();
        if (taskUUId != null) {
            TaskManager.getInstance().updateScriptTask(mScriptTask);
            finish();
        } else {
            if (type == null) {
                TaskManager.getInstance().addTask(mScriptTask);
                finish();
            } else if (type.equals("groupcontrol")) {
                Scripts.selectDeviceAddTask(this, mScriptTask);
            } else if (type.equals("webcontrol")) {
                Scripts.webcontrolAddTask(this, mScriptTask);
            }
        }
    }
}
