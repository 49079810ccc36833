/*
 * Picks the DbFileLoader for a table name; DbImportTool calls it once per task in each scan.
 */
package com.hs.atic.collector.db;

public interface DbFileLoaderFactory {

    DbFileLoader getLoader(String tableName);
}
