package com.privatra.autotools.core.database;

/**
 * A database handle as Databases.openDatabase hands it out.
 */
public class Database {
    public Database() {
    }
}
