/*
 * Starts and stops the voice control service by sending it intents whose action string selects
 * what it should do. Starting wake-up or recognition first checks the "wakeup" permission group.
 * When that group is missing, a dialog explains why it is needed; once the user agrees, the system
 * permission request runs, and the intent is sent only after it succeeds. The config travels as a
 * parcelable extra under "voicecontrolconfig", taken from the caller or from Pref. Depending on
 * the method, stopping either destroys the service with stopService or sends a stop action through
 * startService.
 */
package com.privatra.autotools.core.wakeup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.aip.asrwakeup3.core.wakeup.VoiceControlConfig;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.Pref;
import com.privatra.constant.MyPermissionConstants;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.PermissionUtils;

import java.util.List;

public class VoiceControlManager {
    private static final String TAG = "WakeUpSpeechManager";

    /**
     * Target class of every intent built here, so reassigning this public static field redirects
     * all later starts and stops to another service.
     */
    public static Class voicecontrolserviceclass =  VoiceControlService.class;
    public static void addWakeUpListener(WakeUpListener wakeUpListener){

    }

    public static void addRecognListener(RecogListener recogListener){

    }

    public static void addVoiceListener(VoiceEventListener voiceEventListener){

    }


    /**
     * The call returns before the service starts whenever permissions are missing. If the user
     * cancels, dismisses or denies, the empty callbacks mean nothing is started. A null
     * controlConfig falls back to the config stored in Pref.
     */
    public static void startWakeUpservice(Context context,VoiceControlConfig controlConfig) {
        if (!PermissionUtils.isGranted(MyPermissionConstants.getPermissions("wakeup"))) {
            // The dialog only explains the need for permissions; the real system request is made
            // in onGrand after the user agrees.
            DialogUtils.showPermissionDialog(context, "温馨提醒", "使用语音控制功能需要使用到：录音权限、读写存储、和上网权限，继续开启语音控制功能，请同意授权。点击开始授权", MyPermissionConstants.getPermissions("wakeup"), new DialogUtils.PermissionRequsetResultListener() {
                @Override
                public void onGrand(List<String> granted) {
                    // Asks the system for the same permission group; the service intent is built
                    // only inside onGranted.
                    PermissionUtils.permission(MyPermissionConstants.getPermissions("wakeup"))
                            .callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(context, voicecontrolserviceclass);
                            intent.setAction("startwakeupService");
                            Bundle bundle = new Bundle();
                            // Pref is read here, inside the callback, so a null config resolves to
                            // whatever is stored at the moment permission is granted.
                            VoiceControlConfig mvoiceControlConfig =  controlConfig != null ? controlConfig:Pref.getVoiceControlConfig();
                            bundle.putParcelable("voicecontrolconfig",mvoiceControlConfig);
                            intent.putExtras(bundle);
                            context.startService(intent);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }).request();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied) {

                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            // Permissions are already held, so the same intent is sent at once, with the same
            // fallback to Pref when controlConfig is null.
            Intent intent = new Intent(context, voicecontrolserviceclass);
            intent.setAction("startwakeupService");
            Bundle bundle = new Bundle();
            VoiceControlConfig mvoiceControlConfig =  controlConfig != null ? controlConfig:Pref.getVoiceControlConfig();
            bundle.putParcelable("voicecontrolconfig", mvoiceControlConfig);
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }

    /**
     * stopService destroys the service as a whole, whatever the action says, and its onDestroy
     * clears VoiceControlService.running.
     */
    public static void stopWakeUpservice(Context context) {
        Intent intent = new Intent(context, voicecontrolserviceclass);
        intent.setAction("stopwakeupService");
        context.stopService(intent);
    }

    /**
     * Follows the same permission flow as startWakeUpservice, but takes no config argument and
     * reads the config from Pref in both branches.
     */
    public static void startRecognservice(Context context) {

        if (!PermissionUtils.isGranted(MyPermissionConstants.getPermissions("wakeup"))) {
            DialogUtils.showPermissionDialog(context, "温馨提醒", "使用语音控制功能需要使用到：录音权限、读写存储、和上网权限，继续开启语音控制功能，请同意授权。点击开始授权", MyPermissionConstants.getPermissions("wakeup"), new DialogUtils.PermissionRequsetResultListener() {
                @Override
                public void onGrand(List<String> granted) {
                    PermissionUtils.permission(MyPermissionConstants.getPermissions("wakeup"))
                            .callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(context, voicecontrolserviceclass);
                            intent.setAction("startRecognService");
                            Bundle bundle = new Bundle();
                            VoiceControlConfig mvoiceControlConfig =  Pref.getVoiceControlConfig();
                            bundle.putParcelable("voicecontrolconfig",mvoiceControlConfig);
                            intent.putExtras(bundle);
                            context.startService(intent);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }).request();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied) {

                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            Intent intent = new Intent(context, voicecontrolserviceclass);
            intent.setAction("startRecognService");
            Bundle bundle = new Bundle();
            VoiceControlConfig mvoiceControlConfig =  Pref.getVoiceControlConfig();
            bundle.putParcelable("voicecontrolconfig", mvoiceControlConfig);
            intent.putExtras(bundle);
            context.startService(intent);
        }

    }

    /**
     * Sends the stop action with startService, so the running service receives it as a command and
     * is not destroyed; wake-up can keep running.
     */
    public static void stopRecognservice(Context context) {
        Intent intent = new Intent(context, voicecontrolserviceclass);
        intent.setAction("stopRecognService");
        context.startService(intent);
    }

    /**
     * Sends no action and destroys the whole service, stopping wake-up and recognition together.
     */
    public static void stopVoiceControl(Context context){
        Intent intent = new Intent(context, voicecontrolserviceclass);
        context.stopService(intent);
    }

    /**
     * Stops the service only when the stored config has wakeuprecogn off. When it is on, the
     * service is left running.
     */
    public static void stopVoiceControlifNeed(Context context){
        if(!Pref.getVoiceControlConfig().wakeuprecogn){
            stopWakeUpservice(context);
        }
    }

    /**
     * Unconditionally delegates to startWakeUpservice with the stored config, so the permission
     * dialog can still appear from here.
     */
    public static void startVoiceControlServiceifneed(Context context){

        startWakeUpservice(context,Pref.getVoiceControlConfig());
    }


    /**
     * Sends the same command as stopRecognservice, but through the application context from
     * Utils.getApp(), so no caller context is needed.
     */
    public static void stopRecogn(Context context){
        Intent intent = new Intent(context, voicecontrolserviceclass);
        intent.setAction("stopRecognService");
        Utils.getApp().startService(intent);
    }

}
