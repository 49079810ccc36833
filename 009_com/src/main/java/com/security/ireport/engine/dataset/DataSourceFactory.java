/*
 * Chooses the collector implementation for a data source from its type string, giving each new
 * collector the result of clone() on the configuration rather than the shared object.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IRDataSource;

public final class DataSourceFactory
{
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private DataSourceFactory()
    {
    }

    /**
     * Matching is exact and case-sensitive on java, csv, sql and procedure; any other type, or a
     * CloneNotSupportedException, returns null. Only the java collector receives the session id.
     */
    public static IDataSourceCollector createDataSourceCollector(long sessionId,
            IRDataSource dataSourceCfg)
    {
        IDataSourceCollector dsCollector = null;
        LOG.debug("Create data source, type:" + dataSourceCfg.getType()
                + ", datasource ID:" + dataSourceCfg.getId());
        try
        {
            if ("java".equals(dataSourceCfg.getType()))
            {
                dsCollector = new JavaDataSourceCollector(dataSourceCfg.clone(), sessionId);
            }
            else if ("csv".equals(dataSourceCfg.getType()))
            {
                dsCollector = new CsvDataSourceCollector(dataSourceCfg.clone());
            }
            else if ("sql".equals(dataSourceCfg.getType()))
            {
                dsCollector = new SqlDataSourceCollector(dataSourceCfg.clone());
            }
            else if ("procedure".equals(dataSourceCfg.getType()))
            {
                dsCollector = new ProcedureDataSourceCollector(dataSourceCfg.clone());
            }
        }
        catch (CloneNotSupportedException e)
        {
            LOG.error(e.getMessage());
        }
        return dsCollector;
    }

}
