package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class HomepageAction extends BaseAction {

    // 设备服务
    private transient IAticDeviceService aticDeviceService;

    /**
     * 排序安全报告流量数据
     *
     * @param beSortedList 待排序的对象
     * @param sortFields   排序属性
     * @param sortTypes    排序方式，"DESC" 为倒序
     * @return 排序后的对象
     */
    public List<SecReportTrafficObject> sortListByField2(List<SecReportTrafficObject> beSortedList,
                                                         String sortFields, String sortTypes) {
        // A null list returns a new empty list. Otherwise the given list is sorted in place and
        // the same instance is returned, so callers see their own list reordered.
        if (null == beSortedList) {
            return new ArrayList<>();
        }
        // 设置排序属性
        Comparator<SecReportTrafficObject> comparator =
                new BeanComparator(sortFields);

        // 设置倒序排列
        if (sortTypes.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Collections.sort is stable, so elements with equal property values keep their input
        // order.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 获取区域对比流量数据
     *
     * @param zoneCompareMemoryDataKey zoneCompareMemoryDataKey
     * @return 区域对比流量数据
     */
    private List<ZoneCompareTrafficObj> getZoneCompareData(ZoneCompareMemoryDataKey zoneCompareMemoryDataKey) {
        IZoneCompareTrafficService zoneCompareTrafficService =
            (IZoneCompareTrafficService) ServiceContext
            .getInstance()
            .getService("zoneCompareTrafficServiceImpl",
                    IZoneCompareTrafficService.class);
        List<ZoneCompareTrafficObj> zoneCompareFlow = null;
        // "-1" 表示所有清洗设备，"-2" 表示所有检测设备
        if (!zoneCompareMemoryDataKey.getDeviceIp().equals("-1")
            && !zoneCompareMemoryDataKey.getDeviceIp().equals("-2")) {
            // For a single device the service result is returned as is, without the timestamp
            // merge; it may be null when the service returns null.
            zoneCompareFlow = zoneCompareTrafficService.getZoneCompareTrafficData(zoneCompareMemoryDataKey);
        } else {
            // The device lists are scoped to the session's current user. A session without
            // "currentUser" fails on getUserID() below.
            User currentUser = (User) getSession().getAttribute("currentUser");
            List<AticDevice> devicesList = new ArrayList<AticDevice>();
            if (zoneCompareMemoryDataKey.getDeviceIp().equals("-1")) {
                // For "-1" the clean devices are copied into a fresh list; for "-2" the list
                // returned by AnalysisUtil replaces it and is used directly.
                devicesList.addAll(aticDeviceService.getCleanDevice(currentUser.getUserID()));
            } else {
                devicesList = AnalysisUtil.getAllDetectList4Cluster(aticDeviceService, currentUser.getUserID());
            }
            zoneCompareFlow = processFinalZoneCompareData(
                devicesList, zoneCompareMemoryDataKey, zoneCompareTrafficService);
        }
        return zoneCompareFlow;
    }

    /**
     * 获取流量数据，并合并相同时间点的数据
     *
     * @param devicesList 设备列表
     * @param zoneCompareMemoryDataKey zoneCompareMemoryDataKey
     * @param zoneCompareTrafficService zoneCompareTrafficService
     * @return 流量数据
     */
    private List<ZoneCompareTrafficObj> processFinalZoneCompareData(
        List<AticDevice> devicesList, ZoneCompareMemoryDataKey zoneCompareMemoryDataKey,
        IZoneCompareTrafficService zoneCompareTrafficService) {
        // An empty device list returns an empty list, never null.
        List<ZoneCompareTrafficObj> zoneCompareFlow = new ArrayList<>();
        for (AticDevice firewall : devicesList) {
            // This overwrites deviceIp on the caller's key for each device, so after the loop the
            // key holds the last device's IP and not "-1" or "-2". Nothing here reads the key
            // after the call returns.
            zoneCompareMemoryDataKey.setDeviceIp(firewall.getIpAddress());
            List<ZoneCompareTrafficObj> tempList =
                    zoneCompareTrafficService.getZoneCompareTrafficData(zoneCompareMemoryDataKey);
            // The service may return null or an empty list for a device with no data; both are
            // skipped and do not stop the remaining devices from being queried.
            if (null != tempList && !tempList.isEmpty()) {
                zoneCompareFlow.addAll(tempList);
            }
        }
        // Merges rows that share a logTime, comparing with ==, into the earliest such row by
        // summing its in/out and per-protocol kbps and pps counters; later duplicates are removed.
        // Forward, fragment and TCP flag counters are not summed, so after a merge they keep only
        // the earliest row's values.
        for (int i = 0; i < zoneCompareFlow.size(); i++) {
            // j runs from the end down to i+1, so remove(j) only shifts elements already visited
            // and the shrinking size is read fresh each pass. Counting j upward would skip the
            // element that slides into a removed slot.
            for (int j = zoneCompareFlow.size() - 1; j > i; j--) {
                if (zoneCompareFlow.get(i).getLogTime() == zoneCompareFlow.get(j).getLogTime()) {
                    zoneCompareFlow.get(i).setInKbps(
                            zoneCompareFlow.get(i).getInKbps() + zoneCompareFlow.get(j)
                                    .getInKbps());
                    zoneCompareFlow.get(i).setInPps(zoneCompareFlow.get(i).getInPps()
                            + zoneCompareFlow.get(j).getInPps());
                    zoneCompareFlow.get(i).setOutKbps(
                            zoneCompareFlow.get(i).getOutKbps() + zoneCompareFlow.get(j)
                                    .getOutKbps());
                    zoneCompareFlow.get(i).setOutPps(
                            zoneCompareFlow.get(i).getOutPps() + zoneCompareFlow.get(j)
                                    .getOutPps());
                    zoneCompareFlow.get(i)
                            .setTcpInFlowKbps(zoneCompareFlow.get(i).getTcpInFlowKbps() + zoneCompareFlow
                                    .get(j).getTcpInFlowKbps());
                    zoneCompareFlow.get(i)
                            .setTcpInFlowPps(zoneCompareFlow.get(i).getTcpInFlowPps() + zoneCompareFlow
                                    .get(j).getTcpInFlowPps());
                    zoneCompareFlow.get(i).setTcpOutFlowKbps(
                            zoneCompareFlow.get(i).getTcpOutFlowKbps() + zoneCompareFlow.get(
                                    j).getTcpOutFlowKbps());
                    zoneCompareFlow.get(i).setTcpOutFlowPps(
                            zoneCompareFlow.get(i).getTcpOutFlowPps() + zoneCompareFlow.get(
                                    j).getTcpOutFlowPps());
                    zoneCompareFlow.get(i)
                            .setUdpInFlowKbps(zoneCompareFlow.get(i).getUdpInFlowKbps() + zoneCompareFlow
                                    .get(j).getUdpInFlowKbps());
                    zoneCompareFlow.get(i)
                            .setUdpInFlowPps(zoneCompareFlow.get(i).getUdpInFlowPps() + zoneCompareFlow
                                    .get(j).getUdpInFlowPps());
                    zoneCompareFlow.get(i).setUdpOutFlowKbps(
                            zoneCompareFlow.get(i).getUdpOutFlowKbps() + zoneCompareFlow.get(
                                    j).getUdpOutFlowKbps());
                    zoneCompareFlow.get(i).setUdpOutFlowPps(
                            zoneCompareFlow.get(i).getUdpOutFlowPps() + zoneCompareFlow.get(
                                    j).getUdpOutFlowPps());
                    zoneCompareFlow.get(i)
                            .setIcmpInFlowKbps(zoneCompareFlow.get(i).getIcmpInFlowKbps() + zoneCompareFlow
                                    .get(j).getIcmpInFlowKbps());
                    zoneCompareFlow.get(i)
                            .setIcmpInFlowPps(zoneCompareFlow.get(i).getIcmpInFlowPps() + zoneCompareFlow
                                    .get(j).getIcmpInFlowPps());
                    zoneCompareFlow.get(i).setIcmpOutFlowKbps(
                            zoneCompareFlow.get(i).getIcmpOutFlowKbps() + zoneCompareFlow.get(
                                    j).getIcmpOutFlowKbps());
                    zoneCompareFlow.get(i).setIcmpOutFlowPps(
                            zoneCompareFlow.get(i).getIcmpOutFlowPps() + zoneCompareFlow.get(
                                    j).getIcmpOutFlowPps());
                    zoneCompareFlow.get(i).setOtherInFlowKbps(
                            zoneCompareFlow.get(i).getOtherInFlowKbps() + zoneCompareFlow.get(
                                    j).getOtherInFlowKbps());
                    zoneCompareFlow.get(i).setOtherInFlowPps(
                            zoneCompareFlow.get(i).getOtherInFlowPps() + zoneCompareFlow.get(
                                    j).getOtherInFlowPps());
                    zoneCompareFlow.get(i).setOtherOutFlowKbps(
                            zoneCompareFlow.get(i).getOtherOutFlowKbps() + zoneCompareFlow.get(
                                    j).getOtherOutFlowKbps());
                    zoneCompareFlow.get(i).setOtherOutFlowPps(
                            zoneCompareFlow.get(i).getOtherOutFlowPps() + zoneCompareFlow.get(
                                    j).getOtherOutFlowPps());
                    // Removing j leaves i pointing at the same merged row. Several rows with one
                    // timestamp, from several devices, all fold into it within one i pass.
                    // Example: rows at t=60 with inKbps 10, 20 and 5 become one row with inKbps
                    // 35.
                    zoneCompareFlow.remove(j);
                }
            }
        }
        return zoneCompareFlow;
    }

    /**
     * 获取区域对比流量数据
     *
     * @param homePageEntity 查询条件
     * @return 流量数据集
     */
    private String[] getReportData4ZoneCompare(HomePageEntityForm homePageEntity) {
        // Index 0 holds the in series, 1 the attack series and 2 the forward series. Each is a
        // comma-joined list of "[ms,value]" pairs with no outer brackets, and is empty when there
        // is no data.
        String[] returnData = new String[3];

        ZoneCompareMemoryDataKey zoneCompareMemoryDataKey =
                new ZoneCompareMemoryDataKey();

        zoneCompareMemoryDataKey.setDeviceIp(homePageEntity.getDeviceIp());
        zoneCompareMemoryDataKey.setDeviceType(homePageEntity.getDeviceType());
        zoneCompareMemoryDataKey.setZoneId(homePageEntity.getZoneId());
        zoneCompareMemoryDataKey.setDirection(homePageEntity.getDirection());
        // Max is true only when statisticType is exactly 2; null or any other value leaves it
        // false.
        zoneCompareMemoryDataKey.setMax(false);
        if ((null != homePageEntity.getStatisticType()
                && homePageEntity.getStatisticType().intValue()
                == 2)) {
            zoneCompareMemoryDataKey.setMax(true);
        }
        // The zone IP is set only when AticUtil.isNull reports a value; otherwise the key keeps
        // its default.
        if (!AticUtil.isNull(homePageEntity.getZoneIp())) {
            zoneCompareMemoryDataKey.setZoneIp(homePageEntity.getZoneIp());
        }

        // Points are ordered by logTime ascending so each series is emitted in time order.
        List<ZoneCompareTrafficObj> reportData =
                sortListByField(getZoneCompareData(zoneCompareMemoryDataKey),
                        "logTime",
                        "ASC");

        // flowUnit 1 selects kbps counters; any other value selects pps. Protocols 7 to 10 ignore
        // flowUnit and always emit pps.
        int flowUnit = homePageEntity.getFlowUnit();
        String inData = "";
        String attackData = "";
        String forwardData = "";
        for (int i = 0; i < reportData.size(); i++) {
            // Protocol selects the counter family: 1 TCP, 2 UDP, 3 ICMP, 4 other, 5 TCP fragments,
            // 6 UDP fragments, 7 SYN, 8 SYN-ACK, 9 ACK, 10 FIN/RST. Any other value, including 0,
            // falls to the totals in default.
            int protocol = homePageEntity.getProtocol();
            switch (protocol) {
                case 1:
                    // logTime is multiplied by 1000L, turning a seconds value into milliseconds as
                    // a long so it cannot overflow int. Example: logTime 1700 gives
                    // "[1700000,value]".
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getTcpInFlowKbps() : reportData.get(i)
                            .getTcpInFlowPps()) + "]";
                    // A comma is added after every point except the last, so the string has no
                    // trailing separator and can be wrapped in [] by the caller.
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getTcpOutFlowKbps() : reportData
                            .get(i).getTcpOutFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getTcpForwardFlowKbps() : reportData.get(i)
                            .getTcpForwardFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 2:
                        inData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getUdpInFlowKbps() : reportData.get(i)
                                .getUdpInFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            inData += ",";
                        }
                        attackData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getUdpOutFlowKbps() : reportData
                                .get(i).getUdpOutFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            attackData += ",";
                        }
                        forwardData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getUdpForwardFlowKbps() : reportData.get(i)
                                .getUdpForwardFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            forwardData += ",";
                        }
                    break;
                case 3:
                        inData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getIcmpInFlowKbps() : reportData.get(i)
                                .getIcmpInFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            inData += ",";
                        }
                        attackData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getIcmpOutFlowKbps() : reportData
                                .get(i).getIcmpOutFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            attackData += ",";
                        }
                        forwardData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getIcmpForwardFlowKbps() : reportData.get(i)
                                .getIcmpForwardFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            forwardData += ",";
                        }
                    break;
                case 4:
                        inData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getOtherInFlowKbps() : reportData.get(i)
                                .getOtherInFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            inData += ",";
                        }
                        attackData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getOtherOutFlowKbps() : reportData
                                .get(i).getOtherOutFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            attackData += ",";
                        }
                        forwardData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getOtherForwardFlowKbps() : reportData.get(i)
                                .getOtherForwardFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            forwardData += ",";
                        }
                    break;
                case 5:
                        inData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getTcpFragInFlowKbps() : reportData.get(i)
                                .getTcpFragInFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            inData += ",";
                        }
                        attackData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getTcpFragOutFlowKbps() : reportData
                                .get(i).getTcpFragOutFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            attackData += ",";
                        }
                        forwardData += "[" + reportData.get(i).getLogTime()
                                * 1000L
                                + ","
                                + (flowUnit == 1 ? reportData.get(i)
                                .getTcpFragForwardFlowKbps() : reportData.get(i)
                                .getTcpFragForwardFlowPps()) + "]";
                        if (i < reportData.size() - 1) {
                            forwardData += ",";
                        }
                    break;
                case 6:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getUdpFragInFlowKbps() : reportData.get(i)
                            .getUdpFragInFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getUdpFragOutFlowKbps() : reportData
                            .get(i).getUdpFragOutFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i)
                            .getUdpFragForwardFlowKbps() : reportData.get(i)
                            .getUdpFragForwardFlowPps()) + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 7:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    // For protocol 7 the attack series uses getSynInFlowPps, the same value as the
                    // in series, while protocols 8 to 10 use their Out counters here.
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynForwardFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 8:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynAckInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynAckOutFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getSynAckForwardFlowPps()
                            + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 9:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getAckInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getAckOutFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getAckForwardFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                case 10:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getFinRstInFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getFinRstOutFlowPps() + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + reportData.get(i).getFinRstForwardFlowPps()
                            + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
                default:
                    inData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i).getInKbps() : reportData
                            .get(i).getInPps()) + "]";
                    if (i < reportData.size() - 1) {
                        inData += ",";
                    }
                    attackData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i).getOutKbps()
                            : reportData.get(i).getOutPps()) + "]";
                    if (i < reportData.size() - 1) {
                        attackData += ",";
                    }
                    forwardData += "[" + reportData.get(i).getLogTime()
                            * 1000L + ","
                            + (flowUnit == 1 ? reportData.get(i).getForwardKbps()
                            : reportData.get(i).getForwardPps()) + "]";
                    if (i < reportData.size() - 1) {
                        forwardData += ",";
                    }
                    break;
            }
        }
        // Every series has one entry per point in reportData, so the three strings always hold the
        // same number of pairs with matching timestamps.
        returnData[0] = inData;
        returnData[1] = attackData;
        returnData[2] = forwardData;

        return returnData;
    }

}
