/*
 * Keeps the installed-app list for an app-manager screen in one shared instance and runs per-app
 * and batch actions on it. loadDate fetches apps on an io thread into allmappinfos.
 * refreshShowData copies the subset chosen by currentshowtype into currentShowSelectAppInfo, and
 * notifyrefresh then tells each registered OnRefreshListener. search and removeFilter narrow the
 * shown list by matching keywords against each entry's JSON text. Actions run shell commands when
 * root (or, for some, Shizuku) is available and otherwise open system screens. Selection flags
 * live on SelectAppInfo objects that both lists share, and setContext must be called before the
 * dialog methods that read the context field.
 */
package com.privatra.autotools.core.appmanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ShellUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.Pref;
import com.privatra.autotools.R;
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool;
import com.privatra.autotools.core.debug.client.DebugClientService;
import com.privatra.autotools.core.shell.Shell;
import com.privatra.autotools.core.shizuku.ShizukuProvider;
import com.privatra.autotools.core.tool.DangerousUtils;
import com.privatra.utils.AppUtils;
import com.privatra.utils.AppUtils.AppInfo;
import com.privatra.utils.AppUtils.SelectAppInfo;
import com.privatra.utils.ClipboardUtil;
import com.privatra.utils.FastSPUtils;
import com.privatra.utils.IntentUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppOperator {
    /**
     * Templates for String.format with one package name, e.g. UNINSTALL with "com.example.app"
     * gives "pm uninstall --user 0 com.example.app".
     */
    public final static String UNINSTALL = "pm uninstall --user 0 %s";
    public final static String CLEARDATA = "pm clear %s";
    public final static String FROZEN = "pm disable-user %s";
    public final static String UNFROZEN = "pm enable %s";

    /**
     * Created on the first getAppOperator call and returned by every later call.
     */
    public static AppOperator appOperator;

    /**
     * Read by the XPopup builders in uninstall(), stopapp() and launchapp(), so it must be set
     * through setContext first.
     */
    public Context context;
    /**
     * 0 shows all loaded apps, 1 only those whose isSystem() is true, 2 only the others; any other
     * value leaves the shown list as it was when refreshShowData runs.
     */
    public int currentshowtype = 0;
    public boolean isok = false;
    /**
     * The list the screen displays; both getters return this same object, so callers see every
     * later change to it.
     */
    private List<SelectAppInfo> currentShowSelectAppInfo;
    /**
     * Copy of the shown list taken just before a search result replaces it.
     */
    private List<SelectAppInfo> tmpShowSelectAppInfos;
    /**
     * Full result of the last successful load; it holds the same objects as the shown list.
     */
    private List<SelectAppInfo> allmappinfos;

    /**
     * Active search keywords, kept unique by search; an entry matches when its JSON text contains
     * any one of them.
     */
    private List<String> filterkey = new ArrayList<>();


    public List<OnRefreshListener> listeners;

    /**
     * All lists start empty, so the getters return empty lists until loadDate delivers data.
     */
    public AppOperator() {
        this.currentshowtype = 0;
        allmappinfos = new ArrayList<>();
        currentShowSelectAppInfo = new ArrayList<>();
        tmpShowSelectAppInfos = new ArrayList<>();
        listeners = new ArrayList<>();
    }

    public static AppOperator getAppOperator() {
        if (appOperator == null) {
            synchronized (AppOperator.class) {
                appOperator = new AppOperator();
            }
        }
        return appOperator;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getCurrentshowtype() {
        return currentshowtype;
    }

    /**
     * Does nothing when the type is unchanged; with notifyrefresh false only the field changes and
     * the shown list is rebuilt at the next refreshShowData, for example after loadDate.
     */
    public void setCurrentshowtype(int currentshowtype, boolean notifyrefresh) {
        if (this.currentshowtype != currentshowtype) {
            this.currentshowtype = currentshowtype;
            if (notifyrefresh) {
                refreshShowData();
            }
        }

    }

    /**
     * Rebuilds the shown list from allmappinfos and drops any search result, e.g. 10 loaded apps
     * with 3 system ones give 3 entries for type 1 and 7 for type 2, then notifies listeners.
     */
    private void refreshShowData() {
        if (currentshowtype == 0) {
            currentShowSelectAppInfo.clear();
            currentShowSelectAppInfo.addAll(allmappinfos);

        } else if (currentshowtype == 1) {
            currentShowSelectAppInfo.clear();
            for (int i = 0; i < allmappinfos.size(); i++) {
                if (allmappinfos.get(i).isSystem()) {
                    currentShowSelectAppInfo.add(allmappinfos.get(i));
                }
            }
        } else if (currentshowtype == 2) {
            currentShowSelectAppInfo.clear();
            for (int i = 0; i < allmappinfos.size(); i++) {
                if (!allmappinfos.get(i).isSystem()) {
                    currentShowSelectAppInfo.add(allmappinfos.get(i));
                }
            }

        }

        notifyrefresh();
    }

    /**
     * Reads the list through AppUtils.getSelectAppsInfo(0) on an io thread and replaces
     * allmappinfos on the main thread; an empty result only completes, so the old data and display
     * stay in place.
     */
    public void loadDate() {
        //noinspection ResultOfMethodCallIgnored
        Observable.create(new ObservableOnSubscribe<List<SelectAppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SelectAppInfo>> emitter) throws Exception {
                List<SelectAppInfo> infos = AppUtils.getSelectAppsInfo(0);
                if (infos.size() > 0) {
                    emitter.onNext(infos);
                } else {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SelectAppInfo>>() {
                    @Override
                    public void accept(List<SelectAppInfo> selectAppInfos) throws Exception {
                        if (allmappinfos.size() > 0) {
                            allmappinfos.clear();
                        }
                        allmappinfos.addAll(selectAppInfos);
                        refreshShowData();
                    }
                });

    }

    /**
     * Marks every loaded app, including ones hidden by the type or a search, because the shown and
     * full lists share the same objects.
     */
    public void allSelect() {
        for (int i = 0; i < allmappinfos.size(); i++) {
            allmappinfos.get(i).setSelect(true);
        }
        notifyrefresh();

    }

    public void allNotSelect() {
        for (int i = 0; i < allmappinfos.size(); i++) {
            allmappinfos.get(i).setSelect(false);
        }
        notifyrefresh();

    }

    /**
     * Calls listeners synchronously on the calling thread in registration order.
     */
    private void notifyrefresh() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onRefresh();
        }
    }

    /**
     * Flips only the shown entries, e.g. shown [A selected, B not] becomes [A not, B selected],
     * while hidden apps keep their flags.
     */
    public void invertSelect() {
        for (int i = 0; i < currentShowSelectAppInfo.size(); i++) {
            currentShowSelectAppInfo.get(i).setSelect(!currentShowSelectAppInfo.get(i).isSelect());
        }
        notifyrefresh();

    }

    public List<SelectAppInfo> getShowAppInfoList() {
        return currentShowSelectAppInfo;
    }

    /**
     * Case-sensitive substring test that returns true at the first key found in s and false for an
     * empty key list.
     */
    private boolean listcontainer(String s, List<String> l) {
        for (String s1 : l) {
            if (s.contains(s1)) {
                return true;
            }
        }
        return false;

    }

    /**
     * A repeated keyword reports onNoFind and leaves the list alone; a new keyword is added before
     * filtering and stays in filterkey even when nothing matches.
     */
    public void search(String key, SearchCallBack searchCallBack) {
        if (filterkey.contains(key)) {
            searchCallBack.onNoFind();
            return;
        }

        filterkey.add(key);
        filterdata(searchCallBack);


    }

    /**
     * With no keywords left it reports onFind(0, null) and reloads everything from scratch.
     */
    private void filterdata(SearchCallBack searchCallBack) {
        if (filterkey.size() == 0) {
            searchCallBack.onFind(0, null);
            loadDate();
            return;
        }

        // The source is the shown list, so after an earlier search it already holds only that
        // search's matches.
        final List<SelectAppInfo> source = new ArrayList<>(currentShowSelectAppInfo);
        final List<String> keys = new ArrayList<>(filterkey);
        //noinspection ResultOfMethodCallIgnored
        Observable.create(new ObservableOnSubscribe<List<SelectAppInfo>>() {
            // Only the matching runs on a new worker thread; the lists change and onFind and
            // onNoFind are called on the main thread.
            @Override
            public void subscribe(ObservableEmitter<List<SelectAppInfo>> emitter) throws Exception {
                List<SelectAppInfo> infos = new ArrayList<>();

                for (SelectAppInfo info : source) {
                    // fastjson writes the entry's bean properties with their names, so a key can
                    // hit a property name as well as a value such as the package name.
                    String content = JSON.toJSONString(info);
                    if (listcontainer(content, keys)) {
                        infos.add(info);
                    }
                }

                LogUtils.d("appoperator", "筛选：---" + infos.size());
                emitter.onNext(infos);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SelectAppInfo>>() {
                    @Override
                    public void accept(List<SelectAppInfo> infos) throws Exception {
                        // Taken on the main thread before the shown list is replaced.
                        tmpShowSelectAppInfos.clear();
                        tmpShowSelectAppInfos.addAll(currentShowSelectAppInfo);
                        // With zero matches the shown list is unchanged and listeners are not
                        // notified.
                        if (infos.size() > 0) {
                            currentShowSelectAppInfo.clear();
                            currentShowSelectAppInfo.addAll(infos);
                            // Passes the live filterkey list rather than the snapshot used for
                            // matching.
                            searchCallBack.onFind(currentShowSelectAppInfo.size(), filterkey);
                            notifyrefresh();
                        } else {
                            searchCallBack.onNoFind();
                        }
                    }
                });
    }

    public List<SelectAppInfo> getCurrentShowSelectAppInfo() {
        return currentShowSelectAppInfo;
    }

    /**
     * Joins name, package name and APK path and needs the whole string to be equal, e.g. name "A",
     * package "p", path "/x" matches only "Ap/x".
     */
    private boolean matchAppInfo(AppInfo selectAppInfo, String selectstr) {
        String s = selectAppInfo.getName() + selectAppInfo.getPackageName() + selectAppInfo.getPackagePath();
        if (s.contentEquals(selectstr)) {
            return true;
        }
        return false;

    }

    /**
     * onFind gets the match count and the keyword list, or 0 and null once no keywords remain;
     * onNoFind covers a repeated keyword or zero matches.
     */
    public interface SearchCallBack {
        public void onFind(int size, List<String> tag);

        public void onNoFind();
    }


    //查看app信息
    public void seeappinfo(Context context, AppInfo info) {
        List<String> infos = new ArrayList<>();
        infos.add("应用名：" + info.getName());
        infos.add("包名：" + info.getPackageName());
        infos.add("启动页:" + AppUtils.getLauncherActivity(info.getPackageName()));
        infos.add("版本号：" + info.getVersionName());
        infos.add("版本：" + info.getVersionCode());
        infos.add("apk文件位置：" + info.getPackagePath());
        infos.add("大小：" + FileUtils.getSize(info.getPackagePath()));
        infos.add("签名：" + AppUtils.getAppSignature(info.getPackageName()));
        infos.add("MD5：" + AppUtils.getAppSignatureMD5(info.getPackageName()));
        infos.add("SHA1：" + AppUtils.getAppSignatureSHA1(info.getPackageName()));
        infos.add("SHA256：" + AppUtils.getAppSignatureSHA256(info.getPackageName()));
        new MaterialDialog.Builder(context)
                .title(info.getName() + ":详细信息")
                .icon(AppUtils.getAppIcon(info.getPackageName()))
                .content("点击列表即可复制内容")
                .items(infos)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Positions index the same infos list that the dialog displays, so a tap
                        // copies exactly the line shown.
                        ClipboardUtil.setClip(infos.get(position));
                        DebugClientService.getInstance().log(infos.get(position));
                        ToastUtils.showLong("已经复制到剪贴板");
                    }
                })
                .positiveText("分享")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Share sends the whole list as a JSON array of the labelled lines, and
                        // "copy all" puts that same array on the clipboard.
                        String log = JSON.toJSONString(infos);
                        IntentUtils.shareText(log);
                        DebugClientService.getInstance().log(log);
                    }
                })
                .negativeText("复制全部")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String log = JSON.toJSONString(infos);
                        ClipboardUtil.setClip(log);
                        DebugClientService.getInstance().log(log);
                    }
                })
                .autoDismiss(true)
                .show();
    }

    //启动应用
    public void runapp(Context context, String packgename) {
        // When no launch intent comes back, only a toast is shown.
        Intent intent = com.blankj.utilcode.util.IntentUtils.getLaunchAppIntent(packgename);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showLong("当前应用无法启动");
        }
    }

    //强制停止应用
    public void stopapp(SelectAppInfo selectAppInfo) {
        // With root it runs "am force-stop" asynchronously in a root shell and ignores the result.
        if (AppUtils.isAppRoot()) {
            ShellUtils.execCmdAsync("am force-stop " + selectAppInfo.getPackageName(), true, new Utils.Consumer<ShellUtils.CommandResult>() {
                @Override
                public void accept(ShellUtils.CommandResult commandResult) {
                }
            });

        } else {
            // Without root it opens the app's settings page; the toast appears when the
            // accessibility service is off or the "autooperated" preference, which defaults to
            // true, is false.
            IntentUtils.goToAppDetailSettings(selectAppInfo.getPackageName());
            if (!AccessibilityServiceTool.isAccessibilityServiceEnabled() || !FastSPUtils.getInstance().getBoolean("autooperated", true)) {
                ToastUtils.showShort(R.string.text_no_manu);
            }

        }
    }

    //解冻应用
    public void unfrozenapp(SelectAppInfo selectAppInfo) {
        // Runs "pm enable" synchronously as root; exit code 0 counts as success and is recorded
        // through Pref.addFrozenApp, and any other code shows the no-root toast.
        ShellUtils.CommandResult commandResult = ShellUtils.execCmd(String.format(UNFROZEN, selectAppInfo.getPackageName()), true);
        if (commandResult.result == 0) {
            Pref.addFrozenApp(selectAppInfo.getPackageName());
            ToastUtils.showLong("成功将应用用解冻");
        } else {
            ToastUtils.showLong("当前该功能需要root权限,该设备未root 暂不支持使用");
        }
        if (commandResult.errorMsg != null) {
            Log.d("AppUtils", "isAppRoot() called" + commandResult.errorMsg);
        }
    }

    //冻结应用app
    public void frozenapp(SelectAppInfo selectAppInfo) {
        // Either root or an active Shizuku connection is enough; the command's result is not
        // checked.
        if (!AppUtils.isAppRoot() && !ShizukuProvider.shizukuactive) {
            ToastUtils.showLong("当前该功能需要root权限,该设备未root 暂不支持使用");
            return;
        }
        Shell shell = new Shell();
        shell.exec(String.format(FROZEN, selectAppInfo.getPackageName()));
    }

    public void noinstallapp(SelectAppInfo selectAppInfo) {
        ToastUtils.showLong("当前该功能还在内测中，无法使用");
    }

    //清除数据
    public void cleardata(SelectAppInfo info) {
        // Same root or Shizuku gate as frozenapp; otherwise the app's settings page opens so the
        // user can clear the data by hand.
        if (!AppUtils.isAppRoot() && !ShizukuProvider.shizukuactive) {
            ToastUtils.showLong("当前没有root权限,请手动点击清理数据");
            AppUtils.launchAppDetailsSettings(info.getPackageName());
            return;
        }
        Shell shell = new Shell();
        shell.exec(String.format(CLEARDATA, info.getPackageName()));
    }

    //清除缓存
    public void clearcache(SelectAppInfo info) {
        // Without root it opens the app's settings page so the user can clear the cache by hand.
        if (!AppUtils.isAppRoot()) {
            ToastUtils.showLong("当前没有root权限,请手动点击清除缓存");
            AppUtils.launchAppDetailsSettings(info.getPackageName());
        }
    }

    //卸载应用
    public void uninstall(SelectAppInfo selectAppInfo) {
        // Root removes the package through DangerousUtils.uninstallAppSilent; otherwise the
        // package name is handed to AppUtils.uninstallApp.
        if (AppUtils.isAppRoot()) {

            DangerousUtils.uninstallAppSilent(selectAppInfo.getPackageName());

        } else {
            ToastUtils.showLong("当前没有root权限,请手动点击卸载按钮");
            AppUtils.uninstallApp(selectAppInfo.getPackageName());
        }
    }

    /**
     * Copies the APK on an io thread, e.g. name "Notes" and version "1.2" give export dir +
     * "Notes_1.2.apk", so the export dir must end with a separator; the toast is shown on the main
     * thread.
     */
    public void backups(SelectAppInfo appInfo) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                String exportpath = Pref.getAppExportDir() + appInfo.getName() + "_" + appInfo.getVersionName() + ".apk";
                emitter.onNext(FileUtils.copy(appInfo.getPackagePath(), exportpath));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    ToastUtils.showLong("备份：" + appInfo.getName() + "成功");
                } else {
                    ToastUtils.showLong("备份：" + appInfo.getName() + "失败");
                }
            }
        });
    }

    /**
     * Returns "" when the package has no launcher activity. Otherwise it prefers the entry whose
     * processName equals the package name, e.g. when a package has a launcher activity in another
     * process and one in its default process, the default-process one wins; failing that it takes
     * the first.
     */
    public String getLauncherActivity(String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        List<ResolveInfo> info = Utils.getApp().getPackageManager()
                .queryIntentActivities(intent, 0);
        int size = info.size();
        if (size == 0) {
            return "";
        }
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = info.get(i);
            if (resolveInfo.activityInfo.processName.equals(packageName)) {
                return resolveInfo.activityInfo.name;
            }
        }
        return info.get(0).activityInfo.name;
    }

    /**
     * Ignores a listener already registered, so each one is called once per refresh.
     */
    public void addListener(OnRefreshListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    public void removeListener(OnRefreshListener listener) {
        this.listeners.remove(listener);
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }


    public int getShowSize() {
        return currentShowSelectAppInfo.size();
    }

    /**
     * Returns null when the position is at or past the end; a negative position throws from
     * ArrayList.get.
     */
    public SelectAppInfo getSelectAppByPostion(int postion) {
        if (postion < currentShowSelectAppInfo.size()) {
            return currentShowSelectAppInfo.get(postion);
        }
        return null;
    }

    /**
     * Package names of the selected entries among those shown, in display order.
     */
    public List<String> geSelectAppPackageList() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < currentShowSelectAppInfo.size(); i++) {
            if (currentShowSelectAppInfo.get(i).isSelect()) {
                strings.add(currentShowSelectAppInfo.get(i).getPackageName());
            }
        }

        return strings;
    }

    public void uninstall() {
        if (AppUtils.isAppRoot()) {
            // Works on a copy of the shown list so later changes to that list don't disturb the
            // worker thread. Each selected package is uninstalled on a new thread, then checked on
            // the main thread to show a per-app success or failure toast.
            Flowable.fromIterable(new ArrayList<>(currentShowSelectAppInfo))
                    .filter(info -> info.isSelect())
                    .subscribeOn(Schedulers.newThread())
                    .map(new Function<AppInfo, AppInfo>() {
                        @Override
                        public AppInfo apply(AppInfo appInfo) throws Exception {
                            DangerousUtils.uninstallAppSilent(appInfo.getPackageName());
                            return appInfo;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<AppInfo>() {
                        @Override
                        public void accept(AppInfo appInfo) throws Exception {
                            if (!AppUtils.isAppInstalled(appInfo.getPackageName())) {
                                ToastUtils.showLong("卸载：" + appInfo.getName() + "  成功");
                            } else {
                                ToastUtils.showLong("卸载：" + appInfo.getName() + "  失败");
                            }
                        }
                    }).subscribe();


        } else {
            // Without root the confirm dialog appears only while the "first_uninstall" preference
            // is true, its default.
            if (FastSPUtils.getInstance().getBoolean("first_uninstall", true)) {
                new XPopup.Builder(context)
                        .asConfirm(context.getString(R.string.text_first_uninstall_alter), "开启无障碍服务可以实现自动卸载", "手动卸载", "执行自动卸载", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                autoinstallapp();
                            }
                        }, false)
                        .show();
            }
        }


    }

    public void stopapp() {
        if (AppUtils.isAppRoot()) {
            // Covers every shown entry, not only selected ones, mapping each through
            // DangerousUtils.foreceStopApp on a new thread and checking isAppRunning on the main
            // thread.
            Flowable.fromIterable(currentShowSelectAppInfo)
                    .subscribeOn(Schedulers.newThread())
                    .map(new Function<AppInfo, AppInfo>() {
                        @Override
                        public AppInfo apply(AppInfo appInfo) throws Exception {
                            DangerousUtils.foreceStopApp(appInfo.getPackageName());
                            return appInfo;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<AppInfo>() {
                        @Override
                        public void accept(AppInfo appInfo) throws Exception {
                            if (AppUtils.isAppRunning(appInfo.getPackageName())) {
                                ToastUtils.showLong("关闭：" + appInfo.getName() + "  成功");
                            } else {
                                ToastUtils.showLong("关闭：" + appInfo.getName() + "  失败");
                            }
                        }
                    });

        } else {
            // Without root the dialog is gated by the "first_stop" preference, which defaults to
            // true.
            if (FastSPUtils.getInstance().getBoolean("first_stop", true)) {
                new XPopup.Builder(context)
                        .asConfirm(Utils.getApp().getString(R.string.text_first_uninstall_alter), "开启无障碍服务可以实现自动卸载APP,不开启请手动点击卸载", "手动卸载", "自动卸载", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false)
                        .show();
            }
        }
    }

    private void checkfirstdo() {
    }

    public void noinstall() {
    }

    public void autoinstallapp() {
    }

    private void noautouninstallapp() {


    }

    public void cleardate() {
    }

    public void clearcache() {
    }

    public void frozen() {
    }

    public void unfrozen() {
    }

    public void backups() {
    }

    public void launchapp() {
        // Exactly one shown entry is launched at once; it counts shown entries, not selected ones.
        if (currentShowSelectAppInfo.size() == 1) {
            AppUtils.launchApp(new ArrayList<SelectAppInfo>(currentShowSelectAppInfo).get(0).getPackageName());
        } else {
            new XPopup.Builder(context)
                    .asInputConfirm(context.getString(R.string.text_launch_app), "当前选中App数量:" + currentShowSelectAppInfo.size() + ",将依次启动App，输入启动App的间隔时间,以秒为单位", "在此输入启动间隔（秒）", new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            // The pattern must match the whole text: a positive whole number
                            // without a leading zero, so "10" passes and "05" or "0" fail.
                            RegexUtils.isMatch("^[1-9][0-9]*", text);
                        }
                    });
        }

    }


    public void hookapp() {

    }

    public void hookapp(SelectAppInfo selectAppInfo) {

    }

    public void exportinfo() {
        // Gson writes the whole shown list to the clipboard, including each entry's selection flag
        // if Gson serializes that field.
        String content = GsonUtils.toJson(currentShowSelectAppInfo);
        ClipboardUtil.setClip(content);
    }

    /**
     * Restores the type-based list first so the remaining keywords are matched against every app
     * of that type; with no keywords left, filterdata reports onFind(0, null) and reloads.
     */
    public void removeFilter(String filterstr, SearchCallBack searchCallBack) {
        filterkey.remove(filterstr);
        refreshShowData();
        filterdata(searchCallBack);

    }

    /**
     * Sets the flag without notifying listeners; an out-of-range position throws.
     */
    public void select(int position, boolean select) {
        currentShowSelectAppInfo.get(position).setSelect(select);
    }
}
