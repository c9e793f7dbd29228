package com.privatra.autotools.core.screencapture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

/**
 * A screen without a view that shows the system's screen-capture prompt and passes the answer
 * to the waiting callback.
 */
public class ScreenCaptureRequestActivity extends Activity {

    private static final int REQUEST_CODE = 1101;
    private static ScreenCaptureRequester.Callback sCallback;

    public static void request(Context context, ScreenCaptureRequester.Callback callback) {
        sCallback = callback;
        Intent intent = new Intent(context, ScreenCaptureRequestActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        try {
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
        } catch (ActivityNotFoundException | NullPointerException e) {
            deliver(RESULT_CANCELED, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            deliver(resultCode, data);
        }
    }

    private void deliver(int resultCode, Intent data) {
        ScreenCaptureRequester.Callback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onRequestResult(resultCode, data);
        }
        finish();
    }
}
