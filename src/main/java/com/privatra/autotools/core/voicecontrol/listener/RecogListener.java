package com.privatra.autotools.core.voicecontrol.listener;

import com.privatra.autotools.core.voicecontrol.recog.RecogEvent;

/**
 * 识别事件监听器
 */

public interface RecogListener {
    /**
     * 处理识别结果
     */
    void receiveRecogResult(RecogEvent event);
}
