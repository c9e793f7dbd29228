// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry
// serves (and needs ijkplayer's native libraries): a plain player view built on Android's VideoView,
// with a title and a back button over it, playing the url given to setUp and reporting progress.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYVideoProgressListener progressListener;
    private String url;
    private boolean touchWidget = true;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null && videoView.isPlaying()) {
                int duration = videoView.getDuration();
                int position = videoView.getCurrentPosition();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                progressListener.onProgress(progress, videoView.getBufferPercentage(), position, duration);
            }
            handler.postDelayed(this, 300);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> {
            Activity a = findActivity(getContext());
            if (a != null) a.onBackPressed();
        });
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> {
            if (!touchWidget) return;
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
        });
    }

    /** Sets the video and its title; the cache flag has no meaning for this player. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return url != null;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.touchWidget = isTouchWiget;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void startPlayLogic() {
        if (url == null) return;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) videoView.pause();
    }

    /** Stops playback and frees the media player. */
    public void release() {
        handler.removeCallbacks(progressTick);
        videoView.stopPlayback();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(progressTick);
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
