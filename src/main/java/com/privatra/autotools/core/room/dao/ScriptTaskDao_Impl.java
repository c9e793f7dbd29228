package com.privatra.autotools.core.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privatra.autotools.core.room.entity.ScriptTask;
import java.util.List;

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
}
