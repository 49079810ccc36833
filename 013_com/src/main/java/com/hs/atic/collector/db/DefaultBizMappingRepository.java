/*
 * Rewrites and reads back the default business relation table, where each row ties a device IP,
 * zone and direction to a business ID. insertMap2Db takes one pooled connection, deletes every
 * row, then batch-inserts one row per map entry and commits once at the end. initCache reads every
 * row back into a map keyed by the same entity. SQLException is logged and both methods return
 * normally. With no connection, insertMap2Db does nothing and initCache returns an empty map.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.entity.DefaultBizMappingEntity;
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
 * 默认业务关联
 *
 * @classname DefaultBizMappingRepository
 *
 */
public class DefaultBizMappingRepository {
    
    /**
     * log
     */
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();
    
    /**
     * 清空关联表后批量写入
     *
     * @param map
     */
    public void insertMap2Db(final Map<DefaultBizMappingEntity, Long> map)
    {
        
        String delSql = "delete from  ATIC_DEFAULT_BIZ_RELATION ";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        
        if (conn != null)
        {
            
            try
            {
                
                // Auto-commit is turned off so the delete and the inserts are committed together
                // by the single commit after the batch.
                conn.setAutoCommit(false);
                stmt = conn.prepareStatement(delSql);
                stmt.execute();
                
            }
            catch (SQLException e)
            {
                // A failed delete is only logged and the insert step still runs, so new rows are
                // added to whatever the table still holds.
                LOGGER.error("delSql Exception");
            }
            finally
            {
                // Only the statement is handed to CommonUtil.free here; the connection is kept for
                // the insert step and handed over with the insert statement afterwards.
                CommonUtil.free(null, stmt);
            }
            
            try
            {
                
                // The insert names no columns, so the values must follow the table's column order:
                // device IP, direction, zone ID, business ID.
                String insertSql = "insert into ATIC_DEFAULT_BIZ_RELATION values(?,?,?,?)";
                stmt = conn.prepareStatement(insertSql);
                
                for (Map.Entry<DefaultBizMappingEntity, Long> entry : map.entrySet())
                {
                    
                    String devIp = entry.getKey().getDeviceIp();
                    long zoneId = entry.getKey().getZoneId();
                    // The Long value is unboxed here, so a null value would throw
                    // NullPointerException, which the SQLException handler below does not catch.
                    long bizId = entry.getValue();
                    
                    stmt.setString(1, devIp);
                    stmt.setInt(2, entry.getKey().getDirection());
                    stmt.setLong(3, zoneId);
                    stmt.setLong(4, bizId);
                    
                    stmt.addBatch();
                    
                }
                // All rows go out in one batch; an empty map gives an empty batch, and the commit
                // then leaves the table empty.
                stmt.executeBatch();
                
                conn.commit();
                
            }
            catch (SQLException e)
            {
                LOGGER.error("insertsql Exception");
            }
            finally
            {
                // The connection is released whether or not the batch succeeded; commit is reached
                // only when every statement before it succeeded.
                CommonUtil.free(conn, stmt);
            }
            
        }
    }
    
    /**
     * 获得缓存
     *
     * @return Map<DefaultBizMappingEntity, Long>
     */
    public Map<DefaultBizMappingEntity, Long> initCache()
    {
        
        String sql = "select t.DEVICE_IP,t.ZONE_ID,t.DIRECTION,t.BIZ_ID from ATIC_DEFAULT_BIZ_RELATION t";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        Map<DefaultBizMappingEntity, Long> devBizCache = new HashMap<DefaultBizMappingEntity, Long>();
        if (conn != null)
        {
            
            try
            {
                
                stmt = conn.prepareStatement(sql);
                rs = stmt.executeQuery();
                
                while (rs.next())
                {
                    // Constructor arguments are IP, zone, direction, which matches the select
                    // order here, unlike the insert's column order.
                    DefaultBizMappingEntity entry = new DefaultBizMappingEntity(rs.getString(1),
                            rs.getLong(2),
                            rs.getInt(3));
                    entry.setBizId(rs.getLong(4));
                    // The business ID is stored both on the key entity and as the map value; a
                    // later row with an equal key replaces the earlier one in the HashMap.
                    devBizCache.put(entry, rs.getLong(4));
                }
                
            }
            catch (SQLException e)
            {
                LOGGER.error("initCache Exception");
            }
            finally
            {
                CommonUtil.free(conn, stmt, rs);
            }
        }
        
        return devBizCache;
        
    }
}
