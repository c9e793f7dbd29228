/*
 * Builds reward records for the current user and saves them to the Bmob backend as RewardEvent
 * rows. Each reward kind has a static factory that fills in the amounts, using a default when the
 * caller passes null. It also sets the source code, the owning user and zeroed check fields, and
 * most of these factories set an ACL from AclUtil for that user. A matching static method saves
 * the event with saveObservable, subscribing on the io scheduler and delivering on either the
 * Android main thread or a new thread. The type constants combine coin, money and experience as
 * bit flags, and the source constants record where a reward came from.
 */
package com.privatra.bmob.data.usermake;

import cn.bmob.v3.BmobObject;

import com.privatra.bmob.data.AclUtil;
import com.privatra.bmob.data.config.AppActivity;
import com.privatra.bmob.push.Device;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Each instance field is sent as a column when the event is saved. Setters mostly return this so
 * the factories can chain them into one expression.
 */
public class RewardEvent extends BmobObject {

	/**
	 * 类型
	 */
	public static final int TYPE_NOONE = 0;
	/**
	 * Type values act as bit flags: coin is 1, money 2, experience 4, and a combined type is their
	 * sum. So TYPE_COIN_MONEY_EXPERIENCE is 1+2+4 = 7 and TYPE_MONEY_EXPERIENCE is 2+4 = 6.
	 */
	public static final int TYPE_COIN = 1;
	public static final int TYPE_MONEY = 2;
	public static final int TYPE_COIN_MONEY = 3;
	public static final int TYPE_EXPERIENCE = 4;
	public static final int TYPE_COIN_EXPERIENCE = 5;
	public static final int TYPE_MONEY_EXPERIENCE = 6;
	public static final int TYPE_COIN_MONEY_EXPERIENCE = 7;

	/**
	 * 来源
	 */
	//登录
	public static final int REWARD_LOGININ = 0;
	//续期
	public static final int REWARD_RELOGIN = 1;
	//目标完成
	public static final int REWARD_TARGET = 3;
	//每日签到
	public static final int REWARD_SIGN = 5;
	//分享邀请
	public static final int REWARD_INVITE = 6;
	//应用分享
	public static final int REWARD_SHAREAPP = 7;
	//浏览信息
	public static final int REWARD_SEENEWS = 8;
	//视频奖励
	public static final int REWARD_SEEVIDEO = 9;
	//文章奖励
	public static final int REWARD_SEENOVEL = 10;
	//重播阅读
	public static final int REWARD_REPLAY = 4;

	/**
	 * 用户行为奖励
	 */
	//异常使用脚本
	public static final int REWARD_USER_SCRIPT_USED = 1001;
	public static final int REWARD_CHEAT = 502;
	//禁言
	public static final int REWARD_JINYAN = 501;
	//保持号主等级
	public static final int REWARD_USER_KEEPUSERLEVEL = 1002;
	//试玩作弊
	public static final int REWARD_USER_CHEAT = 1003;
	//登录作弊设备
	public static final int REWARD_USER_LOGINON_CHEATDEVICE = 1004;
	//登录的设备已root
	public static final int REWARD_DEVICE_ROOT = 1005;
	//检测使用了xposed
	public static final int REWARD_DEVICE_XPOSED = 1006;
	//检测使用了虚拟机
	public static final int REWARD_DEVICE_VISTUAL = 1007;


	/**
	 * 广告奖励来源
	 */
	//激励视频的播放时间
	public static final int REWARD_ADVICE_JILIVIDEO_PLAY = 0X0B;
	//激励视频的点击
	public static final int REWARD_ADVICE_JILIVIDEO_CLICK = 0X0C;
	//横幅广告的展示
	public static final int REWARD_ADVICE_BANNER_SHOW = 0X0D;
	//横幅广告的点击
	public static final int REWARD_ADVICE_BANNER_CLICK = 0X0E;
	//插屏广告的展示
	public static final int REWARD_ADVICE_CHAPING_SHOW = 0X0F;
	//插屏广告的点击
	public static final int REWARD_ADVICE_CHAPING_CLICK = 0X10;
	//原生广告的展示
	public static final int REWARD_ADVICE_NATIVE_SHOW = 0X11;
	//原生生广告的点击
	public static final int REWARD_ADVICE_NATIVE_CLICK = 0X12;
	//闪屏广告的激活
	public static final int REWARD_ADVICE_SPLASH_SHOW = 0X13;
	//闪屏广告的点击
	public static final int REWARD_ADVICE_SPLASH_CLICK = 0X14;
	//激励视频完成
	public static final int REWARD_ADVICE_REWARDVIDEO_COMPLETE = 0X15;
	//激励视频点击
	public static final int REWARD_ADVICE_REWARDVIDEO_CLICK = 0X16;
	//脚本付费
	public static final int REWARD_ADVICE_PAYBMOBSCRIPT = -1;


	/**
	 * 游戏奖励事件
	 */
	public static final int REWARD_GAME_FAILED = 23;
	/**
	 * Game sources follow the ad sources, which are written in hex and run from 0X0B (11) to 0X16
	 * (22), so these continue at 23 and 24.
	 */
	public static final int REWARD_GAME_WIN = 24;
	//福袋加入
	public static final int REWARD_LUCK_JOIN = 25;
	//福袋中奖
	public static final int REWARD_LUCK_WIN = 26;
	//作品投稿完成
	public static final int REWARD_PUBLISH_SUCCEED = 27;

	//模拟点击的锁屏场景
	public static final int REWARD_LOCKSCEEN = 28;



    //快捷方式
    public static final int REWARD_SHORTCUT = 28;

    //币兑换卡
    public static final int PAY_COIN_TO_CARD= 50;

	/**
	 * 实例参数
	 */
	private User user;
	private AppActivity activity;
	private Device device;
	/**
	 * Holds one of the REWARD_ or PAY_ source codes, which decides what the reward was for.
	 */
	private Integer source;
	/**
	 * Holds one of the TYPE_ bit-flag values above, saying which of coin, money and experience the
	 * row carries.
	 */
	private Integer type;
	private String userinfo;

	/**
	 * coinToCard stores a negated amount here, so the value can be a debit as well as a credit.
	 */
	private Integer coin;
	private Integer money;
	private Integer experience;
	private String achievement;
	/**
	 * Factories that set it start it at 0; payBmobScript leaves it null.
	 */
	private Integer checktime;
	/**
	 * Kept as a nullable Boolean; getCheckresult reports null as false.
	 */
	private Boolean checkresult;
	private String extra;


	/**
	 * Builds an invite reward of type coin+money+experience without saving it. Null amounts fall
	 * back to 1000 coin, 0 money and 100 experience, so getInviteEvent("x", null, 5, null) gives
	 * coin 1000, money 5, experience 100.
	 */
	public static RewardEvent getInviteEvent(String extra, Integer coin, Integer money, Integer exp) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN_MONEY_EXPERIENCE)
				.setCoin(coin != null ? coin : 1000)
				.setMoney(money != null ? money : 0)
				.setExperience(exp != null ? exp : 100)
				.setSource(REWARD_INVITE)
				.setExtra(extra)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				.setCheckresult(false)
				;
		// The ACL comes from AclUtil for the same current user that was set as owner above.
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		return event;
	}

	public Integer getSource() {
		return source;
	}

	public RewardEvent setSource(Integer source) {
		this.source = source;
		return this;
	}

	public Integer getExperience() {
		return experience;
	}

	public RewardEvent setExperience(Integer experience) {
		this.experience = experience;
		return this;
	}

	public User getUser() {
		return user;
	}

	public RewardEvent setUser(User user) {
		this.user = user;
		return this;
	}

	public AppActivity getActivity() {
		return activity;
	}

	public RewardEvent setActivity(AppActivity activity) {
		this.activity = activity;
		return this;
	}

	public Device getDevice() {
		return device;
	}

	public RewardEvent setDevice(Device device) {
		this.device = device;
		return this;
	}

	public Integer getType() {
		return type;
	}

	public RewardEvent setType(Integer type) {
		this.type = type;
		return this;
	}

	public String getUserinfo() {
		return userinfo;
	}

	/**
	 * Returns void, unlike the other setters, so it cannot be chained inside a builder expression.
	 */
	public void setUserinfo(String userinfo) {
		this.userinfo = userinfo;
	}

	public Integer getCoin() {
		return coin;
	}

	public RewardEvent setCoin(Integer coin) {
		this.coin = coin;
		return this;
	}

	public Integer getMoney() {
		return money;
	}

	public RewardEvent setMoney(Integer money) {
		this.money = money;
		return this;
	}

	public String getAchievement() {
		return achievement;
	}

	public RewardEvent setAchievement(String achievement) {
		this.achievement = achievement;
		return this;
	}

	public Integer getChecktime() {
		return checktime;
	}

	public RewardEvent setChecktime(Integer checktime) {
		this.checktime = checktime;
		return this;
	}

	public Boolean getCheckresult() {
		// Folds null into false, so an event never given a result reads as unchecked and callers
		// need no null test.
		if (this.checkresult != null && this.checkresult){
			return true;
		}else {
			return false;
		}

	}

	public RewardEvent setCheckresult(Boolean checkresult) {
		this.checkresult = checkresult;
		return this;
	}

	public String getExtra() {
		return extra;
	}

	public RewardEvent setExtra(String extra) {
		this.extra = extra;
		return this;
	}

	/**
	 * The argument named adid is passed through as the extra text of the invite. Results arrive on
	 * the Android main thread, so subscribers may update views directly.
	 */
	public static Observable<String> invite(String adid, Integer coin, Integer money, Integer exp) {
		return getInviteEvent(adid, coin, money, exp).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Banner show pays 10 coin by default, and money and experience are set to 0 explicitly rather
	 * than left null.
	 */
	public static RewardEvent getBannerShowRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_BANNER_SHOW)
				.setCoin(coin != null ? coin : 10)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		return event;
	}

	/**
	 * Results are delivered on a fresh thread rather than the main thread, so a subscriber must
	 * switch threads before touching views.
	 */
	public static Observable<String> BannerShowReward(Integer coin) {
		return getBannerShowRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}

	/**
	 * Banner click pays 20 coin by default; otherwise it is built like the banner show event.
	 */
	public static RewardEvent getBannerClickRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_BANNER_CLICK)
				.setCoin(coin != null ? coin : 20)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		return event;
	}

	public static Observable<String> BannerClickReward(Integer coin) {
		return getBannerClickRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}

	/**
	 * Interstitial show defaults to 20 coin, with the same zeroed money, experience and check
	 * fields.
	 */
	public static RewardEvent getChapingShowRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_CHAPING_SHOW)
				.setCoin(coin != null ? coin : 20)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		return event;
	}

	public static Observable<String> ChapingShowReward(Integer coin) {
		return getChapingShowRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}

	/**
	 * Interstitial click also defaults to 20 coin.
	 */
	public static RewardEvent getChapingClickRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_CHAPING_CLICK)
				.setCoin(coin != null ? coin : 20)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		return event;
	}

	public static Observable<String> ChapingClickReward(Integer coin) {
		return getChapingClickRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}

	/**
	 * Native click defaults to 20 coin.
	 */
	public static RewardEvent getNativeClickRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_NATIVE_CLICK)
				.setCoin(coin != null ? coin : 20)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		return event;
	}

	public static Observable<String> NativeClickReward(Integer coin) {
		return getNativeClickRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}

	/**
	 * Native show defaults to 20 coin, the same default as native click.
	 */
	public static RewardEvent getNativeShowRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_NATIVE_SHOW)
				.setCoin(coin != null ? coin : 20)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));

		return event;
	}

	public static Observable<String> NativeShowReward(Integer coin) {
		return getNativeShowRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}

	/**
	 * Splash show defaults to 20 coin. Unlike the other ad factories, the ACL is set only when
	 * User.isLogin() is true; otherwise no ACL is set on the event here.
	 */
	public static RewardEvent getSplashShowRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_SPLASH_SHOW)
				.setCoin(coin != null ? coin : 20)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		if (User.isLogin()){
			event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		}
		return event;
	}

	public static Observable<String> SplashShowReward(Integer coin) {
		return getSplashShowRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}


	/**
	 * Splash click defaults to 100 coin and uses the same login check before setting the ACL.
	 */
	public static RewardEvent getSplashClickRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_SPLASH_CLICK)
				.setCoin(coin != null ? coin : 100)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		if (User.isLogin()){
			event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		}
		return event;
	}

	public static Observable<String> SplashClickReward(Integer coin) {
		return getSplashClickRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}
	/**
	 * Reward-video click has the largest ad default, 500 coin.
	 */
	public static RewardEvent getRewardVideoClickRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_REWARDVIDEO_CLICK)
				.setCoin(coin != null ? coin : 500)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		return event;
	}

	/**
	 * Unlike most ad savers, this delivers on the Android main thread.
	 */
	public static Observable<String> rewardVideoClickReward(Integer coin) {
		return getRewardVideoClickRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}


	/**
	 * Reward-video completion defaults to 50 coin.
	 */
	public static RewardEvent getRewardVideoCompleteRewardEvent(Integer coin) {
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_REWARDVIDEO_COMPLETE)
				.setCoin(coin != null ? coin : 50)
				.setCheckresult(false)
				.setMoney(0)
				.setExperience(0)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				;
		event.setACL(AclUtil.getAclAdminAndOwerRead(User.getCurrentUser(User.class)));
		return event;
	}

	public static Observable<String> rewardVideoCompleteReward(Integer coin) {
		return getRewardVideoCompleteRewardEvent(coin).saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.newThread());
	}


	/**
	 * Builds and saves in one chain, with no separate factory. The money argument goes into coin,
	 * source is -1 and checkresult starts as true. Money, experience, checktime and the ACL are
	 * never set, so those fields stay null on this object.
	 */
	public static Observable<String> payBmobScript(Integer money) {
		return new RewardEvent()
				.setType(TYPE_COIN)
				.setSource(REWARD_ADVICE_PAYBMOBSCRIPT)
				.setCoin(money)
				.setCheckresult(true)
				.setUser(User.getCurrentUser(User.class))
				.saveObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	//导致金币减少
	public static  RewardEvent coinToCard(int old,int cardid,int coin){
		// Builds a debit but does not save it, so the caller must save it. The coin is stored
		// negated, so a coin of 300 is stored as -300, and the event also carries
		// Device.creatThisDevice(). No ACL is set here.
		RewardEvent event = new RewardEvent()
				.setType(TYPE_COIN)
				.setUser(User.getCurrentUser(User.class))
				.setChecktime(0)
				.setSource(PAY_COIN_TO_CARD)
				.setCoin(-coin)
				.setCheckresult(false)
				.setDevice(Device.creatThisDevice())
				;
		return event;
	}



}
