/*
 * Describes a six-table SQLite schema to Room and hands out the data-access objects that work on
 * it. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and checks the tables
 * against the expected layout, and passes lifecycle events on to any registered callbacks. The
 * helper itself comes from the factory in the supplied configuration. createInvalidationTracker
 * lists the same six tables so Room can tell observers when they change, and clearAllTables
 * empties all of them in one transaction. Each DAO getter builds its implementation lazily on
 * first use, then returns that same instance bound to this database.
 */
package com.privatra.autotools.core.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.privatra.autotools.core.room.dao.ChatContentDao;
import com.privatra.autotools.core.room.dao.ChatContentDao_Impl;
import com.privatra.autotools.core.room.dao.HistoryUsageDao;
import com.privatra.autotools.core.room.dao.HistoryUsageDao_Impl;
import com.privatra.autotools.core.room.dao.ScriptTaskDao;
import com.privatra.autotools.core.room.dao.ScriptTaskDao_Impl;
import com.privatra.autotools.core.room.dao.SignEventDao;
import com.privatra.autotools.core.room.dao.SignEventDao_Impl;
import com.privatra.autotools.core.room.dao.SmsCodeRegexDao;
import com.privatra.autotools.core.room.dao.SmsCodeRegexDao_Impl;
import com.privatra.autotools.core.room.dao.TaskActionDao;
import com.privatra.autotools.core.room.dao.TaskActionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database for AppDatabase. The six table names recur in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding, renaming or removing
 * a table means changing each of those places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the six DAO fields below stays null until its getter first runs. Volatile means a
  // thread that sees a non-null reference outside the lock also sees the fully built object.
  private volatile HistoryUsageDao _historyUsageDao;

  private volatile SmsCodeRegexDao _smsCodeRegexDao;

  private volatile ScriptTaskDao _scriptTaskDao;

  private volatile TaskActionDao _taskActionDao;

  private volatile SignEventDao _signEventDao;

  private volatile ChatContentDao _chatContentDao;

  // Builds the SupportSQLiteOpenHelper that Room opens the file through; the callback is a
  // RoomOpenHelper whose delegate below supplies the table DDL, schema validation and lifecycle
  // hooks.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the Delegate is the schema version, which is compared with the version
    // stored in the file to choose between create, migrate and plain open. Of the two strings
    // after the delegate, the first is the identity hash written into room_master_table below. The
    // second is a further hash that RoomOpenHelper also accepts when it checks the stored one on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs when the file is new, and after dropAllTables during a destructive migration. IF NOT
      // EXISTS makes each statement do nothing for an object that is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With AUTOINCREMENT, SQLite never reuses an id, even after its row is deleted. The
        // counter lives in sqlite_sequence, so if clearAllTables removes rows whose highest id was
        // 57, the next insert still gets 58. None of the INTEGER NOT NULL columns declares a
        // default, so each must be supplied on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historyusage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT, `scriptconfig` TEXT, `source` INTEGER NOT NULL, `path` TEXT, `userid` INTEGER NOT NULL, `desc` TEXT, `password` TEXT, `key` TEXT, `endtime` INTEGER NOT NULL, `runid` TEXT, `scheduled` INTEGER NOT NULL)");
        // Four non-unique single-column indexes on historyusage. Each name and column must match a
        // TableInfo.Index entry in onValidateSchema, because an index that exists on disk but is
        // not expected, or the reverse, makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_historyusage_time` ON `historyusage` (`time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_historyusage_endtime` ON `historyusage` (`endtime`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_historyusage_name` ON `historyusage` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_historyusage_runid` ON `historyusage` (`runid`)");
        // smscoderegex has no indexes, which matches the empty index set built for it in
        // onValidateSchema; all three text columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smscoderegex` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sms` TEXT, `verificationCode` TEXT, `regex` TEXT)");
        // scripttask is keyed by the text column uuid instead of an autoincrement id, so every
        // insert must supply a non-null uuid and no two rows can share one. Its 48 columns must
        // line up one for one, by name, type and NOT NULL flag, with the 48 entries put into
        // _columnsScripttask.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scripttask` (`uuid` TEXT NOT NULL, `sort` INTEGER NOT NULL, `level` INTEGER NOT NULL, `source` INTEGER NOT NULL, `awaketype` INTEGER NOT NULL, `open` INTEGER NOT NULL, `scheduled` INTEGER NOT NULL, `run` INTEGER NOT NULL, `runcount` INTEGER NOT NULL, `ttsopen` INTEGER NOT NULL, `ttscontent` TEXT, `interval` INTEGER NOT NULL, `delay` INTEGER NOT NULL, `looptime` INTEGER NOT NULL, `runtime` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `star` REAL NOT NULL, `author` TEXT, `name` TEXT, `desc` TEXT, `password` TEXT, `veter` TEXT, `createdtime` INTEGER NOT NULL, `updatetime` INTEGER NOT NULL, `path` TEXT, `timeopen` INTEGER NOT NULL, `loopopen` INTEGER NOT NULL, `boardcastopen` INTEGER NOT NULL, `notificationopen` INTEGER NOT NULL, `notification` TEXT, `notificationapp` TEXT, `commandopen` INTEGER NOT NULL, `groupopen` INTEGER NOT NULL, `groupname` TEXT, `appforeopen` INTEGER NOT NULL, `apppkg` TEXT, `appclass` TEXT, `messageopen` INTEGER NOT NULL, `sms` TEXT, `phone` TEXT, `observable` INTEGER NOT NULL, `action` TEXT, `categiry` TEXT, `datatype` TEXT, `local` INTEGER NOT NULL, `wakeupword` TEXT, `dayflag` INTEGER NOT NULL, `millis` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Ten non-unique single-column indexes follow; validation expects exactly these ten names
        // on exactly these columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_uuid` ON `scripttask` (`uuid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_name` ON `scripttask` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_desc` ON `scripttask` (`desc`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_local` ON `scripttask` (`local`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_author` ON `scripttask` (`author`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_source` ON `scripttask` (`source`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_groupname` ON `scripttask` (`groupname`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_collect` ON `scripttask` (`collect`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_action` ON `scripttask` (`action`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scripttask_run` ON `scripttask` (`run`)");
        // taskaction uses an autoincrement id like historyusage, so clearing it does not reset the
        // numbering either; its text columns such as `script` and `params` may be null, its
        // integer columns may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` INTEGER NOT NULL, `run` INTEGER NOT NULL, `postion` INTEGER NOT NULL, `actionid` INTEGER NOT NULL, `tag` TEXT, `img` INTEGER NOT NULL, `name` TEXT, `actionname` TEXT, `actiontype` INTEGER NOT NULL, `script` TEXT, `color` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `params` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_taskaction_name` ON `taskaction` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_taskaction_source` ON `taskaction` (`source`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_taskaction_actiontype` ON `taskaction` (`actiontype`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_taskaction_run` ON `taskaction` (`run`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_taskaction_tag` ON `taskaction` (`tag`)");
        // signevent keeps year, month and day as separate indexed integers next to `time`, so a
        // query can filter on one date part through its own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `signevent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `userid` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_signevent_time` ON `signevent` (`time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_signevent_year` ON `signevent` (`year`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_signevent_month` ON `signevent` (`month`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_signevent_day` ON `signevent` (`day`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_signevent_type` ON `signevent` (`type`)");
        // Column names that are SQL keywords, such as `from` here and `desc` elsewhere, work only
        // because every statement quotes identifiers in backticks; any hand-written SQL against
        // these tables must quote them the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chatcontent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `room` TEXT, `direction` INTEGER NOT NULL, `time` INTEGER NOT NULL, `content` TEXT, `user` TEXT, `icon` TEXT, `from` INTEGER NOT NULL, `word` TEXT, `timeformat` TEXT, `receive` INTEGER NOT NULL, `money` REAL NOT NULL, `iconsize` INTEGER NOT NULL, `contentsize` INTEGER NOT NULL, `backgroundcolor` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chatcontent_time` ON `chatcontent` (`time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chatcontent_word` ON `chatcontent` (`word`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chatcontent_from` ON `chatcontent` (`from`)");
        // room_master_table holds the identity hash that RoomOpenHelper reads when the database
        // opens, to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row, so running createAllTables
        // again overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02ab33d3f008e64b0c9d753b137daecd')");
      }

      // Used by RoomOpenHelper for a destructive migration when the builder allows one. It drops
      // each table, taking its indexes with it, then notifies each callback. room_master_table is
      // not dropped here; createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `historyusage`");
        _db.execSQL("DROP TABLE IF EXISTS `smscoderegex`");
        _db.execSQL("DROP TABLE IF EXISTS `scripttask`");
        _db.execSQL("DROP TABLE IF EXISTS `taskaction`");
        _db.execSQL("DROP TABLE IF EXISTS `signevent`");
        _db.execSQL("DROP TABLE IF EXISTS `chatcontent`");
        // mCallbacks is null when no callback was registered, hence the guard; the indexed loop
        // calls the callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the event to the
      // registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the database is opened, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the tracker setup and the callbacks, so callback code that goes through
        // this RoomDatabase works on the connection just opened.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker, so later writes to them can reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migration steps run, this drops any triggers Room keeps for FTS table sync. The
      // shadow-table map in createInvalidationTracker is empty, so this schema declares no FTS
      // tables, and onPostMigrate below does nothing, so no triggers are recreated.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called by RoomOpenHelper to confirm that the tables on disk match what this code expects.
      // Each table is described in full, read back with TableInfo.read and compared. The first
      // mismatch returns a failed result naming the table and its entity class, with both
      // descriptions, and RoomOpenHelper reports it as a failed migration. Tables are checked in
      // creation order, so a problem in historyusage hides any problem in later tables.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 13 equals the column count. The map is keyed by column name, so column order on
        // disk does not matter, but every name, type and NOT NULL flag does.
        final HashMap<String, TableInfo.Column> _columnsHistoryusage = new HashMap<String, TableInfo.Column>(13);
        // The arguments are name, type affinity, NOT NULL, position in the primary key (1 for the
        // first key column, 0 for none), default value (none) and the source of the description.
        // For example, `name` below is TEXT, nullable and not a key column, matching its CREATE
        // statement.
        _columnsHistoryusage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("scriptconfig", new TableInfo.Column("scriptconfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("userid", new TableInfo.Column("userid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("endtime", new TableInfo.Column("endtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("runid", new TableInfo.Column("runid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryusage.put("scheduled", new TableInfo.Column("scheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table has foreign keys, so every foreign-key set is empty, and the deletes in
        // clearAllTables cannot break a constraint whatever their order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryusage = new HashSet<TableInfo.ForeignKey>(0);
        // Each Index is a name, a unique flag (false for every index in this schema) and an
        // ordered column list. For example, if index_historyusage_runid were missing on disk,
        // TableInfo.read would return 3 indexes against these 4 and the comparison below would
        // fail.
        final HashSet<TableInfo.Index> _indicesHistoryusage = new HashSet<TableInfo.Index>(4);
        _indicesHistoryusage.add(new TableInfo.Index("index_historyusage_time", false, Arrays.asList("time")));
        _indicesHistoryusage.add(new TableInfo.Index("index_historyusage_endtime", false, Arrays.asList("endtime")));
        _indicesHistoryusage.add(new TableInfo.Index("index_historyusage_name", false, Arrays.asList("name")));
        _indicesHistoryusage.add(new TableInfo.Index("index_historyusage_runid", false, Arrays.asList("runid")));
        final TableInfo _infoHistoryusage = new TableInfo("historyusage", _columnsHistoryusage, _foreignKeysHistoryusage, _indicesHistoryusage);
        // Reads the table's actual columns, foreign keys and indexes from the open database. For a
        // table that does not exist, the result has no columns, so it cannot equal the expected
        // description.
        final TableInfo _existingHistoryusage = TableInfo.read(_db, "historyusage");
        // The failure message puts the table name, the entity class and the Expected and Found
        // descriptions on separate lines, so the differing column or index can be spotted by
        // comparing the two blocks.
        if (!_infoHistoryusage.equals(_existingHistoryusage)) {
          return new RoomOpenHelper.ValidationResult(false, "historyusage(com.privatra.autotools.core.room.entity.HistoryUsage).\n"
                  + " Expected:\n" + _infoHistoryusage + "\n"
                  + " Found:\n" + _existingHistoryusage);
        }
        // Same pattern for smscoderegex: four columns, id as the only key column, and an empty
        // index set to match a table created without indexes.
        final HashMap<String, TableInfo.Column> _columnsSmscoderegex = new HashMap<String, TableInfo.Column>(4);
        _columnsSmscoderegex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmscoderegex.put("sms", new TableInfo.Column("sms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmscoderegex.put("verificationCode", new TableInfo.Column("verificationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmscoderegex.put("regex", new TableInfo.Column("regex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmscoderegex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmscoderegex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmscoderegex = new TableInfo("smscoderegex", _columnsSmscoderegex, _foreignKeysSmscoderegex, _indicesSmscoderegex);
        final TableInfo _existingSmscoderegex = TableInfo.read(_db, "smscoderegex");
        if (!_infoSmscoderegex.equals(_existingSmscoderegex)) {
          return new RoomOpenHelper.ValidationResult(false, "smscoderegex(com.privatra.autotools.core.room.entity.SmsCodeRegex).\n"
                  + " Expected:\n" + _infoSmscoderegex + "\n"
                  + " Found:\n" + _existingSmscoderegex);
        }
        // Capacity 48 matches the column count; `uuid` has key position 1 and is the only
        // primary-key column, and `star` is the REAL NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsScripttask = new HashMap<String, TableInfo.Column>(48);
        _columnsScripttask.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("awaketype", new TableInfo.Column("awaketype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("scheduled", new TableInfo.Column("scheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("run", new TableInfo.Column("run", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("runcount", new TableInfo.Column("runcount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("ttsopen", new TableInfo.Column("ttsopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("ttscontent", new TableInfo.Column("ttscontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("delay", new TableInfo.Column("delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("looptime", new TableInfo.Column("looptime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("runtime", new TableInfo.Column("runtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("star", new TableInfo.Column("star", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("veter", new TableInfo.Column("veter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("createdtime", new TableInfo.Column("createdtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("updatetime", new TableInfo.Column("updatetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("timeopen", new TableInfo.Column("timeopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("loopopen", new TableInfo.Column("loopopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("boardcastopen", new TableInfo.Column("boardcastopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("notificationopen", new TableInfo.Column("notificationopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("notification", new TableInfo.Column("notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("notificationapp", new TableInfo.Column("notificationapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("commandopen", new TableInfo.Column("commandopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("groupopen", new TableInfo.Column("groupopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("appforeopen", new TableInfo.Column("appforeopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("apppkg", new TableInfo.Column("apppkg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("appclass", new TableInfo.Column("appclass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("messageopen", new TableInfo.Column("messageopen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("sms", new TableInfo.Column("sms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("observable", new TableInfo.Column("observable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("categiry", new TableInfo.Column("categiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("datatype", new TableInfo.Column("datatype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("local", new TableInfo.Column("local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("wakeupword", new TableInfo.Column("wakeupword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("dayflag", new TableInfo.Column("dayflag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripttask.put("millis", new TableInfo.Column("millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScripttask = new HashSet<TableInfo.ForeignKey>(0);
        // Ten expected indexes, the same names and columns as in createAllTables; leaving one out
        // on either side makes this check fail.
        final HashSet<TableInfo.Index> _indicesScripttask = new HashSet<TableInfo.Index>(10);
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_uuid", false, Arrays.asList("uuid")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_name", false, Arrays.asList("name")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_desc", false, Arrays.asList("desc")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_local", false, Arrays.asList("local")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_author", false, Arrays.asList("author")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_source", false, Arrays.asList("source")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_groupname", false, Arrays.asList("groupname")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_collect", false, Arrays.asList("collect")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_action", false, Arrays.asList("action")));
        _indicesScripttask.add(new TableInfo.Index("index_scripttask_run", false, Arrays.asList("run")));
        final TableInfo _infoScripttask = new TableInfo("scripttask", _columnsScripttask, _foreignKeysScripttask, _indicesScripttask);
        final TableInfo _existingScripttask = TableInfo.read(_db, "scripttask");
        if (!_infoScripttask.equals(_existingScripttask)) {
          return new RoomOpenHelper.ValidationResult(false, "scripttask(com.privatra.autotools.core.room.entity.ScriptTask).\n"
                  + " Expected:\n" + _infoScripttask + "\n"
                  + " Found:\n" + _existingScripttask);
        }
        // taskaction: 15 columns, with the autoincrement `id` as the only key column, and five
        // expected indexes.
        final HashMap<String, TableInfo.Column> _columnsTaskaction = new HashMap<String, TableInfo.Column>(15);
        _columnsTaskaction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("run", new TableInfo.Column("run", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("postion", new TableInfo.Column("postion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("actionid", new TableInfo.Column("actionid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("img", new TableInfo.Column("img", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("actionname", new TableInfo.Column("actionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("actiontype", new TableInfo.Column("actiontype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("script", new TableInfo.Column("script", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskaction.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskaction = new HashSet<TableInfo.Index>(5);
        _indicesTaskaction.add(new TableInfo.Index("index_taskaction_name", false, Arrays.asList("name")));
        _indicesTaskaction.add(new TableInfo.Index("index_taskaction_source", false, Arrays.asList("source")));
        _indicesTaskaction.add(new TableInfo.Index("index_taskaction_actiontype", false, Arrays.asList("actiontype")));
        _indicesTaskaction.add(new TableInfo.Index("index_taskaction_run", false, Arrays.asList("run")));
        _indicesTaskaction.add(new TableInfo.Index("index_taskaction_tag", false, Arrays.asList("tag")));
        final TableInfo _infoTaskaction = new TableInfo("taskaction", _columnsTaskaction, _foreignKeysTaskaction, _indicesTaskaction);
        final TableInfo _existingTaskaction = TableInfo.read(_db, "taskaction");
        if (!_infoTaskaction.equals(_existingTaskaction)) {
          return new RoomOpenHelper.ValidationResult(false, "taskaction(com.privatra.autotools.core.room.entity.TaskAction).\n"
                  + " Expected:\n" + _infoTaskaction + "\n"
                  + " Found:\n" + _existingTaskaction);
        }
        // signevent: seven columns; `userid` here is nullable TEXT, while the column of the same
        // name in historyusage is INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSignevent = new HashMap<String, TableInfo.Column>(7);
        _columnsSignevent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignevent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignevent.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignevent.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignevent.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignevent.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignevent.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignevent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignevent = new HashSet<TableInfo.Index>(5);
        _indicesSignevent.add(new TableInfo.Index("index_signevent_time", false, Arrays.asList("time")));
        _indicesSignevent.add(new TableInfo.Index("index_signevent_year", false, Arrays.asList("year")));
        _indicesSignevent.add(new TableInfo.Index("index_signevent_month", false, Arrays.asList("month")));
        _indicesSignevent.add(new TableInfo.Index("index_signevent_day", false, Arrays.asList("day")));
        _indicesSignevent.add(new TableInfo.Index("index_signevent_type", false, Arrays.asList("type")));
        final TableInfo _infoSignevent = new TableInfo("signevent", _columnsSignevent, _foreignKeysSignevent, _indicesSignevent);
        final TableInfo _existingSignevent = TableInfo.read(_db, "signevent");
        if (!_infoSignevent.equals(_existingSignevent)) {
          return new RoomOpenHelper.ValidationResult(false, "signevent(com.privatra.autotools.core.room.entity.SignEvent).\n"
                  + " Expected:\n" + _infoSignevent + "\n"
                  + " Found:\n" + _existingSignevent);
        }
        // chatcontent: 15 columns, including the REAL NOT NULL `money`, and three expected
        // indexes; `from` needs no quoting in these strings because here it is a map key, not SQL.
        final HashMap<String, TableInfo.Column> _columnsChatcontent = new HashMap<String, TableInfo.Column>(15);
        _columnsChatcontent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("room", new TableInfo.Column("room", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("from", new TableInfo.Column("from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("timeformat", new TableInfo.Column("timeformat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("receive", new TableInfo.Column("receive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("money", new TableInfo.Column("money", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("iconsize", new TableInfo.Column("iconsize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("contentsize", new TableInfo.Column("contentsize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatcontent.put("backgroundcolor", new TableInfo.Column("backgroundcolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatcontent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatcontent = new HashSet<TableInfo.Index>(3);
        _indicesChatcontent.add(new TableInfo.Index("index_chatcontent_time", false, Arrays.asList("time")));
        _indicesChatcontent.add(new TableInfo.Index("index_chatcontent_word", false, Arrays.asList("word")));
        _indicesChatcontent.add(new TableInfo.Index("index_chatcontent_from", false, Arrays.asList("from")));
        final TableInfo _infoChatcontent = new TableInfo("chatcontent", _columnsChatcontent, _foreignKeysChatcontent, _indicesChatcontent);
        final TableInfo _existingChatcontent = TableInfo.read(_db, "chatcontent");
        if (!_infoChatcontent.equals(_existingChatcontent)) {
          return new RoomOpenHelper.ValidationResult(false, "chatcontent(com.privatra.autotools.core.room.entity.ChatContent).\n"
                  + " Expected:\n" + _infoChatcontent + "\n"
                  + " Found:\n" + _existingChatcontent);
        }
        // Reached only when all six tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "02ab33d3f008e64b0c9d753b137daecd", "169266f8dc1e43e7958c599e1c1f4205");
    // The file name comes from the configuration; for an in-memory database Room passes a null
    // name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite implementation opens the file; this method
    // only supplies the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Change tracking covers the six tables named here. With no FTS shadow tables and no views, both
  // maps are empty. A table left out of this list would not notify observers when written.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "historyusage","smscoderegex","scripttask","taskaction","signevent","chatcontent");
  }

  // Deletes every row from all six tables in one transaction, then checkpoints and compacts the
  // file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because this runs a full-database write.
    super.assertNotMainThread();
    // Gets the writable connection before the transaction starts; the finally block uses it again
    // after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins through RoomDatabase rather than on _db directly, so the invalidation tracker syncs
      // its triggers first and observers hear about the deletes once the transaction ends.
      super.beginTransaction();
      // The tables have no foreign keys, so the six deletes could run in any order; AUTOINCREMENT
      // counters in sqlite_sequence are left as they were.
      _db.execSQL("DELETE FROM `historyusage`");
      _db.execSQL("DELETE FROM `smscoderegex`");
      _db.execSQL("DELETE FROM `scripttask`");
      _db.execSQL("DELETE FROM `taskaction`");
      _db.execSQL("DELETE FROM `signevent`");
      _db.execSQL("DELETE FROM `chatcontent`");
      // If any DELETE throws, this line is skipped and endTransaction in the finally block rolls
      // back all six deletes; for example, a failure on chatcontent also restores the historyusage
      // rows.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it succeeded, committing only when
      // setTransactionSuccessful was reached.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller held an outer transaction,
      // endTransaction above closed only the inner one, and the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. Once the DAO exists, the unsynchronized read returns it without
  // locking. Otherwise the lock on this database ensures only one HistoryUsageDao_Impl is built
  // even if several threads arrive at once. Every DAO getter below uses the same pattern and the
  // same lock.
  @Override
  public HistoryUsageDao historyUsageDao() {
    if (_historyUsageDao != null) {
      return _historyUsageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and this thread getting the lock.
        if(_historyUsageDao == null) {
          _historyUsageDao = new HistoryUsageDao_Impl(this);
        }
        return _historyUsageDao;
      }
    }
  }

  // Same lazy pattern for the smscoderegex DAO; the instance lives as long as this database
  // object.
  @Override
  public SmsCodeRegexDao smsCodeRegexDao() {
    if (_smsCodeRegexDao != null) {
      return _smsCodeRegexDao;
    } else {
      synchronized(this) {
        if(_smsCodeRegexDao == null) {
          _smsCodeRegexDao = new SmsCodeRegexDao_Impl(this);
        }
        return _smsCodeRegexDao;
      }
    }
  }

  // Same lazy pattern for the scripttask DAO, built with this database so it shares its connection
  // and transactions.
  @Override
  public ScriptTaskDao scriptTaskDao() {
    if (_scriptTaskDao != null) {
      return _scriptTaskDao;
    } else {
      synchronized(this) {
        if(_scriptTaskDao == null) {
          _scriptTaskDao = new ScriptTaskDao_Impl(this);
        }
        return _scriptTaskDao;
      }
    }
  }

  // Overrides the lower-case taskactionDao declared by AppDatabase; callers must use that
  // spelling, even though the field and class use TaskAction.
  @Override
  public TaskActionDao taskactionDao() {
    if (_taskActionDao != null) {
      return _taskActionDao;
    } else {
      synchronized(this) {
        if(_taskActionDao == null) {
          _taskActionDao = new TaskActionDao_Impl(this);
        }
        return _taskActionDao;
      }
    }
  }

  // Same lazy pattern for the signevent DAO.
  @Override
  public SignEventDao signEventDao() {
    if (_signEventDao != null) {
      return _signEventDao;
    } else {
      synchronized(this) {
        if(_signEventDao == null) {
          _signEventDao = new SignEventDao_Impl(this);
        }
        return _signEventDao;
      }
    }
  }

  // Last of the six getters; as with the others, all callers share one instance for the life of
  // this database object.
  @Override
  public ChatContentDao chatContentDao() {
    if (_chatContentDao != null) {
      return _chatContentDao;
    } else {
      synchronized(this) {
        if(_chatContentDao == null) {
          _chatContentDao = new ChatContentDao_Impl(this);
        }
        return _chatContentDao;
      }
    }
  }
}
