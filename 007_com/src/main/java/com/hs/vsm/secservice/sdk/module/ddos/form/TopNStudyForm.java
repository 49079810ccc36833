/*
 * Holds one service's Top-N statistics settings as a serializable bean. Each tracked item has a
 * Boolean on/off flag and an Integer simplification value: HTTP host, URI and source IP; DNS
 * domain, query source IP and server source IP; HTTPS; SIP source IP, caller and callee; and TCP
 * new connections. Cache settings, an id, a service id and a direction sit alongside. Callers fill
 * the form through the setters and read it back through the getters, and no method checks one
 * field against another. getCalcCrcString renders the settings as one string, and toString renders
 * a close variant that also carries serviceId.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.vsm.secservice.sdk.module.ddos.Constant;

import java.io.Serializable;

/**
 * <p>
 * 流量学习参数
 */
public class TopNStudyForm implements Serializable {
    /**
     * Fixed stream version. Instances serialized under this value read back only while it stays
     * the same, so change it only when old serialized forms should be rejected.
     */
    private static final long serialVersionUID = 4349488137331024842L;
    /**
     * Record identifier. It is left out of both getCalcCrcString and toString, so two forms that
     * differ only here render identical strings.
     */
    private Long              id;
    /**
     * Owning service id. toString prints it, but getCalcCrcString leaves it out.
     */
    private Long              serviceId;
    // HTTP统计Host使能
    private Boolean           httpHostEnable;
    // HTTP统计Host简化使能
    private Integer           httpHostSimple;
    // HTTP统计URI使能
    private Boolean           httpUriEnable;
    // HTTP统计URI简化使能
    private Integer           httpUriSimple;
    // HTTP统计源IP使能
    private Boolean           httpSrcIpEnable;
    // HTTP统计源IP简化使能
    private Integer           httpSrcIpSimple;
    // DNS统计域名使能
    private Boolean           dnsQueryDomainEnable;
    // DNS统计域名简化使能
    private Integer           dnsQueryDomainSimple;
    // DNS Query统计源IP使能
    private Boolean           dnsQuerySrcIpEnable;
    // DNS Query统计源IP简化使能
    private Integer           dnsQuerySrcIpSimple;
    // DNS Server统计源IP使能
    private Boolean           dnsReqSrcIpEnable;
    // DNS Server统计源IP简化使能
    private Integer           dnsReqSrcIpSimple;
    // HTTPS统计url使能
    private Boolean           httpsEnable;
    // HTTPS统计url简化使能
    private Integer           httpsSimple;
    // SIP统计源IP使能
    private Boolean           sipSrcIpEnable;
    // SIP统计源IP简化使能
    private Integer           sipSrcIpSimple;
    // SIP统计caller使能
    private Boolean           sipCallerEnable;
    // SIP统计caller简化使能
    private Integer           sipCallerSimple;
    // SIP统计callee使能
    private Boolean           sipCalleeEnable;
    // SIP统计callee简化使能
    private Integer           sipCalleeSimple;
    // TCP统计目的使能
    private Boolean           tcpNewConnEnable;
    // TCP统计目的简化使能
    private Integer           tcpNewConnSimple;
    // topn统计缓存使能
    private Boolean           topnCacheEnable;
    // topn统计缓存个数
    private Integer           topnCacheNum;
    
    /**
     * Starts at Constant.ZONE_TYPE_OF_DEFAULT rather than null, so a fresh form already has a
     * direction. Being boxed, it can still be set to null, and neither string method prints it.
     */
    private Integer           direction      = Constant.ZONE_TYPE_OF_DEFAULT;                     // 方向
    
    /**
     * Concatenates the 11 enable/simple pairs (22 fields) in a fixed order, then topnCacheNum. id,
     * serviceId, direction and topnCacheEnable are not included, so changing only those leaves the
     * result unchanged. A null field prints as the text null instead of failing; a blank form
     * yields httpHostEnable=null, httpHostSimple=null and so on. Renaming, reordering or adding a
     * label changes the string produced for the same settings.
     */
    public String getCalcCrcString() {
        return "TopNStudyForm [httpHostEnable=" + httpHostEnable + ", httpHostSimple=" + httpHostSimple
               + ", httpUriEnable=" + httpUriEnable + ", httpUriSimple=" + httpUriSimple + ", httpSrcIpEnable="
               + httpSrcIpEnable + ", httpSrcIpSimple=" + httpSrcIpSimple + ", dnsQueryDomainEnable="
               + dnsQueryDomainEnable + ", dnsQueryDomainSimple=" + dnsQueryDomainSimple + ", dnsQuerySrcIpEnable="
               + dnsQuerySrcIpEnable + ", dnsQuerySrcIpSimple=" + dnsQuerySrcIpSimple + ", dnsReqSrcIpEnable="
               + dnsReqSrcIpEnable + ", dnsReqSrcIpSimple=" + dnsReqSrcIpSimple + ", httpsEnable=" + httpsEnable
               + ", httpsSimple=" + httpsSimple + ", sipSrcIpEnable=" + sipSrcIpEnable + ", sipSrcIpSimple"
               + sipSrcIpSimple + ", sipCallerEnable=" + sipCallerEnable + ", sipCallerSimple=" + sipCallerSimple
               + ", sipCalleeEnable=" + sipCalleeEnable + ", sipCalleeSimple=" + sipCalleeSimple
               + ", tcpNewConnEnable=" + tcpNewConnEnable + ", tcpNewConnSimple=" + tcpNewConnSimple
               + ", topnCacheNum=" + topnCacheNum + "]";
    }
    
    /**
     * Accessors from here on are plain field reads and writes with no validation. A value never
     * set comes back as null, so unboxing it to boolean or int throws NullPointerException.
     */
    public Boolean getDnsQueryDomainEnable() {
        return dnsQueryDomainEnable;
    }
    
    /**
     * Returned as stored. The class places no range on any Simple value and does not tie it to its
     * Enable flag, so a simplification value can be present while the flag is false or null.
     */
    public Integer getDnsQueryDomainSimple() {
        return dnsQueryDomainSimple;
    }
    
    public Boolean getDnsQuerySrcIpEnable() {
        return dnsQuerySrcIpEnable;
    }
    
    public Integer getDnsQuerySrcIpSimple() {
        return dnsQuerySrcIpSimple;
    }
    
    public Boolean getDnsReqSrcIpEnable() {
        return dnsReqSrcIpEnable;
    }
    
    public Integer getDnsReqSrcIpSimple() {
        return dnsReqSrcIpSimple;
    }
    
    public Boolean getHttpHostEnable() {
        return httpHostEnable;
    }
    
    /**
     * Same contract as the other Simple getters: null until set, with any integer accepted.
     */
    public Integer getHttpHostSimple() {
        return httpHostSimple;
    }
    
    public Boolean getHttpsEnable() {
        return httpsEnable;
    }
    
    public Boolean getHttpSrcIpEnable() {
        return httpSrcIpEnable;
    }
    
    public Integer getHttpSrcIpSimple() {
        return httpSrcIpSimple;
    }
    
    public Integer getHttpsSimple() {
        return httpsSimple;
    }
    
    public Boolean getHttpUriEnable() {
        return httpUriEnable;
    }
    
    public Integer getHttpUriSimple() {
        return httpUriSimple;
    }
    
    /**
     * Not used by either string method, so it has no effect on their output.
     */
    public Long getId() {
        return id;
    }
    
    public Long getServiceId() {
        return serviceId;
    }
    
    public Boolean getSipCalleeEnable() {
        return sipCalleeEnable;
    }
    
    public Integer getSipCalleeSimple() {
        return sipCalleeSimple;
    }
    
    public Boolean getSipCallerEnable() {
        return sipCallerEnable;
    }
    
    public Integer getSipCallerSimple() {
        return sipCallerSimple;
    }
    
    public Boolean getSipSrcIpEnable() {
        return sipSrcIpEnable;
    }
    
    public Integer getSipSrcIpSimple() {
        return sipSrcIpSimple;
    }
    
    public Boolean getTcpNewConnEnable() {
        return tcpNewConnEnable;
    }
    
    public Integer getTcpNewConnSimple() {
        return tcpNewConnSimple;
    }
    
    /**
     * Cache on/off flag. Unlike every other flag it appears in neither string method, whereas
     * topnCacheNum appears in both.
     */
    public Boolean getTopnCacheEnable() {
        return topnCacheEnable;
    }
    
    /**
     * Cache count, returned as stored. No bound is applied, so zero or negative values pass
     * through unchanged.
     */
    public Integer getTopnCacheNum() {
        return topnCacheNum;
    }
    
    /**
     * Setters overwrite the field with no check. Passing null puts a setting back into the unset
     * state a new form starts in.
     */
    public void setDnsQueryDomainEnable(Boolean dnsQueryDomainEnable) {
        this.dnsQueryDomainEnable = dnsQueryDomainEnable;
    }
    
    public void setDnsQueryDomainSimple(Integer dnsQueryDomainSimple) {
        this.dnsQueryDomainSimple = dnsQueryDomainSimple;
    }
    
    public void setDnsQuerySrcIpEnable(Boolean dnsQuerySrcIpEnable) {
        this.dnsQuerySrcIpEnable = dnsQuerySrcIpEnable;
    }
    
    public void setDnsQuerySrcIpSimple(Integer dnsQuerySrcIpSimple) {
        this.dnsQuerySrcIpSimple = dnsQuerySrcIpSimple;
    }
    
    public void setDnsReqSrcIpEnable(Boolean dnsReqSrcIpEnable) {
        this.dnsReqSrcIpEnable = dnsReqSrcIpEnable;
    }
    
    public void setDnsReqSrcIpSimple(Integer dnsReqSrcIpSimple) {
        this.dnsReqSrcIpSimple = dnsReqSrcIpSimple;
    }
    
    public void setHttpHostEnable(Boolean httpHostEnable) {
        this.httpHostEnable = httpHostEnable;
    }
    
    public void setHttpHostSimple(Integer httpHostSimple) {
        this.httpHostSimple = httpHostSimple;
    }
    
    public void setHttpsEnable(Boolean httpsEnable) {
        this.httpsEnable = httpsEnable;
    }
    
    public void setHttpSrcIpEnable(Boolean httpSrcIpEnable) {
        this.httpSrcIpEnable = httpSrcIpEnable;
    }
    
    public void setHttpSrcIpSimple(Integer httpSrcIpSimple) {
        this.httpSrcIpSimple = httpSrcIpSimple;
    }
    
    public void setHttpsSimple(Integer httpsSimple) {
        this.httpsSimple = httpsSimple;
    }
    
    public void setHttpUriEnable(Boolean httpUriEnable) {
        this.httpUriEnable = httpUriEnable;
    }
    
    public void setHttpUriSimple(Integer httpUriSimple) {
        this.httpUriSimple = httpUriSimple;
    }
    
    /**
     * Changing the id never alters getCalcCrcString or toString.
     */
    public void setId(Long id) {
        this.id = id;
    }
    
    /**
     * Affects toString only. getCalcCrcString is the same for any serviceId.
     */
    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }
    
    public void setSipCalleeEnable(Boolean sipCalleeEnable) {
        this.sipCalleeEnable = sipCalleeEnable;
    }
    
    public void setSipCalleeSimple(Integer sipCalleeSimple) {
        this.sipCalleeSimple = sipCalleeSimple;
    }
    
    public void setSipCallerEnable(Boolean sipCallerEnable) {
        this.sipCallerEnable = sipCallerEnable;
    }
    
    public void setSipCallerSimple(Integer sipCallerSimple) {
        this.sipCallerSimple = sipCallerSimple;
    }
    
    public void setSipSrcIpEnable(Boolean sipSrcIpEnable) {
        this.sipSrcIpEnable = sipSrcIpEnable;
    }
    
    public void setSipSrcIpSimple(Integer sipSrcIpSimple) {
        this.sipSrcIpSimple = sipSrcIpSimple;
    }
    
    /**
     * Stored independently of tcpNewConnSimple, so the pair can be left half-filled.
     */
    public void setTcpNewConnEnable(Boolean tcpNewConnEnable) {
        this.tcpNewConnEnable = tcpNewConnEnable;
    }
    
    public void setTcpNewConnSimple(Integer tcpNewConnSimple) {
        this.tcpNewConnSimple = tcpNewConnSimple;
    }
    
    /**
     * Setting this alone does not change getCalcCrcString, because the flag is not part of that
     * string.
     */
    public void setTopnCacheEnable(Boolean topnCacheEnable) {
        this.topnCacheEnable = topnCacheEnable;
    }
    
    /**
     * Stores the count without comparing it to topnCacheEnable, so the two can disagree.
     */
    public void setTopnCacheNum(Integer topnCacheNum) {
        this.topnCacheNum = topnCacheNum;
    }
    
    /**
     * 方向
     */
    public Integer getDirection() {
        // Returns Constant.ZONE_TYPE_OF_DEFAULT until setDirection is called with another value.
        return direction;
    }
    
    /**
     * 方向
     */
    public void setDirection(Integer direction) {
        // Accepts null, after which getDirection returns null instead of the default.
        this.direction = direction;
    }
    
    @Override
    public String toString() {
        // Uses the same order and null handling as getCalcCrcString, with serviceId inserted just
        // before topnCacheNum. id, direction and topnCacheEnable are still omitted. Because
        // serviceId is included, two services with identical settings produce different strings
        // here but the same string from getCalcCrcString.
        return "TopNStudyForm [httpHostEnable=" + httpHostEnable + ", httpHostSimple=" + httpHostSimple
               + ", httpUriEnable=" + httpUriEnable + ", httpUriSimple=" + httpUriSimple + ", httpSrcIpEnable="
               + httpSrcIpEnable + ", httpSrcIpSimple=" + httpSrcIpSimple + ", dnsQueryDomainEnable="
               + dnsQueryDomainEnable + ", dnsQueryDomainSimple=" + dnsQueryDomainSimple + ", dnsQuerySrcIpEnable="
               + dnsQuerySrcIpEnable + ", dnsQuerySrcIpSimple=" + dnsQuerySrcIpSimple + ", dnsReqSrcIpEnable="
               + dnsReqSrcIpEnable + ", dnsReqSrcIpSimple=" + dnsReqSrcIpSimple + ", httpsEnable=" + httpsEnable
               + ", httpsSimple=" + httpsSimple + ", sipSrcIpEnable=" + sipSrcIpEnable + ", sipSrcIpSimple"
               + sipSrcIpSimple + ", sipCallerEnable=" + sipCallerEnable + ", sipCallerSimple=" + sipCallerSimple
               + ", sipCalleeEnable=" + sipCalleeEnable + ", sipCalleeSimple=" + sipCalleeSimple
               + ", tcpNewConnEnable=" + tcpNewConnEnable + ", tcpNewConnSimple=" + tcpNewConnSimple + ", serviceId="
               + serviceId + ", topnCacheNum=" + topnCacheNum + "]";
    }
    
}
