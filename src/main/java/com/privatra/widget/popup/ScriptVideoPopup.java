/*
 * Plays a script's demo video in a bottom sheet and shows a run button once playback nears its
 * end. A Script supplies the name, video URL and path, or plain strings are passed, with or
 * without a script URL. onCreate sets up the player and a progress listener that reveals the run
 * button only when a script URL or path exists. Running posts a ScriptEvent and closes the sheet.
 * Every dismiss pauses playback first, and the player is released on detach. Close, dismiss and
 * run all need onCreate to have assigned the player.
 */
package com.privatra.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperButton;
import com.privatra.config.bean.config.Script;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;
import com.lxj.xpopup.core.BottomPopupView;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.privatra.autotools.R;

import org.greenrobot.eventbus.EventBus;

public class ScriptVideoPopup extends BottomPopupView {

    String videoname;
    String videourl;
    String scripturl;
    Script script;
    StandardGSYVideoPlayer gsyVideoPlayer;
    SuperButton btrun;
    public ScriptVideoPopup(Context context, Script script) {
        super(context);
        this.script = script;
        this.videoname = script.name;
        this.videourl = script.video;
        // script.path becomes scripturl, so a Script with a null path never shows the run button.
        this.scripturl = script.path;
    }

    /**
     * scripturl stays null here, so the run button is never revealed.
     */
    public ScriptVideoPopup(Activity context, String videoname, String videourl) {
        super(context);
        this.videoname = videoname;
        this.videourl = videourl;
    }

    public ScriptVideoPopup(Activity context, String videoname, String videourl, String scripturl) {
        super(context);
        this.videoname = videoname;
        this.videourl = videourl;
        this.scripturl = scripturl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(v->{
            close();
        });
        btrun = findViewById(com.privatra.autotools.R.id.bt_run);
        btrun.setOnClickListener(v->{
            runscript();
        });
        gsyVideoPlayer = findViewById(com.privatra.autotools.R.id.video_player);
        gsyVideoPlayer.setUp(videourl, true, videoname);
        //增加标题
        gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //是否可以滑动调整
        gsyVideoPlayer.setIsTouchWiget(true);
        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The button shows once less than 500 remains, e.g. a duration of 60000 and a
                // position of 59600 leave 400. The shown code never hides it again.
                if(duration-currentPosition<500&&scripturl!=null){
                    btrun.setVisibility(View.VISIBLE);
                }
            }
        });

        gsyVideoPlayer.startPlayLogic();

    }

    private void runscript() {
        // Posts the whole Script serialized by fastjson under event code 400, or, when built from
        // Strings, the script text itself (the form 400 runs), then closes.
        EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, script != null ? JSON.toJSONString(script) : scripturl));
        dismiss();
    }

    public void close(){
        // dismiss pauses too, so on this path the pause runs twice.
        stopplay();
        dismiss();
    }

    @Override
    public void dismiss() {
        stopplay();
        super.dismiss();
    }

    private void stopplay() {
        gsyVideoPlayer.onVideoPause();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released only after the view leaves the window, so it is not used again
        // after this.
        gsyVideoPlayer.release();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return com.privatra.autotools.R.layout.popup_scriptvideo;
    }
}
