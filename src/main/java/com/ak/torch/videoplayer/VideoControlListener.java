/*
 * Routes click, touch and key events from the video player's control views to a VideoPresenter,
 * choosing the action by the view's class. It also listens for the INNER_CLOSED action through the
 * EventCenter and calls onInnerClosed on the presenter when the closed ad's key matches the
 * presenter's ad. The constructor registers that action and subscribes an inner receiver that
 * holds this listener only weakly. destroy() undoes the subscription, so it should run once the
 * listener is no longer in use.
 */
package com.ak.torch.videoplayer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ak.base.app.AppContext;
import com.ak.base.event.center.EventCenter;
import com.ak.base.event.observer.EventData;
import com.ak.base.event.observer.EventObserver;
import com.ak.base.event.observer.EventSource;
import com.ak.base.log.Logger;
import com.ak.torch.base.ad.TorchAd;
import com.ak.torch.videoplayer.player.PlaybackControls;
import com.ak.torch.videoplayer.player.VideoPresenter;
import com.ak.torch.videoplayer.view.CloseView;
import com.ak.torch.videoplayer.view.DetailView;
import com.ak.torch.videoplayer.view.FullscreenView;
import com.ak.torch.videoplayer.view.MuteView;
import com.ak.torch.videoplayer.view.NextView;
import com.ak.torch.videoplayer.view.PlainView;
import com.ak.torch.videoplayer.view.PlayToggleView;
import com.ak.torch.videoplayer.view.ProgressBarView;
import com.ak.torch.videoplayer.view.ProgressView;
import com.ak.torch.videoplayer.view.ReplayView;
import com.ak.torch.videoplayer.view.ShareView;
import com.ak.torch.videoplayer.view.TopBarView;
import com.ak.torch.videoplayer.view.VolumeBarView;
import com.ak.torch.widget.SeekBarView;

import java.lang.ref.WeakReference;

public final class VideoControlListener implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener {
    private VideoPresenter player = null;
    /**
     * Created during field initialisation, before the constructor body; the constructor then
     * subscribes it.
     */
    private InnerClosedReceiver eventReceiver = new InnerClosedReceiver(this);

    public VideoControlListener(VideoPresenter presenter) {
        this.player = presenter;
        // The action is registered with the event center before the receiver subscribes to it.
        EventCenter.getInstance().registerAction("torch.intent.action.INNER_CLOSED");
        EventCenter.getInstance().subscribe(eventReceiver, "torch.intent.action.INNER_CLOSED");
    }

    @Override
    public final void onClick(View v) {
        // Checks run in order and each matching branch returns, so the first listed type a view
        // matches decides the action.
        if (v instanceof TopBarView) {
            this.player.onTopBarClick();
            return;
        }
        // Clicks on a PlainView are consumed without doing anything.
        if (v instanceof PlainView) {
            return;
        }
        if (v instanceof ReplayView) {
            this.player.onViewClick(v);
            return;
        }
        if (v instanceof ShareView) {
            this.player.onShareClick();
            return;
        }
        if (v instanceof PlayToggleView) {
            PlaybackControls optController = this.player.getPlaybackControls();
            // The toggle's selected flag picks the action: unselected calls play, selected calls
            // pause. The flag itself is not changed here.
            if (!((PlayToggleView) v).isSelected()) {
                optController.play();
                return;
            } else {
                optController.pause();
                return;
            }
        }
        if (v instanceof ProgressBarView) {
            this.player.onProgressBarClick(v);
            return;
        }
        if (v instanceof VolumeBarView) {
            this.player.onVolumeBarClick(v);
            return;
        }
        if (v instanceof FullscreenView) {
            this.player.onFullscreenClick();
            return;
        }
        if (v instanceof MuteView) {
            this.player.onMuteClick();
            return;
        }
        if (v instanceof NextView) {
            this.player.onNextClick();
            return;
        }
        if (v instanceof CloseView) {
            this.player.onCloseClick();
            return;
        }
        if (v instanceof DetailView) {
            this.player.onDetailClick(v);
            return;
        }
        // SeekBarView and ProgressView clicks go to the same generic onViewClick as ReplayView.
        if (v instanceof SeekBarView) {
            this.player.onViewClick(v);
        } else if (v instanceof ProgressView) {
            this.player.onViewClick(v);
        }

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v instanceof ProgressBarView) {
            this.player.onProgressBarTouch(event);
        } else if (v instanceof VolumeBarView) {
            this.player.onVolumeBarTouch(event);
        } else if (v instanceof SeekBarView) {
            this.player.onViewTouch(event);
        } else if (v instanceof ProgressView) {
            this.player.onViewTouch(event);
        }
        // Always returns false, so the touch is never consumed and the view's own touch handling
        // still runs.
        return false;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        VideoPresenter player = this.player;
        // Every key event is forwarded when playback controls exist; returning false leaves the
        // event unconsumed.
        if (player.getPlaybackControls() != null) {
            player.getPlaybackControls().onKeyEvent(event);
        }
        return false;
    }

    public final void destroy() {
        // Only the subscription is removed; the registered action stays with the event center.
        EventCenter.getInstance().unsubscribe(eventReceiver);
        Logger.info("EventListener has destroyed");
    }

    // Holds the listener weakly so the event center does not keep it alive
    static final class InnerClosedReceiver implements EventObserver {
        private WeakReference<VideoControlListener> outerRef;

        InnerClosedReceiver(VideoControlListener outer) {
            this.outerRef = new WeakReference<>(outer);
        }

        @Override
        public boolean getSync() {
            return false;
        }

        @Override
        public void update(EventSource source, EventData data) {
            VideoControlListener listener;
            // If the listener has already been collected the event is ignored.
            if (outerRef == null || (listener = outerRef.get()) == null) {
                return;
            }

            Intent intent = (Intent) data.payload;
            String action = intent.getAction();
            if (intent == null) return;
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "torch.intent.action.INNER_CLOSED":
                    String adBeanKey = intent.getStringExtra("key_adbean");
                    String packageName = intent.getStringExtra("key_package_name");
                    // Events from another package are dropped: the package-name extra must equal
                    // this app's package.
                    if (!AppContext.getContext().getPackageName().equals(packageName)) {
                        return;
                    }
                    TorchAd ad = listener.player.getAd();
                    if (ad == null) return;
                    // Only the presenter whose ad key equals the closed ad's key is notified;
                    // other players ignore the event.
                    if (ad.getKey().equals(adBeanKey)) {
                        listener.player.onInnerClosed();
                    }
                    break;
            }
        }
    }
}
