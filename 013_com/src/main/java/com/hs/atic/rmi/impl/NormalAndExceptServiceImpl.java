/*
 * Answers remote queries for packet-rate history, splitting each row's total rate into large,
 * illegal, TTL-denied and a derived normal rate. queryNormalAndException may first copy the
 * requested zone ids into a session-keyed table. It then normalizes the IPs and builds a
 * parameterized SQL string, and it deletes the session rows after the query. While the SQL is
 * built, appendWhere fills the shared map field with 1-based positional values, and the DBStat
 * call then reads that map. The query method is synchronized, so overlapping remote calls cannot
 * replace the map between building and running a query.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.report.CommomSqlUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.NormalAbnormalCondition;
import com.hs.atic.collector.entity.log.NormalAndExceptObject;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.NormalAndExceptService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class NormalAndExceptServiceImpl extends UnicastRemoteObject implements NormalAndExceptService {

    private final static Logger LOG = LogManager.getInstance().getReportLogger();
    private static final long serialVersionUID = 871960322054451005L;
    protected final DBStat dao = new DBStat();
    /**
     * Positional SQL parameters keyed by 1-based index. appendWhere replaces this map on every
     * build, and the DBStat query reads it, so it always matches the most recently generated SQL.
     */
    private Map<Integer, Object> map = new HashMap<>();

    public NormalAndExceptServiceImpl() throws RemoteException {
        super();
    }

    public NormalAndExceptServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * Rebuilds the device IP list from only the entries for which checkIpInvaild returns true,
     * each passed through formatIpAddress. A null list, an empty list or one of 10000 or more
     * entries is left untouched.
     */
    private void setIpToFormate(NormalAbnormalCondition normalAndExceptionCondition) {

        List<String> devIpList = normalAndExceptionCondition.getDeviceIpList();

        if (null != devIpList && !devIpList.isEmpty() && devIpList.size() < 10000) {

            List<String> tempDeviceList = new ArrayList<>();

            for (String tempDeviceIp : devIpList) {
                if (IpTransformer.checkIpInvaild(tempDeviceIp)) {
                    String tempIpStr = IpTransformer.formatIpAddress(tempDeviceIp);
                    tempDeviceList.add(tempIpStr);
                }
            }

            normalAndExceptionCondition.getDeviceIpList().clear();
            normalAndExceptionCondition.setDeviceIpList(tempDeviceList);

        }

        // The zone IP is reformatted only when the same check passes; otherwise it is left
        // unchanged.
        if (IpTransformer.checkIpInvaild(normalAndExceptionCondition.getZoneIp())) {
            normalAndExceptionCondition.setZoneIp(IpTransformer.formatIpAddress(normalAndExceptionCondition
                    .getZoneIp()));
        }

    }

    /**
     * Returns null for a null condition. Zone ids are copied into the security table only when a
     * session id is present and the list holds 1 to 9999 entries; appendWhere's subquery reads
     * those rows by session id.
     */
    @Override
    public synchronized List<NormalAndExceptObject> queryNormalAndException(NormalAbnormalCondition normalAndExceptionCondition) {
        if (null == normalAndExceptionCondition) {
            LOG.error("input normalAndExceptionCondition is null.");
            return null;
        }

        LOG.info("start queryNormalAndException");
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        Long sessionId = normalAndExceptionCondition.getSessionId();
        List<Long> zoneIdList = normalAndExceptionCondition.getZoneIdList();

        if (null != sessionId && null != zoneIdList
                && !zoneIdList.isEmpty() && zoneIdList.size() < 10000) {

            zoneSecurityTableUtil.insertZoneSecurityTableData(zoneIdList, sessionId);

        }

        // IPs are normalized before generateSql so that the values bound into the map are the
        // formatted ones.
        setIpToFormate(normalAndExceptionCondition);
        String sql = generateSql(normalAndExceptionCondition);

        LOG.info("sql : " + normalAndExceptionCondition.toString());
        // Must run after generateSql, because the map holding the placeholder values is filled as
        // a side effect of building the SQL.
        List<NormalAndExceptObject> normalAndExceptinList = dao.queryNormalAndException(sql, map);
        LOG.info("query normalAndExceptinList, size = " + normalAndExceptinList.size());

        // The cleanup needs only a session id and a non-empty list, with no size bound, so it also
        // runs for lists of 10000 or more.
        if (null != sessionId && null != zoneIdList && !zoneIdList.isEmpty()) {

            zoneSecurityTableUtil.delectZoneSecurityTableData(sessionId);

        }
        LOG.info("end queryNormalAndException");
        return normalAndExceptinList;

    }

    /**
     * NORMAL_PPS is the total minus the three categories, floored at 0: TOTAL 100 with 30+20+10
     * gives 40, while TOTAL 50 with the same gives 0 because 50 < 60. A non-null zone IP selects
     * the per-IP table; otherwise the per-zone table is used.
     */
    private String generateSql(NormalAbnormalCondition normalAndExceptionCondition) {
        LOG.info("begin to generate sql for normalAndException.");
        StringBuffer tableName = new StringBuffer();
        StringBuffer sql = new StringBuffer("select LOG_TIME, DEVICE_IP, TOTAL_PPS, ");
        sql.append("LARGE_PPS, ILEGAL_PPS, TTL_DENIED_PPS, ");
        sql.append("(CASE WHEN (TOTAL_PPS < LARGE_PPS + ILEGAL_PPS + TTL_DENIED_PPS) THEN 0 ELSE ");
        sql.append("TOTAL_PPS - LARGE_PPS - ILEGAL_PPS - TTL_DENIED_PPS END) as NORMAL_PPS  from ");

        if (null != normalAndExceptionCondition.getZoneIp()) {
            tableName.append("ATIC_IP_BIZ_UDP_DNS");
        } else {
            tableName.append("ATIC_ZONE_BIZ_UDP_DNS");
        }

        // The suffix goes onto the table name before it is added to the SQL: a zone IP with time
        // span type 2 gives ATIC_IP_BIZ_UDP_DNS_D.
        appendByTimeSpanType(tableName, normalAndExceptionCondition);
        sql.append(tableName);
        // The bare table name is passed on because CommomSqlUtil receives it along with the SQL.
        appendWhere(sql, normalAndExceptionCondition, tableName.toString());
        LOG.info("generate sql for normalAndException successfully.");
        return sql.toString();
    }

    /**
     * time span type 1 (between 1~7 days) uses the _H table,
     * time span type 2 (more than 7 days) uses the _D table
     *
     * @param sql the table name to extend
     * @param normalAndExceptionCondition the query condition
     */
    private void appendByTimeSpanType(StringBuffer sql,
            NormalAbnormalCondition normalAndExceptionCondition) {

        // Any value other than 1 or 2 adds no suffix, so the base table is queried.
        int timeSpanType = normalAndExceptionCondition.getTimeSpanType();

        if (timeSpanType == 1) {

            LOG.info("time is  between 1 and 7 days.");
            sql.append("_H");

        } else if (timeSpanType == 2) {

            LOG.info("time is more than 7 days.");
            sql.append("_D");

        }

    }

    /**
     * Every ? appended here is matched by a map entry at the next index, in the same order, so
     * placeholders and values must be added together.
     */
    private void appendWhere(StringBuffer sql, NormalAbnormalCondition normalAndExceptionCondition, String tableName) {
        sql.append(" where ");

        int num = 0;
        int index = 1;
        map = new HashMap<>();
        // deviceIP
        sql.append("DEVICE_IP in (");
        // For two IPs this produces "DEVICE_IP in (? , ? )" with the IPs at indexes 1 and 2.
        for (String deviceIp : normalAndExceptionCondition.getDeviceIpList()) {
            if (0 == num) {
                sql.append('?');
                map.put(index++, deviceIp);
            } else {
                sql.append(" , ? ");
                map.put(index++, deviceIp);
            }
            num++;
        }
        // An empty list gives "in (NULL)", which in SQL matches no rows, so the query returns
        // nothing.
        if (0 == num) {
            sql.append("NULL");
        }
        sql.append(')');

        // ZoneId
        Long zoneId = normalAndExceptionCondition.getZoneId();
        // Unboxing a null zone id here would throw NullPointerException; 0 means no single zone
        // was requested.
        if (zoneId != 0) {
            sql.append(" and ZONE_ID =  ? ");
            map.put(index++, zoneId);
        } else {
            // Without a single zone id, rows are limited to the zones stored for this session;
            // with no session or zone list, zone is not filtered at all.
            if (null != normalAndExceptionCondition.getSessionId()
                    && null != normalAndExceptionCondition.getZoneIdList()
                    && !normalAndExceptionCondition.getZoneIdList().isEmpty()) {

                sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                map.put(index++, normalAndExceptionCondition.getSessionId());

            }
        }

        // startTime
        Long startTime = normalAndExceptionCondition.getStartTime();
        // Both time bounds are inclusive and always bound, whatever their values.
        sql.append(" and LOG_TIME >= ? ");
        map.put(index++, startTime);

        // endTime
        Long endTime = normalAndExceptionCondition.getEndTime();
        sql.append(" and LOG_TIME <= ? ");
        map.put(index++, endTime);

        // ZoneIp
        String zoneIp = normalAndExceptionCondition.getZoneIp();
        if (!CommonUtil.isNull(zoneIp)) {
            sql.append(" and ZONE_IP = ? ");
            map.put(index++, zoneIp);
        }

        // DataStatCondition
        DataStatCondition cds = new DataStatCondition();
        cds.setBisId(normalAndExceptionCondition.getBizId());
        cds.setIsServiceGroup(normalAndExceptionCondition.getIsServiceGroup());
        cds.setServiceIds(normalAndExceptionCondition.getServiceIds());
        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        // The SQL buffer and table name are passed in, and each returned value is bound at the
        // next index, so their order must follow any placeholders added there.
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, sql);
        for (Object obj : list) {
            map.put(index++, obj);
        }

        // DeviceType
        Integer deviceType = normalAndExceptionCondition.getDeviceType();
        sql.append(" and DEVICE_TYPE = ? ");
        // The last parameter is bound without incrementing the index, because nothing is added
        // after it.
        map.put(index, deviceType);

        // order by
        sql.append(" order by LOG_TIME asc");

    }

    public Map<Integer, Object> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Object> map) {
        this.map = map;
    }

}
