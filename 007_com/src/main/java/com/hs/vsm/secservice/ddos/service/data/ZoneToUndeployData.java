/*
 * Turns a ZoneConfigData snapshot into per-device feature lists for an undeploy run, stored in
 * toUndeployData and keyed by LogicDev. The one-argument initToUndeployData wraps each known zone
 * of each device in a ZoneDefineInfo. That object carries the zone's service statuses on that
 * device (only those with service type 1) and a system command view. It then adds an extra entry
 * under device id -1 with one UndeployMissFaultData per distinct zone. The other overload keeps
 * every matching status, can build a minimal ZoneInfoForm for a zone absent from the info map, and
 * adds no -1 entry.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.UndeployMissFaultData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneDefineInfo;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZoneToUndeployData
{
    /**
     * Holds one feature list per device, and the -1 device key holds the miss-fault features.
     * Entries are added with put and never cleared, so a second init call keeps earlier keys and
     * replaces lists only for keys LogicDev treats as equal.
     */
    private Map<LogicDev, List<IFeature>> toUndeployData = new HashMap<LogicDev, List<IFeature>>();
    
    private ZoneConfigData zoneConfigData;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    public void initToUndeployData(ZoneConfigData zoneConfigDatas)
    {
        this.zoneConfigData = zoneConfigDatas;
        // 所有zone的ID去重用
        Set<Long> setZoneIds = new HashSet<Long>();
        for (Map.Entry<Long, List<Long>> device2ZoneIds : this.zoneConfigData.getDeviceId2ZoneIDsMap().entrySet())
        {
            Long deviceId = device2ZoneIds.getKey();
            List<Long> zoneIds = device2ZoneIds.getValue();
            List<IFeature> list = new ArrayList<IFeature>();
            for (Long zoneId : zoneIds)
            {
                ZoneInfoForm zoneInfoForm = this.zoneConfigData.getZoneInfoMap().get(zoneId);
                // A zone id listed for a device but missing from the info map is logged and
                // skipped, so it gets neither a ZoneDefineInfo nor a miss-fault entry.
                if (null == zoneInfoForm)
                {
                    logger.error("can not find data ZoneInfoMap with zoneId of :" + zoneId);
                    continue;
                }
                // deviceId下zoneId的zoneService状态
                List<ZoneServiceStatusInfo> zoneServiceStatusInfolList = new ArrayList<ZoneServiceStatusInfo>();
                Map<ServicePair, ZoneServiceStatusInfo> servicePairMap = zoneConfigDatas.getZoneServiceStatusMap();
                Set<Map.Entry<ServicePair, ZoneServiceStatusInfo>> servicePairMapEntrySet = servicePairMap.entrySet();
                // 对zoneService的状态进行组装,只保存serviceType为1的
                for (Map.Entry<ServicePair, ZoneServiceStatusInfo> servicePairMapEntry : servicePairMapEntrySet)
                {
                    // The whole status map is scanned for every zone and matched on both zone and
                    // device id, so a status of the same zone on another device contributes
                    // nothing here.
                    if (servicePairMapEntry.getKey().getZoneId().equals(zoneId)
                        && servicePairMapEntry.getKey().getDeviceId().equals(deviceId))
                    {
                        ZoneServiceStatusInfo zoneServiceStatusInfo = servicePairMapEntry.getValue();
                        // A status with a null service type is dropped rather than compared.
                        if (zoneServiceStatusInfo.getServiceType() != null
                            && zoneServiceStatusInfo.getServiceType().equals(1))
                        {
                            zoneServiceStatusInfolList.add(zoneServiceStatusInfo);
                        }
                    }
                }
                // The feature type is the simple name of the form's runtime class, taken from the
                // object rather than written as a constant.
                ZoneDefineInfo zoneDefineInfo =
                    new ZoneDefineInfo(zoneInfoForm, zoneInfoForm.getClass().getSimpleName(),
                        zoneInfoForm.getZoneId());
                zoneDefineInfo.setZoneServiceStatusInfolList(zoneServiceStatusInfolList);
                zoneDefineInfo.setCmdViewList(buildView4System());
                list.add(zoneDefineInfo);
                // Only zones found in the info map reach this set, and a zone shared by several
                // devices is recorded once. Example: device 7 with zones [100, 200], where 200 is
                // unknown, yields one ZoneDefineInfo for 100 and the set {100}.
                setZoneIds.add(zoneId);
            }
            // A device whose zones were all skipped still gets an entry, with an empty list.
            LogicDev logicDev = new LogicDev(deviceId, 1, "--");
            this.toUndeployData.put(logicDev, list);
            
        }
        // Runs after the loop because it needs the complete set of zone ids gathered across all
        // devices.
        initMissFault(setZoneIds);
    }
    
    /**
     * Groups the miss-fault features under the pseudo device id -1, one UndeployMissFaultData per
     * distinct zone id. An empty set still stores an empty list under that key.
     */
    private void initMissFault(Set<Long> setZoneIds)
    {
        Long deviceId = -1L;
        LogicDev logicDev = new LogicDev(deviceId, 1, "--");
        List<IFeature> list = new ArrayList<IFeature>();
        for (Long zoneId : setZoneIds)
        {
            generateList(list, zoneId);
        }
        this.toUndeployData.put(logicDev, list);
        
    }
    
    /**
     * Re-reads the form from zoneConfigData, which must already be assigned. Ids with no form add
     * nothing.
     */
    private void generateList(List<IFeature> list, Long zoneId)
    {
        ZoneInfoForm zoneInfoForm = this.zoneConfigData.getZoneInfoMap().get(zoneId);
        if (null != zoneInfoForm)
        {
            UndeployMissFaultData undeployMissFaultData = new UndeployMissFaultData(zoneInfoForm);
            list.add(undeployMissFaultData);
        }
    }
    
    /**
     * Serves zones that may already be gone from the info map: zoneName and zoneType describe the
     * replacement form. This variant neither records zone ids nor adds the -1 miss-fault entry.
     */
    public void initToUndeployData(ZoneConfigData zoneConfigDatas, String zoneName, Integer zoneType)
    {
        this.zoneConfigData = zoneConfigDatas;
        for (Map.Entry<Long, List<Long>> device2ZoneIds : this.zoneConfigData.getDeviceId2ZoneIDsMap().entrySet())
        {
            Long deviceId = device2ZoneIds.getKey();
            List<Long> zoneIds = device2ZoneIds.getValue();
            List<IFeature> list = new ArrayList<IFeature>();
            for (Long zoneId : zoneIds)
            {
                ZoneInfoForm zoneInfoForm = this.zoneConfigData.getZoneInfoMap().get(zoneId);
                if (null == zoneInfoForm)
                {
                    // With no name to fall back on, the missing zone is skipped without a log
                    // entry.
                    if(null == zoneName)
                    {
                        continue;
                    }
                    logger.error("can not find data ZoneInfoMap with zoneId of :" + zoneId);
                    // Only id, name and type are set on this replacement form before it is wrapped
                    // like a real one.
                    zoneInfoForm = new ZoneInfoForm();
                    zoneInfoForm.setZoneId(zoneId);
                    zoneInfoForm.setZoneName(zoneName);
                    zoneInfoForm.setZoneType(zoneType);
                }
                // deviceId下zoneId的zoneService状态
                List<ZoneServiceStatusInfo> zoneServiceStatusInfolList = new ArrayList<ZoneServiceStatusInfo>();
                Map<ServicePair, ZoneServiceStatusInfo> servicePairMap = zoneConfigDatas.getZoneServiceStatusMap();
                Set<Map.Entry<ServicePair, ZoneServiceStatusInfo>> servicePairMapEntrySet = servicePairMap.entrySet();
                // 对zoneService的状态进行组装
                for (Map.Entry<ServicePair, ZoneServiceStatusInfo> servicePairMapEntry : servicePairMapEntrySet)
                {
                    if (servicePairMapEntry.getKey().getZoneId().equals(zoneId)
                        && servicePairMapEntry.getKey().getDeviceId().equals(deviceId))
                    {
                        ZoneServiceStatusInfo zoneServiceStatusInfo = servicePairMapEntry.getValue();
                        // Unlike the other overload, statuses of every service type are kept here,
                        // including a null type.
                        zoneServiceStatusInfolList.add(zoneServiceStatusInfo);
                    }
                }
                ZoneDefineInfo zoneDefineInfo =
                    new ZoneDefineInfo(zoneInfoForm, zoneInfoForm.getClass().getSimpleName(),
                        zoneInfoForm.getZoneId());
                zoneDefineInfo.setZoneServiceStatusInfolList(zoneServiceStatusInfolList);
                zoneDefineInfo.setCmdViewList(buildView4System());
                list.add(zoneDefineInfo);
            }
            LogicDev logicDev = new LogicDev(deviceId, 1, "--");
            this.toUndeployData.put(logicDev, list);

        }
    }
    
    public Map<LogicDev, List<IFeature>> getToUndeployData()
    {
        return toUndeployData;
    }
    
    public void setToUndeployData(Map<LogicDev, List<IFeature>> toUndeployData)
    {
        this.toUndeployData = toUndeployData;
    }
    
    public ZoneConfigData getZoneConfigData()
    {
        return zoneConfigData;
    }
    
    public void setZoneConfigData(ZoneConfigData zoneConfigData)
    {
        this.zoneConfigData = zoneConfigData;
    }
    
    /**
     * Builds a fresh single-entry list on each call: a "system" view with an empty parameter map.
     * As a result, no two ZoneDefineInfo objects share one list.
     */
    private List<CmdViewBean> buildView4System()
    {
        List<CmdViewBean> list = new ArrayList<CmdViewBean>();
        CmdViewBean view = new CmdViewBean();
        Map<String, String> params = new HashMap<String, String>();
        view.setViewName("system");
        view.setViewParams(params);
        list.add(view);
        return list;
    }
}
