/*
 * Runs as a foreground service on top of WakeUpService2 and turns wake-word and speech recognition
 * events into app actions. Each engine event is rebroadcast on EventBus. A wake-word hit opens the
 * voice message route and, when the config's wakeuprecogn is set, starts recognition. A final
 * recognition result is run as a command word through ActionManager on an IO thread. While
 * running, the service listens for app switches, releases wake-up inside packages listed in Pref's
 * close set, and restarts it elsewhere. Its notification carries two buttons that send start
 * actions back to this service.
 */
package com.privatra.autotools.core.wakeup;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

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
import com.privatra.autotools.Pref;
import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.taskbinder.ActionManager;
import com.privatra.autotools.core.wakeup.recog.RecogEvent;
import com.privatra.autotools.ui.user.MainActivity;
import com.privatra.config.AppLauchListener;
import com.privatra.constant.Constants;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceControlService extends WakeUpService2 implements AppLauchListener {

    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * match for the notification to post on Android O and later.
     */
    private static final String CHANEL_ID = VoiceControlService.class.getName() + ".foreground";
    private static final int NOTIFICATION_ID = 1;
    /**
     * The UI and onAppOpen read this flag across threads, hence volatile. It is set in onCreate
     * and cleared in onDestroy, so it tracks the service's lifetime, not whether wake-up is
     * actively listening.
     */
    public static volatile boolean running = false;

    /**
     * Holds the parsed volume fields; -1 means the field could not be read.
     */
    public class Volume {
        private int volumePercent = -1;
        private int volume = -1;
        private String origalJson;
    }

    /**
     * Loaded lazily from Pref once and then cached, so later changes to Pref are not seen by this
     * instance.
     */
    VoiceControlConfig mVoiceControlConfig;
    /**
     * Read once when the service is constructed; packages added to Pref afterwards take effect
     * only in a new service instance.
     */
    HashSet<String> closewakeuppackages = Pref.getCloseWakeUpPackages();

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        startForeground();
        // Registers this service for app-switch callbacks; onDestroy removes it, so the two calls
        // must stay paired.
        startActivityListener();

    }

    private void startActivityListener() {


        DeveloperAutoJs.getInstance().getInfoProvider().addAppListener(this);
    }

    private void startForeground() {

        Notification notification = buildNotification();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    protected List<SlotData> getSlotDatas() {
        return Pref.getVoiceControlSlotData();
    }

    @Override
    protected VoiceControlConfig getVoiceControlConfig() {
        if (mVoiceControlConfig == null) {
            mVoiceControlConfig = Pref.getVoiceControlConfig();
        }
        return mVoiceControlConfig;
    }
    long time = 0;

    @Override
    public void startwakeup(VoiceControlConfig voiceControlConfig) {
        super.startwakeup(voiceControlConfig);

    }


    /**
     * Every event is first posted raw as a VoiceEvent, so subscribers see all events; the branches
     * below add typed results and actions.
     */
    @Override
    public void onEvent(String name, String parameters, byte[] bytes, int offset, int length) {
        EventBus.getDefault().post(new VoiceEvent(name,parameters,bytes,offset,length));
        if ("wp.data".equals(name)) {
            WakeUpResult wakeUpResult = WakeUpResult.parseJson(name, parameters);
            EventBus.getDefault().post(wakeUpResult);
            // Navigates with the detected word before the error check, so the voice message route
            // opens even for a result that has an error.
            ARouter.getInstance().build("/script/voicemessage").withString("wakeupword",wakeUpResult.word).navigation();
            if(!wakeUpResult.hasError()){
                // Recognition follows a wake-up only when the result has no error and the cached
                // config enables wakeuprecogn.
                if(getVoiceControlConfig().wakeuprecogn){
                    startrecog();
                }

            }


        } else if("wp.error".equals(name)){
            WakeUpResult wakeUpResult = WakeUpResult.parseJson(name, parameters);
            EventBus.getDefault().post(wakeUpResult);
        }
        else if ("wp.exit".equals(name)) {


        } else if ("wp.audio".equals(name)) {


        } else if (name.equals("asr.loaded")) {

        } else if (name.equals("asr.unloaded")) {

        } else if (name.equals("asr.ready")) {
            // When recognition is ready, the same route is opened again without a wake word.
            ARouter.getInstance().build("/script/voicemessage").navigation();
        } else if (name.equals("asr.begin")) {
        } else if (name.equals("asr.end")) {

        } else if (name.equals("asr.partial")) {
            //语音识别结果数据在param里面
            RecogEvent recogResult = JSON.parseObject(parameters, RecogEvent.class);
            EventBus.getDefault().post(recogResult);
            // A final result runs as a command. Otherwise, a result that is neither partial nor
            // final but carries NLU goes to runNluCommand; plain partial results are only posted.
            if(recogResult.isFinalResult()){
                runvoicecommand(recogResult);
            } else if(!recogResult.isPartialResult() && recogResult.isNluResult()){
                LogUtils.d("voicecontrol nlu ",recogResult);
                runNluCommand(recogResult);
            }
        } else if (name.equals("asr.finish")) {
            // The finish event is parsed with RecogResult, not RecogEvent, and is only
            // rebroadcast.
            RecogResult recogResult = RecogResult.parseJson(parameters);
            EventBus.getDefault().post(recogResult);
            if (recogResult.hasError()) {
                int errNo = recogResult.getError();
                int subErrNo = recogResult.getSubError();
            }

        } else if (name.equals("asr.long-speech.finish")) {

        } else if (name.equals("asr.exit")) {
        } else if (name.equals("asr.volume")) {
        } else if (name.equals("asr.audio")) {
        }

    }
    private void runNluCommand(RecogEvent recogResult) {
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
     * Runs on the IO pool so that ActionManager's command does not block the engine callback; the
     * best recognized text is used as the command word, and failures are only logged.
     */
    public void runvoicecommand(RecogEvent recogResult){
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                ActionManager.Companion.getActionmanager().runCommandWord(recogResult.bestResult);
                return true;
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
     * Fields are read in order. For example, {"volume-percent":40,"volume":1200} gives 40 and
     * 1200, while {"volume-percent":40} gives 40 and -1 because the second getInt throws. In every
     * case the raw string stays in origalJson.
     */
    private Volume parseVolumeJson(String jsonStr) {
        Volume vol = new Volume();
        vol.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            vol.volumePercent = json.getInt("volume-percent");
            vol.volume = json.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vol;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        // Clearing running happens before the listener is removed, so an app-switch callback
        // arriving in between will not restart wake-up.
        DeveloperAutoJs.getInstance().getInfoProvider().removeAppListener(this);
    }

    /**
     * 应用内activity切换的时候触发
     *
     * @param packageName  应用包名
     * @param activityName 即将打开的activity
     */
    @Override
    public void onAppOpen(String packageName, String activityName) {
        // This runs on every activity switch, so startwakeup can be called repeatedly while the
        // user moves between apps outside the close set.
        if(closewakeuppackages.contains(packageName)){
            releasewakeup();
        }else {
            if(running){
                startwakeup();
            }
        }
    }

    public void stopObserAppLaunch(){

    }

    public void startObserAppLaunch(){

    }

    /**
     * Channels exist only from API 26, which is why creation is guarded. Both service
     * PendingIntents use request code 0, but their actions differ, so the system keeps them as
     * separate intents.
     */
    private Notification buildNotification() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // PendingIntent 点击通知时跳转到主页面
        Intent pendingIntent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0, pendingIntent, 0);
        RemoteViews rv = new RemoteViews(getPackageName(),
                R.layout.remote_notification_voicecontrol);

        Intent intent = new Intent(this, VoiceControlService.class);
        intent.setAction("startwakeupService");
        PendingIntent wakeupintent = PendingIntent.getService(this, 0, intent, 0);
        rv.setOnClickPendingIntent(R.id.tv_wakeup, wakeupintent);
        Intent intent1 = new Intent(this, VoiceControlService.class);
        intent1.setAction("startRecognService");
        PendingIntent recognintent = PendingIntent.getService(this, 0, intent1, 0);
        rv.setOnClickPendingIntent(R.id.tv_recog, recognintent);
        return new NotificationCompat.Builder(this, CHANEL_ID)
                .setContentTitle(Constants.appname + getString(R.string.foreground_notification_voicecontrol))
                .setContentText(getString(R.string.foreground_notification_voicecontrol))
                .setSmallIcon(R.mipmap.app_icon)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setContent(rv) // 自定义布局和自定义响应事件
                .setChannelId(CHANEL_ID)
                .setVibrate(new long[0])
                .build();
    }


    /**
     * This is called each time the notification is built. Re-creating an existing channel id does
     * not reset the importance the user may have changed.
     */
    private void createNotificationChannel() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String name = getString(R.string.foreground_notification_voicecontrol);
        String description = getString(R.string.foreground_notification_voicecontrol);
        // IMPORTANCE_LOW keeps the channel silent while still showing the foreground
        // notification.
        NotificationChannel channel = new NotificationChannel(CHANEL_ID, name, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(description);
        channel.enableLights(false);
        manager.createNotificationChannel(channel);
    }

    /**
     * Returns null because the service is only started through intents, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void close() {

    }
}
