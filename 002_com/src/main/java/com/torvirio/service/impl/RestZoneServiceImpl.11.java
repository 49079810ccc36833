package com.torvirio.service.impl;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.torvirio.model.DefenseModeParamsInfo;
import com.torvirio.model.PolicyParamsInfo;
import com.torvirio.model.RestfuResult;
import com.torvirio.service.RestZoneService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.ws.rs.Path;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    /**
     * Applies each policy parameter to every default DDoS zone service on a type 1 device and
     * saves it again. Returns false only when the zone has no such service; parse errors propagate
     * as runtime exceptions, and services saved before the failure stay saved.
     */
    private boolean handlePolicy(PolicyParamsInfo[] policyParams, ZoneInfoForm zoneForm) {
        ZoneServiceForm zoneServiceForm = null;
        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        List<ZoneServiceForm> defaultServices = getDDOSDefaultZoneServiceForms(zoneForm);
        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                // Reloads the service by its id so the changes are made on the stored state, not
                // on the paged copy.
                zoneServiceForm = (ZoneServiceForm) serviceService.query(service.getPkid());
                for (PolicyParamsInfo policyParamsInfo : policyParams) {
                    String attackType = policyParamsInfo.getAttackType();
                    String enalbe = policyParamsInfo.getEnable();
                    String thresholdStr = policyParamsInfo.getThreshold();
                    Integer threshold = null;
                    // Sized 2 so both indexes exist for the split attack types; the split result
                    // replaces it, so input with no separator leaves a one-element array and
                    // reading index 1 throws ArrayIndexOutOfBoundsException.
                    String[] thresholds = new String[2];
                    String modeStr = policyParamsInfo.getMode();
                    Integer mode = null;
                    if (!StringUtils.isEmpty(modeStr)) {
                        mode = Integer.parseInt(modeStr);
                    }
                    // A first-packet-check threshold is a lower and upper limit joined by a dash,
                    // e.g. "100-500" gives lower 100 and upper 500 in the
                    // Tcp_Syn_First_Packet_Check branch.
                    if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
                        thresholds = thresholdStr.split("-");
                    } else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
                        thresholds = thresholdStr.split(",");
                    } else {
                        if (null != thresholdStr) {
                            threshold = Integer.parseInt(thresholdStr);
                        }
                    }
                    // Each enabled branch also clears the matching block flag and turns on the
                    // parent defend switch, since the sub-switch alone would be set under a
                    // disabled or blocking protocol.
                    if ("Tcp_Syn_Flood".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setSynfloodEnable(true);
                                tcp.setSynFloodDefendModeEnable(true);
                                tcp.setSynfloodMode(1);
                                tcp.setSynfloodAlertRate(threshold);

                            } else {
                                tcp.setSynfloodEnable(false);
                                tcp.setSynFloodDefendModeEnable(false);
                                tcp.setSynfloodMode(null);
                                tcp.setSynfloodAlertRate(null);
                                tcp.setSynFirstPacketCheckEnable(false);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckUpperLimit(null);

                            }
                        }
                    } else if ("Tcp_Fin_Flood".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setFinRstFloodEnable(true);
                                tcp.setFinRstFloodAlertRate(threshold);

                            } else {
                                tcp.setFinRstFloodEnable(false);
                                tcp.setFinRstFloodAlertRate(null);
                            }
                        }
                    } else if ("Udp_Traffic_Limiting".equals(attackType)) {
                        UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                        if (null != udp) {
                            if ("1".equals(enalbe)) {
                                udp.setUdpBlock(false);
                                udp.setUdpLimitEnable(true);
                                udp.setUdpMaxSpeedEnable(true);
                                udp.setUdpMaxSpeed(threshold);
                            } else {
                                udp.setUdpMaxSpeedEnable(false);
                                udp.setUdpMaxSpeed(null);
                            }
                        }
                    } else if ("Udp_Fragment_Rate_Limiting".equals(attackType)) {
                        UdpDefendPolicyForm udp = zoneServiceForm.getUdpDefendPolicyForm();
                        if (null != udp) {
                            if ("1".equals(enalbe)) {
                                udp.setUdpBlock(false);
                                udp.setUdpLimitEnable(true);
                                udp.setUdpFragMaxSpeedEnable(true);
                                udp.setUdpFragMaxSpeed(threshold);
                            } else {
                                udp.setUdpFragMaxSpeedEnable(false);
                                udp.setUdpFragMaxSpeed(null);
                            }
                        }
                    } else if ("Icmp_Traffic_Limiting".equals(attackType)) {
                        IcmpDefendPolicyForm icmp = zoneServiceForm.getIcmpDefendPolicyForm();
                        if (null != icmp) {
                            if ("1".equals(enalbe)) {
                                icmp.setIcmpBlockEnable(false);
                                icmp.setIcmpMaxSpeedEnable(true);
                                icmp.setIcmpLimitSubEnable(true);
                                icmp.setIcmpMaxSpeed(threshold);
                            } else {
                                icmp.setIcmpLimitSubEnable(false);
                                icmp.setIcmpMaxSpeed(null);
                            }
                        }
                    } else if ("Tcp_Syn_First_Packet_Check".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            // Lower limit comes from index 0 and upper from index 1; the order of
                            // the two numbers is not checked.
                            if ("1".equals(enalbe)) {
                                tcp.setSynFirstPacketCheckEnable(true);
                                tcp.setFirstPacketCheckLowerLimit(Integer.parseInt(thresholds[0]));
                                tcp.setFirstPacketCheckUpperLimit(Integer.parseInt(thresholds[1]));
                            } else {
                                tcp.setSynFirstPacketCheckEnable(false);
                                tcp.setFirstPacketCheckLowerLimit(null);
                                tcp.setFirstPacketCheckUpperLimit(null);
                            }
                        }
                    } else if ("Tcp_Abnormal".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpAbnormalEnable(true);
                                tcp.setTcpAbnormalAlertRate(threshold);
                            } else {
                                tcp.setTcpAbnormalEnable(false);
                                tcp.setTcpAbnormalAlertRate(null);
                            }
                        }
                    } else if ("Tcp_Ack_Flood_Attack".equals(attackType)) {
                        TcpDefendPolicyForm tcp = zoneServiceForm.getTcpDefendPolicyForm();
                        if (null != tcp) {
                            if ("1".equals(enalbe)) {
                                tcp.setTcpBlock(false);
                                tcp.setTcpDefendEnable(true);
                                tcp.setTcpBasicEnable(true);
                                tcp.setAckFloodEnable(true);
                                tcp.setAckSessionCheckEnable(true);
                                tcp.setAckFloodAlertRate(threshold);
                                tcp.setAckFloodMode(mode);
                            } else {
                                tcp.setAckFloodEnable(false);
                                tcp.setAckFloodAlertRate(null);
                                tcp.setAckFloodMode(null);
                            }
                        }
                    } else if ("Statistics_Based_On_Destination_Ip".equals(attackType)) {
                        // This type ignores the enable flag: it always switches the
                        // per-destination alert rate off and QPS on.
                        HttpDefendPolicyForm http = zoneServiceForm.getHttpDefendPolicyForm();
                        if (null != http) {
                            http.setHttpDestAlertRateEnable(false);
                            http.setHttpAlertRate(null);
                            http.setHttpDestQpsEnable(true);
                            http.setHttpDestQpsAlertRate(Integer.parseInt(thresholds[1]));
                        }
                    } else if ("Http_Source_Authentication_Defense".equals(attackType)) {
                        HttpDefendPolicyForm http = zoneServiceForm.getHttpDefendPolicyForm();
                        if (null != http) {
                            if ("1".equals(enalbe)) {
                                http.setHttpDefendEnable(true);
                                http.setHttpSourceAuthEnable(true);
                                http.setDefendMode(mode);
                            } else {
                                http.setHttpSourceAuthEnable(false);
                                http.setDefendMode(null);
                                http.setHttpDestAlertRateEnable(false);
                                http.setHttpDestQpsEnable(false);
                                http.setHttpAlertRate(null);
                                http.setHttpDestQpsAlertRate(null);
                            }
                        }
                    }
                }
                // Saved through create with the reloaded form, which still carries its pkid;
                // called once per service after all parameters are applied.
                serviceService.create(zoneServiceForm);
            }
            return true;

        } else {
            return false;
        }

    }




    /**
     * Rewrites the zone's policy-apply record from the given defense modes, always resetting the
     * defend mode to 0 first. Returns false only when the save fails; a null record or a
     * non-numeric threshold throws instead.
     */
    private boolean updateDefenseMode(DefenseModeParamsInfo[] defenseModeParams, ZoneInfoForm zoneForm) {
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneForm.getZoneId());
        zonePolicyApplyForm.setDefendMode(0);
        for (DefenseModeParamsInfo defenseModeParamInfo : defenseModeParams) {
            String defenseType = defenseModeParamInfo.getDefenseType();
            String enalbe = defenseModeParamInfo.getEnable();
            String threshold = defenseModeParamInfo.getThreshold();
            if ("Traffic_Limiting_For_Single_Ip".equals(defenseType)) {
                if ("1".equals(enalbe)) {
                    zonePolicyApplyForm.setIpLimitEnable(true);
                    // Integer here, while the blackhole threshold below is parsed as Long, so a
                    // value above Integer.MAX_VALUE is accepted only for Blackhole.
                    zonePolicyApplyForm.setIpLimit(Integer.parseInt(threshold));
                } else {
                    zonePolicyApplyForm.setIpLimitEnable(false);
                    zonePolicyApplyForm.setIpLimit(null);
                }

            } else if ("Blackhole".equals(defenseType)) {
                if ("1".equals(enalbe)) {
                    zonePolicyApplyForm.setBlackholeEnable(true);
                    zonePolicyApplyForm.setBlackholeThreshold(Long.parseLong(threshold));
                } else {
                    zonePolicyApplyForm.setBlackholeEnable(false);
                    zonePolicyApplyForm.setBlackholeThreshold(null);
                }

            } else if ("Blackhole_Notify".equals(defenseType)) {
                if ("1".equals(enalbe)) {
                    // The notify flag is an integer code, 1 for on and 2 for off, not a boolean
                    // like the other switches.
                    zonePolicyApplyForm.setBlackholeNotifyEnable(1);
                } else {
                    zonePolicyApplyForm.setBlackholeNotifyEnable(2);

                }

            }
        }
        try {
            zonePolicyApplyService.update(zonePolicyApplyForm);
            return true;
        } catch (LegoCheckedException e) {
            // The error code is turned into an English message key, e.g. code 123 looks up
            // "lego.err.123".
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            String responseMsg = "updateDefenseMode. save zonePolicyApplyForm fail. "
                    + "error message is : " + errorMsg;
            logger.error(responseMsg + " " + e.getMessage());
            return false;
        } catch (Exception e) {
            logger.error("updateDefenseMode. save zonePolicyApplyForm fail. error message is : "
                    + e.getMessage());
            return false;
        }


    }


    /**
     * Deploys the updated policies of the given zones; the result code is 200 on success and 507
     * on any failure, with the message set only on failure.
     */
    private RestfuResult deployZone(IZonePolicyMgrService zonePolicyMgrService, List<Long> zoneIdList, String zoneAccount) {
        RestfuResult result = new RestfuResult();
        result.setCode(200);
        try {
            zonePolicyMgrService.deployInRest(zoneIdList, initFeatures("updateZonePolicy"), null);
            return result;
        } catch (LegoCheckedException e) {
            String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            String responseMsg = "deployZone. deploy failed. zoneAccount is "
                    + zoneAccount + "; error message is : " + errorMsg;
            logger.error(responseMsg + " " + e.getMessage());
            // Written as 407 + 100, so the code sent back is 507.
            result.setCode(407 + 100);
            result.setMessage(errorMsg);
            return result;
        } catch (Exception e) {
            logger.error("deployZone. deploy failed. zoneAccount is "
                    + zoneAccount + " " + e.getMessage());
            result.setCode(407 + 100);
            result.setMessage("ATIC inner error occurred while deploy zone.");
            return result;
        }

    }


    /**
     * Lists the zone's DEFAULT protocol services in direction 1, fetched in a single page of up to
     * Integer.MAX_VALUE rows, keeping only those whose device exists and has device type 1.
     */
    private List<ZoneServiceForm> getDDOSDefaultZoneServiceForms(ZoneInfoForm zoneForm) {
        List<ZoneServiceForm> zoneServiceForms = new ArrayList<>();
        IZoneServiceService serviceService = ZoneReferUtil.getZoneServiceService();
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("zoneId", String.valueOf(zoneForm.getZoneId()));
        queryMap.put("protocol", "DEFAULT");
        queryMap.put("direction", "1");
        Paging result = serviceService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
        List<ZoneServiceForm> defaultServices = result.getData();
        //只保留设备类型为1的默认服务
        if (!defaultServices.isEmpty()) {
            for (ZoneServiceForm service : defaultServices) {
                Long deviceId = service.getDeviceId();
                //获取设备的信息
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                if (null != device && 1 == device.getDeviceType()) {
                    zoneServiceForms.add(service);
                }
            }


        }


        return zoneServiceForms;
    }


    /**
     * Replaces the zone's filter bindings with the named filters on every type 1 device of the
     * zone. The old bindings are deleted before anything is saved, so a failing save leaves the
     * zone with only the devices saved so far; an empty filter list only removes the bindings.
     */
    private boolean updateZoneFilter(String[] filterNames, String zoneName) {
        List<ZoneDeviceForm> zoneDeviceForms = getZoneDdosDevice(zoneName);//获取所属安全域的设备
        List<FilterForm> filterForms = getFiltersByName(filterNames);

        // 获取设备的信息
        IAticDeviceService aticDeviceService = ZoneBisUtil.getIFirewallService();

        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        //删除原引用关系
        if (CollectionUtils.isNotEmpty(zoneDeviceForms)) {
            // All device rows belong to the same zone, so the first row's zone id serves for all
            // of them.
            filterDeviceZoneInfoService.delFilterRelationByZoneId(zoneDeviceForms.get(0).getZoneId());
        }
        // 保存新的关联关系
        if (CollectionUtils.isNotEmpty(filterForms) && CollectionUtils.isNotEmpty(zoneDeviceForms)) {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDeviceForm.getDeviceId());
                
                // Unlike the default-service lookup, there is no null check here, so a device id
                // with no device record throws NullPointerException.
                if (aticDevice.getDeviceType() != 1) {
                    continue;
                }

                // Preference restarts per device and grows by 10 in filter-name order, e.g. three
                // filters get 10, 20 and 30.
                Long preference = 0L;
                List<FilterDeviceZoneForm> filterDeviceZoneForms = new ArrayList<>();
                for (FilterForm filterForm : filterForms) {
                    FilterDeviceZoneForm filterDeviceZoneForm = new FilterDeviceZoneForm();
                    preference += 10;
                    filterDeviceZoneForm.setFilterId(filterForm.getPkid());
                    filterDeviceZoneForm.setZoneId(zoneDeviceForm.getZoneId());
                    filterDeviceZoneForm.setDeviceId(zoneDeviceForm.getDeviceId());
                    filterDeviceZoneForm.setPreference(preference);
                    filterDeviceZoneForm.setDirection(1);
                    filterDeviceZoneForms.add(filterDeviceZoneForm);
                }
                try {
                    filterDeviceZoneInfoService.saveAll(filterDeviceZoneForms);

                } catch (LegoCheckedException e) {
                    String errorMsg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                    String responseMsg = "updateZoneFilter. save filter fail. "
                            + "error message is : " + errorMsg;
                    logger.error(responseMsg + " " + e.getMessage());
                    return false;
                } catch (Exception e) {
                    logger.error("updateZoneFilter. save filter fail. error message is : "
                            + e.getMessage());
                    return false;

                }
            }
            return true;
        }
        return true;
    }

    /**
     * Returns an empty list when the zone name is unknown or the device service is absent, so
     * callers need no null check.
     */
    private List<ZoneDeviceForm> getZoneDdosDevice(String zoneName) {
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneName);
        List<ZoneDeviceForm> zoneDeviceForms = new ArrayList<>();
        if (null != zoneDeviceService && null != zoneInfoForm) {
            zoneDeviceForms = zoneDeviceService.getByZoneId(zoneInfoForm.getZoneId());
        }
        return zoneDeviceForms;
    }

    /**
     * Unknown names are skipped, as are filters of device type "NFA"; a filter with a null device
     * type throws NullPointerException.
     */
    private List<FilterForm> getFiltersByName(String[] filterNames) {
        List<FilterForm> filterForms = new ArrayList<FilterForm>();
        IFilterService filterService = ZoneReferUtil.getFilterService();
        for (String filterName : filterNames) {
            FilterForm filterForm = filterService.queryByName(filterName);
            if (null != filterForm && !filterForm.getDeviceType().equals("NFA")) {
                filterForms.add(filterForm);
            }
        }
        return filterForms;
    }

    /**
     * True for null, empty, "--" or "lego.err.--", that is, keys built from a missing error code.
     */
    private boolean isInvalidErrorMsgKey(String errorMsgKey) {
        if (null == errorMsgKey || "".equals(errorMsgKey) || "--".equals(errorMsgKey)
                || "lego.err.--".equals(errorMsgKey)) {
            return true;
        }
        return false;
    }
}
