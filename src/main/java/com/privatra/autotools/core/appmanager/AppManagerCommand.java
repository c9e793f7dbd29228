/*
 * Keeps one lazily created instance that holds AppManagerTarget objects in a HashMap keyed by the
 * integer returned when each target is added. run builds a Flowable that emits each stored target
 * on a new thread and delivers it on the Android main thread to a subscriber. hanlder reads a
 * target's app info and order. Targets are added through the static addAppManagerTarget, which
 * creates the instance on first use.
 */
package com.privatra.autotools.core.appmanager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AppManagerCommand {

    /**
     * Created by the first getInstance call and reused after that; it is never reset here.
     */
    public static AppManagerCommand appManagerCommand;

    /**
     * Keys come from addTarget. Because the map is a HashMap, iterating over it follows no
     * insertion or key order.
     */
    public HashMap<Integer,AppManagerTarget> targetList = new HashMap<Integer,AppManagerTarget>();

    public static AppManagerCommand getInstance(){
        if (appManagerCommand == null){
            appManagerCommand = new AppManagerCommand();
        }
        return appManagerCommand;
    }

    public AppManagerCommand(){

        getSavedTarget();

    }

    private void getSavedTarget() {

    }

    private void saveTarget(){

    }

    /**
     * Emits every stored target in the map's iteration order and emits nothing if the map is
     * empty. LATEST means that if the main-thread subscriber falls behind, only the most recent
     * pending target is kept.
     */
    private void run(){
        Flowable.create(new FlowableOnSubscribe<AppManagerTarget>() {
            @Override
            public void subscribe(FlowableEmitter<AppManagerTarget> emitter) throws Exception {
                if (!targetList.isEmpty()){
                    for (Map.Entry<Integer,AppManagerTarget> entry:targetList.entrySet()){
                        emitter.onNext(entry.getValue());
                    }
                }
            }
        },BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppManagerTarget>() {
                    @Override
                    public void onSubscribe(Subscription s) {

                    }

                    @Override
                    public void onNext(AppManagerTarget appManagerTarget) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the two values a target carries, the app info and the order code.
     */
    private void hanlder(AppManagerTarget target){
        target.getAppInfo();
        target.getOrder();
    }

    /**
     * A static entry point, so callers never need to hold the instance themselves.
     */
    public static int addAppManagerTarget(AppManagerTarget appManagerTarget){
        return getInstance().addTarget(appManagerTarget);
    }

    /**
     * The key is the current map size plus 10000, so the first target gets 10000 and the second
     * gets 10001. Keys count up without collisions only while no entries are removed.
     */
    private int addTarget(AppManagerTarget appManagerTarget){
        int rundomkey = targetList.size() + 10000;
        targetList.put(rundomkey, appManagerTarget);
        return rundomkey;
    }
}
