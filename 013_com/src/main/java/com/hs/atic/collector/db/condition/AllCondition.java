/*
 * Condition that matches every row, giving the always-true SQL 1=1 with nothing to bind.
 */
package com.hs.atic.collector.db.condition;

public class AllCondition implements Condition {

    @Override
    public String toSql() {
        return "1=1";
    }
}
