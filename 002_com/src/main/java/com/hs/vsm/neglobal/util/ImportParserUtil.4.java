package com.hs.vsm.neglobal.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.ArrayList;
import java.util.List;
import org.dom4j.Element;

// Reads imported zone and defense policy XML into form objects, covering outbound zone
// services and inbound zone service policies, including top-N study settings.
public final class ImportParserUtil {

	private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	/**
	 * Copies outbound defense mode and filter settings onto the apply form, and appends one
	 * service per defense policy to outboundZoneServices.
	 */
	private static void parserOutboundZoneService(ZonePolicyApplyForm zonePolicyApplyForm, Element elementOutbound,
			List<ZoneServiceForm> outboundZoneServices) {
		// The fault severity rule is applied first, with false selecting its outbound handling.
		// The defense-mode-info element is then required, and if it is absent the next line fails
		// with a NullPointerException.
		parserFaultSeverityRule(zonePolicyApplyForm, elementOutbound, false);
		Element elementOutboundDefenseModeInfo = elementOutbound.element("defense-mode-info");
		// The element name is spelled "thershold" here, and the lookup must match that spelling
		// exactly.
		String outboundFilterDropThreshold = elementOutboundDefenseModeInfo.elementText("filter_drop_thershold");
		String flowspecAction = elementOutboundDefenseModeInfo.elementText("flowspec_action");
		String flowspecLimitThreshold = elementOutboundDefenseModeInfo.elementText("flowspec_limit_threshold");
		String flowspecRedirect = elementOutboundDefenseModeInfo.elementText("flowspec_redirect");
		if (!isEmptyString(outboundFilterDropThreshold)) {
			// Long.valueOf throws NumberFormatException on non-numeric text, and that failure ends
			// the parse of this outbound block.
			zonePolicyApplyForm.setOutBoundFilterDropThreshold(Long.valueOf(outboundFilterDropThreshold));
		}
		if (!isEmptyString(flowspecAction)) {
			zonePolicyApplyForm.setOutBoundFilterAction(Integer.valueOf(flowspecAction));
			// action 2: rate limit
			if (2 == zonePolicyApplyForm.getOutBoundFilterAction().intValue()
					&& !isEmptyString(flowspecLimitThreshold)) {
				zonePolicyApplyForm.setOutBoundFilterLimit(Long.valueOf(flowspecLimitThreshold));
			}
			// action 3: redirect to next hop
			if (3 == zonePolicyApplyForm.getOutBoundFilterAction().intValue()
					&& !isEmptyString(flowspecRedirect)) {
				zonePolicyApplyForm.setOutBoundNextHop(flowspecRedirect);
			}

		}
		parserOutboundZoneFilterList(zonePolicyApplyForm, elementOutbound);
		// Both defense-policy-list and each basic-info element are dereferenced without a null
		// check, so an imported file must contain them.
		List<Element> outboundDefensePolicyList = elementOutbound.element("defense-policy-list")
				.elements("defense-policy");
		if (null != outboundDefensePolicyList && !outboundDefensePolicyList.isEmpty()) {
			parserOutboundZoneDefenseList(outboundZoneServices, outboundDefensePolicyList);
		}
	}


	private static void parserOutboundZoneDefenseList(List<ZoneServiceForm> outboundZoneServices,
			List<Element> outboundDefensePolicyList) {
		for (Element outboundService : outboundDefensePolicyList) {
			ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
			// Direction 2 marks outbound, and the per-protocol forms created for these services
			// carry the same value.
			zoneServiceForm.setDirection(2);
			Element elementBasicInfo = outboundService.element("basic-info");
			String name = elementBasicInfo.elementText("name");
			String deviceIp = elementBasicInfo.elementText("device-ip");
			String protocol = elementBasicInfo.elementText("protocol");
			zoneServiceForm.setServiceName(name);
			zoneServiceForm.setDeviceIp(deviceIp);
			zoneServiceForm.setProtocol(protocol);
			List<Element> elementPolicyList = outboundService.element("policy-list").elements("policy");
			if (null != elementPolicyList && !elementPolicyList.isEmpty()) {
				// A service whose policy-list has no policy entries is never added to the outbound
				// list, unlike the inbound path, which always adds the service.
				parserOutboundZonePolicyList(outboundZoneServices, zoneServiceForm, elementPolicyList);
			}
		}

	}

	private static void parserOutboundZonePolicyList(List<ZoneServiceForm> outboundZoneServices,
			ZoneServiceForm zoneServiceForm, List<Element> elementPolicyList) {
		for (Element elementPolicy : elementPolicyList) {
			String policyProtocol = elementPolicy.elementText("protocol");
			if ("TCP".equals(policyProtocol)) {
				parserOutboundZonePolicyProtocolTcp(zoneServiceForm, elementPolicy);
			} else if ("UDP".equals(policyProtocol)) {
				parserOutboundZonePolicyProtocolUdp(zoneServiceForm, elementPolicy);
			} else if ("ICMP".equals(policyProtocol)) {
				parserOutboundZonePolicyProtocolIcmp(zoneServiceForm, elementPolicy);
			}
		}
		// The service is added once, after all its policies are applied. A protocol that repeats
		// overwrites the earlier form, so the last entry of each protocol wins.
		outboundZoneServices.add(zoneServiceForm);
	}

	private static void parserOutboundZonePolicyProtocolIcmp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
		IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
		icmpDefendPolicyForm.setDirection(2);
		String trafficLimitingEnable = elementPolicy.elementText("traffic-limiting-enable");
		String trafficLimitingThreshold = elementPolicy.elementText("traffic-limiting-threshold");
		// Only the exact text "1" enables the limit, and a missing element counts as disabled. The
		// threshold is read only when the limit is enabled.
		if ("1".equals(trafficLimitingEnable)) {
			icmpDefendPolicyForm.setIcmpLimitSubEnable(true);
			if (!isEmptyString(trafficLimitingThreshold)) {
				icmpDefendPolicyForm.setIcmpMaxSpeed(Integer.valueOf(trafficLimitingThreshold));
			}
		} else {
			icmpDefendPolicyForm.setIcmpLimitSubEnable(false);
		}
		zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
	}

	private static void parserOutboundZonePolicyProtocolUdp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
		UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
		udpDefendPolicyForm.setDirection(2);
		String udpTtrafficLimitingEnable = elementPolicy.elementText("udp-traffic-limiting-enable");
		String udpTrafficLimitingThreshold = elementPolicy.elementText("udp-traffic-limiting-threshold");
		String udpFragmentRateLimitingEnable = elementPolicy.elementText("udp-fragment-rate-limiting-enable");
		String udpFragmentRateLimitingThreshold = elementPolicy.elementText("udp-fragment-rate-limiting-threshold");
		// Traffic limiting and fragment limiting are switched independently, and each threshold
		// applies only when its own flag is "1".
		if ("1".equals(udpTtrafficLimitingEnable)) {
			udpDefendPolicyForm.setUdpMaxSpeedEnable(true);
			if (!isEmptyString(udpTrafficLimitingThreshold)) {
				udpDefendPolicyForm.setUdpMaxSpeed(Integer.valueOf(udpTrafficLimitingThreshold));
			}
		} else {
			udpDefendPolicyForm.setUdpMaxSpeedEnable(false);
		}
		if ("1".equals(udpFragmentRateLimitingEnable)) {
			udpDefendPolicyForm.setUdpFragMaxSpeedEnable(true);
			if (!isEmptyString(udpFragmentRateLimitingThreshold)) {
				udpDefendPolicyForm.setUdpFragMaxSpeed(Integer.valueOf(udpFragmentRateLimitingThreshold));
			}
		} else {
			udpDefendPolicyForm.setUdpFragMaxSpeedEnable(false);
		}
		zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
	}

	private static void parserOutboundZonePolicyProtocolTcp(ZoneServiceForm zoneServiceForm, Element elementPolicy) {
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		tcpDefendPolicyForm.setDirection(2);
		String synFloodAttackDefenseEnable = elementPolicy.elementText("syn-flood-attack-defense-enable");
		String synFloodAttackDefenseThreshold = elementPolicy.elementText("syn-flood-attack-defense-threshold");
		String synFloodAttackDefenseInterval = elementPolicy.elementText("syn-flood-attack-defense-interval");
		String tcpFragmentAttackDefenseEnable = elementPolicy.elementText("tcp-fragment-attack-defense-enable");
		String tcpFragmentAattackDefenseTthreshold = elementPolicy.elementText("tcp-fragment-attack-defense-threshold");
		// Thresholds are parsed only for features whose flag is exactly "1". A threshold next to a
		// disabled flag is ignored.
		if ("1".equals(synFloodAttackDefenseEnable)) {
			tcpDefendPolicyForm.setSynfloodEnable(true);
			if (!isEmptyString(synFloodAttackDefenseThreshold)) {
				tcpDefendPolicyForm.setSynfloodAlertRate(Integer.valueOf(synFloodAttackDefenseThreshold));
			}
			if (!isEmptyString(synFloodAttackDefenseInterval)) {
				// The interval is written as "lower-upper", so "10-200" sets a lower limit of 10
				// and an upper limit of 200. A value without a dash makes index 1 throw
				// ArrayIndexOutOfBoundsException, and a non-numeric part throws
				// NumberFormatException.
				String[] synInterVals = synFloodAttackDefenseInterval.split("-");
				tcpDefendPolicyForm.setFirstPacketCheckLowerLimit(Integer.valueOf(synInterVals[0]));
				tcpDefendPolicyForm.setFirstPacketCheckUpperLimit(Integer.valueOf(synInterVals[1]));
			}
		} else {
			tcpDefendPolicyForm.setSynfloodEnable(false);
		}
		if ("1".equals(tcpFragmentAttackDefenseEnable)) {
			tcpDefendPolicyForm.setTcpFragEnable(true);
			if (!isEmptyString(tcpFragmentAattackDefenseTthreshold)) {
				tcpDefendPolicyForm.setTcpFragAlertRate(Integer.valueOf(tcpFragmentAattackDefenseTthreshold));
			}
		} else {
			tcpDefendPolicyForm.setTcpFragEnable(false);
		}
		zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
	}

	private static void parserOutboundZoneFilterList(ZonePolicyApplyForm zonePolicyApplyForm, Element elementOutbound) {
		List<Element> outboundfilterList = elementOutbound.element("filter-list").elements("filter-name");
		// Each filter is referenced by its element text. The ID list is set alongside the name
		// list, and both are left unset when there are no filter entries.
		if (null != outboundfilterList && !outboundfilterList.isEmpty()) {
			List<Long> filterIdList = new ArrayList<Long>();
			List<String> filterNameList = new ArrayList<String>();
			for (Element elementFilter : outboundfilterList) {
				String filterName = elementFilter.getText();
				filterNameList.add(filterName);
			}
			zonePolicyApplyForm.setOutboundFilterIdList(filterIdList);
			zonePolicyApplyForm.setOutboundFilterNameList(filterNameList);
		}
	}

	/**
	 * Builds one inbound service per defense-policy element and appends it to inboundZoneServices
	 * in document order.
	 */
	private static void parserInboundZoneServiceForm(List<ZoneServiceForm> inboundZoneServices,
			List<Element> elementDefensePolicyList) {
		for (Element elementlocation : elementDefensePolicyList) {
			ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
			// Direction 1 marks inbound, as opposed to 2 for outbound services.
			zoneServiceForm.setDirection(1);
			Element elementBasicInfo = elementlocation.element("basic-info");
			String name = elementBasicInfo.elementText("name");
			String deviceIp = elementBasicInfo.elementText("device-ip");
			String protocol = elementBasicInfo.elementText("protocol");
			String protocolId = elementBasicInfo.elementText("protocol-id");
			String ipAddressList = elementBasicInfo.elementText("ip-address-list");
			// The port type is trimmed before it is compared with the digit strings below, so
			// surrounding whitespace does not cause a mismatch.
			String portType = elementBasicInfo.elementText("port-type").trim();
			String destinationPortList = elementBasicInfo.elementText("destination-port-list");
			String description = elementBasicInfo.elementText("description");

			zoneServiceForm.setServiceName(name);
			zoneServiceForm.setDeviceIp(deviceIp);
			// A protocol number is kept only for the Other protocol and only when protocol-id is
			// present. For any other protocol the id is ignored.
			if ("Other".equals(protocol) && !isEmptyString(protocolId)) {
				zoneServiceForm.setProtocolNum(Integer.valueOf(protocolId));
			}
			zoneServiceForm.setProtocol(protocol);

			zoneServiceForm.setIpList(ipAddressList);
			if (!isEmptyString(portType)) {
				// Only port types 0, 1 and 2 are stored. Any other value leaves the port type
				// unset, and no error is raised.
				if (portType.equals("0") || portType.equals("1") || (portType.equals("2"))) {
					zoneServiceForm.setPortType(Integer.valueOf(portType));
				}
			}
			zoneServiceForm.setPortList(destinationPortList);
			zoneServiceForm.setDescription(description);
			List<Element> elementPolicyList = elementlocation.element("policy-list").elements("policy");
			if (null != elementPolicyList && !elementPolicyList.isEmpty()) {
				parserInboundZonePolicyList(zoneServiceForm, protocol, elementPolicyList);
			}
			// The service is added even when its policy list is empty, so it still carries its
			// basic info.
			inboundZoneServices.add(zoneServiceForm);
		}

	}

	private static void parserInboundZonePolicyList(ZoneServiceForm zoneServiceForm, String protocol,
			List<Element> elementPolicyList) {
		for (Element elementPolicy : elementPolicyList) {
			// For a TCP service every policy goes through portBizParse, whatever its own protocol
			// element says. Each later policy replaces the form set by the one before, so only the
			// last one is kept.
			if ("TCP".equals(protocol)) {
				zoneServiceForm.setTcpDefendPolicyForm(portBizParse(elementPolicy));
			} else if ("DEFAULT".equals(protocol)) {
				String policyProtocol = elementPolicy.elementText("protocol");
				if ("TCP".equals(policyProtocol)) {
					zoneServiceForm.setTcpDefendPolicyForm(tcpParse(elementPolicy));
				} else if ("UDP".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolUdp(zoneServiceForm, elementPolicy);
				} else if ("ICMP".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolIcmp(zoneServiceForm, elementPolicy);
				} else if ("Other".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolOther(zoneServiceForm, elementPolicy);
				} else if ("DNS".equals(policyProtocol)) {
					zoneServiceForm.setDnsDefendPolicyForm(dnsParse(elementPolicy,policyProtocol));
				} else if ("SIP".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolSip(zoneServiceForm, elementPolicy);
				} else if ("HTTP".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolHttp(zoneServiceForm, elementPolicy);
				} else if ("HTTPS".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolHttps(zoneServiceForm, elementPolicy);
				} else if ("Top N Study".equals(policyProtocol)) {
					parserInboundZonePolicyProtocolTopnStudy(zoneServiceForm, elementPolicy);
				}else if("None-Zone".equals(policyProtocol)|| "First Packet Check".equals(policyProtocol)){
				    // these entries carry nothing to parse and are skipped
				} else {
					// Both the service name and the protocol are passed through getcleanedMessage
					// before they reach the log, because they come straight from the imported
					// file.
					LOG.error("the protocol error : zoneserviceName is  "+ getcleanedMessage(zoneServiceForm.getServiceName())+",protocol is " + getcleanedMessage(policyProtocol));
					// An unrecognised policy protocol under a DEFAULT service stops the whole
					// import with this error code, so any new protocol must get its own branch
					// above.
					throw new LegoCheckedException(571988L);
				}
			}
		}
	}
	   /**
	    * Fills a TopNStudyForm from the policy's top-n elements and attaches it to the service.
	    * Any earlier study form on that service is replaced.
	    */
	   private static void parserInboundZonePolicyProtocolTopnStudy(ZoneServiceForm zoneServiceForm,
	            Element elementPolicy) {
	        String hostEnable = elementPolicy.elementText("http-host-enable");
	        String hostSamplingRatio = elementPolicy.elementText("http-host-sampling-ratio");
	        String uriEnable = elementPolicy.elementText("http-uri-enable");
	        // This reads the URI sampling ratio, and the value is used below as the sampling value
	        // for HTTP URI.
	        String defenseEnable = elementPolicy.elementText("http-uri-sampling-ratio");
	        // This reads the HTTP source-IP enable flag, and the value is used below as the switch
	        // for the HTTP source-IP study.
	        String uriSamplingRatio = elementPolicy.elementText("top-n-http-source-ip-addresses-enable");
	        String samplingRatio = elementPolicy.elementText("top-n-http-source-ip-addresses-sampling-ratio");
	        String domainNamesEnable = elementPolicy.elementText("top-n-requested-domain-names-enable");
	        String dynamicCacheEnable = elementPolicy.elementText("top-n-requested-domain-names-dynamic-cache-enable");
	        String dynamicCacheValue = elementPolicy.elementText("top-n-requested-domain-names-dynamic-cache-value");
	        String requestedSamplingRatio = elementPolicy.elementText("top-n-requested-domain-names-sampling-ratio");
	        String ipAddressesEnable = elementPolicy.elementText("top-n-dns-request-source-ip-addresses-enable");
	        String ipAddressesSamplingRatio = elementPolicy
	                .elementText("top-n-dns-request-source-ip-addresses-sampling-ratio");
	        String responseIpAddressesEnable = elementPolicy.elementText("top-n-dns-response-source-ip-addresses-enable");
	        String responseIpAddressesSamplingRatio = elementPolicy
	                .elementText("top-n-dns-response-source-ip-addresses-sampling-ratio");
	        String httpsIpAddressesEnable = elementPolicy.elementText("top-n-https-source-ip-addresses-enable");
	        String httpsIpAddressesSamplingRatio = elementPolicy
	                .elementText("top-n-https-source-ip-addresses-sampling-ratio");
	        String tcpIpAddressesEnable = elementPolicy.elementText("top-n-tcp-source-ip-addresses-enable");
	        String tcpIpAddressesSamplingRatio = elementPolicy.elementText("top-n-tcp-source-ip-addresses-sampling-ratio");

	        TopNStudyForm topNStudyForm = new TopNStudyForm();
	        // Each study switch is on only for the exact text "1". A missing element or any other
	        // text turns it off, and a sampling ratio is stored only when the switch is on and the
	        // ratio is present.
	        if ("1".equals(hostEnable)) {
	            topNStudyForm.setHttpHostEnable(true);
	            if (!isEmptyString(hostSamplingRatio)) {
	                topNStudyForm.setHttpHostSimple(Integer.parseInt(hostSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setHttpHostEnable(false);
	        }
	        if ("1".equals(uriEnable)) {
	            topNStudyForm.setHttpUriEnable(true);
	            if (!isEmptyString(defenseEnable)) {
	                topNStudyForm.setHttpUriSimple(Integer.parseInt(defenseEnable));
	            }
	        } else {
	            topNStudyForm.setHttpUriEnable(false);
	        }
	        if ("1".equals(uriSamplingRatio)) {
	            topNStudyForm.setHttpSrcIpEnable(true);
	            if (!isEmptyString(samplingRatio)) {
	                topNStudyForm.setHttpSrcIpSimple(Integer.parseInt(samplingRatio));
	            }
	        } else {
	            topNStudyForm.setHttpSrcIpEnable(false);
	        }
	        if ("1".equals(domainNamesEnable)) {
	            topNStudyForm.setDnsQueryDomainEnable(true);
	            if (!isEmptyString(requestedSamplingRatio)) {
	                topNStudyForm.setDnsQueryDomainSimple(Integer.parseInt(requestedSamplingRatio));
	            }
	            // The dynamic cache settings are read only when domain-name study is enabled. When
	            // it is disabled, the cache flag is left unset.
	            if ("1".equals(dynamicCacheEnable)) {
	                topNStudyForm.setTopnCacheEnable(true);
	                if (!isEmptyString(dynamicCacheValue)) {
	                    topNStudyForm.setTopnCacheNum(Integer.parseInt(dynamicCacheValue));
	                }
	            } else {
	                topNStudyForm.setTopnCacheEnable(false);
	            }
	        } else {
	            topNStudyForm.setDnsQueryDomainEnable(false);
	        }
	        if ("1".equals(ipAddressesEnable)) {
	            topNStudyForm.setDnsQuerySrcIpEnable(true);
	            if (!isEmptyString(ipAddressesSamplingRatio)) {
	                topNStudyForm.setDnsQuerySrcIpSimple(Integer.parseInt(ipAddressesSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setDnsQuerySrcIpEnable(false);
	        }
	        if ("1".equals(responseIpAddressesEnable)) {
	            topNStudyForm.setDnsReqSrcIpEnable(true);
	            if (!isEmptyString(responseIpAddressesSamplingRatio)) {
	                topNStudyForm.setDnsReqSrcIpSimple(Integer.parseInt(responseIpAddressesSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setDnsReqSrcIpEnable(false);
	        }
	        if ("1".equals(httpsIpAddressesEnable)) {
	            topNStudyForm.setHttpsEnable(true);
	            if (!isEmptyString(httpsIpAddressesSamplingRatio)) {
	                topNStudyForm.setHttpsSimple(Integer.parseInt(httpsIpAddressesSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setHttpsEnable(false);
	        }
	        if ("1".equals(tcpIpAddressesEnable)) {
	            topNStudyForm.setTcpNewConnEnable(true);
	            if (!isEmptyString(tcpIpAddressesSamplingRatio)) {
	                topNStudyForm.setTcpNewConnSimple(Integer.parseInt(tcpIpAddressesSamplingRatio));
	            }
	        } else {
	            topNStudyForm.setTcpNewConnEnable(false);
	        }
	        zoneServiceForm.setTopNStudyForm(topNStudyForm);
	    }

}
