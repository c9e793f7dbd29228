/*
 * Holds one recharge card's fields and offers static helpers that pass existence checks and charge
 * requests to the UserManager singleton, with results going to a CardActionResultListener.
 * Instance methods read the card's channel list, and addDate shifts a date by whole days.
 */
package com.privatra.config.bean.charge;

import com.privatra.config.UserManager;
import com.privatra.config.bean.usermake.CardActionResultListener;

import java.util.Date;
import java.util.List;

public class Card {
    public String _id;
    public String user;
    public Integer day;
    public Float money;
    public Integer coin;
    public String code;
    public List<String> channels;
    public String desc;
    public String extra;
    public String creater;
    public String usedtime;
    /**
     * Status code. getStateStr gives labels for -1 through 3 and the default label for anything
     * else.
     */
    public Integer state;

    /**
     * Returns a fixed label for each code -1, 0, 1, 2 and 3, and the default label for any other
     * code. A null idx is unboxed by the switch and throws NullPointerException.
     */
    public static String getStateStr(Integer idx) {
        switch (idx) {
            case -1:
                return "被使用";
            case 0:
                return "存在该卡 当前未交付";
            case 1:
                return "正常,不可充值";
            case 2:
                return "正常未使用";
            case 3:
                return "正常";
            default:
                return  "异常充值卡，不可使用";
        }
    }
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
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

    /**
     * Returns UserManager.isCardExist's Boolean unchanged.
     */
    public static Boolean isExist(String card, CardActionResultListener listener) {
        return UserManager.getInstance().isCardExist(card,listener);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * A null channel list allows any channel. Otherwise the refusal message comes back only when
     * the list holds neither now_channel nor "all". For channels ["a"] and now_channel "b", the
     * refusal is returned; for ["all"], the success message is returned.
     */
    public String getChannelState(String now_channel) {
      if(getChannels()!=null  &&  ! getChannels().contains(now_channel)  && !  getChannels().contains("all")){
           return "该卡密不能被该App 使用， 请先联系 客服 更换App 版本";
      }else {
          return "该卡密可以被该版本App正常充值";
      }
    }

    /**
     * Returns true as soon as UserManager.chargeCard has been called, so the Boolean does not
     * carry the charge result.
     */
    public static Boolean chargeCard(String user, String uid, String channel, String code, CardActionResultListener listener) {
        UserManager.getInstance().chargeCard(user, uid, code, listener);
        return true;
    }

    /**
     * A null date means now, and a negative day moves the date back. For day 2 the offset is
     * 2*24*60*60*1000 = 172,800,000 ms, computed in long because day is long.
     */
    public static Date addDate(Date date,long day){
        if(date==null){
            date = new Date();
        }
        long time = date.getTime(); // 得到指定日期的毫秒数

        day = day*24*60*60*1000; // 要加上的天数转换成毫秒数

        time+=day; // 相加得到新的毫秒数

        return new Date(time); // 将毫秒数转换成日期
    }
}
