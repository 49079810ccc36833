package com.hs.vsm.neglobal.util;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.zone.util.PolicyDefaultValueUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import org.dom4j.Element;

/**
 * Turns XML import data into policy forms.
 */
public final class ImportParserUtil {

	private static void tcpDefendPolicyNewSourceIpAddressEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String newSourceIpAddressEnable, String newSourceIpAddressThreshold, String newSourceIpAddressCheckCycle) {
		// Every enable flag is on only for the exact string "1"; null, empty or any other text
		// switches the feature off. Thresholds are copied only when non-empty, and non-numeric
		// text throws NumberFormatException.
		if ("1".equals(newSourceIpAddressEnable)) {
			tcpDefendPolicyForm.setTcpNewSrctipEnable(true);
			if (!isEmptyString(newSourceIpAddressThreshold)) {
				tcpDefendPolicyForm.setTcpNewSrctipRate(Integer.valueOf(newSourceIpAddressThreshold));
			}
			if (!isEmptyString(newSourceIpAddressCheckCycle)) {
				tcpDefendPolicyForm.setTcpNewSrctipInterval(Integer.valueOf(newSourceIpAddressCheckCycle));
			}
		} else {
			tcpDefendPolicyForm.setTcpNewSrctipEnable(false);
		}
	}

	private static void tcpDefendPolicyTcpConnectionDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpConnectionDefenseEnable, String destinationIpAddressThreshold,
			String newDestinationIpAddressThreshold) {
		if ("1".equals(tcpConnectionDefenseEnable)) {
			tcpDefendPolicyForm.setTcpConnEnable(true);
			if (!isEmptyString(destinationIpAddressThreshold)) {
				tcpDefendPolicyForm.setTcpDesttipNum(Integer.valueOf(destinationIpAddressThreshold));
			}
			if (!isEmptyString(newDestinationIpAddressThreshold)) {
				tcpDefendPolicyForm.setTcpNewDestipRate(Integer.valueOf(newDestinationIpAddressThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpConnEnable(false);
		}
	}

	private static void tcpDefendPolicySourceIpLimitingEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String sourceIpLimitingEnable, String sourceIpLimitingThreshold, boolean tcpBasic) {
		// The source-limiting, first-packet, FIN, fragment, ACK, SYN ratio and SYN flood sections
		// apply only when tcpBasic is true; otherwise they are switched off whatever the XML says.
		if (tcpBasic && "1".equals(sourceIpLimitingEnable)) {
			tcpDefendPolicyForm.setTcpratioEnable(true);
			// Enabling source limiting also fixes limit mode 1 and proportion 20; only the rate
			// comes from the XML.
			tcpDefendPolicyForm.setTcpratioLimitMode(1);
			tcpDefendPolicyForm.setTcpratioProtion(20);
			if (!isEmptyString(sourceIpLimitingThreshold)) {
				tcpDefendPolicyForm.setTcpratioLimitRate(Integer.valueOf(sourceIpLimitingThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpratioEnable(false);
		}
	}

	private static void tcpDefendPolicyTcpFirestPacketCheck(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpFirestPacketCheck, String tcpFirestPacketCheckInterval, boolean tcpBasic) {
		if (tcpBasic && "1".equals(tcpFirestPacketCheck)) {
			tcpDefendPolicyForm.setTcpEnable(true);
			if (!isEmptyString(tcpFirestPacketCheckInterval)) {
				// The interval is written as "lower-upper", for example "2-6". A value without a
				// dash throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
				// NumberFormatException.
				String[] synInterVals = tcpFirestPacketCheckInterval.split("-");
				tcpDefendPolicyForm.setTcpLowerLimit(Integer.valueOf(synInterVals[0]));
				tcpDefendPolicyForm.setTcpUpperLimit(Integer.valueOf(synInterVals[1]));
			}
		} else {
			tcpDefendPolicyForm.setTcpEnable(false);
		}
	}

	private static void tcpDefendPolicyFinDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String finDefenseEnable, String finDefenseThreshold, boolean tcpBasic) {
		if (tcpBasic && "1".equals(finDefenseEnable)) {
			tcpDefendPolicyForm.setFinRstFloodEnable(true);
			if (!isEmptyString(finDefenseThreshold)) {
				tcpDefendPolicyForm.setFinRstFloodAlertRate(Integer.valueOf(finDefenseThreshold));
			}
		} else {
			tcpDefendPolicyForm.setFinRstFloodEnable(false);
		}
	}

	private static void tcpDefendPolicyTcpFragmentAttackDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpFragmentAttackDefenseEnable, String tcpFragmentAattackDefenseTthreshold, boolean tcpBasic) {
		if (tcpBasic && "1".equals(tcpFragmentAttackDefenseEnable)) {
			tcpDefendPolicyForm.setTcpFragEnable(true);
			if (!isEmptyString(tcpFragmentAattackDefenseTthreshold)) {
				tcpDefendPolicyForm.setTcpFragAlertRate(Integer.valueOf(tcpFragmentAattackDefenseTthreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpFragEnable(false);
		}
	}

	private static void tcpDefendPolicyAckDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String ackDefenseEnable, String ackDefenseMode, String ackDefenseThreshold, boolean tcpBasic) {
		if (tcpBasic && "1".equals(ackDefenseEnable)) {
			tcpDefendPolicyForm.setAckFloodEnable(true);
			ackDefenseMode = isEmptyString(ackDefenseMode) ? Constant.ACK_FLOODMODE_BASIC.toString() : ackDefenseMode;
			if (!isEmptyString(ackDefenseThreshold)) {
				// The mode is set only together with the threshold, so an enabled ACK defense
				// without a threshold keeps the form's existing mode; an empty mode means the
				// basic ACK flood mode.
				tcpDefendPolicyForm.setAckFloodMode(Integer.valueOf(ackDefenseMode));
				tcpDefendPolicyForm.setAckFloodAlertRate(Integer.valueOf(ackDefenseThreshold));
			}
		} else {
			tcpDefendPolicyForm.setAckFloodEnable(false);
		}
	}

	private static void tcpDefendPolicySynAckFloodEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String synAckFloodAlertRate, String synAckSourceEnable, String synAckFirstPacketCheckEnable,
			String synAckLimit) {
		// synackflood复选框勾选
		tcpDefendPolicyForm.setSynAckFloodEnable(true);
			
		// Only a positive integer of at most eight digits is copied, so Integer.valueOf cannot
		// overflow here; anything else keeps the form's existing rate.
		if (!isEmptyString(synAckFloodAlertRate) && Pattern.matches("^[1-9]\\d{0,7}$", synAckFloodAlertRate)) {
			tcpDefendPolicyForm.setSynAckFloodAlertRate(Integer.valueOf(synAckFloodAlertRate));
		}
		
		boolean mark = false;
		// SYN源认证
		if ("1".equals(synAckSourceEnable)) {
			tcpDefendPolicyForm.setSynAckSourceEnable(true);
		} else {
			tcpDefendPolicyForm.setSynAckSourceEnable(false);
			mark = true;
		}

		// SYNACK首包检测
		if ("1".equals(synAckFirstPacketCheckEnable)) {
			tcpDefendPolicyForm.setSynAckFirstPacketCheckEnable(true);
			// Accepts one or two lower digits, a dash, then 1 to 99, for example "2-6" sets lower
			// 2 and upper 6. A lower part of "00" leaves both limits unset.
			if (!isEmptyString(synAckLimit) && Pattern.matches("^\\d{1,2}\\-[1-9][0-9]?$", synAckLimit)) {
				String[] synAckLimits = synAckLimit.split("-");
				if (!"00".equals(synAckLimits[0])) {
					tcpDefendPolicyForm.setSynAckLowerLimit(Integer.valueOf(synAckLimits[0]));
					tcpDefendPolicyForm.setSynAckUpperLimit(Integer.valueOf(synAckLimits[1]));
				}
			}
		} else {
			tcpDefendPolicyForm.setSynAckFirstPacketCheckEnable(false);
			mark = true;
		}
		
		// When either SYN-ACK source authentication or first-packet check is off, source
		// authentication is forced back on, so at least source authentication is always enabled
		// once this method runs.
		if(mark){
			tcpDefendPolicyForm.setSynAckSourceEnable(true);
		}
	}

	private static void tcpDefendPolicySynFloodIllegalSession(TcpDefendPolicyForm tcpDefendPolicyForm,
			String synAckIllegalSessionEnable, String synAckIllegalConnCount, String synAckIllegalConnCountInterval,
			String synAckIllegalConnNum, String synAckIllegalConnNumInterval) {
		if ("1".equals(synAckIllegalSessionEnable)) {
			tcpDefendPolicyForm.setSynAckIllegalSessionEnable(true);
		}

		if (!isEmptyString(synAckIllegalConnCount)) {
			tcpDefendPolicyForm.setSynAckIllegalConnCount(Integer.valueOf(synAckIllegalConnCount));
		}

		if (!isEmptyString(synAckIllegalConnCountInterval)) {
			tcpDefendPolicyForm.setSynAckIllegalConnCountInterval(Integer.valueOf(synAckIllegalConnCountInterval));
		}

		if (!isEmptyString(synAckIllegalConnNum)) {
			tcpDefendPolicyForm.setSynAckIllegalConnNum(Integer.valueOf(synAckIllegalConnNum));
		}

		if (!isEmptyString(synAckIllegalConnNumInterval)) {
			tcpDefendPolicyForm.setSynAckIllegalConnNumInterval(Integer.valueOf(synAckIllegalConnNumInterval));
		} else {
			// The session stays enabled only if the last interval is present; an empty interval
			// disables it even when the enable flag was "1", while the other counts are still
			// copied.
			tcpDefendPolicyForm.setSynAckIllegalSessionEnable(false);
		}
	}

	private static void tcpDefendPolicySynRationLimiteEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String synRationLimiteEnable, String synRationLimiteThreshold, String synRationLimitecycle,
			String synRationLimitePacketsThreshold, String synRationLimitePacketscycle, String synratioLimitPackets,
			boolean tcpBasic) {
		// synratio
		if (tcpBasic && "1".equals(synRationLimiteEnable)) {
			tcpDefendPolicyForm.setSynratioEnable(true);
			// An empty packet limit takes the library default named "synratioLimitPackets" instead
			// of keeping the form's value.
			if (isEmptyString(synratioLimitPackets)) {
				tcpDefendPolicyForm.setSynratioLimitPackets(PolicyDefaultValueUtil.paraDefault("synratioLimitPackets"));
			} else {
				tcpDefendPolicyForm.setSynratioLimitPackets(Integer.valueOf(synratioLimitPackets));
			}
			if (!isEmptyString(synRationLimiteThreshold)) {
				tcpDefendPolicyForm.setSynratioLimitRate(Integer.valueOf(synRationLimiteThreshold));
			}
			if (!isEmptyString(synRationLimitecycle)) {
				tcpDefendPolicyForm.setSynratioDuration(Integer.valueOf(synRationLimitecycle));
			}
			if (!isEmptyString(synRationLimitePacketsThreshold)) {
				tcpDefendPolicyForm.setSynMaxPackets(Integer.valueOf(synRationLimitePacketsThreshold));
			}
			if (!isEmptyString(synRationLimitePacketscycle)) {
				tcpDefendPolicyForm.setSynMaxPacketsDuration(Integer.valueOf(synRationLimitePacketscycle));
			}

		} else {
			tcpDefendPolicyForm.setSynratioEnable(false);
		}
	}

	private static void tcpDefendPolicySynFloodAttackDefenseEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String synFloodAttackDefenseEnable, String synFloodAttackDefenseFirstPacketCheckEnable,
			String synFloodAttackDefenseFirstPacketCheckInterval, String synFloodAttackDefenseThreshold,
			String synflooddefendmodeEnable, String synfloodMode, boolean tcpBasic) {
		if (tcpBasic && "1".equals(synFloodAttackDefenseEnable)) {
			tcpDefendPolicyForm.setSynfloodEnable(true);
			boolean mark = false;
			if ("1".equals(synFloodAttackDefenseFirstPacketCheckEnable)) {
				tcpDefendPolicyForm.setSynFirstPacketCheckEnable(true);
				if (!isEmptyString(synFloodAttackDefenseFirstPacketCheckInterval)) {
					// Same "lower-upper" format as the TCP first-packet interval; when absent the
					// bounds default to 2 and 6.
					String[] synFloodAttackDefenseInterval = synFloodAttackDefenseFirstPacketCheckInterval.split("-");
					tcpDefendPolicyForm.setFirstPacketCheckLowerLimit(Integer.valueOf(synFloodAttackDefenseInterval[0]));
					tcpDefendPolicyForm.setFirstPacketCheckUpperLimit(Integer.valueOf(synFloodAttackDefenseInterval[1]));
				}else{
					tcpDefendPolicyForm.setFirstPacketCheckLowerLimit(2);
					tcpDefendPolicyForm.setFirstPacketCheckUpperLimit(6);
				}
			} else {
				tcpDefendPolicyForm.setSynFirstPacketCheckEnable(false);
				mark = true;
			}
			// The threshold is parsed with no empty check, so an enabled SYN flood entry without a
			// threshold throws NumberFormatException and stops the whole import.
			tcpDefendPolicyForm.setSynfloodAlertRate(Integer.valueOf(synFloodAttackDefenseThreshold));

			// An explicit mode of "0" or "1" wins over the enable flag; any other mode value falls
			// back to mode 1 only when the defend-mode flag is "1".
			if ("0".equals(synfloodMode) || "1".equals(synfloodMode)) {
				tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
				tcpDefendPolicyForm.setSynfloodMode(Integer.valueOf(synfloodMode));
			} else{
				if("1".equals(synflooddefendmodeEnable)){
					tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
					tcpDefendPolicyForm.setSynfloodMode(1);					
				}
			} 
			
			
			if(mark){
				// When first-packet check is off and no defend mode was switched on above, mode 1
				// is forced on, so SYN flood defense never ends up with neither first-packet check
				// nor a defend mode.
				if(null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm.getSynFloodDefendModeEnable()){
					tcpDefendPolicyForm.setSynFloodDefendModeEnable(true);
					tcpDefendPolicyForm.setSynfloodMode(1);
				}
			}
			
		} else {
			tcpDefendPolicyForm.setSynfloodEnable(false);
		}
	}

	private static void tcpDefendPolicyTcpDefendEnable(TcpDefendPolicyForm tcpDefendPolicyForm, String defenseEnable) {
		if ("1".equals(defenseEnable)) {
			tcpDefendPolicyForm.setTcpDefendEnable(true);
		} else {
			tcpDefendPolicyForm.setTcpDefendEnable(false);
		}
	}

	private static void tcpDefendPolicyTcpNewDestSessionLimitEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpNewDestSessionLimitingEnable, String tcpNewDestSessionLimitingThreshold) {
		if ("1".equals(tcpNewDestSessionLimitingEnable)) {
			tcpDefendPolicyForm.setTcpNewDestSessionLimitEnable(true);
			if (!isEmptyString(tcpNewDestSessionLimitingThreshold)) {
				// This limit is parsed as a Long, unlike the other thresholds, which are Integers.
				tcpDefendPolicyForm.setTcpNewDestSessionLimit(Long.valueOf(tcpNewDestSessionLimitingThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpNewDestSessionLimitEnable(false);
		}
	}

	private static void tcpDefendPolicyTcpFragLimitEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpFragmentTrafficLimitingEnable, String trafficLimitingThreshold) {
		if ("1".equals(tcpFragmentTrafficLimitingEnable)) {
			tcpDefendPolicyForm.setTcpFragLimitEnable(true);
			if (!isEmptyString(trafficLimitingThreshold)) {
				tcpDefendPolicyForm.setFragMaxSpeed(Integer.valueOf(trafficLimitingThreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpFragLimitEnable(false);
		}
	}

	private static void tcpDefendPolicyTcpLimitSubEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String tcpTrafficLimitingEnable) {
		if ("1".equals(tcpTrafficLimitingEnable)) {
			tcpDefendPolicyForm.setTcpLimitSubEnable(true);
		} else {
			tcpDefendPolicyForm.setTcpLimitSubEnable(false);
		}
	}

	private static void tcpDefendPolicyTrafficLimitingEnable(TcpDefendPolicyForm tcpDefendPolicyForm,
			String trafficLimitingEnable) {
		if ("1".equals(trafficLimitingEnable)) {
			tcpDefendPolicyForm.setTcpLimitEnable(true);
		} else {
			tcpDefendPolicyForm.setTcpLimitEnable(false);
		}
	}

	/**
	 * Appends one apply form per zone to zoneFormList and returns that same list; a null root
	 * returns it unchanged. A root without "zone-list", or a zone without "defense-policy-list",
	 * throws NullPointerException.
	 */
	private static List<ZonePolicyApplyForm> parseZoneInfo(Element root, List<ZonePolicyApplyForm> zoneFormList) {
		if (null == root) {
			return zoneFormList;
		}

		Element element = root.element("zone-list");
		List<Element> elementsList = element.elements("zone");

		if (null != elementsList && !elementsList.isEmpty()) {
			for (Element e : elementsList) {
				ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
				ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
				
				parserSetUpZoneInfo(zoneInfoForm, e);
				
				zonePolicyApplyForm.setZoneInfoForm(zoneInfoForm);

				parserFaultSeverityRule(zonePolicyApplyForm, e, true);

				parserSetUpZoneIPInfo(e, zonePolicyApplyForm, zoneInfoForm);

				parserSetUpZonePortInfo(e, zonePolicyApplyForm, zoneInfoForm);

				parserSetUpZoneDeviceInfo(e, zonePolicyApplyForm);

				// All defense-mode parsers share this element, which may be null when the zone has
				// no "defense-mode-info".
				Element elementModeInfo = e.element("defense-mode-info");

				parserZoneTrafficDiversionMode(zonePolicyApplyForm, elementModeInfo);

				parserZoneDefendMode(zonePolicyApplyForm, elementModeInfo);

				parserZoneDynamicBlackListMode(zonePolicyApplyForm, elementModeInfo);

				parserZoneBlackhole2(zonePolicyApplyForm, elementModeInfo);

				parserZoneLimitRate(zonePolicyApplyForm, elementModeInfo);

				parserZoneIpLimit(zonePolicyApplyForm, elementModeInfo);

				parserZoneAudit(zonePolicyApplyForm, elementModeInfo);

				parserZoneIpReputation(zonePolicyApplyForm, elementModeInfo);

				parserZoneDestSessionLimit(zonePolicyApplyForm, elementModeInfo);

				parserZoneBlackhole(zonePolicyApplyForm, elementModeInfo);

				parserZoneFilterDropThreshold(zonePolicyApplyForm, elementModeInfo);

				parserZoneFilterIdList(e, zonePolicyApplyForm);
				
				parserZoneIpLocation(e, zonePolicyApplyForm);

				parserZoneBlackList(e, zonePolicyApplyForm);

				parserZoneWhiteList(e, zonePolicyApplyForm);

				// 解析inbound处理
				List<ZoneServiceForm> inboundZoneServices = new ArrayList<ZoneServiceForm>();

				Element elementDefensePolicy = e.element("defense-policy-list");
				List<Element> elementDefensePolicyList = elementDefensePolicy.elements("defense-policy");

				if (null != elementDefensePolicyList && !elementDefensePolicyList.isEmpty()) {
					//解析策略服务
					parserInboundZoneServiceForm(inboundZoneServices, elementDefensePolicyList);
				}

				// 解析出口策略
				Element elementOutbound = e.element("outbound");
				List<ZoneServiceForm> outboundZoneServices = new ArrayList<ZoneServiceForm>();

				if (null != elementOutbound) {
					parserOutboundZoneService(zonePolicyApplyForm, elementOutbound, outboundZoneServices);
				}
				
				List<ZoneServiceForm> allZoneServices = new ArrayList<ZoneServiceForm>();
				// Inbound services come first, then outbound ones, in the order parsed.
				if (!inboundZoneServices.isEmpty()) {
					allZoneServices.addAll(inboundZoneServices);
				}

				if (!outboundZoneServices.isEmpty()) {
					allZoneServices.addAll(outboundZoneServices);
				} else {
					// zone type 2: add a default outbound service for each device
					if (null != zoneInfoForm.getZoneType() && 2 == zoneInfoForm.getZoneType().intValue()) {
						for (ZoneDeviceForm form : zonePolicyApplyForm.getZoneDeviceForms()) {
							ZoneServiceForm zoneServiceFormOutbound = initZoneServiceForm(true);
							initZoneServicedData(form.getDeviceIp(), zoneServiceFormOutbound);
							allZoneServices.add(zoneServiceFormOutbound);
						}
					}
				}

				zonePolicyApplyForm.setZoneServices(allZoneServices);
				zoneFormList.add(zonePolicyApplyForm);
			}
		}

		return zoneFormList;
	}
}
