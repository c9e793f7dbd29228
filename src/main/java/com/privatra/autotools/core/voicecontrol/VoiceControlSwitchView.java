/*
 * Settings row for voice control whose state, texts and icon come from elsewhere: isOpen mirrors
 * VoiceControlService.running, and the title, description and icon URL are looked up in
 * AppConfigManager by key. A click on the switch toggles the service through VoiceControlManager,
 * and the settings action opens the config popup, first bringing the app to the foreground through
 * the /script/usermain route when it is in the background.
 */
package com.privatra.autotools.core.voicecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.SettingSwitchListView;
import com.privatra.config.AppConfigManager;
import com.privatra.event.AppActionRunner;

public class VoiceControlSwitchView extends SettingSwitchListView {
    public VoiceControlSwitchView(Context context) {
        this(context, null);
    }

    public VoiceControlSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isOpen() {
        // Read at call time; since startService returns before the service's onCreate runs, right
        // after a toggle this may still report the old state.
        return VoiceControlService.running;
    }

    @Override
    protected String getDesc() {
        return AppConfigManager.INSTANCE.getKeyValue("voicecontroldesc");
    }

    @Override
    protected String getTitle() {
        return AppConfigManager.INSTANCE.getKeyValue("voicecontroltitile");
    }




    @Override
    protected String getIconUrl() {
        return AppConfigManager.INSTANCE.getKeyValue("voicecontrolicon");
    }

    @Override
    protected void showsettings() {
        // The popup is shown at once only while the app is in the foreground; otherwise the main
        // screen is opened first.
        if(AppUtils.isAppForeground()){
            AppActionRunner.showVoiceControlConfigPopup(getContext());
        }else{
            ToastUtils.getDefaultMaker();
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
                    ToastUtils.getDefaultMaker();
                    ToastUtils.showLong("页面启动了");
                    // After 2000 ms the popup goes on whatever activity is then on top, not on
                    // this view's own context, which belongs to the backgrounded screen.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppActionRunner.showVoiceControlConfigPopup(ActivityUtils.getTopActivity());
                        }
                    },2000);
                }
                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the switch button toggles the service; clicks on other children of the row are
        // ignored here.
        if (v.getId() == R.id.sw_button) {
            VoiceControlManager.toggle(getContext());
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
