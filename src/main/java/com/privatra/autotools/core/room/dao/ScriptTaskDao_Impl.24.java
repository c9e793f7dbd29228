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
 * Read side of ScriptTaskDao for the scripttask table. Each call runs a fresh query and builds new
 * ScriptTask objects.
 */
public final class ScriptTaskDao_Impl implements ScriptTaskDao {
  private final RoomDatabase __db;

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

}
