/*
 * Models a prepaid recharge card stored as a Bmob object and runs the flow that redeems it against
 * a user's membership end time. Both lookup methods start an asynchronous query and return true at
 * once, and results reach the caller only through CardActionResultListener callbacks. Redemption
 * goes through its steps in order. First it finds the card and checks its state, channel and code.
 * It then marks the card used, and only after that update succeeds does it write the user's new
 * end time and refresh the user info. addDate does the day arithmetic, and getStateStr and
 * getChannelState turn card fields into display text.
 */
package com.privatra.bmob.data.usermake;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.StringUtils;
import com.privatra.autotools.R;
import com.privatra.bmob.UserManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Card extends BmobObject {

    /**
     * Days of membership the card grants. chargeCard negates it on redemption, so a used card
     * holds the negative of its original count.
     */
    private Integer day; //天数
    private Float money; //花费
    private User user; //所属者
    /**
     * Status code; chargeCard redeems only cards whose state is above 1 and sets -1 once used.
     */
    private Integer state;
    private String code;//激活码
    private BmobDate usedtime;
    private List<String> channels; //有些只能激活到固定的渠道，有些可以激活到任意渠道
    private User creater;
    private String extra; //额外的信息

    /**
     * i must be non-null because switch unboxes the Integer; any value outside -1 to 3 falls to
     * the default text.
     */
    public static String getStateStr(Integer i) {
        switch (i) {
            case 1:
                return "正常,不可充值";
            case 2:
                return "正常未使用";
            case 3:
                return "正常";
            case 0:
                return "存在该卡 当前未交付";
            case -1:
                return "被使用";
            default:
                return "异常充值卡，不可使用";
        }
    }

    private Integer coin;

    /**
     * 根据 card id 查询卡密是否存在
     */
    public static Boolean isExist(String id, final CardActionResultListener checkResultListener) {
        BmobQuery query = new BmobQuery();
        query.addWhereEqualTo("objectId", id);
        query.include("objectId,channels,day,money,extra,state");
        // Asynchronous: isExist has already returned true before this callback runs, so its return
        // value says nothing about the card.
        query.findObjects(new FindListener<Card>() {
            @Override
            public void done(List<Card> list, BmobException e) {
                if (e == null) {
                    // When no card matches, neither onSucceed nor onFailed is called.
                    if (list.size() > 0) {
                        checkResultListener.onSucceed(list.get(0));
                    }
                } else {
                    checkResultListener.onFailed("错误代码：" + e.getErrorCode() + ":错误:" + e.getLocalizedMessage());
                }
            }
        });
        return true;
    }

    /**
     * 给用户开账号 或者续费
     */
    public static Boolean chargeCard(String id, String code, User user, String channel, final CardActionResultListener checkResultListener) {
        BmobQuery query = new BmobQuery();
        query.addWhereEqualTo("objectId", id);
        query.include("objectId,channels,day,money,extra,code,state");
        query.findObjects(new FindListener<Card>() {
            @Override
            public void done(List<Card> list, BmobException e) {
                if (e == null) {
                    if (list.size() > 0) {
                        Card card = list.get(0);
                        // Only states above 1 can be redeemed; 1, 0, -1 and any lower value go to
                        // the already-used message below.
                        if (card.getState() > 1) {
                            // Rejects when a channel list is present, lacks the caller's channel,
                            // and is not an "all" card with a positive day count. Example:
                            // channels [all] with day 30 passes for any channel; channels [a] with
                            // channel b is rejected. A null list skips the check.
                            if (card.getChannels() != null && (!card.getChannels().contains(channel))
                                    && (!(card.getChannels().contains("all") && (card.getDay() > 0)))) {
                                checkResultListener.onFailed("当前充值卡密不允许充值到该渠道,请到首页打开联系我们，联系客服购买该渠道专用卡密");
                                return;
                            }
                            // Exact, case-sensitive comparison with the stored activation code.
                            if (!card.getCode().equals(code)) {
                                checkResultListener.onFailed("卡密激活码错误");
                                return;
                            }
                            //此时开始计算 时间
                            Date starttime = null;
                            // Time is added from now when the user has no end time or it already
                            // lies in the past, so expired days are not credited. Otherwise it
                            // extends from the current end time.
                            if (user.getEndtime() == null) {
                                starttime = new Date();
                            } else {

                                // Reads the end time back from BmobDate's text form; if parsing
                                // fails, starttime stays null and addDate falls back to now.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    starttime = format.parse(user.getEndtime().getDate());
                                    if (starttime.before(new Date())) {
                                        starttime = new Date();
                                    }
                                } catch (ParseException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            // Computed before the card is changed, because setDay below flips the
                            // sign of the day count.
                            final Date newUserdata = addDate(starttime, card.getDay());
                            card.setUser(user);
                            // The original count stays readable as the absolute value of the
                            // stored day.
                            card.setDay(-card.getDay());//天数置为负数
                            card.setState(-1);
                            card.setUsedtime(new BmobDate(new Date()));
                            // The user's end time is only written after this card update succeeds,
                            // so a failed card update leaves the user unchanged.
                            card.update(new UpdateListener() {
                                @Override
                                public void done(BmobException ee) {
                                    if (ee == null) {
                                        user.setEndtime(new BmobDate(newUserdata));
                                        user.update(new UpdateListener() {
                                            @Override
                                            public void done(BmobException e) {
                                                if (e == null) {
                                                    checkResultListener.onSucceed(StringUtils.getString(R.string.text_charge_succeed));
                                                    UserManager.getInstance().fetchUserInfo();//用户基本信息要重新查询
                                                } else {
                                                    checkResultListener.onFailed("卡密正确遭遇意外情况:"
                                                            + "错误码：" + e.getErrorCode() + "--" + e.getLocalizedMessage());
                                                }
                                            }
                                        });
                                    } else {
                                        checkResultListener.onFailed("卡密状态更改失败，请检测网络" + ee.getErrorCode() + "--" + ee.getLocalizedMessage());
                                    }
                                }
                            });
                        } else {
                            checkResultListener.onFailed("当前充值卡密已经被使用过了，如存在被盗用情况，请请联系销售者解决");
                        }
                    } else {
                        checkResultListener.onFailed("卡密不存在，请确保是可以被使用");
                    }
                } else {
                    checkResultListener.onFailed("错误代码：" + e.getErrorCode() + ":错误:" + e.getLocalizedMessage());
                }
            }
        });
        return true;
    }

    /**
     * Adds whole days at 86,400,000 ms each; a null date means now. Example: 30 days adds
     * 2,592,000,000 ms. day is a long, so the product does not overflow int, and negative days
     * move the date back.
     */
    public static Date addDate(Date date, long day) {
        if (date == null) {
            date = new Date();
        }
        long time = date.getTime();
        day = day * 24 * 60 * 60 * 1000;
        time += day;
        return new Date(time);
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public BmobDate getUsedtime() {
        return usedtime;
    }

    public void setUsedtime(BmobDate usedtime) {
        this.usedtime = usedtime;
    }

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Float getMoney() {
        return money;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getCreater() {
        return creater;
    }

    public void setCreater(User creater) {
        this.creater = creater;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Looser than the check in chargeCard: any list holding "all" passes here whatever the day
     * count, and a null list always passes.
     */
    public String getChannelState(String currentChannel) {
        if (getChannels() != null && (!getChannels().contains(currentChannel))
                && (!(getChannels().contains("all")))) {
            return "该卡密不能被该App 使用， 请先联系 客服 更换App 版本";
        }
        return "该卡密可以被该版本App正常充值";
    }

}
