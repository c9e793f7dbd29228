/*
 * Manages the app's device-bound Bmob user account and the invite and channel settings applied to
 * it. On first construction it either refreshes the logged-in user, or looks up accounts
 * registered to this device. It signs up a new account when none exists and logs into the first
 * one found otherwise. Login, sign-up and refresh store the user in a shared static field, run a
 * state check that may post a ban event and reload channel config, then report through a
 * UserListener or EventBus. Invite codes are validated, set as the parent, and matched against an
 * open AppConfig whose reward and settings are applied before the user is saved.
 */
package com.privatra.bmob;

import android.content.Context;
import android.text.TextUtils;

import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.CommonApp;
import com.privatra.advice.AdviceManager;
import com.privatra.autotools.R;
import com.privatra.bmob.config.UiConfig;
import com.privatra.bmob.data.UserListener;
import com.privatra.bmob.data.config.AppConfig;
import com.privatra.bmob.data.usermake.User;
import com.privatra.config.AppConfigManager;
import com.privatra.config.InviteActionManager;
import com.privatra.config.bean.config.Advice;
import com.privatra.config.bean.config.Invitereward;
import com.privatra.config.bean.config.LevelItem;
import com.privatra.constant.BasePref;
import com.privatra.event.EventMessage;
import com.privatra.utils.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserManager {
    /**
     * Cached current user shared by all methods and the static helpers; login, sign-up and refresh
     * callbacks assign it, and several methods fill it lazily from the SDK's current user when it
     * is still null.
     */
    private static User currentuser;
    private static volatile UserManager userManager;

    /**
     * Double-checked locking on the volatile field; the constructor starts network work, so the
     * first call here is what triggers the refresh or device login.
     */
    public static UserManager getInstance() {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null)
                    userManager = new UserManager();
            }
        }
        return userManager;
    }

    /**
     * True means the required level is above the current user's level, e.g. level 3 against a user
     * at level 2 gives true, at level 3 gives false; 0 means no requirement, and with nobody
     * logged in any nonzero level counts as too high.
     */
    public static boolean issuperUserlevel(Integer level) {
        if (level == 0) {
            return false;
        }
        User user = User.getCurrentUser(User.class);
        if (user != null) {
            return level > user.getLevel() ? true : false;
        } else {
            return true;
        }
    }

    /**
     * Blocking variant of the device lookup: findObjectsSync waits on the network, so it cannot
     * run on the main thread; none found signs up, one or more logs into the first, always without
     * a listener.
     */
    private void createUserSync() {
        BmobQuery<User> userBmobQuery = User.getFindThisDeviceUserQuery();
        List<User> users = userBmobQuery.findObjectsSync(User.class);
        if (users.size() == 0) {
            User.getThisDeviceNewUser().signUpObservable(User.class).subscribe(new Observer<User>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(User user) {
                    if (user != null) {
                        LogUtils.d("usermanager", " 用户不为空 ");
                        // Sign-up may already leave a session open; only if it does not is an
                        // explicit login needed.
                        if (User.isLogin()) {
                            LogUtils.d("usermanager", "注册完直接就登录了");
                            currentuser = user;
                        } else {
                            LogUtils.d("usermanager", "注册完直接就没有登录了");
                            userLogin(user, null);
                        }
                    } else {
                        LogUtils.d("usermanager", " 用户为空 ");

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else if (users.size() == 1) {
            //只有一个用户就直接登录
            userLogin(users.get(0), null);
        } else if (users.size() > 1) {
            userLogin(users.get(0), null);
        }
    }


    /**
     * Requires a logged-in user; a code equal to the user's own object id or a user that already
     * has a parent is rejected, with the toast shown only when isshowresultui is true.
     */
    public void setInvitecode(String invitecode, Boolean isshowresultui) {
        if (!User.isLogin()) {
            ToastUtils.showLong(R.string.text_nologin_not_invite);
            return;
        }
        if (currentuser == null) {
            currentuser = User.getCurrentUser(User.class);
        }
        if (currentuser.getObjectId().equals(invitecode)) {
            if (isshowresultui)
                ToastUtils.showLong(R.string.text_invite_coin_write_alter);
            return;
        }
        if (!TextUtils.isEmpty(currentuser.getParent())) {
            if (isshowresultui)
                ToastUtils.showLong("已经填写过邀请码");
            return;
        }
        final String finalInvitecode = invitecode;
        // The code is valid only if it matches an existing user; the query runs on the io
        // scheduler and the result is handled on the main thread so dialogs and toasts can be
        // shown.
        User.isExistBmobQuery(invitecode).findObjectsObservable(User.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<User>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<User> users) {
                // setParent's return value is passed on as the user to reward; the parent is only
                // persisted later by the save in the reward flow.
                if (users != null && users.size() >= 1) {
                    //可以领取
                    updataInviteConfig(currentuser.setParent(invitecode), finalInvitecode);
                } else {
                    if (isshowresultui) {
                        // An unknown code reopens an input dialog prefilled with that code;
                        // confirming calls setInvitecode again with results shown, so the user can
                        // retry until a code matches or they cancel.
                        new MaterialDialog.Builder(ActivityUtils.getTopActivity())
                                .title(R.string.text_invite_fail)
                                .content(R.string.text_invite_alter)
                                .input(StringUtils.getString(R.string.text_invite_rewrite),
                                        finalInvitecode, false,
                                        new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(MaterialDialog dialog,
                                                                CharSequence input) {
                                                // Only warns when the entry is not 8 characters; it
                                                // does not stop the confirm button from resubmitting
                                                // it.
                                                if (input.length() != 8) {
                                                    ToastUtils.showLong(R.string.text_invite_code_err_alter);

                                                }
                                            }
                                        })
                                .positiveText(R.string.text_confirminput)
                                .neutralText(R.string.text_cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog,
                                                        DialogAction which) {
                                        String newinvite = dialog.getInputEditText().getText().toString();
                                        setInvitecode(newinvite, true);
                                    }
                                })
                                .show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Query failures are toasted even when isshowresultui is false.
                ToastUtils.showLong(StringUtils.getString(R.string.text_invite_write_err) + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 领取奖励
     *
     * @param user     用户
     * @param inviteid 邀请码
     */
    public void updataInviteConfig(final User user, final String inviteid) {
        // A config matches when its channel equals the invite code and open is true; a match
        // applies its reward before saving, no match saves only the parent, and a query error is
        // only logged, leaving the user unsaved.
        BmobQuery<AppConfig> appConfigBmobQuery = new BmobQuery<>();
        appConfigBmobQuery.addWhereEqualTo("channel", inviteid);
        appConfigBmobQuery.addWhereEqualTo("open", true);
        appConfigBmobQuery.findObjects(new FindListener<AppConfig>() {
            @Override
            public void done(List<AppConfig> list, BmobException e) {
                if (e == null) {
                    LogUtils.d("rewardinvite", "update inviteconfig succe：" + list.size());
                    if (list.size() > 0) {
                        AppConfig config = list.get(0);
                        updataUserAppConfig(user, config, true, true);
                    } else {
                        saveInvitedUser(user);
                    }
                } else {
                    LogUtils.d("rewardinvite", "update inviteconfig err" +
                            e.getLocalizedMessage());

                }
            }
        });
    }

    /**
     * isansersetting applies the reward (level, coins, VIP days, channel); isupdatauser saves the
     * user to the server, otherwise the user is only posted on EventBus. The invite path passes
     * true, true and the channel refresh false, false.
     */
    private void updataUserAppConfig(final User user, AppConfig config, boolean isansersetting, boolean isupdatauser) {
        if (isansersetting) {
            if (!TextUtils.isEmpty(config.getInvitereward())) {
                try {
                    Invitereward invitereward = JSON.parseObject(config.getInvitereward(), Invitereward.class);
                    // Level is only raised, never lowered: a user at 1 with reward level 3 becomes
                    // 3, a user at 5 stays 5.
                    if (user.getLevel() < invitereward.getLevel()) {
                        user.setLevel(invitereward.getLevel());
                    }
                    // Coins go to the local preference total, not to the user object being saved.
                    BasePref.addLocalUserCoin(invitereward.getCoin());
                    Date oldendtime = null;
                    // VIP days extend from now when there is no end time or it has passed,
                    // otherwise from the existing end, e.g. 10 days left plus vipday 7 ends 17
                    // days from now; if parsing fails oldendtime stays null and addDate falls back
                    // to now.
                    if (user.getEndtime() == null) {
                        oldendtime = new Date();
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            oldendtime = format.parse(user.getEndtime().getDate());
                            if (oldendtime.before(new Date()))
                                oldendtime = new Date();
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                    Date endtime = UserManager.addDate(oldendtime, invitereward.getVipday());
                    user.setEndtime(new BmobDate(endtime));
                    // The channel is set to the config's object id only when the config carries ad
                    // settings and the user has no channel yet.
                    if (!TextUtils.isEmpty(config.getAdvice())) {
                        if (TextUtils.isEmpty(user.getChannel())) {
                            user.setChannel(config.getObjectId());
                        }
                    }

                } catch (Exception e) {
                }
            }
        }
        //直接将邀请码设为自己的邀请码
        if (!TextUtils.isEmpty(config.getInvitecodes())) {
            InviteActionManager.getInstance().setParentInviteCodeId(config.getObjectId());
            InviteActionManager.getInstance().setParentInviteCodes(config.getInvitecodes());

        }
        //如果有广告参数,
        if (!TextUtils.isEmpty(config.getAdvice())) {
            try {
                Advice advice = JSON.parseObject(config.getAdvice(), Advice.class);
                if (advice != null) {
                    AdviceManager.getInstance().setAdvice(advice);
                }
            } catch (Exception e) {
                LogUtils.e("");
            }
        }
        if (isupdatauser) {
            saveInvitedUser(user);
        } else {
            EventBus.getDefault().post(user);
        }
    }

    /**
     * On success the updated user is posted on EventBus for listeners to refresh; failures are
     * only logged.
     */
    private void saveInvitedUser(User user) {
        user.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    EventBus.getDefault().post(user);
                } else {
                    LogUtils.d("rewardinvite", "update save err" +
                            e.getLocalizedMessage());

                }
            }
        });
    }

    /**
     * Days become milliseconds at 86,400,000 per day in long arithmetic, so vipday 7 adds
     * 604,800,000 ms; a null date counts from now.
     */
    public static Date addDate(Date date, long day) {
        if (date == null)
            date = new Date();
        long time = date.getTime();
        day = day * 24 * 60 * 60 * 1000;
        time += day;
        return new Date(time);
    }

    int trynum = 0;

    /**
     * 检查用户状态，账号被封禁时发出通知。
     */
    private boolean checkUserState(User user) {
        trynum++;
        // Level -100 marks a permanent ban; the event with code -100 is posted but the method
        // carries on and still returns true.
        if (user.level == -100) {
            EventBus.getDefault()
                    .post(new EventMessage((int) -100,
                            "账号被永久封禁"));

        }
        // A stored channel triggers a reload of that channel's open config.
        if (!TextUtils.isEmpty(user.channel)) {
            updateUserAdviceInviteCodeConfig(user);
        }
        return true;
    }

    /**
     * Reapplies only the invite-code and ad settings of the user's channel config, with no reward
     * and no save; the user is just posted on EventBus. No matching config changes nothing, and
     * errors are only logged.
     */
    private void updateUserAdviceInviteCodeConfig(User user) {
        BmobQuery<AppConfig> appConfigBmobQuery = new BmobQuery<>();
        appConfigBmobQuery.addWhereEqualTo("channel", user.channel);
        appConfigBmobQuery.addWhereEqualTo("open", true);
        appConfigBmobQuery.findObjects(new FindListener<AppConfig>() {
            @Override
            public void done(List<AppConfig> list, BmobException e) {
                if (e == null) {
                    if (list.size() > 0) {
                        AppConfig config = list.get(0);
                        updataUserAppConfig(user, config, false, false);
                    }
                } else {
                    LogUtils.d("rewardinvite", "update inviteconfig err" +
                            e.getLocalizedMessage());

                }
            }
        });

    }


    /**
     * Lazily loads the SDK's current user into the cache; the result is null when nobody is logged
     * in.
     */
    public static User getUser() {
        synchronized (UserManager.class) {
            if (currentuser == null) {
                synchronized (UserManager.class) {
                    currentuser = User.getCurrentUser(User.class);
                }
            }
            return currentuser;
        }
    }

    private volatile boolean islog = false;

    /**
     * A logged-in session is refreshed; otherwise a device account is found or created, but only
     * once Bmob is initialised. Because the singleton is created once, an instance built before
     * initialisation never does this setup.
     */
    public UserManager() {
        if (User.isLogin()) {
            fetchUserInfo();
        } else {
            if (CommonApp.mBmobInit) {
                createTmpUser(null);
            }

        }

    }

    /**
     * 自动登录，没有用户，创建用户。
     */
    public void createTmpUser(final UserListener userListener) {
        // Finds accounts for this device on the io scheduler and dispatches by count on the main
        // thread, treating a null list like an empty one; lookup errors are only logged and the
        // listener is not called.
        BmobQuery<User> userBmobQuery = User.getFindThisDeviceUserQuery();
        userBmobQuery.findObjectsObservable(User.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<User>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<User> users) {
                if (users != null) {
                    if (users.size() == 0) {
                        createThisDeviceUser(userListener);
                    } else if (users.size() == 1) {
                        //只有一个用户就直接登录
                        userLogin(users.get(0), userListener);
                    } else if (users.size() > 1) {
                        showSelectUserLogin(users, userListener);
                    }
                } else
                    createThisDeviceUser(userListener);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("usermanager", "查找用户失败:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 当前设备的有多个帐户
     */
    private void showSelectUserLogin(List<User> users, UserListener userListener) {
        // Picks the first account whatever the count, with no user choice.
        userLogin(users.get(0), userListener);


    }

    /**
     * 创建当前设备的用户
     */

    public void createThisDeviceUser(final UserListener userListener) {
        // New account with zeroed balances and level, the shared default password, and a username
        // built from the first 8 characters of the device id. Its end time is the creation moment,
        // so isVip reports false once that moment passes.
        User myuser = new User();
        myuser.setCoin(0);
        myuser.setMoney(0f);
        myuser.setExperience(0);
        myuser.setLevel(0);
        myuser.setInstallationid(BmobInstallationManager.getInstallationId());
        myuser.setPassword(UiConfig.getDefualPwd());
        myuser.setDeviceid(DeviceUtils.getUniqueDeviceId());
        myuser.setUsername("本机" + DeviceUtils.getUniqueDeviceId().substring(0, 8));
        myuser.setEndtime(new BmobDate(new Date()));
        myuser.signUpObservable(User.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User user) {
                        if (user != null) {
                            // With an open session: given a listener, it caches the SDK user,
                            // checks its state and calls back; without one it posts non-sticky
                            // event 9 carrying the new user, without caching it. With no session
                            // it logs in.
                            if (User.isLogin()) {
                                if (userListener != null) {
                                    currentuser = User.getCurrentUser(User.class);
                                    checkUserState(currentuser);
                                    userListener.onUser(currentuser);

                                } else
                                    EventBus.getDefault().post(new EventMessage(9, user));
                            } else {
                                userLogin(user, userListener);
                            }

                        }
                    }

                    // Sign-up errors are dropped, so a waiting listener is never called.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更新用户的信息
     */
    public void fetchUserInfo() {
        // Refreshes the logged-in user from the server, caches it, checks its state and posts
        // sticky event 80; on failure nothing is posted.
        User.fetchUserInfo(new FetchUserInfoListener<BmobUser>() {
            @Override
            public void done(BmobUser bmobUser, BmobException e) {
                if (e == null) {
                    currentuser = User.getCurrentUser(User.class);
                    checkUserState(currentuser);
                    EventBus.getDefault().postSticky(new EventMessage(80, null));
                }
            }
        });

    }


    /**
     * 用户登录
     */

    public void userLogin(final User user, final UserListener userListener) {
        // Every device account uses the same default password, so login needs no user input; the
        // passed object's password is overwritten before logging in.
        user.setPassword(UiConfig.getDefualPwd());
        user.loginObservable(User.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(User user1) {
                if (User.isLogin()) {
                    currentuser = user1;
                    checkUserState(currentuser);
                    // Without a listener the result goes out as sticky event 9, so subscribers
                    // registered later still receive it.
                    if (userListener == null)
                        EventBus.getDefault().postSticky(new EventMessage(9, user1));
                    else
                        userListener.onUser(currentuser);
                } else {
                    LogUtils.d("userview", "onNext: 登陆失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("userview", "登录失败，错误:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 是否为开发人员。
     */
    public boolean isDeveloper() {
        // True only if the end time is still in the future and the level read through
        // getObjectByKey is at least 100, e.g. 99 gives false and 100 gives true; any exception,
        // including no logged-in user, gives false.
        try {
            if (currentuser == null)
                currentuser = User.getCurrentUser(User.class);
            if (currentuser.getEndtime() == null) {
                return false;
            } else {
                if (currentuser.getEndtime().getDate() != null) {
                    long userdate = TimeUtils
                            .string2Millis(
                                    currentuser.getEndtime()
                                            .getDate());
                    if (userdate < System.currentTimeMillis()) {
                        return false;
                    } else {
                        Integer level = (Integer) User.getObjectByKey("level");
                        return level < 100 ? false : true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;


    }

    /**
     * 是否为VIP用户。
     */
    public boolean isVip() {
        // True while the stored end time string lies in the future; a missing end time, a null
        // date string or any exception gives false.
        try {
            if (currentuser == null)
                currentuser = User.getCurrentUser(User.class);
            if (currentuser.getEndtime() == null) {
                return false;
            } else {
                if (currentuser.getEndtime().getDate() != null) {
                    long userdate = TimeUtils
                            .string2Millis(
                                    currentuser.getEndtime()
                                            .getDate());
                    if (userdate < System.currentTimeMillis()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;


    }

    /**
     * The cached user keeps the new name even if the server update fails; failure is only logged.
     */
    public void setUserName(String s) {
        if (currentuser == null)
            currentuser = User.getCurrentUser(User.class);
        if (currentuser != null) {
            currentuser.setUsername(s);
            currentuser.update(new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        ToastUtils.showLong(R.string.text_username_set_succeed);
                    } else {
                        LogUtils.e("usermanager 设置用户失败:" + e.getLocalizedMessage());
                    }
                }
            });
        }

    }

    public boolean isLogin() {
        return User.isLogin();
    }

    public void showUserInviteCodeEdit(Context context) {
        if (isLogin()) {
            // Entering a code is offered only while the user has no parent, matching the
            // one-parent rule in setInvitecode.
            if (TextUtils.isEmpty(User.getCurrentUser(User.class).parent)) {
                DialogUtils.showUserInviteCodeEdit(context);
            } else {
                ToastUtils.showLong(R.string.text_user_parent_notempty);
            }

        } else {
            LogUtils.d("rewardinvite", "no login");
            ToastUtils.showLong(R.string.text_user_no_login_notinvite);
        }
    }

    /**
     * Walks the level tiers in list order to the first whose coin threshold exceeds the local coin
     * total. It returns the server level as text if that is higher than the tier's level,
     * otherwise the tier's nickname. For example, with tiers (1, 100, "A") and (2, 500, "B") and
     * 300 coins, server level 1 gives "B" and level 3 gives "3".
     */
    public String getCurrentLevel(Integer level) {
        long userlevelcoin = BasePref.getLocalUserCoin();
        List<LevelItem> levelItems = AppConfigManager.Companion.getAppconfigmanager().getLevels();
        for (int i = 0; i < levelItems.size(); i++) {
            LevelItem item = levelItems.get(i);
            //小于这个等级的金额，则返回上一个等级
            if (userlevelcoin < item.getCoin()) {
                //判断服务器等级是否超过客户端等级
                if (level > item.getLevel())
                    return level + "";
                else
                    return item.getNickname();
            }
        }
        // Reached when coins meet every threshold or the list is empty; the server level is
        // returned as text.
        return level + "";
    }

}
