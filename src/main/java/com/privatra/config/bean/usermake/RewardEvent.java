/*
 * Defines integer codes for reward kinds and reward reasons. It also declares a bean of private
 * fields: a device, a user, type and source codes, coin, money and experience amounts, extra,
 * userinfo and achievement strings, and a check result and check time. No accessors are declared,
 * so outside code can reach these fields only through reflection.
 */
package com.privatra.config.bean.usermake;

import com.privatra.config.bean.device.Device;
import com.privatra.config.bean.user.User;

public class RewardEvent {

    /**
     * The kind codes are bit flags, with coin as 1, money as 2 and experience as 4, and each
     * combined code is their sum. For example, TYPE_COIN | TYPE_EXPERIENCE is 1 | 4 = 5, which is
     * TYPE_COIN_EXPERIENCE, and all three together give 7.
     */
    public static final int TYPE_NOONE=0;//   无奖励

    public static final int TYPE_COIN=1; //   金币奖励
    public static final int TYPE_MONEY=2;//   现金奖励
    public static final int TYPE_COIN_MONEY=3;//   现金金币奖励
    public static final int TYPE_EXPERIENCE=4;//   经验奖励
    public static final int TYPE_COIN_EXPERIENCE=5;//   金币经验奖励
    public static final int TYPE_MONEY_EXPERIENCE=6;//   现金经验奖励
    public static final int TYPE_COIN_MONEY_EXPERIENCE=7;//   现金金币经验奖励

    /**
     * The reason codes reuse small numbers that are also kind codes. For example, 6 is both
     * REWARD_INVITE and TYPE_MONEY_EXPERIENCE, so a value alone does not say which set it belongs
     * to.
     */
    public static final int REWARD_INVITE=6;//   邀人奖励
    public static final int REWARD_SHAREAPP=7;//   分享应用奖励
    public static final int REWARD_SIGN=5;//   签到
    public static final int REWARD_REPLAY=4;//   重播的奖励
    public static final int REWARD_TARGET=3;
    public static final int REWARD_RELOGIN=1;//   重新登录的奖励
    public static final int REWARD_LOGININ=0;//   首次登录的奖励
    public static final int REWARD_SEENEWS=8;//   已阅读1条
    public static final int REWARD_SEEVIDEO=9;//   已观看1条
    public static final int REWARD_SEENOVEL=10;//   已阅读小说

    public static final int REWARD_ADVICE_JILIVIDEO_PLAY=11;//   开始播放激励视频
    public static final int REWARD_ADVICE_JILIVIDEO_CLICK=12;//    播放激励视频被点击

    public static final int REWARD_ADVICE_BANNER_SHOW=13;//    显示横幅
    public static final int REWARD_ADVICE_BANNER_CLICK=14;//    横幅被点击

    public static final int REWARD_ADVICE_CHAPING_SHOW=15;//    显示插屏
    public static final int REWARD_ADVICE_CHAPING_CLICK=16;//    显示插屏被点击

    public static final int REWARD_ADVICE_NATIVE_SHOW=17;//    显示焦点
    public static final int REWARD_ADVICE_NATIVE_CLICK=18;//    显示焦点被点击

    public static final int REWARD_ADVICE_SPLASH_SHOW=19;//    显示开屏
    public static final int REWARD_ADVICE_SPLASH_CLICK=20;//    开屏被点击

    public static final int REWARD_ADVICE_REWARDVIDEO_COMPLETE=21;//    激励视频完成
    public static final int REWARD_ADVICE_REWARDVIDEO_CLICK=22;//    激励视频被点击

    public static final int REWARD_GAME_FAILED=23;//   游戏未赢
    public static final int REWARD_GAME_WIN=24;//   游戏赢
    public static final int REWARD_LUCK_JOIN=25;//   抽奖活动参与
    public static final int REWARD_LUCK_WIN=26;//   中奖

    public static final int REWARD_PUBLISH_SUCCEED=27;//     发布视频成功
    public static final int REWARD_LOCKSCEEN=28;//   锁屏了
    public static final int REWARD_SHORTCUT=28;//   点击快捷方式


    /**
     * The user and device check codes run from 1001 to 1007, well above the activity codes 0 to
     * 28.
     */
    public static final int REWARD_USER_SCRIPT_USED=1001;//    脚本使用
    public static final int REWARD_USER_KEEPUSERLEVEL=1002;//   一定时间内等级无变化或已经顶级
    public static final int REWARD_USER_CHEAT=1003;//           外挂
    public static final int REWARD_USER_LOGINON_CHEATDEVICE=1004;//   在刷机设备登录
    public static final int REWARD_DEVICE_ROOT=1005;//             Root设备
    public static final int REWARD_DEVICE_XPOSED=1006;//             Xposed设备
    public static final int REWARD_DEVICE_VISTUAL=1007;//             虚拟环境设备

    public static final int REWARD_CHEAT=502;//    警告
    public static final int REWARD_JINYAN=501;//    禁言
    public static final int PAY_COIN_TO_CARD=50;

    /**
     * This is the only negative code among the constants.
     */
    public static final int REWARD_ADVICE_PAYBMOBSCRIPT=-1;


    private Device device;
    private User user;
    /**
     * type and source are boxed, so either can be null, which is distinct from TYPE_NOONE's 0.
     */
    private Integer type;
    private Integer source;
    private Integer coin;
    private Integer money;
    private Integer experience;
    private String extra;
    private String userinfo;
    private String achievement;
    /**
     * checkresult is a Boolean object, so it has three states: true, false, or null when unset.
     */
    private Boolean checkresult;
    private Integer checktime;
}
