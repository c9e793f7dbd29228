package com.privatra.utils;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装应用的信息与启动。通用操作交给 blankj 的 AppUtils，这里加上按应用名查找/启动
 * 和本应用自己的 AppInfo 列表。
 */
public class AppUtils {

    /** getAppsInfo 的类型：全部应用 */
    public static final int TYPE_ALL = 0;
    /** getAppsInfo 的类型：用户安装的应用 */
    public static final int TYPE_USER = 1;
    /** getAppsInfo 的类型：系统应用 */
    public static final int TYPE_SYSTEM = 2;

    public static boolean isAppRoot() {
        return com.blankj.utilcode.util.AppUtils.isAppRoot();
    }

    public static boolean isAppForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    public static boolean isAppInstalled(String packageName) {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled(packageName);
    }

    public static boolean isAppRunning(String packageName) {
        return com.blankj.utilcode.util.AppUtils.isAppRunning(packageName);
    }

    public static String getAppName() {
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }

    public static int getAppVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }

    public static void exitApp() {
        com.blankj.utilcode.util.AppUtils.exitApp();
    }

    public static void relaunchApp() {
        com.blankj.utilcode.util.AppUtils.relaunchApp();
    }

    public static void launchApp(String packageName) {
        com.blankj.utilcode.util.AppUtils.launchApp(packageName);
    }

    public static void launch(String packageName) {
        launchApp(packageName);
    }

    public static void launchAppDetailsSettings(String packageName) {
        com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(packageName);
    }

    public static void uninstallApp(String packageName) {
        com.blankj.utilcode.util.AppUtils.uninstallApp(packageName);
    }

    public static Drawable getAppIcon(String packageName) {
        return com.blankj.utilcode.util.AppUtils.getAppIcon(packageName);
    }

    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 应用的启动页面类名，没有启动页面时返回空字符串。
     */
    public static String getLauncherActivity(String packageName) {
        return com.blankj.utilcode.util.ActivityUtils.getLauncherActivity(packageName);
    }

    public static String getAppSignature(String packageName) {
        android.content.pm.Signature[] signatures = com.blankj.utilcode.util.AppUtils.getAppSignatures(packageName);
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        return signatures[0].toCharsString();
    }

    public static String getAppSignatureMD5(String packageName) {
        return first(com.blankj.utilcode.util.AppUtils.getAppSignaturesMD5(packageName));
    }

    public static String getAppSignatureSHA1(String packageName) {
        return first(com.blankj.utilcode.util.AppUtils.getAppSignaturesSHA1(packageName));
    }

    public static String getAppSignatureSHA256(String packageName) {
        return first(com.blankj.utilcode.util.AppUtils.getAppSignaturesSHA256(packageName));
    }

    private static String first(List<String> list) {
        return list == null || list.isEmpty() ? "" : list.get(0);
    }

    /**
     * 按应用名（桌面上显示的名字）找包名，没有这个应用时返回 null。
     */
    public static String getPackageName(String appName) {
        if (appName == null) {
            return null;
        }
        PackageManager pm = Utils.getApp().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        String name = appName.trim();
        for (ResolveInfo info : infos) {
            CharSequence label = info.loadLabel(pm);
            if (label != null && name.equals(label.toString().trim())) {
                return info.activityInfo.packageName;
            }
        }
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            CharSequence label = info.loadLabel(pm);
            if (label != null && name.equals(label.toString().trim())) {
                return info.packageName;
            }
        }
        return null;
    }

    /**
     * 按应用名启动应用，找不到时返回 false。
     */
    public static boolean launchAppName(String appName) {
        String packageName = getPackageName(appName);
        if (packageName == null) {
            return false;
        }
        launchApp(packageName);
        return true;
    }

    /**
     * @param type {@link #TYPE_ALL}、{@link #TYPE_USER} 或 {@link #TYPE_SYSTEM}
     */
    public static List<AppInfo> getAppsInfo(int type) {
        List<AppInfo> list = new ArrayList<>();
        PackageManager pm = Utils.getApp().getPackageManager();
        for (PackageInfo pi : pm.getInstalledPackages(0)) {
            AppInfo info = new AppInfo();
            fill(pm, pi, info);
            if (accept(type, info)) {
                list.add(info);
            }
        }
        return list;
    }

    public static List<SelectAppInfo> getSelectAppsInfo(int type) {
        List<SelectAppInfo> list = new ArrayList<>();
        PackageManager pm = Utils.getApp().getPackageManager();
        for (PackageInfo pi : pm.getInstalledPackages(0)) {
            SelectAppInfo info = new SelectAppInfo();
            fill(pm, pi, info);
            if (accept(type, info)) {
                list.add(info);
            }
        }
        return list;
    }

    private static boolean accept(int type, AppInfo info) {
        if (type == TYPE_USER) return !info.isSystem();
        if (type == TYPE_SYSTEM) return info.isSystem();
        return true;
    }

    private static void fill(PackageManager pm, PackageInfo pi, AppInfo info) {
        ApplicationInfo ai = pi.applicationInfo;
        info.packageName = pi.packageName;
        info.versionName = pi.versionName;
        info.versionCode = pi.versionCode;
        if (ai != null) {
            info.name = ai.loadLabel(pm).toString();
            info.icon = ai.loadIcon(pm);
            info.packagePath = ai.sourceDir;
            info.system = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } else {
            info.name = pi.packageName;
        }
    }

    /**
     * 一个已安装应用。
     */
    public static class AppInfo {
        private String name;
        private String packageName;
        private String packagePath;
        private String versionName;
        private int versionCode;
        private Drawable icon;
        private boolean system;
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackagePath() {
            return packagePath;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public Drawable getIcon() {
            return icon;
        }

        public boolean isSystem() {
            return system;
        }

        @Override
        public String toString() {
            return name + "(" + packageName + ")";
        }
    }

    /**
     * 应用管理列表中可以勾选的应用。
     */
    public static class SelectAppInfo extends AppInfo {
    }
}
