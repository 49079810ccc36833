/*
 * Mutable holder of three independent strings, groupBy, sumSql and tableName, reached only through
 * plain getters and setters; it checks and combines nothing.
 */
package com.hs.atic.collector.db.daemon;

public class DnsCondition {
    private String groupBy;
    private String sumSql;
    private String tableName;
    public String getGroupBy() {
        return groupBy;
    }
    public String getSumSql() {
        return sumSql;
    }
    public String getTableName() {
        return tableName;
    }
    public void setGroupBy(final String groupBy) {
        this.groupBy = groupBy;
    }
    public void setSumSql(final String sumSql) {
        this.sumSql = sumSql;
    }
    public void setTableName(final String tableName) {
        this.tableName = tableName;
    }
}
