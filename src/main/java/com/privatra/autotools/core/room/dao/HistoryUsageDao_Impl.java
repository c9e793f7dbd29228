/*
 * Stores, changes and reads rows of the historyusage table as HistoryUsage objects through the
 * RoomDatabase given to the constructor. The constructor builds the insert, delete and update
 * adapters and two shared delete statements once, and the write methods reuse them. Each write
 * runs in its own transaction on the calling thread. findHistoryUsage reads at most one row
 * straight away. Every other read is wrapped by RxRoom in an Observable or Flowable that runs the
 * query again whenever historyusage is invalidated, and all reads map the same thirteen columns
 * onto HistoryUsage in the same way.
 */
package com.privatra.autotools.core.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privatra.autotools.core.room.entity.HistoryUsage;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HistoryUsageDao against a single database instance; every adapter, shared statement
 * and query below is tied to the __db passed in, so one instance of this class must not be shared
 * across databases.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryUsageDao_Impl implements HistoryUsageDao {
  // Used to open and close transactions, run cursors, and give RxRoom a source of table
  // invalidations that makes the reactive queries emit again after writes.
  private final RoomDatabase __db;

  // Used by insert; INSERT OR ABORT makes a constraint clash, such as an id that already exists,
  // throw instead of replacing the stored row.
  private final EntityInsertionAdapter<HistoryUsage> __insertionAdapterOfHistoryUsage;

  // Used by delete; it matches rows by id alone, so only the id of each passed object matters.
  private final EntityDeletionOrUpdateAdapter<HistoryUsage> __deletionAdapterOfHistoryUsage;

  // Used by update; it rewrites every column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<HistoryUsage> __updateAdapterOfHistoryUsage;

  // Reusable statement for deleteAll; callers must pair acquire with release so the compiled
  // statement returns to its shared slot.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement for deleteId; its single placeholder is re-bound on each acquire before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  // Builds each adapter and shared statement here so later calls only bind values and execute; the
  // SQL strings below and the bind positions inside each bind method must list the columns in the
  // same order.
  public HistoryUsageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryUsage = new EntityInsertionAdapter<HistoryUsage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL for the id column, so an object whose id is
        // still 0 does not store a literal 0 and the database supplies the key; any other id is
        // stored as given and collides with an existing row under OR ABORT.
        return "INSERT OR ABORT INTO `historyusage` (`id`,`time`,`name`,`scriptconfig`,`source`,`path`,`userid`,`desc`,`password`,`key`,`endtime`,`runid`,`scheduled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryUsage value) {
        // Position 1 feeds the nullif(?, 0) above, so the raw id is bound and the zero case is
        // handled in SQL, not here.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.time);
        // Nullable text fields are checked one by one so that a null field becomes SQL NULL in its
        // column; the same pattern repeats for scriptconfig, path, desc, password, key and runid.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.scriptconfig == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.scriptconfig);
        }
        // source, userid and endtime are primitive fields bound directly, so they never produce
        // NULL; an unset value is stored as 0.
        stmt.bindLong(5, value.source);
        if (value.path == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.path);
        }
        stmt.bindLong(7, value.userid);
        if (value.desc == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.desc);
        }
        if (value.password == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.password);
        }
        if (value.key == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.key);
        }
        stmt.bindLong(11, value.endtime);
        if (value.runid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.runid);
        }
        // SQLite has no boolean column type, so scheduled is stored as 1 for true and 0 for false;
        // every read below turns any non-zero value back into true.
        final int _tmp;
        _tmp = value.scheduled ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__deletionAdapterOfHistoryUsage = new EntityDeletionOrUpdateAdapter<HistoryUsage>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is matched, so deleting an object whose id has no row changes
        // nothing and raises no error.
        return "DELETE FROM `historyusage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryUsage value) {
        // The sole placeholder is the id; every other field of the passed object is ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfHistoryUsage = new EntityDeletionOrUpdateAdapter<HistoryUsage>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, but with the same value used in the WHERE clause, so the
        // row keeps its key; OR ABORT makes a constraint clash on any column throw and undo this
        // statement.
        return "UPDATE OR ABORT `historyusage` SET `id` = ?,`time` = ?,`name` = ?,`scriptconfig` = ?,`source` = ?,`path` = ?,`userid` = ?,`desc` = ?,`password` = ?,`key` = ?,`endtime` = ?,`runid` = ?,`scheduled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryUsage value) {
        // Positions 1 to 13 follow the SET list in the SQL above, the same order the insert
        // adapter uses.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.time);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.scriptconfig == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.scriptconfig);
        }
        stmt.bindLong(5, value.source);
        if (value.path == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.path);
        }
        stmt.bindLong(7, value.userid);
        if (value.desc == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.desc);
        }
        if (value.password == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.password);
        }
        if (value.key == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.key);
        }
        stmt.bindLong(11, value.endtime);
        if (value.runid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.runid);
        }
        final int _tmp;
        _tmp = value.scheduled ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // Position 14 is the WHERE id; an object whose id matches no row updates nothing.
        stmt.bindLong(14, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "delete from historyusage";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the one row whose id equals the value deleteId binds at position 1.
        final String _query = "DELETE FROM historyusage WHERE id =?";
        return _query;
      }
    };
  }

  // Inserts all given objects in one transaction: if any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the rows already inserted in this call. For example,
  // insert(a, b) where b's id already exists leaves neither a nor b stored, and the exception
  // reaches the caller.
  @Override
  public void insert(HistoryUsage... messages) {
    // Room's guard that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryUsage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only if the success flag was set above, so an
      // exception cannot leave it open.
      __db.endTransaction();
    }
  }

  // Deletes each object by its id inside one transaction, so either all of the matching rows go
  // or, if a statement throws, none do.
  @Override
  public void delete(HistoryUsage... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per object; the count of removed rows it
      // returns is discarded here.
      __deletionAdapterOfHistoryUsage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every column of each object to the row with its id, all in one transaction; an object
  // whose id has no row is skipped silently.
  @Override
  public void update(HistoryUsage... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the affected-row count is ignored, so a caller cannot tell from this method
      // whether any row changed.
      __updateAdapterOfHistoryUsage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in a single transaction; RxRoom queries on historyusage see the invalidation
  // and emit again, here with empty lists.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and given back in the finally block
    // after it ends, so it is released even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes the one row with this id; unlike delete it needs only the key, not a whole object.
  @Override
  public void deleteId(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding; an id with no row deletes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  // Runs synchronously on the calling thread and returns the first row whose runid equals the
  // argument, or null when none does. A null runid binds SQL NULL, and runid = NULL is never true
  // in SQL, so the result is then always null. If several rows share a runid, the query has no
  // ORDER BY, so which of them is returned is not fixed.
  @Override
  public HistoryUsage findHistoryUsage(String runid) {
    final String _sql = "SELECT `historyusage`.`id` AS `id`, `historyusage`.`time` AS `time`, `historyusage`.`name` AS `name`, `historyusage`.`scriptconfig` AS `scriptconfig`, `historyusage`.`source` AS `source`, `historyusage`.`path` AS `path`, `historyusage`.`userid` AS `userid`, `historyusage`.`desc` AS `desc`, `historyusage`.`password` AS `password`, `historyusage`.`key` AS `key`, `historyusage`.`endtime` AS `endtime`, `historyusage`.`runid` AS `runid`, `historyusage`.`scheduled` AS `scheduled` FROM historyusage where runid =?";
    // Takes a query object from Room's pool sized for one argument; the finally block releases it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (runid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runid);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; getColumnIndexOrThrow throws
      // when a column is absent, so a schema that differs from this mapping fails immediately
      // instead of filling the wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfScriptconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptconfig");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
      final int _cursorIndexOfRunid = CursorUtil.getColumnIndexOrThrow(_cursor, "runid");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final HistoryUsage _result;
      // moveToFirst returns false for an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        _result = new HistoryUsage();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        // getString returns null for an SQL NULL, so nullable text fields come back as null just
        // as they were stored.
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.scriptconfig = _cursor.getString(_cursorIndexOfScriptconfig);
        _result.source = _cursor.getInt(_cursorIndexOfSource);
        _result.path = _cursor.getString(_cursorIndexOfPath);
        _result.userid = _cursor.getLong(_cursorIndexOfUserid);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.key = _cursor.getString(_cursorIndexOfKey);
        _result.endtime = _cursor.getLong(_cursorIndexOfEndtime);
        _result.runid = _cursor.getString(_cursorIndexOfRunid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfScheduled);
        // Any non-zero value maps to true, matching the 1 or 0 written by the adapters.
        _result.scheduled = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed whether the mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits one slice of rows, newest id first, and emits it again after each write to the table.
  // SQLite reads "limit ?, ?" as offset then count, so page is the number of rows skipped and
  // pageSize the largest number returned. For example, page = 20 and pageSize = 10 give the 21st
  // to 30th rows when the ids are sorted from highest to lowest.
  @Override
  public Observable<List<HistoryUsage>> loadHistoryUsagesPage(int page, int pageSize) {
    final String _sql = "SELECT `historyusage`.`id` AS `id`, `historyusage`.`time` AS `time`, `historyusage`.`name` AS `name`, `historyusage`.`scriptconfig` AS `scriptconfig`, `historyusage`.`source` AS `source`, `historyusage`.`path` AS `path`, `historyusage`.`userid` AS `userid`, `historyusage`.`desc` AS `desc`, `historyusage`.`password` AS `password`, `historyusage`.`key` AS `key`, `historyusage`.`endtime` AS `endtime`, `historyusage`.`runid` AS `runid`, `historyusage`.`scheduled` AS `scheduled` FROM historyusage order by id DESC limit ? ,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are bound now, when the method is called, not at subscription, so every
    // emission of the returned Observable uses these same values.
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    // RxRoom runs call() when subscribed and again each time a write through this database
    // invalidates historyusage; false means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"historyusage"}, new Callable<List<HistoryUsage>>() {
      @Override
      public List<HistoryUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScriptconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptconfig");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
          final int _cursorIndexOfRunid = CursorUtil.getColumnIndexOrThrow(_cursor, "runid");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          // The list is pre-sized to the row count; an empty result emits an empty list, never
          // null.
          final List<HistoryUsage> _result = new ArrayList<HistoryUsage>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once, in the order the
          // SQL sorts them.
          while(_cursor.moveToNext()) {
            final HistoryUsage _item;
            _item = new HistoryUsage();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.scriptconfig = _cursor.getString(_cursorIndexOfScriptconfig);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.userid = _cursor.getLong(_cursorIndexOfUserid);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.key = _cursor.getString(_cursorIndexOfKey);
            _item.endtime = _cursor.getLong(_cursorIndexOfEndtime);
            _item.runid = _cursor.getString(_cursorIndexOfRunid);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound query serves every run of call(), so it can only go back to the pool once
      // the callable itself is finalized by the garbage collector, not after each emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every row whose endtime falls in the range, newest id first, and emits again after each
  // change to the table. BETWEEN includes both ends: startTime = 100 and endTime = 200 match
  // endtime values of 100, 150 and 200 but not 201, and startTime greater than endTime matches no
  // rows. The filter reads endtime, not the time column.
  @Override
  public Observable<List<HistoryUsage>> loadHistoryUsagesPageBetween(long startTime,
      long endTime) {
    final String _sql = "SELECT `historyusage`.`id` AS `id`, `historyusage`.`time` AS `time`, `historyusage`.`name` AS `name`, `historyusage`.`scriptconfig` AS `scriptconfig`, `historyusage`.`source` AS `source`, `historyusage`.`path` AS `path`, `historyusage`.`userid` AS `userid`, `historyusage`.`desc` AS `desc`, `historyusage`.`password` AS `password`, `historyusage`.`key` AS `key`, `historyusage`.`endtime` AS `endtime`, `historyusage`.`runid` AS `runid`, `historyusage`.`scheduled` AS `scheduled` FROM historyusage where  endtime between ?  and ?  order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound once here at call time, like the other reactive reads, so a new range needs a new
    // call.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return RxRoom.createObservable(__db, false, new String[]{"historyusage"}, new Callable<List<HistoryUsage>>() {
      @Override
      public List<HistoryUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScriptconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptconfig");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
          final int _cursorIndexOfRunid = CursorUtil.getColumnIndexOrThrow(_cursor, "runid");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final List<HistoryUsage> _result = new ArrayList<HistoryUsage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryUsage _item;
            _item = new HistoryUsage();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.scriptconfig = _cursor.getString(_cursorIndexOfScriptconfig);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.userid = _cursor.getLong(_cursorIndexOfUserid);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.key = _cursor.getString(_cursorIndexOfKey);
            _item.endtime = _cursor.getLong(_cursorIndexOfEndtime);
            _item.runid = _cursor.getString(_cursorIndexOfRunid);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the whole table again after each change; the query has neither WHERE nor ORDER BY, so
  // the row order is whatever SQLite returns.
  @Override
  public Observable<List<HistoryUsage>> loadAllHistoryUsages() {
    final String _sql = "SELECT `historyusage`.`id` AS `id`, `historyusage`.`time` AS `time`, `historyusage`.`name` AS `name`, `historyusage`.`scriptconfig` AS `scriptconfig`, `historyusage`.`source` AS `source`, `historyusage`.`path` AS `path`, `historyusage`.`userid` AS `userid`, `historyusage`.`desc` AS `desc`, `historyusage`.`password` AS `password`, `historyusage`.`key` AS `key`, `historyusage`.`endtime` AS `endtime`, `historyusage`.`runid` AS `runid`, `historyusage`.`scheduled` AS `scheduled` FROM historyusage";
    // Zero arguments, so nothing is bound; the pooled query is still held until the callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"historyusage"}, new Callable<List<HistoryUsage>>() {
      @Override
      public List<HistoryUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScriptconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptconfig");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
          final int _cursorIndexOfRunid = CursorUtil.getColumnIndexOrThrow(_cursor, "runid");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final List<HistoryUsage> _result = new ArrayList<HistoryUsage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryUsage _item;
            _item = new HistoryUsage();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.scriptconfig = _cursor.getString(_cursorIndexOfScriptconfig);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.userid = _cursor.getLong(_cursorIndexOfUserid);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.key = _cursor.getString(_cursorIndexOfKey);
            _item.endtime = _cursor.getLong(_cursorIndexOfEndtime);
            _item.runid = _cursor.getString(_cursorIndexOfRunid);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and mapping as loadAllHistoryUsages, but exposed as a Flowable for subscribers that
  // need backpressure instead of an Observable.
  @Override
  public Flowable<List<HistoryUsage>> flloadAllHistoryUsages() {
    final String _sql = "SELECT `historyusage`.`id` AS `id`, `historyusage`.`time` AS `time`, `historyusage`.`name` AS `name`, `historyusage`.`scriptconfig` AS `scriptconfig`, `historyusage`.`source` AS `source`, `historyusage`.`path` AS `path`, `historyusage`.`userid` AS `userid`, `historyusage`.`desc` AS `desc`, `historyusage`.`password` AS `password`, `historyusage`.`key` AS `key`, `historyusage`.`endtime` AS `endtime`, `historyusage`.`runid` AS `runid`, `historyusage`.`scheduled` AS `scheduled` FROM historyusage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable re-runs call() on the same invalidations of historyusage as the Observable
    // versions.
    return RxRoom.createFlowable(__db, false, new String[]{"historyusage"}, new Callable<List<HistoryUsage>>() {
      @Override
      public List<HistoryUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScriptconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptconfig");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
          final int _cursorIndexOfRunid = CursorUtil.getColumnIndexOrThrow(_cursor, "runid");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final List<HistoryUsage> _result = new ArrayList<HistoryUsage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryUsage _item;
            _item = new HistoryUsage();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.scriptconfig = _cursor.getString(_cursorIndexOfScriptconfig);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.userid = _cursor.getLong(_cursorIndexOfUserid);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.key = _cursor.getString(_cursorIndexOfKey);
            _item.endtime = _cursor.getLong(_cursorIndexOfEndtime);
            _item.runid = _cursor.getString(_cursorIndexOfRunid);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches name with SQL LIKE using the value exactly as given; no wildcards are added, so value
  // = "abc" matches only names equal to abc under LIKE rules, while "%abc%" matches any name
  // containing it. A null value binds NULL and matches no rows. Results are unordered and emitted
  // again after each change to the table.
  @Override
  public Observable<List<HistoryUsage>> search(String value) {
    final String _sql = "SELECT `historyusage`.`id` AS `id`, `historyusage`.`time` AS `time`, `historyusage`.`name` AS `name`, `historyusage`.`scriptconfig` AS `scriptconfig`, `historyusage`.`source` AS `source`, `historyusage`.`path` AS `path`, `historyusage`.`userid` AS `userid`, `historyusage`.`desc` AS `desc`, `historyusage`.`password` AS `password`, `historyusage`.`key` AS `key`, `historyusage`.`endtime` AS `endtime`, `historyusage`.`runid` AS `runid`, `historyusage`.`scheduled` AS `scheduled` FROM historyusage where name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Any % or _ inside value act as LIKE wildcards, since the string is bound unchanged.
      _statement.bindString(_argIndex, value);
    }
    return RxRoom.createObservable(__db, false, new String[]{"historyusage"}, new Callable<List<HistoryUsage>>() {
      @Override
      public List<HistoryUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScriptconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptconfig");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
          final int _cursorIndexOfRunid = CursorUtil.getColumnIndexOrThrow(_cursor, "runid");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final List<HistoryUsage> _result = new ArrayList<HistoryUsage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryUsage _item;
            _item = new HistoryUsage();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.scriptconfig = _cursor.getString(_cursorIndexOfScriptconfig);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.userid = _cursor.getLong(_cursorIndexOfUserid);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.key = _cursor.getString(_cursorIndexOfKey);
            _item.endtime = _cursor.getLong(_cursorIndexOfEndtime);
            _item.runid = _cursor.getString(_cursorIndexOfRunid);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all rows with this userid, in no set order, and again after each change to the table; a
  // null userid binds NULL, which the = comparison never matches, so the list is then empty.
  @Override
  public Observable<List<HistoryUsage>> loadUserAllHistoryUsages(Long userid) {
    final String _sql = "SELECT `historyusage`.`id` AS `id`, `historyusage`.`time` AS `time`, `historyusage`.`name` AS `name`, `historyusage`.`scriptconfig` AS `scriptconfig`, `historyusage`.`source` AS `source`, `historyusage`.`path` AS `path`, `historyusage`.`userid` AS `userid`, `historyusage`.`desc` AS `desc`, `historyusage`.`password` AS `password`, `historyusage`.`key` AS `key`, `historyusage`.`endtime` AS `endtime`, `historyusage`.`runid` AS `runid`, `historyusage`.`scheduled` AS `scheduled` FROM historyusage WHERE userid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Long is unboxed here, which is reached only after the null check above.
      _statement.bindLong(_argIndex, userid);
    }
    return RxRoom.createObservable(__db, false, new String[]{"historyusage"}, new Callable<List<HistoryUsage>>() {
      @Override
      public List<HistoryUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScriptconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptconfig");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
          final int _cursorIndexOfRunid = CursorUtil.getColumnIndexOrThrow(_cursor, "runid");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final List<HistoryUsage> _result = new ArrayList<HistoryUsage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryUsage _item;
            _item = new HistoryUsage();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.scriptconfig = _cursor.getString(_cursorIndexOfScriptconfig);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.userid = _cursor.getLong(_cursorIndexOfUserid);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.key = _cursor.getString(_cursorIndexOfKey);
            _item.endtime = _cursor.getLong(_cursorIndexOfEndtime);
            _item.runid = _cursor.getString(_cursorIndexOfRunid);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all rows whose source equals the argument, unordered, and again after each table change;
  // a null source binds NULL and yields an empty list, just as a null userid does above.
  @Override
  public Observable<List<HistoryUsage>> findSourceHistoryUsage(Integer source) {
    final String _sql = "SELECT `historyusage`.`id` AS `id`, `historyusage`.`time` AS `time`, `historyusage`.`name` AS `name`, `historyusage`.`scriptconfig` AS `scriptconfig`, `historyusage`.`source` AS `source`, `historyusage`.`path` AS `path`, `historyusage`.`userid` AS `userid`, `historyusage`.`desc` AS `desc`, `historyusage`.`password` AS `password`, `historyusage`.`key` AS `key`, `historyusage`.`endtime` AS `endtime`, `historyusage`.`runid` AS `runid`, `historyusage`.`scheduled` AS `scheduled` FROM historyusage WHERE source =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is unboxed and widened to long for binding, only after the null check above.
      _statement.bindLong(_argIndex, source);
    }
    return RxRoom.createObservable(__db, false, new String[]{"historyusage"}, new Callable<List<HistoryUsage>>() {
      @Override
      public List<HistoryUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfScriptconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptconfig");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
          final int _cursorIndexOfRunid = CursorUtil.getColumnIndexOrThrow(_cursor, "runid");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final List<HistoryUsage> _result = new ArrayList<HistoryUsage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryUsage _item;
            _item = new HistoryUsage();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.scriptconfig = _cursor.getString(_cursorIndexOfScriptconfig);
            // source is read back with getInt, matching the int the adapters wrote with bindLong.
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.userid = _cursor.getLong(_cursorIndexOfUserid);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.key = _cursor.getString(_cursorIndexOfKey);
            _item.endtime = _cursor.getLong(_cursorIndexOfEndtime);
            _item.runid = _cursor.getString(_cursorIndexOfRunid);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the garbage collector finalizes this callable, as in
      // the other reactive reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
