// Stand-in for the "core" helper module of the Baidu speech demo (com.baidu.aip.asrwakeup3.core),
// which no registry serves: what MyWakeup reports to.
package com.baidu.aip.asrwakeup3.core.wakeup.listener;

import com.baidu.aip.asrwakeup3.core.wakeup.WakeUpResult;

public interface IWakeupListener {
    void onSuccess(String word, WakeUpResult result);

    void onStop();

    void onError(int errorCode, String errorMessage, WakeUpResult result);

    void onASrAudio(byte[] data, int offset, int length);
}
