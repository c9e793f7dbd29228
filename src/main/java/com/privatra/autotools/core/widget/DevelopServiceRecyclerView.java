/*
 * Shows a vertical list of developer toggles and keeps each switch in step with the real state:
 * floating menus, point float, volume control, push, remote debug connection, debug upload and app
 * management. Each item's click handler reads the switch the user just flipped and then shows,
 * hides, connects or disconnects to match. Pref stores the floating-menu choices. EventBus events
 * about the connection and the floating menus update the check and progress flags through
 * setChecked and setProgress, and each of these refreshes only that item's adapter row.
 * Registration happens at construction and again on attach, and it is dropped on detach.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.constant.Pref;
import com.privatra.autotools.R;
import com.privatra.autotools.core.appmanager.AppManagerView;
import com.privatra.autotools.core.debug.DebugInputDialogUtils;
import com.privatra.autotools.core.debug.client.DebugClientService;
import com.privatra.autotools.core.floatmenu.DeveloperCircularMenu;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.floatmenu.UserShortCutCircularMenu;
import com.privatra.autotools.core.tool.Observers;
import com.privatra.autotools.core.widget.drawer.DrawerMenuAdapter;
import com.privatra.autotools.core.widget.drawer.DrawerMenuGroup;
import com.privatra.autotools.core.widget.drawer.DrawerMenuItem;
import com.privatra.autotools.core.widget.drawer.DrawerMenuItemViewHolder;
import com.privatra.utils.DialogUtils;
import com.lzf.easyfloat.EasyFloat;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevelopServiceRecyclerView extends RecyclerView {


    private final static String URL_DEV_PLUGIN = "";

    private static final String TAG = "servicereview";

    private DrawerMenuItem mPointFloatItem;

    private DrawerMenuItem mFloatingShortCutWindowItem;

    private DrawerMenuItem mFloatingdeveloperWindowItem;

    private DrawerMenuItem mVolumeDownControlItem;

    private DrawerMenuItem mPushSwitchItem;

    private DrawerMenuItem mConnectionItem;

    private DrawerMenuItem mAppManageItem;


    private DrawerMenuItem mDebugUploadItem;

    /**
     * Shared by setChecked and setProgress to redraw a single row after its flags change.
     */
    private DrawerMenuAdapter mDrawerMenuAdapter;


    /**
     * Holds the group header followed by the rows. Adapter positions follow this list's order.
     */
    private List<DrawerMenuItem> drawerMenuItemList = new ArrayList<>();

    private Disposable mConnectionStateDisposable;

    public DevelopServiceRecyclerView(Context context) {
        super(context);
        initView();
    }

    public DevelopServiceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DevelopServiceRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs on the main thread because it updates the adapter. The connection row is checked only
     * when the state is connected and shows progress only while connecting, so any other state
     * clears both flags. An error carried by the event is shown as a long toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recevieBebugState(DebugClientService.ClientState state) {
        // state 2: connected, state 1: connecting
        setChecked(mConnectionItem, state.getState() == DebugClientService.ClientState.CONNECTED);
        setProgress(mConnectionItem, state.getState() == DebugClientService.ClientState.CONNECTING);
        if (state.getException() != null)
            ToastUtils.showLong(state.getException().getMessage());
    }


    /**
     * Shared by all three constructors. It registers for events, builds the items, restores the
     * floating menus that Pref records as shown and checks their rows, and finally reflects the
     * current debug connection.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        initMenuItems();
        if (Pref.isFloatingDeveloperMenuShown()) {
            FloatyWindowManger.showCircularDeveloperMenuIfNeeded();
            setChecked(mFloatingdeveloperWindowItem, true);
        }
        if (Pref.isFloatingShortCutMenuShown()) {
            FloatyWindowManger.showCircularUserShortCutMenuIfNeeded();
            setChecked(mFloatingShortCutWindowItem, true);
        }
        setChecked(mConnectionItem, DebugClientService.getInstance().isConnected());
    }

    private void initMenuItems() {
        mFloatingdeveloperWindowItem = new DrawerMenuItem(0,
                R.drawable.ic_robot_64, R.string.text_developer_floating_window, 0, this::showOrDismissDeveloperFloatingWindow);

        // The point float item passes a key resource as its fourth argument. The developer,
        // shortcut and connection items pass 0 there.
        mPointFloatItem = new DrawerMenuItem(0, R.drawable.ic_zhunxin, R.string.text_point_float, R.string.key_floaty_point, this::showOrDismissPointFloat);

        mDebugUploadItem = new DrawerMenuItem(0, R.drawable.ic_debugtocontent, R.string.text_debug_content,
                this::showDegbugContextDialog);

        mFloatingShortCutWindowItem = new DrawerMenuItem(0, R.drawable.ic_robot_64, R.string.text_floating_window, 0, this::showOrDismissShortCutFloatingWindow);
        // Volume control and push switch are given no action, so this view runs no code when they
        // are toggled.
        mVolumeDownControlItem = new DrawerMenuItem(0, R.drawable.ic_volume, R.string.text_volume_down_control, R.string.key_use_volume_control_running, null);
        mPushSwitchItem = new DrawerMenuItem(0, R.drawable.ic_push_64, R.string.text_push_switch, R.string.key_push_switch, null);

        mConnectionItem = new DrawerMenuItem(0, R.drawable.ic_connect_to_pc, R.string.debug, 0, this::connectOrDisconnectToRemote);

        mAppManageItem = new DrawerMenuItem(0, R.drawable.ic_appmanage_64, R.string.text_app_manage, this::showAppManage);

        drawerMenuItemList.addAll(new ArrayList<>(Arrays.asList(
                new DrawerMenuGroup(R.string.text_script_develop),
                mFloatingdeveloperWindowItem,
                mPointFloatItem,
                mFloatingShortCutWindowItem,
                mVolumeDownControlItem,
                mPushSwitchItem, mConnectionItem, mDebugUploadItem, mAppManageItem)));
        mDrawerMenuAdapter = new DrawerMenuAdapter(drawerMenuItemList);
        // The adapter must exist before any setChecked call, because each of those calls goes
        // through mDrawerMenuAdapter.
        setAdapter(mDrawerMenuAdapter);
        setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
    }

    /**
     * Toggles the point float by the tag "pointfloat". It hides the float when EasyFloat reports
     * it showing; otherwise it asks FloatyWindowManger to create it under the same tag. The tag
     * must match in all three calls.
     */
    private void showOrDismissPointFloat(DrawerMenuItemViewHolder holder) {
        boolean isShow = EasyFloat.appFloatIsShow("pointfloat");
        if(isShow){
            EasyFloat.hideAppFloat("pointfloat");
        }else{
            FloatyWindowManger.showPointActionFloat(getContext(), "pointfloat");
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is constructed and then attached has already registered in initView, and
        // this check prevents a second registration. After a detach it registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only the connection row is resynced on becoming visible. The floating-menu rows rely on
        // their state events.
        if (visibility == VISIBLE) {
            syncSwitchState();
        }
    }

    /**
     * Builds a fresh app manager view each time and loads its data only once the dialog is shown.
     */
    private void showAppManage(DrawerMenuItemViewHolder holder) {
        AppManagerView appManagerView = new AppManagerView(getContext());
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .customView(appManagerView, false)
                .autoDismiss(true)
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        appManagerView.loadData();
                    }
                })
                .build();
        DialogUtils.show(dialog);
    }


    /**
     * Runs after the user flips the switch, so isChecked is the requested state, and that request
     * is saved to Pref before acting. Asking to show an already visible menu only shows a toast.
     * If showing fails, the row is unchecked through setChecked(show).
     */
    void showOrDismissDeveloperFloatingWindow(DrawerMenuItemViewHolder holder) {
        boolean showing = FloatyWindowManger.INSTANCE.isDevelopCircularMenuShowing();
        boolean showReq = holder.getSwitchCompat().isChecked();

        if (getContext() != null)
            Pref.setFloatingDeveloperMenuShown(showReq);
        if (showReq) {
            if (showing) {
                ToastUtils.showLong("开发悬浮球已经显示了");
            } else {
                boolean show = FloatyWindowManger.showDevelopCircularMenu();
                setChecked(mFloatingdeveloperWindowItem, show);
            }
        } else {
            if (showing) {
                FloatyWindowManger.hideDevelopCircularMenu();
            }
        }
    }

    private void showDegbugContextDialog(DrawerMenuItemViewHolder holder) {
        DebugInputDialogUtils.showinputDebugUploadDialog(getContext());
    }

    /**
     * Follows the same flow as the developer window, but shows no toast. A request that matches
     * the current state does nothing.
     */
    void showOrDismissShortCutFloatingWindow(DrawerMenuItemViewHolder holder) {
        boolean showing = FloatyWindowManger.INSTANCE.isCircularUserShortCutMenuShowing();
        boolean showReq = holder.getSwitchCompat().isChecked();
        if (getContext() != null)
            Pref.setFloatingShortCutMenuShown(showReq);
        if (showReq && !showing) {
            boolean show = FloatyWindowManger.showCircularUserShortCutMenu();
            setChecked(mFloatingShortCutWindowItem, show);
        } else if (!showReq && showing) {
            FloatyWindowManger.hideCircularUserShortcutMenu();
        }
    }


    /**
     * Turning the switch on while disconnected asks for a host, and turning it off while connected
     * disconnects. When the request matches the connection state, nothing happens.
     */
    void connectOrDisconnectToRemote(DrawerMenuItemViewHolder holder) {
        boolean req = holder.getSwitchCompat().isChecked();
        boolean connected = DebugClientService.getInstance().isConnected();
        if (req && !connected) {
            inputRemoteHost();
        } else if (!req && connected) {
            DebugClientService.getInstance().disconnectIfNeeded();
        }
    }

    private void inputRemoteHost() {
        // Pref supplies the prefilled address and receives the Wi-Fi gateway as its fallback.
        String defValue = Pref.getServerAddressOrDefault(NetworkUtils.getGatewayByWifi());
        new MaterialDialog.Builder(getContext())
                .title(R.string.service_address)
                .input("", defValue, (materialDialog, charSequence) -> {
                    Pref.saveServerAddress(charSequence.toString());
                    DebugClientService.getInstance().connectToServer(charSequence.toString())
                            .subscribe(Observers.emptyConsumer(), this::onConnectException);
                })
                .neutralText(R.string.text_close_debug)
                .onNeutral((materialDialog, dialogAction) -> {
                    setChecked(mConnectionItem, false);
                    ToastUtils.showLong(R.string.text_close_debug);
                    DebugClientService.getInstance().disconnectIfNeeded();
                })
                .cancelListener(dialog -> setChecked(mConnectionItem, false))
                .show();
    }

    /**
     * Unchecks the connection row and shows the error string formatted with the exception message.
     */
    private void onConnectException(Throwable throwable) {
        setChecked(mConnectionItem, false);
        ToastUtils.showLong(R.string.error_connect_to_remote, throwable.getMessage());
    }

    /**
     * Public so that owners can refresh the connection switch. It also runs each time this view
     * becomes visible.
     */
    public void syncSwitchState() {
        setChecked(mConnectionItem, DebugClientService.getInstance().isConnected());
    }


    @Subscribe
    public void onCircularDeveloperMenuStateChange(DeveloperCircularMenu.StateChangeEvent event) {
        // A current state of -1 unchecks the row, and any other value checks it.
        setChecked(mFloatingdeveloperWindowItem, event.getCurrentState() != -1);
    }

    @Subscribe
    public void onCircularShortCutMenuStateChange(UserShortCutCircularMenu.StateChangeEvent event) {
        setChecked(mFloatingShortCutWindowItem, event.getCurrentState() != -1);
    }

    /**
     * Both helpers set the item's flag and then redraw only that item's row.
     */
    private void setProgress(DrawerMenuItem item, boolean connecting) {
        item.setProgress(connecting);
        mDrawerMenuAdapter.notifyItemChanged(item);
    }

    private void setChecked(DrawerMenuItem item, boolean checked) {
        item.setChecked(checked);
        mDrawerMenuAdapter.notifyItemChanged(item);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops events from reaching a detached view. onAttachedToWindow registers it again if the
        // view is reattached.
        EventBus.getDefault().unregister(this);
    }
}
