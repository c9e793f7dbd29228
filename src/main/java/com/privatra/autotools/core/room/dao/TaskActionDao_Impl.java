/*
 * Stores TaskAction entities in the taskaction table through Room and reads them back, either as
 * blocking calls or as RxJava streams. The constructor builds the insert, delete and update
 * adapters and a shared delete-all statement, all tied to one RoomDatabase, and every write method
 * wraps its adapter call in a transaction of its own. Each query selects the same fifteen columns
 * and differs only in its WHERE clause, then copies every row into a new TaskAction, turning the
 * integer run column into a boolean and passing params through the shared __dataConVerter.
 * Blocking queries release their pooled statement before returning, while stream queries keep
 * theirs until their Callable is finalized.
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

import com.privatra.autotools.core.room.converter.DataConVerter;
import com.privatra.autotools.core.room.entity.TaskAction;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members share the single __db passed to the constructor. Each blocking method checks for a
 * suspending transaction before it touches the database, while the Rx methods bind their arguments
 * at once but run the query itself only when the stream is subscribed.
 */
public final class TaskActionDao_Impl implements TaskActionDao {
  /**
   * The database that every adapter, shared statement and query here is built against; it also
   * supplies the transactions around each write and the table-change tracking that drives the Rx
   * streams.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT for TaskAction; one instance serves every insert call, and within a batch the
   * adapter rebinds a single compiled statement for each entity instead of compiling one per row.
   */
  private final EntityInsertionAdapter<TaskAction> __insertionAdapterOfTaskAction;

  /**
   * Deletes by primary key only: the id of each passed TaskAction is the sole value bound, so its
   * other fields have no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<TaskAction> __deletionAdapterOfTaskAction;

  /**
   * Rewrites all fifteen columns of the row whose id matches the passed entity; that id is bound
   * twice, once as a SET value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TaskAction> __updateAdapterOfTaskAction;

  /**
   * Holds the unconditional delete used by deleteAll; a SharedSQLiteStatement hands out its
   * compiled statement to one user at a time, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves every bind and every row read in this class, and it is the only
   * route by which the params field is turned into, or rebuilt from, the text held in the params
   * column.
   */
  private final DataConVerter __dataConVerter = new DataConVerter();

  /**
   * Only wires each statement source to the given database; no SQL is compiled here, because each
   * adapter or shared statement compiles its query the first time it is acquired.
   */
  public TaskActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the per-entity binding; the base adapter
    // compiles the SQL and executes it once for each entity handed to insert.
    this.__insertionAdapterOfTaskAction = new EntityInsertionAdapter<TaskAction>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes below, from id at 1 to params at 15. nullif(?,
        // 0) stores a bound id of 0 as NULL and any other id unchanged, e.g. id 0 becomes NULL
        // while id 12 stays 12. OR ABORT makes a constraint clash throw and back out the failing
        // statement; the transaction in insert then rolls back the earlier rows of the batch too.
        return "INSERT OR ABORT INTO `taskaction` (`id`,`source`,`run`,`postion`,`actionid`,`tag`,`img`,`name`,`actionname`,`actiontype`,`script`,`color`,`width`,`height`,`params`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskAction value) {
        // id is bound as a plain number here; it is the nullif in the SQL, not this line, that
        // decides whether a 0 is stored as NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.source);
        final int _tmp;
        // SQLite has no boolean type, so run is stored as 1 for true and 0 for false; every reader
        // below turns any nonzero value back into true.
        _tmp = value.run ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.postion);
        stmt.bindLong(5, value.actionid);
        // bindString does not accept null, so each nullable text column (tag, name, actionname,
        // script) gets an explicit bindNull, and getString later returns null for exactly those
        // columns.
        if (value.tag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tag);
        }
        stmt.bindLong(7, value.img);
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        if (value.actionname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.actionname);
        }
        stmt.bindLong(10, value.actiontype);
        if (value.script == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.script);
        }
        stmt.bindLong(12, value.color);
        stmt.bindLong(13, value.width);
        stmt.bindLong(14, value.height);
        // params is converted before binding: whatever string __dataConVerter returns is stored,
        // and a null return is stored as SQL NULL in column 15.
        final String _tmp_1 = __dataConVerter.stringtoActions(value.params);
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
      }
    };
    // Same anonymous-subclass pattern as the insertion adapter, but handleMultiple runs this
    // DELETE once per passed entity.
    this.__deletionAdapterOfTaskAction = new EntityDeletionOrUpdateAdapter<TaskAction>(__db) {
      @Override
      public String createQuery() {
        // Because only id is matched, an entity whose id is not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `taskaction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskAction value) {
        // The delete SQL has a single placeholder, so id is the only field this bind reads.
        stmt.bindLong(1, value.id);
      }
    };
    // Update adapter: like the delete adapter it runs once per entity through handleMultiple, but
    // binds every column and then the id again.
    this.__updateAdapterOfTaskAction = new EntityDeletionOrUpdateAdapter<TaskAction>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen SET values in the same order as the insert, then the id
        // again for the WHERE clause. Since one id fills both the SET and the WHERE, an update
        // never moves a row to a new key. OR ABORT makes a constraint clash throw rather than
        // being skipped.
        return "UPDATE OR ABORT `taskaction` SET `id` = ?,`source` = ?,`run` = ?,`postion` = ?,`actionid` = ?,`tag` = ?,`img` = ?,`name` = ?,`actionname` = ?,`actiontype` = ?,`script` = ?,`color` = ?,`width` = ?,`height` = ?,`params` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskAction value) {
        // Indexes 1 to 15 mirror the insertion adapter exactly; adding or reordering a column
        // means changing both bind methods, both SQL strings and every reader in this class
        // together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.source);
        final int _tmp;
        _tmp = value.run ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.postion);
        stmt.bindLong(5, value.actionid);
        if (value.tag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tag);
        }
        stmt.bindLong(7, value.img);
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        if (value.actionname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.actionname);
        }
        stmt.bindLong(10, value.actiontype);
        if (value.script == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.script);
        }
        stmt.bindLong(12, value.color);
        stmt.bindLong(13, value.width);
        stmt.bindLong(14, value.height);
        final String _tmp_1 = __dataConVerter.stringtoActions(value.params);
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        // Index 16 is the WHERE id; e.g. an entity with id 7 rewrites only the row whose id is 7,
        // and changes nothing if no such row exists.
        stmt.bindLong(16, value.id);
      }
    };
    // Shared statement for deleteAll; createQuery is consulted only when a new statement has to be
    // compiled.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes whatever its source, tag or type. The table name is
        // written as TaskAction, which SQLite matches to taskaction because table names are
        // compared case-insensitively.
        final String _query = "delete from TaskAction";
        return _query;
      }
    };
  }

  /**
   * Inserts every given entity in one transaction, so the batch is all or nothing: if any row
   * aborts, the exception passes through the finally block and endTransaction rolls back the rows
   * already written. An empty array opens and commits an empty transaction. Ids chosen by the
   * database are not written back into the passed objects.
   */
  @Override
  public void insert(TaskAction... taskActions) {
    // Throws before any work starts when the current thread is inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes one entity at a time in array order; if one fails partway,
      // the earlier rows are left for the rollback to remove.
      __insertionAdapterOfTaskAction.insert(taskActions);
      // Success must be marked after the adapter call and before endTransaction; without it
      // endTransaction would roll back every insert even when none failed.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful has run; reaching it through an
      // exception rolls the whole batch back.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing insert as the varargs form, taking a List; entities are written in the
   * list's iteration order.
   */
  @Override
  public void insert(List<TaskAction> taskActionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With an empty list the adapter executes nothing and the transaction commits with no
      // change.
      __insertionAdapterOfTaskAction.insert(taskActionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity's row by id inside one transaction; entities with unknown ids are passed
   * over silently, and the count of removed rows computed by handleMultiple is dropped, so callers
   * cannot tell how many went.
   */
  @Override
  public void delete(TaskAction... taskActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each entity through the deletion adapter and runs the DELETE once per
      // entity, in array order.
      __deletionAdapterOfTaskAction.handleMultiple(taskActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each entity's row in one transaction; the affected-row count is discarded, so
   * updating an entity that was never stored looks the same to the caller as a real update.
   */
  @Override
  public void update(TaskAction... taskActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any entity whose update aborts throws out of this call, and the finally block then rolls
      // back the updates already applied to earlier entities.
      __updateAdapterOfTaskAction.handleMultiple(taskActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of update with the same single transaction and the same all-or-nothing outcome on a
   * failing entity.
   */
  @Override
  public void update(List<TaskAction> taskAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are updated in the list's iteration order; a duplicate entity in the list simply
      // rewrites the same row twice with the same values.
      __updateAdapterOfTaskAction.handleMultiple(taskAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table in one transaction, then hands the shared statement back.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only in the finally
    // block after endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but this method discards the
      // count; an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes last, after the transaction has ended, so no other caller can reuse the
      // statement while this delete is still in progress.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every row regardless of source, blocking the calling thread; an empty table gives an
   * empty list, never null.
   */
  @Override
  public List<TaskAction> findAll() {
    // Each column is aliased to its own plain name so the lookups below find it; the backticked
    // prefix says taskaction while the FROM says TaskAction, which SQLite treats as the same
    // table.
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction";
    // acquire takes a query object from Room's pool sized for zero arguments; it must be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the rows into memory first, and null means no cancellation
    // signal, so this cursor reads straight from the database and has to be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws if a
      // column is missing, so a renamed column fails here instead of quietly yielding default
      // values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      // Sizing the list from getCount avoids growth copies; e.g. 40 matching rows give a list of
      // capacity 40 that is never resized.
      final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row remains; with no rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final TaskAction _item;
        _item = new TaskAction();
        // Integer columns are read with getInt; on Android's SQLite cursors a NULL in such a
        // column reads as 0 rather than throwing.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        // Any nonzero stored value reads as true, e.g. 1 or 2 give true and only 0 gives false,
        // which round-trips the 1/0 written by the bind methods.
        _item.run = _tmp != 0;
        _item.postion = _cursor.getInt(_cursorIndexOfPostion);
        _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
        // getString returns null for a NULL column, so tag comes back null exactly when it was
        // bound with bindNull; name, actionname and script follow the same rule.
        _item.tag = _cursor.getString(_cursorIndexOfTag);
        _item.img = _cursor.getInt(_cursorIndexOfImg);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.actionname = _cursor.getString(_cursorIndexOfActionname);
        _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _item.script = _cursor.getString(_cursorIndexOfScript);
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        // The stored params text goes back through __dataConVerter to rebuild the entity's params
        // field; a NULL column passes null into the converter.
        _item.params = __dataConVerter.stringtoActions(_tmp_1);
        _result.add(_item);
      }
      // The list is returned only after every row is copied, so nothing in it refers to the cursor
      // that the finally block is about to close.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, because release returns the query
      // object to Room's shared pool, where another caller may rebind it at once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stream of every row regardless of source: it emits the full list on subscription and again
   * whenever Room reports a change to the TaskAction table, such as after any insert, update,
   * delete or deleteAll here. Each emission is a new list of new objects, so earlier lists are
   * never changed by later ones.
   */
  @Override
  public Observable<List<TaskAction>> obfindAll() {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction";
    // The query object is acquired once, when the Observable is built, and reused by every re-run
    // of the Callable, so it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the Callable outside a transaction, and the table-name array is what ties this
    // stream to changes: only writes to TaskAction make it query again.
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        // There is no assertNotSuspendingTransaction here; the query runs wherever the stream
        // invokes the Callable, not on the thread that called obfindAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          // Every re-run builds a fresh list sized to the current row count; e.g. after two
          // inserts into a table of 3 rows the next emission holds 5 entries.
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement has to survive for later re-queries of the
          // same stream.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when this Callable is garbage-collected, which
      // can happen only after the stream and anything still holding it are gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of rows with source 0 and the given tag. A null tag is bound as SQL NULL, and
   * because tag = NULL is never true in SQL, it yields an empty list rather than the rows whose
   * tag is NULL.
   */
  @Override
  public List<TaskAction> findFloatActionTag(String tag) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source = 0 And tag=?";
    // The pooled query is sized for one argument, matching the single ? in the SQL; bind indexes
    // start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString rejects null, so a null tag is bound with bindNull instead; either way slot 1 is
    // filled before the query runs.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskAction _item;
        _item = new TaskAction();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp != 0;
        _item.postion = _cursor.getInt(_cursorIndexOfPostion);
        _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _item.tag = _cursor.getString(_cursorIndexOfTag);
        _item.img = _cursor.getInt(_cursorIndexOfImg);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.actionname = _cursor.getString(_cursorIndexOfActionname);
        _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _item.script = _cursor.getString(_cursorIndexOfScript);
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _item.params = __dataConVerter.stringtoActions(_tmp_1);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite produces, since the query has no ORDER BY; postion
      // is read into each entity but plays no part in the ordering.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released on every exit path, including when getColumnIndexOrThrow or the
      // converter throws partway through.
      _statement.release();
    }
  }

  /**
   * Stream of source 0 rows whose tag is the literal 'floatbutton'; the value is fixed inside the
   * SQL, so nothing is bound and the query object is acquired with zero arguments.
   */
  @Override
  public Observable<List<TaskAction>> obfindDefualtFloatActions() {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source = 0 And tag='floatbutton'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        // Each emission re-runs this same fixed query, so a row whose tag is updated away from
        // 'floatbutton' drops out of the next list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is garbage-collected, as in the other stream methods;
        // the query object stays reserved for as long as the stream can re-query.
        _statement.release();
      }
    });
  }

  /**
   * Stream counterpart of findFloatActionTag. The tag is bound once, here, when the Observable is
   * created, so every re-query after a table change uses that same tag; following a different tag
   * needs a new Observable. A null tag produces a stream of empty lists.
   */
  @Override
  public Observable<List<TaskAction>> obfindFloatActionTag(String tag) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source = 0 And tag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        // The bound tag is reused as is on every re-run; the Callable never rebinds it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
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
   * Stream of every source 0 row whatever its tag, so each list it emits contains every row that
   * obfindFloatActionTag or obfindDefualtFloatActions would return at that moment. The extra
   * spaces in the SQL have no effect on the result.
   */
  @Override
  public Observable<List<TaskAction>> obfindAllFloatAction() {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where  source = 0  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        // A change to any TaskAction row, even one with another source, re-runs this query and
        // emits a new list, because change tracking is per table rather than per row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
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
   * Blocking read of rows with source 1 and the given tag; apart from the source value it behaves
   * like findFloatActionTag, including the empty list for a null tag.
   */
  @Override
  public List<TaskAction> findKeyActionTag(String tag) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source = 1 And tag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // Checked after binding and just before the cursor opens, as in the other blocking readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskAction _item;
        _item = new TaskAction();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp != 0;
        _item.postion = _cursor.getInt(_cursorIndexOfPostion);
        _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _item.tag = _cursor.getString(_cursorIndexOfTag);
        _item.img = _cursor.getInt(_cursorIndexOfImg);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.actionname = _cursor.getString(_cursorIndexOfActionname);
        _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _item.script = _cursor.getString(_cursorIndexOfScript);
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _item.params = __dataConVerter.stringtoActions(_tmp_1);
        _result.add(_item);
      }
      // An empty list, not null, when no source 1 row carries this tag.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stream of source 1 rows with the given tag, bound once at creation; each change to TaskAction
   * re-runs the query with that same tag and emits the whole matching list again.
   */
  @Override
  public Observable<List<TaskAction>> obfindKeyActionTag(String tag) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source = 1 And tag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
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
   * Same query as obfindAllKeyAction, source 1 with any tag, but delivered as a Flowable for
   * subscribers that need RxJava backpressure support.
   */
  @Override
  public Flowable<List<TaskAction>> fbfindAllKeyAction() {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where  source = 1  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable takes the same arguments as createObservable: no transaction, and the
    // TaskAction table as the only source of change notifications.
    return RxRoom.createFlowable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the Observable readers, only the cursor is closed per run; the statement is kept
          // for the next change notification.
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
   * Observable form of the source 1 query with no tag filter; its first emission comes on
   * subscription and later ones after each change to TaskAction.
   */
  @Override
  public Observable<List<TaskAction>> obfindAllKeyAction() {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where  source = 1  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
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
   * Blocking lookup of one row by name across every source. The SQL has no LIMIT, so several rows
   * may match, but only the first row the cursor yields is mapped, and without an ORDER BY that
   * first row is whatever SQLite returns first. No match, or a null name, gives null.
   */
  @Override
  public TaskAction find(String name) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where name =?";
    // One argument slot, filled with the name or with NULL below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final TaskAction _result;
      // moveToFirst returns false on an empty cursor, which is the only way this method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new TaskAction();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _result.run = _tmp != 0;
        _result.postion = _cursor.getInt(_cursorIndexOfPostion);
        _result.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _result.tag = _cursor.getString(_cursorIndexOfTag);
        _result.img = _cursor.getInt(_cursorIndexOfImg);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.actionname = _cursor.getString(_cursorIndexOfActionname);
        _result.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _result.script = _cursor.getString(_cursorIndexOfScript);
        _result.color = _cursor.getInt(_cursorIndexOfColor);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _result.params = __dataConVerter.stringtoActions(_tmp_1);
      } else {
        // null rather than an empty TaskAction, so callers must check the result before reading
        // its fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-row lookup by name as find, but LIMIT 1 makes SQLite stop after the first match
   * instead of producing all of them; the result follows the same rule: first match or null.
   */
  @Override
  public TaskAction queryTaskByName(String name) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where name =?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final TaskAction _result;
      // With LIMIT 1 the cursor holds at most one row, so moveToFirst either lands on it or
      // reports an empty result.
      if(_cursor.moveToFirst()) {
        _result = new TaskAction();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _result.run = _tmp != 0;
        _result.postion = _cursor.getInt(_cursorIndexOfPostion);
        _result.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _result.tag = _cursor.getString(_cursorIndexOfTag);
        _result.img = _cursor.getInt(_cursorIndexOfImg);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.actionname = _cursor.getString(_cursorIndexOfActionname);
        _result.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _result.script = _cursor.getString(_cursorIndexOfScript);
        _result.color = _cursor.getInt(_cursorIndexOfColor);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _result.params = __dataConVerter.stringtoActions(_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with the given name, of any source, as a list; no match or a null name gives
   * an empty list, not null. The trailing space in the SQL has no effect.
   */
  @Override
  public List<TaskAction> queryTasksByName(String name) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where name =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskAction _item;
        _item = new TaskAction();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp != 0;
        _item.postion = _cursor.getInt(_cursorIndexOfPostion);
        _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _item.tag = _cursor.getString(_cursorIndexOfTag);
        _item.img = _cursor.getInt(_cursorIndexOfImg);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.actionname = _cursor.getString(_cursorIndexOfActionname);
        _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _item.script = _cursor.getString(_cursorIndexOfScript);
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _item.params = __dataConVerter.stringtoActions(_tmp_1);
        _result.add(_item);
      }
      // Several rows sharing the name all appear here, unlike find and queryTaskByName, which map
      // only one.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row lookup limited to source 5 and actiontype 3 with the given name; like find it has
   * no LIMIT and maps only the first matching row, returning null when none matches.
   */
  @Override
  public TaskAction findclickfloatByname(String name) {
    // All three conditions must hold, e.g. a row named as requested but with actiontype 2 is not
    // matched.
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source =5 And actiontype=3   And name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final TaskAction _result;
      if(_cursor.moveToFirst()) {
        _result = new TaskAction();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _result.run = _tmp != 0;
        _result.postion = _cursor.getInt(_cursorIndexOfPostion);
        _result.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _result.tag = _cursor.getString(_cursorIndexOfTag);
        _result.img = _cursor.getInt(_cursorIndexOfImg);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.actionname = _cursor.getString(_cursorIndexOfActionname);
        _result.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _result.script = _cursor.getString(_cursorIndexOfScript);
        _result.color = _cursor.getInt(_cursorIndexOfColor);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _result.params = __dataConVerter.stringtoActions(_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as findclickfloatByname but matching tag instead of name; rows outside source 5 and
   * actiontype 3 are never returned, even when their tag matches.
   */
  @Override
  public TaskAction findclickfloatBytag(String tag) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source =5 And actiontype=3   And tag =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final TaskAction _result;
      if(_cursor.moveToFirst()) {
        _result = new TaskAction();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _result.run = _tmp != 0;
        _result.postion = _cursor.getInt(_cursorIndexOfPostion);
        _result.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _result.tag = _cursor.getString(_cursorIndexOfTag);
        _result.img = _cursor.getInt(_cursorIndexOfImg);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.actionname = _cursor.getString(_cursorIndexOfActionname);
        _result.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _result.script = _cursor.getString(_cursorIndexOfScript);
        _result.color = _cursor.getInt(_cursorIndexOfColor);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _result.params = __dataConVerter.stringtoActions(_tmp_1);
      } else {
        // null both when no row matches and when the tag argument was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of every row with source 5 and actiontype 3; both must hold, e.g. a row with
   * source 5 and actiontype 2 is left out.
   */
  @Override
  public List<TaskAction> findallclickfloats() {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source =5 And actiontype=3";
    // Zero arguments: both filter values are written into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskAction _item;
        _item = new TaskAction();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp != 0;
        _item.postion = _cursor.getInt(_cursorIndexOfPostion);
        _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _item.tag = _cursor.getString(_cursorIndexOfTag);
        _item.img = _cursor.getInt(_cursorIndexOfImg);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.actionname = _cursor.getString(_cursorIndexOfActionname);
        _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _item.script = _cursor.getString(_cursorIndexOfScript);
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _item.params = __dataConVerter.stringtoActions(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stream of the same source 5, actiontype 3 rows as findallclickfloats, re-emitted whenever
   * TaskAction changes, even when the change touched only rows outside that filter.
   */
  @Override
  public Observable<List<TaskAction>> obfindallclickfloats() {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source =5 And actiontype=3 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the shared statement stays bound for the stream's next
          // re-query.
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
   * Stream of source 5, actiontype 3 rows whose run column equals the argument. The flag is bound
   * once at creation, so the stream keeps filtering on that value; a row whose run is changed
   * through update moves into or out of later emissions.
   */
  @Override
  public Observable<List<TaskAction>> obfindallrunnclickfloats(boolean run) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source =5 And actiontype=3  And run=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // run is stored as an integer, so the boolean is bound as 1 or 0 to compare with the column;
    // e.g. true matches only rows whose stored run is exactly 1.
    _tmp = run ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRun);
            // Because the bound value is 1 or 0 and nonzero reads as true, each row emitted here
            // has run equal to the argument.
            _item.run = _tmp_1 != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on finalization, so this stream's bound run value stays attached to the
        // statement for its whole life.
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of source 6 rows whose actionname equals the argument; unlike the other filters
   * this one matches actionname, not name or tag. A null actionname gives an empty list.
   */
  @Override
  public List<TaskAction> findVoiceControlTask(String actionname) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source = 6 And actionname=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actionname == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Slot 1 holds the actionname, the only argument in this query.
      _statement.bindString(_argIndex, actionname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
      final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
      final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskAction _item;
        _item = new TaskAction();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp != 0;
        _item.postion = _cursor.getInt(_cursorIndexOfPostion);
        _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
        _item.tag = _cursor.getString(_cursorIndexOfTag);
        _item.img = _cursor.getInt(_cursorIndexOfImg);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.actionname = _cursor.getString(_cursorIndexOfActionname);
        _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
        _item.script = _cursor.getString(_cursorIndexOfScript);
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        _item.params = __dataConVerter.stringtoActions(_tmp_1);
        _result.add(_item);
      }
      // Several source 6 rows may share one actionname, and all of them are returned in SQLite's
      // order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stream form of findVoiceControlTask with the actionname bound once at creation; it re-queries
   * on any change to TaskAction and emits the full matching list each time.
   */
  @Override
  public Observable<List<TaskAction>> obfindVoiceControlTask(String actionname) {
    final String _sql = "SELECT `taskaction`.`id` AS `id`, `taskaction`.`source` AS `source`, `taskaction`.`run` AS `run`, `taskaction`.`postion` AS `postion`, `taskaction`.`actionid` AS `actionid`, `taskaction`.`tag` AS `tag`, `taskaction`.`img` AS `img`, `taskaction`.`name` AS `name`, `taskaction`.`actionname` AS `actionname`, `taskaction`.`actiontype` AS `actiontype`, `taskaction`.`script` AS `script`, `taskaction`.`color` AS `color`, `taskaction`.`width` AS `width`, `taskaction`.`height` AS `height`, `taskaction`.`params` AS `params` FROM TaskAction where source = 6 And actionname=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actionname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionname);
    }
    return RxRoom.createObservable(__db, false, new String[]{"TaskAction"}, new Callable<List<TaskAction>>() {
      @Override
      public List<TaskAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfPostion = CursorUtil.getColumnIndexOrThrow(_cursor, "postion");
          final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionid");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionname = CursorUtil.getColumnIndexOrThrow(_cursor, "actionname");
          final int _cursorIndexOfActiontype = CursorUtil.getColumnIndexOrThrow(_cursor, "actiontype");
          final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final List<TaskAction> _result = new ArrayList<TaskAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskAction _item;
            _item = new TaskAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp != 0;
            _item.postion = _cursor.getInt(_cursorIndexOfPostion);
            _item.actionid = _cursor.getInt(_cursorIndexOfActionid);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.img = _cursor.getInt(_cursorIndexOfImg);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.actionname = _cursor.getString(_cursorIndexOfActionname);
            _item.actiontype = _cursor.getInt(_cursorIndexOfActiontype);
            _item.script = _cursor.getString(_cursorIndexOfScript);
            _item.color = _cursor.getInt(_cursorIndexOfColor);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            _item.params = __dataConVerter.stringtoActions(_tmp_1);
            _result.add(_item);
          }
          // A fresh list per run, so a subscriber may keep an earlier list without it changing
          // under later emissions.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in every stream method here, this is the only release of the statement acquired when
        // the Observable was built.
        _statement.release();
      }
    });
  }
}
