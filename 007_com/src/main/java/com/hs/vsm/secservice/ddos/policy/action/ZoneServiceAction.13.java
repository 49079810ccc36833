package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

/**
 * Struts-style action holding the zone template form and validation helpers. Each helper returns
 * false on the first value that is missing or out of range, and true when its feature is switched
 * off.
 */
public class ZoneServiceAction extends BaseAction {

    private ZoneServiceForm zoneTemplateForm;
	
	private String[] httpUrlArray;
	
    private int dnsFloodServerDefendMode = 0;


    /**
     * Slow-attack values are checked only when slow-attack defence is on. A null flag counts as
     * off, because Boolean.TRUE.equals(null) is false.
     */
    private boolean httpSlowAttackValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSlowAttackEnable()))
        {
            // The slow connection number is required only when destination connection limiting is
            // not enabled.
            if(!Boolean.TRUE.equals(httpDefendPolicyForm.getDestIpConnNumEnable()))
            {
                //if destIpConnNumEnable is not enabled, check the slow connection number
                if(null == httpDefendPolicyForm.getHttpSlowConnNum() 
                        || httpDefendPolicyForm.getHttpSlowConnNum() < 1 
                        || httpDefendPolicyForm.getHttpSlowConnNum() > 80000000)
                {
                    return false;
                }
            }
            
            // Content length has a floor of 100, unlike the other slow-attack fields, which start
            // at 1.
            if(null == httpDefendPolicyForm.getHttpSlowContentLength() 
                    || httpDefendPolicyForm.getHttpSlowContentLength() < 100
                    || httpDefendPolicyForm.getHttpSlowContentLength() > 100000000)
            {
                return false;
            }
            
            if(null == httpDefendPolicyForm.getHttpSlowCheckPacketNum() 
                    || httpDefendPolicyForm.getHttpSlowCheckPacketNum() < 1 
                    || httpDefendPolicyForm.getHttpSlowCheckPacketNum() > 1000)
            {
                return false;
            }
            
            if(null == httpDefendPolicyForm.getHttpSlowPayloadLength() 
                    || httpDefendPolicyForm.getHttpSlowPayloadLength() < 1
                    || httpDefendPolicyForm.getHttpSlowPayloadLength() > 1000)
            {
                return false;
            }
        }
        return true;
    }


    /**
     * URI detection checks both counters and then the URI list held in httpUrlArray, not in the
     * form.
     */
    private boolean httpUriValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpUriEnable()))
        {
            if(null == httpDefendPolicyForm.getHttpDetectNumber() 
                    || httpDefendPolicyForm.getHttpDetectNumber() < 1
                    || httpDefendPolicyForm.getHttpDetectNumber() > 1000)
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getIllegalRatioNumber() 
                    || httpDefendPolicyForm.getIllegalRatioNumber() < 1
                    || httpDefendPolicyForm.getIllegalRatioNumber() > 1000)
            {
                return false;
            }
            // This uses the httpUrlArray field, so the array must be populated before validation
            // runs.
            if(!checkZoneTemplateUri())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * For protocol "DEFAULT", each speed is checked only when its own enable flag is set. For any
     * other protocol, the UDP max speed is always required and the fragment speed is not checked.
     */
    private boolean udpMaxSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            //check max speed enable
            if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpMaxSpeedEnable()))
            {
                if(null == udpDefendPolicyForm.getUdpMaxSpeed() 
                        || udpDefendPolicyForm.getUdpMaxSpeed() < 1
                        || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000)
                {
                    return false;
                }
            }
                
            if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()))
            {
                if(null == udpDefendPolicyForm.getUdpFragMaxSpeed() || udpDefendPolicyForm.getUdpFragMaxSpeed() < 1 
                        || udpDefendPolicyForm.getUdpFragMaxSpeed() > 2000000)
                {
                    return false;
                }
            }
        } 
        else
        {
            if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 
                    || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000)
            {
                return false;
            }           
        }       
        return true;
    }

    /**
     * Unlike most helpers, this has no enable flag: a null alert speed always fails.
     */
    private boolean alertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        if(null != udpDefendPolicyForm.getAlertSpeed() 
                && udpDefendPolicyForm.getAlertSpeed() >= 1 
                && udpDefendPolicyForm.getAlertSpeed() <= 2000000)
        {
            return true;
        }
        
        return false;
    }

    /**
     * Same as the alert speed: the fragment alert speed is mandatory, in 1..2000000.
     */
    private boolean fragAlertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        if(null != udpDefendPolicyForm.getFragAlertSpeed() 
                && udpDefendPolicyForm.getFragAlertSpeed() >= 1 
                && udpDefendPolicyForm.getFragAlertSpeed() <= 2000000)
        {
            return true;
        }
        
        return false;
    }

    /**
     * When TCP first-packet checking is on, the lower limit must be in 0..20, the upper in 1..20,
     * and lower strictly less than upper.
     */
    private boolean tapFirstPacketCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpEnable()))
        {
            if(null == tcpDefendPolicyForm.getTcpLowerLimit() 
                    || tcpDefendPolicyForm.getTcpLowerLimit() < 0
                    || tcpDefendPolicyForm.getTcpLowerLimit() > 20)
            {
                return false;
            }
            
            if(null == tcpDefendPolicyForm.getTcpUpperLimit() 
                    || tcpDefendPolicyForm.getTcpUpperLimit() < 1
                    || tcpDefendPolicyForm.getTcpUpperLimit() > 20)
            {
                return false;
            }
            
            // Both values were range-checked above, so neither is null at this point.
            if(tcpDefendPolicyForm.getTcpLowerLimit() >= tcpDefendPolicyForm.getTcpUpperLimit())
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * SYN, SYN ratio and SYN-ACK checks are delegated. The ACK, fragment and FIN/RST alert rates
     * are checked only when their own flags are set, each in 1..80000000.
     */
    private boolean tcpBasicValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpBasicEnable()))
        {
            //check syn flood
            if(!synFloodValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if(!synratioValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if(!synAckFloodValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getAckFloodEnable()))
            {
                if(null == tcpDefendPolicyForm.getAckFloodAlertRate() 
                        || tcpDefendPolicyForm.getAckFloodAlertRate() < 1
                        || tcpDefendPolicyForm.getAckFloodAlertRate() > 80000000)
                {
                    return false;
                }
            }
            
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpFragAlertRate() 
                        || tcpDefendPolicyForm.getTcpFragAlertRate() < 1
                        || tcpDefendPolicyForm.getTcpFragAlertRate() > 80000000)
                {
                    return false;
                }
            }
                
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getFinRstFloodEnable()))
            {
                if(null == tcpDefendPolicyForm.getFinRstFloodAlertRate() 
                        || tcpDefendPolicyForm.getFinRstFloodAlertRate() < 1
                        || tcpDefendPolicyForm.getFinRstFloodAlertRate() > 80000000)
                {
                    return false;
                }
            }
            
        }
        return true;
    }

    private boolean tcpLimitValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // Same pattern as UDP. "DEFAULT" needs the max speed only when the sub-limit flag is on,
        // while other protocols always need it, in 1..10240.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            //check max speed limit enable
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitSubEnable()))
            {
                if(null == tcpDefendPolicyForm.getMaxSpeed() 
                        || tcpDefendPolicyForm.getMaxSpeed() < 1
                        || tcpDefendPolicyForm.getMaxSpeed() > 10240)
                {
                    return false;
                }
            }
        }
        else {
            if(null == tcpDefendPolicyForm.getMaxSpeed() 
                    || tcpDefendPolicyForm.getMaxSpeed() < 1
                    || tcpDefendPolicyForm.getMaxSpeed() > 10240)
            {
                return false;
            }
        }
        
        //check tcp fragment limit enable
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragLimitEnable()))
        {
            if(null == tcpDefendPolicyForm.getFragMaxSpeed() 
                    || tcpDefendPolicyForm.getFragMaxSpeed() < 1
                    || tcpDefendPolicyForm.getFragMaxSpeed() > 120)
            {
                return false;
            }
        }
                
        return true;
    }

    /**
     * Source-IP request and response rates are checked only when the outer limit flag and their
     * own flag are both on.
     */
    private boolean srcLimitValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getLimitEnable()))
        {
            //check srcip request rate limit enable
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipReqLimitEnable()))
            {
                if(null == dnsDefendPolicyForm.getSrcipReqAlertRate() 
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() > 20000000)
                {
                    return false;
                }
            }
            //check srcip response rate limit enable
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipRespLimitEnable()))
            {
                if(null == dnsDefendPolicyForm.getSrcipRespAlertRate() 
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() > 20000000)
                {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Validates TCP connection limits. The allowed maximums depend on the device model of the
     * device whose id comes with the request.
     */
    private boolean tcpConnValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
    	IAticDeviceService mgr = null;
    	AticDevice securityNE = null;
    	// The plain "deviceId" parameter wins. "zoneService.deviceId" is read only when the plain
    	// one is absent.
    	String deviceIdTemp = fetchRequest().getParameter("deviceId");
    	if(null == deviceIdTemp) {
    		deviceIdTemp = fetchRequest().getParameter("zoneService.deviceId");
    	}

    	// The device lookup runs before the enable flag is checked, so it happens even when TCP
    	// connection checks are off. Long.parseLong throws NumberFormatException if the id is not
    	// a decimal number.
    	if(null != deviceIdTemp) {
    		mgr = ZoneReferUtil.getFirewallService();
	        securityNE = mgr.getDeviceByMoid(Long.parseLong(deviceIdTemp));
    	}

        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable()))
        {
            //check destiniation ip connection number
        	if(null != securityNE && "AntiDDoS1550".equals(securityNE.getDeviceModel())) {
            	if(null == tcpDefendPolicyForm.getTcpDesttipNum() 
                        || tcpDefendPolicyForm.getTcpDesttipNum() < 1
                        || tcpDefendPolicyForm.getTcpDesttipNum() > 40000000)
                {
                    return false;
                }
            } else {
	            if(null == tcpDefendPolicyForm.getTcpDesttipNum() 
	                    || tcpDefendPolicyForm.getTcpDesttipNum() < 1
	                    || tcpDefendPolicyForm.getTcpDesttipNum() > 80000000)
	            {
	                return false;
	            }
            }
            
            //check new destination ip connection rate
        	if(null != securityNE && "AntiDDoS1550".equals(securityNE.getDeviceModel())) {
        		if(null == tcpDefendPolicyForm.getTcpNewDestipRate() 
                        || tcpDefendPolicyForm.getTcpNewDestipRate() < 1
                        || tcpDefendPolicyForm.getTcpNewDestipRate() > 1200000)
                {
                    return false;
                }
            } else {
	            if(null == tcpDefendPolicyForm.getTcpNewDestipRate() 
	                    || tcpDefendPolicyForm.getTcpNewDestipRate() < 1
	                    || tcpDefendPolicyForm.getTcpNewDestipRate() > 10000000)
	            {
	                return false;
	            }
            }
            //check new source ip connection rate
            if(!tcpNewSrctipValidate(tcpDefendPolicyForm))
            {
                return false;
            }

            //check source ip connection number
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpSrctipNum() 
                        || tcpDefendPolicyForm.getTcpSrctipNum() < 1
                        || tcpDefendPolicyForm.getTcpSrctipNum() > 80000000)
                {
                    return false;
                }
            }
        
            // check illegal session
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getIllegalSessionEnable()))
            {
                // Illegal-session and session checks are delegated, and run only when their own
                // flags are set.
                if(!illegalSessionValidate(tcpDefendPolicyForm))
                {
                    return false;
                }
            }
            
            // check session
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSessionCheckEnable()))
            {
                if(!sessionCheckValidate(tcpDefendPolicyForm))
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Source limiting for port services. Bandwidth and packet rates are checked only when their
     * own flags are on, but the times and interval are always required once source limiting is
     * enabled.
     */
    private boolean sourceLimitValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
    	if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitEnable()))
        {
    		// check  limit directive
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitBandwidthEnable()))
            {
                if(null == tcpDefendPolicyForm.getSourceLimitBandwidthRate()
                        || tcpDefendPolicyForm.getSourceLimitBandwidthRate() < 1
                        || tcpDefendPolicyForm.getSourceLimitBandwidthRate() > 2000000)
                {
                    return false;
                }
            }

            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitPacketsEnable()))
            {
                if(null == tcpDefendPolicyForm.getSourceLimitPacketsRate()
                        || tcpDefendPolicyForm.getSourceLimitPacketsRate() < 1
                        || tcpDefendPolicyForm.getSourceLimitPacketsRate() > 65535)
                {
                    return false;
                }
            }
            
            if(null == tcpDefendPolicyForm.getSourceLimitIllegalTimes() 
                    || tcpDefendPolicyForm.getSourceLimitIllegalTimes() < 1
                    || tcpDefendPolicyForm.getSourceLimitIllegalTimes() > 60)
            {
                return false;
            }
            if(null == tcpDefendPolicyForm.getSourceLimitTotalTimes() 
                    || tcpDefendPolicyForm.getSourceLimitTotalTimes() < 1
                    || tcpDefendPolicyForm.getSourceLimitTotalTimes() > 60)
            {
                return false;
            }
            // The illegal count may not exceed the total count. For example, illegal 10 with total
            // 60 passes, while illegal 61 already failed the range check above.
            if(null != tcpDefendPolicyForm.getSourceLimitTotalTimes() 
                    && null != tcpDefendPolicyForm.getSourceLimitIllegalTimes() 
                    && tcpDefendPolicyForm.getSourceLimitIllegalTimes() > tcpDefendPolicyForm.getSourceLimitTotalTimes())
            {
                return false;
            }
            
            // The interval is limited to 1..60, like the two counts.
            if(null == tcpDefendPolicyForm.getSourceLimitInterval() 
                    || tcpDefendPolicyForm.getSourceLimitInterval() < 1
                    || tcpDefendPolicyForm.getSourceLimitInterval() > 60)
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * The port-service variant checks only source-side limits. There is no device lookup and no
     * destination limits.
     */
    private boolean tcpConnValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable()))
        {

        	//check new source ip connection rate
            if(!tcpNewSrctipValidate(tcpDefendPolicyForm))
            {
                return false;
            }

            //check source ip connection number
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpSrctipNum() 
                        || tcpDefendPolicyForm.getTcpSrctipNum() < 1
                        || tcpDefendPolicyForm.getTcpSrctipNum() > 80000000)
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Cache-server checks apply only when both the cache-server and DNS flood flags are true. Here
     * the defend mode comes from the form and must be 0 or 3.
     */
    private boolean dnsCacheServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsCacheServerEnable()) 
                && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable()))
        {
            //check pattern detect defend mode
            if(null == dnsDefendPolicyForm.getDefendMode() 
                    || (dnsDefendPolicyForm.getDefendMode() != 0
                    && dnsDefendPolicyForm.getDefendMode() != 3))
            {
                return false;
            }
                            
            //check alert rate
            if(null == dnsDefendPolicyForm.getAlertRate() 
                    || dnsDefendPolicyForm.getAlertRate() < 1
                    || dnsDefendPolicyForm.getAlertRate() > 80000000)
            {
                return false;
            }
                    
            // The limits matter only in mode 0 with DNS enabled. Mode 0 has already passed the
            // null check above, so unboxing is safe here.
            if(dnsDefendPolicyForm.getDefendMode() == 0 
                    && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsEnable()))
            {                           
                if(null == dnsDefendPolicyForm.getDnsLowerLimit() 
                        || dnsDefendPolicyForm.getDnsLowerLimit() < 0
                        || dnsDefendPolicyForm.getDnsLowerLimit() > 20)
                {
                    return false;
                }
                        
                if(null == dnsDefendPolicyForm.getDnsUpperLimit() 
                        || dnsDefendPolicyForm.getDnsUpperLimit() < 1
                        || dnsDefendPolicyForm.getDnsUpperLimit() > 20)
                {
                    return false;
                }
                        
                // The lower limit must be strictly below the upper one. For example, 0 and 1
                // passes, while 5 and 5 is rejected.
                if(dnsDefendPolicyForm.getDnsLowerLimit() >= dnsDefendPolicyForm.getDnsUpperLimit())
                {
                    return false;
                }
           }
        }
        return true;
    }

    /**
     * This reads the dnsFloodServerDefendMode field, not the form's defend mode. The field starts
     * at 0, so an enabled auth-server flood check is rejected unless the field was set to 2 or 3.
     */
    private boolean dnsAuthServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsAuthServerEnable()) 
                && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable()))
        {
            //check pattern detect defend mode
            if(dnsFloodServerDefendMode != 2 
                    && dnsFloodServerDefendMode != 3)
            {
                return false;
            }
            
            //check alert rate
            if(null == dnsDefendPolicyForm.getAlertRate() 
                    || dnsDefendPolicyForm.getAlertRate() < 1
                    || dnsDefendPolicyForm.getAlertRate() > 80000000)
            {
                return false;
            }
            
            // Lower and upper limits are checked only in mode 2. Mode 3 needs just the alert rate.
            if(dnsFloodServerDefendMode == 2 
                    && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsEnable()))
            {                
                if(null == dnsDefendPolicyForm.getDnsLowerLimit() 
                        || dnsDefendPolicyForm.getDnsLowerLimit() < 0
                        || dnsDefendPolicyForm.getDnsLowerLimit() > 20)
                {
                    return false;
                }
                
                if(null == dnsDefendPolicyForm.getDnsUpperLimit() 
                        || dnsDefendPolicyForm.getDnsUpperLimit() < 1
                        || dnsDefendPolicyForm.getDnsUpperLimit() > 20)
                {
                    return false;
                }
                
                if(dnsDefendPolicyForm.getDnsLowerLimit() >= dnsDefendPolicyForm.getDnsUpperLimit())
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Request and response message length checks are independent of each other, each in 40..65515
     * when enabled.
     */
    private boolean dnsReqAndRepValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable()))
        {
            if(null == dnsDefendPolicyForm.getDnsRequestMessageLen() 
                    || dnsDefendPolicyForm.getDnsRequestMessageLen() < 40
                    || dnsDefendPolicyForm.getDnsRequestMessageLen() > 65515)
            {
                return false;
            }
        }
            
        //check response message length limit enable
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable()))
        {
            if(null == dnsDefendPolicyForm.getDnsResponseMessageLen() 
                    || dnsDefendPolicyForm.getDnsResponseMessageLen() < 40
                    || dnsDefendPolicyForm.getDnsResponseMessageLen() > 65515)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * When URI detection is on, max times starts at 3, not 1. The timeout is in 1..300.
     */
    private boolean detectUriAndSynRateValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {

        if(Boolean.TRUE.equals(httpDefendPolicyForm.getDetectUriEnable()))
        {
            if(null == httpDefendPolicyForm.getMaxTimes() 
                    || httpDefendPolicyForm.getMaxTimes() < 3
                    || httpDefendPolicyForm.getMaxTimes() > 1000)
            {
                return false;
            }
            
            if(null == httpDefendPolicyForm.getTimeout() 
                    || httpDefendPolicyForm.getTimeout() < 1
                    || httpDefendPolicyForm.getTimeout() > 300)
            {
                return false;
            }
        }

        // The after-auth SYN rate is required only when its flag is true. The null test runs
        // before unboxing.
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthSynEnable())
                    && (null == httpDefendPolicyForm.getAfterAuthSynRate() 
                    || httpDefendPolicyForm.getAfterAuthSynRate() < 1
                    || httpDefendPolicyForm.getAfterAuthSynRate() > 80000000))
        {
            return false;
        }
    
        return true;
    }    
    
	
	/**
	 * A null or empty URI array passes. Otherwise each URI is checked in order, up to the first
	 * null or empty entry.
	 */
	private boolean checkZoneTemplateUri() {
		if (null == httpUrlArray || httpUrlArray.length == 0)
        {
            return true;
        }
        else
        {
            // an empty entry ends the check; each URI before it may have at most 255 characters
            for (String uri : httpUrlArray)
            {
                if (null == uri || uri.isEmpty())
                {
                    return true;
                }
                // The limit is in Java chars, so a URI of exactly 255 chars passes.
                if (uri.length() > 255)
                {
                    return false;
                }
            }
        }
        return true;
	}
}
