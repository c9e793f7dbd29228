/*
 * Process-wide holder for two invite-config lists: the current user's list and a system list. Both
 * are fetched from UserManager on an IO thread and delivered on the main thread. The user list is
 * the same JSONArray object that is passed to the callback. Because InviteCodeConfigActivity hands
 * that object to its adapter, deleteall, selectall and selectrevert change the displayed rows in
 * place. The caller must then call notifyDataSetChanged itself.
 */
package com.privatra.ui.user;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privatra.config.UserManager;
import com.privatra.utils.Callback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AppInviteConfigManager {

    public JSONArray mUserInviteactions;
    public JSONArray mSystemInviteactions;

    public static AppInviteConfigManager instance;

    /**
     * Lazily creates the single instance, with a second null check inside the lock so that two
     * threads racing past the first check still build only one.
     */
    public static AppInviteConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppInviteConfigManager.class) {
                if (instance == null) {
                    instance = new AppInviteConfigManager();
                }
            }
        }
        return instance;
    }

    public void loadData() {

    }

    public void loadSystemAppInviteConfig(Callback<JSONArray> callback) {
        Observable<JSONArray> systemAppInviteConfigs = UserManager.getInstance().getSystemAppInviteConfigs();
        // When UserManager supplies no observable, nothing is subscribed and the callback is never
        // invoked.
        if (systemAppInviteConfigs != null){
            systemAppInviteConfigs.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONArray>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JSONArray jsonArray) {
                            // The array is kept before the callback runs, so the callback and
                            // later calls through this manager see the same object.
                            mSystemInviteactions = jsonArray;
                            if (callback != null){
                                callback.call(jsonArray);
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

    }

    public void loadUserAppInviteConfig(Callback<JSONArray> callback) {

        // Unlike the system load, this call has no null guard on the returned observable.
        UserManager.getInstance().getMyAppInviteConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONArray>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONArray jsonArray) {
                        // Replaces the shared user list. After this, the select and delete methods
                        // act on this array.
                        mUserInviteactions = jsonArray;
                        if (callback != null){
                            callback.call(jsonArray);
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
     * Empties the list in place rather than replacing it, so any adapter holding the same array
     * sees zero items on its next refresh.
     */
    public void deleteall(){
        if (mUserInviteactions == null) return;
        mUserInviteactions.clear();
    }

    /**
     * Flips each item's "select" flag, treating a missing flag as false. For example,
     * [{select:true},{}] becomes [{select:false},{select:true}].
     */
    public void selectrevert(){
        if (mUserInviteactions == null) return;
        for (int i=0;i<mUserInviteactions.size();i++){
            JSONObject jo = (JSONObject)mUserInviteactions.get(i);
            if (jo.containsKey("select")){
                jo.put("select",!jo.getBooleanValue("select"));
            }else {
                jo.put("select",true);
            }
        }
    }

    /**
     * Sets "select" to true on every item, whether or not the flag was present.
     */
    public void selectall(){
        if (mUserInviteactions == null) return;
        for (int i=0;i<mUserInviteactions.size();i++){
            JSONObject jo = (JSONObject)mUserInviteactions.get(i);
            jo.put("select",true);
        }
    }
}
