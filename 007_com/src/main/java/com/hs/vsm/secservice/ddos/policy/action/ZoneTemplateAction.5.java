package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;

/**
 * Each check returns false on the first value that is null or out of range under an enabled
 * switch, and true otherwise. Switches are read with Boolean.TRUE.equals, so null means off.
 * Protocol-dependent checks read zoneTemplateForm, which must be set before they run.
 */
public class ZoneTemplateAction extends BaseAction{

	/**
     * form类
     */
	private ZoneTemplateForm zoneTemplateForm;
	private Integer dnsFloodServerDefendMode;
	
	/**
	 * SYN-ACK flood rules apply only when the flood switch is TRUE. A null or FALSE switch accepts
	 * the form without looking at any of its fields.
	 */
	private boolean synAckFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynAckFloodEnable())) {
			if(null != tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() && tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()) {
				if(null == tcpDefendPolicyForm.getSynAckLowerLimit() || tcpDefendPolicyForm.getSynAckLowerLimit() < 0 || tcpDefendPolicyForm.getSynAckLowerLimit() > 20){
					return false;
				}
				if(null == tcpDefendPolicyForm.getSynAckUpperLimit() || tcpDefendPolicyForm.getSynAckUpperLimit() < 1 || tcpDefendPolicyForm.getSynAckUpperLimit() > 20){
					return false;
				}
				// The lower limit must be strictly below the upper limit. For example, 5 and 5 is
				// rejected, while 0 and 1 is the tightest pair accepted. Since the lower limit can
				// be 0 but the upper cannot, the combined range is lower 0..19 and upper 1..20.
				if(tcpDefendPolicyForm.getSynAckLowerLimit() >= tcpDefendPolicyForm.getSynAckUpperLimit()) {
					return false;
				}
			}
			if(null == tcpDefendPolicyForm.getSynAckFloodAlertRate() || tcpDefendPolicyForm.getSynAckFloodAlertRate() < 1 || tcpDefendPolicyForm.getSynAckFloodAlertRate() > 80000000){
				return false;
			}
			//否则就必须选择一个
			if((null == tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() || !tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable())
					&& (null == tcpDefendPolicyForm.getSynAckSourceEnable() || !tcpDefendPolicyForm.getSynAckSourceEnable())){
				return false;
			}
		}
		return true;
	}
	
	private boolean tcpLimitValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// In the DEFAULT protocol template the TCP max speed is optional and checked only behind
		// its sub-switch. Any other protocol value, including null, always requires a max speed of
		// 1..10240.
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitSubEnable())) {
				if(null == tcpDefendPolicyForm.getMaxSpeed() || tcpDefendPolicyForm.getMaxSpeed() < 1 || tcpDefendPolicyForm.getMaxSpeed() > 10240){
					return false;
				}
			}
		}else {
			if(null == tcpDefendPolicyForm.getMaxSpeed() || tcpDefendPolicyForm.getMaxSpeed() < 1 || tcpDefendPolicyForm.getMaxSpeed() > 10240){
				return false;
			}
		}
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragLimitEnable())) {
			if(null == tcpDefendPolicyForm.getFragMaxSpeed() || tcpDefendPolicyForm.getFragMaxSpeed() < 1 || tcpDefendPolicyForm.getFragMaxSpeed() > 120){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Speed limits are checked before the master UDP defend switch and independently of it. A bad
	 * max speed fails even when UDP defence is off.
	 */
	private boolean checkUdpDefendPolicyThreashold( UdpDefendPolicyForm udpDefendPolicyForm){
		if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpLimitEnable())){
			// 判断最大流量设置
            if (!this.udpMaxSpeedValidate(udpDefendPolicyForm)) {
                return false;
            }
		}
		// udp防护总开关
        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpDefendEnable())) {
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())
                        && ((null == udpDefendPolicyForm.getUdpAbnormalAlertRate())
                                || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm
                                .getUdpAbnormalAlertRate() > 80000000)) {
                    return false;
                }
                // The DEFAULT branch checks the alert speed inline and also the fragment alert
                // speed. The non-DEFAULT branch checks only the alert speed, via
                // alertSpeedValidate, with the same 1..2000000 bounds.
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())){  
                	if(null == udpDefendPolicyForm.getAlertSpeed() || udpDefendPolicyForm.getAlertSpeed()  < 1 || udpDefendPolicyForm.getAlertSpeed()  > 2000000)
                    return false;
                }
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getFragAlertSpeedEnable())  
                		&& !this.fragAlertSpeedValidate(udpDefendPolicyForm)) {  
                	return false;  
                }  
            } else {
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())
                        && ((null == udpDefendPolicyForm.getUdpAbnormalAlertRate())
                                || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000)) {
                    return false;
                }
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())
                		&& !this.alertSpeedValidate(udpDefendPolicyForm)) { 
                	return false; 
                }
            }
        }
		return true;
	}
	
	private boolean alertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		if ((null != udpDefendPolicyForm.getAlertSpeed() && (udpDefendPolicyForm.getAlertSpeed() >= 1 && udpDefendPolicyForm.getAlertSpeed() <= 2000000))) {
			return true;
		}
		return false;
	}
	
	private boolean fragAlertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		if ((null != udpDefendPolicyForm.getFragAlertSpeed() && (udpDefendPolicyForm.getFragAlertSpeed() >= 1 && udpDefendPolicyForm.getFragAlertSpeed() <= 2000000))) {
			return true;
		}
		return false;
	}
	
	private boolean udpMaxSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// This mirrors the TCP rule. DEFAULT checks the max speed and fragment max speed only when
		// their own switches are on. Other protocols always require the max speed and never look
		// at the fragment limit.
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpMaxSpeedEnable())) {
				if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000){
					return false;
				}
			}
			if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpFragMaxSpeedEnable())) {
				if(null == udpDefendPolicyForm.getUdpFragMaxSpeed() || udpDefendPolicyForm.getUdpFragMaxSpeed() < 1 || udpDefendPolicyForm.getUdpFragMaxSpeed() > 2000000){
					return false;
				}
			}
		}else {
        	if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * The limit rate is checked regardless of the HTTP master switch. Fingerprint, source-auth,
	 * slow-attack and URI checks run only when the master switch is TRUE.
	 */
	private boolean checkHttpDefendPolicyThreashold(HttpDefendPolicyForm httpDefendPolicyForm){
		if (Boolean.TRUE.equals(httpDefendPolicyForm.getLimitEnable())) {
			if(null == httpDefendPolicyForm.getLimitRate() || httpDefendPolicyForm.getLimitRate() < 1 || httpDefendPolicyForm.getLimitRate() > 10240){
				return false;
			}
		}
		
		 // http防护总开关
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpDefendEnable())) {
            // HTTP源认证的验证
            if (!this.httpSourceAuthValidate(httpDefendPolicyForm)) {
                return false;
            }
            // 指纹的学习周期和学习阈值
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getFingerLearnEnable())) {
                // The fingerprint learn period is 1..60 and the match count is 1..100. Both are
                // required once fingerprint learning is on.
                if (null == httpDefendPolicyForm.getLearnPeriod() || httpDefendPolicyForm.getLearnPeriod() < 1   || httpDefendPolicyForm.getLearnPeriod() > 60) {
                    return false;
                }
               
                if (null == httpDefendPolicyForm.getMatchTimes() || httpDefendPolicyForm.getMatchTimes() < 1  || httpDefendPolicyForm.getMatchTimes() > 100) {
                    return false;
                }
            }
        
            // http慢连接攻击防护的验证
            if (!this.httpSlowAttackValidate(httpDefendPolicyForm)) {
                return false;
            }

            // http URL防护的验证
            if (!this.httpUriValidate(httpDefendPolicyForm)) {
                return false;
            }

        }
		return true;
	}

	private boolean httpSourceAuthValidate(HttpDefendPolicyForm httpDefendPolicyForm) {
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSourceAuthEnable())) {
			if(null == httpDefendPolicyForm.getHttpAlertRate() || httpDefendPolicyForm.getHttpAlertRate() < 1 || httpDefendPolicyForm.getHttpAlertRate() > 80000000){
				return false;
			}

            if(null == httpDefendPolicyForm.getHttpDestQpsAlertRate() || httpDefendPolicyForm.getHttpDestQpsAlertRate() < 1 || httpDefendPolicyForm.getHttpDestQpsAlertRate() > 80000000){
                return false;
            }

            //源认证模式
            if (null == httpDefendPolicyForm.getDefendMode() || httpDefendPolicyForm.getDefendMode() < 1 || httpDefendPolicyForm.getDefendMode() > 4) {
                return false;
            }

            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyEnable())) {

                // With the header switch on, a null header is rejected first. This lets the next
                // check assume a non-null name before running the pattern.
                if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())
                        && null == httpDefendPolicyForm.getHttpProxyHeader()) {

                    return false;
                }
                if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())
                        && null != httpDefendPolicyForm.getHttpProxyHeader()
                        && !checkHttpProxyHeader(httpDefendPolicyForm.getHttpProxyHeader())) {
                    return false;
                }
            }
            //URI检测以及SYN速率
            if(!detectUriAndSynRateValidate(httpDefendPolicyForm)) {
                return false;
            }

            // The post-auth ACK rate is checked after URI and SYN validation. It uses the same
            // 1..80000000 range as the other alert rates.
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthAckEnable())&&((null == httpDefendPolicyForm
                    .getAfterAuthAckRate()) || httpDefendPolicyForm.getAfterAuthAckRate() < 1 || httpDefendPolicyForm
                    .getAfterAuthAckRate() > 80000000)) {
                return false;
            }
        }
		return true;
	}
	
	private boolean checkHttpProxyHeader(String httpProxyHeader){
		 // The header name must be 1 to 64 characters, each a letter, digit, hyphen or underscore.
		 // The possessive quantifier does not change which strings match here.
		 String regexStr = "^[a-zA-Z0-9\\-_]{1,64}+$";
		 if (FilterUtil.isNull(httpProxyHeader) || !httpProxyHeader.matches(regexStr)) {
			 return false;
		 }
		 return true;
	}

	private boolean detectUriAndSynRateValidate(HttpDefendPolicyForm httpDefendPolicyForm) {
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getDetectUriEnable())) {
		    // The URI detection count starts at 3, not 1. The timeout range is 1..300.
		    if (null == httpDefendPolicyForm.getMaxTimes() || httpDefendPolicyForm.getMaxTimes() < 3 || httpDefendPolicyForm.getMaxTimes() > 1000) {
                return false;
            }
		    if (null == httpDefendPolicyForm.getTimeout() || httpDefendPolicyForm.getTimeout() < 1 || httpDefendPolicyForm.getTimeout() > 300) {
                return false;
            }
		}
		// The post-auth SYN rate is checked whether or not URI detection is on. It depends only on
		// its own switch.
		if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthSynEnable())
                && ((null == httpDefendPolicyForm.getAfterAuthSynRate()) || httpDefendPolicyForm.getAfterAuthSynRate() < 1 || httpDefendPolicyForm.getAfterAuthSynRate() > 80000000)) {
            return false;
        }
		return true;
	}

	private boolean httpUriValidate(HttpDefendPolicyForm httpDefendPolicyForm) {
		if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpUriEnable())) {
			
			if (null == httpDefendPolicyForm.getHttpDetectNumber() || httpDefendPolicyForm.getHttpDetectNumber() < 1 || httpDefendPolicyForm.getHttpDetectNumber() > 1000) {
				return false;
			}
			
			if (null == httpDefendPolicyForm.getIllegalRatioNumber() || httpDefendPolicyForm.getIllegalRatioNumber() < 1 || httpDefendPolicyForm.getIllegalRatioNumber() > 1000) {
				return false;
			}
			//URI配置的校验
			if(!checkZoneTemplateUri()) {
				return false;
			}
		}
		return true;
	}

	private boolean httpSlowAttackValidate(
			HttpDefendPolicyForm httpDefendPolicyForm) {
		if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSlowAttackEnable())) {
			// 独立IP连接数
            if (!Boolean.TRUE.equals(httpDefendPolicyForm.getDestIpConnNumEnable())
                    && (null == httpDefendPolicyForm.getHttpSlowConnNum() || httpDefendPolicyForm.getHttpSlowConnNum() < 1 || httpDefendPolicyForm.getHttpSlowConnNum() > 80000000)) {
                return false;
            }
			
			// Content-Length最小值
			if ((null == httpDefendPolicyForm.getHttpSlowContentLength()) || httpDefendPolicyForm.getHttpSlowContentLength() < 100 || httpDefendPolicyForm.getHttpSlowContentLength() > 100000000) {
				return false;
			}
			
			if ((null == httpDefendPolicyForm.getHttpSlowCheckPacketNum()) || httpDefendPolicyForm.getHttpSlowCheckPacketNum() < 1 || httpDefendPolicyForm.getHttpSlowCheckPacketNum() > 1000) {
				return false;
			}
			
			if ((null == httpDefendPolicyForm.getHttpSlowPayloadLength()) || httpDefendPolicyForm.getHttpSlowPayloadLength() < 1 || httpDefendPolicyForm.getHttpSlowPayloadLength() > 1000) {
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * 应用管理HTTPS验证
	 * @param httpsDefendPolicyForm
	 * @return
	 */
	private boolean checkHttpsDefendPolicyThreashold(HttpsDefendPolicyForm httpsDefendPolicyForm){
		
		// HTTPS mirrors HTTP. The limit rate of 1..10240 is checked outside the master switch.
		if(Boolean.TRUE.equals(httpsDefendPolicyForm.getLimitEnable())) {
			if (null == httpsDefendPolicyForm.getLimitRate() || httpsDefendPolicyForm.getLimitRate() < 1 || httpsDefendPolicyForm.getLimitRate() > 10240) {
				return false;
			}
		}
		if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsDefendEnable())) {
			
			// SSL checks run only under source-based HTTPS defence. With the source switch off, no
			// rate or SSL field is looked at.
			if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcEnable())) {
				//基于源的速率统计
				if(!httpsAlertRateValidate(httpsDefendPolicyForm)){
					return false;
				}
				
				//SSL防护的验证
				if(!httpsSslValidate(httpsDefendPolicyForm)){
					return false;
				}
				
			}
			
		}
		return true;
	}
	
	/**
	 * This is reached only when source-based HTTPS defence is on. The alert rate itself is always
	 * required in that case.
	 */
	private boolean httpsAlertRateValidate(HttpsDefendPolicyForm httpsDefendPolicyForm){
		if (null == httpsDefendPolicyForm.getHttpsAlertRate() || httpsDefendPolicyForm.getHttpsAlertRate() < 1 || httpsDefendPolicyForm.getHttpsAlertRate() > 80000000) {
			return false;
		}
		// The per-source static rate is checked only for the DEFAULT protocol, and it alone allows
		// 0. Other HTTPS rates here require at least 1.
		if("DEFAULT".equals(zoneTemplateForm.getProtocol()) && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcStaticEnable())) {
			if (null == httpsDefendPolicyForm.getHttpsSrcStaticRate() || httpsDefendPolicyForm.getHttpsSrcStaticRate() < 0 || httpsDefendPolicyForm.getHttpsSrcStaticRate() > 80000000) {
				return false;
			}
		}
		return true;
	}
	
	
private boolean httpsSslValidate(HttpsDefendPolicyForm httpsDefendPolicyForm){
		
		if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSslEnable())) {
			// The negotiation count is 1..10 and the interval is 1..240. These bounds are the same
			// as the illegal-count pair below.
			if(null !=httpsDefendPolicyForm.getHttpsNegoCheckEnable() && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()))  {
				if (null == httpsDefendPolicyForm.getHttpsNegonum() || httpsDefendPolicyForm.getHttpsNegonum() < 1 || httpsDefendPolicyForm.getHttpsNegonum() > 10) {
					return false;
				}
				
				if (null == httpsDefendPolicyForm.getHttpsNegointerval() || httpsDefendPolicyForm.getHttpsNegointerval() < 1 || httpsDefendPolicyForm.getHttpsNegointerval() > 240) {
					return false;
				}
			}
			// The illegal-count and interval limits are shared. They are required when either the
			// negotiation check or the session check is on, and both must be set then.
			if(null !=httpsDefendPolicyForm.getHttpsNegoCheckEnable() && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()) ||
					null != httpsDefendPolicyForm.getHttpsSessionCheckEnable() && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSessionCheckEnable())){
				if (null == httpsDefendPolicyForm.getHttpsIllegalnum() || httpsDefendPolicyForm.getHttpsIllegalnum() < 1 || httpsDefendPolicyForm.getHttpsIllegalnum() > 10) {
					return false;
				}
				
				if (null == httpsDefendPolicyForm.getHttpsIllegalinterval() || httpsDefendPolicyForm.getHttpsIllegalinterval() < 1 || httpsDefendPolicyForm.getHttpsIllegalinterval() > 240) {
					return false;
				}
			}
			
		}
		return true;
	}
	
	/**
	 * dns防护的验证
	 * @param dnsDefendPolicyForm
	 * @return
	 */
	private boolean checkUDPDNSDefendPolicyThreashold(DnsDefendPolicyForm dnsDefendPolicyForm){
		// The source limit is checked before the master DNS switch. An invalid value fails even
		// when DNS defence is off.
		if (!srcLimitValidate(dnsDefendPolicyForm)) {
			return false;
		}
		// udp dns防护总开关
		if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsDefendEnable())) {
			// UDP DNS缓存服务器防护验证
			if (!dnsCacheServerValidate(dnsDefendPolicyForm)) {
				return false;
			}
			// UDPDNS鉴权服务器防护验证
			if (!dnsAuthServerValidate(dnsDefendPolicyForm)) {
				return false;
			}

			// Each DNS sub-check fails on its first bad value. Later sub-checks are not evaluated
			// once one fails.
			if (Boolean.TRUE.equals(dnsDefendPolicyForm.getReplyFloodEnable())
					&& (null == dnsDefendPolicyForm.getReplyFloodAlertRate() || dnsDefendPolicyForm.getReplyFloodAlertRate() < 1 || dnsDefendPolicyForm.getReplyFloodAlertRate() > 80000000)) {
				return false;
			}

			if (Boolean.TRUE.equals(dnsDefendPolicyForm.getNoSuchNameCheckEnable())) {
				// This value is a ratio, so it is capped at 100. The format-check ratio below
				// allows up to 80000000.
				if (null == dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()
						|| dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() < 1 || dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() > 100) {
						return false;
				}
			}

			if (Boolean.TRUE.equals(dnsDefendPolicyForm.getFormatCheckEnable())
					&& (null == dnsDefendPolicyForm.getFormatCheckRatio() || dnsDefendPolicyForm.getFormatCheckRatio() < 1 || dnsDefendPolicyForm.getFormatCheckRatio() > 80000000)) {
				return false;
			}
			
			// dns请求应答包长度的校验
			if(!dnsReqAndRepValidate(dnsDefendPolicyForm)){
				return false;
			}
			
		}

		return true;
	}

/**
 * dns请求应答包长度的校验
 * @param dnsDefendPolicyForm
 * @return
 */
private boolean dnsReqAndRepValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
	
	// Request and response lengths must be 40..65515 when their switches are on. The request and
	// response switches are read from differently spelled getters.
	if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable())
			&& ((null == dnsDefendPolicyForm.getDnsRequestMessageLen())
					|| dnsDefendPolicyForm.getDnsRequestMessageLen() < 40 
					|| dnsDefendPolicyForm.getDnsRequestMessageLen() > 65515)) {
		return false;
	}

	if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable())
			&& ((null == dnsDefendPolicyForm.getDnsResponseMessageLen()) 
					|| dnsDefendPolicyForm.getDnsResponseMessageLen() < 40 
					|| dnsDefendPolicyForm.getDnsResponseMessageLen() > 65515)) {
		return false;
	}

	return true;
}

/**
 * UDPDNS鉴权服务器防护验证
 * @param dnsDefendPolicyForm
 * @return
 */
private boolean dnsAuthServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
	if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsAuthServerEnable())
			&& Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())) {
		// Only modes 2 and 3 pass when both the auth-server and flood switches are on. The mode
		// comes from the action's own field, not from the DNS form.
		if (dnsFloodServerDefendMode != 2
				&& dnsFloodServerDefendMode != 3) {
			return false;
		}
		if (null == dnsDefendPolicyForm.getAlertRate() || dnsDefendPolicyForm.getAlertRate() < 1 || dnsDefendPolicyForm.getAlertRate() > 80000000) {
			return false;
		}
	}
	return true;

}

}
