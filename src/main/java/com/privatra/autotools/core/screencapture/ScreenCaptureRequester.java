package com.privatra.autotools.core.screencapture;

import android.content.Intent;

/**
 * Asks the user for the screen-capture permission (MediaProjection) and hands back the answer.
 */
public interface ScreenCaptureRequester {

    interface Callback {
        /**
         * @param resultCode Activity.RESULT_OK when the user allowed the capture
         * @param data       the intent to create the MediaProjection with, or null
         */
        void onRequestResult(int resultCode, Intent data);
    }

    void setOnActivityResultCallback(Callback callback);

    void request();
}
