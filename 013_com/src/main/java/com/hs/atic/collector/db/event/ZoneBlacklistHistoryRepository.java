/*
 * Writes batches of zone blacklist events as rows of atic_zone_blacklist_history in a single
 * transaction. createObjects gets a connection through getConnection and turns off auto-commit. It
 * binds the twelve columns of each event into one prepared batch, executes the batch and commits
 * it. On a SQL error it rolls back and rethrows. freeDbResource then closes the statement,
 * restores auto-commit and closes the connection.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class ZoneBlacklistHistoryRepository {
    private static final String TABLE_NAME = "atic_zone_blacklist_history";
    
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();
    
    /**
     * Divisor that turns the event's millisecond times into whole seconds for START_TIME and
     * END_TIME; for example 5500 ms becomes 5 by integer division.
     */
    private static final int TIME_RATE = 1000;
    
    private static final String INSERATIC_ROW_INFO = "INSERT INTO "
            + TABLE_NAME + "( DEVICE_IP,ZONE_ID,BIZ_ID,ZONE_IP,START_TIME,END_TIME,BLACK_IP,PROTOCOL,PORT,BLACK_TYPE,STATUS,ENABLE ) "
            + "values(?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * create objects in DB table.
     * @param objs :objects in DB table.
     * @throws SQLException: when sql error
     */
    public void createObjects(List<ZoneBlackListEvent> objs)
            throws SQLException {
        // A null or empty list returns at once, without taking a connection, so nothing is logged
        // or written.
        if (objs == null || objs.isEmpty()) {
            return;
        }

        LOGGER.info("create blacklist history begin, list.size=" + objs.size());

        PreparedStatement insert = null;
        Connection con = null;
        
        try {
            con = getConnection();
            // Manual commit makes the whole batch one unit: the commit below writes every row, or
            // the catch block rolls them all back.
            con.setAutoCommit(false);
            // create objects in DB table
            insert = con.prepareStatement(INSERATIC_ROW_INFO);

            for (ZoneBlackListEvent each : objs) {
            	insert.setString(1, each.getDeviceIp());
              insert.setLong(2, each.getZoneId());
              insert.setLong(3, each.getBizId());
              insert.setString(4, each.getZoneIp());
              // The log time fills START_TIME, and both times are truncated, not rounded, to whole
              // seconds.
              insert.setLong(5, each.getLogTime() / TIME_RATE);
              insert.setLong(6, each.getEndTime() / TIME_RATE);
              insert.setString(7, each.getBlackIp());
              insert.setInt(8, each.getProtocol());
              insert.setInt(9, each.getPort());
              insert.setInt(10, each.getBlackListType());
              insert.setInt(11, each.getStatus());
              insert.setInt(12, each.getEnable());

                insert.addBatch();

            }

            insert.executeBatch();

            con.commit();
            
            LOGGER.info("create blacklist history end, list.size=" + objs.size());
        } catch (SQLException e) {
            LOGGER.error("create zoneBlackEvent to DB error, list.size="
                    + objs.size());
            if (null != con) {
                try {
                    con.rollback();
                } catch (SQLException ex) {
                    LOGGER.error("when rollback connection error");
                }
            }
            // After the rollback is tried, the caller gets a new SQLException that carries only a
            // fixed message. A failure of the rollback itself is only logged.
            throw new SQLException("create zoneBlackEvent to DB error.");
        } finally {
            freeDbResource(con, insert);
        }
    }

    /**
     * get connection from DB Connection Pool.
     * 
     * @return connection.
     * @throws SQLException
     */
    protected Connection getConnection() throws SQLException {
        // Protected, so a subclass can override it to supply a connection in place of the pool.
        return DBConnPool.getConnection();
    }

    /**
     * free the resource.
     * 
     * @param con
     * @param delete
     */
    public static void freeDbResource(Connection con, PreparedStatement delete) {
        // Each resource is handled even if the other fails: a statement close error is logged and
        // the connection is still reset and closed. Auto-commit is set back to true because
        // createObjects switched it off.
        try {
            if (null != delete) {
                delete.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close statement error");
        }
        if (null != con) {
            try {
                con.setAutoCommit(true);
                con.close();
            } catch (SQLException e) {
                LOGGER.error("when close connection error");
            }
        }
    }
}
