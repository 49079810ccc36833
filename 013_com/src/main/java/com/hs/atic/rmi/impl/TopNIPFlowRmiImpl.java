/*
 * Serves top-N inbound traffic queries over RMI. getTopNIPFlow reads string parameters from the
 * query map, parses the optional whitelist into address ranges, and then picks one of two sources.
 * The "all" path scans the device's 70-second flow map from the AlarmThread singleton. The
 * "attack" path scans the alarm map for that device and takes each rate from the flow map when
 * present, otherwise from the alarm entry. Both keep only inbound entries that meet the threshold
 * and the IP version, then countTopNIpFlow sorts them by rate, drops whitelisted and repeated
 * addresses, and numbers the rest from 1.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.util.IPUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.TopNIPFlowInfo;
import com.hs.atic.rmi.TopNIPFlowRmiService;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TopNIPFlowRmiImpl extends UnicastRemoteObject implements TopNIPFlowRmiService {

    protected static final Logger LOGGER = LogManager.getInstance().getFlowLog();
    private static final long serialVersionUID = 5716777489218568949L;

    public TopNIPFlowRmiImpl() throws RemoteException {
        super();
    }

    public TopNIPFlowRmiImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public List<TopNIPFlowInfo> getTopNIPFlow(Map<String, String> queryMap)
            throws RemoteException {

        /**
         * queryMap keys: deviceIp; ipStatus = all or attack; ipFlowValue; topn;
         * ipVersion = ipv4 or ipv6 or all; ipWhiteList
         */
        if (null == queryMap || queryMap.isEmpty() || queryMap.size() > 10000) {
            // A null map, an empty map or one with more than 10000 entries gives null rather than
            // an empty list.
            LOGGER.error("getTopNIPFlow: the input queryMap is empty");
            return null;
        }
        LOGGER.debug("getTopNIPFlow start, the queryMap=" + queryMap.toString());
        List<TopNIPFlowInfo> topnIPFlowList = new ArrayList<TopNIPFlowInfo>();
        try {
            String deviceIp = queryMap.get("deviceIp");
            String ipStatus = queryMap.get("ipStatus");
            // ipFlowValue is a threshold in Mbps, compared with rates already divided by 1000. A
            // missing or non-numeric ipFlowValue or topn throws NumberFormatException, which the
            // catch below logs, so the empty list is returned.
            long ipFlowValue = Long.parseLong(queryMap.get("ipFlowValue"));
            int topn = Integer.parseInt(queryMap.get("topn"));
            String ipVersion = queryMap.get("ipVersion");
            List<String[]> ipWhiteList = getIPWhiteList(
                    queryMap.get("ipWhiteList"));
            // An ipStatus other than "all" or "attack" returns null, unlike the empty list
            // returned when there is simply no matching data.
            if ("all".equals(ipStatus)) {
                topnIPFlowList = getTopNAllIpFLow(deviceIp, ipFlowValue, topn, ipVersion, ipWhiteList);
            } else if ("attack".equals(ipStatus)) {
                topnIPFlowList = getTopNAttackIpFLow(deviceIp, ipFlowValue, topn, ipVersion,
                        ipWhiteList);
            } else {
                LOGGER.error("Error ipStatus:" + ipStatus);
                return null;
            }
        } catch (Exception e) {
            // Any exception while parsing or collecting is only logged, and execution falls
            // through to return whatever list is assigned, normally the empty one created above.
            LOGGER.error("catch Exception:" + e.getMessage());
        }
        LOGGER.debug("get topnIPFlowList size = " + topnIPFlowList.size());
        return topnIPFlowList;
    }

    private static List<String[]> getIPWhiteList(String ipWhiteStr) {
        if (null == ipWhiteStr || ipWhiteStr.isEmpty()) {
            return null;
        }
        LOGGER.debug("The input ipWhiteStr=" + ipWhiteStr);
        List<String[]> ipWhiteList = new ArrayList<String[]>();
        String[] temp = null;
        // a.b.c.d/24,2001:db8::/32,e.f.g.h-i.j.k.m
        String[] ipRange = ipWhiteStr.split(",");
        for (int i = 0; i < ipRange.length; i++) {
            // The dash is tested before the slash, so an entry containing both is handled as a
            // begin-end range. A slash entry with a non-numeric length throws
            // NumberFormatException out to the caller's catch.
            if (ipRange[i].contains("-")) {
                temp = ipRange[i].split("-"); // ip begin-end
                ipWhiteList.add(temp);
            } else if (ipRange[i].contains("/")) {
                temp = ipRange[i].split("/"); // ip/masklength
                ipWhiteList.add(IPUtil.getSubnetRange(temp[0], Integer.parseInt(temp[1])));
            } else {
                LOGGER.error("IP White Str formt error: " + ipRange[i]);
            }
        }
        return ipWhiteList;
    }

    /**
     * Returns an empty list when the device has no flow map. Otherwise it collects inbound entries
     * whose Mbps rate is at least the threshold and whose zone IP passes checkIpVersion.
     */
    private List<TopNIPFlowInfo> getTopNAllIpFLow(String deviceIp, long ipFlowValue, int topn,
            String ipVersion, List<String[]> ipWhiteList) {
        AlarmThread alarmThread = AlarmThread.getInstance();
        Map<IpInfoKey, IpFlowInfo> ipFlow70secMap = alarmThread.getIpFlow70secMapOfDev(deviceIp);
        if (null == ipFlow70secMap || ipFlow70secMap.isEmpty()) {
            LOGGER.error("getTopNAllIpFLow: get ipFlow70secMap return empty");
            return new ArrayList<TopNIPFlowInfo>();
        }
        List<IpInFlowInfo> ipFlowList = new ArrayList<IpInFlowInfo>();
        IpInFlowInfo temp = null;
        for (Map.Entry<IpInfoKey, IpFlowInfo> entry : ipFlow70secMap.entrySet()) {
            String zoneIp = entry.getKey().getZoneIp();
            // Integer division truncates, so 2500 Kbps gives 2 Mbps and 999 Kbps gives 0, which
            // can only pass a threshold of 0 or less.
            long curInMbps = (entry.getValue().getCurrInKbps()) / 1000;
            LOGGER.debug("entry of ipFlow70secMap, devideIP=" + entry.getKey().getDeviceIp()
                    + "; zoneIP=" + zoneIp + "; curInMbps=" + curInMbps
                    + "; ipFlow70secMap.getValue.getCurrInKbps()=" + entry.getValue()
                    .getCurrInKbps());

            if (checkIpVersion(ipVersion, zoneIp)) {
                LOGGER.debug("checkIpVersion() returns true");
            } else {
                LOGGER.debug("checkIpVersion() returns false");
            }
            if (checkIpVersion(ipVersion, zoneIp) && curInMbps >= ipFlowValue)
                // direction 1 is the in flow
                if (1 == entry.getKey().getDirection()) {
                    temp = new IpInFlowInfo(curInMbps, zoneIp);
                    ipFlowList.add(temp);
                }

        }
        return countTopNIpFlow(ipFlowList, deviceIp, topn, ipWhiteList);
    }

    /**
     * Null or empty zone IPs never match. "all" accepts any non-empty address, and any other
     * ipVersion value is logged and rejects every entry.
     */
    private boolean checkIpVersion(String ipVersion, String zoneIp) {
        LOGGER.debug("the input ipVersion=" + ipVersion + "; zoneIp=" + zoneIp);
        if (null == zoneIp || zoneIp.isEmpty()) {
            return false;
        }
        if ("ipv4".equals(ipVersion)) {
            return IPUtil.isIpv4(zoneIp);
        } else if ("ipv6".equals(ipVersion)) {
            return IPUtil.isIpv6(zoneIp);
        } else if ("all".equals(ipVersion)) {
            return true;
        } else {
            LOGGER.error("Error ipVersion\uff1a " + ipVersion);
            return false;
        }
    }

    /**
     * Only alarm keys whose device IP equals deviceIp are used. An empty alarm map returns an
     * empty list even if flow data exists, and the flow map may be null here, which getCurrInMbps
     * allows for.
     */
    private List<TopNIPFlowInfo> getTopNAttackIpFLow(String deviceIp, long ipFlowValue, int topn,
            String ipVersion, List<String[]> ipWhiteList) {
        AlarmThread alarmThread = AlarmThread.getInstance();
        Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = alarmThread.getIpAlarmMap();
        Map<IpInfoKey, IpFlowInfo> ipFlow70secMap = alarmThread.getIpFlow70secMapOfDev(deviceIp);
        if (null == ipAlarmMap || ipAlarmMap.isEmpty()) {
            LOGGER.error("getTopNAttackIpFLow: get ipAlarmMap return empty");
            return new ArrayList<TopNIPFlowInfo>();
        }
        LOGGER.debug("ipAlarmMap=" + ipAlarmMap.toString());
        LOGGER.debug("ipFlow70secMap=" + ipFlow70secMap);
        List<IpInFlowInfo> ipFlowList = new ArrayList<IpInFlowInfo>();
        IpInFlowInfo temp = null;
        long curInMbps = 0;
        for (Map.Entry<IpInfoKey, IpAlarmEntity> entry : ipAlarmMap.entrySet()) {
            IpInfoKey ipInfoKey = entry.getKey();
            String zoneIp = ipInfoKey.getZoneIp();
            if (!deviceIp.equals(ipInfoKey.getDeviceIp())) {
                continue;
            }
            curInMbps = getCurrInMbps(ipFlow70secMap, entry, ipInfoKey);
            LOGGER.debug("getTopNAttackIpFLow, devideIP=" + entry.getKey().getDeviceIp()
                    + "; zoneIP=" + zoneIp + "; curInMbps=" + curInMbps);
            if (checkIpVersion(ipVersion, zoneIp) && curInMbps >= ipFlowValue) {
                if (1 == ipInfoKey.getDirection()) {
                    temp = new IpInFlowInfo(curInMbps, zoneIp);
                    ipFlowList.add(temp);
                }
            }
        }
        return countTopNIpFlow(ipFlowList, deviceIp, topn, ipWhiteList);
    }

    /**
     * Prefers the live 70-second rate for the same key and falls back to the rate stored in the
     * alarm entry when the flow map is null or lacks the key. The chosen Kbps value is truncated
     * to Mbps.
     */
    private long getCurrInMbps(Map<IpInfoKey, IpFlowInfo> ipFlow70secMap,
            Map.Entry<IpInfoKey, IpAlarmEntity> entry, IpInfoKey ipInfoKey) {
        long curInKbps = 0;
        if (null == ipFlow70secMap) {
            curInKbps = entry.getValue().getCurrInKbps();
        } else {
            IpFlowInfo ipFlowInfo = ipFlow70secMap.get(ipInfoKey);
            if (null != ipFlowInfo) {
                curInKbps = ipFlowInfo.getCurrInKbps();
            } else {
                curInKbps = entry.getValue().getCurrInKbps();
            }
        }
        return (curInKbps / 1000);
    }

    /**
     * Sorts the candidates by descending rate and then walks the whole list. Ranks start at 1 and
     * rise only when an address is actually added, so skipped entries leave no gaps in the
     * numbering.
     */
    private List<TopNIPFlowInfo> countTopNIpFlow(List<IpInFlowInfo> ipFlowList, String deviceIp,
            int topn, List<String[]> ipWhiteList) {
        List<TopNIPFlowInfo> topnIPFlowList = new ArrayList<TopNIPFlowInfo>();
        if (ipFlowList.isEmpty()) {
            LOGGER.error("There is not iPFlow to match query conditon.");
            return topnIPFlowList;
        }
        Collections.sort(ipFlowList, new ComparatorImpl());
        // The cap is the smaller of topn and the candidate count: with topn 5 and 3 candidates,
        // count is 3. Whitelisted or duplicate entries can leave fewer results than count.
        int count = ((topn < ipFlowList.size()) ? topn : ipFlowList.size());
        LOGGER.debug("the ipFlow count=" + count + ", and the map.size={}" + ipFlowList.size());
        TopNIPFlowInfo inFlowInfo = null;
        int index = 1;
        String ipAddr = "";
        List<String> ipAddrList = new ArrayList<String>();
        for (int i = 0; i < ipFlowList.size(); i++) {
            ipAddr = ipFlowList.get(i).getIpAddr();
            // ipWhiteList
            if (isInIpRange(ipWhiteList, ipAddr)) {
                continue;
            }
            // Once count results are added, later iterations skip everything, so at most count
            // entries are returned.
            if (index > count) {
                continue;
            }
            // The same zone IP can appear under several keys. Because the list is sorted first,
            // the entry with the highest rate is the one kept.
            if (ipAddrList.contains(ipAddr)) { // duplicate data
                continue;
            }
            inFlowInfo = new TopNIPFlowInfo(deviceIp, index, ipAddr, ipFlowList.get(i).getIpFlow());
            topnIPFlowList.add(inFlowInfo);
            ipAddrList.add(ipAddr);
            index++;
            LOGGER.debug("get the topnIpFlow." + inFlowInfo.toString());
        }
        return topnIPFlowList;
    }


    /**
     * Returns true as soon as any range contains the address. A null or empty whitelist excludes
     * nothing.
     */
    private boolean isInIpRange(List<String[]> ipWhiteList, String ipAddr) {
        if (null == ipWhiteList || ipWhiteList.isEmpty()) {
            return false;
        }
        for (String[] ipRange : ipWhiteList) {
            if (IPUtil.isInIpRange(ipRange, ipAddr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs a rate in Mbps with its zone IP so countTopNIpFlow can sort candidates and rank them.
     */
    private static class IpInFlowInfo {

        private Long ipFlow;
        private String ipAddr;

        public IpInFlowInfo(Long ipFlow, String ipAddr) {
            this.ipFlow = ipFlow;
            this.ipAddr = ipAddr;
        }

        public Long getIpFlow() {
            return ipFlow;
        }

        public String getIpAddr() {
            return ipAddr;
        }
    }

    /**
     * Orders IpInFlowInfo objects by ipFlow from highest to lowest. Collections.sort is stable, so
     * equal rates keep their scan order.
     */
    private static class ComparatorImpl<T> implements Comparator<T>, Serializable {

        private static final long serialVersionUID = 2687900440352307870L;

        @Override
        public int compare(T o1, T o2) {
            if ((o1 instanceof IpInFlowInfo) && (o2 instanceof IpInFlowInfo)) {
                IpInFlowInfo info1 = (IpInFlowInfo) o1;
                IpInFlowInfo info2 = (IpInFlowInfo) o2;
                long o1Flow = info1.getIpFlow();
                long o2Flow = info2.getIpFlow();
                // descending sort
                return o1Flow > o2Flow ? -1 : (o1Flow == o2Flow ? 0 : 1);
            } else {
                return -2;
            }
        }

    }
}
