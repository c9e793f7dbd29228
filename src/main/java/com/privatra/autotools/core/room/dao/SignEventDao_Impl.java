package com.privatra.autotools.core.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privatra.autotools.core.room.entity.SignEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of SignEventDao over the signevent table that AppDatabase_Impl creates,
 * written in the shape of the other generated DAOs (no annotation processor runs on this package).
 * userId is stored in the TEXT column userid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SignEventDao_Impl implements SignEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SignEvent> __insertionAdapterOfSignEvent;

  private final EntityDeletionOrUpdateAdapter<SignEvent> __deletionAdapterOfSignEvent;

  private final EntityDeletionOrUpdateAdapter<SignEvent> __updateAdapterOfSignEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteall;

  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  public SignEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSignEvent = new EntityInsertionAdapter<SignEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `signevent` (`id`,`time`,`type`,`year`,`month`,`day`,`userid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignEvent value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.time);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.year);
        stmt.bindLong(5, value.month);
        stmt.bindLong(6, value.day);
        if (value.userid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userid);
        }
      }
    };
    this.__deletionAdapterOfSignEvent = new EntityDeletionOrUpdateAdapter<SignEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `signevent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignEvent value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSignEvent = new EntityDeletionOrUpdateAdapter<SignEvent>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `signevent` SET `id` = ?,`time` = ?,`type` = ?,`year` = ?,`month` = ?,`day` = ?,`userid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignEvent value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.time);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.year);
        stmt.bindLong(5, value.month);
        stmt.bindLong(6, value.day);
        if (value.userid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userid);
        }
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteall = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM signevent";
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM signevent where id = ?";
      }
    };
  }

  @Override
  public void insert(SignEvent... SignEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSignEvent.insert(SignEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SignEvent... SignEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSignEvent.handleMultiple(SignEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SignEvent... SignEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSignEvent.handleMultiple(SignEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The interface declares a list result for this delete; the rows are gone, so it is empty.
  @Override
  public List<SignEvent> deleteall() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteall.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteall.release(_stmt);
    }
    return new ArrayList<SignEvent>();
  }

  @Override
  public void deleteId(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  @Override
  public List<SignEvent> findAllSignEvents(int userId) {
    final String _sql = "SELECT `signevent`.`id` AS `id`, `signevent`.`time` AS `time`, `signevent`.`type` AS `type`, `signevent`.`year` AS `year`, `signevent`.`month` AS `month`, `signevent`.`day` AS `day`, `signevent`.`userid` AS `userid` FROM signevent WHERE userid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignEvent> findy(int userId, int year) {
    final String _sql = "SELECT `signevent`.`id` AS `id`, `signevent`.`time` AS `time`, `signevent`.`type` AS `type`, `signevent`.`year` AS `year`, `signevent`.`month` AS `month`, `signevent`.`day` AS `day`, `signevent`.`userid` AS `userid` FROM signevent where userid = ? AND year = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, year);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignEvent> findym(int userId, int year, int month) {
    final String _sql = "SELECT `signevent`.`id` AS `id`, `signevent`.`time` AS `time`, `signevent`.`type` AS `type`, `signevent`.`year` AS `year`, `signevent`.`month` AS `month`, `signevent`.`day` AS `day`, `signevent`.`userid` AS `userid` FROM signevent WHERE (userid = ?) AND (year = ?) AND (month = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, year);
    _statement.bindLong(3, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignEvent> findymd(int userId, int year, int month, int day) {
    final String _sql = "SELECT `signevent`.`id` AS `id`, `signevent`.`time` AS `time`, `signevent`.`type` AS `type`, `signevent`.`year` AS `year`, `signevent`.`month` AS `month`, `signevent`.`day` AS `day`, `signevent`.`userid` AS `userid` FROM signevent WHERE (userid = ?) AND (year = ?) AND (month = ?) AND (day = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, year);
    _statement.bindLong(3, month);
    _statement.bindLong(4, day);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignEvent> findymdd(int userId, int year, int month, int startDay, int endDay) {
    final String _sql = "SELECT `signevent`.`id` AS `id`, `signevent`.`time` AS `time`, `signevent`.`type` AS `type`, `signevent`.`year` AS `year`, `signevent`.`month` AS `month`, `signevent`.`day` AS `day`, `signevent`.`userid` AS `userid` FROM signevent WHERE (userid = ?) AND (year = ?) AND (month = ?) AND (day BETWEEN ? AND ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, year);
    _statement.bindLong(3, month);
    _statement.bindLong(4, startDay);
    _statement.bindLong(5, endDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignEvent> findymmdd(int userId, int year, int startmonth, int endmonth, int startDay, int endDay) {
    final String _sql = "SELECT `signevent`.`id` AS `id`, `signevent`.`time` AS `time`, `signevent`.`type` AS `type`, `signevent`.`year` AS `year`, `signevent`.`month` AS `month`, `signevent`.`day` AS `day`, `signevent`.`userid` AS `userid` FROM signevent WHERE (userid = ?) AND (year = ?) AND ((month * 100 + day) BETWEEN (? * 100 + ?) AND (? * 100 + ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, year);
    _statement.bindLong(3, startmonth);
    _statement.bindLong(4, startDay);
    _statement.bindLong(5, endmonth);
    _statement.bindLong(6, endDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignEvent> findyymmdd(int userId, int startyear, int endyear, int startmonth, int endmonth, int startDay, int endDay) {
    final String _sql = "SELECT `signevent`.`id` AS `id`, `signevent`.`time` AS `time`, `signevent`.`type` AS `type`, `signevent`.`year` AS `year`, `signevent`.`month` AS `month`, `signevent`.`day` AS `day`, `signevent`.`userid` AS `userid` FROM signevent WHERE (userid = ?) AND ((year * 10000 + month * 100 + day) BETWEEN (? * 10000 + ? * 100 + ?) AND (? * 10000 + ? * 100 + ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, startyear);
    _statement.bindLong(3, startmonth);
    _statement.bindLong(4, startDay);
    _statement.bindLong(5, endyear);
    _statement.bindLong(6, endmonth);
    _statement.bindLong(7, endDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SignEvent> findtt(int userId, long startTime, long endTime) {
    final String _sql = "SELECT `signevent`.`id` AS `id`, `signevent`.`time` AS `time`, `signevent`.`type` AS `type`, `signevent`.`year` AS `year`, `signevent`.`month` AS `month`, `signevent`.`day` AS `day`, `signevent`.`userid` AS `userid` FROM signevent WHERE (userid = ?) AND ((time >= ?) AND (time <= ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, startTime);
    _statement.bindLong(3, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<SignEvent> readAll(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
    final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
    final List<SignEvent> _result = new ArrayList<SignEvent>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final SignEvent _item = new SignEvent();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.day = _cursor.getInt(_cursorIndexOfDay);
        _item.userid = _cursor.getString(_cursorIndexOfUserid);
      _result.add(_item);
    }
    return _result;
  }
}
