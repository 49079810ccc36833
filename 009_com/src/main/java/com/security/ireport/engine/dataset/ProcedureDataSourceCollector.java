/*
 * Wraps a report data source whose rows come from a configured procedure SQL run through a
 * database connection pool. prepareData must run first: it fills the SQL's parameters from the
 * query conditions and stores the result in procedureSql. loadData then runs that SQL and keeps
 * the rows as Object arrays. getValue reads a cell by column name against the configured field
 * list.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.connpool.DBPool;
import com.security.ireport.connpool.DBPoolFactory;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.SqlUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProcedureDataSourceCollector extends IDataSourceCollector
{
    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    private IRDataSource dataSourceCfg = null;
    private String dataBaseType = null;
    private List<Object[]> curPageData = new ArrayList<Object[]>();
    private String procedureSql; 
    
    public ProcedureDataSourceCollector(IRDataSource dsCfg)
    {
        this.dataSourceCfg = dsCfg;
        // The database type is looked up once, from the data source's database id, when the
        // collector is created.
        this.dataBaseType = DBConnectionManager.getInstance()
                .getConnectionType(dataSourceCfg.getDatabase());
    }

    @Override
    public long getAllCount()
    {
        long recordCount = 0;

        // Always reports 0 records.
        return recordCount;
    }

    @Override
    public List<FieldInfo> getAllFieldInfo()
    {
        return dataSourceCfg.getFieldList().getFieldList();
    }

    @Override
    public long getCurPageCount()
    {
        return curPageData.size();
    }

    @Override
    public Object getValue(long row, String colName)
    {
        // SqlUtil resolves the column name against the configured field list to pick the array
        // index within the row.
        return SqlUtil.getValue(row, colName, curPageData, this.getAllFieldInfo());
    }

    @Override
    public void loadData(long pgIndex, long pgSize, OrderInfo sortList)
    {
        curPageData.clear();
        DBPool dbPool = DBPoolFactory.getInstance().getDBPool(dataSourceCfg
                .getDatabase());
        // With no pool for the database id, the page is left empty.
        if (null == dbPool)
        {
            return;
        }
        try
        {
            Connection conn = dbPool.getConnection();
            // Runs the SQL built by prepareData with the configured parameter list; the paging and
            // sort arguments are not used, so each call loads the whole result.
            List<Object[]> result = SqlUtil.execusePrepareQuery(procedureSql,
                    conn,                    
                    dataSourceCfg.getParaList().getParaList(), 
                    getAllFieldInfo());
            if (null != result && !result.isEmpty())
            {
                curPageData.addAll(result);
            }
        }
        catch (SQLException e)
        {
            LOG.error(" get getDBPool failed. dbConnId="
                    + dataSourceCfg.getDatabase());
            return;
        }
        finally
        {
            // The finally block hands the connection back through the pool even after an
            // SQLException.
            dbPool.closeConnection();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public int prepareData(String reportId,
            String dataSourceId,
            Map<?, ?> queryConds,
            long sessionId)
    {
        // The cast assumes every condition value is a JsonValueObj; the keys and values are turned
        // into lists of strings that formatSQL places into the configured SQL.
        Map<String, JsonValueObj> queryCond = (Map<String, JsonValueObj>) queryConds;
        // 格式化参数生成实际可执行的SQL
        Map<String, List<String>> paramKeyValueMap = JSONUtil.transformKeyValueMap(queryCond);
        procedureSql = SqlUtil.formatSQL(dataSourceCfg.getSql(),
                paramKeyValueMap);
        // Always returns 0, so this data source never stops a report.
        return 0;
    }

    /**
     * Caching is not supported; the flag is ignored.
     */
    @Override
    public void setCacheData(boolean cache)
    {
    }

    /**
     * @return dataBaseType
     */
    public String getDataBaseType()
    {
        return dataBaseType;
    }

    /**
     * @param dataBaseType
     *            要设置的 dataBaseType
     */
    public void setDataBaseType(String dataBaseType)
    {
        this.dataBaseType = dataBaseType;
    }

}
