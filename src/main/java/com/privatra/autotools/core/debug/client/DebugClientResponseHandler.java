package com.privatra.autotools.core.debug.client;

import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privatra.autotools.CommonApp;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.execution.ExecutionConfig;
import com.privatra.autotools.execution.ScriptExecution;
import com.privatra.autotools.scriptsource.StringScriptSource;
import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.config.bean.config.Script;
import com.privatra.constant.Pref;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.lingala.zip4j.ZipFile;

/**
 * Carries out the commands a debug server (a PC plugin or a group-control host phone) sends to this
 * device: {"type":"command","data":{"command":...}}. The command names and their fields are the ones
 * DebugDevice sends. Bytes sent with a bytes_command are a zipped project, unpacked under the
 * directory given to the constructor.
 */
public class DebugClientResponseHandler {

    private final File mCacheDir;
    /** running executions by the id the server gave them, so that "stop" can find them */
    private final Map<String, ScriptExecution> mExecutions = new HashMap<>();

    public DebugClientResponseHandler(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public boolean handle(JsonObject message) {
        JsonElement dataElement = message.get("data");
        if (dataElement == null || !dataElement.isJsonObject()) {
            return false;
        }
        JsonObject data = dataElement.getAsJsonObject();
        String command = getString(data, "command");
        if (command == null) {
            // bytes_command envelopes name it "commond"
            command = getString(data, "commond");
        }
        if (command == null) {
            return false;
        }
        try {
            return runCommand(command, data);
        } catch (Exception e) {
            LogUtils.e("DebugClientResponseHandler", command, e);
            return false;
        }
    }

    private boolean runCommand(String command, JsonObject data) {
        switch (command) {
            case "run":
                runScript(getString(data, "id"), getString(data, "name"), getString(data, "script"));
                return true;
            case "run_project":
            case "runproject": {
                String dir = getString(data, "dir");
                if (dir != null) {
                    Scripts.run(new File(dir, "main.js").getPath());
                }
                return true;
            }
            case "runScript": {
                Script script = JSON.parseObject(getString(data, "script"), Script.class);
                if (script != null) Scripts.runScript(script);
                return true;
            }
            case "stop": {
                String id = getString(data, "id");
                ScriptExecution execution = id == null ? null : mExecutions.remove(id);
                if (execution != null) {
                    DeveloperAutoJs.getInstance().getScriptEngineService().stop(execution.getId());
                } else if (id != null) {
                    DeveloperAutoJs.getInstance().getScriptEngineService().stopByName(id);
                }
                return true;
            }
            case "stopAll":
                mExecutions.clear();
                DeveloperAutoJs.getInstance().getScriptEngineService().stopAll(getInt(data, "level", 0));
                return true;
            case "save":
                saveScript(getString(data, "name"), getString(data, "script"), getString(data, "savepath"));
                return true;
            case "save_project":
            case "saveproject": {
                String dir = getString(data, "dir");
                String name = getString(data, "name");
                if (dir != null) {
                    File dest = new File(Pref.getScriptDirPath(), name != null ? name : new File(dir).getName());
                    FileUtils.copy(dir, dest.getPath());
                    ToastUtils.showShort("已保存到 " + dest.getPath());
                }
                return true;
            }
            case "saveScript": {
                Script script = JSON.parseObject(getString(data, "script"), Script.class);
                if (script != null) Scripts.showScriptSaveDialog(script);
                return true;
            }
            case "delete": {
                String path = getString(data, "path");
                if (path != null) FileUtils.delete(path);
                return true;
            }
            case "debugip": {
                String ip = getString(data, "ip");
                if (!TextUtils.isEmpty(ip)) DebugClientService.getInstance().debugtoip(ip, true);
                return true;
            }
            case "closedebug":
            case "offline":
                DebugClientService.getInstance().disconnectIfNeeded();
                return true;
            case "getuserinfo":
            case "getdeviceinfo":
            case "getrunningscript":
            case "gettask":
                DebugClientService.getInstance().rundebugaction(command);
                return true;
            case "log":
                LogUtils.i("debugserver", getString(data, "data"));
                return true;
            case "click":
                click(getFloat(data, "x"), getFloat(data, "y"), getLong(data, "time", 50), getLong(data, "sleeptime", 0));
                return true;
            case "swipe":
                swipe(getFloat(data, "x1"), getFloat(data, "y1"), getFloat(data, "x2"), getFloat(data, "y2"), getLong(data, "t", 300));
                return true;
            case "runaction":
                globalAction(getInt(data, "action", 0));
                return true;
            case "lockscreen":
                globalAction(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                return true;
            case "enableaccessibility":
                DeveloperAutoJs.getInstance().ensureAccessibilityServiceEnabled();
                return true;
            case "launchpackage": {
                String pkg = getString(data, "package");
                if (pkg != null) AppUtils.launchApp(pkg);
                return true;
            }
            case "launchapp":
                launchApp(getString(data, "appname"));
                return true;
            case "arouter": {
                String url = getString(data, "url");
                if (url != null) ARouter.getInstance().build(url).navigation();
                return true;
            }
            case "appmain":
                AppUtils.launchApp(AppUtils.getAppPackageName());
                return true;
            case "wakeup":
                wakeup();
                return true;
            case "addtask": {
                ScriptTask task = GsonUtils.fromJson(getString(data, "scripttask"), ScriptTask.class);
                if (task != null) runInBackground(() -> AppDatabase.getInstance().scriptTaskDao().insert(task));
                return true;
            }
            case "deletetask": {
                ScriptTask task = GsonUtils.fromJson(getString(data, "scripttask"), ScriptTask.class);
                if (task != null) runInBackground(() -> AppDatabase.getInstance().scriptTaskDao().delete(task));
                return true;
            }
            case "deletealltask":
                runInBackground(() -> AppDatabase.getInstance().scriptTaskDao().deleteAll());
                return true;
            case "deletegroup": {
                String group = getString(data, "group");
                runInBackground(() -> AppDatabase.getInstance().scriptTaskDao().deletegroup(group));
                return true;
            }
            case "runtask": {
                ScriptTask task = GsonUtils.fromJson(getString(data, "scripttask"), ScriptTask.class);
                if (task != null) Scripts.runTask(task);
                return true;
            }
            case "setGroupWakeUp": {
                boolean on = data.has("groupwakeup") && data.get("groupwakeup").getAsBoolean();
                CommonApp.mGroupWakeup = on;
                Pref.setGroupWakeUp(on);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Unzips the project bytes into a directory named by their MD5 and emits that directory.
     */
    public Observable<File> handleBytes(JsonObject message, JsonWebSocket.Bytes bytes) {
        return Observable.fromCallable(() -> {
            File dir = new File(mCacheDir, bytes.md5);
            FileUtils.delete(dir);
            dir.mkdirs();
            File zip = new File(mCacheDir, bytes.md5 + ".zip");
            FileIOUtils.writeFileFromBytesByStream(zip, bytes.byteString.toByteArray());
            new ZipFile(zip).extractAll(dir.getPath());
            zip.delete();
            return dir;
        }).subscribeOn(Schedulers.io());
    }

    private void runScript(String id, String name, String script) {
        if (TextUtils.isEmpty(script)) {
            return;
        }
        if (id == null) id = name;
        StringScriptSource source = new StringScriptSource(name == null ? "remote" : name, script);
        ExecutionConfig config = new ExecutionConfig().setWorkingDirectory(Pref.getScriptDirPath());
        ScriptExecution execution = Scripts.runScriptSource(source, config, null);
        if (id != null) mExecutions.put(id, execution);
    }

    private void saveScript(String name, String script, String savepath) {
        if (TextUtils.isEmpty(name) || script == null) {
            return;
        }
        String dir = TextUtils.isEmpty(savepath) ? Pref.getScriptDirPath() : savepath;
        if (!name.endsWith(".js")) name = name + ".js";
        File file = new File(dir, name);
        FileIOUtils.writeFileFromString(file, script);
        ToastUtils.showShort("已保存到 " + file.getPath());
    }

    private void launchApp(String appname) {
        if (TextUtils.isEmpty(appname)) return;
        for (AppUtils.AppInfo info : AppUtils.getAppsInfo()) {
            if (appname.equals(info.getName()) || appname.equals(info.getPackageName())) {
                AppUtils.launchApp(info.getPackageName());
                return;
            }
        }
        ToastUtils.showShort("未找到应用: " + appname);
    }

    private void wakeup() {
        PowerManager pm = (PowerManager) Utils.getApp().getSystemService(Context.POWER_SERVICE);
        if (pm == null) return;
        @SuppressWarnings("deprecation")
        PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "autotools:debugwakeup");
        lock.acquire(5000);
    }

    private void globalAction(int action) {
        AccessibilityService service = AccessibilityService.Companion.getAccessibilityService();
        if (service == null) {
            ToastUtils.showShort("无障碍服务未开启");
            return;
        }
        service.performGlobalAction(action);
    }

    private void click(float x, float y, long time, long sleeptime) {
        runInBackground(() -> {
            if (sleeptime > 0) Thread.sleep(sleeptime);
            gesture(x, y, x, y, time <= 0 ? 50 : time);
        });
    }

    private void swipe(float x1, float y1, float x2, float y2, long t) {
        gesture(x1, y1, x2, y2, t <= 0 ? 300 : t);
    }

    private void gesture(float x1, float y1, float x2, float y2, long duration) {
        AccessibilityService service = AccessibilityService.Companion.getAccessibilityService();
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ToastUtils.showShort("无障碍服务未开启");
            return;
        }
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, duration))
                .build();
        service.dispatchGesture(gesture, null, null);
    }

    private interface Job {
        void run() throws Exception;
    }

    private static void runInBackground(Job job) {
        Schedulers.io().scheduleDirect(() -> {
            try {
                job.run();
            } catch (Exception e) {
                LogUtils.e("DebugClientResponseHandler", e);
            }
        });
    }

    private static String getString(JsonObject data, String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int getInt(JsonObject data, String key, int def) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static long getLong(JsonObject data, String key, long def) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    private static float getFloat(JsonObject data, String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsFloat();
    }
}
