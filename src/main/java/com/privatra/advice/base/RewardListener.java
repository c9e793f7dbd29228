package com.privatra.advice.base;

/**
 * 激励视频接口
 */

public interface RewardListener extends AdviceListener {

    //广告已关闭
    void onRewardClose();
    //广告已准备好可以播放
    public void onLoadSuccee(Object ad);
    //加载广告失败
    public void onLoadFail(Object error);
    //广告已经开始播放
    public void onShow(String msg);
    //奖励发放逻辑
    public void onReward(int type);
    //广告停留到了最后一帧
    public void onComplete();
    //有广告曝光了
    public void onExposure();
    //下载完成
    public void onVideoCached();
    //广告请求失败
    public void onRewardFail(Object error);
}
