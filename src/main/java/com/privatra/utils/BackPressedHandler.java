package com.privatra.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 返回键处理者：返回 true 表示已经处理了这次返回。
 */
public interface BackPressedHandler {

    boolean onBackPressed(Activity activity);

    /**
     * 默认的处理：两次返回之间间隔短于 {@link #INTERVAL} 才放行（退出），第一次只提示。
     */
    class Observer implements BackPressedHandler {
        public static final long INTERVAL = 2000;
        private long mLastPressedMillis = 0;

        @Override
        public boolean onBackPressed(Activity activity) {
            long now = System.currentTimeMillis();
            if (now - mLastPressedMillis < INTERVAL) {
                return false;
            }
            mLastPressedMillis = now;
            ToastUtils.showShort("再按一次退出");
            return true;
        }
    }
}
