package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZoneServiceAction extends BaseAction {
	
	private ZoneServiceForm zoneTemplateForm ;
	private List<LangPair> protocolTypeList;
	private List<LangPair> portTypeList;
	private List<LangPair> tcpTypeServiceList;
	private List<LangPair> tcpTypeList;
	private List<RadioGroupVO> tcpratioLimitModeList;
	private String[] httpUrlArray;
	private Integer[] httpUrlMatchModeArray;
	private String[] dnsDomainArray;		//domain:alertRate
	private String[] dnsDomainCacheArray;	//domain;ipAddress;cacheTtl
	private String[] dnsStatisticArray;		//code:name
	private Map<String, Boolean> tabDisplay;
	
	private String[] sipSrcIpLimitArray;	//sourceIP;alertRate
	
	private String[] sourceIpResponseArray;	//sourceIP;alertRate
	private String[] sourceIpRequestArray;	//sourceIP;alertRate
	
	private String[] dnsRequestStaticFingerArray;
	private String[] dnsResponseStaticFingerArray;
	//dnsRequestTTL alert rate
	private String[] requestMessageRangeTTLArray;
	//dnsReply TTL alert rate
	private String[] replyMessageRangeTTLArray;
	
	private int dnsFloodServerDefendMode;
	
	/**
	 * After setting up the business, need to deal with the display of the default service
	 */
	private void dealDefaultServiceNameAndType(){
		if(zoneTemplateForm.getProtocol() == null)
			return;
		
		//The localized default service name maps to the internal DEFAULT protocol
		if(zoneTemplateForm.getProtocol().equals(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"))){
			zoneTemplateForm.setProtocol("DEFAULT");
		}
		
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
			zoneTemplateForm.setServiceType(0);
		}else{
			zoneTemplateForm.setServiceType(1);
		}
	}
	
	/**
	 * Only the presence of a key counts; its Boolean value is ignored. tabDisplay must be
	 * non-null.
	 */
	private void fillServiceInfo(){
		if(tabDisplay.containsKey("httpTab"))
			fillHttpUrlInfo();
		
		if(tabDisplay.containsKey("dnsTab"))
			fillDnsInfo();
		
		if(tabDisplay.containsKey("sipTab"))
			fillSipInfo();
	}
	
	private void fillSipInfo(){
		List<SipSrcIpLimitForm> sourceIpRequestForms=initSipSrcIpLimitArray();
		zoneTemplateForm.getSipDefendPolicyForm().setSipSrcLimitForms(sourceIpRequestForms);
	}
	
	/**
	 * Deal ports after setting the business
	 */
	private void dealPort(){
		// HTTPS always overwrites any submitted port list with 443.
		if("HTTPS".equals(zoneTemplateForm.getProtocol()))
			zoneTemplateForm.setPortList("443");
	}
	
	/**
	 * Each row is "domain;ipAddress;cacheTtl". Parsing stops at the first null row or row with an
	 * empty domain. A row with fewer than three fields throws ArrayIndexOutOfBoundsException, and
	 * a non-numeric TTL throws NumberFormatException.
	 */
	private List<DnsDomainCacheForm> initDnsDomainCacheForms(){
		List<DnsDomainCacheForm> dnsDomainCacheForms=new ArrayList<DnsDomainCacheForm>();
		if(null!=dnsDomainCacheArray){
			for(int i=0;i<dnsDomainCacheArray.length;i++){
				DnsDomainCacheForm recForm=new DnsDomainCacheForm();
				if(null!=dnsDomainCacheArray[i]&&!"".equals(dnsDomainCacheArray[i].split(";")[0])){
					recForm.setDomain(dnsDomainCacheArray[i].split(";")[0]);
					recForm.setIpAddress(dnsDomainCacheArray[i].split(";")[1]);
					recForm.setDnsCacheTtl(Long.valueOf(dnsDomainCacheArray[i].split(";")[2]));
				}else{
					break;
				}
				dnsDomainCacheForms.add(recForm);
			}
		}
		return dnsDomainCacheForms;
	}
	
	/**
	 * Each row is "domain:alertRate". Parsing stops at the first blank domain, and a missing or
	 * non-numeric rate throws.
	 */
	private List<DnsDomainDefendForm> initDnsDomainDefendForms(){
		List<DnsDomainDefendForm> dnsDomainDefendForms=new ArrayList<DnsDomainDefendForm>();
		if(null!=dnsDomainArray){
			for(int i=0;i<dnsDomainArray.length;i++){
				if(null!=dnsDomainArray[i]&&!"".equals(dnsDomainArray[i].split(":")[0])){
					DnsDomainDefendForm recForm=new DnsDomainDefendForm();
					recForm.setDomain(dnsDomainArray[i].split(":")[0]);
					recForm.setAlertRate(Integer.parseInt(dnsDomainArray[i].split(":")[1]));
					dnsDomainDefendForms.add(recForm);
				}else{
					break;
				}
			}
		}
		return dnsDomainDefendForms;
	}
	
	/**
	 * Each row is "code:name", and the code must parse as an int. Every item is tied to the
	 * current DNS policy id, so the DNS policy form must already be set.
	 */
	private List<DnsStatisticItem> initDnsStatisticItems(){
		List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
		if(null!=dnsStatisticArray){
			for(int i=0;i<dnsStatisticArray.length;i++){
				if(null!=dnsStatisticArray[i]&&!"".equals(dnsStatisticArray[i].split(":")[0])){
					DnsStatisticItem item = new DnsStatisticItem();
					item.setStasticTypeCode(Integer.parseInt(dnsStatisticArray[i].split(":")[0]));
					item.setDnsItemName(dnsStatisticArray[i].split(":")[1]);
					item.setDnsFloodId(zoneTemplateForm.getDnsDefendPolicyForm().getId());
					dnsStatisticItems.add(item);
				}else{
					break;
				}
			}
		}
		return dnsStatisticItems;
	}
	
	/**
	 * Rows are "sourceIP;alertRate"; the same stop-at-first-blank and throw-on-bad-rate rules
	 * apply.
	 */
	private List<SourceIpResponseMessageForm> initSourceIpResponseForms(){
		List<SourceIpResponseMessageForm> sourceIpResponseForms=new ArrayList<SourceIpResponseMessageForm>();
		SourceIpResponseMessageForm sourceIpResposneForm=null;
		if(null!=sourceIpResponseArray){
			for(int i=0;i<sourceIpResponseArray.length;i++){
				if(null!=sourceIpResponseArray[i] && !"".equals(sourceIpResponseArray[i].split(";")[0])){
					sourceIpResposneForm=new SourceIpResponseMessageForm();
					sourceIpResposneForm.setSourceIp(sourceIpResponseArray[i].split(";")[0]);
					sourceIpResposneForm.setAlertRate(Integer.parseInt(sourceIpResponseArray[i].split(";")[1]));
					sourceIpResponseForms.add(sourceIpResposneForm);
				}else{
					break;
				}
				
			}
		}
		return sourceIpResponseForms;
	}
	
	/**
	 * Rows are "sourceIP;alertRate"; the same rules as the response list apply.
	 */
	private List<SourceIpRequestMessageForm> initSourceIpRequestForms(){
		List<SourceIpRequestMessageForm> sourceIpRequestForms=new ArrayList<SourceIpRequestMessageForm>();
		SourceIpRequestMessageForm sourceIpRequestForm=null;
		if(null!=sourceIpRequestArray){
			for(int i=0;i<sourceIpRequestArray.length;i++){
				if(null!=sourceIpRequestArray[i]&&!"".equals(sourceIpRequestArray[i].split(";")[0])){
					sourceIpRequestForm=new SourceIpRequestMessageForm();
					sourceIpRequestForm.setSourceIp(sourceIpRequestArray[i].split(";")[0]);
					sourceIpRequestForm.setAlertRate(Integer.parseInt(sourceIpRequestArray[i].split(";")[1]));
					sourceIpRequestForms.add(sourceIpRequestForm);
				}else{
					break;
				}
			}
		}
		return sourceIpRequestForms;
	}
	
	/**
	 * Rows are "sourceIP;alertRate", parsed like the DNS source IP lists.
	 */
	private List<SipSrcIpLimitForm> initSipSrcIpLimitArray(){
		List<SipSrcIpLimitForm> sipSrcIpLimitForms=new ArrayList<SipSrcIpLimitForm>();
		SipSrcIpLimitForm sipSrcIpLimitForm=null;
		if(null!=sipSrcIpLimitArray){
			for(int i=0;i<sipSrcIpLimitArray.length;i++){
				if(null!=sipSrcIpLimitArray[i]&&!"".equals(sipSrcIpLimitArray[i].split(";")[0])){
					sipSrcIpLimitForm=new SipSrcIpLimitForm();
					sipSrcIpLimitForm.setSourceIp(sipSrcIpLimitArray[i].split(";")[0]);
					sipSrcIpLimitForm.setAlertRate(Integer.parseInt(sipSrcIpLimitArray[i].split(";")[1]));
					sipSrcIpLimitForms.add(sipSrcIpLimitForm);
				}else{
					break;
				}
			}
		}
		return sipSrcIpLimitForms;
	}
	
	/**
	 * Rows are "content:offset", and the offset must parse as an int. Content containing ':' would
	 * be split early.
	 */
	private List<DnsRequestStaticFingerForm> initDnsRequestStaticFingerForms(){
		List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms=new ArrayList<DnsRequestStaticFingerForm>();
		DnsRequestStaticFingerForm dnsRequestStaticFingerForm =null;
		if(null!=dnsRequestStaticFingerArray){
			for(int i=0;i<dnsRequestStaticFingerArray.length;i++){
				if(null!=dnsRequestStaticFingerArray[i] && !"".equals(dnsRequestStaticFingerArray[i].split(":")[0])){
					dnsRequestStaticFingerForm=new DnsRequestStaticFingerForm();
					dnsRequestStaticFingerForm.setContent(dnsRequestStaticFingerArray[i].split(":")[0]);
					dnsRequestStaticFingerForm.setOffset(Integer.parseInt(dnsRequestStaticFingerArray[i].split(":")[1]));
					dnsRequestStaticFingerForms.add(dnsRequestStaticFingerForm);
				}else{
					break;
				}
			}
		}
		return dnsRequestStaticFingerForms;
	}
	
	/**
	 * Same "content:offset" format and rules as the request fingerprints.
	 */
	private List<DnsResponseStaticFingerForm> initDnsResponseStaticFingerForms(){
		List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms=new ArrayList<DnsResponseStaticFingerForm>();
		DnsResponseStaticFingerForm dnsResponseStaticFingerForm =null;
		if(null!=dnsResponseStaticFingerArray){
			for(int i=0;i<dnsResponseStaticFingerArray.length;i++){
				if(null!=dnsResponseStaticFingerArray[i] && !"".equals(dnsResponseStaticFingerArray[i].split(":")[0])){
					dnsResponseStaticFingerForm=new DnsResponseStaticFingerForm();
					dnsResponseStaticFingerForm.setContent(dnsResponseStaticFingerArray[i].split(":")[0]);
					dnsResponseStaticFingerForm.setOffset(Integer.parseInt(dnsResponseStaticFingerArray[i].split(":")[1]));
					dnsResponseStaticFingerForms.add(dnsResponseStaticFingerForm);
				}else{
					break;
				}
			}
		}
		return dnsResponseStaticFingerForms;
	}
	
	/**
	 * Joins the rows, each kept whole, with commas: ["1:5","2:9"] gives "1:5,2:9". The loop stops
	 * at the first blank row, so any row appended after index 0 follows another row and the comma
	 * never leads. Empty or null input gives "".
	 */
	private String initRequestMessageRangeTTLArray(){
		StringBuffer ttlRange=new StringBuffer();
		if(null!=requestMessageRangeTTLArray){
			for(int i=0;i<requestMessageRangeTTLArray.length;i++){
				if(null!=requestMessageRangeTTLArray[i] && !"".equals(requestMessageRangeTTLArray[i].split(":")[0])){
					if(i!=0){
						ttlRange.append(',');
					}
					ttlRange.append(requestMessageRangeTTLArray[i]);
				}else{
					break;
				}
			}
		}
		return ttlRange.toString();
	}
	
	/**
	 * Same joining rule as the request TTL ranges: ["1:5","2:9"] gives "1:5,2:9", and null input
	 * gives "".
	 */
	private String initReplyMessageRangeTTLArray(){
		StringBuffer ttlRange=new StringBuffer();
		if(null!=replyMessageRangeTTLArray){
			for(int i=0;i<replyMessageRangeTTLArray.length;i++){
				if(null!=replyMessageRangeTTLArray[i] && !"".equals(replyMessageRangeTTLArray[i].split(":")[0])){
					if(i!=0){
						ttlRange.append(',');
					}
					ttlRange.append(replyMessageRangeTTLArray[i]);
				}else{
					break;
				}
			}
		}
		return ttlRange.toString();
	}
	
	/**
	 * Runs only for DNS or DEFAULT. Every list setter is always called, so lists absent from the
	 * request become empty rather than staying as they were.
	 */
	private void fillDnsInfo(){
		if("DNS".equals(zoneTemplateForm.getProtocol()) || "DEFAULT".equals(zoneTemplateForm.getProtocol())){
			List<DnsDomainCacheForm> dnsDomainCacheForms =initDnsDomainCacheForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainCacheForms(dnsDomainCacheForms);
			
			List<DnsDomainDefendForm> dnsDomainDefendForms =initDnsDomainDefendForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainDefendForms(dnsDomainDefendForms);
			
			List<DnsStatisticItem> dnsStatisticItems =initDnsStatisticItems();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsStatisticItems(dnsStatisticItems);
			
			List<SourceIpResponseMessageForm> sourceIpResponseForms=initSourceIpResponseForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpResponseMessageForms(sourceIpResponseForms);
			
			List<SourceIpRequestMessageForm> sourceIpRequestForms=initSourceIpRequestForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpRequestMessageFroms(sourceIpRequestForms);
			
			List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms=initDnsRequestStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsRequestStaticFingerForms(dnsRequestStaticFingerForms);
			
			List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms=initDnsResponseStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsResponseStaticFingerForms(dnsResponseStaticFingerForms);
			
			//dnsRequestTTL alert rate
			if(null!=zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()==2){
				zoneTemplateForm.getDnsDefendPolicyForm().setRequestTtlAlertRate(initRequestMessageRangeTTLArray());
			}
			//dnsReplyTTL alert rate
			if(null!=zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()==2){
				zoneTemplateForm.getDnsDefendPolicyForm().setReplyTtlAlertRate(initReplyMessageRangeTTLArray());
			}
			//If the authentication server open then need to set to the correct mode
			if(null != zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable() && zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable()){
				zoneTemplateForm.getDnsDefendPolicyForm().setDefendMode(dnsFloodServerDefendMode);
			}
		}
	}
	
	
	private static String stringToUnicode(String string) {  
		  
        StringBuffer unicode = new StringBuffer();  
  
        for (int i = 0; i < string.length(); i++) {  
  
            // Take out char by char.  
            char c = string.charAt(i);  
  
            // Convert it to unicode.  
            unicode.append("\\u" + Integer.toHexString(c));  
        }  
  
        return unicode.toString();  
    }  
	
	/**
	 * Runs only for the HTTP or DEFAULT protocol, and always replaces the URI list, with an empty
	 * list when httpUrlArray is null. Reading stops at the first null or empty URL, so later rows
	 * are dropped.
	 */
	private void fillHttpUrlInfo(){
		if("HTTP".equals(zoneTemplateForm.getProtocol()) || "DEFAULT".equals(zoneTemplateForm.getProtocol())){
			List<HttpKeyDetectUriForm> httpKeyDetectUriForms = new ArrayList<HttpKeyDetectUriForm>();
			if(null!=httpUrlArray){
				for(int i=0;i<httpUrlArray.length;i++){
					if(null!=httpUrlArray[i]&&!"".equals(httpUrlArray[i])){
						HttpKeyDetectUriForm httpKeyDetectUriForm=new HttpKeyDetectUriForm();
						httpKeyDetectUriForm.setHttpDefendId(zoneTemplateForm.getHttpDefendPolicyForm().getId());
						// The URI is stored in its escaped form, not as typed.
						httpKeyDetectUriForm.setHttpUri(stringToUnicode(httpUrlArray[i]));
						// httpUrlMatchModeArray is read by the same index, so it must hold at
						// least as many entries as the non-blank URLs read before the stop.
						httpKeyDetectUriForm.setMatchMode(httpUrlMatchModeArray[i]);
						httpKeyDetectUriForms.add(httpKeyDetectUriForm);
					}else{
						break;
					}
				}
			}
			zoneTemplateForm.getHttpDefendPolicyForm().setKeyDetectUriForms(httpKeyDetectUriForms);
		}
	}

	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}

	/**
	 * The protocol choices come from the comma-separated range of the "customServiceProtocol"
	 * parameter. Each value serves as both key and label.
	 */
	private void initProtocolTypsList(){
		protocolTypeList = new ArrayList<LangPair>();
		String[] strCustomServiceProtocol = hasParasDiff("customServiceProtocol").getParaRange().split(",");
		for (int i = 0; i < strCustomServiceProtocol.length; i++) {
			protocolTypeList.add(new LangPair(strCustomServiceProtocol[i], strCustomServiceProtocol[i]));
		}
	}
	
	private void initPortTypsList(){
		portTypeList = new ArrayList<LangPair>();
		
		// Port type: 0=none, 1=authorization, 2=service
		portTypeList.add(new LangPair("0",this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none")));
		portTypeList.add(new LangPair("1",this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth")));
		portTypeList.add(new LangPair("2",this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service")));
		// Both null and 0 are normalized to 0 ("none") on the form. A value other than 0, 1 or 2
		// leaves the label and value unset.
		if(null!=zoneTemplateForm.getPortType()&&!Integer.valueOf("0").equals(zoneTemplateForm.getPortType())){
			if(Integer.valueOf("1").equals(zoneTemplateForm.getPortType())){
				this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth"));
				this.setPortTypeValue("1");
			}else if(Integer.valueOf("2").equals(zoneTemplateForm.getPortType())){
				this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service"));
				this.setPortTypeValue("2");
			}
		}else{
			zoneTemplateForm.setPortType(Integer.valueOf("0"));
			this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none"));
			this.setPortTypeValue("0");
		}
	}
	
	/**
	 * Each option is keyed by pkid and labelled "name [protocol]". When zoneTemplateForm is null,
	 * no remote query is made and the list stays empty.
	 */
	private void initTcpTypeServiceList(){
		tcpTypeServiceList = new ArrayList<LangPair>();
		
		IZoneServiceService rmiService=ZoneReferUtil.getZoneServiceService();
		List<ZoneServiceForm> zoneTemplateForms = new ArrayList<ZoneServiceForm>();
		if(null!=zoneTemplateForm){
			zoneTemplateForms=rmiService.queryServiceName(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getZoneId());
		}
		// DEFAULT services get a leading blank option so that no service need be chosen.
		if(null!=zoneTemplateForm&&"DEFAULT".equals(zoneTemplateForm.getProtocol())){
			tcpTypeServiceList.add(new LangPair("",""));
		}
		if(!zoneTemplateForms.isEmpty()){
			for(ZoneServiceForm zoneTemplateFormss:zoneTemplateForms){
				tcpTypeServiceList.add(new LangPair(String.valueOf(zoneTemplateFormss.getPkid()), zoneTemplateFormss.getServiceName()+" ["+zoneTemplateFormss.getProtocol()+"]"));
			}
		}
	}
	
	private void initTcpTypeList(){
		tcpTypeList = new ArrayList<LangPair>();
		
		tcpTypeList.add(new LangPair("TCP","TCP"));
		tcpTypeList.add(new LangPair("HTTP","HTTP"));
		tcpTypeList.add(new LangPair("HTTPS","HTTPS"));
	}
	
	/**
	 * Keys 1 and 2 are the values the radio group submits for the auto and on limit modes.
	 */
	private void initTcpRatioLimitModeList(){
		tcpratioLimitModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.auto"));
		vo.setKey(1);
		tcpratioLimitModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.on"));
		vo.setKey(2);
		tcpratioLimitModeList.add(vo);
	}


}
