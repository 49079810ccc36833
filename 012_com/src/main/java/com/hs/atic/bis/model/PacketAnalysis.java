/*
 * Holds the decoded results of one packet analysis, grouped by protocol layer. For each of IP,
 * UDP, TCP, DNS and HTTP it keeps one single record and one list, and it keeps a second UDP list
 * and a second HTTP list apart from the main ones. It has no logic of its own: a producer fills it
 * through the setters and a consumer reads it through the getters. Every field stays null until it
 * is set.
 */
package com.hs.atic.bis.model;

import java.util.List;

public class PacketAnalysis {

	private IpPacketInfo ipPacketInfo;
	private UdpPacketInfo udpPacketInfo;
	private TcpPacketInfo tcpPacketInfo;
	private DnsPacketInfo dnsPacketInfo;
	private HttpPacketInfo httpPacketInfo;
	private List<IpPacketInfo> ipPacketInfoList;
	private List<UdpPacketInfo> udpPacketInfoList;
    /**
     * Uses the same element type as udpPacketInfoList but is a separate list, so records stored
     * here are not returned by getUdpPacketInfoList.
     */
    private List<UdpPacketInfo> udpFingerInfoList;
	private List<TcpPacketInfo> tcpPacketInfoList;
	private List<DnsPacketInfo> dnsPacketInfoList;
	private List<HttpPacketInfo> httpPacketInfoList;
	/**
	 * Has the same element type as httpPacketInfoList, yet it is held and set independently of it.
	 */
	private List<HttpPacketInfo> httpRequestInfoList;

	public IpPacketInfo getIpPacketInfo() {
		return ipPacketInfo;
	}
	public void setIpPacketInfo(IpPacketInfo ipPacketInfo) {
		this.ipPacketInfo = ipPacketInfo;
	}
	public UdpPacketInfo getUdpPacketInfo() {
		return udpPacketInfo;
	}
	public void setUdpPacketInfo(UdpPacketInfo udpPacketInfo) {
		this.udpPacketInfo = udpPacketInfo;
	}
	public TcpPacketInfo getTcpPacketInfo() {
		return tcpPacketInfo;
	}

	public void setTcpPacketInfo(TcpPacketInfo tcpPacketInfo) {
		this.tcpPacketInfo = tcpPacketInfo;
	}
	public DnsPacketInfo getDnsPacketInfo() {
		return dnsPacketInfo;
	}

	public void setDnsPacketInfo(DnsPacketInfo dnsPacketInfo) {
		this.dnsPacketInfo = dnsPacketInfo;
	}

	public HttpPacketInfo getHttpPacketInfo() {
		return httpPacketInfo;
	}

	public void setHttpPacketInfo(HttpPacketInfo httpPacketInfo) {
		this.httpPacketInfo = httpPacketInfo;
	}
	public List<IpPacketInfo> getIpPacketInfoList() {
		return ipPacketInfoList;
	}
	/**
	 * List setters keep the caller's reference as it is, with no copy, so later changes the caller
	 * makes to the list show through the getter. A null argument is stored unchanged.
	 */
	public void setIpPacketInfoList(List<IpPacketInfo> ipPacketInfoList) {
		this.ipPacketInfoList = ipPacketInfoList;
	}
	public List<UdpPacketInfo> getUdpPacketInfoList() {
		return udpPacketInfoList;
	}
	public void setUdpPacketInfoList(List<UdpPacketInfo> udpPacketInfoList) {
		this.udpPacketInfoList = udpPacketInfoList;
	}
	public List<UdpPacketInfo> getUdpFingerInfoList() {
        return udpFingerInfoList;
    }

    public void setUdpFingerInfoList(List<UdpPacketInfo> udpFingerInfoList) {
        this.udpFingerInfoList = udpFingerInfoList;
    }

    public List<TcpPacketInfo> getTcpPacketInfoList() {
		return tcpPacketInfoList;
	}

	public void setTcpPacketInfoList(List<TcpPacketInfo> tcpPacketInfoList) {
		this.tcpPacketInfoList = tcpPacketInfoList;
	}

	public List<DnsPacketInfo> getDnsPacketInfoList() {
		return dnsPacketInfoList;
	}
	public void setDnsPacketInfoList(List<DnsPacketInfo> dnsPacketInfoList) {
		this.dnsPacketInfoList = dnsPacketInfoList;
	}

	public List<HttpPacketInfo> getHttpPacketInfoList() {
		return httpPacketInfoList;
	}

	public void setHttpPacketInfoList(List<HttpPacketInfo> httpPacketInfoList) {
		this.httpPacketInfoList = httpPacketInfoList;
	}
	public List<HttpPacketInfo> getHttpRequestInfoList() {
		return httpRequestInfoList;
	}

	public void setHttpRequestInfoList(List<HttpPacketInfo> httpRequestInfoList) {
		this.httpRequestInfoList = httpRequestInfoList;
	}

}
