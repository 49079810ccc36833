package com.hs.vsm.neglobal.util;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import org.dom4j.Element;

/**
 * Parses XML elements into form objects for fault severity rules,
 * global policy settings, IP location lists and filter lists.
 */
public final class ImportParserUtil {

    private static void parserFaultSeverityRule(ZonePolicyApplyForm zonePolicyApplyForm, Element element,
            boolean isInbound) {
        // Reads the rule list for one direction; isInbound selects the inbound or outbound slot on
        // the zone policy form and sets each rule's direction.
        Element ruleTemp = element.element("fault-severity-rule-list");
        if (null == ruleTemp) {
            return;
        }
        List<Element> elementRuleList = ruleTemp.elements("fault-severity-rule");
        // No list element, or an empty list, leaves the zone policy form untouched.
        if (null != elementRuleList && !elementRuleList.isEmpty()) {
            FaultSeverityRuleForm faultSeverityRuleForm = new FaultSeverityRuleForm();
            FaultSeverityRule faultSeverityRule1 = null;
            for (Element elementRule : elementRuleList) {
                String severity = elementRule.elementText("severity");
                // inTrafficMbpsStatus
                String inTrafficMbpsStatus = elementRule.elementText("in-traffic-mbps-status");
                // Each threshold defaults to "1" and takes the XML value only when its status is
                // "1" and the value passes the greater-than-zero check; a disabled or non-positive
                // threshold is still stored as 1.
                String inTrafficMbps = "1";
                if ("1".equals(inTrafficMbpsStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("in-traffic-mbps"))) {
                    inTrafficMbps = elementRule.elementText("in-traffic-mbps");
                }
                // inTrafficppsStatus
                String inTrafficppsStatus = elementRule.elementText("in-traffic-pps-status");
                String inTrafficpps = "1";
                if ("1".equals(inTrafficppsStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("in-traffic-pps"))) {
                    inTrafficpps = elementRule.elementText("in-traffic-pps");
                }
                // currentConnStatus
                String currentConnStatus = "";
                String currentConn = "1";
                String newConnStatus = "";
                String newConn="1";
                if (isInbound) {
                    currentConnStatus = elementRule.elementText("current-conn-status");
                    if ("1".equals(currentConnStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("current-conn"))) {
                        currentConn = elementRule.elementText("current-conn");
                    }
                    // newConnStatus
                    newConnStatus = elementRule.elementText("new-conn-status");
                    if ("1".equals(newConnStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("new-conn"))) {
                        newConn = elementRule.elementText("new-conn");
                    }
                }

                // duration-status
                String durationStatus = elementRule.elementText("duration-status");
                String duration = "1";
                if ("1".equals(durationStatus) && CheckImportXml.isGreaterThan0(elementRule.elementText("duration"))) {
                    duration = elementRule.elementText("duration");
                }

                String diversionAction = elementRule.elementText("diversion-action");

                // A rule without severity is skipped entirely. Non-numeric text in any field that
                // is set makes Integer.parseInt throw NumberFormatException and ends the whole
                // parse.
                if (!isEmptyString(severity)) {
                    faultSeverityRule1 = new FaultSeverityRule();
                    faultSeverityRule1.setSeverity(Integer.parseInt(severity));

                    if (!isEmptyString(inTrafficMbpsStatus)) {
                        faultSeverityRule1.setInTrafficMbpsStatus(Integer.parseInt(inTrafficMbpsStatus));
                    }
                    if (!isEmptyString(inTrafficMbps)) {
                        faultSeverityRule1.setInTrafficMbps(Integer.parseInt(inTrafficMbps));
                    }

                    if (!isEmptyString(inTrafficppsStatus)) {
                        faultSeverityRule1.setInTrafficppsStatus(Integer.parseInt(inTrafficppsStatus));
                    }
                    if (!isEmptyString(inTrafficpps)) {
                        faultSeverityRule1.setInTrafficpps(Integer.parseInt(inTrafficpps));
                    }

                    if (!isEmptyString(currentConnStatus)) {
                        faultSeverityRule1.setCurrentConnStatus(Integer.parseInt(currentConnStatus));
                    }
                    if (!isEmptyString(currentConn)) {
                        faultSeverityRule1.setCurrentConn(Integer.parseInt(currentConn));
                    }

                    if (!isEmptyString(newConnStatus)) {
                        faultSeverityRule1.setNewConnStatus(Integer.parseInt(newConnStatus));
                    }
                    if (!isEmptyString(newConn)) {
                        faultSeverityRule1.setNewConn(Integer.parseInt(newConn));
                    }

                    if (!isEmptyString(durationStatus)) {
                        faultSeverityRule1.setDurationStatus(Integer.parseInt(durationStatus));
                    }
                    if (!isEmptyString(duration)) {
                        faultSeverityRule1.setDuration(Integer.parseInt(duration));
                    }

                    if (!isEmptyString(diversionAction)) {
                        faultSeverityRule1.setDiversionAction(Integer.parseInt(diversionAction));
                    }

                    // Direction is 1 for inbound rules and 2 for outbound rules.
                    if (isInbound) {
                        faultSeverityRule1.setDirection(1);
                    } else {
                        faultSeverityRule1.setDirection(2);
                    }

                    // Severity "4" to "1" picks the critical, major, minor or warning slot.
                    // Another number is parsed but fills no slot, and a second rule with the same
                    // severity replaces the earlier one.
                    if ("4".equals(severity)) {
                        faultSeverityRuleForm.setCriticalRule(faultSeverityRule1);
                    } else if ("3".equals(severity)) {
                        faultSeverityRuleForm.setMajorRule(faultSeverityRule1);
                    } else if ("2".equals(severity)) {
                        faultSeverityRuleForm.setMinorRule(faultSeverityRule1);
                    } else if ("1".equals(severity)) {
                        faultSeverityRuleForm.setWarningRule(faultSeverityRule1);
                    }
                }
            }
            // The form is attached even when no rule had a severity, so the target gets an empty
            // rule form rather than keeping its old one.
            if (isInbound) {
                zonePolicyApplyForm.setFaultSeverityRuleForm(faultSeverityRuleForm);
            } else {
                zonePolicyApplyForm.setOutboundFaultSeverityRuleForm(faultSeverityRuleForm);
            }
        }
    }

    /**
     * 描述：清除回车换行
     */
    private static String getcleanedMessage(String message) {
        // Null becomes an empty string, so callers never get null back.
        if (message == null)
            return "";
        // Each CR or LF becomes an underscore, so "a\r\nb" turns into "a__b" and the text stays on
        // a single line.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 按硬件设备转化成的xml文件解析
     */
    private static void parseByDevice(Element root, ImportForm form) {
        // Device info is optional; without it the device name and IP are left unchanged.
        Element device = root.element("device-info");
        if(null != device) {
            String deviceName = device.elementText("device-name");
            String deviceIp = device.elementText("device-ip");
            // The device name is set only when it passes the special-character check; the device
            // IP is stored as given, including null.
            if (AticUtil.validateSpecialStr(deviceName)) {
                form.setDeviceName(deviceName);
            }
            form.setDeviceIp(deviceIp);
        }
        Element globalPolicy = root.element("global-policy");
        // Abnormal settings, the proxy list and the IP and domain lists are read only when a
        // global-policy element exists.
        if (null != globalPolicy && null != form) {
            FWDefenceAbnormalForm abnormalForm = new FWDefenceAbnormalForm();
            String locationSwitch = globalPolicy.elementText("location_switch");
            String fraggleEnable = globalPolicy.elementText("fraggle-enable");
            String winnukeEnable = globalPolicy.elementText("winnuke-enable");
            String routeRecordOptionEnable = globalPolicy
                    .elementText("ip-packet-with-route-record-option-enable");
            String tcpFlagBitEnable = globalPolicy
                    .elementText("tcp-flag-bit-enable");
            String timestampOptionEnable = globalPolicy
                    .elementText("ip-packet-with-timestamp-option-enable");
            String icmpRedirectionPacketEnable = globalPolicy
                    .elementText("icmp-redirection-packet-enable");
            String landEnable = globalPolicy.elementText("land-enable");
            String smurfEnable = globalPolicy.elementText("smurf-enable");
            String teardropEnable = globalPolicy
                    .elementText("teardrop-enable");
            String tracertEnable = globalPolicy
                    .elementText("tracert-enable");
            String icmpUnreachablePacketEnable = globalPolicy
                    .elementText("icmp-unreachable-packet-enable");
            String deathEnable = globalPolicy
                    .elementText("ping-of-death-enable");
            String sourceRouteOptionEnable = globalPolicy
                    .elementText("ip-packet-with-source-route-option-enable");
            String icmpPacketEnable = globalPolicy
                    .elementText("large-icmp-packet-enable");
            String icmpPacketValue = globalPolicy
                    .elementText("large-icmp-packet-value");
            String udpPacketEnable = globalPolicy
                    .elementText("large-udp-packet-enable");
            String udpPacketValue = globalPolicy
                    .elementText("large-udp-packet-value");
            String lengthType = globalPolicy
                    .elementText("packet-capture-length-type");
            String lengthValue = globalPolicy
                    .elementText("packet-capture-length-value");
            String blackholeMode = globalPolicy.elementText("blackhole_mode");
            String ipRepuationEnable = globalPolicy
                    .elementText("ip_reputation_enable");
            String grayThreshold = globalPolicy.elementText("gray_threshold");
            String blackThreshold = globalPolicy
                    .elementText("black_threshold");
            String statisticsFeedback = globalPolicy
                    .elementText("statistics_feedback");
            String sampleRate = globalPolicy.elementText("sample_rate");
            // With no location switch in the XML, 0 is stored.
            if (!isEmptyString(locationSwitch)) {
                abnormalForm.setLocationSwitch(Integer.valueOf(locationSwitch));
            } else {
                abnormalForm.setLocationSwitch(0);
            }
            // Each attack entry takes the form NAME:enable followed by this suffix, giving for
            // example "LAND:1:-:-:-:-,"; a missing enable value is appended as the text "null".
            String str = ":-:-:-:-,";
            StringBuffer param = new StringBuffer();
            param.append("FRAGGLE").append(':').append(fraggleEnable).append(str);
            param.append("ICMP_REDIRECT").append(':').append(icmpRedirectionPacketEnable).append(str);
            param.append("ICMP_UNREACHABLE").append(':').append(icmpUnreachablePacketEnable).append(str);
            param.append("WINNUKE").append(':').append(winnukeEnable).append(str);
            param.append("LAND").append(':').append(landEnable).append(str);
            param.append("PING_OF_DEATH").append(':').append(deathEnable).append(str);
            param.append("ROUTE_RECORD").append(':').append(routeRecordOptionEnable).append(str);
            param.append("SMURF").append(':').append(smurfEnable).append(str);
            param.append("SOURCE_ROUTE").append(':').append(sourceRouteOptionEnable).append(str);
            param.append("TCP_FLAG").append(':').append(tcpFlagBitEnable).append(str);
            param.append("TEARDROP").append(':').append(teardropEnable).append(str);
            // Large-packet entries carry their size and a fixed Bytes unit with 28 and 65535 as
            // bounds, giving for example "LARGE_ICMP:1:1500:Bytes:28:65535,".
            param.append("LARGE_ICMP").append(':').append(icmpPacketEnable).append(':').append(icmpPacketValue).append(":Bytes:28:65535,");
            param.append("TIME_STAMP").append(':').append(timestampOptionEnable).append(str);
            param.append("TRACERT").append(':').append(tracertEnable).append(str);
            // The final entry has no trailing comma, so the string never ends with a separator.
            param.append("LARGE_UDP").append(':').append(udpPacketEnable).append(':').append(udpPacketValue).append(":Bytes:28:65535");
            abnormalForm.setParams(param.toString());
            // The capture length is kept only for length type "3"; for other types a length value
            // is ignored.
            if (!isEmptyString(lengthType)) {
                abnormalForm.setPcapMode(Integer.valueOf(lengthType));
                if (!isEmptyString(lengthValue)) {
                    if ("3".equals(lengthType)) {
                        abnormalForm.setPcapLength(Integer.valueOf(lengthValue));
                    }
                }
            }
            if (!isEmptyString(blackholeMode)) {
                abnormalForm.setBlackholeMode(Integer.valueOf(blackholeMode));
            }
            if (!isEmptyString(ipRepuationEnable)) {
                abnormalForm.setIpRepuationEnable(Integer.parseInt(ipRepuationEnable));
            }
            if (!isEmptyString(grayThreshold)) {
                abnormalForm.setGrayThreshold(Integer.parseInt(grayThreshold));
            }
            if (!isEmptyString(blackThreshold)) {
                abnormalForm.setBlackThreshold(Integer.parseInt(blackThreshold));
            }
            if (!isEmptyString(statisticsFeedback)) {
                abnormalForm.setStatisticsFeedback(Integer.parseInt(statisticsFeedback));
            }
            if (!isEmptyString(sampleRate)) {
                abnormalForm.setSampleRate(Integer.parseInt(sampleRate));
            }
            Element elementProxyIp = globalPolicy.element("proxy-ip-list");
            if (null != elementProxyIp) {
                List<Element> elementProxyIplist = elementProxyIp
                        .elements("proxy-ip-item");
                if (null != elementProxyIplist && !elementProxyIplist.isEmpty()) {
                    List<GloCdnIpListForm> gloProxyIplist = new ArrayList<GloCdnIpListForm>();
                    for (Element element : elementProxyIplist) {
                        GloCdnIpListForm gloCdnIpListForm = new GloCdnIpListForm();
                        // Each imported proxy entry starts undeleted and in the UNDEPLOY state.
                        gloCdnIpListForm.setDeleteFlag(false);
                        gloCdnIpListForm.setDeployState("UNDEPLOY");
                        String maskType = element.elementText("mask-type");
                        String ipAddress = element.elementText("ip-address");
                        String subnetMask = element.elementText("subnet-mask");
                        String startIp = element.elementText("start-ip");
                        String endIp = element.elementText("end-ip");
                        if (!isEmptyString(maskType)) {
                            gloCdnIpListForm.setMaskType(Integer.valueOf(maskType));
                        }
                        // The address, start and end IP are copied as given; only the mask type
                        // and mask are parsed to numbers.
                        gloCdnIpListForm.setIpAddress(ipAddress);
                        if (!isEmptyString(subnetMask)) {
                            gloCdnIpListForm.setMask(Integer.valueOf(subnetMask));
                        }
                        gloCdnIpListForm.setStartIp(startIp);
                        gloCdnIpListForm.setEndIp(endIp);
                        gloProxyIplist.add(gloCdnIpListForm);
                    }
                    form.setProxyIpFormList(gloProxyIplist);
                }
            }
            // 黑名单解析
            List<Element> elementBlacklist = globalPolicy.element("blacklist")
                    .elements("blacklist-item");
            if (null != elementBlacklist && !elementBlacklist.isEmpty()) {
                List<GloBlackListIpForm> gloBlacklist = new ArrayList<GloBlackListIpForm>();
                for (Element element : elementBlacklist) {
                    GloBlackListIpForm gloBlackListForm = new GloBlackListIpForm();
                    String maskType = element.elementText("mask-type");
                    String ipAddress = element.elementText("ip-address");
                    String subnetMask = element.elementText("subnet-mask");
                    String startIp = element.elementText("start-ip");
                    String endIp = element.elementText("end-ip");
                    if (!isEmptyString(maskType)) {
                        gloBlackListForm.setMaskType(Integer.valueOf(maskType));
                    }
                    // The blacklist reads the same fields as the proxy list but sets no delete
                    // flag or deploy state.
                    gloBlackListForm.setBlacklistIp(ipAddress);
                    if (!isEmptyString(subnetMask)) {
                        gloBlackListForm.setIntMask(Integer.valueOf(subnetMask));
                    }
                    gloBlackListForm.setStartIp(startIp);
                    gloBlackListForm.setEndIp(endIp);
                    gloBlacklist.add(gloBlackListForm);
                }
                form.setBlackListIpFormList(gloBlacklist);
            }
            // 白名单解析
            List<Element> elementWhitelist = globalPolicy.element("whitelist")
                    .elements("whitelist-item");
            if (null != elementWhitelist && !elementWhitelist.isEmpty()) {
                List<GloWhiteListIpForm> gloWhitelist = new ArrayList<GloWhiteListIpForm>();
                for (Element element : elementWhitelist) {
                    GloWhiteListIpForm gloWhiteListForm = new GloWhiteListIpForm();
                    String maskType = element.elementText("mask-type");
                    String ipAddress = element.elementText("ip-address");
                    String subnetMask = element.elementText("subnet-mask");
                    String startIp = element.elementText("start-ip");
                    String endIp = element.elementText("end-ip");
                    if (!isEmptyString(maskType)) {
                        gloWhiteListForm.setMaskType(Integer.valueOf(maskType));
                    }
                    // The whitelist follows the same field layout as the blacklist.
                    gloWhiteListForm.setWhitelistIp(ipAddress);
                    if (!isEmptyString(subnetMask)) {
                        gloWhiteListForm.setIntMask(Integer.valueOf(subnetMask));
                    }
                    gloWhiteListForm.setStartIp(startIp);
                    gloWhiteListForm.setEndIp(endIp);
                  gloWhitelist.add(gloWhiteListForm);
                }
                form.setWhiteListIpFormList(gloWhitelist);
            }
            //域名白名单解析
            List<Element> elementDomainWhitelist = globalPolicy.element("domainwhiteList").
                    elements("domainwhite-item");
            if(null != elementDomainWhitelist  && !elementDomainWhitelist.isEmpty()){
                // keyed by lower-case domain so duplicates collapse; at most 10000 entries are kept
                LinkedHashMap<String,GloDomainWhiteListForm> map = new LinkedHashMap<String,GloDomainWhiteListForm>();
                for (Element element : elementDomainWhitelist) {
                    // Stops once 10000 distinct domains are kept; repeated domains do not count
                    // toward the limit because they overwrite an existing key.
                    if(map.size() == 10000){break;}
                    GloDomainWhiteListForm gloDomainWhiteForm = new GloDomainWhiteListForm();
                    String domainwhite = element.elementText("domainwhite");
                    // Values that fail the domain check are dropped silently rather than failing
                    // the import.
                    if (BaseCommonUtil.isDomain(domainwhite)) {
                        // Trimmed and lower-cased with the English locale, so "Example.COM " and
                        // "example.com" map to one entry, and the later element replaces the
                        // earlier form while keeping the first one's position.
                        domainwhite = domainwhite.trim().toLowerCase(Locale.ENGLISH);
                        gloDomainWhiteForm.setDomainWhite(domainwhite);
                        map.put(domainwhite, gloDomainWhiteForm);
                    }
                }
                // Copied into a list in insertion order, so the first appearance of each domain
                // decides its position.
                List<GloDomainWhiteListForm> dwf = new ArrayList<GloDomainWhiteListForm>();
                dwf.addAll(map.values());
                form.setDomainWhiteListFormList(dwf);
            }
            form.setAbnormalForm(abnormalForm);
        }
        List<Element> elementIpLocationlist = root.element("ip-location-list").elements("ip-location");
        if(null != elementIpLocationlist && !elementIpLocationlist.isEmpty()){
            List<LocationCustomForm> locationFormList = new ArrayList<LocationCustomForm>();
            for(Element element : elementIpLocationlist){
                LocationCustomForm locationCustomForm = new LocationCustomForm();
                String name = element.elementText("name");
                String description = element.elementText("description");
                List<Element> ipAddressList = element.element("ip-address-list").elements("ip-address");
                List<LocationIpForm> locationIpList = new ArrayList<LocationIpForm>();
                for(Element ele : ipAddressList){
                    // Each ip-address element's text is kept as one string without parsing.
                    String ipAddress = ele.getText();
                    LocationIpForm locationIpForm = new LocationIpForm();
                    locationIpForm.setIpString(ipAddress);
                    locationIpList.add(locationIpForm);
                }
                locationCustomForm.setLocationName(name);
                locationCustomForm.setDescription(description);
                locationCustomForm.setLocationIpList(locationIpList);
                locationFormList.add(locationCustomForm);
                // The list is set again on every pass, always the same growing list object, so the
                // form ends up holding every location parsed.
                form.setLocationFormList(locationFormList);
            }
        }
        List<Element> elementFilterlist = root.element("filter-list").elements("filter");
        if(null != elementFilterlist && !elementFilterlist.isEmpty()){
            List<FilterForm> filterFormList = new ArrayList<FilterForm>();
            for(Element element : elementFilterlist){
                String name = element.elementText("name");
                String filterDeviceType = element.elementText("device-type");
                String protocol = element.elementText("protocol");
                String action = element.elementText("action");
                String threshold = element.elementText("threshold");
                List<Element> elementKeywordList = element.element("keyword-list").elements("keyword");
                List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
                for(Element keyword : elementKeywordList){
                    String key = keyword.elementText("keyword-key");
                    String content = keyword.elementText("keyword-content");
                    HttpFilterForm httpFilterForm = new HttpFilterForm();
                    httpFilterForm.setFilterKey(key);
                    // Each "&nbsp;" in keyword content becomes a plain space, so "a&nbsp;b" is
                    // stored as "a b".
                    content = content.replace("&nbsp;", " ");
                    httpFilterForm.setFilterContent(content);
                    httpFilterFormList.add(httpFilterForm);
                }
                FilterForm filterForm = new FilterForm();
                filterForm.setFilterName(name);
                // A filter with no device type is stored as "AntiDDoS".
                if(isEmptyString(filterDeviceType)){
                    filterDeviceType = "AntiDDoS";
                }
                filterForm.setDeviceType(filterDeviceType);
                Integer tag = 0;
                if(!isEmptyString(action)){
                    tag = Integer.valueOf(action);
                    filterForm.setFilterAction(Integer.valueOf(action));
                }
                filterForm.setFilterType(protocol);
                if(!isEmptyString(threshold)){
                    // The threshold is stored only when the action is 5 or 7; for any other
                    // action, or no action, it is ignored even if present. tag stays 0 when action
                    // is empty.
                    if(tag.intValue() == 5 || tag.intValue() == 7){
                        filterForm.setFilterAlert(Integer.valueOf(threshold));
                    }
                }
                filterForm.setHttpFilterFormList(httpFilterFormList);
                filterFormList.add(filterForm);
            }
            form.setFilterFormList(filterFormList);
        }
    }
}
