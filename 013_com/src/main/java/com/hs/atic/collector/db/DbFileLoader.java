/*
 * Single-method contract for loading one DbFileTask, a table name with its queued file paths.
 */
package com.hs.atic.collector.db;

public interface DbFileLoader {

    void loadFile2Db(DbFileTask task);
}
