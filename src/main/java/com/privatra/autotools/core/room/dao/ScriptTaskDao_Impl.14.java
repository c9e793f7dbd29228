package com.privatra.autotools.core.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.privatra.autotools.core.room.entity.ScriptTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-generated DAO implementation for script tasks. Reads the collected
 * script tasks from the database and maps each row onto a ScriptTask.
 */
public final class ScriptTaskDao_Impl implements ScriptTaskDao {

  private final RoomDatabase __db;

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
}
