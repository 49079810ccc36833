/*
 * Decides what zone configuration must be pushed to each device, and what changed, by comparing
 * CRC checksums of the desired configuration with those recorded as deployed. initToDeployData
 * first computes a CRC per service and per zone, then one per FeaturePair (zone, device, feature
 * type, feature id), and only then builds toDeployData, because the deployed checks read those
 * maps. Each zone on a device becomes an ordered list of IFeature objects with command views, or
 * one HelloFeature when the zone is unchanged. initModifiedData runs the same CRC passes with no
 * filter and turns changed CRCs into ZoneModifyDetailForm message keys. All maps live in the
 * shared ZoneConfigData, which is filled in place.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.form.ZoneUndoIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.feature.HelloFeature;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceDnsDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceHttpDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceHttpsDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceIcmpDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceIpInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceNfaDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceOtherDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceSipDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceTcpDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceUdpDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.TopnStudyDefendData;
import com.hs.vsm.secservice.ddos.service.data.feature.UndeployServiceData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneBasicPolicyInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneBlackWhiteListData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneDefendModeData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneDefineInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneIpInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneIpLocationData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZonePortMapData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneServiceBasicInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneServiceToUndeploy;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneWhiteListData;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.Constant.Feature;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ZoneToDeployData {
    private Log logger;
    /**
     * Result of initToDeployData: logical device, then zone id, then the features to push for that
     * zone on that device. A device whose zone list is null or empty maps to null.
     */
    private Map<LogicDev, Map<Long, List<IFeature>>> toDeployData;
    /**
     * Shared input and output. It supplies the zone, policy, service and deploy-status maps, and
     * it receives the to-deploy CRC maps, the zone-to-device to-deploy map and the
     * service-to-feature-pair map filled here. Every calc and init method dereferences it, so it
     * must be set first.
     */
    private ZoneConfigData zoneConfigData;
    /**
     * Handed as the same map object to the black-list and white-list features; no method here
     * reads or changes its entries.
     */
    private Map<String, String> requestMap;

    /**
     * Creates only the logger and the two maps. zoneConfigData stays null until initToDeployData,
     * initModifiedData or setZoneConfigData provides it.
     */
    public ZoneToDeployData() {
        this.logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
        this.toDeployData = new HashMap();
        this.requestMap = new HashMap();
    }

    /**
     * The order of the three calls is required. calcZoneConfigCrc fills the service and whole-zone
     * to-deploy CRC maps that isZoneAlreadyDeployed and isServiceAlreadyDeployed read.
     * calcFeatureCrc fills the feature CRC map that isFeatureDeployed reads, and initData reads
     * both. A null features list selects every feature kind. zoneIp holds the chosen "ip/mask"
     * strings for a partial IP deploy and may be null.
     */
    public void initToDeployData(ZoneConfigData zoneConfigDatas, List<String> features, List<String> zoneIp) {
        this.zoneConfigData = zoneConfigDatas;
        this.calcZoneConfigCrc(features, zoneIp);
        this.calcFeatureCrc(features, zoneIp);
        this.initData(features, zoneIp);
    }

    /**
     * Zone info, basic policy and defend mode CRCs are computed on every call. When the filter
     * names ZoneIpInfo, only the incremental IP CRC follows, and the port map, policy tab, filter,
     * service, IP location and list entries keep whatever values the map already held. Otherwise
     * all of those are recomputed, with IP location only when the filter admits it.
     */
    private void calcFeatureCrc(List<String> features, List<String> zoneIp) {
        this.calcFeatureCrcOfZoneInfo();
        this.calcFeatureCrcOfZoneBasicPolicy();
        this.calcFeatureCrcOfZoneDefendMode();
        // A null features list takes the full branch, because this test requires a non-null list.
        if (null != features && features.contains(Feature.ZoneIpInfo.toString())) {
            this.incrementCalcFeatureCrcOfZoneIpInfo(zoneIp);
        } else {
            this.calcFeatureCrcOfZoneIpInfo();
            this.calcFeatureCrcOfZonePortMapInfo();
            this.calcFeatureCrcOfZoneBasicPolicyTab();
            this.calcFeatureCrcOfZoneFilter();
            // Service CRCs also follow the filter: calcFeatureCrcOfZoneServicePolicy adds policy
            // CRCs only for admitted kinds, apart from NFA.
            this.calcFeatureCrcOfZoneService(features);
            if (this.isContainsFeature(features, Feature.ZoneIpLocationData.toString())) {
                this.calcFeatureCrcOfZoneIpLocation();
            }

            this.calcFeatureCrcOfZoneBlackList();
            this.calcFeatureCrcOfZoneWhiteList();
        }
    }

    /**
     * Stores the CRC of the zone's black/white list forms under the ZoneBlackWhiteForm simple
     * name. One copy goes to each device of the zone that the firewall service can resolve and
     * whose type code is not 8. The CRC is computed once per zone and shared by its devices,
     * because the list comes from the zone policy.
     */
    private void calcFeatureCrcOfZoneBlackList() {
        Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = this.zoneConfigData.getZoneBasicInfoMap();
        if (null != zoneBasicInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator policyIterator = zoneBasicInfoMap.entrySet().iterator();

            while(policyIterator.hasNext()) {
                Entry<Long, ZonePolicyApplyForm> oneZonePolicy = (Entry)policyIterator.next();
                Long zoneId = oneZonePolicy.getKey();
                // The device list comes from the zone-to-device map. A zone with no entry there
                // gets no CRC, so isFeatureChanged reports no change for it.
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                // A null policy ends the whole method, not just this zone, so zones the iterator
                // reaches afterwards get no black-list CRC in this pass.
                if (null == oneZonePolicy.getValue()) {
                    return;
                }

                Long crc = this.calcZoneBlackListCrc(oneZonePolicy.getValue());
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        // Unresolvable and type 8 devices get no pair. This matches
                        // initZoneBasicFeature, which never builds the list feature for type 8.
                        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
                        if (null != aticDevice && aticDevice.getDeviceType() != 8) {
                            FeaturePair pair = new FeaturePair(zoneId, deviceId, ZoneBlackWhiteForm.class.getSimpleName(), zoneId);
                            zoneFeature2CrcMap.put(pair, crc);
                        }
                    }
                }
            }

        }
    }

    /**
     * Same pattern as the black-list pass, for the white-list forms under the ZoneWhiteForm simple
     * name, with the same early return on a null policy and the same device filter.
     * getModifyDetail reports a change here under the bypass message key.
     */
    private void calcFeatureCrcOfZoneWhiteList() {
        Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = this.zoneConfigData.getZoneBasicInfoMap();
        if (null != zoneBasicInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator policyIterator = zoneBasicInfoMap.entrySet().iterator();

            while(policyIterator.hasNext()) {
                Entry<Long, ZonePolicyApplyForm> oneZonePolicy = (Entry)policyIterator.next();
                Long zoneId = oneZonePolicy.getKey();
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                if (null == oneZonePolicy.getValue()) {
                    return;
                }

                Long crc = this.calcZoneWhiteListCrc(oneZonePolicy.getValue());
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
                        if (null != aticDevice && aticDevice.getDeviceType() != 8) {
                            FeaturePair pair = new FeaturePair(zoneId, deviceId, ZoneWhiteForm.class.getSimpleName(), zoneId);
                            zoneFeature2CrcMap.put(pair, crc);
                        }
                    }
                }
            }

        }
    }

    /**
     * Same per-zone, per-device pattern for the IP location list under the ZoneIpLocationForm
     * simple name. calcFeatureCrc calls it only when the filter admits ZoneIpLocationData; with a
     * filter that omits it, any earlier CRC for these pairs stays in the map.
     */
    private void calcFeatureCrcOfZoneIpLocation() {
        Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = this.zoneConfigData.getZoneBasicInfoMap();
        if (null != zoneBasicInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator policyIterator = zoneBasicInfoMap.entrySet().iterator();

            while(policyIterator.hasNext()) {
                Entry<Long, ZonePolicyApplyForm> oneZonePolicy = (Entry)policyIterator.next();
                Long zoneId = oneZonePolicy.getKey();
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                if (null == oneZonePolicy.getValue()) {
                    return;
                }

                Long crc = this.calcZoneIpLocationCrc(oneZonePolicy.getValue());
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
                        if (null != aticDevice && aticDevice.getDeviceType() != 8) {
                            FeaturePair pair = new FeaturePair(zoneId, deviceId, ZoneIpLocationForm.class.getSimpleName(), zoneId);
                            zoneFeature2CrcMap.put(pair, crc);
                        }
                    }
                }
            }

        }
    }

    /**
     * Filter CRCs come from the zone's filter id list and are written for every device of the zone
     * with no device lookup, so type 8 and 9 devices also get a FilterForm pair. getModifyDetail
     * reports filter changes for those device types, and without a pair isFeatureChanged would
     * always return false for them.
     */
    private void calcFeatureCrcOfZoneFilter() {
        Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = this.zoneConfigData.getZoneBasicInfoMap();
        if (null != zoneBasicInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator policyIterator = zoneBasicInfoMap.entrySet().iterator();

            while(policyIterator.hasNext()) {
                Entry<Long, ZonePolicyApplyForm> oneZonePolicy = (Entry)policyIterator.next();
                Long zoneId = oneZonePolicy.getKey();
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                if (null == oneZonePolicy.getValue()) {
                    return;
                }

                Long crc = this.calcZoneFilterCrc(oneZonePolicy.getValue());
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        FeaturePair pair = new FeaturePair(zoneId, deviceId, FilterForm.class.getSimpleName(), zoneId);
                        zoneFeature2CrcMap.put(pair, crc);
                    }
                }
            }

        }
    }

    /**
     * Hashes the policy's basic-policy-tab string under the policy form's runtime simple name.
     * calcFeatureCrcOfZoneBasicPolicy uses the same feature type. When the form's own zone id
     * equals the map key, both write the same pair, and this value, written later in the full
     * branch, is the one kept. No null check guards the policy value, so every map entry must hold
     * a form.
     */
    private void calcFeatureCrcOfZoneBasicPolicyTab() {
        Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = this.zoneConfigData.getZoneBasicInfoMap();
        if (null != zoneBasicInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator policyIterator = zoneBasicInfoMap.entrySet().iterator();

            while(policyIterator.hasNext()) {
                Entry<Long, ZonePolicyApplyForm> policy = (Entry)policyIterator.next();
                Long zoneId = policy.getKey();
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                Long crc = CrcUtil.getCrcValue(policy.getValue().getCrcStringOfBasicPolicyTab());
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        FeaturePair pair = new FeaturePair(zoneId, deviceId, policy.getValue().getClass().getSimpleName(), zoneId);
                        zoneFeature2CrcMap.put(pair, crc);
                    }
                }
            }

        }
    }

    /**
     * Defend mode has no form class of its own, so the literal "ZoneDefendModeFeature" serves as
     * its feature type. initZoneBasicFeature and organizeDefendMode use the same literal, and all
     * three must stay equal so that the CRC, the status entry and the feature share one key. The
     * device filter matches the list passes, but here a null policy is dereferenced directly.
     */
    private void calcFeatureCrcOfZoneDefendMode() {
        Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = this.zoneConfigData.getZoneBasicInfoMap();
        if (null != zoneBasicInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator policyIterator = zoneBasicInfoMap.entrySet().iterator();

            while(policyIterator.hasNext()) {
                Entry<Long, ZonePolicyApplyForm> policy = (Entry)policyIterator.next();
                Long zoneId = policy.getKey();
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                Long crc = CrcUtil.getCrcValue(policy.getValue().getZoneDefendModeCrcString());
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
                        if (null != aticDevice && aticDevice.getDeviceType() != 8) {
                            FeaturePair pair = new FeaturePair(zoneId, deviceId, "ZoneDefendModeFeature", zoneId);
                            zoneFeature2CrcMap.put(pair, crc);
                        }
                    }
                }
            }

        }
    }

    /**
     * Writes the service's IP-and-port CRC under the literal type "ServiceIpForm", keyed by the
     * service pkid. It does so only for non-DEFAULT services on devices whose capability set
     * contains isSupportPortService. initServiceIpFeature applies the same two conditions, so that
     * feature is built only where such a CRC can exist.
     */
    private void calcFeatureCrcOfServiceIpInfo(Long zoneId, Long deviceId, ZoneServiceForm serviceForm) {
        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
        // The device is used without a null check, so the service's device id must resolve through
        // the firewall service. Type 8 devices get no service IP CRC.
        if (aticDevice.getDeviceType() != 8) {
            IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
            DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
            Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
            Boolean isSupportPortService = supportAttrs.contains("isSupportPortService");
            if (isSupportPortService && !"DEFAULT".equals(serviceForm.getProtocol())) {
                FeaturePair ipAndPortPair = new FeaturePair(zoneId, deviceId, "ServiceIpForm", serviceForm.getPkid());
                Long ipAndPortcrc = CrcUtil.getCrcValue(serviceForm.getCrcStringOfServiceIpInfo());
                this.zoneConfigData.getZoneFeature2CrcMap().put(ipAndPortPair, ipAndPortcrc);
            }
        }
    }

    /**
     * Partial IP deploy. For each zone it starts from the stored IP forms, drops those the list
     * view shows as gone or as pending but unselected, and hashes the rest, so the CRC covers the
     * IPs the device will hold after this deploy. It returns the CRC of the last zone handled, or
     * the CRC of "0" with no zone map; calcFeatureCrc ignores the result. Example: pending list
     * entries A and B, stored forms matching both, and zoneIp naming only A: B's stored form is
     * removed and the CRC covers A alone.
     */
    private Long incrementCalcFeatureCrcOfZoneIpInfo(List<String> zoneIp) {
        Long crc = CrcUtil.getCrcValue(String.valueOf(0));
        Map<Long, ZoneInfoForm> zoneInfoMap = this.zoneConfigData.getZoneInfoMap();
        if (null == zoneInfoMap) {
            return crc;
        } else {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator zoneIterator = zoneInfoMap.entrySet().iterator();

            while(zoneIterator.hasNext()) {
                Entry<Long, ZoneInfoForm> form = (Entry)zoneIterator.next();
                Long zoneId = form.getKey();
                // Both lists come fresh from the zone service for each zone and are iterated
                // without null checks. The deploy state is read from the list view entries.
                List<ZoneListIpForm> zoneListIpFormList = this.getZoneListIpFormList(zoneId);
                List<ZoneIpForm> zoneIpFormList = this.getZoneIpFormList(zoneId);
                Iterator listIpIterator = zoneListIpFormList.iterator();

                // drop deployed ips that are gone, and pending ips not selected in zoneIp
                while(listIpIterator.hasNext()) {
                    ZoneListIpForm zoneListIpForm = (ZoneListIpForm)listIpIterator.next();
                    boolean isDelete = true;
                    Iterator it = zoneIpFormList.iterator();

                    while(it.hasNext()) {
                        ZoneIpForm zif = (ZoneIpForm)it.next();
                        String[] subnetOld = IPUtil.getSubnetRange(zif.getZoneIp(), zif.getMask());
                        String[] subnetNew = IPUtil.getSubnetRange(zoneListIpForm.getZoneIp(), zoneListIpForm.getIntMask());
                        // Both ends of the computed subnet range must match, so the same network
                        // address under two masks counts as two different IPs. The flag is cleared
                        // before the removal test below, so a removed pending form is not handled
                        // again by the deletion step.
                        if (subnetOld[0].equals(subnetNew[0]) && subnetOld[1].equals(subnetNew[1])) {
                            isDelete = false;
                        }

                        // Only a pending list entry can remove its stored form, and only when
                        // zoneIp is non-null and lacks that form's "ip/mask" string. The break
                        // stops at the first such form. With zoneIp null, every pending entry is
                        // kept.
                        if (!zoneListIpForm.isDeployState() && subnetOld[0].equals(subnetNew[0]) && subnetOld[1].equals(subnetNew[1]) && null != zoneIp && !zoneIp.contains(zif.getZoneIp() + "/" + zif.getMask())) {
                            it.remove();
                            break;
                        }
                    }

                    // Reached only when no stored form shares this entry's range. The removal
                    // relies on ZoneIpForm equality with a form rebuilt from the entry's ip, mask
                    // and start and end addresses; if no form is equal, the list is left
                    // unchanged.
                    if (isDelete) {
                        ZoneIpForm deleteForm = new ZoneIpForm();
                        deleteForm.setZoneIp(zoneListIpForm.getZoneIp());
                        deleteForm.setMask(zoneListIpForm.getIntMask());
                        deleteForm.setStartIp(zoneListIpForm.getStartIp());
                        deleteForm.setEndIp(zoneListIpForm.getEndIp());
                        zoneIpFormList.remove(deleteForm);
                    }
                }

                // The remaining forms are hashed with the same ZoneConfigData helper as the full
                // pass. The CRC is written for every device of the zone under the ZoneIpForm key,
                // with no device type filter.
                String crcString = this.zoneConfigData.getZoneIpCalcCrcString(zoneIpFormList);
                crc = CrcUtil.getCrcValue(crcString);
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        FeaturePair pair = new FeaturePair(zoneId, deviceId, ZoneIpForm.class.getSimpleName(), form.getValue().getZoneId());
                        zoneFeature2CrcMap.put(pair, crc);
                    }
                }
            }

            return crc;
        }
    }

    /**
     * Full IP pass. It hashes every stored IP form of each zone as the zone service returns it,
     * with no selection, and writes the CRC for every device of the zone under the ZoneIpForm
     * simple name and the form's own zone id.
     */
    private void calcFeatureCrcOfZoneIpInfo() {
        Map<Long, ZoneInfoForm> zoneInfoMap = this.zoneConfigData.getZoneInfoMap();
        if (null != zoneInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator zoneIterator = zoneInfoMap.entrySet().iterator();

            while(zoneIterator.hasNext()) {
                Entry<Long, ZoneInfoForm> form = (Entry)zoneIterator.next();
                Long zoneId = form.getKey();
                List<ZoneIpForm> zoneIpFormList = this.getZoneIpFormList(zoneId);
                String crcString = this.zoneConfigData.getZoneIpCalcCrcString(zoneIpFormList);
                Long crc = CrcUtil.getCrcValue(crcString);
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        FeaturePair pair = new FeaturePair(zoneId, deviceId, ZoneIpForm.class.getSimpleName(), form.getValue().getZoneId());
                        zoneFeature2CrcMap.put(pair, crc);
                    }
                }
            }

        }
    }

    /**
     * Hashes the zone's stored port map forms. The CRC is written only for resolvable devices
     * whose type code is not 8, which are the same devices for which initZoneBasicFeature can
     * build a port map feature.
     */
    private void calcFeatureCrcOfZonePortMapInfo() {
        Map<Long, ZoneInfoForm> zoneInfoMap = this.zoneConfigData.getZoneInfoMap();
        if (null != zoneInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator zoneIterator = zoneInfoMap.entrySet().iterator();

            while(zoneIterator.hasNext()) {
                Entry<Long, ZoneInfoForm> form = (Entry)zoneIterator.next();
                Long zoneId = form.getKey();
                List<ZonePortMapForm> zonePortMapFormList = this.getZonePortMapFormList(zoneId);
                String crcString = this.zoneConfigData.getZonePortMapCalcCrcString(zonePortMapFormList);
                Long crc = CrcUtil.getCrcValue(crcString);
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
                        if (null != aticDevice && aticDevice.getDeviceType() != 8) {
                            FeaturePair pair = new FeaturePair(zoneId, deviceId, ZonePortMapForm.class.getSimpleName(), form.getValue().getZoneId());
                            zoneFeature2CrcMap.put(pair, crc);
                        }
                    }
                }
            }

        }
    }

    /**
     * Thin lookups through the zone service that return the raw result as it comes.
     * incrementCalcFeatureCrcOfZoneIpInfo iterates both IP lists directly, so these lookups must
     * yield a list, possibly empty, for every zone in the info map.
     */
    private List<ZoneListIpForm> getZoneListIpFormList(Long zoneId) {
        IZoneService zoneServices = ZoneReferUtil.getZoneService();
        List zoneIpFormList = null;
        zoneIpFormList = zoneServices.getListIpByZoneId(zoneId);
        return zoneIpFormList;
    }

    /**
     * Stored IP forms; the full IP pass and the incremental IP pass both hash this list.
     */
    private List<ZoneIpForm> getZoneIpFormList(Long zoneId) {
        IZoneService zoneServices = ZoneReferUtil.getZoneService();
        List zoneIpFormList = null;
        zoneIpFormList = zoneServices.findIpByZoneId(zoneId);
        return zoneIpFormList;
    }

    /**
     * Stored port map forms, hashed by calcFeatureCrcOfZonePortMapInfo.
     */
    private List<ZonePortMapForm> getZonePortMapFormList(Long zoneId) {
        IZoneService zoneServices = ZoneReferUtil.getZoneService();
        List zonePortMapFormList = null;
        zonePortMapFormList = zoneServices.findPortMapByZoneId(zoneId);
        return zonePortMapFormList;
    }

    /**
     * Hashes the zone definition under the ZoneInfoForm runtime simple name, for resolvable
     * devices other than type 8. initZoneBasicFeature checks this pair before building
     * ZoneDefineInfo. getModifyDetail checks it for the zone basic info entry but skips type 8 and
     * 9 devices.
     */
    private void calcFeatureCrcOfZoneInfo() {
        Map<Long, ZoneInfoForm> zoneInfoMap = this.zoneConfigData.getZoneInfoMap();
        if (null != zoneInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator zoneIterator = zoneInfoMap.entrySet().iterator();

            while(zoneIterator.hasNext()) {
                Entry<Long, ZoneInfoForm> form = (Entry)zoneIterator.next();
                Long zoneId = form.getKey();
                String crcString = this.zoneConfigData.getZoneInfoCalcCrcString(form.getValue());
                Long crc = CrcUtil.getCrcValue(crcString);
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
                        if (null != aticDevice && aticDevice.getDeviceType() != 8) {
                            FeaturePair pair = new FeaturePair(zoneId, deviceId, form.getValue().getClass().getSimpleName(), form.getValue().getZoneId());
                            zoneFeature2CrcMap.put(pair, crc);
                        }
                    }
                }
            }

        }
    }

    /**
     * Hashes getCalcCrcWithoutDevicesString, a different string from the getCalcCrcString used in
     * the whole-zone CRC. The CRC is written for every device of the zone with no device filter. A
     * null policy value throws here; only the list passes check for one.
     */
    private void calcFeatureCrcOfZoneBasicPolicy() {
        Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = this.zoneConfigData.getZoneBasicInfoMap();
        if (null != zoneBasicInfoMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator policyIterator = zoneBasicInfoMap.entrySet().iterator();

            while(policyIterator.hasNext()) {
                Entry<Long, ZonePolicyApplyForm> policy = (Entry)policyIterator.next();
                Long zoneId = policy.getKey();
                List<Long> devices = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
                Long crc = CrcUtil.getCrcValue(policy.getValue().getCalcCrcWithoutDevicesString());
                if (null != devices) {
                    Iterator deviceIterator = devices.iterator();

                    while(deviceIterator.hasNext()) {
                        Long deviceId = (Long)deviceIterator.next();
                        FeaturePair pair = new FeaturePair(zoneId, deviceId, policy.getValue().getClass().getSimpleName(), policy.getValue().getZoneId());
                        zoneFeature2CrcMap.put(pair, crc);
                    }
                }
            }

        }
    }

    /**
     * For each service form, writes its basic-info CRC keyed by the form's pkid and by the zone
     * and device ids stored in the form itself, not the zone's device list. It then adds the
     * service IP CRC and the per-policy CRCs for that same zone and device. Every map value must
     * be a form, because each is dereferenced straight away.
     */
    private void calcFeatureCrcOfZoneService(List<String> features) {
        Map<Long, ZoneServiceForm> zoneServiceMap = this.zoneConfigData.getZoneServiceMap();
        if (null != zoneServiceMap) {
            Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
            Iterator serviceIterator = zoneServiceMap.entrySet().iterator();

            while(serviceIterator.hasNext()) {
                Entry<Long, ZoneServiceForm> zoneService = (Entry)serviceIterator.next();
                Long zoneId = zoneService.getValue().getZoneId();
                String calcString = zoneService.getValue().getCalcCrcStringOfBasicInfo();
                Long crc = CrcUtil.getCrcValue(calcString);
                Long deviceId = zoneService.getValue().getDeviceId();
                FeaturePair pair = new FeaturePair(zoneId, deviceId, zoneService.getValue().getClass().getSimpleName(), zoneService.getValue().getPkid());
                zoneFeature2CrcMap.put(pair, crc);
                this.calcFeatureCrcOfServiceIpInfo(zoneId, deviceId, zoneService.getValue());
                this.calcFeatureCrcOfZoneServicePolicy(zoneId, deviceId, zoneService.getValue(), features);
            }

        }
    }

    /**
     * The protocol's entry in ZoneServiceForm.getService2policy names the policy kinds that apply.
     * A kind gets a CRC, keyed by that policy form's id, when the list names it, the service
     * carries its form and the filter admits it. The policys list is used without a null check, so
     * every protocol in use must have an entry.
     */
    private void calcFeatureCrcOfZoneServicePolicy(Long zoneId, Long deviceId, ZoneServiceForm zoneService, List<String> features) {
        Map<FeaturePair, Long> zoneFeature2CrcMap = this.zoneConfigData.getZoneFeature2CrcMap();
        String serviceProtocol = zoneService.getProtocol();
        List<String> policys = (List)ZoneServiceForm.getService2policy().get(serviceProtocol);
        // Device type info is looked up for each service but is read only by the NFA test below.
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        FeaturePair pair;
        Long crc;
        // NFA is the exception. Its CRC is kept regardless of the filter, only for devices whose
        // type string contains the model string tested here. It is keyed by the service pkid with
        // the form's own zone and device ids, which is the key addNfaPolicyFeature and
        // getNfaPolicyChanged look up.
        if (this.hasNfaFeature(policys, zoneService) && devTypeInfo.getDevType().contains("AntiDDoS1820-N")) {
            NfaPolicyEditForm nfa = zoneService.getNfaPolicyEditForm();
            if (null != nfa) {
                pair = new FeaturePair(zoneService.getZoneId(), zoneService.getDeviceId(), nfa.getClass().getSimpleName(), zoneService.getPkid());
                crc = CrcUtil.getCrcValue(nfa.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        TcpDefendPolicyForm tcp;
        if (this.hasTcpFeature(policys, zoneService) && this.isContainsFeature(features, Feature.ServiceTcpDefendData.toString())) {
            tcp = zoneService.getTcpDefendPolicyForm();
            if (null != tcp) {
                pair = new FeaturePair(zoneId, deviceId, tcp.getClass().getSimpleName(), tcp.getId());
                crc = CrcUtil.getCrcValue(tcp.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        UdpDefendPolicyForm udp;
        if (this.hasUdpFeature(policys, zoneService) && this.isContainsFeature(features, Feature.ServiceUdpDefendData.toString())) {
            udp = zoneService.getUdpDefendPolicyForm();
            if (null != udp) {
                pair = new FeaturePair(zoneId, deviceId, udp.getClass().getSimpleName(), udp.getId());
                crc = CrcUtil.getCrcValue(udp.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        IcmpDefendPolicyForm icmp;
        // ICMP, Other and TOPNSTUDY test the protocol list directly and rely on the inner null
        // check instead of a has*Feature helper; the outcome is the same.
        if (policys.contains("ICMP") && this.isContainsFeature(features, Feature.ServiceIcmpDefendData.toString())) {
            icmp = zoneService.getIcmpDefendPolicyForm();
            if (null != icmp) {
                pair = new FeaturePair(zoneId, deviceId, icmp.getClass().getSimpleName(), icmp.getId());
                crc = CrcUtil.getCrcValue(icmp.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        HttpDefendPolicyForm http;
        if (this.hasHttpFeature(policys, zoneService) && this.isContainsFeature(features, Feature.ServiceHttpDefendData.toString())) {
            http = zoneService.getHttpDefendPolicyForm();
            if (null != http) {
                pair = new FeaturePair(zoneId, deviceId, http.getClass().getSimpleName(), http.getId());
                crc = CrcUtil.getCrcValue(http.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        HttpsDefendPolicyForm https;
        if (this.hasHttpsFeature(policys, zoneService) && this.isContainsFeature(features, Feature.ServiceHttpsDefendData.toString())) {
            https = zoneService.getHttpsDefendPolicyForm();
            if (null != https) {
                pair = new FeaturePair(zoneId, deviceId, https.getClass().getSimpleName(), https.getId());
                crc = CrcUtil.getCrcValue(https.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        DnsDefendPolicyForm dns;
        if (this.hasDnsFeature(policys, zoneService) && this.isContainsFeature(features, Feature.ServiceDnsDefendData.toString())) {
            dns = zoneService.getDnsDefendPolicyForm();
            if (null != dns) {
                pair = new FeaturePair(zoneId, deviceId, dns.getClass().getSimpleName(), dns.getId());
                crc = CrcUtil.getCrcValue(dns.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        SipDefendPolicyForm sip;
        if (this.hasSipPolicyFeature(policys, zoneService) && this.isContainsFeature(features, Feature.ServiceSipDefendData.toString())) {
            sip = zoneService.getSipDefendPolicyForm();
            if (null != sip) {
                pair = new FeaturePair(zoneId, deviceId, sip.getClass().getSimpleName(), sip.getId());
                crc = CrcUtil.getCrcValue(sip.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        OtherDefendPolicyForm other;
        if (policys.contains("Other") && this.isContainsFeature(features, Feature.ServiceOtherDefendData.toString())) {
            other = zoneService.getOtherDefendPolicyForm();
            if (null != other) {
                pair = new FeaturePair(zoneId, deviceId, other.getClass().getSimpleName(), other.getId());
                crc = CrcUtil.getCrcValue(other.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

        if (policys.contains("TOPNSTUDY") && this.isContainsFeature(features, Feature.TopnStudyDefendData.toString())) {
            TopNStudyForm topnForm = zoneService.getTopNStudyForm();
            if (null != topnForm) {
                pair = new FeaturePair(zoneId, deviceId, topnForm.getClass().getSimpleName(), topnForm.getId());
                crc = CrcUtil.getCrcValue(topnForm.getCalcCrcString());
                zoneFeature2CrcMap.put(pair, crc);
            }
        }

    }

    /**
     * A null filter means every feature is requested, so it returns true; otherwise plain list
     * membership decides. Example: features holding only ServiceTcpDefendData admits TCP policies
     * and rejects UDP ones.
     */
    private Boolean isContainsFeature(List<String> features, String featureType) {
        if (null == features) {
            return true;
        } else if (features.contains(featureType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the protocol's policy list names UDP and the service carries a UDP form.
     * hasNfaFeature, hasTcpFeature and the HTTP, HTTPS, DNS and SIP helpers make the same two-part
     * test, and all of them throw on a null policy list.
     */
    private Boolean hasUdpFeature(List<String> policys, ZoneServiceForm zoneService) {
        if (policys.contains("UDP") && null != zoneService.getUdpDefendPolicyForm()) {
            return true;
        } else {
            return false;
        }
    }

    private Boolean hasNfaFeature(List<String> policys, ZoneServiceForm zoneService) {
        if (policys.contains("NFA") && null != zoneService.getNfaPolicyEditForm()) {
            return true;
        } else {
            return false;
        }
    }

    private Boolean hasTcpFeature(List<String> policys, ZoneServiceForm zoneService) {
        if (policys.contains("TCP") && null != zoneService.getTcpDefendPolicyForm()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Service CRCs come first because calcAllServiceCrcUnderByZoneId reads them. For each zone,
     * ten component CRCs are joined into one labelled string and hashed: zone info, IPs, port map,
     * basic policy, defend mode, filter, IP location, services, black list and white list. The
     * result is the whole-zone to-deploy CRC that isZoneAlreadyDeployed compares with the deployed
     * one.
     */
    private void calcZoneConfigCrc(List<String> features, List<String> zoneIp) {
        this.calcSerivceCrc();
        ZoneInfoForm infoForm = null;
        ZonePolicyApplyForm policyForm = null;
        // The loop runs over the zone info map, so a zone with a policy but no info entry gets no
        // zone CRC; the info map must be non-null.
        Iterator zoneIterator = this.zoneConfigData.getZoneInfoMap().entrySet().iterator();

        while(zoneIterator.hasNext()) {
            Entry<Long, ZoneInfoForm> zone = (Entry)zoneIterator.next();
            infoForm = zone.getValue();
            // Every zone in the info map needs a basic policy. The defend mode CRC below calls the
            // policy form directly, and the filter, IP location and list helpers dereference it
            // too.
            policyForm = this.zoneConfigData.getZoneBasicInfoMap().get(zone.getKey());
            Long zoneConfigCrc = null;
            Long zoneInfoCrc = this.calcZoneInfoCrc(infoForm);
            // The IP and port map components hash strings built from the ZoneInfoForm itself, not
            // the lists fetched from the zone service that the feature passes hash.
            Long zoneIpCrc = this.calcZoneIpInfoCrc(infoForm);
            Long protMapCrc = this.calcPortMapInfoCrc(infoForm);
            Long zoneBasicPolicyCrc = this.calcZoneBasicPolicyCrc(policyForm);
            Long zoneDefendModeCrc = CrcUtil.getCrcValue(policyForm.getZoneDefendModeCrcString());
            Long zoneFilterCrc = this.calcZoneFilterCrc(policyForm);
            Long zoneIplocationCrc = this.calcZoneIpLocationCrc(policyForm);
            Long zoneBlackListCrc = this.calcZoneBlackListCrc(policyForm);
            Long zoneWhiteListCrc = this.calcZoneWhiteListCrc(policyForm);
            Long zoneServicesCrc = this.calcAllServiceCrcUnderByZoneId(zone.getKey());
            StringBuffer buffer = new StringBuffer();
            // The labels and their order are part of the hashed text, so renaming or reordering
            // them changes every zone CRC compared with values computed before.
            buffer.append("[zoneInfoCrc=" + zoneInfoCrc + ",").append("zoneIpCrc" + zoneIpCrc + ",").append("protMapCrc" + protMapCrc + ",").append("zoneBasicPolicyCrc" + zoneBasicPolicyCrc + ",").append("zoneDefendModeCrc" + zoneDefendModeCrc + ",").append("zoneFilterCrc" + zoneFilterCrc + ",").append("zoneIpLocationCrc" + zoneIplocationCrc + ",").append("zoneServicesCrc" + zoneServicesCrc + ",").append("zoneBlackListCrc" + zoneBlackListCrc + "]").append("zoneWhiteListCrc" + zoneWhiteListCrc + "]");
            zoneConfigCrc = CrcUtil.getCrcValue(buffer.toString());
            // Stored per zone id; isZoneAlreadyDeployed compares it with the deployed CRC for the
            // same zone.
            this.zoneConfigData.getZoneId2CrcToDeployMap().put(zone.getKey(), zoneConfigCrc);
        }

    }

    /**
     * Null and empty lists both take the empty-string branch, so removing a list and emptying it
     * give the same CRC. Otherwise the list's toString output is hashed, so element order and each
     * form's toString both affect the result. The white-list, filter and IP location helpers below
     * work the same way.
     */
    private Long calcZoneBlackListCrc(ZonePolicyApplyForm policyForm) {
        List<ZoneBlackWhiteForm> list = policyForm.getZoneBlackWhiteFormList();
        return null != list && !list.isEmpty() ? CrcUtil.getCrcValue(list.toString()) : CrcUtil.getCrcValue("");
    }

    private Long calcZoneWhiteListCrc(ZonePolicyApplyForm policyForm) {
        List<ZoneWhiteForm> list = policyForm.getZoneWhiteFormList();
        return null != list && !list.isEmpty() ? CrcUtil.getCrcValue(list.toString()) : CrcUtil.getCrcValue("");
    }

    /**
     * Filter ids are hashed in list order. For example, [1, 2] and [2, 1] produce different
     * strings and so, barring a collision, different CRCs.
     */
    private Long calcZoneFilterCrc(ZonePolicyApplyForm policyForm) {
        List<Long> filterIds = policyForm.getFilterIdList();
        return null != filterIds && !filterIds.isEmpty() ? CrcUtil.getCrcValue(filterIds.toString()) : CrcUtil.getCrcValue("");
    }

    private Long calcZoneIpLocationCrc(ZonePolicyApplyForm policyForm) {
        List<ZoneIpLocationForm> list = policyForm.getZoneIpLocationList();
        return null != list && !list.isEmpty() ? CrcUtil.getCrcValue(list.toString()) : CrcUtil.getCrcValue("");
    }

    /**
     * Returns the CRC of "0" for a null form or when building the string throws. The exception is
     * logged and not rethrown, so a failure leaves this component at that value in the zone CRC.
     * The static ZoneConfigData helper here takes the whole form.
     */
    private Long calcZoneIpInfoCrc(ZoneInfoForm zoneInfoForm) {
        Long zoneIpInfoCrc = CrcUtil.getCrcValue(String.valueOf(0));

        try {
            if (null != zoneInfoForm) {
                String zoneIpInfoString = ZoneConfigData.getZoneIpCalcCrcString(zoneInfoForm);
                zoneIpInfoCrc = CrcUtil.getCrcValue(zoneIpInfoString);
            }
        } catch (Exception e) {
            this.logger.error("enter calcZoneIpInfoCrc error :" + zoneIpInfoCrc + ". " + e.getMessage());
        }

        return zoneIpInfoCrc;
    }

    /**
     * Same default and exception handling as calcZoneIpInfoCrc, applied to the zone's port map
     * string.
     */
    private Long calcPortMapInfoCrc(ZoneInfoForm zoneInfoForm) {
        Long zonePortMapInfoCrc = CrcUtil.getCrcValue(String.valueOf(0));

        try {
            if (null != zoneInfoForm) {
                String zonePortMapInfoString = ZoneConfigData.getZonePortMapCalcCrcString(zoneInfoForm);
                zonePortMapInfoCrc = CrcUtil.getCrcValue(zonePortMapInfoString);
            }
        } catch (Exception e) {
            this.logger.error("enter calcPortMapInfoCrc:" + e.getMessage());
        }

        return zonePortMapInfoCrc;
    }

    /**
     * Same default for a null form, but an exception from the string builder propagates out of
     * calcZoneConfigCrc.
     */
    private Long calcZoneInfoCrc(ZoneInfoForm zoneInfo) {
        Long zoneInfoCrc = CrcUtil.getCrcValue(String.valueOf(0));
        if (null != zoneInfo) {
            String zoneInfoString = this.zoneConfigData.getZoneInfoCalcCrcString(zoneInfo);
            zoneInfoCrc = CrcUtil.getCrcValue(zoneInfoString);
        }

        return zoneInfoCrc;
    }

    /**
     * Uses the full getCalcCrcString, unlike the feature pass, and logs both that string and its
     * CRC at info level on every call.
     */
    private Long calcZoneBasicPolicyCrc(ZonePolicyApplyForm form) {
        Long zoneBasicPolicyCrc = CrcUtil.getCrcValue(String.valueOf(0));
        if (null != form) {
            zoneBasicPolicyCrc = CrcUtil.getCrcValue(form.getCalcCrcString());
            this.logger.info("zoneBasicPolicyCrcString : " + form.getCalcCrcString());
            this.logger.info("zoneBasicPolicyCrc : " + zoneBasicPolicyCrc);
        }

        return zoneBasicPolicyCrc;
    }

    /**
     * Hashes the sorted decimal strings of the CRCs of the zone's services, so the order of the
     * services does not matter. The sort compares strings, so 42 comes before 7 and the hashed
     * text is [42, 7]. Services with no CRC are logged and left out, and a zone with no services
     * hashes "[]".
     */
    private Long calcAllServiceCrcUnderByZoneId(Long zoneId) {
        Long crc = null;
        List<Long> services = (List)this.zoneConfigData.getZoneId2ServiceIdsMap().get(zoneId);
        List<String> serviceCrcList = new ArrayList();
        if (null != services) {
            Iterator serviceIterator = services.iterator();

            while(serviceIterator.hasNext()) {
                Long serviceId = (Long)serviceIterator.next();
                Long serviceCrc = this.zoneConfigData.getServiceId2CrcToDeployMap().get(serviceId);
                if (null != serviceCrc) {
                    serviceCrcList.add(String.valueOf(serviceCrc));
                } else {
                    this.logger.error(" init serviceId2CrcToDeployMap error ,can not find serviceCrc with id:" + serviceId);
                }
            }
        }

        Collections.sort(serviceCrcList);
        crc = CrcUtil.getCrcValue(serviceCrcList.toString());
        return crc;
    }

    /**
     * Fills the service to-deploy CRC map from each form's full CRC string. The put sits in the
     * loop's update clause, so it runs after each body and stores the CRC just computed under that
     * service id. An exception ends the loop and leaves later services unstored, and
     * calcAllServiceCrcUnderByZoneId then logs them as missing. A null service map is caught the
     * same way.
     */
    private void calcSerivceCrc() {
        Long crc = null;

        try {
            Entry service;
            for(Iterator serviceIterator = this.zoneConfigData.getZoneServiceMap().entrySet().iterator(); serviceIterator.hasNext(); this.zoneConfigData.getServiceId2CrcToDeployMap().put((Long)service.getKey(), crc)) {
                service = (Entry)serviceIterator.next();
                crc = CrcUtil.getCrcValue(((ZoneServiceForm)service.getValue()).getCalcCrcString());
            }
        } catch (Exception e) {
            this.logger.error("serviceTotalCrc:" + crc + " " + e.getMessage());
        }

    }

    /**
     * Returns the live map, so changes a caller makes affect this instance.
     */
    public Map<LogicDev, Map<Long, List<IFeature>>> getToDeployData() {
        return this.toDeployData;
    }

    public void setToDeployData(Map<LogicDev, Map<Long, List<IFeature>>> toDeployData) {
        this.toDeployData = toDeployData;
    }

    public ZoneConfigData getZoneConfigData() {
        return this.zoneConfigData;
    }

    public void setZoneConfigData(ZoneConfigData zoneConfigData) {
        this.zoneConfigData = zoneConfigData;
    }

    /**
     * Creates one logical device per device id, with the fixed arguments 1 and "--", and maps it
     * to the zone features built for that device. Nothing is added when the device-to-zone map is
     * null or empty. Earlier entries in toDeployData are not cleared.
     */
    private void initData(List<String> features, List<String> zoneIp) {
        if (null != this.zoneConfigData.getDeviceId2ZoneIDsMap() && !this.zoneConfigData.getDeviceId2ZoneIDsMap().isEmpty()) {
            Map<Long, List<Long>> deviceId2ZoneIDsMap = this.zoneConfigData.getDeviceId2ZoneIDsMap();
            Iterator deviceIterator = deviceId2ZoneIDsMap.entrySet().iterator();

            while(deviceIterator.hasNext()) {
                Entry<Long, List<Long>> device = (Entry)deviceIterator.next();
                Long deviceId = device.getKey();
                LogicDev logicDev = new LogicDev(deviceId, 1, "--");
                Map zoneFeatures = this.initZoneFeatures(deviceId, (List)device.getValue(), features, zoneIp);
                this.toDeployData.put(logicDev, zoneFeatures);
            }

        }
    }

    /**
     * True only when three things hold: the deployed and to-deploy whole-zone CRCs are equal, the
     * deployed one is not the CRC of "0", and the previous deploy status string is SUCCESS. A zone
     * with no deployed CRC throws on equals, so that map needs an entry for every zone handled. A
     * missing status simply gives false.
     */
    private boolean isZoneAlreadyDeployed(Long zoneId) {
        Long initCrc = CrcUtil.getCrcValue(String.valueOf(0));
        boolean flag = false;
        Long zoneDeployedCrc = this.zoneConfigData.getZoneId2CrcDeployedMap().get(zoneId);
        Long zoneToDeployCrc = this.zoneConfigData.getZoneId2CrcToDeployMap().get(zoneId);
        String preDeployStatus = this.zoneConfigData.getZoneId2PreDeployStatusMap().get(zoneId);
        if (zoneDeployedCrc.equals(zoneToDeployCrc) && !zoneDeployedCrc.equals(initCrc) && "SUCCESS".equals(preDeployStatus)) {
            flag = true;
        }

        return flag;
    }

    /**
     * The same three-part test for a service: equal CRCs, a deployed CRC other than the CRC of
     * "0", and a status for this zone, device and service whose deploy state is true. A missing
     * status counts as not deployed, but a missing deployed CRC throws.
     */
    private boolean isServiceAlreadyDeployed(Long zoneId, Long deviceId, Long featureId) {
        Long initCrc = CrcUtil.getCrcValue(String.valueOf(0));
        boolean flag = false;
        Long serviceDeployedCrc = this.zoneConfigData.getServiceId2CrcDeployedMap().get(featureId);
        Long serviceToDeployCrc = this.zoneConfigData.getServiceId2CrcToDeployMap().get(featureId);
        boolean preDeployedFlag = false;
        ServicePair pair = new ServicePair(zoneId, deviceId, featureId);
        ZoneServiceStatusInfo serviceStatusInfo = this.zoneConfigData.getZoneServiceStatusMap().get(pair);
        if (null != serviceStatusInfo) {
            preDeployedFlag = serviceStatusInfo.getDeployState();
        }

        if (serviceDeployedCrc.equals(serviceToDeployCrc) && !serviceDeployedCrc.equals(initCrc) && preDeployedFlag) {
            flag = true;
        }

        return flag;
    }

    /**
     * A pair with no to-deploy CRC takes the deployed one, so a feature the CRC passes skipped
     * looks unchanged. It counts as deployed only with a status entry whose deploy state is true
     * and whose CRC is not the initial CRC of 0. Example: with no computed CRC and no status, both
     * values stay at the initial CRC, so the result is false and the feature is built.
     */
    private boolean isFeatureDeployed(Long zoneId, Long deviceId, String featureType, Long featureId) {
        boolean flag = false;
        Long initCrc = CrcUtil.getCrcValue(Long.valueOf(0L));
        FeaturePair pair = new FeaturePair(zoneId, deviceId, featureType, featureId);
        Long toDeployCrc = this.zoneConfigData.getZoneFeature2CrcMap().get(pair);
        ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(pair);
        Long deployedCrc = CrcUtil.getCrcValue(Long.valueOf(0L));
        this.logger.info("toDeployCrc of featurepair in isFeatureDeployed : " + toDeployCrc);
        if (null != featureStaus) {
            deployedCrc = featureStaus.getDeployCrc();
        }

        if (null == toDeployCrc) {
            toDeployCrc = deployedCrc;
        }

        boolean preDeployedFlag = false;
        // A status entry whose deploy state is false counts the same as having no entry.
        if (this.zoneConfigData.getZoneFeatureStatusMap().containsKey(pair)) {
            preDeployedFlag = this.zoneConfigData.getZoneFeatureStatusMap().get(pair).getDeployState();
        }

        if (toDeployCrc.equals(deployedCrc) && !deployedCrc.equals(initCrc) && preDeployedFlag) {
            flag = true;
        }

        return flag;
    }

    /**
     * Does not use CRCs. It returns false, meaning IPs must be sent, whenever the zone form holds
     * any IP to add or undo, and true when both lists are null or empty. The zone must be in the
     * info map.
     */
    private boolean isIpDeployed(Long zoneId, Long deviceId, String featureType, Long featureId) {
        boolean flag = true;
        ZoneInfoForm zoneInfoForm = this.zoneConfigData.getZoneInfoMap().get(zoneId);
        List<ZoneIpForm> zoneIpFormList = zoneInfoForm.getZoneIpFormList();
        List<ZoneUndoIpForm> zoneUndoIpFormList = zoneInfoForm.getZoneUndoIpFromList();
        if (null != zoneIpFormList && !zoneIpFormList.isEmpty() || null != zoneUndoIpFormList && !zoneUndoIpFormList.isEmpty()) {
            flag = false;
        }

        return flag;
    }

    /**
     * Same rule as isIpDeployed, applied to the zone form's port maps to add and to undo.
     */
    private boolean isPortMapDeployed(Long zoneId, Long deviceId, String featureType, Long featureId) {
        boolean flag = true;
        ZoneInfoForm zoneInfoForm = this.zoneConfigData.getZoneInfoMap().get(zoneId);
        List<ZonePortMapForm> zoneDoPortMapFormList = zoneInfoForm.getZoneDoPortMapFormLis();
        List<ZonePortMapForm> zoneUndoPortMapFormList = zoneInfoForm.getZoneUndoPortMapFormList();
        if (null != zoneDoPortMapFormList && !zoneDoPortMapFormList.isEmpty() || null != zoneUndoPortMapFormList && !zoneUndoPortMapFormList.isEmpty()) {
            flag = false;
        }

        return flag;
    }

    /**
     * Change test used by getModifyDetail. It returns true when a to-deploy CRC exists and differs
     * from the deployed CRC, which is 0 when there is no status entry. A pair with no computed CRC
     * never counts as changed, so kinds the CRC passes skip for a device never appear in the
     * report.
     */
    public Boolean isFeatureChanged(Long zoneId, Long deviceId, String featureType, Long featureId) {
        boolean flag = false;
        FeaturePair pair = new FeaturePair(zoneId, deviceId, featureType, featureId);
        Long toDeployCrc = this.zoneConfigData.getZoneFeature2CrcMap().get(pair);
        ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(pair);
        Long deployedCrc = 0L;
        if (null != featureStaus) {
            deployedCrc = featureStaus.getDeployCrc();
        }

        if (null != toDeployCrc && !toDeployCrc.equals(deployedCrc)) {
            flag = true;
        }

        return flag;
    }

    /**
     * Handles each zone of this device. A zone already deployed and unchanged gets one
     * HelloFeature. Otherwise the list is built in order: the basic zone features, then either
     * each queued service removal or one UndeployServiceAll feature, then the service features.
     * Both paths record the device in the to-deploy zone-to-device map. Returns null when the
     * device has no zones.
     */
    private Map<Long, List<IFeature>> initZoneFeatures(Long deviceId, List<Long> zoneIdList, List<String> features, List<String> zoneIp) {
        if (null != zoneIdList && !zoneIdList.isEmpty()) {
            Map<Long, List<IFeature>> zoneFeatures = new HashMap();
            Iterator zoneIterator = zoneIdList.iterator();

            while(zoneIterator.hasNext()) {
                Long zoneId = (Long)zoneIterator.next();
                List<IFeature> singleZoneFeatures = new ArrayList();
                // The zone must be in the info map, because the HelloFeature path and the basic
                // feature path both dereference this form.
                ZoneInfoForm zoneInfoForm = this.zoneConfigData.getZoneInfoMap().get(zoneId);
                if (this.isZoneAlreadyDeployed(zoneId)) {
                    // The HelloFeature carries the zone form, the type "helloFeature" and the zone
                    // id, and is the only entry for the zone.
                    HelloFeature helloFeature = new HelloFeature(zoneInfoForm, "helloFeature", zoneInfoForm.getZoneId());
                    singleZoneFeatures.add(helloFeature);
                    this.initZone2deviceTodeploy(deviceId, zoneId);
                    zoneFeatures.put(zoneId, singleZoneFeatures);
                } else {
                    this.initZone2deviceTodeploy(deviceId, zoneId);
                    this.initZoneBasicFeature(zoneInfoForm, deviceId, singleZoneFeatures, features, zoneIp);
                    // Removals are gathered first because their count, together with the services
                    // still assigned, decides whether the zone's services are handled one by one
                    // or all at once.
                    List<IFeature> zoneServiceToUndeploy = this.initZoneServiceToUndeploy(deviceId, zoneId);
                    int serviceToUndeployNum = 0;
                    if (!zoneServiceToUndeploy.isEmpty()) {
                        serviceToUndeployNum = zoneServiceToUndeploy.size();
                    }

                    // When isServicesFully is true, the separate removals are replaced by a single
                    // UndeployServiceAll feature in the zone view. Every remaining service feature
                    // is then built regardless of its deployed state.
                    Boolean isServicesFully = this.isServicesFully(zoneId, deviceId, serviceToUndeployNum);
                    UndeployServiceData undeployServiceData;
                    if (!isServicesFully) {
                        singleZoneFeatures.addAll(zoneServiceToUndeploy);
                    } else {
                        // The bulk removal runs in the zone view, and its feature id is the zone
                        // id rather than a service id.
                        undeployServiceData = new UndeployServiceData(zoneInfoForm, "UndeployServiceAll", zoneId);
                        undeployServiceData.setCmdViewList(this.buildView4Zone(zoneId));
                        singleZoneFeatures.add(undeployServiceData);
                    }

                    // isServicesFully is passed down so that, after a bulk removal, every service,
                    // IP and policy feature is rebuilt.
                    List<IFeature> zoneServicefeatures = this.initZoneServiceFeautre(deviceId, zoneId, isServicesFully, features);
                    singleZoneFeatures.addAll(zoneServicefeatures);
                    zoneFeatures.put(zoneId, singleZoneFeatures);
                }
            }

            return zoneFeatures;
        } else {
            return null;
        }
    }

    /**
     * Counts the zone's services assigned to this device whose protocol is not DEFAULT, then adds
     * the queued removals. Returns true only if the device supports withServiceViewCustomService
     * and the total exceeds Constant.SERVICE_PER_ZONE_MAXIMUM_NEW_DEVICE. Example: with that limit
     * at N, N-1 kept services and 2 removals give N+1, so true; N-1 and 1 give N, so false.
     */
    private Boolean isServicesFully(Long zoneId, Long deviceId, int serviceToUndeployNum) {
        Map<Long, List<Long>> zoneId2ServiceIdsMap = this.zoneConfigData.getZoneId2ServiceIdsMap();
        List<Long> serviceIdList = (List)zoneId2ServiceIdsMap.get(zoneId);
        int serviceToDeployNum = 0;
        if (null != serviceIdList) {
            Iterator serviceIterator = serviceIdList.iterator();

            while(serviceIterator.hasNext()) {
                Long serviceId = (Long)serviceIterator.next();
                ZoneServiceForm zoneServieForm = this.zoneConfigData.getZoneServiceMap().get(serviceId);
                // Only the form's own device id is compared; cluster binding is not considered in
                // this count.
                if (null != zoneServieForm && deviceId.equals(zoneServieForm.getDeviceId()) && !"DEFAULT".equals(zoneServieForm.getProtocol())) {
                    ++serviceToDeployNum;
                }
            }
        }

        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        Set<String> supAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
        Boolean isSupportWithServiceViewCustomService = supAttr.contains("withServiceViewCustomService");
        if (isSupportWithServiceViewCustomService && serviceToUndeployNum + serviceToDeployNum > Constant.SERVICE_PER_ZONE_MAXIMUM_NEW_DEVICE) {
            return true;
        }

        return false;
    }

    /**
     * Adds features in a fixed order: zone definition, IPs, port map, basic policy, defend mode,
     * IP location, black list and white list. Each is added only if its deployed check fails and,
     * apart from the zone definition, only if the filter admits it. Policy-based features are all
     * skipped when the zone has no basic policy. Port map, defend mode, IP location and both lists
     * are never built for type 8 devices.
     */
    private void initZoneBasicFeature(ZoneInfoForm zoneInfoForm, Long deviceId, List<IFeature> singleZoneFeatures, List<String> features, List<String> zoneIp) {
        // The device is fetched once up front but dereferenced only in the type 8 checks, so an
        // unresolvable device throws only when one of those checks is reached.
        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(deviceId);
        Long zoneId = zoneInfoForm.getZoneId();
        ZonePortMapData zonePortMapData;
        if (!this.isFeatureDeployed(zoneId, deviceId, zoneInfoForm.getClass().getSimpleName(), zoneId)) {
            ZoneDefineInfo zoneDefineInfo = new ZoneDefineInfo(zoneInfoForm, zoneInfoForm.getClass().getSimpleName(), zoneInfoForm.getZoneId());
            // Only the zone definition gets the system view alone; each later feature gets the
            // system view plus the zone view from buildView4Zone.
            zoneDefineInfo.setCmdViewList(this.buildView4System());
            singleZoneFeatures.add(zoneDefineInfo);
        }

        if (null == features || features.contains(Feature.ZoneIpInfo.toString())) {
            // IPs are decided by the form's pending add and undo lists, not by CRC. zoneIp is
            // passed on to ZoneIpInfo and ZonePortMapData.
            if (!this.isIpDeployed(zoneId, deviceId, ZoneIpForm.class.getSimpleName(), zoneId)) {
                ZoneIpInfo zoneIpInfo = new ZoneIpInfo(zoneInfoForm, ZoneIpForm.class.getSimpleName(), zoneInfoForm.getZoneId(), zoneIp);
                zoneIpInfo.setCmdViewList(this.buildView4Zone(zoneId));
                singleZoneFeatures.add(zoneIpInfo);
            }
        }

        if (null == features || features.contains(Feature.ZonePortMapData.toString())) {
            if (!this.isPortMapDeployed(zoneId, deviceId, ZonePortMapForm.class.getSimpleName(), zoneId) && aticDevice.getDeviceType() != 8) {
                zonePortMapData = new ZonePortMapData(zoneInfoForm, ZonePortMapForm.class.getSimpleName(), zoneInfoForm.getZoneId(), zoneIp);
                zonePortMapData.setCmdViewList(this.buildView4Zone(zoneId));
                singleZoneFeatures.add(zonePortMapData);
            }
        }

        // A zone without a basic policy gets only the zone definition, IP and port map features.
        ZonePolicyApplyForm zonePolicy = this.zoneConfigData.getZoneBasicInfoMap().get(zoneId);
        if (zonePolicy != null) {
            if (null == features || features.contains(Feature.ZoneBasicPolicyInfo.toString())) {
                // Checks the same feature type key that both basic policy CRC passes write.
                if (!this.isFeatureDeployed(zoneId, deviceId, zonePolicy.getClass().getSimpleName(), zoneId)) {
                    ZoneBasicPolicyInfo zoneBasicPolicyInfo = new ZoneBasicPolicyInfo(zonePolicy, zoneInfoForm, zonePolicy.getClass().getSimpleName(), zonePolicy.getZoneId());
                    zoneBasicPolicyInfo.setCmdViewList(this.buildView4Zone(zoneId));
                    singleZoneFeatures.add(zoneBasicPolicyInfo);
                }
            }

            if (null == features || features.contains(Feature.ZoneDefendModeData.toString())) {
                // Uses the literal feature type written by calcFeatureCrcOfZoneDefendMode;
                // organizeDefendMode builds the feature.
                if (!this.isFeatureDeployed(zoneId, deviceId, "ZoneDefendModeFeature", zoneId) && aticDevice.getDeviceType() != 8) {
                    this.organizeDefendMode(zonePolicy, zoneId, singleZoneFeatures);
                }
            }

            if (null == features || features.contains(Feature.ZoneIpLocationData.toString())) {
                if (!this.isFeatureDeployed(zoneId, deviceId, ZoneIpLocationForm.class.getSimpleName(), zoneId) && aticDevice.getDeviceType() != 8) {
                    ZoneIpLocationData zoneIpLocationData = new ZoneIpLocationData(zonePolicy.getZoneIpLocationList(), ZoneIpLocationForm.class.getSimpleName(), zoneId);
                    zoneIpLocationData.setCmdViewList(this.buildView4Zone(zoneId));
                    singleZoneFeatures.add(zoneIpLocationData);
                }
            }

            if (null == features || features.contains(Feature.ZoneBlackListData.toString())) {
                if (!this.isFeatureDeployed(zoneId, deviceId, ZoneBlackWhiteForm.class.getSimpleName(), zoneId) && aticDevice.getDeviceType() != 8) {
                    ZoneBlackWhiteListData zoneBlackWhiteListData = new ZoneBlackWhiteListData(zonePolicy.getZoneBlackWhiteFormList(), ZoneBlackWhiteForm.class.getSimpleName(), zoneId);
                    zoneBlackWhiteListData.setCmdViewList(this.buildView4Zone(zoneId));
                    // Both list features receive this instance's requestMap object, so entries set
                    // through getRequestMap or setRequestMap before this call are visible to them.
                    zoneBlackWhiteListData.setRequestMap(this.getRequestMap());
                    singleZoneFeatures.add(zoneBlackWhiteListData);
                }
            }

            if (null == features || features.contains(Feature.ZoneWhiteListData.toString())) {
                if (!this.isFeatureDeployed(zoneId, deviceId, ZoneWhiteForm.class.getSimpleName(), zoneId) && aticDevice.getDeviceType() != 8) {
                    ZoneWhiteListData zoneWhiteListData = new ZoneWhiteListData(zonePolicy.getZoneWhiteFormList(), ZoneWhiteForm.class.getSimpleName(), zoneId);
                    zoneWhiteListData.setCmdViewList(this.buildView4Zone(zoneId));
                    zoneWhiteListData.setRequestMap(this.getRequestMap());
                    singleZoneFeatures.add(zoneWhiteListData);
                }
            }

        }
    }

    /**
     * Wraps the policy in a ZoneDefendModeData under the literal type and the zone id, gives it
     * the zone view, and appends it.
     */
    private void organizeDefendMode(ZonePolicyApplyForm zonePolicy, Long zoneId, List<IFeature> singleZoneFeatures) {
        ZoneDefendModeData defendModeData = new ZoneDefendModeData(zonePolicy, "ZoneDefendModeFeature", zoneId);
        defendModeData.setCmdViewList(this.buildView4Zone(zoneId));
        singleZoneFeatures.add(defendModeData);
    }

    /**
     * Appends the device to the zone's list in the to-deploy zone-to-device map, creating the list
     * on first use. There is no duplicate check, so processing the same device and zone twice
     * lists the device twice.
     */
    private void initZone2deviceTodeploy(Long deviceId, Long zoneId) {
        Map<Long, List<Long>> zone2deviceTodeploy = this.zoneConfigData.getZoneID2DeviceIdsMapToDeploy();
        if (!zone2deviceTodeploy.containsKey(zoneId)) {
            List<Long> list = new ArrayList();
            list.add(deviceId);
            zone2deviceTodeploy.put(zoneId, list);
        } else {
            ((List)zone2deviceTodeploy.get(zoneId)).add(deviceId);
        }

    }

    /**
     * Scans every queued removal and keeps those whose service pair has this device and zone;
     * comparing ZonePair objects ignores the service id. Each kept entry becomes a
     * ZoneServiceToUndeploy, keyed by the service pkid, in the zone view.
     */
    private List<IFeature> initZoneServiceToUndeploy(Long deviceId, Long zoneId) {
        List<IFeature> features = new ArrayList();
        ZonePair pair = new ZonePair(deviceId, zoneId);
        Map<ServicePair, ZoneServiceForm> zoneServiceToUndeploy = this.zoneConfigData.getZoneServiceToUndeploy();
        Iterator serviceIterator = zoneServiceToUndeploy.entrySet().iterator();

        while(serviceIterator.hasNext()) {
            Entry<ServicePair, ZoneServiceForm> servicePair = (Entry)serviceIterator.next();
            ZonePair temp = new ZonePair(servicePair.getKey().getDeviceId(), servicePair.getKey().getZoneId());
            if (temp.equals(pair)) {
                ZoneServiceToUndeploy feature = new ZoneServiceToUndeploy(servicePair.getValue(), "ZoneServiceToUndeploy", servicePair.getValue().getPkid());
                feature.setCmdViewList(this.buildView4Zone(zoneId));
                features.add(feature);
            }
        }

        return features;
    }

    /**
     * For each service of the zone that applies to this device, stores a fresh feature-pair list
     * under its service pair. It then adds the basic service feature, the service IP feature and
     * the policy features, each appending its FeaturePair to that list as it is built. Returns an
     * empty list when the zone has no service entry.
     */
    private List<IFeature> initZoneServiceFeautre(Long deviceId, Long zoneId, Boolean isServicesFully, List<String> featureStrs) {
        List<IFeature> iFeatures = new ArrayList();
        Map<Long, List<Long>> zoneId2ServiceIdsMap = this.zoneConfigData.getZoneId2ServiceIdsMap();
        List<Long> serviceIdList = (List)zoneId2ServiceIdsMap.get(zoneId);
        if (null == serviceIdList) {
            return iFeatures;
        } else {
            Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
            Iterator serviceIterator = serviceIdList.iterator();

            while(serviceIterator.hasNext()) {
                Long serviceId = (Long)serviceIterator.next();
                List<FeaturePair> featurePairList = new ArrayList();
                // Ids listed for the zone but absent from the service map are skipped.
                ZoneServiceForm zoneServieForm = this.zoneConfigData.getZoneServiceMap().get(serviceId);
                if (null == zoneServieForm) {
                    continue;
                }

                // The service's own device decides the match. That device must resolve, because it
                // is dereferenced.
                AticDevice device = ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneServieForm.getDeviceId());
                List<Long> bingDevice = new ArrayList();
                // a cluster-type service applies to every device bound to the cluster
                if (device.getDeviceType() == 9) {
                    IClusterService clusterService = ServiceContext.getInstance().getService("clusterService", IClusterService.class);
                    // For type 9, the bound device list is fetched from the cluster service again
                    // for every service, and the result is iterated without a null check.
                    List<AticDeviceNfaCluster> nfaClusters = clusterService.getBindNfaDevice(device.getMoId());
                    Iterator clusterIterator = nfaClusters.iterator();

                    while(clusterIterator.hasNext()) {
                        AticDeviceNfaCluster cluster = (AticDeviceNfaCluster)clusterIterator.next();
                        bingDevice.add(cluster.getDeviceId());
                    }

                    // The device being processed must be among the bound devices; otherwise this
                    // service is left for those devices.
                    if (!bingDevice.contains(deviceId)) {
                        continue;
                    }
                } else if (!deviceId.equals(zoneServieForm.getDeviceId())) {
                    continue;
                }

                // All three conditions must hold to skip. A pending zone IP change or a bulk
                // rebuild forces the service to be sent again even when its own CRC is unchanged.
                if (this.isServiceAlreadyDeployed(zoneId, deviceId, zoneServieForm.getPkid()) && !isServicesFully && this.isFeatureDeployed(zoneId, deviceId, ZoneIpForm.class.getSimpleName(), zoneId)) {
                    continue;
                }

                ServicePair pair = new ServicePair(zoneId, deviceId, serviceId);
                // This put replaces any list stored earlier for the same pair, so the recorded
                // pairs describe only the features built in this run.
                servicePair2FeaturePair.put(pair, featurePairList);
                // isServicesFully overrides the deployed check, so after a bulk withdrawal the
                // basic service definition is always sent again.
                if (!this.isFeatureDeployed(zoneId, deviceId, zoneServieForm.getClass().getSimpleName(), zoneServieForm.getPkid()) || isServicesFully) {
                    ZoneServiceBasicInfo zoneServiceBasicInfo = new ZoneServiceBasicInfo(zoneServieForm, zoneServieForm.getClass().getSimpleName(), zoneServieForm.getPkid(), this.zoneConfigData.getZoneFeatureStatusMap());
                    zoneServiceBasicInfo.setCmdViewList(this.buildView4Zone(zoneId));
                    zoneServiceBasicInfo.setIsServicesFully(isServicesFully);
                    iFeatures.add(zoneServiceBasicInfo);
                    FeaturePair featurePair = new FeaturePair(zoneId, deviceId, zoneServieForm.getClass().getSimpleName(), serviceId);
                    featurePairList.add(featurePair);
                }

                // Runs even when the basic service feature was skipped, so a changed IP or policy
                // is sent on its own.
                List<IFeature> serviceIpFeature = this.initServiceIpFeature(deviceId, zoneId, zoneServieForm, isServicesFully);
                if (!serviceIpFeature.isEmpty()) {
                    iFeatures.addAll(serviceIpFeature);
                }

                List<IFeature> serviceFeatures = this.initServicePolicyFeatures(deviceId, zoneId, zoneServieForm, isServicesFully, featureStrs);
                iFeatures.addAll(serviceFeatures);
            }

            return iFeatures;
        }
    }

    /**
     * Builds the "ServiceIpForm" feature in the service's view. Three conditions must hold: the
     * device supports port services, the protocol is not DEFAULT, and the IP CRC is undeployed or
     * all services are rebuilt. The pair list is created here if none is stored, so the method
     * also works when called on its own.
     */
    private List<IFeature> initServiceIpFeature(Long deviceId, Long zoneId, ZoneServiceForm zoneServieForm, Boolean isServicesFully) {
        IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
        Boolean isSupportPortService = supportAttrs.contains("isSupportPortService");
        Long serviceId = zoneServieForm.getPkid();
        ServicePair pair = new ServicePair(zoneId, deviceId, serviceId);
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        if (null == featurePairList) {
            featurePairList = new ArrayList();
            servicePair2FeaturePair.put(pair, featurePairList);
        }

        List<IFeature> features = new ArrayList();
        if (isSupportPortService && !"DEFAULT".equals(zoneServieForm.getProtocol()) && (!this.isFeatureDeployed(zoneId, deviceId, "ServiceIpForm", serviceId) || isServicesFully)) {
            ServiceIpInfo serviceIpInfo = new ServiceIpInfo(zoneServieForm, "ServiceIpForm", serviceId);
            serviceIpInfo.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, zoneServieForm.getProtocol()));
            features.add(serviceIpInfo);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, "ServiceIpForm", serviceId);
            featurePairList.add(featurePair);
        }

        return features;
    }

    /**
     * Checks the policy kinds in the fixed order NFA, TCP, UDP, ICMP, HTTP, HTTPS, DNS, SIP,
     * Other, TOPNSTUDY, and the returned features follow that order. A kind goes to its add method
     * when the filter admits it and the service carries its form, and the add method may still
     * drop it. A null form gives an empty list.
     */
    private List<IFeature> initServicePolicyFeatures(Long deviceId, Long zoneId, ZoneServiceForm form, Boolean isServicesFully, List<String> featureStrs) {
        List<IFeature> features = new ArrayList();
        if (null == form) {
            return features;
        } else {
            Map<String, List<String>> serviceType2Policys = ZoneServiceForm.getService2policy();
            // The protocol must be in the service-to-policy map; a missing entry makes the list
            // null, and the helpers below throw.
            List<String> policys = (List)serviceType2Policys.get(form.getProtocol());
            Long serviceId = form.getPkid();
            ServicePair pair = new ServicePair(zoneId, deviceId, serviceId);
            Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
            // The add methods fetch this list from the map without a null check, so it must exist
            // before any of them runs.
            List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
            if (null == featurePairList) {
                featurePairList = new ArrayList();
                servicePair2FeaturePair.put(pair, featurePairList);
            }

            IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
            DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
            Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
            // Only the TCP path uses this capability, to count port-service settings as
            // configuration.
            Boolean isSupportPortService = supportAttrs.contains("isSupportPortService");
            if (null == featureStrs || featureStrs.contains(Feature.ServiceNfaDefendData.toString())) {
                if (this.hasNfaFeature(policys, form)) {
                    this.addNfaPolicyFeature(form, pair, features, isServicesFully);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.ServiceTcpDefendData.toString())) {
                if (this.hasTcpFeature(policys, form)) {
                    this.addTcpPolicyFeature(form, pair, features, isServicesFully, isSupportPortService);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.ServiceUdpDefendData.toString())) {
                if (this.hasUdpFeature(policys, form)) {
                    this.addUdpPolicyFeature(form, pair, features, isServicesFully);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.ServiceIcmpDefendData.toString())) {
                if (policys.contains("ICMP") && null != form.getIcmpDefendPolicyForm()) {
                    this.addIcmpPolicyFeature(form, pair, features, isServicesFully);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.ServiceHttpDefendData.toString())) {
                if (this.hasHttpFeature(policys, form)) {
                    this.addHttpPolicyFeature(form, pair, features, isServicesFully);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.ServiceHttpsDefendData.toString())) {
                if (this.hasHttpsFeature(policys, form)) {
                    this.addHttpsPolicyFeature(form, pair, features, isServicesFully);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.ServiceDnsDefendData.toString())) {
                if (this.hasDnsFeature(policys, form)) {
                    this.addDnsPolicyFeature(form, pair, features, isServicesFully);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.ServiceSipDefendData.toString())) {
                if (this.hasSipPolicyFeature(policys, form)) {
                    this.addSipPolicyFeature(form, pair, features, isServicesFully);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.ServiceOtherDefendData.toString())) {
                if (policys.contains("Other") && null != form.getOtherDefendPolicyForm()) {
                    this.addOtherPolicyFeature(form, pair, features, isServicesFully);
                }
            }

            if (null == featureStrs || featureStrs.contains(Feature.TopnStudyDefendData.toString())) {
                if (policys.contains("TOPNSTUDY") && null != form.getTopNStudyForm()) {
                    this.addTopnStudyFeature(form, pair, features, isServicesFully);
                }
            }

            return features;
        }
    }

    /**
     * Unlike the other add methods, TOPNSTUDY has no empty-configuration test. The form is sent
     * whenever its CRC is undeployed or all services are rebuilt, and its pair is recorded with
     * the feature's own type and id.
     */
    private void addTopnStudyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        TopNStudyForm topnForm = form.getTopNStudyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long serviceId = pair.getServiceId();
        String serviceProtocol = form.getProtocol();
        if (!this.isFeatureDeployed(zoneId, deviceId, topnForm.getClass().getSimpleName(), topnForm.getId()) || isServicesFully) {
            TopnStudyDefendData topnData = new TopnStudyDefendData(topnForm, topnForm.getClass().getSimpleName(), topnForm.getId());
            topnData.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, serviceProtocol));
            features.add(topnData);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, topnData.getFeatureType(), topnData.getFeatureId());
            featurePairList.add(featurePair);
        }
    }

    private Boolean hasSipPolicyFeature(List<String> policys, ZoneServiceForm form) {
        if (policys.contains("SIP") && null != form.getSipDefendPolicyForm()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasDnsFeature(List<String> policys, ZoneServiceForm form) {
        if (policys.contains("DNS") && null != form.getDnsDefendPolicyForm()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasHttpsFeature(List<String> policys, ZoneServiceForm form) {
        if (policys.contains("HTTPS") && null != form.getHttpsDefendPolicyForm()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasHttpFeature(List<String> policys, ZoneServiceForm form) {
        if (policys.contains("HTTP") && null != form.getHttpDefendPolicyForm()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A form is left out when it has no status entry, no setting turned on and direction 1. With a
     * status entry it is sent even when every setting is off, and other directions are never
     * dropped by this test. Example: a new direction-2 form with every flag off is still sent.
     */
    private void addOtherPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        OtherDefendPolicyForm otherForm = form.getOtherDefendPolicyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long serviceId = pair.getServiceId();
        String serviceProtocol = form.getProtocol();
        if (!this.isFeatureDeployed(zoneId, deviceId, otherForm.getClass().getSimpleName(), otherForm.getId()) || isServicesFully) {
            FeaturePair otherFeaturePair = new FeaturePair(zoneId, deviceId, otherForm.getClass().getSimpleName(), otherForm.getId());
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(otherFeaturePair);
            if (null == featureStaus && !this.hasOtherConfig(otherForm) && otherForm.getDirection() == 1) {
                return;
            }

            ServiceOtherDefendData other = new ServiceOtherDefendData(otherForm, otherForm.getClass().getSimpleName(), otherForm.getId());
            other.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, serviceProtocol));
            features.add(other);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, other.getFeatureType(), other.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    /**
     * True if any of the four flags is true; a null flag counts as off. Example: with only
     * carDefenceEnable true, carDefenceEnableAndOther becomes false, so the result is true.
     */
    private boolean hasOtherConfig(OtherDefendPolicyForm otherForm) {
        boolean otherBlockOrDefendEnable = (null == otherForm.getOtherBlock() || !otherForm.getOtherBlock()) && (null == otherForm.getOtherDefendEnable() || !otherForm.getOtherDefendEnable());
        boolean carDefenceEnableAndOther = (null == otherForm.getCarDefenceEnable() || !otherForm.getCarDefenceEnable()) && (null == otherForm.getOtherDefenseEnable() || !otherForm.getOtherDefenseEnable());
        if (otherBlockOrDefendEnable && carDefenceEnableAndOther) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same rule as addOtherPolicyFeature, with hasSipConfig as the settings test.
     */
    private void addSipPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        SipDefendPolicyForm sipForm = form.getSipDefendPolicyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long serviceId = pair.getServiceId();
        String serviceProtocol = form.getProtocol();
        if (!this.isFeatureDeployed(zoneId, deviceId, sipForm.getClass().getSimpleName(), sipForm.getId()) || isServicesFully) {
            FeaturePair sipFeaturePair = new FeaturePair(zoneId, deviceId, sipForm.getClass().getSimpleName(), sipForm.getId());
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(sipFeaturePair);
            if (null == featureStaus && !this.hasSipConfig(sipForm) && sipForm.getDirection() == 1) {
                return;
            }

            ServiceSipDefendData sip = new ServiceSipDefendData(sipForm, sipForm.getClass().getSimpleName(), sipForm.getId());
            sip.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, serviceProtocol));
            features.add(sip);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, sip.getFeatureType(), sip.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    /**
     * True if the block, defend or limit flag is true; nulls count as false.
     */
    private boolean hasSipConfig(SipDefendPolicyForm sipForm) {
        return null != sipForm.getSipBlock() && sipForm.getSipBlock() || null != sipForm.getSipDefendEnable() && sipForm.getSipDefendEnable() || null != sipForm.getLimitEnable() && sipForm.getLimitEnable();
    }

    /**
     * Same rule as addOtherPolicyFeature, with hasDnsConfig as the settings test.
     */
    private void addDnsPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        DnsDefendPolicyForm dnsForm = form.getDnsDefendPolicyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long serviceId = pair.getServiceId();
        String serviceProtocol = form.getProtocol();
        if (!this.isFeatureDeployed(zoneId, deviceId, dnsForm.getClass().getSimpleName(), dnsForm.getId()) || isServicesFully) {
            FeaturePair dnsFeaturePair = new FeaturePair(zoneId, deviceId, dnsForm.getClass().getSimpleName(), dnsForm.getId());
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(dnsFeaturePair);
            if (null == featureStaus && !this.hasDnsConfig(dnsForm) && dnsForm.getDirection() == 1) {
                return;
            }

            ServiceDnsDefendData dns = new ServiceDnsDefendData(dnsForm, dnsForm.getClass().getSimpleName(), dnsForm.getId());
            dns.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, serviceProtocol));
            features.add(dns);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, dns.getFeatureType(), dns.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    /**
     * False only when all five flags are false or null; one flag on in either group makes the
     * result true.
     */
    private boolean hasDnsConfig(DnsDefendPolicyForm dnsForm) {
        boolean dnsBlock1 = (null == dnsForm.getDnsBlock() || !dnsForm.getDnsBlock()) && (null == dnsForm.getDnsDefendEnable() || !dnsForm.getDnsDefendEnable());
        boolean dnsBlock2 = (null == dnsForm.getLimitEnable() || !dnsForm.getLimitEnable()) && (null == dnsForm.getDnsStatisticEnable() || !dnsForm.getDnsStatisticEnable()) && (null == dnsForm.getTopnStatisticEnable() || !dnsForm.getTopnStatisticEnable());
        if (dnsBlock1 && dnsBlock2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same rule as addOtherPolicyFeature, with hasHttpsConfig as the settings test.
     */
    private void addHttpsPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        HttpsDefendPolicyForm httpsForm = form.getHttpsDefendPolicyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long serviceId = pair.getServiceId();
        String serviceProtocol = form.getProtocol();
        if (!this.isFeatureDeployed(zoneId, deviceId, httpsForm.getClass().getSimpleName(), httpsForm.getId()) || isServicesFully) {
            FeaturePair httpsFeaturePair = new FeaturePair(zoneId, deviceId, httpsForm.getClass().getSimpleName(), httpsForm.getId());
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(httpsFeaturePair);
            if (null == featureStaus && !this.hasHttpsConfig(httpsForm) && httpsForm.getDirection() == 1) {
                return;
            }

            ServiceHttpsDefendData https = new ServiceHttpsDefendData(httpsForm, httpsForm.getClass().getSimpleName(), httpsForm.getId());
            https.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, serviceProtocol));
            features.add(https);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, https.getFeatureType(), https.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    private boolean hasHttpsConfig(HttpsDefendPolicyForm httpsForm) {
        return null != httpsForm.getHttpsBlock() && httpsForm.getHttpsBlock() || null != httpsForm.getHttpsDefendEnable() && httpsForm.getHttpsDefendEnable() || null != httpsForm.getLimitEnable() && httpsForm.getLimitEnable();
    }

    /**
     * Same rule as addOtherPolicyFeature, with hasHttpConfig as the settings test. The HTTP
     * feature, like the UDP, TCP and NFA ones, also receives the whole service form.
     */
    private void addHttpPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        HttpDefendPolicyForm httpForm = form.getHttpDefendPolicyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long serviceId = pair.getServiceId();
        String serviceProtocol = form.getProtocol();
        if (!this.isFeatureDeployed(zoneId, deviceId, httpForm.getClass().getSimpleName(), httpForm.getId()) || isServicesFully) {
            FeaturePair httpFeaturePair = new FeaturePair(zoneId, deviceId, httpForm.getClass().getSimpleName(), httpForm.getId());
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(httpFeaturePair);
            if (null == featureStaus && !this.hasHttpConfig(httpForm) && httpForm.getDirection() == 1) {
                return;
            }

            ServiceHttpDefendData http = new ServiceHttpDefendData(httpForm, httpForm.getClass().getSimpleName(), httpForm.getId(), form);
            http.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, serviceProtocol));
            features.add(http);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, http.getFeatureType(), http.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    private boolean hasHttpConfig(HttpDefendPolicyForm httpForm) {
        return null != httpForm.getHttpBlock() && httpForm.getHttpBlock() || null != httpForm.getHttpDefendEnable() && httpForm.getHttpDefendEnable() || null != httpForm.getLimitEnable() && httpForm.getLimitEnable();
    }

    /**
     * Same rule, with hasIcmpConfig as the settings test. Because the skip also requires direction
     * 1, a direction-2 form that fails hasIcmpConfig is still sent.
     */
    private void addIcmpPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        IcmpDefendPolicyForm icmpForm = form.getIcmpDefendPolicyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long serviceId = pair.getServiceId();
        String serviceProtocol = form.getProtocol();
        if (!this.isFeatureDeployed(zoneId, deviceId, icmpForm.getClass().getSimpleName(), icmpForm.getId()) || isServicesFully) {
            FeaturePair icmpFeaturePair = new FeaturePair(zoneId, deviceId, icmpForm.getClass().getSimpleName(), icmpForm.getId());
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(icmpFeaturePair);
            if (null == featureStaus && !this.hasIcmpConfig(icmpForm) && icmpForm.getDirection() == 1) {
                return;
            }

            ServiceIcmpDefendData icmp = new ServiceIcmpDefendData(icmpForm, icmpForm.getClass().getSimpleName(), icmpForm.getId());
            icmp.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, serviceProtocol));
            features.add(icmp);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, icmp.getFeatureType(), icmp.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    /**
     * Direction 1 with block, defend and max-speed all off gives false. Otherwise, direction 2
     * needs icmpLimitSubEnable on, and any other direction counts as configured. Example:
     * direction 2 with icmpLimitSubEnable null gives false even if block is on.
     */
    private boolean hasIcmpConfig(IcmpDefendPolicyForm icmpForm) {
        if (1 == icmpForm.getDirection() && (null == icmpForm.getIcmpBlockEnable() || !icmpForm.getIcmpBlockEnable()) && (null == icmpForm.getIcmpDefendEnable() || !icmpForm.getIcmpDefendEnable()) && (null == icmpForm.getIcmpMaxSpeedEnable() || !icmpForm.getIcmpMaxSpeedEnable())) {
            return false;
        } else {
            return 2 != icmpForm.getDirection() || null != icmpForm.getIcmpLimitSubEnable() && icmpForm.getIcmpLimitSubEnable();
        }
    }

    /**
     * Same rule as addOtherPolicyFeature, with hasUdpConfig as the settings test.
     */
    private void addUdpPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        UdpDefendPolicyForm udpForm = form.getUdpDefendPolicyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long serviceId = pair.getServiceId();
        String serviceProtocol = form.getProtocol();
        if (!this.isFeatureDeployed(zoneId, deviceId, udpForm.getClass().getSimpleName(), udpForm.getId()) || isServicesFully) {
            FeaturePair udpFeaturePair = new FeaturePair(zoneId, deviceId, udpForm.getClass().getSimpleName(), udpForm.getId());
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(udpFeaturePair);
            if (null == featureStaus && !this.hasUdpConfig(udpForm) && udpForm.getDirection() == 1) {
                return;
            }

            ServiceUdpDefendData udp = new ServiceUdpDefendData(udpForm, udpForm.getClass().getSimpleName(), udpForm.getId(), form);
            udp.setCmdViewList(this.buildView4Service(deviceId, zoneId, serviceId, serviceProtocol));
            features.add(udp);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, udp.getFeatureType(), udp.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    /**
     * Direction 1 with block, defend and limit all off gives false. Otherwise, direction 2 needs
     * max speed or fragment max speed on, and any other direction counts as configured. Example:
     * direction 1 with only udpBlock on gives true.
     */
    private boolean hasUdpConfig(UdpDefendPolicyForm udpForm) {
        if (1 == udpForm.getDirection() && (null == udpForm.getUdpBlock() || !udpForm.getUdpBlock()) && (null == udpForm.getUdpDefendEnable() || !udpForm.getUdpDefendEnable()) && (null == udpForm.getUdpLimitEnable() || !udpForm.getUdpLimitEnable())) {
            return false;
        } else {
            return 2 != udpForm.getDirection() || null != udpForm.getUdpMaxSpeedEnable() && udpForm.getUdpMaxSpeedEnable() || null != udpForm.getUdpFragMaxSpeedEnable() && udpForm.getUdpFragMaxSpeedEnable();
        }
    }

    /**
     * Keyed by the service pkid instead of a policy id, matching
     * calcFeatureCrcOfZoneServicePolicy. The skip ignores direction, so a never-deployed NFA form
     * with no enabled entry is left out whatever its direction.
     */
    private void addNfaPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        NfaPolicyEditForm nfaForm = form.getNfaPolicyEditForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        Long pkId = form.getPkid();
        if (!this.isFeatureDeployed(zoneId, deviceId, nfaForm.getClass().getSimpleName(), pkId) || isServicesFully) {
            FeaturePair nfaFeaturePair = new FeaturePair(zoneId, deviceId, nfaForm.getClass().getSimpleName(), pkId);
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(nfaFeaturePair);
            if (null == featureStaus && !this.hasNfaConfig(nfaForm)) {
                return;
            }

            ServiceNfaDefendData nfa = new ServiceNfaDefendData(nfaForm, nfaForm.getClass().getSimpleName(), pkId, form);
            nfa.setCmdViewList(this.buildView4Service(deviceId, zoneId, form.getPkid(), form.getProtocol()));
            features.add(nfa);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, nfa.getFeatureType(), nfa.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    /**
     * A never-deployed direction-1 form is left out only when the general TCP settings are all off
     * and, on port-service devices, the port-service settings are off too.
     */
    private void addTcpPolicyFeature(ZoneServiceForm form, ServicePair pair, List<IFeature> features, Boolean isServicesFully, Boolean isSupportPortService) {
        Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = this.zoneConfigData.getServicePair2FeaturePair();
        List<FeaturePair> featurePairList = (List)servicePair2FeaturePair.get(pair);
        TcpDefendPolicyForm tcpForm = form.getTcpDefendPolicyForm();
        Long zoneId = pair.getZoneId();
        Long deviceId = pair.getDeviceId();
        if (!this.isFeatureDeployed(zoneId, deviceId, tcpForm.getClass().getSimpleName(), tcpForm.getId()) || isServicesFully) {
            FeaturePair tcpFeaturePair = new FeaturePair(zoneId, deviceId, tcpForm.getClass().getSimpleName(), tcpForm.getId());
            ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(tcpFeaturePair);
            if (null == featureStaus && !this.hasTcpConfig(tcpForm) && !this.hasTcpConfigOnPortService(tcpForm, isSupportPortService) && tcpForm.getDirection() == 1) {
                return;
            }

            ServiceTcpDefendData tcp = new ServiceTcpDefendData(tcpForm, tcpForm.getClass().getSimpleName(), tcpForm.getId(), form);
            tcp.setCmdViewList(this.buildView4Service(deviceId, zoneId, form.getPkid(), form.getProtocol()));
            features.add(tcp);
            FeaturePair featurePair = new FeaturePair(zoneId, deviceId, tcp.getFeatureType(), tcp.getFeatureId());
            featurePairList.add(featurePair);
        }

    }

    /**
     * Converts the edit form into individual policy entries and reads each entry's enable flag by
     * name, with null as false. Unknown names are ignored, and a repeated name keeps its last
     * value. Direction 1 counts as configured if any of the sixteen flags is on. Direction 2
     * counts only if SYN flood, TCP fragment, UDP flood, UDP fragment or ICMP flood is on. Any
     * other direction always counts.
     */
    private boolean hasNfaConfig(NfaPolicyEditForm nfaForm) {
        List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaForm);
        boolean hostTotalEnable = false;
        boolean tcpAckFloodEnable = false;
        boolean tcpSynFloodEnable = false;
        boolean tcpFragmentFloodEnable = false;
        boolean tcpRstFinFloodEnable = false;
        boolean tcpAbnormalFloodEnable = false;
        boolean udpFloodEnable = false;
        boolean udpFragmentFloodEnable = false;
        boolean dnsQueryFloodEnable = false;
        boolean dnsReplyFloodEnable = false;
        boolean httpFloodEnable = false;
        boolean httpsFloodEnable = false;
        boolean sipFloodEnable = false;
        boolean icmpFloodEnable = false;
        boolean otherFloodEnable = false;
        boolean darkIpEnable = false;
        Iterator nfaPolicyIterator = nfaPolicyForms.iterator();

        while(nfaPolicyIterator.hasNext()) {
            NfaPolicyForm nfaPolicyForm = (NfaPolicyForm)nfaPolicyIterator.next();
            String value = nfaPolicyForm.getName();
            switch(value) {
                case "Host_Traffic_Overflow":
                    hostTotalEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Tcp_Ack_Flood":
                    tcpAckFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Tcp_Syn_Flood":
                    tcpSynFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Tcp_Fragment_Flood":
                    tcpFragmentFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Tcp_RstFin_Flood":
                    tcpRstFinFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Tcp_Malformed_Flood":
                    tcpAbnormalFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Udp_Flood":
                    udpFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Udp_Fragment_Flood":
                    udpFragmentFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Dns_Query_Flood":
                    dnsQueryFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Dns_Reply_Flood":
                    dnsReplyFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Http_Flood":
                    httpFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Https_Flood":
                    httpsFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Sip_Flood":
                    sipFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Icmp_Flood":
                    icmpFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Other_Flood":
                    otherFloodEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                case "Dark_Ip":
                    darkIpEnable = null == nfaPolicyForm.getEnable() ? false : nfaPolicyForm.getEnable();
                    break;
                default:
                    break;
            }
        }

        // Example: direction 2 with only Http_Flood enabled returns false, because HTTP is not
        // among the five flags tested for that direction.
        if (nfaForm.getDirection() == 1) {
            if (!this.hasAnyHostOrTcpFloodEnable(hostTotalEnable, tcpAckFloodEnable, tcpSynFloodEnable, tcpFragmentFloodEnable, tcpRstFinFloodEnable) && !this.hasAnyTcpAbnormalOrUdpOrDnsEnable(tcpAbnormalFloodEnable, udpFloodEnable, udpFragmentFloodEnable, dnsQueryFloodEnable, dnsReplyFloodEnable) && !this.hasAnyAppFloodEnable(httpFloodEnable, httpsFloodEnable, sipFloodEnable, icmpFloodEnable, otherFloodEnable) && !darkIpEnable) {
                return false;
            }
        } else if (nfaForm.getDirection() == 2 && !tcpSynFloodEnable && !tcpFragmentFloodEnable && !udpFloodEnable && !udpFragmentFloodEnable && !icmpFloodEnable) {
            return false;
        }

        return true;
    }

    /**
     * The three helpers split the fifteen flood flags into groups of five for the direction-1
     * test; Dark_Ip is checked separately.
     */
    private boolean hasAnyHostOrTcpFloodEnable(boolean hostTotalEnable, boolean tcpAckFloodEnable, boolean tcpSynFloodEnable, boolean tcpFragmentFloodEnable, boolean tcpRstFinFloodEnable) {
        return hostTotalEnable || tcpAckFloodEnable || tcpSynFloodEnable || tcpFragmentFloodEnable || tcpRstFinFloodEnable;
    }

    private boolean hasAnyTcpAbnormalOrUdpOrDnsEnable(boolean tcpAbnormalFloodEnable, boolean udpFloodEnable, boolean udpFragmentFloodEnable, boolean dnsQueryFloodEnable, boolean dnsReplyFloodEnable) {
        return tcpAbnormalFloodEnable || udpFloodEnable || udpFragmentFloodEnable || dnsQueryFloodEnable || dnsReplyFloodEnable;
    }

    private boolean hasAnyAppFloodEnable(boolean httpFloodEnable, boolean httpsFloodEnable, boolean sipFloodEnable, boolean icmpFloodEnable, boolean otherFloodEnable) {
        return httpFloodEnable || httpsFloodEnable || sipFloodEnable || icmpFloodEnable || otherFloodEnable;
    }

    /**
     * Direction 1 with block, defend and limit all off gives false. Otherwise, direction 2 needs
     * SYN flood or TCP fragment on, and any other direction counts as configured.
     */
    private boolean hasTcpConfig(TcpDefendPolicyForm tcpForm) {
        if (tcpForm.getDirection() == 1 && (null == tcpForm.getTcpBlock() || !tcpForm.getTcpBlock()) && (null == tcpForm.getTcpDefendEnable() || !tcpForm.getTcpDefendEnable()) && (null == tcpForm.getTcpLimitEnable() || !tcpForm.getTcpLimitEnable())) {
            return false;
        } else {
            return 2 != tcpForm.getDirection() || null != tcpForm.getSynfloodEnable() && tcpForm.getSynfloodEnable() || null != tcpForm.getTcpFragEnable() && tcpForm.getTcpFragEnable();
        }
    }

    /**
     * Returns false without reading the form on devices without port-service support, so the
     * source limit, SYN ratio and connection settings count only on capable devices.
     */
    private boolean hasTcpConfigOnPortService(TcpDefendPolicyForm tcpForm, Boolean isSupportPortService) {
        if (!isSupportPortService) {
            return false;
        } else {
            return null != tcpForm.getSourceLimitEnable() && tcpForm.getSourceLimitEnable() || null != tcpForm.getSynratioEnable() && tcpForm.getSynratioEnable() || null != tcpForm.getTcpConnEnable() && tcpForm.getTcpConnEnable();
        }
    }

    /**
     * Every command view chain starts with a system view that has empty parameters. A new list is
     * returned on each call, so callers can append to it.
     */
    private List<CmdViewBean> buildView4System() {
        List<CmdViewBean> list = new ArrayList();
        CmdViewBean view = new CmdViewBean();
        Map<String, String> params = new HashMap();
        view.setViewName("system");
        view.setViewParams(params);
        list.add(view);
        return list;
    }

    /**
     * Appends a zone view holding the zone name and the zone type as a string. A zone missing from
     * the info map is logged, and the chain stays at the system view alone.
     */
    private List<CmdViewBean> buildView4Zone(Long zoneId) {
        List<CmdViewBean> list = this.buildView4System();
        ZoneInfoForm form = this.zoneConfigData.getZoneInfoMap().get(zoneId);
        if (null != form) {
            String zoneName = form.getZoneName();
            CmdViewBean view = new CmdViewBean();
            Map<String, String> params = new HashMap();
            params.put("zoneName", zoneName);
            params.put("zoneType", String.valueOf(form.getZoneType()));
            view.setViewName("zone");
            view.setViewParams(params);
            list.add(view);
        } else {
            this.logger.error("can not find object in ZoneInfoMap with zoneId:" + zoneId);
        }

        return list;
    }

    /**
     * Adds a portService view with the service name on top of the zone chain. An unknown service
     * id is logged and leaves just the zone chain.
     */
    private List<CmdViewBean> buildView4UserDefineService(Long zoneId, Long serviceId) {
        List<CmdViewBean> list = this.buildView4Zone(zoneId);
        ZoneServiceForm form = this.zoneConfigData.getZoneServiceMap().get(serviceId);
        if (null != form) {
            String serviceName = form.getServiceName();
            CmdViewBean view = new CmdViewBean();
            Map<String, String> params = new HashMap();
            params.put("serviceName", serviceName);
            view.setViewName("portService");
            view.setViewParams(params);
            list.add(view);
        } else {
            this.logger.error("can not find object in ZoneServiceMap with serviceId:" + serviceId);
        }

        return list;
    }

    /**
     * Uses the three-level service chain only when the protocol does not end with DEFAULT and the
     * device supports withServiceViewCustomService; otherwise policy commands run in the zone
     * view. The DEFAULT test here is a suffix test, unlike the exact comparisons elsewhere, and
     * the protocol must be non-null.
     */
    private List<CmdViewBean> buildView4Service(Long deviceId, Long zoneId, Long serviceId, String serviceProtocol) {
        List<CmdViewBean> list = null;
        IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
        Boolean isSupportWithServiceViewCustomService = supportAttrs.contains("withServiceViewCustomService");
        if (!serviceProtocol.endsWith("DEFAULT") && isSupportWithServiceViewCustomService) {
            list = this.buildView4UserDefineService(zoneId, serviceId);
        } else {
            list = this.buildView4Zone(zoneId);
        }

        return list;
    }

    /**
     * Recomputes every CRC with no filter and no IP selection, so the full feature branch runs,
     * then returns the change report for one zone. toDeployData and the to-deploy zone-to-device
     * map are not touched.
     */
    public List<ZoneModifyDetailForm> initModifiedData(ZoneConfigData zoneConfigDatas, Long zoneId) {
        this.zoneConfigData = zoneConfigDatas;
        this.calcZoneConfigCrc(null, null);
        this.calcFeatureCrc(null, null);
        List<ZoneModifyDetailForm> zoneModifyDetailForms = this.getModifyDetail(zoneId);
        return zoneModifyDetailForms;
    }

    /**
     * For each device of the zone, appends one entry per changed item in this order: zone info,
     * IPs, port map, basic policy, IP location, black list, white list, filter, deleted services,
     * changed services. Type 8 and 9 devices skip zone info, port map, IP location and both lists.
     * Returns null for a null zone id or a zone with no devices, and an empty list when nothing
     * changed.
     */
    private List<ZoneModifyDetailForm> getModifyDetail(Long zoneId) {
        if (null == zoneId) {
            return null;
        } else {
            List<ZoneModifyDetailForm> zoneModifyDetailForms = new ArrayList();
            ZoneInfoForm zoneInfoForm = this.zoneConfigData.getZoneInfoMap().get(zoneId);
            List<Long> deviceIds = (List)this.zoneConfigData.getZoneID2DeviceIdsMap().get(zoneId);
            if (null != deviceIds && !deviceIds.isEmpty()) {
                Iterator deviceIterator = deviceIds.iterator();

                while(deviceIterator.hasNext()) {
                    Long deviceId = (Long)deviceIterator.next();
                    IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
                    AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                    ZoneModifyDetailForm modifyDetailForm;
                    // An unresolved device yields a single placeholder entry with unknown name and
                    // IP and the NFA policy message key; no other check runs for it.
                    if (null == device) {
                        modifyDetailForm = new ZoneModifyDetailForm();
                        modifyDetailForm.setModifyObjName("");
                        modifyDetailForm.setDeviceName("unknown");
                        modifyDetailForm.setDeviceIp("unknown");
                        modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zonepolicy.nfapolicy.changed");
                        zoneModifyDetailForms.add(modifyDetailForm);
                    } else {
                        boolean isNfaDevice = false;
                        // Type 8 and type 9 devices are grouped together as NFA devices for this
                        // report.
                        if (device.getDeviceType() == 8 || device.getDeviceType() == 9) {
                            isNfaDevice = true;
                        }

                        if (null != zoneInfoForm && this.isFeatureChanged(zoneId, deviceId, zoneInfoForm.getClass().getSimpleName(), zoneId) && !isNfaDevice) {
                            modifyDetailForm = new ZoneModifyDetailForm();
                            modifyDetailForm.setModifyObjName("");
                            modifyDetailForm.setDeviceName(device.getName());
                            modifyDetailForm.setDeviceIp(device.getIpAddress());
                            modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.basic.info.changed");
                            zoneModifyDetailForms.add(modifyDetailForm);
                        }

                        if (null != zoneInfoForm && this.isFeatureChanged(zoneId, deviceId, ZoneIpForm.class.getSimpleName(), zoneId)) {
                            modifyDetailForm = new ZoneModifyDetailForm();
                            modifyDetailForm.setModifyObjName("");
                            modifyDetailForm.setDeviceName(device.getName());
                            modifyDetailForm.setDeviceIp(device.getIpAddress());
                            modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.ip.changed");
                            zoneModifyDetailForms.add(modifyDetailForm);
                        }

                        if (null != zoneInfoForm && this.isFeatureChanged(zoneId, deviceId, ZonePortMapForm.class.getSimpleName(), zoneId) && !isNfaDevice) {
                            modifyDetailForm = new ZoneModifyDetailForm();
                            modifyDetailForm.setModifyObjName("");
                            modifyDetailForm.setDeviceName(device.getName());
                            modifyDetailForm.setDeviceIp(device.getIpAddress());
                            modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.portMap.changed");
                            zoneModifyDetailForms.add(modifyDetailForm);
                        }

                        // The basic policy change is reported for every device type, including
                        // type 8 and 9.
                        ZonePolicyApplyForm zonePolicy = this.zoneConfigData.getZoneBasicInfoMap().get(zoneId);
                        if (null != zonePolicy && this.isFeatureChanged(zoneId, deviceId, zonePolicy.getClass().getSimpleName(), zoneId)) {
                            modifyDetailForm = new ZoneModifyDetailForm();
                            modifyDetailForm.setModifyObjName("");
                            modifyDetailForm.setDeviceName(device.getName());
                            modifyDetailForm.setDeviceIp(device.getIpAddress());
                            modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zonepolicy.basic.info.changed");
                            zoneModifyDetailForms.add(modifyDetailForm);
                        }

                        if (this.isFeatureChanged(zoneId, deviceId, ZoneIpLocationForm.class.getSimpleName(), zoneId) && !isNfaDevice) {
                            modifyDetailForm = new ZoneModifyDetailForm();
                            modifyDetailForm.setModifyObjName("");
                            modifyDetailForm.setDeviceName(device.getName());
                            modifyDetailForm.setDeviceIp(device.getIpAddress());
                            modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zonepolicy.zoneiplocation.info.changed");
                            zoneModifyDetailForms.add(modifyDetailForm);
                        }

                        if (this.isFeatureChanged(zoneId, deviceId, ZoneBlackWhiteForm.class.getSimpleName(), zoneId) && !isNfaDevice) {
                            modifyDetailForm = new ZoneModifyDetailForm();
                            modifyDetailForm.setModifyObjName("");
                            modifyDetailForm.setDeviceName(device.getName());
                            modifyDetailForm.setDeviceIp(device.getIpAddress());
                            modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zonepolicy.blacklist.info.changed");
                            zoneModifyDetailForms.add(modifyDetailForm);
                        }

                        if (this.isFeatureChanged(zoneId, deviceId, ZoneWhiteForm.class.getSimpleName(), zoneId) && !isNfaDevice) {
                            modifyDetailForm = new ZoneModifyDetailForm();
                            modifyDetailForm.setModifyObjName("");
                            modifyDetailForm.setDeviceName(device.getName());
                            modifyDetailForm.setDeviceIp(device.getIpAddress());
                            modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zonepolicy.bypass.info.changed");
                            zoneModifyDetailForms.add(modifyDetailForm);
                        }

                        IDdosDevCapabilityService ddosCapService = DdosDevCapabilityServiceImpl.getInstance();
                        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
                        Set<String> supportAttrs = ddosCapService.getAllSupportedAttr(devTypeInfo);
                        Boolean withServiceViewCustomService = supportAttrs.contains("withServiceViewCustomService");
                        // Filter changes are reported only for type 8 and 9 devices and for
                        // devices that support withServiceViewCustomService.
                        if (null != devTypeInfo && (withServiceViewCustomService || isNfaDevice) && this.isFeatureChanged(zoneId, deviceId, FilterForm.class.getSimpleName(), zoneId)) {
                            this.getZoneFilterChanged(zoneModifyDetailForms, device);
                        }

                        // For each device, deleted services are listed before changed ones.
                        this.getZoneServiceDeleted(deviceId, zoneId, zoneModifyDetailForms, device);
                        this.getZoneServiceFeature(deviceId, zoneId, zoneModifyDetailForms, device);
                    }
                }

                return zoneModifyDetailForms;
            } else {
                return null;
            }
        }
    }

    /**
     * Builds one filter-changed entry, using unknown name and IP when the device is null, in the
     * same way as the per-service builders.
     */
    private void getZoneFilterChanged(List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
        modifyDetailForm.setModifyObjName("");
        if (null == device) {
            modifyDetailForm.setDeviceName("unknown");
            modifyDetailForm.setDeviceIp("unknown");
        } else {
            modifyDetailForm.setDeviceName(device.getName());
            modifyDetailForm.setDeviceIp(device.getIpAddress());
        }

        modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zonepolicy.zonefilter.info.changed");
        zoneModifyDetailForms.add(modifyDetailForm);
    }

    /**
     * Uses the same device matching as initZoneServiceFeautre, including cluster binding for type
     * 9 services. For each service whose overall CRC changed, it reports the basic info change and
     * each changed policy kind.
     */
    private void getZoneServiceFeature(Long deviceId, Long zoneId, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        Map<Long, List<Long>> zoneId2ServiceIdsMap = this.zoneConfigData.getZoneId2ServiceIdsMap();
        List<Long> serviceIdList = (List)zoneId2ServiceIdsMap.get(zoneId);
        if (null == serviceIdList) {
            return;
        } else {
            Iterator serviceIterator = serviceIdList.iterator();

            while(true) {
                Long serviceId;
                ZoneServiceForm zoneServieForm;
                // The inner do-while skips ids with no form and returns once the ids run out.
                do {
                    if (!serviceIterator.hasNext()) {
                        return;
                    }

                    serviceId = (Long)serviceIterator.next();
                    zoneServieForm = this.zoneConfigData.getZoneServiceMap().get(serviceId);
                } while(null == zoneServieForm);

                AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneServieForm.getDeviceId());
                List<Long> bingDevice = new ArrayList();
                if (aticDevice.getDeviceType() == 9) {
                    IClusterService clusterService = ServiceContext.getInstance().getService("clusterService", IClusterService.class);
                    List<AticDeviceNfaCluster> nfaClusters = clusterService.getBindNfaDevice(aticDevice.getMoId());
                    Iterator clusterIterator = nfaClusters.iterator();

                    while(clusterIterator.hasNext()) {
                        AticDeviceNfaCluster cluster = (AticDeviceNfaCluster)clusterIterator.next();
                        bingDevice.add(cluster.getDeviceId());
                    }

                    if (!bingDevice.contains(deviceId)) {
                        continue;
                    }
                } else if (!deviceId.equals(zoneServieForm.getDeviceId())) {
                    continue;
                }

                // Only services whose whole-service CRC differs are examined further, so a policy
                // change is reported only when the service's full CRC changed too. A service with
                // no deployed CRC throws inside isServiceChanged.
                if (this.isServiceChanged(zoneServieForm.getPkid())) {
                    this.getServiceIpFeature(zoneServieForm, zoneModifyDetailForms, device);
                    this.getServicePolicyChangedFeatures(zoneServieForm, zoneModifyDetailForms, device);
                }
            }
        }
    }

    /**
     * Checks the policy kinds in the same order as initServicePolicyFeatures. Capability and CRC
     * lookups use the service form's own device id. For a service reached through a type 9
     * binding, that is the type 9 device the service belongs to, while device is the bound device
     * being reported.
     */
    private void getServicePolicyChangedFeatures(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        Long deviceId = form.getDeviceId();
        Map<String, List<String>> serviceType2Policys = ZoneServiceForm.getService2policy();
        List<String> policys = (List)serviceType2Policys.get(form.getProtocol());
        IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
        Boolean isSupportPortService = supportAttrs.contains("isSupportPortService");
        if (this.hasNfaFeature(policys, form)) {
            this.getNfaPolicyChanged(form, zoneModifyDetailForms, device);
        }

        if (this.hasTcpFeature(policys, form)) {
            this.getTcpPolicyChanged(form, zoneModifyDetailForms, device, isSupportPortService);
        }

        if (this.hasUdpFeature(policys, form)) {
            this.getUdpPolicyChanged(form, zoneModifyDetailForms, device);
        }

        if (policys.contains("ICMP")) {
            this.getIcmpPolicyChanged(form, zoneModifyDetailForms, device);
        }

        if (this.hasHttpFeature(policys, form)) {
            this.getHttpPolicyChanged(form, zoneModifyDetailForms, device);
        }

        if (this.hasHttpsFeature(policys, form)) {
            this.getHttpsPolicyChanged(form, zoneModifyDetailForms, device);
        }

        if (this.hasDnsFeature(policys, form)) {
            this.getDnsPolicyChanged(form, zoneModifyDetailForms, device);
        }

        if (this.hasSipPolicyFeature(policys, form)) {
            this.getSipPolicyChanged(form, zoneModifyDetailForms, device);
        }

        if (policys.contains("Other")) {
            this.getOtherPolicyChanged(form, zoneModifyDetailForms, device);
        }

        if (policys.contains("TOPNSTUDY")) {
            this.getTopnStudyChanged(form, zoneModifyDetailForms, device);
        }

    }

    /**
     * Reported when the CRC changed, unless the form has no status entry and hasTopnConfig finds
     * every setting null.
     */
    private void getTopnStudyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        TopNStudyForm topnForm = form.getTopNStudyForm();
        if (null == topnForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, topnForm.getClass().getSimpleName(), topnForm.getId())) {
                FeaturePair topnFeaturePair = new FeaturePair(zoneId, deviceId, topnForm.getClass().getSimpleName(), topnForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(topnFeaturePair);
                if (null == featureStaus && !this.hasTopnConfig(topnForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.topnstudy.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    /**
     * A setting counts as present when it is non-null, whatever its value, so a flag set
     * explicitly to false still makes the form configured. The result is false only when all
     * eleven settings are null.
     */
    private boolean hasTopnConfig(TopNStudyForm topnForm) {
        if (null == topnForm.getHttpHostEnable() && null == topnForm.getHttpUriEnable() && null == topnForm.getHttpSrcIpEnable() && null == topnForm.getDnsQueryDomainEnable() && null == topnForm.getTopnCacheEnable() && null == topnForm.getDnsQuerySrcIpEnable() && null == topnForm.getHttpsEnable() && null == topnForm.getSipSrcIpEnable() && null == topnForm.getSipCalleeEnable() && null == topnForm.getSipCallerEnable() && null == topnForm.getTcpNewConnEnable()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike addOtherPolicyFeature, the empty-configuration test here has no direction condition,
     * so a never-deployed form with every setting off is not reported for any direction. The SIP,
     * DNS, HTTPS, HTTP, ICMP and UDP reporters below work the same way, each with its own settings
     * test and message key.
     */
    private void getOtherPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        OtherDefendPolicyForm otherForm = form.getOtherDefendPolicyForm();
        if (null == otherForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, otherForm.getClass().getSimpleName(), otherForm.getId())) {
                FeaturePair otherFeaturePair = new FeaturePair(zoneId, deviceId, otherForm.getClass().getSimpleName(), otherForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(otherFeaturePair);
                if (null == featureStaus && !this.hasOtherConfig(otherForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.other.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    private void getSipPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        SipDefendPolicyForm sipForm = form.getSipDefendPolicyForm();
        if (null == sipForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, sipForm.getClass().getSimpleName(), sipForm.getId())) {
                FeaturePair sipFeaturePair = new FeaturePair(zoneId, deviceId, sipForm.getClass().getSimpleName(), sipForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(sipFeaturePair);
                if (null == featureStaus && !this.hasSipConfig(sipForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.sip.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    private void getDnsPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        DnsDefendPolicyForm dnsForm = form.getDnsDefendPolicyForm();
        if (null == dnsForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, dnsForm.getClass().getSimpleName(), dnsForm.getId())) {
                FeaturePair dnsFeaturePair = new FeaturePair(zoneId, deviceId, dnsForm.getClass().getSimpleName(), dnsForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(dnsFeaturePair);
                if (null == featureStaus && !this.hasDnsConfig(dnsForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.dns.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    private void getHttpsPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        HttpsDefendPolicyForm httpsForm = form.getHttpsDefendPolicyForm();
        if (null == httpsForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, httpsForm.getClass().getSimpleName(), httpsForm.getId())) {
                FeaturePair httpsFeaturePair = new FeaturePair(zoneId, deviceId, httpsForm.getClass().getSimpleName(), httpsForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(httpsFeaturePair);
                if (null == featureStaus && !this.hasHttpsConfig(httpsForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.https.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    private void getHttpPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        HttpDefendPolicyForm httpForm = form.getHttpDefendPolicyForm();
        if (null == httpForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, httpForm.getClass().getSimpleName(), httpForm.getId())) {
                FeaturePair httpFeaturePair = new FeaturePair(zoneId, deviceId, httpForm.getClass().getSimpleName(), httpForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(httpFeaturePair);
                if (null == featureStaus && !this.hasHttpConfig(httpForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.http.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    private void getIcmpPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        IcmpDefendPolicyForm icmpForm = form.getIcmpDefendPolicyForm();
        if (null == icmpForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, icmpForm.getClass().getSimpleName(), icmpForm.getId())) {
                FeaturePair icmpFeaturePair = new FeaturePair(zoneId, deviceId, icmpForm.getClass().getSimpleName(), icmpForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(icmpFeaturePair);
                if (null == featureStaus && !this.hasIcmpConfig(icmpForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.icmp.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    private void getUdpPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        UdpDefendPolicyForm udpForm = form.getUdpDefendPolicyForm();
        if (null == udpForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, udpForm.getClass().getSimpleName(), udpForm.getId())) {
                FeaturePair udpFeaturePair = new FeaturePair(zoneId, deviceId, udpForm.getClass().getSimpleName(), udpForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(udpFeaturePair);
                if (null == featureStaus && !this.hasUdpConfig(udpForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.udp.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    /**
     * NFA changes are looked up under the service pkid, the same key used when the NFA CRC was
     * stored.
     */
    private void getNfaPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        NfaPolicyEditForm nfaForm = form.getNfaPolicyEditForm();
        if (null == nfaForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, nfaForm.getClass().getSimpleName(), form.getPkid())) {
                FeaturePair pair = new FeaturePair(zoneId, deviceId, nfaForm.getClass().getSimpleName(), form.getPkid());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(pair);
                if (null == featureStaus && !this.hasNfaConfig(nfaForm)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.nfapolicy.changed");
                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    /**
     * Follows the same rule as the other reporters, except that port-service settings also count
     * as configuration on capable devices. The message key is the port-service defend key when the
     * service has a port type and the device supports port services, and the TCP key otherwise.
     */
    private void getTcpPolicyChanged(ZoneServiceForm form, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device, Boolean isSupportPortService) {
        TcpDefendPolicyForm tcpForm = form.getTcpDefendPolicyForm();
        if (null == tcpForm) {
            return;
        } else {
            Long zoneId = form.getZoneId();
            Long deviceId = form.getDeviceId();
            if (this.isFeatureChanged(zoneId, deviceId, tcpForm.getClass().getSimpleName(), tcpForm.getId())) {
                FeaturePair tcpFeaturePair = new FeaturePair(zoneId, deviceId, tcpForm.getClass().getSimpleName(), tcpForm.getId());
                ZoneFeatureStatusInfo featureStaus = this.zoneConfigData.getZoneFeatureStatusMap().get(tcpFeaturePair);
                if (null == featureStaus && !this.hasTcpConfig(tcpForm) && !this.hasTcpConfigOnPortService(tcpForm, isSupportPortService)) {
                    return;
                }

                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(form.getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                if (null != form.getPortType() && isSupportPortService) {
                    modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.portService.defend.changed");
                } else {
                    modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.tcp.changed");
                }

                zoneModifyDetailForms.add(modifyDetailForm);
            }

        }
    }

    /**
     * Checks the ZoneServiceForm basic-info CRC, not the ServiceIpForm one, and reports it under
     * the service basic info key. It applies only to non-DEFAULT services on devices that support
     * port services.
     */
    private void getServiceIpFeature(ZoneServiceForm zoneServieForm, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        Long zoneId = zoneServieForm.getZoneId();
        Long deviceId = zoneServieForm.getDeviceId();
        IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
        Boolean isSupportPortService = supportAttrs.contains("isSupportPortService");
        Long serviceId = zoneServieForm.getPkid();
        if (isSupportPortService && !"DEFAULT".equals(zoneServieForm.getProtocol()) && this.isFeatureChanged(zoneId, deviceId, ZoneServiceForm.class.getSimpleName(), serviceId)) {
            ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
            modifyDetailForm.setModifyObjName(zoneServieForm.getServiceName());
            if (null == device) {
                modifyDetailForm.setDeviceName("unknown");
                modifyDetailForm.setDeviceIp("unknown");
            } else {
                modifyDetailForm.setDeviceName(device.getName());
                modifyDetailForm.setDeviceIp(device.getIpAddress());
            }

            modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.basic.info.changed");
            zoneModifyDetailForms.add(modifyDetailForm);
        }

    }

    /**
     * A missing deployed CRC throws on equals, while a missing to-deploy CRC alongside a deployed
     * one counts as changed.
     */
    private Boolean isServiceChanged(Long featureId) {
        Boolean flag = false;
        Long serviceDeployedCrc = this.zoneConfigData.getServiceId2CrcDeployedMap().get(featureId);
        Long serviceToDeployCrc = this.zoneConfigData.getServiceId2CrcToDeployMap().get(featureId);
        if (!serviceDeployedCrc.equals(serviceToDeployCrc)) {
            flag = true;
        }

        return flag;
    }

    /**
     * Reports every queued removal for this device and zone except DEFAULT services, one entry per
     * service, named by its service name.
     */
    private void getZoneServiceDeleted(Long deviceId, Long zoneId, List<ZoneModifyDetailForm> zoneModifyDetailForms, AticDevice device) {
        ZonePair pair = new ZonePair(deviceId, zoneId);
        Map<ServicePair, ZoneServiceForm> zoneServiceToUndeploy = this.zoneConfigData.getZoneServiceToUndeploy();
        Iterator serviceIterator = zoneServiceToUndeploy.entrySet().iterator();

        while(serviceIterator.hasNext()) {
            Entry<ServicePair, ZoneServiceForm> servicePair = (Entry)serviceIterator.next();
            ZonePair temp = new ZonePair(servicePair.getKey().getDeviceId(), servicePair.getKey().getZoneId());
            if (temp.equals(pair) && !"DEFAULT".equals(servicePair.getValue().getProtocol())) {
                ZoneModifyDetailForm modifyDetailForm = new ZoneModifyDetailForm();
                modifyDetailForm.setModifyObjName(servicePair.getValue().getServiceName());
                if (null == device) {
                    modifyDetailForm.setDeviceName("unknown");
                    modifyDetailForm.setDeviceIp("unknown");
                } else {
                    modifyDetailForm.setDeviceName(device.getName());
                    modifyDetailForm.setDeviceIp(device.getIpAddress());
                }

                modifyDetailForm.setModifyDetail("com.hs.vsm.secservice.ddos.policy.zone.service.deleted");
                zoneModifyDetailForms.add(modifyDetailForm);
            }
        }

    }

    /**
     * Returns the same map object that is passed to the list features.
     */
    public Map<String, String> getRequestMap() {
        return this.requestMap;
    }

    public void setRequestMap(Map<String, String> requestMap) {
        this.requestMap = requestMap;
    }
}
