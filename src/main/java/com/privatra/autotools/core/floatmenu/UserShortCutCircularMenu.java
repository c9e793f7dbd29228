/*
 * Shows a floating shortcut button with a circular menu, and runs system actions when a menu item
 * is tapped. The constructor loads the button list from preferences, or builds seven defaults. It
 * then builds the window and wires the toggle listener. Inside the window, the action view is a
 * WaterDropView, and each entry in the list becomes a colored SuperButton in the menu. A tap
 * collapses the menu and passes the entry to sendfloatyevent, which picks an accessibility global
 * action by the entry's name. close() removes the window and posts a StateChangeEvent on EventBus.
 */
package com.privatra.autotools.core.floatmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.constant.FloatAction;
import com.privatra.floaty.FloatyService;
import com.privatra.utils.FastSPUtils;
import com.privatra.widget.WaterDropView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_POWER_DIALOG;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN;

public class UserShortCutCircularMenu {
    /**
     * Static, so one value is shared by every instance. It starts as the app icon id when the
     * class loads and is replaced through setIcActionView.
     */
    private static int IC_ACTION_VIEW = AppUtils.getAppIconId();
    public final static int STATE_CLOSED = -1;
    public final static int STATE_NORMAL = 0;
    public final static int STATE_RECORDING = 1;


    private RoundedImageView mActionViewIcon;
    private Context mContext;
    /**
     * Read by close() as the previous state for the posted event. In this file it is only assigned
     * there, to STATE_CLOSED.
     */
    private int mState;
    /**
     * One entry per menu button, in display order. It must be filled before initFloaty, because
     * inflateMenuItems reads it through addItems.
     */
    private List<TaskAction> floatyButtonConfigs;
    CircularMenuWindow mWindow;


    public UserShortCutCircularMenu(Context context) {
        mContext = new ContextThemeWrapper(context, R.style.AppTheme);
        // Returns null when no configuration has been saved, which selects the default list below.
        floatyButtonConfigs = getFloatyButtonConfig();
        if (floatyButtonConfigs == null) {//默认按钮
            floatyButtonConfigs = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                // Builds seven defaults with i from 0 to 6. Name and color come from TaskAction's
                // defaults for that index, and the size comes from the stored image width and
                // height (128 by 72 when nothing is stored).
                floatyButtonConfigs.add(TaskAction.circlefloatyaction(i, i, -1, TaskAction.getDefaultName(i), 300, i + "", TaskAction.getDefaultColor(i), getFloatyImageWidth(), getFloatyImageHeight()));
            }
        }
        // Must run before initListener, which dereferences mWindow.
        initFloaty();
        initListener();
    }

    private int getFloatyImageHeight() {
        // Reads from the preference store named after this class's simple name, so the keys here
        // are separate from those read through the default FastSPUtils instance.
        return FastSPUtils.getInstance(getClass().getSimpleName()).getInt("floatyImageHeight", 72);
    }

    private int getFloatyImageWidth() {
        return FastSPUtils.getInstance(getClass().getSimpleName()).getInt("floatyImageWidth", 128);
    }

    private List<TaskAction> getFloatyButtonConfig() {

        // A null default tells "never saved" apart from a stored value.
        String floatybuttonconfig = FastSPUtils.getInstance(getClass().getSimpleName()).getString("floatybuttonconfig", null);
        if (floatybuttonconfig == null) return null;
        // The stored value is JSON for a FloatyButtonConfig, and the button list is taken from it.
        FloatyButtonConfig floatyButtonConfig = GsonUtils.fromJson(floatybuttonconfig, FloatyButtonConfig.class);
        return floatyButtonConfig.getFloatyTaskActionList();

    }


    /**
     * Carries a transition from one menu state to another; close() posts it on EventBus.
     */
    public static class StateChangeEvent {
        private int previousState;

        private int currentState;

        /**
         * The current state comes first and the previous state second, the reverse of the field
         * order.
         */
        public StateChangeEvent(int currentState, int previousState) {
            this.previousState = previousState;
            this.currentState = currentState;
        }

        public int getCurrentState() {
            return currentState;
        }

        public int getPreviousState() {
            return previousState;
        }
    }

    /**
     * The window gets its views from the anonymous CircularMenuFloaty below. It is then given the
     * side-hiding ratio and registered with FloatyService.
     */
    private void initFloaty() {
        mWindow = new CircularMenuWindow(mContext, new CircularMenuFloaty() {


            @Override
            public View inflateActionView(FloatyService service, CircularMenuWindow window) {
                WaterDropView customFloatView = new WaterDropView(mContext);
                // Both width and height read the same "userfloatywidth" key, so the view is
                // square, 36 by 36 by default.
                customFloatView.setLayoutParams(new ViewGroup.LayoutParams(FastSPUtils.getInstance().getInt("userfloatywidth", 36), FastSPUtils.getInstance().getInt("userfloatywidth", 36)));
                // The gesture and long-press callbacks only log; taps on this view are handled by
                // the listener set in initListener.
                customFloatView.setGestureOperationListener(new WaterDropView.FloatActionInterface() {
                    @Override
                    public void onAction(FloatAction action) {
                        LogUtils.d("waterdropview 1", action.name());
                    }

                    @Override
                    public void onAction(FloatAction action, Point point) {
                        LogUtils.d("waterdropview ", action.name() + ":" + point.x + "-" + point.y);
                    }
                });
                customFloatView.setLongPressCallback(new WaterDropView.LongPressCallback() {

                    @Override
                    public void onChangeState(boolean longpress) {
                        LogUtils.d("悬浮长按:" + longpress);
                    }
                });
                return customFloatView;
            }

            @Override
            public CircularActionMenu inflateMenuItems(FloatyService service, CircularMenuWindow window) {
                // Inflated with a context themed from the service and with no parent; the window
                // attaches the returned menu itself.
                CircularActionMenu menu = (CircularActionMenu) View.inflate(new ContextThemeWrapper(service, R.style.AppTheme), R.layout.circular_action_menu_shortcut, null);
                addItems(menu);
                return menu;
            }
        });
        // Applied before addWindow, so the value is set before FloatyService takes the window.
        mWindow.setKeepToSideHiddenWidthRadio(getFloatyKeepToSideHiddenWidthRadio());
        FloatyService.addWindow(mWindow);
    }

    private void addItems(CircularActionMenu menu) {
        addItems(menu, floatyButtonConfigs);
    }


    /**
     * Adds one button per action, in list order; an empty list leaves the menu with no items.
     */
    private void addItems(final CircularActionMenu menu, List<TaskAction> actions) {

        for (int i = 0; i < actions.size(); i++) {

            LogUtils.d("addMenuItem", i);
            final TaskAction action = actions.get(i);

            SuperButton item = new SuperButton(mContext);
            // Size comes from the action and is centered in the menu's FrameLayout. For example,
            // the defaults are 128 wide and 72 high unless stored values override them.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(action.getWidth(), action.getHeight(), Gravity.CENTER);
            item.setLayoutParams(layoutParams);
            // Normal and solid colors are the action's color, and the pressed color is that same
            // color with alpha set to 60 of 255, so pressing shows a faint version.
            item.setShapeType(1).setShapeUseSelector(true)
                    .setShapeSolidColor(action.getColor())
                    .setShapeSelectorNormalColor(action.getColor())
                    .setShapeSelectorPressedColor(ColorUtils.setAlphaComponent(action.getColor(), 60)).setUseShape();
            item.setText(action.getName());
            item.setTextColor(Color.WHITE);

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapses the menu before dispatching, so it closes even if the action
                    // itself runs later on another thread.
                    menu.collapse();
                    sendfloatyevent(action);
                }
            });

            menu.addView(item);
        }
    }


    private Drawable loadImg(final String path) {
        try {
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(path);

            builder = builder.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(AppUtils.getAppIcon());
            FutureTarget<Drawable> futureTarget = builder.submit();
            return futureTarget.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return AppUtils.getAppIcon();
    }

    private void sendfloatyevent(TaskAction action) {
        // Actions with a null script go to setFloatyAction and stop here; the switch on the name
        // runs only when a script is set.
        if (action.script == null && action.script == null) {
            setFloatyAction(action);
            return;
        }

        // Dispatches on the display name, so a name matching no case does nothing. Each matched
        // case except one performs an accessibility global action: back, home, power dialog, quick
        // settings, notifications, screenshot, lock screen, recents or split screen.
        switch (action.name) {
            case "返回":
                // Runs the wait for the accessibility service and the global action on a new
                // thread, so the click handler returns at once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                        accessibilityService.performGlobalAction(GLOBAL_ACTION_BACK);

                    }
                }).start();

                break;
            case "桌面":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                        accessibilityService.performGlobalAction(GLOBAL_ACTION_HOME);

                    }
                }).start();


                break;
            case "电源":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                        accessibilityService.performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);

                    }
                }).start();

                break;
            case "设置":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                        accessibilityService.performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS);

                    }
                }).start();

                break;
            case "通知栏":

                // Waits on a fixed pool of four threads, then performs the action in onSuccess
                // instead of on the worker thread.
                ThreadUtils.executeByFixed(4, new ThreadUtils.SimpleTask<Boolean>() {
                    @Override
                    public Boolean doInBackground() throws Throwable {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        return true;
                    }

                    // A SimpleTask result is delivered back on the main thread by ThreadUtils, so
                    // the notification shade is opened from there.
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            LogUtils.d("action ", "成功");
                            AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                            accessibilityService.performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
                        } else {
                            LogUtils.d("action ", "失败");
                        }
                    }
                });


                break;
            case "截屏":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                        accessibilityService.performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT);

                    }
                }).start();

                break;
            case "锁屏":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                        accessibilityService.performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);

                    }
                }).start();

                break;
            case "关闭":
                // Stops every running script through the script engine service, directly on the
                // calling thread, without waiting for accessibility.
                DeveloperAutoJs.getInstance().getScriptEngineService().stopAllAndToast(100);
                break;
            case "任务栏":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                        accessibilityService.performGlobalAction(GLOBAL_ACTION_RECENTS);

                    }
                }).start();

                break;
            case "分屏":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeveloperAutoJs.getInstance().waitForAccessibilityServiceEnabled();
                        AccessibilityService accessibilityService = AccessibilityService.Companion.getAccessibilityService();
                        accessibilityService.performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);

                    }
                }).start();

                break;


        }


    }

    private void setFloatyAction(TaskAction action) {
    }

    private void initListener() {
        // A tap on the floating view toggles the menu, based on the window's current expanded
        // state.
        mWindow.setOnActionViewClickListener(view -> {
            if (mWindow.isExpanded()) {
                mWindow.collapse();
            } else {
                mWindow.expand();
            }
        });
    }

    /**
     * Returns the shared icon id, which setIcActionView may have changed from the app icon.
     */
    public static int getIcActionView() {
        return IC_ACTION_VIEW;
    }

    /**
     * 修改悬浮动作按钮
     */
    public static void setIcActionView(int icActionView) {
        // Changes the value for all instances, since the field is static.
        IC_ACTION_VIEW = icActionView;
    }


    public void close() {
        try {
            // If closing throws IllegalArgumentException, it is only printed, and the finally
            // block still runs.
            mWindow.close();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        } finally {
            // The event is built before mState is overwritten, so it carries the old state as
            // previous. Closing twice posts a closed-to-closed event.
            EventBus.getDefault().post(new UserShortCutCircularMenu.StateChangeEvent(STATE_CLOSED, mState));
            mState = STATE_CLOSED;
        }
    }

    /**
     * A fixed ratio of 0.25, passed to the window in initFloaty.
     */
    private float getFloatyKeepToSideHiddenWidthRadio() {
        return 0.25f;
    }


}
