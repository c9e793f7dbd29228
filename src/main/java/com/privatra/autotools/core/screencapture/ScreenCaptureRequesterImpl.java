package com.privatra.autotools.core.screencapture;

import android.content.Context;
import android.content.Intent;

/**
 * Asks through ScreenCaptureRequestActivity, which can be started from any context.
 */
public class ScreenCaptureRequesterImpl implements ScreenCaptureRequester {

    private final Context mContext;
    private Callback mCallback;

    public ScreenCaptureRequesterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void setOnActivityResultCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void request() {
        ScreenCaptureRequestActivity.request(mContext, mCallback);
    }
}
