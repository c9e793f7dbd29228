/*
 * A Handler bound to the main looper, so posted messages and runnables run on the UI thread. It
 * also keeps a context and shows short toasts through ToastUtils.
 */
package com.privatra.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;

public class UiHandler extends Handler {
    private Context mContext;

    public UiHandler(Context context) {
        super(Looper.getMainLooper());
        this.mContext = context;
    }

    public Context getContext() {
        return this.mContext;
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * This int overload uses ToastUtils' int variant, which treats the value as a string resource
     * id.
     */
    public void toast(int msg) {
        ToastUtils.showShort(msg);
    }
}
