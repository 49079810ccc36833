/*
 * Stores and reads the collector's CPU and memory usage in ATIC_COLLECTOR_PERF, and checks that a
 * database connection can be obtained. add replaces the table contents with one row.
 * queryCollectorPerformanceInfo reads the row with the newest MONITOR_TIME and accepts it only if
 * it is at most FIVE_MINUTES seconds old. testDbConn just obtains and closes a pooled connection.
 * Each method takes its own connection and closes it before returning, and SQL errors are logged,
 * not thrown.
 */
package com.hs.atic.collector.db.monitor;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.monitor.CollectorPerfObj;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class DBCollectorPerf {
    /**
     * FIVE_MINUTES.
     */
    public static final long FIVE_MINUTES=300;
    
    /**
     * LOGGER.
     */
    private static final Logger LOGGER=
            LogManager.getInstance().getMonitorLog();
    
    /**
     * Test connection to database.
     * @return int value: 0(successful),1(failed)
     */
    public int testDbConn()
    {
        Connection conn=null;
        try
        {
            conn=DBConnPool.getConnection();
            if (conn == null)
            {
                return 1;
            } else
            {
                return 0;
            }
        } finally
        {
            try
            {
                if(conn!=null)
                {
                    conn.close();
                }
            }catch(SQLException e)
            {
                LOGGER.error("When close DB connection,some errors happened");
            }
        }
    }
    
    /**
     * Add CPU and Memory usage.
     * @param cp:CollectorPerfObj
     * @return boolean
     *         true: update database successfully.
     *         false: update database failed.
     */
    public boolean add(CollectorPerfObj cp)
    {
        String strDel;
        Connection conn;
        String insertSql;
        conn=DBConnPool.getConnection();
        Statement stmt=null;
        PreparedStatement pstmt=null;
        
        boolean flag=false;
        if (conn != null)
        {
            try
            {
                // Unlike the disk table, the delete and the insert share one transaction and are
                // committed together. A successful call therefore leaves exactly this one row.
                conn.setAutoCommit(false);
                strDel="DELETE from ATIC_COLLECTOR_PERF";
                stmt=conn.createStatement();
                stmt.execute(strDel);

                insertSql = "INSERT into ATIC_COLLECTOR_PERF"
                		+ "(MONITOR_TIME, "
                        + "CPU_USE_RATIO, MEM_USE_RATIO)"
                        + " Values(?,?,?)";
                pstmt = conn.prepareStatement(insertSql);
                
                pstmt.setLong(1, cp.getMonitorTime());
                pstmt.setInt(2, cp.getCpuUseRatio());
                pstmt.setInt(3, cp.getMemUseRatio());
                
                pstmt.execute();
                conn.commit();
                flag=true;
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened");
            } finally
            {
                // The argument order (Connection, PreparedStatement, Statement) resolves to the
                // overload that closes a plain statement, since stmt is not a ResultSet.
                freeDbResource(conn, pstmt, stmt);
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
     * @param pstmt:PreparedStatement
     * @param stmt:Statement
     */
    public static void freeDbResource(
            Connection conn,
            PreparedStatement pstmt,
            Statement stmt) {
        // Closes the plain statement, the prepared statement and then the connection. Each close
        // is guarded separately, so one failure is logged and the others still run.
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare stmt,some errors happened");
        }
        
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare pstmt,some errors happened");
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
        // Query variant: result set first, then prepared statement, then connection.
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
            LOGGER.error("When close prepare statement,some errors happened");
        }
        
        try {
            conn.close();
        } catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }
    
    /**
     * query collector performance information from database.
     * @return collectorPerfObj
     * collectorPerfObj contain detail information from database.
     */
    public CollectorPerfObj queryCollectorPerformanceInfo() {
        // Returns a CollectorPerfObj in every case, but its fields are set only when a fresh row
        // is read. With no connection, no rows, a SQL error or a stale row, the caller gets the
        // object as its no-argument constructor left it.
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        CollectorPerfObj collectorPerfObj = new CollectorPerfObj();
        if (conn != null) {
            try {
                long curTime = System.currentTimeMillis() / 1000;
                String querySql =
                		"select * from atic_collector_perf "
                        + "where MONITOR_TIME = "
                        + "(select max(MONITOR_TIME) "
                        + "from atic_collector_perf)";
                pstmt = conn.prepareStatement(querySql);
                result = pstmt.executeQuery();
                // Only the first row is read, even if several rows share the newest MONITOR_TIME.
                if (result.next()) {
                    long monitorTime = result.getLong("MONITOR_TIME");
                    int cpuUseRatio = result.getInt("CPU_USE_RATIO");
                    int memUseRatio = result.getInt("MEM_USE_RATIO");

                    // Both times are in seconds. With a current time of 1000, a monitor time of
                    // 800 (200 seconds old) is accepted, while 650 (350 seconds old) is rejected
                    // and logged.
                    if ((curTime - monitorTime) <= FIVE_MINUTES) {
                        collectorPerfObj.setMonitorTime(monitorTime);
                        collectorPerfObj.setCpuUseRatio(cpuUseRatio);
                        collectorPerfObj.setMemUseRatio(memUseRatio);
                    } else {
                        LOGGER.error("Collector update cpu and mem usage "
                                + "more than five minites!");
                    }
                }

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                freeDbResource(conn, pstmt, result);
            }
            return collectorPerfObj;
        } else {
            return collectorPerfObj;
        }
    }
}
