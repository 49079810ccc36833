/*
 * Maintains the database tables with MySQL table statements and keeps table alarms in AlarmThread
 * in step with the results. checkDb lists every table of the collector schema and runs CHECK TABLE
 * on each. A damaged table gets an alarm and a RepairOrOptimizeDbTableThread, and a sound one has
 * any pending alarm cleared; optimizeTable falls back from OPTIMIZE to REPAIR. checkForwardDB
 * finds the older copies of forward tables, named by FORWARD_RULE_MAP keys plus the _67500 suffix,
 * and drops one once its newest LOG_TIME is older than the hold time of its partition rule.
 * getExcuteResult judges each statement by the last Msg_text it returns.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public final class CheckDbTableUtil {
    public static final Logger LOGGER = LogManager.getInstance()
            .getCheckDbTableLog();
    private static final List<String> BIG_DATA_TABLES = new ArrayList<String>();
    /**
     * Appended to an upper-case key of FORWARD_RULE_MAP, this suffix names the older table copy
     * that checkForwardDB may drop and that checkOldFlowTable probes for.
     */
    private static final String TABLE_POSTFIX = "_67500";
    /**
     * Maps a forward table base name, in upper case, to a RULE_ID of atic_partition_rule. Several
     * keys share an id; for example, ATIC_IP_FORWARD_MAX and ATIC_ZONE_FORWARD_MAX both use rule
     * 1. Being a HashMap, it gives checkForwardDB no fixed order.
     */
    private static final Map<String, Integer> FORWARD_RULE_MAP = new HashMap<String, Integer>();
    static {
        FORWARD_RULE_MAP.put("ATIC_IP_FORWARD_MAX", new Integer(1));
        FORWARD_RULE_MAP.put("ATIC_ZONE_FORWARD_MAX",
                new Integer(1));
        FORWARD_RULE_MAP.put("ATIC_IP_FORWARD_H", new Integer(5));
        FORWARD_RULE_MAP.put("ATIC_ZONE_FORWARD_H", new Integer(2));
        FORWARD_RULE_MAP
                .put("ATIC_IP_FORWARD_D", new Integer(3));
        FORWARD_RULE_MAP.put("ATIC_ZONE_FORWARD_D", new Integer(3));
        
        FORWARD_RULE_MAP.put("ATIC_IP_FLOW_SUM_FORWARD_MAX", new Integer(1));
        FORWARD_RULE_MAP.put("ATIC_ZONE_FLOW_SUM_FORWARD_MAX", new Integer(1));
        FORWARD_RULE_MAP.put("ATIC_DEV_FLOW_SUM_FORWARD_MAX", new Integer(4));
        
        
        FORWARD_RULE_MAP.put("ATIC_IP_FLOW_SUM_FORWARD_MAX_H", new Integer(5));
        FORWARD_RULE_MAP.put("ATIC_ZONE_FLOW_SUM_FORWARD_MAX_H", new Integer(2));
        FORWARD_RULE_MAP.put("ATIC_DEV_FLOW_SUM_FORWARD_MAX_H", new Integer(2));
        
        FORWARD_RULE_MAP.put("ATIC_IP_FLOW_SUM_FORWARD_MAX_D",
                new Integer(3));
        FORWARD_RULE_MAP.put("ATIC_ZONE_FLOW_SUM_FORWARD_MAX_D",
                new Integer(3));
        FORWARD_RULE_MAP.put("ATIC_DEV_FLOW_SUM_FORWARD_MAX_D",
                new Integer(3));
        
        BIG_DATA_TABLES.add("atic_ip_attack_exact_log");
        BIG_DATA_TABLES.add("atic_ip_attack_log");
    }

    private CheckDbTableUtil() {

    }

    /**
     * Runs OPTIMIZE TABLE and, only if that does not report success, REPAIR TABLE. A successful
     * repair sends a clearing alarm (flag false) whether or not one was raised, and a failed
     * repair raises one (flag true). A successful optimize clears only an alarm that AlarmThread
     * already holds. Any exception is logged and swallowed.
     */
    public static void optimizeTable(final String tableName) {
        final String optimizeSql = "OPTIMIZE TABLE " + tableName;
        final String repairSql = "REPAIR TABLE " + tableName;
        try {
            if (!getExcuteResult(optimizeSql)) {
                LOGGER.error("db table can not optimize, table name:"
                        + tableName);
                if (getExcuteResult(repairSql)) {
                    AlarmThread
                            .getInstance()
                            .addDbTableAlarm(
                                    new DbTableAlarmEntity(tableName, false));
                    LOGGER.info("db table repair ok, table name:" + tableName);
                } else {
                    LOGGER.error("db table can not repair, table name:"
                            + tableName);
                    AlarmThread.getInstance().addDbTableAlarm(
                            new DbTableAlarmEntity(tableName, true));
                }
            } else {
                checkAndNotifyClaerAlarm(tableName);
                LOGGER.info("db table optimize ok, table name:" + tableName);
            }
        } catch (Exception e) {
            LOGGER.error("db table optimize unknow error, table name:"
                    + tableName + ", exception:" + e.getMessage());
        }
    }
    
    /**
     * Sends the clearing event only while AlarmThread reports the table as alarmed, so a sound
     * table does not produce a clear on every pass.
     */
    private static void checkAndNotifyClaerAlarm(final String tableName) {
        if (AlarmThread.getInstance().isTableAlarm(tableName)) {
            LOGGER.info("db table is ok to clear alarm, talbeName=" + tableName);
            AlarmThread.getInstance().addDbTableAlarm(
                    new DbTableAlarmEntity(tableName, false));
        }
    }
    
    /**
     * Counts rows of information_schema.TABLES with this name in any schema, so a result above 0
     * means the table exists somewhere. It also returns 0 when no connection is available or the
     * query fails.
     */
    private static long getForwarTableCount(final String tableName) {
        final Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        long count = 0;
        if (conn != null) {           
            try {
                final String sql = "SELECT count(*) as COUNT"
                        + " FROM information_schema.TABLES WHERE table_name = ? ";
                stmt = conn.prepareStatement(sql);
                
                stmt.setString(1, tableName);
                rs = stmt.executeQuery();
                while (rs.next()) {
                    count = rs.getLong("COUNT");
                }
            } catch (SQLException ex) {
                LOGGER.error("getForwardDBHoldTime sql fail");
            } finally {
                CommonUtil.free(conn, stmt, rs);
            }
        }
        return count;
    }
   
    /**
     * Builds a PartitionRule from the first matching row of atic_partition_rule, filling only the
     * rule id, hold time and hold unit. Returns null when no row matches, no connection is
     * available or the query fails. The early return still passes through the finally that frees
     * the resources.
     */
    private static PartitionRule getForwardDBHoldTime(final int ruleId) {
        final Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        PartitionRule rule = null;
        if (conn != null) {
            try {
                final String sql = "SELECT PARTITION_HOLD_TIME,PARTITION_HOLD_UNIT"
                                + " FROM atic_partition_rule WHERE RULE_ID = "
                                + ruleId;
                final StringBuffer temSql = new StringBuffer(sql);               
                stmt = conn.prepareStatement(temSql.toString());
                rs = stmt.executeQuery();
                if(!rs.next()){
                    return rule;
                }
                rule = new PartitionRule();
                rule.setRuleId(ruleId);
                rule.setPartitionHoldTime(rs.getInt("PARTITION_HOLD_TIME"));
                rule.setPartitionHoldUnit(rs.getString("PARTITION_HOLD_UNIT"));
            } catch (SQLException ex) {
                LOGGER.error("getForwardDBHoldTime sql fail");
            } finally {
                CommonUtil.free(conn, stmt, rs);
            }
            
        }
        return rule;
    }
    
    /**
     * Takes the newest LOG_TIME, read as epoch seconds. Returns 0 for an empty table, and
     * checkForwardDB then drops the table. Returns -1 on a SQL error or a missing connection, and
     * checkForwardDB then keeps the table.
     */
    private static long getForwardDBLastLogTime(final String tableName) {
        final Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        long logTime = -1L;
        if (conn != null) {           
            try {
                logTime = 0;
                final String sql = "select LOG_TIME from " + tableName + " order by LOG_TIME desc limit 1";
                final StringBuffer temSql = new StringBuffer(sql);
                stmt = conn.prepareStatement(temSql.toString());
                rs = stmt.executeQuery();
                while (rs.next()) {
                    logTime = rs.getLong("LOG_TIME");
                }
            } catch (SQLException ex) {
                LOGGER.error("getForwardDBLastSaveTime sql fail");
                logTime = -1L;
            } finally {
                CommonUtil.free(conn, stmt, rs);
            }
        }
        return logTime;
    }
    
    /**
     * Catches RuntimeException from CommonUtil.execute, so a failed drop is logged and
     * checkForwardDB goes on with the next entry.
     */
    private static void dropForwardTable(final String tableName) {
        try {
            final List<String> sql = new ArrayList<String>();
            sql.add("DROP TABLE " + tableName);
            CommonUtil.execute(sql);
        } catch (RuntimeException ex) {
            LOGGER.error("dropForwardTable sql fail");
        }        
    }
    
    /**
     * Checks each FORWARD_RULE_MAP entry in turn. A table is kept when its _67500 copy is absent,
     * the rule row is missing, the hold time is 0 or less, or reading LOG_TIME failed (-1). An
     * existing but empty copy is dropped at once; otherwise the age of its newest row decides.
     */
    public static void checkForwardDB() {
        Iterator<Map.Entry<String, Integer>> entries = FORWARD_RULE_MAP.entrySet().iterator();
        while(entries.hasNext()) {
            Map.Entry<String, Integer> entry = entries.next();
            final int ruleId = entry.getValue().intValue();
            final String oldTableName = entry.getKey() + TABLE_POSTFIX;
            final Long tableCount = getForwarTableCount(oldTableName);
            if(tableCount <= 0) {
                continue;
            }
            
            final PartitionRule rule = getForwardDBHoldTime(ruleId);
            if(rule == null) {
                continue;
            }
            if(rule.getPartitionHoldTime() <= 0) {
                continue;
            }
            final long logTime = getForwardDBLastLogTime(oldTableName);
            if(logTime < 0) {
                continue;
            }
            if(logTime == 0) {
                // An empty table is dropped right away.
                dropForwardTable(oldTableName);
                continue;
            }
            final long nowTime = System.currentTimeMillis() / 1000;
            long dayTime = 1L;
            // The hold unit is upper-cased, so "m" and "M" both mean 30 * ONE_DAY and "d" means
            // ONE_DAY. Any other unit, "H" included, falls to ONE_HOUR. The initial dayTime of 1
            // is always overwritten.
            if (PartitionCommonConf.MONTH_UNIT.equals(rule.getPartitionHoldUnit().toUpperCase())) {
                dayTime = 30L * CollectorConstants.ONE_DAY;
            } else if (PartitionCommonConf.DAY_UNIT.equals(rule.getPartitionHoldUnit().toUpperCase())) {
                dayTime = CollectorConstants.ONE_DAY;
            } else {
                dayTime = CollectorConstants.ONE_HOUR;
            }
            // Drops the table once its newest row is older than the unit times the hold time. For
            // example, with unit D and hold time 3 it drops when now - logTime exceeds 3 *
            // ONE_DAY, so a row exactly 3 * ONE_DAY old keeps the table.
            if (nowTime - logTime > dayTime * rule.getPartitionHoldTime()) {
                dropForwardTable(oldTableName);
            }
        }
    }
    
    /**
     * Returns true when TABLENAME_67500 exists for a name that is not itself a rule key. The name
     * is upper-cased to match the keys, so "atic_ip_forward_h" gives false without any query,
     * while any other name is checked through getForwarTableCount.
     */
    public static boolean checkOldFlowTable(final String tableName) {
        final String tableUpName = tableName.toUpperCase();
        /*
         * 转发规则中的表不是老表
         */        
        if(FORWARD_RULE_MAP.get(tableUpName) != null) {
            return false;
        }
        final String oldTable = tableUpName + TABLE_POSTFIX;
        return getForwarTableCount(oldTable) > 0;
    }
    /**
     * Checks the tables one after another. A damaged table has its alarm raised before a
     * RepairOrOptimizeDbTableThread, named after the REPAIR statement and using
     * CrashThreadHandler, is started, so the loop does not wait for that thread. A
     * RuntimeException ends the pass for the remaining tables and is only logged.
     */
    public static void checkDb() {
        try {
            List<String> allTableName = getAllTableName();
            for (String tableName : allTableName) {
                final String checkSql = "CHECK TABLE " + tableName;
                final String repairSql = "REPAIR TABLE " + tableName;
                if (!getExcuteResult(checkSql)) {
                    LOGGER.error("db table is damage, table name:" + tableName);
                    AlarmThread.getInstance().addDbTableAlarm(
                            new DbTableAlarmEntity(tableName, true));
                    RepairOrOptimizeDbTableThread repairOrOptimizeDbTableThread = new RepairOrOptimizeDbTableThread(
                            true,tableName);
                    repairOrOptimizeDbTableThread.setName(repairSql);
                    repairOrOptimizeDbTableThread
                            .setUncaughtExceptionHandler(CrashThreadHandler
                                    .getInstance());
                    repairOrOptimizeDbTableThread.start();
                } else {
                    checkAndNotifyClaerAlarm(tableName);
                }
            }
        } catch (RuntimeException e) {
            LOGGER.error("db table checkDb unknow error");
        }
    }

    /**
     * Returns true when the last Msg_text row equals OK or Table is already up to date, ignoring
     * case, or contains The partition engine. A query with no rows leaves the result empty and
     * gives false, as does an SQLException.
     */
    public static boolean getExcuteResult(final String sql) {
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            StringBuffer temSql = new StringBuffer(sql);
            temSql.append("");
            conn = DBConnPool.getConnection();
            st = conn.prepareStatement(temSql.toString());
            rs = st.executeQuery();
            String result = "";
            while (rs.next()) {
                result = rs.getString("Msg_text");
            }
            if (result.equalsIgnoreCase("OK")
                    || result.equalsIgnoreCase("Table is already up to date")
                    || result.contains("The partition engine")) {
                return true;
            }
        } catch (SQLException e) {
            LOGGER.error("getExcuteResult SQLException");
            return false;
        } finally {
            freeDb(conn, st, rs);
        }
        return false;
    }

    /**
     * Lists the tables of the schema named collector. After an SQLException it returns the names
     * read so far, which may be none.
     */
    private static List<String> getAllTableName() {
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        List<String> allTableName = new ArrayList<String>();
        final String sql = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'collector'";
        try {
            conn = DBConnPool.getConnection();
            st = conn.prepareStatement(sql);
            rs = st.executeQuery();
            while (rs.next()) {
                allTableName.add(rs.getString("TABLE_NAME"));
            }
        } catch (SQLException e) {
            LOGGER.error("getAllTableName SQLException");
            return allTableName;
        } finally {
            freeDb(conn, st, rs);
        }
        return allTableName;
    }

    /**
     * Closes the result set, statement and connection in that order, each in its own try, so a
     * failed close is logged and does not stop the others. Null arguments are skipped.
     */
    private static void freeDb(Connection conn, PreparedStatement st,
            ResultSet rs) {
        if (null != rs) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.error("rs.close() error SQLException");
            }
        }
        try {
            if (null != st) {
                st.close();
            }
        } catch (SQLException e) {
            LOGGER.error("st.close() SQLException");
        }
        try {
            if (null != conn) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("conn.close() SQLException");
        }
    }
}
