/*
 * Keeps a "starred" link between the current user and a script as a Bmob row, with static helpers
 * that look up, create and delete such rows. Lookups combine nested subqueries on the user's
 * objectId and, when checking one script, on the script's objectId. findObjectsSync and saveSync
 * run synchronously on the calling thread. Only the delete is asynchronous. removeStarScript
 * relies on findStarScript to find the row before deleting it.
 */
package com.privatra.bmob.data.usermake;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class UserScript extends BmobObject {
    public User user;
    public Boolean isstar;
    public BmobScript script;

    public UserScript(){
    }

    public Boolean getIsstar() {
        return isstar;
    }

    public void setIsstar(Boolean isstar) {
        this.isstar = isstar;
    }



    /**
     * 获取当前用户的收藏脚本
     * */
    public static List<UserScript> getCurrentUserScript(){
        BmobQuery<UserScript> query = new BmobQuery<UserScript>();
        BmobQuery<User> q1 = new BmobQuery<User>();
        // Limits results to rows whose user pointer matches the logged-in user's objectId.
        q1.addWhereEqualTo("objectId", User.getObjectByKey("objectId"));
        query.addWhereMatchesQuery("user", "User", q1);
        List<UserScript> list=query.findObjectsSync(UserScript.class);
        return list;
    }


    /**
     * 查找是否有收藏
     * */
    public static UserScript findStarScript(BmobScript bmobScript){
        BmobQuery<UserScript> query = new BmobQuery<UserScript>();
        BmobQuery<User> q1 = new BmobQuery<User>();
        BmobQuery<BmobScript> q2 = new BmobQuery<BmobScript>();
        q1.addWhereEqualTo("objectId", User.getObjectByKey("objectId"));
        q2.addWhereEqualTo("objectId", bmobScript.getObjectId());
        query.addWhereMatchesQuery("user", "User", q1);
        query.addWhereMatchesQuery("script", "BmobScript", q2);
        List<UserScript> list=query.findObjectsSync(UserScript.class);
        // Only the first match is returned, so any further duplicate rows are ignored; null means
        // the script is not starred or the query returned nothing.
        if(list!=null&&list.size()>0){
            return list.get(0);
        }
        return null;
    }

    /**
     * 添加收藏
     * */
    public static void addStarScript(BmobScript script){
        UserScript userScript=new UserScript();
        userScript.setUser(User.getCurrentUser(User.class));
        userScript.setScript(script);
        userScript.setIsstar(true);
        // Inserts a new row on every call without looking for an existing star for the same
        // script.
        userScript.saveSync();
    }

    /**
     * The lookup runs synchronously before the delete is queued, so this method blocks the caller.
     * Only the first matching row is deleted, and the toast with the script name appears only when
     * the delete callback reports no error.
     */
    public static void removeStarScript(final BmobScript bmobScript){
        UserScript userScript=findStarScript(bmobScript);
        if(userScript!=null){
            userScript.delete(new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                            com.blankj.utilcode.util.ToastUtils.showLong(bmobScript.getName() + "取消收藏");
                    }
                }
            });
        }
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public BmobScript getScript() {
        return script;
    }

    public void setScript(BmobScript script) {
        this.script = script;
    }
}
