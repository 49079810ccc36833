/*
 * Holds one zone defence template as a serializable bean: identity and descriptive fields, the
 * device type and OS version it targets, a direction flag, and one optional policy form per
 * protocol, plus a TopN study form and an NFA policy edit form. A static table, filled once when
 * the class loads, maps a service type name to the list of policy type names that apply to it. The
 * instance fields are plain getter/setter pairs with no validation or cross-checks. A caller
 * decides which policy forms to fill, and any form it leaves alone stays null.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneTemplateForm implements Serializable {
    private static final long serialVersionUID = 4215469846502967967L;
    /**
     * Keyed by service type name; each value is the ordered list of policy type names for that
     * service. Keys are case-sensitive, so "Other" matches but "OTHER" gets null from get. This is
     * static state shared by every instance, and Java serialization never writes static fields, so
     * it is not part of a serialized template.
     */
    private static final Map<String, List<String>> SERVICETYPE2POLICYS = new HashMap<String, List<String>>();

    static {// 目前选择器原型就是这些类型
        // The DEFAULT list holds eleven names in a fixed order. Counting from one, WILD is ninth
        // and DESTZONE is tenth (indexes 8 and 9), so inserting a name before them shifts the
        // positions the notes below rely on.
        List<String> defaultType = new ArrayList<String>();
        defaultType.add("TCP");
        defaultType.add("UDP");
        defaultType.add("DNS");
        defaultType.add("SIP");
        defaultType.add("HTTP");
        defaultType.add("HTTPS");
        defaultType.add("ICMP");
        defaultType.add("Other");
        //第9个是针对源处理设备
        //第10个是针对目的处理设备
        defaultType.add("WILD");
        defaultType.add("DESTZONE");
        // ICMP, WILD, DESTZONE and TOPNSTUDY appear only in the DEFAULT list and are never put as
        // keys. A lookup of any of them in the map returns null.
        defaultType.add("TOPNSTUDY");
        List<String> tcp = new ArrayList<String>();
        tcp.add("TCP");
        List<String> udp = new ArrayList<String>();
        udp.add("UDP");
        List<String> http = new ArrayList<String>();
        http.add("HTTP");
        http.add("TCP");//增加TCP防御
        List<String> https = new ArrayList<String>();
        https.add("HTTPS");
        https.add("TCP");//增加TCP防御
        // DNS maps to three policy types, its own plus both TCP and UDP, so looking up "DNS"
        // yields [DNS, TCP, UDP].
        List<String> dns = new ArrayList<String>();
        dns.add("DNS");
        dns.add("TCP");
        dns.add("UDP");
        // SIP pairs only with UDP and gets no TCP entry, unlike HTTP and HTTPS.
        List<String> sip = new ArrayList<String>();
        sip.add("SIP");
        sip.add("UDP");
        List<String> other = new ArrayList<String>();
        other.add("Other");

        // These eight puts are the only writes in this class, so the map has exactly these keys
        // unless a caller changes it through the getter.
        SERVICETYPE2POLICYS.put("DEFAULT", defaultType);
        SERVICETYPE2POLICYS.put("TCP", tcp);
        SERVICETYPE2POLICYS.put("UDP", udp);
        SERVICETYPE2POLICYS.put("HTTP", http);
        SERVICETYPE2POLICYS.put("HTTPS", https);
        SERVICETYPE2POLICYS.put("DNS", dns);
        SERVICETYPE2POLICYS.put("SIP", sip);
        SERVICETYPE2POLICYS.put("Other", other);
    }
    private Long pkid;
    private String templateName;
    private String protocol;
    private String deviceType;
    private String devOSVersion;
    /**
     * The initializer runs for both constructors, so every new template starts with direction 1
     * until setDirection is called.
     */
    private int direction = 1; //防火墙策略方向
    /**
     * Each per-protocol form starts null and is set only through its setter. A getter returns null
     * for any protocol the caller never configured, so readers must null-check.
     */
    private TcpDefendPolicyForm tcpDefendPolicyForm = null;
    private UdpDefendPolicyForm udpDefendPolicyForm = null;
    private IcmpDefendPolicyForm icmpDefendPolicyForm = null;
    private HttpDefendPolicyForm httpDefendPolicyForm = null;
    private DnsDefendPolicyForm dnsDefendPolicyForm = null;
    private HttpsDefendPolicyForm httpsDefendPolicyForm = null;
    private SipDefendPolicyForm sipDefendPolicyForm = null;
    private OtherDefendPolicyForm otherDefendPolicyForm = null;
    // 区域流量质量参数配置模板对象
    private TopNStudyForm topNStudyForm = null;
    private NfaPolicyEditForm nfaPolicyEditForm = null;
    private String templateDesc;
    /**
     * addTime and addTimeStr are stored separately; setting one never updates the other.
     */
    private Long addTime;
    private String addTimeStr;

    public ZoneTemplateForm() {
    };

    /**
     * Sets only the key; every other field keeps its default.
     */
    public ZoneTemplateForm(Long pkid) {
        this.setPkid(pkid);
    }

    /**
     * Returns the static map itself, not a copy, so any change made through it is seen by all
     * callers.
     */
    public static Map<String, List<String>> getServicetype2policys() {
        return SERVICETYPE2POLICYS;
    }

    public Long getAddTime() {
        return addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDevOSVersion() {
        return devOSVersion;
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

    public OtherDefendPolicyForm getOtherDefendPolicyForm() {
        return otherDefendPolicyForm;
    }

    public Long getPkid() {
        return pkid;
    }

    public String getProtocol() {
        return protocol;
    }

    public SipDefendPolicyForm getSipDefendPolicyForm() {
        return sipDefendPolicyForm;
    }

    public TcpDefendPolicyForm getTcpDefendPolicyForm() {
        return tcpDefendPolicyForm;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public String getTemplateName() {
        return templateName;
    }

    public TopNStudyForm getTopNStudyForm() {
        return topNStudyForm;
    }

    public UdpDefendPolicyForm getUdpDefendPolicyForm() {
        return udpDefendPolicyForm;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDevOSVersion(String devOSVersion) {
        this.devOSVersion = devOSVersion;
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

    public void setOtherDefendPolicyForm(OtherDefendPolicyForm otherDefendPolicyForm) {
        this.otherDefendPolicyForm = otherDefendPolicyForm;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setSipDefendPolicyForm(SipDefendPolicyForm sipDefendPolicyForm) {
        this.sipDefendPolicyForm = sipDefendPolicyForm;
    }

    public void setTcpDefendPolicyForm(TcpDefendPolicyForm tcpDefendPolicyForm) {
        this.tcpDefendPolicyForm = tcpDefendPolicyForm;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTopNStudyForm(TopNStudyForm topNStudyForm) {
        this.topNStudyForm = topNStudyForm;
    }

    public void setUdpDefendPolicyForm(UdpDefendPolicyForm udpDefendPolicyForm) {
        this.udpDefendPolicyForm = udpDefendPolicyForm;
    }

    public NfaPolicyEditForm getNfaPolicyEditForm() {
        return nfaPolicyEditForm;
    }

    /**
     * @param nfaPolicyEditForm
     *            the nfaPolicyEditForm to set
     */
    public void setNfaPolicyEditForm(NfaPolicyEditForm nfaPolicyEditForm) {
        this.nfaPolicyEditForm = nfaPolicyEditForm;
    }

    /**
     * @return the direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

}
