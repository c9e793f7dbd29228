/*
 * Stores and reads OrderTask rows in the SQLite table ordertask through a Room RoomDatabase.
 * Writes go through two entity adapters for insert and update, one for delete, and one shared
 * delete-by-id statement, and each write call runs inside its own transaction so a batch commits
 * whole or not at all. Every read selects all 24 columns, finds each column's index by name once,
 * then maps each row into a new OrderTask. On the way back, 0/1 integers become Booleans and the
 * actions text goes through the shared DataConVerter. Reads come in three forms (blocking lists,
 * RxJava Observables and LiveData), and the last two re-run their query whenever the ordertask
 * table is reported changed.
 */
package com.privatra.autotools.core.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privatra.autotools.core.room.converter.DataConVerter;
import com.privatra.autotools.core.room.entity.OrderTask;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every member works through the same __db and __dataConVerter. The adapters and the shared delete
 * statement are built once in the constructor and reused by every write call, so the SQL for a
 * write is not rebuilt on each call. Reads build their SQL and pooled query per call instead.
 */
@SuppressWarnings("unchecked")
public final class OrderTaskDao_Impl implements OrderTaskDao {
  /**
   * Database that every statement here runs on. Its transactions wrap the four write methods, and
   * its invalidation tracker decides when the Observable and LiveData reads run their query again.
   */
  private final RoomDatabase __db;

  /**
   * One converter serves every bind and every read in this class. stringtoActions is called on the
   * write side to produce the String stored in the actions column, and on the read side to rebuild
   * the actions field from that column's text.
   */
  private final DataConVerter __dataConVerter = new DataConVerter();

  /**
   * Writes whole entities with INSERT OR ABORT and is used only by insert(). Its bind method and
   * SQL must list the columns in the same order.
   */
  private final EntityInsertionAdapter<OrderTask> __insertionAdapterOfOrderTask;

  /**
   * Removes rows by matching only the entity's id and is used only by delect(). None of the
   * entity's other fields take part.
   */
  private final EntityDeletionOrUpdateAdapter<OrderTask> __deletionAdapterOfOrderTask;

  /**
   * Rewrites all 24 columns of the row whose id matches the entity's, and is used only by
   * update().
   */
  private final EntityDeletionOrUpdateAdapter<OrderTask> __updateAdapterOfOrderTask;

  /**
   * One reusable DELETE keyed by a bare id, for callers that hold an id but no OrderTask. Only
   * delectId() uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelectId;

  /**
   * Builds the write statements against the given database. No SQL runs here; each statement's
   * text is only taken from createQuery when it is first needed.
   */
  public OrderTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. It fills the 24 placeholders of the INSERT in the order the columns are
    // listed. Bind index n must stay aligned with the nth column name in createQuery, or a value
    // silently lands in the wrong column.
    this.__insertionAdapterOfOrderTask = new EntityInsertionAdapter<OrderTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL and any other id as given, so a new OrderTask
        // whose id is still 0 does not claim the key 0. OR ABORT makes a constraint clash, such as
        // an id already present, fail the statement with an exception instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `ordertask` (`id`,`sort`,`source`,`type`,`interval`,`delay`,`looptime`,`scriptgroup`,`author`,`name`,`desc`,`password`,`veter`,`createdtime`,`updatetime`,`path`,`open`,`run`,`runtime`,`todayruntime`,`runendtime`,`actions`,`notifications`,`sms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per entity against the already compiled statement. All 24 slots are rebound on
      // every call, so no value carries over from the previous entity in the same batch.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderTask value) {
        // Slot 1 gets the raw id; the nullif in the SQL, not this bind, does the 0 to NULL
        // mapping. Example: id 0 binds 0 and is stored as NULL, while id 7 binds 7 and is stored
        // as 7.
        stmt.bindLong(1, value.id);
        // sort, source, type, interval, delay and looptime go straight to bindLong with no null
        // branch, so this adapter never writes NULL into those columns.
        stmt.bindLong(2, value.sort);
        stmt.bindLong(3, value.source);
        stmt.bindLong(4, value.type);
        stmt.bindLong(5, value.interval);
        stmt.bindLong(6, value.delay);
        stmt.bindLong(7, value.looptime);
        // Text fields share one pattern: a Java null binds SQL NULL, and anything else binds the
        // string itself. A null field therefore reads back as null rather than as some placeholder
        // text.
        if (value.scriptgroup == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.scriptgroup);
        }
        if (value.author == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.author);
        }
        if (value.name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.desc);
        }
        if (value.password == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.password);
        }
        if (value.veter == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.veter);
        }
        // createdtime and updatetime are boxed numbers that may be null. Testing for null first
        // avoids unboxing null, which would throw, and a stored NULL keeps an unset time distinct
        // from 0.
        if (value.createdtime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.createdtime);
        }
        if (value.updatetime == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.updatetime);
        }
        if (value.path == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.path);
        }
        // open is a three-state Boolean stored as an integer: true becomes 1, false becomes 0 and
        // null becomes NULL. The Integer temporary carries the null case through to the bind just
        // below.
        final Integer _tmp;
        if (value.open == null) {
          _tmp = null;
        } else {
          _tmp = value.open ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        // run uses the same 1/0/NULL encoding in slot 18. The run =? queries bind exactly 1 or 0,
        // so they only find rows written with these two values.
        final Integer _tmp_1;
        if (value.run == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.run ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        // runtime and todayruntime are bound directly, like the leading numeric fields. runendtime
        // below gets a null check, so of these three only runendtime can be stored as NULL by this
        // adapter.
        stmt.bindLong(19, value.runtime);
        stmt.bindLong(20, value.todayruntime);
        // A null runendtime binds NULL, and the reads turn that back into null through their
        // isNull test.
        if (value.runendtime == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.runendtime);
        }
        // The String that stringtoActions produces for the actions field goes into slot 22, and a
        // null result binds NULL. The read side later hands this same text back to stringtoActions
        // to rebuild the field.
        final String _tmp_2 = __dataConVerter.stringtoActions(value.actions);
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        // notifications and sms are stored as plain text with the same null handling as the other
        // strings. No converter is involved.
        if (value.notifications == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.notifications);
        }
        if (value.sms == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.sms);
        }
      }
    };
    // Delete adapter. It binds a single value per entity.
    this.__deletionAdapterOfOrderTask = new EntityDeletionOrUpdateAdapter<OrderTask>(__db) {
      @Override
      public String createQuery() {
        // An id that matches no row deletes nothing and raises no error, so deleting an already
        // removed task is harmless.
        return "DELETE FROM `ordertask` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderTask value) {
        // Only value.id is read. An OrderTask with nothing but its id set is enough to delete the
        // row, and stale values in other fields make no difference.
        stmt.bindLong(1, value.id);
      }
    };
    // Update adapter. It writes every column of the entity over the row with the same id, with no
    // partial update. A field left null or zero on the object replaces whatever was stored.
    this.__updateAdapterOfOrderTask = new EntityDeletionOrUpdateAdapter<OrderTask>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint clash into an exception for this statement. WHERE id = ?
        // picks the row by the entity's id, and the SET repeats that same id, so this call never
        // changes a row's key.
        return "UPDATE OR ABORT `ordertask` SET `id` = ?,`sort` = ?,`source` = ?,`type` = ?,`interval` = ?,`delay` = ?,`looptime` = ?,`scriptgroup` = ?,`author` = ?,`name` = ?,`desc` = ?,`password` = ?,`veter` = ?,`createdtime` = ?,`updatetime` = ?,`path` = ?,`open` = ?,`run` = ?,`runtime` = ?,`todayruntime` = ?,`runendtime` = ?,`actions` = ?,`notifications` = ?,`sms` = ? WHERE `id` = ?";
      }

      // Binds the 24 SET slots plus the WHERE slot for each entity. Each ? is positional and needs
      // its own binding, which is why the id appears twice.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderTask value) {
        // Slots 1 to 24 are filled exactly as in the insert adapter, except that the id is not
        // passed through nullif. An entity with id 0 therefore targets a row with id 0, and
        // usually changes nothing.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.sort);
        stmt.bindLong(3, value.source);
        stmt.bindLong(4, value.type);
        stmt.bindLong(5, value.interval);
        stmt.bindLong(6, value.delay);
        stmt.bindLong(7, value.looptime);
        // The null handling for these text columns must match the insert adapter so both write
        // paths store the same forms.
        if (value.scriptgroup == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.scriptgroup);
        }
        if (value.author == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.author);
        }
        if (value.name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.desc);
        }
        if (value.password == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.password);
        }
        if (value.veter == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.veter);
        }
        // Nullable times are written as NULL when unset, just as on insert, so an update can clear
        // a time that was previously stored.
        if (value.createdtime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.createdtime);
        }
        if (value.updatetime == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.updatetime);
        }
        if (value.path == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.path);
        }
        // Booleans are encoded 1/0/NULL exactly as on insert. An updated row therefore still
        // matches the run =? queries that bind 1 or 0.
        final Integer _tmp;
        if (value.open == null) {
          _tmp = null;
        } else {
          _tmp = value.open ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        final Integer _tmp_1;
        if (value.run == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.run ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        stmt.bindLong(19, value.runtime);
        stmt.bindLong(20, value.todayruntime);
        if (value.runendtime == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.runendtime);
        }
        // actions goes through the same stringtoActions call as on insert, so rows written by
        // either path hold the same text form.
        final String _tmp_2 = __dataConVerter.stringtoActions(value.actions);
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        if (value.notifications == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.notifications);
        }
        if (value.sms == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.sms);
        }
        // Slot 25 feeds the WHERE clause. It repeats value.id because the SET list already used
        // slot 1 for the same value.
        stmt.bindLong(25, value.id);
      }
    };
    // Shared statement behind delectId. acquire hands out the compiled DELETE and release returns
    // it, so repeated deletes reuse one prepared statement instead of compiling the SQL each time.
    this.__preparedStmtOfDelectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single positional placeholder for the id. It is filled with bindLong, so an int id is
        // widened without loss.
        final String _query = "DELETE FROM ordertask WHERE id =?";
        return _query;
      }
    };
  }

  /**
   * Inserts every given entity in one transaction. If any row fails the OR ABORT check, the
   * exception skips setTransactionSuccessful and endTransaction rolls back the rows already
   * inserted in this call. Example: insert(a, b) where b's id already exists leaves neither a nor
   * b in the table. The method returns nothing, so a caller needing database-assigned ids has to
   * query for them.
   */
  @Override
  public void insert(final OrderTask... entities) {
    // Room guard that throws when called from inside a suspending transaction. It runs before
    // anything is opened, so nothing needs cleaning up when it fires.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT once per entity, in array order. An empty array
      // inserts nothing and the empty transaction still commits.
      __insertionAdapterOfOrderTask.insert(entities);
      // Marks the transaction to commit. Execution only reaches this point when every insert
      // succeeded, because an exception jumps straight to finally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and rolls back otherwise. Placing it in finally closes the
      // transaction even when an insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every given entity by id within one transaction, so a failure midway undoes the
   * earlier deletes of the same call. Entities whose id has no row are passed over without error.
   */
  @Override
  public void delect(final OrderTask... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and returns the total number of rows
      // affected. This void method drops that total, so callers cannot tell how many rows were
      // removed.
      __deletionAdapterOfOrderTask.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each entity's row by id inside one transaction. An exception on any entity rolls back
   * the earlier updates of the same call, and entities with no matching row change nothing.
   */
  @Override
  public void update(final OrderTask... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-entity loop as in delect, here running the UPDATE. Its changed-row count is
      // discarded as well.
      __updateAdapterOfOrderTask.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the given id for callers that hold no OrderTask. An unknown id removes
   * nothing, and the call still commits its transaction.
   */
  @Override
  public void delectId(final int id) {
    // Same suspending-transaction guard as the entity writes, checked before the shared statement
    // is taken.
    __db.assertNotSuspendingTransaction();
    // acquire takes the shared DELETE, and every acquire must be paired with a release. The
    // release sits in finally so an exception cannot leave the statement held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelectId.acquire();
    int _argIndex = 1;
    // Index 1 is the only placeholder. Binding before the transaction starts is fine because
    // binding only sets a value on the statement.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Runs the DELETE. The row count it returns is ignored, so the caller is not told whether a
      // row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction, so the statement stays held for the whole transaction
      // and is returned on every path.
      __preparedStmtOfDelectId.release(_stmt);
    }
  }

  /**
   * Blocking read of every row in ordertask, run on the caller's thread. It returns a new list
   * that may be empty. Without ORDER BY, SQL guarantees no row order, so callers must not rely on
   * one.
   */
  @Override
  public List<OrderTask> loadAllOrderTask() {
    // Each column is aliased to its own name so the getColumnIndexOrThrow lookups below can find
    // it by that name. Renaming a column means changing both the SELECT and those lookups.
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask ";
    // Takes a pooled query object sized for zero arguments. The finally block gives it back
    // through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending-transaction guard as the writes, applied before the query opens a cursor.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once here and reused for every row. A missing column throws
      // IllegalArgumentException before any row is read, and finally still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
      final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      // The initial capacity comes from the row count, and an empty table yields an empty list
      // rather than null.
      final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext reads exactly one row
      // and the loop stops after the last.
      while(_cursor.moveToNext()) {
        final OrderTask _item;
        _item = new OrderTask();
        // The getter used for each column follows the field's use: getInt for id, sort, source,
        // type and looptime, and getLong for interval, delay, runtime and todayruntime.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        // Text columns are read directly with getString and need no isNull branch, unlike the
        // boxed numbers below.
        _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        // createdtime is checked with isNull first because getLong has no way to report NULL. An
        // unset time therefore comes back as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
          _item.createdtime = null;
        } else {
          _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.updatetime = null;
        } else {
          _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _item.path = _cursor.getString(_cursorIndexOfPath);
        // open is read in two steps. A NULL column gives null; otherwise the stored integer
        // becomes true when it is nonzero. Example: 1 reads as true, 0 as false, 2 as true, and
        // NULL as null.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOpen);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          // Any nonzero value counts as true, so the read accepts more values than the adapters
          // ever write, which is only 1 or 0.
          _tmp_1 = _tmp != 0;
        }
        _item.open = _tmp_1;
        final Integer _tmp_2;
        // run is decoded like open. The run =? filters compare this same column against exactly 1
        // or 0, while this read treats any nonzero value as true.
        if (_cursor.isNull(_cursorIndexOfRun)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.run = _tmp_3;
        // runtime and todayruntime are read without an isNull check, matching the way the adapters
        // always bind them with bindLong.
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
        // runendtime is the one nullable number among the run-time fields, so only it needs the
        // isNull branch.
        if (_cursor.isNull(_cursorIndexOfRunendtime)) {
          _item.runendtime = null;
        } else {
          _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
        }
        // The stored actions text is passed back through stringtoActions to rebuild the field.
        // What that converter does with a null string decides what a NULL column becomes.
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfActions);
        _item.actions = __dataConVerter.stringtoActions(_tmp_4);
        _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so the caller holds no database
      // resources once this returns.
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the tasks whose scriptgroup equals the argument. Rows are mapped the same way
   * as in loadAllOrderTask.
   */
  @Override
  public List<OrderTask> findOrderTaskWithGroup(final String scriptgroup) {
    // Same 24-column SELECT as loadAllOrderTask, narrowed by one equality on scriptgroup.
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where scriptgroup =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and scriptgroup = NULL is never true in SQL. Passing null
    // therefore returns an empty list, not the tasks that have no group.
    if (scriptgroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scriptgroup);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread like the other blocking reads. The bound argument lives in the
    // pooled statement until release.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
      final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderTask _item;
        _item = new OrderTask();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
          _item.createdtime = null;
        } else {
          _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.updatetime = null;
        } else {
          _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOpen);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.open = _tmp_1;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRun)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.run = _tmp_3;
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
        if (_cursor.isNull(_cursorIndexOfRunendtime)) {
          _item.runendtime = null;
        } else {
          _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
        }
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfActions);
        _item.actions = __dataConVerter.stringtoActions(_tmp_4);
        _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _result.add(_item);
      }
      // The list is empty when no task has this group. It is a fresh ArrayList that the caller may
      // change freely.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the tasks whose source column equals the given number. An int cannot be null,
   * so unlike the group query this one always binds a real value and can match rows.
   */
  @Override
  public List<OrderTask> findOrderTaskWithSource(final int source) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where source =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int. Example: source 3 binds 3 and matches rows whose source is stored
    // as 3.
    _statement.bindLong(_argIndex, source);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
      final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderTask _item;
        _item = new OrderTask();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        // Every returned task passed source = ?, so this field holds the same number as the
        // argument for each item in the list.
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
          _item.createdtime = null;
        } else {
          _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.updatetime = null;
        } else {
          _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOpen);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.open = _tmp_1;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRun)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.run = _tmp_3;
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
        if (_cursor.isNull(_cursorIndexOfRunendtime)) {
          _item.runendtime = null;
        } else {
          _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
        }
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfActions);
        _item.actions = __dataConVerter.stringtoActions(_tmp_4);
        _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read filtered on run. true binds 1 and false binds 0, so only rows storing exactly 1
   * or 0 match. null binds NULL, and since run = NULL is never true, it returns an empty list
   * rather than the rows whose run is NULL.
   */
  @Override
  public List<OrderTask> findOrderTaskWithRun(final Boolean run) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where run =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Uses the same Boolean to 1/0/NULL encoding as the write adapters, so the bound value lines
    // up with what they stored.
    final Integer _tmp;
    if (run == null) {
      _tmp = null;
    } else {
      _tmp = run ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
      final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderTask _item;
        _item = new OrderTask();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
          _item.createdtime = null;
        } else {
          _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.updatetime = null;
        } else {
          _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _item.path = _cursor.getString(_cursorIndexOfPath);
        // The read-side temporaries start at _tmp_1 here because _tmp already holds the bound
        // argument. The mapping itself is the same as in the other reads.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
        }
        final Boolean _tmp_2;
        if (_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_1 != 0;
        }
        _item.open = _tmp_2;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRun)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRun);
        }
        final Boolean _tmp_4;
        if (_tmp_3 == null) {
          _tmp_4 = null;
        } else {
          // Rows returned by run = 1 store 1, so every task in the list has run true when the
          // argument was true, and false when it was false.
          _tmp_4 = _tmp_3 != 0;
        }
        _item.run = _tmp_4;
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
        if (_cursor.isNull(_cursorIndexOfRunendtime)) {
          _item.runendtime = null;
        } else {
          _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
        }
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActions);
        _item.actions = __dataConVerter.stringtoActions(_tmp_5);
        _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of tasks that match both a group and a run flag. A null in either argument makes
   * its comparison never true, so the result is then empty. Example: ("daily", true) binds "daily"
   * and 1 and returns the daily rows whose run is 1.
   */
  @Override
  public List<OrderTask> findOrderTaskWithGroupRun(final String scriptgroup, final Boolean run) {
    // Two positional placeholders, filled in the order scriptgroup then run. Swapping the WHERE
    // terms would mean swapping the binds below.
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where  scriptgroup =? AND run =?";
    // The argument count of 2 must match the number of placeholders, or binding slot 2 below has
    // nowhere to go.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (scriptgroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scriptgroup);
    }
    // Moves on to the second placeholder, which holds the encoded run flag.
    _argIndex = 2;
    final Integer _tmp;
    if (run == null) {
      _tmp = null;
    } else {
      _tmp = run ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
      final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderTask _item;
        _item = new OrderTask();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
          _item.createdtime = null;
        } else {
          _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.updatetime = null;
        } else {
          _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
        }
        final Boolean _tmp_2;
        if (_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_1 != 0;
        }
        _item.open = _tmp_2;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRun)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRun);
        }
        final Boolean _tmp_4;
        if (_tmp_3 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_3 != 0;
        }
        _item.run = _tmp_4;
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
        if (_cursor.isNull(_cursorIndexOfRunendtime)) {
          _item.runendtime = null;
        } else {
          _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
        }
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActions);
        _item.actions = __dataConVerter.stringtoActions(_tmp_5);
        _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the tasks whose name or group matches keyword as a LIKE pattern (the caller
   * supplies any wildcards); rows are mapped the same way as loadAllOrderTask. The rx and
   * LiveData forms match the name only.
   */
  @Override
  public List<OrderTask> search(final String keyword) {
    // ?1 is a numbered placeholder used twice, so a single bound keyword feeds both LIKE tests.
    // That is why acquire asks for only one argument. Example: with "%sync%", a task named
    // "Nightly sync" and a task whose group is "sync" both match.
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where name LIKE ?1 or scriptgroup LIKE ?1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, and LIKE NULL matches nothing, so the result is then an empty
    // list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
      final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderTask _item;
        _item = new OrderTask();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
          _item.createdtime = null;
        } else {
          _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _item.updatetime = null;
        } else {
          _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOpen);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.open = _tmp_1;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRun)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.run = _tmp_3;
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
        if (_cursor.isNull(_cursorIndexOfRunendtime)) {
          _item.runendtime = null;
        } else {
          _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
        }
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfActions);
        _item.actions = __dataConVerter.stringtoActions(_tmp_4);
        _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable of all tasks. Room runs the query when the Observable is subscribed and again
   * whenever a write marks ordertask changed, emitting a fresh list each time. The row mapping
   * inside call() is the same as in loadAllOrderTask.
   */
  @Override
  public Observable<List<OrderTask>> rxloadAllOrderTask() {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask";
    // Unlike in the blocking reads, this pooled query is not released after one run. The Callable
    // below reuses it for every re-query, and only its finalize gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. The table list names ordertask, so
    // only changes to that table start a new query.
    return RxRoom.createObservable(__db, false, new String[]{"ordertask"}, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        // Each run queries with the same statement object, so every emission reflects the table as
        // it stands at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          // A new list is built on every run, so each emission is a separate object, and changing
          // one list does not affect later emissions.
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.open = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.run = _tmp_3;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_4);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _result.add(_item);
          }
          // Room passes this list to subscribers as the next value. An exception thrown in call(),
          // such as a missing column, reaches them as an error instead.
          return _result;
        } finally {
          // Only the cursor closes after each run, because the statement has to stay open for the
          // next re-query.
          _cursor.close();
        }
      }

      // Gives the pooled query back when this Callable is garbage-collected. Nothing else in this
      // method releases it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable of the tasks in one group. It re-emits after every change to ordertask, including
   * changes to other groups, because change tracking works per table, not per row.
   */
  @Override
  public Observable<List<OrderTask>> rxfindOrderTaskWithGroup(final String scriptgroup) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where scriptgroup =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before the Observable exists, so every re-query uses this same
    // group. Following a different group takes a new call.
    if (scriptgroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scriptgroup);
    }
    // The table list names only ordertask, so writes to other tables never trigger this query.
    return RxRoom.createObservable(__db, false, new String[]{"ordertask"}, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.open = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.run = _tmp_3;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_4);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * Observable form of findOrderTaskWithSource. The source number is fixed when the method is
   * called and reused for every emission.
   */
  @Override
  public Observable<List<OrderTask>> rxfindOrderTaskWithSource(final int source) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where source =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound outside the Callable, so the value cannot change between runs.
    _statement.bindLong(_argIndex, source);
    return RxRoom.createObservable(__db, false, new String[]{"ordertask"}, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            // Every task emitted here passed source = ?, so this field matches the number passed
            // in.
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.open = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.run = _tmp_3;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_4);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * Observable form of findOrderTaskWithRun. A null run still produces an Observable, but each
   * emission is an empty list.
   */
  @Override
  public Observable<List<OrderTask>> rxfindOrderTaskWithRun(final Boolean run) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where run =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Encoded once here. The later _tmp_1 to _tmp_5 names belong to the per-row mapping inside
    // call().
    final Integer _tmp;
    if (run == null) {
      _tmp = null;
    } else {
      _tmp = run ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return RxRoom.createObservable(__db, false, new String[]{"ordertask"}, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_2;
            if (_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.open = _tmp_2;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_4;
            if (_tmp_3 == null) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _tmp_3 != 0;
            }
            _item.run = _tmp_4;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_5);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * Observable of tasks that match both group and run. After update() switches a task's run from
   * false to true, the next emission of a (group, false) stream drops it and the next emission of
   * a (group, true) stream includes it.
   */
  @Override
  public Observable<List<OrderTask>> rxfindOrderTaskWithGroupRun(final String scriptgroup,
      final Boolean run) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where  scriptgroup =? AND run =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (scriptgroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scriptgroup);
    }
    // The second slot takes the run flag in the same 1/0/NULL form the adapters write.
    _argIndex = 2;
    final Integer _tmp;
    if (run == null) {
      _tmp = null;
    } else {
      _tmp = run ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return RxRoom.createObservable(__db, false, new String[]{"ordertask"}, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_2;
            if (_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.open = _tmp_2;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_4;
            if (_tmp_3 == null) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _tmp_3 != 0;
            }
            _item.run = _tmp_4;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_5);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * Observable search with a plain ? placeholder on name only. Example: "%sync%" matches a task
   * named "Nightly sync" but not a task that only has the group "sync", which the blocking search
   * would also return.
   */
  @Override
  public Observable<List<OrderTask>> rxsearch(final String keyword) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, so each emission of this Observable is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return RxRoom.createObservable(__db, false, new String[]{"ordertask"}, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.open = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.run = _tmp_3;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_4);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * LiveData of all tasks. Room's invalidation tracker runs the Callable while the LiveData has
   * active observers and runs it again after ordertask changes, posting each new list.
   */
  @Override
  public LiveData<List<OrderTask>> ldloadAllOrderTask() {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false again means no wrapping transaction. The array lists the tables whose changes make
    // this LiveData recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ordertask"}, false, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          // A fresh list per computation, so observers never see one list change in place.
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.open = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.run = _tmp_3;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_4);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same finalize-based release as the Observable reads. The pooled statement lives as long as
      // this Callable, which the LiveData holds.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of one group's tasks. With a null group it keeps posting empty lists, since
   * scriptgroup = NULL never matches.
   */
  @Override
  public LiveData<List<OrderTask>> ldfindOrderTaskWithGroup(final String scriptgroup) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where scriptgroup =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once before the LiveData exists, so every recompute compares against this same value.
    if (scriptgroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scriptgroup);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ordertask"}, false, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.open = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.run = _tmp_3;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_4);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * LiveData form of the source query. source is bound once and cannot be changed on the returned
   * LiveData.
   */
  @Override
  public LiveData<List<OrderTask>> ldfindOrderTaskWithSource(final int source) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where source =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Widened to long as in the blocking version, and bound once for the life of the LiveData.
    _statement.bindLong(_argIndex, source);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ordertask"}, false, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.open = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.run = _tmp_3;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_4);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * LiveData of tasks by run flag. It recomputes after any write to ordertask, including writes to
   * rows outside the filter, so an observer may receive a list equal to the previous one.
   */
  @Override
  public LiveData<List<OrderTask>> ldfindOrderTaskWithRun(final Boolean run) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where run =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Encoded once to 1, 0 or NULL. A null argument means every recompute returns an empty list.
    final Integer _tmp;
    if (run == null) {
      _tmp = null;
    } else {
      _tmp = run ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ordertask"}, false, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_2;
            if (_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.open = _tmp_2;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_4;
            if (_tmp_3 == null) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _tmp_3 != 0;
            }
            _item.run = _tmp_4;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_5);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * LiveData filtered on both group and run, bound as text and then as 1 or 0. The pair stays
   * fixed for the life of the returned LiveData.
   */
  @Override
  public LiveData<List<OrderTask>> ldfindOrderTaskWithGroupRun(final String scriptgroup,
      final Boolean run) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where  scriptgroup =? AND run =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (scriptgroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scriptgroup);
    }
    // Second slot for the run flag. The count of 2 given to acquire covers both bindings.
    _argIndex = 2;
    final Integer _tmp;
    if (run == null) {
      _tmp = null;
    } else {
      _tmp = run ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ordertask"}, false, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_2;
            if (_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.open = _tmp_2;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_4;
            if (_tmp_3 == null) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _tmp_3 != 0;
            }
            _item.run = _tmp_4;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_5);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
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

  /**
   * LiveData form of the name-only LIKE search. The keyword is bound once, so changing it means
   * calling ldsearch again and observing the new LiveData.
   */
  @Override
  public LiveData<List<OrderTask>> ldsearch(final String keyword) {
    final String _sql = "SELECT `ordertask`.`id` AS `id`, `ordertask`.`sort` AS `sort`, `ordertask`.`source` AS `source`, `ordertask`.`type` AS `type`, `ordertask`.`interval` AS `interval`, `ordertask`.`delay` AS `delay`, `ordertask`.`looptime` AS `looptime`, `ordertask`.`scriptgroup` AS `scriptgroup`, `ordertask`.`author` AS `author`, `ordertask`.`name` AS `name`, `ordertask`.`desc` AS `desc`, `ordertask`.`password` AS `password`, `ordertask`.`veter` AS `veter`, `ordertask`.`createdtime` AS `createdtime`, `ordertask`.`updatetime` AS `updatetime`, `ordertask`.`path` AS `path`, `ordertask`.`open` AS `open`, `ordertask`.`run` AS `run`, `ordertask`.`runtime` AS `runtime`, `ordertask`.`todayruntime` AS `todayruntime`, `ordertask`.`runendtime` AS `runendtime`, `ordertask`.`actions` AS `actions`, `ordertask`.`notifications` AS `notifications`, `ordertask`.`sms` AS `sms` FROM ordertask where name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, so this LiveData only ever posts empty lists.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ordertask"}, false, new Callable<List<OrderTask>>() {
      @Override
      public List<OrderTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfScriptgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptgroup");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfTodayruntime = CursorUtil.getColumnIndexOrThrow(_cursor, "todayruntime");
          final int _cursorIndexOfRunendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "runendtime");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final List<OrderTask> _result = new ArrayList<OrderTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderTask _item;
            _item = new OrderTask();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.scriptgroup = _cursor.getString(_cursorIndexOfScriptgroup);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            if (_cursor.isNull(_cursorIndexOfCreatedtime)) {
              _item.createdtime = null;
            } else {
              _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
              _item.updatetime = null;
            } else {
              _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            }
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOpen);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.open = _tmp_1;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRun)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.run = _tmp_3;
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            _item.todayruntime = _cursor.getLong(_cursorIndexOfTodayruntime);
            if (_cursor.isNull(_cursorIndexOfRunendtime)) {
              _item.runendtime = null;
            } else {
              _item.runendtime = _cursor.getLong(_cursorIndexOfRunendtime);
            }
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfActions);
            _item.actions = __dataConVerter.stringtoActions(_tmp_4);
            _item.notifications = _cursor.getString(_cursorIndexOfNotifications);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns this search's pooled statement once the Callable is collected, as in the other
      // LiveData reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
