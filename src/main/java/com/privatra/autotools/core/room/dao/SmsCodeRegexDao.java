/*
 * Declares the Room operations on the smscoderegex table: batch insert, update and delete of
 * SmsCodeRegex rows, delete by id or of everything, reads of one row by id or of all rows, and two
 * Observable queries that emit again after the table changes.
 */
package com.privatra.autotools.core.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.privatra.autotools.core.room.entity.SmsCodeRegex;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface SmsCodeRegexDao {
    @Insert
    void insert(SmsCodeRegex... smsCodeRegex);

    @Delete
    void delete(SmsCodeRegex... smsCodeRegex);

    @Query("delete from smscoderegex")
    void deleteAll();

    @Query("DELETE FROM smscoderegex WHERE id =:id")
    void delete(int id);

    @Update
    void update(SmsCodeRegex... smsCodeRegex);

    @Query("SELECT * FROM smscoderegex where id =:id")
    SmsCodeRegex getSmsCodeRegex(String id);

    @Query("SELECT * FROM smscoderegex")
    List<SmsCodeRegex> selectAll();

    @Query("SELECT * FROM smscoderegex")
    Observable<List<SmsCodeRegex>> loadAllSmsCodeRegexs();

    /**
     * sms is used as a LIKE pattern as given, so callers add % wildcards themselves for substring
     * matches.
     */
    @Query("SELECT * FROM smscoderegex where sms like :sms")
    Observable<List<SmsCodeRegex>> search(String sms);
}
