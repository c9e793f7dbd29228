package com.privatra.autotools.core.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.privatra.autotools.core.zxing.camera.FrontLightMode;

import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a scan for a {@link CaptureActivity}: opens the back camera into the activity's
 * SurfaceView, decodes preview frames with ZXing on a worker thread, gives each result to the
 * callback, and drives the torch, beep and vibration as set through the chained options.
 */
public class CaptureHelper implements SurfaceHolder.Callback, SensorEventListener, Camera.PreviewCallback {

    /**
     * Called on the main thread with the text of a code. Returning true means the result was
     * handled; false lets the helper return it to the caller as the activity result and close.
     */
    public interface OnCaptureCallback {
        boolean onResultCallback(String result);
    }

    /** Pause between two results in continuous scanning, in ms. */
    private static final long CONTINUOUS_DELAY = 1500L;

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private OnCaptureCallback onCaptureCallback;

    private Camera camera;
    private boolean hasSurface;
    private boolean previewing;
    private boolean torchOn;
    private ToneGenerator toneGenerator;

    private boolean playBeep = true;
    private boolean vibrate = false;
    private boolean supportVerticalCode = false;
    private boolean supportLuminanceInvert = false;
    private boolean continuousScan = false;
    private Collection<BarcodeFormat> decodeFormats = DecodeFormatManager.ALL_FORMATS;
    private FrontLightMode frontLightMode = FrontLightMode.OFF;
    private float tooDarkLux = 45f;
    private float brightEnoughLux = 100f;

    public CaptureHelper(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        updateHints();
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = DecodeFormatManager.orAll(decodeFormats);
        updateHints();
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        this.frontLightMode = mode == null ? FrontLightMode.OFF : mode;
        if (camera != null) {
            registerLightSensor();
            setTorch(frontLightMode == FrontLightMode.ON);
        }
        return this;
    }

    public CaptureHelper tooDarkLux(float lux) {
        this.tooDarkLux = lux;
        return this;
    }

    public CaptureHelper brightEnoughLux(float lux) {
        this.brightEnoughLux = lux;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    private void updateHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    // ---- lifecycle, called by CaptureActivity ----

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        openCamera();
        registerLightSensor();
    }

    public void onPause() {
        unregisterLightSensor();
        closeCamera();
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        decoder.shutdownNow();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    // ---- camera ----

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            // no camera, or the permission is not granted (yet)
            camera = null;
        }
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (frontLightMode == FrontLightMode.ON) {
            setTorch(true);
        }
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewing = true;
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        mainHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.setPreviewCallback(null);
            if (previewing) {
                camera.stopPreview();
            }
            camera.release();
            camera = null;
        }
        previewing = false;
        torchOn = false;
    }

    private void requestFrame() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void setTorch(boolean on) {
        if (camera == null || torchOn == on) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes != null && flashModes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
                torchOn = on;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (data == null || camera == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoder.execute(() -> {
            final Result result = decode(data, width, height);
            mainHandler.post(() -> {
                if (result != null) {
                    onResult(result.getText());
                } else {
                    requestFrame();
                }
            });
        });
    }

    private Result decode(byte[] data, int width, int height) {
        if (data.length < width * height) {
            return null;
        }
        Result result = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (result == null && supportVerticalCode) {
            byte[] rotated = rotate(data, width, height);
            result = decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
        }
        return result;
    }

    private Result decode(LuminanceSource source) {
        Result result = decodeOnce(source);
        if (result == null && supportLuminanceInvert) {
            result = decodeOnce(source.invert());
        }
        return result;
    }

    private Result decodeOnce(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * Turns the luminance plane of a frame a quarter clockwise (the Y bytes come first in NV21).
     */
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }

    private void onResult(String text) {
        if (playBeep) {
            beep();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
        boolean handled = onCaptureCallback != null && onCaptureCallback.onResultCallback(text);
        if (!handled) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_RESULT, text));
            activity.finish();
            return;
        }
        if (continuousScan && !activity.isFinishing()) {
            mainHandler.postDelayed(this::requestFrame, CONTINUOUS_DELAY);
        }
    }

    private void beep() {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ---- light sensor ----

    private void registerLightSensor() {
        unregisterLightSensor();
        if (frontLightMode != FrontLightMode.AUTO) {
            return;
        }
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) : null;
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private void unregisterLightSensor() {
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float lux = event.values[0];
        if (lux <= tooDarkLux) {
            setTorch(true);
        } else if (lux >= brightEnoughLux) {
            setTorch(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // ---- surface ----

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
