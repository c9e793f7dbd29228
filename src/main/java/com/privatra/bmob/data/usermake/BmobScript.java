/*
 * Describes a script record stored as a Bmob cloud object and offers static helpers that build or
 * run queries against it. The query builders return a configured BmobQuery without executing it,
 * so the caller chooses how and where to run it. getScriptById and getBmobNameById instead run a
 * synchronous query and block the calling thread until the server answers. payBmobScript checks a
 * script's api and level fields against the installed app version code and the logged-in user's
 * level. The rest of the class is getters and setters over public fields that Bmob maps to columns
 * by name.
 */
package com.privatra.bmob.data.usermake;

import cn.bmob.v3.BmobArticle;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BmobScript extends BmobObject {
    public static final int SCRIPT_TYPE_CONTENT = 0;
    public static final int SCRIPT_TYPE_URL = 1;
    public static final int SCRIPT_TYPE_ZIPURL = 2;
    public static final int SCRIPT_TYPE_BMOBFILE = 3;
    public static final int SCRIPT_TYPE_BMOBFILEZIP = 4;
    public String name;
    public List<String> tags;
    public List<String> features;
    public User author;
    public Integer version;//版本
    public Boolean ispublish;
    public String desc;
    public String content;
    /**
     * Minimum app version code; payBmobScript refuses the script when this is greater than the
     * installed version code.
     */
    public Integer api;
    /**
     * Minimum user level; payBmobScript compares it with the current user's level.
     */
    public Integer level;
    public Boolean root;//是否需要root权限


    public BmobFile scriptfile;
    public BmobArticle scriptcontent;
    public Integer source; //内容来源

    public static final int SCRIPT_PAY_TYPE_FREE = 0;
    public static final int SCRIPT_PAY_TYPE_EVERY = 1;
    public static final int SCRIPT_PAY_TYPE_DAY = 2;
    public static final int SCRIPT_PAY_TYPE_WEEK = 3;
    public static final int SCRIPT_PAY_TYPE_MONTH = 4;
    public static final int SCRIPT_PAY_TYPE_THREEMONTH = 5;
    public static final int SCRIPT_PAY_TYPE_YEAR = 6;
    public static final int SCRIPT_PAY_TYPE_FOREVERY = 7;
    public String runconfig;//脚本的启动参数
    public String pay; //收费内容

    public String reward;
    public String money;


    /**
     * 根据类型、页码查询已发布的脚本，每页 500 条
     */
    public static BmobQuery findScriptwithTypeAndPage(List<String> types, int p) {
        BmobQuery query = new BmobQuery();
        // Bmob paging with a fixed page size of 500; the overload below takes the size as an
        // argument instead.
        query.setPage(p,500);
        // Matches only scripts whose tags array holds every entry of types, so adding a type
        // narrows the result rather than widening it.
        query.addWhereContainsAll("tags", types);
        query.addWhereEqualTo("ispublish", true);
        // Embeds the author pointer but keeps only its username and objectId, so the rest of the
        // user's fields stay out of the response.
        query.include("author[username|objectId]");
        return query;
    }
    /**
     * 根据类型、页码查询已发布的脚本
     */
    public static BmobQuery findScriptwithTypeAndPage(List<String> types, int p, int limit) {
        BmobQuery query = new BmobQuery();
        query.setPage(p,limit);
        query.addWhereContainsAll("tags", types);
        query.addWhereEqualTo("ispublish", true);
        query.include("author[username|objectId]");
        return query;
    }

    /**
     * Matches published scripts where str is one of the tags, or occurs inside the name, or occurs
     * inside the desc. Each branch repeats the ispublish filter because or combines whole
     * subqueries.
     */
    public static BmobQuery searchScript(String str,int p,int limit) {
        BmobQuery query = new BmobQuery();
        // Arrays.asList(str) is a one-element list, so the tag branch needs an exact tag match,
        // while the name and desc branches below match substrings.
        query.addWhereContainsAll("tags", Arrays.asList(str));
        query.addWhereEqualTo("ispublish", true);

        BmobQuery oquery = new BmobQuery();
        oquery.addWhereContains("name",str);
        oquery.addWhereEqualTo("ispublish", true);

        BmobQuery oquery2 = new BmobQuery();
        oquery2.addWhereContains("desc",str);
        oquery2.addWhereEqualTo("ispublish", true);

        List<BmobQuery<BmobScript>> ors=new ArrayList<>();
        ors.add(query);
        ors.add(oquery);
        ors.add(oquery2);
        BmobQuery searchAllQuery=new BmobQuery();
        searchAllQuery.or(ors);
        // Paging and the author include are set on the combined query, so they apply to the merged
        // result and not to each branch.
        searchAllQuery.setPage(p,limit);
        searchAllQuery.include("author[username|objectId]");

        return searchAllQuery;
    }

    /**
     * Tag-only variant: unlike the paged search it does not filter on ispublish, does not look at
     * name or desc, and leaves paging to the caller.
     */
    public static BmobQuery<BmobScript> searchScript(String str) {
        BmobQuery<BmobScript> query = new BmobQuery();
        query.addWhereContainsAll("tags", Arrays.asList(str));
        return query;
    }

    /**
     * Runs the query synchronously and blocks the caller; returns the first match, or null when no
     * script has this id.
     */
    public static BmobScript getScriptById(String objectid) {
        BmobQuery query = new BmobQuery();
        query.addWhereEqualTo("objectId", objectid);
        query.setLimit(1);
        List<BmobScript> scripts = query.findObjectsSync(BmobScript.class);
        if (scripts != null && scripts.size() > 0) {
            LogUtils.d("bmobscript:" + scripts.size());
            BmobScript script = scripts.get(0);
            return script;
        }
        return null;
    }

    /**
     * Returns the query unexecuted so the caller can run it asynchronously.
     */
    public static BmobQuery<BmobScript> getScriptQueryById(String objectid) {
        BmobQuery<BmobScript> query = new BmobQuery();
        query.addWhereEqualTo("objectId", objectid);

        return query;
    }

    /**
     * 判定当前用户能否使用该脚本（App 版本与用户等级均满足要求）
     */
    public static boolean payBmobScript(BmobScript script) {
        // Every branch below overwrites this. Only the path through a supported api, a logged-in
        // user and a high enough level yields true.
        boolean iscanuse = false;
        // Example: api 120 with installed version code 118 returns false before login is even
        // checked. api and level are unboxed here, so both must be non-null.
        if (script.getApi() > AppUtils.getAppVersionCode()) {
            iscanuse = false;
        } else {
            if ( User.isLogin()) {
                // Equal levels pass, so a level 3 user may use a level 3 script.
                if (User.getCurrentUser(User.class).getLevel() >= script.getLevel()) {
                    iscanuse = true;
                } else {
                    iscanuse = false;
                }
            } else {
                iscanuse = false;
            }
        }
        return iscanuse;
    }

    /**
     * Blocking lookup of a script's name. Unlike getScriptById it sets no limit and takes the
     * first row that comes back.
     */
    public static String getBmobNameById(String objectId) {
        BmobQuery query = new BmobQuery();
        query.addWhereEqualTo("objectId", objectId);
        List<BmobScript> scripts = query.findObjectsSync(BmobScript.class);
        // no script has that id
        if (scripts == null || scripts.isEmpty()) {
            return null;
        }
        BmobScript thisScript = scripts.get(0);
        return thisScript.getName();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Boolean getIspublish() {
        return ispublish;
    }

    public void setIspublish(Boolean ispublish) {
        this.ispublish = ispublish;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getApi() {
        return api;
    }

    public void setApi(Integer api) {
        this.api = api;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getRoot() {
        return root;
    }

    public void setRoot(Boolean root) {
        this.root = root;
    }

    public BmobFile getScriptfile() {
        return scriptfile;
    }

    public void setScriptfile(BmobFile scriptfile) {
        this.scriptfile = scriptfile;
    }

    public BmobArticle getScriptcontent() {
        return scriptcontent;
    }

    public void setScriptcontent(BmobArticle scriptcontent) {
        this.scriptcontent = scriptcontent;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getRunconfig() {
        return runconfig;
    }

    public void setRunconfig(String runconfig) {
        this.runconfig = runconfig;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
