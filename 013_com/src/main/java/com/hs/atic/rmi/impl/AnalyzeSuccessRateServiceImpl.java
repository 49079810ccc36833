/*
 * Serves remote queries for DNS request and reply rates per device over time, reading one of
 * several statistics tables chosen by the query condition. A call to queryAnalyzeSuccessRate may
 * first store the given zone ids under the session id, then reformats the condition's IP
 * addresses, builds a parameterised select with a matching map from 1-based placeholder index to
 * value, and runs it through the shared DBStat. Reformatting must come before the SQL is built,
 * because the WHERE clause binds the already-formatted device and zone IPs. The stored zone rows
 * are deleted in a finally block whatever the query's outcome.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRate;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRateCondition;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.AnalyzeSuccessRateService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Remote object exported through UnicastRemoteObject; each call builds its own SQL and parameter
 * map, so calls share only the logger and the DAO.
 */
public class AnalyzeSuccessRateServiceImpl extends UnicastRemoteObject implements AnalyzeSuccessRateService {

    protected static final Logger LOG = LogManager.getInstance().getReportLogger();
    private static final long serialVersionUID = 3135898101246927705L;
    /**
     * One DBStat per service instance, used by every query this object serves.
     */
    protected final DBStat dao = new DBStat();

    /**
     * Exports this object on an anonymous port with the default RMI socket factories.
     */
    public AnalyzeSuccessRateServiceImpl() throws RemoteException {

    }

    /**
     * Exports this object on the given port, using the supplied socket factories for client and
     * server connections.
     */
    public AnalyzeSuccessRateServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * 将推送来的deviceIp转换成后台存储的形式
     * 
     * @param analyzeSuccessRateCondition
     */
    private void setIpToFormate(AnalyzeSuccessRateCondition analyzeSuccessRateCondition) {
        List<String> devIpList = analyzeSuccessRateCondition.getDeviceIpList();

        // Lists of 10000 or more entries are left untouched, so their addresses keep the form the
        // caller sent.
        if ((null != devIpList) && !devIpList.isEmpty() && (devIpList.size() < 10000)) {
            List<String> tempDeviceList = new ArrayList<String>();
            for (String tempDeviceIp : devIpList) {
                // 合法性验证
                if (IpTransformer.checkIpInvaild(tempDeviceIp)) {
                    String tempIpStr = IpTransformer.formatIpAddress(tempDeviceIp);
                    tempDeviceList.add(tempIpStr);
                }

            }
            // The original list object is emptied before being replaced, so any other holder of
            // that list also sees it empty.
            analyzeSuccessRateCondition.getDeviceIpList().clear();
            analyzeSuccessRateCondition.setDeviceIpList(tempDeviceList);
        }

        // The zone IP is reformatted only when checkIpInvaild accepts it; otherwise its value is
        // left as given.
        if (IpTransformer.checkIpInvaild(analyzeSuccessRateCondition.getZoneIp())) {
            analyzeSuccessRateCondition
                    .setZoneIp(IpTransformer.formatIpAddress(analyzeSuccessRateCondition.getZoneIp()));
        }

    }

    @Override
    public List<AnalyzeSuccessRate> queryAnalyzeSuccessRate(AnalyzeSuccessRateCondition analyzeSuccessRateCondition)
            throws RemoteException {

        // A null condition is logged and answered with null rather than an exception.
        if (null == analyzeSuccessRateCondition) {
            LOG.error("input analyzeSuccessRateCondition is null.");
            return null;
        }

        LOG.info("start queryAnalyzeSuccessRate");

        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        Long sessionId = analyzeSuccessRateCondition.getSessionId();
        List<Long> zoneIdList = analyzeSuccessRateCondition.getZoneIdList();

        //将安全域Id作为查询参数的情况
        if((null != sessionId) && (null != zoneIdList) && !zoneIdList.isEmpty() && (zoneIdList.size() < 10000) ){
            // 查询前插入安全域数据，查询之后将删除安全域数据。
            zoneSecurityTableUtil.insertZoneSecurityTableData(zoneIdList, sessionId);
        }

        List<AnalyzeSuccessRate> analyzeSuccessRateList;
        // The query runs inside try so the inserted session rows are removed even if formatting,
        // SQL building or the DAO call throws.
        try {
            // 将推送来的deviceIp转换成后台存储的形式
            setIpToFormate(analyzeSuccessRateCondition);

            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = generateAnayzeSuccessRateSql(analyzeSuccessRateCondition, condition);

            LOG.info("sql for analyzeSuccessRate : " + condition);

            analyzeSuccessRateList = dao.getAnalyzeSuccessRate(sql, condition);

            // getAnalyzeSuccessRate must return a non-null list here, or this line throws; the
            // cleanup below still runs.
            LOG.info("query analyze success rate list. size = " + analyzeSuccessRateList.size());
        } finally {
            //将安全域Id作为查询参数的情况
            if((null != sessionId) && (null != zoneIdList) && !zoneIdList.isEmpty()){
                // 查询完删除插入的数据。
                zoneSecurityTableUtil.delectZoneSecurityTableData(sessionId);
            }
        }

        LOG.info("end queryAnalyzeSuccessRate");

        return analyzeSuccessRateList;
    }

    private String generateAnayzeSuccessRateSql(AnalyzeSuccessRateCondition analyzeSuccessRateCondition,
            Map<Integer, Object> condition) {
        // The base table name is completed by a suffix from appendByTimeSpanType and then by the
        // WHERE clause, so these three steps must run in this order.
        StringBuffer sql = new StringBuffer(
                "select LOG_TIME, DEVICE_IP, "
                        + "REQUEST_PPS, SERVER_REPLY_PPS from ");

        // 数据来自IP表
        if (!CommonUtil.isNull(analyzeSuccessRateCondition.getZoneIp())) {

            sql.append("ATIC_IP_BIZ_UDP_DNS");
        }
        // 数据来自ZONE表
        else {

            sql.append("ATIC_ZONE_BIZ_UDP_DNS");
        }
        appendByTimeSpanType(sql, analyzeSuccessRateCondition);

        appendWhere(sql, analyzeSuccessRateCondition, condition);

        return sql.toString();
    }

    private void appendByTimeSpanType(StringBuffer sql, AnalyzeSuccessRateCondition analyzeSuccessRateCondition) {

        // Type 1 appends _H and type 2 appends _D; any other value keeps the base table. For
        // example, a zone IP with type 2 gives ATIC_IP_BIZ_UDP_DNS_D.
        int timeSpanType = analyzeSuccessRateCondition.getTimeSpanType();

        /*
         * 如果时间在1到7天之间则去HOUR表拿数据
         */
        if (timeSpanType == 1) {

            LOG.info("time is between 1 and 7 days.");
            sql.append("_H");
        }
        /*
         * 如果时间超过7天则取天表拿数据
         */
        else if (timeSpanType == 2) {

            LOG.info("time is more than 7 days.");
            sql.append("_D");
        }
    }

    private void appendWhere(StringBuffer sql, AnalyzeSuccessRateCondition analyzeSuccessRateCondition,
            Map<Integer, Object> condition) {
        // Placeholder indices are handed out in the order clauses are appended. For example, two
        // device IPs, zone id 5, a start time and an end time map to 1 and 2 for the IPs, 3 for 5,
        // 4 for the start and 5 for the end.
        int index = 1;
        sql.append(" where ");

        // The device IP clause always comes first, so each later clause can begin with " and ".
        List<Object> list = appendDeviceIpParams(sql, analyzeSuccessRateCondition);

        for (Object obj : list) {

            condition.put(index++, obj);
        }
        // zoneId参数赋值
        Long zoneId = analyzeSuccessRateCondition.getZoneId();
        // A zone id of 0 counts as absent, which lets the session subquery apply instead.
        if ((null != zoneId) && (zoneId != 0)) {
            sql.append(" and ZONE_ID = ? ");
            condition.put(index++, zoneId);
        } else {
            Long sessionId = analyzeSuccessRateCondition.getSessionId();
            List<Long> zoneIdList = analyzeSuccessRateCondition.getZoneIdList();
            if ((null != sessionId) && (null != zoneIdList) && !zoneIdList.isEmpty()) {
                sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                condition.put(index++, sessionId);
            }
        }
        // startTime参数赋值
        Long startTime = analyzeSuccessRateCondition.getStartTime();
        if (null != startTime) {
            sql.append(" and LOG_TIME >= ? ");
            condition.put(index++, startTime);
        }

        // endTime参数赋值
        Long endTime = analyzeSuccessRateCondition.getEndTime();
        if (null != endTime) {
            sql.append(" and LOG_TIME <= ? ");
            condition.put(index++, endTime);
        }

        // zoneIp参数赋值
        String zoneIp = analyzeSuccessRateCondition.getZoneIp();
        // By this point setIpToFormate has already reformatted the zone IP, so the bound value is
        // the stored form.
        if (IpTransformer.checkIpInvaild(zoneIp)) {
            sql.append(" and ZONE_IP = ? ");
            condition.put(index++, zoneIp);
        }

        // deviceType参数赋值
        Integer devType = analyzeSuccessRateCondition.getDeviceType();
        if (null != devType) {
            sql.append(" and DEVICE_TYPE = ? ");
            condition.put(index++, devType);
        }

        sql.append(" order by LOG_TIME asc");
    }

    private List<Object> appendDeviceIpParams(StringBuffer sql,
            AnalyzeSuccessRateCondition analyzeSuccessRateCondition) {

        List<Object> list = new ArrayList<Object>();

        int num = 0;

        // Each device IP adds one placeholder; three IPs give "DEVICE_IP in ( ? , ? , ? )" and a
        // returned list of those three values in the same order.
        sql.append("DEVICE_IP in (");

        // Throws NullPointerException if the device IP list is null; an empty list yields
        // "DEVICE_IP in (NULL)", which matches no row.
        for (String deviceIp : analyzeSuccessRateCondition.getDeviceIpList()) {

            if (0 == num) {
                sql.append(" ? ");
                list.add(deviceIp);
            } else {

                sql.append(", ? ");
                list.add(deviceIp);
            }

            num++;
        }
        if (0 == num) {
            sql.append("NULL");
        }
        sql.append(')');

        return list;
    }

}
