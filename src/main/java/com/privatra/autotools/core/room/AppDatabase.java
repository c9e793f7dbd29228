package com.privatra.autotools.core.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.AppExecutors;
import com.privatra.autotools.core.room.dao.ChatContentDao;
import com.privatra.autotools.core.room.dao.HistoryUsageDao;
import com.privatra.autotools.core.room.dao.ScriptTaskDao;
import com.privatra.autotools.core.room.dao.SignEventDao;
import com.privatra.autotools.core.room.dao.SmsCodeRegexDao;
import com.privatra.autotools.core.room.dao.TaskActionDao;
import com.privatra.autotools.core.room.entity.ChatContent;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.room.entity.SignEvent;
import com.privatra.autotools.core.room.entity.SmsCodeRegex;
import com.privatra.autotools.core.room.entity.TaskAction;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;

/**
 * The app's Room database (six tables, schema version 4). The implementation is the checked-in
 * AppDatabase_Impl, which Room finds by name. One instance per process, from getInstance().
 * It also keeps the list of script tasks that the task list shows (refreshScriptTaskData).
 */
@Database(entities = {HistoryUsage.class, SmsCodeRegex.class, ScriptTask.class, TaskAction.class, SignEvent.class, ChatContent.class}, version = 4, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "autotools-db";

    private static volatile AppDatabase sInstance;

    /** script tasks as last read by refreshScriptTaskData, in table order */
    private volatile List<ScriptTask> mScriptTasks = new ArrayList<>();

    public abstract HistoryUsageDao historyUsageDao();

    public abstract SmsCodeRegexDao smsCodeRegexDao();

    public abstract ScriptTaskDao scriptTaskDao();

    public abstract TaskActionDao taskactionDao();

    public abstract SignEventDao signEventDao();

    public abstract ChatContentDao chatContentDao();

    public static AppDatabase getInstance() {
        return getInstance(Utils.getApp(), null);
    }

    /**
     * With executors, the database (when this call creates it) runs its queries on their disk
     * thread.
     */
    public static AppDatabase getInstance(Context context, AppExecutors executors) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration();
                    if (executors != null) {
                        builder.setQueryExecutor(executors.diskIO());
                    }
                    sInstance = builder.build();
                }
            }
        }
        return sInstance;
    }

    public Observable<List<HistoryUsage>> loadHistroyUsageDatas() {
        return historyUsageDao().loadAllHistoryUsages();
    }

    /**
     * Records that ended on one day: 0 is today, 1 yesterday, and so on.
     */
    public Observable<List<HistoryUsage>> loadHistroyUsageDatasDay(long day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, (int) -day);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return historyUsageDao().loadHistoryUsagesPageBetween(start, calendar.getTimeInMillis() - 1);
    }

    public void removeHistoryUsage(HistoryUsage historyUsage) {
        historyUsageDao().delete(historyUsage);
    }

    public void removeHistoryUsageId(int id) {
        historyUsageDao().deleteId(id);
    }

    public void clearAllhistory() {
        historyUsageDao().deleteAll();
    }

    /**
     * Reads all script tasks again (on the calling thread, or on an io thread when called from the
     * main thread), then on the main thread swaps the list and tells the task list to redraw.
     */
    public void refreshScriptTaskData() {
        Runnable load = new Runnable() {
            @Override
            public void run() {
                List<ScriptTask> tasks = scriptTaskDao().findAll();
                final List<ScriptTask> list = tasks == null ? new ArrayList<ScriptTask>() : tasks;
                // swapped on the main thread, where the list adapter reads it
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mScriptTasks = list;
                        EventBus.getDefault().post(new ScriptTaskDataChange(-1));
                    }
                });
            }
        };
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            getQueryExecutor().execute(load);
        } else {
            load.run();
        }
    }

    public ScriptTask getScriptTaskByIndex(int index) {
        return mScriptTasks.get(index);
    }

    public int getScriptTaskSize() {
        return mScriptTasks.size();
    }
}
