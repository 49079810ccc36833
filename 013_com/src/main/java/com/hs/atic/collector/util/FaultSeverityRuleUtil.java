/*
 * Keeps fault severity rules from the rule table in a static cache and uses them to grade cleaning
 * or blackhole traffic into one of four alarm levels. The cache maps a one-entry map of zone id to
 * direction onto a form that holds a critical, major, minor and warning rule. getInstance builds
 * the singleton, and its constructor reads the table into the cache. decideSeverity finds the form
 * for a zone, falling back to zone 0, and returns the most severe rule whose enabled threshold is
 * reached. The save and delete methods write to the database before they change the shared cache,
 * and the two blackhole helpers read live alarm state from AlarmThread instead of the cache.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public final class FaultSeverityRuleUtil {

    private static final Logger LOGGER = LogManager.getInstance().getRMILog();

    // 默认规则对应的zoneid 是 0
    private static final Long DEFAULT_RULE_ZONE_ID = 0L;

    private static final String RULE_TALBE_NAME = "atic_fault_severity_rule";

    /**
     * Parameter order is zone_id, then the thirteen rule columns from DIRECTION to
     * diversion_action, then id in the WHERE clause, 15 in all; setUpdateSqlPrepared binds them in
     * exactly this order.
     */
    private static final String UPDATE_RULE_SQL = "UPDATE "
            + RULE_TALBE_NAME
            + " SET zone_id = ?,"
            + "DIRECTION = ?,"
            + "severity = ?,"
            + "in_traffic_pps_status = ?,"
            + "in_traffic_pps = ?,"
            + "in_traffic_mbps_status = ?,"
            + "in_traffic_mbps = ?,"
            + "current_conn_status = ?,"
            + "current_connection = ?,"
            + "new_conn_status = ?,"
            + "new_connection = ?,"
            + "duration_status = ?,"
            + "duration = ?,"
            + "diversion_action = ?"
            + " WHERE id = ?";

    /**
     * Parameters 1 and 2 are id and zone_id, and 3 to 15 are the same thirteen columns the update
     * uses, so both statements share addRuleThreadPrepared for those columns.
     */
    private static final String INSERT_RULE_SQL = "insert into "
            + RULE_TALBE_NAME
            + "(id,zone_id,DIRECTION,severity,in_traffic_pps_status,in_traffic_pps,"
            + "in_traffic_mbps_status,in_traffic_mbps,current_conn_status,"
            + "current_connection,new_conn_status,new_connection,duration_status,duration,"
            + "diversion_action) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    private static final String DELETE_ALL_RULES = "delete from " + RULE_TALBE_NAME;

    /**
     * The single placeholder is replaced in deleteSeverityRules by one placeholder per zone, so
     * three zones turn "in(?)" into "in(?,?,?)".
     */
    private static final String DELETE_SEVERITY_RULES_BY_ID = "delete from " + RULE_TALBE_NAME
            + " where zone_id in(?)";

    private static FaultSeverityRuleUtil instance = null;

    /**
     * The key is a one-entry HashMap, and HashMap compares by content, so a fresh map built with
     * the same pair finds the entry. For example, a key built for zone 12 and direction 1 is
     * {12=1} and matches the stored {12=1} even though it is a different object.
     */
    private static Map<Map<Long, Integer>, FaultSeverityRuleForm> ruleFormMap = null;

    /**
     * Becomes true only after a full table read finishes without SQLException. While it stays
     * false, getInstance keeps creating new instances, and each constructor retries the read.
     */
    private static boolean ruleLoaded = false;

    /**
     * The rules are loaded from the database only while the static map is still null or the last
     * load did not complete, so later instances share the map already loaded.
     */
    private FaultSeverityRuleUtil() {
        if (null == ruleFormMap || !ruleLoaded) {
            ruleFormMap = getRuleInDatabase();
            LOGGER.info("Init ruleFormMap, get from db, ruleFormMap=" + ruleFormMap.toString());
        }
    }

    /**
     * @return FaultSeverityRuleUtil
     */
    public static FaultSeverityRuleUtil getInstance() {
        // The instance is created lazily on first call and reused afterwards once the rules have loaded.
        if (null == instance || !ruleLoaded) {
            // When an earlier load failed, this runs again on every call, so each caller retries
            // the database instead of keeping an empty cache.
            instance = new FaultSeverityRuleUtil();
        }
        return instance;
    }

    /**
     * @param zoneId
     *            Long
     * @return FaultSeverityRuleForm
     */
    public FaultSeverityRuleForm getRuleForm(Long zoneId, int direction) {
        // Builds a lookup key of the same shape as the cache keys. For zone 12 and direction 1 the
        // key is {12=1}, and if no form exists for it the lookup is repeated with {0=1}.
        Map<Long, Integer> ruleId = new HashMap<Long, Integer>();
        ruleId.put(zoneId, direction);
        FaultSeverityRuleForm ruleForm = ruleFormMap.get(ruleId);
        if (null == ruleForm) {
            // 没取到对应的规则，用默认规则
            LOGGER.info("Donot get severiry rule form by zoneId=" + zoneId + ", return default rule.");
            Map<Long, Integer> rulenullId = new HashMap<Long, Integer>();
            rulenullId.put(DEFAULT_RULE_ZONE_ID, direction);
            // The default rule is looked up for the same direction, so an inbound miss never falls
            // back to an outbound rule. The result is still null when no zone-0 form exists for
            // that direction.
            ruleForm = ruleFormMap.get(rulenullId);
        }

        LOGGER.info("get ruleForm,of zoneId=" + zoneId + ", ruleForm=" + ruleForm);
        return ruleForm;
    }

    /**
     * 为某条清洗/黑洞进行告警级别定级.
     * 
     * @param ipFlowInfo
     *            IpFlowInfo
     * @param alarm
     *            AbnormalAlarmEntity
     * @param zoneId
     *            long
     * @return FaultSeverityRule
     */
    public FaultSeverityRule decideSeverity(IpFlowInfo ipFlowInfo, AbnormalAlarmEntity alarm,
            long beginTime, long zoneId, int direction) {
        FaultSeverityRuleForm ruleForm = getRuleForm(zoneId, direction);
        if (null == ruleForm) {
            LOGGER.error("get fault severity rule error for zoneId=" + zoneId + ",direction="
                    + direction);
            return null;
        }
        FaultSeverityRule ruleCritical = ruleForm.getCriticalRule();  // 触发危急告警规则
        FaultSeverityRule ruleMajor = ruleForm.getMajorRule();
        FaultSeverityRule ruleMinor = ruleForm.getMinorRule();
        FaultSeverityRule ruleWarning = ruleForm.getWarningRule();

        // Rules are tried from most to least severe, so the highest matching level wins. If
        // traffic crosses both the critical and the major threshold, only the critical rule is
        // returned.
        if (matchSeverityRule(ipFlowInfo, alarm, beginTime, ruleCritical)) {
            return ruleCritical;
        }
        
        if (matchSeverityRule(ipFlowInfo, alarm, beginTime, ruleMajor)) {
            return ruleMajor;
        }
        
        if (matchSeverityRule(ipFlowInfo, alarm, beginTime, ruleMinor)) {
            return ruleMinor;
        }
        
        if (matchSeverityRule(ipFlowInfo, alarm, beginTime, ruleWarning)) {
            return ruleWarning;
        }
        // Reached when no rule matched or all four were null, so the caller receives null and must
        // handle the case where no level was assigned.
        if(null == alarm){
        LOGGER.error("Donot get severity rule of alarm , alarm is null");
        }
        else{
        LOGGER.error("Donot get severity rule of alarm" + alarm.toString());
        }
        return null;
    }

    public FaultSeverityRule decideSeverity(IpFlowInfo ipFlowInfo, long beginTime, long zoneId,
            int direction) {
        // Passes a null alarm, so only the flow readings and the elapsed time since beginTime can
        // make a rule match.
        return decideSeverity(ipFlowInfo, null, beginTime, zoneId, direction);
    }

    private boolean matchSeverityRule(IpFlowInfo ipFlowInfo, AbnormalAlarmEntity alarm,
            long beginTime, FaultSeverityRule rule) {
        // A missing rule never matches, so a form that lacks one level simply skips that level in
        // decideSeverity.
        if (rule == null) {
            if (alarm != null) {
                LOGGER.error("rule is null to get matchSeverityRule of alarm " + alarm.toString());
            }
            else {
                LOGGER.error("rule is null to get matchSeverityRule of alarm, alarm is null");
            }
            return false;
        }
        LOGGER.info("matchSeverityRule of  rule=" + rule.toString() + ", beginTime= " + beginTime
                + ", curTime=" + System.currentTimeMillis());
        if (alarm != null) {
            LOGGER.info("alarm=" + alarm.toString());
        }
        if (ipFlowInfo != null) {
            // Line breaks are replaced so the flow description stays on one log line.
            LOGGER.info("ipFlowInfo=" + this.getcleanedMessage(ipFlowInfo.toString()));
        }
        // 入向(含清洗入向)数据包个数
        if (rule.getInTrafficppsStatus() == 1) {
            if (ipFlowInfo != null
                    && ipFlowInfo.getCurrInPps() >= rule.getInTrafficpps()) {
                LOGGER.debug("ipFlowInfo.getCurrInPps(): " + ipFlowInfo.getCurrInPps()
                        + ", rule.getInTrafficpps():" + rule.getInTrafficpps()
                        + "; rule.getSeverity():" + rule.getSeverity());
                return true;
            }
            else if (alarm != null) {
                // A single-value alarm whose ppsOrKbps is not 1 carries a packet rate in
                // currentValue. With a rule of 5000 pps, an alarm value of 6000 and ppsOrKbps 0,
                // this matches.
                if(!alarm.isMultiCurrent() && alarm.getPpsOrKbps() != 1 && alarm.getCurrentValue() >= rule.getInTrafficpps()){
                    LOGGER.debug("alarm.isMultiCurrent(): " + alarm.isMultiCurrent()
                            + ", alarm.getPpsOrKbps():" + alarm.getPpsOrKbps()
                            + ", alarm.getCurrentValue():" + alarm.getCurrentValue()
                            + ", rule.getInTrafficpps():" + rule.getInTrafficpps()
                            + "; rule.getSeverity():" + rule.getSeverity());
                    return true;
                }
            }
        }

        // 入向(含清洗入向)的流量 ： 比较bps值
        if (rule.getInTrafficMbpsStatus() == 1) {
            // The rule is stored in Mbps and converted here to kbps using a factor of 1024, so 10
            // Mbps becomes 10240 kbps before it is compared with the flow or alarm value.
            long ruleKbps = rule.getInTrafficMbps() * 1024L;  // MB->KB 转换1Mbps = 1024kbps
            
            if (ipFlowInfo != null
                    && (ipFlowInfo.getCurrInKbps()) >= ruleKbps) {
                LOGGER.debug("ipFlowInfo.getCurrInKbps(): " + ipFlowInfo.getCurrInKbps()
                        + ", ruleKbps:" + ruleKbps
                        + "; rule.getSeverity():" + rule.getSeverity());
                return true;
            }
            else if (alarm != null) {
                // Only single-value alarms flagged with ppsOrKbps 1 carry kbps in currentValue, so
                // a packet-rate alarm is never compared against the bandwidth threshold.
                if(!alarm.isMultiCurrent() && alarm.getPpsOrKbps() == 1 && alarm.getCurrentValue() >= ruleKbps){
                    LOGGER.debug("alarm.isMultiCurrent(): " + alarm.isMultiCurrent()
                            + ", alarm.getPpsOrKbps():" + alarm.getPpsOrKbps()
                            + ", alarm.getCurrentValue():" + alarm.getCurrentValue()
                            + ", ruleKbps:" + ruleKbps
                            + "; rule.getSeverity():" + rule.getSeverity());
                    return true;
                }              
            }
        }

        // 当前连接数
        if ((rule.getCurrentConnStatus() == 1)) {
            if (ipFlowInfo != null
                    && (ipFlowInfo.getCurrConn()) >= rule.getCurrentConn()) {
                LOGGER.debug("ipFlowInfo.getCurrConn(): " + ipFlowInfo.getCurrConn()
                        + ", rule.getCurrentConn():" + rule.getCurrentConn()
                        + "; rule.getSeverity():" + rule.getSeverity());
                return true;
            }
            else if (alarm != null) {
                // Multi-value alarms carry the concurrent connection count in currentValue and the
                // new-connection rate in currentValue1, which is why this check and the next one
                // read different getters.
                if(alarm.isMultiCurrent() && alarm.getCurrentValue() >= rule.getCurrentConn()){
                    LOGGER.debug("alarm.isMultiCurrent(): " + alarm.isMultiCurrent()
                            + ", alarm.getCurrentValue():" + alarm.getCurrentValue()
                            + " rule.getCurrentConn():" + rule.getCurrentConn()
                            + "; rule.getSeverity():" + rule.getSeverity());
                    return true;
                }
            }
        }
        
        // 每秒新连接数
        if ((rule.getNewConnStatus() == 1)) {
            if (ipFlowInfo != null
                    && (ipFlowInfo.getNewConn()) >= rule.getNewConn()) {
                LOGGER.debug("ipFlowInfo.getNewConn(): " + ipFlowInfo.getNewConn()
                        + ", rule.getNewConn():" + rule.getNewConn()
                        + "; rule.getSeverity():" + rule.getSeverity());
                return true;
            }
            else if (alarm != null) {
                if(alarm.isMultiCurrent() && alarm.getCurrentValue1() >= rule.getNewConn()){
                    LOGGER.debug("alarm.isMultiCurrent(): " + alarm.isMultiCurrent()
                            + ", alarm.getCurrentValue1():" + alarm.getCurrentValue1()
                            + ", rule.getNewConn():" + rule.getNewConn()
                            + "; rule.getSeverity():" + rule.getSeverity());
                    return true;
                }
            }
        }
        // 比较持续时间
        if ((1 == rule.getDurationStatus()) && System.currentTimeMillis() - beginTime >= rule.getDuration() * 1000L) {
            LOGGER.debug("System.currentTimeMillis(): " + System.currentTimeMillis()
                    + ", beginTime:" + beginTime
                    + ", rule.getDuration():" + rule.getDuration() * 1000L
                    + "; rule.getSeverity():" + rule.getSeverity());
            return true;
        }

        LOGGER.info("matchSeverityRule not match");
        return false;
    }
    
    /**
     * Returns an empty string for null, so the logging call above never receives null text.
     */
    private String getcleanedMessage(String message)
    {
        if(message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /*
     * 保存全部规则到数据库
     */
    public boolean saveAllFaultSeverityRules(List<FaultSeverityRuleForm> ruleFormList) {
        // Replaces the whole table in one transaction by deleting every row and then
        // batch-inserting four rows per form. A null or empty list is refused before anything is
        // deleted.
        if (null == ruleFormList || ruleFormList.isEmpty()) {
            LOGGER.error("Input ruleFormList is empty");
            return false;
        }
        Connection conn = DBConnPool.getConnection();
        PreparedStatement psDelete = null;
        PreparedStatement psInstert = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        try {
            // With auto-commit off, the delete and the inserts commit together, and the rollback
            // below undoes the delete if any insert fails.
            conn.setAutoCommit(false);
            // 删除所有规则
            psDelete = conn.prepareStatement(DELETE_ALL_RULES);
            psDelete.execute();
            // 添加所有规则
            psInstert = conn.prepareStatement(INSERT_RULE_SQL);
            for (FaultSeverityRuleForm ruleForm : ruleFormList) {
                // Each form must carry all four rules, because setInsertSqlPrepared reads the id
                // of each one. Three forms therefore produce a batch of twelve inserts.
                this.setInsertSqlPrepared(psInstert, ruleForm.getCriticalRule());
                this.setInsertSqlPrepared(psInstert, ruleForm.getMajorRule());
                this.setInsertSqlPrepared(psInstert, ruleForm.getMinorRule());
                this.setInsertSqlPrepared(psInstert, ruleForm.getWarningRule());
            }
            psInstert.executeBatch();
            conn.commit();
        }
        catch (SQLException e) {
            try {
                conn.rollback();
            }
            catch (SQLException e2) {
                LOGGER.error("rollback error");
            }
            LOGGER.error("save FaultSeverityRuleForm error");
            return false;
        }
        finally {
            this.closePreparedStatement(psDelete);
            this.closePreparedStatement(psInstert);
            this.closeConnection(conn);
        }
        // 更新内存
        ruleFormMap.clear();
        for (FaultSeverityRuleForm ruleForm : ruleFormList) {
            Map<Long, Integer> ruleId = new HashMap<Long, Integer>();
            ruleId.put(ruleForm.getCriticalRule().getZoneId(), ruleForm.getCriticalRule().getDirection());
            ruleFormMap.put(ruleId, ruleForm);
        }
        LOGGER.info("save all fault severity rules success!");
        return true;
    }

    /**
     * 保存规则到数据.
     * 
     * @param ruleForm
     *            FaultSeverityRuleForm
     * @return boolean
     */
    public boolean saveFaultSeverityRule(FaultSeverityRuleForm ruleForm) {
        if (null == ruleForm) {
            LOGGER.info("fault severity rule is null.");
            return false;
        }
        // 先更新数据库，若操作成功才去更新内存
        if (!this.saveInDatabase(ruleForm)) {
            return false;
        }
        // 更新内存
        Map<Long, Integer> ruleId = new HashMap<Long, Integer>();
        // Keyed by the critical rule's zone and direction, so saving a form for an existing pair
        // replaces the cached form for that pair.
        ruleId.put(ruleForm.getCriticalRule().getZoneId(), ruleForm.getCriticalRule().getDirection());
        ruleFormMap.put(ruleId, ruleForm);
        LOGGER.info("save fault severity rule success!");
        return true;
    }

    /*
     * 保存某条规则到数据库
     */
    private boolean saveInDatabase(FaultSeverityRuleForm ruleForm) {
        Connection conn = DBConnPool.getConnection();
        PreparedStatement ps = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        try {
            conn.setAutoCommit(false);

            // isNewRule chooses between inserting four fresh rows and updating four existing rows
            // by their ids, and both paths commit as one batch.
            if (ruleForm.isNewRule()) {
                LOGGER.info("create a new rule: " + ruleForm.toString());
                ps = conn.prepareStatement(INSERT_RULE_SQL);
                this.setInsertSqlPrepared(ps, ruleForm.getCriticalRule());
                this.setInsertSqlPrepared(ps, ruleForm.getMajorRule());
                this.setInsertSqlPrepared(ps, ruleForm.getMinorRule());
                this.setInsertSqlPrepared(ps, ruleForm.getWarningRule());
                ps.executeBatch();
                conn.commit();
            }
            else {
                LOGGER.info("update rule: " + ruleForm.toString());
                // Each update finds its row by rule id and also rewrites zone_id, so the rules
                // must carry the ids of rows that already exist.
                ps = conn.prepareStatement(UPDATE_RULE_SQL);
                this.setUpdateSqlPrepared(ps, ruleForm.getCriticalRule());
                this.setUpdateSqlPrepared(ps, ruleForm.getMajorRule());
                this.setUpdateSqlPrepared(ps, ruleForm.getMinorRule());
                this.setUpdateSqlPrepared(ps, ruleForm.getWarningRule());
                ps.executeBatch();
                conn.commit();
            }
            LOGGER.info("update FaultSeverityRuleForm OK!!");
        }
        catch (SQLException e) {
            try {
                conn.rollback();
            }
            catch (SQLException e2) {
                LOGGER.error("rollback error");
            }
            LOGGER.error("save FaultSeverityRuleForm error");
            return false;
        }
        finally {
            this.closePreparedStatement(ps);
            this.closeConnection(conn);
        }
        return true;
    }

    /**
     * 添加事件中的阈值信息.
     * 
     * @param ps
     *            PreparedStatement
     * @param rule
     *            FaultSeverityRule
     * @throws SQLException
     *             SQLException
     */
    private void setInsertSqlPrepared(PreparedStatement ps, FaultSeverityRule rule)
            throws SQLException {
        // Binds id at position 1 and zone_id at 2, then lets addRuleThreadPrepared fill positions
        // 3 to 15 before the row is added to the batch.
        int paramIndex = 1;
        ps.setLong(paramIndex++, rule.getId());
        ps.setLong(paramIndex++, rule.getZoneId());
        addRuleThreadPrepared(ps, rule, paramIndex);
        ps.addBatch();
    }

    /**
     * @param ps
     *            PreparedStatement
     * @param rule
     *            FaultSeverityRule
     * @param paramIndex
     *            int
     * @return int
     * @throws SQLException
     */
    private static int addRuleThreadPrepared(PreparedStatement ps, FaultSeverityRule rule, int paramIndex)
            throws SQLException {
        // Binds the thirteen shared columns starting at paramIndex and returns the next free
        // position. Starting from 2, as the update does, it returns 15, which is where the update
        // puts the id.
        ps.setInt(paramIndex++, rule.getDirection());
        ps.setInt(paramIndex++, rule.getSeverity());
        ps.setInt(paramIndex++, rule.getInTrafficppsStatus());
        ps.setInt(paramIndex++, rule.getInTrafficpps());
        ps.setInt(paramIndex++, rule.getInTrafficMbpsStatus());
        ps.setInt(paramIndex++, rule.getInTrafficMbps());
        ps.setInt(paramIndex++, rule.getCurrentConnStatus());
        ps.setInt(paramIndex++, rule.getCurrentConn());
        ps.setInt(paramIndex++, rule.getNewConnStatus());
        ps.setInt(paramIndex++, rule.getNewConn());
        ps.setInt(paramIndex++, rule.getDurationStatus());
        ps.setInt(paramIndex++, rule.getDuration());
        ps.setInt(paramIndex++, rule.getDiversionAction());
        return paramIndex;
    }

    private static void setUpdateSqlPrepared(PreparedStatement ps, FaultSeverityRule rule)
            throws SQLException {
        int paramIndex = 1;
        ps.setLong(paramIndex++, rule.getZoneId());
        paramIndex = addRuleThreadPrepared(ps, rule, paramIndex);
        // Fills the WHERE id placeholder, which is position 15 in UPDATE_RULE_SQL.
        ps.setLong(paramIndex++, rule.getId());
        ps.addBatch();
    }

    /*
     * 从数据库中获取了所有的定级规则
     */
    private Map<Map<Long, Integer>, FaultSeverityRuleForm> getRuleInDatabase() {
        // Reads every row and groups the rows into forms by zone and direction. When there is no
        // connection or a SQLException occurs, it returns whatever was collected without setting
        // ruleLoaded, so a later getInstance tries the read again.
        Map<Map<Long, Integer>, FaultSeverityRuleForm> ruleFormMaps = new HashMap<Map<Long, Integer>, FaultSeverityRuleForm>();
        FaultSeverityRuleForm ruleForm = null;
        FaultSeverityRule rule = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;
        final String sql = "SELECT id,zone_id,DIRECTION,severity,in_traffic_pps_status,in_traffic_pps,"
                + "in_traffic_mbps_status,in_traffic_mbps,current_conn_status,current_connection,"
                + "new_conn_status,new_connection,duration_status,duration,diversion_action FROM "
                + RULE_TALBE_NAME;

        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return ruleFormMaps;
        }
        try {
            st = conn.prepareStatement(sql);
            rs = st.executeQuery();
            int index = 0;
            while (rs.next()) {
                // The index is reset for each row, so columns are read in the SELECT order, which
                // matches the setter order below.
                index = 1;
                rule = new FaultSeverityRule();
                rule.setId(rs.getLong(index++));
                rule.setZoneId(rs.getLong(index++));
                rule.setDirection(rs.getInt(index++));
                rule.setSeverity(rs.getInt(index++));
                rule.setInTrafficppsStatus(rs.getInt(index++));
                rule.setInTrafficpps(rs.getInt(index++));
                rule.setInTrafficMbpsStatus(rs.getInt(index++));
                rule.setInTrafficMbps(rs.getInt(index++));
                rule.setCurrentConnStatus(rs.getInt(index++));
                rule.setCurrentConn(rs.getInt(index++));
                rule.setNewConnStatus(rs.getInt(index++));
                rule.setNewConn(rs.getInt(index++));
                rule.setDurationStatus(rs.getInt(index++));
                rule.setDuration(rs.getInt(index++));
                rule.setDiversionAction(rs.getInt(index++));

                Map<Long, Integer> ruleId = new HashMap<Long, Integer>();
                ruleId.put(rule.getZoneId(), rule.getDirection());
                // The first row seen for a zone and direction creates the form, and later rows for
                // the same pair fill in its other severity slots.
                ruleForm = ruleFormMaps.get(ruleId);
                if (null == ruleForm) {
                    ruleForm = new FaultSeverityRuleForm();
                    ruleFormMaps.put(ruleId, ruleForm);
                }
                // 4危急 3重要 2普通 1提示
                if (4 == rule.getSeverity()) {
                    ruleForm.setCriticalRule(rule);
                }
                else if (3 == rule.getSeverity()) {
                    ruleForm.setMajorRule(rule);
                }
                else if (2 == rule.getSeverity()) {
                    ruleForm.setMinorRule(rule);
                }
                else if (1 == rule.getSeverity()) {
                    ruleForm.setWarningRule(rule);
                }
            }
            ruleLoaded = true;
        }
        catch (SQLException e) {
            LOGGER.error("getRuleInDatabase SQLException");
        }
        finally {
            this.closeResultSet(rs);
            this.closePreparedStatement(st);
            this.closeConnection(conn);
        }

        return ruleFormMaps;
    }

    /*
     * 关闭Jdbc Resultset
     */
    private void closeResultSet(ResultSet rs) {
        // Close failures are logged rather than thrown, so each finally block can go on to close
        // the remaining resources.
        if (null != rs) {
            try {
                rs.close();
            }
            catch (SQLException e) {
                LOGGER.error("when resultSet close is error");
            }
        }
    }

    /*
     * 关闭Jdbc Connection
     */
    private void closeConnection(Connection conn) {
        try {
            if (null != conn) {
                conn.close();
            }
        }
        catch (SQLException e) {
            LOGGER.error("db connection close faile");
        }
    }

    /*
     * 关闭Jdbc Statement
     */
    private void closePreparedStatement(PreparedStatement ps) {
        try {
            if (null != ps) {
                ps.close();
            }
        }
        catch (SQLException e) {
            LOGGER.error("db statement close faile");
        }
    }

    /**
     * 删除指定区域的定级规则.
     * 
     * @param zoneIdList
     *            List
     * @return boolean
     * @exception RemoteException
     */
    public boolean deleteSeverityRules(List<Long> zoneIdList) throws RemoteException {
        if (null == zoneIdList || zoneIdList.isEmpty()) {
            LOGGER.error("input zoneIdList is empty");
            return false;
        }
        Connection conn = DBConnPool.getConnection();
        PreparedStatement psDelete = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        // 每个zoneId对应一个占位符
        StringBuffer zoneIdstrs = new StringBuffer();
        for (int i = 0; i < zoneIdList.size(); i++) {
            zoneIdstrs.append('?');
            if (i < zoneIdList.size() - 1) {
                zoneIdstrs.append(',');
            }
        }

        try {
            // String.replace substitutes every "?", and the template holds exactly one, so the
            // statement ends with "in(?,?,?)".
            psDelete = conn.prepareStatement(DELETE_SEVERITY_RULES_BY_ID.replace("?", zoneIdstrs.toString()));
            for (int i = 0; i < zoneIdList.size(); i++) {
                psDelete.setObject(i + 1, zoneIdList.get(i));
            }
            psDelete.execute();
            // 删除内存缓存的信息
            for (Long zoneId : zoneIdList) {
                Map<Long, Integer> ruleinId = new HashMap<Long, Integer>();
                ruleinId.put(zoneId, 1);
                ruleFormMap.remove(ruleinId);

                Map<Long, Integer> ruleinoutId = new HashMap<Long, Integer>();
                ruleinoutId.put(zoneId, 2);
                ruleFormMap.remove(ruleinoutId);
            }
        }
        catch (SQLException e) {
            try {
                conn.rollback();
            }
            catch (SQLException e2) {
                LOGGER.error("rollback error");
            }
            LOGGER.error("deleteSeverityRules error.zoneIdList=" + zoneIdList.toString());
            return false;
        }
        finally {
            this.closePreparedStatement(psDelete);
            this.closeConnection(conn);
        }
        return true;
    }

    /**
     * 获取指定设备和区域的黑洞告警等级.
     * 
     * @param deviceIp
     *            - 设备ip
     * @param zoneIp
     *            - 用ip表示的区域
     * @return 黑洞告警等级
     */
    public int getSlotBlackholeAlarmSeverity(String deviceIp, String zoneIp) {
        IpAlarmEntity ipAlarmEntity = null;
        // Scans the live alarm map for the first entry with direction 1, diversion action 6,
        // device type 0 and matching device and zone IP strings, and returns that entry's
        // severity. It returns 0 when nothing matches. When several entries match, the map's
        // iteration order decides which one is used.
        final Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = AlarmThread.getInstance().getIpAlarmMap();
        // map没有值,直接返回,免去下面的判断
        if (null == ipAlarmMap || ipAlarmMap.isEmpty()) {
            return 0;  // 告警等级为0
        }

        for (Map.Entry<IpInfoKey, IpAlarmEntity> entry : ipAlarmMap.entrySet()) {
            ipAlarmEntity = entry.getValue();
            if ((1 == ipAlarmEntity.getDirection())
                    && (6 == ipAlarmEntity.getDiversionAction())
                    && (deviceIp.equals(ipAlarmEntity.getDeviceIp()))
                    && (zoneIp.equals(ipAlarmEntity.getZoneIp()))
                    && 0 == ipAlarmEntity.getDeviceType()) {
                return ipAlarmEntity.getSeverity();
            }
        }
        return 0;
    }

    /**
     * 判断黑洞流量是否超过阈值.
     * 
     * @param deviceIp
     *            - 设备ip
     * @param zoneIp
     *            - 区域ip
     * @param threshold
     *            - 阈值
     * @return 是否超过阈值
     */
    public boolean isBlackholeThresholdTransfinite(String deviceIp, String zoneIp,
            Integer threshold) {
        // Returns true as soon as one inbound, device-type-0 alarm for the given device and zone
        // has a current rate strictly above threshold. Threshold is unboxed in the comparison, so
        // it must not be null once a matching entry is reached.
        AlarmThread alarmThread = AlarmThread.getInstance();
        final Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = alarmThread.getIpAlarmMap();  // 告警信息
        final Map<IpInfoKey, IpFlowInfo> ipFlow70secMap = alarmThread.getIpFlow70secMapOfDev(deviceIp);  // 70秒实时流量信息
        if (null == ipAlarmMap || ipAlarmMap.isEmpty()) {
            return false;
        }

        long curInMbps = 0L;
        for (Map.Entry<IpInfoKey, IpAlarmEntity> entry : ipAlarmMap.entrySet()) {
            IpInfoKey ipInfoKey = entry.getKey();
            IpAlarmEntity ipAlarmEntity = entry.getValue();
            // The rate is fetched for every entry before the filter runs, so after the loop
            // curInMbps holds the last entry's value, which is what the final log line reports.
            curInMbps = this.getCurrInMbps(ipFlow70secMap, entry, ipInfoKey);
            if ((1 == ipInfoKey.getDirection())
                    && (deviceIp.equals(ipAlarmEntity.getDeviceIp()))
                    && (zoneIp.equals(ipAlarmEntity.getZoneIp()))
                    && 0 == ipAlarmEntity.getDeviceType()) {
                LOGGER.info("black np isBlackholeThresholdTransfinite curInMbps=" + curInMbps + ", threshold=" + threshold
                        + ", deviceIp=" + ", zoneIp=" + zoneIp);
                if (curInMbps > threshold) {
                    return true;
                }
            }
        }
        LOGGER.info("black np isBlackholeThresholdTransfinite threshold:" + threshold
                + " more than curInMbps:" + curInMbps);
        return false;
    }

    /**
     * 从流量map中获取当前实时流量，若流量map中没有，则取ipAlarmEntity中的值.
     * 
     * @param ipFlow70secMap
     *            blackhole实时流量
     * @param entry
     *            IP告警实体
     * @param ipInfoKey
     *            key
     * @return 流量
     */
    private long getCurrInMbps(final Map<IpInfoKey, IpFlowInfo> ipFlow70secMap,
            Map.Entry<IpInfoKey, IpAlarmEntity> entry, IpInfoKey ipInfoKey) {
        // Prefers the flow map's reading for the same key and falls back to the alarm entity's
        // getCurrInKbps when the map is null or has no entry for the key. The returned value is
        // that kbps reading with no unit conversion.
        long curInKbps = 0L;
        // 没有流量MAP数据时,取告警实体中的值
        if (null == ipFlow70secMap) {
            curInKbps = entry.getValue().getCurrInKbps();

        }
        else {
            final IpFlowInfo ipFlowInfo = ipFlow70secMap.get(ipInfoKey);
            if (null != ipFlowInfo) {
                curInKbps = ipFlowInfo.getCurrInKbps();
            }
            else {    
                curInKbps = entry.getValue().getCurrInKbps();
            }
        }
        return curInKbps;
    }
}
