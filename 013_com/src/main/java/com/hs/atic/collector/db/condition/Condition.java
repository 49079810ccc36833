/*
 * Common contract for anything that renders itself as a fragment of an SQL WHERE clause through
 * toSql.
 */
package com.hs.atic.collector.db.condition;

public interface Condition
{
    public String toSql();
}
