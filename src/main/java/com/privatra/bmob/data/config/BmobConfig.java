/*
 * Maps a generic configuration row stored through Bmob, whose meaning depends on its integer type,
 * and builds the query for script-type categories. Both query methods filter on type 50 and on a
 * level no higher than the caller's level, fetching only objectId and title. One returns the
 * unexecuted raw query and the other runs it as an Observable list. The numbered slot fields carry
 * values whose meaning is set by the type; this class only stores them.
 */
package com.privatra.bmob.data.config;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;

import com.privatra.bmob.data.usermake.User;

import io.reactivex.Observable;

import java.util.List;

public class BmobConfig extends BmobObject {
    //50  脚本类型栏目
    public static final int CONFIGTYPE_BMOBSCRIPTTYPE=50;
    //51 签到奖励栏目
    public static final int CONFIGTYPE_SIGNREWARD=51;


    /**
     * A raw, untyped query that is not run here; the caller executes it. With level 3, rows of
     * type 50 with level 0 through 3 match, while a level 4 row does not.
     */
    public static BmobQuery getBmobScriptTypeQuery(int level){
        BmobQuery query=new BmobQuery();
        query.addWhereEqualTo("type",CONFIGTYPE_BMOBSCRIPTTYPE);
        query.addWhereLessThanOrEqualTo("level",level);
        // Restricting keys to objectId and title leaves every other field null on the results.
        query.addQueryKeys("objectId,title");
        return query;
    }

    /**
     * Same filter as getBmobScriptTypeQuery, but typed and already bound to BmobConfig, so
     * subscribing performs the find.
     */
    public static Observable<List<BmobConfig>> getBmobScriptTypeQueryObservalbe(int level){
        BmobQuery<BmobConfig>query=new BmobQuery<>();
        query.addWhereEqualTo("type",CONFIGTYPE_BMOBSCRIPTTYPE);
        query.addWhereLessThanOrEqualTo("level",level);
        query.addQueryKeys("objectId,title");
        return query.findObjectsObservable(BmobConfig.class);
    }

    public Integer type;
    public String title;
    public User creater;
    public String desc;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public User getCreater() {
        return creater;
    }

    public void setCreater(User creater) {
        this.creater = creater;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * level is the value the script-type queries compare against the caller's level.
     */
    public Integer level;
    public Integer coin;
    public Integer experience;
    public Float money;
    /**
     * Generic slots, interpreted per type: two lists, four strings, two booleans, two integers and
     * two floats.
     */
    public List<String> liststrconfig;
    public List<Integer> listintconfig;
    public String strconfig1;
    public String strconfig2;
    public String strconfig3;
    public String strconfig4;
    public Boolean bconfig1;
    public Boolean bconfig2;
    public Integer iconfig1;

    public Integer getLevel() {
        // A missing level reads as 0, so callers of this getter treat a row without one as the
        // lowest level.
        return level==null?0:level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer iconfig2;
    public Float fconfig1;
    public Float fconfig2;

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getExperience() {
        return experience;
    }

    public void setExperience(Integer experience) {
        this.experience = experience;
    }

    public Float getMoney() {
        return money;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public List<String> getListstrconfig() {
        return liststrconfig;
    }

    public void setListstrconfig(List<String> liststrconfig) {
        this.liststrconfig = liststrconfig;
    }

    public List<Integer> getListintconfig() {
        return listintconfig;
    }

    public void setListintconfig(List<Integer> listintconfig) {
        this.listintconfig = listintconfig;
    }

    public String getStrconfig1() {
        return strconfig1;
    }

    public void setStrconfig1(String strconfig1) {
        this.strconfig1 = strconfig1;
    }

    public String getStrconfig2() {
        return strconfig2;
    }

    public void setStrconfig2(String strconfig2) {
        this.strconfig2 = strconfig2;
    }

    public String getStrconfig3() {
        return strconfig3;
    }

    public void setStrconfig3(String strconfig3) {
        this.strconfig3 = strconfig3;
    }

    public String getStrconfig4() {
        return strconfig4;
    }

    public void setStrconfig4(String strconfig4) {
        this.strconfig4 = strconfig4;
    }

    public Boolean getBconfig1() {
        return bconfig1;
    }

    public void setBconfig1(Boolean bconfig1) {
        this.bconfig1 = bconfig1;
    }

    public Boolean getBconfig2() {
        return bconfig2;
    }

    public void setBconfig2(Boolean bconfig2) {
        this.bconfig2 = bconfig2;
    }

    public Integer getIconfig1() {
        return iconfig1;
    }

    public void setIconfig1(Integer iconfig1) {
        this.iconfig1 = iconfig1;
    }

    public Integer getIconfig2() {
        return iconfig2;
    }

    public void setIconfig2(Integer iconfig2) {
        this.iconfig2 = iconfig2;
    }

    public Float getFconfig1() {
        return fconfig1;
    }

    public void setFconfig1(Float fconfig1) {
        this.fconfig1 = fconfig1;
    }

    public Float getFconfig2() {
        return fconfig2;
    }

    public void setFconfig2(Float fconfig2) {
        this.fconfig2 = fconfig2;
    }

    /**
     * A second set of type codes, 1 to 5, separate from the 50 and 51 constants above; the queries
     * here use only 50.
     */
    public final static int CONFIG_TYPE_REWARD = 1;//签到奖励配置
    public final static int CONFIG_TYPE_USER_ACTIVITY = 2;//用户活动
    public final static int CONFIG_TYPE_USER_REWARD_COIN = 3;//金币兑换配置
    public final static int CONFIG_TYPE_USER_REWARD_MONEY = 4;//兑换余额配置
    public final static int CONFIG_TYPE_APP_ANNOUNCE = 5;//公告配置


}
