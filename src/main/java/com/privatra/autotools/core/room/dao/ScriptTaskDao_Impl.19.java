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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScriptTaskDao_Impl implements ScriptTaskDao {
  private final RoomDatabase __db;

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
}
