/*
 * Stores ChatContent records in the `chatcontent` table of a Room database and reads them back as
 * RxJava Observables of lists. The constructor prepares four reusable statements: insert, delete
 * by id, update by id, and delete-all. Each write method runs its statement inside one database
 * transaction. Each read method binds its arguments into a pooled RoomSQLiteQuery and returns an
 * Observable whose Callable maps every cursor row into a new ChatContent field by field. RxRoom
 * re-runs that Callable when the observed table changes, so writes made through this class push
 * fresh lists to subscribers. The column lists, the placeholder numbers and the entity fields must
 * stay in the same order across every statement and read loop.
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

import com.privatra.autotools.core.room.entity.ChatContent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatContentDao_Impl implements ChatContentDao {
  // Database that supplies connections, transactions and change tracking; every statement and
  // query in this class runs against it.
  private final RoomDatabase __db;

  // Builds and binds the insert statement used by insert(). Its OR ABORT conflict clause makes a
  // duplicate key fail that statement and, through the surrounding transaction, the whole batch.
  private final EntityInsertionAdapter<ChatContent> __insertionAdapterOfChatContent;

  // Deletes one row per entity, matched only by its id.
  private final EntityDeletionOrUpdateAdapter<ChatContent> __deletionAdapterOfChatContent;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ChatContent> __updateAdapterOfChatContent;

  // Pooled statement for deleteAll(); it is acquired and released on each call so it can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatContent = new EntityInsertionAdapter<ChatContent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key to the table. Any other id
        // is stored as given, so id 0 inserts a new keyed row while id 7 targets key 7.
        return "INSERT OR ABORT INTO `chatcontent` (`id`,`room`,`direction`,`time`,`content`,`user`,`icon`,`from`,`word`,`timeformat`,`receive`,`money`,`iconsize`,`contentsize`,`backgroundcolor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatContent value) {
        // Placeholder numbers 1 to 15 follow the column order in the INSERT text, so moving a
        // column in one place without the other would store values in the wrong columns.
        stmt.bindLong(1, value.id);
        // Each nullable String field is checked first so that a null is written as SQL NULL
        // instead of being passed to bindString.
        if (value.room == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.room);
        }
        stmt.bindLong(3, value.direction);
        stmt.bindLong(4, value.time);
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.user == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.user);
        }
        if (value.icon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.icon);
        }
        stmt.bindLong(8, value.from);
        if (value.word == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.word);
        }
        if (value.timeformat == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.timeformat);
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0, and the read loops turn it back with a
        // non-zero test.
        _tmp = value.receive ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // money is bound as a floating-point value, and the read loops read it back with
        // getDouble.
        stmt.bindDouble(12, value.money);
        stmt.bindLong(13, value.iconsize);
        stmt.bindLong(14, value.contentsize);
        if (value.backgroundcolor == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.backgroundcolor);
        }
      }
    };
    this.__deletionAdapterOfChatContent = new EntityDeletionOrUpdateAdapter<ChatContent>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes, so the other fields of the entity are ignored. An
        // entity whose id is not in the table deletes nothing and raises no error.
        return "DELETE FROM `chatcontent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatContent value) {
        // The one placeholder is the id in the WHERE clause.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfChatContent = new EntityDeletionOrUpdateAdapter<ChatContent>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders are used: 1 to 15 set the columns in the same order as the insert,
        // and 16 is the id in the WHERE clause.
        return "UPDATE OR ABORT `chatcontent` SET `id` = ?,`room` = ?,`direction` = ?,`time` = ?,`content` = ?,`user` = ?,`icon` = ?,`from` = ?,`word` = ?,`timeformat` = ?,`receive` = ?,`money` = ?,`iconsize` = ?,`contentsize` = ?,`backgroundcolor` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatContent value) {
        stmt.bindLong(1, value.id);
        if (value.room == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.room);
        }
        stmt.bindLong(3, value.direction);
        stmt.bindLong(4, value.time);
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.user == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.user);
        }
        if (value.icon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.icon);
        }
        stmt.bindLong(8, value.from);
        if (value.word == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.word);
        }
        if (value.timeformat == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.timeformat);
        }
        final int _tmp;
        _tmp = value.receive ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindDouble(12, value.money);
        stmt.bindLong(13, value.iconsize);
        stmt.bindLong(14, value.contentsize);
        if (value.backgroundcolor == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.backgroundcolor);
        }
        // Slot 16 selects the row by id. Because slot 1 is also bound to value.id, the key is
        // rewritten to its own value and never moves.
        stmt.bindLong(16, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "delete from chatcontent";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChatContent... chatContent) {
    // Room's guard, run before any blocking work on this thread.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction. If any insert aborts, for example on a
    // duplicate id, none of the rows in the call are kept. An empty array commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatContent.insert(chatContent);
      // Without this mark, endTransaction in the finally block would roll back every insert in the
      // batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatContent... chatContent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once for each entity, all inside the transaction
      // opened above.
      __deletionAdapterOfChatContent.handleMultiple(chatContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatContent... chatContent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id. An id with no matching row changes nothing, and the
      // other items in the batch still apply.
      __updateAdapterOfChatContent.handleMultiple(chatContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens, and it is released only after
    // the transaction ends in the finally block, so it returns to the pool even when execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<ChatContent>> loadRecentlyPage(final int page) {
    // LIMIT 10*?,10 skips 10×page rows and returns at most 10. Page 0 gives rows 0 to 9, and page
    // 2 gives rows 20 to 29. A page past the end yields an empty list.
    final String _sql = "select `chatcontent`.`id` AS `id`, `chatcontent`.`room` AS `room`, `chatcontent`.`direction` AS `direction`, `chatcontent`.`time` AS `time`, `chatcontent`.`content` AS `content`, `chatcontent`.`user` AS `user`, `chatcontent`.`icon` AS `icon`, `chatcontent`.`from` AS `from`, `chatcontent`.`word` AS `word`, `chatcontent`.`timeformat` AS `timeformat`, `chatcontent`.`receive` AS `receive`, `chatcontent`.`money` AS `money`, `chatcontent`.`iconsize` AS `iconsize`, `chatcontent`.`contentsize` AS `contentsize`, `chatcontent`.`backgroundcolor` AS `backgroundcolor` FROM chatcontent  limit 10*?,10";
    // Reserves one argument slot in a pooled query. The same bound query is reused every time the
    // Observable re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    // The false flag runs each query outside a transaction. The table name array is what RxRoom
    // watches to decide when to run the Callable again and emit a new list.
    return RxRoom.createObservable(__db, false, new String[]{"chatcontent"}, new Callable<List<ChatContent>>() {
      @Override
      public List<ChatContent> call() throws Exception {
        // The cursor is opened on each emission and always closed in the finally block, even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by their aliases once per run. A missing alias throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfTimeformat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeformat");
          final int _cursorIndexOfReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "receive");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfIconsize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
          final int _cursorIndexOfContentsize = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsize");
          final int _cursorIndexOfBackgroundcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundcolor");
          // Sizing the list to the cursor's row count avoids regrowing it while rows are added.
          final List<ChatContent> _result = new ArrayList<ChatContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatContent _item;
            _item = new ChatContent();
            // A fresh ChatContent is built for every row, so no emitted list shares objects with
            // an earlier one.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.room = _cursor.getString(_cursorIndexOfRoom);
            _item.direction = _cursor.getInt(_cursorIndexOfDirection);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.user = _cursor.getString(_cursorIndexOfUser);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.from = _cursor.getInt(_cursorIndexOfFrom);
            _item.word = _cursor.getString(_cursorIndexOfWord);
            _item.timeformat = _cursor.getString(_cursorIndexOfTimeformat);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReceive);
            // Any non-zero stored value reads as true, and 0 reads as false.
            _item.receive = _tmp != 0;
            _item.money = _cursor.getDouble(_cursorIndexOfMoney);
            _item.iconsize = _cursor.getInt(_cursorIndexOfIconsize);
            _item.contentsize = _cursor.getInt(_cursorIndexOfContentsize);
            _item.backgroundcolor = _cursor.getString(_cursorIndexOfBackgroundcolor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is finalized. Until then it
        // stays bound for the re-runs of the Observable.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ChatContent>> findAll(final String word) {
    // LIKE uses the caller's pattern exactly as given, so the caller must add any wildcards. For
    // example, "%hi%" matches any word containing "hi", while "hi" matches only that word,
    // ignoring ASCII case. No LIMIT applies, so every match is returned.
    final String _sql = "select `chatcontent`.`id` AS `id`, `chatcontent`.`room` AS `room`, `chatcontent`.`direction` AS `direction`, `chatcontent`.`time` AS `time`, `chatcontent`.`content` AS `content`, `chatcontent`.`user` AS `user`, `chatcontent`.`icon` AS `icon`, `chatcontent`.`from` AS `from`, `chatcontent`.`word` AS `word`, `chatcontent`.`timeformat` AS `timeformat`, `chatcontent`.`receive` AS `receive`, `chatcontent`.`money` AS `money`, `chatcontent`.`iconsize` AS `iconsize`, `chatcontent`.`contentsize` AS `contentsize`, `chatcontent`.`backgroundcolor` AS `backgroundcolor` FROM CHATCONTENT   WHERE word like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word binds NULL. In SQL, `word LIKE NULL` is never true, so the list comes back
    // empty.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    return RxRoom.createObservable(__db, false, new String[]{"CHATCONTENT"}, new Callable<List<ChatContent>>() {
      @Override
      public List<ChatContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfTimeformat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeformat");
          final int _cursorIndexOfReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "receive");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfIconsize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
          final int _cursorIndexOfContentsize = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsize");
          final int _cursorIndexOfBackgroundcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundcolor");
          // An empty result still emits an empty list, not null.
          final List<ChatContent> _result = new ArrayList<ChatContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatContent _item;
            _item = new ChatContent();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.room = _cursor.getString(_cursorIndexOfRoom);
            _item.direction = _cursor.getInt(_cursorIndexOfDirection);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.user = _cursor.getString(_cursorIndexOfUser);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.from = _cursor.getInt(_cursorIndexOfFrom);
            _item.word = _cursor.getString(_cursorIndexOfWord);
            _item.timeformat = _cursor.getString(_cursorIndexOfTimeformat);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReceive);
            _item.receive = _tmp != 0;
            _item.money = _cursor.getDouble(_cursorIndexOfMoney);
            _item.iconsize = _cursor.getInt(_cursorIndexOfIconsize);
            _item.contentsize = _cursor.getInt(_cursorIndexOfContentsize);
            _item.backgroundcolor = _cursor.getString(_cursorIndexOfBackgroundcolor);
            _result.add(_item);
          }
          // This list is handed to the subscriber. A later table change produces a new list and
          // does not alter this one.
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

  @Override
  public Observable<List<ChatContent>> find(final String word, final int page) {
    // Filters by pattern and then pages 20 rows at a time: LIMIT 20*?,20 with page 1 skips 20 rows
    // and returns rows 20 to 39.
    final String _sql = "select `chatcontent`.`id` AS `id`, `chatcontent`.`room` AS `room`, `chatcontent`.`direction` AS `direction`, `chatcontent`.`time` AS `time`, `chatcontent`.`content` AS `content`, `chatcontent`.`user` AS `user`, `chatcontent`.`icon` AS `icon`, `chatcontent`.`from` AS `from`, `chatcontent`.`word` AS `word`, `chatcontent`.`timeformat` AS `timeformat`, `chatcontent`.`receive` AS `receive`, `chatcontent`.`money` AS `money`, `chatcontent`.`iconsize` AS `iconsize`, `chatcontent`.`contentsize` AS `contentsize`, `chatcontent`.`backgroundcolor` AS `backgroundcolor` FROM CHATCONTENT WHERE word like ? limit 20*?,20 ";
    // Two argument slots: 1 is the LIKE pattern and 2 is the page number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // The page goes in the second placeholder, which the SQL multiplies by 20 to get the offset.
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    return RxRoom.createObservable(__db, false, new String[]{"CHATCONTENT"}, new Callable<List<ChatContent>>() {
      @Override
      public List<ChatContent> call() throws Exception {
        // Re-running after a change executes both the filter and the same fixed page again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfTimeformat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeformat");
          final int _cursorIndexOfReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "receive");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfIconsize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
          final int _cursorIndexOfContentsize = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsize");
          final int _cursorIndexOfBackgroundcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundcolor");
          final List<ChatContent> _result = new ArrayList<ChatContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatContent _item;
            _item = new ChatContent();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.room = _cursor.getString(_cursorIndexOfRoom);
            _item.direction = _cursor.getInt(_cursorIndexOfDirection);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.user = _cursor.getString(_cursorIndexOfUser);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.from = _cursor.getInt(_cursorIndexOfFrom);
            _item.word = _cursor.getString(_cursorIndexOfWord);
            _item.timeformat = _cursor.getString(_cursorIndexOfTimeformat);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReceive);
            _item.receive = _tmp != 0;
            _item.money = _cursor.getDouble(_cursorIndexOfMoney);
            _item.iconsize = _cursor.getInt(_cursorIndexOfIconsize);
            _item.contentsize = _cursor.getInt(_cursorIndexOfContentsize);
            _item.backgroundcolor = _cursor.getString(_cursorIndexOfBackgroundcolor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable is finalized, so the bound pattern and page
        // stay in place for every re-run.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ChatContent>> loadRecentlyPageWithRoom(final String room, final int page) {
    // Matches room by exact equality, not by pattern, and pages 10 rows at a time. Page 3 skips 30
    // rows and returns rows 30 to 39 of that room.
    final String _sql = "select `chatcontent`.`id` AS `id`, `chatcontent`.`room` AS `room`, `chatcontent`.`direction` AS `direction`, `chatcontent`.`time` AS `time`, `chatcontent`.`content` AS `content`, `chatcontent`.`user` AS `user`, `chatcontent`.`icon` AS `icon`, `chatcontent`.`from` AS `from`, `chatcontent`.`word` AS `word`, `chatcontent`.`timeformat` AS `timeformat`, `chatcontent`.`receive` AS `receive`, `chatcontent`.`money` AS `money`, `chatcontent`.`iconsize` AS `iconsize`, `chatcontent`.`contentsize` AS `contentsize`, `chatcontent`.`backgroundcolor` AS `backgroundcolor` FROM chatcontent   where room =?  limit 10*?,10 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null room binds NULL. `room = NULL` is never true in SQL, so even rows whose room is NULL
    // are not returned.
    if (room == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, room);
    }
    _argIndex = 2;
    // The page is bound after the room because the placeholders are numbered in the order they
    // appear in the SQL text.
    _statement.bindLong(_argIndex, page);
    return RxRoom.createObservable(__db, false, new String[]{"chatcontent"}, new Callable<List<ChatContent>>() {
      @Override
      public List<ChatContent> call() throws Exception {
        // The room filter is applied by SQLite, so only rows of that room reach this mapping loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfTimeformat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeformat");
          final int _cursorIndexOfReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "receive");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfIconsize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
          final int _cursorIndexOfContentsize = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsize");
          final int _cursorIndexOfBackgroundcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundcolor");
          final List<ChatContent> _result = new ArrayList<ChatContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatContent _item;
            _item = new ChatContent();
            // Unlike the query methods, the read loop does not test for null columns: getString
            // returns null for a NULL text column, and the numeric getters are used as they are.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.room = _cursor.getString(_cursorIndexOfRoom);
            _item.direction = _cursor.getInt(_cursorIndexOfDirection);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.user = _cursor.getString(_cursorIndexOfUser);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.from = _cursor.getInt(_cursorIndexOfFrom);
            _item.word = _cursor.getString(_cursorIndexOfWord);
            _item.timeformat = _cursor.getString(_cursorIndexOfTimeformat);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReceive);
            _item.receive = _tmp != 0;
            _item.money = _cursor.getDouble(_cursorIndexOfMoney);
            _item.iconsize = _cursor.getInt(_cursorIndexOfIconsize);
            _item.contentsize = _cursor.getInt(_cursorIndexOfContentsize);
            _item.backgroundcolor = _cursor.getString(_cursorIndexOfBackgroundcolor);
            _result.add(_item);
          }
          // The list holds at most 10 items because of the LIMIT in the query.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back to Room once this Observable's Callable is no longer
        // reachable.
        _statement.release();
      }
    });
  }
}
