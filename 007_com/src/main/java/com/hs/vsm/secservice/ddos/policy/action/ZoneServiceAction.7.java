package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ZoneServiceAction extends BaseAction {

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	private Long templateId;	
	Long oldDeviceId = null;
		
	private ZoneServiceForm zoneTemplateForm;

	private ZoneInfoForm zoneInfoForm;

	/**
	 * Loads the template named by templateId into the zone service form. For NFA and
	 * AntiDDoS1820-N templates the NFA policy for that device type is loaded too and its
	 * thresholds are checked when present. Returns "success", or "error" after writing an
	 * operation log when any exception is thrown in the main block.
	 */
	public String importZoneTemplate() {
		IZoneTemplateService rmiService = ZoneReferUtil.getZoneTemplateService();
		ZoneTemplateForm template = (ZoneTemplateForm) rmiService.query(templateId);

		if (template == null) {			
			// A missing template ends the request before the try block, so no operation log is
			// written for it.
			throw new LegoCheckedException(630113L);
		} else if ("NFA".equals(template.getDeviceType())) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,"NFA");
			if (null != nfaPolicyEditForm) {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		} else if ("AntiDDoS1820-N".equals(template.getDeviceType())) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,"AntiDDoS1820-N");
			if (null != nfaPolicyEditForm) {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		}

		try {
			Long tempServiceId = 0L;
			String oldProtocol = "";
			Map<String, String> tempChildIds = null;
			String oldServiceName = "", oldPortList = "";		
			String zoneDesc = this.zoneInfoForm.getZoneDesc();//获取zone的备注信息		
			validateZoneDescParam(zoneDesc);
			oldProtocol = this.zoneTemplateForm.getProtocol();
			oldDeviceId = this.zoneTemplateForm.getDeviceId();
			oldServiceName = this.zoneTemplateForm.getServiceName();
			oldPortList = this.zoneTemplateForm.getPortList();
		
			Integer protoclNum = null;
			// The protocol number is kept only for the Other protocol; for every other protocol it
			// stays null and is written back as null on the create path.
			if (null != oldProtocol && oldProtocol.equalsIgnoreCase("Other")) {
				protoclNum = this.zoneTemplateForm.getProtocolNum();
			}			
			// A pkid that is non-null and non-zero means the service already exists, so the edit
			// path is taken; null or 0 means a new service is being created from the template.
			if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0l) {
				tempServiceId = zoneTemplateForm.getPkid();
				this.editZoneService();			
				initTempleteRequestMessageRangeTTLList(template);
				initTempleteReplyMessageRangeTTLList(template);
				tempChildIds = getOldServiceId(zoneTemplateForm);
			} else {
				this.createZoneService();
				// Restores the device id, protocol, service name, port list and protocol number
				// captured before createZoneService, so the values the user entered stay on the
				// form after the create path rebuilds it.
				zoneTemplateForm.setDeviceId(oldDeviceId);
				DevCapUtil devCapUtil = DevCapUtil.getInstance();
				// The device capability context is keyed by the device id and protocol captured at
				// the start of this method, so it reflects the user's choice rather than anything
				// the create path changed.
				devCapUtil.initContext(oldDeviceId,oldProtocol);
				zoneTemplateForm.setProtocol(oldProtocol);
				zoneTemplateForm.setServiceName(oldServiceName);		
				zoneTemplateForm.setPortList(oldPortList);
				zoneTemplateForm.setProtocolNum(protoclNum);
				initTabDisplay();
				initProtocolTypsList();
				this.initDefencePanel();	
				initTempleteRequestMessageRangeTTLList(template);
				initTempleteReplyMessageRangeTTLList(template);
				dealPort();
			}
			dealPortListAndIpList();			
			// Template values are copied over the form here, so every field the template carries
			// replaces the user's value; anything that must survive the import is saved before
			// this call and put back afterwards.
			VsmUtil.getInstance().copyProperties(template, zoneTemplateForm);			
			initSampleRateList();

			/** 初始化采样调试多选项显示 */
			this.initHttpHostSample();
			this.initHttpUriSample();
			this.initHttphostSample();
			this.initDnsQueDomainSample();
			this.initDnsQueIpSample();
			this.initDnsReqIpSample();
			this.initHttpsSample();
			this.initSipIpSample();
			this.initSipCallerSample();
			this.initSipCalleeSample();
			this.initTcpNewConnSample();
			

			// The copy above can replace the pkid with the template's own id; putting back the
			// saved id keeps the form bound to the zone service being edited, or 0 for a new one.
			zoneTemplateForm.setPkid(tempServiceId);			

			// Child policy ids exist only on the edit path; on the create path tempChildIds stays
			// null and nothing is restored.
			if (tempChildIds != null) {
				setOldServiceId(tempChildIds);
			}
			/** 初始化mitigation模式下拉框 */
			initModeListValue();
			
			/** httpModeRedirectEnable 开启时，将 HTTP 的 redirect 防御模式切换为 basic */
			if(isEnable("httpModeRedirectEnable")){
            	if(null!=this.zoneTemplateForm.getHttpDefendPolicyForm()
            			&& null!=this.zoneTemplateForm.getHttpDefendPolicyForm()
            			.getDefendMode()&&this.zoneTemplateForm.getHttpDefendPolicyForm()
            			.getDefendMode().equals(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT)){
            		setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
            	}
            }			
			/** mssCheckEnable 开启时，将已开启的 TCP MSS 检查复位 */
			if(isEnable("mssCheckEnable")){
            	if(null!=this.zoneTemplateForm.getTcpDefendPolicyForm()
            			&& null!=this.zoneTemplateForm.getTcpDefendPolicyForm().getMssCheckEnable()&&this.zoneTemplateForm.getTcpDefendPolicyForm()
            				.getMssCheckEnable()){
            		this.zoneTemplateForm.getTcpDefendPolicyForm().setMssCheckEnable(false);
            	}
           
            }
			//Key URI 字符解码
            if(this.zoneTemplateForm.getHttpDefendPolicyForm() != null 
            		&& this.zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms() != null){
            	List<HttpKeyDetectUriForm> tempList = this.zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
            	int j = tempList.size();
            	for (int i = 0; i < j; i++) {									
					tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));			
				}
            }
			return "success";
		} catch (LegoCheckedException e) {
            logger.error("importZoneTemplate Error");	
            systemOpeLog(
            		"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
            		               "lego.dic.module.ddosApp", false,        
            		               null, "com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate", 
                                   template.getTemplateName(),
                                   SysoplogLevel.normal.getValue(), false, e);
            return "error";
		} catch (Exception e){
            logger.error("importZoneTemplate Error");	
            systemOpeLog(
            		"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
            		               "lego.dic.module.ddosApp", false,        
            		               null, "com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate", 
                                   template.getTemplateName(),
                                   SysoplogLevel.normal.getValue(), false, e);
            return "error";
		}
	}
	
	/**
	 * An empty or null description is accepted. Otherwise it must be 1 to 64 characters long, must
	 * not be the word null in any case, and may hold only word characters, CJK ideographs and the
	 * listed symbols; for example "zone-1" passes and "NULL" fails.
	 */
	private boolean validateZoneDescParam(String zoneDesc) {
		if(("".equals(zoneDesc)) || (null == zoneDesc)){
			return true;
		}
		if(!StringUtils.isEmpty(zoneDesc)) {
			if(zoneDesc.length() < 1
					|| zoneDesc.length() > 64) {
				return false;
			}
			// The negative lookahead rejects a description that is exactly "null" ignoring case;
			// "nullzone" still matches.
			String detailRegex="^(?!(?i)null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|^|.|+|}|{]*$";
			if(!zoneDesc.matches(detailRegex)) {
			
				return false;
			}
		}
		return true;
	}
	//将模板中的输出规则导入到zone
	public String importZoneOutboundTemplate() {
		IZoneTemplateService rmiService = ZoneReferUtil.getZoneTemplateService();
		ZoneTemplateForm template = (ZoneTemplateForm) rmiService.query(templateId);
		
		
		if (template == null) {
			throw new LegoCheckedException(630113L);
		} else if ("NFA".equals(template.getDeviceType())) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,
					"NFA");
			if (null != nfaPolicyEditForm) {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		} else if ("AntiDDoS1820-N".equals(template.getDeviceType())) {
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,
					"AntiDDoS1820-N");
			if (null != nfaPolicyEditForm) {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		Long tempServiceId = 0l;
		String oldProtocol = "";
		if (null == zoneTemplateForm) {
			// A missing form is replaced by an empty one so the reads below have an object to work
			// on.
			zoneTemplateForm = new ZoneServiceForm();
		}
		oldProtocol = this.zoneTemplateForm.getProtocol();
		oldDeviceId = this.zoneTemplateForm.getDeviceId();
		
		/** 用户权限校验 */
		List<Long> moIDList = new ArrayList<Long>();
		moIDList.add(oldDeviceId);
		Long moId = ZoneBisUtil.getMoidByZoneid(zoneTemplateForm.getZoneId());
		moIDList.add(moId);
		BisUtil.checkUserSecurity(moIDList);
		if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0l) {
			tempServiceId = zoneTemplateForm.getPkid();
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			// The capability context is set up only for an existing service; a new one keeps
			// serviceId 0 on the merged forms.
			devCapUtil.initContext(oldDeviceId,oldProtocol);
		}
		
		if (null != zoneTemplateForm
				&& (zoneTemplateForm.getServiceName().contains("NFA") || zoneTemplateForm.getServiceName()
						.contains("AntiDDoS1820-N"))) {
	            NfaPolicyEditForm nfaPolicyEditForm = template.getNfaPolicyEditForm();
	            nfaPolicyEditForm.setServiceId(tempServiceId);
	            fillNfaOutboundPolicy(nfaPolicyEditForm);
	            fetchRequest().setAttribute("nfaOutbound", "0");
	            fetchRequest().setAttribute("ddosOutbound", "0");
		} else {
			/** TCP防护*/
			TcpDefendPolicyForm tcpDefendPolicyForm = template.getTcpDefendPolicyForm();
			/** UDP防护 */
			UdpDefendPolicyForm udpDefendPolicyForm = template.getUdpDefendPolicyForm();
			/** ICMP防护 */
			IcmpDefendPolicyForm icmpDefendPolicyForm = template.getIcmpDefendPolicyForm();

			tcpDefendPolicyForm.setServiceId(tempServiceId);
			// The template forms take the zone's existing ids, so saving updates the zone's
			// records instead of the template's.
			tcpDefendPolicyForm.setId(zoneTemplateForm.getTcpDefendPolicyForm().getId());
			
			udpDefendPolicyForm.setServiceId(tempServiceId);
			udpDefendPolicyForm.setId(zoneTemplateForm.getUdpDefendPolicyForm().getId());
			
			icmpDefendPolicyForm.setServiceId(tempServiceId);
			icmpDefendPolicyForm.setId(zoneTemplateForm.getIcmpDefendPolicyForm().getId());
			
			this.zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
			this.zoneTemplateForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
			this.zoneTemplateForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
			fetchRequest().setAttribute("ddosOutbound", "1");
			fetchRequest().setAttribute("nfaOutbound", "1");
		}
			
		setIsScrollTab(false);
		return "success";
	}
	
	/**
	 * 将zone中nfa的输出规则与模板中的nfa相应的输出规则进行合并
	 * @param nfaPolicyEditForm
	 */
	private void fillNfaOutboundPolicy(NfaPolicyEditForm nfaPolicyEditForm) {
		NfaPolicyEditForm zoneNfaPolicyEditForm = this.zoneTemplateForm.getNfaPolicyEditForm();
		NfaPolicyForm tcpSynFlood = zoneNfaPolicyEditForm.getTcpSynFlood();
		NfaPolicyForm tempTcpSyn = nfaPolicyEditForm.getTcpSynFlood();
		fillNfaPolicyValue(tcpSynFlood, tempTcpSyn);// 将模板中的值通过setter赋给nfa报文
		NfaPolicyForm tcpFlagFlood = zoneNfaPolicyEditForm.getTcpFragmentFlood();
		NfaPolicyForm tempTcpFlag = nfaPolicyEditForm.getTcpFragmentFlood();
		fillNfaPolicyValue(tcpFlagFlood, tempTcpFlag);
		NfaPolicyForm udpFlood = zoneNfaPolicyEditForm.getUdpFlood();
		NfaPolicyForm tempUdp = nfaPolicyEditForm.getUdpFlood();
		fillNfaPolicyValue(udpFlood, tempUdp);
		NfaPolicyForm udpFlagFlood = zoneNfaPolicyEditForm.getUdpFragmentFlood();
		NfaPolicyForm tempUdpFlag = nfaPolicyEditForm.getUdpFragmentFlood();
		fillNfaPolicyValue(udpFlagFlood, tempUdpFlag);
		NfaPolicyForm icmpFlood = zoneNfaPolicyEditForm.getIcmpFlood();
		NfaPolicyForm tempIcmp = nfaPolicyEditForm.getIcmpFlood();
		fillNfaPolicyValue(icmpFlood, tempIcmp);
		zoneNfaPolicyEditForm.setTcpSynFlood(tcpSynFlood);
		zoneNfaPolicyEditForm.setTcpFragmentFlood(tcpFlagFlood);
		zoneNfaPolicyEditForm.setUdpFlood(udpFlood);
		zoneNfaPolicyEditForm.setUdpFragmentFlood(udpFlagFlood);
		zoneNfaPolicyEditForm.setIcmpFlood(icmpFlood);
		this.zoneTemplateForm.setNfaPolicyEditForm(zoneNfaPolicyEditForm);
	}
	
	/**
	 * 将模板中值通过getter,setter赋给newNfaPolicy
	 * @param newNfaPolicy
	 * @param oldNfaPolicy
	 */
	private void fillNfaPolicyValue(NfaPolicyForm newNfaPolicy, NfaPolicyForm oldNfaPolicy) {
		newNfaPolicy.setBpsEnable(oldNfaPolicy.getBpsEnable());
		newNfaPolicy.setBpsThreshold(oldNfaPolicy.getBpsThreshold());
		newNfaPolicy.setBpsUnit(oldNfaPolicy.getBpsUnit());
		newNfaPolicy.setEnable(oldNfaPolicy.getEnable());
		newNfaPolicy.setPpsEnable(oldNfaPolicy.getPpsEnable());
		newNfaPolicy.setPpsThreshold(oldNfaPolicy.getPpsThreshold());
		newNfaPolicy.setPpsUnit(oldNfaPolicy.getPpsUnit());
	}
	
	/** 检查防御第二页参数合法性 */
	public boolean defendPolicyFormValidateTwo() {
		/**  SIP防护策略 */
		SipDefendPolicyForm sipDefendPolicyForm = zoneTemplateForm.getSipDefendPolicyForm();
		if (null != sipDefendPolicyForm && !checkSipDefendPolicyThreashold(sipDefendPolicyForm)) {
			return false;
		}
		/** 其它协议防护 */		
		OtherDefendPolicyForm otherDefendPolicyForm = zoneTemplateForm.getOtherDefendPolicyForm();
		if (null != otherDefendPolicyForm && !checkOtherDefendPolicyThreashold(otherDefendPolicyForm)) {
			return false;
		}
		/** ICMP防护 */
		IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm.getIcmpDefendPolicyForm();
		if (null != icmpDefendPolicyForm && !checkIcmpDefendPolicyThreashold(icmpDefendPolicyForm)) {
			return false;
		}

		TopNStudyForm topNStudyForm = zoneTemplateForm.getTopNStudyForm();
		// TopN is checked only when a form exists and its HttpUriSimple is set.
		if(null != topNStudyForm && null == topNStudyForm.getHttpUriSimple()){
		    //未设置HttpUriSimple时不做TopN检查
		}else{
			if (null != topNStudyForm && !checkTopNStudyThreashold(topNStudyForm)) {
				return false;
			}
		}
		return true;
	}

	/** 检查防护第一页参数合法性 */
	public boolean defendPolicyFormValidateOne() {

		if (null == zoneTemplateForm) {
			return false;
		}


		if(null!=zoneTemplateForm.getPortType()){
		    /** TCP防护   */
	        TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
	        if (null != tcpDefendPolicyForm && !checkTcpDefendPolicyThreashold4PortService(tcpDefendPolicyForm)) {
	            return false;
	        }
		    return true;
		}


		/** TCP防护 */
		TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
		if (null != tcpDefendPolicyForm && !checkTcpDefendPolicyThreashold(tcpDefendPolicyForm)) {
			return false;
		}
		/** UDP防护  */
		UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm.getUdpDefendPolicyForm();
		if (null != udpDefendPolicyForm && !checkUdpDefendPolicyThreashold(udpDefendPolicyForm)) {
			return false;
		}
		
        /** HTTP防护  */
        HttpDefendPolicyForm httpDefendPolicyForm = zoneTemplateForm.getHttpDefendPolicyForm();
        if (null != httpDefendPolicyForm  && !checkHttpDefendPolicyThreashold(httpDefendPolicyForm)) {
                return false;
        }
        /** HTTPS防御 */
        HttpsDefendPolicyForm httpsDefendPolicyForm = zoneTemplateForm.getHttpsDefendPolicyForm();
        if (null != httpsDefendPolicyForm && !checkHttpsDefendPolicyThreashold(httpsDefendPolicyForm)) {
                return false;
        }
		/** UDP DNS防护 */
		DnsDefendPolicyForm dnsDefendPolicyForm = zoneTemplateForm.getDnsDefendPolicyForm();
		if (null != dnsDefendPolicyForm && !checkUDPDNSDefendPolicyThreashold(dnsDefendPolicyForm)) {
			return false;
		}		
		return true;
		

	}
	
	/**
	 * Every text field, the zone description included, must pass validateStringParam, and then the
	 * protocol number must pass its own check; the first failure returns false.
	 */
	public boolean checkNfaParams() {
		String zoneDesc = this.zoneInfoForm.getZoneDesc();
		String serviceName = this.zoneTemplateForm.getServiceName();
		String protocol = this.zoneTemplateForm.getProtocol();
		String appType = this.zoneTemplateForm.getAppType();
		String appSubType = this.zoneTemplateForm.getAppSubType();
		String description = this.zoneTemplateForm.getDescription();
		String[] checkParams = { serviceName, protocol, appType, appSubType, description,zoneDesc};
		for (String param : checkParams) {
			if (!validateStringParam(param)) {
				return false;
			}
		}
		return validateIntegerParamProtocolNum();
	}
	
	/**
	 * The result is true only when the protocol number, names, types, zone id, pkid and device id
	 * all pass.
	 */
	private boolean checkparams(ZoneServiceForm zoneTemplateForms) {
		String serviceName = zoneTemplateForms.getServiceName();
		String protocol = zoneTemplateForms.getProtocol();
		String appType = zoneTemplateForms.getAppType();
		String appSubType = zoneTemplateForms.getAppSubType();
		String portListss = zoneTemplateForms.getPortList();
		String description = zoneTemplateForms.getDescription();
		validateStringParam(description);
		validateStringParam(portListss);
		checkPortList(portListss);
		boolean flag1 = (validateIntegerParamProtocolNum()) && validateStringParam(serviceName);
		boolean flag2 = validateStringParam(appSubType) && validateStringParam(appType);
		boolean flag3 = validateStringParam(protocol) && validateIdZoneId();
		boolean flag4 = validateZoneservicePkId() && validateIdDeviceId();

		if (flag1 && flag2 && flag3 && flag4) {
			return true;
		}
		return false;
	}
}
