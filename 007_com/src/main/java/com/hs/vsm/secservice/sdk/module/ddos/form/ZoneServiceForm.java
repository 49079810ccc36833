/*
 * Holds one protected zone's service record together with its per-protocol defence sub-forms, and
 * builds the strings that are fed into CRC values for that record. The static map sends a protocol
 * name to the sub-form kinds it covers, and getCalcCrcString joins the base fields with the CRC
 * strings of those sub-forms plus the NFA form. setCurrentValue and getCurrentValue read and write
 * a threshold by field name, using reflection over the sub-forms that getForms picks for the
 * current protocol. setCurrentValue also updates the matching NFA sub-policy and its unit.
 * protocol must be set before any of these calls.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 功能：保护区域下的服务策略的封装
 */
public class ZoneServiceForm implements Serializable {

	private static final long serialVersionUID = 7401814537648672610L;

	/**
	 * Shared by every instance; only the two reflection helpers use it, to log a failed field
	 * access.
	 */
	private static Logger logger = Logger.getLogger(ZoneServiceForm.class);

	// 存储服务组合policy的映射
	private static final Map<String,List<String>> SERVICETYPE2POLICYS= new HashMap<String,List<String>>();

	// 服务安全策略
	private TcpDefendPolicyForm tcpDefendPolicyForm = null;
	private UdpDefendPolicyForm udpDefendPolicyForm = null;
	private IcmpDefendPolicyForm icmpDefendPolicyForm = null;
	private HttpDefendPolicyForm httpDefendPolicyForm = null;
	private DnsDefendPolicyForm dnsDefendPolicyForm = null;
	private HttpsDefendPolicyForm httpsDefendPolicyForm = null;
	private SipDefendPolicyForm sipDefendPolicyForm = null;
	private OtherDefendPolicyForm otherDefendPolicyForm = null;
	private TopNStudyForm topNStudyForm = null;
	private NfaPolicyEditForm nfaPolicyEditForm = null;

	private Long pkid; // 安全服务在数据库中的ID
	private Long zoneId; // 保护区域在数据库中的ID
	private Long deviceId; // 防护设备在数据库中的ID
	private String deviceName; // 防护设备名
	private String deviceIp; // 防护设备IP
	private String serviceName; // 服务名称
	private String description; // 描述这个服务安全策略
	private Integer serviceType; // 服务类型
	private String serviceTypeDescription; // 服务类型描述
	private String protocol; // 服务类型
	private Integer protocolNum; // 协议号
	private String appType; // 应用大类
	private String appSubType; // 应用小类
	private String portList; // 目的端口或ICMP类型
	private String ipList; // 目的IP（网段方式）或服务应用地址（服务区域）
	/**
	 * Starts from the same CrcUtil.getCrcValue(0) call as deployedCrc; no method in this class
	 * computes or compares the two afterwards.
	 */
	private Long currentCrc = CrcUtil.getCrcValue(0); // 数据库中当前配置的CRC校验值
	private Long deployedCrc = CrcUtil.getCrcValue(0); // 已下发服务策略的CRC校验值
	/**
	 * Starts false; nothing here changes it except setDeployState.
	 */
	private Boolean deployState = Boolean.FALSE; // 配置是否已下发
	private int infoFrom;

	private Long serviceGroupId;
	
	/**
	 * Defaults to 1 and appears in toString, but none of the CRC strings include it.
	 */
	private Integer direction = 1; 
	private Integer portType; 

	static{
		// DEFAULT also lists DESTZONE and NFA, but calcPolicyFormCrc has no test for either, so
		// they add nothing to the CRC string; TOPNSTUDY does add one.
		List<String> defaultType = new ArrayList<String>();
		defaultType.add("TCP");
		defaultType.add("UDP");
		defaultType.add("DNS");
		defaultType.add("SIP");
		defaultType.add("HTTP");
		defaultType.add("HTTPS");
		defaultType.add("ICMP");
		defaultType.add("Other");
		defaultType.add("DESTZONE");
		defaultType.add("TOPNSTUDY");
		defaultType.add("NFA");
		
		// Each plain protocol maps to itself, while each application protocol also brings in its
		// transport: HTTP and HTTPS add TCP, and SIP and DNS add UDP.
		List<String> tcpPolicys = new ArrayList<String>();
		tcpPolicys.add("TCP");
		
		List<String> udpPolicys = new ArrayList<String>();
		udpPolicys.add("UDP");
		
		List<String> httpPolicys = new ArrayList<String>();
		httpPolicys.add("HTTP");
		httpPolicys.add("TCP");
		
		List<String> httpsPolicys = new ArrayList<String>();
		httpsPolicys.add("HTTPS");
		httpsPolicys.add("TCP");
		
		List<String> sipPolicys = new ArrayList<String>();
		sipPolicys.add("SIP");
		sipPolicys.add("UDP");
		
		List<String> otherPolicys = new ArrayList<String>();
		otherPolicys.add("Other");
		
		List<String> dnsPolicys = new ArrayList<String>();
		dnsPolicys.add("DNS");
		dnsPolicys.add("UDP");
		
		List<String> icmpPolicys = new ArrayList<String>();
		icmpPolicys.add("ICMP");
		
		// "DNS" pairs with UDP here, as in getForms.
		SERVICETYPE2POLICYS.put("DEFAULT", defaultType);
		// The keys are case-sensitive, so a protocol of "TCP" matches but "tcp" does not.
		SERVICETYPE2POLICYS.put("TCP",tcpPolicys);
		SERVICETYPE2POLICYS.put("UDP",udpPolicys);
		SERVICETYPE2POLICYS.put("HTTP",httpPolicys);
		SERVICETYPE2POLICYS.put("HTTPS",httpsPolicys);
		SERVICETYPE2POLICYS.put("SIP",sipPolicys);
		SERVICETYPE2POLICYS.put("Other",otherPolicys);
		SERVICETYPE2POLICYS.put("DNS",dnsPolicys);
		SERVICETYPE2POLICYS.put("ICMP",icmpPolicys);
	}
	
	/**
	 * 功能：获取用于计算CrcString,用于处理protocol_Policy多对一的情况
	 */
	public String getCalcCrcString(){
		// The result is the base field text, then the bracketed sub-form list, then the NFA text.
		// For example, protocol "HTTP" with TCP and HTTP forms set gives "ZoneServiceForm [...]"
		// followed by "[tcpStr, httpStr]", in calcPolicyFormCrc's fixed order rather than the
		// map's order.
		StringBuffer buffer = new StringBuffer();
		String baseInfo = "ZoneServiceForm [deviceId=" + deviceId +
				", ipList=" + ipList + 
				", portList=" + portList + 
				", protocol="+ protocol + 
				", serviceType="+ serviceType + 
				", serviceName=" + serviceName + 
				", description=" + description + 
				", protocolNum=" + protocolNum + 
				", portType=" + portType + 
				"]";
		
		buffer.append(baseInfo);
		// protocol must be a key of SERVICETYPE2POLICYS ("DEFAULT", "TCP", "UDP", "HTTP", "HTTPS",
		// "SIP", "Other", "DNS", "ICMP"), because the lookup result goes straight into calcPolicyFormCrc.
		// "DEFAULT" pulls in every sub-form type except NFA, which is added separately below.
		List<String> policys = getService2policy().get(protocol);
		
		buffer.append(calcPolicyFormCrc(policys));
		// Appended for every protocol whenever the form is present, so NFA changes always alter
		// this string.
		if(null != nfaPolicyEditForm){
			buffer.append(nfaPolicyEditForm.getCalcCrcString());
		}
		
		return buffer.toString();
	}

	/**
	 * Leaves out ipList, description and every sub-form, so editing addresses, the description or
	 * any policy does not change this string; only identity, port and protocol fields do.
	 */
	public String getCalcCrcStringOfBasicInfo(){
		String baseInfo = "ZoneServiceForm [deviceId=" + deviceId + 
				", portList=" + portList + 
				", protocol="+ protocol + 
				", serviceType="+ serviceType + 
				", serviceName=" + serviceName + 
				", protocolNum=" + protocolNum + 
				", portType=" + portType + 
				"]";
		
		return baseInfo;
	}
	
	/**
	 * Covers only the address, port and description fields, under its own "ServiceIpForm" prefix,
	 * so protocol or policy edits leave it unchanged.
	 */
	public String getCrcStringOfServiceIpInfo(){
		String baseInfo = "ServiceIpForm [deviceId=" + deviceId + 
				", ipList=" + ipList + 
				", portList=" + portList + 
				", description=" + description + 
				"]";
		
		return baseInfo;
	}
	
	
	/**
	 * Tests are checked in a fixed order: TCP, UDP, ICMP, HTTP, HTTPS, DNS, SIP, Other, TOPNSTUDY.
	 * A null sub-form is skipped without error. If nothing matches, the result is "[]"; otherwise
	 * List.toString joins the entries with ", ".
	 */
	private String calcPolicyFormCrc(List<String> policys){
		List<String> list = new ArrayList<String>();
		if(policys.contains("TCP") && getTcpDefendPolicyForm() != null){
			list.add(getTcpDefendPolicyForm().getCalcCrcString());
		}
		if(policys.contains("UDP") && getUdpDefendPolicyForm() != null){
			list.add(getUdpDefendPolicyForm().getCalcCrcString());
		}
		if(policys.contains("ICMP") && getIcmpDefendPolicyForm() != null){
			list.add(getIcmpDefendPolicyForm().getCalcCrcString());
		}
		if(policys.contains("HTTP") && getHttpDefendPolicyForm() != null){
			list.add(getHttpDefendPolicyForm().getCalcCrcString());
		}
		if(policys.contains("HTTPS") && getHttpsDefendPolicyForm() != null){
			list.add(getHttpsDefendPolicyForm().getCalcCrcString());
		}
		if(policys.contains("DNS") && getDnsDefendPolicyForm() != null){
			list.add(getDnsDefendPolicyForm().getCalcCrcString());
		}
		if(policys.contains("SIP") && getSipDefendPolicyForm() != null){
			list.add(getSipDefendPolicyForm().getCalcCrcString());
		}
		if(policys.contains("Other") && getOtherDefendPolicyForm() != null){
			list.add(getOtherDefendPolicyForm().getCalcCrcString());
		}
		if(policys.contains("TOPNSTUDY") && getTopNStudyForm() != null){
			list.add(getTopNStudyForm().getCalcCrcString());
		}
		
		return list.toString();
	}
	
	
	/**
	 * The key is matched by substring against each NFA entry name in turn; these are separate ifs,
	 * so a later match would replace an earlier one. nfaPolicyEditForm must be non-null whenever
	 * the key contains any of these names, because its getter is called directly.
	 */
	public void setCurrentValue(String key,int value){
		NfaPolicyForm nfaPolicyForm = null;
		if (key.contains("sipFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getSipFlood();
		if (key.contains("dnsQueryFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getDnsQueryFlood();
		if (key.contains("dnsReplyFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getDnsReplyFlood();
		if (key.contains("httpFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getHttpFlood();
		if (key.contains("httpsFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getHttpsFlood();
		if (key.contains("icmpFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getIcmpFlood();
		if (key.contains("otherFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getOtherFlood();
		if (key.contains("tcpAckFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getTcpAckFlood();
		if (key.contains("tcpFragment"))
			nfaPolicyForm = nfaPolicyEditForm.getTcpFragmentFlood();
		if (key.contains("tcpRstFin"))
			nfaPolicyForm = nfaPolicyEditForm.getTcpRstFinFlood();
		if (key.contains("tcpSynFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getTcpSynFlood();
		if (key.contains("udpFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getUdpFlood();
		if (key.contains("udpFragment"))
			nfaPolicyForm = nfaPolicyEditForm.getUdpFragmentFlood();
		if (key.contains("hostTotal"))
			nfaPolicyForm = nfaPolicyEditForm.getHostTotal();

		// A key holding "PpsThreshold" sets the packet rate with unit "pps". Only otherwise is
		// "BpsThreshold" checked, which sets the bit rate with unit "Kbps". The int value is
		// widened to long.
		if (null != nfaPolicyForm
				&& key.contains("PpsThreshold")) {
			nfaPolicyForm.setPpsThreshold((long) value);
			nfaPolicyForm.setPpsUnit("pps");
		} 
		else if (null != nfaPolicyForm
				&& key.contains("BpsThreshold")) {
			nfaPolicyForm.setBpsThreshold((long) value);
			nfaPolicyForm.setBpsUnit("Kbps");
		}

		// The same key and value are also written by reflection into the protocol's sub-forms. A
		// key such as "tcpSynFloodPpsThreshold" therefore updates the NFA entry and any sub-form
		// field with exactly that name.
		Collection<Serializable> forms = getForms();
		setFieldValue(forms, key, value);
	}

	/**
	 * Same as the two-argument version, except that paraUnit replaces "pps" as the packet-rate
	 * unit when non-null; the bit-rate unit stays "Kbps".
	 */
	public void setCurrentValue(String key,int value,String paraUnit){
		NfaPolicyForm nfaPolicyForm = null;
		if (key.contains("sipFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getSipFlood();
		if (key.contains("dnsQueryFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getDnsQueryFlood();
		if (key.contains("dnsReplyFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getDnsReplyFlood();
		if (key.contains("httpFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getHttpFlood();
		if (key.contains("httpsFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getHttpsFlood();
		if (key.contains("icmpFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getIcmpFlood();
		if (key.contains("otherFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getOtherFlood();
		if (key.contains("tcpAckFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getTcpAckFlood();
		if (key.contains("tcpFragment"))
			nfaPolicyForm = nfaPolicyEditForm.getTcpFragmentFlood();
		if (key.contains("tcpRstFin"))
			nfaPolicyForm = nfaPolicyEditForm.getTcpRstFinFlood();
		if (key.contains("tcpSynFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getTcpSynFlood();
		if (key.contains("udpFlood"))
			nfaPolicyForm = nfaPolicyEditForm.getUdpFlood();
		if (key.contains("udpFragment"))
			nfaPolicyForm = nfaPolicyEditForm.getUdpFragmentFlood();
		if (key.contains("hostTotal"))
			nfaPolicyForm = nfaPolicyEditForm.getHostTotal();

		if (null != nfaPolicyForm
				&& key.contains("PpsThreshold")) {
			nfaPolicyForm.setPpsThreshold((long) value);
			if (paraUnit != null)
				nfaPolicyForm.setPpsUnit(paraUnit);
			else
				nfaPolicyForm.setPpsUnit("pps");
		} 
		else if (null != nfaPolicyForm
				&& key.contains("BpsThreshold")) {
			nfaPolicyForm.setBpsThreshold((long) value);
			nfaPolicyForm.setBpsUnit("Kbps");
		}

		Collection<Serializable> forms = getForms();
		setFieldValue(forms, key, value);
	}

	/**
	 * getDeclaredField looks only at fields declared in each form's own class. A failure on one
	 * form is logged and the loop moves on, so a key that exists in only one of the forms is still
	 * set there. A null entry throws NullPointerException, which the RuntimeException catch logs.
	 */
	private void setFieldValue(Collection<Serializable> forms,String key,int value){
		for(Object o : forms){
			Field field;
			try{
				field = o.getClass().getDeclaredField(key);
				field.setAccessible(true);
				field.set(o, value);
			}
			catch(RuntimeException e){
				logger.error("set field value with reflect exception in ZoneServiceForm");
			} catch (Exception e) {
				logger.error("set field value with reflect exception in ZoneServiceForm");
			}
		}
	}
	
	/**
	 * Returns 0 both when the field is missing and when it holds zero or null, so callers cannot
	 * tell these cases apart.
	 */
	public int getCurrentValue(String key){
		Collection<Serializable> forms = getForms();
		return getFieldValue(forms, key);
	}
	
	/**
	 * The first form in getForms order that declares the key decides the result. For DNS, the UDP
	 * form is searched before the DNS form. Larger numbers are cut down by intValue. A non-numeric
	 * field makes the cast throw ClassCastException, which none of these catches handle.
	 */
	private int getFieldValue(Collection<Serializable> forms,String key){
		for(Object o : forms){
			if(null == o)
				continue;
			Field field;
			try {
				field = o.getClass().getDeclaredField(key);
				field.setAccessible(true);
				Number fieldValue = (Number)field.get(o);
				if(null == fieldValue)
					return 0;
				return fieldValue.intValue();
			} catch (NoSuchFieldException e) {
				logger.error("get field value with reflect NoSuchFieldException in ZoneServiceForm");
	        } catch(IllegalArgumentException e){
	        	logger.error("get field value with reflect IllegalArgumentException in ZoneServiceForm");
	        } catch (IllegalAccessException e) {
	        	logger.error("get field value with reflect IllegalAccessException in ZoneServiceForm");
			}
		}
		return 0;
	}

	/**
	 * The order set here is the search order used by getFieldValue. For named protocols, null
	 * sub-forms are added as they are. For DEFAULT, missing sub-forms are replaced by new
	 * instances that are not stored, so reads give their defaults and writes to them are lost.
	 * "ICMP" has no branch, so it yields an empty list: reads return 0 and writes do nothing.
	 * protocol must be non-null.
	 */
	private Collection<Serializable> getForms(){
		Collection<Serializable> forms = new ArrayList<Serializable>();
		if(getProtocol().equals("HTTP")){
			forms.add(getTcpDefendPolicyForm());
			forms.add(getHttpDefendPolicyForm());
		}
		if(getProtocol().equals("HTTPS")){
			forms.add(getTcpDefendPolicyForm());
			forms.add(getHttpsDefendPolicyForm());
		}
		if(getProtocol().equals("SIP")){
			forms.add(getUdpDefendPolicyForm());
			forms.add(getSipDefendPolicyForm());
		}
		if(getProtocol().equals("DNS")){
			forms.add(getUdpDefendPolicyForm());
			forms.add(getDnsDefendPolicyForm());
		}
		if(getProtocol().equals("TCP")){
			forms.add(getTcpDefendPolicyForm());
		}
		if(getProtocol().equals("UDP")){
			forms.add(getUdpDefendPolicyForm());
		}
		if(getProtocol().equals("Other")){
			forms.add(getOtherDefendPolicyForm());
		}
		if(getProtocol().equals("DEFAULT")){
			forms.add(getTcpDefendPolicyForm() == null ? new TcpDefendPolicyForm() : getTcpDefendPolicyForm());
			forms.add(getUdpDefendPolicyForm() == null ? new UdpDefendPolicyForm() : getUdpDefendPolicyForm());
			forms.add(getDnsDefendPolicyForm() == null ? new DnsDefendPolicyForm() : getDnsDefendPolicyForm());
			forms.add(getSipDefendPolicyForm() == null ? new SipDefendPolicyForm() : getSipDefendPolicyForm());
			forms.add(getHttpDefendPolicyForm() == null ? new HttpDefendPolicyForm() : getHttpDefendPolicyForm());
			forms.add(getHttpsDefendPolicyForm() == null ? new HttpsDefendPolicyForm() : getHttpsDefendPolicyForm());
			forms.add(getIcmpDefendPolicyForm() == null ? new IcmpDefendPolicyForm() : getIcmpDefendPolicyForm());
			forms.add(getOtherDefendPolicyForm() == null ? new OtherDefendPolicyForm() : getOtherDefendPolicyForm());
			forms.add(getTopNStudyForm() == null ? new TopNStudyForm() : getTopNStudyForm());
		}
		return forms;
	}
	
	public Long getCurrentCrc() {
		return currentCrc;
	}

	public Long getDeployedCrc() {
		return deployedCrc;
	}

	public Boolean getDeployState() {
		return deployState;
	}

	public String getDescription() {
		return description;
	}
	
	public Long getDeviceId() {
		return deviceId;
	}
	
	public String getDeviceName() {
		return deviceName;
	}

	public DnsDefendPolicyForm getDnsDefendPolicyForm() {
		return dnsDefendPolicyForm;
	}

	public HttpDefendPolicyForm getHttpDefendPolicyForm() {
		return httpDefendPolicyForm;
	}

	public HttpsDefendPolicyForm getHttpsDefendPolicyForm() {
		return httpsDefendPolicyForm;
	}

	public IcmpDefendPolicyForm getIcmpDefendPolicyForm() {
		return icmpDefendPolicyForm;
	}

	public int getInfoFrom() {
		return infoFrom;
	}

	public String getIpList() {
		return ipList;
	}

	public OtherDefendPolicyForm getOtherDefendPolicyForm() {
		return otherDefendPolicyForm;
	}

	public Long getPkid() {
		return pkid;
	}

	public String getPortList() {
		return portList;
	}

	public String getProtocol() {
		return protocol;
	}

	public Integer getProtocolNum() {
		return protocolNum;
	}

	public Long getServiceGroupId() {
		return serviceGroupId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public Integer getServiceType() {
		return serviceType;
	}
	
	public String getServiceTypeDescription() {
		return serviceTypeDescription;
	}

	public SipDefendPolicyForm getSipDefendPolicyForm() {
		return sipDefendPolicyForm;
	}

	public TcpDefendPolicyForm getTcpDefendPolicyForm() {
		return tcpDefendPolicyForm;
	}

	public UdpDefendPolicyForm getUdpDefendPolicyForm() {
		return udpDefendPolicyForm;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setAppSubType(String appSubType) {
		this.appSubType = appSubType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	/**
	 * Only stored here; working out the CRC values from the strings above happens elsewhere.
	 */
	public void setCurrentCrc(Long currentCrc) {
		this.currentCrc = currentCrc;
	}

	public void setDeployedCrc(Long deployedCrc) {
		this.deployedCrc = deployedCrc;
	}

	/**
	 * Independent of the two CRC fields; changing either CRC does not update this flag.
	 */
	public void setDeployState(Boolean deployState) {
		this.deployState = deployState;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public void setDnsDefendPolicyForm(DnsDefendPolicyForm dnsDefendPolicyForm) {
		this.dnsDefendPolicyForm = dnsDefendPolicyForm;
	}

	public void setHttpDefendPolicyForm(HttpDefendPolicyForm httpDefendPolicyForm) {
		this.httpDefendPolicyForm = httpDefendPolicyForm;
	}

	public void setHttpsDefendPolicyForm(HttpsDefendPolicyForm httpsDefendPolicyForm) {
		this.httpsDefendPolicyForm = httpsDefendPolicyForm;
	}

	public void setIcmpDefendPolicyForm(IcmpDefendPolicyForm icmpDefendPolicyForm) {
		this.icmpDefendPolicyForm = icmpDefendPolicyForm;
	}

	public void setInfoFrom(int infoFrom) {
		this.infoFrom = infoFrom;
	}

	public void setIpList(String ipList) {
		this.ipList = ipList;
	}

	public void setOtherDefendPolicyForm(OtherDefendPolicyForm otherDefendPolicyForm) {
		this.otherDefendPolicyForm = otherDefendPolicyForm;
	}

	public void setPkid(Long pkid) {
		this.pkid = pkid;
	}

	public void setPortList(String portList) {
		this.portList = portList;
	}

	/**
	 * This value picks both the map entry used in getCalcCrcString and the branch in getForms, and
	 * it must match exactly; "Other" works but "OTHER" does not.
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setProtocolNum(Integer protocolNum) {
		this.protocolNum = protocolNum;
	}

	public void setServiceGroupId(Long serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}

	public void setServiceTypeDescription(String serviceTypeDescription) {
		this.serviceTypeDescription = serviceTypeDescription;
	}

	public void setSipDefendPolicyForm(SipDefendPolicyForm sipDefendPolicyForm) {
		this.sipDefendPolicyForm = sipDefendPolicyForm;
	}

	public void setTcpDefendPolicyForm(TcpDefendPolicyForm tcpDefendPolicyForm) {
		this.tcpDefendPolicyForm = tcpDefendPolicyForm;
	}

	public void setUdpDefendPolicyForm(UdpDefendPolicyForm udpDefendPolicyForm) {
		this.udpDefendPolicyForm = udpDefendPolicyForm;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public NfaPolicyEditForm getNfaPolicyEditForm() {
		return nfaPolicyEditForm;
	}

	public void setNfaPolicyEditForm(NfaPolicyEditForm nfaPolicyEditForm) {
		this.nfaPolicyEditForm = nfaPolicyEditForm;
	}

	/**
	 * Returns the static map itself rather than a copy, so any change a caller makes affects CRC
	 * lookups for every instance.
	 */
	public static Map<String, List<String>> getService2policy() {
		return SERVICETYPE2POLICYS;
	}

	public String getAppSubType() {
		return appSubType;
	}

	public String getAppType() {
		return appType;
	}

	public TopNStudyForm getTopNStudyForm() {
		return topNStudyForm;
	}

	public void setTopNStudyForm(TopNStudyForm topNStudyForm) {
		this.topNStudyForm = topNStudyForm;
	}

	@Override
	public String toString() {
		// Unlike the CRC strings, this includes direction and leaves out description and
		// protocolNum.
		return "ZoneServiceForm [deviceId=" + deviceId + ", ipList=" + ipList
				+ ", portList=" + portList + ", protocol=" + protocol
				+ ", serviceType=" + serviceType + ", serviceName="
				+ serviceName + ", direction="+direction
				+ ", portType=" + portType + "]";
	}

	public Integer getDirection() {
		return direction;
	}

	/**
	 * Changing only the direction leaves all three CRC strings unchanged.
	 */
	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public Integer getPortType() {
		return portType;
	}

	/**
	 * Port type is part of both getCalcCrcString and getCalcCrcStringOfBasicInfo, so changing it
	 * alters both.
	 */
	public void setPortType(Integer portType) {
		this.portType = portType;
	}
	
}
