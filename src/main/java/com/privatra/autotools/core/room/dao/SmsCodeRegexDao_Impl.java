/*
 * Implements the SmsCodeRegexDao queries over a RoomDatabase, mapping each SmsCodeRegex to the id,
 * sms, verificationCode and regex columns of the smscoderegex table. Writes go through adapters
 * and shared statements built once in the constructor, and each write runs in its own transaction
 * that commits only when no exception is thrown. Blocking reads turn cursor rows into new objects
 * on the calling thread. The two Observable reads run their query again whenever Room reports the
 * table changed. Every read copies the same four columns by name, so a column change must be
 * mirrored in each mapping block.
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

import com.privatra.autotools.core.room.entity.SmsCodeRegex;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SmsCodeRegexDao_Impl implements SmsCodeRegexDao {
  // Database that every adapter and statement is bound to; all transactions here begin and end on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SmsCodeRegex> __insertionAdapterOfSmsCodeRegex;

  private final EntityDeletionOrUpdateAdapter<SmsCodeRegex> __deletionAdapterOfSmsCodeRegex;

  private final EntityDeletionOrUpdateAdapter<SmsCodeRegex> __updateAdapterOfSmsCodeRegex;

  // Shared statements are compiled once and handed out by acquire, and each acquire must be
  // matched by release so the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SmsCodeRegexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmsCodeRegex = new EntityInsertionAdapter<SmsCodeRegex>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next rowid: an object with id 0
        // is stored as a new row, while id 5 is stored as 5 and, under OR ABORT, throws if row 5
        // already exists.
        return "INSERT OR ABORT INTO `smscoderegex` (`id`,`sms`,`verificationCode`,`regex`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmsCodeRegex value) {
        // id is bound directly as a number, while each text field binds NULL when unset so that
        // nulls survive the round trip.
        stmt.bindLong(1, value.id);
        if (value.sms == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sms);
        }
        if (value.verificationCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.verificationCode);
        }
        if (value.regex == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.regex);
        }
      }
    };
    this.__deletionAdapterOfSmsCodeRegex = new EntityDeletionOrUpdateAdapter<SmsCodeRegex>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed object are ignored, and
        // an id with no row deletes nothing.
        return "DELETE FROM `smscoderegex` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmsCodeRegex value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSmsCodeRegex = new EntityDeletionOrUpdateAdapter<SmsCodeRegex>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so an update never
        // changes a row's id, and an object whose id has no row updates nothing.
        return "UPDATE OR ABORT `smscoderegex` SET `id` = ?,`sms` = ?,`verificationCode` = ?,`regex` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmsCodeRegex value) {
        stmt.bindLong(1, value.id);
        if (value.sms == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sms);
        }
        if (value.verificationCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.verificationCode);
        }
        if (value.regex == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.regex);
        }
        // Fifth parameter feeds the WHERE clause with the same id as the first.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from smscoderegex";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM smscoderegex WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SmsCodeRegex... smsCodeRegex) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws part way through the array, setTransactionSuccessful is skipped and
    // endTransaction rolls everything back, so each varargs call is all or nothing; for example,
    // inserting three objects where the second hits an existing id leaves none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSmsCodeRegex.insert(smsCodeRegex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SmsCodeRegex... smsCodeRegex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound statement once per element, all inside the surrounding
      // transaction.
      __deletionAdapterOfSmsCodeRegex.handleMultiple(smsCodeRegex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SmsCodeRegex... smsCodeRegex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSmsCodeRegex.handleMultiple(smsCodeRegex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // SQLite parameters are numbered from 1, and the int id binds as a long.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public SmsCodeRegex getSmsCodeRegex(String id) {
    final String _sql = "SELECT `smscoderegex`.`id` AS `id`, `smscoderegex`.`sms` AS `sms`, `smscoderegex`.`verificationCode` AS `verificationCode`, `smscoderegex`.`regex` AS `regex` FROM smscoderegex where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so the method then returns null
    // just as it does for a missing row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is absent from the result, so a mismatch
      // between table and mapping fails here instead of yielding blank fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationCode");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final SmsCodeRegex _result;
      // Only the first row is read; when nothing matches the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new SmsCodeRegex();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.sms = _cursor.getString(_cursorIndexOfSms);
        _result.verificationCode = _cursor.getString(_cursorIndexOfVerificationCode);
        _result.regex = _cursor.getString(_cursorIndexOfRegex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query object are both freed in finally, so they are released on exceptions too.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SmsCodeRegex> selectAll() {
    final String _sql = "SELECT `smscoderegex`.`id` AS `id`, `smscoderegex`.`sms` AS `sms`, `smscoderegex`.`verificationCode` AS `verificationCode`, `smscoderegex`.`regex` AS `regex` FROM smscoderegex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
      final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationCode");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      // Capacity is presized to the row count, and an empty table gives an empty list, never null.
      final List<SmsCodeRegex> _result = new ArrayList<SmsCodeRegex>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SmsCodeRegex _item;
        _item = new SmsCodeRegex();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.sms = _cursor.getString(_cursorIndexOfSms);
        _item.verificationCode = _cursor.getString(_cursorIndexOfVerificationCode);
        _item.regex = _cursor.getString(_cursorIndexOfRegex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<SmsCodeRegex>> loadAllSmsCodeRegexs() {
    final String _sql = "SELECT `smscoderegex`.`id` AS `id`, `smscoderegex`.`sms` AS `sms`, `smscoderegex`.`verificationCode` AS `verificationCode`, `smscoderegex`.`regex` AS `regex` FROM smscoderegex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's table observer re-runs call each time smscoderegex is written through this database,
    // so subscribers get a fresh full list after every insert, update or delete. The same query
    // object serves every run.
    return RxRoom.createObservable(__db, false, new String[]{"smscoderegex"}, new Callable<List<SmsCodeRegex>>() {
      @Override
      public List<SmsCodeRegex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationCode");
          final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
          final List<SmsCodeRegex> _result = new ArrayList<SmsCodeRegex>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SmsCodeRegex _item;
            _item = new SmsCodeRegex();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _item.verificationCode = _cursor.getString(_cursorIndexOfVerificationCode);
            _item.regex = _cursor.getString(_cursorIndexOfRegex);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement has to outlive each run because the next
          // emission reuses it.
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
  public Observable<List<SmsCodeRegex>> search(String sms) {
    final String _sql = "SELECT `smscoderegex`.`id` AS `id`, `smscoderegex`.`sms` AS `sms`, `smscoderegex`.`verificationCode` AS `verificationCode`, `smscoderegex`.`regex` AS `regex` FROM smscoderegex where sms like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The pattern is bound once, so every later emission of this Observable uses it; "%123%"
    // matches any stored sms containing 123, plain "123" matches only equal text ignoring ASCII
    // case, and null matches no rows.
    if (sms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sms);
    }
    return RxRoom.createObservable(__db, false, new String[]{"smscoderegex"}, new Callable<List<SmsCodeRegex>>() {
      @Override
      public List<SmsCodeRegex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationCode");
          final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
          final List<SmsCodeRegex> _result = new ArrayList<SmsCodeRegex>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SmsCodeRegex _item;
            _item = new SmsCodeRegex();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.sms = _cursor.getString(_cursorIndexOfSms);
            _item.verificationCode = _cursor.getString(_cursorIndexOfVerificationCode);
            _item.regex = _cursor.getString(_cursorIndexOfRegex);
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
}
