/*
 * Room data-access interface for the usersignEvents table: each read filters by user and then
 * narrows to a year, a month, a day, a day range or month-day range within one year, a full date
 * range, or a timestamp window. Date ranges are compared by packing the date parts into one
 * integer, so a single BETWEEN covers the range across month or year ends. The methods also
 * insert, update and delete events.
 */
package com.privatra.autotools.core.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privatra.autotools.core.room.entity.SignEvent;

import java.util.List;

@Dao
public interface SignEventDao {

    @Query("SELECT * FROM usersignEvents WHERE userId = :userId")
    List<SignEvent> findAllSignEvents(int userId);

    @Query("SELECT * FROM usersignEvents where  userId = :userId AND year  = :year")
    List<SignEvent> findy(int userId,int year);

    @Query("SELECT * FROM usersignEvents WHERE (userId = :userId) AND (year  = :year) AND (month  = :month)")
    List<SignEvent> findym(int userId,int year, int month);

    @Query("SELECT * FROM usersignEvents WHERE  (userId = :userId) AND (year  = :year) AND (month = :month)  AND (day  = :day)")
    List<SignEvent> findymd(int userId,int year,  int month, int day);

    /**
     * Both days are inclusive. For example, 1 and 5 match days 1 to 5.
     */
    @Query("SELECT * FROM usersignEvents WHERE (userId = :userId) AND (year  = :year) AND (month  = :month)  AND (day  BETWEEN :startDay AND :endDay ) ")
    List<SignEvent> findymdd(int userId,int year, int month, int startDay,int endDay);

    /**
     * Month and day are packed as month * 100 + day, so a start of month 2, day 1 and an end of
     * month 3, day 15 compare against 201 to 315; note that the arguments take both months first,
     * then both days.
     */
    @Query("SELECT * FROM usersignEvents WHERE (userId = :userId) AND (year  = :year) AND ((month * 100 + day)  BETWEEN  (:startmonth * 100 + :startDay)  AND  (:endmonth * 100 + :endDay) )  ")
    List<SignEvent> findymmdd(int userId,int year, int startmonth,int endmonth, int startDay,int endDay);

    /**
     * All dates from the start date to the end date, both inclusive.
     */
    @Query("SELECT * FROM usersignEvents WHERE (userId = :userId) AND ((year * 10000 + month * 100 + day)  BETWEEN  (:startyear * 10000 + :startmonth * 100 + :startDay)  AND  (:endyear * 10000 + :endmonth * 100 + :endDay) ) ")
    List<SignEvent> findyymmdd(int userId, int startyear,int endyear, int startmonth,int endmonth, int startDay,int endDay);

    /**
     * Both timeInMillis bounds are inclusive.
     */
    @Query("SELECT * FROM usersignEvents WHERE (userId = :userId) AND ((timeInMillis  >=  :startTime) AND  (timeInMillis   <=  :endTime))")
    List<SignEvent> findtt(int userId,long startTime,long  endTime);

    @Query("DELETE FROM usersignEvents")
    List<SignEvent> deleteall();

    /**
     * REPLACE overwrites any stored event that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SignEvent... SignEvents);


    @Update
    void update(SignEvent... SignEvents);

    @Delete
    void delete(SignEvent... SignEvents);

    @Query("DELETE FROM usersignEvents where id = :id")
    void deleteId(int id);

}
