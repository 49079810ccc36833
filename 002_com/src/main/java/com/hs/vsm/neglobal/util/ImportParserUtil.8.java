package com.hs.vsm.neglobal.util;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.zone.util.PolicyDefaultValueUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

/**
 * 导入文件解析工具类
 *
 */
public final class ImportParserUtil {
    /**
     * LOG
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 解析基本属性-单IP流量限速
     */
    private static void parserZoneIpLimit(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String singleIpAddressEnable = elementModeInfo.elementText("traffic-limiting-for-single-ip-address-enable");
        String singleIpAddressThreshold = elementModeInfo.elementText("traffic-limiting-for-single-ip-address-threshold");

        // Only "1" enables the per-IP limit. An empty threshold leaves the previous limit on the
        // form, and a non-numeric one throws NumberFormatException.
        if ("1".equals(singleIpAddressEnable)){
            zonePolicyApplyForm.setIpLimitEnable(true);
            if (!isEmptyString(singleIpAddressThreshold)){
                zonePolicyApplyForm.setIpLimit(Integer.valueOf(singleIpAddressThreshold));
            }
        } else {
            zonePolicyApplyForm.setIpLimitEnable(false);
        }
    }

    private static void parserZoneLimitRate(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String cleaningBandwidthEnable = elementModeInfo.elementText("cleaning-bandwidth-enable");
        String cleaningBandwidthThreshold = elementModeInfo.elementText("cleaning-bandwidth-threshold");
        // The same rule as the per-IP limit applies: only "1" enables it, and the rate is set only
        // when given.
        if ("1".equals(cleaningBandwidthEnable)){
            zonePolicyApplyForm.setZoneLimitEnable(true);
            if (!isEmptyString(cleaningBandwidthThreshold)){
                zonePolicyApplyForm.setZoneLimitRate(Integer.valueOf(cleaningBandwidthThreshold));
            }
        } else {
            zonePolicyApplyForm.setZoneLimitEnable(false);
        }
    }

    private static void parserZoneDynamicBlackListMode(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String dynamicBlacklistMode = elementModeInfo.elementText("dynamic-blacklist-mode");
        // An absent mode leaves the form's existing value untouched, and non-numeric text throws
        // NumberFormatException.
        if (!isEmptyString(dynamicBlacklistMode)){
            zonePolicyApplyForm.setDynamicBlackMode(Integer.valueOf(dynamicBlacklistMode));
        }
    }

    private static void parserZoneBlackhole2(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String blackholeMode = elementModeInfo.elementText("blackhole-mode");
        String blackholeNotify = elementModeInfo.elementText("blackhole-notify-enable");
        // Mode and notify flag are each optional and set independently of one another.
        if (!isEmptyString(blackholeMode)){
            zonePolicyApplyForm.setBlackholeMode(Integer.valueOf(blackholeMode));
        }
        if (!isEmptyString(blackholeNotify)){
            zonePolicyApplyForm.setBlackholeNotifyEnable(Integer.valueOf(blackholeNotify));
        }
    }

    /**
     * The defense mode is set only when present, otherwise the form keeps its prior value.
     */
    private static void parserZoneDefendMode(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String defenseMode = elementModeInfo.elementText("defense-mode");
        if (!isEmptyString(defenseMode)){
            zonePolicyApplyForm.setDefendMode(Integer.valueOf(defenseMode));
        }
    }

    /**
     * The diversion mode is set only when present, otherwise the form keeps its prior value.
     */
    private static void parserZoneTrafficDiversionMode(ZonePolicyApplyForm zonePolicyApplyForm , Element elementModeInfo){
        String trafficDiversionMode = elementModeInfo.elementText("traffic-diversion-mode");
        if (!isEmptyString(trafficDiversionMode)){
            zonePolicyApplyForm.setDivertMode(Integer.valueOf(trafficDiversionMode));
        }
    }


    /**
     * 解析区域设备列表
     */
    private static void parserSetUpZoneDeviceInfo(Element element, ZonePolicyApplyForm zonePolicyApplyForm) {
        /** ---------------------- 区域-ZONE-DEVICE-LIST START ---------------------- */
        List<Element> elementZoneDeviceList = element.element("zone-device-list").elements("zone-device");
        // The device list is always replaced, with an empty list when there are no zone-device
        // children. A missing zone-device-list element causes a NullPointerException.
        List<ZoneDeviceForm> zoneDeviceForms = new ArrayList<>();
        /**
         * Zone-Device
         */
        if (null != elementZoneDeviceList && !elementZoneDeviceList.isEmpty()) {
            for (Element elementDevice : elementZoneDeviceList) {
                ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
                String deviceIp = elementDevice.elementText("device-ip");
                String vpnName = elementDevice.elementText("vpn-name");
                // 对象属性赋值
                zoneDeviceForm.setDeviceIp(deviceIp);
                zoneDeviceForm.setVpnName(vpnName);
                zoneDeviceForms.add(zoneDeviceForm);
            }
        }
        zonePolicyApplyForm.setZoneDeviceForms(zoneDeviceForms);
        /** ---------------------- 区域-ZONE-DEVICE-LIST STOP ---------------------- */
    }

    /**
     * 解析区域端口映射列表，只保留HTTP协议且IP合法的条目
     */
    private static void parserSetUpZonePortInfo(Element element, ZonePolicyApplyForm zonePolicyApplyForm, ZoneInfoForm zoneInfoForm) {
        /** ---------------------- 区域-ZONE-PORT-MAP-LIST START ---------------------- */
        if(null == element.element("zone-port-map-list")){
        }else{
            List<Element> elementZonePortMapList = element.element("zone-port-map-list").elements("zone-port-map");
            /**
             * Zone-PortMap
             */
            if (null != elementZonePortMapList && !elementZonePortMapList.isEmpty()) {
                List<ZonePortMapForm> zoneListPortMapFormList = new ArrayList<>();
                for (Element elementPortMap : elementZonePortMapList) {
                    String ipAddress = elementPortMap.elementText("ip-address");
                    String ipPort = elementPortMap.elementText("ip-port");
                    String protocol = elementPortMap.elementText("protocol");

                    ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
                    // An entry is kept only when address, port and protocol are all present, the
                    // protocol is exactly "HTTP" (case-sensitive), and the address parses as IPv4
                    // or IPv6. Any other entry is dropped silently rather than rejected, so a list
                    // with no valid entries still ends up as an empty list on the zone.
                    if (isEmptyString(ipAddress) || isEmptyString(ipPort) || isEmptyString(protocol)
                    || !"HTTP".equals(protocol)||!(IPUtil.isIpv4(ipAddress) || IPUtil.isIpv6(ipAddress))) {
                        continue;
                    }

                    zonePortMapForm.setIpAddress(ipAddress);
                    // The port is not range-checked here, and a non-numeric port throws
                    // NumberFormatException out of the parse instead of skipping the entry.
                    zonePortMapForm.setIpPort(Integer.parseInt(ipPort));
                    zonePortMapForm.setProtocol(protocol);
                    zonePortMapForm.setDeleteFlag(0);
                    zoneListPortMapFormList.add(zonePortMapForm);
                }
                // The zone form is attached only when at least one port-map element exists. With
                // no list or an empty list, the zone keeps whatever port-map list it had and is
                // not attached by this method.
                zoneInfoForm.setZonePortMapFormList(zoneListPortMapFormList);
                zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);
            }
        }
    }

    /**
     * 解析区域IP列表
     */
    private static void parserSetUpZoneIPInfo(Element element, ZonePolicyApplyForm zonePolicyApplyForm, ZoneInfoForm zoneInfoForm) {
        /** ---------------------- 区域-ZONE-IP-LIST START ---------------------- */
        List<Element> elementZoneIpList = element.element("zone-ip-list").elements("zone-ip");
        List<ZoneListIpForm> zoneListIpFormList = new ArrayList<>();
        /**
         * Zone-IP
         */
        if (null != elementZoneIpList && !elementZoneIpList.isEmpty()) {
            for (Element elementIp : elementZoneIpList) {
                int ipType;
                int maskType;
                int intMask;

                String ipType2 = elementIp.elementText("ip-type");
                String maskType2 = elementIp.elementText("mask-type");
                String ipAddress = elementIp.elementText("ip-address");
                String subnetMask = elementIp.elementText("subnet-mask");
                String startIp = elementIp.elementText("start-ip");
                String endIp = elementIp.elementText("end-ip");


                ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                zoneListIpForm.setDeleteFlag(0);

                // Type, mask type and mask are copied before the skip check below, so a skipped
                // entry still carries partial values. That is harmless only because the skipped
                // form is never added to the list.
                if (!isEmptyString(ipType2)) {
                    ipType = Integer.parseInt(ipType2);
                    zoneListIpForm.setIpType(ipType);
                }
                if (!isEmptyString(maskType2)) {
                    maskType = Integer.parseInt(maskType2);
                    zoneListIpForm.setMaskType(maskType);
                }
                if (!isEmptyString(subnetMask)) {
                    intMask = Integer.parseInt(subnetMask);
                    zoneListIpForm.setIntMask(intMask);
                }

                // An entry missing its ip-type or mask-type is dropped. The address, start and end
                // IP are neither validated nor required, so a kept entry may carry null addresses.
                if (isEmptyString(ipType2) || isEmptyString(maskType2)) {
                    continue;
                }

                /**
                 * 以下为解析Zone-IP
                 */
                zoneListIpForm.setZoneIp(ipAddress);
                zoneListIpForm.setStartIp(startIp);
                zoneListIpForm.setEndIp(endIp);
                zoneListIpFormList.add(zoneListIpForm);
            }
        }
        // The list is always set, even when empty, so an import with an empty zone-ip-list clears
        // any earlier IP list on this zone form. A missing zone-ip-list element makes element()
        // return null and fails with NullPointerException.
        zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);
        zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);

        /** ---------------------- 区域-ZONE-IP-LIST STOP ---------------------- */
    }

    /**
     * 解析区域基本信息
     */
    private static void parserSetUpZoneInfo(ZoneInfoForm zoneInfoForm, Element element) {
        /** ---------------------- 可定制的参数<xml> START ---------------------- */
        Element elementZoneInfo = element.element("zone-info");
        // A missing zone-info element makes this throw NullPointerException. All other fields are
        // optional.
        String zoneInfoAccount = elementZoneInfo.elementText("account");
        String zoneInfoType = elementZoneInfo.elementText("type");
        String zoneInfoName = elementZoneInfo.elementText("name");
        String zoneInfoContact = elementZoneInfo.elementText("contact");
        String zoneInfoPhone = elementZoneInfo.elementText("phone");
        String zoneInfoMobilePhone = elementZoneInfo.elementText("mobile-phone");
        String zoneInfoIndustry = elementZoneInfo.elementText("industry");
        String zoneInfoPostCode = elementZoneInfo.elementText("post-code");
        String zoneInfoEmail = elementZoneInfo.elementText("email");
        String zoneInfoAddress = elementZoneInfo.elementText("address");
        String zoneInfoDescription = elementZoneInfo.elementText("description");
        /** ---------------------- 可定制的参数<xml> STOP ---------------------- */

        /** ---------------------- 区域-ZONE START ---------------------- */
        /**
         * Zone-Info
         */
        // 添加属性
        zoneInfoForm.setZoneName(zoneInfoAccount);
        // The type is kept only when given, and a non-numeric type throws NumberFormatException.
        if (!isEmptyString(zoneInfoType)) {
            zoneInfoForm.setZoneType(Integer.valueOf(zoneInfoType));
        }

        //名称不能为"null"，只允许汉字、字母、数字、下划线及 -!@#$^.+{}| 字符
        String regName = "^(?!null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|.|+|\\}|\\{]*$";
        if (!StringUtils.isBlank(zoneInfoName)) {
            if (!zoneInfoName.matches(regName)) {
                LOG.error("zoneInfoName format error");
                throw new LegoCheckedException(571981L);
            } else {
                zoneInfoForm.setZoneDesc(zoneInfoName);
            }
        } else {
            zoneInfoForm.setZoneDesc(zoneInfoName);
        }

        zoneInfoForm.setContact(zoneInfoContact);
        zoneInfoForm.setTelephone(zoneInfoPhone);
        zoneInfoForm.setMobile(zoneInfoMobilePhone);
        /** ---------------------- 区域-ZONE STOP ---------------------- */
        if (!isEmptyString(zoneInfoIndustry)) {
            zoneInfoForm.setIndustry(zoneInfoIndustry);
        }
        zoneInfoForm.setPost(zoneInfoPostCode);
        zoneInfoForm.setEmail(zoneInfoEmail);
        zoneInfoForm.setAddress(zoneInfoAddress);
        zoneInfoForm.setRemark(zoneInfoDescription);
    }

    /**
     * 端口业务策略
     * @param elementPolicy
     */
    private static TcpDefendPolicyForm portBizParse(Element elementPolicy) {
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        // This policy is fixed to direction 1, while the outbound defaults below use direction 2.
        tcpDefendPolicyForm.setDirection(1);
        /**-----------------------可定制参数<xml> START------------------------------     */
        String sourceLimiteEnable = elementPolicy.elementText("source-ip-limiting-enable");
        String sourceLimitBandwidthEnable = elementPolicy.elementText("source-ip-band-width-limiting-enable");
        String sourceLimitBandwidthThreshold = elementPolicy.elementText("source-ip-band-width-limiting-threshold");
        String sourceLimitPacketEnable = elementPolicy.elementText("source-ip-limiting-packet-enable");
        String sourceLimitPacketThreshold = elementPolicy.elementText("source-ip-limiting-packet-threshold");
        String sourceLimitIllegalTimes = elementPolicy.elementText("source-ip-limiting-anomaly-times");
        String sourceLimitTotalTimes = elementPolicy.elementText("source-ip-limiting-total-check-times");
        String sourceLimitInterval = elementPolicy.elementText("source-ip-limiting-cycle");

        String synRationLimiteEnable = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-enable");
        String synRationLimiteThreshold = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-threshold");
        String synratioLimitPackets = elementPolicy.elementText("syn-ratio-Limit-packets");
        String synRationLimitecycle = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-cycle");

        String synRationLimitePacketsThreshold = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-packets-threshold");
        String synRationLimitePacketscycle = elementPolicy.elementText("source-ip-syn-ratio-anomaly-limiting-packets-cycle");
        String synBlackListEnable = elementPolicy.elementText("syn-blackList-enable");
        String synExceptionTimes = elementPolicy.elementText("syn-exception-times");
        String synTotalCheckTimes = elementPolicy.elementText("syn-total-check-times");
        String tcpConnectionDefenseEnable = elementPolicy.elementText("tcp-connection-flood-attack-defense-enable");

        String newSourceIpAddressEnable = elementPolicy.elementText("new-connection-rate-check-by-source-ip-address-enable");
        String newSourceIpAddressThreshold = elementPolicy.elementText("new-connection-rate-check-by-source-ip-address-threshold");
        String newSourceIpAddressCheckCycle = elementPolicy.elementText("new-connection-rate-check-by-source-ip-address-check-cycle");
        String sourceIpAddressEnable = elementPolicy.elementText("connection-number-check-for-source-ip-address-enable");
        String sourceIpAddressThreshold = elementPolicy.elementText("connection-number-check-for-source-ip-address-threshold");
        /**-----------------------可定制参数<xml> STOP------------------------------     */

        if("1".equals(sourceLimiteEnable)){
            tcpDefendPolicyForm.setSourceLimitEnable(true);
            // The bandwidth and packet limits are independent of each other. Either or both may be
            // enabled under the source-IP switch.
            if("1".equals(sourceLimitBandwidthEnable)){
                tcpDefendPolicyForm.setSourceLimitBandwidthEnable(true);
                if(!isEmptyString(sourceLimitBandwidthThreshold)){
                    tcpDefendPolicyForm.setSourceLimitBandwidthRate(Integer.valueOf(sourceLimitBandwidthThreshold));
                }
            }else{
                tcpDefendPolicyForm.setSourceLimitBandwidthEnable(false);
            }
            if("1".equals(sourceLimitPacketEnable)){
                tcpDefendPolicyForm.setSourceLimitPacketsEnable(true);
                if(!isEmptyString(sourceLimitPacketThreshold)){
                    tcpDefendPolicyForm.setSourceLimitPacketsRate(Integer.valueOf(sourceLimitPacketThreshold));
                }
            }else{
                tcpDefendPolicyForm.setSourceLimitPacketsEnable(false);
            }
            if(!isEmptyString(sourceLimitIllegalTimes)){
                tcpDefendPolicyForm.setSourceLimitIllegalTimes(Integer.valueOf(sourceLimitIllegalTimes));
            }
            if(!isEmptyString(sourceLimitTotalTimes)){
                tcpDefendPolicyForm.setSourceLimitTotalTimes(Integer.valueOf(sourceLimitTotalTimes));
            }
            if(!isEmptyString(sourceLimitInterval)){
                tcpDefendPolicyForm.setSourceLimitInterval(Integer.valueOf(sourceLimitInterval));
            }
        }else{
            tcpDefendPolicyForm.setSourceLimitEnable(false);
        }

        if("1".equals(synRationLimiteEnable)){
        	tcpDefendPolicyForm.setSynratioEnable(true);
        	// When SYN ratio limiting is on and no packet count is given, the count falls back to
        	// the configured default under "synratioLimitPackets". Every other field in this block
        	// stays unset when empty.
        	if(isEmptyString(synratioLimitPackets)){
        		tcpDefendPolicyForm.setSynratioLimitPackets(PolicyDefaultValueUtil.paraDefault("synratioLimitPackets"));
        	}else{
        		tcpDefendPolicyForm.setSynratioLimitPackets(Integer.valueOf(synratioLimitPackets));
        	}
            if(!isEmptyString(synRationLimiteThreshold)){
                tcpDefendPolicyForm.setSynratioLimitRate(Integer.valueOf(synRationLimiteThreshold));
            }
            if(!isEmptyString(synRationLimitecycle)){
                tcpDefendPolicyForm.setSynratioDuration(Integer.valueOf(synRationLimitecycle));
            }
            if(!isEmptyString(synRationLimitePacketsThreshold)){
                tcpDefendPolicyForm.setSynMaxPackets(Integer.valueOf(synRationLimitePacketsThreshold));
            }
            if(!isEmptyString(synRationLimitePacketscycle)){
                tcpDefendPolicyForm.setSynMaxPacketsDuration(Integer.valueOf(synRationLimitePacketscycle));
            }

           // The SYN blacklist settings are applied only inside the SYN-ratio branch, so with the
           // SYN ratio disabled they are ignored entirely.
           tcpDefendPolicySynBlackListEnable(tcpDefendPolicyForm,synBlackListEnable,synExceptionTimes,synTotalCheckTimes);

        }else{
            tcpDefendPolicyForm.setSynratioEnable(false);
        }

        if("1".equals(tcpConnectionDefenseEnable)){
            tcpDefendPolicyForm.setTcpConnEnable(true);
        }else {
            tcpDefendPolicyForm.setTcpConnEnable(false);
        }

        // The connection-rate and connection-count checks are parsed regardless of the SYN and
        // source-limit switches.
        tcpDefendPolicyNewSourceIpAddressEnable(tcpDefendPolicyForm,newSourceIpAddressEnable,newSourceIpAddressThreshold,newSourceIpAddressCheckCycle);
        tcpDefendPolicySourceIpAddressEnable(tcpDefendPolicyForm,sourceIpAddressEnable,sourceIpAddressThreshold);

        return tcpDefendPolicyForm;
    }

    private static void initZoneServicedData(String deviceIp,ZoneServiceForm zoneServiceForm){
        zoneServiceForm.setDirection(2);
        zoneServiceForm.setServiceName("Basic_Outbound_"+deviceIp.replace(".","_"));
        zoneServiceForm.setDeviceIp(deviceIp);
        zoneServiceForm.setProtocol("DEFAULT");
    }

    /**
     * 初始化zoneServiceForm
     * @param isSupportOutbound
     * @return
     */
    private static ZoneServiceForm initZoneServiceForm(boolean isSupportOutbound){
        // The service is always outbound (direction 2). Every protocol sub-form is created empty,
        // so callers can fill any of them without null checks.
        ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
        /**默认出向策略**/
        zoneServiceForm.setDirection(2);
        /**协议层策略集合**/
        NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
        // Only the TCP, UDP, ICMP and NFA forms get direction 2, and only when outbound is
        // supported. The HTTP, HTTPS, DNS, SIP and other forms keep their own defaults.
        if(isSupportOutbound){
            tcpDefendPolicyForm.setDirection(2);
            udpDefendPolicyForm.setDirection(2);
            icmpDefendPolicyForm.setDirection(2);
            nfaPolicyEditForm.setDirection(2);
        }
        HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();
        HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();
        DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();
        SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
        OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
        zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
        zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
        zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
        zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
        zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
        zoneServiceForm.setDnsDefendPolicyForm(dnsDefendPolicyForm);
        zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
        zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);
        zoneServiceForm.setNfaPolicyEditForm(nfaPolicyEditForm);
        return zoneServiceForm;
    }

}
