/*
 * Scrollable panel of switches, each tied to an Android permission or system setting the app uses.
 * Turning a switch on launches the matching request or settings screen through the permission and
 * intent helpers, and turning it off does nothing. Whenever the window becomes visible, syncstate
 * reads the real grant state back into every switch except screen capture, so the panel reflects
 * changes the user made in those external screens. The write-settings and screen-capture switches
 * also correct themselves from their own request callbacks.
 */
package com.privatra.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.automator.notification.NotificationListenerService;
import com.privatra.autotools.R;
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.screencapture.ScreenCaptureRequester;
import com.privatra.utils.IntentUtils;
import com.privatra.utils.PermissionUtils;

public class PermissionLocalView extends NestedScrollView {
    public boolean allallow =false;
    private TitleDescSwitchView accessibility;
    private TitleDescSwitchView floaty;
    private TitleDescSwitchView backtoforground;
    private TitleDescSwitchView systemsetting;
    private TitleDescSwitchView notification;
    private TitleDescSwitchView ignorebattery;
    private TitleDescSwitchView appusestate;
    private TitleDescSwitchView appdeviceadmin;
    private TitleDescSwitchView capture;
    private AppCompatTextView mustpermission;
    private AppCompatTextView maybepermission;
    /**
     * Counts checks of the device-admin switch since the last reset, so repeated checks alternate
     * between requesting admin rights and opening the admin settings screen.
     */
    int deviceadmintime=0;

    public PermissionLocalView(Context context) {
        super(context);
        initview(context, null);
    }

    public PermissionLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }


    /**
     * Inflates view_permission into this view, so every findViewById below depends on that
     * layout's ids; an id missing from it leaves the field null, and the listener setup that
     * follows would throw a NullPointerException.
     */
    private void initview(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_permission, this);
        mustpermission=findViewById(R.id.super_title_must);
        maybepermission=findViewById(R.id.super_title_maybe);
        accessibility = findViewById(R.id.super_switch_accessibility);
        floaty = findViewById(R.id.super_switch_floaty);
        backtoforground = findViewById(R.id.super_switch_backgoforground);
        systemsetting = findViewById(R.id.super_switch_systemsetting);
        notification = findViewById(R.id.super_switch_notification);
        ignorebattery = findViewById(R.id.super_switch_ignorebattery);
        appusestate = findViewById(R.id.super_switch_appusestate);
        appdeviceadmin = findViewById(R.id.super_switch_deviceadmin);
        capture = findViewById(R.id.super_switch_capture);

        accessibility.setCheckedChanged(new TitleDescSwitchView.OnClickCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AccessibilityServiceTool.enableAccessibilityService();
                }
            }
        });

        floaty.setCheckedChanged(new TitleDescSwitchView.OnClickCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The overlay settings screen is opened only on Android M and above, and only
                    // while drawing over other apps is not yet granted; on older versions checking
                    // the switch does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!PermissionUtils.isGrantedDrawOverlays()) {
                            PermissionUtils.manageDrawOverlays();
                        }
                    }
                }
            }
        });

        systemsetting.setCheckedChanged(new TitleDescSwitchView.OnClickCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.requestWriteSettings(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // Both results are applied through post, which queues the change
                                // on the view's UI thread whichever thread runs the callback;
                                // granted keeps the switch on, denied turns it back off.
                                buttonView.post((java.lang.Runnable) () -> buttonView.setChecked(true));
                            }

                            @Override
                            public void onDenied() {
                                buttonView.post((java.lang.Runnable) () -> buttonView.setChecked(false));
                            }
                        });
                    }


                }
            }
        });

        notification.setCheckedChanged(new TitleDescSwitchView.OnClickCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IntentUtils.toNotificationAccessSetting();
                }

            }
        });

        capture.setCheckedChanged(new TitleDescSwitchView.OnClickCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Only a result other than RESULT_OK touches the switch: a refused capture
                    // unchecks it on the UI thread, and a granted one leaves it on. syncstate
                    // never sets this switch, so this callback is the only thing that corrects it.
                    DeveloperAutoJs.getInstance().requestScreenCapture(new ScreenCaptureRequester.Callback() {
                        @Override
                        public void onRequestResult(int result, Intent data) {
                            if (result != Activity.RESULT_OK) {
                          ThreadUtils.runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  buttonView.setChecked(false);
                              }
                          });
                            }
                        }
                    });
                }
            }
        });

         // Tapping the optional-permissions title opens the app's own permission settings page
         // rather than toggling anything.
         maybepermission.setOnClickListener((v) -> {
             IntentUtils.toAppPermissionSetting();
         });

        ignorebattery.setCheckedChanged(new TitleDescSwitchView.OnClickCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.ignoreBatteryOptimization();
                    }
                }
            }
        });

        appusestate.setCheckedChanged(new TitleDescSwitchView.OnClickCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        IntentUtils.requestAppUsagePermission(getContext());
                    }
                }
            }
        });
        // First check requests device admin directly; a repeated check opens the device admin settings.
        appdeviceadmin.setCheckedChanged(new TitleDescSwitchView.OnClickCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked){
                   deviceadmintime++;
                   // Worked sequence: the counter starts at 0, so the first check makes it 1 and
                   // requests admin; the next check makes it 2, opens the settings screen and
                   // resets it to 0, so the third check requests admin again.
                   if (deviceadmintime<=1) {
                       PermissionUtils.requestDeviceAdmin(ActivityUtils.getTopActivity());
                   }else{
                       IntentUtils.toDeviceAdmin();
                       deviceadmintime=0;
                   }
               }
            }
        });


    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility==VISIBLE){
            syncstate();
        }
    }

    /**
     * Queries each grant from the helpers and sets the matching switch; the capture switch is not
     * read here and keeps whatever state its own callback left.
     */
    private void syncstate() {
        accessibility.setChecked(AccessibilityServiceTool.isAccessibilityServiceEnabled());
        floaty.setChecked(PermissionUtils.canDrawOverlays());
        systemsetting.setChecked(PermissionUtils.isNotificationListenerEnable());
        systemsetting.setChecked(PermissionUtils.isGrantedWriteSettings());
        ignorebattery.setChecked(PermissionUtils.isIgnoreBatteryOptimization());
        appusestate.setChecked(PermissionUtils.isPackageUsageState());
        appdeviceadmin.setChecked(PermissionUtils.isDeviceAdmin());
        // Notification access is shown as on while the listener service has a live instance,
        // rather than from a settings query.
        notification.setChecked(NotificationListenerService.Companion.getInstance()!=null);


    }


}
