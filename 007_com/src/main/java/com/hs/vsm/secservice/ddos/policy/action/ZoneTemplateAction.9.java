package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import java.util.List;

/**
 * Holds the DDoS zone template settings: display flags, defend and learn modes,
 * fingerprint and URL/domain arrays, TTL settings and list-backed options.
 */
@SuppressWarnings({ "rawtypes", "serial" })
public class ZoneTemplateAction extends BaseAction {
	
	/**
	 * 用来区分配置模板协议( UDP DNS TCP)
	 */
	private String protocol;
	
	/**
	 * 用来区分 AS和WEB
	 */
	private String deviceType;
	
    // This is a primitive flag, so it is false until something sets it.
    private boolean newPage;
    
	// The RadioGroupVO lists hold the choices a form shows. The Integer or int field with the same
	// base name holds the value that was picked.
	private List<RadioGroupVO> dnsFloodServerDefendModeList;
	
	private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;
	
	private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;
	
	private List<RadioGroupVO> httpURIMatchModeList;
	 
	private List<LangPair>     tcpTypeServiceList;
	
	private List<LangPair>     tcpTypeList;
	
	private Integer httpURIMatchMode;
	
	/**
	 * 未知协议学习报文长度
	 */
	private Integer udpPacketLengthLearn;
	
	/**
	 * 未知协议指纹学习策略
	 */
	private Integer udpLearnMode;

	/**
	 * DNS抗Flood动作
	 */
	private Integer dnsDefendMode;
	

	
	/**
	 * HTTP抗Flood动作
	 */
	private Integer httpDefendMode;
	
	/**
	 * 慢速攻击防护动作
	 */
	private Integer slowDefendMode;
	
	/**
	 * 是否显示https、dns、sip、other、car等信息
	 */
	
	private boolean httpsDefendDisplay;
	
	private boolean httpsLimitDisplay;
	
	
	
	private boolean dnsCutDisplay;
	
	private boolean dnsDefendDisplay;
	
	private boolean dnsLimitDisplay;
	
	
	
	private boolean sipCutDisplay;
	
	private boolean sipDefendDisplay;
	
	private boolean sipLimitDisplay;
	
	
	
	private boolean otherCutDisplay;
	
	private boolean otherDefendDisplay;
	
	private boolean otherLimitDisplay;

	
	private boolean carDefenceDisplay;

	/**
	 * tcp指纹信息
	 */
	private String tcpFingerprintInfo;
	/**
	 * udp指纹信息
	 */
	private String udpFingerprintInfo;
	/**
	 * http指纹信息
	 */
	private String httpFingerprintInfo;
	/**
	 * 用户指纹上限数量
	 */
	private Integer fingetconut;
	
	/**
	 * http域名 （可自定义，匹配黑白名单）
	 */
	private String[] httpUrlArray;
	
	/**
	 * http解码后的匹配模式
	 */
	private Integer[] httpUrlMatchModeArray;
	
	/**
	 * dns域名 （可自定义，匹配黑白名单）
	 */
	private String[] dnsDomainArray;
	
	/**
	 * dns域名 缓存
	 */
	private String[] dnsDomainCacheArray;
	/**
	 * dns用户指纹 （可自定义，匹配黑白名单）
	 */
	private String[] dnsUserFingerArray;
	/**
	 * dns 统计字段
	 */
	private String[] dnsStatisticArray;
	
	/**
	 * icmp用户指纹 （可自定义，匹配黑白名单）
	 */
	private String[] icmpUserFingerArray;
	
	private String[] ipFingerprintArray;
	
	private String[] dnsAppointRespDomainArray;
	
	private String[] dnsDomainRequestArray;
	
	private String[] sourceIpResponseArray;
	
	private String[] sourceIpRequestArray;
	
	private String[] dnsRequestStaticFingerArray;

	private String[] dnsResponseStaticFingerArray;
	
	// The sample rate is kept as a String and chosen from sampleRateList. It is not parsed or
	// checked here.
	private String sampleRate;
	private List<LangPair> sampleRateList;

	// This defaults to TRUE and stays so unless a caller sets it. A caller may also set it to
	// null, so code that reads it should not unbox it without checking.
	private Boolean isTemplate=true;

	// This Boolean and the other object-typed flags below start as null. Unboxing one before it
	// has been set throws a NullPointerException.
	private Boolean defaultZone;
	
	/**
	 * 指纹信息 ttl记录
	 */
	private String[] requestMessageRangeTTLArray; //请求报文
	private String[] replyMessageRangeTTLArray;//响应报文
	
	/**
	 * dns 指纹信息 域名 记录
	 */
	private List<RadioGroupVO> apointRequestDomainModeList;//请求报文域名类型
	// The int mode and TTL fields start at 0 when they have not been set, so a 0 cannot be told
	// apart from "not given". Integer fields like httpURIMatchMode start as null instead.
	private int apointRequestDomainMode;//请求报文域名类型

	private List<RadioGroupVO> appointResponseDomainModeList;//指定响应报文的域名
	private int appointResponseDomainMode;//指定响应报文域名

	private List<RadioGroupVO> requestMessageTTLModeList;//请求报文TTl类型
	// This is a plain int, so a request that leaves the value out keeps it at 0 rather than null.
	private int requestMessageTTLvalue;
	private List<TtlRangeNumber> requestMessageRangeTTLList; 

	private List<RadioGroupVO> replyMessageTTLModeList;//响应报文TTl类型
	private int replyMessageTTLvalue;
	private List<TtlRangeNumber> replyMessageRangeTTLList; 
	// The alert-rate values are plain ints, and the setter stores any value, including ones below
	// 0 or above 100, without checking the range.
	private int requestTtlAlertRateValue;//请求报文ttl告警比例
	private int replyTtlAlertRateValue;//响应报文ttl告警比例
	
	// This is a nullable Boolean with no default value.
	private Boolean isScrollTab;
	
	// This is a nullable Boolean with no default value. Check it for null before using it as a
	// condition.
	private Boolean isSupportService;
	
	/**
	 * dns 主机返回 动作
	 */
	private Integer dnsFloodServerDefendMode;

	/**
	 * other 流量 学习模式
	 */
	private Integer otherLearnMode;
	// Only a getter is declared here for this list. Nothing in this class assigns it, so it stays
	// null unless code outside this class sets it.
	private List<RadioGroupVO> otherLearnModeList;

	// The matching getter for this flag is not declared in this class. It is the only one of the
	// display flags that has a setter and no is-method here.
	public void setHttpsDefendDisplay(boolean httpsDefendDisplay) {
		this.httpsDefendDisplay = httpsDefendDisplay;
	}
	
	public boolean isHttpsLimitDisplay() {
		return httpsLimitDisplay;
	}
	public void setHttpsLimitDisplay(boolean httpsLimitDisplay) {
		this.httpsLimitDisplay = httpsLimitDisplay;
	}
	public boolean isDnsCutDisplay() {
		return dnsCutDisplay;
	}
	public void setDnsCutDisplay(boolean dnsCutDisplay) {
		this.dnsCutDisplay = dnsCutDisplay;
	}
	public boolean isDnsDefendDisplay() {
		return dnsDefendDisplay;
	}
	public void setDnsDefendDisplay(boolean dnsDefendDisplay) {
		this.dnsDefendDisplay = dnsDefendDisplay;
	}
	public boolean isDnsLimitDisplay() {
		return dnsLimitDisplay;
	}
	public void setDnsLimitDisplay(boolean dnsLimitDisplay) {
		this.dnsLimitDisplay = dnsLimitDisplay;
	}
	public boolean isSipCutDisplay() {
		return sipCutDisplay;
	}
	public void setSipCutDisplay(boolean sipCutDisplay) {
		this.sipCutDisplay = sipCutDisplay;
	}
	public boolean isSipDefendDisplay() {
		return sipDefendDisplay;
	}
	public void setSipDefendDisplay(boolean sipDefendDisplay) {
		this.sipDefendDisplay = sipDefendDisplay;
	}
	public boolean isSipLimitDisplay() {
		return sipLimitDisplay;
	}
	public void setSipLimitDisplay(boolean sipLimitDisplay) {
		this.sipLimitDisplay = sipLimitDisplay;
	}
	public boolean isOtherCutDisplay() {
		return otherCutDisplay;
	}
	public void setOtherCutDisplay(boolean otherCutDisplay) {
		this.otherCutDisplay = otherCutDisplay;
	}
	public boolean isOtherDefendDisplay() {
		return otherDefendDisplay;
	}
	public void setOtherDefendDisplay(boolean otherDefendDisplay) {
		this.otherDefendDisplay = otherDefendDisplay;
	}
	public boolean isOtherLimitDisplay() {
		return otherLimitDisplay;
	}
	public void setOtherLimitDisplay(boolean otherLimitDisplay) {
		this.otherLimitDisplay = otherLimitDisplay;
	}
	public boolean isCarDefenceDisplay() {
		return carDefenceDisplay;
	}
	public void setCarDefenceDisplay(boolean carDefenceDisplay) {
		this.carDefenceDisplay = carDefenceDisplay;
	}
	public Integer getUdpPacketLengthLearn() {
		return udpPacketLengthLearn;
	}
	public void setUdpPacketLengthLearn(Integer udpPacketLengthLearn) {
		this.udpPacketLengthLearn = udpPacketLengthLearn;
	}
	public Integer getUdpLearnMode() {
		return udpLearnMode;
	}
	public void setUdpLearnMode(Integer udpLearnMode) {
		this.udpLearnMode = udpLearnMode;
	}
	public Integer getDnsDefendMode() {
		return dnsDefendMode;
	}
	public void setDnsDefendMode(Integer dnsDefendMode) {
		this.dnsDefendMode = dnsDefendMode;
	}
	public Integer getHttpDefendMode() {
		return httpDefendMode;
	}
	public void setHttpDefendMode(Integer httpDefendMode) {
		this.httpDefendMode = httpDefendMode;
	}
	public Integer getSlowDefendMode() {
		return slowDefendMode;
	}
	public void setSlowDefendMode(Integer slowDefendMode) {
		this.slowDefendMode = slowDefendMode;
	}
	
	 
	public boolean isNewPage() {
		return newPage;
	}
	public void setNewPage(boolean newPage) {
		this.newPage = newPage;
	}
	public List<LangPair> getTcpTypeServiceList() {
		return tcpTypeServiceList;
	}
	public void setTcpTypeServiceList(List<LangPair> tcpTypeServiceList) {
		this.tcpTypeServiceList = tcpTypeServiceList;
	}
	public List<LangPair> getTcpTypeList() {
		return tcpTypeList;
	}
	public void setTcpTypeList(List<LangPair> tcpTypeList) {
		this.tcpTypeList = tcpTypeList;
	}
	public String getTcpFingerprintInfo() {
		return tcpFingerprintInfo;
	}

	public void setTcpFingerprintInfo(String tcpFingerprintInfo) {
		this.tcpFingerprintInfo = tcpFingerprintInfo;
	}

	public String getUdpFingerprintInfo() {
		return udpFingerprintInfo;
	}

	public void setUdpFingerprintInfo(String udpFingerprintInfo) {
		this.udpFingerprintInfo = udpFingerprintInfo;
	}

	public String getHttpFingerprintInfo() {
		return httpFingerprintInfo;
	}

	public void setHttpFingerprintInfo(String httpFingerprintInfo) {
		this.httpFingerprintInfo = httpFingerprintInfo;
	}

	public Integer getFingetconut() {
		return fingetconut;
	}

	public void setFingetconut(Integer fingetconut) {
		this.fingetconut = fingetconut;
	}

	// Both the getter and the setter copy the array, so a caller never shares storage with this
	// field: changing a returned array, or the array handed in, leaves the stored value alone. The
	// copy is shallow, but String elements cannot be changed, so that is enough here.
	public String[] getHttpUrlArray() {
		if(null!=httpUrlArray){
			return httpUrlArray.clone();
		}
		// A null field comes back as a new empty array, never as null, so callers can loop over
		// the result without a null check. Because of this, a stored null and a stored empty array
		// look the same from outside.
		return new String[0];
	}
	public void setHttpUrlArray(String[] httpUrlArray) {
		if(null!=httpUrlArray){
			this.httpUrlArray = httpUrlArray.clone();
		}else{
			// A null argument is stored as null rather than as an empty array; the getter then
			// turns it into an empty array.
			this.httpUrlArray = null;
		}
	}
	
	
	// Same copy-in, copy-out rule as the String arrays. Integer elements cannot be changed either,
	// so the shallow clone is enough to keep the stored values apart from the caller's.
	public Integer[] getHttpUrlMatchModeArray() {
		if(null!=httpUrlMatchModeArray){
			return httpUrlMatchModeArray.clone();
		}
		// A missing match-mode array reads back as an empty Integer array. Code that pairs this
		// array with the URL array by index should check that the two lengths agree, since either
		// one can be empty on its own.
		return new Integer[0];
	}
	public void setHttpUrlMatchModeArray(Integer[] httpUrlMatchModeArray) {
		if(null!=httpUrlMatchModeArray){
			this.httpUrlMatchModeArray = httpUrlMatchModeArray.clone();
		}else{
			this.httpUrlMatchModeArray = null;
		}
	}
	
	public Integer getHttpURIMatchMode() {
		return httpURIMatchMode;
	}
	public void setHttpURIMatchMode(Integer httpURIMatchMode) {
		this.httpURIMatchMode = httpURIMatchMode;
	}
	
	public List<RadioGroupVO> getHttpURIMatchModeList() {
		return httpURIMatchModeList;
	}
	public void setHttpURIMatchModeList(List<RadioGroupVO> httpURIMatchModeList) {
		this.httpURIMatchModeList = httpURIMatchModeList;
	}
	
	public String[] getDnsDomainArray() {
		if(null!=dnsDomainArray){
			return dnsDomainArray.clone();
		}
		return new String[0];
	}
	public void setDnsDomainArray(String[] dnsDomainArray) {
		if(null!=dnsDomainArray){
			this.dnsDomainArray = dnsDomainArray.clone();
		}else{
			this.dnsDomainArray = null;
		}
	}
	public String[] getDnsDomainCacheArray() {
		if(null!=dnsDomainCacheArray){
			return dnsDomainCacheArray.clone();
		}
		return new String[0];
	}
	public void setDnsDomainCacheArray(String[] dnsDomainCacheArray) {
		if(null!=dnsDomainCacheArray){
			this.dnsDomainCacheArray = dnsDomainCacheArray.clone();
		}else{
			this.dnsDomainCacheArray = null;
		}
	}
	public String[] getDnsUserFingerArray() {
		if(null!=dnsUserFingerArray){
			return dnsUserFingerArray.clone();
		}
		return new String[0];
	}
	public void setDnsUserFingerArray(String[] dnsUserFingerArray) {
		if(null!=dnsUserFingerArray){
			this.dnsUserFingerArray = dnsUserFingerArray.clone();
		}else{
			this.dnsUserFingerArray = null;
		}
	}
	
	public String[] getDnsStatisticArray() {
		if(null!=dnsStatisticArray){
			return dnsStatisticArray.clone();
		}
		return new String[0];
	}
	public void setDnsStatisticArray(String [] dnsStatisticArray) {
		if(null!=dnsStatisticArray){
			this.dnsStatisticArray = dnsStatisticArray.clone();
		}else{
			this.dnsStatisticArray = null;
		}
	}
	
	public String[] getIcmpUserFingerArray() {
		if(null!=icmpUserFingerArray){
			return icmpUserFingerArray.clone();
		}
		return new String[0];
	}
	public void setIcmpUserFingerArray(String[] icmpUserFingerArray) {
		if(null!=icmpUserFingerArray){
			this.icmpUserFingerArray = icmpUserFingerArray.clone();
		}else{
			this.icmpUserFingerArray = null;
		}
	}
	public String[] getDnsAppointRespDomainArray() {
		if(null!=dnsAppointRespDomainArray){
			return dnsAppointRespDomainArray.clone();
		}
		return new String[0];
	}
	public void setDnsAppointRespDomainArray(String[] dnsAppointRespDomainArray) {
		if(null!=dnsAppointRespDomainArray){
			this.dnsAppointRespDomainArray = dnsAppointRespDomainArray.clone();
		}else{
			this.dnsAppointRespDomainArray = null;
		}
	}
	
	public String[] getDnsDomainRequestArray() {
		if(null!=dnsDomainRequestArray){
			return dnsDomainRequestArray.clone();
		}
		return new String[0];
	}
	public void setDnsDomainRequestArray(String[] dnsDomainRequestArray) {
		if(null!=dnsDomainRequestArray){
			this.dnsDomainRequestArray = dnsDomainRequestArray.clone();
		}else{
			this.dnsDomainRequestArray = null;
		}
	}
	public String[] getSourceIpResponseArray() {
		if(null!=sourceIpResponseArray){
			return sourceIpResponseArray.clone();
		}
		return new String[0];
	}
	public void setSourceIpResponseArray(String[] sourceIpResponseArray) {
		if(null!=sourceIpResponseArray){
			this.sourceIpResponseArray = sourceIpResponseArray.clone();
		}else{
			this.sourceIpResponseArray = null;
		}
	}
	public String[] getSourceIpRequestArray() {
		if(null!=sourceIpRequestArray){
			return sourceIpRequestArray.clone();
		}
		return new String[0];
	}
	public void setSourceIpRequestArray(String[] sourceIpRequestArray) {
		if(null!=sourceIpRequestArray){
			this.sourceIpRequestArray = sourceIpRequestArray.clone();
		}else{
			this.sourceIpRequestArray = null;
		}
	}
	public String[] getDnsRequestStaticFingerArray() {
		if(null!=dnsRequestStaticFingerArray){
			return dnsRequestStaticFingerArray.clone();
		}
		return new String[0];
	}
	public void setDnsRequestStaticFingerArray(String[] dnsRequestStaticFingerArray) {
		if(null!=dnsRequestStaticFingerArray){
			this.dnsRequestStaticFingerArray = dnsRequestStaticFingerArray.clone();
		}else{
			this.dnsRequestStaticFingerArray = null;
		}
	}
	public String[] getDnsResponseStaticFingerArray() {
		if(null!=dnsResponseStaticFingerArray){
			return dnsResponseStaticFingerArray.clone();
		}
		return new String[0];
	}
	public void setDnsResponseStaticFingerArray(String[] dnsResponseStaticFingerArray) {
		if(null!=dnsResponseStaticFingerArray){
			this.dnsResponseStaticFingerArray = dnsResponseStaticFingerArray.clone();
		}else{
			this.dnsResponseStaticFingerArray = null;
		}
	}
	public Boolean getIsTemplate() {
		return isTemplate;
	}
	public void setIsTemplate(Boolean isTemplate) {
		this.isTemplate = isTemplate;
	}

	public String getSampleRate() {
		return sampleRate;
	}
	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}
	public List<LangPair> getSampleRateList() {
		return sampleRateList;
	}
	public void setSampleRateList(List<LangPair> sampleRateList) {
		this.sampleRateList = sampleRateList;
	}

	public Boolean getDefaultZone() {
		return defaultZone;
	}
	public void setDefaultZone(Boolean defaultZone) {
		this.defaultZone = defaultZone;
	}

	public List<RadioGroupVO> getApointRequestDomainModeList() {
		return apointRequestDomainModeList;
	}

	public void setApointRequestDomainModeList(
			List<RadioGroupVO> apointRequestDomainModeList) {
		this.apointRequestDomainModeList = apointRequestDomainModeList;
	}

	public int getApointRequestDomainMode() {
		return apointRequestDomainMode;
	}

	public void setApointRequestDomainMode(int apointRequestDomainMode) {
		this.apointRequestDomainMode = apointRequestDomainMode;
	}

	public List<RadioGroupVO> getAppointResponseDomainModeList() {
		return appointResponseDomainModeList;
	}

	public void setAppointResponseDomainModeList(
			List<RadioGroupVO> appointResponseDomainModeList) {
		this.appointResponseDomainModeList = appointResponseDomainModeList;
	}

	public int getAppointResponseDomainMode() {
		return appointResponseDomainMode;
	}

	public void setAppointResponseDomainMode(int appointResponseDomainMode) {
		this.appointResponseDomainMode = appointResponseDomainMode;
	}
	public List<RadioGroupVO> getRequestMessageTTLModeList() {
		return requestMessageTTLModeList;
	}

	public void setRequestMessageTTLModeList(
			List<RadioGroupVO> requestMessageTTLModeList) {
		this.requestMessageTTLModeList = requestMessageTTLModeList;
	}

	public int getRequestMessageTTLvalue() {
		return requestMessageTTLvalue;
	}

	public void setRequestMessageTTLvalue(int requestMessageTTLvalue) {
		this.requestMessageTTLvalue = requestMessageTTLvalue;
	}
	// The TTL range values are kept both as this String array (copied on get and set) and as a
	// TtlRangeNumber list (shared by reference). No code in this class keeps the two in step.
	public String[] getRequestMessageRangeTTLArray() {
		if(null!=requestMessageRangeTTLArray){
			return requestMessageRangeTTLArray.clone();
		}
		return new String[0];
	}
	public void setRequestMessageRangeTTLArray(
			String[] requestMessageRangeTTLArray) {
		if(null!=requestMessageRangeTTLArray){
			this.requestMessageRangeTTLArray = requestMessageRangeTTLArray.clone();
		}else{
			this.requestMessageRangeTTLArray = null;
		}
	}

	// Unlike the array fields, list fields are handed out and stored by reference, and a null list
	// stays null. A caller that changes the returned list changes this object's state.
	public List<TtlRangeNumber> getRequestMessageRangeTTLList() {
		return requestMessageRangeTTLList;
	}

	public void setRequestMessageRangeTTLList(
			List<TtlRangeNumber> requestMessageRangeTTLList) {
		this.requestMessageRangeTTLList = requestMessageRangeTTLList;
	}

	public List<RadioGroupVO> getReplyMessageTTLModeList() {
		return replyMessageTTLModeList;
	}

	public void setReplyMessageTTLModeList(
			List<RadioGroupVO> replyMessageTTLModeList) {
		this.replyMessageTTLModeList = replyMessageTTLModeList;
	}

	public int getReplyMessageTTLvalue() {
		return replyMessageTTLvalue;
	}

	public void setReplyMessageTTLvalue(int replyMessageTTLvalue) {
		this.replyMessageTTLvalue = replyMessageTTLvalue;
	}

	public List<TtlRangeNumber> getReplyMessageRangeTTLList() {
		return replyMessageRangeTTLList;
	}

	public void setReplyMessageRangeTTLList(
			List<TtlRangeNumber> replyMessageRangeTTLList) {
		this.replyMessageRangeTTLList = replyMessageRangeTTLList;
	}
	public String[] getReplyMessageRangeTTLArray() {
		if(null!=replyMessageRangeTTLArray){
			return replyMessageRangeTTLArray.clone();
		}
		return new String[0];
	}

	public void setReplyMessageRangeTTLArray(String[] replyMessageRangeTTLArray) {
		if(null!=replyMessageRangeTTLArray){
			this.replyMessageRangeTTLArray = replyMessageRangeTTLArray.clone();
		}else{
			this.replyMessageRangeTTLArray = null;
		}
	}
	public int getRequestTtlAlertRateValue() {
		return requestTtlAlertRateValue;
	}
	public void setRequestTtlAlertRateValue(int requestTtlAlertRateValue) {
		this.requestTtlAlertRateValue = requestTtlAlertRateValue;
	}
	 
	
	public int getReplyTtlAlertRateValue() {
		return replyTtlAlertRateValue;
	}
	public void setReplyTtlAlertRateValue(int replyTtlAlertRateValue) {
		this.replyTtlAlertRateValue = replyTtlAlertRateValue;
	}
	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	 
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	
	public Boolean getIsScrollTab() {
		return isScrollTab;
	}
	public void setIsScrollTab(Boolean isScrollTab) {
		this.isScrollTab = isScrollTab;
	}
	public List<RadioGroupVO> getDnsFloodServerDefendModeList() {
		return dnsFloodServerDefendModeList;
	}
	public void setDnsFloodServerDefendModeList(List<RadioGroupVO> dnsFloodServerDefendModeList) {
		this.dnsFloodServerDefendModeList = dnsFloodServerDefendModeList;
	}
	public String[] getIpFingerprintArray() {
		if(null!=ipFingerprintArray){
			return ipFingerprintArray.clone();
		}
		return new String[0];
	}
	public void setIpFingerprintArray(String[] ipFingerprintArray) {
		if(null!=ipFingerprintArray){
			this.ipFingerprintArray = ipFingerprintArray.clone();
		}else{
			this.ipFingerprintArray = null;
		}
	}
	public Boolean getIsSupportService() {
		return isSupportService;
	}
	public void setIsSupportService(Boolean isSupportService) {
		this.isSupportService = isSupportService;
	}
	public Integer getDnsFloodServerDefendMode() {
		return dnsFloodServerDefendMode;
	}
	public void setDnsFloodServerDefendMode(Integer dnsFloodServerDefendMode) {
		this.dnsFloodServerDefendMode = dnsFloodServerDefendMode;
	}
	public List<RadioGroupVO> getDnsFloodSrcipOtherReqModeList() {
		return dnsFloodSrcipOtherReqModeList;
	}
	public void setDnsFloodSrcipOtherReqModeList(List<RadioGroupVO> dnsFloodSrcipOtherReqModeList) {
		this.dnsFloodSrcipOtherReqModeList = dnsFloodSrcipOtherReqModeList;
	}
	public List<RadioGroupVO> getDnsFloodSrcipOtherRespModeList() {
		return dnsFloodSrcipOtherRespModeList;
	}
	public void setDnsFloodSrcipOtherRespModeList(List<RadioGroupVO> dnsFloodSrcipOtherRespModeList) {
		this.dnsFloodSrcipOtherRespModeList = dnsFloodSrcipOtherRespModeList;
	}
	public Integer getOtherLearnMode() {
		return otherLearnMode;
	}
	public void setOtherLearnMode(Integer otherLearnMode) {
		this.otherLearnMode = otherLearnMode;
	}
	public List<RadioGroupVO> getOtherLearnModeList() {
		return otherLearnModeList;
	}

}
