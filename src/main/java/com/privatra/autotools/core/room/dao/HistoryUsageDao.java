/*
 * Room data-access interface for the history_usage table: a blocking lookup by id, reactive reads
 * of all rows or of rows filtered by user, source, time window or keyword, and insert, update and
 * delete by entity, by id or for the whole table. The Observable and Flowable reads run again and
 * emit a fresh list whenever the table changes.
 */
package com.privatra.autotools.core.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privatra.autotools.core.room.entity.HistoryUsage;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

@Dao
public interface HistoryUsageDao {

    @Query("SELECT * FROM history_usage WHERE id = :id")
    HistoryUsage findHistoryUsage(String id);

    @Query("SELECT * FROM history_usage")
    Flowable<List<HistoryUsage>> flloadAllHistoryUsages();

    @Query("SELECT * FROM history_usage")
    Observable<List<HistoryUsage>> loadAllHistoryUsages();

    @Query("SELECT * FROM history_usage WHERE user_id = :id")
    Observable<List<HistoryUsage>> loadUserAllHistoryUsages(Long id);

    /**
     * Parameters bind by name, so offset can come first here even though the SQL reads LIMIT
     * first; offset 20 with limit 10 gives the 21st to 30th rows in id order.
     */
    @Query("SELECT * FROM history_usage ORDER BY id  LIMIT :limit Offset :offset")
    Observable<List<HistoryUsage>> loadHistoryUsagesPage(int offset,int limit);

    /**
     * Both time bounds are inclusive, and only the first 10 matches by id are returned.
     */
    @Query("SELECT * FROM history_usage WHERE (startTime >= :startTime)AND (startTime <= :endTime) ORDER BY id  LIMIT 10")
    Observable<List<HistoryUsage>> loadHistoryUsagesPageBetween(long startTime,long endTime);

    /**
     * Substring match: the keyword "ab" matches "xaby", and SQLite LIKE ignores case for ASCII
     * letters.
     */
    @Query("SELECT * FROM history_usage WHERE keyword  LIKE '%' || :keyword || '%'  ORDER BY id  LIMIT 10")
    Observable<List<HistoryUsage>> search(String keyword);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryUsage... historyUsage);

    @Update
    void update(HistoryUsage... historyUsage);

    @Delete
    void delete(HistoryUsage... historyUsage);

    @Query("DELETE FROM history_usage where id = :id")
    void deleteId(int id);

    @Query("DELETE FROM history_usage")
    void deleteAll();

    @Query("SELECT * FROM history_usage WHERE sourceId = :id")
    Observable<List<HistoryUsage>> findSourceHistoryUsage(Integer id);


}
