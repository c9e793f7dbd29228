/*
 * Keeps one shared account record for this device: it is restored from a key-value store on first
 * use, or an account is registered or logged in with the device id when nothing usable is stored.
 * It is refreshed from a user-centre URL that AppConfigManager supplies. Each request builds a GET
 * query string or a JSON POST on a worker thread and passes the reply's code to handlercode, which
 * returns true only for 0 and may otherwise start a re-register, a token re-check or a device
 * login. Accepted replies go through saveUserInfo, which merges fields into currentuser, persists
 * them through saveuser and posts a refresh event. The instance also subscribes to RewardEvent on
 * EventBus, throttles each event in canReward and reports it to the reward URL, adding the coins
 * that come back.
 */
package com.privatra.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.CommonApp;
import com.privatra.autotools.R;
import com.privatra.autotools.core.util.OkHttpUtils;
import com.privatra.callback.StringCallback;
import com.privatra.config.bean.config.ArticlesItem;
import com.privatra.config.bean.config.LevelItem;
import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.user.User;
import com.privatra.config.bean.usermake.CardActionResultListener;
import com.privatra.constant.Pref;
import com.privatra.event.EventMessage;
import com.privatra.event.RewardEvent;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.utils.Callback;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.FastSPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Used as a lazily created singleton through getInstance. The constructor registers the instance
 * with EventBus, so release is the only way to stop it receiving RewardEvent.
 */
public class UserManager {
    /**
     * Unique device id, assigned only at the end of the constructor. It is sent as the device
     * parameter by currentacceptInvite, reward reports and invite-config updates.
     */
    String device;
    /**
     * Single shared instance, null until the first getInstance call.
     */
    private static UserManager userManager;
    /**
     * Store named "usermanager". Its "userinfo" key holds the whole User as JSON, and logout
     * writes an empty string there so the constructor treats it as absent.
     */
    FastSPUtils fsp;
    /**
     * Null until a stored user is parsed or saveUserInfo first runs. Worker threads and the
     * EventBus background thread read it, so any request may see a user that is being replaced.
     */
    private User currentuser = null;
    /**
     * The order matters: EventBus registration and rewardurl come first, then the user is restored
     * or created. Registration and fetching run asynchronously, so currentuser can still be null
     * when the constructor returns.
     */
    public UserManager() {
        EventBus.getDefault().register(this);
        rewardurl = AppConfigManager.INSTANCE.getKeyValue("rewardurl");
        fsp = FastSPUtils.getInstance("usermanager");
        String userjson = fsp.getString("userinfo");
        // A non-empty stored JSON is tried first. An empty or missing value goes straight to
        // registering this device's account.
        if(!TextUtils.isEmpty(userjson)) {
            try {
                // Both a parse failure and an exception thrown while starting fetchUserInfo land
                // in the catch below, which falls back to a fresh device registration.
                currentuser = JSON.parseObject(userjson,User.class);
                fetchUserInfo();
            }catch (Exception t){
                LogUtils.d("usermanager",  "出错：",t.getLocalizedMessage());
                createThisDeviceUser(null);
            }
        }else {
            createThisDeviceUser(null);
        }

        device = DeviceUtils.getUniqueDeviceId();
    }
    /**
     * The second null test runs under the class lock, so a thread that waited for the lock reuses
     * the instance another thread just built instead of making a second one.
     */
    public static UserManager getInstance() {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null) {
                    userManager = new UserManager();
                }
            }
        }
        return userManager;
    }

    /**
     * Encodes a query value as UTF-8 form data, for example "a b&c" becomes "a+b%26c". Null is
     * returned unchanged, and string concatenation then writes it as the text "null". If the
     * charset is rejected, the raw value is returned.
     */
    private static String encodeParam(String value) {
        if (value == null)
            return null;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Tells whether the given level is above the user's level. For example, level 3 against a user
     * at level 2 gives true. With no user, any level above 0 counts. A null argument fails on
     * unboxing and is caught, which yields true.
     */
    public boolean issuperUserlevel(Integer level){

        try {
            if (currentuser!=null)
                return  (level > currentuser.level) ;
            else
                return  (level > 0) ;
        }catch (Exception e){
            LogUtils.d("usermanager", e.getLocalizedMessage());
            return true;
        }
    }


    /**
     * Adds whole days as milliseconds using long arithmetic. For example, day = 1 adds 86,400,000
     * ms and a negative day moves the date back. A null date starts from the current time.
     */
    public static Date addDate( Date date, long day ){
        if(date==null)
            date = new Date();
        long time = date.getTime(); // 得到指定日期的毫秒数
        day = day*24*60*60*1000; // 要加上的天数转换成毫秒数
        time+=day; // 相加得到新的毫秒数
        return new Date(time); // 将毫秒数转换成日期
    }
    /**
     * Incremented by every checkUserState call.
     */
    int trynum = 0;
    /**
     * Runs on every saveuser. A level of -100 switches the app off through CommonApp.mEnable and
     * posts a sticky event, so subscribers that register later still receive it. It returns true
     * in every case.
     */
    private boolean checkUserState(User u) {
        trynum ++;
        if(u.level == -100) {
            // 用户终身禁用
            CommonApp.mEnable = false;
            EventBus.getDefault().postSticky(new EventMessage(EventMessage.ACTION_USER_DISSABLE, "账号被永久封禁"));
        }
        return true;
    }

    /**
     * A token counts as usable only when a user exists, the token is non-empty and the expiry lies
     * strictly after now in milliseconds. An expiry equal to the current time already counts as
     * expired.
     */
    private boolean checkUserToken () {
        if(currentuser==null)  return false;
        if(TextUtils.isEmpty(currentuser.token)) return false;
        if (currentuser.tokenExpired<=System.currentTimeMillis())
            return false;
        return true;
    }
    public User getUser() {
        return currentuser;
    }

    /**
     * Registers an account whose username and password are both the device id. The query is sent
     * on an IO thread, and any exception becomes a null result, which onSuccess ignores. With no
     * usercenterurl configured, it only logs.
     */
    public void createThisDeviceUser(UserListener listener) {
        String ieme = DeviceUtils.getUniqueDeviceId();
        String url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
        if (url!=null){
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {


                    String inner_url = url + "?action=register&needPermission=true&username=" + encodeParam(ieme)+ "&password=" + encodeParam(ieme);
                    try {
                        Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                        return  resultjson.body().string();
                    }catch (Exception e){
                        return  null;
                    }
                }

                @Override
                public void onSuccess(String result) {
                    // Empty replies come from the catch above, so a failed request ends here
                    // without retrying.
                    if(TextUtils.isEmpty(result))
                        return;
                    LogUtils.d("register", result);
                    JSONObject jobject = JSON.parseObject(result);
                    // Code 0 saves the register reply, which carries only identity and token, and
                    // then fetches the full profile with the new token. Other codes may start
                    // recovery inside handlercode.
                    if(handlercode(jobject.getIntValue("code"))) {
                        saveUserInfo(jobject);
                        fetchUserInfo();
                    }
                    else
                    if(jobject.getIntValue("code")==20102)
                    {
                        // handlercode has already started the login for this account
                    }


                }
            });
        }else{
            LogUtils.d("usermanager",  "usercenterurl  空");
        }

    }
   /**
    * Rejects an empty name or password with a red toast before any request. The request has no
    * catch of its own, so a network or body failure skips onSuccess and is left to SimpleTask's
    * failure handling.
    */
   public void login(String username ,String password){
       final String account = username;
       final String pwd = password;
       if(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(account))   {
           ToastUtils.make().setBgColor(Color.RED).show("用户名和密码填写不完整");
           return;
       }
       ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
           @Override
           public String doInBackground() throws Throwable {


               String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
               inner_url += "?action=login&needPermission=true&username=" + encodeParam(account)+ "&password=" + encodeParam(pwd);

               Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
               return  resultjson.body().string();
           }

           @Override
           public void onSuccess(String result) {
               JSONObject jobject = JSON.parseObject(result);
               // On code 0 the login reply is merged first, so fetchUserInfo sees the new token
               // and expiry before it asks for the full profile.
               if(handlercode(jobject.getIntValue("code"))) {
                   saveUserInfo(jobject);
                   fetchUserInfo();
               }else{
                   int i = jobject.getIntValue("code");
               }
           }
       });
    }

    /**
     * Only a user that holds a token can be logged out. Otherwise nothing is sent.
     */
    public void currentuserlogout(){
       if( currentuser!=null &&currentuser.token!=null)
       logout(currentuser.token);
    }
    /**
     * Logs the given token out. Only code 0 clears the in-memory user and the stored one, while
     * code 403 shows a toast, and other codes go through handlercode's recovery.
     */
    public void logout(String token){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {


                String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
                inner_url += "?action=logout&uniIdToken=" + token;

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                return  resultjson.body().string();
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jobject = JSON.parseObject(result);
                if(handlercode(jobject.getIntValue("code"))) {
                    currentuser = null;
                    // the stored user goes too, so that the next start does not restore it
                    fsp.put("userinfo", "");

                }else if(jobject.getIntValue("code")==403){
                    ToastUtils.make().setBgColor(Color.RED).show("缺少token");
                }

            }
        });
    }
   /**
    * Synchronized so that replies finishing on different threads merge into currentuser one at a
    * time. It creates an empty User when there is none.
    */
   public synchronized void saveUserInfo(JSONObject jobject){
        if(currentuser==null)
        currentuser = new User();
        try {
            String type = jobject.getString("type");
            // The reply's "type" picks the shape: no type means a profile reply with a full
            // userInfo object, "register" carries identity and token only, and "login" adds three
            // dates from userInfo. Any other type changes no field but is still saved and
            // announced.
            if(type==null){

                // fastjson's getIntValue, getLongValue and getDoubleValue give 0 for a missing
                // key, so absent numbers overwrite stored ones with 0. A missing userInfo object
                // throws and is caught below, so nothing is saved.
                JSONObject userinfo= jobject.getJSONObject("userInfo");
                currentuser._id = userinfo.getString("_id");
                currentuser.username = userinfo.getString("username");
                currentuser.register_date = userinfo.getLongValue("register_date");
                currentuser.register_ip = userinfo.getString("register_ip");
                currentuser.last_login_date = userinfo.getLongValue("last_login_date");
                currentuser.last_login_ip = userinfo.getString("last_login_ip");
                currentuser.level = userinfo.getIntValue("level");
                currentuser.nickname = userinfo.getString("nickname");
                currentuser.coin = userinfo.getIntValue("coin");
                currentuser.money = (float) userinfo.getDoubleValue("money");
                currentuser.endtime = userinfo.getLongValue("endtime");
                currentuser.my_invite_code = userinfo.getString("my_invite_code");
                currentuser.status = userinfo.getIntValue("status");
                JSONArray ui = userinfo.getJSONArray("inviter_uid");
                // inviter_uid is replaced only when the reply carries the array, so a reply
                // without it keeps the earlier list.
                if (ui!=null)
                    currentuser.inviter_uid = ui.toJavaList(String.class);
            }
            else {
                switch (type){
                    case "register":
                        currentuser.username = jobject.getString("username");
                        currentuser._id = jobject.getString("uid");
                        currentuser.token = jobject.getString("token");
                        currentuser.tokenExpired = jobject.getLongValue("tokenExpired");
                        break;
                    case "login":
                        currentuser.username = jobject.getString("username");
                        currentuser._id = jobject.getString("uid");
                        currentuser.token = jobject.getString("token");
                        currentuser.tokenExpired = jobject.getLongValue("tokenExpired");
                        JSONObject userinfo= jobject.getJSONObject("userInfo");

                        currentuser.register_date = userinfo.getLongValue("register_date");
                        currentuser.register_ip = userinfo.getString("register_ip");
                        currentuser.last_login_date = userinfo.getLongValue("last_login_date");

                        break;
                }
            }

            // Persisting happens before the broadcast, so a listener that reloads from the store
            // sees the merged data. An exception in any earlier step skips both.
            saveuser();

            EventBus.getDefault().post(new EventMessage(EventMessage.ACTION_REFRESH_USERINFO, 0));

        }catch (Exception e){
            LogUtils.d("usermanager", "saveUserInfo", e.getLocalizedMessage());
        }

   }
   /**
    * A user without a token is re-registered instead of fetched. A request is sent only while the
    * token is unexpired, so with no user or an expired token, nothing happens here.
    */
   public void fetchUserInfo(){
        if(currentuser!=null&&currentuser.token ==null){
            createThisDeviceUser(null);
            return;
        }
        if (currentuser!=null&&currentuser.token !=null &  currentuser.tokenExpired >TimeUtils.getNowMills()){
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {


                    String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
                    inner_url += "?action=getUserInfo&uniIdToken=" + currentuser.token;

                    Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                    return  resultjson.body().string();
                }

                @Override
                public void onSuccess(String result) {
                    JSONObject jobject = JSON.parseObject(result);
                    if(handlercode(jobject.getIntValue("code"))) {


                        // The profile reply has no "type", so saveUserInfo copies the full
                        // userInfo object.
                        saveUserInfo(jobject);
                    }else{
                        int insert_code = jobject.getIntValue("code");

                    }

                }
            });
        }
   }

    /**
     * Returns true only for code 0. Codes 30202, 30203 and 20102 start a re-register, a token
     * check or a device login, each asynchronous, and the caller's own request is not repeated.
     * Any other code just yields false.
     */
    public boolean handlercode(int code){
        switch (code){
            case 0:
                return true;
            case 30202:
                createThisDeviceUser(null);
                break;
            case 30203:
                checkToken();
                break;
            case 20102:
                login(DeviceUtils.getUniqueDeviceId(), DeviceUtils.getUniqueDeviceId());
                break;
        }
        return  false;
    }

   public void checkToken() {
       // Only the device's own account (its device id is name and password) can log in again here.
       String ieme = DeviceUtils.getUniqueDeviceId();
       // When a different account is held, no request is made.
       if (currentuser == null || ieme.equals(currentuser.username))
           login(ieme, ieme);
   }

    /**
     * Sends the nickname with the token passed in, although the expiry check reads currentuser. A
     * reply with code 0 is merged through saveUserInfo.
     */
    public void setusernickname(String token, String nickname){
        if(currentuser !=null &&   currentuser.token !=null &  currentuser.tokenExpired >TimeUtils.getNowMills()){

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {


                    String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
                    inner_url += "?action=updateUser&uniIdToken=" + token + "&nickname=" + encodeParam(nickname);
                    Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                    return  resultjson.body().string();
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.d("setusernickname", result);
                    JSONObject jobject = JSON.parseObject(result);
                    if (handlercode(jobject.getIntValue("code")))
                         saveUserInfo(jobject);
                }
            });
        }
    }

    /**
     * Appends each map entry as an encoded key=value pair, in the map's iteration order. For
     * example, {nickname=Ann, age=3} adds "&nickname=Ann&age=3". Values go through String.valueOf,
     * so a null value is sent as "null". No token check is made before sending.
     */
    public void updateuserinfo(String token, Map<String,Object> keyvalue){

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {


                String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
                inner_url += "?action=updateUser&uniIdToken=" + token ;
                for (String key:keyvalue.keySet()
                ) {
                    inner_url+="&"+encodeParam(key)+"="+encodeParam(String.valueOf(keyvalue.get(key)));
                }

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                return  resultjson.body().string();
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.d("updateuserinfo", result);
                JSONObject jobject = JSON.parseObject(result);
                if (handlercode(jobject.getIntValue("code")))
                    saveUserInfo(jobject);
            }
        });
    }

   /**
    * The local username changes at once, before the server answers, and is not written to the
    * store. The same text is sent as the nickname, and the reply only passes through handlercode.
    */
   public void setUserName(String nickname){
       currentuser.username = nickname;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {


                String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
                inner_url += "?action=updateUser&uniIdToken=" + currentuser.token + "&nickname=" + encodeParam(nickname);

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                return  resultjson.body().string();
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.d("setUserName", result);
                JSONObject jobject = JSON.parseObject(result);
                handlercode(jobject.getIntValue("code"));

            }
        });
    }

    public void setCurrentuserInviteCode(){
        // Runs only when the user has no invite code yet, and sends the fixed value "123456" as
        // the requested code.
        if (currentuser!=null&& currentuser.my_invite_code ==null) {
            setUserInviteCode(currentuser.token,"123456");

        }
    }
   public void setUserInviteCode(String token,String invitecode){
       ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
           @Override
           public String doInBackground() throws Throwable {


               String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
               inner_url += "?action=setUserInvitecode&uniIdToken=" + token + "&invitecode=" + encodeParam(invitecode);

               Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
               return  resultjson.body().string();
           }

           @Override
           public void onSuccess(String result) {
               LogUtils.d("setUserInviteCode", result);
               JSONObject jobject = JSON.parseObject(result);
               // On code 0 the code the server returns is stored. Here the refresh event is posted
               // before persisting, the reverse of saveUserInfo's order.
               if (handlercode(jobject.getIntValue("code"))){
                   currentuser.my_invite_code  = jobject.getString("myInviteCode");
                   EventBus.getDefault().post(new EventMessage(EventMessage.ACTION_REFRESH_USERINFO,0));
                   saveuser();

               }

           }
       });
   }

    /**
     * checkUserState runs on each save, so a stored level of -100 switches the app off every time
     * the user is saved. The JSON goes under "userinfo", the key the constructor reads.
     */
    private void saveuser() {
        checkUserState(currentuser);
        fsp.put("userinfo", JSON.toJSONString(currentuser));
    }


    /**
     * True for any user object, even one whose token has expired.
     */
    public boolean isLogin(){
        return  currentuser!=null;
    }

    /**
     * Without a user, a toast replaces the dialog.
     */
    public void showUserInviteCodeEdit(Context context){

        if(isLogin())
            DialogUtils.showUserInviteCodeEdit(context);
        else{
            LogUtils.d("rewardinvite",  "nouser");
            ToastUtils.getDefaultMaker();
            ToastUtils.showLong(R.string.text_user_no_login_notinvite);

        }
    }
    /**
     * Accepts an invite for the current user. It does nothing without a user or when an inviter is
     * already recorded. Pref.isSuperTime limits attempts on the key "lastinputinvitecode" to one
     * per 120,000 ms. The device id is sent with the request.
     */
    public void currentacceptInvite(String invitecode,boolean showuiresult){
        if(isLogin())
        {

            if(currentuser.inviter_uid!=null&&currentuser.inviter_uid.size()>0) {
                if(showuiresult==true)
                ToastUtils.showLong("已经填写过邀请码了");
                return;
            }


            if(!Pref.isSuperTime("lastinputinvitecode",2*60*1000L,true)){
                if(showuiresult)
                    ToastUtils.showLong("操作频繁请稍后再填写邀请码");
                return;
            }

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
                    inner_url += "?action=acceptInvite&uniIdToken=" + currentuser.token + "&code=" + encodeParam(invitecode)+"&device="+encodeParam(device);
                    Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                    return  resultjson.body().string();
                }

                @Override
                public void onSuccess(String result) {
                    JSONObject jobject = JSON.parseObject(result);
                    if (handlercode(jobject.getIntValue("code"))){
                        // A refetch is needed because the server records the inviter, and
                        // inviter_uid only changes locally when the profile reply is merged.
                        fetchUserInfo();
                    }else{
                        // Failure messages appear in a dialog on the current top activity only
                        // when UI results were requested.
                        if(showuiresult) {
                            new ThemeColorMaterialDialogBuilder(ActivityUtils.getTopActivity())
                                    .title(R.string.alter)
                                    .content(jobject.getString("message"))
                                    .show();
                        }
                    }

                }
            });
        }


    }


    /**
     * Sends the same acceptInvite action with an explicit token. Unlike currentacceptInvite, it
     * has no inviter check, no throttle, no device parameter and no UI.
     */
    public void acceptInvite(String token,String invitecode){

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
                    inner_url += "?action=acceptInvite&uniIdToken=" + token + "&code=" + encodeParam(invitecode);
                    Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                    return  resultjson.body().string();
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.d("setUserInviteCode", result);
                    JSONObject jobject = JSON.parseObject(result);
                    if (handlercode(jobject.getIntValue("code"))){
                        fetchUserInfo();
                    }

                }
            });
        }

    /**
     * Asks for the first page: level 1, 20 entries, offset 0, with the total count.
     */
    public void getCurrentInvitedUser(StringCallback callback){
          getInvitedUser(currentuser.token,1,20,0,true, callback);
    }
    /**
     * The raw reply string goes to the callback unparsed, and only when the request succeeded.
     */
    public void getInvitedUser(String token,int level,int limit,int offset,boolean needtotal,StringCallback callback){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {


                String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl");
                inner_url += "?action=getInvitedUser&uniIdToken=" + token + "&level=" + level + "&limit=" + limit + "&offset=" + offset + "&needTotal=" + needtotal;

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                return  resultjson.body().string();
            }

            @Override
            public void onSuccess(String result) {
                callback.onData(result);

            }
        });
    }
    /**
     * Read once in the constructor, so a later change to the "rewardurl" key is not picked up.
     */
    String rewardurl;
    /**
     * With a user, the stored level is returned. Without one, getUserCoin returns -1, and the loop
     * returns the index of the first level whose coin threshold exceeds it. For example,
     * thresholds [0, 100, 500] give 0. An empty level list also gives 0.
     */
    public int getUserLevel(){
            if(currentuser!=null)
            return currentuser.level;
            else{
                int coin = getUserCoin();
                List<LevelItem> levels = AppConfigManager.INSTANCE.getLevels();
                for (int i =0;i < levels.size() ; i ++){
                    if(coin < levels.get(i).getCoin()){
                        return i;
                    }
                }
            }
        return 0;
    }

    // The level shown on the profile: the local coin level's name, unless the server level is above it.
    public String getCurrentLevel(Integer level) {
        // Uses the locally stored coin count, not the server user's coin. For example, with items
        // (coin 100, level 1, "A") and (coin 500, level 2, "B") and 150 coins, the second item is
        // chosen: level 1 gives "B" and level 5 gives "5". When every threshold is reached, the
        // level is returned as text.
        long userlevelcoin = com.privatra.constant.BasePref.getLocalUserCoin();
        List<LevelItem> levelItems = AppConfigManager.INSTANCE.getLevels();
        for (int i = 0; i < levelItems.size(); i++) {
            LevelItem item = levelItems.get(i);
            if (userlevelcoin < item.getCoin()) {
                if (level > item.getLevel())
                    return level + "";
                else
                    return item.getNickname();
            }
        }
        return level + "";
    }

    /**
     * Falls back to the fixed prefix followed by the invite code when there is no nickname, and to
     * the device id when there is no user.
     */
    public String getUserNickName(){
            if(currentuser!=null)
                if(currentuser.nickname!=null)
                    return  currentuser.nickname;
                else
                    return  "凡人"+currentuser.my_invite_code;
            else
                return DeviceUtils.getUniqueDeviceId();
    }
    /**
     * Runs on EventBus's background thread, which lets the POST below block synchronously.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveCoinMessage(RewardEvent re) {

         // The throttle is checked before the token, so an event that is turned away here never
         // starts a token check.
         if(!canReward(re.rewardaction))
             return;

        if(checkUserToken()) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "appreward");
                jsonObject.put("uniIdToken", currentuser.token);
                jsonObject.put("platform", re.platform);
                jsonObject.put("level", currentuser.level);
                jsonObject.put("device", device);
                jsonObject.put("rewardtype", re.rewardtype);
                jsonObject.put("rewardaction", re.rewardaction);
                jsonObject.put("adtype", re.adtype);
                jsonObject.put("network", CommonApp.mNetworkType.name());
                jsonObject.put("time", re.time);
                // Only the first inviter id is reported.
                if (currentuser.inviter_uid != null && currentuser.inviter_uid.size() > 0)
                    jsonObject.put("inviter_id", currentuser.inviter_uid.get(0));
                // An explicit coin amount is sent only for reward type 3.
                if (re.rewardtype == 3)
                    jsonObject.put("coin",re.getCoin());

                if (re.data != null)
                    jsonObject.put("data", re.data);

                try {
                    String responsedata = OkHttpUtils.getInstance().postJson(rewardurl, jsonObject.toJSONString());
                    if (responsedata != null) {

                        JSONObject jobject = JSON.parseObject(responsedata);
                        // On code 0 the returned coin delta is added to the local count. For
                        // example, 120 plus 10 gives 130. The User object is then posted as an
                        // event but not written to the store.
                        if (jobject.getIntValue("code") == 0) {
                            //积分改变
                            currentuser.coin = jobject.getIntValue("coin") + currentuser.coin;
                            EventBus.getDefault().post(currentuser);
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
        }else{
            // Logging the expiry is wrapped because currentuser may be null here, and a null user
            // must not stop the token check below.
            try {
                LogUtils.d("reward", "token 过时", TimeUtils.getFriendlyTimeSpanByNow(currentuser.tokenExpired));
            }catch (Exception ignored){

            }
            // Only the device's own account is logged in again, so another account keeps its
            // expired token until it logs in.
            checkToken();
        }
    }

    /**
     * 检查奖励的频繁操作
     */
    public boolean canReward(String action){
        // The checks run in order and the first matching substring wins. For example,
        // "video_click" contains "click", so it gets the 1,800,000 ms window rather than the
        // 300,000 ms one. "show" uses 60,000 ms, and actions with none of the three words always
        // pass.
        if(action.contains("show"))
            return Pref.isSuperTime(action,1000*60L,true);
        if(action.contains("click"))
         return Pref.isSuperTime(action, 30*60*1000L,true);
        if(action.contains("video"))
            return Pref.isSuperTime(action, 5*60*1000L,true);
           return  true;
    }
    /**
     * The static instance is kept, so getInstance keeps returning this object, which no longer
     * gets RewardEvent.
     */
    public void release(){
        EventBus.getDefault().unregister(this);
    }
   /**
    * -1 means there is no user. getUserLevel relies on this value when it falls back to the coin
    * thresholds.
    */
   public  int getUserCoin(){
        return  currentuser!=null? currentuser.coin:-1;
    }
    /**
     * -1.0f means there is no user.
     */
    public  float getUserMoney(){
        return  currentuser!=null? currentuser.money:-1.0f;
    }
    /**
     * Needs a usable token. Otherwise the callback gets the message at once, on the caller's
     * thread. On success the callback runs on the IO worker thread, with the deleted count or the
     * server's msg. If the request throws, the callback is never called.
     */
    public void deleteScript(Script script,Callback function) {
        if(checkUserToken())
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
                public Boolean doInBackground() throws Throwable {
                    String inner_url = AppConfigManager.INSTANCE.getKeyValue("scriptbaseurl");
                    inner_url += "?action=deletescript&id=" + script.get_id()+ "&uniIdToken="+currentuser.token;

                    Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                    JSONObject result = JSON.parseObject(resultjson.body().string());
                    if(result.getIntValue("code")==0)
                    {
                        function.call("删除成功:"+result.getIntValue("data"));
                    }else
                    {
                        function.call(result.getString("msg"));
                    }

                    return true;
                }

                @Override
                public void onSuccess(Boolean result) {
                }
            });
        else{
            function.call("当前用户状态不正常");
        }

    }


    /**
     * Sends the whole script, serialised to JSON and URL-encoded, in the query string. Threading
     * and callback rules are the same as in deleteScript.
     */
    public void updateScript(Script script,Callback function) {
        if(checkUserToken())
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    String inner_url = AppConfigManager.INSTANCE.getKeyValue("scriptbaseurl");
                    inner_url += "?action=updatescript&id=" + script.get_id()+ "&uniIdToken="+currentuser.token+"&script="+encodeParam(JSON.toJSONString(script));

                    Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                    JSONObject result = JSON.parseObject(resultjson.body().string());
                    if(result.getIntValue("code")==0) {
                        function.call("更新成功");

                    } else{
                        function.call("更新出错");
                    }
                    return  true;
                }

                @Override
                public void onSuccess(Boolean result) {
                }
            });
        else{
            function.call("当前用户状态不正常");

        }
    }

    /**
     * Nothing is sent until subscription, and the request runs on the subscriber's scheduler,
     * reading the token at that moment. Exceptions thrown inside subscribe reach the subscriber's
     * onError through Observable.create.
     */
    public Observable<JSONArray> getMyAppInviteConfigs(){

        return  Observable.create(new ObservableOnSubscribe<JSONArray>() {
            @Override
            public void subscribe(ObservableEmitter<JSONArray> emitter) throws Exception {

                String inner_url = AppConfigManager.INSTANCE.getKeyValue("invitebaseurl");
                inner_url += "?action=myinviteconfigs&&uniIdToken="+currentuser.token;

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                String  result = resultjson.body().string();
                if(result!=null){
                    JSONArray ja = JSON.parseArray(result);
                    emitter.onNext(ja);
                    emitter.onComplete();
                }else{
                    emitter.onError(new Throwable("数据获取失败"));
                }

            }
        });




    }
    /**
     * The level check happens at call time, not at subscription. Users below level 99 get a toast,
     * and the method returns null instead of an Observable, so callers must handle null.
     */
    public Observable<JSONArray> getSystemAppInviteConfigs(){

        if(currentuser.level<99){
            ToastUtils.showLong("当前用户没有该权限");
            return null;
        }

        return  Observable.create(new ObservableOnSubscribe<JSONArray>() {
            @Override
            public void subscribe(ObservableEmitter<JSONArray> emitter) throws Exception {

                String inner_url = AppConfigManager.INSTANCE.getKeyValue("invitebaseurl");
                inner_url += "?action=getsystemappinvitconfigs&&uniIdToken="+currentuser.token;

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                String  result = resultjson.body().string();
                if(result!=null){
                    JSONArray ja = JSON.parseArray(result);
                    emitter.onNext(ja);
                    emitter.onComplete();
                }else{
                    emitter.onError(new Throwable("数据获取失败"));
                }

            }
        });




    }


    public String getUserId(){

        // Gives the fixed id "123456" when there is no user.
        return   currentuser!=null?  currentuser._id:"123456";
    }
    /**
     * Posts the invite config as JSON on ThreadUtils' single-thread executor, so these updates run
     * one after another. A missing invite URL yields a null result, and a null reply yields the
     * failure text. On code 0 the returned coins are added locally, as for rewards. The callback
     * gets the raw reply or a message.
     */
    public void updateinviteconfig(JSONObject inviteaction,Callback callback) {
        if (checkUserToken())
        {
            ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    String inner_url = AppConfigManager.INSTANCE.getKeyValue("invitebaseurl");
                    if(inner_url==null)
                        return null;
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("action", "updateinviteconfig");
                        jsonObject.put("uniIdToken", currentuser.token);
                        jsonObject.put("inviteconfig", inviteaction);
                        jsonObject.put("device", device);
                        jsonObject.put("network", CommonApp.mNetworkType.name());



                        String responsedata = OkHttpUtils.getInstance().postJson(inner_url, jsonObject.toJSONString());
                        if (responsedata != null) {
                            LogUtils.d("inviteconfig",responsedata);
                            JSONObject jobject = JSON.parseObject(responsedata);
                            if (jobject.getIntValue("code") == 0) {
                                //积分改变
                                currentuser.coin = jobject.getIntValue("coin") + currentuser.coin;
                                EventBus.getDefault().post(currentuser);
                            }
                            return responsedata;
                        }else
                          return  "网络请求失败";

                }

                @Override
                public void onSuccess(Object result) {
                    if(callback!=null)
                        callback.call(result);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {
                    if(callback!=null)
                        callback.call("网络请求失败");
                }
            });




        }
        else {
            if(callback!=null)
                callback.call("登录超时 请先登录账号");
        }

    }

    /**
     * No token check is made. The raw reply, or failure text after an exception, goes to the
     * optional callback.
     */
    public void deleteinviteconfig(String id,Callback callback) {
//删除邀请配置信息


        ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {



                String inner_url = AppConfigManager.INSTANCE.getKeyValue("invitebaseurl");
                inner_url += "?action=deleteinviteconfig&&uniIdToken="+currentuser.token+"&id="+id;

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                return  resultjson.body().string();

            }

            @Override
            public void onSuccess(Object result) {
                if(callback!=null)
                    callback.call(result);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                if(callback!=null)
                    callback.call("请求失败");
            }
        });



    }

    public void applyconfig(String id, int price) {

    }

    /**
     * Reads from the "scriptsource" URL and passes the raw reply string to the callback, which
     * must be non-null here.
     */
    public void getScriptById(String id , Callback callback) {

        ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {



                String inner_url = AppConfigManager.INSTANCE.getKeyValue("scriptsource");
                inner_url += "?action=getscript&&uniIdToken="+currentuser.token+"&id="+id;

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                return  resultjson.body().string();


            }
            @Override
            public void onSuccess(Object result) {
                callback.call(result);
            }

            @Override
            public void onFail(Throwable t) {
                callback.call("请求失败");
            }
            public void onCancel() {

            }
        });


    }

    public String getInvitedCode() {
        // Gives the fixed code "qhqe7n" when there is no user.
        if(currentuser!=null)
            return currentuser.my_invite_code;
        else
        return "qhqe7n";
    }

    /**
     * Returns the empty string instead of a stale token, so callers cannot send an expired one.
     */
    public String getUserToken() {
        if(checkUserToken())
        return currentuser.token;
        else return "";
    }

    /**
     * Builds a cold Observable that parses the reply into ArticlesItem objects. It sends the
     * group, the user's level and a fixed version parameter of 32. Parse or network exceptions
     * reach onError through Observable.create.
     */
    public Observable<List<ArticlesItem>> getHelpArticle(String group) {
        return  Observable.create(new ObservableOnSubscribe<List<ArticlesItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ArticlesItem>> emitter) throws Exception {

                String inner_url = AppConfigManager.INSTANCE.getKeyValue("helpurl");
                inner_url = inner_url   + "?action=gethelparticle&&uniIdToken="+currentuser.token+"&group="+group+"&level="+currentuser.level+"&version=32";

                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                String  result = resultjson.body().string();
                if(result!=null){
                    List<ArticlesItem> ja = JSON.parseArray(result,ArticlesItem.class);
                    emitter.onNext(ja);
                    emitter.onComplete();
                }else{
                    emitter.onError(new Throwable("数据获取失败"));
                }

            }
        });




    }
    /**
     * Same as the single-group overload but adds the page number. Token and level are read when
     * subscribed.
     */
    public Observable<List<ArticlesItem>> getHelpArticle(String group,int page) {
        return  Observable.create(new ObservableOnSubscribe<List<ArticlesItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ArticlesItem>> emitter) throws Exception {

                String inner_url = AppConfigManager.INSTANCE.getKeyValue("helpurl");
                inner_url = inner_url   + "?action=gethelparticle&&uniIdToken="+currentuser.token+"&group="+group+"&level="+currentuser.level+"&page="+page+"&version=32";
                Response resultjson = OkHttpUtils.getInstance().getData(inner_url);
                String  result = resultjson.body().string();
                if(result!=null){
                    List<ArticlesItem> ja = JSON.parseArray(result,ArticlesItem.class);
                    emitter.onNext(ja);
                    emitter.onComplete();
                }else{
                    emitter.onError(new Throwable("数据获取失败"));
                }

            }
        });




    }

    /** redeems a card with the user centre (action chargecard); its answer goes to the listener */
    public void chargeCard(String card, String cardcode, String channel, CardActionResultListener listener) {
        // The reply is parsed on the worker thread, so onSuccess gets a JSONObject. An exception
        // during the request or parse skips onSuccess, and the listener is then never told. With
        // no user, an empty token is sent.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<JSONObject>() {
            @Override
            public JSONObject doInBackground() throws Throwable {
                String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl") + "?action=chargecard&card=" + encodeParam(card)
                        + "&code=" + encodeParam(cardcode) + "&channel=" + encodeParam(channel) + "&uniIdToken=" + (currentuser != null ? currentuser.token : "");
                return JSON.parseObject(OkHttpUtils.getInstance().getData(inner_url).body().string());
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (result.getIntValue("code") == 0) listener.onSucceed("充值成功");
                else listener.onFailed(result.getString("message"));
            }
        });
    }

    /**
     * Returns true immediately, before any request is made, whatever the card lookup finds. The
     * real answer arrives later through the listener, which gets onSucceed(true) or onFailed with
     * the server's or network error's message.
     */
    public Boolean isCardExist(String id,CardActionResultListener listener ){
        ThreadUtils.executeBySingle(new ThreadUtils.Task<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                listener.onSucceed(result);
            }

            @Override
            public void onFail(Throwable t) {
                listener.onFailed(t.getMessage());

            }

            @Override
            public Boolean doInBackground() throws Throwable {
                // the card is looked up by the user centre (action cardinfo); a refusal comes back as onFailed
                String inner_url = AppConfigManager.INSTANCE.getKeyValue("usercenterurl") + "?action=cardinfo&card=" + encodeParam(id);
                JSONObject result = JSON.parseObject(OkHttpUtils.getInstance().getData(inner_url).body().string());
                // Throwing here turns a refusal into onFail, so the listener receives the server's
                // message rather than a false result.
                if (result.getIntValue("code") != 0) throw new Exception(result.getString("message"));
                return true;
            }

            @Override
            public void onCancel() {

            }
        });
        return  true;
    }
}
