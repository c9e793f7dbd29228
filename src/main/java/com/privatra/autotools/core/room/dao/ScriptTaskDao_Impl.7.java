package com.privatra.autotools.core.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.privatra.autotools.core.room.entity.ScriptTask;

/**
 * Room-backed implementation of ScriptTaskDao. Queries read rows of the scripttask table
 * and map them onto ScriptTask objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScriptTaskDao_Impl implements ScriptTaskDao {
  private final RoomDatabase __db;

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

}
