package com.privatra.autotools.core.database;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterators over the rows of a query cursor.
 */
public class ModelDatabase {

    /**
     * Steps the cursor one row per next() and returns the cursor itself, positioned on that row.
     */
    public static Iterator<Cursor> iterable(final Cursor cursor) {
        return new Iterator<Cursor>() {
            @Override
            public boolean hasNext() {
                return !cursor.isClosed() && cursor.getCount() > 0 && !cursor.isLast() && !cursor.isAfterLast();
            }

            @Override
            public Cursor next() {
                if (!hasNext() || !cursor.moveToNext()) throw new NoSuchElementException();
                return cursor;
            }
        };
    }

    /**
     * Returns each row as a map from column name to value; the cursor is closed after the last row.
     */
    public static Iterator<Map<String, Object>> queryAllAsIterator(final Cursor cursor) {
        return new Iterator<Map<String, Object>>() {
            @Override
            public boolean hasNext() {
                if (cursor.isClosed()) return false;
                boolean more = cursor.getCount() > 0 && !cursor.isLast() && !cursor.isAfterLast();
                if (!more) cursor.close();
                return more;
            }

            @Override
            public Map<String, Object> next() {
                if (!hasNext() || !cursor.moveToNext()) throw new NoSuchElementException();
                Map<String, Object> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row.put(cursor.getColumnName(i), cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row.put(cursor.getColumnName(i), cursor.getDouble(i));
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row.put(cursor.getColumnName(i), cursor.getBlob(i));
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            row.put(cursor.getColumnName(i), null);
                            break;
                        default:
                            row.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                }
                return row;
            }
        };
    }
}
