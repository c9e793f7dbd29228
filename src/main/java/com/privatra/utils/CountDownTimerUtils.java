/*
 * Drives a countdown on a TextView. Each tick shows the whole seconds left and blocks clicks. When
 * the countdown finishes, the retry label comes back and clicking is enabled again.
 */
package com.privatra.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long j) {
        this.mTextView.setClickable(false);
        // Integer division truncates: 59999 ms left shows as 59.
        this.mTextView.setText((j / 1000L) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        this.mTextView.setText("重新获取");
        this.mTextView.setClickable(true);
    }
}
