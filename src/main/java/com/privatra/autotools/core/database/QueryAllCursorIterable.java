/*
 * Wraps a cursor as a raw Iterable for for-each loops; each iterator() call returns
 * ModelDatabase.queryAllAsIterator over this same cursor.
 */
package com.privatra.autotools.core.database;

import android.database.Cursor;

import java.util.Iterator;

public final class QueryAllCursorIterable implements Iterable {
    public final Cursor cursor;

    public QueryAllCursorIterable(Cursor cursor) {
        this.cursor = cursor;
    }


    @Override
    public Iterator iterator() {
        return ModelDatabase.queryAllAsIterator(cursor);
    }
}
