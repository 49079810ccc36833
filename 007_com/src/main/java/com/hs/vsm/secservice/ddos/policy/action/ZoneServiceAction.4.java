package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.opensymphony.xwork2.ActionContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *区域模板流程
 */
public class ZoneServiceAction extends BaseAction {
	private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private ZoneServiceForm zoneTemplateForm;
	private ZoneInfoForm zoneInfoForm;
	private boolean defaultZone;

	private String[] portList;
	private String portInfo;
	private String[] ipList;
	private String ipInfo;

	private Map<Integer, String> dnsStatisticItem;
	private Integer portListLimit;

	private Integer ipListLimit;

	/**
	 * 区域ID
	 */
	private Long zoneId;
	private List<TtlRangeNumber> requestMessageRangeTTLList;
	private List<TtlRangeNumber> replyMessageRangeTTLList;

	private Boolean isSupportService;

	/**
	 * Maps DNS record type codes to their localized labels. The codes used here are 24, 25, 33,
	 * 43, 46 and 48. The form must be bound before this runs so its existing items can be
	 * relabelled.
	 */
	private void initDnsStatisticItem() {
		dnsStatisticItem = new HashMap<Integer, String>();
		DnsStatisticItem item = new DnsStatisticItem();
		item.setDnsItemName("SIG");
		item.setStasticTypeCode(24);
		item.setDnsItemDesc(
				getText("com.hs.vsm.secservice.dns.dnsStatistic.sig"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("KEY");
		item.setStasticTypeCode(25);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.key"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("SRV");
		item.setStasticTypeCode(33);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.srv"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("DS");
		item.setStasticTypeCode(43);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.ds"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("RRSIG");
		item.setStasticTypeCode(46);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.rrsig"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());

		item = new DnsStatisticItem();
		item.setDnsItemName("DNSKEY");
		item.setStasticTypeCode(48);
		item.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.dnskey"));
		dnsStatisticItem.put(item.getStasticTypeCode(), item.getDnsItemDesc());
		// Rewrites the description of each statistic item already on the form using the map built
		// above. An item whose type code is not one of the six listed gets a null description.
		if (null != zoneTemplateForm && null != zoneTemplateForm.getDnsDefendPolicyForm()
				&& null != zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems()
				&& !zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().isEmpty()) {
			int length = zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().size();
			for (int i = 0; i < length; i++) {
				int typeCode = zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().get(i)
						.getStasticTypeCode();
				zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().get(i)
						.setDnsItemDesc(dnsStatisticItem.get(typeCode));

			}

		}

	}

	private void initRequestMessageRangeTTLList() {

		// A range list is built only when check mode is 2 and the alert rate is present. Any other
		// mode leaves requestMessageRangeTTLList unchanged, possibly null.
		if (zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
				&& !"".equals(zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate())
				&& zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() == 2) {
			String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate();

			if (null != ttlRange && !ttlRange.isEmpty()) {
				requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				// The alert rate is a comma-separated list of "low-high" items, for example
				// "10-20,30-40", which gives two ranges. Each item must contain a '-', or the [1]
				// index below throws.
				String[] requestMessageRangettl = ttlRange.split(",");

				for (String ttl : requestMessageRangettl) {
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					requestMessageRangeTTLList.add(vo);
				}

			}
		}
	}

	/**
	 * Same parsing as the request TTL list, but for reply messages: mode 2 plus a "low-high,..."
	 * string.
	 */
	private void initReplyMessageRangeTTLList() {

		if (zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
				&& !"".equals(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate())
				&& zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() == 2) {
			String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate();
			if (null != ttlRange && !ttlRange.isEmpty()) {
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
	 * 校验端口列表格式并按分号拆分
	 */
	private void initPortList() {
		String port = zoneTemplateForm.getPortList();
		// Accepts one or more "start~end" pairs joined by ';', for example "80~8080;443~443". Each
		// number is 1 to 5 digits with no leading zero. The pattern checks only this shape, not
		// the numeric range or that start is less than or equal to end.
		String detailRegex = "^([1-9]{1}[0-9]{0,4}\\~[1-9]{1}[0-9]{0,4};)*([1-9]{1}[0-9]{0,4}\\~[1-9]{1}[0-9]{0,4})$";
		// An empty or null port list is not an error. portList is then left as it was.
		if (!StringUtils.isEmpty(port)) {
			if (!String.valueOf(port).matches(detailRegex)) {
				throw new LegoCheckedException(570505L);
			}
			// This runs only after the whole string has matched, so every element here is a single
			// "start~end" pair.
			portList = port.split(";");
		}
	}

	/**
	 * 处理端口列表,IP列表
	 */
	private void dealPortListAndIpList() {
		// Shared by the IP and port fields. A value that fails the pattern aborts the action with
		// the same error code as the port list check.
		String detailRegex = "^[\\w|\u4e00-\u9fa5|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]"
				+ "+$";
		if (!StringUtils.isEmpty(this.ipInfo)) {
			if (!String.valueOf(ipInfo).matches(detailRegex)) {
				throw new LegoCheckedException(570505L);
			}
			// Here IPs and ports are comma-separated, unlike the ';'-separated port ranges of
			// initPortList.
			this.ipList = ipInfo.split(",");
		}

		// With protocol "Other" no ports apply, so portInfo is ignored and portList keeps its
		// earlier value.
		if (!"Other".equals(this.zoneTemplateForm.getProtocol())) {
			if (!StringUtils.isEmpty(this.portInfo)) {
				if (!String.valueOf(portInfo).matches(detailRegex)) {
					throw new LegoCheckedException(570505L);
				}
				this.portList = portInfo.split(",");
			}
		}
	}

	/**
	 * 选择协议第一步先选择服务类型
	 */
	public String selectServiceType() {
		logger.info("selectServiceType is execute");
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		// The device capability context must be initialised before the mode and sample lists below
		// are built, because those lists are read while this context is set.
		devCapUtil.initContext(zoneTemplateForm.getDeviceId(), getProtocolValue());
		this.initServiceProtocol();
		// Access is checked before the zone is read, so a user without rights on the zone's
		// managed object gets an error instead of data.
		checkZoneSecurity(this.zoneTemplateForm.getZoneId());
		zoneInfoForm = ZoneReferUtil.getById(this.zoneTemplateForm.getZoneId());
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService()
				.queryByZoneId(this.zoneTemplateForm.getZoneId());
		// Device lists are filled only when the zone has devices attached. With no devices the
		// device-dependent lists stay empty.
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			this.initDeviceInfoList(zonePolicyApplyForm);
		}
		this.initOtherLearnModeList();
		this.initslowConnectionDetectDefendModeList();
		this.initSynFloodDefendModeList();
		this.initApointRequestDomainModeList();
		this.initAppointResponseDomainModeList();
		this.initRequestMessageTTLModeList();
		this.initReplyMessageTTLModeList();
		this.initAckFloodDefendModeList();
		this.initTcpFragFloodDefendModeList();
		this.initTcpRatioLimitModeList();

		this.initDnsRequestFloodDefendModeList();
		this.initDnsRequestServerFloodDefendModeList();
		this.initDnsFloodSrcipOtherReqModeList();
		this.initDnsFloodSrcipOtherRespModeList();
		this.initSipSrcOtherLimitModeList();
		this.initHttpRequestFloodDefendModeList();
		this.initHttpSrcModeList();
		this.initHttpAfterAuthSynActionList();
		this.initHttpAfterAuthAckActionList();
		this.initSampleRateList();
		initHttpHostSample();
		initHttpUriSample();
		initHttphostSample();
		initDnsQueDomainSample();
		initDnsQueIpSample();
		initDnsReqIpSample();
		initHttpsSample();
		initHttpsSrcModeList();
		initSipIpSample();
		initSipCallerSample();
		initSipCalleeSample();
		initTcpNewConnSample();
		dealPort();
		// Both limits come from the parameter defaults. Integer.valueOf throws if the stored
		// default is not numeric.
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		ipListLimit = Integer.valueOf(hasParasDiff("ipListLimit").getParaDefault());
		this.initProtocolTypsList();
		this.initTcpTypeServiceList();
		this.initTcpTypeList();
		this.initDefencePanel();
		this.initModeListValue();
		isSupportService = this.isEnable("withServiceViewCustomService");
		dealPortListAndIpList();
		if (null != zoneTemplateForm.getDeviceId()) {
			this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
		}
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
		// Zone type 1 marks the default zone. A null zone type fails here.
		if (zoneInfo.getZoneType().intValue() == 1) {
			defaultZone = true;
		} else {
			defaultZone = false;
		}
		this.initTabDisplay();
		this.initHttpHostTypeList();

		String language = ActionContext.getContext().getLocale().getLanguage();
		// Scroll tabs are used only when the protocol is "DEFAULT" and either the language is not
		// "zh", or the "wildTab" feature is on and the zone is the default zone type. Because &&
		// binds tighter than ||, any protocol other than "DEFAULT" always turns scrolling off,
		// whatever the language.
		if ("zh".equals(language) && !("zh".equals(language) && this.isEnable("wildTab")
				&& Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType()))
				|| !"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			this.setIsScrollTab(false);
		} else {
			this.setIsScrollTab(true);
		}
		return "success";
	}

	/**
	 * Port-service variant: it always works in the TCP context and starts with an empty TCP
	 * defence policy.
	 */
	public String selectDevice() {
		logger.info("selectDevice is execute");
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");

		this.initServiceProtocol();

		checkZoneSecurity(this.zoneTemplateForm.getZoneId());
		zoneInfoForm = ZoneReferUtil.getById(this.zoneTemplateForm.getZoneId());
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService()
				.queryByZoneId(this.zoneTemplateForm.getZoneId());
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			this.initDeviceInfoList4PortService(zonePolicyApplyForm);
		}
		// The protocol is forced to TCP so that the page matches the context set above, whatever
		// the request sent.
		zoneTemplateForm.setProtocol("TCP");
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		// portListLimit must be set before the port list is parsed and shown.
		initPortList();
		this.initPortTypsList();

		if (null != zoneTemplateForm.getDeviceId()) {
			this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
		}
		// 区域信息
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
		zoneTemplateForm.setServiceType(1);
		if (zoneInfo.getZoneType().intValue() == 1) {
			this.defaultZone = true;
		} else {
			this.defaultZone = false;
		}
		return "success";
	}

	private IZonePolicyApplyService getZonePolicyService() {
		return ZoneReferUtil.getZonePolicyService();
	}

	/**
	 * Resolves the zone to its managed object and checks that the current user may access it. It
	 * throws if not.
	 */
	private void checkZoneSecurity(Long id) {
		Long moId = ZoneBisUtil.getMoidByZoneid(id);
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
	}

	/**
	 * Builds a fresh form for a new service in zoneId. Anything bound into zoneTemplateForm before
	 * this call is discarded.
	 */
	public String createZoneService() {
		logger.info("createZoneservice is execute");
		zoneTemplateForm = new ZoneServiceForm();
		
		
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		
		zoneInfoForm = ZoneReferUtil.getById(zoneId);
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}
		this.initServiceProtocol();
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(this.zoneId);
		// A zone without a policy-apply record is reported with the same error as a missing zone.
		if (zonePolicyApplyForm == null) {
			throw new LegoCheckedException(630010L);
		}
		// The TCP device context is set only when a device exists to select. Otherwise the lists
		// below are built without it.
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			this.initDeviceInfoList(zonePolicyApplyForm);
			this.initSelectedDevice(zonePolicyApplyForm);
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
		}

		this.initOtherLearnModeList();
		this.initslowConnectionDetectDefendModeList();
		this.initSynFloodDefendModeList();
		this.initApointRequestDomainModeList();
		this.initAppointResponseDomainModeList();
		this.initRequestMessageTTLModeList();
		this.initReplyMessageTTLModeList();
		this.initAckFloodDefendModeList();
		this.initTcpFragFloodDefendModeList();
		this.initTcpRatioLimitModeList();
		this.initDnsRequestFloodDefendModeList();
		this.initDnsRequestServerFloodDefendModeList();
		this.initDnsFloodSrcipOtherReqModeList();
		this.initDnsFloodSrcipOtherRespModeList();
		this.initSipSrcOtherLimitModeList();
		this.initHttpRequestFloodDefendModeList();
		this.initHttpSrcModeList();
		this.initHttpAfterAuthSynActionList();
		this.initHttpAfterAuthAckActionList();
		this.initSampleRateList();
		initHttpHostSample();
		initHttpUriSample();
		initHttphostSample();
		initDnsQueDomainSample();
		initDnsQueIpSample();
		initDnsReqIpSample();
		initHttpsSample();
		initHttpsSrcModeList();
		initSipIpSample();
		initSipCallerSample();
		initSipCalleeSample();
		initTcpNewConnSample();
		dealPort();
		zoneTemplateForm.setProtocol("TCP");
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

		// The access check runs a second time, after the device has been selected.
		Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIDList = new ArrayList<Long>();
		moIDList.add(moID);
		BisUtil.checkUserSecurity(moIDList);
		
		// The new form has no zone until this line, so zone-dependent steps must come after it.
		zoneTemplateForm.setZoneId(zoneId);
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
		zoneTemplateForm.setServiceType(1);
		if (zoneInfo.getZoneType().intValue() == 1) {
			this.defaultZone = true;
		} else {
			this.defaultZone = false;
		}
		this.initTabDisplay();
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		ipListLimit = Integer.valueOf(hasParasDiff("ipListLimit").getParaDefault());
		this.initModeListValue();
		this.initPortList();
		this.initProtocolTypsList();
		this.initTcpTypeServiceList();
		this.initTcpTypeList();
		this.initDefencePanel();
		this.initHttpHostTypeList();
		isSupportService = this.isEnable("withServiceViewCustomService");

		String language = ActionContext.getContext().getLocale().getLanguage();
		// Same rule as in selectServiceType. The protocol was set to "TCP" above, so this page
		// never scrolls its tabs.
		if ("zh".equals(language) && !("zh".equals(language) && this.isEnable("wildTab")
				&& Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType()))
				|| !"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			this.setIsScrollTab(false);
		} else {
			this.setIsScrollTab(true);
		}

		// 设备从安全组中移除后，把设备给置为null,且把name置位空
		if (!this.blongsToCuurentuser(this.zoneTemplateForm.getDeviceId())) {
			this.zoneTemplateForm.setDeviceId(null);
			this.setSelectDeviceName(null);
		}
		return "success";
	}

	/**
	 * Like createZoneService, but it builds only what the port-service page needs: port types and
	 * the port list.
	 */
	public String createZonePortService() {
		logger.info("createZonePortService is execute");
		zoneTemplateForm = new ZoneServiceForm();
		
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(moId);
		BisUtil.checkUserSecurity(moIdList);
		
		zoneInfoForm = ZoneReferUtil.getById(zoneId);
		if (null == zoneInfoForm) {
			throw new LegoCheckedException(630010L);
		}
		ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(this.zoneId);
		if (zonePolicyApplyForm == null) {
			throw new LegoCheckedException(630010L);
		}
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			this.initDeviceInfoList4PortService(zonePolicyApplyForm);
			this.initSelectedDevice(zonePolicyApplyForm);
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
		}

		zoneTemplateForm.setProtocol("TCP");
		TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

		Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
		ArrayList<Long> moIDList = new ArrayList<Long>();
		moIDList.add(moID);
		BisUtil.checkUserSecurity(moIDList);
		
		zoneTemplateForm.setZoneId(zoneId);
		ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
		zoneTemplateForm.setServiceType(1);
		if (zoneInfo.getZoneType().intValue() == 1) {
			this.defaultZone = true;
		} else {
			this.defaultZone = false;
		}
		portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
		this.initPortList();
		this.initPortTypsList();

		// 设备从安全组中移除后，把设备给置为null,且把name置位空
		if (!this.blongsToCuurentuser(this.zoneTemplateForm.getDeviceId())) {
			this.zoneTemplateForm.setDeviceId(null);
			this.setSelectDeviceName(null);
		}
		return "success";
	}

}
