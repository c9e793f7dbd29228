package com.privatra.advice.gdt;

import com.blankj.utilcode.util.LogUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;

/**
 * Play listener of a GDT native video ad: only logs the play state.
 */
public class GdtNativeExpressMediaListener implements NativeExpressMediaListener {
    @Override
    public void onVideoStart(NativeExpressADView view) {
        LogUtils.d("gdt", "原生视频开始播放");
    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {
        LogUtils.d("gdt", "原生视频播放完成");
    }
}
