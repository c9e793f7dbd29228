// Stand-in for the Baidu Mobads content (CPU) feed, which no registry serves: a view that shows a
// plain placeholder instead of the news / short video feed, and follows the host's lifecycle.
package com.baidu.mobads;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CpuAdView extends RelativeLayout {
    private boolean resumed;

    public CpuAdView(Context context, String appId, int channelId) {
        super(context);
        TextView text = new TextView(context);
        text.setText("百度内容频道占位 " + appId + " / " + channelId);
        text.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(text, lp);
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        removeAllViews();
    }

    /** The placeholder has no pages of its own to go back through, so back keys are not used. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
