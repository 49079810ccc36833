/*
 * Records device work periods in ATIC_DEV_WORK_TIME, where a row whose START_TIME is 0 is treated
 * as open. add inserts a row, and isExist checks whether an open row exists for an IP and type.
 * update fills in START_TIME for the open rows of one device, and initStartTime fills it for every
 * open row. Each method takes its own pooled connection and releases it through freeDb. SQL errors
 * are logged; add and isExist report them as false.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.entity.DevFlagEntity;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Enlink设备在线时间类。
 *
 * @classname DeviceTimeRepository
 *
 */
public class DeviceTimeRepository {
    
    /**
     * log
     */
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();
    
    /**
     * Enlink设备在线记录添加
     *
     * @param devFlag <Enlink在线标志实体>
     * @return boolean <添加执行标志>
     */
    public boolean add(final DevFlagEntity devFlag)
    {
        
        LOGGER.info("add " + devFlag + "to DB");
        
        // With no connection, nothing is inserted and false is returned without an error log.
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        boolean flag = false;
        if (conn != null)
        {
            
            try
            {
                
                String str = "INSERT into" + " "
                        + "ATIC_DEV_WORK_TIME"
                        + "(DEVICE_IP, DEVICE_TYPE, STOP_TIME, START_TIME) Values(?,?,?,?)";
                pstmt = conn.prepareStatement(str);
                
                pstmt.setString(1, devFlag.getDevIp());
                pstmt.setInt(2, devFlag.getDevType());
                pstmt.setLong(3, devFlag.getStopWorkTime());
                pstmt.setLong(4, devFlag.getStartWorkTime());
                
                pstmt.execute();
                // flag becomes true only after execute returns without an exception.
                flag = true;
                
            }
            catch (SQLException e)
            {
                LOGGER.error("INSERT into ATIC_DEV_WORK_TIME"
                        + " error: " + devFlag);
            }
            finally
            {
                freeDb(conn, pstmt);
            }
            
        }
        
        return flag;
        
    }
    
    /**
     * 批量添加设备在线记录。
     *
     * @param entitys <带入参数>
     */
    public void addInBatch(List<DevFlagEntity> entitys)
    {
        
        // Each entity goes through add with its own connection; a failed insert does not stop the
        // loop, and the results are not collected.
        for (DevFlagEntity each : entitys)
        {
            add(each);
        }
        
    }
    
    /**
     * 查询指定IP、类型的设备是否存在
     *
     * @param deviceIp <Enlink IP>,deviceType <Enlink type>
     * @return boolean
     */
    public boolean isExist(final String deviceIp, final int deviceType)
    {
        
        LOGGER.info("Judge obj exist." + "deviceIp: " + deviceIp + "deviceType: " + deviceType);
        
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        
        if (conn != null)
        {
            
            try
            {
                
                // Only whether a row exists matters; the selected columns are never read.
                String str = "select * from " + " " + "ATIC_DEV_WORK_TIME"
                        + " Where DEVICE_IP=? and DEVICE_TYPE=?" + " and START_TIME=0 ";
                pstmt = conn.prepareStatement(str);
                pstmt.setString(1, deviceIp);
                pstmt.setInt(2, deviceType);
                result = pstmt.executeQuery();
                
                /**
                 *  数据库中已有未启动的记录
                 */
                if (result.next())
                {
                    // Returning inside try still runs the finally block, so the result set,
                    // statement and connection are closed.
                    return true;
                }
                else
                {
                    return false;
                }
                
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql," + "some errors happened. ");
            }
            finally
            {
                freeDb(conn, pstmt, result);
            }
            
        }
        // Also reached with no connection or after an SQL error, so a false result cannot be told
        // apart from having no open row.
        return false;
        
    }
    
    /**
     * 启动时间更新
     *
     * @param devFlag <Enlink在线标志实体>
     */
    public void update(final DevFlagEntity devFlag)
    {
        
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        
        if (conn != null)
        {
            
            try
            {
                
                // Every open row matching the IP and type gets the same start time; if none match,
                // nothing changes and no error is raised.
                String str = "UPDATE " + " " + "ATIC_DEV_WORK_TIME"
                        + " SET START_TIME =? Where DEVICE_IP =?" + " AND DEVICE_TYPE = ?"
                        + " AND START_TIME =0";
                pstmt = conn.prepareStatement(str);
                
                pstmt.setLong(1, devFlag.getStartWorkTime());
                pstmt.setString(2, devFlag.getDevIp());
                pstmt.setInt(3, devFlag.getDevType());
                
                pstmt.execute();
                
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql," + "some errors happened");
            }
            finally
            {
                freeDb(conn, pstmt);
            }
            
        }
        
    }
    
    /**
     * Sets START_TIME to the given time on every open row of every device in one statement.
     */
    public void initStartTime(final long startTime)
    {
        
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        
        if (conn != null)
        {
            
            try
            {
                
                String str = "UPDATE " + " " + "ATIC_DEV_WORK_TIME"
                        + " SET START_TIME =? Where" + "  START_TIME =0";
                pstmt = conn.prepareStatement(str);
                
                pstmt.setLong(1, startTime);
                
                pstmt.execute();
                
            }
            catch (SQLException e)
            {
                LOGGER.error("When initStartTime," + "some errors happened");
            }
            finally
            {
                freeDb(conn, pstmt);
            }
            
        }
        
    }
    
    /**
     * 数据库连接释放
     * 
     * @param conn
     * @param pstmt
     */
    private static void freeDb(Connection conn, PreparedStatement pstmt)
    {
        // Each close has its own try, so a failure closing the statement still lets the connection
        // be closed.
        try
        {
            if (pstmt != null)
                pstmt.close();
        }
        catch (SQLException e)
        {
            LOGGER.error("When close prepare statement," + "some errors happened");
        }
        try
        {
            if (conn != null)
                conn.close();
        }
        catch (SQLException e)
        {
            LOGGER.error("When close DB connection," + "some errors happened");
        }
    }
    
    /**
     * Closes in the reverse order of opening: result set, then statement, then connection, each
     * failure logged separately.
     */
    private static void freeDb(Connection conn, PreparedStatement pstmt, ResultSet result)
    {
        try
        {
            if (result != null)
                result.close();
        }
        catch (SQLException e)
        {
            LOGGER.error("When close result," + "some errors happened.");
        }
        try
        {
            if (pstmt != null)
                pstmt.close();
        }
        catch (SQLException e)
        {
            LOGGER.error("When close prepare statement," + "some errors happened");
        }
        try
        {
            if (conn != null)
                conn.close();
        }
        catch (SQLException e)
        {
            LOGGER.error("When close DB connection," + "some errors happened");
        }
    }
    
}
