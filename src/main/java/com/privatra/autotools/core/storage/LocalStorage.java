/*
 * Keeps small string, long and boolean values in one private SharedPreferences file per name. Each
 * write opens its own editor and commits it with apply(), and the put methods return the same
 * instance so calls can be chained. Each reader takes a caller default, and the one-argument forms
 * fall back to 0, false or null when the key is absent.
 */
package com.privatra.autotools.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class LocalStorage {
    /**
     * Added in front of every name given to a constructor, so two instances built with the same
     * name read and write the same file.
     */
    private static final String NAME_PREFIX = "logo.localstorage.";

    private SharedPreferences mSharedPreferences;

    public LocalStorage(Context context, String name) {
        mSharedPreferences = context.getSharedPreferences(NAME_PREFIX + name, Context.MODE_PRIVATE);
    }

    public LocalStorage(String name) {
        // Uses the application context from Utils.getApp(), so callers need no Context of their
        // own.
        mSharedPreferences = Utils.getApp().getSharedPreferences(NAME_PREFIX + name, Context.MODE_PRIVATE);
    }

    public LocalStorage put(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // later get sees the value but no write error is reported.
        mSharedPreferences.edit().putString(key, value).apply();
        return this;
    }

    public LocalStorage put(String key, long number) {
        mSharedPreferences.edit().putLong(key, number).apply();
        return this;
    }

    public LocalStorage put(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    /**
     * SharedPreferences.getLong throws ClassCastException if the key holds a value of another
     * type, for example one stored through the String put.
     */
    public long getNumber(String key, long defauTemp) {
        return mSharedPreferences.getLong(key, defauTemp);
    }

    public boolean getBoolean(String key, boolean defauTemp) {
        return mSharedPreferences.getBoolean(key, defauTemp);
    }

    public String getString(String key, String defautTemp) {
        return mSharedPreferences.getString(key, defautTemp);
    }

    public long getNumber(String key) {
        return getNumber(key, 0);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    /**
     * Removes every key in this named file only; files opened with other names are untouched.
     */
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }
}
