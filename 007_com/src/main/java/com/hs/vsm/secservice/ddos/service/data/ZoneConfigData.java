/*
 * Holds the working data for one zone policy deployment: the zones to push, their full info and
 * basic policy forms, the zone, device and service mappings, the current status maps, and the CRCs
 * already deployed next to the CRCs expected after this run. Every getter returns the field object
 * itself, so callers fill and read these collections in place, and every setter swaps in a whole
 * new collection. The class also builds text forms of a zone's name and ID, its IP ranges and its
 * port mappings. Each of these builders renders one fixed-format item per entry, sorts the items
 * as strings and concatenates them, so the same set of entries always gives the same string
 * whatever the list order.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.form.ZoneUndoIpForm;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下发策略配置数据
 */
public class ZoneConfigData {
    /**
     * 需要下发的防护域
     */
    private List<Long> zoneIdList = new ArrayList<Long>();

    /**
     * 保存全量的zoneInfo数
     */
    private Map<Long, ZoneInfoForm> zoneInfoMap = new HashMap<Long, ZoneInfoForm>();

    /**
     * 域关联的caputre过滤组
     */
    private Map<Long, List<FilterForm>> zoneFilterInfoMap = new HashMap<Long, List<FilterForm>>();
    
    /**
     * 保存域基础信息的map
     */
    private Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = new HashMap<Long, ZonePolicyApplyForm>();

    /**
     * 防护域对应设备
     */
    private Map<Long, List<Long>> deviceId2ZoneIDsMap = new HashMap<Long, List<Long>>();

    /**
     * 防护域对应的设备 （只存最新的配置中已有的对应）
     */
    private Map<Long, List<Long>> zoneID2DeviceIdsMap = new HashMap<Long, List<Long>>();

    /**
     * 每个防护域对应的设备是否都是同样的预下发策略
     */
    private Map<Long, String> zoneId2PreDeployStatusMap = new HashMap<Long, String>();

    /**
     * 每个防护域是否变更（已下发的）
     */
    private Map<Long, Long> zoneId2CrcDeployedMap = new HashMap<Long, Long>();

    /**
     * 设备防护域现有状态
     */
    private Map<ZonePair, ZoneDeviceDeployStatusInfo> zoneDeviceStatusMap = new HashMap<ZonePair, ZoneDeviceDeployStatusInfo>();

    /**
     * 设备业务现有状态
     */
    private Map<ServicePair, ZoneServiceStatusInfo> zoneServiceStatusMap = new HashMap<ServicePair, ZoneServiceStatusInfo>();

    /**
     * 防护域业务对的现有状态
     */
    private Map<FeaturePair, ZoneFeatureStatusInfo> zoneFeatureStatusMap = new HashMap<FeaturePair, ZoneFeatureStatusInfo>();

    /**
     * 编号下发数据对应的业务
     */
    private Map<Long, ZoneServiceForm> zoneServiceMap = new HashMap<Long, ZoneServiceForm>();

    /**
     * 每个防护域对应的业务编号
     */
    private Map<Long, List<Long>> zoneId2ServiceIdsMap = new HashMap<Long, List<Long>>();

    /**
     * 业务（新版瑟）已下发的
     */
    private Map<Long, Long> serviceId2CrcDeployedMap = new HashMap<Long, Long>();

    /**
     * 待下发的被删除业务
     */
    private Map<ServicePair, ZoneServiceForm> zoneServiceToUndeploy = new HashMap<ServicePair, ZoneServiceForm>();

    /**
     * 需要下发的业务的期望crc
     */
    private Map<Long, Long> serviceId2CrcToDeployMap =new HashMap<Long, Long>();
    
    /**
     * 需要下发的防护域的期望crc
     */
    private Map<Long, Long> zoneId2CrcToDeployMap =new HashMap<Long, Long>();
    
    /**
     * 业务对应的策略，需下发到底层
     */
    private Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = new HashMap<ServicePair, List<FeaturePair>>();
    
    /**
     * 当前防护域需要配置到的设备列表
     */
    private Map<Long, List<Long>> zoneID2DeviceIdsMapToDeploy = new HashMap<Long, List<Long>>();
    
    /**
     * 防护域是否下发了抓包，用于后续抓包结束后的下发
     */
    private List<ZonePair> zonePairListHasEnableCaptureTasks = new ArrayList<ZonePair>();
    
    /**
     * 防护域策略CRC
     */
    private Map<FeaturePair, Long> zoneFeature2CrcMap = new HashMap<FeaturePair, Long>();
    
    /**
     * Returns the live map of filter forms per zone ID, so filter groups that callers add here
     * stay in this object.
     */
    public Map<Long, List<FilterForm>> getZoneFilterInfoMap() {
        return zoneFilterInfoMap;
    }

    /**
     * Nothing rejects null here, so after setZoneFilterInfoMap(null) the getter returns null
     * instead of the empty map the field starts with; the same holds for every setter below.
     */
    public void setZoneFilterInfoMap(Map<Long, List<FilterForm>> zoneFilterInfoMap) {
        this.zoneFilterInfoMap = zoneFilterInfoMap;
    }

    /**
     * The list starts empty, and ZonePair entries appended through this reference persist for the
     * later capture-related deployment the field comment describes.
     */
    public List<ZonePair> getZonePairListHasEnableCaptureTasks() {
        return zonePairListHasEnableCaptureTasks;
    }

    public void setZonePairListHasEnableCaptureTasks(List<ZonePair> zonePairListHasEnableCaptureTasks) {
        this.zonePairListHasEnableCaptureTasks = zonePairListHasEnableCaptureTasks;
    }
    
    /**
     * Live list of zone IDs queued for this deployment; an ID added twice stays twice, since a
     * List keeps duplicates.
     */
    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    /**
     * Map.get returns null for a zone ID with no entry, so callers must handle a missing zone
     * before reading its fields.
     */
    public Map<Long, ZoneInfoForm> getZoneInfoMap() {
        return zoneInfoMap;
    }

    public void setZoneInfoMap(Map<Long, ZoneInfoForm> zoneInfoMap) {
        this.zoneInfoMap = zoneInfoMap;
    }

    public Map<Long, String> getZoneId2PreDeployStatusMap() {
        return zoneId2PreDeployStatusMap;
    }

    public void setZoneId2PreDeployStatusMap(Map<Long, String> zoneId2PreDeployStatusMap) {
        this.zoneId2PreDeployStatusMap = zoneId2PreDeployStatusMap;
    }
    
    /**
     * Services removed and awaiting undeploy, keyed by ServicePair; a second put with an equal key
     * replaces the earlier form.
     */
    public Map<ServicePair, ZoneServiceForm> getZoneServiceToUndeploy() {
        return zoneServiceToUndeploy;
    }

    public void setZoneServiceToUndeploy(Map<ServicePair, ZoneServiceForm> zoneServiceToUndeploy) {
        this.zoneServiceToUndeploy = zoneServiceToUndeploy;
    }
    
    /**
     * The feature-pair lists are created by callers, so an absent ServicePair means nothing was
     * recorded, not an empty list.
     */
    public Map<ServicePair, List<FeaturePair>> getServicePair2FeaturePair() {
        return servicePair2FeaturePair;
    }

    public void setServicePair2FeaturePair(Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair) {
        this.servicePair2FeaturePair = servicePair2FeaturePair;
    }

    /**
     * These three status maps are plain HashMaps keyed by pair objects, so lookups depend on the
     * equals and hashCode of ZonePair, ServicePair and FeaturePair.
     */
    public Map<ZonePair, ZoneDeviceDeployStatusInfo> getZoneDeviceStatusMap() {
        return zoneDeviceStatusMap;
    }

    public void setZoneDeviceStatusMap(Map<ZonePair, ZoneDeviceDeployStatusInfo> zoneDeviceStatusMap) {
        this.zoneDeviceStatusMap = zoneDeviceStatusMap;
    }

    public Map<ServicePair, ZoneServiceStatusInfo> getZoneServiceStatusMap() {
        return zoneServiceStatusMap;
    }

    public void setZoneServiceStatusMap(Map<ServicePair, ZoneServiceStatusInfo> zoneServiceStatusMap) {
        this.zoneServiceStatusMap = zoneServiceStatusMap;
    }

    public Map<FeaturePair, ZoneFeatureStatusInfo> getZoneFeatureStatusMap() {
        return zoneFeatureStatusMap;
    }

    public void setZoneFeatureStatusMap(Map<FeaturePair, ZoneFeatureStatusInfo> zoneFeatureStatusMap) {
        this.zoneFeatureStatusMap = zoneFeatureStatusMap;
    }

    public Map<FeaturePair, Long> getZoneFeature2CrcMap() {
        return zoneFeature2CrcMap;
    }

    public void setZoneFeature2CrcMap(Map<FeaturePair, Long> zoneFeature2CrcMap) {
        this.zoneFeature2CrcMap = zoneFeature2CrcMap;
    }

    /**
     * Holds the CRC per zone ID that is already deployed; getZoneId2CrcToDeployMap holds the
     * expected one under the same key.
     */
    public Map<Long, Long> getZoneId2CrcDeployedMap() {
        return zoneId2CrcDeployedMap;
    }

    public void setZoneId2CrcDeployedMap(Map<Long, Long> zoneId2CrcDeployedMap) {
        this.zoneId2CrcDeployedMap = zoneId2CrcDeployedMap;
    }

    public Map<Long, Long> getZoneId2CrcToDeployMap() {
        return zoneId2CrcToDeployMap;
    }

    public void setZoneId2CrcToDeployMap(Map<Long, Long> zoneId2CrcToDeployMap) {
        this.zoneId2CrcToDeployMap = zoneId2CrcToDeployMap;
    }
    
    /**
     * Deployed CRC per service ID, the counterpart of getServiceId2CrcToDeployMap, which holds the
     * expected value.
     */
    public Map<Long, Long> getServiceId2CrcDeployedMap() {
        return serviceId2CrcDeployedMap;
    }

    public void setServiceId2CrcDeployedMap(Map<Long, Long> serviceId2CrcDeployedMap) {
        this.serviceId2CrcDeployedMap = serviceId2CrcDeployedMap;
    }

    public Map<Long, Long> getServiceId2CrcToDeployMap() {
        return serviceId2CrcToDeployMap;
    }

    public void setServiceId2CrcToDeployMap(Map<Long, Long> serviceId2CrcToDeployMap) {
        this.serviceId2CrcToDeployMap = serviceId2CrcToDeployMap;
    }

    public Map<Long, ZonePolicyApplyForm> getZoneBasicInfoMap() {
        return zoneBasicInfoMap;
    }

    public void setZoneBasicInfoMap(Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap) {
        this.zoneBasicInfoMap = zoneBasicInfoMap;
    }

    /**
     * Services keyed by service ID; getZoneId2ServiceIdsMap lists which of these IDs belong to
     * each zone.
     */
    public Map<Long, ZoneServiceForm> getZoneServiceMap() {
        return zoneServiceMap;
    }

    public void setZoneServiceMap(Map<Long, ZoneServiceForm> zoneServiceMap) {
        this.zoneServiceMap = zoneServiceMap;
    }

    public Map<Long, List<Long>> getZoneId2ServiceIdsMap() {
        return zoneId2ServiceIdsMap;
    }

    public void setZoneId2ServiceIdsMap(Map<Long, List<Long>> zoneId2ServiceIdsMap) {
        this.zoneId2ServiceIdsMap = zoneId2ServiceIdsMap;
    }

    /**
     * Device-to-zones direction of the mapping that getZoneID2DeviceIdsMap keeps zone-to-devices;
     * this class does not keep the two in step, so a caller that changes one has to change the
     * other.
     */
    public Map<Long, List<Long>> getDeviceId2ZoneIDsMap() {
        return deviceId2ZoneIDsMap;
    }

    public void setDeviceId2ZoneIDsMap(Map<Long, List<Long>> deviceId2ZoneIDsMap) {
        this.deviceId2ZoneIDsMap = deviceId2ZoneIDsMap;
    }

    public Map<Long, List<Long>> getZoneID2DeviceIdsMap() {
        return zoneID2DeviceIdsMap;
    }

    public void setZoneID2DeviceIdsMap(Map<Long, List<Long>> zoneID2DeviceIdsMap) {
        this.zoneID2DeviceIdsMap = zoneID2DeviceIdsMap;
    }

    /**
     * Devices each zone should be configured on in this run, kept apart from
     * getZoneID2DeviceIdsMap, which holds the pairs already in the latest config.
     */
    public Map<Long, List<Long>> getZoneID2DeviceIdsMapToDeploy() {
        return zoneID2DeviceIdsMapToDeploy;
    }

    public void setZoneID2DeviceIdsMapToDeploy(Map<Long, List<Long>> zoneID2DeviceIdsMapToDeploy) {
        this.zoneID2DeviceIdsMapToDeploy = zoneID2DeviceIdsMapToDeploy;
    }

    /**
     * Gives "ZoneInfoForm [zoneName=z1,zoneId=5]" for name z1 and ID 5; string concatenation turns
     * a null name into "null", so a null name and the name "null" give the same text.
     */
    public String getZoneInfoCalcCrcString(ZoneInfoForm zoneInfo) {
        StringBuffer sb = new StringBuffer();
        sb.append("ZoneInfoForm [").append("zoneName=" + zoneInfo.getZoneName() + ",")
        .append("zoneId=" + zoneInfo.getZoneId() + "]");
        return sb.toString();
    }

    /**
     * Both a null list and an empty list yield the empty string.
     */
    public String getZoneIpCalcCrcString(List<ZoneIpForm> zoneIpFormList) {
        StringBuffer sb = new StringBuffer();
        List<String> itemList = new ArrayList<String>();
        if (null != zoneIpFormList) {
            for (ZoneIpForm zoneIpForm : zoneIpFormList) {
                // ipitem[ip=...,mask=...,startIp=...,endIp=...]
                StringBuffer item = new StringBuffer();
                // The field order ip, mask, startIp, endIp is fixed, so equal entries always
                // render to identical items.
                item.append("ipitem[")
                        .append("ip=" + zoneIpForm.getZoneIp() + ",")
                        .append("mask=" + zoneIpForm.getMask() + ",")
                        .append("startIp=" + zoneIpForm.getStartIp() + ",")
                        .append("endIp=" + zoneIpForm.getEndIp() + "]");
                itemList.add(item.toString());
            }
        }
        // 保证同样的配置的 ipitem的顺序也是同样的，防止修改的时候先删除后新增引起的crc变化
        Collections.sort(itemList);
        for (String item : itemList) {
            sb.append(item);
        }
        return sb.toString();
    }
    
    /**
     * Instance form of the port-map builder, taking the list directly; unlike the static form
     * below, it adds no undo-IP items.
     */
    public String getZonePortMapCalcCrcString(List<ZonePortMapForm> zonePortMapFormList) {
        StringBuffer sb = new StringBuffer();
        List<String> itemList = new ArrayList<String>();
        if (null != zonePortMapFormList) {
            // An entry counts only when its delete flag is non-null and not 1; with flags 0, 1 and
            // null, only the 0 entry is rendered, and the null check must come first because
            // comparing a null flag with 1 would unbox it and throw.
            for (ZonePortMapForm zonePortMapForm : zonePortMapFormList) {
                // portMapitem[ipAddress=...,ipPort=...,protocol=...]
                if(null != zonePortMapForm.getDeleteFlag() && zonePortMapForm.getDeleteFlag() != 1){
                    // Only ipAddress, ipPort and protocol go into the item, so other differences
                    // between port-map entries do not change the string.
                    StringBuffer item = new StringBuffer();
                    item.append("portMapitem[")
                            .append("ipAddress=" + zonePortMapForm.getIpAddress() + ",")
                            .append("ipPort=" + zonePortMapForm.getIpPort() + ",")
                            .append("protocol=" + zonePortMapForm.getProtocol() + "]");
                    itemList.add(item.toString());
                }
            }
        }
        // 保证同样的配置的 ipitem的顺序也是同样的，防止修改的时候先删除后新增引起的crc变化
        Collections.sort(itemList);
        // As with the IP list, sorting makes the result the same for any order of the same kept
        // entries.
        for (String item : itemList) {
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * 计算IP相关的字符串用于CRC
     * @param zoneInfo
     * @return
     */
    public static String getZoneIpCalcCrcString(ZoneInfoForm zoneInfo) {
        // Static form that reads both the IP list and the undo-IP list from zoneInfo; zoneInfo
        // itself must be non-null because its getters are called without a check.
        StringBuffer sb = new StringBuffer();
        List<String> itemList = new ArrayList<String>();
        if (null != zoneInfo.getZoneIpFormList()) {
            for (ZoneIpForm zoneIpForm : zoneInfo.getZoneIpFormList()) {
                // ipitem[ip=...,mask=...,startIp=...,endIp=...,do]
                StringBuffer item = new StringBuffer();
                // Normal entries end with ",do]" and undo entries with ",undo]", so one range
                // appearing in both lists still gives two distinct items.
                item.append("ipitem[")
                        .append("ip=" + zoneIpForm.getZoneIp() + ",")
                        .append("mask=" + zoneIpForm.getMask() + ",")
                        .append("startIp=" + zoneIpForm.getStartIp() + ",")
                        .append("endIp=" + zoneIpForm.getEndIp() + "," + "do]");
                itemList.add(item.toString());
            }
        }
        if (null != zoneInfo.getZoneUndoIpFromList()) {
            for (ZoneUndoIpForm zoneUndoIpForm : zoneInfo.getZoneUndoIpFromList()) {
                // ipitem[ip=...,mask=...,startIp=...,endIp=...,undo]
                StringBuffer item = new StringBuffer();
                // Since every item starts with "ipitem[ip=", sorting orders them by address text,
                // and do/undo only breaks ties: for the same range, the ",do]" item sorts first
                // because 'd' precedes 'u'.
                item.append("ipitem[")
                        .append("ip=" + zoneUndoIpForm.getZoneIp() + ",")
                        .append("mask=" + zoneUndoIpForm.getMask() + ",")
                        .append("startIp=" + zoneUndoIpForm.getStartIp() + ",")
                        .append("endIp=" + zoneUndoIpForm.getEndIp() + "," + "undo]");
                itemList.add(item.toString());
            }
        }
        // 保证同样的配置的 ipitem的顺序也是同样的，防止修改的时候先删除后新增引起的crc变化
        Collections.sort(itemList);
        // An empty result means both lists were null or empty.
        for (String item : itemList) {
            sb.append(item);
        }
        return sb.toString();
    }
    
    /**
     * 计算地址映射相关的字符串用于CRC
     * @param zoneInfo
     * @return
     */
    public static String getZonePortMapCalcCrcString(ZoneInfoForm zoneInfo) {
        // Combines the kept port-map entries with the zone's undo-IP entries in one sorted string;
        // the null check on the port-map list is separate from the one on the undo list, so either
        // may be absent.
        StringBuffer sb = new StringBuffer();
        List<String> itemList = new ArrayList<String>();
        if (null != zoneInfo.getZonePortMapFormList()) {
            for (ZonePortMapForm zonePortMapForm : zoneInfo.getZonePortMapFormList()) {
                // portMapitem[ipAddress=...,ipPort=...,protocol=...]
                if(null != zonePortMapForm.getDeleteFlag() && zonePortMapForm.getDeleteFlag() != 1){
                    StringBuffer item = new StringBuffer();
                    item.append("portMapitem[")
                            .append("ipAddress=" + zonePortMapForm.getIpAddress() + ",")
                            .append("ipPort=" + zonePortMapForm.getIpPort() + ",")
                            .append("protocol=" + zonePortMapForm.getProtocol() + "]");
                    itemList.add(item.toString());
                }
            }
        }
        // Undo IPs are rendered exactly as in getZoneIpCalcCrcString, ending in ",undo]".
        if (null != zoneInfo.getZoneUndoIpFromList()) {
            for (ZoneUndoIpForm zoneUndoIpForm : zoneInfo.getZoneUndoIpFromList()) {
                // ipitem[ip=...,mask=...,startIp=...,endIp=...,undo]
                StringBuffer item = new StringBuffer();
                item.append("ipitem[")
                        .append("ip=" + zoneUndoIpForm.getZoneIp() + ",")
                        .append("mask=" + zoneUndoIpForm.getMask() + ",")
                        .append("startIp=" + zoneUndoIpForm.getStartIp() + ",")
                        .append("endIp=" + zoneUndoIpForm.getEndIp() + "," + "undo]");
                itemList.add(item.toString());
            }
        }
        // 保证同样的配置的 ipitem的顺序也是同样的，防止修改的时候先删除后新增引起的crc变化
        Collections.sort(itemList);
        // After sorting, every "ipitem[" string precedes every "portMapitem[" string, because 'i'
        // sorts before 'p', so undo IPs always lead the result.
        for (String item : itemList) {
            sb.append(item);
        }
        return sb.toString();
    }
}
