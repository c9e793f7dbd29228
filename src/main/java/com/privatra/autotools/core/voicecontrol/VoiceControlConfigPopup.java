package com.privatra.autotools.core.voicecontrol;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.privatra.autotools.R;

/**
 * Bottom sheet holding the voice wake-up settings ({@link VoiceControlConfigSettingView}).
 */
public class VoiceControlConfigPopup extends BottomPopupView {

    public VoiceControlConfigPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight() - BarUtils.getActionBarHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voicecontrol_config;
    }
}
