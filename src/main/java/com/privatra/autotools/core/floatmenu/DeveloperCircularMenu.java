package com.privatra.autotools.core.floatmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.privatra.automator.accessibility.LayoutInspector;
import com.privatra.autotools.R;
import com.privatra.autotools.core.analy.window.HierarchyFloatyWindow;
import com.privatra.autotools.core.analy.window.LayoutAnalyFloatyWindow;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.floaty.FloatyService;

import org.greenrobot.eventbus.EventBus;

/**
 * The developer's floating ball ("开发悬浮球"): a circular menu with the layout tools (bounds and
 * hierarchy of the current screen), stop all scripts, and close.
 */
public class DeveloperCircularMenu {

    public final static int STATE_CLOSED = -1;
    public final static int STATE_NORMAL = 0;

    public static class StateChangeEvent {
        private final int previousState;
        private final int currentState;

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

    private final Context mContext;
    private final CircularMenuWindow mWindow;
    private int mState = STATE_CLOSED;

    public DeveloperCircularMenu(Context context) {
        mContext = new ContextThemeWrapper(context, R.style.AppTheme);
        mWindow = new CircularMenuWindow(mContext, new CircularMenuFloaty() {
            @Override
            public View inflateActionView(FloatyService service, CircularMenuWindow window) {
                ImageView icon = new ImageView(mContext);
                int size = SizeUtils.dp2px(40);
                icon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                icon.setImageDrawable(AppUtils.getAppIcon());
                return icon;
            }

            @Override
            public CircularActionMenu inflateMenuItems(FloatyService service, CircularMenuWindow window) {
                CircularActionMenu menu = new CircularActionMenu(mContext);
                addItem(menu, "布局分析", () -> LayoutAnalyFloatyWindow.capture(mContext));
                addItem(menu, "布局层次", () -> HierarchyFloatyWindow.capture(new LayoutInspector(mContext), mContext));
                addItem(menu, "停止脚本", () -> Scripts.INSTANCE.stopAllandToast(100));
                addItem(menu, "关闭", FloatyWindowManger::hideDevelopCircularMenu);
                return menu;
            }
        });
        mWindow.setKeepToSideHiddenWidthRadio(0.25f);
        mWindow.setOnActionViewClickListener(view -> {
            if (mWindow.isExpanded()) {
                mWindow.collapse();
            } else {
                mWindow.expand();
            }
        });
        FloatyService.addWindow(mWindow);
        setState(STATE_NORMAL);
    }

    private void addItem(final CircularActionMenu menu, String name, final Runnable action) {
        TextView item = new TextView(mContext);
        int size = SizeUtils.dp2px(56);
        item.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xCC3F51B5);
        item.setBackground(background);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.WHITE);
        item.setTextSize(12);
        item.setText(name);
        item.setOnClickListener(v -> {
            menu.collapse();
            action.run();
        });
        menu.addView(item);
    }

    private void setState(int state) {
        int previous = mState;
        mState = state;
        EventBus.getDefault().post(new StateChangeEvent(state, previous));
    }

    /**
     * False once the menu is closed, also when FloatyService stopped and closed its window.
     */
    public boolean isShowing() {
        return mState != STATE_CLOSED && !mWindow.isClosed();
    }

    public void close() {
        try {
            mWindow.close();
        } finally {
            setState(STATE_CLOSED);
        }
    }
}
