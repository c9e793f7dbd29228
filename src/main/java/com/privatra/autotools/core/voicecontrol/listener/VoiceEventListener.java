package com.privatra.autotools.core.voicecontrol.listener;

import com.baidu.aip.asrwakeup3.core.VoiceEvent;

/**
 * 语音事件监听器
 */

public interface VoiceEventListener {

    /**
     * 接收语音事件
     */
    void receiveVoiceEvent(VoiceEvent event);

}
