/*
 * Keeps a foreground service alive whose notification carries a custom layout of buttons, and
 * turns taps on those buttons into app navigation, script stopping or accessibility global
 * actions. Callers start it through globalstart or start, which use startForegroundService from
 * Android O on; onCreate then builds the notification and calls startForeground. Each button's
 * PendingIntent targets this same service with an action string, so a tap arrives as another
 * onStartCommand call, where the action is matched against the NOTIFICATION_CLICK constants.
 * Global actions run on a background thread that waits for the accessibility service before
 * calling performGlobalAction.
 */
package com.privatra.autotools.core.foreground;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.script.ResultListener;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.script.SimpleScriptItemListener;
import com.privatra.autotools.core.widget.ScriptMarketView;
import com.privatra.constant.Pref;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.ui.scheme.SchemeFilterActivity;
import com.privatra.utils.DialogUtils;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_POWER_DIALOG;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN;

public class ForegroundService extends Service {
    /**
     * Action strings shared by buildNotification and onStartCommand. Every value must stay
     * distinct, because all the service PendingIntents use request code 0 and Android tells them
     * apart by their intents, which here differ only in action.
     */
    public static final String NOTIFICATION_CLICK_OPEN = "OPEN";
    public static final String NOTIFICATION_CLICK_SCRIPT = "SCRIPT";
    public static final String NOTIFICATION_CLICK_HOME = "HOME";
    public static final String NOTIFICATION_CLICK_BACK = "BACK";
    public static final String NOTIFICATION_CLICK_MENUS="MENUS";
    public static final String NOTIFICATION_CLICK_STOP = "STOP";

    /**
     * These five actions are matched in onStartCommand, but buildNotification wires no button to
     * them, so they run only when an intent carrying one of these strings reaches the service.
     */
    public static final String NOTIFICATION_CLICK_NOTIFICATIONS = "NOTIFICATIONS";
    public static final String NOTIFICATION_CLICK_POWER = "POWER";
    public static final String NOTIFICATION_CLICK_LOCK_SCREEN = "LOCK_SCREEN";
    public static final String NOTIFICATION_CLICK_TOGGLE_SPLIT_SCREEN = "TOGGLE_SPLIT_SCREEN";
    public static final String NOTIFICATION_CLICK_TASK_SCREENSHOT = "TASK_SCREENSHOT";
    /**
     * Passed to startForeground, where Android rejects an ID of 0; reusing the same ID means a
     * later startForeground call replaces this notification rather than adding another.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * This evaluates to "com.privatra.autotools.core.foreground.ForegroundService.foreground".
     * Renaming or moving the class changes the channel ID and creates a new channel.
     */
    private static final String CHANEL_ID = ForegroundService.class.getName() + ".foreground";

    public ForegroundService() {
    }
    /**
     * 开启服务
     */
    public static boolean isrunning=false;
    public static void globalstart() {
        // Example: with isrunning false, this check fails and a start is sent even if the service
        // already runs; Android then skips onCreate and delivers onStartCommand with an intent
        // that has no action, which does nothing.
        if(isrunning&&ServiceUtils.isServiceRunning(ForegroundService.class))return;
        Context context = Utils.getApp().getApplicationContext();
        Intent intent = new Intent(context, ForegroundService.class);
        // From O on, a background start must go through startForegroundService, which obliges the
        // service to call startForeground soon afterwards; onCreate does that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 停止服务
     */
    public static void globalstop() {
        // Uses the application context, so it needs no Activity; stopping a service that is not
        // running has no effect.
        Context context = Utils.getApp().getApplicationContext();
        Intent intent = new Intent(context, ForegroundService.class);
        context.stopService(intent);
    }

    /**
     * Same start path as globalstart, but it uses the caller's context and skips the running
     * check.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForegroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    public static void stop(Context context) {
        Intent intent = new Intent(context, ForegroundService.class);
        context.stopService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once per service instance, so the startForeground deadline set by
        // startForegroundService is met before any onStartCommand call.
        startForeground();
    }

    private void startForeground() {
        Notification notification = buildNotification();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service; a start from globalstart or
        // start carries no action. Both cases fall through without acting.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(NOTIFICATION_CLICK_HOME)) {
                    performaction(GLOBAL_ACTION_HOME);
                } else if (action.equals(NOTIFICATION_CLICK_OPEN)) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because a Service context has no task to
                    // start an activity into; the url extra tells SchemeFilterActivity where to
                    // go, here the main path read from Pref.
                    startActivity(new Intent(this, SchemeFilterActivity.class).putExtra("url", Pref.getAppMainPath()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                //返回按钮
                else if (action.equals(NOTIFICATION_CLICK_BACK)) {
                    performaction(GLOBAL_ACTION_BACK);
                }
                //菜单按钮
                else if (action.equals(NOTIFICATION_CLICK_MENUS)) {
                    performaction(GLOBAL_ACTION_RECENTS);
                }
                //结束脚本
                else if (action.equals(NOTIFICATION_CLICK_STOP)) {
                    Scripts.stopAllandToast(100);
                }
                //脚本列表
                else if (action.equals(NOTIFICATION_CLICK_SCRIPT)) {
                    // Same route as OPEN, but with a fixed path to the script market page.
                    startActivity(new Intent(this, SchemeFilterActivity.class).putExtra("url", "/script/scriptmarket").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                //通知栏
                else if (action.equals(NOTIFICATION_CLICK_NOTIFICATIONS)) {
                    performaction(GLOBAL_ACTION_NOTIFICATIONS);
                }
                //任务栏截屏
                else if (action.equals(NOTIFICATION_CLICK_TASK_SCREENSHOT)) {
                    performaction(GLOBAL_ACTION_TAKE_SCREENSHOT);
                }
                //锁屏
                else if (action.equals(NOTIFICATION_CLICK_LOCK_SCREEN)) {
                    performaction( GLOBAL_ACTION_LOCK_SCREEN);
                }
                //关机菜单
                else if (action.equals(NOTIFICATION_CLICK_POWER)) {
                    performaction( GLOBAL_ACTION_POWER_DIALOG);
                }
                //分屏
                else if (action.equals(NOTIFICATION_CLICK_TOGGLE_SPLIT_SCREEN)) {
                    performaction( GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
                }
            }
        }
        // Returning the superclass value keeps the default sticky restart behaviour, and the null
        // check above covers the null intent such a restart delivers.
        return super.onStartCommand(intent, flags, startId);
    }

    private void showScriptMarket() {
        final ScriptMarketView scriptMarketView = new ScriptMarketView(Utils.getApp());
        scriptMarketView.hideToolBar();
        final MaterialDialog dialog = new ThemeColorMaterialDialogBuilder(Utils.getApp())
                .title(R.string.text_script_market)
                .customView(scriptMarketView, false)
                .positiveText(R.string.cancel)
                .build();
        scriptMarketView.setScriptItemListener(new SimpleScriptItemListener(Utils.getApp(),
                new ResultListener() {
                    @Override
                    public void onAction(Boolean result, String msg) {
                        ToastUtils.showLong(msg);
                        if (result && dialog.isShowing()) {
                            ToastUtils.showLong(R.string.hidedialog);
                            dialog.dismiss();
                        }
                    }
                }));
        DialogUtils.showDialog(dialog);
    }

    //等待无障碍服务可用后执行全局操作
    private void performaction(final int action) {
        // A new thread per tap keeps the wait for the accessibility service off the main thread
        // that delivers onStartCommand; blocking there would freeze the service and could cause an
        // ANR.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                // Runs once the wait returns; the action is one of the
                // android.accessibilityservice.AccessibilityService constants, for example
                // GLOBAL_ACTION_HOME for the HOME button.
                AccessibilityService.Companion.getAccessibilityService().performGlobalAction(action);
            }
        }).start();
    }




    private Notification buildNotification() {
        // Channels exist only from O on, and on those versions a notification posted to a channel
        // that was never created is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel();
        // Tapping the notification body opens SchemeFilterActivity with no url extra. The OPEN
        // button differs: it goes through onStartCommand and passes the main path.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, SchemeFilterActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.remote_notification_tools);
        Intent launchIntent = new Intent(this, ForegroundService.class);
        launchIntent.setAction(NOTIFICATION_CLICK_OPEN);
        // All button PendingIntents use request code 0; getService still returns a separate
        // PendingIntent for each because their intents differ by action. FLAG_IMMUTABLE stops
        // holders of the PendingIntent from changing its intent.
        PendingIntent pendingIntentOfLaunchActivity = PendingIntent.getService(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.tv_launch, pendingIntentOfLaunchActivity);
        //脚本列表
        Intent script = new Intent(this, ForegroundService.class);
        script.setAction(NOTIFICATION_CLICK_SCRIPT);
        PendingIntent script_exec = PendingIntent.getService(this, 0, script, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.tv_script, script_exec);
        //主页
        Intent home = new Intent(this, ForegroundService.class);
        home.setAction(NOTIFICATION_CLICK_HOME);
        PendingIntent home_exec = PendingIntent.getService(this, 0, home, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.tv_home, home_exec);
        //返回按钮
        Intent back = new Intent(this, ForegroundService.class);
        back.setAction(NOTIFICATION_CLICK_BACK);
        PendingIntent back_exec = PendingIntent.getService(this, 0, back, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.tv_back, back_exec);
        //菜单按钮
        Intent menu = new Intent(this, ForegroundService.class);
        menu.setAction(NOTIFICATION_CLICK_MENUS);
        PendingIntent menu_exec = PendingIntent.getService(this, 0, menu, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.tv_menu, menu_exec);
        //结束任务
        Intent stop = new Intent(this, ForegroundService.class);
        stop.setAction(NOTIFICATION_CLICK_STOP);
        PendingIntent stop_exec = PendingIntent.getService(this, 0, stop, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.tv_stop, stop_exec);

        // setContent replaces the standard content area with the button layout, while the title
        // and text are still set for places that show the plain notification. The empty vibrate
        // array gives no vibration pattern.
        return new NotificationCompat.Builder(this, CHANEL_ID)
                .setContentTitle("自动化工具"+getString(R.string.foreground_notification_title))
                .setContentText(getString(R.string.foreground_notification_text))
                .setSmallIcon(R.mipmap.app_icon_blue)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setContent(contentView).setChannelId(CHANEL_ID)
                .setVibrate(new long[]{})
                .build();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence channelName = getString(R.string.foreground_notification_channel_name);
        String channelDescription = getString(R.string.foreground_notification_channel_name);
        // Creating a channel whose ID already exists does not reset it; only its name and
        // description are updated, so importance changes the user made survive each onCreate.
        NotificationChannel channel = new NotificationChannel(CHANEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(channelDescription);
        channel.enableLights(false);
        notificationManager.createNotificationChannel(channel);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; clients reach the service through start intents instead.
        return null;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification, so its buttons disappear when the service is
        // destroyed.
        stopForeground(true);
        super.onDestroy();
    }
}
