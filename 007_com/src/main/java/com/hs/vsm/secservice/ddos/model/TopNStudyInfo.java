/*
 * Holds one service's top-N study settings as a Serializable bean, with no logic beyond getters,
 * setters and toString. Each traffic source (HTTP host, URI and source IP, DNS query domain and
 * source IPs, HTTPS, SIP source, caller and callee, TCP new connections) has a Boolean XxxEnable
 * switch and an Integer XxxSimple value. A topN cache switch and count and a direction code
 * complete the record. Every field is a wrapper type and stays null until set, except direction,
 * which starts at Constant.ZONE_TYPE_OF_DEFAULT.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.module.ddos.Constant;

import java.io.Serializable;

public class TopNStudyInfo implements Serializable{
	/**
	 * Fixed so serialized instances stay readable after recompiling; changing it makes earlier
	 * serialized copies fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4970764412700803563L;

	/**
	 * Record key; null until setId is called, as are all fields here except direction.
	 */
	private Long id;
	/**
	 * Service these settings belong to; the setter stores any Long, including null, without
	 * checking it.
	 */
	private Long serviceId;
	private Boolean httpHostEnable;			      //url主机名(http)
	/**
	 * Value paired with httpHostEnable; each source below follows the same XxxEnable/XxxSimple
	 * layout, and nothing in the class ties a value to its switch, so a value can be set while its
	 * switch is false or null.
	 */
	private Integer httpHostSimple;
	private Boolean httpUriEnable;			      //url URI(http)
	private Integer httpUriSimple;
	private Boolean httpSrcIpEnable;             //URL源地址(http)
	private Integer httpSrcIpSimple;
	private Boolean dnsQueryDomainEnable;		//域名(dns)
	private Integer dnsQueryDomainSimple;
	/**
	 * Cache switch and count form their own pair, with topnCacheNum taking the place of an
	 * XxxSimple value.
	 */
	private Boolean topnCacheEnable;
	private Integer topnCacheNum;
	private Boolean dnsQuerySrcIpEnable;         //DNS QUERY源地址(dns)
	private Integer dnsQuerySrcIpSimple;
	private Boolean dnsReqSrcIpEnable;          //DNS REQUEST源地址(dns)
	private Integer dnsReqSrcIpSimple;
	private Boolean httpsEnable;                //https
	private Integer httpsSimple;
	private Boolean sipSrcIpEnable;				//SIP源IP
	private Integer sipSrcIpSimple;
	private Boolean sipCallerEnable;			//SIP主叫
	private Integer sipCallerSimple;
	private Boolean sipCalleeEnable;			//SIP被叫
	private Integer sipCalleeSimple;
	/**
	 * TCP new-connection pair, laid out like the other sources.
	 */
	private Boolean tcpNewConnEnable;
	private Integer tcpNewConnSimple;
        // topN study direction
        private Integer direction = Constant.ZONE_TYPE_OF_DEFAULT;

	/**
	 * Getters return the boxed field as stored, so a Boolean getter can return null, and unboxing
	 * that result directly in a condition throws NullPointerException.
	 */
	public Boolean getDnsQueryDomainEnable() {
		return dnsQueryDomainEnable;
	}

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

	public Boolean getTopnCacheEnable() {
		return topnCacheEnable;
	}

	public Integer getTopnCacheNum() {
		return topnCacheNum;
	}

	/**
	 * Setters store the argument with no range or null check; passing null returns a setting to
	 * unset.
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

	public void setId(Long id) {
		this.id = id;
	}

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

	public void setTcpNewConnEnable(Boolean tcpNewConnEnable) {
		this.tcpNewConnEnable = tcpNewConnEnable;
	}

	public void setTcpNewConnSimple(Integer tcpNewConnSimple) {
		this.tcpNewConnSimple = tcpNewConnSimple;
	}

	public void setTopnCacheEnable(Boolean topnCacheEnable) {
		this.topnCacheEnable = topnCacheEnable;
	}

	public void setTopnCacheNum(Integer topnCacheNum) {
		this.topnCacheNum = topnCacheNum;
	}
    
        /**
         * Starts at Constant.ZONE_TYPE_OF_DEFAULT rather than null, so a new instance already
         * carries a direction; setDirection(null) replaces that default with null.
         */
        public Integer getDirection() {
            return direction;
        }

        public void setDirection(Integer direction) {
            this.direction = direction;
        }

	/**
	 * Builds a one-line string labeled TopNStudyForm from the source pairs and topnCacheNum; id,
	 * serviceId, topnCacheEnable and direction are not included, so settings of two different
	 * services can print the same.
	 */
	@Override
	public String toString(){
		String str =  "TopNStudyForm [" 
		+ "httpHostEnable=" + httpHostEnable
		+ ", " + "httpHostSimple=" + httpHostSimple
		+ ", " + "httpUriEnable=" + httpUriEnable
		+ ", " + "httpUriSimple=" + httpUriSimple
		+ ", " + "httpSrcIpEnable=" + httpSrcIpEnable
		+ ", " + "httpSrcIpSimple=" + httpSrcIpSimple
		+ ", " + "dnsQueryDomainEnable=" + dnsQueryDomainEnable
		+ ", " + "dnsQueryDomainSimple=" + dnsQueryDomainSimple
		+ ", " + "dnsQuerySrcIpEnable=" + dnsQuerySrcIpEnable
		+ ", " + "dnsQuerySrcIpSimple=" + dnsQuerySrcIpSimple
		+ ", " + "dnsReqSrcIpEnable=" + dnsReqSrcIpEnable
		+ ", " + "dnsReqSrcIpSimple=" + dnsReqSrcIpSimple
		+ ", " + "httpsEnable=" + httpsEnable
		+ ", " + "httpsSimple=" + httpsSimple
		+ ", " + "sipSrcIpEnable=" + sipSrcIpEnable
		+ ", " + "sipSrcIpSimple" + sipSrcIpSimple
		+ ", " + "sipCallerEnable=" + sipCallerEnable
		+ ", " + "sipCallerSimple=" + sipCallerSimple
		+ ", " + "sipCalleeEnable=" + sipCalleeEnable
		+ ", " + "sipCalleeSimple=" + sipCalleeSimple
		+ ", " + "tcpNewConnEnable=" + tcpNewConnEnable
		+ ", " + "tcpNewConnSimple=" + tcpNewConnSimple
		+ ", " + "topnCacheNum=" + topnCacheNum
		+ "]";
		return str;
	}
}
