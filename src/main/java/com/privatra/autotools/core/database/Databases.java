/*
 * Opening a database ignores every argument and always returns a new Database.
 */
package com.privatra.autotools.core.database;

public class Databases {
    public static Database openDatabase(String name, int version, String packageName, long consessireId) {
        return new Database();
    }
}
