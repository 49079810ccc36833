/*
 * Reads a delimited text file as a report data source by mapping it onto a temporary HSQLDB text
 * table and running the report's SQL against it. prepareData must run first: it stores the report
 * id and splits the filtered SQL into sections kept in sqlSectionList. Each later getAllCount or
 * loadData call opens its own connection, creates and links the table, and runs one query. It then
 * drops the table, shuts the database down and closes the connection. Loaded rows stay in
 * curPageData for getCurPageCount and getValue until the next loadData.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.SqlUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CsvDataSourceCollector extends IDataSourceCollector
{
    private static final transient Log LOG =
            LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Rows of the last loaded page; cleared at the start of every loadData and read by getValue by
     * row index and column name.
     */
    private List<Object[]> curPageData = new ArrayList<Object[]>();

    /**
     * Name of the text table created for the current connection; set by getDBConnect and reset to
     * null by closeCsvTable.
     */
    private String tempTableName = null;

    private String reportId;

    /**
     * Cached total row count; -1 means not yet counted, so getAllCount queries once and afterwards
     * returns the cached value.
     */
    private long allCount = -1;

    private IRDataSource dataSourceCfg = null;

    /**
     * SQL split by SqlUtil.decomposeSql; section 0 is the SQL the table name is taken from, and
     * section 1 holds the where section rewritten in prepareData.
     */
    private List<String> sqlSectionList = null;

    public CsvDataSourceCollector(IRDataSource dsCfg)
    {
        dataSourceCfg = dsCfg;
    }

    /**
     * Does nothing; rows are kept in curPageData whatever the flag.
     */
    @Override
    public void setCacheData(boolean cache)
    {
    }

    /**
     * Builds the database path from the application root, the report's plugin folder and the
     * configured file path, opens an HSQLDB connection there and creates the text table, storing
     * its name in tempTableName as a side effect. reportId must already be set by prepareData.
     */
    private Connection getDBConnect(IRDataSource ds, String sql)
    {
        String fileAllPath = IReportUtil.getRealPath() + "/iReport/iReportBiz/reportPlugins/" +
                reportId + "/" +
                ds.getFilePath();

        Connection conn = DBConnectionManager.getInstance().getCSVConnection(fileAllPath);

        tempTableName = createCSVTable(conn, ds, sql);

        return conn;
    }

    /*
     * 初始化CSV 文件
     */
    private String createCSVTable(Connection conn, IRDataSource ds, String sql)
    {
        // Names the table after the one in the SQL plus the current epoch seconds, so table orders
        // at second 1000 becomes orders1000; the query's own table name is later swapped for this
        // one.
        String tempCSVTableName = SqlUtil.getTableNameFromSql(sql) +
                Calendar.getInstance().getTimeInMillis() / 1000;
        PreparedStatement stms = null;

        try
        {
            StringBuilder createTable = new StringBuilder();
            createTable.append("CREATE TEXT TABLE " + tempCSVTableName + " ( " +
                    SqlUtil.getCreateFieldStr(ds.getFieldList().getFieldList()) +
                    " )");

            // Auto-commit makes the drop and create take effect without an explicit commit; a
            // leftover table of the same name is dropped first so CREATE does not collide with it.
            conn.setAutoCommit(true);
            stms = conn.prepareStatement("DROP TABLE " + tempCSVTableName + " IF EXISTS");
            stms.execute();
            stms.close();
            stms = conn.prepareStatement(createTable.toString());
            stms.execute();
        }
        catch (SQLException e1)
        {
            LOG.error("createCSVTable error to stms.");
        }
        finally
        {
            try
            {
                if (null != stms)
                {
                    stms.close();
                }
            }
            catch (SQLException e)
            {
                LOG.error("createCSVTable error to stms.");
            }
        }

        // Links the table to the file: the source spec carries the file path, encoding, whether
        // the first line is skipped, that all fields are quoted, and the field separator.
        try
        {
            // 把数据源注册到表
            String dataSourceSpec = ds.getFilePath() +
                    ";encoding=" +
                    ds.getEncoding() +
                    ";ignore_first=" +
                    ds.isIgnoreFirst() +
                    ";all_quoted=true;fs=" +
                    ds.getFileSeparator();

            StringBuilder setTableSource = new StringBuilder();
            setTableSource.append("SET TABLE " + tempCSVTableName + " SOURCE \"" + dataSourceSpec + "\"");

            stms = conn.prepareStatement(setTableSource.toString());
            stms.execute();
        }
        catch (SQLException e)
        {
            LOG.error("Error to createCSVTable. ");
            closeCsvTable(conn, tempTableName);
        }
        finally
        {
            if (stms != null)
            {
                try
                {
                    stms.close();
                }
                catch (SQLException e)
                {
                    LOG.error("Error to close stms.");
                }
            }
        }

        return tempCSVTableName;
    }

    /**
     * Drops the table and then issues SHUTDOWN to close the HSQLDB database on this connection;
     * tempTableName is cleared in finally even if either statement fails.
     */
    private void closeCsvTable(Connection conn, String tableName)
    {
        PreparedStatement stms = null;

        try
        {
            String sql = "DROP TABLE " + tableName + " IF EXISTS";
            stms = conn.prepareStatement(sql);
            stms.execute();
            stms.executeUpdate("SHUTDOWN;");
        }
        catch (SQLException e)
        {
            LOG.error("Error to closeCsvTable. ");
        }
        finally
        {
            if (stms != null)
            {
                try
                {
                    stms.close();
                }
                catch (SQLException e)
                {
                    LOG.error("Error to close stms.");
                }
            }
            tempTableName = null;
        }
    }

    @Override
    public long getAllCount()
    {
        // Counts at most once per collector; if no connection could be opened the count stays -1
        // and the next call tries again.
        if (allCount < 0)
        {
            Connection conn = getDBConnect(dataSourceCfg, sqlSectionList.get(0));
            if (null != conn)
            {
                // Builds a count query from the SQL sections and points it at the temporary table
                // before running it with the configured parameters.
                String sqlCount = SqlUtil.getCountSql(sqlSectionList);
                sqlCount = SqlUtil.replaceTableName(sqlCount, tempTableName);

                List<Object[]> result = SqlUtil.execusePrepareQuery(sqlCount, conn,
                        dataSourceCfg.getParaList().getParaList(), getAllFieldInfo());

                allCount = getAllCount(result);
                try
                {
                    // Cleanup runs after the count is read; the connection is closed in finally
                    // even if dropping the table throws.
                    closeCsvTable(conn, tempTableName);
                }
                catch (Exception e)
                {
                    LOG.error("Error to closeCsvTable.");
                }
                finally
                {
                    try
                    {
                        conn.close();
                    }
                    catch (SQLException e)
                    {
                        LOG.error("Error to closeCsvTable.");
                    }
                }
            }
        }
        return allCount;
    }

    /**
     * Takes the first column of the first row as the count; a null or empty result gives 0.
     */
    private long getAllCount(List<Object[]> result)
    {
        long allCountNew = 0;

        if (null != result && !result.isEmpty())
        {
            allCountNew = IReportConfCheckUtil.getLong(result.get(0)[0]);
        }

        return allCountNew;
    }

    @Override
    public long getCurPageCount()
    {
        return curPageData.size();
    }

    @Override
    public Object getValue(long row, String colName)
    {
        return SqlUtil.getValue(row, colName, curPageData, getAllFieldInfo());
    }

    @Override
    public void loadData(long pgIndex, long pgSize, OrderInfo sortList)
    {
        // The previous page is discarded first, so a failed connection leaves the page empty
        // rather than stale.
        curPageData.clear();

        Connection conn = getDBConnect(dataSourceCfg, sqlSectionList.get(0));
        String tempSql = SqlUtil.replaceTableName(SqlUtil.getFullSql(sqlSectionList),
                tempTableName);

        // Adds ordering and, for a real page request, the limit clause before execution.
        tempSql = getSqlFilterByDataType(tempSql, pgIndex, pgSize, sortList);
        if (null != conn)
        {
            List<Object[]> result = SqlUtil.execusePrepareQuery(tempSql, conn,
                    dataSourceCfg.getParaList().getParaList(), getAllFieldInfo());

            if (null != result && !result.isEmpty())
            {
                curPageData.addAll(result);
            }

            try
            {
                closeCsvTable(conn, tempTableName);
            }
            catch (Exception e)
            {
                LOG.error("Error to closeCsvTable.");
            }
            finally
            {
                try
                {
                    conn.close();
                }
                catch (SQLException e)
                {
                    LOG.error("Error to closeCsvTable.");
                }
            }
        }
    }

    /**
     * Applies the sort order, then pages with HSQLDB's SELECT LIMIT offset count form. pgIndex is
     * 1-based, so page 3 of size 20 becomes select limit 40 20 followed by the rest of the query.
     * Only pgIndex and pgSize both 0 return the whole result.
     */
    private String getSqlFilterByDataType(String sql, long pgIndex, long pgSize, OrderInfo sortList)
    {
        String tempSql = SqlUtil.transOrderFullSql(sql, sortList);

        //查询当前分页
        if (0 == pgIndex && 0 == pgSize)
        {
            return tempSql;
        }

        // Drops the first six characters, the select keyword, and puts select limit with offset
        // and size in their place.
        return "select limit " + (pgIndex - 1) * pgSize + " " + pgSize + " " +
                tempSql.substring("select".length());
    }

    @SuppressWarnings("unchecked")
    @Override
    public int prepareData(String reportID, String dataSourceId, Map<?, ?> queryConds, long sessionId)
    {
        // Stored for getDBConnect, which uses it to locate the CSV file.
        reportId = reportID;
        Map<String, JsonValueObj> queryCond = (Map<String, JsonValueObj>) queryConds;
        Map<String, List<String>> paramKeyValueMap =
                JSONUtil.transformKeyValueMap(queryCond);
        // Substitutes the query condition values into the configured SQL before it is split.
        String filterSql = SqlUtil.formatSQL(dataSourceCfg.getSql(), paramKeyValueMap);

        sqlSectionList = SqlUtil.decomposeSql(filterSql);

        // Indexes of parameters with no value; their conditions are removed from the where
        // section, and multi-value parameters are expanded afterwards.
        List<Integer> nullKeyIndex = SqlUtil.getNullKeyIndex(paramKeyValueMap,
                dataSourceCfg.getParaList().getParaList());
        String whereSql = SqlUtil.removeWhereNullKey(sqlSectionList.get(1), nullKeyIndex);

        whereSql = SqlUtil.replaceKeyMulValueSql(whereSql,
                dataSourceCfg.getParaList().getParaList());

        // Replaces section 1 in place so the rewritten where clause keeps its position for
        // getFullSql and getCountSql.
        sqlSectionList.remove(1);
        sqlSectionList.add(1, whereSql);

        // Always reports 0.
        return 0;
    }

    @Override
    public List<FieldInfo> getAllFieldInfo()
    {
        return dataSourceCfg.getFieldList().getFieldList();
    }
}
