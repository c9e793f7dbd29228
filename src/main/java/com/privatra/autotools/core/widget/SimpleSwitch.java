/*
 * Panel of four switches: accessibility service, overlay permission, script night mode and random
 * run order. A permission switch opens the system settings when its permission is missing. When
 * the permission is already granted, the first tap only arms a five-second window, and a second
 * tap inside that window opens the settings. The two mode switches flip a field, save it in app
 * preferences and update the switch; random mode also passes the new value to
 * RewardAppDataProvide.randomList. Whenever the panel becomes visible, every switch is reset from
 * the real permission state and the saved preferences.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool;
import com.privatra.autotools.core.provide.RewardAppDataProvide;
import com.privatra.constant.Pref;
import com.privatra.utils.PermissionUtils;
import com.privatra.widget.IconTextSwitch;

/**
 * <pre>
 *     desc  :简单开关界面
 * </pre>
 */
public class SimpleSwitch extends RelativeLayout {
    private IconTextSwitch sw_accessibility;
    private IconTextSwitch sw_mode_night;
    private IconTextSwitch sw_randown;
    /**
     * Mirror the saved preferences; syncSwitchState reloads them whenever the panel becomes
     * visible.
     */
    private boolean nightmode = false;
    private boolean randommode = false;
    private IconTextSwitch sw_floaty;
    /**
     * Shared by both permission switches: 1 while a five-second window is open, 0 otherwise.
     */
    int floatyn = 0;

    public SimpleSwitch(@NonNull Context context) {
        super(context);
        initView();
    }

    public SimpleSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.view_switch_simple, this);
        sw_accessibility = view.findViewById(R.id.sw_accessibility);
        sw_mode_night = view.findViewById(R.id.sw_mode_night);
        sw_randown = view.findViewById(R.id.sw_random);
        sw_floaty = view.findViewById(R.id.sw_floaty);


        // 无障碍权限
        sw_accessibility.setOnClickListener(v -> {
            // With the service on and no window open, the tap arms a window; any other tap,
            // including a second one within five seconds, goes to the else branch.
            if (AccessibilityServiceTool.isAccessibilityServiceEnabled(getContext()) && floatyn != 1) {
                floatyn++;
                ToastUtils.showLong("已经获取无障碍服务，五秒内再按一次即可进入悬浮设置界面");
                // The Handler posts on the click's thread and clears the counter five seconds
                // later. For example, a tap at 0 s sets it to 1, a second tap at 3 s opens the
                // settings, and at 5 s it drops back to 0.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        floatyn--;
                        if (floatyn != 0) {
                            floatyn--;
                        }
                    }
                }, 5000);

            } else {
                // Reached when the service is off or a window is already open.
                AccessibilityServiceTool.enableAccessibilityService();
            }
        });

        // 悬浮窗权限
        sw_floaty.setOnClickListener(v -> {
            // Same two-tap scheme as the accessibility switch on the same counter, so a tap on one
            // switch opens the window for the other as well.
            if (PermissionUtils.canDrawOverlays() && floatyn != 1) {
                floatyn++;
                ToastUtils.showLong("已经获取悬浮权限，五秒内再按一次即可进入悬浮设置界面");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        floatyn--;
                        if (floatyn != 0) {
                            floatyn--;
                        }
                    }
                }, 5000);
            } else {
                PermissionUtils.manageDrawOverlays();
            }
        });


        // 脚本夜间模式
        sw_mode_night.setOnClickListener(v -> {
            // The field is flipped rather than read from the switch, so it must match the saved
            // value; syncSwitchState keeps the two aligned.
            nightmode = !nightmode;
            Pref.getAppSp().put("scriptmodenight", nightmode);
            sw_mode_night.setChecked(nightmode);
        });

        // 随机运行
        sw_randown.setOnClickListener(v -> {
            randommode = !randommode;
            Pref.getAppSp().put("scriptrunrandom", randommode);
            sw_randown.setChecked(randommode);
            // The new mode is saved first and then handed to RewardAppDataProvide.
            if (randommode) {
                RewardAppDataProvide.getInstance().randomList(true);
            } else {
                RewardAppDataProvide.getInstance().randomList(false);
            }
        });
    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Resyncs on every change to visible, so permissions granted in system settings show
            // up when the user comes back.
            syncSwitchState();
        }
    }


    /**
     * 同步开关状态
     */
    private void syncSwitchState() {
        // 无障碍
        if (AccessibilityServiceTool.isAccessibilityServiceEnabled(getContext())) {
            // Switches show the live permission state, not whatever the tap itself toggled.
            sw_accessibility.setChecked(true);
        } else {
            sw_accessibility.setChecked(false);
        }

        // 悬浮窗
        if (PermissionUtils.canDrawOverlays()) {
            sw_floaty.setChecked(true);
        } else {
            sw_floaty.setChecked(false);
        }


        // 夜间模式
        nightmode = Pref.getAppSp().getBoolean("scriptmodenight", false);
        // Missing preferences count as night mode off and, just below, random run on.
        sw_mode_night.setChecked(nightmode);

        // 随机运行
        randommode = Pref.getAppSp().getBoolean("scriptrunrandom", true);
        sw_randown.setChecked(randommode);

    }
}
