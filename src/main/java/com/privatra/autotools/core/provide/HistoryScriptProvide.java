/*
 * Wraps the HistoryUsage DAO of the app's Room database behind a lazily created singleton that
 * holds run-history records. Loads and searches return RxJava Observables, while inserts, updates
 * and deletes call the DAO directly on the caller's thread. A run is recorded by addScriptUsage,
 * which converts a Script into a HistoryUsage tagged with a run id and returns that id.
 * notifyScriptEnd later looks the record up by the same id and stamps its end time, so it must
 * come after the matching add.
 */
package com.privatra.autotools.core.provide;

import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.AppExecutors;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.config.bean.config.Script;

import io.reactivex.Observable;

import java.util.List;

public class HistoryScriptProvide {
    private static HistoryScriptProvide mHistoryScriptProvide = null;
    /**
     * The database is obtained once per instance, when the singleton is first built, using the
     * application context from Utils.
     */
    private AppDatabase mAppDatabase = AppDatabase.getInstance(Utils.getApp(), new AppExecutors());

    /**
     * The method itself is synchronized, so only one thread can create the instance; later calls
     * return the same object.
     */
    public static synchronized HistoryScriptProvide getInstance(){
        if(mHistoryScriptProvide == null){
            synchronized (HistoryScriptProvide.class){
                mHistoryScriptProvide = new HistoryScriptProvide();
            }
        }
        return mHistoryScriptProvide;
    }

    public Observable<List<HistoryUsage>> loadData(){
        return mAppDatabase.historyUsageDao().loadAllHistoryUsages();
    }

    public Observable<List<HistoryUsage>> searchData(String name){
       return mAppDatabase.historyUsageDao().search(name);
    }

    public String  addScriptUsage(String id, Script script){
        mAppDatabase.historyUsageDao().insert(HistoryUsage.Script2HistoryUsage(script).setRunid(id));
        return id;
    }

    public String addScriptUsage(Script script){
        // The run id is the script name followed by the current epoch milliseconds, e.g. name
        // "demo" at 42 ms gives "demo42". Two runs of the same script in the same millisecond
        // would get the same id.
        String id = script.getName()+System.currentTimeMillis();
        mAppDatabase.historyUsageDao().insert(HistoryUsage.Script2HistoryUsage(script).setRunid(id));
        return id;
    }

    public void addHistorytUsage(HistoryUsage historyUsage){
        mAppDatabase.historyUsageDao().insert(historyUsage);
    }

    public void notifyScriptEnd(String id){
        // Relies on a row already inserted with this run id; only the end time is changed before
        // the row is written back through update.
        HistoryUsage usage = mAppDatabase.historyUsageDao().findHistoryUsage(id).setEndtime(System.currentTimeMillis());
        mAppDatabase.historyUsageDao().update(usage);
    }

    public void addScriptUsage(String id,HistoryUsage historyUsage){
        mAppDatabase.historyUsageDao().insert(historyUsage);
    }

    /**
     * Deletes by the integer row id, not by the string run id used for start and end tracking.
     */
    public void removeHistoryUsageId(int id){
        mAppDatabase.historyUsageDao().deleteId(id);
    }

    public void removeHistoryUsage(HistoryUsage historyUsage){
        mAppDatabase.historyUsageDao().delete(historyUsage);
    }
}
