/*
 * Stores and reads business-attack events in ATIC_BIZ_ATTACK_LOG through JDBC. createObjects
 * inserts events one at a time and writes each generated PKID back onto its event. updateObjects
 * later uses that PKID as the key of a batched, single-commit update. queryObject runs the
 * caller's condition twice and splits the rows by device type. Times are kept in seconds in the
 * table and in milliseconds on the events. SQL errors are logged and not rethrown, so a failed
 * step leaves the caller with fewer rows or no change rather than an exception.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.BizAttackEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.util.CommonUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The type Biz attack repository.
 **/

public class BizAttackRepository extends RepositoryAdaptor<BizAttackEvent> {
    private static final String TABLE_NAME = "ATIC_BIZ_ATTACK_LOG";
    /**
     * Columns and 23 placeholders in the order that doInsertBizAttack binds them. PKID is not
     * listed, because it comes back as a generated key.
     */
    private static final String INSERATIC_ROW_INFO = "(" +
            "DEVICE_IP," +
            "DIRECTION," +
            "DEVICE_TYPE," +
            "ZONE_ID," +
            "BIZ_ID," +
            "START_TIME," +
            "END_TIME," +
            "DURATION," +
            "ATTACK_TIMES," +
            "ATTACK_STATUS," +
            "DROP_BYTES," +
            "DROP_PACKETS," +
            "ATTACK_TYPES," +
            "SRC_IP," +
            "DST_IP," +
            "MAX_DROP_PPS," +
            "MAX_DROP_KBPS," +
            "IP_MAX_DROP_PPS," +
            "IP_MAX_DROP_KBPS," +
            "IP_MAX_IN_PPS," +
            "IP_MAX_IN_KBPS," +
            "IP_TCP_NEW_CONN," +
            "IP_TCP_CONCUR_CONN)" +
            " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * SET clause with 18 placeholders, followed by PKID as parameter 19. The identity columns
     * DEVICE_IP, DIRECTION, DEVICE_TYPE, ZONE_ID and BIZ_ID are never changed by an update.
     */
    private static final String UPDATE_ROW_INFO = "START_TIME= ?," +
            "END_TIME= ?," +
            "DURATION=?," +
            "ATTACK_TIMES=?," +
            "ATTACK_STATUS=?," +
            "DROP_BYTES=?," +
            "DROP_PACKETS=?," +
            "ATTACK_TYPES=?," +
            "SRC_IP=?," +
            "DST_IP=?," +
            "MAX_DROP_PPS=?," +
            "MAX_DROP_KBPS=?," +
            "IP_MAX_DROP_PPS=?," +
            "IP_MAX_DROP_KBPS=?," +
            "IP_MAX_IN_PPS=?," +
            "IP_MAX_IN_KBPS=?," +
            "IP_TCP_NEW_CONN=?," +
            "IP_TCP_CONCUR_CONN=?" +
            " where PKID = ?";

    @Override
    public void createObjects(List<BizAttackEvent> objs) {
        createBizAttackEvents(objs);
    }

    @Override
    public List<BizAttackEvent> queryObject(Condition condition) {
        // Returns a fresh list that holds the clean-pass rows first and then the collect-pass
        // rows. The condition's SQL and the result are logged at debug level.
        List<BizAttackEvent> events = new ArrayList<>();
        events.addAll(retreiveBizAttackEvents(condition));
        LOGGER.debug("after query , sql is " + condition.toSql() + " the result is " + events);
        return events;
    }

    @Override
    public void updateObjects(List<BizAttackEvent> objs) {
        updateExceptionEvents(objs);
    }

    /**
     * One statement is prepared per call and reused for every event. Rows are executed one by one,
     * not batched, so that each row's generated key can be read back. A failure inside
     * doInsertBizAttack is caught there, so the loop moves on to the next event.
     */
    private void createBizAttackEvents(List<BizAttackEvent> events) {
        PreparedStatement insert = null;
        Connection con = null;
        try {
            con = getConnection();
            // RETURN_GENERATED_KEYS is what lets getGeneratedKeys below return the new PKID.
            insert = con.prepareStatement("insert into " + TABLE_NAME + INSERATIC_ROW_INFO, Statement.RETURN_GENERATED_KEYS);
            for (BizAttackEvent each : events) {
                doInsertBizAttack(insert, each);
            }

        } catch (SQLException e) {
            LOGGER.error("create BizAttackEvents  to DB error");
        } finally {
            freeDbResource(con, insert);
        }
    }

    /**
     * Binds all 23 columns for one event, executes the insert and copies the generated key onto
     * the event. The statement and connection belong to the caller.
     */
    private void doInsertBizAttack(PreparedStatement insert, BizAttackEvent each) {
        ResultSet result = null;
        try {
            insert.setString(1, each.getDeviceIp());
            insert.setLong(2, each.getDirection());
            insert.setLong(3, each.getDeviceType());
            insert.setLong(4, each.getZoneId());
            insert.setLong(5, each.getBizId());
            // Milliseconds are stored as seconds by integer division, e.g. 90500 ms becomes 90.
            insert.setLong(6, each.getAlertStartTime() / 1000);
            // END_TIME stores the later of alert end and attack end. E.g. alert end 120000 and
            // attack end 150000 store 150.
            insert.setLong(7, (each.getAlertEndTime() > each.getAttackEndTime() ? each.getAlertEndTime() : each.getAttackEndTime()) / 1000);
            insert.setLong(8, each.getDuration());
            insert.setLong(9, each.getAttackCount());
            // The state is narrowed to a byte, so only its low 8 bits reach the column.
            insert.setByte(10, (byte) each.getCurrentState());
            insert.setLong(11, each.getDropKbits());
            insert.setLong(12, each.getDropPkgs());
            insert.setString(13, getAttackTypeString(each.getAttackedTypes()));
            insert.setString(14, CommonUtil.getIpString(each.getAttackers(), 5000));
            insert.setString(15, CommonUtil.getIpString(each.getAttackedZoneIps(), 5000));
            insert.setLong(16, each.getAttackPeakPpsOrQps());
            insert.setLong(17, each.getAttackPeakKbps());
            insert.setLong(18, each.getIpAttackPeakPps());
            insert.setLong(19, each.getIpAttackPeakKbps());
            insert.setLong(20, each.getIpInPeakPps());
            insert.setLong(21, each.getIpInPeakKbps());
            insert.setLong(22, each.getTcpNewConnNum());
            insert.setLong(23, each.getTcpCurConnNum());
            insert.execute();
            // If the driver returns several keys, the last one wins. abnormalPkId is later the
            // WHERE key in updateExceptionEvents.
            result = insert.getGeneratedKeys();
            while (result.next()) {
                each.setAbnormalPkId(result.getLong(1));
            }

        } catch (SQLException e) {
            // A failed row is logged and skipped, and the event keeps whatever abnormalPkId it
            // already had.
            LOGGER.error("create BizAttackEvents  to DB error");
        } finally {
            // Only the result set is freed here. The statement is reused by createBizAttackEvents,
            // which also frees the connection.
            freeDbResource(null, null, result);
        }
    }

    private String getTable() {
        return TABLE_NAME;
    }

    /**
     * @param isFromClean if false it means from collect
     */
    private List<BizAttackEvent> queryBizEvents(Condition condition, boolean isFromClean) {
        // Builds one event per matching row of the pass's device group. Stored seconds are
        // converted back to milliseconds, and the row's PKID is kept on the event.
        List<BizAttackEvent> list = new ArrayList<>();
        PreparedStatement query = null;
        Connection con = null;
        ResultSet result = null;
        try {
            con = getConnection();
            String sql = "select * from " + getTable() + " where " + condition.toSql();
            query = con.prepareStatement(sql);
            // Values are bound only for a ConditionClause, 1-based and in list order. They must
            // line up with the placeholders in toSql(). Any other Condition must carry its values
            // inline in its SQL.
            if (condition instanceof ConditionClause) {
                ConditionClause conditionClause = (ConditionClause) condition;
                List<Object> conlist = conditionClause.getValueList();
                for (int i = 0;
                     i < conlist.size();
                     i++) {
                    query.setObject(i + 1, conlist.get(i));
                }
            }
            result = query.executeQuery();
            while (result.next()) {
                long pkId = result.getLong("PKID");
                String deviceIp = result.getString("DEVICE_IP");
                int deviceType = result.getInt("DEVICE_TYPE");
                // Each pass keeps the rows of its own devices: the clean pass those of type 0.
                if (isFromClean != (deviceType == 0)) {
                    continue;
                }
                long zoneId = result.getLong("ZONE_ID");
                long bizId = result.getLong("BIZ_ID");
                // Seconds back to milliseconds, e.g. a stored 90 becomes 90000.
                long startTimeAttack = result.getLong("START_TIME") * 1000;
                long endTime = result.getLong("END_TIME") * 1000;
                long attackCount = result.getInt("ATTACK_TIMES");
                int attackStatus = result.getInt("ATTACK_STATUS");
                long dropBytes = result.getLong("DROP_BYTES");
                long dropPackgets = result.getLong("DROP_PACKETS");
                String attackTypes = result.getString("ATTACK_TYPES");
                Set<String> attackers = CommonUtil.transIpString2Set(result.getString("SRC_IP"));
                Set<String> attackedIps = CommonUtil.transIpString2Set(result.getString("DST_IP"));
                EventIdentifier identifier = new EventIdentifier();
                BizAttackEvent event = new BizAttackEvent(identifier);
                identifier.setDeviceIp(deviceIp);
                identifier.setDeviceType(deviceType);
                identifier.setZoneId(zoneId);
                identifier.setBizId(bizId);
                // The stored start time doubles as the identifier's log time.
                identifier.setLogTime(startTimeAttack);
                if (isFromClean) {
                    event.setEverAttacked(true);
                    event.setAttackStartTime(startTimeAttack);
                }
                // Every row is loaded as an alerted event. END_TIME, which was written as the
                // later of alert end and attack end, comes back as the alert end.
                event.setEverAlerted(true);
                event.setAlertStartTime(startTimeAttack);
                event.setAlertEndTime(endTime);
                event.setAttackers(attackers);
                event.setCurrentState(attackStatus);
                event.setAttackCount(attackCount);
                event.setDropKbits(dropBytes);
                event.setDropPkgs(dropPackgets);
                event.setAttackZoneIps(attackedIps);
                event.setAttackedTypes(getAttackTypesFromString(attackTypes));
                // For collect rows this leaves everAttacked false and the attack start time unset.
                // For clean rows it repeats the true set above.
                event.setEverAttacked(isFromClean);
                // Keeping PKID lets a later updateObjects call target this same row.
                event.setAbnormalPkId(pkId);
                list.add(event);
            }
            return list;
        } catch (SQLException e) {
            LOGGER.error("query ipAttacks to DB error");
            return new ArrayList<>();
        } finally {
            // The finally block runs after the return above as well, so resources are freed on
            // success and on failure.
            freeDbResource(con, query, result);
        }
    }

    private Collection<? extends BizAttackEvent> retreiveBizAttackEvents(
            Condition condition) {
        List<BizAttackEvent> bizEvents = new ArrayList<>();
        // The same condition runs twice, first with isFromClean true and then false. Each matching
        // row appears once, in the pass of its device type: clean rows first.
        bizEvents.addAll(queryBizEvents(condition, true));
        bizEvents.addAll(queryBizEvents(condition, false));
        return bizEvents;
    }

    /**
     * Adds every event to one batch with auto-commit off. commit is reached only after
     * executeBatch returns, so a SQLException skips the commit and is only logged.
     */
    private void updateExceptionEvents(List<BizAttackEvent> events) {
        Connection con = null;
        PreparedStatement insert = null;
        try {
            con = getConnection();
            con.setAutoCommit(false);
            insert = con.prepareStatement(
                    new StringBuilder("update ").append(getTable()).append(" set ").append(UPDATE_ROW_INFO).toString());
            for (BizAttackEvent each : events) {
                // Same second conversion and later-end rule as the insert, so updated rows stay in
                // the format that queryBizEvents expects.
                insert.setLong(1, each.getAlertStartTime() / 1000);
                insert.setLong(2, (each.getAlertEndTime() > each.getAttackEndTime() ? each.getAlertEndTime() : each.getAttackEndTime()) / 1000);
                insert.setLong(3, each.getDuration());
                insert.setLong(4, each.getAttackCount());
                insert.setByte(5, (byte) each.getCurrentState());
                insert.setLong(6, each.getDropKbits());
                insert.setLong(7, each.getDropPkgs());
                StringBuffer types = new StringBuffer();
                Iterator<AttackType> itor = each.getAttackedTypes().iterator();
                while (itor.hasNext()) {
                    AttackType type = itor.next();
                    types.append(type.getTypeValue());
                    if (itor.hasNext()) {
                        types.append(',');
                    }
                }
                insert.setString(8, getAttackTypeString(each.getAttackedTypes()));
                insert.setString(9, CommonUtil.getIpString(each.getAttackers(), 5000));
                insert.setString(10, CommonUtil.getIpString(each.getAttackedZoneIps(), 5000));
                insert.setLong(11, each.getAttackPeakPpsOrQps());
                insert.setLong(12, each.getAttackPeakKbps());
                insert.setLong(13, each.getIpAttackPeakPps());
                insert.setLong(14, each.getIpAttackPeakKbps());
                insert.setLong(15, each.getIpInPeakPps());
                insert.setLong(16, each.getIpInPeakKbps());
                insert.setLong(17, each.getTcpNewConnNum());
                insert.setLong(18, each.getTcpCurConnNum());
                // Parameter 19 picks the row whose PKID equals abnormalPkId, as set by
                // doInsertBizAttack or queryBizEvents.
                insert.setLong(19, each.getAbnormalPkId());
                insert.addBatch();
            }
            insert.executeBatch();
            con.commit();
        } catch (SQLException e) {
            LOGGER.error("update BizAttackEvents  to DB error");
        } finally {
            freeDbResource(con, insert);
        }

    }
}
