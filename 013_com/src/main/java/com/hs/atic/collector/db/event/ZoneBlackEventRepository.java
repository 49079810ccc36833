/*
 * Stores, reads and deletes zone blacklist entries in one table. Create, update and list delete
 * each run as a batch in one transaction. On an SQL error they roll back through rollbackQuietly
 * and rethrow the error wrapped in IllegalStateException. Single query and single delete instead
 * only log, and the query returns the rows it read before the failure. Log times are written as
 * whole seconds and read back as milliseconds.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ZoneBlackEventRepository extends
        RepositoryAdaptor<ZoneBlackListEvent> {

    private static final String TABLE_NAME = "ATIC_ZONE_BLACKLIST";
    /**
     * Class-level logger on the DB log, used by every method here, including the static
     * rollbackQuietly.
     */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * Full insert statement; parameters 1 to 11 follow this column order, as bound in
     * createObjects.
     */
    private static final String INSERATIC_ROW_INFO = "INSERT INTO " + TABLE_NAME
            + "("
            + "  DEVICE_IP"
            + "," + "ZONE_ID"
            + "," + "BIZ_ID"
            + "," + "ZONE_IP"
            + "," + "START_TIME"
            + "," + "BLACK_IP"
            + "," + "PROTOCOL"
            + "," + "PORT"
            + "," + "BLACK_TYPE"
            + "," + "STATUS"
            + "," + "ENABLE"
            + " ) "
            + "values(?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Sets STATUS and ENABLE on rows matching all seven key columns, whose values bind as
     * parameters 3 to 9 in this order.
     */
    private static final String UPDATE_ROW_INFO = "UPDATE " + TABLE_NAME + " SET "
            + " STATUS= ?" + ","
            + "ENABLE=?"
            + "  where DEVICE_IP=? && ZONE_ID=? && BIZ_ID=? && BLACK_IP=? && PROTOCOL=? && PORT=? && BLACK_TYPE=? ";

    /**
     * The caller's Condition SQL is appended after WHERE for both query and single delete.
     */
    private static final String QUERY_INFO = "SELECT * FROM " + TABLE_NAME + " WHERE ";
    private static final String DELETE_INFO = "DELETE  FROM " + TABLE_NAME + " WHERE ";
    /**
     * Fixed WHERE for the list delete: each ConditionClause's values must come in the order
     * ZONE_ID, BLACK_IP, PORT, PROTOCOL, DEVICE_IP.
     */
    private static final String DELETE_LIST_INFO = "DELETE  FROM " + TABLE_NAME + " WHERE ZONE_ID=? && BLACK_IP=? && PORT=? && PROTOCOL=? && DEVICE_IP=?";

    @Override
    public void updateObjects(List<ZoneBlackListEvent> objs) {
        // An empty list returns before a connection is taken.
        if (objs.isEmpty()) {
            return;
        }

        PreparedStatement insert = null;
        Connection con = null;
        try {
            con = getConnection();
            // The whole batch commits together; on failure the catch rolls it back.
            con.setAutoCommit(false);
            insert = con.prepareStatement(UPDATE_ROW_INFO);
            for (ZoneBlackListEvent each : objs) {
                insert.setInt(1, each.getStatus());
                insert.setInt(2, each.getEnable());
                insert.setString(3, each.getDeviceIp());
                insert.setLong(4, each.getZoneId());
                insert.setLong(5, each.getBizId());
                insert.setString(6, each.getBlackIp());
                insert.setInt(7, each.getProtocol());
                insert.setInt(8, each.getPort());
                insert.setInt(9, each.getBlackListType());
                insert.addBatch();
            }
            insert.executeBatch();
            con.commit();
        } catch (SQLException e) {
            LOGGER.error("create zoneBlackEvent to DB error");
            rollbackQuietly(con);
            // The cause is kept inside the IllegalStateException, so callers see the original SQL
            // error.
            throw new IllegalStateException("update zoneBlackEvent to DB error", e);
        } finally {
            freeDbResource(con, insert);
        }
    }

    @Override
    public List<ZoneBlackListEvent> queryObject(Condition condition) {
        PreparedStatement query = null;
        Connection con = null;
        ResultSet resultSet = null;
        List<ZoneBlackListEvent> result = new ArrayList<ZoneBlackListEvent>();
        try {
            con = getConnection();
            query = con.prepareStatement(QUERY_INFO + condition.toSql());
            // Values bind by position from 1 in getValueList order; a condition that is not a
            // ConditionClause gets none.
            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    query.setObject(i + 1, list.get(i));
                }
            }
            resultSet = query.executeQuery();
            while (resultSet.next()) {
                EventIdentifier identifier = new EventIdentifier();
                identifier.setDeviceIp(resultSet.getString("DEVICE_IP"));
                identifier.setZoneId(resultSet.getLong("ZONE_ID"));
                identifier.setBizId(resultSet.getLong("BIZ_ID"));
                identifier.setZoneIp(resultSet.getString("ZONE_IP"));
                // START_TIME holds seconds; multiplying by 1000 restores milliseconds, so 1700
                // becomes 1700000.
                identifier.setLogTime(resultSet.getLong("START_TIME") * 1000);
                identifier.setZoneType();
                ZoneBlackListEvent event = new ZoneBlackListEvent(identifier);
                event.setBlackIp(resultSet.getString("BLACK_IP"));
                event.setProtocol(resultSet.getInt("PROTOCOL"));
                event.setPort(resultSet.getInt("PORT"));
                event.setBlackListType(resultSet.getInt("BLACK_TYPE"));
                event.setStatus(resultSet.getInt("STATUS"));
                event.setEnable(resultSet.getInt("ENABLE"));
                result.add(event);
            }
        } catch (SQLException e) {
            // The error is logged with the condition SQL, and the rows read so far are still
            // returned.
            LOGGER.error("qeuery DB error" + condition.toSql());
        } finally {
            freeDbResource(con, query, resultSet);
        }
        return result;
    }

    @Override
    public void deleteObject(Condition condition) {
        PreparedStatement delete = null;
        Connection con = null;
        try {
            con = getConnection();
            LOGGER.info("Delete blacklist:" + condition.toSql());
            delete = con.prepareStatement(DELETE_INFO + condition.toSql());
            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> list = conditionClause.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    delete.setObject(i + 1, list.get(i));
                }
            }
            delete.execute();
        } catch (SQLException e) {
            // Failure is logged only; unlike the list delete, nothing is rethrown.
            LOGGER.error("delete zoneBlackEvent to DB error");
        } finally {
            freeDbResource(con, delete);
        }
    }

    @Override
    public void deleteObjectList(List<Condition> conditionList) {

        // A null or empty list logs an error and returns without touching the database.
        if (null == conditionList || conditionList.isEmpty()) {
            LOGGER.error("input conditionList is empty to delete");
            return;
        }

        PreparedStatement delete = null;
        Connection con = null;
        try {
            con = getConnection();
            con.setAutoCommit(false);
            LOGGER.info("Delete blacklist size=" + conditionList.size());
            delete = con.prepareStatement(DELETE_LIST_INFO);
            for (Condition condition : conditionList)
            {
                // Conditions that are not ConditionClause are skipped and add no batch entry.
                if (condition instanceof ConditionClause) {
                    ConditionClause conditionClause = (ConditionClause) condition;
                    List<Object> list = conditionClause.getValueList();
                    // Bound parameters carry over from the previous entry, so each clause needs
                    // all five values to avoid reusing old ones.
                    for (int i = 0; i < list.size(); i++) {
                        delete.setObject(i + 1, list.get(i));
                    }
                    delete.addBatch();
                }
            }
            delete.executeBatch();
            con.commit();
        } catch (SQLException e) {
            LOGGER.error("delete zoneBlackEvent to DB error");
            rollbackQuietly(con);
            throw new IllegalStateException("delete zoneBlackEvent list from DB error", e);
        } finally {
            freeDbResource(con, delete);
        }

    }

    @Override
    public void createObjects(List<ZoneBlackListEvent> objs) {

        // An empty list returns before a connection is taken; the start and end of a non-empty
        // batch are logged with its size.
        if (objs.isEmpty()) {
            return;
        }

        LOGGER.info("create dyn blacklist begin, blacklists.size=" + objs.size());
        PreparedStatement insert = null;
        Connection con = null;

        try {
            con = getConnection();
            con.setAutoCommit(false);
            insert = con.prepareStatement(INSERATIC_ROW_INFO);
            for (ZoneBlackListEvent each : objs) {
                insert.setString(1, each.getDeviceIp());
                insert.setLong(2, each.getZoneId());
                insert.setLong(3, each.getBizId());
                insert.setString(4, each.getZoneIp());
                // getLogTime is in milliseconds; integer division stores whole seconds, so 12500
                // becomes 12.
                insert.setLong(5, each.getLogTime()/1000);
                insert.setString(6, each.getBlackIp());
                insert.setInt(7, each.getProtocol());
                insert.setInt(8, each.getPort());
                insert.setInt(9, each.getBlackListType());
                insert.setInt(10, each.getStatus());
                insert.setInt(11, each.getEnable());
                insert.addBatch();
            }
            insert.executeBatch();
            con.commit();
            LOGGER.info("create dyn blacklist end, blacklists.size=" + objs.size());
        } catch (SQLException e) {
            LOGGER.error("create zoneBlackEvent to DB error");
            rollbackQuietly(con);
            throw new IllegalStateException("create zoneBlackEvent to DB error", e);
        } finally {
            freeDbResource(con, insert);
        }

    }

    /**
     * A null connection means getConnection itself failed. A rollback error is only logged, so the
     * caller's original exception still propagates.
     */
    private static void rollbackQuietly(Connection con) {
        if (con == null) {
            return;
        }
        try {
            con.rollback();
        } catch (SQLException ex) {
            LOGGER.error("rollback zoneBlackEvent error");
        }
    }

}
