package com.privatra.autotools.core.voicecontrol.listener;

/**
 * 唤醒监听器
 */

public interface WakeUpListener {
    /**
     * 唤醒词
     * 如果听到用户自定义的唤醒词，回调该函数
     */
    void onWakeUp(String content);
}
