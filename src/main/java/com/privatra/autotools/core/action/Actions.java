package com.privatra.autotools.core.action;

import android.graphics.Bitmap;

import com.privatra.config.bean.config.Script;

/**
 * AutoTools 脚本动作API集合
 *
 * 本类提供脚本可调用的自动化操作函数，所有方法均为静态。
 */
public class Actions {

    /**
     * 截图
     */
    public static void screenshot() {}

    /**
     * 获取屏幕指定区域的文字
     * @param x1 左上角X
     * @param y1 左上角Y
     * @param x2 右下角X
     * @param y2 右下角Y
     */
    public static void getscreentext(float x1, float y1, float x2, float y2) {}

    /**
     * 获取屏幕指定区域的文字（int参数版本）
     */
    public static void getscreentext(int x1, int y1, int x2, int y2, int x3, int y3) {}

    /**
     * 对屏幕区域进行OCR文字识别
     * @param x1 左上角X
     * @param y1 左上角Y
     * @param x2 右下角X
     * @param y2 右下角Y
     */
    public static void ocrscreentext(float x1, float y1, float x2, float y2) {}

    /**
     * OCR文字识别（int参数版本）
     */
    public static void ocrscreentext(int x1, int y1, int x2, int y2, int x3, int y3) {}

    /**
     * 最近任务
     */
    public static void recenttask() {}

    /**
     * 打开扫描
     */
    public static void openscan() {}

    /**
     * 扫描图片二维码
     * @param path 图片路径
     * @return 扫描结果
     */
    public static String scanimg(String path) {
        // Callers must handle a null result, since this body always returns null.
        return null;
    }

    /**
     * Ringer mode, volume, brightness, screen and Bluetooth switches take no arguments, so scripts
     * can call them without setup.
     */
    public static void mode_standard() {}
    public static void mode_quiet() {}
    public static void mode_vibration() {}
    public static void volumechange() {}
    public static void brightness_up() {}
    public static void brightness_down() {}
    public static void screen_off() {}
    public static void openbluetooth() {}
    public static void closecallphone() {}

    /** 打开无障碍设置页面 */
    public static void setting_accessibility_go() {}

    /** 打开系统设置页面 */
    public static void setting_main_go() {}

    /** 打开应用详情页面（按应用名） */
    public static void setting_appinfo_go_name(String appName) {}

    /** 打开应用详情页面（按包名） */
    public static void setting_appinfo_go_pkg(String packageName) {}

    /** 打开应用管理页面 */
    public static void setting_appmanage_go() {}

    /**
     * The launch and stop actions come in pairs: one variant finds the app by display name, the
     * other by package name.
     */
    public static void stopspeak() {}
    public static void gesture() {}
    public static void launchAppName(String appName) {}
    public static void launchPackage(String packageName) {}
    public static void openUrl(String url) {}

    /** 停止应用（按应用名） */
    public static void stopAppName(String appName) {}

    /** 停止应用（按包名） */
    public static void stopPackage(String packageName) {}

    /** 震动 */
    public static void vibration(long t1, long t2, int repeat) {}

    /**
     * 发送短信
     * @param phone 电话号码
     * @param message 消息内容
     */
    public static void sendmessage(String phone, String message) {}

    /**
     * 发送短信
     * @param phone 电话号码
     * @param message 消息内容
     * @param index 序号
     */
    public static void sendmessage(String phone, String message, int index) {}

    /**
     * speak takes the text to read aloud; stopspeak is its matching no-argument stop call.
     */
    public static void speak(String text) {}

    /** 打开WiFi设置页面 */
    public static void setting_wifi_go() {}
    public static void setting_bluetooth_go() {}

    /**
     * The flash, airplane, Wi-Fi and script control calls come in open/close or pause/resume
     * pairs, each taking no arguments.
     */
    public static void openflash() {}
    public static void closeflash() {}
    public static void open_airplane() {}
    public static void close_airplane() {}
    public static void brightness_set(int brightness) {}
    public static void volume_set(int volume) {}
    /**
     * stopAllScript, pauseAllScript and resumeAllScript act on every script at once; runscript
     * starts one given script.
     */
    public static void stopAllScript() {}
    public static void runscript(Script script) {}
    public static void stopplayvideo() {}
    public static void callphonetimer(String phone, long delay) {}
    public static void screen_on() {}
    public static void power() {}
    public static void longpower() {}
    public static void resumeAllScript() {}
    public static void openwifi() {}
    public static void closewifi() {}

    /**
     * home and back take no coordinates, unlike click, longclick and touchdown, which take float
     * screen positions.
     */
    public static void home() {}
    public static void back() {}
    public static void switch_wifi(boolean enable) {}
    public static void closenotification() {}

    /** 打开通知栏 */
    public static void opennotification() {}

    /** 显示脚本列表 */
    public static void showScriptList() {}

    /** 暂停所有脚本 */
    public static void pauseAllScript() {}

    public static void volume_up() {}

    /**
     * 拨打电话
     * @param phone 电话号码
     */
    public static void callphone(String phone) {}

    /**
     * Both sleep and msleep take their duration as a long in milliseconds.
     */
    public static void sleep(long ms) {}
    public static void msleep(long ms) {}
    public static void swipe_up() {}

    /**
     * 点击指定坐标
     * @param x X坐标
     * @param y Y坐标
     */
    public static void click(float x, float y) {}

    public static void longclick(float x, float y) {}
    public static void volume_down() {}

    /**
     * 滑动操作
     * @param x1 起始X
     * @param y1 起始Y
     * @param x2 结束X
     * @param y2 结束Y
     * @param duration 持续时间(ms)
     */
    public static void swipe(float x1, float y1, float x2, float y2, long duration) {}

    public static void toggelNotification() {}

    public static void touchdown(float x, float y) {}

    public static void playvideo(String videoPath) {}
    public static void playmusic() {}
    public static void stopplaymusci() {}

    /**
     * 下载文件
     * @param url 文件URL
     */
    public static void downloadFile(String url) {}

    /**
     * Callers must handle a null bitmap, since this body always returns null.
     */
    public static Bitmap createOrCode(String content, int width, int height) {
        return null;
    }
    public static void closebluetooth() {}
}
