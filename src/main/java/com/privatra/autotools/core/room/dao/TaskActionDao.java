/*
 * Declares the Room queries for the taskaction table: insert, update and delete of TaskAction
 * objects, plus lookups filtered by the numeric type column, tag, name and flag columns. Blocking
 * variants return a List or a single object. The Observable and Flowable variants emit again
 * whenever the table changes. Filters written with like take patterns exactly as the caller passes
 * them.
 */
package com.privatra.autotools.core.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.privatra.autotools.core.room.entity.TaskAction;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

@Dao
public interface TaskActionDao {
    @Insert
    void insert(TaskAction... taskAction);

    /**
     * List overloads do the same work as the varargs forms, so callers can pass a collection
     * without converting it.
     */
    @Insert
    void insert(List<TaskAction> taskAction);

    @Delete
    void delete(TaskAction... taskAction);

    @Query("delete from taskaction")
    void deleteAll();

    @Update
    void update(TaskAction... taskAction);

    @Update
    void update(List<TaskAction> taskAction);

    @Query("SELECT * FROM taskaction where name =:name")
    TaskAction find(String name);

    @Query("SELECT * FROM taskaction")
    List<TaskAction> findAll();

    /**
     * Filters on isKeyModel=1 and not on type, so it returns only the flagged rows, not the whole
     * table.
     */
    @Query("SELECT * FROM taskaction where isKeyModel=1")
    Observable<List<TaskAction>> obfindAll();

    @Query("SELECT * FROM taskaction where type=1")
    Observable<List<TaskAction>> obfindAllKeyAction();

    /**
     * Same rows as obfindAllKeyAction, delivered as a Flowable for subscribers that need
     * backpressure.
     */
    @Query("SELECT * FROM taskaction where type=1")
    Flowable<List<TaskAction>> fbfindAllKeyAction();
    @Query("SELECT * FROM taskaction where type=2")
    Observable<List<TaskAction>> obfindAllFloatAction();
    @Query("SELECT * FROM taskaction where type=3")
    List<TaskAction> findallclickfloats();
    @Query("SELECT * FROM taskaction where type=3")
    Observable<List<TaskAction>> obfindallclickfloats();
    /**
     * is_defaultaction is used as a bare condition, so any nonzero value matches while 0 or NULL
     * does not.
     */
    @Query("SELECT * FROM taskaction where type=3 and is_defaultaction")
    Observable<List<TaskAction>> obfindDefualtFloatActions();
    /**
     * Room binds the boolean as 1 or 0, which is compared against is_running.
     */
    @Query("SELECT * FROM taskaction where type=3 and is_running =:running")
    Observable<List<TaskAction>> obfindallrunnclickfloats(boolean running);
    @Query("SELECT * FROM taskaction where type=1 and tag =:tag")
    List<TaskAction> findKeyActionTag(String tag);
    /**
     * Without % wildcards in tag this matches only equal tags, ignoring ASCII case.
     */
    @Query("SELECT * FROM taskaction where type=1 and tag like:tag")
    Observable<List<TaskAction>> obfindKeyActionTag(String tag);
    @Query("SELECT * FROM taskaction where type=2 and tag like:tag")
    Observable<List<TaskAction>> obfindFloatActionTag(String tag);
    @Query("SELECT * FROM taskaction where type=2 and tag =:tag")
    List<TaskAction> findFloatActionTag(String tag);
    /**
     * Returns one object, so when several rows share the tag only one comes back, and null when
     * none match.
     */
    @Query("SELECT * FROM taskaction where type=3 and tag =:tag")
    TaskAction findclickfloatBytag(String tag);
    @Query("SELECT * FROM taskaction where type=3 and name =:name")
    TaskAction findclickfloatByname(String name);
    /**
     * Same query as find; the two are interchangeable.
     */
    @Query("SELECT * FROM taskaction where name =:name")
    TaskAction queryTaskByName(String name);
    @Query("SELECT * FROM taskaction where type=4 and name like:name")
    Observable<List<TaskAction>> obfindVoiceControlTask(String name);
    @Query("SELECT * FROM taskaction where type=4 and name like:name")
    List<TaskAction> findVoiceControlTask(String name);
    @Query("SELECT * FROM taskaction where name like:name")
    List<TaskAction> queryTasksByName(String name);

}
