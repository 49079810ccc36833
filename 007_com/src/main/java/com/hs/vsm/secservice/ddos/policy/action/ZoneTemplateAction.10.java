package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

public class ZoneTemplateAction  extends BaseAction{

	/** 
	* @Fields directionList : 延迟时间列表 
	*/
	private List<LangPair> directionList;
	
	private String protocol;

	private String zoneName;
	
	private String direction;//延迟时间
	
	/**
	 * A primitive int, so it reads as 0 when never set.
	 */
	private int temDirection;
	
	private String templateName;
	
	private Long deviceId;
	
	private ZoneTemplateForm zoneTemplateForm;
	//访问认证通过后客户端后续流量动作
	private List<RadioGroupVO> afterAuthSynActionList;	
	private List<RadioGroupVO> afterAuthAckActionList;
	
	private List<RadioGroupVO> tcpratioLimitModeList;

	private List<RadioGroupVO> httpSrcModeList;
	private List<RadioGroupVO> httpsSrcModeList;

	private Integer tcpratioLimitMode;

	private Integer destAckFloodMode;
	
	private Integer httpSrcMode;
	private Integer httpsSrcMode;
	

	private Integer afterAuthSynAction;//访问认证通过后客户端后续流量动作（保护对象为tcp）
	private Integer afterAuthAckAction;//访问认证通过后客户端后续流量动作（保护对象为http，https）

	private Integer sipSrcOtherLimitMode;//开启线路：无效SIP报文攻击策略

	private String[] sipSrcIpLimitArray;//同源IP流量限制区域:源IP检测模式
	
	private List<RadioGroupVO> sipSrcOtherLimitModeList;//开启线路：无效SIP报文攻击策略
	
	private String httpHostSample;
	private List<LangPair> hostSampleRateList;
	private String httpUriSample;
	private List<LangPair> uriSampleRateList;	
	private String srcIpSampleRate;//开启线路：是否同源IP
	private List<LangPair> srcIpSampleRateList;	
	private String dnsQueryDomainSample;//开启线路：是否同一个变化域
	private List<LangPair> dnsQueryDomainSampleRateList;
	private String dnsQuerySrcIpSample;//开启线路：是否同变化域且同源
	private List<LangPair> dnsQuerySrcIpSimpleRateList;
	private String dnsReqSrcIpSample;//开启线路：是否同源IP
	private List<LangPair> dnsReqSrcIpRateList;
	
	private String httpsSample;//开启线路：是否同源IP
	private List<LangPair> httpsSimpleRateList;
	private String sipSrcIpSample;//开启线路：无效SIP报文攻击策略：源IP检测模式
	private List<LangPair> sipSrcIpSimpleRateList;	
	private String sipCallerSample;//开启线路：无效SIP报文攻击策略：前向主叫号码检测模式
	private List<LangPair> sipCallerSimpleRateList;	
	private String sipCalleeSample;//开启线路：无效SIP报文攻击策略：后向被叫号码检测模式
	private List<LangPair> sipCalleeSimpleRateList;	
	private String tcpNewConnSample;//开启线路：无效tcp新建连接报文攻击策略
	private List<LangPair> tcpNewConnSimpleRateList;	
	/**
	 * Starts as false rather than null, so the getter returns false until the setter is called.
	 */
	private  Boolean isNewHttpVersion=false;
	private List<RadioGroupVO> otherLearnModeList;//其他建模模式

	private String selectedzoneIds;// 区域id列表

	/**
	 * Transient, so the service reference is left out if the action is serialized and must be set
	 * again through the setter.
	 */
	private transient IZoneTemplateService zoneTemplateService;

	private Integer fixHttpURIMatchMode;//短URI更新模式 

	public void setOtherLearnModeList(List<RadioGroupVO> otherLearnModeList) {
		this.otherLearnModeList = otherLearnModeList;
	}

	public List<RadioGroupVO> getAfterAuthSynActionList() {
		return afterAuthSynActionList;
	}
	public void setAfterAuthSynActionList(
			List<RadioGroupVO> afterAuthSynActionList) {
		this.afterAuthSynActionList = afterAuthSynActionList;
	}
	public List<RadioGroupVO> getAfterAuthAckActionList() {
		return afterAuthAckActionList;
	}
	public void setAfterAuthAckActionList(
			List<RadioGroupVO> afterAuthAckActionList) {
		this.afterAuthAckActionList = afterAuthAckActionList;
	}
	public Integer getAfterAuthSynAction() {
		return afterAuthSynAction;
	}
	public void setAfterAuthSynAction(Integer afterAuthSynAction) {
		this.afterAuthSynAction = afterAuthSynAction;
	}
	
	public Integer getAfterAuthAckAction() {
		return afterAuthAckAction;
	}
	public void setAfterAuthAckAction(Integer afterAuthAckAction) {
		this.afterAuthAckAction = afterAuthAckAction;
	}
	public List<RadioGroupVO> getTcpratioLimitModeList() {
		return tcpratioLimitModeList;
	}
	public void setTcpratioLimitModeList(List<RadioGroupVO> tcpratioLimitModeList) {
		this.tcpratioLimitModeList = tcpratioLimitModeList;
	}
	public Integer getTcpratioLimitMode() {
		return tcpratioLimitMode;
	}
	public void setTcpratioLimitMode(Integer tcpratioLimitMode) {
		this.tcpratioLimitMode = tcpratioLimitMode;
	}
	public String getZoneName() {
		return zoneName;
	}
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
	public List<RadioGroupVO> getHttpSrcModeList() {
		return httpSrcModeList;
	}
	public void setHttpSrcModeList(List<RadioGroupVO> httpSrcModeList) {
		this.httpSrcModeList = httpSrcModeList;
	}
	public List<RadioGroupVO> getHttpsSrcModeList() {
		return httpsSrcModeList;
	}
	public void setHttpsSrcModeList(List<RadioGroupVO> httpsSrcModeList) {
		this.httpsSrcModeList = httpsSrcModeList;
	}
	public Integer getHttpSrcMode() {
		return httpSrcMode;
	}
	public void setHttpSrcMode(Integer httpSrcMode) {
		this.httpSrcMode = httpSrcMode;
	}
	public Integer getHttpsSrcMode() {
		return httpsSrcMode;
	}
	public void setHttpsSrcMode(Integer httpsSrcMode) {
		this.httpsSrcMode = httpsSrcMode;
	}
	public Integer getDestAckFloodMode() {
		return destAckFloodMode;
	}
	public void setDestAckFloodMode(Integer destAckFloodMode) {
		this.destAckFloodMode = destAckFloodMode;
	}
	public String getHttpHostSample() {
		return httpHostSample;
	}
	public void setHttpHostSample(String httpHostSample) {
		this.httpHostSample = httpHostSample;
	}
	public List<LangPair> getHostSampleRateList() {
		return hostSampleRateList;
	}
	public void setHostSampleRateList(List<LangPair> hostSampleRateList) {
		this.hostSampleRateList = hostSampleRateList;
	}
	public String getHttpUriSample() {
		return httpUriSample;
	}
	public void setHttpUriSample(String httpUriSample) {
		this.httpUriSample = httpUriSample;
	}
	public List<LangPair> getUriSampleRateList() {
		return uriSampleRateList;
	}
	public void setUriSampleRateList(List<LangPair> uriSampleRateList) {
		this.uriSampleRateList = uriSampleRateList;
	}
	public String getSrcIpSampleRate() {
		return srcIpSampleRate;
	}
	public void setSrcIpSampleRate(String srcIpSampleRate) {
		this.srcIpSampleRate = srcIpSampleRate;
	}
	public List<LangPair> getSrcIpSampleRateList() {
		return srcIpSampleRateList;
	}
	public void setSrcIpSampleRateList(List<LangPair> srcIpSampleRateList) {
		this.srcIpSampleRateList = srcIpSampleRateList;
	}
	public String getDnsQueryDomainSample() {
		return dnsQueryDomainSample;
	}
	public void setDnsQueryDomainSample(String dnsQueryDomainSample) {
		this.dnsQueryDomainSample = dnsQueryDomainSample;
	}
	public List<LangPair> getDnsQueryDomainSampleRateList() {
		return dnsQueryDomainSampleRateList;
	}
	public void setDnsQueryDomainSampleRateList(
			List<LangPair> dnsQueryDomainSampleRateList) {
		this.dnsQueryDomainSampleRateList = dnsQueryDomainSampleRateList;
	}
	public String getDnsQuerySrcIpSample() {
		return dnsQuerySrcIpSample;
	}
	public void setDnsQuerySrcIpSample(String dnsQuerySrcIpSample) {
		this.dnsQuerySrcIpSample = dnsQuerySrcIpSample;
	}
	public List<LangPair> getDnsQuerySrcIpSimpleRateList() {
		return dnsQuerySrcIpSimpleRateList;
	}
	public void setDnsQuerySrcIpSimpleRateList(
			List<LangPair> dnsQuerySrcIpSimpleRateList) {
		this.dnsQuerySrcIpSimpleRateList = dnsQuerySrcIpSimpleRateList;
	}
	public String getDnsReqSrcIpSample() {
		return dnsReqSrcIpSample;
	}
	public void setDnsReqSrcIpSample(String dnsReqSrcIpSample) {
		this.dnsReqSrcIpSample = dnsReqSrcIpSample;
	}
	public List<LangPair> getDnsReqSrcIpRateList() {
		return dnsReqSrcIpRateList;
	}
	public void setDnsReqSrcIpRateList(List<LangPair> dnsReqSrcIpRateList) {
		this.dnsReqSrcIpRateList = dnsReqSrcIpRateList;
	}
	public String getHttpsSample() {
		return httpsSample;
	}
	public void setHttpsSample(String httpsSample) {
		this.httpsSample = httpsSample;
	}
	public List<LangPair> getHttpsSimpleRateList() {
		return httpsSimpleRateList;
	}
	public void setHttpsSimpleRateList(List<LangPair> httpsSimpleRateList) {
		this.httpsSimpleRateList = httpsSimpleRateList;
	}
	public String getSipSrcIpSample() {
		return sipSrcIpSample;
	}
	public void setSipSrcIpSample(String sipSrcIpSample) {
		this.sipSrcIpSample = sipSrcIpSample;
	}
	public List<LangPair> getSipSrcIpSimpleRateList() {
		return sipSrcIpSimpleRateList;
	}
	public void setSipSrcIpSimpleRateList(List<LangPair> sipSrcIpSimpleRateList) {
		this.sipSrcIpSimpleRateList = sipSrcIpSimpleRateList;
	}
	public String getSipCallerSample() {
		return sipCallerSample;
	}
	public void setSipCallerSample(String sipCallerSample) {
		this.sipCallerSample = sipCallerSample;
	}
	public List<LangPair> getSipCallerSimpleRateList() {
		return sipCallerSimpleRateList;
	}
	public void setSipCallerSimpleRateList(List<LangPair> sipCallerSimpleRateList) {
		this.sipCallerSimpleRateList = sipCallerSimpleRateList;
	}
	public String getSipCalleeSample() {
		return sipCalleeSample;
	}
	public void setSipCalleeSample(String sipCalleeSample) {
		this.sipCalleeSample = sipCalleeSample;
	}
	public List<LangPair> getSipCalleeSimpleRateList() {
		return sipCalleeSimpleRateList;
	}
	public void setSipCalleeSimpleRateList(List<LangPair> sipCalleeSimpleRateList) {
		this.sipCalleeSimpleRateList = sipCalleeSimpleRateList;
	}
	public String getTcpNewConnSample() {
		return tcpNewConnSample;
	}
	public void setTcpNewConnSample(String tcpNewConnSample) {
		this.tcpNewConnSample = tcpNewConnSample;
	}
	public List<LangPair> getTcpNewConnSimpleRateList() {
		return tcpNewConnSimpleRateList;
	}
	public void setTcpNewConnSimpleRateList(List<LangPair> tcpNewConnSimpleRateList) {
		this.tcpNewConnSimpleRateList = tcpNewConnSimpleRateList;
	}

	/**
	 * Returns a copy so callers cannot modify the stored array; a null field yields an empty
	 * array, never null.
	 */
	public String[] getSipSrcIpLimitArray() {
		if (null != sipSrcIpLimitArray) {
			return (String[]) sipSrcIpLimitArray.clone();
		}
		return new String[0];
	}
	/**
	 * Stores a copy so later changes to the caller's array do not leak in; null stays null, so the
	 * getter reports it as an empty array.
	 */
	public void setSipSrcIpLimitArray(String[] sipSrcIpLimitArray) {
		if (null != sipSrcIpLimitArray) {
			this.sipSrcIpLimitArray = (String[]) sipSrcIpLimitArray.clone();
		} else {
			this.sipSrcIpLimitArray = null;
		}
	}
	public List<RadioGroupVO> getSipSrcOtherLimitModeList() {
		return sipSrcOtherLimitModeList;
	}
	public void setSipSrcOtherLimitModeList(
			List<RadioGroupVO> sipSrcOtherLimitModeList) {
		this.sipSrcOtherLimitModeList = sipSrcOtherLimitModeList;
	}
	public Integer getSipSrcOtherLimitMode() {
		return sipSrcOtherLimitMode;
	}
	public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode) {
		this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
	}

	/**
	 * 
	 * <pre>
	 * 方法体描述：校验id：请求参数中是否包含id，合法性，
	 * </pre>
	 * @param parameterName:id的参数名称
	 * @return
	 */
	public boolean validateId(String parameterName) {
		// Reads the raw request parameter, so it depends on the Struts ServletActionContext being
		// bound to the current thread.
		HttpServletRequest request = ServletActionContext.getRequest();
		
		String idTemp = request.getParameter(parameterName );
		// A missing or empty parameter is accepted, so this only rejects a value that is present
		// but malformed.
		if(("").equals(idTemp ) || null == idTemp){
			return  true;
		}
		long idValue = 0;
		try{
			// Values beyond the long range, such as "99999999999999999999", throw
			// NumberFormatException and are rejected here, as is any non-digit text.
			idValue = Long.parseLong(idTemp);
		} catch (NumberFormatException e) {
			return false;
		}
		// Zero and negatives are rejected; valid ids start at 1.
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验id：deviceId，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateIdDeviceId() {
		// A null deviceId passes; only a present value below 1 fails.
		if(deviceId == null){
			return  true;
		}
		// Unboxing is safe here because null has already returned.
		long idValue = deviceId;
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验id：zoneTemplateForm.pkid，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormPkid() {
		//修改时，存在
		if(zoneTemplateForm  == null ||zoneTemplateForm.getPkid() == null){
			return  true;
		}
		// All validate*Id methods follow the same rule: a null holder or null id passes (a new
		// record has no id yet), and a present id must be at least 1.
		Long idValue = zoneTemplateForm.getPkid();
		// Auto-unboxing of the Long; it cannot be null at this point.
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getTcpDefendPolicyForm().id：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormTcpDefendPolicyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getTcpDefendPolicyForm() == null
				|| zoneTemplateForm.getTcpDefendPolicyForm().getId() == null){
			// 新建时，不存在id
			return true;
		}
		Long idValue = zoneTemplateForm.getTcpDefendPolicyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getSipDefendPolicyForm().getId()：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormSipDefendPolicyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getSipDefendPolicyForm() == null
				|| zoneTemplateForm.getSipDefendPolicyForm().getId() == null){
			// 新建时，不存在id
			return true;
		}
		Long idValue = zoneTemplateForm.getSipDefendPolicyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getSipDefendPolicyForm().getServiceId()：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormSipDefendPolicyFormServiceId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getSipDefendPolicyForm() == null
				|| zoneTemplateForm.getSipDefendPolicyForm().getServiceId()== null){
			return true;
		}
		Long idValue = zoneTemplateForm.getSipDefendPolicyForm().getServiceId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getHttpDefendPolicyForm().getId：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormHttpDefendPolicyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getHttpDefendPolicyForm() == null
				|| zoneTemplateForm.getHttpDefendPolicyForm().getId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getHttpDefendPolicyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getHttpDefendPolicyForm().getServiceId：service id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormHttpDefendPolicyFormServiceId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getHttpDefendPolicyForm() == null
				|| zoneTemplateForm.getHttpDefendPolicyForm().getServiceId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getHttpDefendPolicyForm().getServiceId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getHttpsDefendPolicyForm().getId()：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormHttpsDefendPolicyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getHttpsDefendPolicyForm() == null
				|| zoneTemplateForm.getHttpsDefendPolicyForm().getId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getHttpsDefendPolicyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId()：service id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormHttpsDefendPolicyFormServiceId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getHttpsDefendPolicyForm() == null
				|| zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getTopNStudyForm().getId：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormTopNStudyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getTopNStudyForm() == null
				|| zoneTemplateForm.getTopNStudyForm().getId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getTopNStudyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getTopNStudyForm().getServiceId()：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormTopNStudyFormServiceId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getTopNStudyForm() == null
				|| null == zoneTemplateForm.getTopNStudyForm().getServiceId()){
			return true;
		}
		Long idValue = zoneTemplateForm.getTopNStudyForm().getServiceId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验protocol：protocol，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateProtocol() {
		// A present form with a null or empty protocol passes; this check must run first, because
		// the matches() call below would throw NullPointerException on a null protocol.
		if( zoneTemplateForm  != null && (zoneTemplateForm.getProtocol() == null || ("").equals(zoneTemplateForm.getProtocol())  )){
			return  true;
		}
		// Matching is case-sensitive and the whole value must equal one token: "TCP" and "Other"
		// pass, "tcp" and "OTHER" fail. The {1} quantifier adds nothing beyond the single group.
		String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|SIP|Other){1}$";
		// A null form also passes, so the method returns false only for a non-empty protocol
		// outside the list.
		if (zoneTemplateForm != null) {
			return zoneTemplateForm.getProtocol().matches(regex);
		} else {
			return true;
		}
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：区域id列表
	 * </pre>
	 * @return
	 */
	public boolean validateSelectedzoneIds() {
		String zoneIdsTemp = selectedzoneIds;
		// An empty or absent list is accepted.
		if(("").equals(zoneIdsTemp ) || null == zoneIdsTemp){
			return  true;
		}
		// split drops trailing empty strings, so "1,2," yields two ids, while "1,,2" keeps an
		// empty element that fails parsing below. Spaces are not trimmed, so "1, 2" fails too.
		String[] ids = zoneIdsTemp.split(",");
		// The count limit is checked before any parsing, so an oversized list is rejected without
		// parsing any element.
		if(ids.length > 10000){
			return false;
		}
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try{
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			
			// Every element must be a positive long; "0" or "-5" rejects the whole list.
			if (id < 1) {
				return false;
			}
		}
		return true;
	}
	
	public boolean validateProtocol2() {
		// Same protocol rule as validateProtocol, applied to the top-level protocol field instead
		// of the form.
		if(("").equals(protocol) || null == protocol){
			return  true;
		}
		String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|SIP|Other){1}$";
		return protocol.matches(regex);
	}

	public boolean validateHttpDefendPolicyFormDefendMode() {
		if (zoneTemplateForm != null && zoneTemplateForm.getHttpDefendPolicyForm() != null){
			Integer temp = zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode();
			// Null passes; any other value must be one of 0 to 4. Adding a new mode means widening
			// this check, otherwise the value is rejected.
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}
	
	public boolean validateHttpDefendPolicyFormAfterAuthSynAction() {
		if (zoneTemplateForm != null && zoneTemplateForm.getHttpDefendPolicyForm() != null) {
			Integer temp = zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction();
			// Same 0 to 4 rule as the defend mode; null is accepted.
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}
	
	public boolean validateHttpDefendPolicyFormAfterAuthAckAction() {
		if (zoneTemplateForm != null && zoneTemplateForm.getHttpDefendPolicyForm() != null) {
			Integer temp = zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction();
			// Same 0 to 4 rule; null is accepted.
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}

	public boolean validateDnsDefendPolicyFormDefendMode() {
		if (zoneTemplateForm != null && zoneTemplateForm.getDnsDefendPolicyForm() != null)  {
			Integer temp = zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode();
			// Same 0 to 4 rule applied to the DNS defend mode; null is accepted.
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}
	
	public boolean validateOtherDefendPolicyFormOtherLearnMode() {
		if (zoneTemplateForm != null && zoneTemplateForm.getOtherDefendPolicyForm() != null)  {
			Integer temp = zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode();
			// Same 0 to 4 rule applied to the other learn mode; null is accepted.
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：字符串数组
	 * </pre>
	 * @return
	 */
	public boolean validateStringArray(String[] stringArray) {
		// A null array is accepted; only present elements are checked.
		if(null == stringArray){
			return  true;
		}
		// Each element must consist only of word characters, the listed punctuation and the
		// literal '|' (inside a character class '|' is a plain character, not alternation); the
		// lookahead rejects an element that is exactly "null", while "" and "nullx" pass. A null
		// element inside the array throws NullPointerException rather than returning false.
		String regex = "^(?!null$)[\\w|\\-|\\.|~|!|\\$|&|'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|\\?|/|%]*$";
		for(String str : stringArray){
			 if(!str.matches(regex)){
				 return false;
			 }
		}
		
		return true;
	}
	
	
	public List<LangPair> getDirectionList() {
		return directionList;
	}
	public void setDirectionList(List<LangPair> directionList) {
		this.directionList = directionList;
	}

	public String getDirection() {
		return direction;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}

	public int getTemDirection() {
		return temDirection;
	}
	public void setTemDirection(int temDirection) {
		this.temDirection = temDirection;
	}
	
	public IZoneTemplateService getZoneTemplateService() {
		return zoneTemplateService;
	}
	public void setZoneTemplateService(IZoneTemplateService zoneTemplateService) {
		this.zoneTemplateService = zoneTemplateService;
	}

	public ZoneTemplateForm getZoneTemplateForm() {
		return zoneTemplateForm;
	}
	public void setZoneTemplateForm(ZoneTemplateForm zoneTemplateForm) {
		this.zoneTemplateForm = zoneTemplateForm;
	}

	public String getTemplateName() {
		return templateName;
	}
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Integer getFixHttpURIMatchMode() {
		return fixHttpURIMatchMode;
	}
	public void setFixHttpURIMatchMode(Integer fixHttpURIMatchMode) {
		this.fixHttpURIMatchMode = fixHttpURIMatchMode;
	}

	/**
	 * This getter and setNewHttpVersion do not form a matching
	 * getIsNewHttpVersion/setIsNewHttpVersion pair, so property binding by name sees the read and
	 * write sides under different property names.
	 */
	public Boolean getIsNewHttpVersion() {
		return isNewHttpVersion;
	}

	public void setNewHttpVersion(Boolean isNewHttpVersion) {
		this.isNewHttpVersion = isNewHttpVersion;
	}
}
