// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): the base of all
// popups. The popup is a full-window view (dim background, content frame inside) shown in a dialog
// window of the activity it belongs to (or, without one, an overlay window); a touch outside the
// content or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout contentFrame;
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BasePopupView(Context context) {
        super(context);
    }

    /** A layout for the whole popup (used by direct subclasses). */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** A layout for the popup's content (used by the Center/Bottom/FullScreen kinds). */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Gravity and size of the content frame inside the full-window popup. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Builds the content frame and inflates the layout into it, once. */
    protected void addInnerContent() {
        if (contentFrame != null) return;
        PopupContainer frame = new PopupContainer(getContext());
        frame.maxWidth = getMaxWidth();
        frame.maxHeight = getMaxHeight();
        frame.setClickable(true);
        contentFrame = frame;
        addView(frame, contentLayoutParams());
        int layout = getPopupLayoutId() != 0 ? getPopupLayoutId() : getImplLayoutId();
        if (layout != 0) {
            LayoutInflater.from(getContext()).inflate(layout, frame, true);
        } else {
            View v = onCreateContentView();
            if (v != null) frame.addView(v);
        }
    }

    /** Content built in code, for the popups of this library that have no layout resource. */
    protected View onCreateContentView() {
        return null;
    }

    protected View getPopupContentView() {
        return contentFrame;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::show);
            return this;
        }
        if (showing) return this;
        if (!created) {
            addInnerContent();
            created = true;
            onCreate();
        }
        Activity activity = findActivity(getContext());
        if (activity == null && !popupInfo.enableShowWhenAppBackground) activity = ActivityUtils.getTopActivity();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(activity != null ? activity : getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();
        if (activity == null && window != null) {
            window.setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setOnCancelListener(d -> dismiss());
        // closed from outside (e.g. with its activity): record it as dismissed too
        dialog.setOnDismissListener(d -> dismiss());
        showing = true;
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::dismiss);
            return;
        }
        if (!showing) return;
        showing = false;
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            try {
                d.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone with its activity
            }
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentFrame = null;
            created = false;
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View content = getPopupContentView();
            Rect r = new Rect();
            if (content != null) content.getHitRect(r);
            if (content == null || !r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
