/*
 * Answers zone traffic comparison queries from the in-memory map held by the
 * ZoneCompareData4CompareFlow singleton. The request key first has its zone IP normalised. A
 * concrete device IP is then looked up directly in the map, while the two sentinel device IPs
 * switch to an aggregation path. That path gathers every stored row for the requested direction,
 * keeps the rows matching the device type and zone (and the zone IP when one is given), and sums
 * their counters per time slot into cloned rows. The service keeps no data of its own beyond its
 * logger; everything is read from the shared map.
 */
package com.hs.atic.homepage.service;

import com.hs.atic.homepage.keyobj.OnlyZoneAndZoneIpKey;
import com.hs.atic.homepage.keyobj.OnlyZoneKey;
import com.hs.atic.homepage.util.ZoneCompareData4CompareFlow;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;

public class ZoneCompareTrafficServiceImpl implements IZoneCompareTrafficService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    /**
     * Returns the stored list for a direct lookup, which is null when no map key equals the
     * request key. The aggregated paths always return a new list, which may be empty. The key is
     * modified in place, so the caller sees the formatted zone IP afterwards.
     */
    @Override
    public List<ZoneCompareTrafficObj> getZoneCompareTrafficData(ZoneCompareMemoryDataKey zoneCompareMemoryDataKey) {
        // The zone IP is rewritten through AticUtil.formatIpAddress before any comparison, so the
        // map lookup below and the string equality in getData4AllDevice both use the formatted
        // value.
        if (!AticUtil.isNull(zoneCompareMemoryDataKey.getZoneIp())) {
            zoneCompareMemoryDataKey.setZoneIp(AticUtil.formatIpAddress(zoneCompareMemoryDataKey.getZoneIp()));
        }
        List<ZoneCompareTrafficObj> returnList = null;
        // getDeviceIp() is dereferenced with no null check, so a key without a device IP throws
        // NullPointerException here.
        if (zoneCompareMemoryDataKey.getDeviceIp().equals("-1")) {
            // "-1" and "-2" aggregate over all devices of type 0 and type 1 respectively
            returnList = getData4AllDevice(zoneCompareMemoryDataKey, 0);
        } else if (zoneCompareMemoryDataKey.getDeviceIp().equals("-2")) {
            returnList = getData4AllDevice(zoneCompareMemoryDataKey, 1);
        } else {
            // A hit depends on ZoneCompareMemoryDataKey's equals and hashCode matching a key
            // already in the map. The list returned is the stored object itself, so a caller that
            // changes it changes the memory data.
            returnList = ZoneCompareData4CompareFlow.getInstance().getAllZoneCompareDataMap().get(zoneCompareMemoryDataKey);
        }

        // This is logged after the lookup, so the zone IP shown is the formatted one.
        logger.info("deviceIp: " + zoneCompareMemoryDataKey.getDeviceIp()
                + ",zoneId:" + zoneCompareMemoryDataKey.getZoneId()
                + ",zoneIp:" + zoneCompareMemoryDataKey.getZoneIp()
                + ",isMax:" + zoneCompareMemoryDataKey.isMax()
                + ",direction:" + zoneCompareMemoryDataKey.getDirection());

        return returnList;
    }

    /**
     * Flattens every list in the shared map whose key has the given direction into one new list.
     * Device IP, zone and the max flag of the keys are ignored here, so rows from all devices are
     * gathered and the caller must filter them. The rows are the stored objects, not copies, and
     * their order follows the map's iteration order.
     */
    private List<ZoneCompareTrafficObj> getDataFromMapByDirection(int direction) {
        List<ZoneCompareTrafficObj> returnList = new ArrayList<>();
        Map<ZoneCompareMemoryDataKey, List<ZoneCompareTrafficObj>> returnMap = ZoneCompareData4CompareFlow.getInstance().getAllZoneCompareDataMap();
        for (Map.Entry<ZoneCompareMemoryDataKey, List<ZoneCompareTrafficObj>> entry : returnMap.entrySet()) {
            if (entry.getKey().getDirection() == direction) {
                returnList.addAll(entry.getValue());
            }
        }
        return returnList;
    }

    /**
     * Builds one summed row per time slot for the requested device type and zone. For example, two
     * devices reporting zone 5 at the same log time with inKbps 100 and 250 yield a single row
     * with inKbps 350. Fields that are not summed keep the values of the first matching row. The
     * result order follows HashMap iteration, not log time.
     */
    private List<ZoneCompareTrafficObj> getData4AllDevice(ZoneCompareMemoryDataKey zoneCompareMemoryDataKey, int deviceType) {
        List<ZoneCompareTrafficObj> returnList = new ArrayList<>();
        List<ZoneCompareTrafficObj> allDataList = getDataFromMapByDirection(zoneCompareMemoryDataKey.getDirection());
        // With a zone IP, slots are keyed per zone IP as well as per zone. Without one, rows for
        // the zone are merged whatever their zone IP.
        if (!AticUtil.isNull(zoneCompareMemoryDataKey.getZoneIp())) {
            Map<OnlyZoneAndZoneIpKey, ZoneCompareTrafficObj> tempMap = new HashMap<>();
            for (int i = 0; i < allDataList.size(); i++) {
                // A row without a zone IP does not match. The zone id is compared as a primitive
                // value.
                if (allDataList.get(i).getDeviceType() == deviceType
                        && allDataList.get(i).getZoneId() == zoneCompareMemoryDataKey.getZoneId()
                        && zoneCompareMemoryDataKey.getZoneIp().equals(allDataList.get(i).getZoneIp())) {
                    // The slot key holds device type, log time, zone id and zone IP. Rows only
                    // merge if OnlyZoneAndZoneIpKey's equality treats keys with equal values in
                    // these fields as equal.
                    OnlyZoneAndZoneIpKey onlyZoneAndZoneIpKey = new OnlyZoneAndZoneIpKey();
                    onlyZoneAndZoneIpKey.setDeviceType(allDataList.get(i).getDeviceType());
                    onlyZoneAndZoneIpKey.setLogTime(allDataList.get(i).getLogTime());
                    onlyZoneAndZoneIpKey.setZoneId(allDataList.get(i).getZoneId());
                    onlyZoneAndZoneIpKey.setZoneIp(allDataList.get(i).getZoneIp());

                    if (tempMap.containsKey(onlyZoneAndZoneIpKey)) {
                        // temp and tempMap.get(...) are the same object, so each setter below adds
                        // the current row's value onto the running sum in place. For example,
                        // inPps values of 10 then 15 leave 25 in the slot.
                        ZoneCompareTrafficObj temp = tempMap.get(onlyZoneAndZoneIpKey);
                        tempMap.get(onlyZoneAndZoneIpKey).setInKbps(temp.getInKbps() + allDataList.get(i).getInKbps());
                        tempMap.get(onlyZoneAndZoneIpKey).setInPps(temp.getInPps() + allDataList.get(i).getInPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setOutKbps(temp.getOutKbps() + allDataList.get(i).getOutKbps());
                        tempMap.get(onlyZoneAndZoneIpKey).setOutPps(temp.getOutPps() + allDataList.get(i).getOutPps());

                        tempMap.get(onlyZoneAndZoneIpKey).setTcpInFlowPps(temp.getTcpInFlowPps() + allDataList.get(i).getTcpInFlowPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setTcpInFlowKbps(temp.getTcpInFlowKbps() + allDataList.get(i).getTcpInFlowKbps());
                        tempMap.get(onlyZoneAndZoneIpKey).setTcpOutFlowPps(temp.getTcpOutFlowPps() + allDataList.get(i).getTcpOutFlowPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setTcpOutFlowKbps(temp.getTcpOutFlowKbps() + allDataList.get(i).getTcpOutFlowKbps());

                        tempMap.get(onlyZoneAndZoneIpKey).setUdpInFlowPps(temp.getUdpInFlowPps() + allDataList.get(i).getUdpInFlowPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setUdpInFlowKbps(temp.getUdpInFlowKbps() + allDataList.get(i).getUdpInFlowKbps());
                        tempMap.get(onlyZoneAndZoneIpKey).setUdpOutFlowPps(temp.getUdpOutFlowPps() + allDataList.get(i).getUdpOutFlowPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setUdpOutFlowKbps(temp.getUdpOutFlowKbps() + allDataList.get(i).getUdpOutFlowKbps());

                        tempMap.get(onlyZoneAndZoneIpKey).setIcmpInFlowPps(temp.getIcmpInFlowPps() + allDataList.get(i).getIcmpInFlowPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setIcmpInFlowKbps(temp.getIcmpInFlowKbps() + allDataList.get(i).getIcmpInFlowKbps());
                        tempMap.get(onlyZoneAndZoneIpKey).setIcmpOutFlowPps(temp.getIcmpOutFlowPps() + allDataList.get(i).getIcmpOutFlowPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setIcmpOutFlowKbps(temp.getIcmpOutFlowKbps() + allDataList.get(i).getIcmpOutFlowKbps());

                        tempMap.get(onlyZoneAndZoneIpKey).setOtherInFlowPps(temp.getOtherInFlowPps() + allDataList.get(i).getOtherInFlowPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setOtherInFlowKbps(temp.getOtherInFlowKbps() + allDataList.get(i).getOtherInFlowKbps());
                        tempMap.get(onlyZoneAndZoneIpKey).setOtherOutFlowPps(temp.getOtherOutFlowPps() + allDataList.get(i).getOtherOutFlowPps());
                        tempMap.get(onlyZoneAndZoneIpKey).setOtherOutFlowKbps(temp.getOtherOutFlowKbps() + allDataList.get(i).getOtherOutFlowKbps());
                    } else {
                        // A copy of the first row of a slot is stored, so the sums above leave the
                        // memory data as it is.
                        tempMap.put(onlyZoneAndZoneIpKey, SerializationUtils.clone(allDataList.get(i)));
                    }
                }
            }
            // The accumulated clones become the result; the shared map's rows were only read.
            for (Map.Entry<OnlyZoneAndZoneIpKey, ZoneCompareTrafficObj> entry : tempMap.entrySet()) {
                returnList.add(entry.getValue());
            }
        } else {
            // This slot key leaves the zone IP out. Rows for the same device type, zone and log
            // time but different zone IPs therefore add into one row, which keeps the zone IP of
            // the first row seen. For example, rows for two zone IPs with outKbps 40 and 60 give
            // one row with outKbps 100.
            HashMap<OnlyZoneKey, ZoneCompareTrafficObj> tempMap = new HashMap<>();
            for (int i = 0; i < allDataList.size(); i++) {
                // Unlike the branch above, there is no zone IP test here, so rows with a null zone
                // IP are included in the sums.
                if (allDataList.get(i).getDeviceType() == deviceType
                        && allDataList.get(i).getZoneId() == zoneCompareMemoryDataKey.getZoneId()) {
                    OnlyZoneKey onlyZoneKey = new OnlyZoneKey();
                    onlyZoneKey.setDeviceType(allDataList.get(i).getDeviceType());
                    onlyZoneKey.setLogTime(allDataList.get(i).getLogTime());
                    onlyZoneKey.setZoneId(allDataList.get(i).getZoneId());
                    // Same in-place accumulation as above: temp is the stored clone, so every sum
                    // written back raises that slot's total.
                    if (tempMap.containsKey(onlyZoneKey)) {
                        ZoneCompareTrafficObj temp = tempMap.get(onlyZoneKey);
                        tempMap.get(onlyZoneKey).setInKbps(temp.getInKbps() + allDataList.get(i).getInKbps());
                        tempMap.get(onlyZoneKey).setInPps(temp.getInPps() + allDataList.get(i).getInPps());
                        tempMap.get(onlyZoneKey).setOutKbps(temp.getOutKbps() + allDataList.get(i).getOutKbps());
                        tempMap.get(onlyZoneKey).setOutPps(temp.getOutPps() + allDataList.get(i).getOutPps());

                        tempMap.get(onlyZoneKey).setTcpInFlowPps(temp.getTcpInFlowPps() + allDataList.get(i).getTcpInFlowPps());
                        tempMap.get(onlyZoneKey).setTcpInFlowKbps(temp.getTcpInFlowKbps() + allDataList.get(i).getTcpInFlowKbps());
                        tempMap.get(onlyZoneKey).setTcpOutFlowPps(temp.getTcpOutFlowPps() + allDataList.get(i).getTcpOutFlowPps());
                        tempMap.get(onlyZoneKey).setTcpOutFlowKbps(temp.getTcpOutFlowKbps() + allDataList.get(i).getTcpOutFlowKbps());

                        tempMap.get(onlyZoneKey).setUdpInFlowPps(temp.getUdpInFlowPps() + allDataList.get(i).getUdpInFlowPps());
                        tempMap.get(onlyZoneKey).setUdpInFlowKbps(temp.getUdpInFlowKbps() + allDataList.get(i).getUdpInFlowKbps());
                        tempMap.get(onlyZoneKey).setUdpOutFlowPps(temp.getUdpOutFlowPps() + allDataList.get(i).getUdpOutFlowPps());
                        tempMap.get(onlyZoneKey).setUdpOutFlowKbps(temp.getUdpOutFlowKbps() + allDataList.get(i).getUdpOutFlowKbps());

                        tempMap.get(onlyZoneKey).setIcmpInFlowPps(temp.getIcmpInFlowPps() + allDataList.get(i).getIcmpInFlowPps());
                        tempMap.get(onlyZoneKey).setIcmpInFlowKbps(temp.getIcmpInFlowKbps() + allDataList.get(i).getIcmpInFlowKbps());
                        tempMap.get(onlyZoneKey).setIcmpOutFlowPps(temp.getIcmpOutFlowPps() + allDataList.get(i).getIcmpOutFlowPps());
                        tempMap.get(onlyZoneKey).setIcmpOutFlowKbps(temp.getIcmpOutFlowKbps() + allDataList.get(i).getIcmpOutFlowKbps());

                        tempMap.get(onlyZoneKey).setOtherInFlowPps(temp.getOtherInFlowPps() + allDataList.get(i).getOtherInFlowPps());
                        tempMap.get(onlyZoneKey).setOtherInFlowKbps(temp.getOtherInFlowKbps() + allDataList.get(i).getOtherInFlowKbps());
                        tempMap.get(onlyZoneKey).setOtherOutFlowPps(temp.getOtherOutFlowPps() + allDataList.get(i).getOtherOutFlowPps());
                        tempMap.get(onlyZoneKey).setOtherOutFlowKbps(temp.getOtherOutFlowKbps() + allDataList.get(i).getOtherOutFlowKbps());
                    } else {
                        // As above, a copy of the first row of a slot is the object later sums are
                        // accumulated into.
                        tempMap.put(onlyZoneKey, SerializationUtils.clone(allDataList.get(i)));
                    }
                }
            }
            // Each OnlyZoneKey slot contributes exactly one summed row to the result.
            for (Map.Entry<OnlyZoneKey, ZoneCompareTrafficObj> entry : tempMap.entrySet()) {
                returnList.add(entry.getValue());
            }
        }
        // An empty list, not null, is returned when no row matches the device type and zone.
        return returnList;
    }

}
