package com.privatra.autotools.core.zxing;

import android.os.Bundle;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.privatra.autotools.R;
import com.privatra.ui.BaseActivity;

/**
 * Camera scanner screen. Subclasses give the layout (it must hold a SurfaceView with the id
 * surfaceView and may hold a Toolbar with the id toolbar) and receive each decoded text in
 * {@link #onResultCallback(String)}; the scan options are set through {@link #getCaptureHelper()}.
 */
public abstract class CaptureActivity extends BaseActivity {

    /** Extra of the activity result that carries the text, when onResultCallback leaves it. */
    public static final String KEY_RESULT = "SCAN_RESULT";

    private CaptureHelper captureHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        SurfaceView surfaceView = findViewById(R.id.surfaceView);
        captureHelper = new CaptureHelper(this, surfaceView);
        captureHelper.setOnCaptureCallback(this::onResultCallback);
        captureHelper.onCreate();
    }

    public abstract int getLayoutId();

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /**
     * Gets each decoded text on the main thread. Return true when it is handled here; false
     * returns it to the caller as the result (extra {@link #KEY_RESULT}) and closes the screen.
     */
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    protected void onPause() {
        captureHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        captureHelper.onDestroy();
        super.onDestroy();
    }
}
