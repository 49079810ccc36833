/*
 * Stores and reads the collector's per-disk usage snapshot in ATIC_COLLECTOR_DISK. add replaces
 * the table contents with the given list. queryCollectorDiskInfo returns only the rows of the
 * newest MONITOR_TIME that are no older than ONE_MINUTE seconds. Each method takes its own pooled
 * connection and releases it through the freeDbResource overload that matches its statements. Both
 * report failure through the return value and a log entry instead of throwing SQLException.
 */
package com.hs.atic.collector.db.monitor;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DBCollectorDisk {
    /**
     * ONE_MINUTE.
     */
    public static final long ONE_MINUTE=60;
    
    /**
     * ZERO_MINUTE.
     */
    public static final long ZERO_MINUTE=0;
    
    private static final Logger LOGGER=
        LogManager.getInstance().getMonitorLog();
    
    /**
     * Add disk to database table "ATIC_COLLECTOR_DISK".
     * @param cdList: CollectorDiskObj list
     * @return boolean value: true(inserted into database successfully),
     *                         false(error occurs)
     */
    public boolean add(List<CollectorDiskObj> cdList)
    {
        String strDel;
        String insertSql;
        Connection conn;
        conn=DBConnPool.getConnection();
        Statement stmt=null;
        PreparedStatement pstmt=null;
        boolean flag=false;
        
        if (conn != null)
        {
            try
            {
                conn.setAutoCommit(false);
                strDel="DELETE from ATIC_COLLECTOR_DISK";
                stmt=conn.createStatement();
                stmt.execute(strDel);
                // The delete is committed on its own before the insert, so if the insert then
                // fails the table is left empty rather than holding the previous snapshot.
                conn.commit();
                
                insertSql = "INSERT into ATIC_COLLECTOR_DISK "
                		+ "( MONITOR_TIME, DISK_NAME,"
                        + " DISK_SIZE, DISK_USE_RATIO) Values(?,?,?,?)";
                pstmt = conn.prepareStatement(insertSql);
            
                // All rows go into one batch and are committed together, so the table then holds
                // exactly this list.
                for (int i = 0; i < cdList.size(); i++)
                {
                    pstmt.setLong(1, cdList.get(i).getMonitorTime());
                    pstmt.setString(2, cdList.get(i).getDiskName());
                    pstmt.setInt(3, cdList.get(i).getDiskSize());
                    pstmt.setInt(4, cdList.get(i).getDiskUseRatio());

                    pstmt.addBatch();
                }
                pstmt.executeBatch();
                conn.commit();
                flag=true;
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened");
            } finally
            {
                // The argument order (Connection, Statement, PreparedStatement) selects the first
                // freeDbResource overload.
                DBCollectorDisk.freeDbResource(conn, stmt, pstmt);
            }
            return flag;
        } else
        {
            return flag;
        }
    }
    
    /**
     * free database resource.
     * @param conn:Connection
     * @param stmt:Statment
     * @param pstmt:PreparedStatement
     */
    public static void freeDbResource(
            Connection conn,
            Statement stmt,
            PreparedStatement pstmt) {
        // Closes the plain statement, then the prepared one, then the connection. Each close has
        // its own try, so a failure is logged and does not skip the rest.
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close statement,some errors happened");
        }
        
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare statement,some errors happened");
        }
        
        try {
            conn.close();
        } catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }
    
    /**
     * free database resource.
     * @param conn:Connection
     * @param pstmt:PreparedStatement
     * @param result:ResultSet
     */
    public static void freeDbResource(
            Connection conn,
            PreparedStatement pstmt,
            ResultSet result) {
        // Same pattern for query resources: the result set first, then the statement, then the
        // connection.
        try {
            if (result != null) {
                result.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close result,some errors happened");
        }
        
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare statment,some errors happened");
        }
        
        try {
            conn.close();
        } catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }
    
    /**
     * query collector disk information from database.
     * @return List<CollectorDiskObj>
     * returned cdList is a list who contain all the collector disk objectes.
     */
    public List<CollectorDiskObj> queryCollectorDiskInfo() {
        // Returns an empty list when there is no connection, when the query fails, or when the
        // newest snapshot is stale.
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        List<CollectorDiskObj> list = new ArrayList<CollectorDiskObj>();
        if (conn != null) {
            try {
                // Current time in seconds, the unit MONITOR_TIME is compared in below.
                long curTime = System.currentTimeMillis() / 1000;
                // The subquery limits the result to rows sharing the newest MONITOR_TIME.
                String querySql =
                		"select * from atic_collector_disk "
                		+ "where Monitor_time = "
                		+ "(select max(MONITOR_TIME) from atic_collector_disk)";
                pstmt = conn.prepareStatement(querySql);
                result = pstmt.executeQuery();

                while (result.next()) {
                    long monitorTime = result.getLong("MONITOR_TIME");
                    String diskName = result.getString("DISK_NAME");
                    int diskSize = result.getInt("DISK_SIZE");
                    int diskUseRatio = result.getInt("DISK_USE_RATIO");

                    // Rows older than ONE_MINUTE are dropped. With a current time of 1000, a
                    // monitor time of 950 (50 seconds old) is kept and 930 (70 seconds old) is
                    // not. Since all rows share one time, the snapshot is kept or dropped as a
                    // whole.
                    if ((curTime - monitorTime) <= ONE_MINUTE) {
                        CollectorDiskObj curCollectorDiskInfo =
                                new CollectorDiskObj(
                                        monitorTime,
                                        diskName,
                                        diskSize,
                                        diskUseRatio);
                        list.add(curCollectorDiskInfo);
                    }
                }

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                freeDbResource(conn, pstmt, result);
            }
            return list;
        } else {
            return list;
        }
    }
}
