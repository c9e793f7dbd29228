// Stand-in for the "core" helper module of the Baidu speech demo (com.baidu.aip.asrwakeup3.core),
// which no registry serves: a recognition listener that only keeps the engine's status and logs.
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.util.Log;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;

public class StatusRecogListener implements IRecogListener {

    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_SPEAKING = 4;
    public static final int STATUS_RECOGNITION = 5;
    public static final int STATUS_FINISHED = 6;

    private static final String TAG = "StatusRecogListener";

    protected int status = STATUS_NONE;

    public int getStatus() {
        return status;
    }

    @Override
    public void onAsrReady() {
        status = STATUS_READY;
    }

    @Override
    public void onAsrBegin() {
        status = STATUS_SPEAKING;
    }

    @Override
    public void onAsrEnd() {
        status = STATUS_RECOGNITION;
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        status = STATUS_FINISHED;
        Log.d(TAG, "final: " + recogResult.getBestResult());
    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
        status = STATUS_FINISHED;
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        status = STATUS_FINISHED;
        Log.d(TAG, "error " + errorCode + "/" + subErrorCode + ": " + descMessage);
    }

    @Override
    public void onAsrExit() {
        status = STATUS_NONE;
    }
}
