package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.report.AttackLogUtil;
import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.homepage.FlowTopNObj;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.DataStatService;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

public class DataStatServiceImpl extends UnicastRemoteObject implements DataStatService {

    protected static final Logger LOG = LogManager.getInstance().getReportLogger();
    protected final DBStat dao = new DBStat();
    private final SecureRandom intRandom = new SecureRandom();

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
                if (zoneId > 0 && zoneId == tempZoneId) {
                    setFlowTopNObj(entry, flowTopNObj, flowTopNList);
                } else if ((zoneId) == 0) {
                    if (isAdmin) {
                        setFlowTopNObj(entry, flowTopNObj, flowTopNList);
                    } else {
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

        Collections.sort(tempListData, new ComparatorImpl<FlowTopNObj>());

        int count = ((100 < tempListData.size())
                ? 100 : (tempListData.size()));

        FlowTopNObj inFlowInfo = null;
        for (int i = 0; i < count; i++) {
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
        List<AttackLog> returnAttackLogs = null;
        LOG.info("start getCur10AttackIpLog");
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

}
