/*
 * Bottom bar of the floating window with three buttons. One opens the script settings page, one
 * the script config page, and one shuts the app down. exitCompletely stops the running scripts
 * first, then removes the floating menu and windows. Next it stops the foreground and floaty
 * services and voice control, and it finishes every activity last.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.foreground.ForegroundService;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.voicecontrol.VoiceControlManager;
import com.privatra.floaty.FloatyService;
import com.lzf.easyfloat.EasyFloat;

/**
 * <pre>
 *     desc  : 悬浮窗偏好设置
 * </pre>
 */
public class SettingCloseBottomView extends LinearLayout {
    LinearLayout setting;
    LinearLayout exit;
    LinearLayout scriptsettings;
    public SettingCloseBottomView(Context context) {
        super(context);
        initview();
    }

    public SettingCloseBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    private void initview() {
        // Inflates straight into this LinearLayout, so the layout must hold the setting, exit and
        // scriptsetting ids looked up next.
        inflate(getContext(), R.layout.view_settingpref,this);
        setting = findViewById(R.id.setting);
        exit = findViewById(R.id.exit);
        scriptsettings = findViewById(R.id.scriptsetting);
        // 打开设置 键
        setting.setOnClickListener(v -> {
            // Opens the page registered with ARouter under /script/settings.
            ARouter.getInstance().build("/script/settings").navigation();
        });

        exit.setOnClickListener(v->{
            exitCompletely();
        });

        scriptsettings.setOnClickListener(v->{
            // Opens the page registered with ARouter under /script/scriptconfig.
            ARouter.getInstance().build("/script/scriptconfig").navigation();
        });
    }

    /**
     * Runs the same teardown as the exit button and can also be called directly.
     */
    public  void exitCompletely(){
        Scripts.stopAllandToast(0);//先关闭脚本
        FloatyWindowManger.INSTANCE.hideDevelopCircularMenu();
        // Dismisses every EasyFloat window, not just the menu hidden on the line above.
        EasyFloat.dismissAll();
        ForegroundService.globalstop();//关闭前台服务
        getContext().stopService(new Intent(getContext(), FloatyService.class));//之后再关闭悬浮窗
        VoiceControlManager.stopVoiceControlifNeed(getContext());
        //结束所有activity
        ActivityUtils.finishAllActivities();
    }
}
