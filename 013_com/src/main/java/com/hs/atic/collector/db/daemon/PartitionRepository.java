/*
 * Static JDBC helpers for partition maintenance over the ATIC_PARTITION_RULE table and
 * information_schema.PARTITIONS. Each query method takes its own connection from DBConnPool, stops
 * early when none is available, and hands the connection to freeDbResource or CommonUtil.free in a
 * finally block. SQLExceptions are caught rather than thrown, so callers see an empty list, 0 or
 * no effect instead. Partition boundaries are PARTITION_DESCRIPTION values compared as numbers,
 * and queryPartitionAccord2NewRule compares them with the current epoch second.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class PartitionRepository {
    public static final Logger LOGGER = LogManager.getInstance()
            .getPartitionLog();

    private PartitionRepository() {

    }

    /**
     * Returns the largest PARTITION_DESCRIPTION of the named table, matched in any schema and read
     * as a long. A table without partitions makes MAX yield one NULL row, which leaves the result
     * at 0. No connection and an SQLException also give 0.
     */
    public static long getMaxPartitonTime(final String table)
            {
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        long maxPartitionTime = 0;
        try {
            conn = DBConnPool.getConnection();
            if (null == conn) {
                return maxPartitionTime;
            }
            st = conn
                    .prepareStatement("SELECT MAX(P.PARTITION_DESCRIPTION) FROM INFORMATION_SCHEMA.PARTITIONS P WHERE P.TABLE_NAME =  ? ");
            st.setString(1, table);
            rs = st.executeQuery();

            while (rs.next()) {
                if (rs.getString(1) != null) {
                    maxPartitionTime = rs.getLong(1);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("getMaxPartitonTime SQLException");
            return maxPartitionTime;
        } finally {
            freeDbResource(conn, st, rs);
        }
        return maxPartitionTime;
    }

    /**
     * Closes the result set, statement and connection in that order, each in its own try, so one
     * failure does not skip the rest. Any argument may be null, as excute passes no result set.
     */
    public static void freeDbResource(final Connection con,
            final PreparedStatement delete, final ResultSet rs) {
        if (null != rs) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.error("rs.close()");
            }
        }
        try {
            if (null != delete) {
                delete.close();
            }
        } catch (SQLException e) {
            LOGGER.error("st.close()");
        }
        try {
            if (null != con) {
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("conn.close()");
        }
    }

    /**
     * Runs one statement through executeUpdate. A missing connection or an SQLException is only
     * logged or ignored, so the caller gets no sign of failure.
     */
    public static void excute(final String sql) {
        Connection conn = null;
        PreparedStatement st = null;
        try {
            StringBuffer temSql = new StringBuffer(sql);
            temSql.append("");
            conn = DBConnPool.getConnection();
            if (null == conn) {
                return;
            }
            st = conn.prepareStatement(temSql.toString());
            st.executeUpdate();
        } catch (SQLException e) {
            LOGGER.error("excute sql error.");
            return;
        } finally {
            freeDbResource(conn, st, null);
        }
        return;
    }

    /**
     * Lists the partition names of the table whose description is at most the given boundary, the
     * equal one included. With boundary 1000, partitions described as 900 and 1000 are listed and
     * 1100 is not. An SQLException leaves the list as filled so far and is logged only if the
     * statement was prepared.
     */
    public static List<String> queryDropPartition(
            final String table, final long shouldDropPartitionDescription) {
        final Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        List<String> partitions = new ArrayList<String>();
        if (conn != null) {
            try {
                final String str = "SELECT  P.PARTITION_NAME FROM INFORMATION_SCHEMA.PARTITIONS P WHERE P.TABLE_NAME  =? AND P.PARTITION_DESCRIPTION <= ?";

                pstmt = conn.prepareStatement(str);
                pstmt.setString(1, table);
                pstmt.setLong(2, shouldDropPartitionDescription);
                result = pstmt.executeQuery();
                while (result.next()) {
                    partitions.add(result.getString(1));
                }
            } catch (SQLException e) {
                if (null != pstmt) {
                    LOGGER.error("When excute sql,some errors happened");
                }
            } finally {
                CommonUtil.free(conn, pstmt, result);
            }
        }
        return partitions;
    }

    /**
     * Reads every rule row, taking columns by position in the SELECT order, so any change to the
     * column list must keep indexes 1 to 8 in step. TABLES is split on commas, with empty pieces
     * skipped and no trimming: "a,,b" gives [a, b] and "a, b" gives "a" and " b". A null TABLES
     * gives an empty list. After an SQLException, the rules read so far are returned.
     */
    public static List<PartitionRule> getAllPartitionRules() {
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        List<PartitionRule> result = new ArrayList<PartitionRule>();

        String sql = "SELECT RULE_ID,PARTITION_TIME,PARTITION_UNIT,PARTITION_HOLD_TIME,PARTITION_HOLD_UNIT,TABLES,PARTITION_EXPRESSION,REFRESH_MARK FROM "
                + PartitionCommonConf.PARTITION_TABLE_NAME;
        try {
            conn = DBConnPool.getConnection();
            if (null == conn) {
                return result;
            }
            st = conn.prepareStatement(sql);
            rs = st.executeQuery();
            while (rs.next()) {
                PartitionRule rule = new PartitionRule();
                rule.setRuleId(rs.getInt(1));
                rule.setPartitionTime(rs.getInt(2));
                rule.setPartitionUnit(rs.getString(3));
                rule.setPartitionHoldTime(rs.getInt(4));
                rule.setPartitionHoldUnit(rs.getString(5));
                rule.setPartitionExpression(rs.getString(7));
                rule.setRefreshMark(rs.getInt(8));
                List<String> tableList = new ArrayList<String>();
                String tables = rs.getString(6);
                if (null != tables) {
                    String[] tableArray = tables.split(",");
                    for (String table : tableArray) {
                        if (null == table || "".equals(table)) {
                            continue;
                        }
                        tableList.add(table);
                    }
                }
                rule.setTableNames(tableList);
                result.add(rule);
            }
        } catch (SQLException e) {
            LOGGER.error("getAllPartitionRules SQLException");
            return result;
        } finally {
            CommonUtil.free(conn, st, rs);
        }
        return result;
    }

    /**
     * Runs the statements in list order on one connection with auto-commit off and commits only
     * after all of them succeed. An SQLException skips the commit and is logged. An empty list
     * returns before a connection is taken. Each statement is closed right after it runs.
     */
    public static void execute(final List<String> sqlList) {
        if (sqlList.isEmpty()) {
            return;
        }
        Connection conn = null;
        PreparedStatement stmt = null;
        String sql = "";
        try {
            conn = DBConnPool.getConnection();
            if (null == conn) {
                return;
            }
            conn.setAutoCommit(false);
            for (String excutesql : sqlList) {
                sql = excutesql;
                StringBuffer temSql = new StringBuffer(excutesql);
                temSql.append("");
                stmt = conn.prepareStatement(temSql.toString());
                stmt.execute();
                stmt.close();
            }
            conn.commit();
        } catch (SQLException e) {
            LOGGER.error("excute sql error");
        } finally {
            CommonUtil.free(conn, stmt);
        }
    }

    /**
     * Lists the partitions lying beyond the first future one. The inner query takes the first
     * partition it yields whose description exceeds the current epoch second, and the outer query
     * returns those above it. With now at 1000 and partitions at 900, 1100, 1200 and 1300, if the
     * inner query yields 1100, the result names the partitions at 1200 and 1300. If there is no
     * future partition, the inner query is empty and so is the result.
     */
    public static List<String> queryPartitionAccord2NewRule(String tableName) {
        final Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        List<String> partitions = new ArrayList<String>();
        if (conn != null) {
            try {
                final String str = "SELECT  P.PARTITION_NAME FROM INFORMATION_SCHEMA.PARTITIONS P WHERE P.TABLE_NAME  =  ? "
                        + "  AND  P.PARTITION_DESCRIPTION  > "
                        + "(SELECT  I.PARTITION_DESCRIPTION FROM INFORMATION_SCHEMA.PARTITIONS I WHERE I.TABLE_NAME  = ? "
                        + "AND  I.PARTITION_DESCRIPTION  > ? " + "LIMIT 0 ,1 ) ";
                pstmt = conn.prepareStatement(str);
                pstmt.setString(1, tableName);
                pstmt.setString(2, tableName);
                pstmt.setLong(3, System.currentTimeMillis() / 1000);
                result = pstmt.executeQuery();
                while (result.next()) {
                    partitions.add(result.getString(1));
                }
            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                CommonUtil.free(conn, pstmt, result);
            }
        }
        return partitions;
    }

    /**
     * Sets the rule's REFRESH_MARK to NOT_REFRESH_MARK (0). With no connection nothing happens,
     * and an SQLException is only logged.
     */
    public static void refreshPartitionRuleMark(int ruleId) {
        final Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        if (conn != null) {
            try {
                final String str = "UPDATE "
                        + PartitionCommonConf.PARTITION_TABLE_NAME
                        + " SET REFRESH_MARK = ? WHERE RULE_ID  = ?";
                pstmt = conn.prepareStatement(str);
                pstmt.setInt(1, PartitionCommonConf.NOT_REFRESH_MARK);
                pstmt.setInt(2, ruleId);
                pstmt.executeUpdate();
            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                CommonUtil.free(conn, pstmt);
            }
        }
    }
}
