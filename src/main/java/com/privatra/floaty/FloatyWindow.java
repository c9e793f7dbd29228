package com.privatra.floaty;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * One overlay window held by {@link FloatyService}. A subclass builds its view in
 * {@link #onCreateView(FloatyService)} and may give its own layout params; the service adds the
 * view to the window manager once it runs. A window whose view is null adds nothing.
 */
public abstract class FloatyWindow {

    private FloatyService mService;
    private WindowManager mWindowManager;
    private View mWindowView;
    private WindowManager.LayoutParams mWindowLayoutParams;
    private boolean mCreated;
    private boolean mClosed;

    /**
     * Called by FloatyService on the main thread: builds the view and adds it to the window.
     */
    void onCreate(FloatyService service, WindowManager windowManager) {
        if (mCreated || mClosed) {
            return;
        }
        mCreated = true;
        mService = service;
        mWindowManager = windowManager;
        mWindowView = onCreateView(service);
        mWindowLayoutParams = onCreateWindowLayoutParams();
        if (mWindowView != null) {
            onViewCreated(mWindowView);
            mWindowManager.addView(mWindowView, mWindowLayoutParams);
        }
    }

    protected abstract View onCreateView(FloatyService service);

    protected void onViewCreated(View view) {
    }

    protected WindowManager.LayoutParams onCreateWindowLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                getWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    protected int getWindowType() {
        return WindowTypeCompat.getWindowType();
    }

    public FloatyService getService() {
        return mService;
    }

    public WindowManager getWindowManager() {
        return mWindowManager;
    }

    public View getWindowView() {
        return mWindowView;
    }

    public WindowManager.LayoutParams getWindowLayoutParams() {
        return mWindowLayoutParams;
    }

    public void updateWindowLayoutParams(WindowManager.LayoutParams params) {
        mWindowLayoutParams = params;
        if (mWindowView != null && mWindowManager != null && mWindowView.isAttachedToWindow()) {
            mWindowManager.updateViewLayout(mWindowView, params);
        }
    }

    public void show() {
        if (mWindowView != null) {
            mWindowView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mWindowView != null) {
            mWindowView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as {@link #close()}.
     */
    public void dismiss() {
        close();
    }

    /**
     * Removes the view from the screen and the window from the service. A closed window is not
     * shown again.
     */
    public void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        if (mWindowView != null && mWindowManager != null && mWindowView.isAttachedToWindow()) {
            mWindowManager.removeView(mWindowView);
        }
        FloatyService.removeWindow(this);
    }

    public boolean isClosed() {
        return mClosed;
    }
}
