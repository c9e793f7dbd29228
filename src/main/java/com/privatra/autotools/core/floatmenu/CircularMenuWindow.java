package com.privatra.autotools.core.floatmenu;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.privatra.floaty.FloatyService;
import com.privatra.floaty.FloatyWindow;

/**
 * Overlay window with a draggable floating button and a circular menu that opens around it. The
 * button keeps to the nearer screen side after a drag, with part of its width hidden past the edge.
 */
public class CircularMenuWindow extends FloatyWindow {

    private final Context mContext;
    private final CircularMenuFloaty mFloaty;
    private FrameLayout mRoot;
    private View mActionView;
    private CircularActionMenu mMenu;
    private View.OnClickListener mOnActionViewClickListener;
    private float mKeepToSideHiddenWidthRadio;
    /** Offset of the window while expanded, so that the button stays where it was. */
    private int mExpandOffsetX, mExpandOffsetY;

    public CircularMenuWindow(Context context, CircularMenuFloaty floaty) {
        mContext = context;
        mFloaty = floaty;
    }

    @Override
    protected View onCreateView(FloatyService service) {
        mRoot = new FrameLayout(mContext);
        mMenu = mFloaty.inflateMenuItems(service, this);
        mMenu.setOnCollapseListener(this::onMenuCollapsed);
        mRoot.addView(mMenu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mActionView = mFloaty.inflateActionView(service, this);
        ViewGroup.LayoutParams lp = mActionView.getLayoutParams();
        FrameLayout.LayoutParams actionParams = lp == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                : new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER);
        mRoot.addView(mActionView, actionParams);
        return mRoot;
    }

    @Override
    protected WindowManager.LayoutParams onCreateWindowLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                getWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = ScreenUtils.getScreenHeight() / 3;
        return params;
    }

    @Override
    protected void onViewCreated(View view) {
        final int touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        // Clickable, so a plain icon also takes the down event and the rest of the gesture arrives.
        mActionView.setClickable(true);
        // Returns false, so the button still gets every event for its own drawing.
        mActionView.setOnTouchListener(new View.OnTouchListener() {
            float downRawX, downRawY;
            int downX, downY;
            boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WindowManager.LayoutParams params = getWindowLayoutParams();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        downX = params.x;
                        downY = params.y;
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        if (!dragging && Math.hypot(dx, dy) > touchSlop && !isExpanded()) {
                            dragging = true;
                        }
                        if (dragging) {
                            params.x = downX + (int) dx;
                            params.y = downY + (int) dy;
                            updateWindowLayoutParams(params);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (dragging) {
                            keepToSide();
                        } else if (mOnActionViewClickListener != null) {
                            mOnActionViewClickListener.onClick(v);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        keepToSide();
    }

    private void keepToSide() {
        WindowManager.LayoutParams params = getWindowLayoutParams();
        int width = mActionView.getLayoutParams().width > 0 ? mActionView.getLayoutParams().width : mActionView.getWidth();
        int hidden = (int) (width * mKeepToSideHiddenWidthRadio);
        int screenWidth = ScreenUtils.getScreenWidth();
        if (params.x + width / 2 < screenWidth / 2) {
            params.x = -hidden;
        } else {
            params.x = screenWidth - width + hidden;
        }
        updateWindowLayoutParams(params);
    }

    public void setKeepToSideHiddenWidthRadio(float radio) {
        mKeepToSideHiddenWidthRadio = radio;
    }

    public void setOnActionViewClickListener(View.OnClickListener listener) {
        mOnActionViewClickListener = listener;
    }

    public boolean isExpanded() {
        return mMenu != null && mMenu.isExpanded();
    }

    public void expand() {
        if (mMenu == null || mMenu.isExpanded()) {
            return;
        }
        mMenu.expand();
        mMenu.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The window grows to the menu's size; moving it by half the growth keeps the button put.
        mExpandOffsetX = (mMenu.getMeasuredWidth() - mActionView.getWidth()) / 2;
        mExpandOffsetY = (mMenu.getMeasuredHeight() - mActionView.getHeight()) / 2;
        WindowManager.LayoutParams params = getWindowLayoutParams();
        params.x -= mExpandOffsetX;
        params.y -= mExpandOffsetY;
        updateWindowLayoutParams(params);
    }

    public void collapse() {
        if (mMenu != null && mMenu.isExpanded()) {
            mMenu.collapse();
        }
    }

    private void onMenuCollapsed() {
        WindowManager.LayoutParams params = getWindowLayoutParams();
        params.x += mExpandOffsetX;
        params.y += mExpandOffsetY;
        mExpandOffsetX = 0;
        mExpandOffsetY = 0;
        updateWindowLayoutParams(params);
    }
}
