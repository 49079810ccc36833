/*
 * Rewrites and reads back the default zone relation table, which maps a device IP to a zone ID.
 * insertMap2Db takes one pooled connection, deletes every row, batch-inserts one row per map entry
 * and commits once at the end. initCache loads every row into a map keyed by IP. SQLException is
 * logged and both methods return normally; with no connection the write does nothing and the read
 * returns an empty map.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 域关联
 *
 * @classname DefaultZoneMappingRepository
 *
 */
public class DefaultZoneMappingRepository {
    
    /**
     * log
     */
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();
    
    /**
     * 清空关联表后批量写入
     *
     * @param map
     * @return void
     */
    public void insertMap2Db(final Map<String, Long> map)
    {
        
        String delSql = "delete from  ATIC_DEFAULT_ZONE_RELATION ";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        
        if (conn != null)
        {
            
            try
            {
                
                // Auto-commit is off so the delete and the inserts are committed together by the
                // single commit after the batch; a failed delete is only logged and the inserts
                // still run.
                conn.setAutoCommit(false);
                stmt = conn.prepareStatement(delSql);
                stmt.execute();
                
            }
            catch (SQLException e)
            {
                LOGGER.error("deletesql Exception");
            }
            finally
            {
                // Only the statement is released here; the connection stays open for the insert
                // step and is handed over with the insert statement afterwards.
                CommonUtil.free(null, stmt);
            }
            
            try
            {
                // The insert names no columns, so values follow the table's column order: device
                // IP, then zone ID.
                stmt = conn.prepareStatement("insert into ATIC_DEFAULT_ZONE_RELATION"
                        + " values( ? , ? )");
                
                for (Map.Entry<String, Long> entry : map.entrySet())
                {
                    
                    String devIp = entry.getKey();
                    // Unboxing a null zone ID would throw NullPointerException, which the
                    // SQLException handler does not catch.
                    long zoneId = entry.getValue();
                    
                    stmt.setString(1, devIp);
                    stmt.setLong(2, zoneId);
                    
                    stmt.addBatch();
                    
                }
                // One batch for the whole map; an empty map still commits, leaving the table
                // empty.
                stmt.executeBatch();
                
                conn.commit();
                
            }
            catch (SQLException e)
            {
                LOGGER.error("insertsql Exception");
            }
            finally
            {
                CommonUtil.free(conn, stmt);
            }
            
        }
    }
    
    /**
     * 获取缓存用数据
     *
     * @return Map<String, Long>
     */
    public Map<String, Long> initCache()
    {
        
        String sql = "select t.DEVICE_IP,t.ZONE_ID from ATIC_DEFAULT_ZONE_RELATION"
                + " t";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        Map<String, Long> devZoneCache = new HashMap<String, Long>();
        if (conn != null)
        {
            
            try
            {
                
                stmt = conn.prepareStatement(sql);
                rs = stmt.executeQuery();
                
                while (rs.next())
                {
                    
                    // If several rows share an IP, the last one read wins in the HashMap.
                    devZoneCache.put(rs.getString(1), rs.getLong(2));
                    
                }
                
            }
            catch (SQLException e)
            {
                LOGGER.error("initCache Exception");
            }
            finally
            {
                // Result set, statement and connection are all released, including after a failed
                // query.
                CommonUtil.free(conn, stmt, rs);
            }
        }
        
        return devZoneCache;
        
    }
}
