package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZoneServiceAction extends BaseAction {
	private String webTitle;

	private ZoneServiceForm zoneTemplateForm;

	private String[] portList;
	private String portInfo;
	private String[] ipList;
	private String ipInfo;

	private List<LangPair> protocolTypeList;

	// 端口类型
	private List<LangPair> portTypeList;

	private String portTypeLable;
	private String portTypeValue;
	private String basicInfoPortType;



	// http匹配uri选项
	private List<RadioGroupVO> httpURIMatchModeList;

	private Integer httpURIMatchMode;

	private Integer fixHttpURIMatchMode;

	private String[] dnsStatisticArray;



	private String[] dnsAppointRespDomainArray;

	private String[] dnsDomainRequestArray;

	private String[] sourceIpResponseArray;

	private String[] sourceIpRequestArray;

	private String[] dnsRequestStaticFingerArray;

	private String[] dnsResponseStaticFingerArray;

	private Boolean appTypeEnable;

	private Boolean appSubTypeEnable;

	private Boolean dnsStatisticEnable;

	private Long templateId;

	private  String sampleRate;

	private  String matchType;

	private  String serviceZoneId;

	private  String serviceDeviceId;

	private Boolean isNewHttpVersion = false;;


	/**
	 * 端口类型
	 */
	private Integer portType;

	private String strViewPage;



	/**
	 * 功能描述: <br>
	 * 验证 DNS查询域名统计
	 *
	 * @param topNStudyForm
	 * @return
	 */
	private boolean dnsQueryDomainValidate(TopNStudyForm topNStudyForm) {
		// The DNS query domain rules apply only when the feature is explicitly enabled. A null
		// flag counts as disabled, so the form passes.
		if (Boolean.TRUE.equals(topNStudyForm.getDnsQueryDomainEnable()))
		{
			// 1)是否开启Cache
			if (Boolean.TRUE.equals(topNStudyForm.getTopnCacheEnable()))
			{
				// 开启cache 则返回条数 必填 范围1~32
				if (null == topNStudyForm.getTopnCacheNum()
						|| topNStudyForm.getTopnCacheNum() < 1
						|| topNStudyForm.getTopnCacheNum() > 32)
				{
					return false;
				}
			}

			// 2)最大统计域名长度 必填 范围0~15
			if (null == topNStudyForm.getDnsQueryDomainSimple()
					|| topNStudyForm.getDnsQueryDomainSimple() < 0
					|| topNStudyForm.getDnsQueryDomainSimple() > 15)
			{
				return false;
			}
		}

		return true;
	}

	public boolean validateWebTitle() {
		// An empty title is accepted without any length check.
		if ("".equals(webTitle)) {
			return true;
		}

		String regex = "[\u4e00-\u9fa5]";
		if (!webTitle.matches(regex)) {
			// 长度判断
			if (webTitle.length() > 240) {
				return false;
			}
			return true;
		}

		// 中文按编码后长度判断
		return is2LongAfterUnicode(webTitle);
	}

	/**
	 * This overload validates the given title instead of the field, and treats whatever
	 * FilterUtil.isNull reports as null or empty as valid.
	 */
	public boolean validateWebTitle(String title) {
		if(FilterUtil.isNull(title)) {
			return true;
		}

		String regex = "[\u4e00-\u9fa5]";
		if (!title.matches(regex)) {
			// 长度判断
			if (title.length() > 240) {
				return false;
			}
			return true;
		}

		// 中文按编码后长度判断
		return is2LongAfterUnicode(title);
	}



	public boolean validatePortList() {
		// A missing form fails here, while a missing port list is accepted.
		if (null == zoneTemplateForm) {
			return false;
		}
		if (null == portList) {
			return true;
		}

		// At most 8 entries are allowed. Empty entries count toward this limit but are skipped in
		// the loop.
		if (portList.length > 8) {
			return false;
		}
		String[] portRange = null;
		String portStart = null;
		String portEnd = null;

		for (String port : portList) {
			if (!StringUtils.isEmpty(port)) {
				// An index below 1 rejects a range with no "~" at all and also one that starts
				// with "~". For example, "80~90" passes and "~90" fails.
				if (port.indexOf("~") < 1) {
					return false;
				}
				// String.split drops trailing empty strings, so "80~" yields one element and is
				// rejected by the length check below.
				portRange = port.split("~");
				if (portRange.length < 2) {
					return false;
				}
				portStart = portRange[0];
				portEnd = portRange[1];
				if (!AticUtil.isNum(portStart) || !AticUtil.isNum(portEnd)) {
					return false;
				}
				// Each bound is checked on its own against 1..65535.
				if (Long.parseLong(portStart) < 1
						|| Long.parseLong(portStart) > 65535
						|| Long.parseLong(portEnd) < 1
						|| Long.parseLong(portEnd) > 65535) {
					return false;
				}
			}
		}
		return true;
	}

	// 端口类型校验
	public boolean validatePortType() {
		if (null == zoneTemplateForm) {
			return false;
		}

		Integer portTypeV = zoneTemplateForm.getPortType();

		if (null != portTypeV) {
			// Only the port types 0, 1 and 2 are accepted. A null type passes.
			if (portTypeV != 0 && portTypeV != 1 && portTypeV != 2) {
				return false;
			}
			return true;
		}

		return true;
	}

	public boolean validateZoneServiceForms() {
		// Unlike the port validators, a missing form passes here.
		if (null == zoneTemplateForm) {
			return true;
		}

		return checkparams(zoneTemplateForm);
	}

	public boolean validateParam() {

		// The threshold check reports a problem by throwing LegoCheckedException, which this
		// method turns into false.
		try {
			NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm
					.getNfaPolicyEditForm();
			NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);

		} catch (LegoCheckedException re) {
			return false;
		}

		return true;
	}

	public boolean validateServiceName() {

		String regex = "^(!default$)(!null$)(!sig.*$)(!admin$)[a-zA-Z]{1}\\w*$";

		// The name pattern is enforced only when the protocol is not "DEFAULT". Any name is then
		// also subject to the length check.
		if ((!"DEFAULT".equals(zoneTemplateForm.getProtocol()))
				&& zoneTemplateForm.getServiceName().matches(regex)) {
			return false;
		}

		return checkServiceNameLength();
	}


	public boolean validateImportServiceName() {

		// These are the names rejected for non-DEFAULT protocols on import. The match is anchored,
		// so "tcp1" is not rejected by it.
		String regex = "^(default|total|tcp|udp|icmp|tcp-fragment|udp-fragment|http|https|other)$";

		// An empty name is accepted before both the reserved-name and the length checks.
		if ("".equals(zoneTemplateForm.getServiceName())) {
			return true;
		}

		if ((!"DEFAULT".equals(zoneTemplateForm.getProtocol()))
				&& zoneTemplateForm.getServiceName().matches(regex)) {
			return false;
		}

		return checkServiceNameLength();
	}

	/**
	 * 验证该ZoneServiceForm.portList属性是否合法, 返回true合法
	 * @return
	 */
	public boolean validateBatchZoneServicePortList(){
		if(zoneTemplateForm == null || null == zoneTemplateForm.getPortList()){
			return true;
		}

		// The list is split on commas. Entries that are "[]" or empty are skipped, and each
		// remaining entry is trimmed before parsing. For example, "80, 443" passes.
		String[] ports = zoneTemplateForm.getPortList().split(",");

		try {
			for(String port : ports){
				if(null != port && !port.equals("[]") && port.length() > 0){
					if((Integer.parseInt(port.trim()) > 65535) || (Integer.parseInt(port.trim()) < 1)){
						return false;
					}
				}
			}
		} catch (RuntimeException e) {
			return false;
		}

		return true;
	}

	/**
	 * 功能描述: 验证HTTP flood 服务与异常关联表ID <br>
	 *
	 * @return
	 */
	public boolean validateHttpFloodServiceId() {
		// A missing form, policy, flood section or id at any level is treated as valid. Only a
		// negative id is rejected, and 0 is allowed. The other per-flood validators below follow
		// the same rule.
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getHttpFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getHttpFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getHttpFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}

	/**
	 * 功能描述: 验证DNS Reply Flood服务与异常关联表ID <br>
	 */
	public boolean validateDnsReplyFloodServiceId() {
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getDnsReplyFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getDnsReplyFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getDnsReplyFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}

	/**
	 * 功能描述: 验证HTTPS flood 服务与异常关联表ID <br>
	 *
	 * @return
	 */
	public boolean validateHttpsFloodServiceId() {
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getHttpsFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getHttpsFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getHttpsFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}

	/**
	 * 功能描述: 验证DNS Query Flood服务与异常关联表ID <br>
	 */
	public boolean validateDnsQueryFloodServiceId() {
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getDnsQueryFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getDnsQueryFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getDnsQueryFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}

	/**
	 * 功能描述: 验证TCP RST/FIN Flood服务与异常关联表ID <br>
	 */
	public boolean validateTcpRstFinFloodServiceId() {
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getTcpRstFinFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getTcpRstFinFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getTcpRstFinFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}

	/**
	 * 功能描述: 验证Dark IP服务与异常关联表ID <br>
	 */
	public boolean validateDarkIpServiceId() {
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getDarkIp() == null|| zoneTemplateForm.getNfaPolicyEditForm().getDarkIp().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getDarkIp().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}

	/**
	 * 功能描述: 验证Other flood服务与异常关联表ID <br>
	 */
	public boolean validateOtherFloodServiceId() {
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getOtherFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getOtherFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getOtherFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}

	/**
	 * 功能描述: 验证ICMP Flood服务与异常关联表ID <br>
	 */
	public boolean validateIcmpFloodServiceId() {
		if(zoneTemplateForm == null || zoneTemplateForm.getNfaPolicyEditForm() == null || zoneTemplateForm.getNfaPolicyEditForm().getIcmpFlood() == null|| zoneTemplateForm.getNfaPolicyEditForm().getIcmpFlood().getServiceId() == null){
			return true;
		}

		Long serviceIdTemp = zoneTemplateForm.getNfaPolicyEditForm()
				.getIcmpFlood().getServiceId();

		if (serviceIdTemp < 0) {
			return false;
		}

		return true;
	}



	/**
	 * 功能描述: <br>
	 * 验证Long类型数字
	 */
	public boolean validateIdLong(Long numberLong) {
		// Null and 0 are both valid. Only negative values fail.
		if (numberLong == null) {
			return true;
		}

		if (numberLong < 0) {
			return false;
		}

		return true;
	}


	/**
	 * 功能描述: <br>
	 * 验证Integer类型数字
	 */
	public boolean validateIdInteger(Integer numberInteger) {
		// Null and 0 are both valid. Only negative values fail.
		if (numberInteger == null) {
			return true;
		}

		if (numberInteger < 0) {
			return false;
		}

		return true;
	}

	public boolean validateDeviceIp() {
		// Whatever AticUtil.isNull reports as absent passes. Otherwise the address must be IPv4 or
		// IPv6.
		if (zoneTemplateForm == null || AticUtil.isNull(zoneTemplateForm.getDeviceIp())) {
			return true;
		}
		String ipTemp = zoneTemplateForm.getDeviceIp();
		if (!IPUtil.isIpv4(ipTemp) && !IPUtil.isIpv6(ipTemp)) {
			return false;
		}

		return true;
	}

	public boolean validateIpInfo() {
		// An absent or empty list passes.
		if ("".equals(ipInfo) || null == ipInfo) {
			return true;
		}
		String[] ipTemp = ipInfo.split(",");
		for(String ip:ipTemp){
			if (!IPUtil.isIpv4(ip)&& !IPUtil.isIpv6(ip)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 验证IP列表, 仅含一个空串时视为合法
	 */
	public boolean validateIpList() {
		// A null or zero-length array passes.
		if (null == ipList || ipList.length == 0) {
			return true;
		}
		// A single blank entry, such as one empty form field, counts as an empty list. A blank
		// entry among others is still validated.
		if("".equals(ipList[0].trim())&&ipList.length==1){
			return true;
		}
		
		for(String ip:ipList){
			if (!IPUtil.isIpv4(ip)&& !IPUtil.isIpv6(ip)) {
				return false;
			}
		}
		return true;
	}


	public boolean validateDnsStatisticArray() {
		if (null != dnsStatisticArray) {
			for (int i=0;i<dnsStatisticArray.length;i++) {
				// An entry is rejected when it is null or when the text before the first ':' is
				// empty. That covers "" and ":x". Since split drops trailing empty parts, ""
				// splits to [""].
				if (null == dnsStatisticArray[i] ||"".equals(dnsStatisticArray[i].split(":")[0])) {
					return false;
				} else {
					// Only letters, digits, '_' and ':' are allowed. For example, "a1:b_2" passes
					// and "a-b" fails.
					String regexStr = "^([a-zA-Z_0-9:]*)$";
					if (!dnsStatisticArray[i].matches(regexStr)) {
						return false;
					}
				}
			}
		}
		return true;
	}




	public boolean validatePortInfo() {
		// An absent or empty list passes.
		if ("".equals(portInfo) || null == portInfo) {
			return true;
		}

		// Entries are parsed without trimming, so "80, 443" fails on " 443" through
		// NumberFormatException.
		String[] portTemp = portInfo.split(",");
		try {
			for (String port : portTemp) {
				if (Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) {
					return false;
				}
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}





	public String getMatchType() {
		return matchType;
	}

	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	public String getServiceZoneId() {
		return serviceZoneId;
	}

	public void setServiceZoneId(String serviceZoneId) {
		this.serviceZoneId = serviceZoneId;
	}

	public String getServiceDeviceId() {
		return serviceDeviceId;
	}

	public void setServiceDeviceId(String serviceDeviceId) {
		this.serviceDeviceId = serviceDeviceId;
	}


	public String getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}



	public Long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}



	public Boolean getDnsStatisticEnable() {
		return dnsStatisticEnable;
	}

	public void setDnsStatisticEnable(Boolean dnsStatisticEnable) {
		this.dnsStatisticEnable = dnsStatisticEnable;
	}

	public Boolean getAppTypeEnable() {
		return appTypeEnable;
	}

	public void setAppTypeEnable(Boolean appTypeEnable) {
		this.appTypeEnable = appTypeEnable;
	}

	public Boolean getAppSubTypeEnable() {
		return appSubTypeEnable;
	}

	public void setAppSubTypeEnable(Boolean appSubTypeEnable) {
		this.appSubTypeEnable = appSubTypeEnable;
	}

	/**
	 * Callers get a copy. A null field yields an empty array rather than null.
	 */
	public String[] getDnsRequestStaticFingerArray() {
		if (null != dnsRequestStaticFingerArray) {
			return this.dnsRequestStaticFingerArray.clone();
		}
		return new String[0];
	}

	/**
	 * A copy is stored, so later changes to the caller's array do not affect this action. Null is
	 * kept as null.
	 */
	public void setDnsRequestStaticFingerArray(
			String[] dnsRequestStaticFingerArray) {
		if (null != dnsRequestStaticFingerArray) {
			this.dnsRequestStaticFingerArray = dnsRequestStaticFingerArray
					.clone();
		} else {
			this.dnsRequestStaticFingerArray = null;
		}
	}

	public String[] getDnsResponseStaticFingerArray() {
		if (null != dnsResponseStaticFingerArray) {
			return this.dnsResponseStaticFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsResponseStaticFingerArray(
			String[] dnsResponseStaticFingerArray) {
		if (null != dnsResponseStaticFingerArray) {
			this.dnsResponseStaticFingerArray = dnsResponseStaticFingerArray
					.clone();
		} else {
			this.dnsResponseStaticFingerArray = null;
		}
	}

	public String[] getSourceIpResponseArray() {
		if (null != sourceIpResponseArray) {
			return this.sourceIpResponseArray.clone();
		}
		return new String[0];
	}

	public void setSourceIpResponseArray(String[] sourceIpResponseArray) {
		if (null != sourceIpResponseArray) {
			this.sourceIpResponseArray = sourceIpResponseArray.clone();
		} else {
			this.sourceIpResponseArray = null;
		}
	}

	public String[] getSourceIpRequestArray() {
		if (null != sourceIpRequestArray) {
			return this.sourceIpRequestArray.clone();
		}
		return new String[0];
	}

	public void setSourceIpRequestArray(String[] sourceIpRequestArray) {
		if (null != sourceIpRequestArray) {
			this.sourceIpRequestArray = sourceIpRequestArray.clone();
		} else {
			this.sourceIpRequestArray = null;
		}

	}

	public String[] getDnsDomainRequestArray() {
		if (null != dnsDomainRequestArray) {
			return this.dnsDomainRequestArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainRequestArray(String[] dnsDomainRequestArray) {

		if (null != dnsDomainRequestArray) {
			this.dnsDomainRequestArray = dnsDomainRequestArray.clone();
		} else {
			this.dnsDomainRequestArray = null;
		}
	}

	public String[] getDnsAppointRespDomainArray() {
		if (null != dnsAppointRespDomainArray) {
			return this.dnsAppointRespDomainArray.clone();
		}
		return new String[0];
	}

	public void setDnsAppointRespDomainArray(String[] dnsAppointRespDomainArray) {
		if (null != dnsAppointRespDomainArray) {
			this.dnsAppointRespDomainArray = dnsAppointRespDomainArray.clone();
		} else {
			this.dnsAppointRespDomainArray = null;
		}
	}

	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}

	public ZoneServiceForm getZoneTemplateForm() {
		return zoneTemplateForm;
	}

	public void setZoneTemplateForm(ZoneServiceForm zoneTemplateForm) {
		this.zoneTemplateForm = zoneTemplateForm;
	}



	public Integer getPortType() {
		return portType;
	}

	public void setPortType(Integer portType) {
		this.portType = portType;
	}

	public List<LangPair> getPortTypeList() {
		return portTypeList;
	}

	public void setPortTypeList(List<LangPair> portTypeList) {
		this.portTypeList = portTypeList;
	}

	public String getPortTypeLable() {
		return portTypeLable;
	}

	public void setPortTypeLable(String portTypeLable) {
		this.portTypeLable = portTypeLable;
	}

	public String getPortTypeValue() {
		return portTypeValue;
	}

	public void setPortTypeValue(String portTypeValue) {
		this.portTypeValue = portTypeValue;
	}

	public String getBasicInfoPortType() {
		return basicInfoPortType;
	}

	public void setBasicInfoPortType(String basicInfoPortType) {
		this.basicInfoPortType = basicInfoPortType;
	}



	public List<RadioGroupVO> getHttpURIMatchModeList() {
		return httpURIMatchModeList;
	}

	public void setHttpURIMatchModeList(List<RadioGroupVO> httpURIMatchModeList) {
		this.httpURIMatchModeList = httpURIMatchModeList;
	}

	public Integer getHttpURIMatchMode() {
		return httpURIMatchMode;
	}

	public void setHttpURIMatchMode(Integer httpURIMatchMode) {
		this.httpURIMatchMode = httpURIMatchMode;
	}

	public String getStrViewPage() {
		return strViewPage;
	}

	public void setStrViewPage(String strViewPage) {
		this.strViewPage = strViewPage;
	}

	public Integer getFixHttpURIMatchMode() {
		return fixHttpURIMatchMode;
	}

	public void setFixHttpURIMatchMode(Integer fixHttpURIMatchMode) {
		this.fixHttpURIMatchMode = fixHttpURIMatchMode;
	}

	public Boolean getIsNewHttpVersion() {
		return isNewHttpVersion;
	}

	public void setNewHttpVersion(Boolean isNewHttpVersion) {
		this.isNewHttpVersion = isNewHttpVersion;
	}
}
