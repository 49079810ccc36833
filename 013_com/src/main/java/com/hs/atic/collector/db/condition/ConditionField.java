package com.hs.atic.collector.db.condition;

/**
 * Maps one name to a column name for use in SQL.
 */
public interface ConditionField {
    public String toSql();
}
