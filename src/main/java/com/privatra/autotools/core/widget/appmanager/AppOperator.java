/*
 * Keeps one shared, in-memory list of installed apps and drives the app manager screen from it:
 * loadDate fetches every app on an IO thread, refreshShowData copies the subset matching
 * currentshowtype into currentShowSelectAppInfo, and changes to that list or its selection flags
 * mostly end in notifyrefresh, which calls each registered OnRefreshListener. Keyword search
 * narrows currentShowSelectAppInfo further by matching each app's JSON form against all
 * accumulated filter keys. Per-app and batch actions (stop, freeze, enable, clear, uninstall, back
 * up) go through the Shell object, root shell commands or system settings screens, and most batch
 * forms act only on shown apps whose select flag is set. setContext must be called before the
 * batch methods that build XPopup dialogs from context.
 */
package com.privatra.autotools.core.widget.appmanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.privatra.autotools.R;
import com.privatra.autotools.core.appmanager.AppManagerView;
import com.privatra.autotools.core.debug.client.DebugClientService;
import com.privatra.autotools.core.shell.Shell;
import com.privatra.autotools.core.shizuku.ShizukuProvider;
import com.privatra.constant.Pref;
import com.privatra.utils.AppUtils;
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

import moe.shizuku.api.ShizukuService;

/*
APP操作类，包括：获取列表，停止，冻结，卸载 启动等
 */
public class AppOperator {
    /**
     * Command templates for the pm tool; String.format puts a package name in place of %s, so
     * FROZEN for com.example.app becomes "pm disable-user com.example.app".
     */
    public static final String FROZEN = "pm disable-user %s";
    public static final String UNFROZEN = "pm enable %s";
    public static final String CLEARDATA = "pm clear %s";
    /**
     * The --user 0 option limits the removal to user 0 instead of the whole device.
     */
    public static final String UNINSTALL = "pm uninstall --user 0 %s";
    public Context context;
    /**
     * Compared against the AppManagerView type constants in refreshShowData; a value matching none
     * of them leaves the shown list as it was, though listeners are still notified.
     */
    public int currentshowtype = AppManagerView.APPTYPE_ALL;  //app显示的模式 0：显示所有 1：显示系统应用 2：显示非系统应用
    /**
     * Called in registration order by notifyrefresh; addListener keeps out duplicates.
     */
    public List<OnRefreshListener> listeners; //ui刷新监听
    /**
     * Replaced as a whole by loadDate, and only when the fetch returns at least one app.
     */
    private List<AppUtils.AppInfo> allmappinfos; //获取到的所有应用
    /**
     * This is the same list object returned by getShowAppInfoList and getCurrentShowSelectAppInfo,
     * and it is always cleared and refilled in place, so holders of that reference see each
     * change.
     */
    private List<AppUtils.AppInfo> currentShowSelectAppInfo; //这里是按条件最终显示的数据，比如在显示所有的情况下右下过滤条件，那么这个list显示过滤条件后所需要显示的数据
    /**
     * Keys accumulate across searches and are all applied together; search rejects a key already
     * present and removeFilter takes one out.
     */
    private List<String> filterkey = new ArrayList<>(); //字段过滤条件集合
    /**
     * Filled in filterdata with the shown list as it stood just before a search narrowed it.
     */
    private List<AppUtils.AppInfo> tmpShowSelectAppInfos;  //备份做搜索的时候备份用
    /**
     * Created once in the constructor and used by the per-app and batch operations, which check it
     * for null before use.
     */
    public Shell shell;  //脚本

    public AppOperator() {
        allmappinfos = new ArrayList<>();
        currentShowSelectAppInfo = new ArrayList<>();
        tmpShowSelectAppInfos = new ArrayList<>();
        listeners = new ArrayList<>();
        shell = new Shell();
    }

    public static AppOperator appOperator;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares one app list, filter set and listener list.
     */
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
     * Returns at once when the mode is unchanged, so no refresh happens even with needrefresh
     * true; with needrefresh false the new mode is stored but the shown list keeps its old
     * contents until refreshShowData next runs, for example after loadDate.
     */
    public void setCurrentshowtype(int currentshowtype, boolean needrefresh) {
        if (this.currentshowtype == currentshowtype) {
            return;
        }
        this.currentshowtype = currentshowtype;
        if (needrefresh) {
            refreshShowData();
        }

    }

    /**
     * 刷新数据，这里按当前显示模式过滤
     */
    private void refreshShowData() {
        if (currentshowtype == AppManagerView.APPTYPE_ALL) {
            currentShowSelectAppInfo.clear();
            currentShowSelectAppInfo.addAll(allmappinfos);
        } else if (currentshowtype == AppManagerView.APPTYPE_SYSTEM) {
            currentShowSelectAppInfo.clear();
            for (int i = 0; i < allmappinfos.size(); i++) {
                if (allmappinfos.get(i).isSystem()) {
                    currentShowSelectAppInfo.add(allmappinfos.get(i));
                }
            }

        } else if (currentshowtype == AppManagerView.APPTYPE_USER) {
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
     * 加载数据，获取后按当前显示模式刷新
     */
    public void loadDate() {
        // Emits only for a non-empty result, so an empty fetch keeps the previous allmappinfos and
        // sends no refresh to listeners.
        Observable.create(new ObservableOnSubscribe<List<AppUtils.AppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AppUtils.AppInfo>> emitter) throws Exception {
                List<AppUtils.AppInfo> list = AppUtils.getAppsInfo(AppUtils.TYPE_ALL);
                if (list.size() > 0) {
                    emitter.onNext(list);
                } else {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AppUtils.AppInfo>>() {
            @Override
            public void accept(List<AppUtils.AppInfo> list) throws Exception {
                // Runs on the main thread, so the swap of allmappinfos and the following refresh
                // happen where listeners update the UI.
                if (allmappinfos.size() > 0) {
                    allmappinfos.clear();
                }
                allmappinfos.addAll(list);
                refreshShowData();
            }
        });
    }


    /**
     * 全选，这里全选是根据当前的显示模式做选中
     */
    public void allSelect() {
        //全选要通知显示面板，这里是根据当前显示界面全选，比如当前界面显示20个选中20个
        for (int i = 0; i < currentShowSelectAppInfo.size(); i++) {
            // Only shown apps are touched. Because the shown list holds the same AppInfo objects
            // as allmappinfos, the flags survive a change of display mode until loadDate replaces
            // the objects.
            currentShowSelectAppInfo.get(i).setSelect(true);
        }
        notifyrefresh();
    }

    /**
     * 全不选
     */
    public void allNotSelect() {
        for (int i = 0; i < currentShowSelectAppInfo.size(); i++) {
            currentShowSelectAppInfo.get(i).setSelect(false);
        }
        notifyrefresh();
    }

    private void notifyrefresh() {
        // Every path that changes the shown list reaches this on the main thread, either directly
        // or through an observeOn(mainThread) consumer.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onRefresh();
        }
    }

    /**
     * 反选
     */
    public void invertSelect() {
        // Flips each shown app's flag individually: with 5 shown and 2 selected, 3 end up
        // selected.
        for (int i = 0; i < currentShowSelectAppInfo.size(); i++) {
            currentShowSelectAppInfo.get(i).setSelect(!currentShowSelectAppInfo.get(i).isSelect());
        }
        notifyrefresh();
    }

    /**
     * 返回当前所需要的数据，这里是将搜索显示后的数据也包含了
     */
    public List<AppUtils.AppInfo> getShowAppInfoList() {
        return currentShowSelectAppInfo;
    }


    /**
     * 判断字符串包含集合中的字段,这里只要包含就算数
     */
    private boolean listcontainer(String str, List<String> key) {
        // A match on any one key is enough, and matching is by substring. An empty key list
        // returns false, while an empty key string matches every input because String.contains("")
        // is true.
        for (String s : key) {
            if (str.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A key already in filterkey reports onNoFind without filtering again; otherwise it joins the
     * existing keys and the filter runs with all of them.
     */
    public void search(String key, SearchCallBack listener) {
        if (filterkey.contains(key)) {
            listener.onNoFind();
            return;
        }
        filterkey.add(key);
        filterdata(listener);


    }

    /**
     * With no keys left, reports onFind(0, null) and reloads from the device, which rebuilds the
     * shown list through refreshShowData.
     */
    private void filterdata(SearchCallBack searchCallBack) {
        if (filterkey.size() == 0) {
            searchCallBack.onFind(0, null);
            loadDate();
            return;
        }
        // Copies are taken on the calling thread so the background worker does not iterate lists
        // that the main thread keeps changing.
        final List<AppUtils.AppInfo> source = new ArrayList<>(currentShowSelectAppInfo);
        final List<String> keys = new ArrayList<>(filterkey);
        Observable.create(new ObservableOnSubscribe<List<AppUtils.AppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AppUtils.AppInfo>> emitter) throws Exception {
                List<AppUtils.AppInfo> tmplist = new ArrayList<>();
                for (AppUtils.AppInfo appInfo : source) {
                    // The whole AppInfo is serialized, so a key can match any serialized value,
                    // and also the JSON property names, which appear in every app's text.
                    String s = JSON.toJSONString(appInfo);
                    if (listcontainer(s, keys)) {
                        tmplist.add(appInfo);
                    }
                }
                LogUtils.d("appoperator", "筛选：---" + tmplist.size());
                emitter.onNext(tmplist);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AppUtils.AppInfo>>() {
            @Override
            public void accept(List<AppUtils.AppInfo> tmplist) throws Exception {
                // Saves the pre-search list before anything is replaced.
                tmpShowSelectAppInfos.clear();
                tmpShowSelectAppInfos.addAll(currentShowSelectAppInfo);
                // On an empty result the shown list is left as it was and listeners are not
                // notified, but the key added by search stays in filterkey.
                if (tmplist.size() > 0) {
                    currentShowSelectAppInfo.clear();
                    currentShowSelectAppInfo.addAll(tmplist);
                    // Both SearchCallBack methods are called on the main thread.
                    searchCallBack.onFind(currentShowSelectAppInfo.size(), filterkey);
                    notifyrefresh();
                } else {
                    searchCallBack.onNoFind();
                }
            }
        });
    }

    /**
     * 获取最终数据，这里是被筛选过的数据
     */
    public List<AppUtils.AppInfo> getCurrentShowSelectAppInfo() {
        return currentShowSelectAppInfo;
    }

    /**
     * Returns true only when the key equals name, package name and APK path joined with no
     * separator, for example "Appcom.a.app/data/app/base.apk"; a substring does not count.
     */
    private boolean matchAppInfo(AppUtils.AppInfo appInfo, String key) {
        String s = appInfo.getName() + appInfo.getPackageName() + appInfo.getPackagePath();
        if (s.contentEquals(key)) {
            return true;
        }
        return false;
    }

    /**
     * 查看应用的基本信息
     */
    public void seeappinfo(Context context, AppUtils.AppInfo appInfo) {
        // Each line is labelled for display. Tapping an item copies that single line, the positive
        // button shares all lines as one JSON array, and the negative button copies that same JSON
        // array.
        final List<String> infos = new ArrayList<>();
        infos.add("应用名：" + appInfo.getName());
        infos.add("包名：" + appInfo.getPackageName());
        infos.add("启动页:" + AppUtils.getLauncherActivity(appInfo.getPackageName()));
        infos.add("版本号：" + appInfo.getVersionName());
        infos.add("版本：" + appInfo.getVersionCode());
        infos.add("apk文件位置：" + appInfo.getPackagePath());
        infos.add("大小：" + FileUtils.getSize(appInfo.getPackagePath()));
        infos.add("签名：" + AppUtils.getAppSignature(appInfo.getPackageName()));
        infos.add("MD5：" + AppUtils.getAppSignatureMD5(appInfo.getPackageName()));
        infos.add("SHA1：" + AppUtils.getAppSignatureSHA1(appInfo.getPackageName()));
        infos.add("SHA256：" + AppUtils.getAppSignatureSHA256(appInfo.getPackageName()));
        MaterialDialog dialog = new MaterialDialog.Builder(context).title(appInfo.getName() + ":详细信息").icon(com.blankj.utilcode.util.AppUtils.getAppIcon(appInfo.getPackageName()))
                .content(R.string.click_list_copy)
                .items(infos)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        ClipboardUtil.setClip(infos.get(position));
                        DebugClientService.logifneed(infos.get(position));
                        ToastUtils.getDefaultMaker();
                        ToastUtils.showLong(R.string.text_already_copy_to_clip);

                    }
                })
                .positiveText(R.string.text_share)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        String alltext = JSON.toJSONString(infos);
                        IntentUtils.shareText(alltext);
                        DebugClientService.logifneed(alltext);

                    }
                })
                .negativeText(R.string.text_copy_all)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String alltext = JSON.toJSONString(infos);
                        ClipboardUtil.setClip(alltext);
                        DebugClientService.logifneed(alltext);

                    }
                })
                .autoDismiss(true).show();
    }

    public void runapp(Context context, String packageName) {
        // A null intent means the package has no launchable entry, and a toast is shown instead of
        // starting an activity.
        Intent intent = com.blankj.utilcode.util.IntentUtils.getLaunchAppIntent(packageName);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.getDefaultMaker();
            ToastUtils.showLong(R.string.text_not_launch_app);
        }
    }

    /**
     * Force-stops a single package through Shell; does nothing when shell is null.
     */
    public void stopapp(AppUtils.AppInfo appInfo) {
        if (shell != null) {
            shell.ForceStopPackage(appInfo.getPackageName());
        }
    }

    /**
     * 解冻APP,解除冻结
     */
    public void unfrozenapp(AppUtils.AppInfo appInfo) {
        // Enables the package twice: through Shell when present, and again with pm enable run as
        // root through ShellUtils. Only the root command's exit code chooses the toast, and exit
        // code 0 also passes the package name to Pref.addFrozenApp.
        if (shell != null) {
            shell.EnablePackage(appInfo.getPackageName());
        }

        final ShellUtils.CommandResult result = com.blankj.utilcode.util.ShellUtils.execCmd(String.format(UNFROZEN, appInfo.getPackageName()), true);
        if (result.result == 0) {
            //记录该应用包名
            Pref.addFrozenApp(appInfo.getPackageName());
            ToastUtils.getDefaultMaker();
            ToastUtils.showLong(R.string.unfrontapp_ok);
        } else {
            ToastUtils.getDefaultMaker();
            ToastUtils.showLong(R.string.doneedroot);
        }
        // Whatever the outcome, any error output from the root command is written to the debug
        // log.
        if (result.errorMsg != null) {
            Log.d("AppUtils", "isAppRoot() called" + result.errorMsg);
        }

    }

    /**
     * 冻结APP,禁用该应用
     */
    public void frozenapp(AppUtils.AppInfo appInfo) {
        // Proceeds only with root or when ShizukuProvider.shizukuactive is set; otherwise shows
        // the root-needed toast and returns. The command runs on a new Shell object, not on the
        // shared field.
        if (!com.blankj.utilcode.util.AppUtils.isAppRoot() && !ShizukuProvider.shizukuactive) {
            ToastUtils.getDefaultMaker();
            ToastUtils.showLong(R.string.doneedroot);
            return;
        }
        Shell shell = new Shell();
        shell.exec(String.format(FROZEN, appInfo.getPackageName()));
    }

    /**
     * 该功能尚未开放，仅提示
     */
    public void noinstallapp(AppUtils.AppInfo appInfo) {
        ToastUtils.getDefaultMaker();
        ToastUtils.showLong("当前该功能还在内测中，无法使用");
    }

    /**
     * When the Shizuku binder answers and shell exists, clears data through Shell and returns.
     * Otherwise it shows a toast and opens the system app details screen so the user can act by
     * hand.
     */
    public void cleardata(AppUtils.AppInfo appInfo) {
        if (ShizukuService.pingBinder()) {
            if (shell != null) {
                shell.ClearPackageData(appInfo.getPackageName());
                return;
            }

        }
        ToastUtils.showLong("当前没有root权限,请手动点击卸载按钮");
        com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(appInfo.getPackageName());
    }
    /**
     * Same flow as cleardata, but the Shell call clears the package cache.
     */
    public void clearcache(AppUtils.AppInfo appInfo) {
        if (ShizukuService.pingBinder()) {
            if (shell != null) {
                shell.ClearPackageCache(appInfo.getPackageName());
                return;
            }

        }
        ToastUtils.showLong("当前没有root权限,请手动点击卸载按钮");
        com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(appInfo.getPackageName());
    }

    /**
     * 卸载APP
     */
    public void uninstall(AppUtils.AppInfo appInfo) {
        // Without a responding Shizuku binder and a shell, falls back to the system uninstall
        // prompt for the package.
        if (ShizukuService.pingBinder()) {
            if (shell != null) {
                shell.UninstallPackage(appInfo.getPackageName());
                return;
            }

        }
        ToastUtils.showLong("当前没有root权限,请手动点击卸载按钮");
        com.blankj.utilcode.util.AppUtils.uninstallApp(appInfo.getPackageName());
    }

    /**
     * Copies the installed APK to the export directory as name_version.apk, e.g. "Notes_2.1.apk".
     * The copy runs on an IO thread and the toast is chosen on the main thread from the copy's
     * boolean result.
     */
    public void backups(AppUtils.AppInfo appInfo) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                String savepath = Pref.getAppExportDir() + appInfo.getName() + "_" + appInfo.getVersionName() + ".apk";
                e.onNext(FileUtils.copy(appInfo.getPackagePath(), savepath));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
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
     * Queries the package's launcher activities; returns "" when there are none, prefers an
     * activity whose process name equals the package name, and otherwise returns the first. For
     * package a.b with activities in processes a.b:remote and a.b, the second one is returned.
     */
    public String getLauncherActivity(String pkg) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(pkg);
        PackageManager pm = com.blankj.utilcode.util.Utils.getApp().getPackageManager();
        List<ResolveInfo> info = pm.queryIntentActivities(intent, 0);
        int size = info.size();
        if (size == 0) return "";
        for (int i = 0; i < size; i++) {
            ResolveInfo ri = info.get(i);
            if (ri.activityInfo.processName.equals(pkg)) return ri.activityInfo.name;
        }
        // 如果没有找到进程名与包名一致的Activity，则默认取第一个Activity
        return info.get(0).activityInfo.name;
    }

    /**
     * Calls from filterdata arrive on the main thread, except the no-keys case, which calls
     * onFind(0, null) synchronously on the caller's thread.
     */
    public interface SearchCallBack {
        public void onFind(int count, List<String> keys);

        public void onNoFind();
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    /**
     * Repeated registration of the same listener is ignored, so it is never called twice per
     * refresh.
     */
    public void addListener(OnRefreshListener onRefreshListener) {
        if (!listeners.contains(onRefreshListener)) {
            listeners.add(onRefreshListener);
        }
    }

    public void removeListener(OnRefreshListener onRefreshListener) {
        listeners.remove(onRefreshListener);
    }

    /**
     * 获取展现模式下的应用数
     */
    public int getShowSize() {
        return currentShowSelectAppInfo.size();
    }

    /**
     * 按位置获取当前显示模式下的应用，越界时返回null
     */
    public AppUtils.AppInfo getSelectAppByPostion(int position) {
        // A position at or beyond the shown size returns null instead of throwing.
        if (position < currentShowSelectAppInfo.size()) {
            return currentShowSelectAppInfo.get(position);
        }
        return null;
    }

    /**
     * Collects package names of selected apps in shown order; selected apps hidden by the current
     * mode or search are left out.
     */
    public List<String> geSelectAppPackageList() {
        List<String> packagelists = new ArrayList<>();
        for (int i = 0; i < currentShowSelectAppInfo.size(); i++) {
            if (currentShowSelectAppInfo.get(i).isSelect()) {
                packagelists.add(currentShowSelectAppInfo.get(i).getPackageName());
            }
        }
        return packagelists;
    }

    /**
     * 批量卸载，没有root时首次提示选择卸载方式
     */
    public void uninstall() {
        //判断是否此刻手机root
        if (com.blankj.utilcode.util.AppUtils.isAppRoot()) {
            //有root，逐个提示安装状态
            Flowable.fromIterable(new ArrayList<>(currentShowSelectAppInfo)).filter(info -> info.isSelect()).subscribeOn(Schedulers.newThread()).map(new Function<AppUtils.AppInfo, AppUtils.AppInfo>() {
                @Override
                public AppUtils.AppInfo apply(AppUtils.AppInfo info) throws Exception {
                    // Root path: iterates a snapshot of the shown list, keeps selected apps, and
                    // runs pm uninstall --user 0 for each in turn on a new thread.
                    com.blankj.utilcode.util.ShellUtils.execCmd(String.format(UNINSTALL, info.getPackageName()), true);
                    return info;
                }
            }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<AppUtils.AppInfo>() {
                @Override
                public void accept(AppUtils.AppInfo info) throws Exception {
                    // The outcome is judged by asking whether the package is still installed, not
                    // from the shell command's exit code.
                    if (!com.blankj.utilcode.util.AppUtils.isAppInstalled(info.getPackageName())) {
                        ToastUtils.showLong("卸载：" + info.getName() + "  成功");
                    } else {
                        ToastUtils.showLong("卸载：" + info.getName() + "  失败");
                    }
                }
            }).subscribe();

        } else {

            // Without root, a choice dialog appears only while the "first_uninstall" preference
            // reads true (its default); this method never writes that flag. The cancel callback
            // calls autoinstallapp.
            if (FastSPUtils.getInstance().getBoolean("first_uninstall", true)) {
                new XPopup.Builder(context)
                        .asConfirm(context.getString(R.string.text_first_uninstall_alter), context.getString(R.string.openaccessibilityautouninstall), context.getString(R.string.selfuninstall), context.getString(R.string.startautouninstall),
                                new OnConfirmListener() {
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

    private void noautouninstallapp() {
    }

    public void autoinstallapp() {
    }

    public void stopapp() {
        // Force-stops each selected package when the Shizuku binder answers and shell exists;
        // otherwise shows a toast and, while the "first_stop" preference reads true, a confirm
        // dialog.
        if (ShizukuService.pingBinder() && shell != null) {

            for (String packageName : geSelectAppPackageList()) {
                shell.ForceStopPackage(packageName);
            }
        } else {
            ToastUtils.showLong("当前没有root权限,请手动点击卸载按钮");

            if (FastSPUtils.getInstance().getBoolean("first_stop", true)) {
                new XPopup.Builder(context)
                        .asConfirm(Utils.getApp().getString(R.string.text_first_uninstall_alter), "开启无障碍服务可以实现自动卸载APP,不开启请手动点击卸载", "手动卸载", "自动卸载",
                                new OnConfirmListener() {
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

    public void launchapp() {

        // Counts every shown app, not only selected ones: exactly one is launched directly;
        // otherwise a dialog asks for an interval in seconds between launches.
        if (currentShowSelectAppInfo.size() == 1) {
            //直接启动
            List<AppUtils.AppInfo> copydata = new ArrayList<>(currentShowSelectAppInfo);
            AppUtils.launch(copydata.get(0).getPackageName());
        } else {
            new XPopup.Builder(context)
                    .asInputConfirm(context.getString(R.string.text_launch_app), "当前选中App数量:" + currentShowSelectAppInfo.size() + ",将依次启动App，输入启动App的间隔时间,以秒为单位", "在此输入启动间隔（秒）",
                            new OnInputConfirmListener() {
                                @Override
                                public void onConfirm(String text) {
                                    // The pattern accepts a positive whole number with no leading
                                    // zero: "5" and "12" match, "0" and "05" do not.
                                    RegexUtils.isMatch("^[1-9][0-9]*", text);

                                }
                            }).show();
        }
    }

    public void unfrozen() {
        // Enables each selected package; when the Shizuku binder does not answer, nothing happens
        // and no message is shown.
        if (ShizukuService.pingBinder()) {
            if (shell != null) {
                for (String packageName : geSelectAppPackageList()) {
                    shell.EnablePackage(packageName);
                }
            }
        }

    }

    public void frozen() {
        // Disables each selected package through Shell under the same Shizuku check as unfrozen.
        if (ShizukuService.pingBinder()) {
            if (shell != null) {
                for (String packageName : geSelectAppPackageList()) {
                    shell.DiablePackage(packageName);
                }
            }
        }

    }

    public void noinstall() {
        // Also calls DiablePackage on each selected package under the Shizuku check, the same as
        // frozen.
        if (ShizukuService.pingBinder()) {
            if (shell != null) {
                for (String packageName : geSelectAppPackageList()) {
                    shell.DiablePackage(packageName);
                }
            }
        }


    }

    public void cleardate() {
        // Clears data of each selected package through Shell, only when the Shizuku binder
        // answers.
        if (ShizukuService.pingBinder()) {
            if (shell != null) {

                for (String packageName : geSelectAppPackageList()) {
                    shell.ClearPackageData(packageName);
                }
            }
        }

    }

    public void clearcache() {
        // Clears the cache of each selected package, under the same check as cleardate.
        if (ShizukuService.pingBinder()) {
            if (shell != null) {
                for (String packageName : geSelectAppPackageList()) {
                    shell.ClearPackageCache(packageName);
                }
            }
        }

    }

    public void exportinfo() {
        // Serializes every shown app, selected or not, with Gson and puts the JSON on the
        // clipboard.
        String json = GsonUtils.toJson(currentShowSelectAppInfo);
        ClipboardUtil.setClip(json);
    }

    /**
     * Drops the key, rebuilds the shown list for the current mode, then filters again with the
     * remaining keys. With keys [a, b], removing a leaves the list filtered by b; removing the
     * last key makes filterdata report onFind(0, null) and reload.
     */
    public void removeFilter(String key, SearchCallBack listener) {
        filterkey.remove(key);
        refreshShowData();
        filterdata(listener);
    }

    /**
     * Sets one flag without notifying listeners; position must be a valid index in the shown list.
     */
    public void select(int position, boolean isselect) {
        currentShowSelectAppInfo.get(position).setSelect(isselect);
    }

    private void checkfirstdo() {
    }

    public void hookapp() {
    }

    public void backups() {
    }

    public void hookapp(AppUtils.AppInfo appInfo) {
    }
}
