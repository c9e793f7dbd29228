// Stand-in for EasyFloat (com.lzf.easyfloat, the 1.3.x API), which no Maven registry serves
// (JitPack only). A small replacement: each float is a layout added as an overlay window through
// WindowManager under a tag; it can be dragged, moved, hidden and dismissed by that tag.
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EasyFloat {

    private static final String DEFAULT_TAG = "default";
    private static final Map<String, FloatWindow> FLOATS = new LinkedHashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private static String key(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void dismiss(String tag) {
        FloatWindow window = FLOATS.remove(key(tag));
        if (window != null) {
            window.remove();
        }
    }

    public static void dismissAppFloat(String tag) {
        dismiss(tag);
    }

    public static void dismissAll() {
        for (String tag : new ArrayList<>(FLOATS.keySet())) {
            dismiss(tag);
        }
    }

    public static boolean appFloatIsShow(String tag) {
        FloatWindow window = FLOATS.get(key(tag));
        return window != null && window.root.getVisibility() == View.VISIBLE;
    }

    public static void hideAppFloat(String tag) {
        FloatWindow window = FLOATS.get(key(tag));
        if (window != null) {
            window.root.setVisibility(View.GONE);
        }
    }

    public static void dragEnable(boolean dragEnable) {
        dragEnable(dragEnable, null);
    }

    public static void dragEnable(boolean dragEnable, String tag) {
        FloatWindow window = FLOATS.get(key(tag));
        if (window != null) {
            window.dragEnable = dragEnable;
        }
    }

    /**
     * Moves the float so that its top-left corner is at the given screen position.
     */
    public static void updateFloat(String tag, int x, int y) {
        FloatWindow window = FLOATS.get(key(tag));
        if (window != null) {
            window.moveTo(x, y);
        }
    }

    public static final class Builder {
        private final Context context;
        private String tag;
        private ShowPattern showPattern = ShowPattern.ALL_TIME;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.TOP | Gravity.START;
        private boolean hasLocation;
        private int x, y;
        private boolean dragEnable = true;
        private WindowManager windowManager;
        private int layoutId;
        private OnInvokeView invokeView;
        private OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Screen position of the top-left corner; it takes the place of the gravity. */
        public Builder setLocation(int x, int y) {
            this.hasLocation = true;
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /**
         * Adds the float through this window manager (an accessibility service's one allows an
         * accessibility overlay, which needs no overlay permission). Null keeps the app's own.
         */
        public Builder setWindowManage(WindowManager windowManager) {
            this.windowManager = windowManager;
            return this;
        }

        public Builder registerCallback(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /**
         * Shows the float. A float already shown under the same tag is kept as it is.
         */
        public void show() {
            String k = key(tag);
            FloatWindow existing = FLOATS.get(k);
            if (existing != null) {
                existing.root.setVisibility(View.VISIBLE);
                if (callbacks != null) callbacks.createdResult(false);
                return;
            }
            boolean accessibilityOverlay = windowManager != null;
            WindowManager wm = accessibilityOverlay ? windowManager
                    : (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Context themed = new ContextThemeWrapper(context, context.getApplicationInfo().theme);
            FloatWindow window = new FloatWindow(themed, wm);
            window.dragEnable = dragEnable;
            View content = LayoutInflater.from(themed).inflate(layoutId, window.root, false);
            window.root.addView(content);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (accessibilityOverlay && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (hasLocation) {
                params.gravity = Gravity.TOP | Gravity.START;
                params.x = x;
                params.y = y;
            } else {
                params.gravity = gravity;
            }
            window.params = params;
            try {
                wm.addView(window.root, params);
            } catch (RuntimeException e) {
                e.printStackTrace();
                if (callbacks != null) callbacks.createdResult(false);
                return;
            }
            FLOATS.put(k, window);
            if (invokeView != null) {
                invokeView.invoke(content);
            }
            if (callbacks != null) callbacks.createdResult(true);
        }
    }

    /** One float: its root view, its window and its drag state. */
    private static final class FloatWindow {
        final WindowManager windowManager;
        final FrameLayout root;
        WindowManager.LayoutParams params;
        boolean dragEnable;

        @SuppressLint("ViewConstructor")
        FloatWindow(Context context, WindowManager windowManager) {
            this.windowManager = windowManager;
            this.root = new FrameLayout(context) {
                float lastX, lastY;

                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (dragEnable) {
                                moveBy((int) (event.getRawX() - lastX), (int) (event.getRawY() - lastY));
                            }
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            break;
                        default:
                            break;
                    }
                    return super.dispatchTouchEvent(event);
                }
            };
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /** Switches the window to top-left gravity, keeping it where it is on screen. */
        private void toTopStart() {
            if (params.gravity == (Gravity.TOP | Gravity.START)) {
                return;
            }
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            params.y = location[1];
        }

        void moveBy(int dx, int dy) {
            toTopStart();
            moveTo(params.x + dx, params.y + dy);
        }

        void moveTo(int x, int y) {
            toTopStart();
            params.x = x;
            params.y = y;
            if (root.isAttachedToWindow()) {
                windowManager.updateViewLayout(root, params);
            }
        }

        void remove() {
            if (root.isAttachedToWindow()) {
                windowManager.removeView(root);
            }
        }
    }
}
