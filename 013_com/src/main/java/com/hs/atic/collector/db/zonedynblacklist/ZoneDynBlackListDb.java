/*
 * Reads and updates dynamic blacklist rows in ATIC_ZONE_BLACKLIST, with each lookup and update
 * taking its own connection from DBConnPool and releasing it through closeConn (and closeResult
 * for queries) in a finally block. Two lookups filter by zone ID or by default-zone devices and
 * skip rows whose STATUS equals INVALIDATE. The paged lookup and its count share getSql, which
 * builds one FROM/WHERE/ORDER BY fragment plus a map from 1-based parameter position to value.
 * updateBlackListState sets ENABLE for a set of IDs in one transaction. SQL errors are logged
 * rather than thrown, so results fall back to an empty or partial list, 0 or -1.
 */
package com.hs.atic.collector.db.zonedynblacklist;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.log.ZoneBlackCondition;
import com.hs.atic.collector.entity.zonedynblacklist.ZoneDynBlackListObj;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ZoneDynBlackListDb {
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /** DB字段失效状态 */
    private static final int INVALIDATE = 0;

    /**
     * 根据区域ID查询动态黑名单
     * 
     * @param zoneId
     *            区域ID
     * @return 查询结果
     */
    public List<ZoneDynBlackListObj> queryDynBlackList(Long zoneId) {
        List<ZoneDynBlackListObj> blackList = new ArrayList<ZoneDynBlackListObj>();
        // 获取连接
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;

        // Without a pooled connection no query runs and the empty list is returned.
        if (conn != null) {
            String sql = "SELECT * FROM ATIC_ZONE_BLACKLIST Where ZONE_ID = ? "
                    + "AND STATUS <> ? ";
            try {
                pstmt = conn.prepareStatement(sql);
                // setLong unboxes zoneId, so a null ID throws NullPointerException before any SQL
                // runs.
                pstmt.setLong(1, zoneId);
                pstmt.setInt(2, INVALIDATE);
                result = pstmt.executeQuery();
                while (result.next()) {
                    ZoneDynBlackListObj blist = new ZoneDynBlackListObj();
                    blist.setId(result.getLong("PKID"));
                    blist.setDeviceIp(result.getLong("DEVICE_IP"));
                    blist.setZoneId(result.getLong("ZONE_ID"));
                    blist.setBlackIp(result.getLong("BLACK_IP"));
                    blist.setPort(result.getInt("PORT"));
                    blist.setProtocol(result.getInt("PROTOCOL"));
                    blist.setBlackListType(result.getInt("BLACK_TYPE"));
                    blist.setState(result.getInt("STATUS"));
                    blist.setEnable(result.getInt("ENABLE"));
                    blackList.add(blist);
                }
            }
            catch (SQLException e) {
                LOGGER.error("queryDynBlackList SQLException");
            }
            finally {
                // 关闭链接
                closeResult(result);
                closeConn(conn, pstmt);
            }
        }

        LOGGER.info(blackList);
        return blackList;
    }

    /**
     * 根据区域条件查询动态黑名单-是否是默认区域
     * 
     * @param condition
     *            查询条件
     * @return 查询结果
     */
    public List<ZoneDynBlackListObj> queryDynBlackListForDefaultZone(String condition) {
        List<ZoneDynBlackListObj> blackList = new ArrayList<ZoneDynBlackListObj>();
        // 获取连接
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;

        if (conn != null) {
            // The condition string is split on commas and each device is bound to its own "?".
            String[] devices = condition.split(",");
            // One placeholder per device: for "a, b" devices has length 2, marks becomes "? , ?",
            // the trimmed devices are bound at positions 1 and 2, and INVALIDATE goes to position
            // 3.
            StringBuffer marks = new StringBuffer("?");
            for (int i = 1; i < devices.length; i++) {
                marks.append(" , ?");
            }
            // ZONE_ID 1 is fixed in the SQL, so this lookup only ever reads the default zone's
            // rows.
            String sql = "SELECT * FROM ATIC_ZONE_BLACKLIST Where ZONE_ID = 1 "
                    + "AND DEVICE_IP IN (" + marks + ") " + "AND STATUS <> ? ";
            try {

                pstmt = conn.prepareStatement(sql);
                for (int i = 0; i < devices.length; i++) {
                    pstmt.setString(i + 1, devices[i].trim());
                }
                pstmt.setInt(devices.length + 1, INVALIDATE);
                result = pstmt.executeQuery();
                while (result.next()) {
                    ZoneDynBlackListObj blist = new ZoneDynBlackListObj();
                    blist.setId(result.getLong("PKID"));
                    blist.setDeviceIp(result.getLong("DEVICE_IP"));
                    blist.setZoneId(result.getLong("ZONE_ID"));
                    blist.setBlackIp(result.getLong("BLACK_IP"));
                    blist.setPort(result.getInt("PORT"));
                    blist.setProtocol(result.getInt("PROTOCOL"));
                    blist.setBlackListType(result.getInt("BLACK_TYPE"));
                    blist.setState(result.getInt("STATUS"));
                    blist.setEnable(result.getInt("ENABLE"));
                    blackList.add(blist);
                }
            }
            catch (SQLException e) {
                LOGGER.error("queryDynBlackListForDefaultZone SQLException");
            }
            finally {
                closeResult(result);
                closeConn(conn, pstmt);
            }
        }

        LOGGER.info(blackList);
        return blackList;
    }

    /**
     * 更新动态黑名单生效状态
     * 
     * @param pkids
     *            黑名单ID
     * @param enable
     *            生效状态
     * @return 成功时返回生效状态，失败时返回-1
     */
    public int updateBlackListState(List<Long> pkids, int enable) {
        Connection conn = null;
        PreparedStatement pstmt = null;

        try {
            conn = DBConnPool.getConnection();
            // Turning off auto-commit makes the whole batch one transaction, so a failure part way
            // through can be rolled back as a whole.
            conn.setAutoCommit(false);

            String sql = "UPDATE ATIC_ZONE_BLACKLIST SET ENABLE = ? "
                    + "WHERE PKID = ? ";
            pstmt = conn.prepareStatement(sql);

            for (Long l : pkids) {
                long pkid = l;
                // The same enable value is bound for every row; only the PKID changes between
                // batch entries.
                pstmt.setInt(1, enable);
                pstmt.setLong(2, pkid);
                pstmt.addBatch();
            }

            pstmt.executeBatch();
            conn.commit();
        }
        catch (SQLException e) {
            // Any SQLException, whether from preparing, executeBatch or commit, leads to a
            // rollback when a connection was obtained.
            LOGGER.error("When excute query ,some errors happened");
            try {
                if (conn != null) {
                    conn.rollback();
                }
            }
            catch (SQLException ex) {
                LOGGER.error("When rollback, some errors happened");
            }
            // On failure the batch is rolled back and the method returns -1, so a caller can only
            // tell success from failure by comparing the result with enable.
            return -1;
        }
        finally {
            closeConn(conn, pstmt);
        }
        return enable;
    }

    /**
     * Closes the statement and then the connection in separate try blocks, so a failure closing
     * one does not stop the other from being closed.
     */
    private void closeConn(Connection conn, PreparedStatement pstmt) {
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        }
        catch (SQLException e) {
            LOGGER.error("When close prepare statement,some errors happened");
        }
        try {
            if (conn != null) {
                // Auto-commit is restored before closing because updateBlackListState turns it
                // off, and the connection should not be left in manual-commit mode.
                conn.setAutoCommit(true);
                conn.close();
            }
        }
        catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }

    private void closeResult(ResultSet result) {
        try {
            if (result != null) {
                result.close();
            }
        }
        catch (SQLException e) {
            LOGGER.error("When close result,some errors happened");
        }
    }

    /**
     * 根据区域条件查询动态黑名单
     * 
     * @param condition
     *            查询条件
     * @return 查询结果
     */
    public List<ZoneDynBlackListObj> queryDynBlackList(ZoneBlackCondition condition) {
        Map<Integer, Object> sqlCondition = new HashMap<>();
        String sql = getSql(condition, sqlCondition);

        // getSql fills sqlCondition while building the fragment, so it must run before the
        // statement is prepared; the page is appended as "limit startRow , limit", e.g. startRow
        // 20 and limit 10 give rows 21 to 30 in black_ip order.
        String dataSql = "select * " + sql + " limit " + condition.getStartRow()
                + " , " + condition.getLimit();

        return queryDynBlackList(dataSql, sqlCondition);
    }

    /**
     * Runs the count SQL built by the public overload and reads the "count(*)" column of the first
     * row, so that select list and this label must match; with no connection, no row or an SQL
     * error it returns 0.
     */
    private Long queryDynBlackListCount(String sql, Map<Integer, Object> condition) {
        // 获取连接
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;

        if (conn != null) {
            try {
                StringBuffer temSql = new StringBuffer(sql);
                temSql.append("");

                pstmt = conn.prepareStatement(temSql.toString());
                // Map keys are the 1-based positions getSql assigned, so each value lands on its
                // own placeholder.
                for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
                    pstmt.setObject(entry.getKey(), entry.getValue());
                }
                result = pstmt.executeQuery();
                while (result.next()) {
                    // Returning inside the loop ends after the first row; the finally block still
                    // closes the result, statement and connection.
                    return result.getLong("count(*)");
                }
            }
            catch (SQLException e) {
                LOGGER.error("queryDynBlackListCount SQLException");
            }
            finally {
                closeResult(result);
                closeConn(conn, pstmt);
            }
        }
        return 0L;
    }

    /**
     * 按给定SQL及参数查询动态黑名单
     * 
     * @param sql
     *            查询SQL
     * @param condition
     *            参数位置与参数值
     * @return 查询结果
     */
    private List<ZoneDynBlackListObj> queryDynBlackList(String sql,
            Map<Integer, Object> condition) {
        List<ZoneDynBlackListObj> blackList = new ArrayList<ZoneDynBlackListObj>();
        // 获取连接
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;

        if (conn != null) {
            try {
                StringBuffer temSql = new StringBuffer(sql);
                temSql.append("");

                pstmt = conn.prepareStatement(temSql.toString());
                for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
                    pstmt.setObject(entry.getKey(), entry.getValue());
                }
                result = pstmt.executeQuery();
                while (result.next()) {
                    ZoneDynBlackListObj blist = new ZoneDynBlackListObj();
                    blist.setId(result.getLong("PKID"));
                    blist.setDeviceIp(result.getLong("DEVICE_IP"));
                    blist.setZoneId(result.getLong("ZONE_ID"));
                    blist.setBlackIp(result.getLong("BLACK_IP"));
                    blist.setPort(result.getInt("PORT"));
                    blist.setProtocol(result.getInt("PROTOCOL"));
                    blist.setBlackListType(result.getInt("BLACK_TYPE"));
                    blist.setState(result.getInt("STATUS"));
                    blist.setEnable(result.getInt("ENABLE"));
                    blackList.add(blist);
                }
            }
            catch (SQLException e) {
                LOGGER.error("queryDynBlackList SQLException");
            }
            finally {
                closeResult(result);
                closeConn(conn, pstmt);
            }
        }

        // The finished list is logged at info level on every call, including when it is empty
        // after a failure.
        LOGGER.info(blackList);
        return blackList;
    }

    /**
     * Builds the shared part of the paged and count queries, numbering placeholders from 1 in the
     * order they are appended and recording each value under that number in sqlCondition.
     */
    private String getSql(ZoneBlackCondition condition, Map<Integer, Object> sqlCondition) {
        int index = 1;
        StringBuffer buffer = new StringBuffer();
        buffer.append(" from atic_zone_blacklist where 1=1 ");
        // Default-zone requests fix zone_id to 1 and filter by the device list; others filter by
        // the given zone ID. Example: zoneId 5, blackState 1, blackAttackType 2 and no blackIp
        // give "zone_id = ? and enable = ? and black_type = ?" with map {1=5, 2=1, 3=2}.
        if (condition.isIsDefault()) {
            buffer.append(" and zone_id = 1 and device_ip in ( ");
            for (int i = 0; i < condition.getDeviceIp().size(); i++) {
                buffer.append('?');
                sqlCondition.put(index++, condition.getDeviceIp().get(i));
                // Separators go only between placeholders, so two devices give "( ? , ? )".
                if (i < condition.getDeviceIp().size() - 1) {
                    buffer.append(" , ");
                }
            }
            buffer.append("  ) ");

        }
        else {
            buffer.append(" and zone_id = ? ");
            sqlCondition.put(index++, condition.getZoneId());
        }
        // Each optional filter adds both a clause and a map entry, so text and parameters stay
        // aligned; a null field leaves that filter out.
        if (condition.getBlackState() != null) {
            buffer.append(" and enable  = ? ");
            sqlCondition.put(index++, condition.getBlackState());
        }
        if (condition.getBlackIp() != null) {
            buffer.append(" and black_ip = ? ");
            sqlCondition.put(index++, condition.getBlackIp());
        }
        if (condition.getBlackAttackType() != null) {
            buffer.append(" and black_type  = ? ");
            sqlCondition.put(index++, condition.getBlackAttackType());
        }
        buffer.append(" order by black_ip ");
        return buffer.toString();
    }

    /**
     * 根据区域条件查询动态黑名单数量
     * 
     * @param condition
     *            查询条件
     * @return 记录数
     */
    public Long queryDynBlackListCount(ZoneBlackCondition condition) {
        Map<Integer, Object> sqlCondition = new HashMap<>();
        String sql = getSql(condition, sqlCondition);

        // Uses the same fragment as the paged query but no limit, so the count is the total of
        // matching rows that paging works through.
        String dataSql = "select count(*) " + sql;

        return queryDynBlackListCount(dataSql, sqlCondition);
    }
}
