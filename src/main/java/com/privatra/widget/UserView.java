/*
 * Builds a profile header by inflating view_user, then binding child views in a fixed order: tool
 * icons, user info, the optional device-state row, the data card and, when their flags are on, the
 * coin, money and experience blocks. Each block flag is true if either its XML attribute or its
 * app config value says "true". User data arrives through setUser, showcurrentdata or a User
 * posted on EventBus, and showUserData writes it, skipping views whose lookup never ran. Taps go
 * through onViewClicked to postUserMessage, which posts only for a logged-in user and otherwise
 * opens the login route.
 */
package com.privatra.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.UserManager;
import com.privatra.config.bean.user.User;
import com.privatra.config.AppConfigManager;
import com.privatra.constant.BasePref;
import com.privatra.event.AppActionRunner;
import com.privatra.event.CoinChangeEvent;
import com.privatra.event.EventMessage;
import com.privatra.utils.ClipboardUtil;
import com.privatra.utils.FastSPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile header with user info, tool icons and optional coin, money and experience blocks. Most
 * taps become EventMessage codes posted on EventBus. It registers with EventBus in onAttachedToWindow
 * and unregisters in onDetachedFromWindow.
 */
public class UserView extends ConstraintLayout {

    ImageView imIcon;
    AppCompatTextView tvUsernickname;
    AppCompatTextView tvUserlevel;
    AppCompatTextView tvUserdeclare;
    AppCompatTextView tvUsercoin;
    AppCompatTextView tvUsermoney;
    AppCompatTextView tvEndTime;
    AppCompatTextView tvDeviceId;
    AppCompatTextView tvCoupon;
    CardView cvUserdata;
    LinearLayout rlExperience;
    LinearLayout llendtime;
    LinearLayout llstate;
    LinearLayout lldeviceid;
    LinearLayout llcoupon;

    RelativeLayout rlTop;
    RelativeLayout rlCoin;
    RelativeLayout rlMoney;

    RelativeLayout rlUserinfoBg;
    ImageView qrcode;
    ImageView imExperience;
    ImageView imCoin;
    ImageView imMoney;
    ImageView imScan;
    ImageView imSettings;
    ImageView imMessage;

    AppCompatTextView tvSign;
    AppCompatTextView tvUserdatatitle;
    AppCompatTextView tv_title_endtime;

    LinearLayout lladvice;

    /**
     * Block flags start from the XML attributes and are OR-ed with the config values in init. A
     * block's views are looked up only when its flag is true, so their fields stay null otherwise.
     */
    boolean showcoin;
    boolean showmoney;
    boolean showexperience;
    /**
     * Set only from the "showuserdevicestate" config value or from setShowuserdevicestate.
     * showUserData fills the state row only while this is true.
     */
    public boolean showuserdevicestate;

    /**
     * Holds the unique device id from the last showUserData call, or from the first device-id tap
     * when none is stored yet.
     */
    String devicema=null;
    public boolean isShowuserdevicestate() {
        return showuserdevicestate;
    }

    public UserView(Context context) {
        super(context);
        init(null);
    }

    public UserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs!=null) {
            // A view built in code passes null attrs, so the three block flags then start false
            // and come only from the config.
            TypedArray arr =getContext().obtainStyledAttributes(attrs, R.styleable.UserView);
            showcoin = arr.getBoolean(R.styleable.UserView_userview_showcoin,false);
            showmoney = arr.getBoolean(R.styleable.UserView_userview_showmoney,false);
            showexperience = arr.getBoolean(R.styleable.UserView_userview_showexperience, false);

            arr.recycle();//typedArray使用完成后，需要进行回收
        }


        //从配置中读取的是否显示相关信息
        showuserdevicestate=Boolean.parseBoolean(AppConfigManager.INSTANCE.getKeyValue("showuserdevicestate"));
        // Boolean.parseBoolean gives true only for "true", ignoring case, and false for null, so a
        // missing key leaves the XML value in place. The device-state flag comes from config
        // alone.
        showcoin=showcoin||Boolean.parseBoolean(AppConfigManager.INSTANCE.getKeyValue("showcoin"));
        showmoney=showmoney||Boolean.parseBoolean(AppConfigManager.INSTANCE.getKeyValue("showmoney"));
        showexperience=showexperience||Boolean.parseBoolean(AppConfigManager.INSTANCE.getKeyValue("showexperience"));

        // Must run before every findViewById below, since they all search the inflated view_user
        // tree.
        inflate(getContext(), R.layout.view_user, this);

        inittool();

        initUserState();

        lladvice=findViewById(R.id.ll_advice);

        if (showuserdevicestate) {
            inituserdevice();
        }
        // Runs before the block initialisers because each of them sets cvUserdata visible and
        // would throw if that field were still null.
        initCoinMoneyExperience();
        if (showcoin)
            initcoin();
        if (showmoney)
            initmoney();
        if (showexperience)
            initexperence();

    }


    /**
     * Looks up the state row (expiry time, device id, coupon count) and routes its taps to
     * onViewClicked. showUserData writes these views whenever showuserdevicestate is true, so this
     * must have run by then.
     */
    private void inituserdevice() {

        llstate =findViewById(R.id.ll_state);
        llstate.setVisibility(VISIBLE);

        llendtime =findViewById(R.id.ll_endtime);
        llendtime.setOnClickListener(this::onViewClicked);
        tvEndTime =findViewById(R.id.endtime);
        tv_title_endtime=findViewById(R.id.ttitle_endtime);

        lldeviceid=findViewById(R.id.ll_deviceid);
        lldeviceid.setOnClickListener(this::onViewClicked);
        tvDeviceId =findViewById(R.id.deviceid);

        llcoupon =findViewById(R.id.ll_coupon);
        llcoupon.setOnClickListener(this::onViewClicked);
        tvCoupon =findViewById(R.id.coupon);

    }

    /**
     * Also runs again, posted, from setShowuserdevicestate; a repeat call looks up the same card
     * and sets its listener again.
     */
    private void initCoinMoneyExperience() {
        cvUserdata = findViewById(R.id.cv_userdata);
        cvUserdata.setOnClickListener(this::onViewClicked);
        tvUserdatatitle=findViewById(R.id.tv_userdatatitle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers receiveUser and showocoin. The unregister in onDetachedFromWindow stops a
        // removed view from getting events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the data card and the coin block and keeps the coin text view. showUserData and
     * showocoin fill that view only when it is non-null.
     */
    public void initcoin() {
        cvUserdata.setVisibility(VISIBLE);
        rlCoin=findViewById(R.id.rl_coin);
        rlCoin.setVisibility(VISIBLE);
        rlCoin.setOnClickListener(this::onViewClicked);
        imCoin=findViewById(R.id.im_coin);
        tvUsercoin=findViewById(R.id.tv_usercoin);
    }

    /**
     * Same pattern as initcoin. tvUsermoney stays null until this runs, so showUserData skips the
     * money text before that.
     */
    public void initmoney() {
        cvUserdata.setVisibility(VISIBLE);
        rlMoney=findViewById(R.id.rl_money);
        rlMoney.setVisibility(VISIBLE);
        imMoney=findViewById(R.id.im_money);
        tvUsermoney=findViewById(R.id.tv_usermoney);

        rlMoney.setOnClickListener(this::onViewClicked);
    }


    /**
     * The experience block has no text view; its tap posts code 5 through onViewClicked.
     */
    public void initexperence() {
        cvUserdata.setVisibility(VISIBLE);
        rlExperience=findViewById(R.id.rl_experience);
        rlExperience.setVisibility(VISIBLE);
        rlExperience.setOnClickListener(this::onViewClicked);
        imExperience=findViewById(R.id.im_experience);
    }

    //显示用户的状态,头像，姓名，级别，签名。外加留言和积分余额信息
    public void initUserState() {
        // The nickname and user-id listeners set here post codes 0 and 6. showUserData replaces
        // both once a non-null user is shown.
        rlUserinfoBg=findViewById(R.id.rl_userinfo_bg);
        rlUserinfoBg.setOnClickListener(this::onViewClicked);
        imIcon=findViewById(R.id.im_icon);
        imIcon.setOnClickListener(this::onViewClicked);
        // The long press posts straight to EventBus without postUserMessage's login check. It
        // returns true so the short click (code 2) does not also fire.
        imIcon.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault().post(new EventMessage(EventMessage.ACTION_USER_ICON_LONGCLICK,null));
                return true;//消费长按事件，不再触发短按事件
            }
        });
        tvUsernickname=findViewById(R.id.tv_usernickname);
        tvUsernickname.setOnClickListener(this::onViewClicked);
        tvSign=findViewById(R.id.tv_sign);
        tvSign.setOnClickListener(this::onViewClicked);
        tvUserlevel=findViewById(R.id.tv_userlevel);
        tvUserlevel.setOnClickListener(this::onViewClicked);

        qrcode=findViewById(R.id.im_user_orcode);
        // The QR code tap bypasses onViewClicked and its login check.
        qrcode.setOnClickListener((View v)->{
            AppActionRunner.showUserQrCode(getContext());
        });
        tvUserdeclare=findViewById(R.id.tv_userdeclare);
        tvUserdeclare.setOnClickListener(this::onViewClicked);
    }

    //用于显示常用工具
    public void inittool() {
        imScan=findViewById(R.id.im_scan);
        imMessage=findViewById(R.id.im_message);
        imSettings=findViewById(R.id.im_setting);

        imScan.setOnClickListener(this::onViewClicked);
        imMessage.setOnClickListener(this::onViewClicked);
        imSettings.setOnClickListener(this::onViewClicked);
        // Posts code 23 with content "changeui" only for a logged-in user of level 100 or more;
        // level 99 does nothing. It returns true in every case, so a plain click never follows a
        // long press.
        imSettings.setOnLongClickListener(v->{
            if (UserManager.getInstance().isLogin()&&UserManager.getInstance().getUserLevel()>=100) {
                postUserMessage(23, "changeui");
            }
            return true;
        });
    }

    /**
     * Returns the ll_advice container found in init, for callers to fill with a banner.
     */
    public ViewGroup getAdviceBannerView(){
        return lladvice;
    }

    /**
     * Toggles the three blocks without touching the flags or the card. It needs initcoin,
     * initmoney and initexperence to have run first, because rlCoin, rlMoney and rlExperience are
     * only looked up there.
     */
    public void setShowState(boolean showcoin,boolean showmoney,boolean showexperience) {
        if (showcoin)
            rlCoin.setVisibility(VISIBLE);
         else {
            rlCoin.setVisibility(GONE);
        }
        if (showmoney)
            rlMoney.setVisibility(VISIBLE);
        else
            rlMoney.setVisibility(GONE);
        if (showexperience)
            rlExperience.setVisibility(VISIBLE);
        else
            rlExperience.setVisibility(GONE);
    }

    /**
     * The device views are looked up the first time the flag is turned on. The posted call
     * re-binds the data card on the UI thread.
     */
    public void setShowuserdevicestate(boolean showuserdevicestate) {
        this.showuserdevicestate = showuserdevicestate;
        if (showuserdevicestate && llstate == null)
            inituserdevice();
        post(new Runnable() {
            @Override
            public void run() {
                initCoinMoneyExperience();
            }
        });
    }

    public void setUser(User user){
        showUserData(user);
    }

    /**
     * Defers to the UI thread queue and reads UserManager's user when the task runs, not when this
     * method is called.
     */
    public void showcurrentdata(){
        post(new Runnable() {
            @Override
            public void run() {
                showUserData(UserManager.getInstance().getUser());
            }
        });
    }

    /**
     * Picks the nickname in this order: the saved "phonenumber" pref (where the rename dialog
     * stores a new name), else the device model when user is null, else user.username.
     */
    public void showUserData(User user) {
        //首先判断是否有手机号码替代Bmob中的用户名，如果没有，就用默认Bmob的用户名
        String phonenumber= FastSPUtils.getInstance().getString("phonenumber",null);

        if (phonenumber!=null)
            tvUsernickname.setText(phonenumber);
        else {
            if (user==null) {
                tvUsernickname.setText(DeviceUtils.getModel());
            }
            else
                tvUsernickname.setText(user.username);
        }
        // Before the device account is registered there is no user: only the nickname shows.
        if (user == null) {
            return;
        }
        // Shows the config "userid" prefix joined with the user's _id.
        tvUserdeclare.setText(AppConfigManager.INSTANCE.getKeyValue("userid")+user._id);
        tvUserlevel.setText("等级:"+UserManager.getInstance().getCurrentLevel(user.level));

        // Replaces the code-6 listener from initUserState: a tap now copies the raw _id, without
        // the prefix, to the clipboard.
        tvUserdeclare.setOnClickListener(v -> {
            ClipboardUtil.setClip(getContext(), user._id);
            ToastUtils.showShort(R.string.text_invitecode_copy);
        });
        //用户点击昵称的时候可以修改名称
        tvUsernickname.setOnClickListener(v -> showUserNameSettingDialog());

        if (showuserdevicestate) {
            // The card shows only when the level is above 0; level 0 or below hides it even if the
            // coin or money block is enabled.
            cvUserdata.setVisibility(user.level > 0 ? VISIBLE : GONE);
            // The coin count comes from BasePref's local value, not from the user object. Money is
            // formatted to two decimals, so 3.5 shows as "3.50元".
            if (tvUsercoin != null)
                tvUsercoin.setText("" + BasePref.getLocalUserCoin());
            if (tvUsermoney != null)
                tvUsermoney.setText(String.format("%.2f元", user.money));
            // The end time is formatted to text and then parsed back by isBeforeNow. If it has
            // passed, both the value and its title show the expired string; otherwise the value
            // keeps the first ten characters of the formatted time.
            if(isBeforeNow(TimeUtils.millis2String(user.endtime))) {
                tvEndTime.setText(R.string.text_user_vip_endtime_pass);
                tv_title_endtime.setText(R.string.text_user_vip_endtime_pass);
            }
            else {
                tvEndTime.setText(TimeUtils.millis2String(user.endtime).substring(0, 10));
                tv_title_endtime.setText(R.string.text_time_end);
            }
            // Refreshes the cached id used by the device-id tap. Only its first six characters are
            // shown, while a tap copies the whole id.
            devicema=DeviceUtils.getUniqueDeviceId();
            tvDeviceId.setText(devicema.substring(0,6));
            tvCoupon.setText("0");
        }
    }

    /**
     * Runs on the main thread for each CoinChangeEvent and rereads BasePref rather than the event,
     * so it does nothing until initcoin has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showocoin(CoinChangeEvent coinChangeEvent){
        if (tvUsercoin != null)
            tvUsercoin.setText("" + BasePref.getLocalUserCoin());
    }

    /**
     * Parses the string with TimeUtils' default pattern and returns true only when that time is
     * strictly earlier than now; equal milliseconds count as not before.
     */
    public boolean isBeforeNow(String date){
        long endtimemillis= TimeUtils.string2Millis(date);
        long nowMillis = System.currentTimeMillis();
        if(endtimemillis<nowMillis) return true;else return false;
    }

    /**
     * 修改用户昵称对话框
     */
    private void showUserNameSettingDialog() {
        // The third input argument, false, keeps the confirm action from accepting an empty entry.
        new MaterialDialog.Builder(getContext())
                .input("请输入新的昵称", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Reads the text on confirm rather than in the input callback. A non-empty
                        // name is saved under the "phonenumber" key, so later showUserData calls
                        // keep showing it, and it is also passed to UserManager.
                        String newName = dialog.getInputEditText().getText().toString();
                        if (newName != null && newName.length() > 0) {
                            FastSPUtils.getInstance().put("phonenumber", newName);
                            tvUsernickname.setText(newName);
                            UserManager.getInstance().setUserName(newName);
                        }
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.text_confirm_reset)
                .negativeText(R.string.text_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Maps view ids to EventMessage codes: info background, nickname, data card and card title
     * post 0; level 1; avatar 2; coin 3; money 4; experience 5; user id 6; sign 7; scan 17;
     * message 22; settings 23; end time 28; coupon 29. The device-id row posts nothing and copies
     * the id instead, without the login check.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_userinfo_bg) {
            postUserMessage(0,null);
        } else if (id == R.id.im_icon) {
            postUserMessage(2,null);
        } else if (id == R.id.tv_usernickname) {
            postUserMessage(0,null);
        } else if (id == R.id.tv_sign) {
            postUserMessage(7,null);
        } else if (id == R.id.tv_userlevel) {
            postUserMessage(1,null);
        } else if (id == R.id.tv_userdeclare) {
            postUserMessage(6,null);

        } else if (id == R.id.cv_userdata) {
            postUserMessage(0,null);
        } else if (id == R.id.tv_userdatatitle) {
            postUserMessage(0,null);
        } else if (id == R.id.rl_coin) {
            postUserMessage(3,null);
        } else if (id == R.id.rl_money) {
            postUserMessage(4,null);
        } else if (id == R.id.rl_experience) {
            postUserMessage(5,null);

        } else if (id == R.id.im_scan) {
            postUserMessage(17,null);
        } else if (id == R.id.im_message) {
            postUserMessage(22,null);
        } else if (id == R.id.im_setting) {
            postUserMessage(23,null);

        } else if (id == R.id.ll_endtime) {
            postUserMessage(28,null);
        } else if (id == R.id.ll_deviceid) {
            if (devicema==null)
                devicema=DeviceUtils.getUniqueDeviceId();
            ClipboardUtil.setClip(devicema);
            ToastUtils.showLong(R.string.text_copytoclipwithfulldeviceid);
        } else if (id == R.id.ll_coupon) {
            postUserMessage(29,null);
        }
    }

    /**
     * Any User posted on EventBus rebinds the header on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUser(User user) {
        showUserData(user);
    }

    /**
     * Posts only when logged in. Otherwise the tapped code is dropped, the "/script/login" route
     * opens through ARouter, and a toast explains why.
     */
    private void postUserMessage(int type,String content){
        if (UserManager.getInstance().isLogin())
            EventBus.getDefault().post(new EventMessage(type,content));
        else {
            ARouter.getInstance().build("/script/login").navigation();
            ToastUtils.showLong(getContext().getString(R.string.text_no_user_to_regiest));
        }
    }


}
