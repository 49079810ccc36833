package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ZoneServiceAction extends BaseAction {

	private ZoneServiceForm zoneTemplateForm;
	private Long serviceId;
	private String servicePort;
	private String selectDeviceName;
	private Long zoneId;
	private Map<String, Boolean> tabDisplay;
	private List<TtlRangeNumber> requestMessageRangeTTLList;
	private List<TtlRangeNumber> replyMessageRangeTTLList;

	private String serviceZoneId;

	private String serviceDeviceId;

	/**
	 * Null or empty input passes. Each ";"-separated part must be numeric and within 1 to 65535;
	 * any other part throws error 570505.
	 */
	private void checkPortList(String portListss){
		if(!StringUtils.isEmpty(portListss)){
			String[] ports = portListss.split(";");
			for(String port:ports){
				if(!AticUtil.isNum(port)){
					throw new LegoCheckedException(570505L);	//请输入1-65535的有效端口号(可用分号间隔)
				}
				// Compared as long, so digit strings bigger than an int are still range-checked
				// rather than overflowing.
				if(Long.parseLong(port)<1||Long.parseLong(port)>65535){
					throw new LegoCheckedException(570505L);	//请输入1-65535的有效端口号(可用分号间隔)
				}

			}
		}
	}

	/**
	 * Null or empty returns true; otherwise the whole string must consist only of characters from
	 * the class below.
	 */
	private boolean validateStringParam(String serviceName) {
		if ("".equals(serviceName) || null == serviceName){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)) {
			// Inside brackets "|" is a literal character, not alternation, so it is also accepted.
			final String detailRegex = "^[\\w|\u4E00-\u9FA8|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]+$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Null or empty counts as valid. The pattern uses "*", so it permits the listed CJK
	 * punctuation, word characters, space and the ASCII marks shown, and rejects anything else.
	 */
	public boolean validateSelectDeviceName() {
		String serviceName = selectDeviceName;
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|" +
					"\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Same character rule as validateSelectDeviceName, applied to serviceDeviceId.
	 */
	public boolean validateServiceDeviceId() {
		String serviceName = serviceDeviceId;
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Only checks characters against the shared pattern; numeric range of ports is handled by
	 * checkPortList.
	 */
	public boolean validateServicePort() {
		String serviceName = servicePort;
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Same character rule as validateSelectDeviceName, applied to serviceZoneId.
	 */
	public boolean validateServiceZoneId() {
		String serviceName = serviceZoneId;
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * A null zoneTemplateForm or empty app type counts as valid.
	 */
	public boolean validateAppType() {
		if(null == zoneTemplateForm){
			return true;
		}
		String serviceName = zoneTemplateForm.getAppType();
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * A null zoneTemplateForm or empty port list counts as valid; only characters are checked
	 * here.
	 */
	public boolean validateZoneFormPortList() {
		if(null == zoneTemplateForm){
			return true;
		}
		String serviceName = zoneTemplateForm.getPortList();
		if (null == serviceName || "".equals(serviceName)){
			return true;
		}
		if (!StringUtils.isEmpty(serviceName)){
			String detailRegex = "^[\\u4E00-\\u9FA5|\u3002|\uFF0C|\uFF1A|\uFF1B|\uFF01|\uFF1F|\u3001|\u300A|" +
					"\u300B|\\/|\u201C|\u201D|\u2018|\u2019|\uFFE5|\uFF08|\uFF09|\u3010|\u3011|\u2026|\\ |\\w|" +
					"\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
			if (!String.valueOf(serviceName).matches(detailRegex)) {
				return false;
			}
		}

		return true;
	}
	private void initTempleteRequestMessageRangeTTLList(ZoneTemplateForm template){
		//请求报文TTL范围解析，格式如：1-64,128-224
		if(template.getDnsDefendPolicyForm() != null && template.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null && !"".equals(template.getDnsDefendPolicyForm().getRequestTtlAlertRate()) && template.getDnsDefendPolicyForm()
				.getRequsetTtlCheckMode().intValue() == 2) {
			String ttlRange = template.getDnsDefendPolicyForm().getRequestTtlAlertRate();
			if(null != ttlRange && !ttlRange.isEmpty()) {
				// A new list replaces any earlier one, so repeated calls never append to old
				// ranges.
				requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				// Example: "1-64,128-224" gives two entries, (1,64) and (128,224). Every
				// comma-separated part must contain a "-", since index 1 of the split is read.
				String[] requestMessageRangettl = ttlRange.split(",");
				for (String ttl : requestMessageRangettl) {
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					requestMessageRangeTTLList.add(vo);
				}
			}
		}
		//清空【UDP首包阈值检测】开关和【UDP流量异常阈值】，页面不显示
		initTempleteUdpUpperLimit(template);
	}

	private void initTempleteUdpUpperLimit(ZoneTemplateForm template) {

		// Clearing happens only when the "udpFirstPacketCheckEnable" switch is enabled and the UDP
		// form exists.
		if(isEnable("udpFirstPacketCheckEnable") && null != template.getUdpDefendPolicyForm()){

			template.getUdpDefendPolicyForm().setUdpFirstPacketCheckEnable(null);
			template.getUdpDefendPolicyForm().setUdpUpperLimit(null);
		}
	}

	private void initTempleteReplyMessageRangeTTLList(ZoneTemplateForm template){
		//回复报文TTL范围解析，格式如：1-64,128-224
		if(template.getDnsDefendPolicyForm() != null && template.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null && !"".equals(template.getDnsDefendPolicyForm().getReplyTtlAlertRate()) &&
				template.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 2) {
			String ttlRange = template.getDnsDefendPolicyForm().getReplyTtlAlertRate();
			if(null != ttlRange && !ttlRange.isEmpty()) {
				// Replaced on each parse, never appended to.
				replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				String[] replyMessageRangettl = ttlRange.split(",");
				for (String ttl : replyMessageRangettl) {
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					replyMessageRangeTTLList.add(vo);
				}
			}
		}
	}

	/**
	 * 获取老的各服务pkid-serviceId（NFA策略为pkid-serviceId-zoneId）
	 * @param objService 原有的服务
	 * @return 服务名到id串的映射
	 */
	private Map<String,String> getOldServiceId(ZoneServiceForm objService){
		Map<String,String> result = new HashMap<String,String>();
		//pkid-serviceid
		String pkidServiceId = null;
		//按显示的tab页存储id
		if(tabDisplay.containsKey("tcpTab")){
			// Example: id 5 and serviceId 9 give "5-9"; the deal*ServiceId methods split on "-"
			// and expect index 0 as id and index 1 as serviceId.
			pkidServiceId = objService.getTcpDefendPolicyForm().getId()+"-"+objService.getTcpDefendPolicyForm().getServiceId();
			result.put("TCP", pkidServiceId);
		}

		if(tabDisplay.containsKey("udpTab")){
			pkidServiceId = objService.getUdpDefendPolicyForm().getId()+"-"+objService.getUdpDefendPolicyForm().getServiceId();
			result.put("UDP", pkidServiceId);
		}

		if(tabDisplay.containsKey("httpTab")){
			pkidServiceId = objService.getHttpDefendPolicyForm().getId()+"-"+objService.getHttpDefendPolicyForm().getServiceId();
			result.put("HTTP", pkidServiceId);
		}

		if(tabDisplay.containsKey("icmpTab")){
			pkidServiceId = objService.getIcmpDefendPolicyForm().getId()+"-"+objService.getIcmpDefendPolicyForm().getServiceId();
			result.put("ICMP", pkidServiceId);
		}
		if(tabDisplay.containsKey("dnsTab")){
			pkidServiceId = objService.getDnsDefendPolicyForm().getId()+"-"+objService.getDnsDefendPolicyForm().getServiceId();
			result.put("DNS", pkidServiceId);
		}
		if(tabDisplay.containsKey("httpsTab")){
			pkidServiceId = objService.getHttpsDefendPolicyForm().getId()+"-"+objService.getHttpsDefendPolicyForm().getServiceId();
			result.put("HTTPS", pkidServiceId);
		}
		if(tabDisplay.containsKey("otherTab")){
			pkidServiceId = objService.getOtherDefendPolicyForm().getId()+"-"+objService.getOtherDefendPolicyForm().getServiceId();
			result.put("Other", pkidServiceId);
		}
		if(tabDisplay.containsKey("sipTab")){
			pkidServiceId = objService.getSipDefendPolicyForm().getId()+"-"+objService.getSipDefendPolicyForm().getServiceId();
			result.put("SIP", pkidServiceId);
		}
		if(tabDisplay.containsKey("studyTopnTab")) {
			pkidServiceId = objService.getTopNStudyForm().getId()+"-"+objService.getTopNStudyForm().getServiceId();
			result.put("TOPNSTUDY", pkidServiceId);
		}

		// Only NFA-style services (name containing "NFA" or "AntiDDoS1820-N") get per-policy keys;
		// these use three dash-joined parts, pkid-serviceId-zoneId, unlike the two-part tab keys
		// above.
		if(objService.getServiceName().contains("NFA")||objService.getServiceName().contains("AntiDDoS1820-N")){
			NfaPolicyEditForm nfaPolicyEditForm = objService.getNfaPolicyEditForm();
			// The converted list holds the same form objects that are written back into the edit
			// form by name below, so each recognised policy is also reattached to its matching
			// field.
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
			for(NfaPolicyForm nfaForm:nfaPolicyForms){
				if("Host_Traffic_Overflow".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHostTotal(nfaForm);
					// Example: pkid 12, serviceId 3, zoneId 7 gives "12-3-7"; dealNfaServiceId
					// splits this back into exactly three longs.
					String pkidServiceId1 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Host_Traffic_Overflow", pkidServiceId1);
				}else if("Tcp_Syn_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpSynFlood(nfaForm);
					String pkidServiceId2 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_Syn_Flood", pkidServiceId2);
				}else if("Tcp_Fragment_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpFragmentFlood(nfaForm);
					String pkidServiceId3 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_Fragment_Flood", pkidServiceId3);
				}else if("Tcp_Ack_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpAckFlood(nfaForm);
					String pkidServiceId4 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_Ack_Flood", pkidServiceId4);
				}else if("Tcp_Malformed_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpAbnormalFlood(nfaForm);
					String pkidServiceId5 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_Malformed_Flood", pkidServiceId5);
				}else if("Tcp_RstFin_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpRstFinFlood(nfaForm);
					String pkidServiceId6 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Tcp_RstFin_Flood", pkidServiceId6);
				}else if("Udp_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setUdpFlood(nfaForm);
					String pkidServiceId7 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Udp_Flood", pkidServiceId7);
				}else if("Udp_Fragment_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setUdpFragmentFlood(nfaForm);
					String pkidServiceId8 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Udp_Fragment_Flood", pkidServiceId8);
				}else if("Dns_Query_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDnsQueryFlood(nfaForm);
					String pkidServiceId9 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Dns_Query_Flood", pkidServiceId9);
				}else if("Dns_Reply_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDnsReplyFlood(nfaForm);
					String pkidServiceId10 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Dns_Reply_Flood", pkidServiceId10);
				}else if("Http_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHttpFlood(nfaForm);
					String pkidServiceId11 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Http_Flood", pkidServiceId11);
				}else if("Https_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHttpsFlood(nfaForm);
					String pkidServiceId12 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Https_Flood", pkidServiceId12);
				}else if("Sip_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setSipFlood(nfaForm);
					String pkidServiceId13 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Sip_Flood", pkidServiceId13);
				}else if("Icmp_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setIcmpFlood(nfaForm);
					String pkidServiceId14 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Icmp_Flood", pkidServiceId14);
				}else if("Other_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setOtherFlood(nfaForm);
					String pkidServiceId15 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Other_Flood", pkidServiceId15);
				}else if("Dark_Ip".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDarkIp(nfaForm);
					String pkidServiceId16 = nfaForm.getPkid()+"-"+nfaForm.getServiceId()+"-"+nfaForm.getZoneId();
					result.put("Dark_Ip",pkidServiceId16);
				}
			}
		}

		return result;
	}

	/**
	 * 设置nfa策略的pkid、serviceId和zoneId
	 * @param ids 策略名到pkid-serviceId-zoneId的映射
	 */
	private void dealNfaServiceId(Map<String,String> ids){
		NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();
		if(nfaPolicyEditForm!=null){
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
			// For each saved name, the first converted policy with that name gets its ids; names
			// with no match in the new form are ignored.
			for(Map.Entry<String,String> entry:ids.entrySet()){
				String name = entry.getKey();
				String value = entry.getValue();
				for(NfaPolicyForm nfaForm:nfaPolicyForms){
					if(name.equals(nfaForm.getName())){
						// Values must be the three-part strings from getOldServiceId; a two-part
						// value would leave index 2 missing.
						String[] pkidServiceId = value.split("-");
						nfaForm.setPkid(Long.valueOf(pkidServiceId[0]));
						nfaForm.setServiceId(Long.valueOf(pkidServiceId[1]));
						nfaForm.setZoneId(Long.valueOf(pkidServiceId[2]));
						break;
					}
				}
			}
			// The edit form's zoneId and serviceId always come from this action's fields, not from
			// the saved map.
			nfaPolicyEditForm.setZoneId(zoneId);
			nfaPolicyEditForm.setServiceId(serviceId);
		}
	}

	/**
	 * 设置tcp服务的id和serviceId
	 * @param ids 服务名到pkid-serviceId的映射
	 */
	private void dealTcpServiceId(Map<String,String> ids){
		//展示tab页
		if(tabDisplay.containsKey("tcpTab") && ids.get("TCP")!=null){
			String[] pkidServiceId = ids.get("TCP").split("-");
			// A null TCP form is skipped, so the parsed ids are simply dropped.
			if(zoneTemplateForm.getTcpDefendPolicyForm()!=null){
				zoneTemplateForm.getTcpDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getTcpDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	/**
	 * 设置udp服务的id和serviceId
	 * @param ids 服务名到pkid-serviceId的映射
	 */
	private void dealUdpServiceId(Map<String,String> ids){
		//展示tab页
		if(tabDisplay.containsKey("udpTab") && ids.get("UDP")!=null){
			String[] pkidServiceId = ids.get("UDP").split("-");
			if(zoneTemplateForm.getUdpDefendPolicyForm()!=null){
				zoneTemplateForm.getUdpDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getUdpDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	/**
	 * 设置icmp服务的id和serviceId
	 * @param ids 服务名到pkid-serviceId的映射
	 */
	private void dealIcmpServiceId(Map<String,String> ids){
		//展示tab页
		if(tabDisplay.containsKey("icmpTab") && ids.get("ICMP")!=null){
			String[] pkidServiceId = ids.get("ICMP").split("-");
			if(zoneTemplateForm.getIcmpDefendPolicyForm()!=null){
				zoneTemplateForm.getIcmpDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getIcmpDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}

}
