/*
 * Builds a vertical settings list whose rows come from a dash-separated config string, then keeps
 * each row's switch in step with the real state of services, permissions and floating menus. Each
 * token picks a row in getDrawerMenuItem, and the name-keyed map lets handlers and syncSwitchState
 * find that row again and update it through setChecked, which refreshes the adapter. Row handlers
 * run after the user flips a switch: they read the new switch value, compare it with the live
 * state and act only when the two differ, often by opening a system screen or a dialog.
 * syncSwitchState runs at construction and whenever the view becomes visible, and EventBus events
 * from the two circular menus update their rows while the view is registered.
 */
package com.privatra.autotools.core.widget;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.app.AppOpsKt;
import com.privatra.constant.Pref;
import com.privatra.autotools.R;
import com.privatra.autotools.core.accessibility.AccessibilityService;
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool;
import com.privatra.autotools.core.appmanager.AppManagerView;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.debug.DebugInputDialogUtils;
import com.privatra.autotools.core.debug.client.DebugClientService;
import com.privatra.autotools.core.dialog.NotAskAgainDialog;
import com.privatra.autotools.core.floatmenu.DeveloperCircularMenu;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.floatmenu.UserShortCutCircularMenu;
import com.privatra.autotools.core.foreground.ForegroundService;
import com.privatra.autotools.core.image.capture.ScreenCaptureRequester;
import com.privatra.autotools.core.widget.drawer.DrawerMenuAdapter;
import com.privatra.autotools.core.widget.drawer.DrawerMenuGroup;
import com.privatra.autotools.core.widget.drawer.DrawerMenuItem;
import com.privatra.autotools.core.widget.drawer.DrawerMenuItemViewHolder;
import com.privatra.autotools.tool.Observers;
import com.privatra.ui.settings.SettingsActivity;
import com.privatra.config.bean.CardUtils;
import com.privatra.config.AppConfigManager;
import com.privatra.constant.BasePref;
import com.privatra.event.EventMessage;
import com.privatra.automator.notification.NotificationListenerService;
import com.privatra.receiver.DeviceManger;
import com.privatra.ui.about.AboutActivity;
import com.privatra.ui.BaseActivity;
import com.privatra.ui.charge.ChargeActivity;
import com.privatra.ui.webview.BaseWebActivity;
import com.privatra.utils.DialogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzf.easyfloat.EasyFloat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import moe.shizuku.api.ShizukuService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceRecyclerView extends RecyclerView {
    private static final String URL_DEV_PLUGIN = "";
    private static final String TAG ="servicereview";
    private Disposable mConnectionStateDisposable;
    private DrawerMenuAdapter mDrawerRecyclerAdapter;
    private Boolean showCharge=true;
    /**
     * Row name to row model, in first-seen config order. Handlers and syncSwitchState look rows up
     * here by the same names the config uses, so a name missing from the config yields null.
     */
    private Map<String,DrawerMenuItem> drawerMenuItemMap=new LinkedHashMap<>();
    private List<DrawerMenuItem> drawerMenuItemList=new ArrayList<DrawerMenuItem>();
    /**
     * Tokens of the config value, set once in init before initMenuItems reads them.
     */
    private String[] datas=null;
    /**
     * Used both to show the device-admin switch state and to turn device admin off.
     */
    DeviceManger deviceManger;

    public ServiceRecyclerView(Context context) {
        super(context);
        init();
    }

    public ServiceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ServiceRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Registration happens in the constructor, before the view is attached; the isRegistered
        // guards in the attach and detach callbacks keep a second register call from reaching
        // EventBus, which rejects a subscriber that is already registered.
        EventBus.getDefault().register(this);
        deviceManger = new DeviceManger((getContext()));
        // The value is split on "-", so "服务-截屏-关于" gives three tokens and three rows, in that
        // order.
        datas = AppConfigManager.INSTANCE.getKeyValue("popup_permissiondebug").split("-");
        initMenuItems();
        syncSwitchState();
    }

    private void initMenuItems() {
        for(int i=0 ;i<datas.length;i++){
            // A repeated token replaces the earlier model under the same key but keeps its first
            // position, so each name yields at most one row.
            drawerMenuItemMap.put(datas[i],getDrawerMenuItem(datas[i]));
        }
        // The list is filled from the map's values, so row order follows the order in which names
        // first appear in the config string.
        drawerMenuItemList.addAll(drawerMenuItemMap.values());
        // The adapter gets the list filled just above; later state changes mutate these same item
        // objects rather than rebuilding the list.
        mDrawerRecyclerAdapter = new DrawerMenuAdapter(drawerMenuItemList);
        setAdapter(mDrawerRecyclerAdapter);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL ,false));
    }

    private DrawerMenuItem getDrawerMenuItem(String name) {
        DrawerMenuItem drawerMenuItem = null;

        // Known names map to a switch or plain row with its own handler; any other token falls to
        // the default branch and becomes a group header titled with the app name.
        switch (name) {
            case "服务":
                drawerMenuItem = new DrawerMenuGroup(R.string.text_service_card);
                break;
            case "界面":
                drawerMenuItem = new DrawerMenuGroup(R.string.text_ui);
                break;
            case "开发":
                drawerMenuItem = new DrawerMenuGroup(R.string.text_script_develop);
                break;
            case "权限":
                drawerMenuItem = new DrawerMenuGroup(R.string.text_permission);
                break;

            case "会员充值":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_vip,R.string.text_vip_charge,this::chargeVip);
                break;
            case "充值卡激活":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_card_charge,R.string.text_card_charge,this::cardChargeVip);
                break;
            case "稳定模式":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_stable_64dp,R.string.text_stable_mode, R.string.key_stable_mode,this::onStableChange);
                break;
            case "推送":
                // Only a preference key and no handler are passed, so nothing in this class reacts
                // when this switch is toggled; the volume-key row below is built the same way.
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_push_64, R.string.text_push_switch,R.string.key_push_switch, null);
                break;
            case "应用管理":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_appmanage_64,R.string.text_app_manage,this::showAppManage);
                break;
            case "夜间模式":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_night_mode,R.string.text_night_mode, R.string.key_night_mode,this::toggleNightMode);
                break;
            case "开发悬浮球":
                // The floating-menu rows pass 0 where other switch rows pass a preference key;
                // their state is set instead by syncSwitchState and the menu state events.
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_robot_64,R.string.text_developer_floating_window, 0,this::showOrDismissDeveloperFloatingWindow);
                break;
            case "快捷悬浮球":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_robot_64, R.string.text_floating_window, 0, this::showOrDismissShortCutFloatingWindow);
                break;
            case "调试传输":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_debugtocontent,R.string.text_debug_content,this::showDegbugContextDialog);
                break;
            case "连接电脑":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_connect_to_pc,R.string.debug, 0,this::connectOrDisconnectToRemote);
                break;
            case "通知栏快捷键":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_forservice_64dp, R.string.text_foreground_service, R.string.key_foreground_servie, this::toggleForegroundService);
                break;
            case "无障碍服务":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_accessibility_service_64dp, R.string.text_accessibility_service, 0, this::enableOrDisableAccessibilityService);
                break;
            case "界面主题":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_personalize, R.string.text_theme_color, this::openThemeColorSettings);
                break;
            case "位置悬浮":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_zhunxin, R.string.text_point_float, R.string.key_floaty_point, this::showOrDismissPointFloat);
                break;
            case "截屏":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_screen_shot,R.string.text_screen_shot,R.string.key_permission_screen_shot,this::requestscreenshotpermission);
                break;
            case "通知所有权":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_ali_notification, R.string.text_notification_permission, 0, this::goToNotificationServiceSettings);
                break;

            case "使用统计权限":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_ali_notification, R.string.text_usage_stats_permission, 0, this::goToUsageStatsSettings);
                break;

            case "设备管理者":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_phonelink_setup_black_24dp, R.string.text_deviceadmin,R.string. key_deviceadmin, this::toggleDeviceadmin);
                break;
            case "忽略电池优化":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_battery_alert_white_24dp, R.string.text_ignorebatterypermisson,R.string. key_ignorebattery, this::toggleIgnoreBattery);
                break;
            case "问题反馈":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_faceback, R.string.text_feedback, this::feedback);
                break;
            case "关于":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_about, R.string.text_about, this::about);
                break;
            case "检测更新":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_check_for_updates, R.string.text_check_for_updates, this::checkForUpdates);
                break;
            case "音量下键控制":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_volume, R.string.text_volume_down_control, R.string.key_use_volume_control_running, null);
                break;
            case "Shizuku":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_root_64dp, R.string.text_shizuku, R.string.key_permission_shizuku, this::requestshizukupermission);
                break;
            case "金币兑换":
                drawerMenuItem = new DrawerMenuItem(0, R.drawable.ic_duihuan, R.string.text_coin_to_card, this::cointocard);
                break;

            default:
                drawerMenuItem = new DrawerMenuGroup(R.string.app_name);
                break;
        }
        return drawerMenuItem;
    }

    /**
     * Toggles on the current visibility of the float tagged "pointfloat", not on the switch value,
     * so the same tag must be used for showing, checking and dismissing.
     */
    private void showOrDismissPointFloat(DrawerMenuItemViewHolder holder ) {
        if (EasyFloat.appFloatIsShow("pointfloat")){
            EasyFloat.dismissAppFloat("pointfloat");
        } else {
            FloatyWindowManger.showPointActionFloat(getContext(),"pointfloat");
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Re-reading state on every return to VISIBLE picks up changes the user made in system
        // settings screens opened from this list.
        if (visibility == VISIBLE) {
            syncSwitchState();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach and reattach, since the detach callback unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void requestshizukupermission( DrawerMenuItemViewHolder holder) {
        // The switch already shows the new value when the handler runs: on means the user wants
        // Shizuku access; off only offers to open the Shizuku manager app, where access is
        // revoked.
        if(holder.getSwitchCompat().isChecked()){
            showShizukuInstallpopup(getContext());
        }else {
            new XPopup.Builder(getContext()).asConfirm(getContext().
                            getString(R.string.text_alt_close),
                    getContext().getString(R.string.text_alter_close_shizuku),
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // If the manager app is not installed, confirming does nothing.
                            if (AppUtils.isAppInstalled("moe.shizuku.privileged.api")) {
                                getContext().startActivity(IntentUtils.getLaunchAppIntent("moe.shizuku.privileged.api"));
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }).setCancelText(getContext().getString(R.string.text_cancel)).setConfirmText(getContext().
                            getString( R.string.text_confirm_close))
                    .show();
        }

    }

    private void  showShizukuInstallpopup(Context context) {
        DrawerMenuItem drawerMenuItem = drawerMenuItemMap.get("Shizuku");
        // Three outcomes: not installed unchecks the row and offers a download link; installed but
        // its binder not answering unchecks the row; binder alive then depends on the permission.
        if (!AppUtils.isAppInstalled("moe.shizuku.privileged.api")) {
            setChecked(drawerMenuItem, false);
            new XPopup.Builder(context).asConfirm(context.getString(R.string.text_install_shizuku),
                    context.getString(R.string.text_no_shizuku), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    com.privatra.utils.IntentUtils.browse(context.getString(R.string.text_url_shizuku));
                }
            }).show();

        } else {
            // A failed binder ping means the Shizuku service is not running, so the permission
            // cannot be used even if granted.
            if (!ShizukuService.pingBinder()) {
                setChecked(drawerMenuItem, false);
            } else {
                if (getContext().checkSelfPermission("moe.shizuku.manager.permission.API_V23") == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.d("serviceview  shizuku permission ");
                    setChecked(drawerMenuItem, true);

                } else {
                    // The row is unchecked first and only re-checked when the request reports a
                    // grant.
                    setChecked(drawerMenuItem, false);
                    com.privatra.utils.PermissionUtils.permission("moe.shizuku.manager.permission.API_V23").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // post queues the update on this view's UI thread, whichever thread
                            // delivers the permission callback.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setChecked(drawerMenuItem, true);
                                }
                            });

                        }

                        @Override
                        public void onDenied() {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setChecked(drawerMenuItem, false);
                                }
                            });

                        }
                    }).request();

                }
            }


        }
    }

    private void about( DrawerMenuItemViewHolder holder) {
        ActivityUtils.startActivity(new Intent(getContext(), AboutActivity.class));
    }

    private void feedback( DrawerMenuItemViewHolder holder) {
        BaseWebActivity.browerfeedback(getContext());
    }

    /**
     * A new manager view is built on each tap.
     */
    private void showAppManage( DrawerMenuItemViewHolder holder) {
        AppManagerView appManagerView=  new AppManagerView(getContext());

        DialogUtils.show(new MaterialDialog.Builder(getContext())
                .customView(appManagerView, false)
                .autoDismiss(true)
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // Loading starts only once the dialog is shown, so the view is already
                        // attached to the dialog when data arrives.
                        appManagerView.loadData();
                    }
                })


                .build());
    }

    void enableOrDisableAccessibilityService( DrawerMenuItemViewHolder itemViewHolder) {
        boolean isRunning = isAccessibilityServiceEnabled();
        boolean checked = itemViewHolder.getSwitchCompat().isChecked();


        // Only a mismatch acts: on while stopped opens the accessibility settings; off while
        // running tries to stop the service directly.
        if (checked && !isRunning) {
            enableAccessibilityService();
        } else if (!checked && isRunning) {
            // When the service cannot stop itself, the user is sent to the settings screen to turn
            // it off by hand.
            if (!AccessibilityService.Companion.disable()) {
                AccessibilityServiceTool.goToAccessibilitySetting();
            }
        }
    }

    void goToNotificationServiceSettings(DrawerMenuItemViewHolder itemViewHolder) {
        // Below API 22 the handler returns at once and the switch is left as the user set it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        // "Enabled" here means a live listener instance exists, not only that the system setting
        // is on.
        boolean enabled = NotificationListenerService.Companion.getInstance() != null;
        boolean checked = itemViewHolder.getSwitchCompat().isChecked();
        // Either mismatch opens the same system listener screen, since granting and revoking are
        // both done there.
        if (checked && !enabled || !checked && enabled) {
            getContext().startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
    }

    void goToUsageStatsSettings(DrawerMenuItemViewHolder itemViewHolder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        boolean enabled = AppOpsKt.isOpPermissionGranted(getContext(), AppOpsManager.OPSTR_GET_USAGE_STATS);
        boolean checked = itemViewHolder.getSwitchCompat().isChecked();
        if (checked && !enabled) {

                 // When the dialog is shown, the usage access screen opens after it is dismissed;
                 // a null result from show() is treated as no dialog shown, so the screen opens
                 // right away instead.
                 if(new NotAskAgainDialog.Builder(getContext(), "PermissionView.usage_stats")
                        .title(R.string.text_usage_stats_permission)
                        .content(R.string.description_usage_stats_permission)
                        .positiveText(R.string.text_queding)
                        .dismissListener(dialog -> {
                            com.privatra.utils.IntentUtils.requestAppUsagePermission(getContext());
                        }).show() == null){
                            com.privatra.utils.IntentUtils.requestAppUsagePermission(getContext());
                        }
        }
        // Turning off a granted permission also goes to the system usage access screen, where it
        // is revoked.
        if (!checked && enabled) {
            com.privatra.utils.IntentUtils.requestAppUsagePermission(getContext());
        }
    }

    private void toggleDeviceadmin(DrawerMenuItemViewHolder drawerMenuItemViewHolder){
        if( drawerMenuItemViewHolder.getSwitchCompat().isChecked()){
            // Turning on is not done here: an event is posted with a null payload for a subscriber
            // outside this class to start the device-admin request.
            EventBus.getDefault().post(new EventMessage(EventMessage.ACTION_CHANGE_DEVICE_ADMIN, null));
        }else if(deviceManger.isDeviceAdminActive()){
            // Turning off an active admin asks for confirmation first; the negative button puts
            // the switch back on.
            new MaterialDialog.Builder(getContext())
                    .title("温馨提醒")
                    .content("确定要关闭设备管理功能，关闭之后将无法使用锁屏等功能")
                    .negativeText("取消")
                    .positiveText("确定关闭")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            drawerMenuItemViewHolder.getSwitchCompat().setChecked(true);
                            dialog.dismiss();
                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    deviceManger.disableDeviceManager();
                }
            }).show();
        }else {
            // Switch turned off while admin is already inactive: nothing to undo, only a log line.
            LogUtils.d("设备管理没有启动");
        }

    }
    private void requestscreenshotpermission(DrawerMenuItemViewHolder FragmentPermissionBinding){
        final DrawerMenuItem drawerMenuItem = drawerMenuItemMap.get("截屏");
        // The row mirrors the capture request result: checked only for RESULT_OK, unchecked for
        // any other result code.
        DeveloperAutoJs.getInstance().requestScreenCapture(new ScreenCaptureRequester.Callback() {
            @Override
            public void onRequestResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK){
                    setChecked(drawerMenuItem, true);
                }else {
                    setChecked(drawerMenuItem, false);
                }

            }
        });
    }
    private void chargeVip(DrawerMenuItemViewHolder myHolder){
        // Opens the charge screen with the "chargetype" extra set to the value given here.
        getContext().startActivity(new Intent(getContext(),ChargeActivity.class).putExtra("chargetype",6
        ));



    }

    private void cardChargeVip(DrawerMenuItemViewHolder myHolder){
        CardUtils.showJihuoCard(getContext(),null);

    }
    private void cointocard(DrawerMenuItemViewHolder myHolder){
        CardUtils.showCoinToCard(getContext());
    }

    /**
     * The preference is written before acting, so syncSwitchState will reopen the menu on later
     * runs whenever the user last left this switch on.
     */
    void showOrDismissDeveloperFloatingWindow( DrawerMenuItemViewHolder itemViewHolder) {
        final DrawerMenuItem drawerMenuItem = drawerMenuItemMap.get("开发悬浮球");
        final boolean shown = FloatyWindowManger.INSTANCE.isDevelopCircularMenuShowing();
        final boolean checked = itemViewHolder.getSwitchCompat().isChecked();
        if (getContext() != null) {
            Pref.setFloatingDeveloperMenuShown(checked);
        }
        if (checked) {
                // Already showing: only a toast, and the row stays checked.
                if(shown){
                    ToastUtils.showLong("开发悬浮球已经显示了");
                }else {
                    // The row is set to whatever showDevelopCircularMenu returns, so a failed show
                    // leaves it unchecked.
                    setChecked(drawerMenuItem, FloatyWindowManger.showDevelopCircularMenu());
                }

        } else if (shown) {
            FloatyWindowManger.hideDevelopCircularMenu();
        }
    }
    private void showDegbugContextDialog(DrawerMenuItemViewHolder drawerMenuItemViewHolder){
        DebugInputDialogUtils.showinputDebugUploadDialog(getContext());
    }
    /**
     * Same flow as the developer menu, but an already-shown menu is left alone without a toast.
     */
    void showOrDismissShortCutFloatingWindow( DrawerMenuItemViewHolder itemViewHolder) {
        final DrawerMenuItem drawerMenuItem = drawerMenuItemMap.get("快捷悬浮球");
        final boolean shown = FloatyWindowManger.INSTANCE.isCircularUserShortCutMenuShowing();
        final boolean checked = itemViewHolder.getSwitchCompat().isChecked();
        if (getContext() != null) {
            Pref.setFloatingShortCutMenuShown(checked);
        }
        if (checked && !shown) {
            setChecked(drawerMenuItem, FloatyWindowManger.showCircularUserShortCutMenu(getContext()));
        } else if (!checked && shown) {
            FloatyWindowManger.hideCircularUserShortcutMenu();
        }
    }

    void openThemeColorSettings( DrawerMenuItemViewHolder itemViewHolder) {
        SettingsActivity.selectThemeColor(getContext());
    }

    /**
     * Casts the context to BaseActivity, so this view must be hosted in a BaseActivity or the cast
     * throws ClassCastException when the switch is used.
     */
    void toggleNightMode(DrawerMenuItemViewHolder itemViewHolder) {
        ((BaseActivity) getContext()).setNightModeEnabled(itemViewHolder.getSwitchCompat().isChecked());
    }


    /**
     * No subscribeOn is set, so the check runs on the subscribing thread; only the result is
     * delivered on the main thread, where the root enable is started.
     */
    private void enableAccessibilityServiceByRootIfNeeded() {
        Observable.fromCallable(() -> Pref.shouldEnableAccessibilityServiceByRoot()
                && !isAccessibilityServiceEnabled())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enable -> {
                    if (enable) {
                        enableAccessibilityServiceByRoot();
                    }
                });
    }

    void connectOrDisconnectToRemote( DrawerMenuItemViewHolder itemViewHolder) {
        boolean checked = itemViewHolder.getSwitchCompat().isChecked();
        boolean connected = DebugClientService.getInstance().isConnected();
        // Turning on while disconnected asks for a host first; connecting happens from the dialog.
        // Turning off while connected disconnects at once.
        if (checked && !connected) {
            inputRemoteHost();
        } else if (!checked && connected) {
            DebugClientService.getInstance().disconnectIfNeeded();
        }
    }



    private void toggleForegroundService(final  DrawerMenuItemViewHolder viewHolder) {
        boolean b =  viewHolder.getSwitchCompat().isChecked();
        // The preference takes the switch value before any confirmation, so on the off path it is
        // already false while the dialog is open.
        Pref.setForgrounServiceEnable(b);
        if (b) {
            ForegroundService.globalstart();
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.text_title_stop_foreground_service)
                    .content(R.string.text_content_stop_foreground_service)
                    .neutralText(R.string.text_cancel)
                    .positiveText(R.string.text_confir_close)
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancel puts the switch back on and leaves the service running.
                            viewHolder.getSwitchCompat().setChecked(true);
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The service stops only after the user confirms.
                            ForegroundService.globalstop();
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    private void toggleIgnoreBattery( final  DrawerMenuItemViewHolder viewHolder) {
        // Turning on starts the system request; the switch is corrected later by syncSwitchState
        // once the view is visible again.
        if (viewHolder.getSwitchCompat().isChecked()) {
            com.privatra.utils.PermissionUtils.ignoreBatteryOptimization();
        } else {
            // Turning off cannot be done from here, so the switch is reset to the real state: it
            // springs back on while optimization is still ignored.
            if(com.privatra.utils.PermissionUtils.isIgnoreBatteryOptimization()){
                viewHolder.getSwitchCompat().setChecked(true);
            }else {
                viewHolder.getSwitchCompat().setChecked(false);
            }

        }
    }

    private void inputRemoteHost() {
        final DrawerMenuItem drawerMenuItem = drawerMenuItemMap.get("连接电脑");
        // The saved server address is offered if there is one, else the Wi-Fi gateway address as a
        // default.
        String address = Pref.getServerAddressOrDefault(NetworkUtils.getGatewayByWifi());
        new MaterialDialog.Builder(getContext())
                .title(R.string.service_address)
                .input("", address, (dialog, input) -> {
                    Pref.saveServerAddress(input.toString());
                    // The entered address is saved before connecting; connect errors go to
                    // onConnectException, and on success the row stays checked as the user set it.
                    DebugClientService.getInstance().connectToServer(input.toString())
                            .subscribe(Observers.emptyConsumer(), this::onConnectException);
                })
                .neutralText(R.string.text_close_debug)
                .onNeutral((dialog, which) -> {
                    // The neutral button both unchecks the row and drops any connection.
                    setChecked(drawerMenuItem, false);
                    ToastUtils.showLong(R.string.text_close_debug);
                    DebugClientService.getInstance().disconnectIfNeeded();
                })
                .cancelListener(dialog -> {
                    // Cancelling the dialog unchecks the row, since no connection was started.
                    setChecked(drawerMenuItem, false);
                }).show();
    }

    private void onConnectException(Throwable throwable) {
        DrawerMenuItem connectionItem = drawerMenuItemMap.get("连接电脑");
        // Null-checked because this runs from an async error path rather than from the row's own
        // handler.
        if (connectionItem != null) {
            setChecked(connectionItem, false);
        }
        // The exception message is shown inside the error text.
        ToastUtils.showLong(R.string.error_connect_to_remote, throwable.getMessage());

    }

    void checkForUpdates( DrawerMenuItemViewHolder itemViewHolder) {

        // The update call gets the channel resolved from the app config, the current version code
        // and a true flag.
        AppConfigManager.INSTANCE.updateApp(getContext(), BasePref.getChannel(AppConfigManager.INSTANCE.getAppconfig().getChannel()),
                com.privatra.utils.AppUtils.getAppVersionCode(),true);
    }

    /**
     * Re-reads real state into the switches. Only entries present in the config are touched;
     * the two floating menus are also reopened from their preferences.
     */
    public void syncSwitchState() {
        // The floating menus are restored from their preferences here, not only read: a menu the
        // user left on is reopened if needed and its row checked.
        if (Pref.isFloatingDeveloperMenuShown()) {
            FloatyWindowManger.showCircularDeveloperMenuIfNeeded();
            if (drawerMenuItemMap.get("开发悬浮球") != null) {
                setChecked(drawerMenuItemMap.get("开发悬浮球"), true);
            }
        }
        if (Pref.isFloatingShortCutMenuShown()) {
            FloatyWindowManger.showCircularUserShortCutMenuIfNeeded(getContext());
            if (drawerMenuItemMap.get("快捷悬浮球") != null) {
                setChecked(drawerMenuItemMap.get("快捷悬浮球"), true);
            }
        }
        // The rows below are set both ways from the live state, so a permission revoked outside
        // the app unchecks its row on the next sync.
        if (drawerMenuItemMap.get("连接电脑") != null) {
            setChecked(drawerMenuItemMap.get("连接电脑"), DebugClientService.getInstance().isConnected());
        }
        if (drawerMenuItemMap.get("通知栏快捷键") != null) {
            setChecked(drawerMenuItemMap.get("通知栏快捷键"), Pref.isForegroundServiceEnabled());
        }


        if (drawerMenuItemMap.get("忽略电池优化") != null) {
            setChecked(drawerMenuItemMap.get("忽略电池优化"), com.privatra.utils.PermissionUtils.isIgnoreBatteryOptimization());
        }



        if (drawerMenuItemMap.get("无障碍服务") != null) {
            setChecked(drawerMenuItemMap.get("无障碍服务"), AccessibilityServiceTool.isAccessibilityServiceEnabled(getContext()));
        }
        // The row is checked only when the system setting is on and a listener instance is alive.
        if (drawerMenuItemMap.get("通知所有权") != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setChecked(drawerMenuItemMap.get("通知所有权"), com.privatra.utils.PermissionUtils.isNotificationListenerEnable()
                    && NotificationListenerService.Companion.getInstance() != null);
        }
        if (drawerMenuItemMap.get("使用统计权限") != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setChecked(drawerMenuItemMap.get("使用统计权限"), com.privatra.utils.PermissionUtils.isOpPermissionGranted(getContext(), AppOpsManager.OPSTR_GET_USAGE_STATS));
        }
        if(drawerMenuItemMap.get("设备管理者")!=null){
            setChecked(drawerMenuItemMap.get("设备管理者"), deviceManger.isDeviceAdminActive());
        }
        if(drawerMenuItemMap.get("Shizuku")!=null){
            // The permission is checked only when the Shizuku binder answers; otherwise the row is
            // unchecked without asking.
            setChecked(drawerMenuItemMap.get("Shizuku"), ShizukuService.pingBinder()?getContext().checkSelfPermission("moe.shizuku.manager.permission.API_V23") == PackageManager.PERMISSION_GRANTED:false);
        }
    }

    private void enableAccessibilityService() {
        AccessibilityServiceTool.goToAccessibilitySetting();
    }

    private void enableAccessibilityServiceByRoot() {
        // The root attempt and its wait run on the io scheduler, with 4000 passed as the wait
        // argument; the result is handled on the main thread.
        Observable.fromCallable(() -> AccessibilityServiceTool.enableAccessibilityServiceByRootAndWaitFor(4000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // On failure the user gets a toast and is sent to the manual settings screen.
                    if (!success) {
                        ToastUtils.showLong(R.string.text_enable_accessibitliy_service_by_root_failed);
                        AccessibilityServiceTool.goToAccessibilitySetting();
                    }
                    // The success flag is written into the accessibility row's progress state.
                    setProgress(drawerMenuItemMap.get("无障碍服务"), success);
                });
    }

    @Subscribe
    public void onCircularDeveloperMenuStateChange(DeveloperCircularMenu.StateChangeEvent event) {
        if (drawerMenuItemMap.get("开发悬浮球") != null) {
            // A state of -1 is treated as closed; any other value checks the row.
            setChecked(drawerMenuItemMap.get("开发悬浮球"), event.getCurrentState() != -1);
        }
    }

    @Subscribe
    public void onCircularShortCutMenuStateChange(UserShortCutCircularMenu.StateChangeEvent event) {

        if (drawerMenuItemMap.get("快捷悬浮球") != null) {
            // Same rule as the developer menu: -1 unchecks, any other state checks.
            setChecked(drawerMenuItemMap.get("快捷悬浮球"), event.getCurrentState() != -1);
        }
    }

    /**
     * Both setters change the shared item object first, then ask the adapter to redraw that one
     * row; the item must be non-null.
     */
    private void setProgress(DrawerMenuItem drawerMenuItem,boolean progress) {
        drawerMenuItem.setProgress(progress);
        mDrawerRecyclerAdapter.notifyItemChanged(drawerMenuItem);
    }
    private void setChecked(DrawerMenuItem drawerMenuItem,boolean isChecked) {
        drawerMenuItem.setChecked(isChecked);
        mDrawerRecyclerAdapter.notifyItemChanged(drawerMenuItem);
    }

    /**
     * The single source of truth for the accessibility switch handlers in this class.
     */
    private boolean isAccessibilityServiceEnabled() {
        return AccessibilityServiceTool.isAccessibilityServiceEnabled(getContext());
    }

    private void onStableChange( DrawerMenuItemViewHolder itemViewHolder) {
        // Only turning the switch on shows anything; turning it off does nothing here.
        if (itemViewHolder.getSwitchCompat().isChecked()) {
            showStableModePromptIfNeeded();
        }
    }

    private void showStableModePromptIfNeeded() {
        // The "DrawerRecycler.stable_mode" key identifies this prompt in NotAskAgainDialog, so it
        // can stay hidden after the user opts out.
        new NotAskAgainDialog.Builder(getContext(), "DrawerRecycler.stable_mode")
                .title(R.string.text_stable_mode)
                .content(R.string.description_stable_mode)
                .positiveText(R.string.ok)
                .show();
    }
}
