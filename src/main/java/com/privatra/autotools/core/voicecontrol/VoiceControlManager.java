/*
 * Static entry points that drive the voice control service only through intents: each start or
 * stop call builds an explicit intent for the class held in voicecontrolserviceclass, tags it with
 * an action string such as startwakeupService or stopRecognService, and hands it to startService,
 * so the service tells requests apart by action. The start calls first check the GROUP_WAKEUP
 * permissions; when they are missing they show an explanation dialog, run the runtime request from
 * its onGrand callback, and send the same intent only if that request ends in onGranted. A
 * VoiceControlConfig travels as a parcelable extra under the key voicecontrolconfig, taken from
 * Pref when the caller gives none. toggle reads the service's static running flag to choose
 * between starting and stopping.
 */
package com.privatra.autotools.core.voicecontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.baidu.aip.asrwakeup3.core.wakeup.VoiceControlConfig;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.voicecontrol.listener.RecogListener;
import com.privatra.autotools.core.voicecontrol.listener.VoiceEventListener;
import com.privatra.autotools.core.voicecontrol.listener.WakeUpListener;
import com.privatra.constant.MyPermissionConstants;
import com.privatra.constant.Pref;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.PermissionUtils;

import java.util.List;

public class VoiceControlManager {

    private static final String TAG = "WakeUpSpeechManager";
    /**
     * Target component of every intent built in this class; being public, static and non-final,
     * assigning another class here redirects all later start and stop calls to it.
     */
    public static Class voicecontrolserviceclass = VoiceControlService.class;
    public static void addRecognListener(RecogListener recogListener) {

    }

    public static void addVoiceListener(VoiceEventListener recogListener) {

    }

    /**
     * Starts wake-up with a caller-supplied config, falling back to Pref.getVoiceControlConfig()
     * when it is null, on the direct path and inside the permission callback alike. A null context
     * is replaced by the application wrapped in the AppCompat light theme, so the dialog and the
     * intents below always get a non-null, themed context.
     */
    public static void startWakeUpControlConfigservice(Context context, VoiceControlConfig voiceControlConfig){
        context=context==null?new ContextThemeWrapper(Utils.getApp(), R.style.Theme_AppCompat_Light):context;
        // Without the permissions nothing is started here; the intent is only sent later from the
        // onGranted callback.
        if(PermissionUtils.isGranted(MyPermissionConstants.GROUP_WAKEUP)){
            LogUtils.d("voicecontrolmanager","isgranted");
            Intent intent=new Intent(context,voicecontrolserviceclass);
            intent.setAction("startwakeupService");
            Bundle bundle=new Bundle();
            bundle.putParcelable("voicecontrolconfig",voiceControlConfig==null?Pref.getVoiceControlConfig():voiceControlConfig);
            intent.putExtras(bundle);
            // If the service already runs, this does not create a second instance; the same
            // instance receives the new action and config.
            context.startService(intent);
        }else{
            LogUtils.d("voicecontrolmanager","isgranted  no");
            // The context parameter was reassigned above, so it is not effectively final and the
            // anonymous classes cannot capture it; these final copies are what the callbacks use.
            Context finalContext = context;
            final VoiceControlConfig controlConfig = voiceControlConfig;
            // The string key passed here ("voiceaudio", "wakeup" or "recogn" in the three start
            // methods) is what distinguishes the three dialogs; the explanatory text is the same
            // in each.
            DialogUtils.showPermissionDialog(context, "voiceaudio", "温馨提醒","使用语音控制功能需要使用到：录音权限、读写存储、和上网权限，继续开启语音控制功能，请同意授权。点击开始授权",
                    MyPermissionConstants.GROUP_WAKEUP,new DialogUtils.PermissionRequsetResultListener(){

                        @Override
                        public void onGrand(List<String> permission) {
                            //请求权限
                            PermissionUtils.permission(MyPermissionConstants.GROUP_WAKEUP).callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    Intent intent=new Intent(finalContext,voicecontrolserviceclass);
                                    intent.setAction("startwakeupService");
                                    Bundle bundle=new Bundle();
                                    bundle.putParcelable("voicecontrolconfig",controlConfig==null?Pref.getVoiceControlConfig():controlConfig);
                                    intent.putExtras(bundle);
                                    finalContext.startService(intent);
                                }

                                // If the runtime request is refused, the service is not started
                                // and no message or retry follows.
                                @Override
                                public void onDenied() {
                                }
                            }).request();
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDenied(List<String> denyPermission, List<String> grantPermission) {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
    }

    /**
     * Same flow as startWakeUpControlConfigservice with the branches in reverse order, except that
     * the config always comes from Pref.getVoiceControlConfig(), so a caller cannot pass its own.
     */
    public static void startWakeUpservice(Context context){
        context=context==null?new ContextThemeWrapper(Utils.getApp(), R.style.Theme_AppCompat_Light):context;
        if(!PermissionUtils.isGranted(MyPermissionConstants.GROUP_WAKEUP)){
            Context finalContext = context;
            DialogUtils.showPermissionDialog(context, "wakeup", "温馨提醒","使用语音控制功能需要使用到：录音权限、读写存储、和上网权限，继续开启语音控制功能，请同意授权。点击开始授权",
                    MyPermissionConstants.GROUP_WAKEUP,new DialogUtils.PermissionRequsetResultListener(){

                        @Override
                        public void onGrand(List<String> permission) {
                            //请求权限
                            PermissionUtils.permission(MyPermissionConstants.GROUP_WAKEUP).callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    Intent intent=new Intent(finalContext,voicecontrolserviceclass);
                                    intent.setAction("startwakeupService");
                                    Bundle bundle=new Bundle();
                                    bundle.putParcelable("voicecontrolconfig",Pref.getVoiceControlConfig());
                                    intent.putExtras(bundle);
                                    finalContext.startService(intent);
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
                        public void onDenied(List<String> denyPermission, List<String> grantPermission) {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }else{
            Intent intent=new Intent(context,voicecontrolserviceclass);
            intent.setAction("startwakeupService");
            Bundle bundle=new Bundle();
            bundle.putParcelable("voicecontrolconfig",Pref.getVoiceControlConfig());
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }

    /**
     * Sends the stop action as a command rather than calling stopService, so the service instance
     * keeps running and only its wake-up is expected to end. Because it goes through startService,
     * calling it while the service is not running would create the service, with its foreground
     * notification. No permission check or config extra is needed for stopping.
     */
    public static void stopWakeUpservice(Context context){
        context=context==null?new ContextThemeWrapper(Utils.getApp(), R.style.Theme_AppCompat_Light):context;
        Intent intent=new Intent(context,voicecontrolserviceclass);
        intent.setAction("stopwakeupService");
        context.startService(intent);
    }

    /**
     * Like startWakeUpservice but with the action startRecognService, which asks the service to
     * begin speech recognition directly instead of waiting for a wake-up word.
     */
    public static void startRecognservice(Context context){
        context=context==null?new ContextThemeWrapper(Utils.getApp(), R.style.Theme_AppCompat_Light):context;
        if(!PermissionUtils.isGranted(MyPermissionConstants.GROUP_WAKEUP)){
            Context finalContext = context;
            DialogUtils.showPermissionDialog(context, "recogn", "温馨提醒","使用语音控制功能需要使用到：录音权限、读写存储、和上网权限，继续开启语音控制功能，请同意授权。点击开始授权",
                    MyPermissionConstants.GROUP_WAKEUP,new DialogUtils.PermissionRequsetResultListener(){

                        @Override
                        public void onGrand(List<String> permission) {
                            //请求权限
                            PermissionUtils.permission(MyPermissionConstants.GROUP_WAKEUP).callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    Intent intent=new Intent(finalContext,voicecontrolserviceclass);
                                    intent.setAction("startRecognService");
                                    Bundle bundle=new Bundle();
                                    bundle.putParcelable("voicecontrolconfig",Pref.getVoiceControlConfig());
                                    intent.putExtras(bundle);
                                    finalContext.startService(intent);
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
                        public void onDenied(List<String> denyPermission, List<String> grantPermission) {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }else{
            Intent intent=new Intent(context,voicecontrolserviceclass);
            intent.setAction("startRecognService");
            Bundle bundle=new Bundle();
            bundle.putParcelable("voicecontrolconfig",Pref.getVoiceControlConfig());
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }
    /**
     * Unlike the start calls, the context is used as given, so callers must pass a non-null one.
     */
    public static void stopRecognservice(Context context){
        Intent intent=new Intent(context,voicecontrolserviceclass);
        intent.setAction("stopRecognService");
        context.startService(intent);
    }

    /**
     * Ends the service itself; its onDestroy then clears VoiceControlService.running, which makes
     * a later toggle start it again.
     */
    public static void stopVoiceControl(Context context){
        context.stopService(new Intent(context,voicecontrolserviceclass));
    }

    /**
     * Reads the stored config, not the one the running service cached. Example: with wakeuprecogn
     * false the stop-wakeup action is sent; with wakeuprecogn true nothing happens and wake-up
     * keeps listening.
     */
    public static void stopVoiceControlifNeed(Context context){
        VoiceControlConfig config=Pref.getVoiceControlConfig();
        if(!config.wakeuprecogn){
            stopWakeUpservice(context);
        }
    }

    /**
     * The given context only builds the intent; delivery goes through the application context, so
     * this works even when that context is an activity that is finishing.
     */
    public static void stopRecogn(Context context){
        Intent intent=new Intent(context,voicecontrolserviceclass);
        intent.setAction("stopRecognService");
        Utils.getApp().startService(intent);
    }

    public static void addWakeUpListener(WakeUpListener wakeUpListener) {
    }

    /**
     * running is true from the service's onCreate to its onDestroy, so it tells whether the
     * service instance exists, not whether wake-up is listening at this moment; stopWakeUpservice
     * does not clear it.
     */
    public static void toggle(Context context) {
        if(VoiceControlService.running){
            stopWakeUpservice(context);
        }else{
            startWakeUpservice(context);
        }
    }
}
