/*
 * Holds an in-memory map from filter ID to name. initAllFilgerNames fills it from a remote
 * DevZoneMapService found over RMI and mirrors it into the atic_filter table, or reads it back
 * from that table when the service gives no map. The lookup methods read that map, turn '_' and
 * '-' into spaces and fall back to a fixed name when the map was never loaded or lacks the ID, so
 * names are only meaningful after initAllFilgerNames has run. updateAllFilterNames replaces the
 * table rows and the in-memory map together.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.rmi.DevZoneMapService;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 过滤器ID-过滤器名称相互映射
 *
 *
 */
public final class FilterNameUtil
{

    /**
     * 日志
     */
    private static final Logger LOGGER = LogManager
        .getInstance().getRMILog();
    
    private static final String TALBE_NAME = "atic_filter";
    
    /**
     * 清理atic_filter表的SQL语句
     */
    private static final String DELETE_ALL_SQL = "delete from " + TALBE_NAME + ";";
    
    /**
     * 向atic_filter表插入一条记录的SQL语句
     */
    private static final String INSERT_SQL = "insert into " + TALBE_NAME
        + " (FILTER_ID,FILTER_NAME)"
        + " values (?,?)";
    
    /**
     * 从atic_filter表查询所有记录的SQL语句
     */
    private static final String QUERY_SQL = "select FILTER_ID,FILTER_NAME from " + TALBE_NAME;
    
    /**
     * 本类对象的实例,单例模式
     */
    private static FilterNameUtil instance = null;
    
    /**
     * 过滤器ID-过滤器名称相映射的HashMap对象
     */
    private Map<Integer, String> filterNameMap = null;
    
    /**
     * 构造函数
     */
    private FilterNameUtil()
    {
        
    }
    
    /**
     * 获取本类对象的实例
     * @return 本类对象的实例
     */
    public static FilterNameUtil getInstance()
    {
        if (null == instance)
        {
            instance = new FilterNameUtil();
        }
        return instance;
    }
    
    /**
     * 根据过滤器ID取过滤器名称；符号合法化处理
     * 
     * @param filterId Integer
     * @return String
     */
    public String getFilgerName(Integer filterId)
    {
        String name = "";
        // Before initialisation the map is null, and every ID gets the fallback name below.
        if (null != filterNameMap)
        {
            name = filterNameMap.get(filterId);
        }
        if (null == name || name.isEmpty())
        {
            LOGGER.error("get filter name error of filterId=" + filterId);
            return "Filter Attack";
        }
        // Separators become spaces, so "SYN_Flood-x" becomes "SYN Flood x".
        name = name.replace('_', ' ');
        name = name.replace('-', ' ');
        return name;
    }
    
    /**
     * 获取新防硬过滤器命名；符号合法化处理
     * 
     * @param filterId Integer
     * @return String
     */
    public String getNPFilgerName(Integer filterId)
    {
        // Same lookup as getFilgerName, with extra info logging and a different fallback name.
        String name = "";
        if (null != filterNameMap)
        {
            name = filterNameMap.get(filterId);
        }
        LOGGER.info("get np filter name= " + name + "; filterId=" + filterId);
        if (null == name || name.isEmpty())
        {
            LOGGER.error("get np filter name error of filterId=" + filterId);
            return "Hardware Filter Attack";
        }
        name = name.replace('_', ' ');
        name = name.replace('-', ' ');
        return name;
    }
    
    /**
     * 首先从ATIC获取所有过滤器ID-过滤器名称对应关系，然后插入atic_filter表，
     * 若拦截中心未启动或联机失败，只能从ati_filter表获取
     * 
     */
    public void initAllFilgerNames()
    {       
        DevZoneMapService mapService =
            (DevZoneMapService) CommonUtil.retreiveAticRmiService("DevZoneMapService");
        // A null service leaves filterNameMap as it was.
        if (null != mapService)
        {
            try
            {
                filterNameMap = mapService.getAllFilters();
            }
            catch (RemoteException e)
            {
                // On a remote failure filterNameMap keeps its earlier value; if that value is
                // non-null, it is written back to the table below.
                LOGGER
                .error("getAllFilters from ATIC is error, " + e.getMessage());
            }
        }
        
        // A map that is held is persisted; the table is read instead only when no map is held at
        // all.
        if (null != filterNameMap)
        {
            updateAllFilterNames(filterNameMap);
        }
        else
        {
            // The result is empty if the table has no rows or the query fails before reading any.
            filterNameMap = queryFilterNameFromDB();
        }      
    }
    
    /**
     * 将所有过滤器ID-过滤器名称对应关系插入atic_filter表
     * 
     * @param filterMap filterID-filterName键值对
     * @return 更新成功标志
     */
    public synchronized boolean updateAllFilterNames(Map<Integer, String> filterMap)
    {
        if (null == filterMap)
        {
            LOGGER.error("input fileterMap is null");
            return false;
        }
        
        Connection conn = DBConnPool.getConnection();
        
        PreparedStatement deleteSt = null;
        PreparedStatement insertSt = null;
        ResultSet rs = null;
        
        try
        {
            // All rows are deleted first, so an empty input map leaves the table empty and the
            // in-memory map empty.
            deleteSt = conn.prepareStatement(DELETE_ALL_SQL);
            deleteSt.execute();
            if (!filterMap.isEmpty())
            {
                // Auto-commit is switched off only around the insert batch, and commit() then
                // applies the whole batch as one unit.
                conn.setAutoCommit(false);
                insertSt = conn.prepareStatement(INSERT_SQL);
                for (Map.Entry<Integer, String> entry : filterMap.entrySet())
                {
                    insertSt.setInt(1, entry.getKey());
                    insertSt.setString(2, entry.getValue());
                    insertSt.addBatch();
                }
                insertSt.executeBatch();
                
                conn.commit();
            }
            // 复制一份，传入的可能就是当前映射本身
            filterNameMap = new HashMap<Integer, String>(filterMap);
        }
        catch (SQLException e)
        {
            // On failure the in-memory map is left unchanged, because the copy above is skipped.
            LOGGER.error("updateAllFilterNames error");
            return false;
        }
        finally
        {
            // Each close helper catches its own SQLException, so one failing close does not stop
            // the others.
            closeResultSet(rs);
            closePreparedStatement(deleteSt);
            closePreparedStatement(insertSt);
            closeConnection(conn);
        }
        return true;
    }
    
    /**
     * 从atic_filter表获取过滤器ID-过滤器名称键值对
     * 
     * @return 过滤器ID-过滤器名称键值对组成的Map
     */
    private Map<Integer, String> queryFilterNameFromDB()
    {
        Map<Integer, String> filterMap = new HashMap<Integer, String>();

        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;
        
        try
        {
            st = conn.prepareStatement(QUERY_SQL);
            rs = st.executeQuery();
            
            while(rs.next())
            {
                // For a duplicate FILTER_ID, the last row read wins.
                filterMap.put(rs.getInt(1), rs.getString(2));
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("queryFilterNameFromDB SQLException");
            // Rows read before the failure are still returned, and the finally block closes the
            // resources first.
            return filterMap;
        }
        finally
        {
            closeResultSet(rs);
            closePreparedStatement(st);
            closeConnection(conn);
        }
        return filterMap;
    }
    
    /**
     * 关闭JDBC ResultSet
     * @param rs JDBC ResultSet
     */
    private void closeResultSet(ResultSet rs)
    {
        if (null != rs)
        {
            try
            {
                rs.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("when resultSet close is error");
            }   
        }
    }
    
    /**
     * 关闭JDBC Connection
     * @param conn JDBC Connection
     */
    private void closeConnection(Connection conn)
    {
        try
        {
            if (null != conn)
            {
                conn.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("db connection close faile");
        }
    }
    
    /**
     * 关闭JDBC PreparedStatement
     * @param ps JDBC PreparedStatement
     */
    private void closePreparedStatement(PreparedStatement ps)
    {
        try
        {
            if (null != ps)
            {
                ps.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("db statement close faile");
        }
    }
    
}
