package com.baidu.aip.asrwakeup3.core.wakeup;

/**
 * The intent actions the wake-up services take (see VoiceControlManager) and the extra that carries
 * the VoiceControlConfig.
 */
public interface BaseWakeUpConstants {
    String ACTION_START_WAKEUP = "startwakeupService";
    String ACTION_STOP_WAKEUP = "stopwakeupService";
    String ACTION_START_RECOGN = "startRecognService";
    String ACTION_STOP_RECOGN = "stopRecognService";
    String EXTRA_VOICECONTROLCONFIG = "voicecontrolconfig";
}
