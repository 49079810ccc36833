/*
 * Defines the operations the report engine calls on every data source kind: prepare with query
 * conditions, load a page, then read counts, field info and cell values. Optional hooks have
 * permissive defaults: splitTask and isShowReport return true, getPrepareParasMap returns a new
 * empty map and clean does nothing.
 */
package com.security.ireport.engine.dataset;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IDataSourceCollector
{
    /**
     * Returns an int status; the CSV collector always returns 0.
     */
    public abstract int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId);

    public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId)
    {
        return true;
    }

    public abstract void loadData(long pgIndex, long pgSize, OrderInfo sortList);

    public abstract long getAllCount();

    public abstract List<FieldInfo> getAllFieldInfo();

    public abstract long getCurPageCount();

    public abstract Object getValue(long row, String colName);

    public abstract void setCacheData(boolean cache);

    public boolean isShowReport(long sessionId, Map<?, ?> cond)
    {
        return true;
    }

    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId)
    {
        return new HashMap<String, List<String>>();
    }

    public void clean()
    {
    }
}
