/*
 * Extends the Bmob user with reward balances, device identity and invite fields, and manages one
 * account per device. Queries find users by object id or by the device's unique id, and increment
 * changes one balance on the cached current user and then pushes the update. createThisDeviceUser
 * signs up an account whose name and password are derived from the device. If sign-up fails, or
 * succeeds without a session, it logs in with the same derived name and default password, so both
 * paths must build the name the same way.
 */
package com.privatra.bmob.data.usermake;

import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.bmob.config.UiConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class User extends BmobUser {

    /**
     * getThisDeviceNewUser sets this to the current time; signUpDeviceUser leaves it unset.
     */
    public BmobDate endtime;
    /**
     * A Float, unlike the Integer coin and experience, so increment adds an int step to a float
     * value here.
     */
    public Float money;                       //钱柜
    public Integer coin;                      //金币
    public List<String> achivements;          //成就数据
    public String config;                     //配置数据
    public Integer level;                     //用户等级

    /**
     * Compared against DeviceUtils.getUniqueDeviceId() by the device queries below.
     */
    public String deviceid;                   //UUID
    public String installationid;             //推送的安装ID
    public String parent;
    public String code;                       //邀请码
    public String channel;                    //渠道来源
    public Integer experience;                //养成度
    public String extra;                      //拓展数据
    public String debuglocation;




    /**
     * Matches one user by objectId and fetches only objectId, username, level and parent. The
     * query is returned unrun, so the caller chooses how to execute it.
     */
    public static BmobQuery<User> isExistBmobQuery(String userid){
        BmobQuery<User> query=new BmobQuery<User>();
        query.addWhereEqualTo("objectId",userid);
        query.addQueryKeys("objectId,username,level,parent");
        return query;
    }

    public String getDebuglocation() {
        return debuglocation;
    }

    public void setDebuglocation(String debuglocation) {
        this.debuglocation = debuglocation;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public User setDeviceid(String deviceid) {
        this.deviceid = deviceid;
        return this;
    }

    public String getCode() {
        return code;
    }

    public User setCode(String code) {
        this.code = code;
        return this;
    }

    public Integer getLevel() {
        return level;
    }

    public User setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public Integer getCoin() {
        return coin;
    }

    public User setCoin(Integer coin) {
        this.coin = coin;
        return this;
    }

    public Float getMoney() {
        return money;
    }

    public User setMoney(Float money) {
        this.money = money;
        return this;
    }

    public Integer getExperience() {
        return experience;
    }

    public User setExperience(Integer experience) {
        this.experience = experience;
        return this;
    }

    public List<String> getAchivements() {
        return achivements;
    }

    public User setAchivements(List<String> achivements) {
        this.achivements = achivements;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public User setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public String getConfig() {
        return config;
    }

    public User setConfig(String config) {
        this.config = config;
        return this;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing User. The config field itself is
     * a plain String, and nothing here converts between the two.
     */
    public class Config {
        public String nickname;
        public String realid;
        public Boolean isreal;
        public Income coinmoneypool;
        public String weixin;
        public String qq;
        public String birthday;
        public Integer gender;
        public Integer cheatime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getCheatime() {
            return cheatime;
        }

        public void setCheatime(Integer cheatime) {
            this.cheatime = cheatime;
        }

        public String getRealid() {
            return realid;
        }

        public void setRealid(String realid) {
            this.realid = realid;
        }

        public Boolean getIsreal() {
            return isreal;
        }

        public void setIsreal(Boolean isreal) {
            this.isreal = isreal;
        }

        public Income getCoinmoneypool() {
            return coinmoneypool;
        }

        public void setCoinmoneypool(Income coinmoneypool) {
            this.coinmoneypool = coinmoneypool;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }
    }



    public String getParent() {
        return parent;
    }

    public User setParent(String parent) {
        this.parent = parent;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getInstallationid() {
        return installationid;
    }

    public User setInstallationid(String installationid) {
        this.installationid = installationid;
        return this;
    }

    /**
     * Changes the chosen field on the cached current user and then sends the whole object with
     * updateObservable. It relies on a logged-in current user and a non-null value in the chosen
     * field, since the sum unboxes it.
     */
    public static Observable<BmobException> increment(String mfiled,int addnum) {
        User user = BmobUser.getCurrentUser(User.class);
        // Any field name other than "money" or "experience" falls through to coin, so
        // increment("coins", 5) adds 5 to coin.
        if ("money".equals(mfiled)) {
            user.setMoney(user.getMoney()+addnum);
        } else if ("experience".equals(mfiled)) {
            user.setExperience(user.getExperience()+addnum);
        } else {
            user.setCoin(user.getCoin()+addnum);
        }
        // Only the cached object has changed before this call. The update runs on io and its
        // result arrives on a new thread.
        return user.updateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());
    }
    /**
     * Each of these three wrappers passes a fixed field name, so callers avoid mistyping it.
     */
    public static  Observable<BmobException> incrementcoin(int addnum){
        return User.increment("coin",addnum);
    }
    public static Observable<BmobException> incrementmoney(int addnum){
        return User.increment("money",addnum);
    }
    public static Observable<BmobException> incrementexperience(int addnum){
        return User.increment("experience",addnum);
    }

    /**
     * Builds the same device query as findThisDeviceUser but returns it unrun, for async use.
     */
    public static BmobQuery<User> getFindThisDeviceUserQuery(){
        BmobQuery<User> query=new BmobQuery<User>();
        String uuid = DeviceUtils.getUniqueDeviceId();
        query.addWhereEqualTo("deviceid",uuid);
        query.addQueryKeys("objectId,username,level,coin,money,experience,config,endtime,deviceid");
        return query;
    }

    public static List<User> findThisDeviceUser(){

        BmobQuery<User> query=new BmobQuery<User>();
        String uuid = DeviceUtils.getUniqueDeviceId();
        query.addWhereEqualTo("deviceid",uuid);
        query.addQueryKeys("objectId,username,level,coin,money,experience,config,endtime,deviceid");
        // Runs synchronously and blocks the calling thread until the backend answers.
        return query.findObjectsSync(User.class);
    }

    /**
     * Every balance and the level start at zero. The username is the prefix plus the first eight
     * characters of the device id, so an id beginning "abcdef12" gives "本机abcdef12".
     * substring(0,8) needs an id of at least eight characters.
     */
    public static Observable<User> signUpDeviceUser(){
        User user=new User();
        user.setCoin(0);
        user.setMoney(0f);
        user.setExperience(0);
        user.setLevel(0);
        user.setDeviceid(DeviceUtils.getUniqueDeviceId());
        user.setInstallationid(BmobInstallationManager.getInstallationId());
        user.setUsername("本机"+DeviceUtils.getUniqueDeviceId().substring(0,8));
        user.setPassword(UiConfig.getDefualPwd());
        return user.signUpObservable(User.class);

    }

    /**
     * Fills the same fields as signUpDeviceUser and also sets endtime to now, but returns the user
     * without signing it up.
     */
    public  static User getThisDeviceNewUser(){
        User user=new User();
        user.setCoin(0);
        user.setMoney(0f);
        user.setExperience(0);
        user.setLevel(0);
        user.setInstallationid(BmobInstallationManager.getInstallationId());
        user.setUsername("本机"+DeviceUtils.getUniqueDeviceId().substring(0,8));
        user.setPassword(UiConfig.getDefualPwd());
        user.setEndtime(new BmobDate(new Date()));
        user.setDeviceid(DeviceUtils.getUniqueDeviceId());
        return user;
    }

    /**
     * Sign-up runs on io and callbacks run on the main thread, so the toasts and the fallback
     * login start from the main thread.
     */
    public static void createThisDeviceUser(){
        signUpDeviceUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(User user) {
                // A returned user with no active session triggers an explicit login; with a
                // session, only the success toast is shown.
                if (user!=null){
                    if (isLogin()){
                        ToastUtils.showLong(R.string.regiestandloginsuccss);
                    }else {
                        defaultAccountLogin();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any sign-up error leads to a login attempt with the derived device credentials.
                defaultAccountLogin();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rebuilds exactly the username and default password used at sign-up. The outcome is reported
     * only through a toast, and nothing is returned to the caller.
     */
    private static void defaultAccountLogin(){

            loginByAccount("本机"+DeviceUtils.getUniqueDeviceId().substring(0,8), UiConfig.getDefualPwd(), new LogInListener() {

                @Override
                public void done(Object o, BmobException e) {
                    if (e==null){

                        ToastUtils.showLong(R.string.loginsuccee);
                    }else {
                        ToastUtils.showLong(R.string.loginfail);
                    }
                }
            });

    }

    public BmobDate getEndtime() {
        return endtime;
    }

    public void setEndtime(BmobDate endtime) {
        this.endtime = endtime;
    }
}
