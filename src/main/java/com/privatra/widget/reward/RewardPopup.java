/*
 * Full-screen popup that shows a native ad, grants coins for it, and then offers a rewarded video
 * for more. The native ad's exposure and click callbacks call the same RewardListener that the
 * video uses. So every grant passes through onReward, which adds to rewardcoins and redraws the
 * text through showstate. canRewardshow limits native grants with a 30-second gap, kept in the
 * rewardadconfig store, and with a count of three per popup instance. SignCallback is told when a
 * native ad is exposed or none is available.
 */
package com.privatra.widget.reward;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.FlashAnimator;
import com.privatra.advice.AdviceManager;
import com.privatra.advice.base.NativeListener;
import com.privatra.advice.base.RewardListener;
import com.privatra.autotools.R;
import com.privatra.utils.FastSPUtils;
import com.privatra.widget.drawable.RainbowDrawable;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class RewardPopup extends FullScreenPopupView {
    /**
     * Seconds to wait after onCreate before the coin text, the double-reward button and the exit
     * button are set up; multiplied by 1000 for postDelayed.
     */
    int showwaitertime = 3;
    TextView exit;
    TextView reward;
    TextView tag;
    TextView fanbei;
    FrameLayout adviceview;
    /**
     * Coins granted during this popup's life; showstate prints the total once it is above zero.
     */
    int rewardcoins=0;
    FastSPUtils spUtils;
    /**
     * Set after the first click that earned coins, so later clicks on the native ad grant nothing.
     */
    boolean clickad=false;
    SignCallback signCallback;

    /**
     * Shared by the rewarded video and by the native-ad callbacks, which call onReward directly.
     * Closing the video, failing to load it or failing to reward each make the double-reward
     * button clickable again.
     */
    RewardListener rewardResultListener = new RewardListener() {
        @Override
        public void onRewardClose() {
            enablefanbei();
        }

        @Override
        public void onLoadSuccee(Object proxy) {

        }

        @Override
        public void onShow(String type) {

        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onExposure() {

        }

        @Override
        public void onAdType(String type, Object plugin) {

        }

        @Override
        public void onLoadFail(Object error) {
            enablefanbei();
        }

        @Override
        public void onReward(int point) {
            rewardcoins+=point;
            // Points are added first and the text is redrawn 200 ms later on the reward view's
            // queue; a 10-coin exposure after a 100-coin click is formatted as 110.
            reward.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showstate();
                }
            },200);
        }

        @Override
        public void onRewardFail(Object error) {
            enablefanbei();
        }

        @Override
        public void onComplete() {

        }


    };

    public interface SignCallback {
        void onSignSucceed();

        void onSignFailed();
    }


    public RewardPopup(Context context) {
        super(context);
    }
    public RewardPopup(Context context, SignCallback signCallback) {
        super(context);
        this.signCallback =signCallback;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        exit = findViewById(R.id.im_exit);
        reward = findViewById(R.id.tv_reward);
        fanbei = findViewById(R.id.tv_reward_fanbei);
        // Kept hidden until showstate runs, so the video offer cannot be tapped before the first
        // wait ends.
        fanbei.setVisibility(View.GONE);
        tag=findViewById(R.id.tv_title);
        tag.setVisibility(View.GONE);
        adviceview = findViewById(R.id.adviceview);
        spUtils= FastSPUtils.getInstance("rewardadconfig");
        // Placeholder text until the delayed showstate replaces it.
        reward.setText(getContext().getString(R.string.text_wait_check_rewardconfig));
        // A long press reloads the native ad by hand; a load with no ad reports onSignFailed to
        // the callback again.
        reward.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                shownative();
                return true;
            }
        });

        // The rainbow border's stroke width is taken from the ad container's start padding.
        adviceview.setBackground(RainbowDrawable.DefaultInstance().setStrokeWidth(adviceview.getPaddingStart()));
        shownative();
        // After the wait, the state is drawn, the exit button appears and dismisses the popup, and
        // the coin text starts flashing after a 1888 ms delay, repeating 10 times.
        exit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showstate();
                exit.setVisibility(View.VISIBLE);
                YoYo.with(new FlashAnimator()).delay(1888).duration(1228).repeat(10).playOn(reward);
                exit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }, showwaitertime * 1000);
    }


    /**
     * Native grants made by this instance; unlike the timestamp it is not stored, so each new
     * popup starts at zero.
     */
    public int rewardnativetime = 0;


    public boolean canRewardshow() {
        Long lastshowtime= spUtils.getLong("lastrewardnativeshow",-1);
        // With the last grant stored at 100000 ms and the clock at 125000 ms, the gap is 25000,
        // below 30000, so this returns false. The stored default of -1 lets the first call pass.
        if(System.currentTimeMillis()-lastshowtime>=30*1000&&rewardnativetime<3){
            // A true result uses one of the three slots and restarts the 30-second gap, so every
            // passing call counts as a grant.
            rewardnativetime++;
            spUtils.put("lastrewardnativeshow",System.currentTimeMillis());
            return true;
        }else{
            return false;
        }
    }

    private void shownative() {

        // The listener turns exposure and the first click into coin grants and reports exposure or
        // no-ad to signCallback.
        AdviceManager.getInstance().showNewNative(getContext(), adviceview, 1, new NativeListener() {
            @Override
            public void onNoAd(String s) {
                if (signCallback != null) {
                    signCallback.onSignFailed();
                }
            }

            @Override
            public void onAdType(String type, Object adobject) {

            }

            @Override
            public void onLoaded(boolean result, Object proxy) {

            }

            @Override
            public void onRenderSuccess(Object proxy) {

            }

            @Override
            public void onRenderFail(Object adobject) {

            }

            @Override
            public void onExposure(Object adobject) {
                // Exposure grants 10 coins when the gate allows, but onSignSucceed fires on every
                // exposure whatever the gate returns.
                if(canRewardshow()) {
                    rewardResultListener.onReward(10);
                }
                if (signCallback != null) {
                    signCallback.onSignSucceed();
                }
            }

            @Override
            public void onClicked(Object adobject) {
                // clickad is set only when the grant goes through, so a click refused by the gate
                // leaves the next click free to try again.
                if(clickad==false){
                    if(canRewardshow()) {
                        rewardResultListener.onReward(100);
                        clickad=true;
                    }
                }
            }

            @Override
            public void onClosed(Object adobject) {

            }
        });
    }


    private void enablefanbei() {
        // Posted through the view so the change runs on the main thread whichever thread the ad
        // callback came from.
        fanbei.post(() -> fanbei.setClickable(true));
    }

    private void showstate() {
        // With no coins yet, the text asks for a recheck and a tap reloads the native ad; with
        // coins, it shows the total.
        if(rewardcoins>0) {
            reward.setText(String.format(getContext().getString(R.string.sample_reward_word), rewardcoins));
        }else{
            reward.setText(getContext().getString(R.string.clicktorecheck));
            reward.setOnClickListener(v -> {
                shownative();
            });
        }
        // The double-reward button is shown and rewired on every call; its offer text is formatted
        // with 100.
        fanbei.setVisibility(View.VISIBLE);
        fanbei.setText(String.format(getContext().getString(R.string.getrewardmorecoin),100));
        fanbei.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps while the video loads. The next showstate call sets the
                // listener again, and setOnClickListener makes the view clickable once more; a
                // failed or closed video makes it clickable again too.
                fanbei.setClickable(false);
                AdviceManager.getInstance().showRewardVideoAd(getContext(), rewardResultListener);
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reward;
    }




}
