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

/**
 * RMI service that runs the report queries for attack logs, connection comparison and attack
 * distribution. Most entry points share one pattern: if the session id is set and the zone list is
 * not empty, zone-permission rows are written for that session before the query and deleted after
 * it. Both steps test the same condition, so a delete only follows an insert made by the same
 * call.
 */
public class DataStatServiceImpl extends UnicastRemoteObject implements DataStatService {

    //TopN默认展示TOP值
    public static final int TOPN_VALUE = 100;

    /** 全局LOG变量 */
    protected static final Logger LOG = LogManager.getInstance().getReportLogger();
    private static final long serialVersionUID = 1446206959019499562L;
    protected final DBStat dao = new DBStat();
    private DBSysConf sysConfigDao = new DBSysConf();
    private final SecureRandom intRandom = new SecureRandom();

    public DataStatServiceImpl() throws RemoteException {
    }

    /**
     * Exports the object on the given port, using the supplied client and server socket factories.
     */
    public DataStatServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * Returns null, not an empty tuple, when the condition is null or invalid, or when the query
     * finds no rows. Callers must handle null. The second element of the tuple is the size of the
     * returned list.
     */
    @Override
    public RmiTuple<List<AttackLog>, Integer> getAttackLog(DataStatCondition cds, String sortField, String sortType) throws RemoteException {
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackLog");
            AttackLogUtil util = new AttackLogUtil();
            // Reformats the IP fields inside cds in place, before the SQL is built from them.
            CommonUtil.setIpToFormate(cds);
            // The util fills this map with the parameters bound by the SQL it returns, keyed by
            // Integer. It must be passed to the same DAO call as that SQL.
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getAttackLogSql(cds, sortField, sortType, condition);
            LOG.info("AttackLog" + cds.toString());
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            // A non-null session id means the zone list must be non-null too, or this test throws.
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            // Runs only after the zone-permission rows for this session have been inserted.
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
     * Returns a map from formatted device IP to that device's rows. Devices with no rows are left
     * out, so the map may be empty but is not null for valid input.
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
            
            // A positive device id queries only the IP already set in cds. Otherwise cds is reused
            // for each IP in the device list, and its device IP is overwritten on each pass. After
            // the call, cds holds the last IP.
            if (cds.getDeviceId() > 0) {
                List<ConnCompare> allConnCompare = null;
                CommonUtil.setIpToFormate(cds);
                allConnCompare = processQueryConnCompareDate(cds);
                if (!allConnCompare.isEmpty()) {
                    allConnCompareMap.put(cds.getDeviceIp(), allConnCompare);
                }
            } else {
                for (String deviceIp : cds.getDeviceIpList()) {
                    // The IP must be set before setIpToFormate, so that the formatted value is
                    // both queried and used as the map key.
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
     * Attack type 0 reads flow-sum tables, and any other value reads source TCP connection data.
     * For a service group, each key of the service-id map is set in turn as the business type in
     * cds, and the results are concatenated. The id lists in the map are not read here. cds keeps
     * the last key afterwards.
     */
    private List<ConnCompare> processQueryConnCompareDate(DataStatCondition cds) {
        List<ConnCompare> allConnCompare = new ArrayList<ConnCompare>();
        if (0 == cds.getAttackType()) {
            if (null != cds.getIsServiceGroup() && cds.getIsServiceGroup()) {
                if (null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()) {
                    List<ConnCompare> connCompareList = null;
                    for (Entry<String, List<Long>> serviceIdList : cds.getServiceIds().entrySet()) {
                        cds.setBisType(serviceIdList.getKey());
                        connCompareList = getConnCompareByDeviceIp(cds);
                        // The helpers return null when cds has no device IP, so null is skipped
                        // along with an empty list.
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
     * Returns null when no device IP is set. Overwrites the start time in cds with the adjusted
     * value before the SQL is built.
     */
    private List<ConnCompare> getSrcTcpConnData(DataStatCondition cds) {
        LOG.info("start getSrcTcpConnData");
        String deviceIp = cds.getDeviceIp();
        if (null == deviceIp) {
            return null;
        }
        // This changes cds itself. In a service-group loop each pass adjusts the start time that
        // the previous pass already stored.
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
     * Returns null when no device IP is set. Otherwise it queries every table partition that
     * covers the time range and concatenates the rows.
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
        // The suffix is chosen from the time range, using the adjusted start time stored just
        // above.
        tablePostfixName = util.getTablePostfixName(start, end);
        Map<Integer, Object> condition = null;

        // The table family is picked by precedence: a zone IP selects the IP table, otherwise a
        // positive zone id selects the zone table, otherwise the device table is used.
        if (!CommonUtil.isNull(zoneIp)) {
            tablePrefixName = "ATIC_IP_FLOW_SUM_MAX";
        } else if (null != zoneId && zoneId > 0) {
            tablePrefixName = "ATIC_ZONE_FLOW_SUM_MAX";
        } else {
            tablePrefixName = "ATIC_DEV_FLOW_SUM_MAX";
        }

        tableName.append(tablePrefixName).append(tablePostfixName);

        // Each entry returned here is appended to the base name, giving one table per query. If
        // the list is empty, the method returns an empty list.
        List<String> tablePostfixList = DBStat.queryTablePostfixList(tableName.toString(), start, end);
        List<ConnCompare> ccs = new ArrayList<ConnCompare>();
        String querySql = "";
        for (String tablePostFix : tablePostfixList) {
            // The current suffix is stored in cds so the util can read it while building the SQL.
            cds.setTablePostfix(tablePostFix);
            // A fresh map is used for each query, because each SQL string has its own bound
            // parameters.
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
        if (null != cds && cds.isValid()) {
            LOG.info("start getAttackPacketsDis");
            // 插安全域权限临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
            }
            AttackDistributeUtil util = new AttackDistributeUtil();
            // Splits the requested range into time windows, each with its own time type, and
            // queries them one at a time below.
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
     * Queries each window separately and merges the results by key. The start and end times in cds
     * are overwritten for each window, so after the call cds holds the last window's range. A null
     * window list gives an empty map.
     */
    public Map<String, List<AttackTypeDistributing>> getSingleDeviceAttackPacket(List<TimeDurationForm> durationFormList, DataStatCondition cds) {
        LOG.info("start getSingleDeviceAttackPacket");
        Map<String, List<AttackTypeDistributing>> allList = new HashMap<String, List<AttackTypeDistributing>>();
        AttackDistributeUtil util = new AttackDistributeUtil();
        if (null != durationFormList) {
            for (TimeDurationForm timeForm : durationFormList) {
                cds.setStartTime(timeForm.getStartTime());
                cds.setEndTime(timeForm.getEndTime());
                Map<String, List<AttackTypeDistributing>> attackList = util.getAttackPacketDis(cds, timeForm.getTimeType());
                if (!attackList.isEmpty()) {
                    for (Entry<String, List<AttackTypeDistributing>> entry : attackList.entrySet()) {
                        // The first list seen for a key is stored as is, and later windows are
                        // appended to that same list object. Results are in window order.
                        if (allList.containsKey(entry.getKey())) {
                            allList.get(entry.getKey()).addAll(entry.getValue());
                        } else {
                            allList.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }
        LOG.info("end getSingleDeviceAttackPacket");
        return allList;
    }


}
