/*
 * Runs voice wake-up and speech recognition as a foreground service on top of WakeUpService2 and
 * turns engine callbacks into app actions. onEvent receives every engine event, posts it to
 * EventBus as a VoiceEvent, then handles some names itself: a wake-up (wp.data) posts the parsed
 * result, opens the /script/voicemessage route and, when the config's wakeuprecogn flag is set and
 * the wake-up has no error, starts recognition, while asr.partial events carrying a final result
 * are run as a command phrase on a background thread. The config is loaded from Pref on first use
 * and then kept. The static running flag is set in onCreate and cleared in onDestroy so other
 * classes can tell whether the service exists.
 */
package com.privatra.autotools.core.voicecontrol;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.aip.asrwakeup3.core.VoiceEvent;
import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.wakeup.SlotData;
import com.baidu.aip.asrwakeup3.core.wakeup.VoiceControlConfig;
import com.baidu.aip.asrwakeup3.core.wakeup.WakeUpResult;
import com.baidu.aip.asrwakeup3.core.wakeup.WakeUpService2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.voicecontrol.recog.RecogEvent;
import com.privatra.config.AppLauchListener;
import com.privatra.constant.Constants;
import com.privatra.constant.Pref;
import com.privatra.taskbinder.ActionManager;
import com.privatra.ui.user.MainActivity;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceControlService extends WakeUpService2 implements AppLauchListener {

    /**
     * Id of the foreground notification; Android requires a non-zero id for startForeground.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Used both to create the channel and to build the notification; the two must match or the
     * notification has no channel on Android O and later.
     */
    private static final String CHANEL_ID = VoiceControlService.class.getName() + ".foreground";
    /**
     * Assigned in this class only by the first getVoiceControlConfig call, so settings saved to
     * Pref afterwards are not picked up by this instance.
     */
    VoiceControlConfig mVoiceControlConfig;
    /**
     * volatile because the manager and the switch view read it from other threads than the one
     * that writes it in onCreate and onDestroy.
     */
    public static volatile boolean running=false;
    /**
     * Read once when the service object is constructed; packages added to the preference later are
     * not seen by onAppOpen until the service is recreated.
     */
    HashSet<String> closewakeuppackages= Pref.getCloseWakeUpPackages();
    long timestamp=0L;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before going to the foreground, so the flag already reads true while the
        // notification is being built.
        running=true;
        startForeground();
    }
    /**
     * 以前台服务运行
     */
    private void startForeground() {
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    @Override
    protected List<SlotData> getSlotDatas() {
        // Fetched from Pref on every call, so the base class receives the current slot data each
        // time it asks.
        return Pref.getVoiceControlSlotData();
    }

    @Override
    protected VoiceControlConfig getVoiceControlConfig() {
        if (mVoiceControlConfig == null) {
            mVoiceControlConfig = Pref.getVoiceControlConfig();
        }
        return mVoiceControlConfig;
    }

    @Override
    public void startwakeup(VoiceControlConfig voiceControlConfig) {
        LogUtils.d("voicecontrol", "startwakeup");
        super.startwakeup(voiceControlConfig);
        LogUtils.d("voicecontrol", "startwakeup ss");
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Every event is posted first, before the name checks below, so subscribers also see
        // events this method otherwise ignores, such as audio and volume.
        EventBus.getDefault().post(new VoiceEvent(name, params, data, offset, length));
        if ("wp.data".equals(name)) { // 每次唤醒成功, 将会回调name=wp.data的时间, 被激活的唤醒词在params的word字段
            WakeUpResult result = WakeUpResult.parseJson(name, params);
            EventBus.getDefault().post(result);
            // The route opens for every wp.data event, including one whose parsed result reports
            // an error, and passes the wake-up word as wakeupword.
            ARouter.getInstance().build("/script/voicemessage").withString("wakeupword",result.word).navigation();
            if (!result.hasError()&&getVoiceControlConfig().wakeuprecogn) {
                // 唤醒成功, 可以立即启动识别
                startrecog();
            }
        } else if ("wp.error".equals(name)) { // 唤醒出错
            WakeUpResult result = WakeUpResult.parseJson(name, params);
            EventBus.getDefault().post(result);
        } else if ("wp.exit".equals(name)) { // 唤醒退出
        } else if ("wp.audio".equals(name)) { // 音频数据回调
        } else if (name.equals("asr.loaded")) {
        } else if (name.equals("asr.unloaded")) { // 卸载离线资源(离线时使用)
        } else if (name.equals("asr.ready")) { // 引擎准备就绪，可以开始说话
            // Opens the same message route as a wake-up, but without a wakeupword extra.
            ARouter.getInstance().build("/script/voicemessage").navigation();
        } else if (name.equals("asr.begin")) { // 检测到用户的已经开始说话
        } else if (name.equals("asr.end")) { // 检测到用户的已经停止说话
        } else if (name.equals("asr.partial")) // 临时识别结果, 长语音模式需要从此消息中取出结果
        {
            // params is parsed by fastjson into a RecogEvent. A final result is run as a command;
            // the NLU branch is reached only for results that are neither final nor partial, so a
            // final result that also carries NLU goes to runvoicecommand.
            RecogEvent result=JSON.parseObject(params,RecogEvent.class);
            EventBus.getDefault().post(result);
            if(result.isFinalResult()){
                runvoicecommand(result);
            }else if(!result.isPartialResult()&&result.isNluResult()){
                LogUtils.d("voicecontrol nlu ",result);
                runNluCommand(result);
            }
        } else if (name.equals("asr.finish")) { // 识别结束, 最终识别结果或不可恢复的错误码
            // The parsed result is posted to EventBus; the error codes read below are not acted on
            // here.
            RecogResult result=RecogResult.parseJson(params);
            EventBus.getDefault().post(result);
            if (result.hasError()) {
                int error = result.getError();
                int subError = result.getSubError();
            }
        } else if (name.equals("asr.long-speech.finish")) { // 长语音识别结束
        } else if (name.equals("asr.exit")) { // 识别引擎结束并空闲中
        } else if (name.equals("asr.volume")) { // 音量反馈.  音量百分比0-100; 音量数值单位为分贝
        } else if (name.equals("asr.audio")) { // 识别过程中的音频录入数据
        }
    }

    private void runNluCommand(RecogEvent nluResult) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    /**
     * Runs on the cached thread pool so the engine callback returns at once; the recognised
     * bestResult is matched against the global command words, the returned Boolean is not used,
     * and a failure is only logged.
     */
    public void runvoicecommand(RecogEvent recogResult) {
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                //判断全局命令词
                return ActionManager.Companion.getActionmanager().runCommandWord(recogResult.bestResult);
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.e("voicecontrol", "runCommandWord failed", t);
            }
        });

    }



    /**
     * Keeps the raw JSON and fills the fields in order; a field stays -1 if parsing stops before
     * it. Example: {"volume-percent":40} gives volumePercent 40, then getInt("volume") throws and
     * volume stays -1.
     */
    private VoiceControlService.Volume parseVolumeJson(String jsonStr) {
        VoiceControlService.Volume vol = new VoiceControlService.Volume();
        vol.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            vol.volumePercent = json.getInt("volume-percent");
            vol.volume = json.getInt("volume");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return vol;
    }

    /**
     * 解析输出的音量json
     */
    public class Volume {
        /**
         * The two ints default to -1, meaning the value was not parsed.
         */
        private String origalJson;
        private int volumePercent = -1;
        private int volume = -1;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleared before the base teardown so that toggle and the switch view stop reporting the
        // service as running.
        running=false;
        super.onDestroy();
    }
    //region app启动监控
    @Override
    public void onAppOpen(String packageName, String activityName) {
        // Example: if the opened app's package is in closewakeuppackages, wake-up is released
        // while it is in front; opening any other package restarts wake-up while the service is
        // running.
        if(closewakeuppackages.contains(packageName)){
            releasewakeup();
        }else{
            if(running){
                startwakeup();
            }
        }
    }

    public void startObserAppLaunch() {

    }

    public void stopObserAppLaunch() {

    }
    //endregion

    /**
     * 构建前台服务通知
     */
    private Notification buildNotification(){
        // Channels exist only from Android O, so it is created only there; on older versions the
        // channel id is ignored.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            createNotificationChannel();
        }
        //跳转应用主界面
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // FLAG_IMMUTABLE keeps the tap intent from being altered by whoever fires it, and is
        // required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        //自定义的消息栏
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.remote_notification_voicecontrol);

        //自定义消息栏:启动唤醒
        Intent wakeupIntent = new Intent(this, VoiceControlService.class);
        wakeupIntent.setAction("startwakeupService");
        // This and the recognition PendingIntent share request code 0 but differ in action, so
        // Android treats them as different PendingIntents and neither replaces the other.
        PendingIntent wakeupPendingIntent = PendingIntent.getService(this, 0, wakeupIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.tv_wakeup, wakeupPendingIntent);

        //自定义消息栏:启动识别
        Intent wakeupIntent2 = new Intent(this, VoiceControlService.class);
        wakeupIntent2.setAction("startRecognService");
        PendingIntent wakeupPendingIntent2 = PendingIntent.getService(this, 0, wakeupIntent2, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.tv_recog, wakeupPendingIntent2);

        // The custom RemoteViews carry the two buttons; title and text are still set for views
        // that fall back to the standard layout.
        return new NotificationCompat.Builder(this,CHANEL_ID)
                .setContentTitle(Constants.appname+getString(R.string.foreground_notification_voicecontrol))
                .setContentText(getString(R.string.foreground_notification_voicecontrol))
                .setSmallIcon(R.mipmap.app_icon_blue)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setContent(remoteViews)
                .setChannelId(CHANEL_ID)
                .setVibrate(new long[0])
                .build();
    }
    /**
     * 创建消息通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence name=getString(R.string.foreground_notification_voicecontrol);
        String description =getString(R.string.foreground_notification_voicecontrol);
        // IMPORTANCE_LOW puts this channel at a low importance, with no sound or heads-up
        // display.
        NotificationChannel notificationChannel=new NotificationChannel(CHANEL_ID,name, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(false);
        // Calling this again with the same channel id does not create a second channel; it only
        // updates its name and description.
        notificationManager.createNotificationChannel(notificationChannel);
    }



}
