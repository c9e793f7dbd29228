// Shared helper of the ad SDK stand-ins (GDT com.qq.e, Baidu com.baidu.mobads, Pangle
// com.bytedance.sdk.openadsdk; no registry serves them): it draws a plain placeholder where an ad
// would be, and runs the close/click callbacks.
package standin.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

public final class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delay) {
        MAIN.postDelayed(r, delay);
    }

    /** A placeholder box: the label (tap = ad click) and a "关闭" button (tap = close). */
    public static View placeholder(Context context, String label, final Runnable onClick, final Runnable onClose) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setBackgroundColor(Color.rgb(224, 224, 224));
        box.setPadding(16, 16, 16, 16);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.rgb(33, 33, 33));
        text.setOnClickListener(v -> {
            if (onClick != null) onClick.run();
        });
        box.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("关闭");
            close.setTextColor(Color.rgb(33, 33, 33));
            close.setPadding(16, 0, 0, 0);
            close.setOnClickListener(v -> onClose.run());
            box.addView(close);
        }
        return box;
    }

    public static Activity activityOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return ActivityUtils.getTopActivity();
    }

    /**
     * Shows a full-screen placeholder dialog; onShow runs when it is up, onClick on a tap of the
     * label, onClose once after it was closed. Returns false when there is no activity to show on.
     */
    public static boolean showFullScreen(Context context, String label, final Runnable onShow, final Runnable onClick, final Runnable onClose) {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final boolean[] closed = {false};
        View content = placeholder(activity, label, onClick, dialog::dismiss);
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.rgb(224, 224, 224));
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(frame);
        dialog.setOnDismissListener(d -> {
            if (!closed[0]) {
                closed[0] = true;
                if (onClose != null) onClose.run();
            }
        });
        dialog.show();
        if (onShow != null) onShow.run();
        return true;
    }
}
