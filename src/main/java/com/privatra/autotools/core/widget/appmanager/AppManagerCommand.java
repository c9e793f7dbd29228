/*
 * Keeps AppManagerTarget entries in a map under generated integer keys, held by one lazily created
 * shared instance. The static addAppManagerTarget adds through that instance and returns the key.
 * run would emit each stored target on a new thread and deliver it to a subscriber on the main
 * thread.
 */
package com.privatra.autotools.core.widget.appmanager;

import com.privatra.autotools.core.appmanager.AppManagerTarget;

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
    public HashMap<Integer, AppManagerTarget> targetList = new HashMap<>();
    public static AppManagerCommand appManagerCommand;

    /**
     * Creates the instance on first call and returns that same object afterwards.
     */
    public static AppManagerCommand getInstance() {
        if (appManagerCommand == null) {
            appManagerCommand = new AppManagerCommand();
        }
        return appManagerCommand;
    }

    public AppManagerCommand() {
        getSavedTarget();
    }

    private void run() {
        Flowable.create(new FlowableOnSubscribe<AppManagerTarget>() {
            @Override
            public void subscribe(final FlowableEmitter<AppManagerTarget> emitter) throws Exception {
                if(!targetList.isEmpty()) {
                    for (Map.Entry<Integer, AppManagerTarget> appManagerTargetEntry : targetList.entrySet()) {
                        emitter.onNext(appManagerTargetEntry.getValue());
                    }
                }
            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AppManagerTarget>() {


            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(AppManagerTarget str) {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void hanlder(AppManagerTarget str) {
        str.getAppInfo();
        str.getOrder();

    }


    public static int addAppManagerTarget(AppManagerTarget appManagerTarget) {
        return getInstance().addTarget(appManagerTarget);
    }

    private int addTarget(AppManagerTarget appManagerTarget) {
        // The key is the map size plus 10000, so the first target gets 10000 and the second 10001.
        int key = targetList.size() + 10000;
        targetList.put(key, appManagerTarget);
        return key;
    }


    private void saveTarget() {

    }


    private void getSavedTarget() {

    }
}
