package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.ArrayList;
import java.util.List;

public class ZoneServiceAction extends BaseAction  {
	
	private ZoneServiceForm zoneTemplateForm;

	private List<RadioGroupVO> dnsFloodDefendModeList,dnsFloodServerDefendModeList,dnsFloodSrcipOtherReqModeList,dnsFloodSrcipOtherRespModeList;
	private List<RadioGroupVO> sipSrcOtherLimitModeList;
	private List<RadioGroupVO> httpURIMatchModeList ;
	private List<RadioGroupVO> httpFloodDefendModeList;
	private List<RadioGroupVO> httpSrcModeList;
	private List<RadioGroupVO> httpsSrcModeList;
	private List<RadioGroupVO> otherLearnModeList;
	private List<RadioGroupVO> httpHostTypeList;
	private List<RadioGroupVO> afterAuthSynActionList;
	private List<RadioGroupVO> afterAuthAckActionList;
	
	private List<RadioGroupVO> slowConnectionDetectDefendModeList;
	
	private String sampleRate;
	private List<LangPair> sampleRateList;
	
	/**
	 * This method and the other init* setters read zoneTemplateForm without checking it for null,
	 * so the form must be set before they are called. When a sub-form or its field is missing,
	 * each one falls back to a fixed default.
	 */
	private void initReplyMessageTTLvalue() {
		
		if(null!=zoneTemplateForm.getDnsDefendPolicyForm()&& null!=zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() ){ 
		   this.setReplyMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode());
		}else{
			// The fallback when the DNS sub-form or its reply TTL mode is absent is 1.
			this.setReplyMessageTTLvalue(1);
		}
		
		
	}
	
	
	private void initRequestMessageTTLvalue() {
		
		// This reads getRequsetTtlCheckMode, spelled as the form defines it.
		if(null!=zoneTemplateForm.getDnsDefendPolicyForm()&& null!=zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()){ 
		   this.setRequestMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode());
		}else{
			this.setRequestMessageTTLvalue(1);
		}
	}
	
	private void initSynfloodMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()&&null!=zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode()){
			this.setSynfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode());
		}else{
			this.setSynfloodMode(Constant.SYN_FLOODMODE_STRENGTHEN);
		}
	}
	private void initAfterAuthSynAction(){
		if(null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction()){
			this.setAfterAuthSynAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction());
		}else{
			this.setAfterAuthSynAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}
	
	private void initAfterAuthAckAction(){
		if(null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction()){
			this.setAfterAuthAckAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction());
		}else{
			this.setAfterAuthAckAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}
	
	private void initDestAckfloodMode(){
		// Unlike initAckfloodMode, this never reads the form and always sets basic.
		this.setDestAckFloodMode(Constant.ACK_FLOODMODE_BASIC);
	}
	
	private void initAckfloodMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()&&null!=zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode()){
			this.setAckfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode());
		}else{
			this.setAckfloodMode(Constant.ACK_FLOODMODE_BASIC);
		}
	}
	
	private void initSipSrcLimitMode(){
		if(null!=zoneTemplateForm.getSipDefendPolicyForm() && null != zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode()){
			this.setSipSrcOtherLimitMode(zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode());
		}else{
			this.setSipSrcOtherLimitMode(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		}
	}
	
	private void initTcpFragfloodMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()&&null!=zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode()){
			this.setTcpFragfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode());
		}else{
			this.setTcpFragfloodMode(Constant.TCPFRAG_FLOODMODE_BASIC);
		}
	}
	
	private void initTcpRatioLimitMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()&&null!=zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode()){
			this.setTcpratioLimitMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode());
		}else{
			// The fallback ratio limit mode is the literal 1 rather than a named constant.
			this.setTcpratioLimitMode(1);
		}
	}
	
	private void initSlowDefendMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() && null != zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode()) {
	
			setSlowDefendMode(zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode());
		} else {
			// The fallback slow-attack defend mode is the literal 0. The list of choices for it
			// uses the SLOW_FLOODMODE_* constants.
			setSlowDefendMode(0);
		}
	}
	
	private void initOtherLearnMode() {
		if(null!=zoneTemplateForm.getOtherDefendPolicyForm()&&null!=zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode()){
			this.setOtherLearnMode(zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode());
		}else{
			this.setOtherLearnMode(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		}
	}
	
	private void initDnsDefendMode() {
		if (null != zoneTemplateForm.getDnsDefendPolicyForm() && null != zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode()) {
	
			setDnsDefendMode(zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode());
		} else {
			setDnsDefendMode(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		}
	}
	
	private void initHttpDefendMode() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode()) {
	
			setHttpDefendMode(zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode());
			
		} else {
			// The fallback is redirect even when the redirect option is hidden from
			// httpFloodDefendModeList, so the default may not appear among the listed choices.
			setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		}
		
	}
	
	private void initHttpURIMatchMode() {
	
			// This always sets fuzzy matching (key 1) and ignores whatever the form holds.
			setHttpURIMatchMode(1);
		
	}
	
	private void initFixHttpURIMatchMode() {
		
		// This always sets key 1, whatever the form holds.
		setFixHttpURIMatchMode(1);
		
	}
	
	private void initHttpSrcMode(){
		if(null!=zoneTemplateForm.getHttpDefendPolicyForm()&&null!=zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode()){
			this.setHttpSrcMode(zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode());
		}else{
			// The HTTP source mode falls back to the HTTP_FLOOD_DEFENDMODE_STRENGTHEN constant,
			// which is also the second key in httpSrcModeList.
			this.setHttpSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}
	
	private void initHttpsSrcMode(){
		if(null!=zoneTemplateForm.getHttpsDefendPolicyForm()&&null!=zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode()){
			this.setHttpsSrcMode(zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode());
		}else{
			this.setHttpsSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}
	
	private void initDnsRequestFloodDefendModeList() {
		// Every list builder makes a fresh list, so calling it again replaces the earlier options
		// rather than adding to them. The order of the add calls is the order in which the radio
		// buttons are shown.
		dnsFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		
		// The passive option is offered only when "isSupportService" is not enabled. In that case
		// basic is the only choice, even though initDnsDefendMode falls back to passive.
		if (!isEnable("isSupportService")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
			vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
			dnsFloodDefendModeList.add(vo);
		}
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.basic"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
		dnsFloodDefendModeList.add(vo);
		
	}
	
	private void initDnsRequestServerFloodDefendModeList() {
		
		// The server option comes first, followed by passive, and this list is built without any
		// feature switch.
		dnsFloodServerDefendModeList=new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		vo = new RadioGroupVO();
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
		RadioGroupVO vo = null;		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherReqModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherReqModeList.add(vo);
		
	}
	private void initSipSrcOtherLimitModeList() {
		
		sipSrcOtherLimitModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		sipSrcOtherLimitModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		sipSrcOtherLimitModeList.add(vo);
		
	}
	private void initDnsFloodSrcipOtherRespModeList() {
		
		dnsFloodSrcipOtherRespModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherRespModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherRespModeList.add(vo);
		
	}
	private void initHttpRequestFloodDefendModeList() {
			   
		httpFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		// Redirect is listed only when "httpModeRedirectEnable" is off. Strengthen is always
		// listed, so the list never ends up empty.
		if (!isEnable("httpModeRedirectEnable")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.redirect"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
			httpFloodDefendModeList.add(vo);
		}
		vo = new RadioGroupVO();
	       vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.advanced"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpFloodDefendModeList.add(vo);
		// Cookie and JavaScript are added or left out together, depending on the one
		// "httpDefendModeJSAndCookieEnable" switch.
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
		// The URI match keys are the literal values 0 (full) and 1 (fuzzy), not constants.
		// initHttpURIMatchMode and initFixHttpURIMatchMode default to 1, which is fuzzy.
		vo.setKey(0);
		httpURIMatchModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.fuzzy"));		
		vo.setKey(1);
		httpURIMatchModeList.add(vo);
		
	}

	private void initHttpSrcModeList(){
		httpSrcModeList = new ArrayList<RadioGroupVO>();      
		RadioGroupVO vo = null;
	        vo = new RadioGroupVO();
	        // The labels here come from the SYN defend mode message keys, while the values are the
	        // HTTP flood mode constants.
	        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));		
	        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
	        httpSrcModeList.add(vo);
	        vo = new RadioGroupVO();
	        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));		
	        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
	        httpSrcModeList.add(vo);
	}
	
	private void initHttpsSrcModeList(){
		httpsSrcModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
	        vo = new RadioGroupVO();
	        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));		
	        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
	        httpsSrcModeList.add(vo);
	        vo = new RadioGroupVO();
	        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));		
	        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
	        httpsSrcModeList.add(vo);
	}
	
	private void initHttpAfterAuthSynActionList(){
		afterAuthSynActionList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		
		        vo = new RadioGroupVO();
		        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));		
		        vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		        afterAuthSynActionList.add(vo);
		        
		        vo = new RadioGroupVO();
		        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));		
		        vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		        afterAuthSynActionList.add(vo);
		        
	}
	private void initHttpAfterAuthAckActionList(){
		afterAuthAckActionList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));		
		vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		afterAuthAckActionList.add(vo);
		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));		
		vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		afterAuthAckActionList.add(vo);
		
	}
	
	private void initOtherLearnModeList(){
		otherLearnModeList = new ArrayList<RadioGroupVO>();
		// The default entry is added before the defined entry, whatever order they are built in.
		RadioGroupVO def = new RadioGroupVO();
		def.setKey(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		def.setLabel( getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default"));
		RadioGroupVO defined = new RadioGroupVO();
		defined.setKey(Constant.OTHER_LEARNMODE_LIST_DEFINED);
		defined.setLabel( getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.defined"));
		otherLearnModeList.add(def);
		otherLearnModeList.add(defined);

	}
	private void initHttpHostTypeList(){
		httpHostTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO black = new RadioGroupVO();
		black.setKey(Constant.HTTP_HOST_TYPE_BLACKLIST);
		black.setLabel( getText("com.hs.vsm.secservice.ddos.policy.http.type.blacklist"));
		RadioGroupVO bypass = new RadioGroupVO();
		bypass.setKey(Constant.HTTP_HOST_TYPE_BYPASS);
		bypass.setLabel( getText("com.hs.vsm.secservice.ddos.policy.http.type.bypass"));
		httpHostTypeList.add(black);
		httpHostTypeList.add(bypass);
		
	}
	
	private void initslowConnectionDetectDefendModeList(){
		slowConnectionDetectDefendModeList = new ArrayList<RadioGroupVO>();
		// The labels auto and always-open are mapped to the SLOW_FLOODMODE_BASIC and
		// SLOW_FLOODMODE_STRENGTHEN keys.
		RadioGroupVO auto = new RadioGroupVO();
		auto.setKey(Constant.SLOW_FLOODMODE_BASIC);
		auto.setLabel( getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		RadioGroupVO open = new RadioGroupVO();
		open.setKey(Constant.SLOW_FLOODMODE_STRENGTHEN);
		open.setLabel( getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		slowConnectionDetectDefendModeList.add(auto);
		slowConnectionDetectDefendModeList.add(open);
	}
	
	private void initSampleRateList() {
		sampleRateList = new ArrayList<LangPair>();
		// Sample rates 2^i:1 for exponents 0..15
		for (int i = 0; i <= 15; i++) {
			// The label is the ratio text "2^i:1" and the value is the exponent as a string. For
			// example, i = 10 gives the label "1024:1" and the value "10". Math.pow returns a
			// double, and the cast is exact for these small powers of two.
			sampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", i + ""));
		}
		// Unlike the other init methods, this one also checks zoneTemplateForm itself for null, so
		// it can run before a form is bound.
		if (zoneTemplateForm != null && zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate() != null) {
			// The stored rate exponent is used directly as a list index, so it must be in 0..15.
			// Anything outside that range throws IndexOutOfBoundsException. The label at that
			// index becomes the displayed rate, for example exponent 3 gives "8:1".
			sampleRate = sampleRateList.get(zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()).getLabel();
		} else {
			// With no stored rate, index 7 is chosen, which is the label "128:1" (2^7 = 128).
			sampleRate = sampleRateList.get(7).getLabel();
		}
	}
	
}
