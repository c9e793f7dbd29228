/*
 * Exposes native Android features to a uni-app JavaScript page as module methods: key/value
 * preferences, app info, config loading, ads, page navigation and script launching. Every script
 * launch goes through `gotoScript(Script)`, which serializes a `Script` to JSON and hands it to
 * `ScriptExecutionIntentService`. Remote zip packages take a longer path: OkHttp download, then
 * `runZipFileScript` to extract, then `runDirScript` to pick the entry file's contents, then
 * `runStringScript`, then `gotoScript`. Ad methods forward each ad listener event to the JS
 * callback as a JSON object with an `action` key. Methods that need `mUniSDKInstance` do nothing
 * when it is null.
 */
package com.privatra.autotools;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.advice.AdviceManager;
import com.privatra.advice.base.FullVideoListener;
import com.privatra.advice.base.RewardListener;
import com.privatra.autotools.core.pio.PFiles;
import com.privatra.autotools.core.project.ProjectConfig;
import com.privatra.autotools.core.project.ProjectUtils;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.storage.SharePreferenceStorage;
import com.privatra.autotools.core.ui.activity.LogActivity;
import com.privatra.autotools.execution.ScriptExecution;
import com.privatra.autotools.core.script.ScriptExecutionIntentService;
import com.privatra.autotools.execution.ScriptExecutionListener;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.config.bean.config.Script;
import com.privatra.constant.Pref;
import com.privatra.ui.settings.SettingsActivity;
import com.privatra.ui.user.InviteCodeConfigActivity;
import com.privatra.utils.ClipboardUtil;
import com.qq.e.comm.util.AdError;
import com.taobao.weex.WXEnvironment;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class RhinaJs extends UniModule {
    /**
     * Tag string kept on the instance; the logging in this class uses literal tags instead.
     */
    String TAG = "RhinaJs";
    /**
     * Guard for `init`; volatile so a value written under the method's lock is visible to other
     * threads.
     */
    private volatile Boolean init = false;
    /**
     * Listener built once by `init` and kept on the instance; it only shows coloured toasts for
     * start, success and exception.
     */
    private ScriptExecutionListener defualtExecutionlistener;


    /**
     * Synchronized together with the flag check, so concurrent or repeated calls build the
     * listener only once per module instance.
     */
    @UniJSMethod(uiThread = true)
    public synchronized void init(){
        if (init){
            return;
        }
        defualtExecutionlistener = new ScriptExecutionListener() {
            @Override
            public void onStart(ScriptExecution execution) {
                ToastUtils.getDefaultMaker().setNotUseSystemToast().setBgColor(Color.GREEN).show("脚本开始运行：");
            }

            @Override
            public void onSuccess(ScriptExecution execution, Object result) {
                ToastUtils.getDefaultMaker().setNotUseSystemToast().setBgColor(Color.GREEN).show("脚本开始运行成功");
            }

            @Override
            public void onException(ScriptExecution execution, Throwable thrown) {
                ToastUtils.getDefaultMaker().setNotUseSystemToast().setBgColor(Color.RED).show("脚本开始运行意外：");
            }
        };
        // Set only after the listener is assigned, so a caller that sees true also sees the
        // listener.
        init = true;


    }
    /**
     * Replies with fixed literal values (name, package, channel, version string and version
     * number) rather than reading them from the installed package.
     */
    @UniJSMethod(uiThread = true)
    public void getAppInfo(final UniJSCallback callback){
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("name", "自动化工具");
            data.put("pkg", "com.hongdong.autotools");
            data.put("channel", "qq");
            data.put("version", "2.1.2");
            data.put("versioni", 32);
            callback.invoke(data);
        }
    }

    /**
     * Runs off the UI thread. `config` is a JSON string that Gson maps onto `AppConfig`, and
     * `AppConfigManager` stores it.
     */
    @UniJSMethod(uiThread = false)
    public void initAppConfig(String config, final UniJSCallback callback) {
        AppConfig appConfig = GsonUtils.fromJson(config,AppConfig.class);
        AppConfigManager.INSTANCE.initConfigdata(appConfig, null);
        // The callback always reports `result: true` and is invoked before navigation, so JS
        // learns nothing about whether parsing or navigation succeeded.
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("result", true);
            callback.invoke(data);
        }
        // Navigates with the application context rather than an activity. The navigation callbacks
        // are empty, so a missing route is silently ignored.
        ARouter.getInstance().build("/script/usermain").navigation(Utils.getApp(), new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {

            }

            @Override
            public void onArrival(Postcard postcard) {

            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }

    /**
     * Reads `key` from the preference file named `prefName`. With a callback, the reply has `code`
     * "success" plus `data`, or "fail" when the value is null.
     */
    @UniJSMethod(uiThread = true)
    public void get(String prefName, String key, final UniJSCallback callback) {

        SharePreferenceStorage sharePreferenceStorage = new SharePreferenceStorage(WXEnvironment.getApplication(), prefName);
        String value = sharePreferenceStorage.getString(key);
        if (callback != null) {
            JSONObject data = new JSONObject();
            if (value != null) {
                data.put("code", "success");
                data.put("data", value);
            } else {
                data.put("code", "fail");
            }
            callback.invoke(data);
        } else {
            // Without a callback the value, which may be null, is copied to the clipboard instead
            // of being returned.
            ClipboardUtil.setClip(WXEnvironment.getApplication(), value);
        }
    }

    /**
     * A new storage wrapper is created per call, so any `prefName` works without registering it
     * first; `get` reads through the same wrapper type.
     */
    @UniJSMethod(uiThread = true)
    public void put(String prefName, String key, String value) {
        SharePreferenceStorage sharePreferenceStorage = new SharePreferenceStorage(WXEnvironment.getApplication(), prefName);
        sharePreferenceStorage.put(key, value);
    }

    /**
     * `scriptContent` is the script source itself, not a file path, yet it is stored in the
     * `Script` path field with type 1. `runDirScript` relies on this by passing file contents
     * here.
     */
    @UniJSMethod(uiThread = true)
    public void runStringScript(String name, String scriptContent, String workdir) {
        Script script = new Script();
        script.setName(name);
        script.setPath(scriptContent);
        script.setType(1);
        script.setAction(16777216);
        // `workdir` is set only when non-empty; `runDirScript` passes the extracted directory
        // here.
        if (!TextUtils.isEmpty(workdir)) {
            script.setWorkdir(workdir);
        }
        gotoScript(script);
    }

    /**
     * Delegates directly to `Scripts`; no `Script` object is built and the service is not
     * involved.
     */
    @UniJSMethod(uiThread = true)
    public void runUniApp(String path) {
       Scripts.runUniAppAsset(path);

    }

    /**
     * Builds a type 3 script whose path is the URL. It is identical to `runUniAppWgt`, so both
     * names reach the service the same way.
     */
    @UniJSMethod(uiThread = false)
    public void runRemoteUniApp(String name, String url) {
        Script script = new Script();
        script.setName(name);
        script.setPath(url);
        script.setType(3);
        script.setAction(16777216);
        gotoScript(script);
    }

    @UniJSMethod(uiThread = false)
    public void runUniAppWgt(String name, String url) {
        Script script = new Script();
        script.setName(name);
        script.setPath(url);
        script.setType(3);
        script.setAction(16777216);
        gotoScript(script);
    }

    /**
     * Same as `runRemoteUniApp` but with type 2. The service receives the URL in the path field.
     */
    @UniJSMethod(uiThread = false)
    public void runUrlScript(String name, String url) {
        Script script = new Script();
        script.setName(name);
        script.setPath(url);
        script.setType(2);
        script.setAction(16777216);
        gotoScript(script);
    }

    /**
     * Runs off the UI thread. `name` is turned into a directory name by removing spaces and
     * replacing dots with underscores, so "My Tool.v2" becomes "MyTool_v2".
     */
    @UniJSMethod(uiThread = false)
    public void runRemoteZipScript(String name, String downPath, String zipPass) {
        final String dirName = name.replace(" ", "").replace(".", "_").trim();
        final String tmpSaveDir = Pref.getTmpScriptDirPath() + "/" + dirName;
        // The archive is saved under the last path segment of `downPath`; "files/pkg.zip" gives
        // "pkg.zip". A value without "/" gives index -1 + 1 = 0, so the whole string is used.
        final String savePath = Pref.getTmpScriptDirPath() + "/" + downPath.substring(downPath.lastIndexOf("/") + 1);
        Long upTime = 1000 * 60L;
        // The key is per directory name and the interval is 60,000 ms. When this returns false, no
        // download happens and the previously saved archive or extracted folder is used.
        boolean isupdate = Pref.isSuperTime("script_" + dirName, upTime, true);
        if (isupdate) {
            final Request request = new Request.Builder()
                    .url(downPath)
                    .build();
            OkHttpClient client = new OkHttpClient();
            // `enqueue` runs the request on OkHttp's own threads, so this method returns before
            // the download ends, and the script launch happens later from the callback thread.
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // On a network failure only a log line is written. Nothing runs, and
                            // JS is not notified.
                            e.printStackTrace();
                            Log.i("DOWNLOAD", "download failed");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            BufferedSink bufferedSink = null;
                            try {
                                // A non-2xx response also stops here. The finally block still
                                // closes the response.
                                if (!response.isSuccessful()) {
                                    Log.i("DOWNLOAD", "download failed");
                                    return;
                                }
                                // Ensures the target file and its parent directories exist before
                                // Okio opens a sink on it.
                                PFiles.createIfNotExists(savePath);
                                bufferedSink = Okio.buffer(Okio.sink(new File(savePath)));
                                // Streams the whole body to disk in one call instead of loading it
                                // into memory.
                                bufferedSink.writeAll(response.body().source());
                                bufferedSink.close();
                                Log.i("DOWNLOAD", "download success");
                                // Deleting the old extraction is required: `runZipFileScript`
                                // reuses an existing `tmpSaveDir` without extracting, so without
                                // this step a fresh archive would never replace stale files.
                                FileUtils.delete(tmpSaveDir);
                                runZipFileScript(name,savePath, tmpSaveDir, zipPass);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("DOWNLOAD", "download failed");
                            } finally {
                                response.close();
                                if (bufferedSink != null) {
                                    bufferedSink.close();
                                }
                            }
                        }
                    });
        } else {
            runZipFileScript(name,savePath, tmpSaveDir, zipPass);
        }

    }

    /**
     * Does nothing if the archive is missing. If `tmpSaveDir` already exists it is run as is;
     * otherwise the archive is extracted there first.
     */
    @UniJSMethod(uiThread = false)
    public void runZipFileScript(String name,String savePath, String tmpSaveDir, String zipPass) {
        if (PFiles.exists(savePath)) {
            if (PFiles.exists(tmpSaveDir)) {
                runDirScript(name,tmpSaveDir);
            } else {
                try {
                    // A null `zipPass` opens the archive without a password. Any other value,
                    // including empty, is passed as the password.
                    ZipFile zipFile = zipPass == null ? new ZipFile(savePath) : new ZipFile(savePath, zipPass.toCharArray());
                    zipFile.extractAll(tmpSaveDir);
                    runDirScript(name,tmpSaveDir);
                } catch (ZipException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resolves the entry script of `dir` and runs its contents with `dir` as the working
     * directory. If no single entry can be found, nothing runs.
     */
    @UniJSMethod(uiThread = false)
    public void runDirScript(String name,String dir) {
        String jsScriptPath = loadScriptFromDirs(dir, PFiles.listDir(dir));
        if (!TextUtils.isEmpty(jsScriptPath)) {
            runStringScript(name,jsScriptPath, dir);
        }
    }

    /**
     * Returns the entry script's text, or null when no single entry can be found. First it tries
     * the project config of `baseDir` and its main-script file.
     */
    private String loadScriptFromDirs(String baseDir, String[] dirs) {
        ProjectConfig projectConfig = ProjectUtils.fromProjectDir(baseDir);
        if (projectConfig != null && FileUtils.isFileExists(PFiles.join(baseDir, projectConfig.getMainScriptFile()))) {
            return PFiles.read(PFiles.join(baseDir, projectConfig.getMainScriptFile()));
        }
        File file = null;
        int num = 0;
        // Fallback over the listing. Any entry named "project.json" whose main script exists under
        // `baseDir` wins immediately. Otherwise, names ending in "main.js" are counted.
        for (String x : dirs) {
            File file1 = new File(x);
            if (file1.getName().equals("project.json")) {
                ProjectConfig projectConfig1 = ProjectUtils.fromFile(file1.getAbsolutePath());
                if (projectConfig1 != null && FileUtils.isFileExists(PFiles.join(baseDir, projectConfig1.getMainScriptFile()))) {
                    return PFiles.read(PFiles.join(baseDir, projectConfig1.getMainScriptFile()));
                }
            }
            // This is a suffix match, so "foo_main.js" counts as well as "main.js".
            if (file1.getName().endsWith("main.js")) {
                num++;
                file = file1;
            }
        }
        // Exactly one candidate is required: zero or two or more candidates (for example both
        // "main.js" and "x_main.js") return null.
        if (num == 1) {
            return PFiles.read(file);
        }
        return null;
    }


    /**
     * `invokeAndKeepAlive` keeps the JS callback registered so one call can receive a sequence of
     * events: load, exposure, reward and close.
     */
    @UniJSMethod(uiThread = true)
    public void showReward(final UniJSCallback callback) {
        AdviceManager.getInstance().showRewardVideoAd(mUniSDKInstance.getContext(), new RewardListener() {
            @Override
            public void onLoadSuccee(Object obj) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "loadsuccee");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onLoadFail(Object obj) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "loadfail");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onRewardClose() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "rewardclose");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onExposure() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "exposure");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "complete");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onRewardFail(Object ob) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "rewardfail");
                    callback.invokeAndKeepAlive(data);
                }
            }

            // Ad type and cached events are not forwarded to JS.
            @Override
            public void onAdType(String type,Object ob) {
            }

            @Override
            public void onReward(int coins) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "reward");
                    // The reward event is the only one that carries the listener's coin count as
                    // `data`.
                    data.put("data", coins);
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onShow(String str) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "show");
                    data.put("data", str);
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoCached() {

            }
        });
    }


    /**
     * `script` is a JSON string parsed by fastjson into `Script` and launched as is. The callback
     * is never invoked.
     */
    @UniJSMethod(uiThread = true)
    public void runscript(String script,UniJSCallback callback) {
        Script script1 = JSON.parseObject(script,Script.class);
        gotoScript(script1);
    }

    @UniJSMethod(uiThread = true)
    public void debugip(String ip, final UniJSCallback callback) {

    }

    @UniJSMethod(uiThread = true)
    public void closeDebug(final UniJSCallback callback) {

    }

    @UniJSMethod(uiThread = true)
    public void showIntertitial(final UniJSCallback callback) {

    }

    /**
     * Shown on the top activity rather than the module context. Each listener event is forwarded
     * with its method name as `action`.
     */
    @UniJSMethod(uiThread = true)
    public void showFullVideo(final UniJSCallback callback) {
        AdviceManager.getInstance().showFullVideo(ActivityUtils.getTopActivity(), new FullVideoListener() {
            @Override
            public void onReceive(Object obj) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onReceive");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoCached() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoCached");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoInit() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoInit");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoLoading() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoLoading");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoReady(Object ob) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoReady");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoStart() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoStart");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoPause() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoPause");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoComplete() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoComplete");
                    callback.invokeAndKeepAlive(data);
                }
            }

            // Only the event name is sent; the `AdError` details are not forwarded.
            @Override
            public void onVideoError(AdError adError) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoError");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoPageOpen() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoPageOpen");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onVideoPageClose() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onVideoPageClose");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onStart");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onEnd");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onLoad() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onLoad");
                    callback.invokeAndKeepAlive(data);
                }
            }

            // Forwards only the type string as `data`; the second argument is dropped.
            @Override
            public void onAdType(String type,Object data) {
                if (callback != null) {
                    JSONObject jsondata = new JSONObject();
                    jsondata.put("action", "onAdType");
                    jsondata.put("data", type);
                    callback.invokeAndKeepAlive(jsondata);
                }
            }

            // Uses `invoke` rather than `invokeAndKeepAlive`, so under uni-app callback rules this
            // event ends the callback and later events are not delivered to JS.
            @Override
            public void onNoAd(Object obj) {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onNoAd");
                    callback.invoke(data);
                }
            }

            @Override
            public void onExposure() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onExposure");
                    callback.invokeAndKeepAlive(data);
                }
            }

            @Override
            public void onClicked() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onClicked");
                    callback.invokeAndKeepAlive(data);
                }
            }

            // Also uses `invoke`, making close a terminal event just like no-ad.
            @Override
            public void onClosed() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("action", "onClosed");
                    callback.invoke(data);
                }
            }
        });
    }
    // 返回具体退出的脚本数量
    @UniJSMethod(uiThread = true)
    public void stopAll(int actionScope,final UniJSCallback callback) {
        // `actionScope` is passed through unchanged; the count returned by `Scripts` is reported
        // as `data`.
        int exitNum = Scripts.stopAllandToast(actionScope);
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("action", "stopAll");
            data.put("data", exitNum);
            callback.invoke(data);
        }
    }

    /**
     * Starts the activity from the SDK instance's context.
     */
    @UniJSMethod(uiThread = true)
    public void gotoLogPage() {
        if (mUniSDKInstance != null) {
            Intent intent = new Intent(mUniSDKInstance.getContext(), LogActivity.class);
            mUniSDKInstance.getContext().startActivity(intent);
        }
    }

    @UniJSMethod(uiThread = true)
    public void gotoSettingsPage() {
        if (mUniSDKInstance != null) {
            Intent intent = new Intent(mUniSDKInstance.getContext(), SettingsActivity.class);
            mUniSDKInstance.getContext().startActivity(intent);
        }
    }
    @UniJSMethod(uiThread = true)
    public void gotoInviteCodeConfigActivity() {
        if (mUniSDKInstance != null) {
            Intent intent = new Intent(mUniSDKInstance.getContext(), InviteCodeConfigActivity.class);
            mUniSDKInstance.getContext().startActivity(intent);
        }
    }
    /**
     * Opens the edit dialog from `UserManager` using the page context. It does nothing when no SDK
     * instance is attached.
     */
    @UniJSMethod(uiThread = true)
    public void showInviteCodeDialog() {
        if (mUniSDKInstance != null) {
            UserManager.getInstance().showUserInviteCodeEdit(mUniSDKInstance.getContext());
        }
    }

    /**
     * Common launch path for every `run*` method here. With no SDK instance the script is silently
     * dropped.
     */
    @UniJSMethod(uiThread = true)
    public void gotoScript(Script script) {
        if (mUniSDKInstance != null) {
            Intent intent = new Intent(mUniSDKInstance.getContext(), ScriptExecutionIntentService.class);
            // The service reads the action "runscript", the `task_source` value 7 and the whole
            // script as JSON in the `path` extra. Changing any of these keys breaks the hand-off.
            intent.setAction("runscript");
            intent.putExtra("task_source", 7);
            intent.putExtra("path", JSON.toJSONString(script));
            mUniSDKInstance.getContext().startService(intent);
            // With `FLAG_NO_CREATE` this call only looks up a matching existing `PendingIntent`
            // and never creates one.
            PendingIntent.getService(Utils.getApp(), 0, intent, PendingIntent.FLAG_NO_CREATE);

        }
    }

    /**
     * Despite sharing the name with the `Script` overload, this one only parses and stores an app
     * config, like `initAppConfig`. It runs nothing and does not navigate.
     */
    @UniJSMethod(uiThread = true)
    public void gotoScript(String appConfig) {
        AppConfig config = GsonUtils.fromJson(appConfig, AppConfig.class);
        AppConfigManager.INSTANCE.initConfigdata(config, null);
    }
}
