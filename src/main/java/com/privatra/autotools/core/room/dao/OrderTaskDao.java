/*
 * Room DAO for the OrderTask table. Most queries come in three forms: a blocking List, an RxJava
 * Observable and a LiveData that Room refreshes when the table changes. Filters cover group,
 * schedule source, enabled flag and text search, plus insert, delete and update by entity or by
 * id.
 */
package com.privatra.autotools.core.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.privatra.autotools.core.room.entity.OrderTask;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface OrderTaskDao {

    /**
     * The blocking List form must not run on the main thread, because Room rejects main-thread
     * queries unless the database allows them.
     */
    @Query("SELECT * FROM OrderTask")
    List<OrderTask> loadAllOrderTask();
    @Query("SELECT * FROM OrderTask")
    Observable<List<OrderTask>> rxloadAllOrderTask();
    @Query("SELECT * FROM OrderTask")
    LiveData<List<OrderTask>> ldloadAllOrderTask();

    /**
     * LIKE lets callers pass their own % or _ wildcards; a plain value matches the whole
     * group_flag, ignoring ASCII case in SQLite.
     */
    @Query("SELECT * FROM OrderTask WHERE group_flag LIKE :orderGroup")
    List<OrderTask> findOrderTaskWithGroup(String orderGroup);
    @Query("SELECT * FROM OrderTask WHERE group_flag LIKE :orderGroup")
    Observable<List<OrderTask>> rxfindOrderTaskWithGroup(String orderGroup);
    @Query("SELECT * FROM OrderTask WHERE group_flag LIKE :orderGroup")
    LiveData<List<OrderTask>> ldfindOrderTaskWithGroup(String orderGroup);

    /**
     * Rows with schedule_source -1 match every requested source, e.g. asking for 3 returns rows
     * with 3 and rows with -1.
     */
    @Query("SELECT * FROM OrderTask where schedule_source = :schedule_source or schedule_source = -1 ")
    List<OrderTask> findOrderTaskWithSource(int schedule_source);
    @Query("SELECT * FROM OrderTask where schedule_source = :schedule_source or schedule_source = -1")
    Observable<List<OrderTask>> rxfindOrderTaskWithSource(int schedule_source);
    @Query("SELECT * FROM OrderTask where schedule_source = :schedule_source or schedule_source = -1")
    LiveData<List<OrderTask>> ldfindOrderTaskWithSource(int schedule_source);

    /**
     * Room binds the Boolean as an integer, 1 for true and 0 for false, and compares it with
     * is_enabled.
     */
    @Query("SELECT * FROM OrderTask where is_enabled = :enable ")
    List<OrderTask> findOrderTaskWithRun(Boolean enable);

    @Query("SELECT * FROM OrderTask where is_enabled = :enable ")
    Observable<List<OrderTask>> rxfindOrderTaskWithRun(Boolean enable);

    @Query("SELECT * FROM OrderTask where is_enabled = :enable ")
    LiveData<List<OrderTask>> ldfindOrderTaskWithRun(Boolean enable);

    /**
     * A null or empty group turns off the group filter, e.g. group "" with enable true returns
     * every enabled task, while "a" returns only enabled tasks in group "a".
     */
    @Query("SELECT * FROM OrderTask where (ifnull(:group,'')='' or group_flag = :group) and is_enabled = :enable ")
    List<OrderTask> findOrderTaskWithGroupRun(String group,Boolean enable);
    @Query("SELECT * FROM OrderTask where (ifnull(:group,'')='' or group_flag = :group) and is_enabled = :enable ")
    Observable<List<OrderTask>> rxfindOrderTaskWithGroupRun(String group,Boolean enable);
    @Query("SELECT * FROM OrderTask where (ifnull(:group,'')='' or group_flag = :group) and is_enabled = :enable ")
    LiveData<List<OrderTask>> ldfindOrderTaskWithGroupRun(String group,Boolean enable);

    /**
     * The blocking search also matches group_flag, while the Observable and LiveData searches
     * below match remark only.
     */
    @Query("SELECT * from ordertask where  remark LIKE :name or group_flag LIKE :name")
    List<OrderTask> search(String name);

    @Query("SELECT * from ordertask where  remark LIKE :name")
    Observable<List<OrderTask>> rxsearch(String name);


    @Query("SELECT * from ordertask where  remark LIKE :name")
    LiveData<List<OrderTask>> ldsearch(String name);

    /**
     * Uses Room's default conflict strategy, ABORT, so inserting a task whose primary key already
     * exists throws.
     */
    @Insert
    void insert(OrderTask... orderTasks);

    @Delete
    void delect(OrderTask... orderTasks);

    /**
     * Removes the row by its id column without loading the entity first.
     */
    @Query("delete from ordertask where id == :id")
    void delectId(int id);

    @Update
    void update(OrderTask... orderTasks);

}
