package com.hs.vsm.neglobal.util;

import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.ArrayList;
import java.util.List;
import org.dom4j.Element;

public final class ImportParserUtil {
	
	/**
	 * Builds an HttpDefendPolicyForm from one inbound-zone HTTP policy element and stores it on
	 * zoneServiceForm, replacing any form set before. A flag counts as on only when its text is
	 * exactly "1"; an absent tag, an empty text or any other value reads as off. Numeric fields
	 * are parsed only when their text is non-empty, so an absent value leaves that setter uncalled
	 * rather than writing zero. A non-numeric value throws NumberFormatException and aborts the
	 * whole import, so no form is stored.
	 */
	private static void parserInboundZonePolicyProtocolHttp(ZoneServiceForm zoneServiceForm, Element elementPolicy){
    	String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
    	String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
    	String defenseEnable = elementPolicy.elementText("defense-enable");
    	String packetThreshold = elementPolicy.elementText("statistics-based-on-destination-ip-address-packet-threshold");
    	String requestThreshold = elementPolicy.elementText("statistics-based-on-destination-ip-address-request-threshold");
    	String sourceIpAddressEnable = elementPolicy.elementText("statistics-based-on-source-ip-address-enable");
    	String sourceIpAddressThreshold = elementPolicy.elementText("statistics-based-on-source-ip-address-threshold");
    	String sourceIpAddressRequestThreshold = elementPolicy.elementText("statistics-based-on-source-ip-address-request-threshold");
    	String sourceDefenseEnable = elementPolicy.elementText("http-source-authentication-defense-enable");
    	String sourceDefenseMode = elementPolicy.elementText("http-source-authentication-defense-mode");
    	String srcDefenseEnable = elementPolicy.elementText("http-source-authentication-defense-verification-code-caption-enable");
    	String sourceDefenseSettings = elementPolicy.elementText("http-source-authentication-defense-verification-code-caption-settings");
    	String sourceDefenseDetectionEnable = elementPolicy.elementText("http-source-authentication-defense-proxy-detection-enable");
    	String sourceDefenseHeaderEnable = elementPolicy.elementText("http-source-authentication-defense-proxy-header-enable");
    	String sourceDefenseHeader = elementPolicy.elementText("http-source-authentication-defense-proxy-header");
    	String sourceDefenseTerminationEnable = elementPolicy.elementText("http-source-authentication-defense-termination-enable");
    	String sourceDefenseTerminationMaxNumAttempt = elementPolicy.elementText("http-source-authentication-defense-termination-maxnum-attempt");
    	String sourceDefenseTerminationAttemptTime = elementPolicy.elementText("http-source-authentication-defense-termination-attempt-time");
    	String sourceDefenseSynEnable = elementPolicy.elementText("http-source-authentication-defense-syn-rate-limiting-enable");
    	String sourceDefenseSynThreshold = elementPolicy.elementText("http-source-authentication-defense-syn-rate-limiting-threshold");
    	String sourceDefenseAckEnable = elementPolicy.elementText("http-source-authentication-defense-ack-rate-limiting-enable");
    	String sourceDefenseAckThreshold = elementPolicy.elementText("http-source-authentication-defense-ack-rate-limiting-threshold");
    	String firstPacketCheckEnable = elementPolicy.elementText("http-first-packet-check-enable");
    	String fiestPacketCheckInterval = elementPolicy.elementText("http-first-packet-check-interval");
    	String learningEnable = elementPolicy.elementText("http-fingerprint-learning-enable");
    	String learningCycle = elementPolicy.elementText("http-fingerprint-learning-cycle");
    	String learningMatchingCounts = elementPolicy.elementText("http-fingerprint-learning-matching-counts");
    	String slowAttackDefenseEnable = elementPolicy.elementText("http-slow-attack-defense-enable");
    	String concurrentConnectionNumber = elementPolicy.elementText("http-slow-attack-defense-concurrent-connection-number"); 
    	String totalPacketLength = elementPolicy.elementText("http-slow-attack-defense-total-packet-length");
    	String checkPacketNumber = elementPolicy.elementText("http-slow-attack-defense-check-packet-number");
    	String payloadLength = elementPolicy.elementText("http-slow-attack-defense-payload-length");
    	String monitoringDetectionThreshold = elementPolicy.elementText("destination-ip-based-uri-behavior-monitoring-detection-threshold");
    	String monitoringEnable = elementPolicy.elementText("source-ip-based-uri-behavior-monitoring-enable");
    	String monitoringDefenseThreshold = elementPolicy.elementText("source-ip-based-uri-behavior-monitoring-defense-threshold");
        Element elementUriListParent = elementPolicy.element("closely-monitored-uri-list");
        // A policy without a closely-monitored-uri-list yields an empty list, so the loop below
        // runs zero times instead of failing on null.
        List<Element> elementUriList = elementUriListParent == null
                ? new ArrayList<Element>()
                : elementUriListParent.elements("closely-monitored-uri");
        List<HttpKeyDetectUriForm> httpKeyDetectUriFormList = new ArrayList<HttpKeyDetectUriForm>();
        for (Element elementUri : elementUriList) {
            String monitoredUri = elementUri.elementText("monitored-uri");
            String uriMatchMode = elementUri.elementText("uri-match-mode");
            // Entries with no monitored-uri are dropped silently; their match mode is never
            // parsed, so a bad mode on such an entry cannot throw.
            if (isEmptyString(monitoredUri)) {
                continue;
            }
            HttpKeyDetectUriForm detectUriForm = new HttpKeyDetectUriForm();
            detectUriForm.setHttpUri(monitoredUri);
            // Match mode 1 is the default when the file leaves uri-match-mode blank.
            if (isEmptyString(uriMatchMode)) {//文件未填写，使用默认匹配模式
                detectUriForm.setMatchMode(1);
            } else {
                detectUriForm.setMatchMode(Integer.parseInt(uriMatchMode));
            }
            httpKeyDetectUriFormList.add(detectUriForm);
        }
		HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();
//        <traffic-limiting-enable>流量清洗使能,1为使能，0为不使能</traffic-limiting-enable>
//        <traffic-limiting-threshold>流量清洗阈值</traffic-limiting-threshold>
		httpDefendPolicyForm.setHttpBlock(false);
		// Traffic limiting is read before and apart from defense-enable, so it still applies when
		// overall DDoS defense is off.
		if ("1".equals(trafficLimitingEnable)) {
			httpDefendPolicyForm.setLimitEnable(true);
			if (!isEmptyString(trafficLimitingThreshold)) {
				httpDefendPolicyForm.setLimitRate(Integer.valueOf(trafficLimitingThreshold));
			}
		}else {
			httpDefendPolicyForm.setLimitEnable(false);
		}
//        <defense-enable>DDoS防御总使能，1为使能，0为不使能</defense-enable>
		if ("1".equals(defenseEnable)) {
			httpDefendPolicyForm.setHttpDefendEnable(true);
//        <statistics-based-on-source-ip-address-enable>基于源IP地址字段统计使能</statistics-based-on-source-ip-address-enable>
			if ("1".equals(sourceDefenseEnable)) {
				httpDefendPolicyForm.setHttpSourceAuthEnable(true);
	        	if ("1".equals(sourceIpAddressEnable)) {
	        		httpDefendPolicyForm.setHttpSrcStaticEnable(true);
	        		// Source mode is fixed at 1 whenever source-IP statistics are enabled; the
	        		// file has no field for it.
	        		httpDefendPolicyForm.setHttpSrcMode(1);
	        		if (!isEmptyString(sourceIpAddressThreshold)) {
	        			httpDefendPolicyForm.setHttpSrcStaticRate(Integer.parseInt(sourceIpAddressThreshold));
	        		}
	        		if (!isEmptyString(sourceIpAddressRequestThreshold)) {
	        			httpDefendPolicyForm.setHttpSrcQpsRate(Integer.parseInt(sourceIpAddressRequestThreshold));
					}
	        	}else {
	        		httpDefendPolicyForm.setHttpSrcStaticEnable(false);
				}
//        <http-source-authentication-defense-mode>HTTP源认证防御模式，1为验证码防护</http-source-authentication-defense-mode>
	        	if (!isEmptyString(sourceDefenseMode)) {
	        		// The mode is stored whatever its value, but captcha page detection is
	        		// switched on only for mode 1 with its own enable flag set to "1". Any other
	        		// mode, or a blank mode, forces it off.
	        		httpDefendPolicyForm.setDefendMode(Integer.parseInt(sourceDefenseMode));
	        		if ((Integer.parseInt(sourceDefenseMode) == 1) && "1".equals(srcDefenseEnable)) {
	        			httpDefendPolicyForm.setHttpWebDetectEnable(true);
	        			if (!isEmptyString(sourceDefenseSettings)) {
	        				httpDefendPolicyForm.setWebTitle(sourceDefenseSettings);
						}
					}else {
						httpDefendPolicyForm.setHttpWebDetectEnable(false);
					}
	        	}else {
	        		httpDefendPolicyForm.setHttpWebDetectEnable(false);
				}
//        <http-source-authentication-defense-proxy-detection-enable>启用HTTP源认证防护代理检测</http-source-authentication-defense-proxy-detection-enable>
	        	if ("1".equals(sourceDefenseDetectionEnable)) {
					httpDefendPolicyForm.setHttpProxyEnable(true);
					// The proxy header text is copied in every branch, even when header checking
					// or proxy detection is off, so a header in the file survives the import in
					// every case.
					if ("1".equals(sourceDefenseHeaderEnable)) {
						httpDefendPolicyForm.setHttpProxyHeaderEnable(true);
						httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
					}else {
						httpDefendPolicyForm.setHttpProxyHeaderEnable(false);
						httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
					}
				}else {
					httpDefendPolicyForm.setHttpProxyEnable(false);
					httpDefendPolicyForm.setHttpProxyHeaderEnable(false);
					httpDefendPolicyForm.setHttpProxyHeader(sourceDefenseHeader);
				}
//            <http-source-authentication-defense-termination-enable>启用错误次数最大尝试次数</http-source-authentication-defense-termination-enable>
				if ("1".equals(sourceDefenseTerminationEnable)) {
					// The termination flag drives setDetectUriEnable; maxnum-attempt becomes
					// maxTimes and attempt-time becomes timeout.
					httpDefendPolicyForm.setDetectUriEnable(true);
					if (!isEmptyString(sourceDefenseTerminationMaxNumAttempt)) {
						httpDefendPolicyForm.setMaxTimes(Integer.parseInt(sourceDefenseTerminationMaxNumAttempt));
					}
					if (!isEmptyString(sourceDefenseTerminationAttemptTime)) {
						httpDefendPolicyForm.setTimeout(Integer.parseInt(sourceDefenseTerminationAttemptTime));
					}
				}else {
					httpDefendPolicyForm.setDetectUriEnable(false);
				}
	            // 认证后SYN
				if ("1".equals(sourceDefenseSynEnable)) {
					httpDefendPolicyForm.setHttpAfterAuthSynEnable(true);
					if (!isEmptyString(sourceDefenseSynThreshold)) {
						httpDefendPolicyForm.setAfterAuthSynRate(Integer.parseInt(sourceDefenseSynThreshold));
						// The action 0 is written only together with a threshold; enabling SYN
						// limiting without a threshold leaves the action unset.
						httpDefendPolicyForm.setAfterAuthSynAction(0);
					}
				}else {
					httpDefendPolicyForm.setHttpAfterAuthSynEnable(false);
				}
//            <http-source-authentication-defense-ack-rate-limiting-enable>启用HTTP源认证防护ACK限速</http-source-authentication-defense-ack-rate-limiting-enable>
				if ("1".equals(sourceDefenseAckEnable)) {
					httpDefendPolicyForm.setHttpAfterAuthAckEnable(true);
					if (!isEmptyString(sourceDefenseAckThreshold)) {
						httpDefendPolicyForm.setAfterAuthAckRate(Integer.parseInt(sourceDefenseAckThreshold));
						// Same pairing as SYN: action 0 is written only when an ACK threshold is
						// present.
						httpDefendPolicyForm.setAfterAuthAckAction(0);
					}
				}else {
					httpDefendPolicyForm.setHttpAfterAuthAckEnable(false);
				}
			}else {
				httpDefendPolicyForm.setHttpSourceAuthEnable(false);
			}
//        <http-first-packet-check-enable>启用HTTP首包检测</http-first-packet-check-enable>
        	if ("1".equals(firstPacketCheckEnable)) {
				// Unlike the other flags, a value other than "1" here calls no setter, so the
				// first-packet flag keeps the form's default instead of being set to false.
				httpDefendPolicyForm.setHttpFirstPacketEnable(true);
				if (!isEmptyString(fiestPacketCheckInterval)) {
					// The interval must be written as "lower-upper", for example "10-200" gives
					// lower 10 and upper 200. A value without "-" throws
					// ArrayIndexOutOfBoundsException, and a negative bound such as "-5-10" splits
					// into an empty first part and fails to parse.
					String[] httpInterVals = fiestPacketCheckInterval.split("-");
					httpDefendPolicyForm.setHttpLowerLimit(Integer.parseInt(httpInterVals[0]));
					httpDefendPolicyForm.setHttpUpperLimit(Integer.parseInt(httpInterVals[1]));
				}
			}
        	
        	
//        <http-fingerprint-learning-enable>启用HTTP指纹学习</http-fingerprint-learning-enable>
			if ("1".equals(learningEnable)) {
				httpDefendPolicyForm.setFingerLearnEnable(true);
				if (!isEmptyString(learningCycle)) {
					httpDefendPolicyForm.setLearnPeriod(Integer.parseInt(learningCycle));
				}
				if (!isEmptyString(learningMatchingCounts)) {
					httpDefendPolicyForm.setMatchTimes(Integer.parseInt(learningMatchingCounts));
				}
			}else {
				httpDefendPolicyForm.setFingerLearnEnable(false);
			}
        		// The destination packet and request thresholds are stored if either fingerprint
        		// learning or source authentication is on. They come from the destination-IP
        		// statistics tags, not from the source-IP ones.
        		if ("1".equals(learningEnable) || "1".equals(sourceDefenseEnable)) {
        			if (!isEmptyString(packetThreshold)) {
        				httpDefendPolicyForm.setHttpAlertRate(Integer.parseInt(packetThreshold));
					}
        			if (!isEmptyString(requestThreshold)) {
        				httpDefendPolicyForm.setHttpDestQpsAlertRate(Integer.parseInt(requestThreshold));
					}
				}
			
//        <http-slow-attack-defense-enable>启用HTTP慢速攻击防御</http-slow-attack-defense-enable>
			if ("1".equals(slowAttackDefenseEnable)) {
				httpDefendPolicyForm.setHttpSlowAttackEnable(true);
				if (!isEmptyString(concurrentConnectionNumber)) {
					httpDefendPolicyForm.setHttpSlowConnNum(Integer.parseInt(concurrentConnectionNumber));
				}
				if (!isEmptyString(totalPacketLength)) {
					httpDefendPolicyForm.setHttpSlowContentLength(Integer.parseInt(totalPacketLength));
				}
				if (!isEmptyString(checkPacketNumber)) {
					httpDefendPolicyForm.setHttpSlowCheckPacketNum(Integer.parseInt(checkPacketNumber));
				}
				if (!isEmptyString(payloadLength)) {
					httpDefendPolicyForm.setHttpSlowPayloadLength(Integer.parseInt(payloadLength));
				}
			}else {
				httpDefendPolicyForm.setHttpSlowAttackEnable(false);
			}
//        <source-ip-based-uri-behavior-monitoring-enable>启动基于源IP的URI统计</source-ip-based-uri-behavior-monitoring-enable>
			if ("1".equals(monitoringEnable)) {
				httpDefendPolicyForm.setHttpUriEnable(true);
				// The detection threshold brings fixed defaults with it: interval 30 and minimum
				// count 10. These are not written when the threshold is blank.
				if (!isEmptyString(monitoringDetectionThreshold)) {
					httpDefendPolicyForm.setHttpDetectNumber(Integer.parseInt(monitoringDetectionThreshold));
					//默认
					httpDefendPolicyForm.setHttpDetectInterval(30);
					httpDefendPolicyForm.setDetectMinNum(10);
				}
				if (!isEmptyString(monitoringDefenseThreshold)) {
					// The defense threshold is paired with the same fixed defaults, interval 30
					// and minimum 10, for the illegal-ratio check.
					httpDefendPolicyForm.setIllegalRatioNumber(Integer.parseInt(monitoringDefenseThreshold));
					//默认
					httpDefendPolicyForm.setIllegalRatioInterval(30);
					httpDefendPolicyForm.setIllegalMinNum(10);
				}
				// The closely monitored URI list is attached only when non-empty, which leaves the
				// form's own default in place otherwise.
				if (!httpKeyDetectUriFormList.isEmpty()) {
					httpDefendPolicyForm.setKeyDetectUriForms(httpKeyDetectUriFormList);
				}
			}else {
				httpDefendPolicyForm.setHttpUriEnable(false);
			}
			
			// These and the later tag groups are read only inside the defense-enabled branch; with
			// defense off none of them are even looked up.
			String highFreqDetectEnable = elementPolicy.elementText("http-high-freq-detect-enable");
			String highFreqDetectThreshold = elementPolicy.elementText("http-high-freq-detect-threshold");
			String highFreqDetectInterval = elementPolicy.elementText("http-high-freq-detect-interval");
			
			if ("1".equals(highFreqDetectEnable)) {
				httpDefendPolicyForm.setHighFreqDetectEnable(true);
				if (!isEmptyString(highFreqDetectThreshold)) {
					httpDefendPolicyForm.setHighFreqDetectThreshold(Integer.parseInt(highFreqDetectThreshold));
				}
				if (!isEmptyString(highFreqDetectInterval)) {
					httpDefendPolicyForm.setHighFreqDetectInterval(Integer.parseInt(highFreqDetectInterval));
				}
			}else {
				httpDefendPolicyForm.setHighFreqDetectEnable(false);
			}
			
			String httpFixUriEnable = elementPolicy.elementText("http-fix-uri-enable");
			String httpFixUriRatioNumber = elementPolicy.elementText("http-fix-uri-ratio-number");
			String httpFixUriThreshold = elementPolicy.elementText("http-fix-uri-threshold");
			String httpFixUriInterval = elementPolicy.elementText("http-fix-uri-interval");
			
			if ("1".equals(httpFixUriEnable)) {
				httpDefendPolicyForm.setHttpFixUriEnable(true);
				if (!isEmptyString(httpFixUriRatioNumber)) {
					httpDefendPolicyForm.setHttpFixUriRatioNumber(Integer.parseInt(httpFixUriRatioNumber));
				}
				if (!isEmptyString(httpFixUriThreshold)) {
					httpDefendPolicyForm.setHttpFixUriThreshold(Integer.parseInt(httpFixUriThreshold));
				}
				if (!isEmptyString(httpFixUriInterval)) {
					httpDefendPolicyForm.setHttpFixUriInterval(Integer.parseInt(httpFixUriInterval));
				}
				// The same list instance is attached here as well as for URI monitoring, so both
				// features share one list when both are enabled.
				if (!httpKeyDetectUriFormList.isEmpty()) {
					httpDefendPolicyForm.setKeyDetectUriForms(httpKeyDetectUriFormList);
				}
			}else {
				httpDefendPolicyForm.setHttpFixUriEnable(false);
			}
			
			String largeResDetectEnable = elementPolicy.elementText("http-large-res-detect-enable");
			String largeResSize = elementPolicy.elementText("http-large-res-size");
			String largeResDetectRatio = elementPolicy.elementText("http-large-res-detect-ratio");
			String largeResDetectThreshold = elementPolicy.elementText("http-large-res-detect-threshold");
			String largeResDetectInterval = elementPolicy.elementText("http-large-res-detect-interval");
			
			if ("1".equals(largeResDetectEnable)) {
				httpDefendPolicyForm.setLargeResDetectEnable(true);
				if (!isEmptyString(largeResSize)) {
					httpDefendPolicyForm.setLargeResSize(Integer.parseInt(largeResSize));
				}
				if (!isEmptyString(largeResDetectRatio)) {
					httpDefendPolicyForm.setLargeResDetectRatio(Integer.parseInt(largeResDetectRatio));
				}
				if (!isEmptyString(largeResDetectThreshold)) {
					httpDefendPolicyForm.setLargeResDetectThreshold(Integer.parseInt(largeResDetectThreshold));
				}
				if (!isEmptyString(largeResDetectInterval)) {
					httpDefendPolicyForm.setLargeResDetectInterval(Integer.parseInt(largeResDetectInterval));
				}
			}else {
				httpDefendPolicyForm.setLargeResDetectEnable(false);
			}
			
			String httpIllegalSessionCheckEnable = elementPolicy.elementText("http-illegal-session-check-enable");
			String nullMethodCheck = elementPolicy.elementText("http-null-method-check");
			String rangeHeaderCheck = elementPolicy.elementText("http-range-header-check");
			String multiGetCheck = elementPolicy.elementText("http-multi-get-check");
			
			if ("1".equals(httpIllegalSessionCheckEnable)) {
				httpDefendPolicyForm.setHttpIllegalSessionCheckEnable(true);
				if (!isEmptyString(nullMethodCheck)) {
					// Each sub-check is set to true only for "1". Any other non-empty value sets
					// it false, and a blank value leaves it unset.
					httpDefendPolicyForm.setNullMethodCheck("1".equals(nullMethodCheck));
				}
				if (!isEmptyString(rangeHeaderCheck)) {
					httpDefendPolicyForm.setRangeHeaderCheck("1".equals(rangeHeaderCheck));
				}
				if (!isEmptyString(multiGetCheck)) {
					httpDefendPolicyForm.setMultiGetCheck("1".equals(multiGetCheck));
				}
				
				// Session count and interval are read only when the illegal-session check is on.
				String httpIllegalSessionNum = elementPolicy.elementText("http-illegal-session-num");
				if (!isEmptyString(httpIllegalSessionNum)) {
					httpDefendPolicyForm.setHttpIllegalSessionNum(Integer.parseInt(httpIllegalSessionNum));
				}
				String httpIllegalSessionInterval = elementPolicy.elementText("http-illegal-session-interval");
				if (!isEmptyString(httpIllegalSessionInterval)) {
					httpDefendPolicyForm.setHttpIllegalSessionInterval(Integer.parseInt(httpIllegalSessionInterval));
				}
				
			}else {
				httpDefendPolicyForm.setHttpIllegalSessionCheckEnable(false);
			}
			
			String destIpConnNumEnable = elementPolicy.elementText("dest-ip-conn-num-enable");
			String destIpConnNum = elementPolicy.elementText("dest-ip-conn-num");
			
			if ("1".equals(destIpConnNumEnable)) {
				httpDefendPolicyForm.setDestIpConnNumEnable(true);
				if (!isEmptyString(destIpConnNum)) {
					httpDefendPolicyForm.setDestIpConnNum(Integer.parseInt(destIpConnNum));
				}
			}else {
				httpDefendPolicyForm.setDestIpConnNumEnable(false);
			}
			
		}else {
			httpDefendPolicyForm.setHttpDefendEnable(false);
		}
		
		// The form is stored even when defense is off, so the block flag and traffic-limiting
		// settings always reach zoneServiceForm.
		zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
	}
	
	/**
	 * Builds a SipDefendPolicyForm from one inbound-zone SIP policy element and stores it on
	 * zoneServiceForm. It follows the same rules as the HTTP parser: "1" means on, blank numbers
	 * are skipped, and non-numeric numbers throw.
	 */
	private static void parserInboundZonePolicyProtocolSip(ZoneServiceForm zoneServiceForm, Element elementPolicy){
		String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
    	String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
    	String defenseEnable = elementPolicy.elementText("defense-enable");
    	String sourceDetectionEnable = elementPolicy.elementText("source-detection-enable");
    	String sourceDetectionThreshold = elementPolicy.elementText("source-detection-threshold");
    	String sourceIpAddressEnable = elementPolicy.elementText("rate-limiting-of-source-ip-address-enable");
    	String sourceIpAddressThreshold = elementPolicy.elementText("rate-limiting-of-source-ip-address-threshold");
    	
        SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
        // SIP block is always written as false on import; the file has no tag for it.
        sipDefendPolicyForm.setSipBlock(false);
//        <traffic-limiting-enable>流量清洗使能,1为使能，0为不使能</traffic-limiting-enable>
//        <traffic-limiting-threshold>流量清洗阈值</traffic-limiting-threshold>
        if ("1".equals(trafficLimitingEnable)) {
        	sipDefendPolicyForm.setLimitEnable(true);
        	if (!isEmptyString(trafficLimitingThreshold)) {
        		sipDefendPolicyForm.setLimitRate(Integer.valueOf(trafficLimitingThreshold));
			}
        }else {
        	sipDefendPolicyForm.setLimitEnable(false);
        }
//        <defense-enable>DDoS防御总使能，1为使能，0为不使能</defense-enable>
        if ("1".equals(defenseEnable)) {
        	sipDefendPolicyForm.setSipDefendEnable(true);
//        <source-detection-enable>SIP数据包对源IP地址字段统计检测使能</source-detection-enable>
//        <source-detection-threshold>SIP数据包对源IP地址字段统计检测阈值</source-detection-threshold>
        	if ("1".equals(sourceDetectionEnable)) {
        		sipDefendPolicyForm.setSipSrcDetectEnable(true);
        		if (!isEmptyString(sourceDetectionThreshold)) {
        			 sipDefendPolicyForm.setSipAlertRate(Integer.parseInt(sourceDetectionThreshold));
				}
        	}else {
        		sipDefendPolicyForm.setSipSrcDetectEnable(false);
			}
//        <rate-limiting-of-source-ip-address-enable>SIP源IP地址限速使能</rate-limiting-of-source-ip-address-enable>
//        <rate-limiting-of-source-ip-address-threshold>SIP源IP地址限速阈值</rate-limiting-of-source-ip-address-threshold>
        	if ("1".equals(sourceIpAddressEnable)) {
        		// The source-IP limit mode is fixed at 1, but only when a threshold is given.
        		// Enabling the limit without a threshold leaves the mode unset.
        		sipDefendPolicyForm.setSipSrcOtherLimitEnable(true);
        		if (!isEmptyString(sourceIpAddressThreshold)) {
        			sipDefendPolicyForm.setSipSrcOtherAlertRate(Integer.parseInt(sourceIpAddressThreshold));
        			sipDefendPolicyForm.setSipSrcOtherLimitMode(1);
				}
        	}else {
        		sipDefendPolicyForm.setSipSrcOtherLimitEnable(false);
			}
        }else {
        	sipDefendPolicyForm.setSipDefendEnable(false);
		}
        
        // The form is stored even when defense is off, so the traffic-limiting settings are never
        // lost.
        zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
	}
	
}
