package com.privatra.ui.media;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.autotools.R;
import com.privatra.event.EventMessage;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The 播放 tab of VideoEditActivity: plays the video that the 剪辑 tab sent. The back key first
 * pauses a playing video.
 */
public class PlayFragment extends Fragment {
    private StandardGSYVideoPlayer player;
    private boolean playing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        player = view.findViewById(R.id.video_player);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
            playing = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlayVideo(EventMessage eventMessage) {
        if (eventMessage.action != VideoEditFragment.ACTION_PLAY_VIDEO || !(eventMessage.message instanceof String)) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(eventMessage);
        String path = (String) eventMessage.message;
        if (player != null && player.setUp(path, false, path)) {
            player.getTitleTextView().setVisibility(View.VISIBLE);
            player.startPlayLogic();
            playing = true;
        }
    }

    /**
     * Returns true when the key was used here: back while a video plays pauses it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && playing && player != null) {
            player.onVideoPause();
            playing = false;
            return true;
        }
        return false;
    }
}
