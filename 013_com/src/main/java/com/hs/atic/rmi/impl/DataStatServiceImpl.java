/*
 * Serves report and statistics queries over RMI by turning a DataStatCondition into parameterised
 * SQL and running it through one shared DBStat. Most public methods follow one order: reject a
 * null or invalid condition, normalise its IPs with CommonUtil.setIpToFormate, store the caller's
 * zone ids in a temporary table under its session id, build SQL with a report util that fills a
 * position-to-value map, query, then delete those rows. Methods rewrite the condition as they go,
 * snapping its start time, setting the device IP on each loop pass and the table postfix for each
 * dated table. Dashboard TopN figures come from AlarmThread's in-memory flow map, not the
 * database.
 */
package com.hs.atic.rmi.impl;
import com.hs.atic.collector.biz.report.AttackDistributeUtil;
import com.hs.atic.collector.biz.report.AttackLogUtil;
import com.hs.atic.collector.biz.report.ConnCompareUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.ConnCompare;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.log.TimeDurationForm;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.ServerSocketFactory;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;
import com.hs.atic.collector.biz.report.FlowDisUtil;
import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.util.CollectorConstants;
import java.util.Calendar;
import java.util.Date;
import com.hs.atic.collector.biz.report.DropTrendUtil;
import com.hs.atic.collector.biz.report.RequestTrendUtil;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DeviceStopTimeQueryForm;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.DropTrendUnique;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.util.IpTransformer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import com.hs.atic.collector.biz.report.AttackCountTrendUtil;
import com.hs.atic.collector.biz.report.AttackTrendUtil;
import com.hs.atic.collector.biz.report.DnsDefendUtil;
import com.hs.atic.collector.biz.report.SlotFlowUtil;
import com.hs.atic.collector.entity.log.AttackCountTrend;
import com.hs.atic.collector.entity.log.AttackExactFlow;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.AttackTopn;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.collector.util.TimeTransformer;
import com.hs.atic.collector.biz.event.process.DashboardEventHandler;
import com.hs.atic.collector.biz.event.process.SecondFLowHandler;
import com.hs.atic.collector.biz.report.AppFlowDisUtil;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.entity.log.AppFlow;
import com.hs.atic.collector.entity.log.AttackCountCompare;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import java.util.regex.Pattern;
import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.homepage.FlowTopNObj;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import com.hs.atic.collector.biz.report.DeviceAttackDataUtil;
import com.hs.atic.collector.entity.log.AttackFlowPeakTopN;
import com.hs.atic.collector.entity.log.DeviceAttackData;

/**
 * One exported object answers every DataStatService call. The dao, sysConfigDao and intRandom
 * fields are shared by all calls, while each call mutates only the condition object it was given.
 */
public class DataStatServiceImpl extends UnicastRemoteObject implements DataStatService {

    //TopN默认展示TOP值
    public static final int TOPN_VALUE = 100;

    /** 全局LOG变量 */
    protected static final Logger LOG = LogManager.getInstance().getReportLogger();
    private static final long serialVersionUID = 1446206959019499562L;
    /**
     * One DBStat serves every query here; each call hands it its own SQL string and bind map, so
     * this class keeps no per-query state on it.
     */
    protected final DBStat dao = new DBStat();
    /**
     * Read only by the unsummarised-trend helpers, which parse its day_count_time and
     * hour_count_time values with Long.parseLong and compare them with the condition's start and
     * end times.
     */
    private DBSysConf sysConfigDao = new DBSysConf();
    /**
     * Supplies the temporary zone-table key in getCur10AttackIpLog, which receives no session id
     * to key those rows by.
     */
    private final SecureRandom intRandom = new SecureRandom();

    /**
     * Exports the object through UnicastRemoteObject's no-argument constructor, which uses an
     * anonymous port and the default socket factories.
     */
    public DataStatServiceImpl() throws RemoteException {
    }

    /**
     * Exports on the given port, with connections made through the supplied client and server
     * socket factories.
     */
    public DataStatServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * Returns the matching attack logs paired with a count, or null when the condition is null or
     * invalid or when nothing matches. The count is the size of the returned list, not a separate
     * total query, so it equals the list length.
     */
    @Override
    public RmiTuple<List<AttackLog>, Integer> getAttackLog(DataStatCondition cds, String sortField, String sortType) throws RemoteException {
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackLog");
            AttackLogUtil util = new AttackLogUtil();
            CommonUtil.setIpToFormate(cds);
            // The SQL builder writes its bind values into this map keyed by placeholder position,
            // and findAttackLog binds from it, so the same map object must go to the DAO.
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getAttackLogSql(cds, sortField, sortType, condition);
            LOG.info("AttackLog" + cds.toString());
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            // Zone ids are stored under the session id only when a session id exists and the zone
            // list is non-empty; the delete after the query uses the same test, so the rows exist
            // only while this call's query runs.
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            List<AttackLog> aks = dao.findAttackLog(sql, condition);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            // An empty list returns null, so callers see null both for bad input and for no rows.
            if (aks.isEmpty()) {
                return null;
            }
            Integer total = aks.size();
            if (total == null || total == 0) {
                return null;
            } else {
                LOG.info("end getAttackLog");
                return new RmiTuple<List<AttackLog>, Integer>(aks, total);
            }

        } else {
            LOG.error("input cds is error.");
        }
        return null;
    }
    
    /**
     * 描述：TopN日志列表表查询接口
     */
    @Override
    public RmiTuple<List<AttackLog>, Integer> getAttackLogTopN(DataStatCondition cds, String sortField, String sortType) throws RemoteException {
        // Same flow and null rules as getAttackLog; only the SQL differs, coming from
        // getAttackLogSqlTopN with the same sort field and sort type.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackLogTopN");
            AttackLogUtil util = new AttackLogUtil();
            CommonUtil.setIpToFormate(cds);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getAttackLogSqlTopN(cds, sortField, sortType, condition);
            LOG.info("getAttackLogTopN AttackLog" + cds.toString());
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            List<AttackLog> aks = dao.findAttackLog(sql, condition);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            if (aks.isEmpty()) {
                return null;
            }
            Integer total = aks.size();
            if (total == null || total == 0) {
                return null;
            } else {
                LOG.info("end getAttackLogTopN");
                return new RmiTuple<List<AttackLog>, Integer>(aks, total);
            }

        } else {
            LOG.error("input cds is error.");
        }
        return null;
    }
    
    /**
     * 描述：日志列表全量查询接口
     */
    @Override
    public RmiTuple<List<AttackLog>, Integer> getAttackLogTotal(DataStatCondition cds, String sortField, String sortType) throws RemoteException {
        // Same flow and null rules as getAttackLog, with SQL from getAttackLogSqlTotal; the
        // returned count is again just the size of the returned list.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackLogTotal");
            AttackLogUtil util = new AttackLogUtil();
            CommonUtil.setIpToFormate(cds);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getAttackLogSqlTotal(cds, sortField, sortType, condition);
            LOG.info("getAttackLogTotal AttackLog" + cds.toString());
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            List<AttackLog> aks = dao.findAttackLog(sql, condition);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            if (aks.isEmpty()) {
                return null;
            }
            Integer total = aks.size();
            if (total == null || total == 0) {
                return null;
            } else {
                LOG.info("end getAttackLogTotal");
                return new RmiTuple<List<AttackLog>, Integer>(aks, total);
            }

        } else {
            LOG.error("getAttackLogTotal input cds is error.");
        }
        return null;
    }

    /**
     * Returns connection comparison rows keyed by device IP, leaving out devices with no rows. A
     * positive deviceId queries only the condition's own deviceIp; any other value walks
     * deviceIpList. Invalid input returns null, but a valid query with no rows returns an empty
     * map.
     */
    @Override
    public Map<String, List<ConnCompare>> getConnCompare(DataStatCondition cds) throws RemoteException {
        if (null != cds && cds.isValid()) {
            LOG.info("start getConnCompare");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            
            // 最终结果集
            Map<String, List<ConnCompare>> allConnCompareMap =new HashMap<String, List<ConnCompare>>();          
            
            if (cds.getDeviceId() > 0) {
                List<ConnCompare> allConnCompare = null;
                CommonUtil.setIpToFormate(cds);
                allConnCompare = processQueryConnCompareDate(cds);
                if (!allConnCompare.isEmpty()) {
                    allConnCompareMap.put(cds.getDeviceIp(), allConnCompare);
                }
            } else {
                // Each pass overwrites deviceIp on the shared condition before formatting, so the
                // map key is the formatted IP and the condition holds the last device's IP
                // afterwards.
                for (String deviceIp : cds.getDeviceIpList()) {
                    cds.setDeviceIp(deviceIp);
                    List<ConnCompare> allConnCompare = null;
                    CommonUtil.setIpToFormate(cds);                   
                    allConnCompare = processQueryConnCompareDate(cds);
                    if (!allConnCompare.isEmpty()) {
                        allConnCompareMap.put(cds.getDeviceIp(), allConnCompare);
                    }
                }
            }
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }

            LOG.info("end getConnCompare");
            return allConnCompareMap;
        } else {
            LOG.error("input cds is error.");
        }
        return null;
    }

    /**
     * attackType 0 reads the flow-sum tables, once per service group when isServiceGroup is true
     * and groups exist, otherwise once; any other attackType reads source TCP connection data
     * instead. Helper results that are null (no deviceIp) are skipped, so this method returns a
     * list, possibly empty.
     */
    private List<ConnCompare> processQueryConnCompareDate(DataStatCondition cds) {
        List<ConnCompare> allConnCompare = new ArrayList<ConnCompare>();
        if (0 == cds.getAttackType()) {
            if (null != cds.getIsServiceGroup() && cds.getIsServiceGroup()) {
                if (null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()) {
                    List<ConnCompare> connCompareList = null;
                    // Each group key becomes the condition's bisType before its query, so the SQL
                    // builder sees one group per pass and the last key stays on the condition
                    // after the loop.
                    for (Entry<String, List<Long>> serviceIdList : cds.getServiceIds().entrySet()) {
                        cds.setBisType(serviceIdList.getKey());
                        connCompareList = getConnCompareByDeviceIp(cds);
                        if (null != connCompareList && !connCompareList.isEmpty()) {
                            allConnCompare.addAll(connCompareList);
                        }
                    }
                }
            } else {
                List<ConnCompare> connCompareList = getConnCompareByDeviceIp(cds);
                if (null != connCompareList && !connCompareList.isEmpty()) {
                    allConnCompare.addAll(connCompareList);
                }
            }

        } else {
            List<ConnCompare> connCompareList = getSrcTcpConnData(cds);
            if (null != connCompareList && !connCompareList.isEmpty()) {
                allConnCompare.addAll(connCompareList);
            }
        }
        return allConnCompare;
    }

    /**
     * Returns null when no deviceIp is set; otherwise snaps the start time and reads the source
     * TCP connection rows with one statement, without the dated-table split used by
     * getConnCompareByDeviceIp.
     */
    private List<ConnCompare> getSrcTcpConnData(DataStatCondition cds) {
        LOG.info("start getSrcTcpConnData");
        String deviceIp = cds.getDeviceIp();
        if (null == deviceIp) {
            return null;
        }
        // The snapped start is written back to the shared condition, so later queries in the same
        // call see it; snapping an already snapped start leaves it on the same bucket edge.
        cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
        ConnCompareUtil util = new ConnCompareUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getSrcTcpConnSql(cds, condition);
        LOG.info("getSrcTcpConnData sql " + cds.toString());
        List<ConnCompare> ccs = null;
        ccs = dao.findSrcTcpConn(sql, condition);
        return ccs;
    }

    /**
     * Builds the table family from the query level and the span-dependent postfix, asks DBStat
     * which dated tables exist between start and end, and appends one query's rows per dated
     * table. Returns null only when deviceIp is null.
     */
    private List<ConnCompare> getConnCompareByDeviceIp(DataStatCondition cds) {
        LOG.info("start getConnCompareByDeviceIp");
        String deviceIp = cds.getDeviceIp();
        if (null == deviceIp) {
            return null;
        }
        cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
        Long zoneId = cds.getZoneId();
        String zoneIp = cds.getZoneIp();
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        String tablePrefixName = "";
        String tablePostfixName = "";
        StringBuffer tableName = new StringBuffer();
        ConnCompareUtil util = new ConnCompareUtil();
        // The span-dependent postfix joins the level prefix to form the family name; the dated
        // postfixes returned below are appended after that.
        tablePostfixName = util.getTablePostfixName(start, end);
        Map<Integer, Object> condition = null;

        // zoneIp takes precedence: a non-empty zoneIp selects IP-level tables even when zoneId is
        // set, a positive zoneId alone selects zone-level tables, and anything else falls to
        // device-level tables.
        if (!CommonUtil.isNull(zoneIp)) {
            tablePrefixName = "ATIC_IP_FLOW_SUM_MAX";
        } else if (null != zoneId && zoneId > 0) {
            tablePrefixName = "ATIC_ZONE_FLOW_SUM_MAX";
        } else {
            tablePrefixName = "ATIC_DEV_FLOW_SUM_MAX";
        }

        tableName.append(tablePrefixName).append(tablePostfixName);

        // One entry per dated table overlapping the range; an empty list runs no query and returns
        // an empty list.
        List<String> tablePostfixList = DBStat.queryTablePostfixList(tableName.toString(), start, end);
        List<ConnCompare> ccs = new ArrayList<ConnCompare>();
        String querySql = "";
        for (String tablePostFix : tablePostfixList) {
            // The postfix is set on the condition as well as appended to the table name handed to
            // the builder, keeping both in step for that pass.
            cds.setTablePostfix(tablePostFix);
            // A fresh map for each dated table keeps one statement's bind values out of the next
            // statement.
            condition = new HashMap<Integer, Object>();
            querySql = util.getNoBizQuerySql(cds, tableName + tablePostFix, condition);
            LOG.info("getConnCompare condition: " + condition);
            ccs.addAll(dao.findConnCompare(querySql, condition));
        }

        LOG.info("end getConnCompareByDeviceIp");
        return ccs;
    }

    /**
     * 描述：区间统计设备IP列表DDOS攻击报警的次数 接口
     */
    @Override
    public Map<String, List<AttackTypeDistributing>> getAttackCountsDis(DataStatCondition cds) throws RemoteException {
        // Delegates the whole count distribution to AttackDistributeUtil.getAttackCountDis,
        // wrapped only by the zone temp-table insert and delete; the util's map is returned as it
        // comes, and invalid input gives null.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackCountsDis");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            Map<String, List<AttackTypeDistributing>> attackCountMap = null;
            attackCountMap = util.getAttackCountDis(cds);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackCountsDis");
            return attackCountMap;
        } else {
            LOG.error("input cds is error.");
        }
        return null;
    }

    /**
     * 描述：区间统计设备IP列表DDOS攻击报警报警类型，攻击时长与流量峰值分布的次数 接口
     */
    @Override
    public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDis(DataStatCondition cds) throws RemoteException {
        // Same wrapper pattern, delegating to getAttackDurationAndTrafficPeakCountDis; the
        // condition is passed unformatted and its start time is not snapped here.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackCountsDis");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            List<AttackTypeDistributing> attackCountMap = null;
            attackCountMap = util.getAttackDurationAndTrafficPeakCountDis(cds);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackCountsDis");
            return attackCountMap;
        } else {
            LOG.error("input cds is error.");
        }
        return null;
    }

    /**
     * 描述：攻击予流量峰值分布次数统计接口
     */
    @Override
    public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisTrafficPeak(DataStatCondition cds) throws RemoteException {
        // Same wrapper pattern for the traffic peak distribution; the util receives the condition
        // exactly as the caller sent it.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackDurationAndTrafficPeakCountsDisTrafficPeak");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            List<AttackTypeDistributing> attackCountMap = null;
            attackCountMap = util.getAttackDurationAndTrafficPeakCountsDisTrafficPeak(cds);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackDurationAndTrafficPeakCountsDisTrafficPeak");
            return attackCountMap;
        } else {
            LOG.error("input cds is error.");
        }
        return null;
    }

    /**
     * 描述：攻击持续时间分布次数统计接口
     */
    @Override
    public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisTimeDestribution(DataStatCondition cds)
            throws RemoteException {
        // Same wrapper pattern for the attack duration distribution; only the util method differs
        // from its neighbours.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackDurationAndTrafficPeakCountsDisTimeDestribution");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            List<AttackTypeDistributing> attackCountMap = null;
            attackCountMap = util.getAttackDurationAndTrafficPeakCountsDisTimeDestribution(cds);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackDurationAndTrafficPeakCountsDisTimeDestribution");
            return attackCountMap;
        } else {
            LOG.error("getAttackDurationAndTrafficPeakCountsDisTimeDestribution input cds is error.");
        }
        return null;
    }

    /**
     * 描述：攻击流量占比次数统计接口
     */
    @Override
    public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(DataStatCondition cds)
            throws RemoteException {
        // Same wrapper pattern for the traffic share distribution, returning the util's list or
        // null for invalid input.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            List<AttackTypeDistributing> attackCountMap = null;
            attackCountMap = util.getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(cds);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent");
            return attackCountMap;
        } else {
            LOG.error("getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent input cds is error.");
        }
        return null;
    }

    /**
     * 描述：区间统计设备IP列表DDOS攻击报警攻击向量分布的次数 接口
     */
    @Override
    public List<AttackTypeDistributing> getAttackVectorCountsDis(DataStatCondition cds) throws RemoteException {
        // Same wrapper pattern for the attack vector distribution.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackVectorCountsDis");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            List<AttackTypeDistributing> attackCountMap = null;
            attackCountMap = util.getAttackVectorCountDis(cds);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackVectorCountsDis");
            return attackCountMap;
        } else {
            LOG.error("input cds is error.");
        }
        return null;
    }

    /**
     * 描述：攻击报文统计接口
     */
    @Override
    public Map<String, List<AttackTypeDistributing>> getAttackPacketsDis(DataStatCondition cds) throws RemoteException {
        // Splits the requested range into windows with processTimeByType and queries each
        // separately through getSingleDeviceAttackPacket. The condition's start and end are
        // overwritten by the windows, so they hold the last window's bounds after the call.
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackPacketsDis");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            // The windows are computed from the original start and end before any overwriting, so
            // the full range is covered even though the condition changes afterwards.
            List<TimeDurationForm> durationFormList = util.processTimeByType(cds.getStartTime(), cds.getEndTime());
            Map<String, List<AttackTypeDistributing>> attackPacketMap = null;
            attackPacketMap = getSingleDeviceAttackPacket(durationFormList, cds);
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
            }
            LOG.info("end getAttackPacketsDis");
            return attackPacketMap;
        } else {
            LOG.error("input cds is error.");
        }
        return null;
    }

    /**
     * Merges per-window maps by key: the first list seen for a key is stored as is, and later
     * windows' lists are appended to it, so rows stay in window order. A null window list gives an
     * empty map.
     */
    public Map<String, List<AttackTypeDistributing>> getSingleDeviceAttackPacket(List<TimeDurationForm> durationFormList, DataStatCondition cds) {
        LOG.info("start getSingleDeviceAttackPacket");
        Map<String, List<AttackTypeDistributing>> mergedMap = new HashMap<String, List<AttackTypeDistributing>>();
        AttackDistributeUtil util = new AttackDistributeUtil();
        if (null != durationFormList) {
            for (TimeDurationForm timeForm : durationFormList) {
                cds.setStartTime(timeForm.getStartTime());
                cds.setEndTime(timeForm.getEndTime());
                // The window's time type goes to the util together with the condition whose start
                // and end were just set to that window.
                Map<String, List<AttackTypeDistributing>> windowMap = util.getAttackPacketDis(cds, timeForm.getTimeType());
                if (!windowMap.isEmpty()) {
                    for (Entry<String, List<AttackTypeDistributing>> entry : windowMap.entrySet()) {
                        if (mergedMap.containsKey(entry.getKey())) {
                            mergedMap.get(entry.getKey()).addAll(entry.getValue());
                        } else {
                            mergedMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }
        LOG.info("end getSingleDeviceAttackPacket");
        return mergedMap;
    }


    /**
     * 流量分布情况，包括在线，回注，总入流量
     *
     * @param dataStatCondition DataStatCondition
     * @return FlowDistributing List
     * @see DataStatService#getFlowDis(DataStatCondition)
     * @see FlowDistributing
     */
    @Override
    public List<FlowDistributing> getFlowDis(DataStatCondition dataStatCondition) throws RemoteException {
        // 参数检查，异常情况处理
        if (null == dataStatCondition || !dataStatCondition.isValid()) {
            LOG.error("input cds is error.");
            return null;
        }
        // Only a positive deviceId (one device) or -1 (every IP in deviceIpList) runs queries; any
        // other deviceId returns an empty list after the temp-table bookkeeping.
        LOG.info("start getFlowDis");
        FlowDisUtil util = new FlowDisUtil();
        // The zone temp table is filled only when FlowDisUtil.isQueryDevice says the query is not
        // device-level, and the flag records that the delete is owed at the end.
        Boolean isQueryDevice = util.isQueryDevice(dataStatCondition);
        //是否需要将zoneSecurity临时表的数据删除
        Boolean isNeedZoneSecrurity = false;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (!isQueryDevice && null != dataStatCondition.getSessionId()
                && !dataStatCondition.getZoneIdList().isEmpty()) {
            isNeedZoneSecrurity = true;
            zoneSecurityTableUtil.insertZoneSecurityTableData(dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
        }

        List<FlowDistributing> allFlowDisList = new ArrayList<FlowDistributing>();
        CommonUtil.setIpToFormate(dataStatCondition);
        if (dataStatCondition.getDeviceId() > 0) {
            allFlowDisList = queryFlowDis(dataStatCondition);
        } else if (-1 == dataStatCondition.getDeviceId()) {
            for (String deviceIp : dataStatCondition.getDeviceIpList()) {
                dataStatCondition.setDeviceIp(deviceIp);
                // queryFlowDis returns null when deviceIp is null, so each IP in the list must be
                // non-null for addAll to receive a list.
                List<FlowDistributing> flowDisList = queryFlowDis(dataStatCondition);
                allFlowDisList.addAll(flowDisList);
            }
        }
        if (isNeedZoneSecrurity) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(dataStatCondition.getSessionId());
        }
        LOG.info("end getFlowDis");
        return allFlowDisList;
    }

    /**
     * Snaps the start time, picks the table family with getTableName, then runs one max-flow query
     * per dated table and concatenates the rows in table order.
     */
    private List<FlowDistributing> queryFlowDis(DataStatCondition dataStatCondition) {
        // 获取实际的开始时间
        dataStatCondition.setStartTime(getRealStartTime(dataStatCondition.getStartTime(), dataStatCondition.getEndTime()));
        if (null == dataStatCondition.getDeviceIp()) {
            return null;
        }
        String tableName = "";
        FlowDisUtil util = new FlowDisUtil();
        tableName = getTableName(dataStatCondition, util);
        List<FlowDistributing> fds = new ArrayList<FlowDistributing>();
        Map<Integer, Object> condition = null;
        List<String> tablePostfixList = DBStat.queryTablePostfixList(tableName, dataStatCondition.getStartTime(), dataStatCondition.getEndTime());
        for (String tablePostfix : tablePostfixList) {
            dataStatCondition.setTablePostfix(tablePostfix);
            condition = new HashMap<Integer, Object>();
            String inSql = util.getQuerySql(dataStatCondition, tableName + tablePostfix, condition);
            LOG.info("FlowDistributing flow sql " + dataStatCondition.toString());
            fds.addAll(dao.getFlowDisMax(inSql, condition));

        }
        return fds;
    }

    /**
     * The level comes from which of zoneId and zoneIp are null; isClean 1 adds _MAX and any other
     * value _FORWARD_MAX, then the span postfix from getTableType is appended. A zoneId with no
     * zoneIp and isClean 0 gives ATIC_ZONE_FLOW_SUM_FORWARD_MAX followed by the postfix.
     */
    private String getTableName(DataStatCondition dataStatCondition, FlowDisUtil util) {
        String tableName = "";
        Integer isClean = dataStatCondition.getIsClean();
        if (null == dataStatCondition.getZoneId() && null == dataStatCondition.getZoneIp()) {
            // 设备级流量
            tableName = "ATIC_DEV_FLOW_SUM";
        } else if (null == dataStatCondition.getZoneIp()) {
            // 安全域级流量
            tableName = "ATIC_ZONE_FLOW_SUM";
        } else {
            // IP级流量
            tableName = "ATIC_IP_FLOW_SUM";
        }
        // isClean is unboxed for this comparison, so the condition must carry a non-null value.
        if (isClean == 1) {
            tableName += "_MAX";

        } else {
            tableName += "_FORWARD_MAX";
        }
        Long startTime = dataStatCondition.getStartTime();
        Long endTime = dataStatCondition.getEndTime();
        String tablePostfix = util.getTableType(startTime, endTime);
        tableName += tablePostfix;
        return tableName;
    }

    /**
     * 全部流量分布情况，按设备IP分组
     *
     * @param dataStatCondition DataStatCondition
     * @return FlowDistributing List per device IP
     * @see DataStatService#getAllDetectFlowDis(DataStatCondition)
     * @see FlowDistributing
     */
    @Override
    public Map<String, List<FlowDistributing>> getAllDetectFlowDis(DataStatCondition dataStatCondition) throws RemoteException {
        // 设备ID为-2时按设备IP批量查询全部流量
        LOG.info("start getAllDetectFlowDis");
        // Only deviceId -2 runs queries, walking deviceIpList and keying each non-empty result by
        // the formatted IP; any other id returns an empty map after the temp-table bookkeeping.
        // The condition is used without the isValid test the other entry points apply.
        FlowDisUtil util = new FlowDisUtil();
        Boolean isQueryDevice = util.isQueryDevice(dataStatCondition);
        //是否需要将zoneSecurity临时表的数据删除
        Boolean isNeedZoneSecrurity = false;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (!isQueryDevice && null != dataStatCondition.getSessionId()
                && !dataStatCondition.getZoneIdList().isEmpty()) {
            isNeedZoneSecrurity = true;
            zoneSecurityTableUtil.insertZoneSecurityTableData(dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
        }

        Map<String, List<FlowDistributing>> allDetectMap = new HashMap<String, List<FlowDistributing>>();
        if (-2 == dataStatCondition.getDeviceId()) {
            for (String deviceIp : dataStatCondition.getDeviceIpList()) {
                dataStatCondition.setDeviceIp(deviceIp);
                CommonUtil.setIpToFormate(dataStatCondition);
                List<FlowDistributing> flowDisList = queryAllDetectFlow(dataStatCondition);
                if (!flowDisList.isEmpty()) {
                    allDetectMap.put(dataStatCondition.getDeviceIp(), flowDisList);
                }
            }
        }

        if (isNeedZoneSecrurity) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(dataStatCondition.getSessionId());
        }
        LOG.info("end getAllDetectFlowDis");
        return allDetectMap;
    }

    /**
     * Reads the plain FLOW_SUM tables, with neither the _MAX nor the _FORWARD_MAX part and no
     * dated-table split, so one query covers the whole range.
     */
    private List<FlowDistributing> queryAllDetectFlow(DataStatCondition dataStatCondition) {
        // 获取实际的开始时间
        StringBuffer tableName = new StringBuffer();
        FlowDisUtil util = new FlowDisUtil();
        dataStatCondition.setStartTime(getRealStartTime(dataStatCondition.getStartTime(), dataStatCondition.getEndTime()));
        // The postfix is computed from the snapped start, so it matches the granularity chosen for
        // the span.
        String tablePostfix = util.getTableType(dataStatCondition.getStartTime(), dataStatCondition.getEndTime());
        // 全部流量表查询
        if (null == dataStatCondition.getZoneId() && null == dataStatCondition.getZoneIp()) {
            // 设备级流量
            tableName.append("ATIC_DEV_FLOW_SUM");
        } else if (null == dataStatCondition.getZoneIp()) {
            // 安全域级流量
            tableName.append("ATIC_ZONE_FLOW_SUM");
        } else {
            // IP级流量
            tableName.append("ATIC_IP_FLOW_SUM");
        }
        // 补齐表名
        tableName.append(tablePostfix);
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String inSql = util.getAllDetectSql(dataStatCondition, tableName.toString(), condition);
        LOG.info("FlowDistributing allDetect sql " + dataStatCondition.toString());
        return dao.getAllDetectFlowDis(inSql, condition);
    }

    /**
     * IP流量topN统计<br>
     *
     * @param dataStatCondition DataStatCondition
     * @return IpTopN List
     * @see com.hs.atic.rmi.DataStatService#getIPFlux(com.hs.atic.collector.entity.log.DataStatCondition)
     * @see IpTopN
     */
    @Override
    public Map<String, List<IpTopN>> getIPFlux(DataStatCondition dataStatCondition) throws RemoteException {
        // Maps device IP to its IP TopN rows, leaving out devices with none. The elapsed time in
        // milliseconds from here is logged at the end.
        long time = System.currentTimeMillis();
        // 参数检查，异常情况处理
        if (null == dataStatCondition || !dataStatCondition.isValid()) {
            LOG.error("input cds is error.");
            return null;
        }
        LOG.info("start getIPFlux");
        Map<String, List<IpTopN>> map = new HashMap<String, List<IpTopN>>();

        // 获取实际的开始时间
        dataStatCondition.setStartTime(getRealStartTime(dataStatCondition.getStartTime(), dataStatCondition.getEndTime()));
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
        }
        CommonUtil.setIpToFormate(dataStatCondition);
        // A positive deviceId queries the condition's own deviceIp; otherwise every deviceIpList
        // entry is set on the condition and queried in turn.
        if (dataStatCondition.getDeviceId() > 0) {
            List<IpTopN> ips = processQueryIpFluxTopN(dataStatCondition);
            if (!ips.isEmpty()) {
                map.put(dataStatCondition.getDeviceIp(), ips);
            }
        } else {
            for (String ip : dataStatCondition.getDeviceIpList()) {
                dataStatCondition.setDeviceIp(ip);
                List<IpTopN> ips = processQueryIpFluxTopN(dataStatCondition);
                if (!ips.isEmpty()) {
                    map.put(dataStatCondition.getDeviceIp(), ips);
                }
            }
        }
        // 删除zoneSecurity临时表的数据
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(dataStatCondition.getSessionId());
        }
        LOG.info("end getIPFlux use time =" + (System.currentTimeMillis() - time));
        return map;
    }


    /**
     * Runs one TopN query per service group when grouping is on and groups exist, or a single
     * query otherwise. Non-DEFAULT groups are queried with protocol -1 and DEFAULT with the
     * protocol saved before the loop; the condition keeps whatever the last group set.
     */
    private List<IpTopN> processQueryIpFluxTopN(DataStatCondition dataStatCondition) {
        long time = System.currentTimeMillis();
        List<IpTopN> allConnCompare = new ArrayList<>();
        Integer protocol = dataStatCondition.getProtocol();
        if (null != dataStatCondition.getIsServiceGroup() && dataStatCondition.getIsServiceGroup()) {
            // 按业务分组逐组查询
            if (null != dataStatCondition.getServiceIds() && !dataStatCondition.getServiceIds().isEmpty()) {
                for (Map.Entry<String, List<Long>> serviceIdList : dataStatCondition.getServiceIds().entrySet()) {
                    dataStatCondition.setBisType(serviceIdList.getKey());
                    if (!"DEFAULT".equals(serviceIdList.getKey())) {
                        dataStatCondition.setProtocol(-1);
                    } else {
                        dataStatCondition.setProtocol(protocol);
                    }
                    List<IpTopN> temp = processIpFluxTopNData(dataStatCondition);
                    if (!temp.isEmpty()) {
                        allConnCompare.addAll(temp);
                    }
                }
            }
        } else {
            List<IpTopN> temp = processIpFluxTopNData(dataStatCondition);
            if (!temp.isEmpty()) {
                allConnCompare.addAll(temp);
            }
        }
        LOG.info("processQueryIpFluxTopN method time = " + (System.currentTimeMillis() - time));
        return allConnCompare;
    }


    /**
     * Picks the granularity count for the DAO, then queries each dated table and folds the rows
     * into one list with addIpTopn, so a zone entry found in several tables is kept once.
     */
    private List<IpTopN> processIpFluxTopNData(DataStatCondition dataStatCondition) {
        long time = System.currentTimeMillis();
        TopNUtil util = new TopNUtil();
        Long start = dataStatCondition.getStartTime();
        Long end = dataStatCondition.getEndTime();
        LOG.info("sql " + dataStatCondition.toString());
        // gra stays 1 unless appType is 2; portal queries then use getGra's five-minute, hourly or
        // daily buckets, and the rest use getGra4FluxTopN's hourly or daily ones.
        int gra = 1;
        if (dataStatCondition.getAppType() == 2) {
            if (dataStatCondition.isPortalQuery()) {
                gra = getGra(start, end);
            } else {
                gra = getGra4FluxTopN(start, end);
            }
        }
        List<IpTopN> ipTopNs = new ArrayList<IpTopN>();
        List<IpTopN> tmpIpTopNs = null;
        Map<Integer, Object> condition = null;
        StringBuilder tableName = new StringBuilder();
        tableName.append(util.getIpTopNPreTableName(dataStatCondition)).append(util.getTopNSuffixTableName(dataStatCondition));
        List<String> tablePostFixList = DBStat.queryTablePostfixList(tableName.toString(), start, end);
        for (String tablePostfix : tablePostFixList) {
            dataStatCondition.setTablePostfix(tablePostfix);
            condition = new HashMap<Integer, Object>();
            String sql = util.getIpFluxSql(dataStatCondition, condition, tableName + tablePostfix);
            // appType 1 reaches the DAO as a boolean and gra as an int; both depend only on the
            // condition, so they are the same on every pass of the loop.
            tmpIpTopNs = dao.findIps(sql, gra, dataStatCondition.getAppType() == 1, condition);
            if (tmpIpTopNs.size() > 0) {
                addIpTopn(ipTopNs,tmpIpTopNs);
            }
            LOG.info("processIpFluxTopNData method time = " + (System.currentTimeMillis() - time));
        }
        return ipTopNs;
    }

    /**
     * Merges by the zoneId and zoneIp pair, keeping per pair the figures of the row with the
     * higher pps. With an existing row (z1, ip1, pps 50) and a new row (z1, ip1, pps 80), one row
     * remains with pps 80 and the new row's log time and kbps; a pair not yet present is appended.
     */
    private void addIpTopn(List<IpTopN> ipTopNs, List<IpTopN> tmpIpTopNs) {
        for (IpTopN temp : tmpIpTopNs) {
            boolean zoneIdExist = false;
            for (IpTopN ipTopN : ipTopNs) {
                // equals is called on the incoming row's zoneId and zoneIp, so both must be
                // non-null.
                if (temp.getZoneId().equals(ipTopN.getZoneId()) && temp.getZoneIp().equals(ipTopN.getZoneIp())) {
                    zoneIdExist = true;
                    // Ties keep the existing row, because only a strictly greater pps replaces its
                    // figures.
                    if (temp.getPps() > ipTopN.getPps()) {
                        ipTopN.setLogTime(temp.getLogTime());
                        ipTopN.setPps(temp.getPps());
                        ipTopN.setKbps(temp.getKbps());
                    }
                }
            }
            if (!zoneIdExist) {
                ipTopNs.add(temp);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see DataStatService#getZoneFlux(DataStatCondition)
     */
    @Override
    public Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition dataStatCondition) throws RemoteException {
        // 参数检查，异常情况处理
        if (null == dataStatCondition || !dataStatCondition.isValid()) {
            LOG.error("input cds is error.");
            return null;
        }
        // Same shape as getIPFlux: snap the start, fill the temp table, query the one device or
        // each listed device, and leave out devices with no rows.
        LOG.info("start getZoneFlux");
        Map<String, List<ZoneTopN>> zoneTopnMap = new HashMap<String, List<ZoneTopN>>();

        // 获取实际的开始时间
        dataStatCondition.setStartTime(getRealStartTime(dataStatCondition.getStartTime(), dataStatCondition.getEndTime()));
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
        }

        CommonUtil.setIpToFormate(dataStatCondition);
        if (dataStatCondition.getDeviceId() > 0) {
            List<ZoneTopN> zones = getZoneTopNs(dataStatCondition);
            if (!zones.isEmpty()) {
                zoneTopnMap.put(dataStatCondition.getDeviceIp(), zones);
            }
        } else {
            for (String deviceIp : dataStatCondition.getDeviceIpList()) {
                dataStatCondition.setDeviceIp(deviceIp);
                List<ZoneTopN> zones = getZoneTopNs(dataStatCondition);
                if (!zones.isEmpty()) {
                    zoneTopnMap.put(dataStatCondition.getDeviceIp(), zones);
                }
            }
        }
        // 删除zoneSecurity临时表的数据
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(dataStatCondition.getSessionId());
        }
        LOG.info("end getZoneFlux");
        return zoneTopnMap;
    }


    /**
     * The table family comes from TopNUtil for this condition; each dated table's rows are folded
     * in by zoneId through addZoneTopn.
     */
    private List<ZoneTopN> getZoneTopNs(DataStatCondition dataStatCondition) {
        TopNUtil util = new TopNUtil();
        Map<Integer, Object> condition = null;
        Long start = dataStatCondition.getStartTime();
        Long end = dataStatCondition.getEndTime();
        String tableName = util.getZoneTopNTableName(dataStatCondition);
        List<ZoneTopN> zones =  new ArrayList<ZoneTopN>();
        List<ZoneTopN> tempZones = null;
        List<String> tablePostfixList = DBStat.queryTablePostfixList(tableName, start, end);
        for (String tablePostFix : tablePostfixList) {
            dataStatCondition.setTablePostfix(tablePostFix);
            condition = new HashMap<Integer, Object>();
            String sql = util.getZoneFluxSql(dataStatCondition, condition, tableName + tablePostFix);
            LOG.info("ZoneFlux sql " + dataStatCondition.toString());
            // gra depends only on start and end, so every pass computes the same value; for
            // appType 2 it comes from getGra4FluxTopN, otherwise it is 1.
            int gra = 1;
            if (dataStatCondition.getAppType() == 2) {
                gra = getGra4FluxTopN(start, end);
            }
            tempZones = dao.findZones(sql, gra, condition);
            if (tempZones.size() > 0) {
                addZoneTopn(zones,tempZones);
            }
        }
        return zones;
    }

    /**
     * Like addIpTopn but keyed on zoneId alone: rows sharing a zoneId collapse into the first one
     * kept, which takes the log time, pps and kbps of whichever row has the highest pps.
     */
    private void addZoneTopn(List<ZoneTopN> zones, List<ZoneTopN> tempZones) {
        for (ZoneTopN tempZoneTopN : tempZones) {
            boolean zoneIdExist = false;
            for (ZoneTopN zoneTopN : zones) {
                if (tempZoneTopN.getZoneId().equals(zoneTopN.getZoneId())) {
                    zoneIdExist = true;
                    if (tempZoneTopN.getPps() > zoneTopN.getPps()) {
                        zoneTopN.setLogTime(tempZoneTopN.getLogTime());
                        zoneTopN.setPps(tempZoneTopN.getPps());
                        zoneTopN.setKbps(tempZoneTopN.getKbps());
                    }
                }
            }
            if (!zoneIdExist) {
                zones.add(tempZoneTopN);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see DataStatService#getZoneFlux(DataStatCondition,List < ZoneTopN >)
     */
    @Override
    public Map<String, List<ZoneTopN>> getZoneFlux(DataStatCondition dataStatCondition, List<ZoneTopN> zoneTopNList) throws RemoteException {
        // 参数检查，异常情况处理
        if (null == dataStatCondition || !dataStatCondition.isValid() || null == zoneTopNList || zoneTopNList.size() > 10000) {
            LOG.error("input cds is error.");
            return null;
        }
        // Looks up the historical maximum for each given zone entry, one query per entry, after
        // the guard has capped the list at 10000. No zone temp-table rows are written on this
        // path.
        LOG.info("start getZoneFlux max");
        Map<String, List<ZoneTopN>> zoneTopnMap = new HashMap<String, List<ZoneTopN>>();
        // 获取实际的开始时间
        dataStatCondition.setStartTime(getRealStartTime(dataStatCondition.getStartTime(), dataStatCondition.getEndTime()));

        // 生成sql语句
        TopNUtil util = new TopNUtil();
        List<ZoneTopN> zones = new ArrayList<ZoneTopN>();
        for (ZoneTopN zoneTopn : zoneTopNList) {
            // Formatting is repeated for each entry on the same condition; the SQL builder then
            // combines that condition with the entry.
            CommonUtil.setIpToFormate(dataStatCondition);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getZoneFluxMaxSql(dataStatCondition, zoneTopn, condition);
            LOG.info("ZoneFlux max sql " + dataStatCondition.toString());
            List<ZoneTopN> temp = dao.findMaxZones(sql, condition);
            if (!temp.isEmpty()) {
                zones.addAll(temp);
            }
        }
        // Walks backwards so remove(i) never shifts an index still to be read, draining zones into
        // per-device lists. Each device's list comes out in reverse query order: zones a, b, c on
        // one device give c, b, a.
        for (int i = zones.size() - 1; i >= 0; i--) {
            String deviceIp = zones.get(i).getDeviceIp();
            if (!zoneTopnMap.containsKey(deviceIp)) {
                List<ZoneTopN> tmpList = new ArrayList<ZoneTopN>();
                tmpList.add(zones.get(i));
                zoneTopnMap.put(deviceIp, tmpList);
            } else {
                zoneTopnMap.get(deviceIp).add(zones.get(i));
            }
            zones.remove(i);
        }
        LOG.info("end getZoneFlux max");
        return zoneTopnMap;
    }

    /*
     * (non-Javadoc)
     * @see DataStatService#getZoneAttackCountTopN(DataStatCondition)
     */
    @Override
    public Map<String, List<ZoneAttackCountTopN>> getZoneAttackCountTopN(DataStatCondition dataStatCondition) throws RemoteException {
        // 参数检查，异常情况处理
        if (null == dataStatCondition || !dataStatCondition.isValid()) {
            LOG.error("input cds is error.");
            return null;
        }
        // One query covers every device and the DAO groups rows into the device-keyed map. The
        // condition's IPs are not reformatted and its start time is not snapped before the SQL is
        // built.
        LOG.info("start getZoneAttackCountTopN");
        //结果集合
        Map<String, List<ZoneAttackCountTopN>> zoneAttackCountMap = null;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
        }
        // 生成sql
        TopNUtil util = new TopNUtil();
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = util.getZoneAttackCountTopNSql(dataStatCondition, condition);
        LOG.info("ZoneAttackCountTopN sql " + dataStatCondition.toString());
        zoneAttackCountMap = dao.findZoneAttackCountTopN(sql, condition);
        // 删除zoneSecurity临时表的数据
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(dataStatCondition.getSessionId());
        }
        LOG.info("end getZoneAttackCountTopN");
        return zoneAttackCountMap;
    }


    /*
     * (non-Javadoc)
     * @see DataStatService#getZoneAttackTimeTopN(DataStatCondition)
     */
    @Override
    public Map<String, List<ZoneAttackTimeTopN>> getZoneAttackTimeTopN(DataStatCondition dataStatCondition) throws RemoteException {
        // 参数检查，异常情况处理
        if (null == dataStatCondition || !dataStatCondition.isValid()) {
            LOG.error("input cds is error.");
            return null;
        }
        LOG.info("start getZoneAttackTimeTopN");
        //结果集合
        Map<String, List<ZoneAttackTimeTopN>> zoneAttackTimeMap = null;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
        }
        // 生成sql
        TopNUtil util = new TopNUtil();
        // A positive deviceId formats the IP and uses the single-device SQL; otherwise the
        // multi-device variant runs once for all devices, without reformatting.
        if (dataStatCondition.getDeviceId() > 0) {
            CommonUtil.setIpToFormate(dataStatCondition);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getZoneAttackTimeTopNSql(dataStatCondition, condition);
            LOG.info("ZoneAttackTimeTopN sql " + dataStatCondition.toString());
            zoneAttackTimeMap = dao.findZoneAttackTimeTopN(sql, condition);
        } else {
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getZoneAttackTimeTopNSql4MultiNE(dataStatCondition, condition);
            LOG.info("ZoneAttackTimeTopN sql " + dataStatCondition.toString());
            zoneAttackTimeMap = dao.findZoneAttackTimeTopN(sql, condition);
        }

        // 删除zoneSecurity临时表的数据
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(dataStatCondition.getSessionId());
        }
        LOG.info("end getZoneAttackTimeTopN");
        return zoneAttackTimeMap;
    }

	/**
	 * Same per-device pattern as the flux queries; the single and looped cases build identical SQL
	 * and differ only in which deviceIp the condition holds. Empty device results are left out.
	 */
	@Override
	public Map<String, List<BisAttackCountTopN>> getBisAttackCountTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getBisAttackCountTopN");
		Map<String, List<BisAttackCountTopN>> bisAttackCountMap = new HashMap<String, List<BisAttackCountTopN>>();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getBisAttackCountTopNSql(cds, condition);
			LOG.info("BisAttackCountTopN sql " + cds.toString());
			List<BisAttackCountTopN> bisAttacks = dao.findBisAttackCountTopN(sql, condition);
			if (!bisAttacks.isEmpty()) {
				bisAttackCountMap.put(cds.getDeviceIp(), bisAttacks);
			}
		} else {
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = util.getBisAttackCountTopNSql(cds, condition);
				LOG.info("BisAttackCountTopN sql " + cds.toString());
				List<BisAttackCountTopN> bisAttacks = dao.findBisAttackCountTopN(sql, condition);
				if (!bisAttacks.isEmpty()) {
					bisAttackCountMap.put(cds.getDeviceIp(), bisAttacks);
				}
			}
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getBisAttackCountTopN");
		return bisAttackCountMap;
	}

	/**
	 * Unlike the count variant, the looped case builds SQL with getBisAttackTimeTopNSql4MultiNE
	 * for each device, while a positive deviceId uses the single-device builder.
	 */
	@Override
	public Map<String, List<BisAttackTimeTopN>> getBisAttackTimeTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getBisAttackTimeTopN");
		Map<String, List<BisAttackTimeTopN>> bisAttackMap = new HashMap<String, List<BisAttackTimeTopN>>();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getBisAttackTimeTopNSql(cds, condition);
			LOG.info("BisAttackTimeTopN sql " + cds.toString());
			List<BisAttackTimeTopN> bisAttackTimes = dao.findBisAttackTimeTopN(sql, condition);
			if (!bisAttackTimes.isEmpty()) {
				bisAttackMap.put(cds.getDeviceIp(), bisAttackTimes);
			}
		} else {
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = util.getBisAttackTimeTopNSql4MultiNE(cds, condition);
				LOG.info("BisAttackTimeTopN sql " + cds.toString());
				List<BisAttackTimeTopN> bisAttackTimes = dao.findBisAttackTimeTopN(sql, condition);
				if (!bisAttackTimes.isEmpty()) {
					bisAttackMap.put(cds.getDeviceIp(), bisAttackTimes);
				}
			}
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getBisAttackTimeTopN");
		return bisAttackMap;
	}

	/**
	 * Counts result buckets between start and end: five-minute buckets under a day, hourly under a
	 * week, daily under a year. end is clamped to now, getSpan rounds start up to a bucket edge,
	 * and one bucket is added when the rounded-down end lies more than a bucket before now. With F
	 * as FIVE_MIN, start 10F+7, end 20F+3 and a much later now: start becomes 11F, span 9F+3, end
	 * rounds to 20F, so gra = 9 + 1 = 10.
	 */
	private int getGra(Long start, Long end) {
		Date date = new Date();
		Long now = date.getTime() / 1000;
		// End times after the present are clamped to now in seconds, so buckets after the present
		// are not counted.
		if (end > now) {
			end = now;
		}

		long querySpan = end - start;
		// getSpan receives the clamped end before it is rounded down; rounding end below only
		// affects the recency test that adds the extra bucket.
		long span = getSpan(start, end);
		Calendar endCal = Calendar.getInstance();
		endCal.setTimeInMillis(end * 1000);
		int gra = 1;
		if ((querySpan < CollectorConstants.ONE_DAY) && (querySpan > 0)) {
			if (0 != end % CollectorConstants.FIVE_MIN) {
				end = (end / CollectorConstants.FIVE_MIN) * CollectorConstants.FIVE_MIN;
			}
			if (now - end > CollectorConstants.FIVE_MIN) {
				gra = (int) (span / CollectorConstants.FIVE_MIN) + 1;
			} else {
				gra = (int) (span / CollectorConstants.FIVE_MIN);
			}
		} else if ((querySpan < CollectorConstants.ONE_WEEK) && (querySpan >= CollectorConstants.ONE_DAY)) {
			if (0 != end % CollectorConstants.ONE_HOUR) {
				end = (end / CollectorConstants.ONE_HOUR) * CollectorConstants.ONE_HOUR;
			}
			if (now - end > CollectorConstants.ONE_HOUR) {
				gra = (int) (span / CollectorConstants.ONE_HOUR) + 1;
			} else {
				gra = (int) (span / CollectorConstants.ONE_HOUR);
			}
		} else if ((querySpan < CollectorConstants.ONE_YEAR) && (querySpan >= CollectorConstants.ONE_WEEK)) {
			if (0 != end % CollectorConstants.ONE_DAY) {
				end = (end / CollectorConstants.ONE_DAY) * CollectorConstants.ONE_DAY;
			}
			if (now - end > CollectorConstants.ONE_DAY) {
				gra = (int) (span / CollectorConstants.ONE_DAY) + 1;
			} else {
				gra = (int) (span / CollectorConstants.ONE_DAY);
			}
		} else {
			// Spans of zero or less and spans of a year or more reach this branch and keep gra 1.
			LOG.debug("getGra: span is invalid, span=" + span);
		}
		// A span shorter than one bucket divides to 0; it is raised to 1 so the DAO receives at
		// least one bucket.
		if (0 == gra) {
			gra = 1;
		}
		LOG.debug("gra=" + gra);
		return gra;
	}

	/**
	 * Rounds start up to the next bucket edge for the span's bracket and returns end minus that; a
	 * start already on an edge is left alone. With H as ONE_HOUR and a two-day span, start 5H+10
	 * becomes 6H.
	 */
	private static long getSpan(Long start, Long end) {
		long span = end - start;
		Calendar startCal = Calendar.getInstance();
		startCal.setTimeInMillis(start * 1000);
		if ((span < CollectorConstants.ONE_DAY) && (span > 0)) {
			if (0 != start % CollectorConstants.FIVE_MIN) {
				start = (start / CollectorConstants.FIVE_MIN + 1) * CollectorConstants.FIVE_MIN;
			}
		} else if ((span < CollectorConstants.ONE_WEEK) && (span >= CollectorConstants.ONE_DAY)) {
			if (0 != start % CollectorConstants.ONE_HOUR) {
				start = (start / CollectorConstants.ONE_HOUR + 1) * CollectorConstants.ONE_HOUR;
			}
		} else if ((span < CollectorConstants.ONE_YEAR) && (span >= CollectorConstants.ONE_WEEK)) {
			if (0 != start % CollectorConstants.ONE_DAY) {
				start = (start / CollectorConstants.ONE_DAY + 1) * CollectorConstants.ONE_DAY;
			}
		}
		span = end - start;
		return span;
	}

	/**
	 * Coarser sibling of getGra: hourly buckets for a positive span under a week, daily up to a
	 * year. With H as ONE_HOUR, start 3H+1, end 8H and a much later now: start becomes 4H, span is
	 * 4H, end needs no rounding, so gra = 4 + 1 = 5.
	 */
	private int getGra4FluxTopN(Long start, Long end) {
		Date date = new Date();
		Long now = date.getTime() / 1000;
		if (end > now) {
			end = now;
		}

		long querySpan = end - start;
		long span = getGra4FluxSpan(start, end);
		Calendar endCal = Calendar.getInstance();
		endCal.setTimeInMillis(end * 1000);
		int gra = 1;
		if ((querySpan < CollectorConstants.ONE_WEEK) && (querySpan > 0)) {
			if (0 != end % CollectorConstants.ONE_HOUR) {
				end = (end / CollectorConstants.ONE_HOUR) * CollectorConstants.ONE_HOUR;
			}
			if (now - end > CollectorConstants.ONE_HOUR) {
				gra = (int) (span / CollectorConstants.ONE_HOUR) + 1;
			} else {
				gra = (int) (span / CollectorConstants.ONE_HOUR);
			}
		} else if (querySpan < CollectorConstants.ONE_YEAR) {
			// Zero or negative spans also reach this daily branch, because the hourly test
			// requires querySpan > 0.
			if (0 != end % CollectorConstants.ONE_DAY) {
				end = (end / CollectorConstants.ONE_DAY) * CollectorConstants.ONE_DAY;
			}
			if (now - end > CollectorConstants.ONE_DAY) {
				gra = (int) (span / CollectorConstants.ONE_DAY) + 1;
			} else {
				gra = (int) (span / CollectorConstants.ONE_DAY);
			}
		} else {
			LOG.debug("getGra4FluxTopN: span is invalid, span=" + span);
		}
		if (0 == gra) {
			gra = 1;
		}
		LOG.debug("gra=" + gra);
		return gra;
	}

	/**
	 * Mirrors getSpan with getGra4FluxTopN's two brackets; here a zero span takes the hourly
	 * rounding.
	 */
	private long getGra4FluxSpan(Long start, Long end) {
		long span = end - start;
		Calendar startCal = Calendar.getInstance();
		startCal.setTimeInMillis(start * 1000);
		if ((span < CollectorConstants.ONE_WEEK) && (span >= 0)) {
			if (0 != start % CollectorConstants.ONE_HOUR) {
				start = (start / CollectorConstants.ONE_HOUR + 1) * CollectorConstants.ONE_HOUR;
			}
		} else if (span < CollectorConstants.ONE_YEAR) {
			if (0 != start % CollectorConstants.ONE_DAY) {
				start = (start / CollectorConstants.ONE_DAY + 1) * CollectorConstants.ONE_DAY;
			}
		}
		span = end - start;
		return span;
	}

	/**
	 * A positive deviceId stores its list under the device IP even when empty; in the device loop
	 * only non-empty lists are stored.
	 */
	@Override
	public Map<String, List<BisTopN>> getBisFlux(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getBisFlux");
		Map<String, List<BisTopN>> map = new HashMap<String, List<BisTopN>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		Long start = cds.getStartTime();
		Long end = cds.getEndTime();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		List<BisTopN> bises = null;
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getBisFluxSql(cds, condition);
			LOG.info("bis flux sql " + cds.toString());
			// gra uses the snapped start and the end read before any branch, so it is identical
			// for every device.
			int gra = 1;
			if (cds.getAppType() == 2) {
				gra = getGra4FluxTopN(start, end);
			}
			bises = dao.findBisTopN(sql, gra, cds.getAppType() == 1, condition);
			map.put(cds.getDeviceIp(), bises);
		} else {
			for (String ip : cds.getDeviceIpList()) {
				cds.setDeviceIp(ip);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = util.getBisFluxSql(cds, condition);
				LOG.info("bis flux sql " + cds.toString());
				int gra = 1;
				if (cds.getAppType() == 2) {
					gra = getGra4FluxTopN(start, end);
				}
				List<BisTopN> tmp = dao.findBisTopN(sql, gra, cds.getAppType() == 1, condition);
				if (!tmp.isEmpty()) {
					map.put(cds.getDeviceIp(), tmp);
				}
			}
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getBisFlux");
		return map;
	}

	/**
	 * One query serves all devices and the DAO builds the device-keyed map. attackType is read
	 * here as the request type and handed to the DAO along with the SQL.
	 */
	@Override
	public Map<String, List<DnsTopN>> getDnsTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsTopN");
		Map<String, List<DnsTopN>> map = null;
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		int reqType = cds.getAttackType();
		TopNUtil util = new TopNUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getDnsTopNSql(cds, condition);
		LOG.info("dns topn sql " + cds.toString());
		map = dao.findDnsTopN(sql, reqType, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getDnsTopN");
		return map;
	}

	/**
	 * Charts one DNS TopN entry over time. The start is snapped after the temp table is filled but
	 * before the SQL is built, so the SQL sees the snapped value.
	 */
	@Override
	public Map<String, List<DnsGraph>> getDnsGraph(DataStatCondition cds, DnsTopN dnsTopN) throws RemoteException {
		if (null == cds || !cds.isValid() || null == dnsTopN) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsGraph");
		Map<String, List<DnsGraph>> map = null;
		int reqType = cds.getAttackType();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getDnsGraphSql(cds, dnsTopN, condition);
		LOG.info("dns graph sql " + cds.toString());
		map = dao.findDnsGraph(sql, reqType, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getDnsGraph");
		return map;
	}

	@Override
	public Map<String, List<DnsCache>> getDnsCache(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsCache");
		Map<String, List<DnsCache>> map = new HashMap<String, List<DnsCache>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		List<DnsCache> dnsCacheList = null;
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getDnsCacheSql(cds, condition);
			LOG.info("dns cache sql " + cds.toString());
			dnsCacheList = dao.findDnsCache(sql, condition);
			// With a positive deviceId an empty result returns null, after removing the temp rows,
			// whereas the device loop simply leaves empty devices out and returns the map.
			if (dnsCacheList.isEmpty()) {
				if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
					zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
				}
				return null;
			}
			map.put(cds.getDeviceIp(), dnsCacheList);
		} else {
			for (String ip : cds.getDeviceIpList()) {
				cds.setDeviceIp(ip);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = util.getDnsCacheSql(cds, condition);
				LOG.info("dns cache sql " + cds.toString());
				List<DnsCache> tmp = dao.findDnsCache(sql, condition);
				if (!tmp.isEmpty()) {
					map.put(cds.getDeviceIp(), tmp);
				}
			}
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getDnsCache");
		return map;
	}

	/**
	 * Single-device queries format the IP first, and the multi-device SQL runs once for all
	 * devices. Unlike the flow queries, the start time is not snapped.
	 */
	@Override
	public Map<String, List<IpAttackTimeTopN>> getIpAttackTimeTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getIpAttackTimeTopN");
		Map<String, List<IpAttackTimeTopN>> ipAttackMap = null;
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getIpAttackTimeTopNSql(cds, condition);
			LOG.info("IpAttackTimeTopN sql ===" + cds.toString());
			ipAttackMap = dao.findIpAttackTimeTopN(sql, condition);
		} else {
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getIpAttackTimeTopNSql4MultiNE(cds, condition);
			LOG.info("IpAttackTimeTopN sql " + cds.toString());
			ipAttackMap = dao.findIpAttackTimeTopN(sql, condition);
		}
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getIpAttackTimeTopN");
		return ipAttackMap;
	}

	/**
	 * One query for every case, with no deviceId branch, no IP formatting and no start snapping;
	 * the DAO returns the device-keyed map.
	 */
	@Override
	public Map<String, List<IpAttackCountTopN>> getIpAttackCountTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getIpAttackCountTopN");
		Map<String, List<IpAttackCountTopN>> ipAttackMap = null;
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		}
		TopNUtil util = new TopNUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getIpAttackCountTopNSql(cds, condition);
		LOG.info("IpAttackCountTopN sql === " + cds.toString());
		ipAttackMap = dao.findIpAttackCountTopN(sql, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		}
		LOG.info("end getIpAttackCountTopN");
		return ipAttackMap;
	}

	/**
	 * 根据查询的时间间隔来确定结果的时间种类
	 * <p>
	 * <1天，则5分钟精度；>=1天且<1周，则小时精度；>=1周且<=1年，则天精度
	 * 
	 * @param start
	 *            开始时间
	 * @param end
	 *            结束时间
	 * @return
	 */
	public long getRealStartTime(long start, long end) {
		// Snaps start down to a bucket edge chosen by the span, so every query of a call starts on
		// that edge: 300-second edges under a day, 3600-second edges under a week, and local
		// midnight from a week up to a year. Start 1000 with end 5000 becomes 900.
		long span = end - start;
		long gra = 0l;
		if (span < CollectorConstants.ONE_DAY && span >= 0) {
			gra = 300l;
		} else if (span < CollectorConstants.ONE_WEEK
				&& span >= CollectorConstants.ONE_DAY) {
			gra = 3600l;
		} else if (span <= CollectorConstants.ONE_YEAR
				&& span >= CollectorConstants.ONE_WEEK) {
			// The year bracket here includes exactly one year, and the day boundary comes from
			// processStartTime rather than a modulus.
			return processStartTime(start);
		}
		// Subtracting the remainder moves start back to the previous multiple of gra; a start
		// already on an edge comes back unchanged.
		return start - start % gra;
	}

	/**
	 * 将开始时间转为当天零点的时间戳
	 * 
	 * @param startTime
	 *            开始时间
	 * @return 最新的开始时间
	 */
	public long processStartTime(long startTime) {
		// Formats the time in the JVM's default zone, keeps the date part, appends 00:00:00 and
		// parses it back, giving that local day's midnight in seconds; a ParseException is logged
		// and 0 is returned.
		if (Long.valueOf(startTime) == null) {
			return 0;
		}
		long timeLong = 0;
		try {
			SimpleDateFormat fromate = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date = new Date(startTime * 1000l);
			String timeString = fromate.format(date);
			// Splitting on the space keeps the yyyy-MM-dd part of the formatted string.
			StringBuffer bufferTime = new StringBuffer(timeString.split(" ")[0]);
			bufferTime.append(" 00:00:00");
			Date startDate = fromate.parse(bufferTime.toString().trim());
			timeLong = startDate.getTime() / 1000;
		} catch (ParseException ex) {
			LOG.error("Parse time exception to start time !" + ex.getMessage());
		}
		return timeLong;
	}

	/**
	 * 流量详情各种类型
	 */
	@Override
	public Map<String, List<RequestTrend>> getRequestTrend(DataStatCondition cds)
			throws RemoteException {

		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		// Runs one SQL per requested trend type for each device and concatenates the non-empty
		// results; every queried device gets a map entry, even an empty list.
		LOG.info("start getRequestTrend");

		Map<String, List<RequestTrend>> requestTrend = new HashMap<String, List<RequestTrend>>();
		// 根据查询的时间间隔来确定结果的时间种类
		cds.setStartTime(this.getRealStartTime(cds.getStartTime(),
				cds.getEndTime()));

		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		RequestTrendUtil requestTrendUtil = new RequestTrendUtil();

		// 根据守护对象数据进行选择
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			List<RequestTrend> requestTrendList = new ArrayList<RequestTrend>();
			// 应用类型列表
			for (String requestType : cds.getRequestTrendType()) {
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = requestTrendUtil.getRequestTrendEachType(cds,
						requestType, condition);
				LOG.info("RequestTrend " + requestType);
				List<RequestTrend> requestTrends = this.dao.findRequestTrend(
						sql, requestType, condition);

				if (requestTrends.isEmpty()) {
					continue;
				}
				requestTrendList.addAll(requestTrends);
			} // 应用类型列表
			requestTrend.put(cds.getDeviceIp(), requestTrendList);
		}// end 根据deviceId查询
		else {
			List<String> deviceIpList = cds.getDeviceIpList();
			for (String deviceIp : deviceIpList) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				// In the device loop this one map is passed to every trend type's builder for that
				// device, unlike the single-device branch, which makes a fresh map per type.
				Map<Integer, Object> condition = new HashMap<Integer, Object>();

				List<RequestTrend> requestTrendList = new ArrayList<RequestTrend>();
				// 应用类型列表
				for (String requestType : cds.getRequestTrendType()) {
					String sql = requestTrendUtil.getRequestTrendEachType(cds,
							requestType, condition);
					LOG.info("RequestTrend " + requestType);

					List<RequestTrend> requestTrends = this.dao
							.findRequestTrend(sql, requestType, condition);
					if (requestTrends.isEmpty()) {
						continue;
					}

					requestTrendList.addAll(requestTrends);
				} // 应用类型列表
				requestTrend.put(cds.getDeviceIp(), requestTrendList);
			}
		}// end 根据ip查询
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getRequestTrend");
		return requestTrend;
	}

	/**
	 * 流量涌动的各种类型
	 */
	@Override
	public Map<String, List<DropTrend>> getDropTrend(DataStatCondition cds)
			throws RemoteException {

		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		// Runs one drop-trend query per device and collapses its rows with processDropType;
		// devices without rows are left out of the map.
		LOG.info("start getDropTrend");

		Map<String, List<DropTrend>> dropTrend = new HashMap<String, List<DropTrend>>();
		// 根据查询的时间间隔来确定结果的时间种类
		cds.setStartTime(this.getRealStartTime(cds.getStartTime(),
				cds.getEndTime()));

		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}

		DropTrendUtil dropTrendUtil = new DropTrendUtil();

		if (cds.getDeviceId() > 0) {// 根据守护对象数据进行选择
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			List<DropTrend> dropTrendList = null;
			String sql = dropTrendUtil.getDropTrendUtil(cds, condition);
			LOG.info("getDropTrend sql " + cds.toString());
			dropTrendList = this.dao.findDropTrend(sql, condition);
			if (!dropTrendList.isEmpty()) {
				List<DropTrend> temp = this.processDropType(dropTrendList);
				dropTrend.put(cds.getDeviceIp(), temp);
			}

		}// end 根据deviceId查询
		else {
			List<String> deviceIpList = cds.getDeviceIpList();

			for (String deviceIp : deviceIpList) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				List<DropTrend> dropTrendList = null;
				String sql = dropTrendUtil.getDropTrendUtil(cds, condition);
				dropTrendList = this.dao.findDropTrend(sql, condition);

				if (!dropTrendList.isEmpty()) {
					List<DropTrend> temp = this.processDropType(dropTrendList);

					dropTrend.put(cds.getDeviceIp(), temp);

				}
			}
		}// end 根据ip查询

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getDropTrend");
		return dropTrend;
	}

	/**
	 * 处理滚动流量dropTrend
	 * 
	 * @param dropTrendList
	 * @return
	 */
	private List<DropTrend> processDropType(List<DropTrend> dropTrendList) {
		// Collapses rows to one per time and drop-type name, summing dropPackagePps. Two rows at
		// the same time whose types map to the same name, with 10 and 15 pps, become one row of
		// 25. The output follows HashMap order, not time order.
		Map<DropTrendUnique, DropTrend> dropTrendMap = new HashMap<DropTrendUnique, DropTrend>();
		DropTrendUtil dropTrendUtil = new DropTrendUtil();

		for (DropTrend dropTrend : dropTrendList) {

			// 得到攻击类型
			String dropTypeName = dropTrendUtil.getDropTypeName(dropTrend
					.getAttackType());
			// The key holds the mapped name rather than the raw attack type, so types that map to
			// one name are summed together.
			DropTrendUnique dropTrendUnique = new DropTrendUnique();
			dropTrendUnique.setDateTime(dropTrend.getDateTime());
			dropTrendUnique.setDropTypeName(dropTypeName);

			if (dropTrendMap.containsKey(dropTrendUnique)) {

				dropTrendMap.get(dropTrendUnique).setDropPackagePps(
						dropTrendMap.get(dropTrendUnique).getDropPackagePps()
								+ dropTrend.getDropPackagePps());
				continue;
			}
			// A new row is stored instead of the input row, so the summing above never changes the
			// caller's list.
			DropTrend dropTrendTemp = new DropTrend();
			dropTrendTemp.setDateTime(dropTrend.getDateTime());
			dropTrendTemp.setDropPackagePps(dropTrend.getDropPackagePps());
			dropTrendTemp.setDropTypeName(dropTypeName);
			dropTrendMap.put(dropTrendUnique, dropTrendTemp);

		}
		List<DropTrend> returnList = new ArrayList<DropTrend>();
		for (Map.Entry<DropTrendUnique, DropTrend> entry : dropTrendMap
				.entrySet()) {
			returnList.add(entry.getValue());
		}
		return returnList;
	}

	// ----------------------------------------------- atic_ip_attack_exact_log

	/**
	 * 根据指定的attackLog来查询对应的exactLog
	 */
	@Override
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog(
			Long attackLogPkid, int direction) throws RemoteException {

		// Two lookups: the log's pkid and direction give an exact_log_id, then that id and the
		// same direction fetch the exact-log rows. A null or empty id, or no rows, returns null.
		LOG.info("start getAttackExactLog");

		AttackLogUtil util = new AttackLogUtil();

		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String querySql = util.getExactLogIdSql(attackLogPkid, direction,
				condition);
		LOG.info("getAttackExactLogId sql " + condition);

		// 获取exactLogId
		String exactLogId = this.dao.getAttackExactLogId(querySql, condition);
		if (null == exactLogId || "".equals(exactLogId)) {
			LOG.error("Get exact_log_id is null, from atic_ip_attack_log !");
			return null;
		}

		condition = new HashMap<Integer, Object>();
		String sql = util.getAttackExactLogSql(exactLogId, direction,
				condition);
		LOG.info("getAttackExactLog sql " + condition);
		List<AttackExactLog> aels = this.dao
				.findAttackExactLog(sql, condition);
		if (aels.isEmpty()) {
			return null;
		}
		Integer total = aels.size();

		if (null == total || total == 0) {
			return null;
		}
		LOG.info("end getAttackExactLog");
		return new RmiTuple<List<AttackExactLog>, Integer>(aels, total);
	}

	/**
	 * 根据指定的attackEvent 查询exactlog
	 */
	@Override
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4AttackEvent(
			DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		// Fetches the exact logs of the event the condition describes in one query; null for
		// invalid input or no rows, otherwise the rows paired with their count.
		LOG.info("start getAttackExactLog4AttackEvent");

		AttackLogUtil util = new AttackLogUtil();

		CommonUtil.setIpToFormate(cds);

		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackExactLogSql4AttackEvent(cds, condition);
		LOG.info("getAttackExactLog4AttackEvent sql " + condition);
		List<AttackExactLog> aels = this.dao
				.findAttackExactLog(sql, condition);
		if (aels.isEmpty()) {
			return null;
		}
		Integer total = aels.size();

		if (null == total || total == 0) {
			return null;
		}

		LOG.info("end getAttackExactLog4AttackEvent");
		return new RmiTuple<List<AttackExactLog>, Integer>(aels, total);
	}

	/**
	 * 根据查询条件与设备类型查询atic_ip_attack_exact_log
	 */
	@Override
	public List<AttackExactLog> getAttackExactLogToPcap(DataStatCondition cds)
			throws RemoteException {

		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		// Selects clean-device columns when devSerType is null or 0 and detect-device columns
		// otherwise; query picks the DAO mapper with the same test, so the column list and the
		// mapper stay matched.
		LOG.info("start getAttackExactLogToPcap");

		CommonUtil.setIpToFormate(cds);

		// 查询的SQL语句
		Integer devSerType = cds.getDevSerType();
		List<AttackExactLog> result = null;
		String tmpName = "atic_ip_attack_exact_log";
		String partSql = null;
		if (devSerType == null || devSerType == 0) {// 清洗:攻击的流量，攻击的包数
			// The clean list adds start_time_attack, drop_kbits and drop_packets, which the detect
			// list leaves out.
			partSql = "SELECT device_ip,device_type,zone_ip,biz_id,zone_id,start_time_alert,start_time_attack,end_time,duration,";
			partSql = partSql
					+ "attack_type,attack_status,drop_kbits,drop_packets,src_ip,protocol,port,current_value,limit_value FROM ";
			result = this.query(cds, partSql, tmpName, devSerType);
		} else {// 检测
			partSql = "SELECT device_ip,device_type,zone_ip,biz_id,zone_id,start_time_alert,end_time,duration,attack_type,attack_status,src_ip,protocol,port,current_value,limit_value FROM ";
			result = this.query(cds, partSql, tmpName, devSerType);
		}

		LOG.info("end getAttackExactLogToPcap");
		return result;
	}

	/**
	 * 将查询封装为方法
	 * 
	 * @param cds
	 * @param partSql
	 * @param tmpName
	 * @param devSerType
	 * @return
	 */
	private List<AttackExactLog> query(DataStatCondition cds, String partSql,
			String tmpName, Integer devSerType) {
		// Completes partSql with the table through the util, then reads rows with the detect
		// mapper for a non-zero devSerType and the clean mapper for null or 0.
		AttackLogUtil util = new AttackLogUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackExactLogSqlForPcap(cds, partSql, tmpName,
				condition);
		LOG.info("getAttackExactLogToPcapFile " + condition);
		if (devSerType != null && devSerType != 0) {
			return this.dao.findAttackExactLogOfDetect(sql, condition);
		}
		return this.dao.findAttackExactLogOfClean(sql, condition);
	}

	// ----------------------------------------------- atic_ip_topn_log
	/**
	 * 根据满足条件的device集合和 源目IP或双向IP 构成满足的ip对，
	 * <p>
	 * 判断在atic_ip_topn_log在在符合ip对的历史最大流量
	 */
	@Override
	public Map<String, List<IpTopN>> getIPFlux(DataStatCondition cds,
			List<IpTopN> ipTopNList) throws RemoteException {

		if (null == cds || !cds.isValid() || null == ipTopNList
				|| ipTopNList.size() > 10000) {
			LOG.error("input cds is error.");
			return null;
		}

		// For each given IP entry, queries its historical maximum, per service group when grouping
		// is on, then groups all rows by device IP. The list is capped at 10000 entries, and no
		// zone temp-table rows are written.
		LOG.info("start getIPFlux Max");
		Map<String, List<IpTopN>> map = new HashMap<String, List<IpTopN>>();
		// 根据查询的时间间隔来确定结果的时间种类
		cds.setStartTime(this.getRealStartTime(cds.getStartTime(),
				cds.getEndTime()));
		TopNUtil util = new TopNUtil();

		List<IpTopN> ips = new ArrayList<IpTopN>();

		Integer protocol = cds.getProtocol();

		for (IpTopN iptopn : ipTopNList) {
			CommonUtil.setIpToFormate(cds);

			// A zone IP that fails the format check is rewritten on the entry in the given list
			// before it is used in the SQL.
			if (IpTransformer.checkIpInvaild(iptopn.getZoneIp())) { // 查询条件ip有误：不足3位补00或者去掉前导00转换成||根据ip进行查询
				iptopn.setZoneIp(IpTransformer.formatIpAddress(iptopn
						.getZoneIp()));
			}

			// One map serves every group query of this entry.
			Map<Integer, Object> condition = new HashMap<Integer, Object>();

			// 区分业务组
			if (null != cds.getIsServiceGroup() && cds.getIsServiceGroup()) {
				// 业务分组列表
				if (null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()) {
					for (Map.Entry<String, List<Long>> serviceIdList : cds
							.getServiceIds().entrySet()) {
						// 区分不同type
						cds.setBisType(serviceIdList.getKey());
						// Non-DEFAULT groups are queried with protocol -1; DEFAULT restores the
						// protocol saved before the loop.
						if (!"DEFAULT".equals(serviceIdList.getKey())) {
							cds.setProtocol(-1);
						} else {// 设为输入参数
							cds.setProtocol(protocol);
						}
						// 保存业务下的设备列表
						List<IpTopN> temp = null;
						String sql = util
								.getIpFluxMaxSql(cds, iptopn, condition);
						LOG.info("getIPFlux sql " + condition);
						temp = this.dao.findMaxIps(sql, condition);
						if (!temp.isEmpty()) {
							ips.addAll(temp);
						}
					}// 业务分组列表
				}
				continue;
			} else {// end区分业务组
				List<IpTopN> temp = null;
				String sql = util
						.getIpFluxMaxSql(cds, iptopn, condition);
				LOG.info("getIPFlux sql " + condition);
				temp = this.dao.findMaxIps(sql, condition);
				if (!temp.isEmpty()) {
					ips.addAll(temp);
				}
			}
		}// end for

		// 按deviceIp分组
		for (int i = ips.size() - 1; i >= 0; i--) {
			String deviceIp = ips.get(i).getDeviceIp();
			if (!map.containsKey(deviceIp)) {
				List<IpTopN> tmpList = new ArrayList<IpTopN>();
				tmpList.add(ips.get(i));
				map.put(deviceIp, tmpList);
			} else {
				map.get(deviceIp).add(ips.get(i));
			}
			// 将已经添加的元素从列表中删除
			ips.remove(i);
		}

		LOG.info("end getIPFlux Max");
		return map;
	}

	/**
	 * 根据满足条件的device集合和业务构成查询条件，
	 * <p>
	 * 查询符合条件的业务历史最大流量
	 */
	@Override
	public Map<String, List<BisTopN>> getBisFlux(DataStatCondition cds,
			List<BisTopN> bisTopNList) throws RemoteException {

		if (null == cds || !cds.isValid() || null == bisTopNList
				|| bisTopNList.size() > 10000) {
			LOG.error("input cds is error.");
			return null;
		}

		// Same as the IP variant without service groups: one maximum query per business entry,
		// then the same reverse drain into per-device lists.
		LOG.info("start getBisFlux Max");
		Map<String, List<BisTopN>> map = new HashMap<String, List<BisTopN>>();
		// 根据查询的时间间隔来确定结果的时间种类
		cds.setStartTime(this.getRealStartTime(cds.getStartTime(),
				cds.getEndTime()));
		TopNUtil util = new TopNUtil();

		List<BisTopN> bises = new ArrayList<BisTopN>();
		for (BisTopN bistopn : bisTopNList) {
			// 查询条件ip有误：不足3位补00或者去掉前导00转换成||根据ip进行查询
			CommonUtil.setIpToFormate(cds);

			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getBisFluxMaxSql(cds, bistopn, condition);
			LOG.info("getBisFlux sql " + condition);
			List<BisTopN> temp = this.dao.findMaxBis(sql, condition);
			if (!temp.isEmpty()) {
				bises.addAll(temp);
			}
		}

		// 按deviceIp分组
		for (int i = bises.size() - 1; i >= 0; i--) {
			String deviceIp = bises.get(i).getDeviceIp();
			if (!map.containsKey(deviceIp)) {
				List<BisTopN> tmpList = new ArrayList<BisTopN>();
				tmpList.add(bises.get(i));
				map.put(deviceIp, tmpList);
			} else {
				map.get(deviceIp).add(bises.get(i));
			}
			// 将已经添加的元素从列表中删除
			bises.remove(i);
		}

		LOG.info("end getBisFlux Max");
		return map;
	}

	/**
	 * 获取滚动流量的流量详情里的停机状态<Device,停机列表>
	 * 
	 * @param queryForm
	 *            设备ip列表、设备类型、开始时间与结束时间（时间戳）
	 */
	@Override
	public Map<String, List<DeviceStopTime>> getDeviceStopTimeList(
			DeviceStopTimeQueryForm queryForm) {

		// Returns, per device IP, the stop periods overlapping the range with their outer ends
		// clipped; a device with none gets one placeholder row with have 0. A null form or a
		// device list that is null or over 10000 returns null.
		if (null == queryForm) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getDeviceStopTimeList");

		List<String> deviceIpList = queryForm.getDeviceIpList();
		Integer devSerType = queryForm.getDevSerType();
		Long startTime = queryForm.getStartTime();
		Long endTime = queryForm.getEndTime();

		if (null == deviceIpList || deviceIpList.size() > 10000) {
			LOG.error("deviceIpList is null or size > 10000.");
			return null;
		}

		Map<String, List<DeviceStopTime>> stopMap = new HashMap<String, List<DeviceStopTime>>();

		for (String deviceIpTemp : deviceIpList) {

			String deviceIp = deviceIpTemp;
			// A malformed IP is reformatted, and the formatted form is both the bound value and
			// the result key.
			if (IpTransformer.checkIpInvaild(deviceIp)) { // 查询条件deviceIp有误：不足3位补00或者去掉前导00转换成||根据deviceIp进行查询
				deviceIp = IpTransformer.formatIpAddress(deviceIp);
			}

			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = getDeviceStopTimeSql(deviceIp, devSerType, startTime,
					endTime, condition);
			List<DeviceStopTime> stopTimeList = this.dao.getDeviceStopTimeList(
					sql, condition);
			if (stopTimeList.isEmpty()) {
				DeviceStopTime deviceStopTime = new DeviceStopTime();
				deviceStopTime.setDeviceIp(deviceIp);
				deviceStopTime.setDeviceType(devSerType);
				deviceStopTime.setHave(0);
				stopTimeList.add(deviceStopTime);

			} else {
				// 将stopList的首、尾截取到查询时间范围内
				DeviceStopTime stop = stopTimeList.get(0);

				// Rows come ordered by stop_time; the first row's stop and the last row's restart
				// are clipped to the range. For range 100 to 200, a first row stopping at 80
				// becomes 100, and a last row restarting at 250 becomes 200.
				if (stop.getStopTime() < startTime) {
					stop.setStopTime(startTime);
				}
				stop = stopTimeList.get(stopTimeList.size() - 1);

				if (stop.getStartTime() > endTime) {
					stop.setStartTime(endTime);
				}
			}
			stopMap.put(deviceIp, stopTimeList);
		}
		LOG.info("end getDeviceStopTimeList");
		return stopMap;
	}

	/**
	 * Builds the query with four placeholders bound in order at positions 1 to 4: end, start,
	 * device type, device IP. It matches periods that stopped by the range end and restarted at or
	 * after the range start.
	 */
	public String getDeviceStopTimeSql(String deviceIp, Integer devSerType,
			Long startTime, Long endTime, Map<Integer, Object> condition) {
		int index = 1;
		// 表名
		String tableName = "atic_dev_work_time";
		StringBuffer sql = new StringBuffer();
		sql.append("select ");
		// 表字段
		sql.append("device_ip,device_type,stop_time,start_time ");
		sql.append("from ");
		sql.append(tableName);
		// 添加查询条件：时间，设备类型，设备ip
		sql.append(" where stop_time <= ? ");
		condition.put(index++, endTime);
		sql.append(" and start_time >= ? ");
		condition.put(index++, startTime);
		sql.append(" and device_type = ? ");
		condition.put(index++, devSerType);
		sql.append(" and device_ip= ? ");
		condition.put(index++, deviceIp);
		sql.append(" order by stop_time");
		return sql.toString();
	}
	
	/**
	 * Builds the count SQL before filling the temp table, which only needs to exist while the
	 * count runs; the DAO's count is returned as it comes.
	 */
	@Override
	public Integer getAttackLogNum(DataStatCondition cds) throws RemoteException {

		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getAttackLogNum");

		AttackLogUtil util = new AttackLogUtil();

		CommonUtil.setIpToFormate(cds);

		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackLogNumSql(cds, condition);
		LOG.info("getAttackLogNum: " + cds.toString());

		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		Integer num = this.dao.findAttackLogNum(sql, condition);

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getAttackLogNum");
		return num;
	}

	/**
	 * Attack Topn
	 * 
	 * @param cds
	 *            conditions {startTime: Start Time long，endTime: End Time
	 *            long,orderName Order Column String,order Order Type
	 *            String,Custom .Range size}
	 * @return List<AttackTopn> attack_topn List
	 * @see AttackTopn
	 */
	@Override
	public List<AttackTopn> getAttackEventTopn(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// Reads the exact-log table in one query; the IP is formatted before the temp table is
		// filled and the SQL built, and the start time is not snapped.
		LOG.info("start getAttackEventTopn");

		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		// store zone security id list to temp table
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
			if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
				zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		
		String tableName = "atic_ip_attack_exact_log";
		AttackLogUtil util = new AttackLogUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String querySql = util.getAttackTopnSql(cds, tableName, condition);
		LOG.info("getAttackTopn sql: " +  cds.toString());
		// 执行SQL语句获取结果
		List<AttackTopn> attackTopNList = dao.getAttackTopn(querySql, condition);
		//delete zone security id list from temp table
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		
		LOG.info("end getAttackEventTopn");
		return attackTopNList;
	
	}
	
	/**
	 * Maps a span to its bucket size with the same brackets as getRealStartTime, except that the
	 * year bracket excludes a full year and any other span, negative ones included, falls back to
	 * FIVE_MIN.
	 */
	public Long getDataGra(Long startTime, Long endTime) {
		long span = endTime - startTime;
		if (span < CollectorConstants.ONE_DAY && span >= 0) {
			return CollectorConstants.FIVE_MIN;
		} else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) {
			return CollectorConstants.ONE_HOUR;
		} else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) {
			return CollectorConstants.ONE_DAY;
		} else {
			return CollectorConstants.FIVE_MIN;
		}
	}

	/**
	 * Attack Trend
	 * 
	 * @param cds
	 *            conditions
	 * @return
	 * @throws RemoteException
	 */
	@Override
	public Map<String, List<AttackTrend>> getAttackTrend(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// Snaps the start, maps attack type keys to display names, then queries each dated table
		// and merges the device-keyed results.
		LOG.info("start getAttackTrend");
		//开始日期为NULL的特殊处理，利用startTime来传实际的开始时间
		Map<String, List<AttackTrend>> attacktTrend = new HashMap<String, List<AttackTrend>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
			
		// attackTypeKey and attackTypeValue are read at the same index, so the value list must be
		// at least as long as the key list; a repeated key keeps the last name.
		Map<String, String> attackTypeKeyNameMap = new HashMap<String, String>();
		for(int i=0;i<cds.getAttackTypeKey().size();i++){
			attackTypeKeyNameMap.put(cds.getAttackTypeKey().get(i), cds.getAttackTypeValue().get(i));
		}
		AttackTrendUtil attackTrendUtil = new AttackTrendUtil();
		List<String> tablePostfixList = DBStat.queryTablePostfixList(attackTrendUtil.getTableName(cds), cds.getStartTime(), cds.getEndTime());
		Map<Integer, Object> condition = null;
		// cds carries the table postfix into the SQL builder, so it is set again on every pass.
		// Rows from a later table are appended to an earlier table's list for the same key
		// rather than replacing it.
		for(String tablePostfix : tablePostfixList){
			cds.setTablePostfix(tablePostfix);
			condition = new HashMap<Integer, Object>();
			String sql = attackTrendUtil.getAttackTrendUtilNoAttackType(cds,condition);
			LOG.info("Execute AttackTrend condition:" +condition.toString());
			for(Map.Entry<String, List<AttackTrend>> entry : this.dao.findAttackTrend(sql, attackTypeKeyNameMap,condition).entrySet()){
				if(attacktTrend.containsKey(entry.getKey())){
					attacktTrend.get(entry.getKey()).addAll(entry.getValue());
				} else {
					attacktTrend.put(entry.getKey(), entry.getValue());
				}
			}
		}
		//delete zone security id list from temp table
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());			
			
		LOG.info("end getAttackTrend");
		return attacktTrend;
	}

	/**
	 * Attack Detail log
	 * 
	 * @param exactLogId
	 *            AttackLog的ID
	 * @return AttackExactFlow列表
	 * @throws RemoteException
	 */
	@Override
	public List<AttackExactFlow> getSingleAttackExactFlow(String exactLogId) throws RemoteException {
		// Reads the flow rows of one exact log id from atic_ip_attack_exact_flow in a single
		// query. The id first goes through ParamCheckUtil.isValidStringNotNull with length 64, and
		// a true result returns null.
		if (ParamCheckUtil.isValidStringNotNull(exactLogId, 64)) {
			LOG.error("error input param.");
			return null;
		}
		LOG.info("start getSingleAttackExactFlow");

		AttackLogUtil util = new AttackLogUtil();
		String tableName = "atic_ip_attack_exact_flow";
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackExactFlowSql(exactLogId, tableName,condition);
		LOG.info("getAttackExactFlow sql:" + condition);
		List<AttackExactFlow> attackExactFlowList = null;
		attackExactFlowList = this.dao.getAttackExactFlow(sql, condition);

		LOG.info("end getSingleAttackExactFlow");
		return attackExactFlowList;
	}
	
	
	/**
	 * Attack Detail log posted by Clean device
	 * 
	 * @param cds
	 *            {type:攻击类型或*表示所有的攻击类型;ipAddress:攻击IP或*表示所有IP;startTime:开始时间;
	 *            endTime:结束时间}
	 * @return AttackExactFlow列表
	 * @throws RemoteException
	 */
	@Override
	public List<AttackExactFlow> getSingleAttackExactFlow(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getSingleAttackExactFlow");
		// The flow table is split by date, so each dated table is queried and the rows
		// concatenated; unlike the other split queries, the postfix is not stored on the
		// condition.
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		
		//构造SQL语句
		AttackLogUtil util = new AttackLogUtil();
		String tableName = "atic_ip_attack_flow";
		List<AttackExactFlow> attackExactFlowList = new ArrayList<AttackExactFlow>();
		List<String> tablePostFixList = DBStat.queryTablePostfixList(tableName, cds.getStartTime(), cds.getEndTime());
		Map<Integer, Object> condition = null;
		for(String tablePostFix : tablePostFixList){
			condition = new HashMap<Integer, Object>();
			String sql = util.getAttackExactFlowSql(cds, tableName+tablePostFix, condition);
			LOG.info("getAttackExactFlow sql:" + condition);
			attackExactFlowList.addAll(this.dao.getAttackExactFlow(sql, condition));
		}

		LOG.info("end getSingleAttackExactFlow");
		return attackExactFlowList;
	}

	/**
	 * 槽位流量查询功能
	 * 
	 * @param cds
	 *            {slotNumList: '*'标识所有;deviceId: deviceIp的Id;devSerType: 0清洗设备，1探测设备}
	 * @return SlotFlow slot_flow
	 * @throws RemoteException
	 * @see SlotFlow
	 */
	@Override
	public List<SlotFlow> getSlotFlow(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// Queries each dated ATIC_SLOT_FLOW_SUM table with the clean-device SQL and mapper when
		// devSerType is 0 and the detect-device pair otherwise, concatenating rows. The IP is
		// formatted before the start is snapped.
		LOG.info("start getSlotFlow");
		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		List<SlotFlow> slotFlowList = new ArrayList<SlotFlow>();
		List<String> tablePostfixList = DBStat.queryTablePostfixList("ATIC_SLOT_FLOW_SUM", cds.getStartTime(), cds.getEndTime());
		SlotFlowUtil util = new SlotFlowUtil();
		String querySql = null;
		Map<Integer, Object> condition = null;
		for(String tablePostFix : tablePostfixList){
			cds.setTablePostfix(tablePostFix);
			condition = new HashMap<Integer, Object>();
			// 清洗设备
			if (0 == cds.getDevSerType()) {
				querySql = util.getCleanSlotSql(cds, condition);
				LOG.info("getSlotFlow for clean device sql: " + cds.toString());
				slotFlowList.addAll(this.dao.findCleanSlotFlow(querySql,condition));
			} else {// 探测设备
				querySql = util.getDetectSlotSql(cds, condition);
				LOG.info("getSlotFlow for detect device sql: " + cds.toString());
				slotFlowList.addAll(this.dao.findDetectSlotFlow(querySql,condition));
			}
		}

		LOG.info("end getSlotFlow");
		return slotFlowList;
	}

	/**
	 * DNS Defend log
	 * 
	 * @param cds
	 *            开始时间；
	 *            结束时间;
	 *            CMName:String 攻击IP,如果为“*”，统计所有IP
	 *            requestName:String 攻击地址,如果为“*”，统计所有地址
	 *            requestType：String 请求类型，“*”表示所有
	 *            topN表示取前多少条记录；
	 *            deviceId:Long 入侵设备,默认所有设备,“*”表示默认值
	 *            range("1-2-5-9-2")  类型，“*“表示所有范围，具体参数见AttackType
	 *            page：第几页；
	 *            sortField:排列的列名字；
	 *            sortType:排列的顺序，falldown 表示升序，rise表示降序；
	 * @return 日志结果List，总日志条数
	 * @throws RemoteException
	 */
	@Override
	public RmiTuple<List<DnsDefendLog>, Integer> getDnsDefendLog(DataStatCondition cds, String sortField, String sortType) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// Reads one result set of DNS defend logs in the given sort; null for invalid input or no
		// rows, otherwise the rows paired with their count. The start time is not snapped.
		LOG.info("start getDnsDefendLog");
		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		DnsDefendUtil util = new DnsDefendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getDnsDefendLogSql(cds, sortField, sortType,condition);
		LOG.info("getDnsDefendLog: " + cds.toString());
		List<DnsDefendLog> aks = this.dao.findDnsDefendLog(sql, condition);

		if (aks.isEmpty()) {
			return null;
		}
		Integer total = aks.size();
		if (total == null || total == 0) {
			return null;
		}
		RmiTuple<List<DnsDefendLog>, Integer> res = new RmiTuple<List<DnsDefendLog>, Integer>(aks, total);

		LOG.info("end getDnsDefendLog");
		return res;
	}
	
	/**
	 *DNS Defend log number
	 * 
	 * @param cds
	 *            开始时间；
	 *            结束时间;
	 *            CMName:String 攻击IP,如果为“*”，统计所有IP
	 *            requestName:String 攻击地址,如果为“*”，统计所有地址
	 * @return 
	 * @throws RemoteException
	 */
	@Override
	public Integer getDnsDefendLogNum(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// Counts DNS defend logs through findAttackLogNum, the same DAO count method as the attack
		// logs; the start is snapped after formatting and before the SQL is built.
		LOG.info("start getDnsDefendLogNum");
		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		DnsDefendUtil util = new DnsDefendUtil();
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getDnsDefendLogNumSql(cds,condition);
		LOG.info("getDnsDefendLogNum: " + cds.toString());
		Integer num = this.dao.findAttackLogNum(sql, condition);
		LOG.info("end getDnsDefendLogNum");
		return num;
	}

	/**
	 * DNS topN
	 * 
	 * @param cds
	 *            : startTime:Long 开始时间
	 *            range("1-2-5-9-2")  类型，“*“表示所有范围，具体参数见AttackType
	 *            topN:Integer 返回记录条数
	 *            sortField:String 排列的列名字
	 *            sortType :String rise表示升序，fallDown表示降序
	 *            deviceId:Long Ip地址默认为“！”; 一次来指定设备, “*”表示所有设备
	 *            CMName:String 攻击IP,如果为“*”，统计所有IP
	 *            requestName:String 攻击地址,如果为“*”，统计所有地址
	 *  		  requestType:String 请求类型，“*”表示所有
	 * @return DnsDefendTopN : requestName:String 被攻击地址,country:String 所属国家,requestType:String 请求类型，requestTypeNum:String 请求类型，
	 * attackNum:String 攻击次数,UV:String pv：String,requestNum:String 请求次数,rate:String 占全部检测的比例
	 * @throws RemoteException
	 */
	@Override
	public Map<String, List<DnsDefendTopN>> getDnsDefendTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// Every queried device gets an entry, even when its list is empty. No zone temp-table rows
		// are written on this path.
		LOG.info("start getDnsDefendTopN");
	    
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		Map<String, List<DnsDefendTopN>> requestTrend = new HashMap<String, List<DnsDefendTopN>>();
		DnsDefendUtil dnsDefendUtil = new DnsDefendUtil();
		// 如果按设备查询返回当前设备的topN
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = dnsDefendUtil.getDnsDefendTopNSql(cds,condition);
			LOG.info("DnsDefendTopN sql:"+ cds.toString());
			List<DnsDefendTopN> requestTrends = this.dao.findDnsDefendTopN(sql,condition);
			requestTrend.put(cds.getDeviceIp(), requestTrends);
		} else { // 查询所有设备的topN
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = dnsDefendUtil.getDnsDefendTopNSql(cds,condition);
				LOG.info("DnsDefendTopN sql:" + cds.toString());
				List<DnsDefendTopN> requestTrends = this.dao.findDnsDefendTopN(sql,condition);
				requestTrend.put(cds.getDeviceIp(), requestTrends);
			}
		}
		LOG.info("end getDnsDefendTopN");
		return requestTrend;
	}
    
	@Override
	public Map<String, List<AttackCountTrend>> getAttackCountTrend(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// Combines two sources: summarised rows from the count-trend SQL, then rows computed
		// directly for the period the summaries have not reached yet, appended per device key.
		LOG.info("start getAttackCountTrend");
		
		Map<String, List<AttackCountTrend>> attacktTrend = new HashMap<String, List<AttackCountTrend>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		
		Map<String, String> attackTypeKeyNameMap = new HashMap<String, String>();
		for(int i=0;i<cds.getAttackTypeKey().size();i++){
			attackTypeKeyNameMap.put(cds.getAttackTypeKey().get(i), cds.getAttackTypeValue().get(i));
		}
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = attackCountTrendUtil.getAttackTrendUtilNoAttackType(cds,condition);
		LOG.info("getAttackCountTrend sql:" + condition);
		// putAll copies references to the DAO's lists, so the appends below for an existing device
		// extend that list object itself.
		Map<String, List<AttackCountTrend>> attacktTrendTemp = this.dao.findAttackCountTrend(sql, attackTypeKeyNameMap,condition);
		if(!attacktTrendTemp.isEmpty()) attacktTrend.putAll(attacktTrendTemp);
		//实时数据
		Map<String, List<AttackCountTrend>> attacktTrendTemp4UnCollect = this.processAttackCountTrend4UnCollect(cds,attackTypeKeyNameMap);
		if(null != attacktTrendTemp4UnCollect && !attacktTrendTemp4UnCollect.isEmpty()){
		    for(Map.Entry<String, List<AttackCountTrend>> entry : attacktTrendTemp4UnCollect.entrySet()){
				if(attacktTrend.containsKey(entry.getKey())){
					attacktTrend.get(entry.getKey()).addAll(entry.getValue());
				} else {
					attacktTrend.put(entry.getKey(), entry.getValue());
				}
			}
		}
		//delete zone security id list from temp table
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		
		LOG.info("end getAttackCountTrend");
		return attacktTrend;
	}
	
	/**
	 * 统计尚未汇总的数据
	 * 这里检查的是day_count_time/hour_count_time系统变量值到查询终止时间之间的数据
	 * */
	private Map<String, List<AttackCountTrend>> processAttackCountTrend4UnCollect(DataStatCondition cds,Map<String, String> attackTypeKeyNameMap) {
		// Finds where the summaries end and returns the rows after that point, or null when there
		// are none to add. Ranges of a week or more, with the +1 letting a range one second short
		// of a week count, use day_count_time and day steps; shorter ones use hour_count_time and
		// hour steps.
		Long time =cds.getEndTime() -cds.getStartTime();
		if((time+1L) >=	7*CollectorConstants.ONE_DAY){
			//按天进行处理
			String countTimeStr = this.sysConfigDao.querySysValue("day_count_time");
			// The stored value must parse as a long. A value of 0 or below is replaced by
			// TimeTransformer.transferWithoutHour applied to one day before the start.
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if(currentCollectTime <=0L){
				//如果找不到系统时间，就往前找一天
				currentCollectTime = TimeTransformer.transferWithoutHour(cds.getStartTime() - CollectorConstants.ONE_DAY);
			}
			// A recorded time more than one day before the start is moved to start minus one day,
			// so stepping begins at the start itself rather than at older periods.
			if((currentCollectTime+CollectorConstants.ONE_DAY)< cds.getStartTime()){
			    currentCollectTime = cds.getStartTime()-CollectorConstants.ONE_DAY;
			}
			// When the end falls before the first step, which begins one day after the recorded
			// time, there is nothing to add.
			if(cds.getEndTime() < (currentCollectTime+CollectorConstants.ONE_DAY)){
				//没有尚未汇总的时间段
				return null;
			}
			return this.processDayAttackCountTrend4UnCollect(currentCollectTime,cds, attackTypeKeyNameMap,"day");
		}else{
			//按小时
			String countTimeStr = this.sysConfigDao.querySysValue("hour_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if(currentCollectTime <=0L){
				//如果找不到系统时间，就往前找一小时
				currentCollectTime = TimeTransformer.transferWithoutSecond(cds.getStartTime() - CollectorConstants.ONE_HOUR);
			}
			if((currentCollectTime+CollectorConstants.ONE_HOUR)< cds.getStartTime()){
			    //开始时间已经超过系统时间
			    currentCollectTime = cds.getStartTime()-CollectorConstants.ONE_HOUR;
			}
			// With H as ONE_HOUR, start 100H, end 103H+30 and a recorded 101H, the check passes
			// and stepping covers 102H to 103H, then 103H to 103H+30.
			if(cds.getEndTime() < (currentCollectTime+CollectorConstants.ONE_HOUR)){
				//没有尚未汇总的时间段
				return null;
			}
			return this.processDayAttackCountTrend4UnCollect(currentCollectTime,cds, attackTypeKeyNameMap,"hour");			
		}
	}
	/**
	 * 按天或小时逐段统计自上次统计时间到查询终止时间之间的数据
	 */
	private Map<String, List<AttackCountTrend>> processDayAttackCountTrend4UnCollect(Long currentCollectTime,DataStatCondition cds,Map<String, String> attackTypeKeyNameMap,String dataType) {
		// Steps from one span after the recorded time up to the end, querying each step through
		// getAttackCounTrendData; the last step is cut at the end. Results for one device key are
		// appended across steps.
		Map<String, List<AttackCountTrend>> returnData = new HashMap<String, List<AttackCountTrend>>();
		Long endTime = cds.getEndTime();
		Long timeSpan = CollectorConstants.ONE_DAY;
		if (dataType.equals("hour")) {
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		Long startDataTime = currentCollectTime + timeSpan;

		while (startDataTime < endTime) {
			// Taking the smaller of a full step and the end keeps the last window from running
			// past the query end.
			Long endDataTime = (startDataTime + timeSpan) < endTime ? startDataTime + timeSpan : endTime;
			Map<String, List<AttackCountTrend>> tempData = this.getAttackCounTrendData(startDataTime, endDataTime, cds, attackTypeKeyNameMap);
			if (!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackCountTrend>> entry : tempData.entrySet()) {
					if (returnData.containsKey(entry.getKey())) {
						returnData.get(entry.getKey()).addAll(entry.getValue());
					} else {
						returnData.put(entry.getKey(), entry.getValue());
					}
				}
			}
			startDataTime = startDataTime + timeSpan;
		}
		return returnData;
	}
	/**
	 * 统计指定时间段内尚未汇总的数据
	 * */
	private Map<String, List<AttackCountTrend>> getAttackCounTrendData(Long startDataTime,Long endDataTime,DataStatCondition cds,Map<String, String> attackTypeKeyNameMap){
		// Builds the unsummarised count SQL for one window and maps rows through the same attack
		// type names as the summarised query.
		Map<String, List<AttackCountTrend>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String attackCountSql = attackCountTrendUtil.getAttackCount4UnCollect(startDataTime, endDataTime, cds, condition);
		LOG.info("getAttackCountTrend4UnCollect sql:" + cds.toString());
		returnData = this.dao.findAttackCountTrend(attackCountSql, attackTypeKeyNameMap, condition);
		return returnData;		
	}

	@Override
	public Map<String, List<AttackIpCountTrend>> getAttackIpCountTrend(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// Same two-source pattern as getAttackCountTrend for the IP count trend, without an attack
		// type name map.
		LOG.info("start getAttackIpCountTrend");
		
		Map<String, List<AttackIpCountTrend>> attacktTrend = new HashMap<String, List<AttackIpCountTrend>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = attackCountTrendUtil.getAttackIpCountTrendUtil(cds,condition);
		LOG.info("getAttackIpCountTrend sql:" + condition);
		Map<String, List<AttackIpCountTrend>> attacktTrendTemp = null;
		attacktTrendTemp = this.dao.findAttackIpCountTrend(sql,condition);
		if(!attacktTrendTemp.isEmpty()) attacktTrend.putAll(attacktTrendTemp);
		//准实时数据处理
		Map<String, List<AttackIpCountTrend>> attacktTrendTemp4UnCollect =	this.processAttackCountTrend4UnCollect(cds);
		if(null != attacktTrendTemp4UnCollect && !attacktTrendTemp4UnCollect.isEmpty()){
		    for(Map.Entry<String, List<AttackIpCountTrend>> entry : attacktTrendTemp4UnCollect.entrySet()){
				if(attacktTrend.containsKey(entry.getKey())){
					attacktTrend.get(entry.getKey()).addAll(entry.getValue());
				} else {
					attacktTrend.put(entry.getKey(), entry.getValue());
				}
			}
		}

		//delete zone security id list from temp table
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		
		LOG.info("end getAttackIpCountTrend");
		return attacktTrend;
	}
	
	/**
	 * Same decision as the name-map variant: day steps from day_count_time for a week or more,
	 * hour steps from hour_count_time otherwise, and null when the end is before the first step.
	 */
	private Map<String, List<AttackIpCountTrend>> processAttackCountTrend4UnCollect(
			DataStatCondition cds) {
		Long time = cds.getEndTime() - cds.getStartTime();
		// Ranges of a week or more are filled per day, shorter ones per hour
		if (time+1 >= 7L * CollectorConstants.ONE_DAY) {
			String countTimeStr = sysConfigDao.querySysValue("day_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if (currentCollectTime <= 0) {
				currentCollectTime = TimeTransformer
						.transferWithoutHour(cds.getStartTime()- CollectorConstants.ONE_DAY);
			}
			if (currentCollectTime + CollectorConstants.ONE_DAY < cds.getStartTime()) {
				currentCollectTime = cds.getStartTime()- CollectorConstants.ONE_DAY;
			}
			if (cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_DAY) {
				return null;
			}
			return processDayAttackCountTrend4UnCollect(currentCollectTime, cds,
					"day");
		} else {
			String countTimeStr = sysConfigDao.querySysValue("hour_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if (currentCollectTime <= 0) {
				currentCollectTime = TimeTransformer
						.transferWithoutSecond(cds.getStartTime()- CollectorConstants.ONE_HOUR);
			}
			if (currentCollectTime + CollectorConstants.ONE_HOUR < cds.getStartTime()) {
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_HOUR;
			}
			if (cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_HOUR) {
				return null;
			}
			return processDayAttackCountTrend4UnCollect(currentCollectTime, cds,
					"hour");
		}
	}
	
	/**
	 * Walks the same windows with a for loop: each starts one span after the previous one, and the
	 * last is cut at the end.
	 */
	private Map<String, List<AttackIpCountTrend>> processDayAttackCountTrend4UnCollect(
			Long currentCollectTime, DataStatCondition cds, String dataType) {
		Map<String, List<AttackIpCountTrend>> returnData = new HashMap<String, List<AttackIpCountTrend>>();
		Long endTime = cds.getEndTime();
		Long startDataTime = null;
		Long endDataTime = null;
		Long timeSpan = CollectorConstants.ONE_DAY;
		if (dataType.equals("hour")) {
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		for (startDataTime = currentCollectTime + timeSpan; startDataTime < endTime; startDataTime = startDataTime
				+ timeSpan) {
			endDataTime = startDataTime + timeSpan < endTime ? startDataTime
					+ timeSpan : endTime;
			Map<String, List<AttackIpCountTrend>> tempData = getAttackCounTrendData(
					startDataTime, endDataTime, cds);
			if (!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackIpCountTrend>> entry : tempData
						.entrySet()) {
					if (returnData.containsKey(entry.getKey())) {
						returnData.get(entry.getKey()).addAll(entry.getValue());
					} else {
						returnData.put(entry.getKey(), entry.getValue());
					}
				}
			}
		}
		return returnData;
	}
	
	/**
	 * One window's IP count rows, built by getAttackIpCount4UnCollect and read with
	 * findAttackIpCountTrend.
	 */
	private Map<String, List<AttackIpCountTrend>> getAttackCounTrendData(
			Long startDataTime, Long endDataTime, DataStatCondition cds) {
		Map<String, List<AttackIpCountTrend>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String attackCountSql = attackCountTrendUtil
				.getAttackIpCount4UnCollect(startDataTime, endDataTime, cds,
						condition);
		LOG.info("getAttackIpCountTrend4UnCollect sql:" + condition);
		returnData = dao.findAttackIpCountTrend(attackCountSql, condition);
		return returnData;
	}
	
	/**
	 * Summarised comparison rows plus the unsummarised tail from
	 * processAttackCountCompare4UnCollect, merged per device key.
	 */
	@Override
	public Map<String, List<AttackCountCompare>> getAttackCountCompare(
			DataStatCondition cds) throws RemoteException {
		if (null == cds ||  !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackCountCompare");
		Map<String, List<AttackCountCompare>> attacktTrend = new HashMap<String, List<AttackCountCompare>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = attackCountTrendUtil
				.getAttackCountCompareUtil(cds, condition);
		LOG.info("getAttackCountCompare sql:" + condition);
		Map<String, List<AttackCountCompare>> attacktTrendTemp = dao
				.findAttackCountCompare(sql, condition);
		if (!attacktTrendTemp.isEmpty()) {
            attacktTrend.putAll(attacktTrendTemp);
        }

		Map<String, List<AttackCountCompare>> attacktTrendTemp4UnCollect = this
				.processAttackCountCompare4UnCollect(cds);
		if (null != attacktTrendTemp4UnCollect
				&& !attacktTrendTemp4UnCollect.isEmpty()) {
			for (Map.Entry<String, List<AttackCountCompare>> entry : attacktTrendTemp4UnCollect
					.entrySet()) {
				if (attacktTrend.containsKey(entry.getKey())) {
					attacktTrend.get(entry.getKey()).addAll(entry.getValue());
				} else {
					attacktTrend.put(entry.getKey(), entry.getValue());
				}
			}
		}

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getAttackCountCompare");
		return attacktTrend;
	}
	
	/**
	 * Same window rule as the trend variants, feeding the comparison SQL.
	 */
	private Map<String, List<AttackCountCompare>> processAttackCountCompare4UnCollect(
			DataStatCondition cds) {
		Long time = cds.getEndTime() - cds.getStartTime();
		if (time+1 >= 7L * CollectorConstants.ONE_DAY) {
			String countTimeStr = sysConfigDao.querySysValue("day_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if (currentCollectTime <= 0) {
				currentCollectTime = TimeTransformer
						.transferWithoutHour(cds.getStartTime()- CollectorConstants.ONE_DAY);
			}
			if (currentCollectTime + CollectorConstants.ONE_DAY < cds.getStartTime()) {
				currentCollectTime = cds.getStartTime()- CollectorConstants.ONE_DAY;
			}
			if (cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_DAY) {
				return null;
			}
			return processDayAttackCountCompare4UnCollect(currentCollectTime,
					cds, "day");
		} else {
			String countTimeStr = sysConfigDao.querySysValue("hour_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if (currentCollectTime <= 0) {
				currentCollectTime = TimeTransformer
						.transferWithoutSecond(cds.getStartTime()- CollectorConstants.ONE_HOUR);
			}
			if (currentCollectTime + CollectorConstants.ONE_HOUR < cds.getStartTime()) {
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_HOUR;
			}
			if (cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_HOUR) {
				return null;
			}
			return processDayAttackCountCompare4UnCollect(currentCollectTime,
					cds, "hour");
		}
	}
	
	/**
	 * Same stepping as processDayAttackCountTrend4UnCollect, collecting comparison rows per device
	 * key.
	 */
	private Map<String, List<AttackCountCompare>> processDayAttackCountCompare4UnCollect(
			Long currentCollectTime, DataStatCondition cds, String dataType) {
		Map<String, List<AttackCountCompare>> returnData = new HashMap<String, List<AttackCountCompare>>();
		Long endTime = cds.getEndTime();
		Long startDataTime = null;
		Long endDataTime = null;
		Long timeSpan = CollectorConstants.ONE_DAY;
		if (dataType.equals("hour")) {
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		for (startDataTime = currentCollectTime + timeSpan; startDataTime < endTime; startDataTime = startDataTime
				+ timeSpan) {
			endDataTime = startDataTime + timeSpan < endTime ? startDataTime
					+ timeSpan : endTime;
			Map<String, List<AttackCountCompare>> tempData = getAttackCounCompareData(
					startDataTime, endDataTime, cds);
			if (!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackCountCompare>> entry : tempData
						.entrySet()) {
					if (returnData.containsKey(entry.getKey())) {
						returnData.get(entry.getKey()).addAll(entry.getValue());
					} else {
						returnData.put(entry.getKey(), entry.getValue());
					}
				}
			}
		}
		return returnData;
	}
	
	/**
	 * One window's comparison rows from getAttackCountCompare4UnCollect.
	 */
	private Map<String, List<AttackCountCompare>> getAttackCounCompareData(
			Long startDataTime, Long endDataTime, DataStatCondition cds) {
		Map<String, List<AttackCountCompare>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String attackCountSql = attackCountTrendUtil
				.getAttackCountCompare4UnCollect(startDataTime, endDataTime,
						cds, condition);
		LOG.info("getAttackCounCompareData sql:" + condition);
		returnData = dao.findAttackCountCompare(attackCountSql, condition);
		return returnData;
	}
	
	/**
	 * Stores three counts per device under ipCount, abnormalCount and attackCount, one entry per
	 * queried IP. The start time is not snapped.
	 */
	@Override
	public Map<String, Map<String, Integer>> getTotalCount(DataStatCondition cds)
			throws RemoteException {
		if (null == cds ||  !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackCountCompare");
		Map<String, Map<String, Integer>> attacktData = new HashMap<String, Map<String, Integer>>();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			processDeviceData(cds, attacktData);
		} else {
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				processDeviceData(cds, attacktData);
			}
		}

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getAttackCountCompare");
		return attacktData;
	}
	
	/**
	 * Runs three separate count queries, each with a fresh bind map, and stores them under the
	 * device IP, replacing any earlier entry for that IP.
	 */
	private void processDeviceData(DataStatCondition cds,
			Map<String, Map<String, Integer>> attacktData) {
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String ipCountSql = attackCountTrendUtil
				.getAttackIpCountUtil(cds, condition);
		LOG.info("getIpAttackCount sql:" + condition);
		int ipCount = dao.findTotalCount(ipCountSql, condition);
		condition = new HashMap<Integer, Object>();
		String abnormalCountSql = attackCountTrendUtil
				.getAttackAndAbnormalEventCountUtil(cds, condition);
		LOG.info("abnormalCountSql sql:" + condition);
		int abnormalCount = dao.findTotalCount(abnormalCountSql, condition);
		condition = new HashMap<Integer, Object>();
		String attackCountSql = attackCountTrendUtil
				.getAttackEventCountUtil(cds, condition);
		LOG.info("attackCountSql sql:" + condition);
		int attackCount = dao.findTotalCount(attackCountSql, condition);
		Map<String, Integer> dataMap = new HashMap<String, Integer>();
		dataMap.put("ipCount", ipCount);
		dataMap.put("abnormalCount", abnormalCount);
		dataMap.put("attackCount", attackCount);
		attacktData.put(cds.getDeviceIp(), dataMap);
	}
	
	@Override
	public Map<String, List<AppFlow>> getAppFlowDis(DataStatCondition cds)
			throws RemoteException {
		if (null == cds ||  !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		// For each device, concatenates app flow rows for every non-DEFAULT business type over
		// every dated table; every queried device gets an entry.
		LOG.info("start getAppFlowDis");
		Map<String, List<AppFlow>> appFlow = new HashMap<String, List<AppFlow>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		CommonUtil.setIpToFormate(cds);
		AppFlowDisUtil appFlowDisUtil = new AppFlowDisUtil();
		if (cds.getDeviceId() > 0) {
			List<AppFlow> appFlowList = getAppFlows(cds, appFlowDisUtil);
			appFlow.put(cds.getDeviceIp(), appFlowList);
		} else {
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				// Each listed device needs an entry in bizTypeMap4AppDevice, because the list set
				// here is iterated directly by getAppFlows.
				cds.setBizTypeList4App(cds.getBizTypeMap4AppDevice()
						.get(deviceIp));
				List<AppFlow> appFlowList = getAppFlows(cds, appFlowDisUtil);
				appFlow.put(cds.getDeviceIp(), appFlowList);
			}
		}

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getAppFlowDis");
		return appFlow;
	}
	
	/**
	 * The table name depends on the business type, so the dated-table lookup is repeated per type;
	 * DEFAULT types are skipped without regard to case.
	 */
	private List<AppFlow> getAppFlows(DataStatCondition cds,
			AppFlowDisUtil appFlowDisUtil) {
		List<AppFlow> appFlowList = new ArrayList<AppFlow>();
		Map<Integer, Object> condition = null;
		for (BizTypePoJo bizType : cds.getBizTypeList4App()) {
			if (bizType.getBizType().equalsIgnoreCase("DEFAULT")) {
                continue;
            }
			String tableName = appFlowDisUtil.getTableName(cds, bizType);
			List<String> tablePostfixList = DBStat.queryTablePostfixList(
					tableName, cds.getStartTime(), cds.getEndTime());
			for (String tablePostfix : tablePostfixList) {
				cds.setTablePostfix(tablePostfix);
				condition = new HashMap<Integer, Object>();
				String sql = appFlowDisUtil.getAppFlowDisEachType(cds, bizType,
						condition, tableName + tablePostfix);
				LOG.info("getAppFlowDis sql bizType " + bizType.getBizType());
				appFlowList.addAll(dao
						.findAppFlowDis(sql, bizType, condition));
			}
		}
		return appFlowList;
	}
	
	/**
	 * Hands the beans to DashboardEventHandler's shared instance and returns its result; null or
	 * more than 10000 beans returns null.
	 */
	@Override
	public List<DashboardQueryBean> queryDashboardData(
			List<DashboardQueryBean> queryBeans) throws RemoteException {
		if (null == queryBeans || queryBeans.size() > 10000) {
			LOG.error("error input param");
			return null;
		}
		return DashboardEventHandler.getInstance()
				.queryAllData(queryBeans);
	}
	
	/**
	 * Fills each bean in place through SecondFLowHandler and returns the same list; null or empty
	 * input returns null.
	 */
	@Override
	public List<DashboardQueryBean> querySecondFlowEvents(
			List<DashboardQueryBean> queryBeans) throws RemoteException {
		if (null == queryBeans || queryBeans.isEmpty()) {
			return null;
		}
		for (DashboardQueryBean bean : queryBeans) {
			SecondFLowHandler.getInstance()
					.getSecondFlowEvent(bean);
		}
		return queryBeans;
	}
	
	/**
	 * Pages exact logs for the portal: one count over the unpaged SQL and one paged query, both
	 * bound from the same map because they share the base SQL's placeholders. Invalid input
	 * returns null.
	 */
	@Override
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4Portal(
			DataStatCondition cds, String sortField, String sortType)
			throws RemoteException {
		if (null == cds ||  !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackExactLog4Portal");
		AttackLogUtil util = new AttackLogUtil();
		CommonUtil.setIpToFormate(cds);
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String baseSql = util.getAttackLogSql4Portal(cds, condition);
		// The count wraps the base SQL as a subquery before ORDER BY and LIMIT are added, so it
		// counts every matching row, not just the page.
		String sumSql = new StringBuffer("SELECT COUNT(1) ATT_NUM FROM (")
				.append(baseSql).append(") A").toString();
		StringBuffer baseBuffer = new StringBuffer(baseSql);
		int startRow = cds.getStartRow();
		int limit = cds.getLimit();
		if (null != sortField && !"".equals(sortField) && null != sortType
				&& !"".equals(sortType)) {
			// sortField is looked up in CollectorConstants' attack log mapping, so the raw field
			// name is never appended to the SQL.
			String dataBaseColumn = CollectorConstants.getAttackLog()
					.get(sortField);
			if (null != dataBaseColumn && !"".equals(dataBaseColumn)) {
				// Only plain column names may be appended to the SQL
				String regular = "^[A-Za-z0-9|_]+$";
				// A mapped name that fails the pattern gets no ORDER BY at all, whereas an
				// unmapped field falls back to START_TIME_ALERT DESC.
				if (Pattern.matches(regular, dataBaseColumn)) {
					// Any sortType other than DESC, compared without case, gives ascending order.
					baseBuffer
							.append(" order by ")
							.append(dataBaseColumn)
							.append("DESC".equalsIgnoreCase(sortType) ? " desc"
									: "");
				}
			} else {
				baseBuffer.append(" order by START_TIME_ALERT DESC ");
			}
		} else {
			baseBuffer.append(" order by START_TIME_ALERT DESC ");
		}
		// startRow and limit are ints, so they are appended as numbers; startRow 20 and limit 10
		// give LIMIT 20,10.
		baseBuffer.append(" LIMIT ").append(startRow).append(',').append(limit);
		String limitSql = baseBuffer.toString();
		LOG.info("getAttackExactLog4Portal limitSql:" + cds.toString());
		List<AttackExactLog> aels = dao.findAttackExactLog(limitSql,
				condition);
		int totalSize = dao.findTotalCount(sumSql, condition);
		return new RmiTuple<List<AttackExactLog>, Integer>(aels, totalSize);
	}
	
	/**
	 * Graph rows for one IP location form: snapped start, temp table, one query whose DAO returns
	 * the device-keyed map.
	 */
	@Override
	public Map<String, List<IpLocationTopN>> getIpLocationGraph(
			DataStatCondition cds, IpLocationTopN form) {
		if (null == cds || !cds.isValid() || null == form) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getIpLocationTopNGraph");
		Map<String, List<IpLocationTopN>> map = null;
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		TopNUtil util = new TopNUtil();
		String sql = util.getIpLocationGraphSql(cds, form, condition);
		LOG.info("getIpLocationTopNGraph topn sql : " + cds.toString());
		map = dao.findIpLocationGraph(sql, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getIpLocationTopNGraph");
		return map;
	}

    /**
     * Same steps as getIpLocationGraph with the TopN graph SQL and DAO method; null for invalid
     * input or a null form.
     */
    @Override
    public Map<String, List<IpLocationTopN>> getIpLocationTopNGraph(
            DataStatCondition cds, IpLocationTopN form) {
        if (null == cds || !cds.isValid() || null == form) {
            LOG.error("input cds is error.");
            return null;
        }
        LOG.info("start getIpLocationTopNGraph");
        Map<String, List<IpLocationTopN>> ret = null;
        cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));

        /** 插入资产区域表**/
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();

        //如果权限区域不为空
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
        }

        Map<Integer, Object> condition = new HashMap<>();
        TopNUtil u = new TopNUtil();
        String sql = u.getIpLocationTopNGraphSql(cds, form, condition);
        LOG.info("getIpLocationTopNGraph topn sql : " + cds.toString());
        ret = dao.findIpLocationTopNGraph(sql, condition);

        //如果权限区域不为空
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }
        LOG.info("end getIpLocationTopNGraph");

        return ret;
    }

    /**
     * TopN table rows for the condition, built the same way with the table SQL; no form is needed.
     */
    @Override
    public Map<String, List<IpLocationTopN>> getIpLocationTopNTable(
            DataStatCondition cds) {
        if (null == cds || !cds.isValid()) {
            LOG.error("input cds is error.");
            return null;
        }
        LOG.info("start getIpLocationTopNTable");
        Map<String, List<IpLocationTopN>> ret = null;
        cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));

        /** 插入资产区域表**/
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();

        //如果权限区域不为空
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
        }

        TopNUtil u = new TopNUtil();
        Map<Integer, Object> condition = new HashMap<>();
        String sql = u.getIpLocationTopNTableSql(cds, condition);
        LOG.info("getIpLocationTopNTableSql topn sql : " + cds.toString());
        ret = dao.findIpLocationTopNTable(sql, condition);
        //如果权限区域不为空
        if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
        }

        LOG.info("end getIpLocationTopNTable");
        return ret;
    }
      /**
       * Builds dashboard TopN rows from AlarmThread's 70-second flow map for one device, not from
       * the database. Entries are filtered by TopN type, direction, device type and zone, copied
       * into FlowTopNObj rows, then merged, sorted and cut by countTopNFlowData.
       */
      @Override
    public List<FlowTopNObj> queryDashBoardTopnData(FlowTopNObj flowTopNObj,
            boolean isAdmin, List<Long> zoneIds) throws RemoteException {
        if (null == flowTopNObj) {
            LOG.error("error input param, flowTopNObj is null");
            return new ArrayList<>();
        }

        List<FlowTopNObj> flowTopNList = new ArrayList<>();
        String deviceIp = flowTopNObj.getDeviceIp();
        /** 流量数据取自告警线程*/
        AlarmThread alarmThread = AlarmThread.getInstance();
        // A null or empty map for the device ends the call with an empty list.
        Map<IpInfoKey, IpFlowInfo> ipFlow70secMap = alarmThread.getIpFlow70secMapOfDev(deviceIp);

        if (null == ipFlow70secMap || ipFlow70secMap.isEmpty()) {
            LOG.error("queryDashBoardTopnData: get ipFlow70secMap return empty of deviceIp="+deviceIp);
            return new ArrayList<>();
        }

        int deviceType = flowTopNObj.getDevType();
        long zoneId = flowTopNObj.getZoneId();
        int direction = flowTopNObj.getDirection();
        int topnType = flowTopNObj.getTopnType();
        for (Entry<IpInfoKey, IpFlowInfo> entry : ipFlow70secMap.entrySet()) {
            // topnType 2, 3 and 4 take only non-zone entries and 1 only zone entries; any other
            // type takes none, giving an empty result.
            boolean checkFlowType = false;
            if (2 == topnType
                    || 3 == topnType
                    || 4 == topnType) {
                if (false == entry.getValue().isZoneType()) {
                    checkFlowType = true;
                }
            }

            if (1 == topnType) {
                if (true == entry.getValue().isZoneType()) {
                    checkFlowType = true;
                }
            }

            if (false == checkFlowType) {
                continue;
            }

            if (direction != entry.getKey().getDirection()) {
                continue;
            }

            int tempDeviceType = entry.getKey().getDeviceType();
            long tempZoneId = entry.getKey().getZoneId();
            if (deviceType == tempDeviceType) {
                // A positive zoneId keeps only that zone; zoneId 0 keeps every zone for an admin
                // and only the caller's zoneIds otherwise; a negative zoneId keeps nothing.
                if (zoneId > 0 && zoneId == tempZoneId) {
                    setFlowTopNObj(entry, flowTopNObj, flowTopNList);
                } else if ((zoneId) == 0) {
                    if (isAdmin) {
                        setFlowTopNObj(entry, flowTopNObj, flowTopNList);
                    } else {
                        // A non-admin with a null or empty zone list, or one over 10000 entries,
                        // gets an empty list at once, dropping any rows collected so far.
                        if (null == zoneIds || zoneIds.isEmpty() || zoneIds.size() > 1 * 10000) {
                            return new ArrayList<>();
                        } else {
                            //判断该数据是否在是资产区域下
                            if (zoneIds.contains(tempZoneId)) {
                                setFlowTopNObj(entry, flowTopNObj, flowTopNList);
                            }
                        }
                    }
                }
            }
        }

        /*对于区域流量排序*/
        return countTopNFlowData(flowTopNList);
    }

    /**
     * Starts from getFlowTopNObjCopy of the query object and overlays the key's zone, location,
     * direction and zone IP plus the entry's current and maximum counters, so fields not set here
     * that the sorting reads later (topnType, inOrDrop, avgOrPeak, unit) are whatever the copy
     * carries.
     */
    private void setFlowTopNObj(Entry<IpInfoKey, IpFlowInfo> entry, FlowTopNObj flowTopNObj, List<FlowTopNObj> flowTopNList) {
        long inKbps = entry.getValue().getCurrInKbps();
        long inPps = entry.getValue().getCurrInPps();
        long maxInKbps = entry.getValue().getMaxInKbps();
        long maxInPps = entry.getValue().getMaxInPps();
        long dropKbps = entry.getValue().getCurrDropKbps();
        long dropPps = entry.getValue().getCurrDropPps();
        long maxDropKbps = entry.getValue().getMaxDropKbps();
        long maxDropPps = entry.getValue().getMaxDropPps();
        long currConn = entry.getValue().getCurrConn();
        long newConn = entry.getValue().getNewConn();
        long maxCurrConn = entry.getValue().getMaxCurrConn();
        long maxNewConn = entry.getValue().getMaxNewConn();
        long maxForwardKbps = entry.getValue().getMaxForwardKbps();
        long maxForwardPps = entry.getValue().getMaxForwardPps();


        FlowTopNObj temp = null;

        temp = flowTopNObj.getFlowTopNObjCopy();
        temp.setZoneId(entry.getKey().getZoneId());
        // Negative location ids become -1, which countTopNFlowData separates from location ids 0
        // and up.
        if (entry.getKey().getLocationId() >= 0) {
            temp.setLocationId(entry.getKey().getLocationId());
        } else {
            temp.setLocationId(-1L);
        }
        temp.setDirection(entry.getKey().getDirection());
        temp.setZoneIp(entry.getKey().getZoneIp());

        temp.setInKbps(inKbps);
        temp.setInPps(inPps);
        temp.setMaxInKbps(maxInKbps);
        temp.setMaxInPps(maxInPps);
        temp.setDropKbps(dropKbps);
        temp.setDropPps(dropPps);
        temp.setMaxDropKbps(maxDropKbps);
        temp.setMaxDropPps(maxDropPps);
        temp.setCurrConn(currConn);
        temp.setNewConn(newConn);
        temp.setMaxCurrConn(maxCurrConn);
        temp.setMaxNewConn(maxNewConn);
        temp.setMaxForwardKbps(maxForwardKbps);
        temp.setMaxForwardPps(maxForwardPps);

        flowTopNList.add(temp);
    }

    /**
     * 对于区域流量排序.
     *
     */
    private List<FlowTopNObj> countTopNFlowData(List<FlowTopNObj> flowTopNList) {
        // Picks rows by the first row's topnType, sums duplicates, sorts with ComparatorImpl and
        // returns copies of at most TOPN_VALUE rows numbered from 1. Type 1 keeps location-less
        // rows merged by zoneId, 2 and 4 keep location-less rows with a zone IP unmerged, 3 keeps
        // located rows merged by locationId; other types return empty.
        List<FlowTopNObj> returnListData = new ArrayList<>();
        if (null == flowTopNList || flowTopNList.isEmpty()) {
            LOG.error("There is not iPFlow to match query conditon.");
            return returnListData;
        }

        int topnType = flowTopNList.get(0).getTopnType();
        List<FlowTopNObj> tempListData = new ArrayList<>();
        if (topnType == 1) {
            for (FlowTopNObj temp : flowTopNList) {
                if (temp.getLocationId() < 0) {
                    tempListData.add(temp);
                }
            }

            // For each i, j runs from the end down to i+1, so remove(j) never shifts an index
            // still to visit. Rows A (zone 5, inKbps 10), B (zone 7, 3), C (zone 5, 4) leave A
            // with inKbps 14, then B.
            for (int i = 0; i < tempListData.size(); i++) {
                for (int j = tempListData.size() - 1; j > i; j--) {
                    if (tempListData.get(i).getZoneId() == tempListData.get(j).getZoneId()) {
                        tempListData.get(i).setInKbps(tempListData.get(i).getInKbps() + tempListData.get(j).getInKbps());
                        tempListData.get(i).setMaxInKbps(tempListData.get(i).getMaxInKbps() + tempListData.get(j).getMaxInKbps());
                        tempListData.get(i).setDropKbps(tempListData.get(i).getDropKbps() + tempListData.get(j).getDropKbps());
                        tempListData.get(i).setMaxDropKbps(tempListData.get(i).getMaxDropKbps() + tempListData.get(j).getMaxDropKbps());
                        tempListData.get(i).setInPps(tempListData.get(i).getInPps() + tempListData.get(j).getInPps());
                        tempListData.get(i).setMaxInPps(tempListData.get(i).getMaxInPps() + tempListData.get(j).getMaxInPps());
                        tempListData.get(i).setDropPps(tempListData.get(i).getDropPps() + tempListData.get(j).getDropPps());
                        tempListData.get(i).setMaxDropPps(tempListData.get(i).getMaxDropPps() + tempListData.get(j).getMaxDropPps());
                        tempListData.get(i).setCurrConn(tempListData.get(i).getCurrConn() + tempListData.get(j).getCurrConn());
                        tempListData.get(i).setMaxCurrConn(tempListData.get(i).getMaxCurrConn() + tempListData.get(j).getMaxCurrConn());
                        tempListData.get(i).setNewConn(tempListData.get(i).getNewConn() + tempListData.get(j).getNewConn());
                        tempListData.get(i).setMaxNewConn(tempListData.get(i).getMaxNewConn() + tempListData.get(j).getMaxNewConn());
                        tempListData.get(i).setMaxForwardKbps(tempListData.get(i).getMaxForwardKbps() + tempListData.get(j).getMaxForwardKbps());
                        tempListData.get(i).setMaxForwardPps(tempListData.get(i).getMaxForwardPps() + tempListData.get(j).getMaxForwardPps());
                        tempListData.remove(j);
                    }
                }
            }

        } else if ((topnType == 2)
                || (topnType == 4)) {
            // No merge for these types: each row with a zone IP stays separate.
            for (FlowTopNObj temp : flowTopNList) {
                if ((temp.getLocationId() < 0)
                        && (false == CommonUtil.isNull(temp.getZoneIp()))) {
                    tempListData.add(temp);
                }
            }
        } else if (topnType == 3) {
            for (FlowTopNObj temp : flowTopNList) {
                if (temp.getLocationId() >= 0) {
                    tempListData.add(temp);
                }
            }

            // Same merge as type 1 but keyed on locationId, so all rows of one location add up
            // into the first one.
            for (int i = 0; i < tempListData.size(); i++) {
                for (int j = tempListData.size() - 1; j > i; j--) {
                    if (tempListData.get(i).getLocationId() == tempListData.get(j).getLocationId()) {
                        tempListData.get(i).setInKbps(tempListData.get(i).getInKbps() + tempListData.get(j).getInKbps());
                        tempListData.get(i).setMaxInKbps(tempListData.get(i).getMaxInKbps() + tempListData.get(j).getMaxInKbps());
                        tempListData.get(i).setDropKbps(tempListData.get(i).getDropKbps() + tempListData.get(j).getDropKbps());
                        tempListData.get(i).setMaxDropKbps(tempListData.get(i).getMaxDropKbps() + tempListData.get(j).getMaxDropKbps());
                        tempListData.get(i).setInPps(tempListData.get(i).getInPps() + tempListData.get(j).getInPps());
                        tempListData.get(i).setMaxInPps(tempListData.get(i).getMaxInPps() + tempListData.get(j).getMaxInPps());
                        tempListData.get(i).setDropPps(tempListData.get(i).getDropPps() + tempListData.get(j).getDropPps());
                        tempListData.get(i).setMaxDropPps(tempListData.get(i).getMaxDropPps() + tempListData.get(j).getMaxDropPps());
                        tempListData.get(i).setCurrConn(tempListData.get(i).getCurrConn() + tempListData.get(j).getCurrConn());
                        tempListData.get(i).setMaxCurrConn(tempListData.get(i).getMaxCurrConn() + tempListData.get(j).getMaxCurrConn());
                        tempListData.get(i).setNewConn(tempListData.get(i).getNewConn() + tempListData.get(j).getNewConn());
                        tempListData.get(i).setMaxNewConn(tempListData.get(i).getMaxNewConn() + tempListData.get(j).getMaxNewConn());
                        tempListData.get(i).setMaxForwardKbps(tempListData.get(i).getMaxForwardKbps() + tempListData.get(j).getMaxForwardKbps());
                        tempListData.get(i).setMaxForwardPps(tempListData.get(i).getMaxForwardPps() + tempListData.get(j).getMaxForwardPps());
                        tempListData.remove(j);
                    }
                }
            }
        }

        // ComparatorImpl orders largest first by the metric the rows' flags select.
        Collections.sort(tempListData, new ComparatorImpl<FlowTopNObj>());

        // Caps the output at TOPN_VALUE; a shorter list is returned whole.
        int count = ((TOPN_VALUE < tempListData.size())
                ? TOPN_VALUE : (tempListData.size()));

        FlowTopNObj inFlowInfo = null;
        for (int i = 0; i < count; i++) {
            // Copies are returned, so setting the index does not touch the merged rows.
            inFlowInfo = tempListData.get(i).getFlowTopNObjCopy();
            inFlowInfo.setIndex(i + 1);
            returnListData.add(inFlowInfo);
        }

        return returnListData;
    }

    /**
     * 业务名称：查询当前攻击次数最多的前N个攻击源.
     *
     * @param deviceIpList 设备Ip集合
     * @param zoneIdList 资产区域id集合
     * @param topn 前top个ip
     * @return List<AttackLog>返回攻击次数最多的前N个攻击源
     */
    @Override
    public List<AttackLog> getCur10AttackIpLog(List<String> deviceIpList, List<Long> zoneIdList, int topn) {
        // Uses a random int as the temp-table key because no session id is given. Zone ids are
        // stored only for a non-null, non-empty list under 10000 entries, and the same test guards
        // the delete; topn goes straight to the SQL builder.
        List<AttackLog> returnAttackLogs = null;
        LOG.info("start getCur10AttackIpLog");
        // nextInt may be negative; the value is widened to long and used as the key as it is.
        long tempNum = intRandom.nextInt();
        /** 插入资产区域表**/
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        if (null != zoneIdList && !zoneIdList.isEmpty() && zoneIdList.size() < 1 * 10000) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(zoneIdList, tempNum);
        }

        AttackLogUtil u = new AttackLogUtil();
        Map<Integer, Object> condition = new HashMap<>();
        String sql = u.getCur10AttackLogSql(deviceIpList, zoneIdList, tempNum, topn, condition);
        returnAttackLogs = dao.findCur10AttackLog(sql, condition);

        if (null != zoneIdList && !zoneIdList.isEmpty() && zoneIdList.size() < 1 * 10000) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(tempNum);
        }

        LOG.info("end getCur10AttackIpLog");
        return returnAttackLogs;
    }

    /**
     * Orders FlowTopNObj rows largest first by one metric chosen from the first object's inOrDrop,
     * avgOrPeak and unit. inOrDrop 1 reads in-flow fields and others drop fields; avgOrPeak 1
     * reads current values and others maxima; unit 1 is kbps, 2 pps, 3 concurrent and 4 new
     * connections, the last two ignoring inOrDrop. Other units compare equal.
     */
    private static class ComparatorImpl<T> implements Comparator<T>,
            Serializable {

        private static final long serialVersionUID = 6243067077503407012L;

        /**
         * 业务名称：排序时调用，按流量降序
         *
         * @param t1 比较对象1
         * @param t2 比较对象2
         * @return int 0:相等，-1：比较对象1大，1：比较对象1小，-2：非FlowTopNObj
         */
        @Override
        public int compare(T t1, T t2) {
            long o1Flow = 0;
            long o2Flow = 0;
            FlowTopNObj o1 = null;
            FlowTopNObj o2 = null;
            // Only o1's flags pick the metric; o2 is read with the same getters. A pair where
            // either object is not a FlowTopNObj returns -2.
            if (t1 instanceof FlowTopNObj && t2 instanceof FlowTopNObj) {
                o1 = (FlowTopNObj) t1;
                o2 = (FlowTopNObj) t2;
                if (o1.getInOrDrop() == 1) {
                    if (o1.getAvgOrPeak() == 1) {
                        if (o1.getUnit() == 1) {
                            o1Flow = o1.getInKbps();
                            o2Flow = o2.getInKbps();
                        } else if (o1.getUnit() == 2) {
                            o1Flow = o1.getInPps();
                            o2Flow = o2.getInPps();
                        } else if (o1.getUnit() == 3) {
                            o1Flow = o1.getCurrConn();
                            o2Flow = o2.getCurrConn();
                        } else if (o1.getUnit() == 4) {
                            o1Flow = o1.getNewConn();
                            o2Flow = o2.getNewConn();
                        }
                    } else {
                        if (o1.getUnit() == 1) {
                            o1Flow = o1.getMaxInKbps();
                            o2Flow = o2.getMaxInKbps();
                        } else if (o1.getUnit() == 2) {
                            o1Flow = o1.getMaxInPps();
                            o2Flow = o2.getMaxInPps();
                        } else if (o1.getUnit() == 3) {
                            o1Flow = o1.getMaxCurrConn();
                            o2Flow = o2.getMaxCurrConn();
                        } else if (o1.getUnit() == 4) {
                            o1Flow = o1.getMaxNewConn();
                            o2Flow = o2.getMaxNewConn();
                        }
                    }
                } else {
                    if (o1.getAvgOrPeak() == 1) {
                        if (o1.getUnit() == 1) {
                            o1Flow = o1.getDropKbps();
                            o2Flow = o2.getDropKbps();
                        } else if (o1.getUnit() == 2) {
                            o1Flow = o1.getDropPps();
                            o2Flow = o2.getDropPps();
                        } else if (o1.getUnit() == 3) {
                            o1Flow = o1.getCurrConn();
                            o2Flow = o2.getCurrConn();
                        } else if (o1.getUnit() == 4) {
                            o1Flow = o1.getNewConn();
                            o2Flow = o2.getNewConn();
                        }
                    } else {
                        if (o1.getUnit() == 1) {
                            o1Flow = o1.getMaxDropKbps();
                            o2Flow = o2.getMaxDropKbps();
                        } else if (o1.getUnit() == 2) {
                            o1Flow = o1.getMaxDropPps();
                            o2Flow = o2.getMaxDropPps();
                        } else if (o1.getUnit() == 3) {
                            o1Flow = o1.getMaxCurrConn();
                            o2Flow = o2.getMaxCurrConn();
                        } else if (o1.getUnit() == 4) {
                            o1Flow = o1.getMaxNewConn();
                            o2Flow = o2.getMaxNewConn();
                        }
                    }
                }

                // A higher value sorts first: o1 at 500 against o2 at 200 returns -1, equal values
                // return 0.
                return o1Flow > o2Flow ? -1 : (o1Flow == o2Flow ? 0 : 1);
            } else {
                return -2;
            }
        }
    }
    /**
     * 业务名称：获取单个攻击日志.
     *
     * @param attackExactLogPkid 精确告警id
     * @return AttackExactLog 返回精确攻击日志对象.
     * @throws RemoteException 远程异常
     */
    @Override
    public AttackExactLog getAttackSrcFlow(Long attackExactLogPkid) throws RemoteException {
        // Turns the pkid into the exact-log id string and fetches with direction 0; returns the
        // first row, or a new empty AttackExactLog when nothing matches.
        LOG.info("start getAttackSrcFlow");
        AttackLogUtil u = new AttackLogUtil();
        LOG.info("getAttackExactLogId attackExactLogPkid: " + attackExactLogPkid);

        Map<Integer, Object> condition4Para = new HashMap<>();
        String sql = u.getAttackExactLogSql(String.valueOf(attackExactLogPkid), 0, condition4Para);

        LOG.info("getAttackExactLog sql:" + condition4Para);
        List<AttackExactLog> aels = dao.findAttackExactLog(sql, condition4Para);
        if (aels.isEmpty()) {
            return new AttackExactLog();
        }

        LOG.info("end getAttackExactLog");
        return aels.get(0);
    }

    /**
     * ip攻击流量峰值排行接口
     * 
     * @see com.hs.atic.rmi.DataStatService#getIpAttackFlowPeakTopN(DataStatCondition)
     */
    @Override
    public Map<String, List<AttackFlowPeakTopN>> getIpAttackFlowPeakTopN(DataStatCondition cds)
            throws RemoteException
    {

        // With a deviceIpList, runs one query per listed device, all sharing one bind map; without
        // one, runs a single query for the condition as given. IPs are not passed through
        // setIpToFormate on this path.
        if (null == cds || !cds.isValid())
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start getIpAttackTimeTopN");
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
            {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(),
                        cds.getSessionId());
            }
            TopNUtil util = new TopNUtil();
            Map<Integer, Object> condition = new HashMap<Integer, Object>();

            String sql = "";
            List<AttackFlowPeakTopN> attackFlowPeakTopNs = new ArrayList<AttackFlowPeakTopN>();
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

            Map<String, List<AttackFlowPeakTopN>> ipAttackMap = new HashMap<String, List<AttackFlowPeakTopN>>();
            // Grouping uses each row's own deviceIp, so rows land under the IP the DAO reports, in
            // query order.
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
        // One formatted query; the DAO returns the device-keyed map, and the start time is not
        // snapped.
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
        // Snaps the start, then runs one type-analysis query and returns the DAO's list; IPs are
        // not reformatted.
        if (null == cds || !cds.isValid())
        {
            LOG.error("input cds is error.");
            return null;
        }
        else
        {
            LOG.info("start getAttackTypeAnalysis");
            List<AttackTrend> attacktTrends = null;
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
        // Snaps the start, then runs one query for system alarm and attack event counts, returning
        // the DAO's list.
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
        // Returns the matching exact logs, or null for invalid input or no rows; the SQL is built
        // before the temp table is filled and used after.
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
        // Counts the same rows getAttackTypeLog would return, with the count SQL built before the
        // temp table is filled.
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
        // For each listed device, stores whatever the util returns for its duration distribution
        // under the device IP; an empty device list returns an empty map after removing the temp
        // rows.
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
            if (cds.getDeviceIpList().isEmpty())
            {
                if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
                {
                    zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
                }
                return attackDurationCountListMap;
            }
            // Times only the per-device loop, logged in milliseconds.
            long time = System.currentTimeMillis();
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
        // Same shape as the duration variant, for the bandwidth distribution.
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
        // Logs the start before validating. Each listed device's SQL is built from that IP passed
        // directly, without changing the condition's deviceIp, and the rows are concatenated.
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
        // Two stages: drop data per time bucket, then an attack count added to each row. A null
        // from the first stage, meaning an invalid condition, is returned as is and skips the
        // counts.
        List<DeviceAttackData> deviceAttackDataList = new ArrayList<DeviceAttackData>();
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
        // tableName holds two names derived from the time-span type; the first decides which dated
        // tables exist, and each postfix is appended to both for that pass's SQL. One bind map is
        // passed to every pass.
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
            for (String tablePostfix : tablePostFixList)
            {
                dataStatCondition.setTablePostfix(tablePostfix);
                String sql = util.getAttackDropDataSql(dataStatCondition, conditions, tableName[0]
                        + tablePostfix, tableName[1] + tablePostfix);
                // The list being filled is also handed to the DAO, and whatever it returns is
                // appended to that same list.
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
        // Sets each row's attackCount from one count query keyed on the row's log time. An invalid
        // condition or an empty list returns the list unchanged before the temp table is touched;
        // one bind map is passed to every row's SQL.
        if ((null == dataStatCondition) || (!dataStatCondition.isValid()))
        {
            LOG.error("input dataStatCondition is error.");
            return deviceAttackDataList;
        }
        else
        {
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
        // Unlike its siblings, invalid input returns an empty map rather than null; each listed
        // device is stored with whatever the util returns.
        Map<String, List<AttackTypeDistributing>> attackCountMap = new HashMap<String, List<AttackTypeDistributing>>();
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

    /**
     * Answers from AlarmThread's in-memory 70-second data; a null or empty device or zone IP
     * returns 0 without asking it.
     */
    @Override
    public Long get70secIpInboundInFLow(String devIp, String zoneIp, int deviceType, long zoneId)
            throws RemoteException
    {
        if (devIp == null || zoneIp == null || devIp.isEmpty() || zoneIp.isEmpty())
        {
            return 0L;
        }
        return AlarmThread.getInstance().get70secIpInboundInFLow(devIp, zoneIp, deviceType, zoneId);
    }
}
