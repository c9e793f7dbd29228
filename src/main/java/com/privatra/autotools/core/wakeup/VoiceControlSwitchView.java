/*
 * Shows voice control as a settings switch row. Its on state comes from
 * VoiceControlService.running, and its title, description and icon come from keys in the remote
 * app config. Tapping settings opens the config popup directly when the host activity is alive;
 * otherwise it navigates to the main user route and opens the popup two seconds after arrival.
 * Toggling the switch stores the flag in FastSPUtils and posts the current Pref config on
 * EventBus; the service itself is not started or stopped here.
 */
package com.privatra.autotools.core.wakeup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.Pref;
import com.privatra.config.AppConfigManager;
import com.privatra.utils.FastSPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;

public class VoiceControlSwitchView extends SettingSwitchListView {
    public VoiceControlSwitchView(Context context) {
        super(context);
    }

    public VoiceControlSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isOpen() {
        // Reflects the service's lifetime flag, so the switch shows on whenever a service instance
        // exists.
        return VoiceControlService.running;
    }

    @Override
    protected String getDesc() {
        return AppConfigManager.Companion.getAppconfigmanager().getKeyValue("voicecontroldesc");
    }

    @Override
    protected String getTitle() {
        return AppConfigManager.Companion.getAppconfigmanager().getKeyValue("voicecontroltitile");
    }

    @Override
    protected String getIconUrl() {
        return AppConfigManager.Companion.getAppconfigmanager().getKeyValue("voicecontrolicon");
    }

    @Override
    protected void showsettings() {

        if (ActivityUtils.isActivityAlive(getContext())) {
            showVoiceControlConfigPopup();
        } else {
            ToastUtils.showLong("应用处于后台状态,将唤醒到前台后开启设置");
            ARouter.getInstance().build("/script/usermain").navigation(getContext(), new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    ToastUtils.showLong("页面启动了");
                    // Waits 2000 ms on this view's handler before showing the popup, giving the
                    // launched page time to come to the front.
                    VoiceControlSwitchView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showVoiceControlConfigPopup();
                        }
                    },2000);
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }

    }

    /**
     * Kept so that a second tap does not stack another popup on top of one already showing.
     */
    BasePopupView voiceconfigpopup;

    private void showVoiceControlConfigPopup() {
        if(voiceconfigpopup != null && voiceconfigpopup.isShow()){
            return;
        }
        // Falls back to the top activity when this view's own context is no longer alive, because
        // the popup needs a live activity.
        Context ctx = ActivityUtils.isActivityAlive(getContext()) ? getContext() : ActivityUtils.getTopActivity();
        voiceconfigpopup = new XPopup.Builder(ctx).asCustom(new VoiceControlConfigPopup(ctx)).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Persists the checked state under "voicecontrol", then broadcasts the stored config so
        // subscribers can react to the change.
        FastSPUtils.getInstance().put("voicecontrol", isChecked, true);
        EventBus.getDefault().post(Pref.getVoiceControlConfig());
    }

    public void startVoiceWakeUpService()  {
        // Passing null makes the manager use the config stored in Pref.
        VoiceControlManager.startWakeUpservice(getContext(),null);
    }



}
