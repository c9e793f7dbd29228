/*
 * Adapts a com.qq.e unified native ad object to the Torch TorchUnifiedNativeAd interface. The
 * constructor builds an AdBean and an AdReporter from the slot. setBuilder then wires the caller's
 * views into an SDK NativeAdContainer and, when there is one, a MediaView. After that, the SDK
 * calls back into this same object as both the ad event listener and the media listener. Each
 * callback is turned into AdReporter or PointReport calls, and into Torch listener calls posted
 * through AppContext.post. adContainer is only set by setBuilder, so click and exposure reporting
 * expect setBuilder to have run first.
 */
package com.ak.torch.plgdtsdk.adapter.act;

import android.app.Activity;
import android.view.View;

import com.ak.base.app.AppContext;
import com.ak.base.log.Logger;
import com.ak.base.utils.JsonUtils;
import com.ak.base.utils.UrlUtils;
import com.ak.torch.base.bean.AdBean;
import com.ak.torch.base.bean.AdSlot2;
import com.ak.torch.base.bean.CreativeBean;
import com.ak.torch.base.listener.TorchAdUnifiedEventListener;
import com.ak.torch.base.util.AkInsertViewUtil;
import com.ak.torch.common.presenter.TorchVideoListener;
import com.ak.torch.core.ad.TorchInfo;
import com.ak.torch.core.ad.TorchUnifiedNativeAd;
import com.ak.torch.core.event.AdReporter;
import com.ak.torch.core.loader.TorchVideoOption;
import com.ak.torch.core.point.PointReport;
import com.ak.torch.core.url.AkUrlProcess;
import com.ak.torch.core.view.GdtStubView;
import com.ak.torch.core.view.TorchNativeMediaView;
import com.ak.torch.core.view.TorchUnifiedRootView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GdtSdkUnifiedNativeActAdapter implements TorchUnifiedNativeAd, NativeADEventListener, NativeADMediaListener {

    /**
     * The SDK ad this adapter wraps. Every getter reads from it live, and destroy and onAdClosed
     * release it.
     */
    private NativeUnifiedADData nativeAdData;

    /**
     * Held weakly so the adapter does not keep the Activity alive. It is only read when a click is
     * reported, and may be null by then.
     */
    private final WeakReference<Activity> activityRef;
    private AdBean adBean;
    private AdReporter adReporter;
    /**
     * Rebuilt from scratch on every setBuilder call, then handed to bindAdToView as the list of
     * views that count as ad clicks.
     */
    private List<View> clickViews;
    private AdSlot2 adSpace;
    /**
     * Null until setBuilder runs. The click and exposure callbacks pass it to the reporter as the
     * view the event happened on.
     */
    private NativeAdContainer adContainer;
    private MediaView adMediaView;
    /**
     * Latches the first download-start report so that repeated status callbacks send it at most
     * once per adapter.
     */
    private boolean downloadStarted = false;
    private TorchVideoOption videoOption;
    TorchVideoListener<TorchUnifiedNativeAd> videoListener;
    TorchAdUnifiedEventListener eventListener;
    TorchInfo torchInfo;


    public GdtSdkUnifiedNativeActAdapter(AdSlot2 adSpace,
                                         WeakReference<Activity> activityRef,
                                         TorchAdUnifiedEventListener eventListener,
                                         NativeUnifiedADData nativeAdData,
                                         int posId,
                                         TorchVideoOption videoOption) {
        this.nativeAdData = nativeAdData;
        this.adSpace = adSpace;
        this.nativeAdData.setNativeAdEventListener(this);
        this.activityRef = activityRef;
        this.videoOption = videoOption;
        if (videoOption == null) {
            this.videoOption = new TorchVideoOption.Builder().build();
        }
        // adSpace and nativeAdData must already be assigned here, because createAdInfo calls
        // AdBean.create(adSpace) and reads title, icon and image through the getters.
        adBean = createAdInfo(nativeAdData, posId);
        clickViews = new ArrayList<>();
        this.eventListener = eventListener;
        // Needs adBean from the line above, so these two steps cannot be swapped.
        adReporter = new AdReporter(adSpace.getConfig(), adBean, 0);
        // Identifies this ad to the Torch event listener in onAdClick and onAdExposure. It is
        // built once from the source space id, the Torch space id and source id 6.
        torchInfo = new TorchInfo(this.adSpace.getSource().getSpaceId(),
                this.adSpace.getTorchSpaceId(), 6);
    }

    @Override
    public void setBuilder(Builder builder) {
        TorchUnifiedRootView rootView = builder.getRootView();
        View titleView = builder.getTitleView();
        View descriptionView = builder.getDescriptionView();
        View adSourceView = builder.getAdSourceView();
        View callToActionView = builder.getCallToActionView();
        View iconView = builder.getIconView();
        View imageView = builder.getImageView();
        TorchNativeMediaView mediaView = builder.getMediaView();

        // Clearing first keeps a second setBuilder call from adding the earlier views again.
        clickViews.clear();
        if (null != titleView) {
            clickViews.add(titleView);
        }
        if (null != descriptionView) {
            clickViews.add(descriptionView);
        }
        if (null != adSourceView) {
            clickViews.add(adSourceView);
        }
        if (null != callToActionView) {
            clickViews.add(callToActionView);
        }
        if (null != iconView) {
            clickViews.add(iconView);
        }
        if (null != imageView) {
            clickViews.add(imageView);
        }
        if (null != mediaView) {
            clickViews.add(mediaView);
        }

        // Registers this adapter with the root view before any binding happens.
        rootView.startMonitor(this);

        AkInsertViewUtil.insertTag(rootView, adSpace.getSpaceTag());
        AkInsertViewUtil.insertTag(rootView, 6);

        // A root that was bound before already has the NativeAdContainer as its first child.
        // Reusing it avoids stacking a second container on the same root.
        View rootViewChild = rootView.getChildAt(0);
        if (rootViewChild instanceof NativeAdContainer) {
            adContainer = (NativeAdContainer) rootViewChild;
            AkInsertViewUtil.reuseContainer(adContainer);
        } else {
            // The root view can appear in clickViews when the builder returned it as one of its
            // own views, for example as the image view.
            int rootIndex = clickViews.indexOf(rootView);
            if (rootIndex >= 0) {
                // the root view cannot be a click view itself, so a stub child takes its place
                clickViews.remove(rootView);
                GdtStubView gdtStubView = null;
                // Looks for a stub inserted by an earlier bind, so that repeated binds reuse one
                // stub instead of adding more.
                for (int i = 0; i < rootView.getChildCount(); i++) {
                    if (rootView.getChildAt(i) instanceof GdtStubView) {
                        gdtStubView = (GdtStubView) rootView.getChildAt(i);
                        break;
                    }
                }
                if (null == gdtStubView) {
                    gdtStubView = new GdtStubView(rootView.getContext());
                    AkInsertViewUtil.insertView(rootView, gdtStubView);
                }
                clickViews.add(gdtStubView);
                Logger.info("replace gdt root click view");
            }
            // Built on the application context rather than the view's context, then inserted into
            // the root.
            adContainer = new NativeAdContainer(rootView.getContext().getApplicationContext());
            AkInsertViewUtil.insertView(rootView, adContainer);
        }
        // The click views, including any stub that replaced the root, are registered with the SDK
        // here. The logo layout params decide where the SDK places its logo inside the container.
        nativeAdData.bindAdToView(rootView.getContext(),
                adContainer,
                new AkInsertViewUtil.GdtSdkLogoLayoutParams(),
                clickViews);
        if (null != mediaView) {
            // Reuses a MediaView left from a previous bind. Any other content is removed first, so
            // the media slot holds exactly one SDK MediaView.
            View videoChild = mediaView.getChildAt(0);
            if (videoChild instanceof MediaView) {
                adMediaView = (MediaView) videoChild;
            } else {
                mediaView.removeAllViews();
                adMediaView = new MediaView(mediaView.getContext().getApplicationContext());
                mediaView.addView(adMediaView);
            }
            if (videoOption != null) {
                // Auto-play maps to policy 1 and manual play to policy 2. Muting is the inverse of
                // the sound flag, so getSound() true means the video plays unmuted.
                nativeAdData.bindMediaView(adMediaView, new VideoOption.Builder()
                        .setAutoPlayPolicy(videoOption.isAutoPlay() ? 1 : 2)
                        .setAutoPlayMuted(!videoOption.getSound()).build(), this);
            } else {
                nativeAdData.bindMediaView(adMediaView, new VideoOption.Builder().build(), this);
            }
        }

    }

    @Override
    public boolean hasVideo() {
        // True only when getShowMode returns 13, which happens only for SDK pattern type 2.
        return 13 == getShowMode();
    }

    @Override
    public int getShowMode() {
        // Maps the SDK pattern type to a Torch show mode: pattern 2 gives 13, pattern 3 gives 12,
        // and every other pattern gives 10.
        switch (nativeAdData.getAdPatternType()) {
            case 2:
                return 13;
            case 3:
                return 12;
            default:
                return 10;
        }
    }

    @Override
    public void destroy() {
        nativeAdData.destroy();
    }

    @Override
    public String getTitle() {
        return nativeAdData.getTitle();
    }

    @Override
    public int getCreativeType() {
        return 0;
    }

    @Override
    public String getIcon() {
        return nativeAdData.getIconUrl();
    }

    @Override
    public List<String> getImages() {
        // When the SDK gives no image list, or an empty one, the single main image URL is returned
        // as a one-element list.
        List<String> images = nativeAdData.getImgList();
        if (null == images) {
            images = new ArrayList<>();
        }
        if (images.size() == 0) {
            images.add(nativeAdData.getImgUrl());
        }
        return images;
    }

    @Override
    public String getDescription() {
        return nativeAdData.getDesc();
    }

    @Override
    public String getCallToAction() {
        // App ads get the download label and all other ads get the details label. This same test
        // drives getActionType and getMarkPointClickType.
        return nativeAdData.isAppAd() ? "立即下载" : "查看详情";
    }

    /**
     * 获取应用状态
     */
    public int getAPPStatus() {
        // Non-app ads report -1, which onADStatusChanged falls through without reporting anything.
        if (!nativeAdData.isAppAd()) {
            return -1;
        }
        // Translates SDK app status codes to Torch codes, and any unlisted code becomes 0. For
        // example, SDK status 4 becomes 1, the download-start case in onADStatusChanged, while 8
        // becomes 3 and 32 becomes 2.
        switch (nativeAdData.getAppStatus()) {
            case 0:
                return 0;
            case 1:
                return 6;
            case 2:
                return 7;
            case 4:
                return 1;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public int getActionType() {
        return nativeAdData.isAppAd() ? 2 : 1;
    }

    @Override
    public int getZjs() {
        return nativeAdData.getECPM();
    }

    @Override
    public String getAdSource() {
        return "广点通";
    }

    @Override
    public int getAdSourceId() {
        return 6;
    }

    @Override
    public AdBean getTk() {
        return adBean;
    }

    @Override
    public String getAdSourceSpaceId() {
        return adSpace.getSource().getSpaceId();
    }

    @Override
    public void setVideoListener(TorchVideoListener<TorchUnifiedNativeAd> listener) {
        this.videoListener = listener;
    }

    @Override
    public String getTorchAdSpaceId() {
        return adSpace.getTorchSpaceId();
    }

    @Override
    public void onADClicked() {
        // activityRef.get() may return null if the Activity has already been collected.
        adReporter.onAdClick(activityRef.get(), adContainer);
        if (eventListener != null) {
            // The listener call is posted through AppContext.post instead of running inside the
            // SDK callback.
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onAdClick(torchInfo);
                }
            });
        }
    }

    @Override
    public void onADError(AdError error) {

    }

    @Override
    public void onADExposed() {
        // Reports the exposure against the container that was bound in setBuilder.
        adReporter.onAdShowed(adContainer, false, 0);
        if (eventListener != null) {
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onAdExposure(torchInfo);
                }
            });
        }
    }

    @Override
    public void onADStatusChanged() {
        // Works on the translated codes from getAPPStatus, not on the raw SDK status. Torch 1
        // sends point 42 only when progress is 0 and no start was sent yet. Torch 3 sends 43,
        // Torch 2 sends 44 with action and result state 2, and Torch 4 sends 47 with an error
        // code.
        switch (getAPPStatus()) {
            case 1: {
                // Both checks are needed. The progress test skips status callbacks that arrive
                // mid-download, and the flag stops duplicates at progress 0.
                if (nativeAdData.getProgress() == 0 && !downloadStarted) {
                    downloadStarted = true;
                    new PointReport(adBean, 42, 10000, 0).send();
                }
                break;
            }
            case 2: {
                new PointReport(adBean, 44, 0, 0).setActionState(2).setResultState(2).send();
                break;
            }
            case 3: {
                new PointReport(adBean, 43, 10000, 0).send();
                break;
            }
            case 4: {
                new PointReport(adBean, 47, 10000, 0).setError(11090000,
                        "csj_download_error:").send();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoLoaded(int videoDuration) {

        // The SDK-reported duration is not forwarded. The listener only learns that loading
        // finished.
        if (videoListener != null) {
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    videoListener.onVideoLoad(GdtSdkUnifiedNativeActAdapter.this);
                }
            });
        }
    }

    @Override
    public void onVideoStart() {
        if (videoListener != null) {
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    videoListener.onVideoStart(GdtSdkUnifiedNativeActAdapter.this);
                }
            });
        }
        // Each video callback reports its own code to the AdReporter, here 81 for start, even when
        // no video listener is set.
        adReporter.onVideoChanged(81, 0, 0);
    }

    @Override
    public void onVideoPause() {
        if (videoListener != null) {
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    videoListener.onVideoPause(GdtSdkUnifiedNativeActAdapter.this);
                }
            });
        }
        adReporter.onVideoChanged(82, 0, 0);
    }

    @Override
    public void onVideoResume() {
        if (videoListener != null) {
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    videoListener.onVideoResume(GdtSdkUnifiedNativeActAdapter.this);
                }
            });
        }
        adReporter.onVideoChanged(83, 0, 0);
    }

    @Override
    public void onVideoCompleted() {
        if (videoListener != null) {
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    videoListener.onVideoCompleted(GdtSdkUnifiedNativeActAdapter.this);
                }
            });
        }
        adReporter.onVideoChanged(85, 0, 0);
    }

    @Override
    public void onVideoClicked() {

    }


    @Override
    public void onVideoError(AdError error) {
        if (videoListener != null) {
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    // A null error is passed on as code -1 with an empty message, so the listener
                    // never has to handle a null.
                    videoListener.onVideoError(GdtSdkUnifiedNativeActAdapter.this, error == null ? -1 : error.getErrorCode(), error == null ? "" : error.getErrorMsg());
                }
            });
        }
        // Error and stop share code 84, so the reporter cannot tell them apart.
        adReporter.onVideoChanged(84, 0, 0);
    }

    @Override
    public void onVideoStop() {
        adReporter.onVideoChanged(84, 0, 0);
    }

    @Override
    public void onAdClosed() {
        // Releases the SDK data before reporting the close. No getter should be called on this
        // adapter after this point.
        nativeAdData.destroy();
        adReporter.onAdClosed(1);
    }

    /**
     * 1 for app ads and 0 for others. createAdInfo stores this as the bean's click type.
     */
    public int getMarkPointClickType() {
        return nativeAdData.isAppAd() ? 1 : 0;
    }

    public String getContentImg() {
        return nativeAdData.getImgUrl();
    }

    private AdBean createAdInfo(NativeUnifiedADData adItem,
                                int posId) {
        // Called from the constructor before clickViews and the listeners are assigned, so only
        // adSpace and nativeAdData may be used here.
        AdBean bean = AdBean.create(adSpace);
        bean.setPosId(posId);

        CreativeBean torchBean = new CreativeBean();
        torchBean.setContentImg(getContentImg());
        List<String> imgList = adItem.getImgList();
        // Each image URL is wrapped as an object with a "url" key, so two images become a
        // two-element JSONArray of such objects.
        if(imgList != null && imgList.size() > 0){
            JSONArray yinliuImgList = new JSONArray();
            for (String imgUrl : imgList){
                JSONObject yinliuImg = new JSONObject();
                JsonUtils.put(yinliuImg, "url", imgUrl);
                yinliuImgList.put(yinliuImg);
            }
            torchBean.setImageList(yinliuImgList);
            torchBean.setContentImg(adItem.getImgUrl());
            torchBean.setWidth(228);
            torchBean.setHeight(150);
        }
        // Runs unconditionally after the branch above, so the bean always ends up with the SDK
        // picture width and height.
        torchBean.setWidth(adItem.getPictureWidth());
        torchBean.setHeight(adItem.getPictureHeight());
        torchBean.setTitle(getTitle());
        torchBean.setIcon(getIcon());
        torchBean.setDescription(getDescription());
        torchBean.setSourceName("广点通");
        torchBean.setSourceLogo("http://images.example/d/jh_gdt/jh_gdt.png");
        torchBean.setSourceId(6);
        torchBean.setCallToAction(getCallToAction());

        // A null creative URL is treated as an empty string before the suffix is appended. The
        // result is processed with the slot tag and the action type, 2 for app ads and 1 for
        // others.
        String clickUrl = AkUrlProcess.process(adSpace.getSpaceTag(), (torchBean.getUrl() == null ? "" : torchBean.getUrl()) + UrlUtils.suffix(), getActionType());
        // The eCPM stored here is the same value getZjs returns from the SDK.
        bean.setEcpm(adItem.getECPM());
        bean.setExtra(adSpace.getExtra());
        bean.setClickUrl(clickUrl)
                .setCreative(torchBean)
                .setReportInfo(adSpace.getReportInfo())
                .setClickType(getMarkPointClickType());
        return bean;
    }
}
