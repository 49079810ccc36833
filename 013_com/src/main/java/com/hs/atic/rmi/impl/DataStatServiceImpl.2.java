package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.report.FlowDisUtil;
import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;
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
 * 数据统计相关的接口实现类
 */
public class DataStatServiceImpl extends UnicastRemoteObject implements DataStatService {
    protected static final Logger LOG = LogManager.getInstance().getReportLogger();

    /**
     * 数据统计SQL处理类
     */
    protected final DBStat dao = new DBStat();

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
        LOG.info("start getFlowDis");
        FlowDisUtil util = new FlowDisUtil();
        // Device-level queries never write temporary zone rows, even when a session and zones are
        // given.
        Boolean isQueryDevice = util.isQueryDevice(dataStatCondition);
        //是否需要将zoneSecurity临时表的数据删除
        Boolean isNeedZoneSecrurity = false;
        ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
        // The zone-security temporary rows are written only for zone queries that carry a session
        // ID and a non-empty zone list. The same flag decides the delete further down, so insert
        // and delete always stay paired by session ID.
        if (!isQueryDevice && null != dataStatCondition.getSessionId()
                && !dataStatCondition.getZoneIdList().isEmpty()) {
            isNeedZoneSecrurity = true;
            zoneSecurityTableUtil.insertZoneSecurityTableData(dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
        }

        List<FlowDistributing> allFlowDisList = new ArrayList<FlowDistributing>();
        CommonUtil.setIpToFormate(dataStatCondition);
        // A positive device ID queries one device. -1 loops over the device IP list. Any other
        // value returns an empty list.
        if (dataStatCondition.getDeviceId() > 0) {
            allFlowDisList = queryFlowDis(dataStatCondition);
        } else if (-1 == dataStatCondition.getDeviceId()) {
            for (String deviceIp : dataStatCondition.getDeviceIpList()) {
                // The same condition object is reused for every device. Its device IP, start time
                // and table postfix are overwritten on each pass, so after the loop it holds the
                // values for the last device only.
                dataStatCondition.setDeviceIp(deviceIp);
                List<FlowDistributing> flowDisList = queryFlowDis(dataStatCondition);
                allFlowDisList.addAll(flowDisList);
            }
        }
        // The delete runs only if the rows were inserted above. If a query between the two throws,
        // this line is not reached.
        if (isNeedZoneSecrurity) {
            zoneSecurityTableUtil.delectZoneSecurityTableData(dataStatCondition.getSessionId());
        }
        LOG.info("end getFlowDis");
        return allFlowDisList;
    }

    private List<FlowDistributing> queryFlowDis(DataStatCondition dataStatCondition) {
        // 获取实际的开始时间
        dataStatCondition.setStartTime(getRealStartTime(dataStatCondition.getStartTime(), dataStatCondition.getEndTime()));
        // The start time is adjusted before this check, so it changes even when null is returned
        // for a missing device IP.
        if (null == dataStatCondition.getDeviceIp()) {
            return null;
        }
        String tableName = "";
        FlowDisUtil util = new FlowDisUtil();
        tableName = getTableName(dataStatCondition, util);
        List<FlowDistributing> fds = new ArrayList<FlowDistributing>();
        Map<Integer, Object> condition = null;
        // The time range can cover several physical tables. Each postfix returned is queried in
        // turn, and the rows are joined in postfix order.
        List<String> tablePostfixList = DBStat.queryTablePostfixList(tableName, dataStatCondition.getStartTime(), dataStatCondition.getEndTime());
        for (String tablePostfix : tablePostfixList) {
            dataStatCondition.setTablePostfix(tablePostfix);
            // A fresh parameter map is made for every table, because the SQL builder fills it with
            // the bind values for that statement only.
            condition = new HashMap<Integer, Object>();
            String inSql = util.getQuerySql(dataStatCondition, tableName + tablePostfix, condition);
            LOG.info("FlowDistributing flow sql " + dataStatCondition.toString());
            fds.addAll(dao.getFlowDisMax(inSql, condition));

        }
        return fds;
    }

    /**
     * The base name depends on which of zone ID and zone IP are set: neither gives device level,
     * zone ID only gives zone level, and zone IP gives IP level. The clean suffix and the
     * time-granularity suffix from getTableType are then appended.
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
        // An isClean of 1 selects the _MAX tables. Any other value selects _FORWARD_MAX. isClean
        // is unboxed here, so it must not be null.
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
        // Only device ID -2 produces data. Any other ID returns an empty map, although the
        // temporary zone rows are still inserted and removed.
        if (-2 == dataStatCondition.getDeviceId()) {
            for (String deviceIp : dataStatCondition.getDeviceIpList()) {
                dataStatCondition.setDeviceIp(deviceIp);
                // IP formatting is applied again after each device IP is set, so every pass
                // queries with the formatted form.
                CommonUtil.setIpToFormate(dataStatCondition);
                List<FlowDistributing> flowDisList = queryAllDetectFlow(dataStatCondition);
                // Devices with no rows are left out of the map, so a missing key means no data for
                // that device IP.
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
     * Unlike queryFlowDis, this reads the plain _FLOW_SUM tables without the _MAX suffixes and
     * runs one query without iterating over postfixes.
     */
    private List<FlowDistributing> queryAllDetectFlow(DataStatCondition dataStatCondition) {
        // 获取实际的开始时间
        StringBuffer tableName = new StringBuffer();
        FlowDisUtil util = new FlowDisUtil();
        dataStatCondition.setStartTime(getRealStartTime(dataStatCondition.getStartTime(), dataStatCondition.getEndTime()));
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
        // This method has no device-level exemption. Temporary zone rows are written whenever a
        // session ID and zones are present.
        if (null != dataStatCondition.getSessionId() && !dataStatCondition.getZoneIdList().isEmpty()) {
            zoneSecurityTableUtil.insertZoneSecurityTableData(dataStatCondition.getZoneIdList(), dataStatCondition.getSessionId());
        }
        CommonUtil.setIpToFormate(dataStatCondition);
        // A positive device ID queries one device. Any other value walks the device IP list, so an
        // empty list gives an empty map.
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


    private List<IpTopN> processQueryIpFluxTopN(DataStatCondition dataStatCondition) {
        long time = System.currentTimeMillis();
        List<IpTopN> allConnCompare = new ArrayList<>();
        Integer protocol = dataStatCondition.getProtocol();
        // A null isServiceGroup counts as false. When grouping is set but serviceIds is null or
        // empty, the result is an empty list, not an ungrouped query.
        if (null != dataStatCondition.getIsServiceGroup() && dataStatCondition.getIsServiceGroup()) {
            // 按业务分组逐组查询
            if (null != dataStatCondition.getServiceIds() && !dataStatCondition.getServiceIds().isEmpty()) {
                for (Map.Entry<String, List<Long>> serviceIdList : dataStatCondition.getServiceIds().entrySet()) {
                    dataStatCondition.setBisType(serviceIdList.getKey());
                    // Every service group other than "DEFAULT" is queried with protocol -1. Only
                    // the DEFAULT group keeps the protocol the caller sent, which was saved before
                    // the loop because setProtocol overwrites it on each pass.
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


    private List<IpTopN> processIpFluxTopNData(DataStatCondition dataStatCondition) {
        long time = System.currentTimeMillis();
        TopNUtil util = new TopNUtil();
        Long start = dataStatCondition.getStartTime();
        Long end = dataStatCondition.getEndTime();
        LOG.info("sql " + dataStatCondition.toString());
        // The granularity stays 1 unless appType is 2. Portal queries and other callers then
        // derive it from the time span through different helpers.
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
            // An appType of 1 is passed to findIps as the boolean flag.
            tmpIpTopNs = dao.findIps(sql, gra, dataStatCondition.getAppType() == 1, condition);
            if (tmpIpTopNs.size() > 0) {
                addIpTopn(ipTopNs,tmpIpTopNs);
            }
            // This is logged inside the loop, so it shows the time elapsed so far after each
            // postfix table, not once per call.
            LOG.info("processIpFluxTopNData method time = " + (System.currentTimeMillis() - time));
        }
        return ipTopNs;
    }

    /**
     * Merges the rows from one table postfix into the running result. Rows are matched on both
     * zone ID and zone IP. For each match, the row with the higher pps keeps its log time, pps and
     * kbps. For example, pps 500 already held and pps 800 incoming leaves 800 with the incoming
     * time. A new pair is appended. Zone ID or zone IP must not be null, or equals throws.
     */
    private void addIpTopn(List<IpTopN> ipTopNs, List<IpTopN> tmpIpTopNs) {
        for (IpTopN temp : tmpIpTopNs) {
            boolean zoneIdExist = false;
            for (IpTopN ipTopN : ipTopNs) {
                // If both the ID and the IP match, only the existing entry is updated. The
                // incoming row is never added twice.
                if (temp.getZoneId().equals(ipTopN.getZoneId()) && temp.getZoneIp().equals(ipTopN.getZoneIp())) {
                    zoneIdExist = true;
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
            // The granularity depends only on start and end, so it comes out the same on every
            // pass through the postfix loop.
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
     * Same merge as addIpTopn, but matched on zone ID alone. The peak-pps row wins across all
     * postfix tables, and zone IDs not seen before are appended in arrival order.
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
        LOG.info("start getZoneFlux max");
        Map<String, List<ZoneTopN>> zoneTopnMap = new HashMap<String, List<ZoneTopN>>();
        // 获取实际的开始时间
        dataStatCondition.setStartTime(getRealStartTime(dataStatCondition.getStartTime(), dataStatCondition.getEndTime()));

        // 生成sql语句
        TopNUtil util = new TopNUtil();
        List<ZoneTopN> zones = new ArrayList<ZoneTopN>();
        for (ZoneTopN zoneTopn : zoneTopNList) {
            // The formatting is repeated for each zone entry on the same condition object. It
            // holds no per-zone state.
            CommonUtil.setIpToFormate(dataStatCondition);
            Map<Integer, Object> condition = new HashMap<Integer, Object>();
            String sql = util.getZoneFluxMaxSql(dataStatCondition, zoneTopn, condition);
            LOG.info("ZoneFlux max sql " + dataStatCondition.toString());
            // Results are joined across all zone entries first, then grouped by each row's own
            // device IP, not by any IP on the condition.
            List<ZoneTopN> temp = dao.findMaxZones(sql, condition);
            if (!temp.isEmpty()) {
                zones.addAll(temp);
            }
        }
        // Walking backwards lets each entry be removed from zones as soon as it is filed, without
        // shifting the indexes still to be visited. Rows end up in each device's list in reverse
        // query order, and zones is empty after the loop.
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
        // Unlike the flux methods, one query covers all devices and the DAO builds the per-device
        // map itself.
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
        // A positive device ID uses the single-device SQL after IP formatting. Otherwise the
        // multi-device SQL is built without calling setIpToFormate.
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

}
