/*
 * Carries HTTP statistics: a total HTTP count with its share of all protocol packets, six groups
 * of value, count and percentage for request, uri, host, User-Agent, Cookie and Refer, and a
 * separate uriContent string. It only stores values; nothing is computed or checked.
 */
package com.hs.atic.bis.model;

/**
 * Counts are Integer and may be null; percentages are primitive float defaulting to 0.0, so an
 * unset percentage reads as 0.
 */
public class HttpPacketInfo {

	// http总条数
	private Integer httpNum;
	// 占所有协议包的比例
	private float httpPerecnt;
	
	/**
	 * The request value of the first group; it pairs with httpRequestNum and httpRequestPercent
	 * below.
	 */
	private String httpRequest;
	// 数量
	private Integer httpRequestNum;
	// 百分比
	private float httpRequestPercent;

	// uri
	private String uri;
	// uri数量
	private Integer uriNum;
	// uri百分比
	private float uriPercent;
	
	// host
	private String host;
	// 数量 
	private Integer hostNum;
	// 百分比
	private float hostPercent;

	// User-Agent
	private String userAgent;
	// 数量 
	private Integer userAgentNum;
	// 百分比
	private float userAgentPercent;

	//Cookie
	private String cookie;
	// 数量 
	private Integer cookieNum;
	// 百分比
	private float cookiePercent;
	
	//	Refer
	private String refer;
	// 数量 
	private Integer referNum;
	// 百分比
	private float referPercent;
	
	// uri内容
	private String uriContent;

	/**
	 * httpNum is not checked against the group counts, and the setters accept any values,
	 * including negatives or percentages over 100.
	 */
	public Integer getHttpNum() {
		return httpNum;
	}

	public void setHttpNum(Integer httpNum) {
		this.httpNum = httpNum;
	}

	/**
	 * The property name follows the getter spelling httpPerecnt.
	 */
	public float getHttpPerecnt() {
		return httpPerecnt;
	}

	public void setHttpPerecnt(float httpPerecnt) {
		this.httpPerecnt = httpPerecnt;
	}

	public String getHttpRequest() {
		return httpRequest;
	}

	public void setHttpRequest(String httpRequest) {
		this.httpRequest = httpRequest;
	}

	public Integer getHttpRequestNum() {
		return httpRequestNum;
	}

	public void setHttpRequestNum(Integer httpRequestNum) {
		this.httpRequestNum = httpRequestNum;
	}

	public float getHttpRequestPercent() {
		return httpRequestPercent;
	}

	public void setHttpRequestPercent(float httpRequestPercent) {
		this.httpRequestPercent = httpRequestPercent;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public Integer getUriNum() {
		return uriNum;
	}

	public void setUriNum(Integer uriNum) {
		this.uriNum = uriNum;
	}

	/**
	 * uriPercent is set separately from uriNum; nothing recomputes it when the count changes.
	 */
	public float getUriPercent() {
		return uriPercent;
	}

	public void setUriPercent(float uriPercent) {
		this.uriPercent = uriPercent;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public Integer getHostNum() {
		return hostNum;
	}

	public void setHostNum(Integer hostNum) {
		this.hostNum = hostNum;
	}

	public float getHostPercent() {
		return hostPercent;
	}

	public void setHostPercent(float hostPercent) {
		this.hostPercent = hostPercent;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public Integer getUserAgentNum() {
		return userAgentNum;
	}

	public void setUserAgentNum(Integer userAgentNum) {
		this.userAgentNum = userAgentNum;
	}

	public float getUserAgentPercent() {
		return userAgentPercent;
	}

	public void setUserAgentPercent(float userAgentPercent) {
		this.userAgentPercent = userAgentPercent;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public Integer getCookieNum() {
		return cookieNum;
	}

	public void setCookieNum(Integer cookieNum) {
		this.cookieNum = cookieNum;
	}

	public float getCookiePercent() {
		return cookiePercent;
	}

	public void setCookiePercent(float cookiePercent) {
		this.cookiePercent = cookiePercent;
	}

	public String getRefer() {
		return refer;
	}

	public void setRefer(String refer) {
		this.refer = refer;
	}

	public Integer getReferNum() {
		return referNum;
	}

	public void setReferNum(Integer referNum) {
		this.referNum = referNum;
	}

	public float getReferPercent() {
		return referPercent;
	}

	public void setReferPercent(float referPercent) {
		this.referPercent = referPercent;
	}

	/**
	 * uriContent has no count or percentage of its own, unlike the uri group, and is set
	 * independently of uri.
	 */
	public String getUriContent() {
		return uriContent;
	}

	public void setUriContent(String uriContent) {
		this.uriContent = uriContent;
	}

}
