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
import com.privatra.autotools.core.room.entity.ScriptTask;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each method wraps its work in a transaction on the shared database. Insert and update return
 * nothing, and delete reports the rows removed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScriptTaskDao_Impl implements ScriptTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScriptTask> __insertionAdapterOfScriptTask;

  private final EntityDeletionOrUpdateAdapter<ScriptTask> __deletionAdapterOfScriptTask;

  private final EntityDeletionOrUpdateAdapter<ScriptTask> __updateAdapterOfScriptTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeletegroup;

  public ScriptTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScriptTask = new EntityInsertionAdapter<ScriptTask>(__db) {
      @Override
      public String createQuery() {
        // The 48 columns and the 48 placeholders line up one to one with the bind indices below.
        // Adding, removing or reordering a column means changing all three together. OR ABORT
        // turns a constraint clash, such as a duplicate uuid, into an exception instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `scripttask` (`uuid`,`sort`,`level`,`source`,`awaketype`,`open`,`scheduled`,`run`,`runcount`,`ttsopen`,`ttscontent`,`interval`,`delay`,`looptime`,`runtime`,`collect`,`star`,`author`,`name`,`desc`,`password`,`veter`,`createdtime`,`updatetime`,`path`,`timeopen`,`loopopen`,`boardcastopen`,`notificationopen`,`notification`,`notificationapp`,`commandopen`,`groupopen`,`groupname`,`appforeopen`,`apppkg`,`appclass`,`messageopen`,`sms`,`phone`,`observable`,`action`,`categiry`,`datatype`,`local`,`wakeupword`,`dayflag`,`millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScriptTask value) {
        // Strings go through this null check because a null passed to bindString is rejected. SQL
        // NULL is stored instead.
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        stmt.bindLong(2, value.sort);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.source);
        stmt.bindLong(5, value.awaketype);
        // Booleans are stored as the integers 1 and 0. For example, open == true is written as 1.
        final int _tmp = value.open ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.scheduled ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.run ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.runcount);
        final int _tmp_3 = value.ttsopen ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.ttscontent == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ttscontent);
        }
        stmt.bindLong(12, value.interval);
        stmt.bindLong(13, value.delay);
        stmt.bindLong(14, value.looptime);
        stmt.bindLong(15, value.runtime);
        final int _tmp_4 = value.collect ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        // The star field is the only value bound as a REAL.
        stmt.bindDouble(17, value.star);
        if (value.author == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.author);
        }
        if (value.name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.desc);
        }
        if (value.password == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.password);
        }
        if (value.veter == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.veter);
        }
        stmt.bindLong(23, value.createdtime);
        stmt.bindLong(24, value.updatetime);
        if (value.path == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.path);
        }
        final int _tmp_5 = value.timeopen ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6 = value.loopopen ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final int _tmp_7 = value.boardcastopen ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        final int _tmp_8 = value.notificationopen ? 1 : 0;
        stmt.bindLong(29, _tmp_8);
        if (value.notification == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.notification);
        }
        if (value.notificationapp == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.notificationapp);
        }
        final int _tmp_9 = value.commandopen ? 1 : 0;
        stmt.bindLong(32, _tmp_9);
        final int _tmp_10 = value.groupopen ? 1 : 0;
        stmt.bindLong(33, _tmp_10);
        if (value.groupname == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.groupname);
        }
        final int _tmp_11 = value.appforeopen ? 1 : 0;
        stmt.bindLong(35, _tmp_11);
        if (value.apppkg == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.apppkg);
        }
        if (value.appclass == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.appclass);
        }
        final int _tmp_12 = value.messageopen ? 1 : 0;
        stmt.bindLong(38, _tmp_12);
        if (value.sms == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.sms);
        }
        if (value.phone == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.phone);
        }
        final int _tmp_13 = value.observable ? 1 : 0;
        stmt.bindLong(41, _tmp_13);
        if (value.action == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.action);
        }
        if (value.categiry == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.categiry);
        }
        if (value.datatype == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.datatype);
        }
        final int _tmp_14 = value.local ? 1 : 0;
        stmt.bindLong(45, _tmp_14);
        if (value.wakeupword == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.wakeupword);
        }
        stmt.bindLong(47, value.dayflag);
        stmt.bindLong(48, value.millis);
      }
    };
    this.__deletionAdapterOfScriptTask = new EntityDeletionOrUpdateAdapter<ScriptTask>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uuid alone. An object whose uuid is null binds NULL, and `uuid =
        // NULL` is never true in SQL, so no row is deleted for it.
        return "DELETE FROM `scripttask` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScriptTask value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
      }
    };
    this.__updateAdapterOfScriptTask = new EntityDeletionOrUpdateAdapter<ScriptTask>(__db) {
      @Override
      public String createQuery() {
        // The SET list binds uuid again, so a row keeps its key. The key in WHERE is read from the
        // same object, so an object whose uuid no longer matches a stored row updates nothing and
        // raises no error. OR ABORT makes a constraint violation throw, which rolls back the whole
        // update batch.
        return "UPDATE OR ABORT `scripttask` SET `uuid` = ?,`sort` = ?,`level` = ?,`source` = ?,`awaketype` = ?,`open` = ?,`scheduled` = ?,`run` = ?,`runcount` = ?,`ttsopen` = ?,`ttscontent` = ?,`interval` = ?,`delay` = ?,`looptime` = ?,`runtime` = ?,`collect` = ?,`star` = ?,`author` = ?,`name` = ?,`desc` = ?,`password` = ?,`veter` = ?,`createdtime` = ?,`updatetime` = ?,`path` = ?,`timeopen` = ?,`loopopen` = ?,`boardcastopen` = ?,`notificationopen` = ?,`notification` = ?,`notificationapp` = ?,`commandopen` = ?,`groupopen` = ?,`groupname` = ?,`appforeopen` = ?,`apppkg` = ?,`appclass` = ?,`messageopen` = ?,`sms` = ?,`phone` = ?,`observable` = ?,`action` = ?,`categiry` = ?,`datatype` = ?,`local` = ?,`wakeupword` = ?,`dayflag` = ?,`millis` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScriptTask value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        stmt.bindLong(2, value.sort);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.source);
        stmt.bindLong(5, value.awaketype);
        final int _tmp = value.open ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.scheduled ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.run ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.runcount);
        final int _tmp_3 = value.ttsopen ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.ttscontent == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ttscontent);
        }
        stmt.bindLong(12, value.interval);
        stmt.bindLong(13, value.delay);
        stmt.bindLong(14, value.looptime);
        stmt.bindLong(15, value.runtime);
        final int _tmp_4 = value.collect ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        stmt.bindDouble(17, value.star);
        if (value.author == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.author);
        }
        if (value.name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.desc);
        }
        if (value.password == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.password);
        }
        if (value.veter == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.veter);
        }
        stmt.bindLong(23, value.createdtime);
        stmt.bindLong(24, value.updatetime);
        if (value.path == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.path);
        }
        final int _tmp_5 = value.timeopen ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6 = value.loopopen ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final int _tmp_7 = value.boardcastopen ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        final int _tmp_8 = value.notificationopen ? 1 : 0;
        stmt.bindLong(29, _tmp_8);
        if (value.notification == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.notification);
        }
        if (value.notificationapp == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.notificationapp);
        }
        final int _tmp_9 = value.commandopen ? 1 : 0;
        stmt.bindLong(32, _tmp_9);
        final int _tmp_10 = value.groupopen ? 1 : 0;
        stmt.bindLong(33, _tmp_10);
        if (value.groupname == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.groupname);
        }
        final int _tmp_11 = value.appforeopen ? 1 : 0;
        stmt.bindLong(35, _tmp_11);
        if (value.apppkg == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.apppkg);
        }
        if (value.appclass == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.appclass);
        }
        final int _tmp_12 = value.messageopen ? 1 : 0;
        stmt.bindLong(38, _tmp_12);
        if (value.sms == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.sms);
        }
        if (value.phone == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.phone);
        }
        final int _tmp_13 = value.observable ? 1 : 0;
        stmt.bindLong(41, _tmp_13);
        if (value.action == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.action);
        }
        if (value.categiry == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.categiry);
        }
        if (value.datatype == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.datatype);
        }
        final int _tmp_14 = value.local ? 1 : 0;
        stmt.bindLong(45, _tmp_14);
        if (value.wakeupword == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.wakeupword);
        }
        stmt.bindLong(47, value.dayflag);
        stmt.bindLong(48, value.millis);
        // Parameter 49 is the WHERE key, bound after the 48 SET values. It must stay last to match
        // the single ? that follows WHERE in the query.
        if (value.uuid == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.uuid);
        }
      }
    };
    // This statement is compiled once and reused on later calls. It removes every row in the
    // table, with no filter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from scripttask";
        return _query;
      }
    };
    this.__preparedStmtOfDeletegroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the exact groupname. A null argument compares with `= NULL`, which
        // matches no row, including rows whose groupname is null.
        final String _query = "delete from scripttask where groupname =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScriptTask... pos) {
    // This throws if the call happens inside a suspending Room transaction on this thread. A
    // blocking transaction must not be nested in one.
    __db.assertNotSuspendingTransaction();
    // Every write method runs its whole batch in one transaction. If any row fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back all rows of that call.
    __db.beginTransaction();
    try {
      // With an empty array nothing is inserted, but the empty transaction still commits.
      __insertionAdapterOfScriptTask.insert(pos);
      // This is reached only when every insert succeeded. An exception skips it and leaves the
      // batch uncommitted.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, so the connection is released even when a row throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ScriptTask> list) {
    // This works the same as the array form: the whole list is inserted or none of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScriptTask.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ScriptTask... pos) {
    // The total is the number of rows actually removed. Objects with no stored match add 0, so an
    // empty batch returns 0.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfScriptTask.handleMultiple(pos);
      __db.setTransactionSuccessful();
      // The count is returned only after the commit has been marked. On an exception, nothing is
      // returned and every deletion in the batch is rolled back.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<ScriptTask> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted in one transaction and the removed rows are summed. For example,
      // three objects of which two exist give 2.
      _total +=__deletionAdapterOfScriptTask.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScriptTask... pos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of updated rows is discarded, so a caller cannot tell whether an object matched
      // no row.
      __updateAdapterOfScriptTask.handleMultiple(pos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<ScriptTask> list) {
    // Throws if called inside a suspending transaction on this thread, where a blocking
    // transaction here could deadlock.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure part way rolls back every row in
    // the batch.
    __db.beginTransaction();
    try {
      __updateAdapterOfScriptTask.handleMultiple(list);
      // This is skipped when handleMultiple throws, which makes endTransaction roll back instead
      // of commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is handed back only after the transaction ends, and even on failure,
      // so the next call can acquire it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deletegroup(String groupname) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletegroup.acquire();
    int _argIndex = 1;
    // A null group name is bound as NULL rather than skipped, keeping the one placeholder filled.
    if (groupname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupname);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally so a failed delete does not leave the shared statement checked
      // out.
      __preparedStmtOfDeletegroup.release(_stmt);
    }
  }

  @Override
  public Observable<ScriptTask> obqueryByUuid(String uuid) {
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where uuid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL, and since NULL never compares equal under "uuid =?", it
    // matches no row.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The Observable re-runs the callable each time the ScriptTask table is reported changed, so
    // one subscription follows later edits to the same row.
    return RxRoom.createObservable(__db, false, new String[]{"ScriptTask"}, new Callable<ScriptTask>() {
      @Override
      public ScriptTask call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the SELECT aliases and these names drift apart, so renaming a
          // column means changing both the SQL and these strings.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          final ScriptTask _result;
          // Only the first row is read; any further rows sharing the uuid are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ScriptTask();
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.source = _cursor.getInt(_cursorIndexOfSource);
            _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Booleans are stored as integers: any nonzero value reads as true, and a NULL column
            // reads as 0 and so as false.
            _result.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _result.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _result.run = _tmp_2 != 0;
            _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _result.ttsopen = _tmp_3 != 0;
            _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            _result.interval = _cursor.getLong(_cursorIndexOfInterval);
            _result.delay = _cursor.getLong(_cursorIndexOfDelay);
            _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _result.collect = _tmp_4 != 0;
            // star is the only column read as a float; the other numeric columns are read as int
            // or long.
            _result.star = _cursor.getFloat(_cursorIndexOfStar);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.desc = _cursor.getString(_cursorIndexOfDesc);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.veter = _cursor.getString(_cursorIndexOfVeter);
            _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _result.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _result.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _result.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _result.notificationopen = _tmp_8 != 0;
            _result.notification = _cursor.getString(_cursorIndexOfNotification);
            _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _result.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _result.groupopen = _tmp_10 != 0;
            _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _result.appforeopen = _tmp_11 != 0;
            _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _result.messageopen = _tmp_12 != 0;
            _result.sms = _cursor.getString(_cursorIndexOfSms);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _result.observable = _tmp_13 != 0;
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _result.local = _tmp_14 != 0;
            _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _result.millis = _cursor.getLong(_cursorIndexOfMillis);
          } else {
            // No matching row gives null here; callers must expect the absence of a task rather
            // than an empty object.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when a read throws, since a new cursor
          // is opened on each change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused on every re-run, so it can only be released once the callable
        // itself is collected, not after the first read.
        _statement.release();
      }
    });
  }

  @Override
    public java.util.List<ScriptTask> findAll() {
        // Every column is aliased to its bare name so the index lookups below can find it by that
        // name. Renaming a column means changing both its alias here and its lookup string, or the
        // lookup throws. The backtick quoting keeps names such as `desc`, an SQL keyword, readable
        // as plain columns.
        final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask";
        // The query has no bind arguments, so the statement is acquired with a count of zero.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is a blocking read on the calling thread. Room throws here if the thread is inside
        // a suspending transaction, rather than let this query escape that transaction.
        __db.assertNotSuspendingTransaction();
        // The two trailing arguments ask for the live cursor, not a copied one, and pass no
        // cancellation signal, so the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the column is absent. A schema that
          // does not match this query therefore fails before any row is read, never partway
          // through the list.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final java.util.List<ScriptTask> _result = new java.util.ArrayList<ScriptTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScriptTask _item;
            _item = new ScriptTask();
            // Text columns that hold NULL come back as null fields, so callers must allow null for
            // uuid and every other String field.
            _item.uuid = _cursor.getString(_cursorIndexOfUuid);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Boolean fields are stored as integers, and any nonzero value counts as true. For
            // example, a stored 2 reads as true and 0 reads as false.
            _item.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp_2 != 0;
            _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _item.ttsopen = _tmp_3 != 0;
            _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // interval, delay, runtime, the two timestamps, dayflag and millis are read as long.
            // looptime, runcount and the other counters are read as int, so the field types must
            // stay in step with these getters.
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _item.collect = _tmp_4 != 0;
            // star is read as a float.
            _item.star = _cursor.getFloat(_cursorIndexOfStar);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _item.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _item.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _item.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _item.notificationopen = _tmp_8 != 0;
            _item.notification = _cursor.getString(_cursorIndexOfNotification);
            _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _item.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _item.groupopen = _tmp_10 != 0;
            _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _item.appforeopen = _tmp_11 != 0;
            _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _item.messageopen = _tmp_12 != 0;
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _item.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _item.observable = _tmp_13 != 0;
            _item.action = _cursor.getString(_cursorIndexOfAction);
            _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _item.local = _tmp_14 != 0;
            _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _item.millis = _cursor.getLong(_cursorIndexOfMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
          // Releasing returns the pooled statement for reuse. It must come after the cursor is
          // done and happen exactly once, which the finally block guarantees even when a read
          // throws.
          _statement.release();
        }
    }

  // Reads every script task from the database and returns them as an observable list.
  public Observable<List<ScriptTask>> obfindAll() {
    // Each column is aliased to its own name so the name lookups below match exactly; a field
    // added to ScriptTask but left out of this list keeps its constructor default when read here.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask";
    // The query has no bind arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call() and emits a fresh list each time the ScriptTask table is invalidated by a
    // write, so subscribers see updates without querying again; the false flag means the query is
    // not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"ScriptTask"}, new Callable<List<ScriptTask>>() {
      // Runs for as long as the observable lives, not once per emission: the same statement is
      // reused by every re-query, so it goes back to the shared RoomSQLiteQuery pool only when
      // this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ScriptTask> call() throws Exception {
        // The false flag returns the cursor as is rather than a copy, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once per query rather than per row; any missing column
          // throws IllegalArgumentException before a single row is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          // Presized to the row count; an empty table yields an empty list, never null, so
          // subscribers need no null check.
          final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScriptTask _item;
            _item = new ScriptTask();
            // Text columns come back as null when the stored value is NULL, so uuid, name, path
            // and the other strings may be null.
            _item.uuid = _cursor.getString(_cursorIndexOfUuid);
            // On Android's SQLite cursor a NULL in a numeric column reads as 0, so a NULL flag
            // becomes false and a NULL count becomes 0.
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            // SQLite has no boolean type, so flags are stored as integers and any nonzero value
            // reads as true; for example, 0 gives false while 1 or 2 gives true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            _item.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp_2 != 0;
            _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _item.ttsopen = _tmp_3 != 0;
            _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // interval, delay, runtime, the timestamps, dayflag and millis are read as long, while
            // looptime and the counters are read as int; a stored value beyond the int range would
            // not survive the int reads.
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _item.collect = _tmp_4 != 0;
            // star is the only column read as a floating-point value.
            _item.star = _cursor.getFloat(_cursorIndexOfStar);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _item.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _item.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _item.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _item.notificationopen = _tmp_8 != 0;
            _item.notification = _cursor.getString(_cursorIndexOfNotification);
            _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _item.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _item.groupopen = _tmp_10 != 0;
            _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _item.appforeopen = _tmp_11 != 0;
            _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _item.messageopen = _tmp_12 != 0;
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _item.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _item.observable = _tmp_13 != 0;
            _item.action = _cursor.getString(_cursorIndexOfAction);
            _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _item.local = _tmp_14 != 0;
            _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            // The item is added only after every column is set, so a read that throws part-way
            // never leaves a half-filled task in the result.
            _item.millis = _cursor.getLong(_cursorIndexOfMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup or a read throws, so a failed emission
          // does not leak it.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits every stored ScriptTask as a list, once on subscription and again after each change to
   * the table. Rows come in whatever order SQLite returns them, since the query has no ORDER BY.
   */
  @Override
  public Flowable<List<ScriptTask>> flfindAll() {
    // Every column is aliased to its own name because the mapping below looks columns up by name,
    // not position. An alias that changes here without the matching lookup makes the read throw.
    // Identifiers are backtick-quoted so names such as desc and interval are not taken as SQL
    // keywords.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask";
    // The query has no bind parameters, so the statement is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing the ScriptTask table makes this callable rerun and emit a fresh list whenever that
    // table is written through this database. The false flag runs the query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ScriptTask"}, new Callable<List<ScriptTask>>() {
      @Override
      public List<ScriptTask> call() throws Exception {
        // No cancellation signal is passed, so a running read cannot be interrupted from outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the named column is absent from the result, so a schema and
          // query mismatch fails before any row is built.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          // Sized to the row count up front. An empty table yields an empty list, never null.
          final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScriptTask _item;
            _item = new ScriptTask();
            _item.uuid = _cursor.getString(_cursorIndexOfUuid);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Flags are stored as integers. Any nonzero value reads as true and only 0 reads as
            // false, so 1, 2 and -1 all map to true.
            _item.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp_2 != 0;
            _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _item.ttsopen = _tmp_3 != 0;
            _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // Time-like and counter columns are read as long, so values past the int range, such
            // as millisecond timestamps, are not truncated.
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            // looptime is read as int, unlike interval and delay.
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _item.collect = _tmp_4 != 0;
            // star is stored as a floating-point value rather than an integer.
            _item.star = _cursor.getFloat(_cursorIndexOfStar);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _item.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _item.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _item.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _item.notificationopen = _tmp_8 != 0;
            _item.notification = _cursor.getString(_cursorIndexOfNotification);
            _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _item.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _item.groupopen = _tmp_10 != 0;
            _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _item.appforeopen = _tmp_11 != 0;
            _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _item.messageopen = _tmp_12 != 0;
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _item.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _item.observable = _tmp_13 != 0;
            _item.action = _cursor.getString(_cursorIndexOfAction);
            _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _item.local = _tmp_14 != 0;
            _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _item.millis = _cursor.getLong(_cursorIndexOfMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column read or object mapping throws, so a failed
          // emission does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement only once the callable is unreachable, because every
        // re-emission of the Flowable reruns the same statement; releasing it after a single query
        // would break later emissions.
        _statement.release();
      }
    });
  }

  @Override
  public List<ScriptTask> queryAllTimedTask() {
    // Every column is given an alias equal to its own name so that the lookups below find it by
    // that name. The filter matches only rows whose timeopen is stored as exactly 1. A row holding
    // any other nonzero value is left out here, even though the mapping below would read it as
    // true.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where timeopen = 1 ";
    // The statement takes no bind arguments. It comes from Room's shared pool, so it must be
    // released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking read while a suspending transaction is active on the calling
    // context, rather than risking a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are resolved once, before any row is read. If the table lacks one of
      // these columns, the lookup throws before any object is built. The cursor is still closed
      // because this runs inside the try.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      // The list is presized to the row count, so adding items in the loop does not grow it. A
      // zero count yields an empty list.
      final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScriptTask _item;
        _item = new ScriptTask();
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        // Booleans are stored as integers. Any nonzero value becomes true and only 0 becomes
        // false, so a stored 2 or -1 both read as true. The same rule applies to every flag mapped
        // below.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        _item.open = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
        _item.scheduled = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp_2 != 0;
        _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
        _item.ttsopen = _tmp_3 != 0;
        _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        // Each cursor getter must match the width of its entity field. interval, delay, runtime,
        // the timestamps, dayflag and millis are read as long, while looptime and runcount are
        // read as int.
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
        _item.collect = _tmp_4 != 0;
        _item.star = _cursor.getFloat(_cursorIndexOfStar);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final int _tmp_5;
        // Because of the WHERE clause, every task returned here has timeopen set to true.
        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
        _item.timeopen = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
        _item.loopopen = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
        _item.boardcastopen = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
        _item.notificationopen = _tmp_8 != 0;
        _item.notification = _cursor.getString(_cursorIndexOfNotification);
        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
        _item.commandopen = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
        _item.groupopen = _tmp_10 != 0;
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
        _item.appforeopen = _tmp_11 != 0;
        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
        _item.messageopen = _tmp_12 != 0;
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
        _item.observable = _tmp_13 != 0;
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
        _item.local = _tmp_14 != 0;
        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScriptTask queryTaskByName(final String name) {
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM scripttask where name =?  LIMIT 1";
    // The argument count of 1 must equal the number of placeholders in the SQL. The statement
    // comes from a shared pool and is handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Room throws here if this blocking query runs inside a suspending transaction. That would
    // otherwise risk a deadlock on the transaction's connection.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied into memory first. null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved before the row check, so a missing column throws
      // IllegalArgumentException even when no row matches. Each name here must stay equal to its
      // alias in the SELECT above.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final ScriptTask _result;
      // Only the first row is read. An empty result leaves _result null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new ScriptTask();
        _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        // Android cursors return 0 from getInt and getLong for SQL NULL, so a NULL numeric column
        // becomes 0 rather than an error. String columns come back as null.
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        _result.source = _cursor.getInt(_cursorIndexOfSource);
        _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        // Booleans are stored as integers and any nonzero value reads as true. A NULL value reads
        // as false.
        _result.open = _cursor.getInt(_cursorIndexOfOpen) != 0;
        _result.scheduled = _cursor.getInt(_cursorIndexOfScheduled) != 0;
        _result.run = _cursor.getInt(_cursorIndexOfRun) != 0;
        _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        _result.ttsopen = _cursor.getInt(_cursorIndexOfTtsopen) != 0;
        _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        // Read as long, so values beyond the int range survive. Fields read with getInt would be
        // truncated if the stored value exceeds 32 bits.
        _result.interval = _cursor.getLong(_cursorIndexOfInterval);
        _result.delay = _cursor.getLong(_cursorIndexOfDelay);
        _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        _result.collect = _cursor.getInt(_cursorIndexOfCollect) != 0;
        // Read as a 32-bit float, so any extra precision stored in the column is lost.
        _result.star = _cursor.getFloat(_cursorIndexOfStar);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.veter = _cursor.getString(_cursorIndexOfVeter);
        _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _result.path = _cursor.getString(_cursorIndexOfPath);
        _result.timeopen = _cursor.getInt(_cursorIndexOfTimeopen) != 0;
        _result.loopopen = _cursor.getInt(_cursorIndexOfLoopopen) != 0;
        _result.boardcastopen = _cursor.getInt(_cursorIndexOfBoardcastopen) != 0;
        _result.notificationopen = _cursor.getInt(_cursorIndexOfNotificationopen) != 0;
        _result.notification = _cursor.getString(_cursorIndexOfNotification);
        _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
        _result.commandopen = _cursor.getInt(_cursorIndexOfCommandopen) != 0;
        _result.groupopen = _cursor.getInt(_cursorIndexOfGroupopen) != 0;
        _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _result.appforeopen = _cursor.getInt(_cursorIndexOfAppforeopen) != 0;
        _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
        _result.messageopen = _cursor.getInt(_cursorIndexOfMessageopen) != 0;
        _result.sms = _cursor.getString(_cursorIndexOfSms);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.observable = _cursor.getInt(_cursorIndexOfObservable) != 0;
        _result.action = _cursor.getString(_cursorIndexOfAction);
        _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
        _result.local = _cursor.getInt(_cursorIndexOfLocal) != 0;
        _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _result.millis = _cursor.getLong(_cursorIndexOfMillis);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on every path, including when a column lookup throws. Closing first means the
      // cursor is never left open on a statement that has already gone back to the pool. Neither
      // object may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<ScriptTask> obqueryAllTimedTask() {
    // Each alias here must match a name looked up below, or getColumnIndexOrThrow fails. With no
    // ORDER BY, the row read first is whichever SQLite returns first, so with several timed tasks
    // the pick is not fixed.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where timeopen = 1 ";
    // No bind arguments, so the count is 0. This one statement is reused by every re-query of the
    // Observable, so it must not be released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. The table list decides which writes
    // trigger a re-run. A query that reads other tables would need them listed here to stay
    // current.
    return RxRoom.createObservable(__db, false, new String[]{"ScriptTask"}, new Callable<ScriptTask>() {
      @Override
      public ScriptTask call() throws Exception {
        // Opened fresh on each pass, because the callable runs again after every invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name, so column order in the SELECT does not matter. A renamed
          // or dropped column throws here before any field is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          final ScriptTask _result;
          // Only the first matching row is mapped and any further rows are ignored. An empty
          // result falls through to the null branch.
          if(_cursor.moveToFirst()) {
            _result = new ScriptTask();
            // String columns holding SQL NULL come back as null fields.
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            // Numeric getters return 0 for SQL NULL, so a NULL sort, level or source reads the
            // same as a stored 0.
            _result.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.source = _cursor.getInt(_cursorIndexOfSource);
            _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Booleans are stored as integers and any nonzero value counts as true. For example, 1
            // or 2 gives true, while 0 or NULL gives false.
            _result.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _result.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _result.run = _tmp_2 != 0;
            _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _result.ttsopen = _tmp_3 != 0;
            _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // interval, delay, runtime, createdtime, updatetime, dayflag and millis are read as
            // long. looptime is read as int, so a stored value above Integer.MAX_VALUE would not
            // fit that field.
            _result.interval = _cursor.getLong(_cursorIndexOfInterval);
            _result.delay = _cursor.getLong(_cursorIndexOfDelay);
            _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _result.collect = _tmp_4 != 0;
            // star is the only floating-point column and is read as a float.
            _result.star = _cursor.getFloat(_cursorIndexOfStar);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.desc = _cursor.getString(_cursorIndexOfDesc);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.veter = _cursor.getString(_cursorIndexOfVeter);
            _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _result.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _result.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _result.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _result.notificationopen = _tmp_8 != 0;
            _result.notification = _cursor.getString(_cursorIndexOfNotification);
            _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _result.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _result.groupopen = _tmp_10 != 0;
            _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _result.appforeopen = _tmp_11 != 0;
            _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _result.messageopen = _tmp_12 != 0;
            _result.sms = _cursor.getString(_cursorIndexOfSms);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _result.observable = _tmp_13 != 0;
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _result.local = _tmp_14 != 0;
            _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _result.millis = _cursor.getLong(_cursorIndexOfMillis);
          } else {
            // Reached when no row has timeopen = 1. Callers must handle the case where no task
            // comes back rather than expect a ScriptTask every time.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is not leaked when a column lookup or read throws
          // partway through.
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
     * Emits every ScriptTask whose time trigger is switched on, then emits again after each change
     * to the ScriptTask table, until unsubscribed.
     */
    @Override
    public Flowable<List<ScriptTask>> flqueryAllTimeTaskList() {
        // Only rows whose timeopen equals exactly 1 are selected. A row holding another nonzero
        // value would still read as true below but never appears here. Each alias must match a
        // name looked up through getColumnIndexOrThrow.
        final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where timeopen = 1 ";
        // There are no bind arguments, so the count is 0. The same statement serves every re-run
        // and is released only in finalize below, not after each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs this callable every time the ScriptTask table is invalidated, so each write
        // to that table emits a fresh list. The false flag means the query does not run inside a
        // transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"ScriptTask"}, new Callable<List<ScriptTask>>() {
            @Override
            public List<ScriptTask> call() throws Exception {
                // The false flag asks for the cursor as returned rather than a copied one. The
                // null means there is no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each index is resolved once, before the row loop. A missing alias throws
                    // IllegalArgumentException here, before any row is read.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
                    final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
                    final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
                    final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
                    final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
                    final int _cursorIndexOfTtsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
                    final int _cursorIndexOfTtsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
                    final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
                    final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
                    final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
                    final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
                    final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
                    final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
                    final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
                    final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
                    final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
                    final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
                    final int _cursorIndexOfNotificationApp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
                    final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
                    final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
                    final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
                    final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
                    final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
                    final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
                    final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
                    final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
                    final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
                    final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
                    final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
                    final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
                    final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
                    // The row count only sizes the list. An empty result yields an empty list,
                    // never null.
                    final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
                    // Each row becomes a new ScriptTask, and fields are filled in the same order
                    // as the selected columns.
                    while(_cursor.moveToNext()) {
                        final ScriptTask _item;
                        _item = new ScriptTask();
                        // getString returns null for NULL columns, so uuid and the other text
                        // fields may be null.
                        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
                        _item.sort = _cursor.getInt(_cursorIndexOfSort);
                        _item.level = _cursor.getInt(_cursorIndexOfLevel);
                        _item.source = _cursor.getInt(_cursorIndexOfSource);
                        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
                        // Booleans are stored as integers. Any nonzero value maps to true, and a
                        // NULL column reads as 0 and so false.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOpen);
                        _item.open = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
                        _item.scheduled = _tmp_1 != 0;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
                        _item.run = _tmp_2 != 0;
                        _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsOpen);
                        _item.ttsopen = _tmp_3 != 0;
                        _item.ttscontent = _cursor.getString(_cursorIndexOfTtsContent);
                        // interval, delay, runtime, the two timestamps, dayflag and millis are
                        // read as long. looptime is read as int.
                        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
                        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
                        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
                        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
                        _item.collect = _tmp_4 != 0;
                        // star is the only floating-point column.
                        _item.star = _cursor.getFloat(_cursorIndexOfStar);
                        _item.author = _cursor.getString(_cursorIndexOfAuthor);
                        _item.name = _cursor.getString(_cursorIndexOfName);
                        _item.desc = _cursor.getString(_cursorIndexOfDesc);
                        _item.password = _cursor.getString(_cursorIndexOfPassword);
                        _item.veter = _cursor.getString(_cursorIndexOfVeter);
                        _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
                        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
                        _item.path = _cursor.getString(_cursorIndexOfPath);
                        final int _tmp_5;
                        // Every row that passes the WHERE clause has timeopen 1, so this field is
                        // always true in this method's results.
                        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
                        _item.timeopen = _tmp_5 != 0;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
                        _item.loopopen = _tmp_6 != 0;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
                        _item.boardcastopen = _tmp_7 != 0;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
                        _item.notificationopen = _tmp_8 != 0;
                        _item.notification = _cursor.getString(_cursorIndexOfNotification);
                        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationApp);
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
                        _item.commandopen = _tmp_9 != 0;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
                        _item.groupopen = _tmp_10 != 0;
                        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
                        _item.appforeopen = _tmp_11 != 0;
                        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
                        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
                        _item.messageopen = _tmp_12 != 0;
                        _item.sms = _cursor.getString(_cursorIndexOfSms);
                        _item.phone = _cursor.getString(_cursorIndexOfPhone);
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
                        _item.observable = _tmp_13 != 0;
                        _item.action = _cursor.getString(_cursorIndexOfAction);
                        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
                        _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
                        _item.local = _tmp_14 != 0;
                        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
                        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
                        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
                        _result.add(_item);
                    }
                    // The list is returned from inside the try block, so the finally block still
                    // closes the cursor, on success and on any exception while mapping.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room's pool only when this callable is collected.
                // Releasing it at the end of call() would break the later re-runs that reuse it.
                _statement.release();
            }
        });
    }

  /**
   * Emits the first task whose timed opening is enabled, or null if there is none,
   * each time the ScriptTask table changes.
   */
  @Override
  public Flowable<ScriptTask> flqueryAllTimeTask() {
    // Every column is aliased to its bare name so that the getColumnIndexOrThrow lookups below
    // find it. The filter matches only rows whose timeopen is stored as exactly 1, while the
    // mapping below reads any nonzero value as true. There is no ORDER BY, so with several
    // matching rows SQLite decides which one comes first.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where timeopen = 1 ";
    // The statement has no bind arguments. It is acquired once here and reused for every re-query,
    // so it must not be released inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs each time Room invalidates the ScriptTask table, and once on subscription.
    // It does not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ScriptTask"}, new Callable<ScriptTask>() {
      @Override
      public ScriptTask call() throws Exception {
        // Runs without a cancellation signal, so a re-query cannot be interrupted once it has
        // started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Cursor _cursorIndexOfRow = _cursor;
          // Throws IllegalArgumentException if the column is absent. Renaming a column in the
          // SELECT without renaming it here fails on the first emission.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfRow, "millis");
          final ScriptTask _result;
          // Only the first row is mapped. Any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ScriptTask();
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.source = _cursor.getInt(_cursorIndexOfSource);
            _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            // Booleans are stored as integers. Any nonzero value maps to true and 0 maps to false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            _result.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _result.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _result.run = _tmp_2 != 0;
            _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _result.ttsopen = _tmp_3 != 0;
            _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // interval, delay, runtime, createdtime, updatetime, dayflag and millis are read as
            // 64-bit longs. looptime is read as an int.
            _result.interval = _cursor.getLong(_cursorIndexOfInterval);
            _result.delay = _cursor.getLong(_cursorIndexOfDelay);
            _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _result.collect = _tmp_4 != 0;
            // The column is read as a float.
            _result.star = _cursor.getFloat(_cursorIndexOfStar);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.desc = _cursor.getString(_cursorIndexOfDesc);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.veter = _cursor.getString(_cursorIndexOfVeter);
            _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _result.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _result.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _result.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _result.notificationopen = _tmp_8 != 0;
            _result.notification = _cursor.getString(_cursorIndexOfNotification);
            _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _result.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _result.groupopen = _tmp_10 != 0;
            _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _result.appforeopen = _tmp_11 != 0;
            _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _result.messageopen = _tmp_12 != 0;
            _result.sms = _cursor.getString(_cursorIndexOfSms);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _result.observable = _tmp_13 != 0;
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _result.local = _tmp_14 != 0;
            _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _result.millis = _cursor.getLong(_cursorIndexOfMillis);
          } else {
            // When no row matches, Room's Flowable emits nothing for that change instead of
            // passing on null, because RxJava 2 streams cannot carry null.
            _result = null;
          }
          return _result;
        } finally {
          // Runs in finally so the cursor is closed even when a column lookup or a getter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool only when this Callable is garbage
        // collected. That happens after the Flowable holding it is no longer referenced, not after
        // each query.
        _statement.release();
      }
    });
  }

  // Looks up script tasks by name and maps each matching row to a ScriptTask.
  @Override
  public List<ScriptTask> queryTasksByName(String name) {
    // Each column is aliased to its bare name so the index lookups below can find it by name. With
    // no ORDER BY, rows come back in whatever order SQLite yields, and a name shared by several
    // tasks gives several entries.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where name = ?";
    // The statement is taken from a shared pool and sized for exactly one placeholder. It must be
    // released in the finally block, or the pooled entry is not returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. Since "name = NULL" is never true in SQL, a null argument
    // always yields an empty list rather than the tasks whose name is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // This blocking read asserts it is not being called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once, before the loop, rather than per row. Each lookup throws if its
      // column is absent, so a mismatch between this SELECT list and the table fails before any
      // row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      // The list is sized from the row count up front. No match returns an empty list, never null.
      final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists. An empty result never enters the loop.
      while(_cursor.moveToNext()) {
        final ScriptTask _item;
        // A fresh ScriptTask is built per row, so entries in the list never share state.
        _item = new ScriptTask();
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        // Booleans are stored as integers. Any nonzero value reads as true, and a NULL reads as 0
        // and therefore false.
        _item.open = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
        _item.scheduled = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp_2 != 0;
        _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
        _item.ttsopen = _tmp_3 != 0;
        _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        // Numeric getters return 0 for a NULL column, so a missing interval, delay or time reads
        // as 0. String getters give null instead.
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
        _item.collect = _tmp_4 != 0;
        // star is the only column read as a float. Changing its type here without changing the
        // entity would silently truncate or widen the value.
        _item.star = _cursor.getFloat(_cursorIndexOfStar);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
        _item.timeopen = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
        _item.loopopen = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
        _item.boardcastopen = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
        _item.notificationopen = _tmp_8 != 0;
        _item.notification = _cursor.getString(_cursorIndexOfNotification);
        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
        _item.commandopen = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
        _item.groupopen = _tmp_10 != 0;
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
        _item.appforeopen = _tmp_11 != 0;
        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
        _item.messageopen = _tmp_12 != 0;
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
        _item.observable = _tmp_13 != 0;
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
        _item.local = _tmp_14 != 0;
        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
        _result.add(_item);
      }
      // Returning from inside the try still runs the finally block, so the cursor is closed before
      // the caller gets the list. The list holds copied values, not cursor references.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. This keeps the pooled
      // statement from being reused while the cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every ScriptTask whose wakeupword equals the argument exactly, with all columns filled
  // in, in the order SQLite returns them; an empty list when nothing matches.
  @Override
  public List<ScriptTask> queryTasksByWakeUp(String wakeupword) {
    // Every column is aliased to its bare name so the name lookups below find it; desc is
    // backquoted because it is an SQL keyword. The WHERE match uses SQLite's default
    // case-sensitive comparison.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where wakeupword = ?";
    // The 1 is the number of bind arguments; it must match the single "?" in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word binds SQL NULL, and "wakeupword = NULL" is never true in SQLite, so a null
    // argument always yields an empty list, never the rows whose wakeupword is NULL.
    if (wakeupword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wakeupword);
    }
    // Fails fast when called from inside a Room suspending transaction, where a blocking query on
    // this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the alias is absent, so a column renamed or
      // dropped in the SELECT list fails here before any row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      // Presized to the row count so adding every row never grows the list.
      final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScriptTask _item;
        _item = new ScriptTask();
        // For a NULL column, getString gives null, while getInt, getLong and getFloat give zero,
        // so a NULL number reads as 0 and a NULL flag reads as false.
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        // Flags are stored as integers; any nonzero value, not only 1, reads as true.
        _item.open = _cursor.getInt(_cursorIndexOfOpen) != 0;
        _item.scheduled = _cursor.getInt(_cursorIndexOfScheduled) != 0;
        _item.run = _cursor.getInt(_cursorIndexOfRun) != 0;
        _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        _item.ttsopen = _cursor.getInt(_cursorIndexOfTtsopen) != 0;
        _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        _item.collect = _cursor.getInt(_cursorIndexOfCollect) != 0;
        // star is the only column read as a float.
        _item.star = _cursor.getFloat(_cursorIndexOfStar);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final boolean _tmpTimeopen;
        _tmpTimeopen = _cursor.getInt(_cursorIndexOfTimeopen) != 0;
        _item.timeopen = _tmpTimeopen;
        _item.loopopen = _cursor.getInt(_cursorIndexOfLoopopen) != 0;
        _item.boardcastopen = _cursor.getInt(_cursorIndexOfBoardcastopen) != 0;
        _item.notificationopen = _cursor.getInt(_cursorIndexOfNotificationopen) != 0;
        _item.notification = _cursor.getString(_cursorIndexOfNotification);
        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
        _item.commandopen = _cursor.getInt(_cursorIndexOfCommandopen) != 0;
        _item.groupopen = _cursor.getInt(_cursorIndexOfGroupopen) != 0;
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final boolean _tmpAppforeopen;
        _tmpAppforeopen = _cursor.getInt(_cursorIndexOfAppforeopen) != 0;
        _item.appforeopen = _tmpAppforeopen;
        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
        _item.messageopen = _cursor.getInt(_cursorIndexOfMessageopen) != 0;
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.observable = _cursor.getInt(_cursorIndexOfObservable) != 0;
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
        final boolean _tmpLocal;
        _tmpLocal = _cursor.getInt(_cursorIndexOfLocal) != 0;
        _item.local = _tmpLocal;
        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup throws or a read fails
      // midway.
      _cursor.close();
      // Release hands the pooled statement back to RoomSQLiteQuery for reuse, so it must come last
      // and the statement must not be touched after it.
      _statement.release();
    }
  }

  /*
   * Reads the script tasks matching the condition (SQL text after WHERE, given by the caller)
   * and maps each result row onto a ScriptTask.
   */
  @Override
  public List<ScriptTask> queryTasks(String sql) {
    // Every column is aliased to its bare name so the cursor lookups below find it. Backticks let
    // names such as `desc`, `interval` and `action` be used as identifiers. A column added to
    // ScriptTask must be added here and read in the loop, or it stays at its default.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where " + sql;
    // The condition is SQL text, so it is part of the statement and no argument is bound. The
    // pooled statement is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if called from a thread that a suspending transaction does not own.
    __db.assertNotSuspendingTransaction();
    // Passing false reads rows straight from the live cursor instead of copying them first. The
    // null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once before the loop. A missing column throws
      // IllegalArgumentException instead of silently reading the wrong field.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      // Presizing to the row count avoids regrowing the list. When no row matches, the list stays
      // empty and is never null.
      final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScriptTask _item;
        _item = new ScriptTask();
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        // Booleans are stored as integers, and any nonzero value reads as true. A NULL column
        // reads as 0 here, so it becomes false; numeric fields below likewise get 0 for NULL.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        _item.open = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
        _item.scheduled = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp_2 != 0;
        _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
        _item.ttsopen = _tmp_3 != 0;
        // String columns keep NULL as a null field, so consumers of these fields must handle null.
        _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        // interval, delay, runtime and the time columns are read as long, while looptime and
        // runcount are read as int. Values outside int range would not survive in those two
        // fields.
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
        _item.collect = _tmp_4 != 0;
        // star is read as a float, so stored values lose any precision beyond float.
        _item.star = _cursor.getFloat(_cursorIndexOfStar);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
        _item.timeopen = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
        _item.loopopen = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
        _item.boardcastopen = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
        _item.notificationopen = _tmp_8 != 0;
        _item.notification = _cursor.getString(_cursorIndexOfNotification);
        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
        _item.commandopen = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
        _item.groupopen = _tmp_10 != 0;
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
        _item.appforeopen = _tmp_11 != 0;
        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
        _item.messageopen = _tmp_12 != 0;
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
        _item.observable = _tmp_13 != 0;
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
        _item.local = _tmp_14 != 0;
        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws. The
      // statement must not be touched after release, because the pool may hand it to another
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScriptTask> queryAllCollectTask() {
    // Only rows with collect = 1 are returned. Each column is aliased to its bare name because the
    // index lookups below search by exactly those names; renaming a column here without changing
    // its lookup makes the lookup throw.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where collect = 1";
    // The query has no bind parameters, so the argument count is 0. The pooled statement taken
    // here must be handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read, so Room rejects calls made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once, before the row loop, so each row reads by position.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result set lacks the named
      // column.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      // The list is sized from the row count. When no task is collected it stays empty and is
      // returned as an empty list, never null.
      final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScriptTask _item;
        _item = new ScriptTask();
        // String fields take whatever the cursor gives, including null for a NULL column.
        // Primitive fields such as sort and level cannot hold null.
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        final boolean _tmpOpen;
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as integers.
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        // Any nonzero value reads as true, so both 1 and 2 give true and only 0 gives false. Every
        // flag below follows the same rule.
        _tmpOpen = _tmp != 0;
        _item.open = _tmpOpen;
        final boolean _tmpScheduled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
        _tmpScheduled = _tmp_1 != 0;
        _item.scheduled = _tmpScheduled;
        final boolean _tmpRun;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        _tmpRun = _tmp_2 != 0;
        _item.run = _tmpRun;
        _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        final boolean _tmpTtsopen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
        _tmpTtsopen = _tmp_3 != 0;
        _item.ttsopen = _tmpTtsopen;
        _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        // interval, delay, runtime and the two timestamps are read as long. looptime is read as
        // int, so a stored value above Integer.MAX_VALUE would not fit.
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        final boolean _tmpCollect;
        final int _tmp_4;
        // The WHERE clause admits only collect = 1, so this flag is true for every row this method
        // returns.
        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_4 != 0;
        _item.collect = _tmpCollect;
        // star is the only field read as a floating-point value.
        _item.star = _cursor.getFloat(_cursorIndexOfStar);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final boolean _tmpTimeopen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
        _tmpTimeopen = _tmp_5 != 0;
        _item.timeopen = _tmpTimeopen;
        final boolean _tmpLoopopen;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
        _tmpLoopopen = _tmp_6 != 0;
        _item.loopopen = _tmpLoopopen;
        final boolean _tmpBoardcastopen;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
        _tmpBoardcastopen = _tmp_7 != 0;
        _item.boardcastopen = _tmpBoardcastopen;
        final boolean _tmpNotificationopen;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
        _tmpNotificationopen = _tmp_8 != 0;
        _item.notificationopen = _tmpNotificationopen;
        _item.notification = _cursor.getString(_cursorIndexOfNotification);
        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
        final boolean _tmpCommandopen;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
        _tmpCommandopen = _tmp_9 != 0;
        _item.commandopen = _tmpCommandopen;
        final boolean _tmpGroupopen;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
        _tmpGroupopen = _tmp_10 != 0;
        _item.groupopen = _tmpGroupopen;
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final boolean _tmpAppforeopen;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
        _tmpAppforeopen = _tmp_11 != 0;
        _item.appforeopen = _tmpAppforeopen;
        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
        final boolean _tmpMessageopen;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
        _tmpMessageopen = _tmp_12 != 0;
        _item.messageopen = _tmpMessageopen;
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        final boolean _tmpObservable;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
        _tmpObservable = _tmp_13 != 0;
        _item.observable = _tmpObservable;
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
        final boolean _tmpLocal;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
        _tmpLocal = _tmp_14 != 0;
        _item.local = _tmpLocal;
        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        // dayflag and millis are read as long, the same as the other time-related columns.
        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
        // Rows are appended in cursor order. The query has no ORDER BY, so callers should not
        // depend on any particular ordering.
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs even when mapping a row throws, so the cursor is always closed and the statement
      // always goes back to the pool.
      _cursor.close();
      // The statement is released only after the cursor that reads from it has been closed.
      _statement.release();
    }
  }

  @Override
  public Flowable<ScriptTask> queryAllCollectTaskAsFlowable() {
    // Every column is listed with an alias that equals its own name, so the index lookups below
    // find each one by name. Booleans are stored as integers, which is why the filter compares
    // collect against 1.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where collect = 1";
    // The query has no bound arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable each time the ScriptTask table is invalidated, so every write to
    // that table produces a fresh read. The name in this array must match the FROM table, or
    // writes will not trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"ScriptTask"}, new Callable<ScriptTask>() {
      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is collected, because the same
        // statement is executed again on every invalidation. Releasing it after a single call
        // would break later emissions.
        _statement.release();
      }

      @Override
      public ScriptTask call() throws Exception {
        // The cursor is read directly rather than copied first, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A column that is missing from the result throws here instead of silently reading the
          // wrong index. Renaming an entity column without updating the query above fails at this
          // point.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          final ScriptTask _result;
          // Only the first matching row is read. Any further rows with collect = 1 are ignored, so
          // subscribers see just one task even when several are marked collected.
          if(_cursor.moveToFirst()) {
            _result = new ScriptTask();
            // String fields receive null when the column is NULL. Primitive int, long and float
            // fields receive 0 instead, so a missing value cannot be told apart from a stored
            // zero.
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.source = _cursor.getInt(_cursorIndexOfSource);
            _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Boolean columns are read as ints, and any nonzero value counts as true. For example,
            // a stored 2 gives true. A NULL column reads as 0 and therefore gives false.
            _result.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _result.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _result.run = _tmp_2 != 0;
            _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _result.ttsopen = _tmp_3 != 0;
            _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            _result.interval = _cursor.getLong(_cursorIndexOfInterval);
            _result.delay = _cursor.getLong(_cursorIndexOfDelay);
            _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _result.collect = _tmp_4 != 0;
            _result.star = _cursor.getFloat(_cursorIndexOfStar);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.desc = _cursor.getString(_cursorIndexOfDesc);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.veter = _cursor.getString(_cursorIndexOfVeter);
            _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _result.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _result.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _result.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _result.notificationopen = _tmp_8 != 0;
            _result.notification = _cursor.getString(_cursorIndexOfNotification);
            _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _result.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _result.groupopen = _tmp_10 != 0;
            _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _result.appforeopen = _tmp_11 != 0;
            _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _result.messageopen = _tmp_12 != 0;
            _result.sms = _cursor.getString(_cursorIndexOfSms);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _result.observable = _tmp_13 != 0;
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _result.local = _tmp_14 != 0;
            _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _result.millis = _cursor.getLong(_cursorIndexOfMillis);
          } else {
            // When no row matches, the callable returns null. Room turns that into no emission for
            // this round rather than a null item, since an RxJava 2 stream cannot carry null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a read throws. The statement stays open so that it can
          // be reused on the next invalidation.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits the first script task that has an action, or null when there is none.
   */
  @Override
  public Observable<ScriptTask> obqueryAllIntentTasks() {
    // Every column is aliased to its bare name, and the getColumnIndexOrThrow calls below look
    // columns up by exactly these aliases. Renaming a column here without renaming it there makes
    // each read throw IllegalArgumentException. Backticks are needed because names such as desc
    // and interval are SQL keywords.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where " +
            " `action` is not null ";

            // The count is 0 because the WHERE clause has no bind parameters. Adding a ? means
            // raising this count and binding the value before each query.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable whenever Room's invalidation tracker reports a change to the
    // ScriptTask table. Each write to that table therefore yields a fresh read. The false argument
    // runs each read outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"ScriptTask"},
            new Callable<ScriptTask>() {
              @Override
              public ScriptTask call() throws Exception {
                // The false argument returns the live cursor rather than an in-memory copy, so it
                // must be closed by this call. The null means there is no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                  // All indexes are resolved before any row is read, so a schema that lacks a
                  // column fails here even when no row matches.
                  final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                  final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                  final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                  final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                  final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
                  final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
                  final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
                  final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
                  final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
                  final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
                  final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
                  final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
                  final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
                  final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
                  final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
                  final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                  final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
                  final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                  final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                  final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                  final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
                  final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
                  final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
                  final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                  final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
                  final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
                  final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
                  final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
                  final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
                  final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
                  final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
                  final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
                  final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
                  final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
                  final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
                  final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
                  final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
                  final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
                  final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                  final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
                  final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                  final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
                  final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
                  final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
                  final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
                  final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
                  final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
                  final ScriptTask _result;
                  // Only the first matching row is mapped and the rest of the cursor is ignored.
                  // The query has no ORDER BY, so which row comes first is whatever order SQLite
                  // returns.
                  if(_cursor.moveToFirst()) {
                    _result = new ScriptTask();
                    _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                    _result.sort = _cursor.getInt(_cursorIndexOfSort);
                    _result.level = _cursor.getInt(_cursorIndexOfLevel);
                    _result.source = _cursor.getInt(_cursorIndexOfSource);
                    _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
                    // SQLite has no boolean type, so flags are stored as integers and any non-zero
                    // value reads as true. A NULL column reads as 0 through getInt and so becomes
                    // false, and the same pattern applies to every flag below.
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfOpen);
                    _result.open = _tmp != 0;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
                    _result.scheduled = _tmp_1 != 0;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
                    _result.run = _tmp_2 != 0;
                    _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
                    _result.ttsopen = _tmp_3 != 0;
                    _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
                    // getLong and getInt return 0 for a NULL column, so a missing number cannot be
                    // told apart from a stored zero. getString, by contrast, returns null.
                    _result.interval = _cursor.getLong(_cursorIndexOfInterval);
                    _result.delay = _cursor.getLong(_cursorIndexOfDelay);
                    _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
                    _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
                    _result.collect = _tmp_4 != 0;
                    // star is read as a float, so a stored integer such as 4 comes back as 4.0f.
                    _result.star = _cursor.getFloat(_cursorIndexOfStar);
                    _result.author = _cursor.getString(_cursorIndexOfAuthor);
                    _result.name = _cursor.getString(_cursorIndexOfName);
                    _result.desc = _cursor.getString(_cursorIndexOfDesc);
                    _result.password = _cursor.getString(_cursorIndexOfPassword);
                    _result.veter = _cursor.getString(_cursorIndexOfVeter);
                    _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
                    _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
                    _result.path = _cursor.getString(_cursorIndexOfPath);
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
                    _result.timeopen = _tmp_5 != 0;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
                    _result.loopopen = _tmp_6 != 0;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
                    _result.boardcastopen = _tmp_7 != 0;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
                    _result.notificationopen = _tmp_8 != 0;
                    _result.notification = _cursor.getString(_cursorIndexOfNotification);
                    _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
                    _result.commandopen = _tmp_9 != 0;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
                    _result.groupopen = _tmp_10 != 0;
                    _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
                    final int _tmp_11;
                    _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
                    _result.appforeopen = _tmp_11 != 0;
                    _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
                    _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
                    _result.messageopen = _tmp_12 != 0;
                    _result.sms = _cursor.getString(_cursorIndexOfSms);
                    _result.phone = _cursor.getString(_cursorIndexOfPhone);
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
                    _result.observable = _tmp_13 != 0;
                    // The WHERE clause guarantees this row's action is not NULL, but it may still
                    // be an empty string.
                    _result.action = _cursor.getString(_cursorIndexOfAction);
                    _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
                    _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
                    final int _tmp_14;
                    _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
                    _result.local = _tmp_14 != 0;
                    _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
                    _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
                    _result.millis = _cursor.getLong(_cursorIndexOfMillis);
                  } else {
                    // When no row matches, this run maps nothing and returns null instead of a
                    // ScriptTask.
                    _result = null;
                  }
                  return _result;
                } finally {
                  // The finally block closes the cursor even when a column read or mapping throws,
                  // so a failed run does not leak the cursor before the next invalidation re-runs
                  // the query.
                  _cursor.close();
                }
              }

              @Override
              protected void finalize() {
                // The statement is acquired once and reused by every re-run of call(), so it may
                // only be released when this callable is garbage-collected. Releasing it any
                // earlier would break the next re-query.
                _statement.release();
              }
            });
  }

  // Emits the first open task that has its broadcast trigger enabled and a non-null action, and
  // emits again each time the ScriptTask table changes.
  @Override
  public Observable<ScriptTask> obqueryAllOpenedIntentTasks() {
    // The selected columns must match the ScriptTask fields mapped below. Some names such as desc
    // and action are SQL keywords, so they are backquoted. Booleans are stored as integers, which
    // is why open and boardcastopen are compared to 1. An empty-string action still passes the
    // not-null test.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where open = 1 And boardcastopen = 1 and `action` is not null ";
    // No arguments are bound. The statement comes from Room's shared pool and must be released
    // after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs this callable whenever the ScriptTask table is invalidated, so subscribers get
    // a fresh result after each write to that table rather than a single snapshot. The false flag
    // means the read is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"ScriptTask"}, new Callable<ScriptTask>() {
      @Override
      public ScriptTask call() throws Exception {
        // The false flag asks for the cursor not to be copied into memory first, so the cursor
        // must be closed on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the column is missing from the result.
          // A schema and SQL mismatch therefore fails on the first emission rather than producing
          // a partly filled task.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          final ScriptTask _result;
          // Only the first matching row is mapped. The query has no ORDER BY, so if several tasks
          // are open with a broadcast trigger and an action, which one is emitted is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new ScriptTask();
            // String columns that are NULL read back as null. Numeric getters return 0 for NULL,
            // so a NULL flag column decodes as false below.
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.source = _cursor.getInt(_cursorIndexOfSource);
            _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Any nonzero value counts as true, not just 1. A stored 2 still reads as open even
            // though the query above filtered on open = 1.
            _result.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _result.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _result.run = _tmp_2 != 0;
            _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _result.ttsopen = _tmp_3 != 0;
            _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // interval, delay, runtime, createdtime, updatetime, dayflag and millis are read as
            // long. looptime and runcount are read as int, so values beyond the int range would be
            // truncated.
            _result.interval = _cursor.getLong(_cursorIndexOfInterval);
            _result.delay = _cursor.getLong(_cursorIndexOfDelay);
            _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _result.collect = _tmp_4 != 0;
            // star is the only floating-point column.
            _result.star = _cursor.getFloat(_cursorIndexOfStar);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.desc = _cursor.getString(_cursorIndexOfDesc);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.veter = _cursor.getString(_cursorIndexOfVeter);
            _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _result.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _result.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _result.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _result.notificationopen = _tmp_8 != 0;
            _result.notification = _cursor.getString(_cursorIndexOfNotification);
            _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _result.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _result.groupopen = _tmp_10 != 0;
            _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _result.appforeopen = _tmp_11 != 0;
            _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _result.messageopen = _tmp_12 != 0;
            _result.sms = _cursor.getString(_cursorIndexOfSms);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _result.observable = _tmp_13 != 0;
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _result.local = _tmp_14 != 0;
            _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _result.millis = _cursor.getLong(_cursorIndexOfMillis);
          } else {
            // RxJava 2 observables cannot carry null, so when no row matches, this invalidation
            // produces no emission instead of a null task.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or getter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage collected. It has to
        // live as long as the observable because every re-query reuses it, and finalization timing
        // is up to the VM.
        _statement.release();
      }
    });
  }

    /**
     * Watches the task bound to one intent action. Emits that task, fully copied from its row,
     * each time the table changes.
     */
    @Override
    public Observable<ScriptTask> obqueryIntentTasks(String action) {
        // Each column is aliased to its bare name so that the lookups in call() find it. Adding,
        // renaming or dropping a column means changing this list, the index lookups and the field
        // copies together.
        final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where `action` = ?";
        // The second argument is the count of `?` placeholders, one here, and it must match the
        // binds below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // In SQL, `action = NULL` is never true, so a null action binds cleanly but matches no
        // row. The stream then stays silent until a change and still emits nothing.
        if (action == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, action);
        }
        // Emits one lookup now and re-runs it whenever the ScriptTask table is invalidated, so
        // subscribers see edits without polling. Because RxRoom wraps the callable in a Maybe, a
        // null result produces no emission for that round rather than a null item.
        return RxRoom.createObservable(__db, false, new String[]{"ScriptTask"}, new Callable<ScriptTask>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public ScriptTask call() throws Exception {
                // No copying and no cancellation signal here. The cursor stays live and must be
                // closed by this method.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All indexes are resolved before reading any row. A column missing from the
                    // result fails here with an exception instead of reading a wrong slot.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
                    final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
                    final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
                    final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
                    final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
                    final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
                    final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
                    final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
                    final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
                    final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
                    final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
                    final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
                    final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
                    final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
                    final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
                    final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
                    final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
                    final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
                    final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
                    final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
                    final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
                    final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
                    final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
                    final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
                    final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
                    final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
                    final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
                    final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
                    final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
                    final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
                    final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
                    final ScriptTask _result;
                    // Only the first row is read. The query has no ORDER BY, so when several tasks
                    // share the same action, which one comes back is up to SQLite.
                    if (_cursor.moveToFirst()) {
                        _result = new ScriptTask();
                        // Text fields keep NULL as Java null, so callers must handle null uuid,
                        // name, path and the like.
                        _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                        // Numeric fields are primitives, so a NULL in sort, level, interval,
                        // dayflag or a similar column arrives as 0 rather than failing.
                        _result.sort = _cursor.getInt(_cursorIndexOfSort);
                        _result.level = _cursor.getInt(_cursorIndexOfLevel);
                        _result.source = _cursor.getInt(_cursorIndexOfSource);
                        _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
                        // Flags are stored as integers, and any nonzero value reads as true. A
                        // NULL in these columns reads as 0 and becomes false.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOpen);
                        _result.open = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
                        _result.scheduled = _tmp_1 != 0;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
                        _result.run = _tmp_2 != 0;
                        _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
                        _result.ttsopen = _tmp_3 != 0;
                        _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
                        _result.interval = _cursor.getLong(_cursorIndexOfInterval);
                        _result.delay = _cursor.getLong(_cursorIndexOfDelay);
                        _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
                        _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
                        _result.collect = _tmp_4 != 0;
                        // Read as a float, so a stored REAL keeps its fraction. For example, 4.5
                        // stays 4.5 instead of truncating to 4.
                        _result.star = _cursor.getFloat(_cursorIndexOfStar);
                        _result.author = _cursor.getString(_cursorIndexOfAuthor);
                        _result.name = _cursor.getString(_cursorIndexOfName);
                        _result.desc = _cursor.getString(_cursorIndexOfDesc);
                        _result.password = _cursor.getString(_cursorIndexOfPassword);
                        _result.veter = _cursor.getString(_cursorIndexOfVeter);
                        _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
                        _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
                        _result.path = _cursor.getString(_cursorIndexOfPath);
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
                        _result.timeopen = _tmp_5 != 0;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
                        _result.loopopen = _tmp_6 != 0;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
                        _result.boardcastopen = _tmp_7 != 0;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
                        _result.notificationopen = _tmp_8 != 0;
                        _result.notification = _cursor.getString(_cursorIndexOfNotification);
                        _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
                        _result.commandopen = _tmp_9 != 0;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
                        _result.groupopen = _tmp_10 != 0;
                        _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
                        _result.appforeopen = _tmp_11 != 0;
                        _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
                        _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
                        _result.messageopen = _tmp_12 != 0;
                        _result.sms = _cursor.getString(_cursorIndexOfSms);
                        _result.phone = _cursor.getString(_cursorIndexOfPhone);
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
                        _result.observable = _tmp_13 != 0;
                        _result.action = _cursor.getString(_cursorIndexOfAction);
                        _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
                        _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
                        _result.local = _tmp_14 != 0;
                        _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
                        _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
                        _result.millis = _cursor.getLong(_cursorIndexOfMillis);
                    } else {
                        // No matching row leaves the result null, which yields no emission at all.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when an index lookup or a field
                    // read throws.
                    _cursor.close();
                }
            }
        });
    }

  @Override
  public Flowable<ScriptTask> flqueryIntentTasks(String intent) {
    // Every column is quoted with backticks because names such as desc and action are SQL
    // keywords. Each alias equals its column name, which is the name the index lookups below
    // search for.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where `action` = ?";
    // Reserves exactly one bind slot, which matches the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null intent is bound as NULL, and in SQL "action = NULL" is never true, so a null intent
    // never matches a row.
    if (intent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, intent);
    }
    // Listing "ScriptTask" as the watched table makes the query run again after any write to that
    // table. The false argument runs each query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ScriptTask"}, new Callable<ScriptTask>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ScriptTask call() throws Exception {
        // The cursor is used as returned, without a copy, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so reordering the SELECT list does not affect the
          // mapping. A renamed or dropped column makes this throw before any row is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          final ScriptTask _result;
          // Only the first row is used. With no ORDER BY, which task is returned when several
          // share one action is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new ScriptTask();
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.source = _cursor.getInt(_cursorIndexOfSource);
            _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Flags are stored as integers, and any non-zero value reads as true. For example, 2
            // gives true and 0 gives false.
            _result.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _result.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _result.run = _tmp_2 != 0;
            _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _result.ttsopen = _tmp_3 != 0;
            _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // interval, delay and runtime are read as long while looptime is read as int. These
            // types must match the entity fields, or large values will be truncated.
            _result.interval = _cursor.getLong(_cursorIndexOfInterval);
            _result.delay = _cursor.getLong(_cursorIndexOfDelay);
            _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _result.collect = _tmp_4 != 0;
            // star is the only column read as float.
            _result.star = _cursor.getFloat(_cursorIndexOfStar);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.desc = _cursor.getString(_cursorIndexOfDesc);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.veter = _cursor.getString(_cursorIndexOfVeter);
            _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _result.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _result.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _result.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _result.notificationopen = _tmp_8 != 0;
            _result.notification = _cursor.getString(_cursorIndexOfNotification);
            _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _result.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _result.groupopen = _tmp_10 != 0;
            _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _result.appforeopen = _tmp_11 != 0;
            _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _result.messageopen = _tmp_12 != 0;
            _result.sms = _cursor.getString(_cursorIndexOfSms);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _result.observable = _tmp_13 != 0;
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _result.local = _tmp_14 != 0;
            _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _result.millis = _cursor.getLong(_cursorIndexOfMillis);
          } else {
            // When no row matches, the callable returns null. In RxJava 2 a stream cannot carry
            // null, so that table change produces no emission instead of a null item.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping a column throws. The
          // statement stays open for the next re-query.
          _cursor.close();
        }
      }
    });
  }

  // Returns every task with a non-null action. There is no ORDER BY, so row order is whatever
  // SQLite yields and callers must not rely on it. With no matches the list is empty, never null.
  @Override
  public List<ScriptTask> queryAllIntentTasks() {
    // The WHERE clause keeps only rows whose action column is set. Each alias must match a name
    // looked up below, or that lookup throws.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where `action` is not null";
    // The SQL has no placeholders, so zero bind arguments are acquired. The statement comes from a
    // shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this thread is inside a suspending transaction, because a blocking query
    // there could deadlock.
    __db.assertNotSuspendingTransaction();
    // False means no copy of the cursor is made, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All indexes are resolved once before the loop. A column missing from the result throws
      // IllegalArgumentException, and the finally block still closes the cursor.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      // The runcount column's index is kept in _cursorIndexOfRuntimes. The runtime column has its
      // own index, _cursorIndexOfRuntime, so the two must not be swapped.
      final int _cursorIndexOfRuntimes = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationApp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      // The size of the result set is known before the loop, so it is used as the initial
      // capacity. For 0 rows this gives an empty list.
      final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScriptTask _item;
        _item = new ScriptTask();
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        // Flags are stored as integers, and any nonzero value reads as true. On the platform
        // cursor an SQL NULL reads as 0, so a missing flag becomes false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        _item.open = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
        _item.scheduled = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp_2 != 0;
        _item.runcount = _cursor.getInt(_cursorIndexOfRuntimes);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsOpen);
        _item.ttsopen = _tmp_3 != 0;
        // String columns other than action may be NULL, and they arrive here as Java null.
        _item.ttscontent = _cursor.getString(_cursorIndexOfTtsContent);
        // Time-like columns are read as long values. A NULL in one of these reads as 0.
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        // looptime is read as an int. A stored value outside the int range would not fit.
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
        _item.collect = _tmp_4 != 0;
        // star is a REAL column read into a float, which can lose precision.
        _item.star = _cursor.getFloat(_cursorIndexOfStar);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        _item.createdtime = _cursor.getLong(_cursorIndexOfCreatetime);
        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
        _item.timeopen = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
        _item.loopopen = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
        _item.boardcastopen = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
        _item.notificationopen = _tmp_8 != 0;
        _item.notification = _cursor.getString(_cursorIndexOfNotification);
        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationApp);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
        _item.commandopen = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
        _item.groupopen = _tmp_10 != 0;
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
        _item.appforeopen = _tmp_11 != 0;
        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
        _item.messageopen = _tmp_12 != 0;
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
        _item.observable = _tmp_13 != 0;
        // The WHERE clause guarantees this value is non-null for every returned item.
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _item.datatype = _cursor.getString(_cursorIndexOfDataType);
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
        _item.local = _tmp_14 != 0;
        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both success and failure.
      // Neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the first script task with a non-null action as live data, mapping its columns onto a ScriptTask.
   */
  @Override
  public LiveData<ScriptTask> getIntentTaskLiveData() {
    // Every column is named in backticks because several names, such as desc, interval and action,
    // are SQL keywords. Each alias must match the name read back through getColumnIndexOrThrow
    // below.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where `action` is not null";
    // The query binds no arguments, hence the count of 0. The same statement is reused on every
    // re-query, so it is not released after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed table name must match the FROM clause. A write to any ScriptTask row re-runs
    // the callable while the LiveData has active observers, even when the row matched here is
    // unchanged. The false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScriptTask"}, false, new Callable<ScriptTask>() {
      @Override
      public ScriptTask call() throws Exception {
        // No cancellation signal is passed, so a re-query cannot be aborted once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw IllegalArgumentException if a column is absent. The select list
          // and the ScriptTask fields must change together.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          final ScriptTask _result;
          // Only the first row is mapped. Without an ORDER BY, SQLite decides which matching row
          // comes first, so with several actions set, the task returned may differ between runs.
          if(_cursor.moveToFirst()) {
            _result = new ScriptTask();
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.source = _cursor.getInt(_cursorIndexOfSource);
            _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            // Booleans are stored as integers, and any non-zero value counts as true, so both 1
            // and 2 map to true.
            _result.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _result.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _result.run = _tmp_2 != 0;
            _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _result.ttsopen = _tmp_3 != 0;
            _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // Interval, delay, runtime, the two timestamps, dayflag and millis are read as 64-bit
            // longs. Looptime is read as an int, so it must fit in 32 bits.
            _result.interval = _cursor.getLong(_cursorIndexOfInterval);
            _result.delay = _cursor.getLong(_cursorIndexOfDelay);
            _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _result.collect = _tmp_4 != 0;
            // Star is the only fractional column and is read as a float.
            _result.star = _cursor.getFloat(_cursorIndexOfStar);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.desc = _cursor.getString(_cursorIndexOfDesc);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.veter = _cursor.getString(_cursorIndexOfVeter);
            _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _result.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _result.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _result.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _result.notificationopen = _tmp_8 != 0;
            _result.notification = _cursor.getString(_cursorIndexOfNotification);
            _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _result.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _result.groupopen = _tmp_10 != 0;
            _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _result.appforeopen = _tmp_11 != 0;
            _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _result.messageopen = _tmp_12 != 0;
            _result.sms = _cursor.getString(_cursorIndexOfSms);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _result.observable = _tmp_13 != 0;
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _result.local = _tmp_14 != 0;
            _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _result.millis = _cursor.getLong(_cursorIndexOfMillis);
          } else {
            // With no row whose action is non-null, observers receive null rather than an empty
            // ScriptTask and must handle that case.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a failed column read on one re-query does not leak
          // it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to Room's pool only when this callable is collected.
        // Releasing it anywhere earlier would break later re-queries that still use it.
        _statement.release();
      }
    });
  }

  /**
   * Despite the plural name, this emits a single ScriptTask per query pass: the first row where
   * action is not null. Because the SQL has no ORDER BY, which matching row comes first is not
   * fixed.
   */
  @Override
  public Flowable<ScriptTask> queryAllIntentTaskAsFlowable() {
    // Every column is aliased to its own name so the index lookups below can find it by name. desc
    // is backtick-quoted because DESC is an SQL keyword. Rows whose action is NULL are filtered
    // out here, so a mapped result always has a non-null action.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where `action` is not null";
    // Zero bind arguments, since the SQL has no placeholders. The statement comes from Room's
    // shared pool and is reused on every re-query, so it is not released after one call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching "ScriptTask" makes Room run the callable again whenever that table is invalidated,
    // so subscribers get fresh data after writes. The false flag means each pass does not run
    // inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ScriptTask"}, new Callable<ScriptTask>() {
      @Override
      public ScriptTask call() throws Exception {
        // false means the cursor is not copied, and null means no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor even if a column lookup throws part way through
        // mapping.
        try {
          // Each lookup throws if its column is missing from the result, so renaming an entity
          // column without updating the SQL fails here rather than reading the wrong field.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          final ScriptTask _result;
          // Only the first row is mapped. If more rows match, they are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ScriptTask();
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.level = _cursor.getInt(_cursorIndexOfLevel);
            _result.source = _cursor.getInt(_cursorIndexOfSource);
            _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            // Booleans are stored as integers. Any nonzero value reads as true, and 0 reads as
            // false. For example, 1 or 5 gives true. A NULL column reads back from getInt as 0, so
            // it maps to false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            _result.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _result.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _result.run = _tmp_2 != 0;
            _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _result.ttsopen = _tmp_3 != 0;
            _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // These long fields, like the int fields above, read NULL as 0 rather than failing.
            _result.interval = _cursor.getLong(_cursorIndexOfInterval);
            _result.delay = _cursor.getLong(_cursorIndexOfDelay);
            _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _result.collect = _tmp_4 != 0;
            // star is stored and read as a floating-point value, unlike the other numeric columns.
            _result.star = _cursor.getFloat(_cursorIndexOfStar);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.desc = _cursor.getString(_cursorIndexOfDesc);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.veter = _cursor.getString(_cursorIndexOfVeter);
            _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _result.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _result.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _result.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _result.notificationopen = _tmp_8 != 0;
            _result.notification = _cursor.getString(_cursorIndexOfNotification);
            _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _result.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _result.groupopen = _tmp_10 != 0;
            _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _result.appforeopen = _tmp_11 != 0;
            _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _result.messageopen = _tmp_12 != 0;
            _result.sms = _cursor.getString(_cursorIndexOfSms);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _result.observable = _tmp_13 != 0;
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _result.local = _tmp_14 != 0;
            _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _result.millis = _cursor.getLong(_cursorIndexOfMillis);
          } else {
            // With no matching row the callable returns null. RxJava forbids null items, and
            // Room's Flowable does not emit for that pass rather than delivering null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is per pass and must be closed each time. The pooled statement outlives it.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because it is
      // needed again for every re-query while the Flowable is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Reads every script task whose run flag is set, mapping each result row
     * into a ScriptTask entity.
     */
    @Override
    public List<ScriptTask> findAllRunningTaskList() {
        // Every column is aliased to its own name, and those names must stay in step with the
        // lookups below. Backticks are needed because some names, such as desc and interval,
        // collide with SQL keywords. Only rows with run equal to 1 are returned.
        final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where run =1";
        // The statement comes from Room's shared pool and has no bind arguments. It must be
        // released once the rows are read, and the finally block below does that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if called inside a suspending transaction, because this blocking query would run
        // outside that transaction's connection. Call it from a plain thread, not from coroutine
        // transaction code.
        __db.assertNotSuspendingTransaction();
        // The false argument returns the live cursor without copying it, and null means no
        // cancellation signal is passed. Rows are read lazily as the loop advances.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is absent. So every alias
            // in the SELECT must match these names exactly, or the call fails before any row is
            // read.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
            final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
            final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
            final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
            final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
            final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
            final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
            final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
            final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
            final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
            final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
            final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
            final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
            final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
            final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
            final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
            final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
            final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
            final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
            final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
            final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
            final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
            final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
            final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
            final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
            final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
            final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
            // The list is sized from the row count, so a table with no running tasks yields an
            // empty list, never null.
            final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ScriptTask _item;
                _item = new ScriptTask();
                // getString returns null for a NULL column, so every String field on the entity
                // may be null.
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
                _item.sort = _cursor.getInt(_cursorIndexOfSort);
                _item.level = _cursor.getInt(_cursorIndexOfLevel);
                _item.source = _cursor.getInt(_cursorIndexOfSource);
                _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
                // Booleans are stored as integers, and any nonzero value reads as true. On the
                // SQLite cursor a NULL column reads as 0, so NULL becomes false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOpen);
                _item.open = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
                _item.scheduled = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
                // Because of the WHERE filter, run is always true on entities returned here.
                _item.run = _tmp_2 != 0;
                _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
                _item.ttsopen = _tmp_3 != 0;
                _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
                // interval, delay, runtime, createdtime, updatetime, dayflag and millis are read
                // as long, while looptime and runcount are read as int. Each accessor must match
                // the width of its entity field, or values narrow silently.
                _item.interval = _cursor.getLong(_cursorIndexOfInterval);
                _item.delay = _cursor.getLong(_cursorIndexOfDelay);
                _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
                _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
                _item.collect = _tmp_4 != 0;
                // star is read as a float, so a stored value like 4.5 keeps its fraction.
                _item.star = _cursor.getFloat(_cursorIndexOfStar);
                _item.author = _cursor.getString(_cursorIndexOfAuthor);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.desc = _cursor.getString(_cursorIndexOfDesc);
                _item.password = _cursor.getString(_cursorIndexOfPassword);
                _item.veter = _cursor.getString(_cursorIndexOfVeter);
                _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
                _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
                _item.path = _cursor.getString(_cursorIndexOfPath);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
                _item.timeopen = _tmp_5 != 0;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
                _item.loopopen = _tmp_6 != 0;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
                _item.boardcastopen = _tmp_7 != 0;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
                _item.notificationopen = _tmp_8 != 0;
                _item.notification = _cursor.getString(_cursorIndexOfNotification);
                _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
                _item.commandopen = _tmp_9 != 0;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
                _item.groupopen = _tmp_10 != 0;
                _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
                _item.appforeopen = _tmp_11 != 0;
                _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
                _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
                _item.messageopen = _tmp_12 != 0;
                _item.sms = _cursor.getString(_cursorIndexOfSms);
                _item.phone = _cursor.getString(_cursorIndexOfPhone);
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
                _item.observable = _tmp_13 != 0;
                _item.action = _cursor.getString(_cursorIndexOfAction);
                _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
                _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
                _item.local = _tmp_14 != 0;
                _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
                _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
                _item.millis = _cursor.getLong(_cursorIndexOfMillis);
                _result.add(_item);
            }
            // The caller owns the returned list. The cursor is closed by the finally block after
            // the list has been fully built.
            return _result;
        } finally {
            // Runs even if a lookup or read throws. The cursor is closed first, then the pooled
            // statement is handed back, so neither leaks on an exception.
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public List<ScriptTask> findAllRunTaskList(int run) {
    // Each column is aliased to its bare name so the lookups below can find it by name. Only rows
    // whose run column equals the bound argument are returned, so stored values other than 0 and 1
    // never match, even though they read back as true.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where run =?";
    // Takes a statement from Room's shared pool with exactly one argument slot, matching the
    // single placeholder. The finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, not 0.
    _statement.bindLong(_argIndex, run);
    // Room refuses this blocking call while a suspending transaction is active on the database,
    // rather than risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied, so rows are read lazily and the cursor must stay
    // open until the loop ends. The null argument means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. If a name is missing from the result
      // set, this throws, so renaming a column in the query or the table breaks the method at run
      // time.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      // This holds the position of the boardcastopen column and feeds the boardcastopen field.
      final int _cursorIndexOfSensorOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationApp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      // The list is sized to the row count. When nothing matches, an empty list is returned, never
      // null.
      final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScriptTask _item;
        _item = new ScriptTask();
        // String fields come back as null when the stored value is NULL. Primitive fields have no
        // null form.
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        // Booleans are stored as integers. Any nonzero value reads as true, for example 2 gives
        // true and 0 gives false.
        _item.open = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
        _item.scheduled = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp_2 != 0;
        _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
        _item.ttsopen = _tmp_3 != 0;
        _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        // These are read as long, so values above the int range, such as millisecond timestamps,
        // are kept intact.
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
        _item.collect = _tmp_4 != 0;
        // star is the only field read as a float.
        _item.star = _cursor.getFloat(_cursorIndexOfStar);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        _item.createdtime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen) != 0;
        _item.timeopen = _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
        _item.loopopen = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSensorOpen);
        _item.boardcastopen = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationOpen);
        _item.notificationopen = _tmp_8 != 0;
        _item.notification = _cursor.getString(_cursorIndexOfNotification);
        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationApp);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandOpen);
        _item.commandopen = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
        _item.groupopen = _tmp_10 != 0;
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final boolean _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen) != 0;
        _item.appforeopen = _tmp_11;
        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageOpen);
        _item.messageopen = _tmp_12 != 0;
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
        _item.observable = _tmp_13 != 0;
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
        final boolean _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal) != 0;
        _item.local = _tmp_14;
        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if a lookup or read throws.
      // After release the statement may be reused by another query, so it must not be touched
      // again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads a single script task row by its unique identifier and maps its columns onto a
   * ScriptTask object, or returns null when no row matches.
   */
  @Override
  public ScriptTask queryByUuid(String uuid) {
    // Every column is aliased to the exact name looked up below and backtick-quoted, which lets
    // names such as desc, which is an SQL keyword, be used as identifiers.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where uuid =? ";
    // The statement comes from a shared pool and is sized for exactly one bind argument, matching
    // the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, so the first placeholder is index 1.
    int _argIndex = 1;
    // A null uuid binds SQL NULL, and `uuid = NULL` is never true, so a null argument always ends
    // in a null return rather than an exception.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // This blocking read throws if it is called on a thread holding a suspending transaction,
    // instead of running outside it.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place rather than copied, and no cancellation signal is passed, so the
    // query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its name is absent from the SELECT list, so renaming an alias in the
      // query without renaming it here breaks every call, even ones that match no row.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      final ScriptTask _result;
      // Only the first row is mapped. If several rows share the uuid, the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ScriptTask();
        _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        _result.source = _cursor.getInt(_cursorIndexOfSource);
        _result.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        // Flags are stored as integers; any non-zero value reads as true, and a NULL column reads
        // as 0 and so becomes false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        _result.open = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
        _result.scheduled = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        _result.run = _tmp_2 != 0;
        _result.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
        _result.ttsopen = _tmp_3 != 0;
        _result.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        // Interval, delay, runtime and the time fields are read as long while looptime is read as
        // int; a looptime value beyond int range would not survive getInt intact.
        _result.interval = _cursor.getLong(_cursorIndexOfInterval);
        _result.delay = _cursor.getLong(_cursorIndexOfDelay);
        _result.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _result.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
        _result.collect = _tmp_4 != 0;
        // Star is the only floating-point column; reading it as float keeps the fractional part.
        _result.star = _cursor.getFloat(_cursorIndexOfStar);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.veter = _cursor.getString(_cursorIndexOfVeter);
        _result.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        _result.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _result.path = _cursor.getString(_cursorIndexOfPath);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
        _result.timeopen = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
        _result.loopopen = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
        _result.boardcastopen = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
        _result.notificationopen = _tmp_8 != 0;
        _result.notification = _cursor.getString(_cursorIndexOfNotification);
        _result.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
        _result.commandopen = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
        _result.groupopen = _tmp_10 != 0;
        _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
        _result.appforeopen = _tmp_11 != 0;
        _result.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _result.appclass = _cursor.getString(_cursorIndexOfAppclass);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
        _result.messageopen = _tmp_12 != 0;
        _result.sms = _cursor.getString(_cursorIndexOfSms);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
        _result.observable = _tmp_13 != 0;
        _result.action = _cursor.getString(_cursorIndexOfAction);
        _result.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _result.datatype = _cursor.getString(_cursorIndexOfDatatype);
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
        _result.local = _tmp_14 != 0;
        _result.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _result.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _result.millis = _cursor.getLong(_cursorIndexOfMillis);
      } else {
        // No matching row yields null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the tasks that are triggered when the app with the given package comes to the foreground.
   */
  @Override
  public Observable<List<ScriptTask>> obqueryByAppFore(String apppkg) {
    // The WHERE clause selects only rows whose appforeopen column holds exactly 1. The SELECT
    // aliases must keep the names looked up below. Their order does not matter, because columns
    // are resolved by name.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where appforeopen = 1 AND apppkg =? ";
    // The second argument is the number of bind parameters. It must stay equal to the count of "?"
    // in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indices are 1-based, so the single "?" is index 1.
    int _argIndex = 1;
    // A null package binds SQL NULL. Because "apppkg = NULL" is never true, a null argument yields
    // an empty list rather than an error.
    if (apppkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apppkg);
    }
    // Listing "ScriptTask" makes the observable query again and emit a fresh list whenever that
    // table changes. The false flag means the query is not wrapped in a transaction. Any new table
    // this query reads must be added here, or changes to it will not trigger an emission.
    return RxRoom.createObservable(__db,false, new String[]{"ScriptTask"},new Callable<List<ScriptTask>>() {
      @Override
      public List<ScriptTask> call() throws Exception {
        // The query runs again on each emission. The cursor is closed in the finally block even if
        // mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if its column is absent from the result.
          // Renaming an alias in the SQL without changing it here makes every emission fail.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          // The list is sized from the row count. No matching rows gives an empty list, never
          // null.
          final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScriptTask _item;
            _item = new ScriptTask();
            // getString returns null for a NULL column, so every String field of the task may be
            // null.
            _item.uuid = _cursor.getString(_cursorIndexOfUuid);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            // Flags are stored as integers. Any nonzero value maps to true, and a NULL column
            // reads as 0, so it maps to false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            _item.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp_2 != 0;
            _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _item.ttsopen = _tmp_3 != 0;
            _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // interval, delay, runtime, createdtime, updatetime, dayflag and millis are read as
            // long, while looptime and runcount are read as int. Changing a field's type in
            // ScriptTask needs the matching getter here, or large values will be truncated.
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _item.collect = _tmp_4 != 0;
            // star is read as a float, so stored values lose precision beyond float range.
            _item.star = _cursor.getFloat(_cursorIndexOfStar);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _item.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _item.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _item.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _item.notificationopen = _tmp_8 != 0;
            _item.notification = _cursor.getString(_cursorIndexOfNotification);
            _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _item.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _item.groupopen = _tmp_10 != 0;
            _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _item.appforeopen = _tmp_11 != 0;
            _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _item.messageopen = _tmp_12 != 0;
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _item.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _item.observable = _tmp_13 != 0;
            _item.action = _cursor.getString(_cursorIndexOfAction);
            _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _item.local = _tmp_14 != 0;
            _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _item.millis = _cursor.getLong(_cursorIndexOfMillis);
            _result.add(_item);
          }
          // Each run builds a new list, so consumers of one emission never see rows from a later
          // one change under them.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized, not after the query,
        // because the observable may run the callable again on every change to ScriptTask.
        // Releasing it earlier would return the pooled statement and its bound package name while
        // later runs still need them.
        _statement.release();
      }
    });
  }

  /**
   * Emits the open tasks of the named group once on subscription and again after every change to
   * the ScriptTask table.
   */
  @Override
  public Observable<List<ScriptTask>> obgetGroupScripts(String groupname) {
    // Each column is aliased to its bare name so that the getColumnIndexOrThrow lookups below find
    // it. Only rows with groupopen = 1 are returned, with the oldest updatetime first. Adding,
    // removing or renaming a column here requires the matching lookup and assignment below to
    // change too.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where groupopen = 1 AND groupname =? order by updatetime asc";
    // The argument count of 1 must match the number of ? placeholders in _sql, because binding an
    // index past it fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // If groupname is null, NULL is bound. In SQL, "groupname = NULL" is never true, so a null
    // argument yields an empty list rather than the tasks that have no group name.
    if (groupname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupname);
    }
    // The observable re-runs the callable whenever Room invalidates the "ScriptTask" table, and it
    // emits a fresh list each time. This tables array must name every table the query reads, or
    // some changes will not trigger a new emission. The false flag means the query does not run
    // inside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"ScriptTask"}, new Callable<List<ScriptTask>>() {
      @Override
      public List<ScriptTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop, and not per row. A missing column
          // throws IllegalArgumentException before any row is mapped.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
          final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
          final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
          final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
          final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
          final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
          final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
          final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
          final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
          final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
          final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
          final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
          final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
          final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
          final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
          final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
          final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          // The list is presized to the row count. A query with no matching rows returns an empty
          // list, never null.
          final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScriptTask _item;
            _item = new ScriptTask();
            // Text columns map straight to String fields, so a NULL column leaves the field null.
            _item.uuid = _cursor.getString(_cursorIndexOfUuid);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            _item.source = _cursor.getInt(_cursorIndexOfSource);
            _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
            // Booleans are stored as integers, and any nonzero value counts as true. For example,
            // 0 gives false, while both 1 and 2 give true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpen);
            _item.open = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
            _item.scheduled = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
            _item.run = _tmp_2 != 0;
            _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
            _item.ttsopen = _tmp_3 != 0;
            _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
            // interval, delay, runtime, createdtime, updatetime, dayflag and millis are read as
            // long, while looptime and runcount are read as int. Each getter must match its
            // field's Java type, or values will be narrowed.
            _item.interval = _cursor.getLong(_cursorIndexOfInterval);
            _item.delay = _cursor.getLong(_cursorIndexOfDelay);
            _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
            _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
            _item.collect = _tmp_4 != 0;
            // star is the only column read as a floating-point value.
            _item.star = _cursor.getFloat(_cursorIndexOfStar);
            _item.author = _cursor.getString(_cursorIndexOfAuthor);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.veter = _cursor.getString(_cursorIndexOfVeter);
            _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
            _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
            _item.timeopen = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
            _item.loopopen = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
            _item.boardcastopen = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
            _item.notificationopen = _tmp_8 != 0;
            _item.notification = _cursor.getString(_cursorIndexOfNotification);
            _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
            _item.commandopen = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
            _item.groupopen = _tmp_10 != 0;
            _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
            _item.appforeopen = _tmp_11 != 0;
            _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
            _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
            _item.messageopen = _tmp_12 != 0;
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _item.phone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
            _item.observable = _tmp_13 != 0;
            _item.action = _cursor.getString(_cursorIndexOfAction);
            _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
            _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
            _item.local = _tmp_14 != 0;
            _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
            _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
            _item.millis = _cursor.getLong(_cursorIndexOfMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup or a row
          // mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every re-run of the callable, so it cannot be released inside
        // call(); it is handed back to Room's statement pool only once this callable is garbage
        // collected. Releasing it earlier would leave later re-queries using a statement that may
        // already have been recycled.
        _statement.release();
      }
    });
  }

  // Returns the enabled tasks of one group as new ScriptTask objects, one per row, in ascending
  // updatetime order.
  @Override
  public List<ScriptTask> getGroupScripts(String groupname) {
    // Only rows whose groupopen is exactly 1 are returned, oldest updatetime first. Each column is
    // aliased to its bare name because the index lookups below search the cursor by those names;
    // renaming a column means changing both places.
    final String _sql = "SELECT `scripttask`.`uuid` AS `uuid`, `scripttask`.`sort` AS `sort`, `scripttask`.`level` AS `level`, `scripttask`.`source` AS `source`, `scripttask`.`awaketype` AS `awaketype`, `scripttask`.`open` AS `open`, `scripttask`.`scheduled` AS `scheduled`, `scripttask`.`run` AS `run`, `scripttask`.`runcount` AS `runcount`, `scripttask`.`ttsopen` AS `ttsopen`, `scripttask`.`ttscontent` AS `ttscontent`, `scripttask`.`interval` AS `interval`, `scripttask`.`delay` AS `delay`, `scripttask`.`looptime` AS `looptime`, `scripttask`.`runtime` AS `runtime`, `scripttask`.`collect` AS `collect`, `scripttask`.`star` AS `star`, `scripttask`.`author` AS `author`, `scripttask`.`name` AS `name`, `scripttask`.`desc` AS `desc`, `scripttask`.`password` AS `password`, `scripttask`.`veter` AS `veter`, `scripttask`.`createdtime` AS `createdtime`, `scripttask`.`updatetime` AS `updatetime`, `scripttask`.`path` AS `path`, `scripttask`.`timeopen` AS `timeopen`, `scripttask`.`loopopen` AS `loopopen`, `scripttask`.`boardcastopen` AS `boardcastopen`, `scripttask`.`notificationopen` AS `notificationopen`, `scripttask`.`notification` AS `notification`, `scripttask`.`notificationapp` AS `notificationapp`, `scripttask`.`commandopen` AS `commandopen`, `scripttask`.`groupopen` AS `groupopen`, `scripttask`.`groupname` AS `groupname`, `scripttask`.`appforeopen` AS `appforeopen`, `scripttask`.`apppkg` AS `apppkg`, `scripttask`.`appclass` AS `appclass`, `scripttask`.`messageopen` AS `messageopen`, `scripttask`.`sms` AS `sms`, `scripttask`.`phone` AS `phone`, `scripttask`.`observable` AS `observable`, `scripttask`.`action` AS `action`, `scripttask`.`categiry` AS `categiry`, `scripttask`.`datatype` AS `datatype`, `scripttask`.`local` AS `local`, `scripttask`.`wakeupword` AS `wakeupword`, `scripttask`.`dayflag` AS `dayflag`, `scripttask`.`millis` AS `millis` FROM ScriptTask where groupopen = 1 AND groupname =? order by updatetime asc";
    // The count of 1 must equal the number of "?" placeholders in the SQL. The statement comes
    // from a shared pool and must be released once it is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // SQL compares NULL with "=" as unknown, never true, so a null groupname binds but matches no
    // row and the method returns an empty list.
    if (groupname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupname);
    }
    // Blocking calls like this one are refused from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All indexes are looked up once before the loop rather than per row. Each lookup throws
      // IllegalArgumentException if the column is missing from the result, so a schema that drifts
      // from this SQL fails here before any row is built.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAwaketype = CursorUtil.getColumnIndexOrThrow(_cursor, "awaketype");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfRuncount = CursorUtil.getColumnIndexOrThrow(_cursor, "runcount");
      final int _cursorIndexOfTtsopen = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsopen");
      final int _cursorIndexOfTtscontent = CursorUtil.getColumnIndexOrThrow(_cursor, "ttscontent");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfLooptime = CursorUtil.getColumnIndexOrThrow(_cursor, "looptime");
      final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVeter = CursorUtil.getColumnIndexOrThrow(_cursor, "veter");
      final int _cursorIndexOfCreatedtime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdtime");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTimeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "timeopen");
      final int _cursorIndexOfLoopopen = CursorUtil.getColumnIndexOrThrow(_cursor, "loopopen");
      final int _cursorIndexOfBoardcastopen = CursorUtil.getColumnIndexOrThrow(_cursor, "boardcastopen");
      final int _cursorIndexOfNotificationopen = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationopen");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfNotificationapp = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationapp");
      final int _cursorIndexOfCommandopen = CursorUtil.getColumnIndexOrThrow(_cursor, "commandopen");
      final int _cursorIndexOfGroupopen = CursorUtil.getColumnIndexOrThrow(_cursor, "groupopen");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfAppforeopen = CursorUtil.getColumnIndexOrThrow(_cursor, "appforeopen");
      final int _cursorIndexOfApppkg = CursorUtil.getColumnIndexOrThrow(_cursor, "apppkg");
      final int _cursorIndexOfAppclass = CursorUtil.getColumnIndexOrThrow(_cursor, "appclass");
      final int _cursorIndexOfMessageopen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageopen");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfObservable = CursorUtil.getColumnIndexOrThrow(_cursor, "observable");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCategiry = CursorUtil.getColumnIndexOrThrow(_cursor, "categiry");
      final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
      final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
      final int _cursorIndexOfWakeupword = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeupword");
      final int _cursorIndexOfDayflag = CursorUtil.getColumnIndexOrThrow(_cursor, "dayflag");
      final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
      // The list is sized from the row count, so no rows gives an empty list, never null.
      final List<ScriptTask> _result = new ArrayList<ScriptTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScriptTask _item;
        _item = new ScriptTask();
        // getString yields null for a NULL column. getInt, getLong and getFloat yield 0 instead,
        // so numeric fields cannot tell a stored 0 from a missing value.
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.awaketype = _cursor.getInt(_cursorIndexOfAwaketype);
        // Booleans are stored as integers. Any non-zero value reads as true, while 0 and NULL read
        // as false, because getInt returns 0 for a NULL column.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        _item.open = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScheduled);
        _item.scheduled = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRun);
        _item.run = _tmp_2 != 0;
        _item.runcount = _cursor.getInt(_cursorIndexOfRuncount);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTtsopen);
        _item.ttsopen = _tmp_3 != 0;
        _item.ttscontent = _cursor.getString(_cursorIndexOfTtscontent);
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        _item.delay = _cursor.getLong(_cursorIndexOfDelay);
        _item.looptime = _cursor.getInt(_cursorIndexOfLooptime);
        _item.runtime = _cursor.getLong(_cursorIndexOfRuntime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCollect);
        _item.collect = _tmp_4 != 0;
        _item.star = _cursor.getFloat(_cursorIndexOfStar);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.veter = _cursor.getString(_cursorIndexOfVeter);
        _item.createdtime = _cursor.getLong(_cursorIndexOfCreatedtime);
        _item.updatetime = _cursor.getLong(_cursorIndexOfUpdatetime);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTimeopen);
        _item.timeopen = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLoopopen);
        _item.loopopen = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBoardcastopen);
        _item.boardcastopen = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNotificationopen);
        _item.notificationopen = _tmp_8 != 0;
        _item.notification = _cursor.getString(_cursorIndexOfNotification);
        _item.notificationapp = _cursor.getString(_cursorIndexOfNotificationapp);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCommandopen);
        _item.commandopen = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfGroupopen);
        _item.groupopen = _tmp_10 != 0;
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAppforeopen);
        _item.appforeopen = _tmp_11 != 0;
        _item.apppkg = _cursor.getString(_cursorIndexOfApppkg);
        _item.appclass = _cursor.getString(_cursorIndexOfAppclass);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessageopen);
        _item.messageopen = _tmp_12 != 0;
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfObservable);
        _item.observable = _tmp_13 != 0;
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.categiry = _cursor.getString(_cursorIndexOfCategiry);
        _item.datatype = _cursor.getString(_cursorIndexOfDatatype);
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfLocal);
        _item.local = _tmp_14 != 0;
        _item.wakeupword = _cursor.getString(_cursorIndexOfWakeupword);
        _item.dayflag = _cursor.getLong(_cursorIndexOfDayflag);
        _item.millis = _cursor.getLong(_cursorIndexOfMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run in finally so the cursor is closed and the pooled statement returned even when
      // an index lookup or a read throws. The cursor is closed first because it was opened from
      // this statement.
      _cursor.close();
      _statement.release();
    }
  }
}
