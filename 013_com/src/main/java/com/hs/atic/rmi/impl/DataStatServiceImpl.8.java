package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.report.AttackDistributeUtil;
import com.hs.atic.collector.biz.report.AttackLogUtil;
import com.hs.atic.collector.biz.report.AttackTrendUtil;
import com.hs.atic.collector.biz.report.DeviceAttackDataUtil;
import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackFlowPeakTopN;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DeviceAttackData;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.DataStatService;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Data statistics remote service implementation: remote query methods that fetch
 * attack statistics, top-N rankings, logs and device data.
 */
public class DataStatServiceImpl extends UnicastRemoteObject implements DataStatService
{
    /**
     * 日志管理类
     */
    protected static final Logger LOG = LogManager.getInstance().getReportLogger();

    /**
     * 数据库操作类
     */
    protected final DBStat dao = new DBStat();

    /**
     * ip攻击流量峰值排行接口
     * 
     * @see com.hs.atic.rmi.DataStatService#getIpAttackFlowPeakTopN(DataStatCondition)
     */
    @Override
    public Map<String, List<AttackFlowPeakTopN>> getIpAttackFlowPeakTopN(DataStatCondition cds)
            throws RemoteException
    {

        // Every query method below follows the same pattern: an invalid or null condition returns
        // before any zone rows are written, so no cleanup is needed on that path.
        if (null == cds || !cds.isValid())
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start getIpAttackTimeTopN");
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            // Zone rows are written for this session only when a session id is set and the zone
            // list is not empty, and the delete after the query uses the same test, so the two
            // stay paired. getZoneIdList() must not be null once a session id is set. An exception
            // thrown between insert and delete leaves the session's rows in place.
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }
            TopNUtil util = new TopNUtil();
            Map<Integer, Object> condition = new HashMap<Integer, Object>();

            String sql = "";
            List<AttackFlowPeakTopN> attackFlowPeakTopNs = new ArrayList<AttackFlowPeakTopN>();
            // Each device IP is queried on its own by writing it into cds, so cds is left holding
            // the last device IP after the loop. The one condition map is reused across the loop
            // and refilled by getIpAttackFlowPeakTopNSql.
            if (null != cds.getDeviceIpList())
            {
                for (String deviceIp : cds.getDeviceIpList())
                {
                    cds.setDeviceIp(deviceIp);
                    sql = util.getIpAttackFlowPeakTopNSql(cds, condition);
                    LOG.info("getIpAttackTimeTopN 1 SQL === : " + cds.toString());
                    attackFlowPeakTopNs.addAll(dao.findIpAttackFlowPeakTopN(sql, condition));
                }
            }
            else
            {
                sql = util.getIpAttackFlowPeakTopNSql(cds, condition);
                LOG.info("getIpAttackTimeTopN 2 SQL === : " + cds.toString());
                attackFlowPeakTopNs.addAll(dao.findIpAttackFlowPeakTopN(sql, condition));
            }

            // Rows are grouped by their own device IP and keep query order within each group, e.g.
            // rows for A, B, A become {A: [1st, 3rd], B: [2nd]}.
            Map<String, List<AttackFlowPeakTopN>> ipAttackMap = new HashMap<String, List<AttackFlowPeakTopN>>();
            for (AttackFlowPeakTopN attackFlowPeakTopN : attackFlowPeakTopNs)
            {
                if (ipAttackMap.containsKey(attackFlowPeakTopN.getDeviceIp()))
                {
                    ipAttackMap.get(attackFlowPeakTopN.getDeviceIp()).add(attackFlowPeakTopN);
                }
                else
                {
                    List<AttackFlowPeakTopN> ipAttackFlowPeakTopNs = new ArrayList<AttackFlowPeakTopN>();
                    ipAttackFlowPeakTopNs.add(attackFlowPeakTopN);
                    ipAttackMap.put(attackFlowPeakTopN.getDeviceIp(), ipAttackFlowPeakTopNs);
                }
            }
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getIpAttackFlowFeakTopN");
            return ipAttackMap;
        }
    }

    /**
     * 内部安全域流量峰值排行接口
     * 
     * @see com.hs.atic.rmi.DataStatService#getZoneAttackFlowPeakTopN(DataStatCondition)
     */
    @Override
    public Map<String, List<AttackFlowPeakTopN>> getZoneAttackFlowPeakTopN(DataStatCondition cds)
            throws RemoteException
    {
        if (null == cds || !cds.isValid())
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start getZoneAttackFlowFeakTopN");
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }
            TopNUtil util = new TopNUtil();

            // The IP fields of cds are reformatted before the SQL is built, so the statement sees
            // the formatted values and cds is changed for the caller as well.
            CommonUtil.setIpToFormate(cds);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getZoneAttackFlowPeakTopNSql(cds, condition);

            LOG.info("ZoneAttackFlowFeakTopN sql :" + cds.toString());
            Map<String, List<AttackFlowPeakTopN>> zoneAttackTimeMap = dao.findZoneAttackFlowPeakTopN(
                    sql, condition);

            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getZoneAttackFlowFeakTopN");
            return zoneAttackTimeMap;
        }

    }

    /**
     * 故障和攻击类型统计接口
     * 
     * @see com.hs.atic.rmi.DataStatService#getAttackTypeAnalysis(DataStatCondition cds)
     */
    @Override
    public List<AttackTrend> getAttackTypeAnalysis(DataStatCondition cds) throws RemoteException
    {
        if (null == cds || !cds.isValid())
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start getAttackTypeAnalysis");
            List<AttackTrend> attacktTrends = null;
            // The start time is replaced from the start and end times before the SQL is built, so
            // the query and the logged cds both use the adjusted value.
            cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));

            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }

            AttackTrendUtil attackTrendUtil = new AttackTrendUtil();
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = attackTrendUtil.getAttackTypeAnalysis(cds, condition);

            LOG.info("AttackTypeAnalysis sql" + cds.toString());
            LOG.info("AttackTypeAnalysis condition:" + condition.toString());
            attacktTrends = dao.findAttackTypeAnalysis(sql, condition);

            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackTrend");
            return attacktTrends;
        }
    }

    /**
     * 系统告警、攻击事件统计接口
     * 
     * @see com.hs.atic.rmi.DataStatService#getAbnormalOrAttackCount(DataStatCondition cds)
     */
    @Override
    public List<AttackExactLog> getAbnormalOrAttackCount(DataStatCondition cds)
            throws RemoteException
    {
        if (null == cds || !cds.isValid())
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start getAbnormalOrAttackCount");
            List<AttackExactLog> attackLog = null;
            cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));

            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }

            AttackLogUtil util = new AttackLogUtil();
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getAbnormalOrAttackCountSql(cds, condition);

            LOG.info("AbnormalOrAttackCount sql" + cds.toString());
            LOG.info("AbnormalOrAttackCount condition:" + condition.toString());
            attackLog = dao.getAbnormalOrAttackCount(sql, condition);

            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAbnormalOrAttackCount");
            return attackLog;
        }
    }

    /**
     * 按时间、源IP、目的IP、攻击事件/攻击类型-描述 的 攻击日志查询接口
     * 
     * @see com.hs.atic.rmi.DataStatService#getAttackTypeLog(DataStatCondition)
     */
    @Override
    public List<AttackExactLog> getAttackTypeLog(DataStatCondition cds, String sortField,
            String sortType) throws RemoteException
    {
        if ((null == cds) || (!cds.isValid()))
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start getAttackTypeLog");
            CommonUtil.setIpToFormate(cds);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            AttackLogUtil util = new AttackLogUtil();
            // Unlike the other methods, the SQL is built before the zone rows are inserted; only
            // the query itself has to run after the insert.
            String sql = util.getAttackTypeLogSql(cds, sortField, sortType, condition);

            LOG.info("AttackTypeLog: " + cds.toString());

            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }

            List<AttackExactLog> aks = dao.findAttackExactLog(sql, condition);

            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            // An empty result is returned as null, the same value as an invalid condition, so
            // callers cannot tell the two apart. The end log line is skipped on this path.
            if (aks.isEmpty())
            {
                return null;
            }
            LOG.info("end getAttackTypeLog");
            return aks;
        }
    }

    /**
     * 按时间、源IP、目的IP、攻击事件/攻击类型-描述 的 攻击日志数量查询接口
     * 
     * @see com.hs.atic.rmi.DataStatService#getAttackTypeLogNum(DataStatCondition cds)
     */
    @Override
    public Integer getAttackTypeLogNum(DataStatCondition cds) throws RemoteException
    {
        if ((null == cds) || (!cds.isValid()))
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start getAttackTypeLogNum");
            CommonUtil.setIpToFormate(cds);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            AttackLogUtil util = new AttackLogUtil();
            String sql = util.getAttackTypeLogNumSql(cds, condition);

            LOG.info("getAttackTypeLogNum: " + cds.toString());
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }
            Integer num = dao.findAttackLogNum(sql, condition);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackTypeLogNum");
            return num;
        }
    }

    /**
     * @see com.hs.atic.rmi.DataStatService#restfulGetAttackDurationCountsDis(DataStatCondition)
     */
    @Override
    public Map<String, List<AttackTypeDistributing>> restfulGetAttackDurationCountsDis(
            DataStatCondition cds) throws RemoteException
    {
        if ((null == cds) || (!cds.isValid()))
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start restfulGetAttackDurationCountsDis.");

            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            Map<String, List<AttackTypeDistributing>> attackDurationCountListMap = new HashMap<String, List<AttackTypeDistributing>>();
            // An empty device list returns an empty map, but the zone rows inserted above are
            // deleted first so the early return still removes them. This differs from the null
            // returned for an invalid condition.
            if (cds.getDeviceIpList().isEmpty())
            {
                if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
                {
                    zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
                }
                return attackDurationCountListMap;
            }
            long time = System.currentTimeMillis();
            // Each device IP is written into cds before its query, and its list is stored under
            // that IP; a duplicate IP in the list overwrites the earlier entry.
            for (String deviceIp : cds.getDeviceIpList())
            {
                cds.setDeviceIp(deviceIp);
                List<AttackTypeDistributing> attackDurationList = util.restfulGetAttackDurationCountDis(cds);
                attackDurationCountListMap.put(deviceIp, attackDurationList);
            }
            LOG.info("sql use time ="+(System.currentTimeMillis()-time));
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end restfulGetAttackDurationCountsDis.");
            return attackDurationCountListMap;
        }
    }

    /**
     * @see com.hs.atic.rmi.DataStatService#restfulGetAttackBandwidthCountsDis(DataStatCondition)
     */
    @Override
    public Map<String, List<AttackTypeDistributing>> restfulGetAttackBandwidthCountsDis(
            DataStatCondition cds) throws RemoteException
    {
        if ((null == cds) || (!cds.isValid()))
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start restfulGetAttackBandwidthCountsDis.");

            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            Map<String, List<AttackTypeDistributing>> attackBandwidthCountMap = new HashMap<String, List<AttackTypeDistributing>>();
            // The same empty-device rule as the duration query applies: delete the session's zone
            // rows, then return an empty map.
            if (cds.getDeviceIpList().isEmpty())
            {
                if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
                {
                    zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
                }
                return attackBandwidthCountMap;
            }
            for (String deviceIp : cds.getDeviceIpList())
            {
                cds.setDeviceIp(deviceIp);
                List<AttackTypeDistributing> attackBandwidthCountDisList = util.restfulGetAttackBandwidthCountDis(cds);
                attackBandwidthCountMap.put(deviceIp, attackBandwidthCountDisList);
            }

            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end restfulGetAttackBandwidthCountsDis.");
            return attackBandwidthCountMap;
        }
    }

    /**
     * (获取攻击事件墙分布 查询接口)
     * 
     * @see com.hs.atic.rmi.DataStatService#ipAattackEvent(DataStatCondition)
     */
    @Override
    public List<AttackLog> ipAattackEvent(DataStatCondition cds) throws RemoteException
    {
        LOG.info("start ipAattackEvent");
        if ((null == cds) || (!cds.isValid()))
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }

            List<AttackLog> attackLogs = new ArrayList<AttackLog>();
            TopNUtil util = new TopNUtil();
            // Unlike the other per-device loops, the device IP is passed straight to the SQL
            // builder and cds is left unchanged. A fresh condition map is made for each device.
            for (String deviceIp : cds.getDeviceIpList())
            {
                Map<Integer, Object> condition = new HashMap<Integer, Object>();
                String sql = util.ipAattackEventSql(deviceIp, cds, condition);
                LOG.info("ipAattackEvent: " + sql);
                attackLogs.addAll(dao.findIpAattackEvent(sql, condition));
            }
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end ipAattackEvent");
            return attackLogs;
        }
    }

    /**
     * 获取设备攻击丢包数据(设备风险列表查询接口)
     * 
     * @param dataStatCondition
     * @return List<DeviceAttackData>
     */
    @Override
    public List<DeviceAttackData> getDeviceAttackData(DataStatCondition dataStatCondition)
            throws RemoteException
    {
        List<DeviceAttackData> deviceAttackDataList = new ArrayList<DeviceAttackData>();
        // The drop query appends to the list passed in and returns it, or returns null when the
        // condition is invalid; the null replaces the empty list and is passed back to the caller.
        deviceAttackDataList = getDeviceDropData(dataStatCondition, deviceAttackDataList);
        if (null != deviceAttackDataList)
        { // 查询条件无效时返回null, 不去查询攻击次数
            deviceAttackDataList = getDeviceAttackCount(dataStatCondition, deviceAttackDataList);
        }
        return deviceAttackDataList;
    }

    /**
     * 获取设备丢包数据(设备风险列表查询接口)
     * 
     * @param dataStatCondition
     * @param deviceAttackDataList
     * @return List<DeviceAttackData>
     */
    private List<DeviceAttackData> getDeviceDropData(DataStatCondition dataStatCondition,
            List<DeviceAttackData> deviceAttackDataList)
    {
        // Unlike getDeviceAttackCount, this check returns null; getDeviceAttackData relies on that
        // null to skip the count step.
        if ((null == dataStatCondition) || (!dataStatCondition.isValid()))
        {
            LOG.error("input dataStatCondition is error.");
            return null;
        }
        else
        {
            LOG.info("start getDeviceDropData");

            CommonUtil.setIpToFormate(dataStatCondition);
            Map<Integer, Object> conditions = new HashMap<Integer, Object>();
            DeviceAttackDataUtil util = new DeviceAttackDataUtil();
            String[] tableName = util.getTableName(dataStatCondition.getTimeSpanType());
            // 获取所有需要查询的表后缀集合
            List<String> tablePostFixList = DBStat.queryTablePostfixList(tableName[0],
                    dataStatCondition.getStartTime(), dataStatCondition.getEndTime());
            // Each table postfix in the time range gets its own query against the paired tables
            // tableName[0] and tableName[1] with that postfix appended, and the results accumulate
            // in one list. The conditions map is shared by every iteration.
            for (String tablePostfix : tablePostFixList)
            {
                dataStatCondition.setTablePostfix(tablePostfix);
                String sql = util.getAttackDropDataSql(dataStatCondition, conditions, tableName[0]
                        + tablePostfix, tableName[1] + tablePostfix);
                // The list is passed to the query and its result is also appended to it, so the
                // result holds whatever findDeviceAttackDropData returns for each table on top of
                // the records already gathered.
                deviceAttackDataList.addAll(dao.findDeviceAttackDropData(sql, conditions,
                        deviceAttackDataList));
            }
            LOG.info("The size of device drop data list is: " + deviceAttackDataList.size());
            LOG.info("end getDeviceDropData");
            return deviceAttackDataList;
        }

    }

    /**
     * 获取设备各个时间段的攻击数据(设备风险列表查询接口)
     * 
     * @param dataStatCondition
     * @param deviceAttackDataList
     * @return List<DeviceAttackData>
     */
    private List<DeviceAttackData> getDeviceAttackCount(DataStatCondition dataStatCondition,
            List<DeviceAttackData> deviceAttackDataList)
    {
        if ((null == dataStatCondition) || (!dataStatCondition.isValid()))
        {
            LOG.error("input dataStatCondition is error.");
            // The argument is returned as is on an invalid condition, so a list already filled by
            // getDeviceDropData keeps its drop data with no attack counts set.
            return deviceAttackDataList;
        }
        else
        {
            // An empty drop list skips the zone table insert and delete entirely, so nothing is
            // written for this session.
            if (deviceAttackDataList.isEmpty())
            {
                return deviceAttackDataList;
            }
            LOG.info("start getDeviceAttackCount");
            CommonUtil.setIpToFormate(dataStatCondition);
            Map<Integer, Object> conditions = new HashMap<Integer, Object>();
            DeviceAttackDataUtil util = new DeviceAttackDataUtil();
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != dataStatCondition.getSessionId()
                    && !dataStatCondition.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(
                        dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
            }
            // One count query per drop record, keyed by that record's log time, so the number of
            // queries grows with the size of the drop list; the same conditions map is handed to
            // every getAttackCountSql call.
            for (DeviceAttackData deviceAttackData : deviceAttackDataList)
            {
                String sql = util.getAttackCountSql(deviceAttackData.getLogTime(),
                        dataStatCondition, conditions);
                Long count = dao.findDeviceAttackCount(sql, conditions);
                deviceAttackData.setAttackCount(count);
            }
            if (null != dataStatCondition.getSessionId()
                    && !dataStatCondition.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(dataStatCondition.getSessionId());
            }
            LOG.info("end getDeviceAttackCount");
            return deviceAttackDataList;
        }
    }

    /**
     * 获取数据统计报表接口
     * 
     * @see com.hs.atic.rmi.DataStatService#restfulGetAttackCountsDis(DataStatCondition)
     */
    @Override
    public Map<String, List<AttackTypeDistributing>> restfulGetAttackCountsDis(
            DataStatCondition cds) throws RemoteException
    {
        Map<String, List<AttackTypeDistributing>> attackCountMap = new HashMap<String, List<AttackTypeDistributing>>();
        // An invalid condition returns an empty map here, not null as in the other query methods.
        if ((null == cds) || (!cds.isValid()))
        {
            LOG.error("input cds is error.");
            return attackCountMap;
        }
        else
        {
            LOG.info("start restfulGetAttackCountsDis");

            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            // An empty device list returns the empty map after the session's zone rows are
            // deleted.
            if (cds.getDeviceIpList().isEmpty())
            {
                if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
                {
                    zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
                }
                return attackCountMap;
            }
            for (String deviceIp : cds.getDeviceIpList())
            {
                cds.setDeviceIp(deviceIp);
                List<AttackTypeDistributing> attackTypeDistList = util.restfulGetAttackCountDis(cds);
                attackCountMap.put(deviceIp, attackTypeDistList);
            }
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end restfulGetAttackCountsDis");
        }
        return attackCountMap;
    }

    @Override
    public Long get70secIpInboundInFLow(String devIp, String zoneIp, int deviceType, long zoneId)
            throws RemoteException
    {
        // A null or empty device or zone IP gives 0 without calling the alarm thread.
        if (devIp == null || zoneIp == null || devIp.isEmpty() || zoneIp.isEmpty())
        {
            return 0L;
        }
        return AlarmThread.getInstance().get70secIpInboundInFLow(devIp, zoneIp, deviceType, zoneId);
    }
}
