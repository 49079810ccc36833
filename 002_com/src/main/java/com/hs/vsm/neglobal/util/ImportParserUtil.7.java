package com.hs.vsm.neglobal.util;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import java.util.ArrayList;
import java.util.List;
import org.dom4j.Element;

/**
 * Helpers that read zone and DDoS defence policy settings from XML elements
 * and copy them onto form objects.
 */
public final class ImportParserUtil{
    
    /**
     * Shared by all parsers; currently used only to log a rejected blackhole type before throwing.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Reads the inbound "other" protocol policy and sets it on the zone service form.
     * @param zoneServiceForm
     * @param elementPolicy
     */
    private static void parserInboundZonePolicyProtocolOther(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
        String blockEnable = elementPolicy.elementText("block-enable");
        String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
        String trafficLimitingSubEnable = elementPolicy.elementText("traffic-limiting-sub-enable");
        String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
        String otherNewDestSessionLimitingEnable = elementPolicy.elementText("other-new-dest-session-limiting-enable");
        String otherNewDestSessionLimitingThreshold = elementPolicy.elementText("other-new-dest-session-limiting-threshold");
        String defenseEnable = elementPolicy.elementText("defense-enable");
        String defenseThreshold = elementPolicy.elementText("defense-threshold");
        OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
        // Direction 1 marks these forms as inbound; the three protocol parsers all use the same
        // value.
        otherDefendPolicyForm.setDirection(1);
        // Block takes precedence: when block-enable is "1" every limiting and defence flag is
        // forced off and the limiting, session and defence elements are never read into the form.
        if("1".equals(blockEnable)){
            otherDefendPolicyForm.setOtherBlock(true);
            otherDefendPolicyForm.setOtherDefendEnable(false);
            otherDefendPolicyForm.setOtherDefenseEnable(false);
        }
        else{
            otherDefendPolicyForm.setOtherBlock(false);
            if("1".equals(trafficLimitingEnable)){
                otherDefendPolicyForm.setOtherDefendEnable(true);
                // Only the exact string "1" enables a flag; "true", " 1" or a missing element all
                // count as disabled.
                if("1".equals(trafficLimitingSubEnable)){
                    otherDefendPolicyForm.setOtherLimitSubEnable(true);
                    // Thresholds are read only when their switch is on. A non-numeric or
                    // out-of-range value throws NumberFormatException from Integer.valueOf and
                    // stops the import.
                    if(!isEmptyString(trafficLimitingThreshold)){
                        otherDefendPolicyForm.setOtherAlertRate(Integer.valueOf(trafficLimitingThreshold));
                    }
                }
                else{
                    otherDefendPolicyForm.setOtherLimitSubEnable(false);
                }
                if("1".equals(otherNewDestSessionLimitingEnable)){
                    otherDefendPolicyForm.setOtherNewDestSessionLimitEnable(true);
                    if(!isEmptyString(otherNewDestSessionLimitingThreshold)){
                        // Session limits are parsed as Long, so values above Integer.MAX_VALUE
                        // such as 3000000000 are accepted here while the rate thresholds are not.
                        otherDefendPolicyForm.setOtherNewDestSessionLimit(Long.valueOf(otherNewDestSessionLimitingThreshold));
                    }
                }
                else{
                    otherDefendPolicyForm.setOtherNewDestSessionLimitEnable(false);
                }
            }
            else{
                otherDefendPolicyForm.setOtherDefendEnable(false);
            }
            if("1".equals(defenseEnable)){
                otherDefendPolicyForm.setOtherDefenseEnable(true);
                if(!isEmptyString(defenseThreshold)){
                    otherDefendPolicyForm.setFingerAlert(Integer.valueOf(defenseThreshold));
                }
            }
            else{
                otherDefendPolicyForm.setOtherDefenseEnable(false);
            }
        }
        zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);
    }
    
    /**
     * Reads the inbound ICMP policy and sets it on the zone service form.
     * @param zoneServiceForm
     * @param elementPolicy
     */
    private static void parserInboundZonePolicyProtocolIcmp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
        icmpDefendPolicyForm.setDirection(1);
        String blockEnable = elementPolicy.elementText("block-enable");
        String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
        String trafficLimitingSubEnable = elementPolicy.elementText("traffic-limiting-sub-enable");
        String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
        String icmpNewDestSessionLimitingEnable = elementPolicy.elementText("icmp-new-dest-session-limiting-enable");
        String icmpNewDestSessionLimitingThreshold = elementPolicy.elementText("icmp-new-dest-session-limiting-threshold");
        
        // Block and rate limiting exclude each other, so a blocked ICMP policy keeps max speed
        // disabled regardless of traffic-limiting-enable.
        if("1".equals(blockEnable)){
            icmpDefendPolicyForm.setIcmpBlockEnable(true);
            //黑名单和速率限制互斥
            icmpDefendPolicyForm.setIcmpMaxSpeedEnable(false);
        }
        else{
            icmpDefendPolicyForm.setIcmpBlockEnable(false);
            if("1".equals(trafficLimitingEnable)){
                icmpDefendPolicyForm.setIcmpMaxSpeedEnable(true);
                // The ICMP max speed is taken whenever limiting is on, independent of the
                // sub-enable flag, unlike the "other" protocol where the threshold depends on
                // sub-enable.
                if(!isEmptyString(trafficLimitingThreshold)){
                    icmpDefendPolicyForm.setIcmpMaxSpeed(Integer.valueOf(trafficLimitingThreshold));
                }
                if("1".equals(trafficLimitingSubEnable)){
                    icmpDefendPolicyForm.setIcmpLimitSubEnable(true);
                    
                }
                else{
                    icmpDefendPolicyForm.setIcmpLimitSubEnable(false);
                }
                if("1".equals(icmpNewDestSessionLimitingEnable)){
                    icmpDefendPolicyForm.setIcmpNewDestSessionLimitEnable(true);
                    if(!isEmptyString(icmpNewDestSessionLimitingThreshold)){
                        icmpDefendPolicyForm.setIcmpNewDestSessionLimit(Long.valueOf(icmpNewDestSessionLimitingThreshold));
                    }
                }
                else{
                    icmpDefendPolicyForm.setIcmpNewDestSessionLimitEnable(false);
                }
            }
            else{
                icmpDefendPolicyForm.setIcmpMaxSpeedEnable(false);
            }
        }
        zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
    }
    
    /**
     * Reads the inbound UDP policy and sets it on the zone service form.
     * @param zoneServiceForm
     * @param elementPolicy
     */
    private static void parserInboundZonePolicyProtocolUdp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
        udpDefendPolicyForm.setDirection(1);
        String blockEnable = elementPolicy.elementText("block-enable");
        String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
        String udpTtrafficLimitingEnable = elementPolicy.elementText("udp-traffic-limiting-enable");
        String udpTrafficLimitingThreshold = elementPolicy.elementText("udp-traffic-limiting-threshold");
        String udpFragmentRateLimitingEnable = elementPolicy.elementText("udp-fragment-rate-limiting-enable");
        String udpFragmentRateLimitingThreshold = elementPolicy.elementText("udp-fragment-rate-limiting-threshold");
        String udpNewDestSessionLimitingEnable = elementPolicy.elementText("udp-new-dest-session-limiting-enable");
        String udpNewDestSessionLimitingThreshold = elementPolicy.elementText("udp-new-dest-session-limiting-threshold");
        String defenseEnable = elementPolicy.elementText("defense-enable");
        String udpAbnormalDefenseEnable = elementPolicy.elementText("udp-abnormal-defense-enable");    
        String udpAbnormalDefenseThreshold = elementPolicy.elementText("udp-abnormal-defense-threshold");  
        String udpFloodFingerprintDefenseEnable = elementPolicy.elementText("udp-flood-fingerprint-defense-enable");    
        String udpFloodFingerprintDefenseThreshold = elementPolicy.elementText("udp-flood-fingerprint-defense-threshold");  
        String udpFragmentAttackDefenseEnable = elementPolicy.elementText("udp-fragment-attack-defense-enable");
        String udpFragmentAttackDefenseThreshold = elementPolicy.elementText("udp-fragment-attack-defense-threshold");  
        String udpFirstPacketCheckEnable = elementPolicy.elementText("udp-first-packet-check-enable");  
        String udpUpperLimit = elementPolicy.elementText("udp-first-packet-check-upper-limit");  
        // Unlike ICMP and "other", UDP block does not suppress limiting or defence; those are
        // evaluated independently below, and block stays at the form default when block-enable is
        // not "1".
        if("1".equals(blockEnable)){
            udpDefendPolicyForm.setUdpBlock(true);      
        }
        if("1".equals(trafficLimitingEnable)){
            udpDefendPolicyForm.setUdpLimitEnable(true);
            if("1".equals(udpTtrafficLimitingEnable)){
                udpDefendPolicyForm.setUdpMaxSpeedEnable(true);
            }
            else{
                udpDefendPolicyForm.setUdpMaxSpeedEnable(false);
            }
            // The UDP max speed threshold is read whenever overall limiting is on, even when
            // udp-traffic-limiting-enable is not "1".
            if(!isEmptyString(udpTrafficLimitingThreshold)){
                udpDefendPolicyForm.setUdpMaxSpeed(Integer.valueOf(udpTrafficLimitingThreshold));
            }
            if("1".equals(udpFragmentRateLimitingEnable)){
                udpDefendPolicyForm.setUdpFragMaxSpeedEnable(true);
                if(!isEmptyString(udpFragmentRateLimitingThreshold)){
                    udpDefendPolicyForm.setUdpFragMaxSpeed(Integer.valueOf(udpFragmentRateLimitingThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setUdpFragMaxSpeedEnable(false);
            }
            if("1".equals(udpNewDestSessionLimitingEnable)){
                udpDefendPolicyForm.setUdpNewDestSessionLimitEnable(true);
                if(!isEmptyString(udpNewDestSessionLimitingThreshold)){
                    udpDefendPolicyForm.setUdpNewDestSessionLimit(Long.valueOf(udpNewDestSessionLimitingThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setUdpNewDestSessionLimitEnable(false);
            }
        }
        else{
            udpDefendPolicyForm.setUdpLimitEnable(false);
        }
        
        // Defence switches are checked only under defense-enable; when it is off the individual
        // defence flags and thresholds keep their form defaults.
        if("1".equals(defenseEnable)){
            udpDefendPolicyForm.setUdpDefendEnable(true);
            if("1".equals(udpAbnormalDefenseEnable)){
                udpDefendPolicyForm.setUdpAbnormalEnable(true);
                if(!isEmptyString(udpAbnormalDefenseThreshold)){
                    udpDefendPolicyForm.setUdpAbnormalAlertRate(Integer.valueOf(udpAbnormalDefenseThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setUdpAbnormalEnable(false);
            }
            if("1".equals(udpFloodFingerprintDefenseEnable)){
                udpDefendPolicyForm.setAlertSpeedEnable(true);
                if(!isEmptyString(udpFloodFingerprintDefenseThreshold)){
                    udpDefendPolicyForm.setAlertSpeed(Integer.valueOf(udpFloodFingerprintDefenseThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setAlertSpeedEnable(false);
            }
            if("1".equals(udpFragmentAttackDefenseEnable)){
                udpDefendPolicyForm.setFragAlertSpeedEnable(true);
                if(!isEmptyString(udpFragmentAttackDefenseThreshold)){
                    udpDefendPolicyForm.setFragAlertSpeed(Integer.valueOf(udpFragmentAttackDefenseThreshold));
                }
            }
            else{
                udpDefendPolicyForm.setFragAlertSpeedEnable(false);
            }
            if("1".equals(udpFirstPacketCheckEnable)){
                udpDefendPolicyForm.setUdpFirstPacketCheckEnable(true);
                if(!isEmptyString(udpUpperLimit)){
                    udpDefendPolicyForm.setUdpUpperLimit(Integer.valueOf(udpUpperLimit));
                }
            }
            else{
                udpDefendPolicyForm.setUdpFirstPacketCheckEnable(false);
            }
        }
        else{
            udpDefendPolicyForm.setUdpDefendEnable(false);
        }
        zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
    }


   

    
    
    private static void parserZoneWhiteList(Element element, ZonePolicyApplyForm zonePolicyApplyForm){
        Element elementWhitePolicyList = element.element("white-policy-list");
        if(null != elementWhitePolicyList){
            // The list is left unset on the apply form when the container is absent or holds no
            // entries, so a previous value is not overwritten with an empty list.
            List<Element> elementZonWhiteList = element.element("white-policy-list").elements("white-list");

            if(null != elementZonWhiteList && !elementZonWhiteList.isEmpty()){
                
                //白名单
                List<ZoneWhiteForm> zoneWhiteFormList = new ArrayList<ZoneWhiteForm>();
                ZoneWhiteForm zoneWhiteForm;
                
                for(Element elementZoneWhite : elementZonWhiteList){
                    String whiteListIp = elementZoneWhite.elementText("white-list-ip");
                    String whiteListMask = elementZoneWhite.elementText("white-list-mask");
                    zoneWhiteForm = null ;
                    // Entries lacking an IP or a mask are skipped silently; if every entry is
                    // skipped an empty list is still set. A non-numeric mask throws
                    // NumberFormatException.
                    if(!isEmptyString(whiteListIp) && !isEmptyString(whiteListMask)){
                        zoneWhiteForm = new ZoneWhiteForm();
                        zoneWhiteForm.setIpAddress(whiteListIp);
                        zoneWhiteForm.setMask(Integer.valueOf(whiteListMask));
                        // Type 2 marks whitelist entries and 1 blacklist entries; both are stored
                        // with delete flag 0.
                        zoneWhiteForm.setBlackWhiteType(2);
                        zoneWhiteForm.setDeleteFlag(0);
                        zoneWhiteFormList.add(zoneWhiteForm);
                    }
                }
                zonePolicyApplyForm.setZoneWhiteFormList(zoneWhiteFormList);
            }

        }
    }

    private static void parserZoneBlackList(Element element, ZonePolicyApplyForm zonePolicyApplyForm){
        Element elementBlackPolicyList = element.element("black-policy-list");

        if(null != elementBlackPolicyList){
            List<Element> elementZoneBlackList = element.element("black-policy-list").elements("black-list"); 

            if(null != elementZoneBlackList && !elementZoneBlackList.isEmpty()){
                //黑名单
                List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = new ArrayList<ZoneBlackWhiteForm>();
                ZoneBlackWhiteForm zoneBlackWhiteForm ;
                for(Element elementZoneBlack : elementZoneBlackList){
                    String blackListIp = elementZoneBlack.elementText("black-list-ip");
                    String blackListMask = elementZoneBlack.elementText("black-list-mask");
                    zoneBlackWhiteForm = null;
                    if(!isEmptyString(blackListIp) && !isEmptyString(blackListMask)){
                        zoneBlackWhiteForm = new ZoneBlackWhiteForm();
                        zoneBlackWhiteForm.setIpAddress(blackListIp);
                        zoneBlackWhiteForm.setMask(Integer.valueOf(blackListMask));
                        zoneBlackWhiteForm.setBlackWhiteType(1);
                        zoneBlackWhiteForm.setDeleteFlag(0);
                        zoneBlackWhiteFormList.add(zoneBlackWhiteForm);
                    }
                }
                zonePolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackWhiteFormList);
            }
        }
    }

    private static void parserZoneIpLocation(Element element, ZonePolicyApplyForm zonePolicyApplyForm){
       
            // Unlike the white and black lists, a missing location-policy-list element is not
            // checked here, so element(...) returns null and the chained call throws
            // NullPointerException.
            List<Element> elementfLocationList = element.element("location-policy-list").elements("location-policy"); 
            
            if(null != elementfLocationList && !elementfLocationList.isEmpty()){
                //地址区域
                List<ZoneIpLocationForm> zoneIpLocationList = new ArrayList<ZoneIpLocationForm>();
                ZoneIpLocationForm zoneIpLocationForm ;
                for(Element elementlocation : elementfLocationList){
                    String locationNameEn = elementlocation.elementText("location-name");
                    String locationAction = elementlocation.elementText("location-action");
                    String locationLimit = elementlocation.elementText("location-limit");
                    // Every location entry is added even when all its fields are empty, leaving
                    // those fields at their form defaults.
                    zoneIpLocationForm = new ZoneIpLocationForm();
                    if(!isEmptyString(locationNameEn)){
                        zoneIpLocationForm.setLocationNameEn(locationNameEn);
                    }
                    if(!isEmptyString(locationAction)){
                        zoneIpLocationForm.setLocationAction(Integer.valueOf(locationAction));
                    }
                    if(!isEmptyString(locationLimit)){
                        zoneIpLocationForm.setLocationLimit(Integer.valueOf(locationLimit));
                    }
                    
                    zoneIpLocationList.add(zoneIpLocationForm);
                }
                zonePolicyApplyForm.setZoneIpLocationList(zoneIpLocationList);
            }
       
    }

    private static void parserZoneFilterIdList(Element element, ZonePolicyApplyForm zonePolicyApplyForm){
        
        // A missing filter-list element likewise leads to NullPointerException on the chained
        // elements call.
        List<Element> inboundElementfilterList =  element.element("filter-list").elements("filter-name");
        
        if(null != inboundElementfilterList && !inboundElementfilterList.isEmpty()){
            // The id list is set while still empty; only names are collected here.
            List<Long> filterIdList = new ArrayList<Long>();
            List<String> filterNameList = new ArrayList<String>();
            for(Element elementFilter : inboundElementfilterList){
                String filterName = elementFilter.getText();
                // Element text is added as-is, so an empty filter-name element contributes an
                // empty string and duplicates are kept.
                filterNameList.add(filterName);
            }
            zonePolicyApplyForm.setFilterIdList(filterIdList);
            zonePolicyApplyForm.setFilterNameList(filterNameList);
        }
    }
    
    private static void parserZoneFilterDropThreshold(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        // The element name is spelled "filter_drop_thershold" and must match the input exactly;
        // the mode-info elements use underscores while the protocol and audit elements use
        // hyphens.
        String filterDropThreshold = elementModeInfo.elementText("filter_drop_thershold");
        
        if(!isEmptyString(filterDropThreshold)){
            zonePolicyApplyForm.setFilterDropThreshold(Long.valueOf(filterDropThreshold));
        }
    }
    
    private static void parserZoneBlackhole(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String blackholeEnable = elementModeInfo.elementText("blackhole_enable");
        String blackholeThreshold = elementModeInfo.elementText("blackhole_threshold");
        String blackholeType = elementModeInfo.elementText("blackhole_type");
        
        // When the blackhole is disabled, threshold and type are left unset on the form.
        if("1".equals(blackholeEnable)){
            zonePolicyApplyForm.setBlackholeEnable(true);
            if(!isEmptyString(blackholeThreshold)){
                zonePolicyApplyForm.setBlackholeThreshold(Long.valueOf(blackholeThreshold));
            }
            
            //黑洞类型，缺省为路由
            if(!isEmptyString(blackholeType)){
                // Only the three BLACKHOLE_TYPE constants are accepted; any other number is logged
                // and rejected with a checked exception, aborting the import. A non-numeric value
                // makes Integer.parseInt throw NumberFormatException instead.
                if(!(Integer.parseInt(blackholeType) == ZoneConstants.BLACKHOLE_TYPE_ROUTE
                        || Integer.parseInt(blackholeType) == ZoneConstants.BLACKHOLE_TYPE_INTERFACEBOARD
                        || Integer.parseInt(blackholeType) == ZoneConstants.BLACKHOLE_TYPE_API)){
                    LOG.error("blackhole type error : BLACKHOLE_TYPE_ROUTE = 0; BLACKHOLE_TYPE_INTERFACEBOARD = 1; BLACKHOLE_TYPE_API = 2");
                    throw new LegoCheckedException(571981L);
                }
                // Reached only after the range check above, so the stored type is always one of
                // the three accepted constants.
                zonePolicyApplyForm.setBlackholeType(Integer.valueOf(blackholeType));
            }else{
                // A missing or empty blackhole-type element falls back to route type, so type is
                // always set once the blackhole is enabled.
                zonePolicyApplyForm.setBlackholeType(ZoneConstants.BLACKHOLE_TYPE_ROUTE);
            }
        }else{
            zonePolicyApplyForm.setBlackholeEnable(false);
        }
    }
    
    private static void parserZoneDestSessionLimit(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String newDestSessionLimitEnable = elementModeInfo.elementText("new_dest_session_limit_enable");
        String newDestSessionLimitThreshold = elementModeInfo.elementText("new_dest_session_limit_threshold");
        
        // The threshold is stored only while the limit is enabled; an enabled limit with an empty
        // threshold keeps the form default.
        if("1".equals(newDestSessionLimitEnable)){
            zonePolicyApplyForm.setNewDestSessionLimitEnable(true);
            if(!isEmptyString(newDestSessionLimitThreshold)){
                zonePolicyApplyForm.setDestSessionLimit(Long.valueOf(newDestSessionLimitThreshold));
            }
        }else{
            zonePolicyApplyForm.setNewDestSessionLimitEnable(false);
        }
    }
    
    private static void parserZoneIpReputation(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String ipReputationEnable = elementModeInfo.elementText("ipreputation_enable");
        String ipReputationServiceType = elementModeInfo.elementText("ipreputation_service_type");
        
        if("1".equals(ipReputationEnable)){
            zonePolicyApplyForm.setIpReputationEnable(true);
            if(!isEmptyString(ipReputationServiceType)){
                // Integer.parseInt is used here, so the service type is stored as a primitive int
                // and a non-numeric value throws NumberFormatException.
                zonePolicyApplyForm.setIpReputationServiceType(Integer.parseInt(ipReputationServiceType));
            }
        }else{
            zonePolicyApplyForm.setIpReputationEnable(false);
        }
    }
    
    private static void parserZoneAudit(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String antiDomainAudit = elementModeInfo.elementText("anti-domain-audit");
        
        // Any value other than "1", including a missing element, sets audit to false explicitly
        // rather than leaving the default.
        if("1".equals(antiDomainAudit)){
            zonePolicyApplyForm.setAuditEnable(true);
        }else{
            zonePolicyApplyForm.setAuditEnable(false);
        }
    }
    
    private static void parserZoneDos(ZonePolicyApplyForm zonePolicyApplyForm, Element elementModeInfo) {
        String antiMalwareDos = elementModeInfo.elementText("anti-malware-dos");
        
        // Same rule as audit: only "1" enables DoS, everything else disables it.
        if("1".equals(antiMalwareDos)){
            zonePolicyApplyForm.setDosEnable(true);
        }else{
            zonePolicyApplyForm.setDosEnable(false);
        }
    }

}
