package com.hs.vsm.neglobal.util;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import org.dom4j.Element;

public final class ImportParserUtil {
	/**
	 * Copies one HTTPS policy element into a new HttpsDefendPolicyForm and sets it on
	 * zoneServiceForm, replacing any form it held. Each feature is on only when its enable tag
	 * reads exactly "1"; any other text, or a missing tag, turns it off. A malformed number in any
	 * field set through Integer.valueOf or parseInt throws NumberFormatException, and no form is
	 * set then.
	 */
	private static void parserInboundZonePolicyProtocolHttps(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
		String trafficLimitingEnable  = elementPolicy.elementText("traffic-limiting-enable");
		String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
		
		String defenseEnable = elementPolicy.elementText("defense-enable");
		String sourceDefenseEnable = elementPolicy.elementText("https-source-authentication-defense-enable");
		String packetThreshold = elementPolicy.elementText("statistics-based-on-destination-ip-address-packet-threshold");
		String srcIpAddEnable = elementPolicy.elementText("statistics-based-on-source-ip-address-enable");
		String sourceIpAddressThreshold = elementPolicy.elementText("statistics-based-on-source-ip-address-threshold");
		
		String sslDefenseEnable = elementPolicy.elementText("ssl-defense-enable");
		String maximumRenegotiationTimes = elementPolicy.elementText("ssl-defense-maximum-renegotiation-times");
		String renegotiationInterval = elementPolicy.elementText("ssl-defense-renegotiation-interval");
		String abnormalSessions = elementPolicy.elementText("ssl-defense-maximum-number-of-abnormal-sessions");
		// The tag name ends in "interva"; it has to match the imported XML as written, so it must
		// not be corrected here alone.
		String checkInterva = elementPolicy.elementText("ssl-defense-abnormal-session-check-interva");
		String httpsNegoCheckEnable = elementPolicy.elementText("ssl-defense-renegotiation-times-check-enable");
		String httpsSessionCheckEnable = elementPolicy.elementText("ssl-defense-session-check-enable");
		
		String httpsDecryptEnable = elementPolicy.elementText("ssl-decrypt-defense-httpsdecryptenable");
		String httpsDecryptAlertRate = elementPolicy.elementText("ssl-decrypt-defense-httpsdecryptalertrate");
		String serverCodeEnable = elementPolicy.elementText("ssl-decrypt-defense-servercodeenable");
		String serverCodePeriod = elementPolicy.elementText("ssl-decrypt-defense-servercodeperiod");
		String serverCodeTimes = elementPolicy.elementText("ssl-decrypt-defense-servercodetimes");
		String httpsFingerLearnEnable = elementPolicy.elementText("ssl-decrypt-defense-httpsfingerlearnenable");
		String learnPeriod = elementPolicy.elementText("ssl-decrypt-defense-learnperiod");
		String matchTimes = elementPolicy.elementText("ssl-decrypt-defense-matchtimes");
		
		HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();
		// Blocking is always off on import, whatever the element holds.
		httpsDefendPolicyForm.setHttpsBlock(false);
		if ("1".equals(trafficLimitingEnable)) {
			httpsDefendPolicyForm.setLimitEnable(true);
			// An empty or missing threshold keeps the limit enabled but leaves the rate at the
			// form's default.
			if (!isEmptyString(trafficLimitingThreshold)) {
				httpsDefendPolicyForm.setLimitRate(Integer.valueOf(trafficLimitingThreshold));
			}
		} else {
			httpsDefendPolicyForm.setLimitEnable(false);
		}
		
		// When the master switch is off, only HttpsDefendEnable is set; the source-authentication,
		// SSL and decrypt flags are left untouched, not forced off.
		if ("1".equals(defenseEnable)) {
			httpsDefendPolicyForm.setHttpsDefendEnable(true);
			if ("1".equals(sourceDefenseEnable)) {
				httpsDefendPolicyForm.setHttpsSrcEnable(true);
				if (!isEmptyString(packetThreshold)) {
					httpsDefendPolicyForm.setHttpsAlertRate(Integer.parseInt(packetThreshold));
				}
				if ("1".equals(srcIpAddEnable)) {
					httpsDefendPolicyForm.setHttpsSrcStaticEnable(true);
					if (!isEmptyString(sourceIpAddressThreshold)) {
						httpsDefendPolicyForm.setHttpsSrcStaticRate(Integer.parseInt(sourceIpAddressThreshold));
					}
					// Source-IP statistics switch the mode to 1. When they are off the mode is not
					// written, so it keeps the form's default.
					httpsDefendPolicyForm.setHttpsSrcMode(1);
				} else {
					httpsDefendPolicyForm.setHttpsSrcStaticEnable(false);
				}
				
				// The advance, high-frequency, fixed-response and large-response tags are read
				// only when source authentication is on. When it is off these fields keep the
				// form's defaults.
				String httpsSrcAdvanceEnable = elementPolicy.elementText("https-src-advance-enable");
				httpsDefendPolicyForm.setHttpsSrcAdvanceEnable("1".equals(httpsSrcAdvanceEnable));
				
				String httpsHighFreqDetectEnable = elementPolicy.elementText("https-high-freq-detect-enable");
				String httpsHighFreqDetectThreshold = elementPolicy.elementText("https-high-freq-detect-threshold");
				String httpsHighFreqDetectInterval = elementPolicy.elementText("https-high-freq-detect-interval");
				if ("1".equals(httpsHighFreqDetectEnable)) {
					httpsDefendPolicyForm.setHttpsHighFreqDetectEnable(true);
					if (!isEmptyString(httpsHighFreqDetectThreshold)) {
						httpsDefendPolicyForm.setHttpsHighFreqDetectThreshold(Integer.parseInt(httpsHighFreqDetectThreshold));
					}
					if (!isEmptyString(httpsHighFreqDetectInterval)) {
						httpsDefendPolicyForm.setHttpsHighFreqDetectInterval(Integer.parseInt(httpsHighFreqDetectInterval));
					}
				} else {
					httpsDefendPolicyForm.setHttpsHighFreqDetectEnable(false);
				}
				
				String httpsFixResEnable = elementPolicy.elementText("https-fix-res-enable");
				String httpsFixResRatioNumber = elementPolicy.elementText("https-fix-res-ratio-number");
				String httpsFixResThreshold = elementPolicy.elementText("https-fix-res-threshold");
				String httpsFixResInterval = elementPolicy.elementText("https-fix-res-interval");
				if ("1".equals(httpsFixResEnable)) {
					httpsDefendPolicyForm.setHttpsFixResEnable(true);
					if (!isEmptyString(httpsFixResRatioNumber)) {
						httpsDefendPolicyForm.setHttpsFixResRatioNumber(Integer.parseInt(httpsFixResRatioNumber));
					}
					if (!isEmptyString(httpsFixResThreshold)) {
						httpsDefendPolicyForm.setHttpsFixResThreshold(Integer.parseInt(httpsFixResThreshold));
					}
					if (!isEmptyString(httpsFixResInterval)) {
						httpsDefendPolicyForm.setHttpsFixResInterval(Integer.parseInt(httpsFixResInterval));
					}
				} else {
					httpsDefendPolicyForm.setHttpsFixResEnable(false);
				}
				
				String httpsLargeResDetectEnable = elementPolicy.elementText("https-large-res-detect-enable");
				String httpsLargeResSize = elementPolicy.elementText("https-large-res-size");
				String httpsLargeResDetectRatio = elementPolicy.elementText("https-large-res-detect-ratio");
				String httpsLargeResDetectThreshold = elementPolicy.elementText("https-large-res-detect-threshold");
				String httpsLargeResDetectInterval = elementPolicy.elementText("https-large-res-detect-interval");
				if ("1".equals(httpsLargeResDetectEnable)) {
					httpsDefendPolicyForm.setHttpsLargeResDetectEnable(true);
					if (!isEmptyString(httpsLargeResSize)) {
						httpsDefendPolicyForm.setHttpsLargeResSize(Integer.parseInt(httpsLargeResSize));
					}
					if (!isEmptyString(httpsLargeResDetectRatio)) {
						httpsDefendPolicyForm.setHttpsLargeResDetectRatio(Integer.parseInt(httpsLargeResDetectRatio));
					}
					if (!isEmptyString(httpsLargeResDetectThreshold)) {
						httpsDefendPolicyForm.setHttpsLargeResDetectThreshold(Integer.parseInt(httpsLargeResDetectThreshold));
					}
					if (!isEmptyString(httpsLargeResDetectInterval)) {
						httpsDefendPolicyForm.setHttpsLargeResDetectInterval(Integer.parseInt(httpsLargeResDetectInterval));
					}
				} else {
					httpsDefendPolicyForm.setHttpsLargeResDetectEnable(false);
				}
			} else {
				httpsDefendPolicyForm.setHttpsSrcEnable(false);
			}
			
			// The SSL and decrypt branches depend only on defenseEnable, not on source
			// authentication, so either can be on while it is off.
			if ("1".equals(sslDefenseEnable)) {
				httpsDefendPolicyForm.setHttpsSslEnable(true);
				// All four renegotiation and abnormal-session values are applied only when the
				// renegotiation check is enabled; with it off they are ignored even if present.
				if ("1".equals(httpsNegoCheckEnable)) {
					httpsDefendPolicyForm.setHttpsNegoCheckEnable(true);
					if (!isEmptyString(maximumRenegotiationTimes)) {
						httpsDefendPolicyForm.setHttpsNegonum(Integer.parseInt(maximumRenegotiationTimes));
					}
					if (!isEmptyString(renegotiationInterval)) {
						httpsDefendPolicyForm.setHttpsNegointerval(Integer.parseInt(renegotiationInterval));
					}
					if (!isEmptyString(abnormalSessions)) {
						httpsDefendPolicyForm.setHttpsIllegalnum(Integer.parseInt(abnormalSessions));
					}
					if (!isEmptyString(checkInterva)) {
						httpsDefendPolicyForm.setHttpsIllegalinterval(Integer.parseInt(checkInterva));
					}
					// Sets the same two values a second time, from the same strings, so the result
					// does not change.
					if (!isEmptyString(maximumRenegotiationTimes)) {
						httpsDefendPolicyForm.setHttpsNegonum(Integer.parseInt(maximumRenegotiationTimes));
					}
					if (!isEmptyString(renegotiationInterval)) {
						httpsDefendPolicyForm.setHttpsNegointerval(Integer.parseInt(renegotiationInterval));
					}
				} else {
					httpsDefendPolicyForm.setHttpsNegoCheckEnable(false);
				}
				
				if ("1".equals(httpsSessionCheckEnable)) {
					httpsDefendPolicyForm.setHttpsSessionCheckEnable(true);
				} else {
					httpsDefendPolicyForm.setHttpsSessionCheckEnable(false);
				}
				
				// These tags are read only inside the SSL branch, so the destination-IP connection
				// limit is imported only with SSL defense on.
				String httpsDestIpConnNumEnable = elementPolicy.elementText("https-dest-ip-conn-num-enable");
				String httpsDestIpConnNum = elementPolicy.elementText("https-dest-ip-conn-num");
				if ("1".equals(httpsDestIpConnNumEnable)) {
					httpsDefendPolicyForm.setHttpsDestIpConnNumEnable(true);
					if (!isEmptyString(httpsDestIpConnNum)) {
						httpsDefendPolicyForm.setHttpsDestIpConnNum(Integer.parseInt(httpsDestIpConnNum));
					}
				} else {
					httpsDefendPolicyForm.setHttpsDestIpConnNumEnable(false);
				}
			} else {
				httpsDefendPolicyForm.setHttpsSslEnable(false);
			}
			if ("1".equals(httpsDecryptEnable)) {
				httpsDefendPolicyForm.setHttpsDecryptEnable(true);
				
				if (!isEmptyString(httpsDecryptAlertRate)) {
					// Unlike the source-authentication and SSL-defense fields, the decrypt fields
					// pass a range check first; a value outside the range is dropped silently and
					// the form keeps its default.
					if (CheckImportXml.isRange80000000(httpsDecryptAlertRate)) {
						httpsDefendPolicyForm.setHttpsDecryptAlertRate(Integer.valueOf(httpsDecryptAlertRate));
					}
				}
				if ("1".equals(serverCodeEnable)) {
					httpsDefendPolicyForm.setServerCodeEnable(true);
					if (!isEmptyString(serverCodePeriod)) {
						// The server-code period uses a different range check from the counts
						// below, matching its own limit.
						if (CheckImportXml.isRange120(serverCodePeriod)) {
							httpsDefendPolicyForm.setServerCodePeriod(Integer.valueOf(serverCodePeriod));
						}
					}
					if (!isEmptyString(serverCodeTimes)) {
						if (CheckImportXml.isRange80000000(serverCodeTimes)) {
							httpsDefendPolicyForm.setServerCodeTimes(Integer.valueOf(serverCodeTimes));
						}
					}
				} else {
					httpsDefendPolicyForm.setServerCodeEnable(false);
				}
				if ("1".equals(httpsFingerLearnEnable)) {
					httpsDefendPolicyForm.setHttpsFingerLearnEnable(true);
					if (!isEmptyString(learnPeriod)) {
						// The learning period has its own range check, separate from the
						// match-count limit.
						if (CheckImportXml.isRange60(learnPeriod)) {
							httpsDefendPolicyForm.setLearnPeriod(Integer.valueOf(learnPeriod));
						}
					}
					if (!isEmptyString(matchTimes)) {
						if (CheckImportXml.isRange80000000(matchTimes)) {
							httpsDefendPolicyForm.setMatchTimes(Integer.valueOf(matchTimes));
						}
					}
				} else {
					httpsDefendPolicyForm.setHttpsFingerLearnEnable(false);
				}
			} else {
				httpsDefendPolicyForm.setHttpsDecryptEnable(false);
			}
		} else {
			httpsDefendPolicyForm.setHttpsDefendEnable(false);
		}
		zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
	}
}
