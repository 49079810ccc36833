/*
 * Keeps black hole NP settings in two places: the atic_blackhole_np_config table and an in-memory
 * map keyed by the NP address with any "/suffix" removed. The first getInstance call loads the map
 * from the table. The save and delete methods write the table first and change the map only when
 * the SQL work finished without SQLException. decideSeverity reads only the map and returns the
 * setting for a zone address whose current inbound rate has reached the configured threshold.
 * Every database call takes its own connection from DBConnPool and closes it in a finally block.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.ConfigBlackholeNpForm;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * black hole config np 指令下发工具类.
 */
public final class BlackHoleNpCommandUtil {

    /**
     * Messages from this class go to the RMI log.
     */
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();

    private static final String BLACK_HOLE_NP_TALBE_NAME = "atic_blackhole_np_config";
    /**
     * The update and the single-row lookup match np_ip exactly, including any "/suffix", whereas
     * the map uses the stripped form.
     */
    private static final String UPDATE_BLACK_HOLE_NP_SQL = "UPDATE "
            + BLACK_HOLE_NP_TALBE_NAME + " SET time_long = ?, "
            + "black_hole_threshold = ? WHERE np_ip = ?";
    private static final String INSERT_BLACK_HOLE_NP_SQL = "insert into "
            + BLACK_HOLE_NP_TALBE_NAME + "(np_ip,time_long,"
            + "black_hole_threshold" + ") values (?,?,?)";
    /**
     * The single in(?) is widened to one placeholder per address before the statement is prepared.
     */
    private static final String DELETE_BLACK_HOLE_NP_BY_ID = "delete from "
            + BLACK_HOLE_NP_TALBE_NAME + " where np_ip in(?)";
    private static final String DELETE_ALL_BLACK_HOLE_NP = "delete from "
            + BLACK_HOLE_NP_TALBE_NAME;
    private static final String QUERY_BLACK_HOLE_NP_BY_ID = "select np_ip, time_long, "
            + "black_hole_threshold from " + BLACK_HOLE_NP_TALBE_NAME
            + " where np_ip = ?";
    /**
     * Created lazily by getInstance.
     */
    private static BlackHoleNpCommandUtil instance = null;
    private Map<String, ConfigBlackholeNpForm> commandFormMap = new HashMap<String, ConfigBlackholeNpForm>();

    /**
     * The field starts out empty, so construction always loads the map from the database.
     */
    private BlackHoleNpCommandUtil() {
        if (commandFormMap.isEmpty()) {
            commandFormMap = getRuleInDatabase();
            LOGGER.info("Init commandFormMap, get from db, commandFormMap="
                    + commandFormMap.toString());
        }
    }

    /**
     * 获得BlackHoleNpCommandUtil对象.
     * 
     * @return BlackHoleNpCommandUtil对象
     */
    public static BlackHoleNpCommandUtil getInstance() {
        // The first call builds the instance and so reads the database; later calls return the
        // same object.
        if (null == instance) {
            instance = new BlackHoleNpCommandUtil();
        }
        return instance;
    }

    /**
     * 获取config blackhole np下发策略.
     * 
     * @param ipInfoKey
     *            ipInfoKey
     * @param ipFlowInfo
     *            ipFlowInfo
     * @return config blackhole np 对象
     */
    public ConfigBlackholeNpForm decideSeverity(IpInfoKey ipInfoKey,
            IpFlowInfo ipFlowInfo) {
        ConfigBlackholeNpForm npForm = null;
        // 确定其他ip的所属区域ip，得到组合key
        String zoneIp = ipInfoKey.getZoneIp();

        if (zoneIp != null) {
            // 根据key取出对象策略，判断
            npForm = commandFormMap.get(zoneIp);
            if (npForm == null) {
                return null;
            }
            // The threshold is multiplied by 1024 to match the unit of getCurrInKbps; for example,
            // threshold 100 gives 102400, and 1024L keeps the product a long.
            long blackHoleNpKbps = npForm.getBlackholeThreshold().intValue() * 1024L;
            if (ipFlowInfo != null) {
                // The comparison includes equality, so a rate of exactly 102400 with threshold 100
                // returns the setting; null flow info returns null.
                if (ipFlowInfo.getCurrInKbps() >= blackHoleNpKbps) {
                    LOGGER.info("ipFlowInfo.getCurrInKbps(): "
                            + ipFlowInfo.getCurrInKbps()
                            + ", blackHoleNpKbps:" + blackHoleNpKbps);
                    return npForm;
                }
            }
        }

        return null;
    }

    /**
     * 全量保存黑洞np配置.
     * 
     * @param configBlackholeNpFormList
     *            待保存List
     * @return 成功或失败结果
     */
    public boolean saveAllConfigBlackholeNpData(
            List<ConfigBlackholeNpForm> configBlackholeNpFormList) {
        // A null or empty list is refused, so this method never leaves the table empty.
        if (null == configBlackholeNpFormList
                || configBlackholeNpFormList.isEmpty()) {
            LOGGER.error("Input configBlackholeNpFormList is empty");
            return false;
        }

        // The input is checked before a connection is taken; a null connection returns false and
        // leaves the map untouched.
        Connection conn = DBConnPool.getConnection();
        PreparedStatement psDelete = null;
        PreparedStatement psInstert = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        try {
            // Deleting all rows and the batch insert share one transaction, so a failure rolls
            // back to the previous rows.
            conn.setAutoCommit(false);
            psDelete = conn.prepareStatement(DELETE_ALL_BLACK_HOLE_NP);
            psDelete.execute();
            psInstert = conn.prepareStatement(INSERT_BLACK_HOLE_NP_SQL);
            for (ConfigBlackholeNpForm configBlackholeNpForm : configBlackholeNpFormList) {
                addConfigBlackholeNpThreadPrepared(psInstert,
                        configBlackholeNpForm);
            }
            // All inserts are sent as one batch before the commit.
            psInstert.executeBatch();
            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error");
            }
            LOGGER.error("save configBlackholeNpForm data error");
            return false;
        } finally {
            closePreparedStatement(psDelete);
            closePreparedStatement(psInstert);
            closeConnection(conn);
        }
        // The map is rebuilt only after the commit; when two entries share the part before '/',
        // the later one wins.
        commandFormMap.clear();
        String npIp;
        for (ConfigBlackholeNpForm npForm : configBlackholeNpFormList) {
            npIp = npForm.getNpIp().split("/")[0];
            commandFormMap.put(npIp, npForm);
        }
        LOGGER.info("save all black hole np data success!");
        return true;
    }

    /**
     * Binds np_ip, time_long and threshold in the order of the insert SQL, queues the row, and
     * returns the next free parameter index, which is 4.
     */
    private static int addConfigBlackholeNpThreadPrepared(
            PreparedStatement ps, ConfigBlackholeNpForm npForm)
            throws SQLException {
        int paramIndex = 1;
        ps.setString(paramIndex++, npForm.getNpIp());
        ps.setInt(paramIndex++, npForm.getTimeLong());
        // The threshold is read as an int and widened to long for the bind.
        ps.setLong(paramIndex++, npForm.getBlackholeThreshold().intValue());
        ps.addBatch();
        return paramIndex;
    }

    /**
     * 保存config blackhole np 下发策略.
     * 
     * @param npForm
     *            config blackhole np 对象
     * @return 成功或失败结果
     */
    public boolean saveFaultSeverityRule(ConfigBlackholeNpForm npForm) {
        // A null form is logged at info level and refused.
        if (null == npForm) {
            LOGGER.info("save black hole np is null.");
            return false;
        }
        // On a database failure the map keeps its old entry for this address.
        if (!saveInDatabase(npForm)) {
            return false;
        }
        // Splitting on '/' gives the same key form that commandFormMap uses everywhere else.
        String ip = npForm.getNpIp().split("/")[0];
        commandFormMap.put(ip, npForm);
        LOGGER.info("save black hole np rule success!");
        return true;
    }

    /**
     * 保存到数据库.
     * 
     * @param npForm
     *            待保存的config blackhole np 对象
     * @return 成功或失败结果
     */
    private boolean saveInDatabase(ConfigBlackholeNpForm npForm) {
        // Looks up the full np_ip on its own connection; a match selects the update path, no match
        // selects the insert path.
        ConfigBlackholeNpForm isNpIpForm = getBlackHoleNpFormByNpIp(npForm
                .getNpIp());
        Connection conn = DBConnPool.getConnection();
        PreparedStatement ps = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        try {
            // Each branch commits its own single statement; any SQLException rolls back and
            // returns false.
            conn.setAutoCommit(false);
            if (isNpIpForm == null) {
                LOGGER.info("create a new black hole Np data: "
                        + npForm.toString());
                ps = conn.prepareStatement(INSERT_BLACK_HOLE_NP_SQL);
                int paramIndex = 1;
                ps.setString(paramIndex++, npForm.getNpIp());
                ps.setInt(paramIndex++, npForm.getTimeLong());
                // The last bind needs no increment.
                ps.setLong(paramIndex, npForm.getBlackholeThreshold().intValue());
                ps.execute();
                conn.commit();
            } else {
                LOGGER.info("update rule: " + npForm.toString());
                ps = conn.prepareStatement(UPDATE_BLACK_HOLE_NP_SQL);
                int paramIndex = 1;
                // The parameter order follows the UPDATE: time_long, then threshold, then np_ip in
                // the WHERE clause.
                ps.setInt(paramIndex++, npForm.getTimeLong());
                ps.setLong(paramIndex++, npForm.getBlackholeThreshold()
                        .intValue());
                ps.setString(paramIndex++, npForm.getNpIp());
                ps.execute();
                conn.commit();
            }
            LOGGER.info("update black hole np OK!!");
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error");
            }
            LOGGER.error("save black hole np error");
            return false;
        } finally {
            closePreparedStatement(ps);
            closeConnection(conn);
        }

        return true;
    }

    /**
     * 从数据库中获得config blackhole np 下发配置.
     * 
     * @return config blackhole np 下发配置List
     */
    private Map<String, ConfigBlackholeNpForm> getRuleInDatabase() {
        Map<String, ConfigBlackholeNpForm> configFormMap = new HashMap<String, ConfigBlackholeNpForm>();
        ConfigBlackholeNpForm npForm = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;
        // The column order here drives the index reads below: id, np_ip, time_long,
        // black_hole_threshold.
        String sql = "SELECT id,np_ip,time_long,black_hole_threshold FROM "
                + BLACK_HOLE_NP_TALBE_NAME;
        try {
            st = conn.prepareStatement(sql);
            rs = st.executeQuery();
            int index = 0;
            while (rs.next()) {
                index = 1;
                npForm = new ConfigBlackholeNpForm();
                npForm.setId(rs.getLong(index++));
                npForm.setNpIp(rs.getString(index++));
                npForm.setTimeLong(rs.getInt(index++));
                npForm.setBlackholeThreshold(rs.getInt(index++));
                // Rows whose addresses share the part before '/' overwrite one another, and the
                // last row read wins.
                String npIp = npForm.getNpIp().split("/")[0];
                configFormMap.put(npIp, npForm);
            }
        } catch (SQLException e) {
            // Rows read before the error stay in the returned map.
            LOGGER.error("getRuleInDatabase SQLException");
            return configFormMap;
        } finally {
            closeResultSet(rs);
            closePreparedStatement(st);
            closeConnection(conn);
        }
        return configFormMap;
    }

    /**
     * 获得config blackhole np 下发策略.
     * 
     * @param npIp
     *            np ip
     * @return config blackhole np 下发策略
     */
    private ConfigBlackholeNpForm getBlackHoleNpFormByNpIp(String npIp) {
        ConfigBlackholeNpForm npForm = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;
        String sql = QUERY_BLACK_HOLE_NP_BY_ID;
        try {
            st = conn.prepareStatement(sql);
            st.setString(1, npIp);
            rs = st.executeQuery();
            int index = 0;
            // When several rows match, the last one is returned; with no match the result is null.
            // The id is not read here.
            while (rs.next()) {
                index = 1;
                npForm = new ConfigBlackholeNpForm();
                npForm.setNpIp(rs.getString(index++));
                npForm.setTimeLong(rs.getInt(index++));
                npForm.setBlackholeThreshold(rs.getInt(index++));
            }

        } catch (SQLException e) {
            LOGGER.error("getBlackHoleNpFormByNpIp SQLException");
            return npForm;
        } finally {
            closeResultSet(rs);
            closePreparedStatement(st);
            closeConnection(conn);
        }
        return npForm;
    }

    /**
     * 关闭ResultSet.
     * 
     * @param rs
     *            ResultSet
     */
    private void closeResultSet(ResultSet rs) {
        // Close failures are logged and swallowed, so the cleanup in finally blocks never throws.
        if (null != rs) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.error("when resultSet close is error");
            }
        }
    }

    /**
     * 关闭Connection.
     * 
     * @param conn
     *            Connection
     */
    private void closeConnection(Connection conn) {
        try {
            if (null != conn) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("db connection close faile");
        }
    }

    /**
     * 关闭PreparedStatement.
     * 
     * @param ps
     *            PreparedStatement
     */
    private void closePreparedStatement(PreparedStatement ps) {
        try {
            if (null != ps) {
                ps.close();
            }
        } catch (SQLException e) {
            LOGGER.error("db statement close faile");
        }
    }

    /**
     * 删除black hole np 数据.
     * 
     * @param npIp
     *            待删除的np ip
     * @return 成功或失败
     */
    public boolean deleteBlackHoleNpByNpIp(String npIp) {
        // A single address is wrapped into a list; a RemoteException is logged and becomes false.
        LOGGER.info("delete black hole NP data by npIp=" + npIp);
        boolean isDelete = false;
        try {
            List<String> npIpList = new ArrayList<String>();
            npIpList.add(npIp);
            isDelete = deleteBlackHoleNpByNpIps(npIpList);
        } catch (RemoteException e) {
            LOGGER.error("delete fail!" + e.getMessage());
        }
        return isDelete;
    }

    /**
     * 批量删除config blackhole np配置.
     * 
     * @param npIpList
     *            待删除的npIPList
     * @return 成功或失败
     * @throws RemoteException
     *             RMI异常
     */
    public boolean deleteBlackHoleNpByNpIps(List<String> npIpList)
            throws RemoteException {
        // Null or empty input is refused before any connection is taken.
        if (null == npIpList || npIpList.isEmpty()) {
            LOGGER.error("input NpIpList is empty");
            return false;
        }
        Connection conn = DBConnPool.getConnection();
        PreparedStatement psDelete = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        // one placeholder per np ip in the in-list
        StringBuffer sb = new StringBuffer();
        // Builds the comma list; for example, three addresses give "?,?,?" and the SQL becomes
        // "delete from atic_blackhole_np_config where np_ip in(?,?,?)".
        for (int i = 0; i < npIpList.size(); i++) {
            sb.append('?');
            if (i < npIpList.size() - 1) {
                sb.append(',');
            }
        }
        try {
            psDelete = conn.prepareStatement(DELETE_BLACK_HOLE_NP_BY_ID
                    .replace("in(?)", "in(" + sb.toString() + ")"));
            for (int i = 0; i < npIpList.size(); i++) {
                // JDBC parameters count from 1, so list index i binds to placeholder i + 1.
                psDelete.setString(i + 1, npIpList.get(i));
            }
            psDelete.execute();
            // Map entries are removed only after the delete has run, using the same stripped key
            // as on insert.
            for (String npIp : npIpList) {
                commandFormMap.remove(npIp.split("/")[0]);
            }
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error");
            }
            LOGGER.error("deleteSeverityRules error.zoneIdList="
                    + npIpList.toString());
            return false;
        } finally {
            closePreparedStatement(psDelete);
            closeConnection(conn);
        }
        return true;
    }

    /**
     * 批量保存或更新.
     * 
     * @param blackholeNpForms
     *            待保存或更新的集合
     * @return 成功或失败
     */
    public boolean bathSaveOrUpate(List<BlackholeNpForm> blackholeNpForms) {
        // Each form is converted and saved through saveFaultSeverityRule, with one transaction per
        // entry.
        LOGGER.info("bath save or updata black hole NP blackholeNpForms:"
                + blackholeNpForms.toString());
        boolean isBathSave = true;
        ConfigBlackholeNpForm npForm = null;
        for (BlackholeNpForm blackholeNpForm : blackholeNpForms) {
            npForm = new ConfigBlackholeNpForm();
            npForm.setNpIp(blackholeNpForm.getNpIp());
            npForm.setTimeLong(blackholeNpForm.getTimeLong());
            npForm.setBlackholeThreshold(blackholeNpForm
                    .getBlackholeThreshold());
            // Stops at the first failure; entries saved before it stay in both the table and the
            // map.
            if (!saveFaultSeverityRule(npForm)) {
                isBathSave = false;
                break;
            }
        }
        return isBathSave;
    }
}
