package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.List;

/**
 * This class holds sixteen per-attack NfaPolicyForm entries. Each entry is created with a fixed
 * name and is never null unless a setter passes in null.
 */
public class NfaPolicyEditForm implements Serializable {

	private static final long serialVersionUID = -6258736059874562607L;

	private Long zoneId;

	private Long serviceId;

	/**
	 * This default of 1 is separate from the direction of each child form. setDirection changes
	 * only this field, not the children.
	 */
	private int direction = 1;

	private List<Long> pkids;

	/**
	 * The name strings given to these constructors appear in toString and so in the CRC string.
	 * Renaming one changes getCalcCrcString.
	 */
	private NfaPolicyForm hostTotal = new NfaPolicyForm(
			"Host_Traffic_Overflow");

	private NfaPolicyForm tcpAckFlood = new NfaPolicyForm("Tcp_Ack_Flood");

	private NfaPolicyForm tcpSynFlood = new NfaPolicyForm("Tcp_Syn_Flood");

	private NfaPolicyForm tcpFragmentFlood = new NfaPolicyForm(
			"Tcp_Fragment_Flood");

	private NfaPolicyForm tcpRstFinFlood = new NfaPolicyForm("Tcp_RstFin_Flood");

	private NfaPolicyForm tcpAbnormalFlood = new NfaPolicyForm(
			"Tcp_Malformed_Flood");

	private NfaPolicyForm udpFlood = new NfaPolicyForm("Udp_Flood");

	private NfaPolicyForm udpFragmentFlood = new NfaPolicyForm(
			"Udp_Fragment_Flood");

	private NfaPolicyForm dnsQueryFlood = new NfaPolicyForm("Dns_Query_Flood");

	private NfaPolicyForm dnsReplyFlood = new NfaPolicyForm("Dns_Reply_Flood");

	private NfaPolicyForm httpFlood = new NfaPolicyForm("Http_Flood");

	private NfaPolicyForm httpsFlood = new NfaPolicyForm("Https_Flood");

	private NfaPolicyForm sipFlood = new NfaPolicyForm("Sip_Flood");

	private NfaPolicyForm icmpFlood = new NfaPolicyForm("Icmp_Flood");

	private NfaPolicyForm otherFlood = new NfaPolicyForm("Other_Flood");

	private NfaPolicyForm darkIp = new NfaPolicyForm("Dark_Ip");
	
	/**
	* 
	* @Title: getCalcCrcString
	* @Description: 获取用于计算CRC值的字符串
	 */
	public String getCalcCrcString(){
		// The order of concatenation is fixed, and the result follows NfaPolicyForm.toString,
		// which includes pkid, zoneId and serviceId. Changing ids therefore changes this string. A
		// null child form makes this throw NullPointerException.
		String crcString = hostTotal.toString() 
						 + tcpAckFlood.toString()
						 + tcpSynFlood.toString()
						 + tcpFragmentFlood.toString()
						 + tcpRstFinFlood.toString()
						 + tcpAbnormalFlood.toString()
						 + udpFlood.toString()
						 + udpFragmentFlood.toString()
						 + dnsQueryFlood.toString()
						 + dnsReplyFlood.toString()
						 + httpFlood.toString()
						 + httpsFlood.toString()
						 + sipFlood.toString()
						 + icmpFlood.toString()
						 + otherFlood.toString()
						 + darkIp.toString();
		return crcString;
	}

	/**
	 * @return the hostTotal
	 */
	public NfaPolicyForm getHostTotal() {
		return hostTotal;
	}

	/**
	 * @param hostTotal
	 *            the hostTotal to set
	 */
	public void setHostTotal(NfaPolicyForm hostTotal) {
		this.hostTotal = hostTotal;
	}

	/**
	 * @return the tcpSynFlood
	 */
	public NfaPolicyForm getTcpSynFlood() {
		return tcpSynFlood;
	}

	/**
	 * @param tcpSynFlood
	 *            the tcpSynFlood to set
	 */
	public void setTcpSynFlood(NfaPolicyForm tcpSynFlood) {
		this.tcpSynFlood = tcpSynFlood;
	}

	/**
	 * @return the tcpFragmentFlood
	 */
	public NfaPolicyForm getTcpFragmentFlood() {
		return tcpFragmentFlood;
	}

	/**
	 * @param tcpFragmentFlood
	 *            the tcpFragmentFlood to set
	 */
	public void setTcpFragmentFlood(NfaPolicyForm tcpFragmentFlood) {
		this.tcpFragmentFlood = tcpFragmentFlood;
	}

	/**
	 * @return the pkids
	 */
	public List<Long> getPkids() {
		return pkids;
	}

	/**
	 * @param pkids
	 *            the pkids to set
	 */
	public void setPkids(List<Long> pkids) {
		this.pkids = pkids;
	}

	/**
	 * @return the zoneId
	 */
	public Long getZoneId() {
		return zoneId;
	}

	/**
	 * @param zoneId
	 *            the zoneId to set
	 */
	public void setZoneId(Long zoneId) {
		// 给所有涉及NfaPolicyForm中所有业务赋值
		hostTotal.setZoneId(zoneId);
		// The zone is pushed into each child that is present when this runs. A child replaced
		// later through its setter does not receive this zone, so call setZoneId after the
		// children are set.
		tcpAckFlood.setZoneId(zoneId);
		tcpSynFlood.setZoneId(zoneId);
		tcpFragmentFlood.setZoneId(zoneId);
		tcpRstFinFlood.setZoneId(zoneId);
		tcpAbnormalFlood.setZoneId(zoneId);
		udpFlood.setZoneId(zoneId);
		udpFragmentFlood.setZoneId(zoneId);
		dnsQueryFlood.setZoneId(zoneId);
		dnsReplyFlood.setZoneId(zoneId);
		httpFlood.setZoneId(zoneId);
		httpsFlood.setZoneId(zoneId);
		sipFlood.setZoneId(zoneId);
		icmpFlood.setZoneId(zoneId);
		otherFlood.setZoneId(zoneId);
		darkIp.setZoneId(zoneId);
		// The children are updated before this field. If any child is null, the call throws before
		// this field changes.
		this.zoneId = zoneId;
	}

	/**
	 * @return the serviceId
	 */
	public Long getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId
	 *            the serviceId to set
	 */
	public void setServiceId(Long serviceId) {
		// Unlike setZoneId, this field is set first, so if a child is null it is updated even
		// though the call then throws. The same rule applies as for the zone: children replaced
		// later do not receive this id.
		this.serviceId = serviceId;
		// 给所有涉及NfaPolicyForm中所有业务赋值
		hostTotal.setServiceId(serviceId);

		tcpSynFlood.setServiceId(serviceId);
		tcpFragmentFlood.setServiceId(serviceId);
		tcpAckFlood.setServiceId(serviceId);
		tcpRstFinFlood.setServiceId(serviceId);
		tcpAbnormalFlood.setServiceId(serviceId);

		udpFlood.setServiceId(serviceId);
		udpFragmentFlood.setServiceId(serviceId);

		dnsQueryFlood.setServiceId(serviceId);
		dnsReplyFlood.setServiceId(serviceId);

		httpFlood.setServiceId(serviceId);
		httpsFlood.setServiceId(serviceId);
		sipFlood.setServiceId(serviceId);

		icmpFlood.setServiceId(serviceId);
		otherFlood.setServiceId(serviceId);

		darkIp.setServiceId(serviceId);

	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @param direction
	 *            the direction to set
	 */
	public void setDirection(int direction) {
		// This does not propagate to the child forms, which keep their own direction.
		this.direction = direction;
	}

	/**
	 * @return the tcpAckFlood
	 */
	public NfaPolicyForm getTcpAckFlood() {
		return tcpAckFlood;
	}

	/**
	 * @param tcpAckFlood
	 *            the tcpAckFlood to set
	 */
	public void setTcpAckFlood(NfaPolicyForm tcpAckFlood) {
		this.tcpAckFlood = tcpAckFlood;
	}

	/**
	 * @return the tcpRstFinFlood
	 */
	public NfaPolicyForm getTcpRstFinFlood() {
		return tcpRstFinFlood;
	}

	/**
	 * @param tcpRstFinFlood
	 *            the tcpRstFinFlood to set
	 */
	public void setTcpRstFinFlood(NfaPolicyForm tcpRstFinFlood) {
		this.tcpRstFinFlood = tcpRstFinFlood;
	}

	/**
	 * @return the tcpAbnormalFlood
	 */
	public NfaPolicyForm getTcpAbnormalFlood() {
		return tcpAbnormalFlood;
	}

	/**
	 * @param tcpAbnormalFlood
	 *            the tcpAbnormalFlood to set
	 */
	public void setTcpAbnormalFlood(NfaPolicyForm tcpAbnormalFlood) {
		this.tcpAbnormalFlood = tcpAbnormalFlood;
	}

	/**
	 * @return the udpFlood
	 */
	public NfaPolicyForm getUdpFlood() {
		return udpFlood;
	}

	/**
	 * @param udpFlood
	 *            the udpFlood to set
	 */
	public void setUdpFlood(NfaPolicyForm udpFlood) {
		this.udpFlood = udpFlood;
	}

	/**
	 * @return the udpFragmentFlood
	 */
	public NfaPolicyForm getUdpFragmentFlood() {
		return udpFragmentFlood;
	}

	/**
	 * @param udpFragmentFlood
	 *            the udpFragmentFlood to set
	 */
	public void setUdpFragmentFlood(NfaPolicyForm udpFragmentFlood) {
		this.udpFragmentFlood = udpFragmentFlood;
	}

	/**
	 * @return the dnsQueryFlood
	 */
	public NfaPolicyForm getDnsQueryFlood() {
		return dnsQueryFlood;
	}

	/**
	 * @param dnsQueryFlood
	 *            the dnsQueryFlood to set
	 */
	public void setDnsQueryFlood(NfaPolicyForm dnsQueryFlood) {
		this.dnsQueryFlood = dnsQueryFlood;
	}

	/**
	 * @return the dnsReplyFlood
	 */
	public NfaPolicyForm getDnsReplyFlood() {
		return dnsReplyFlood;
	}

	/**
	 * @param dnsReplyFlood
	 *            the dnsReplyFlood to set
	 */
	public void setDnsReplyFlood(NfaPolicyForm dnsReplyFlood) {
		this.dnsReplyFlood = dnsReplyFlood;
	}

	/**
	 * @return the httpFlood
	 */
	public NfaPolicyForm getHttpFlood() {
		return httpFlood;
	}

	/**
	 * @param httpFlood
	 *            the httpFlood to set
	 */
	public void setHttpFlood(NfaPolicyForm httpFlood) {
		this.httpFlood = httpFlood;
	}

	/**
	 * @return the httpsFlood
	 */
	public NfaPolicyForm getHttpsFlood() {
		return httpsFlood;
	}

	/**
	 * @param httpsFlood
	 *            the httpsFlood to set
	 */
	public void setHttpsFlood(NfaPolicyForm httpsFlood) {
		this.httpsFlood = httpsFlood;
	}

	/**
	 * @return the sipFlood
	 */
	public NfaPolicyForm getSipFlood() {
		return sipFlood;
	}

	/**
	 * @param sipFlood
	 *            the sipFlood to set
	 */
	public void setSipFlood(NfaPolicyForm sipFlood) {
		this.sipFlood = sipFlood;
	}

	/**
	 * @return the icmpFlood
	 */
	public NfaPolicyForm getIcmpFlood() {
		return icmpFlood;
	}

	/**
	 * @param icmpFlood
	 *            the icmpFlood to set
	 */
	public void setIcmpFlood(NfaPolicyForm icmpFlood) {
		this.icmpFlood = icmpFlood;
	}

	/**
	 * @return the otherFlood
	 */
	public NfaPolicyForm getOtherFlood() {
		return otherFlood;
	}

	/**
	 * @param otherFlood
	 *            the otherFlood to set
	 */
	public void setOtherFlood(NfaPolicyForm otherFlood) {
		this.otherFlood = otherFlood;
	}

	/**
	 * @return the darkIp
	 */
	public NfaPolicyForm getDarkIp() {
		return darkIp;
	}

	/**
	 * @param darkIp
	 *            the darkIp to set
	 */
	public void setDarkIp(NfaPolicyForm darkIp) {
		this.darkIp = darkIp;
	}

}
