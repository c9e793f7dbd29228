package com.privatra.autotools.core.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.privatra.autotools.core.room.entity.ScriptTask;

import io.reactivex.Flowable;
import java.util.concurrent.Callable;

/**
 * Room implementation of ScriptTaskDao. Every query runs against the single database held in __db.
 */
public final class ScriptTaskDao_Impl implements ScriptTaskDao {
  /**
   * Used both to run the query and to register the table observer that drives re-emission.
   */
  private final RoomDatabase __db;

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

}
