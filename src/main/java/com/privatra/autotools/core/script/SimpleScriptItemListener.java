/*
 * Turns taps on script list items into run, download, favourite, timer and more-menu actions, and
 * fills banner and native ad slots. Running, scheduling and the more menu go through
 * showAdviceWithRun, which runs the action at once when the user's coins are enough, or first
 * shows a reward video when the reward interval has passed. runScript posts a ScriptEvent on
 * EventBus, sometimes after a password prompt. dowonload puts its own reward-video gate in front
 * of showScriptDownLoadDialog, which picks a folder, downloads the file and reports through
 * AndroidJsApiService. Ad callbacks share the progressDialog, isrewardsucceed and isDialog fields,
 * and results go to the optional resultListener.
 */
package com.privatra.autotools.core.script;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.advice.AdviceManager;
import com.privatra.advice.base.RewardListener;
import com.privatra.autotools.R;
import com.privatra.autotools.core.dialog.ProgressDialog;
import com.privatra.autotools.core.dialog.RxDialogs;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.permission.PermissionManage;
import com.privatra.autotools.core.provide.RewardAppDataProvide;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.task.TaskManager;
import com.privatra.autotools.core.widget.PermissionRecyclerView;
import com.privatra.autotools.core.widget.filechooser.FileChooserDialogBuilder;
import com.privatra.config.AndroidJsApiService;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.AppPermission;
import com.privatra.config.bean.config.Script;
import com.privatra.constant.Pref;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;
import com.privatra.network.download.DownloadManager;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.ui.task.TaskConfigSettingActivity;
import com.privatra.utils.DialogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance can serve many items. Its ad-related fields are reused across calls, so a second ad
 * flow started before the first finishes overwrites progressDialog and shares isrewardsucceed with
 * it.
 */
public class SimpleScriptItemListener implements ScriptItemListener {
    /**
     * Held weakly, so the listener does not keep an Activity alive; every use goes through get()
     * at the moment it is needed.
     */
    private WeakReference<Context> mContext;
    private int userlevel;
    private ResultListener resultListener;
    ProgressDialog progressDialog;
    /**
     * Set to true by onReward and read by onRewardClose in both the run and download ad flows. It
     * keeps its value between ads; only onRewardFail in showAdviceWithRun sets it back to false.
     */
    boolean isrewardsucceed = false;
    /**
     * When true, no ProgressDialog is created and every dismiss call is skipped. In dowonload it
     * also replaces the download dialog with a toast after the video closes.
     */
    boolean isDialog = false;
    /**
     * Uses user level 0 and no result listener, so every resultListener notification is skipped.
     */
    public SimpleScriptItemListener(Context context) {
        this.mContext = new WeakReference<>(context);
        this.userlevel = 0;
        this.resultListener = null;
    }

    /**
     * Takes the level and the listener from the caller instead of asking UserManager.
     */
    public SimpleScriptItemListener(Context context, int userlevel, ResultListener resultListener) {
        this.mContext = new WeakReference<>(context);
        this.userlevel = userlevel;
        this.resultListener = resultListener;
    }

    /**
     * Reads the current level from UserManager once, when the object is built; later level changes
     * are not seen.
     */
    public SimpleScriptItemListener(Context context, ResultListener resultListener) {
        this.mContext = new WeakReference<>(context);
        this.userlevel = UserManager.getInstance().getUserLevel();
        this.resultListener = resultListener;
    }

    /**
     * Same as the listener-only constructor, and also sets isDialog, which changes how the ad
     * callbacks behave.
     */
    public SimpleScriptItemListener(Context context, ResultListener resultListener,boolean isdialog) {
        this.mContext = new WeakReference<>(context);
        this.resultListener = resultListener;
        this.isDialog=isdialog;
        this.userlevel = UserManager.getInstance().getUserLevel();
    }

    /**
     * Uses the container's own context, not mContext, and passes no ad callback.
     */
    @Override
    public void showBanner(ViewGroup viewGroup) {
        AdviceManager.getInstance().showBanner(viewGroup.getContext(), viewGroup, null);
    }

    @Override
    public void showNative(ViewGroup viewGroup) {
        AdviceManager.getInstance().showNative(viewGroup.getContext(), viewGroup, null);
    }

    /**
     * Requires o to be a Script, because of the cast below. If any declared permission is missing,
     * a dialog lists the permissions, but its Run button still goes through the same ad gate;
     * runScript always gets the original object o.
     */
    @Override
    public void payScriptWithRun(Object o) {

        Script script = (Script) o;
        if (checkScriptPermission(script)) {
          // The interval comes from the config key time_scriptrun. If the key is missing, the
          // default string 1800000 is parsed; a stored value that is not a number makes
          // Long.parseLong throw.
          showAdviceWithRun(script, Long.parseLong(AppConfigManager.INSTANCE.getKeyValueWithDefualt("time_scriptrun", "1800000")), new Runnable() {
                      @Override
                      public void run() {
                          runScript(o);
                      }
                  });

        } else {
            // autoDismiss(false) keeps the dialog open after a button press, so each button
            // callback has to dismiss it itself.
            MaterialDialog dialog = new ThemeColorMaterialDialogBuilder(mContext.get())
                    .title(R.string.title_script_run_permission)
                    .customView(new PermissionRecyclerView(mContext.get(), script.getPermission()), false)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.text_run)
                    .autoDismiss(false)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The Run button does not check the permissions again; it sends the
                            // user into the ad gate and then the run whatever the permission state
                            // is.
                            showAdviceWithRun(script, Long.parseLong(AppConfigManager.INSTANCE.getKeyValueWithDefualt("time_scriptrun", "1800000")), new Runnable() {
                                     @Override
                                     public void run() {
                                         runScript(o);
                                     }
                                 });

                            dialog.dismiss();
                        }
                    }).build();
            DialogUtils.show(dialog);
        }
    }

    /**
     * 判断脚本权限，所有权限都通过才返回true;
     */
    private boolean checkScriptPermission(Script script) {

        // Returns true at once when the script declares no permissions (null or empty). Otherwise
        // it stops at the first permission PermissionManage does not allow. For example, with [A
        // allowed, B denied, C], it returns false after B and never checks C.
        boolean ck = true;
        if (script.getPermission() == null || script.getPermission().size() == 0) return ck;
        List<AppPermission> appPermissions = script.getPermission();
        for (int i = 0; i < appPermissions.size(); i++) {
            AppPermission appPermission = appPermissions.get(i);
            if (!PermissionManage.isAllow(mContext.get(), appPermission.getName())) {
                ck = false;
                break;
            }
        }
        return ck;
    }

    /**
     * Does nothing here, so this action has no effect through this listener.
     */
    @Override
    public void payScript(Object o) {

    }
    /**
     * A gate in three steps. If the user's coins are strictly greater than script.getCoin(), the
     * action runs at once; for example, 10 coins against a cost of 10 is not enough. Otherwise, if
     * Pref says the interval has passed since the lastrewardadvice mark, a reward video is
     * requested and the callbacks decide whether the action runs. If the interval has not passed,
     * the action runs directly. Every path returns true, so the return value carries no result.
     */
    private boolean showAdviceWithRun(Script script,long time,Runnable runnable)
    {
        boolean ischeck=true;
        if(UserManager.getInstance().getUserCoin()>script.getCoin()) {
            runnable.run();
            return ischeck;
        }
        //距上次领取广告奖励超过指定间隔才显示广告
        if(Pref.isSuperTime("lastrewardadvice",time,false))
        {
            //显示激励广告，获得奖励或广告加载失败后运行
            if(!isDialog){
                // Shown only when isDialog is false; the load and close callbacks below dismiss it
                // under the same condition.
                progressDialog = new ProgressDialog(mContext.get(), "运行提醒", "获取激励广告视频奖励之后即可获取30分钟免广告运行权限,激励视频广告加载中......", true);
            }
            // If showRewardVideoAd returns false, the method only returns true. The action then
            // runs only if one of the callbacks below fires.
            if(!AdviceManager.getInstance().showRewardVideoAd(mContext.get(), new RewardListener() {
                @Override
                public void onVideoCached() {

                }

                @Override
                public void onAdType(String s, Object o) {
                    LogUtils.d("advice","adtype:"+s);
                }

                @Override
                public void onReward(int i) {
                    // Recording the time here restarts the interval that Pref.isSuperTime checks,
                    // so the next gated action within the interval runs without an ad.
                    isrewardsucceed = true;
                    Pref.recordTime("lastrewardadvice");
                }

                @Override
                public void onLoadSuccee(Object o) {
                    if(!isDialog) progressDialog.dismiss();
                    if(resultListener!=null) resultListener.onAction(true,"广告加载成功");

                }

                @Override
                public void onLoadFail(Object o) {
                    if(!isDialog)progressDialog.dismiss();
                    // A failed ad load still runs the action, so the user is never blocked when no
                    // ad is available.
                    if(resultListener!=null) resultListener.onAction(true,"广告加载失败");
                    runnable.run();

                }
                @Override
                public void onRewardFail(Object o) {
                    // Only resets the flag and shows the failure as JSON; the action does not run
                    // on this path.
                    isrewardsucceed =false;
                    if(!isDialog) progressDialog.dismiss();
                    ToastUtils.showLong("视频广告加载失败：" + JSON.toJSONString(o));
                }

                @Override
                public void onRewardClose() {
                    if(!isDialog) progressDialog.dismiss();
                    if(resultListener!=null) resultListener.onAction(true,"激励视频关闭");
                    // The action runs only when onReward set the flag before the video closed.
                    // Otherwise a reminder dialog appears and the action is dropped.
                    if (isrewardsucceed) {
                         runnable.run();
                        } else {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext.get())
                                .title("运行提醒")
                                .content("获取激励视频广告奖励之后即可获取30分钟免广告权利");
                        builder.build().show();
                                    }

                }

                @Override
                public void onShow(String s) {

                }

                @Override
                public void onExposure() {

                }

                @Override
                public void onComplete() {

                }
            }))
                return true;
        }
        else
        {
            // The interval since the last reward has not passed yet, so no ad is needed.
            runnable.run();
        }
        return ischeck;
    }
    /**
     * Accepts either a Script or a ready-made JSON string; other object types are ignored without
     * any message.
     */
    private void runScript(Object o)
    {
        if (o instanceof Script) {
            Script script=(Script)o;
            // Scripts that declare an API level above 32 are refused with an upgrade prompt, and
            // no event is posted.
            if (script.getScriptapi() > 32) {
                DialogUtils.showDialog(
                        new ThemeColorMaterialDialogBuilder(mContext.get())
                                .title("运行提醒")
                                .content("当前版本低于工具运行最低Api邀请,请先升级应用")
                                .build());
                return;
            }
            // An empty code means the script has no run password. The listener is told first and
            // then the script is posted as JSON on EventBus.
            if (TextUtils.isEmpty(script.getCode())) {
                if(resultListener!=null) resultListener.onAction(true, "runsuccee");
                EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, JSON.toJSONString(script)));
            } else {
                // The input callback is empty. The check happens in onPositive, which reads the
                // text field directly.
                new MaterialDialog.Builder(mContext.get())
                        .input("请输入运行密码", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {

                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog1, DialogAction which) {

                                // An exact, case-sensitive string match. A wrong password closes
                                // the dialog without a message and does not run the script.
                                if (script.getCode().equals(dialog1.getInputEditText().getText().toString())) {
                                    ToastUtils.getDefaultMaker();
                                    ToastUtils.showLong("运行密码正确");
                                    EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, JSON.toJSONString(script)));
                                    if(resultListener!=null)resultListener.onAction(true,"runsuccee");

                                }

                            }
                        })
                        .show();
            }
        }
        else if(o instanceof String)
        {
            // The string is taken as the event payload as it is; no API level or password check
            // applies on this path.
            if(resultListener!=null)resultListener.onAction(true,"runsuccee");
            EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, (String)o));

        }
    }

    /**
     * Requires o to be a Script. Scripts without a password go through a reward-video gate that
     * uses the lastrewarddownload mark and a fixed interval of 10*60*1000. Scripts with a password
     * only get an information dialog.
     */
    @Override
    public void dowonload(Object o) {
        Script mscript = (Script)o;
        if (TextUtils.isEmpty(mscript.getPassword())) {
         if(Pref.isSuperTime("lastrewarddownload",10*60*1000,false))
         {
             if(!isDialog) {
                 // Unlike showAdviceWithRun, this gate has no coin check, and it ignores the
                 // return value of showRewardVideoAd.
                 progressDialog = new ProgressDialog(mContext.get(), "运行提醒", "获取激励广告视频奖励之后即可获取10分钟免广告下载权限,激励视频广告加载中......", true);
             }
             AdviceManager.getInstance().showRewardVideoAd(mContext.get(), new RewardListener() {
                 @Override
                 public void onVideoCached() {

                 }

                 @Override
                 public void onAdType(String s, Object o) {

                 }

                 @Override
                 public void onReward(int i) {
                     // Uses its own time mark, so download rewards and run rewards run on separate
                     // intervals.
                     isrewardsucceed = true;
                     Pref.recordTime("lastrewarddownload");
                 }

                 @Override
                 public void onLoadSuccee(Object o) {
                     if(!isDialog)progressDialog.dismiss();
                     if(resultListener!=null) resultListener.onAction(true,"加载成功");
                 }

                 @Override
                 public void onLoadFail(Object o) {
                     // A failed load only notifies the listener; unlike the run gate, no download
                     // follows.
                     if(!isDialog)progressDialog.dismiss();
                     if(resultListener!=null) resultListener.onAction(true,"加载失败");
                 }

                 @Override
                 public void onRewardFail(Object o) {

                 }

                 @Override
                 public void onRewardClose() {
                     // With isDialog true, the video closes to a toast asking the user to download
                     // from the app's main page, even after a reward.
                     if(!isDialog) {
                         if (isrewardsucceed) {
                             showScriptDownLoadDialog(mscript);
                         } else {
                             MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext.get())
                                     .title("下载提醒")
                                     .content("完整看完激励视频广告之后获取该工具下载权益")
                                     .autoDismiss(true);
                             DialogUtils.show(builder.build());
                         }
                     }
                     else
                     {
                         ToastUtils.make().show("请在应用主页面使用下载功能");
                     }
                 }

                 @Override
                 public void onShow(String s) {

                 }

                 @Override
                 public void onExposure() {

                 }

                 @Override
                 public void onComplete() {

                 }
             });
         }
         else {
             // The chooser dialog needs a visible Activity. When the app is in the background, it
             // first routes to the main page.
             if(AppUtils.isAppForeground())
             {
                 showScriptDownLoadDialog(mscript);
             }
             else
             {
                 // onArrival waits 300 ms before opening the dialog; the other route callbacks do
                 // nothing, so a lost or blocked route shows nothing.
                 ARouter.getInstance().build("/script/usermain").navigation(mContext.get(), new NavigationCallback() {
                     @Override
                     public void onFound(Postcard postcard) {
                         //路由目标被发现时调用，此刻路由不一定成功
                     }

                     @Override
                     public void onLost(Postcard postcard) {
                         //路由路径丢失时调用

                     }

                     @Override
                     public void onArrival(Postcard postcard) {
                         //路由跳转成功时调用，目标页面完成正常的生命周期函数调用后回调
                         ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                             @Override
                             public void run() {
                                showScriptDownLoadDialog(mscript);
                             }
                         }, 300);
                     }

                     @Override
                     public void onInterrupt(Postcard postcard) {
                         //路由被拦截时调用

                     }

                 });
             }

         }

        } else {
            // Password-protected scripts are never downloaded here. The contact-author button has
            // an empty handler and the confirm button only closes the dialog.
            new MaterialDialog.Builder(mContext.get())
                    .title(R.string.alter_download)
                    .content(R.string.script_encode_line_authore)
                    .negativeText(R.string.lineauthor)
                    .positiveText(R.string.confirm)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Public, so callers can skip the ad gate. It needs the top Activity for the chooser; when
     * there is none, it routes to the main page and repeats the same pipeline 300 ms after
     * arrival.
     */
    public  void showScriptDownLoadDialog(Script script)
    {
        final String url = script.getPath();
        // The saved file keeps the name parsed from the URL; only the folder is chosen by the
        // user.
        final String fileName = DownloadManager.parseFileNameLocally(url);

        Context context = ActivityUtils.getTopActivity();
        if(context!=null){
            // The Rx pipeline goes: chosen folder, then the full target path, then an overwrite
            // check, then the download with progress, then a ScriptFile, and then results on the
            // main thread.
            new FileChooserDialogBuilder(context)
                    .title(R.string.text_select_save_path)
                    .dir(Environment.getExternalStorageDirectory().getPath(), Pref.getScriptDirPath())
                    .chooseDir()
                    .singleChoice()
                    .map(dir -> new File(dir, fileName).getPath())
                    .flatMap(path -> {
                        // A new path goes straight on to the download. An existing file needs the
                        // user to confirm an overwrite.
                        if (!new File(path).exists()) {
                            return Observable.just(path);
                        }
                        return RxDialogs.confirm(context, R.string.confirm_overwrite_file).flatMap(confirm -> {
                            if (confirm) {
                                // The old file is deleted before the download starts. If the
                                // download then fails, the old copy is already gone.
                                new File(path).delete();
                                return Observable.just(path);
                            }
                            // Declining completes the stream without emitting. Neither toast
                            // appears, and nothing is downloaded.
                            return Observable.empty();
                        });
                    })
                    .flatMap(path -> DownloadManager.getInstance().downloadWithProgress(context, url, path))
                    .map(ScriptFile::new)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {

                                ToastUtils.make().setBgColor(Color.GREEN).show(String.format("文件已保存到 %s", file.getPath()));
                                // Both this branch and the routed branch below report the
                                // finished download through downloadok.
                                AndroidJsApiService.getInstance().downloadok(script);
                            },
                            e -> ToastUtils.make().setBgColor(Color.RED).show(R.string.text_download_failed));

        }
        else
        {
            // Same route as in dowonload. Here the Activity on top after arrival is used for the
            // dialog.
            ARouter.getInstance().build("/script/usermain").navigation(mContext.get(), new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {
                    //路由目标被发现时调用，此刻路由不一定成功
                }

                @Override
                public void onLost(Postcard postcard) {
                    //路由路径丢失时调用

                }

                @Override
                public void onArrival(Postcard postcard) {
                    //路由跳转成功时调用，目标页面完成正常的生命周期函数调用后回调
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Context context= ActivityUtils.getTopActivity();
                            // The Activity is looked up again after the delay because the routed
                            // page is only now on top; this lookup is not null-checked.
                            new FileChooserDialogBuilder(context)
                                    .title(R.string.text_select_save_path)
                                    .dir(Environment.getExternalStorageDirectory().getPath(), Pref.getScriptDirPath())
                                    .chooseDir()
                                    .singleChoice()
                                    .map(dir -> new File(dir, fileName).getPath())
                                    .flatMap(path -> {
                                        if (!new File(path).exists()) {
                                            return Observable.just(path);
                                        }
                                        return RxDialogs.confirm(context, R.string.confirm_overwrite_file).flatMap(confirm -> {
                                            if (confirm) {
                                                new File(path).delete();
                                                return Observable.just(path);
                                            }
                                            return Observable.empty();
                                        });
                                    })
                                    .flatMap(path -> DownloadManager.getInstance().downloadWithProgress(context, url, path))
                                    .map(ScriptFile::new)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(file -> {

                                                ToastUtils.make().setBgColor(Color.GREEN).show(String.format("文件已保存到 %s", file.getPath()));
                                                AndroidJsApiService.getInstance().downloadok(script);
                                            },
                                            e -> ToastUtils.make().setBgColor(Color.RED).show(R.string.text_download_failed));

                        }
                    }, 300);
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    //路由被拦截时调用

                }

            });
        }

    }
    /**
     * Requires o to be a Script. The work runs on ThreadUtils' CPU pool, so resultListener gets
     * its callbacks on a worker thread, not the main thread.
     */
    @Override
    public void star(Object o) {
        Script script=(Script)o;
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                boolean ishas=false;
                boolean result=true;
                // A null or empty favourites list skips the loop, so the script is added.
                List<ScriptTask>  collectTasks= TaskManager.getInstance().getAllCollectTasksAsList();
                if(collectTasks!=null&&collectTasks.size()>0)
                {
                    for (int i=0;i<collectTasks.size();i++)
                    {
                        ScriptTask scriptTask=collectTasks.get(i);
                        // Counts as a duplicate only when name, source type and path all match.
                        // For type 7 the stored path is the whole script as JSON; for other types
                        // it is script.getPath().
                        if(scriptTask.getName().equals(script.getName())
                                &&scriptTask.getSource()==script.getType()
                                &&scriptTask.getPath().equals(script.getType()== 7 ? JSON.toJSONString(script) : script.getPath()))
                        {
                            ishas=true;
                            break;
                        }
                    }
                }
                if(!ishas){
                    // Builds the path the same way as the duplicate check, so a script saved now
                    // is found by the next check.
                    if(script.getType()== 7){
                        TaskManager.getInstance().addTask(ScriptTask.CollectTask(script.getName(), script.getDesc(), script.getType(),JSON.toJSONString(script)));
                    }
                    else {
                        TaskManager.getInstance().addTask(ScriptTask.CollectTask(script.getName(), script.getDesc(), script.getType(),script.getPath()));
                    }
                    // Reports false on a new favourite and true when it is already saved. The flag
                    // tells the two messages apart, not success.
                    if(resultListener!=null)resultListener.onAction(false,Utils.getApp().getString(R.string.star_ok));

                }
                else{
                    if(resultListener!=null)resultListener.onAction(result,Utils.getApp().getString(R.string.stared));

                }
                // The result is always true, and onSuccess ignores it.
                return result;
            }
            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    @Override
    public void timer(Object o) {
        Script script=(Script)o;
        // Uses the time_scripttimer interval, default string 1200000. The action hops to the UI
        // thread because the gate may call it from an ad callback.
        showAdviceWithRun(script, Long.parseLong(AppConfigManager.INSTANCE.getKeyValueWithDefualt("time_scripttimer", "1200000")), new Runnable() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Utils.getApp(), TaskConfigSettingActivity.class);
                        intent.putExtra("task_name",script.getName());
                        intent.putExtra("task_desc",script.getDesc());
                        intent.putExtra("task_source",script.getType());
                        // NEW_TASK is required because the Activity is started from the
                        // application context, not from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Type 7 sends the whole script as JSON in the path extra, matching how
                        // star stores it.
                        if(script.getType()== 7){
                            intent.putExtra("path",JSON.toJSONString(script));
                        }
                        else {
                            intent.putExtra("path",script.getPath());
                        }
                        Utils.getApp().startActivity(intent);
                        if(resultListener!=null)resultListener.onAction(true,"前往任务定时设置页面");
                    }
                });
            }
        });

    }

    @Override
    public void showMore(Object o, View view) {
        Script script=(Script)o;

        // The whole menu sits behind the time_showmore gate, so the user may have to watch an ad
        // before the list opens.
        showAdviceWithRun(script, Long.parseLong(AppConfigManager.INSTANCE.getKeyValueWithDefualt("time_showmore", "1200000")), new Runnable() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] modes;
                        // Choices are matched by their label text in onSelect, so a label changed
                        // here must also be changed in the matching branch.
                        modes = new String[]{"收藏", "二维码分享","群控运行","云控运行","群控添加任务","云控添加任务","添加到任务队列"};
                        new XPopup.Builder(mContext.get())
                                .asBottomList("更多操作", modes, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {

                                        if(text.equals("群控运行")){
                                            Scripts.selectDeviceRunScript(mContext.get(),script);
                                        }
                                        else if(text.equals("收藏")){
                                            // Favouriting from this menu goes through
                                            // Scripts.star, not this class's star, so
                                            // resultListener is not told.
                                            Scripts.star(script);
                                        }
                                        else if(text.equals("云控运行")){
                                            Scripts.webcontrolRunScript(mContext.get(),script);
                                        }
                                        else if(text.equals("二维码分享")){
                                            Scripts.shareScriptwithQr(mContext.get(),script);
                                        }
                                        else if(text.equals("群控添加任务")){
                                            // addTask runs its own gate with the
                                            // time_script_control_addtask interval, so these
                                            // choices can need a second ad after the one that
                                            // opened the menu.
                                            addTask("groupcontrol",script);
                                        }
                                        else if(text.equals("云控添加任务")){
                                            addTask("webcontrol",script);
                                        }
                                        else if(text.equals("添加到任务队列"))
                                        {
                                            addTaskqueue(script);
                                        }


                                    }
                                })
                                .show();
                    }
                });
            }
        });

    }
    /**
     * Not gated. It adds the script to the groupcontrol data provider and then refreshes the
     * floating task queue for the same key, so the queue shows the new entry.
     */
    private void addTaskqueue(Script script)
    {
        RewardAppDataProvide provide=RewardAppDataProvide.getInstance("groupcontrol");
        provide.addScript(script);
        FloatyWindowManger.INSTANCE.updateTaskQueue(mContext.get(),"groupcontrol");

    }
    /**
     * The type string (groupcontrol or webcontrol, as sent by showMore) reaches
     * TaskConfigSettingActivity together with action addtask. That pair sets this apart from the
     * plain timer screen opened by timer.
     */
    public void addTask(String type,Script script) {
        // Default interval string 300000, parsed the same way as in the other gates.
        showAdviceWithRun(script, Long.parseLong(AppConfigManager.INSTANCE.getKeyValueWithDefualt("time_script_control_addtask", "300000")), new Runnable() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Utils.getApp(), TaskConfigSettingActivity.class);
                        intent.putExtra("type",type);
                        intent.putExtra("action","addtask");
                        intent.putExtra("task_name",script.getName());
                        intent.putExtra("task_desc",script.getDesc());
                        intent.putExtra("task_source",script.getType());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if(script.getType()== 7){
                            intent.putExtra("path",JSON.toJSONString(script));
                        }
                        else {
                            intent.putExtra("path",script.getPath());
                        }
                        Utils.getApp().startActivity(intent);
                        // The listener is told only after startActivity returns; the message is
                        // the same one timer uses.
                        if(resultListener!=null)resultListener.onAction(true,"前往任务定时设置页面");
                    }
                });
            }
        });

    }
}
