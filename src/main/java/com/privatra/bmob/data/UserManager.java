/*
 * Keeps the signed-in account of a Bmob backend. On construction it either refreshes an existing
 * session or, on a background thread, finds or signs up an account tied to this device and logs it
 * in with a shared default password. The static currentuser field caches the user object; it is
 * filled by logins, fetches and lazy lookups. The vip and developer flags start from values stored
 * in FastSPUtils and are recomputed from the user's end time and level. Invite handling checks a
 * code against existing users, applies any reward from a matching open AppConfig, then saves the
 * user. Results go out through EventBus posts, toasts and optional UserListener callbacks.
 */
package com.privatra.bmob.data;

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
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.R;
import com.privatra.bmob.config.UiConfig;
import com.privatra.bmob.data.config.AppConfig;
import com.privatra.bmob.data.usermake.User;
import com.privatra.config.InviteActionManager;
import com.privatra.config.bean.config.Invitereward;
import com.privatra.constant.BasePref;
import com.privatra.event.EventMessage;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.FastSPUtils;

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
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile UserManager userManager;
    /**
     * Starts from the stored preference "isvip", or false when it is absent. Each isVip call
     * overwrites it.
     */
    private boolean vip= FastSPUtils.getInstance().getBoolean("isvip",false);
    private boolean developer= FastSPUtils.getInstance().getBoolean("isdeveloper",false);
    /**
     * Gate for isVip and isDeveloper: while false, both return false at once and leave the cached
     * flags as they are.
     */
    private volatile boolean islog=false;
    /**
     * Counts passes of the constructor's background retry loop, which gives up once the count
     * exceeds 3. checkUserState also increments it, so a login during the loop uses up one of
     * those passes.
     */
    int trynum=0;
    /**
     * Static and shared by every caller. It stays null until a login, sign-up, fetch or lazy
     * lookup stores the session user.
     */
    private static User currentuser=null;

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each building an instance.
     */
    public static UserManager getInstance(){
        if(userManager==null){
            synchronized (UserManager.class){
                if(userManager==null){
                    userManager=new UserManager();
                }
            }
        }
        return userManager;
    }
    /**
     * True only when the session user's level is strictly greater than the argument. For example,
     * a user at level 100 passes for 99 but not for 100. With no session user it shows a toast and
     * returns false.
     */
    public static boolean issuperUserlevel(Integer level){
        User user=User.getCurrentUser(User.class);
        if(user!=null){
            return  user.level.intValue()>level;
        }else{
            ToastUtils.showLong("当前用户未登录,请稍等再次刷新用户页");
            return false;
        }
    }
 /**
  * With a session it only refreshes the user from the server. Without one it starts a cached-pool
  * task that keeps trying to get a device account logged in.
  */
 public UserManager(){
       if(User.isLogin()){
           fetchUserInfo();
       }else{
           ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
               @Override
               public Boolean doInBackground() throws Throwable {
                   // The loop stops when a callback has stored currentuser, when a session
                   // appears, or when trynum passes 3. Starting from 0, createUserSync runs at
                   // most four times, each followed by a 3-second wait. The fifth pass sees 4 and
                   // returns false.
                   while (currentuser==null){
                       if(trynum>3){
                           return false;
                       }
                       // Once the SDK reports a session, the VIP and developer flags are
                       // recomputed from it before the task ends.
                       if(User.isLogin()  &&  User.getCurrentUser(User.class)!=null){
                           vip=isVip();
                           developer=isDeveloper();
                           return true;
                       }
                       trynum++;
                       createUserSync();
                       // The wait gives the asynchronous sign-up or login started by
                       // createUserSync time to finish before the session is checked again.
                       Thread.sleep(3000);
                   }
                   return true;
               }

               @Override
               public void onSuccess(Boolean result) {

               }

               @Override
               public void onCancel() {

               }

               @Override
               public void onFail(Throwable t) {

               }
           });
       }
    }
    /**
     * Only the device-user query here is synchronous, which is why it runs from the background
     * task. Sign-up and login finish later through callbacks. With a session it just caches the
     * user.
     */
    private void createUserSync(){
        if(User.isLogin()){
            currentuser=User.getCurrentUser(User.class);
        }else{
            List<User> user=User.getFindThisDeviceUserQuery().findObjectsSync(User.class);
            if(user.size()==0){
                // No account exists for this device, so a new one is signed up. If sign-up leaves
                // no session, the returned user is then logged in explicitly.
                User.getThisDeviceNewUser().signUpObservable(User.class)
                        .subscribe(new Observer<User>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(User user) {
                                if(user!=null){
                                    if(User.isLogin()){
                                        currentuser=user;
                                    }else{
                                        userLogin(user);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }else if(user.size()==1){
                userLogin(user.get(0));
            }else if(user.size()>1){
                userLogin(user.get(0));
            }
        }
    }
    /**
     * Requires a login, rejects the user's own objectId as the code, and stops if a parent is
     * already recorded. Toasts for those cases appear only when isshowresultui is true. The
     * existence query runs on an io thread and its result arrives on the main thread.
     */
    public void setInvitecode(String invitecode,Boolean isshowresultui){
        if(!User.isLogin()){
            ToastUtils.showLong(R.string.text_nologin_not_invite);
            return;
        }
        if(currentuser==null){
            currentuser= User.getCurrentUser(User.class);
        }
        // Invite codes are compared with user objectIds, so a user's own id counts as
        // self-invitation and is refused.
        if(currentuser.getObjectId().equals(invitecode)){
            if(isshowresultui){
                ToastUtils.showLong(R.string.text_invite_coin_write_alter);
            }
            return;
        }
        if(!TextUtils.isEmpty(currentuser.getParent())){
            if(isshowresultui){
                ToastUtils.showLong("已经填写过邀请码");
            }
            return;
        }
        User.isExistBmobQuery(invitecode).findObjectsObservable(User.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<User> users) {
                        // A match stores the code as the parent. The object returned by setParent
                        // is what goes on to the AppConfig lookup and the save.
                        if(users!=null &&users.size()>=1){
                            updataInviteConfig(currentuser.setParent(invitecode),invitecode);

                        }else{
                            // With no matching user and the UI enabled, a dialog prefilled with
                            // the rejected code lets the user edit it. Confirming calls
                            // setInvitecode again, so every check runs anew.
                            if(isshowresultui){
                                new MaterialDialog.Builder(ActivityUtils.getTopActivity())
                                        .title(R.string.text_invite_fail)
                                        .content(R.string.text_invite_alter)
                                        .input(StringUtils.getString(R.string.text_invite_rewrite),
                                                invitecode,false,new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                                        // A length other than 8 only triggers a toast. The
                                                        // confirm button still resubmits whatever text was
                                                        // typed.
                                                        if(input.length()!=8){
                                                            ToastUtils.showLong(R.string.text_invite_code_err_alter);
                                                        }
                                                    }
                                                }).positiveText(R.string.text_confirminput)
                                        .neutralText(R.string.text_cancel)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                String invitecode= dialog.getInputEditText().getText().toString();
                                                setInvitecode(invitecode,true);
                                            }
                                        }).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Query errors are toasted even when isshowresultui is false.
                        ToastUtils.showLong(StringUtils.getString(R.string.text_invite_write_err)+e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Looks for open AppConfig rows whose channel equals the invite code. The first match supplies
     * rewards; with no match the user is saved with only the parent set. A query error is only
     * logged, and the parent then stays unsaved.
     */
    public void updataInviteConfig(User user,String invitecode){
        LogUtils.d("rewardinvite","update inviteconfig");
        BmobQuery<AppConfig> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("channel",invitecode);
        bmobQuery.addWhereEqualTo("open",true);
        bmobQuery.findObjects(new FindListener<AppConfig>() {
            @Override
            public void done(List<AppConfig> list, BmobException e) {
                if(e==null){
                    LogUtils.d("rewardinvite","update inviteconfig succe："+list.size());
                    if(list.size()>0){
                        updataUserAppConfig(user, list.get(0));
                    }else{
                        saveInvitedUser(user);
                    }
                }else{
                    LogUtils.d("rewardinvite","update inviteconfig err"+e.getLocalizedMessage());
                }
            }
        });
    }
    /**
     * Parses the invitereward JSON into an Invitereward. The level is raised to the reward level
     * but never lowered. The reward coins go to the local coin store through BasePref. The VIP end
     * time is extended by vipday days from whichever is later, now or the current end time.
     */
    private void updataUserAppConfig(User user,AppConfig appConfig){
        LogUtils.d("rewardinvite"," updataUserAppConfig");
        if(!TextUtils.isEmpty(appConfig.getInvitereward())){
            Invitereward reward= JSON.parseObject(appConfig.getInvitereward(), Invitereward.class);
            LogUtils.d("rewardinvite"," updataUserAppConfig："+appConfig.getInvitereward(),JSON.toJSONString(reward));
            if(user.getLevel()<reward.getLevel()){
                user.setLevel(reward.getLevel());
                LogUtils.d("rewardinvite"," user less config："+user.getLevel()+"--"+reward.getLevel());
            }else{
                LogUtils.d("rewardinvite"," updataUserAppConfig："+appConfig.getInvitereward());
            }
            BasePref.addLocalUserCoin(reward.getCoin());
            Date date=null;
            // Picks the base date to extend. For example, an end time in the past gives now plus
            // vipday. An end time 10 days ahead with vipday 7 gives 17 days ahead.
            if(user.getEndtime()==null){
                date=new Date();
            }else{
                // If parsing fails, date stays null and addDate falls back to the current time.
                SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date= sdf.parse( user.getEndtime().getDate());
                    if(date.before(new Date())){
                        date=new Date();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            Date newDate = addDate(date, reward.getVipday());
            user.setEndtime(new BmobDate(newDate));

        }
        LogUtils.d("rewardinvite"," updataconfig 1");
        // The channel is set to the config's objectId only when the config has advice text and the
        // user has no channel yet, so an existing channel is kept.
        if(!TextUtils.isEmpty(appConfig.getAdvice())&&TextUtils.isEmpty(user.getChannel())){//渠道
            user.setChannel(appConfig.getObjectId());
        }
        LogUtils.d("rewardinvite"," updataconfig 2");
        // A non-empty invitecodes value is handed to InviteActionManager together with the
        // config's objectId.
        if(!TextUtils.isEmpty(appConfig.getInvitecodes())){//邀请码
            InviteActionManager.getInstance().setParentInviteCodeId(appConfig.getObjectId());
            InviteActionManager.getInstance().setParentInviteCodes(appConfig.getInvitecodes());

        }
        LogUtils.d("rewardinvite"," updataconfig 3");
        // Saving happens whether or not the config carried a reward.
        saveInvitedUser(user);
    }
    /**
     * Pushes the user's pending changes to the server. On success it posts the user object itself
     * on EventBus and shows the success toast; a failure is only logged.
     */
    private void saveInvitedUser(User user){
        user.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if(e==null){
                    LogUtils.d("rewardinvite","update save succeed");
                    EventBus.getDefault().post(user);
                    ToastUtils.showLong(R.string.text_invite_success);
                }else{
                    LogUtils.d("rewardinvite","update save err"+e.getLocalizedMessage());
                }
            }
        });
    }
    /**
     * Adds whole days as milliseconds, treating a null date as now. Since day is a long, the
     * product is computed in long: 3 days becomes 259,200,000 ms. A negative day moves the date
     * backwards.
     */
    public static Date addDate(Date date, long day) {
        if (date == null) {
            date = new Date();
        }
        long time = date.getTime(); //得到指定日期的毫秒数
        day = day * 24 * 60 * 60 * 1000; // 要加上的天数转换成毫秒数
        time += day; // 相加得到新的毫秒数
        return new Date(time); //将毫秒数转换成日期
    }
    /**
     * Also increments trynum, which is shared with the constructor loop. A level of exactly -100
     * posts an EventMessage with code -100. The result is true in every case.
     */
    private boolean checkUserState(User user){
        trynum++;
        if(user.level.intValue()==-100){
            EventBus.getDefault().post(new EventMessage(-100,"账号被永久封禁"));
        }
        return true;
    }
    /**
     * Fills the cache from the SDK session on first use and returns null when there is none. The
     * inner lock is the same reentrant monitor as the outer one.
     */
    public static User getUser(){
        synchronized (UserManager.class){
            if(currentuser==null){
                synchronized (UserManager.class){
                    currentuser= User.getCurrentUser(User.class);
                }
            }
            return currentuser;
        }

    }
    /**
     * 创建临时账号,
     */
    public void createTmpUser(){
        // The device-account lookup runs on an io thread and its result on the main thread. No
        // result or an empty list creates an account, one match logs in, and several go to
        // showSelectUserLogin. Query errors are only logged.
        LogUtils.d("usermanager","创建账号:");
        User.getFindThisDeviceUserQuery().findObjectsObservable(User.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(List<User> users) {
                        if(users!=null){
                            if(users.size()==0){  //不存在,创建账号
                                createThisDeviceUser();
                            }else if(users.size()==1){
                                userLogin(users.get(0));
                            }else if(users.size()>1){
                                showSelectUserLogin(users);
                            }

                        }else{
                            createThisDeviceUser();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("usermanager","查找用户失败:"+e.getMessage());

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs in with the first of the matching accounts.
     */
    private void showSelectUserLogin(List<User> users) {
        userLogin(users.get(0));
    }


    /**
     * 创建本机用户并登录
     */
    public void createThisDeviceUser() {
       createThisDeviceUser(null);
    }
    /**
     * Fills a new account with zero balances and an end time of the creation moment, so it starts
     * with no VIP days. The username is set twice, and the second value, built from the first 8
     * characters of the device id, is the one kept. The password is the shared default from
     * UiConfig, which userLogin uses again later.
     */
    public void createThisDeviceUser(UserListener listener) {
            User user=new User();
            user.setCoin(0);
            user.setMoney(0.0f);
            user.setExperience(0);
            user.setLevel(0);
            user.setInstallationid(BmobInstallationManager.getInstallationId());
            user.setUsername(BmobInstallationManager.getInstallationId());
            user.setPassword(UiConfig.getDefualPwd());
            user.setDeviceid(DeviceUtils.getUniqueDeviceId());
            user.setUsername("本机"+DeviceUtils.getUniqueDeviceId().substring(0,8));
            user.setEndtime(new BmobDate(new Date()));
        user.signUpObservable(User.class)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User user) {
                        // If sign-up already left a session, the listener receives the session
                        // user, or else a non-sticky EventMessage code 9 is posted. Otherwise the
                        // new user is logged in, and that path posts code 9 as a sticky event.
                        // Sign-up errors are dropped.
                        if(user!=null  ){
                            if(User.isLogin()){
                                if(listener!=null){
                                    listener.onUser(User.getCurrentUser(User.class));
                                }else{
                                    EventBus.getDefault().post(new EventMessage(9,user));
                                }
                            }else{
                                userLogin(user,listener);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    /**
     * Refreshes the session user from the server. On success it re-reads currentuser and posts a
     * sticky EventMessage code 80, so subscribers that register later still receive it. Failures
     * are ignored.
     */
    public void fetchUserInfo(){
        User.fetchUserInfo(new FetchUserInfoListener<BmobUser>() {
            @Override
            public void done(BmobUser bmobUser, BmobException e) {
                if(e==null){
                    currentuser=User.getCurrentUser(User.class);
                    EventBus.getDefault().postSticky(new EventMessage(80,null));
                }
            }
        });
    }
    public void userLogin(User newiser){
        userLogin(newiser,null);
    }
    /**
     * The password is reset to the shared default before login because device accounts are created
     * with it. After a successful login, the user is cached and checked. Then either a sticky
     * code-9 event is posted, when no listener is given, or the listener is called.
     */
    public void userLogin(User newiser,UserListener listener){
        newiser.setPassword(UiConfig.getDefualPwd());
        newiser.loginObservable(User.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(User user) {
                if(User.isLogin()){
                    currentuser=user;
                    checkUserState(currentuser);
                    if(listener==null){
                        EventBus.getDefault().postSticky(new EventMessage(9,user));
                    }else{
                        listener.onUser(currentuser);
                    }
                }else{
                    LogUtils.d("userview","onNext: 登陆失败");
                }
            }
            @Override
            public void onError(Throwable e) {
                LogUtils.d("userview","登录失败，错误:"+e.getMessage());
            }
            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * False unless islog is set, the end time lies in the future, and the level read through
     * User.getObjectByKey is at least 100. For example, an end time tomorrow with level 100 gives
     * true, and level 99 gives false. Any exception, such as a null user, a failed cast or a parse
     * error, yields false.
     */
    public boolean isDeveloper(){
        try{
            if(!islog){
                return false;
            }
            if(currentuser==null){
                currentuser= User.getCurrentUser(User.class);
            }
            if(currentuser.getEndtime()==null){
                developer=false;
                return false;
            }
            // The end time's date string is turned into milliseconds with TimeUtils and compared
            // with the current clock.
            if(currentuser.getEndtime().getDate()!=null){
                if(TimeUtils.string2Millis(currentuser.getEndtime().getDate())<System.currentTimeMillis()){
                    developer=false;
                    return false;
                }else{
                    //Level越大,权限越高
                    if(((Integer)(User.getObjectByKey("level"))).intValue()>=100){
                        developer=true;
                        return  true;
                    }else{
                        developer=false;
                        return  false;
                    }
                }
            }else{
                // A null date string returns false here without updating the cached developer
                // flag, unlike the other false branches.
                return false;
            }

        }catch (Exception e){
            developer=false;
            return false;
        }
    }
    /**
     * The same gating as isDeveloper, except that level is ignored: VIP means the end time is
     * still in the future. Every branch stores its result in vip, and any exception gives false.
     */
    public boolean isVip(){
        try{
            if(!islog){
                return false;
            }
            if(currentuser==null){
                currentuser= User.getCurrentUser(User.class);
            }
            if(currentuser.getEndtime()==null){
                vip=false;
                return false;
            }
            if(currentuser.getEndtime().getDate()!=null){
                if(TimeUtils.string2Millis(currentuser.getEndtime().getDate())<System.currentTimeMillis()){
                    vip=false;
                    return false;
                }else{
                    vip=true;
                    return  true;
                }
            }else{
                vip=false;
                return false;
            }

        }catch (Exception e){
            vip=false;
            return false;
        }
    }

    /**
     * Without a user nothing happens. Otherwise the name is changed on the cached object and
     * pushed to the server, with a toast on success and a log entry on failure.
     */
    public void setUserName(String newname) {
            if(UserManager.currentuser==null){
                currentuser= User.getCurrentUser(User.class);
            }
            if(currentuser!=null){
                currentuser.setUsername(newname);
                currentuser.update(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        if(e==null){
                            ToastUtils.showLong(R.string.text_username_set_succeed);
                        }else{
                            LogUtils.e("usermanager 设置用户失败:"+e.getLocalizedMessage());
                        }
                    }
                });
            }

    }
    public boolean isLogin(){
        return User.isLogin();
    }
    /**
     * The invite-code dialog appears only for a logged-in user whose parent is still empty.
     * Otherwise a toast explains why it was not shown.
     */
    public void showUserInviteCodeEdit(Context context) {
        LogUtils.d("rewardinvite","showuserinvitecodeedit");
        if(isLogin()){
            if(TextUtils.isEmpty(User.getCurrentUser(User.class).parent)){
                DialogUtils.showUserInviteCodeEdit(context);
            }else{
                LogUtils.d("rewardinvite"," parent"+User.getCurrentUser(User.class).parent);
                ToastUtils.showLong(R.string.text_user_parent_notempty);
            }
        }else{
            LogUtils.d("rewardinvite","no login");
            ToastUtils.showLong(R.string.text_user_no_login_notinvite);
        }
    }
}
