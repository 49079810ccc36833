/*
 * Lets custom code build the SQL text for a data source from the report and its query conditions.
 */
package com.security.ireport.engine.dataset;

import java.util.Map;

public abstract class ISqlDataSource
{
    public abstract String prepareSql(String reportId, String dataSourceId,
            Map<?, ?> queryCond);
}
