/*
 * Base class for report data supplied by custom Java code: implementers prepare data for a report
 * and session, fetch one page of rows at a time and report the total count. By default the report
 * is shown, task splitting is allowed, no flexible header is supplied and the parameter map is
 * empty.
 */
package com.security.ireport.engine.dataset;

import com.security.ireport.engine.ProviderException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IJavaDataSource
{
    /**
     * Integer status codes: -3, 0 for success and -1 for failure.
     */
    public static final int IS_BACKTASK = -3;
    public static final int SUCCESS = 0;
    public static final int FAIL = -1;

    public abstract int prepareData(String reportId, String dataSourceId, Map<?, ?> cond,
            long sessionId) throws ProviderException;

    public abstract List<?> fetchData(long pgIndex, long pgSize, OrderInfo sortList, String reportId,
            long sessionId) throws ProviderException;

    public abstract long getAllCount(String reportId, long sessionId);

    public List<IFlexTableData> getFlexTableHeader()
    {
        // null means no flexible header is provided.
        return null;
    }

    public boolean isShowReport(long sessionId, Map<?, ?> cond)
    {

        return true;
    }

    public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> cond, long sessionId)
    {
        return true;
    }

    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId)
    {
        return new HashMap<String, List<String>>();
    }
}
