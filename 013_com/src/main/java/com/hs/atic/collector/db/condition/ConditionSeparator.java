package com.hs.atic.collector.db.condition;

/**
 * The operator text placed between a field and its placeholder.
 */
public interface ConditionSeparator
{
    public String toSql();
}
