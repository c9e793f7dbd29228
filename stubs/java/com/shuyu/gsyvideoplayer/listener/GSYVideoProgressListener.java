// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves (and which needs
// ijkplayer's Android-only native libraries): told the playback progress.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
