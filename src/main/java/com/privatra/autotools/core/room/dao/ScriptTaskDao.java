/*
 * Room data-access interface for the scriptTasks table that selects tasks by uuid, name, group,
 * foreground app, file path, schedule day and several flag columns, and writes them one at a time,
 * as varargs or as lists. Blocking variants return rows directly. The Observable, Flowable and
 * LiveData variants are observed and emit again whenever the table changes. Many filters test a
 * flag column such as runningState, intentTaskState or opCollectTask against 1.
 */
package com.privatra.autotools.core.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privatra.autotools.core.room.entity.ScriptTask;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

@Dao
public interface ScriptTaskDao {

    /**
     * uuid is matched with LIKE, so % or _ in the argument act as wildcards and ASCII case is
     * ignored; LIMIT 1 keeps a single row.
     */
    @Query("SELECT * FROM scriptTasks WHERE uuid LIKE :uuid LIMIT 1")
    Observable<ScriptTask> obqueryByUuid(String uuid);

    @Query("SELECT * FROM scriptTasks WHERE uuid LIKE :uuid LIMIT 1")
    ScriptTask queryByUuid(String uuid);

    @Query("SELECT * FROM scriptTasks WHERE name = :name LIMIT 1")
    ScriptTask queryTaskByName(String name);

    @Query("SELECT * FROM scriptTasks WHERE name = :name")
    List<ScriptTask> queryTasksByName(String name);

    /**
     * IN (1) is the same test as intentTaskState = 1; with no ORDER BY, SQLite decides which
     * matching row LIMIT 1 returns.
     */
    @Query("SELECT * FROM scriptTasks WHERE intentTaskState IN (1) LIMIT 1")
    Flowable<ScriptTask> flqueryIntentTasks(String name);

    @Query("SELECT * FROM scriptTasks WHERE intentTaskState IN (1) LIMIT 1")
    Observable<ScriptTask> obqueryIntentTasks(String name);

    @Query("SELECT * FROM scriptTasks")
    List<ScriptTask> findAll();

    /**
     * Only rows whose status equals the argument and whose isCheckedAnd is 1 match; a NULL in
     * either column never matches.
     */
    @Query("SELECT * FROM scriptTasks WHERE status = :status  AND isCheckedAnd = 1")
    List<ScriptTask> findAllRunTaskList(int status);

    @Query("SELECT * FROM scriptTasks WHERE runningState = 1")
    List<ScriptTask> findAllRunningTaskList();

    @Query("SELECT * FROM scriptTasks")
    Flowable<List<ScriptTask>> flfindAll();

    @Query("SELECT * FROM scriptTasks WHERE runningState = 1")
    Flowable<ScriptTask> flqueryAllTimeTask();

    @Query("SELECT * FROM scriptTasks WHERE runningState = 1")
    Flowable<List<ScriptTask>> flqueryAllTimeTaskList();

    @Query("SELECT * FROM scriptTasks WHERE runningState = 1")
    List<ScriptTask> queryAllTimedTask();


    @Query("SELECT * FROM scriptTasks WHERE runningState = 1 LIMIT 1")
    Observable<ScriptTask> obqueryAllTimedTask();

    @Query("SELECT * FROM scriptTasks WHERE intentTaskState = 1 ")
    Observable<ScriptTask> obqueryAllOpenedIntentTasks();

    @Query("SELECT * FROM scriptTasks WHERE intentTaskState IN (1) ")
    Observable<ScriptTask> obqueryAllIntentTasks();

    @Query("SELECT * FROM scriptTasks WHERE opCollectTask = 1")
    List<ScriptTask> queryAllCollectTask();

    @Query("SELECT * FROM scriptTasks WHERE opCollectTask = 1 LIMIT 1")
    Flowable<ScriptTask> queryAllCollectTaskAsFlowable();

    @Query("SELECT * FROM scriptTasks WHERE intentTaskState IN (1)")
    Flowable<ScriptTask> queryAllIntentTaskAsFlowable();

    @Query("SELECT * FROM scriptTasks WHERE intentTaskState IN (1)")
    List<ScriptTask> queryAllIntentTasks();

    /**
     * Substring match on filePath; because of LIMIT 1 the list holds zero or one task.
     */
    @Query("SELECT * FROM scriptTasks WHERE filePath LIKE '%'|| :pkn || '%' LIMIT 1")
    List<ScriptTask> queryTasks(String pkn);

    /**
     * Selects tasks whose scheduleDay text contains wakeUp anywhere and whose intentTaskState is
     * not 1; a NULL intentTaskState makes the != test unknown, so those rows are left out.
     */
    @Query("SELECT * FROM scriptTasks WHERE scheduleDay LIKE '%'|| :wakeUp || '%' AND intentTaskState != 1")
    List<ScriptTask> queryTasksByWakeUp(String wakeUp);

    /**
     * With one bound string, IN works as plain equality on fgappId.
     */
    @Query("SELECT * FROM scriptTasks WHERE fgappId IN (:pkg)")
    Observable<List<ScriptTask>> obqueryByAppFore(String pkg);

    @Query("SELECT * FROM scriptTasks WHERE group_uuid = :uuid")
    Observable<List<ScriptTask>> obgetGroupScripts(String uuid);

    @Query("SELECT * FROM scriptTasks WHERE group_uuid = :uuid")
    List<ScriptTask> getGroupScripts(String uuid);

    /**
     * Removes every task of the group in one statement, whatever their other columns hold.
     */
    @Query("DELETE FROM scriptTasks WHERE group_uuid = :uuid")
    void deletegroup(String uuid);

    /**
     * With REPLACE, a row whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScriptTask... scriptTask);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ScriptTask> scriptTask);
    @Update
    void update(ScriptTask... scriptTask);

    @Update
    void update( List<ScriptTask> scriptTask);

    /**
     * Rows are matched by primary key, and the returned count is the number of rows deleted, 0 if
     * none matched.
     */
    @Delete
    int delete(ScriptTask... scriptTask);

    @Delete
    int delete(List<ScriptTask> scriptTask);

    @Query("DELETE FROM scriptTasks ")
    void deleteAll();

    /**
     * Room fills LiveData for a single entity with the first matching row, or null when no row
     * matches, and refreshes it when the table changes.
     */
    @Query("SELECT * FROM scriptTasks WHERE intentTaskState IN (1)")
    LiveData<ScriptTask> getIntentTaskLiveData();
}
