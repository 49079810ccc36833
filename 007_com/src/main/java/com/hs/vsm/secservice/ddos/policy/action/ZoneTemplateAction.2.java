package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.opensymphony.xwork2.ActionContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务组
 */
public class ZoneTemplateAction extends BaseAction {

	private List<LangPair> devTypeList;
	private List<LangPair> directionList;

	private Long templateId;
	private String protocol;
	private String direction;
	private ZoneTemplateForm zoneTemplateForm;

	
	private List<RadioGroupVO> slowConnectionDetectDefendModeList;
	private List<RadioGroupVO> synFloodDefendModeList;
	private List<RadioGroupVO> ackFloodDefendModeList;
	private List<RadioGroupVO> tcpFragFloodDefendModeList;
	private List<RadioGroupVO> dnsFloodDefendModeList;
	private List<RadioGroupVO> dnsFloodServerDefendModeList;
	private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;
	private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;
	private List<RadioGroupVO> httpFloodDefendModeList;
	private List<RadioGroupVO> httpURIMatchModeList;
	private List<RadioGroupVO> afterAuthSynActionList;
	private List<RadioGroupVO> afterAuthAckActionList;
	private List<RadioGroupVO> tcpratioLimitModeList;
	
	private List<RadioGroupVO> apointRequestDomainModeList;
	private List<RadioGroupVO> appointResponseDomainModeList;
	private List<RadioGroupVO> requestMessageTTLModeList;
	private List<TtlRangeNumber> requestMessageRangeTTLList;
	private List<RadioGroupVO> replyMessageTTLModeList;
	private List<TtlRangeNumber> replyMessageRangeTTLList;
	
	private Boolean isSupportService;
	
	private transient IZoneTemplateService zoneTemplateService;
	
	private void changeInOrOut(){
		// Only applies to AntiDDoS templates marked outbound (direction 2). The form is left as it
		// was for inbound templates and for other device types.
		if("AntiDDoS".equals(zoneTemplateForm.getDeviceType())&&2==zoneTemplateForm.getDirection()){
			zoneTemplateForm.setDirection(2);
			TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
			UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm.getUdpDefendPolicyForm();
			IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm.getIcmpDefendPolicyForm();
			// Each protocol sub-form may be absent, so only the present ones are forced to
			// direction 2 to match the template; absent sub-forms stay null.
			if(null!=tcpDefendPolicyForm){
				tcpDefendPolicyForm.setDirection(2);
				zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
			}
			if(null!=udpDefendPolicyForm){
				udpDefendPolicyForm.setDirection(2);
				zoneTemplateForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
			}
			if(null!=icmpDefendPolicyForm){
				icmpDefendPolicyForm.setDirection(2);
				zoneTemplateForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
			}
		}
	}
	/**
	 * 检查服务组数量是否超过限制，
	 * 新加服务组时有限制，修改服务组时没有限制
	 * @param zoneTemplateService
	 */
	private boolean checkZoneTemplateCount(IZoneTemplateService zoneTemplateService){
		Paging page = zoneTemplateService.queryByPage(new HashMap<>(),start, pageSize);
		// A new template (no pkid) is refused once the total count reaches 10000, e.g. with 10000
		// stored the add fails and with 9999 it passes; editing an existing template (pkid set) is
		// never limited. The count comes from the paging result over an empty filter, so it
		// reflects all templates regardless of the current page.
		if(null==zoneTemplateForm.getPkid()&&page.getCount()>=10000){
			return false;
		}
		return true;
	}

	private void initDevType() {
		devTypeList = new ArrayList<LangPair>();
		// The value strings here are the device types compared elsewhere in this class, so they
		// must stay identical to those literals.
		devTypeList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.devicetype.antiddos.newversion"),"AntiDDoS"));
		devTypeList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.devicetype.1820N"),"AntiDDoS1820-N"));
	}

	private void initDirectionList() {
		ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
		directionList = new ArrayList<LangPair>();
		directionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.direction.inbound"), String.valueOf(1)));
		// The outbound direction (value 2) is offered only when a license service exists and
		// reports outbound support; inbound (value 1) is always offered.
		if(null != licenseOutboundService && licenseOutboundService.isSupportOutbound()) {
			directionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.direction.outbound"), String.valueOf(2)));
		}
	}
	
	/**
	 * Prepares the shared capability context from the form's protocol, device type and OS version;
	 * the form must already be initialised, or a NullPointerException follows.
	 */
	private void initSupports(){
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		devCapUtil.initContext(zoneTemplateForm.getProtocol(),zoneTemplateForm.getDeviceType(),zoneTemplateForm.getDevOSVersion());
	}

	private void initZoneService() {
		// A null or zero templateId means a new template is being created; any other value loads
		// the stored one.
		if (null != templateId && 0 != templateId) {
			zoneTemplateForm = (ZoneTemplateForm) zoneTemplateService.query(templateId);
			// Only AntiDDoS1820-N templates carry an NFA policy, so only they query it by template
			// id; other types keep whatever the loaded form holds.
			if ("AntiDDoS1820-N".equals(zoneTemplateForm.getDeviceType())) {
				INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
				NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,"AntiDDoS1820-N");
				zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
			}
			// The OS version string is derived from the device type and must be set after loading,
			// because the capability lookup in initSupports reads it from the form.
			zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm.getDeviceType()));
			// The stored protocol "DEFAULT" is shown as a localized label; any other protocol is
			// shown as stored.
			if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
				protocol = getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
			} else {
				protocol = zoneTemplateForm.getProtocol();
			}
			if (zoneTemplateForm.getDirection() == 2) {
				direction = "Outbound";
			} else {
				direction = "Inbound";
			}
		} else {
			zoneTemplateForm = new ZoneTemplateForm();
			zoneTemplateForm.setProtocol("DEFAULT");
			zoneTemplateForm.setDeviceType("AntiDDoS");
			zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm.getDeviceType()));
			protocol = "--";
			direction = "Inbound";
		}
	}

	private void initScroll() {
		String language = ActionContext.getContext().getLocale().getLanguage();
		// Scroll tabs are used for the default inbound service when the locale language is not
		// Chinese or service support is off. isSupportService is a Boolean, so it must be set
		// before this runs or unboxing throws a NullPointerException for Chinese locales.
		if ((!"zh".equals(language) || !isSupportService) && "DEFAULT".equals(zoneTemplateForm.getProtocol()) && zoneTemplateForm.getDirection() == 1) {
			setIsScrollTab(true);
		} else {
			setIsScrollTab(false);
		}
	}

	private void initRequestMessageRangeTTLList() {
		// The range list is built only when the request TTL check mode is 2 (range mode); mode 1
		// or a missing DNS form or mode leaves the list unset.
		if (null == zoneTemplateForm.getDnsDefendPolicyForm() || null == zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() || zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != 2) {
			return;
		}
		// The rate string holds comma-separated "low-high" pairs, e.g. "1-10,20-30" gives two
		// entries (1,10) and (20,30). Every pair must contain a "-", otherwise reading index 1
		// throws ArrayIndexOutOfBoundsException.
		String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate();
		if (null == ttlRange || ttlRange.isEmpty()) {
			return;
		}
		requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
		String[]requestMessageRangettl = ttlRange.split(",");
		for (String ttl : requestMessageRangettl) {
			TtlRangeNumber vo = new TtlRangeNumber();
			vo.setNumber1(ttl.split("-")[0]);
			vo.setNumber2(ttl.split("-")[1]);
			requestMessageRangeTTLList.add(vo);
		}
	}

	private void initReplyMessageRangeTTLList() {
		// Same rule as for request TTL: only reply TTL check mode 2 builds the range list.
		if (null == zoneTemplateForm.getDnsDefendPolicyForm() || null == zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() || zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != 2) {
			return;
		}
		// Reply TTL ranges use the same "low-high,low-high" format; a pair without "-" throws on
		// index 1.
		String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate();
		if (null == ttlRange || ttlRange.isEmpty()) {
			return;
		}
		replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
		String[] replyMessageRangettl = ttlRange.split(",");
		for (String ttl : replyMessageRangettl) {
			TtlRangeNumber vo = new TtlRangeNumber();
			vo.setNumber1(ttl.split("-")[0]);
			vo.setNumber2(ttl.split("-")[1]);
			replyMessageRangeTTLList.add(vo);
		}

	}

	private void initApointRequestDomainModeList() {
		apointRequestDomainModeList = new ArrayList<RadioGroupVO>();
		// Keys 1 and 2 are the exact and fuzzy domain match modes.
		RadioGroupVO exact = new RadioGroupVO(); // 请求报文携带域名
		exact.setKey(1);
		exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));
		RadioGroupVO noexact = new RadioGroupVO(); // 请求报文携带域名模糊查询
		noexact.setKey(2);
		noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));
		apointRequestDomainModeList.add(exact);
		apointRequestDomainModeList.add(noexact);
	}

	private void initAppointResponseDomainModeList() {
		appointResponseDomainModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO exact = new RadioGroupVO();
		// Uses the same labels and keys as the request domain list, so both radio groups keep
		// values 1 and 2 in step.
		exact.setKey(1);
		exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));
		RadioGroupVO noexact = new RadioGroupVO();
		noexact.setKey(2);
		noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));
		appointResponseDomainModeList.add(exact);
		appointResponseDomainModeList.add(noexact);
	}

	private void initRequestMessageTTLModeList() {
		requestMessageTTLModeList = new ArrayList<RadioGroupVO>();
		// Key 2 is the range mode that the TTL range lists check for; key 1 is the single-value
		// mode.
		RadioGroupVO ttl = new RadioGroupVO();
		ttl.setKey(1);
		ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));
		RadioGroupVO ttlRange = new RadioGroupVO();
		ttlRange.setKey(2);
		ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));
		requestMessageTTLModeList.add(ttl);
		requestMessageTTLModeList.add(ttlRange);
	}

	private void initReplyMessageTTLModeList() {
		replyMessageTTLModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO ttl = new RadioGroupVO();
		ttl.setKey(1);
		ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));
		RadioGroupVO ttlRange = new RadioGroupVO();
		ttlRange.setKey(2);
		ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));
		replyMessageTTLModeList.add(ttl);
		replyMessageTTLModeList.add(ttlRange);
	}

	private void initslowConnectionDetectDefendModeList() {
		slowConnectionDetectDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO auto = new RadioGroupVO();
		auto.setKey(Constant.SLOW_FLOODMODE_BASIC);
		auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		RadioGroupVO open = new RadioGroupVO();
		open.setKey(Constant.SLOW_FLOODMODE_STRENGTHEN);
		open.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		slowConnectionDetectDefendModeList.add(auto);
		slowConnectionDetectDefendModeList.add(open);
	}

	private void initSynFloodDefendModeList() {
		synFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO basic = new RadioGroupVO();
		basic.setKey(Constant.SYN_FLOODMODE_BASIC);
		basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.error")); // 错误报文认证
		RadioGroupVO strengthen = new RadioGroupVO();
		strengthen.setKey(Constant.SYN_FLOODMODE_STRENGTHEN);
		strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.right")); // 正确报文认证
		synFloodDefendModeList.add(basic);
		synFloodDefendModeList.add(strengthen);
	}

	private void initAckFloodDefendModeList() {
		ackFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO basic = new RadioGroupVO();
		// The basic ACK mode reuses the SYN basic constant while the strengthened mode uses the
		// ACK constant.
		basic.setKey(Constant.SYN_FLOODMODE_BASIC);
		basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.basic"));
		RadioGroupVO strengthen = new RadioGroupVO();
		strengthen.setKey(Constant.ACK_FLOODMODE_STRENGTHEN);
		strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.strengthen"));
		ackFloodDefendModeList.add(basic);
		ackFloodDefendModeList.add(strengthen);
	}

	private void initTcpFragFloodDefendModeList() {
		tcpFragFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO basic = new RadioGroupVO();
		basic.setKey(Constant.TCPFRAG_FLOODMODE_BASIC);
		basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.basic"));
		RadioGroupVO strengthen = new RadioGroupVO();
		strengthen.setKey(Constant.TCPFRAG_FLOODMODE_STRENGTHEN);
		strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.strengthen"));
		tcpFragFloodDefendModeList.add(basic);
		tcpFragFloodDefendModeList.add(strengthen);
	}

	/**
	 * Falls back to limit mode 1 (auto) when there is no TCP form or it has no mode set.
	 */
	private void initTcpRatioLimitMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() && null != zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode()) {
			this.setTcpratioLimitMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode());
		} else {
			this.setTcpratioLimitMode(1);
		}
	}

	private void initTcpRatioLimitModeList() {
		tcpratioLimitModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.auto"));
		vo.setKey(1);
		tcpratioLimitModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.on"));
		vo.setKey(2);
		tcpratioLimitModeList.add(vo);
	}

	private void initDnsRequestFloodDefendModeList() {
		dnsFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		dnsFloodDefendModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.basic"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
		dnsFloodDefendModeList.add(vo);
	}
	
	
	private void initDnsRequestServerFloodDefendModeList() {
		dnsFloodServerDefendModeList = new ArrayList<RadioGroupVO>();
		
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.server"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_SERVER);
		dnsFloodServerDefendModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		dnsFloodServerDefendModeList.add(vo);
	}
	
	
	private void initDnsFloodSrcipOtherReqModeList() {
		dnsFloodSrcipOtherReqModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherReqModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherReqModeList.add(vo);
	}

	private void initDnsFloodSrcipOtherRespModeList() {
		dnsFloodSrcipOtherRespModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherRespModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherRespModeList.add(vo);
	}

	private void initHttpAfterAuthSynActionList() {
		afterAuthSynActionList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		afterAuthSynActionList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		afterAuthSynActionList.add(vo);
	}

	private void initHttpAfterAuthAckActionList() {
		afterAuthAckActionList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		afterAuthAckActionList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		afterAuthAckActionList.add(vo);
	}

	/**
	 * http_flood 防御模式
	 */
	private void initHttpRequestFloodDefendModeList() {
		httpFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.redirect"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		httpFloodDefendModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.advanced"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpFloodDefendModeList.add(vo);
		
		// Cookie and JavaScript modes are offered only when the "httpDefendModeJSAndCookieEnable"
		// capability check returns false; otherwise only redirect and advanced modes are listed.
		if (!isEnable("httpDefendModeJSAndCookieEnable")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.cookie"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_COOKIE);
			httpFloodDefendModeList.add(vo);

			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.javascript"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_JAVASCRIPT);
			httpFloodDefendModeList.add(vo);
		}
		
	}

	private void initHttpURIModeList() {
		httpURIMatchModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.full"));
		// URI match keys start at 0 here, unlike the 1-based keys of the other radio groups: 0 is
		// full match and 1 is fuzzy match.
		vo.setKey(0);
		httpURIMatchModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.fuzzy"));
		vo.setKey(1);
		httpURIMatchModeList.add(vo);
	}

}
