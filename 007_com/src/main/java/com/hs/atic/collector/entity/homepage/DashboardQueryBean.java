/*
 * Bundles a device and zone selection for the dashboard with a large set of traffic counters,
 * split by protocol group (total, TCP, UDP, ICMP, other, TCP and UDP fragments) and by in, out and
 * forward direction, mostly as both a Pps and a Kbps value. The TCP flag groups SYN, SYN+ACK, ACK
 * and FIN+RST carry Pps values only. Each counter is a plain long with its own getter and setter
 * and no checks or derived values; the copy constructor duplicates an instance field by field, and
 * toString prints only the selection fields and the four total in/out rates.
 */
package com.hs.atic.collector.entity.homepage;

import java.io.Serializable;

/**
 * 总览查询条件对象
 *
 */
public class DashboardQueryBean implements Serializable
{

	/**
	 * Fixed serialization id; changing it, or changing field types incompatibly, makes previously
	 * serialized instances fail to deserialize into this class.
	 */
	private static final long serialVersionUID = 223914179639661821L;

    //设备ip
	private String devIp;

	//设备类型
	private int devType;

	//方向
	private int direction = 1;

	//终端区域id
	private long zoneId;

	//终端区域Ip
	private String zoneIp;

	//是否最大
	private boolean isMax;


    //总入流量
	private long inFlowPps;

    //总出流量
	private long outFlowPps;

    //总入流量
	private long inFlowKbps;

    //总出流量
	private long outFlowKbps;

	// 总转发流量Kbps
	private long forwardFlowKbps;
	// 总转发流量Pps
	private long forwardFlowPps;



    //tcp入流量
	private long tcpInFlowPps;

    //tcp入流量
	private long tcpInFlowKbps;

    //tcp出流量
	private long tcpOutFlowPps;

    //tcp出流量
	private long tcpOutFlowKbps;

    // tcp 转发流量pps
	private long tcpForwardFlowPps;

    // tcp 转发流量kbps
	private long tcpForwardFlowKbps;




    //udp入流量
	private long udpInFlowPps;

    //udp入流量
	private long udpInFlowKbps;

    //udp出流量
	private long udpOutFlowPps;

    //udp出流量
	private long udpOutFlowKbps;

	// udp转发流量pps
	private long udpForwardFlowPps;

	// udp转发流量kbps
	private long udpForwardFlowKbps;




    //ICMP入流量
	private long icmpInFlowPps;

    //ICMP入流量
	private long icmpInFlowKbps;

    //ICMP出流量
	private long icmpOutFlowPps;

    //ICMP出流量
	private long icmpOutFlowKbps;

	// ICMP转发流量pps
	private long icmpForwardFlowPps;

	// ICMP转发流量kbps
	private long icmpForwardFlowKbps;




    //其他入流量
	private long otherInFlowPps;

    //其他入流量
	private long otherInFlowKbps;

    //其他出流量
	private long otherOutFlowPps;

    //其他出流量
	private long otherOutFlowKbps;

	// 其他转发流量pps
	private long otherForwardFlowPps;

	// 其他转发流量kbps
	private long otherForwardFlowKbps;



    // tcp碎片入流量kbps
   	private long tcpFragInFlowKbps;

   // tcp碎片入流量pps
   	private long tcpFragInFlowPps;

   // tcp碎片出流量pps
    private long tcpFragOutFlowPps;

   // tcp碎片出流量kbps
   	private long tcpFragOutFlowKbps;

   // tcp碎片转发流量pps
	private long tcpFragForwardFlowPps;

	// tcp碎片转发流量kbps
	private long tcpFragForwardFlowKbps;



   	// udp碎片入流量kbps
   	private long udpFragInFlowKbps;

   	// udp碎片入流量pps
   	private long udpFragInFlowPps;

   // udp碎片出流量kbps
   	private long udpFragOutFlowKbps;

   // udp碎片出流量pps
       private long udpFragOutFlowPps;

   // udp碎片转发流量kbps
    private long udpFragForwardFlowKbps;

   // udp碎片转发流量pps
       private long udpFragForwardFlowPps;



	// SYN入流量pps
	private long synInFlowPps;

	// SYN出流量pps
	private long synOutFlowPps;

    // SYN转发流量pps
	private long synForwardFlowPps;


	// SYN+ACK入流量pps
	private long synAckInFlowPps;

	// SYN+ACK出流量pps
	private long synAckOutFlowPps;

	// SYN+ACK转发流量pps
	private long synAckForwardFlowPps;


	// ACK入流量pps
	private long ackInFlowPps;

	// ACK出流量pps
	private long ackOutFlowPps;

    // ACK转发流量pps
	private long ackForwardFlowPps;


	//FIN+RST入流量pps
	private long finRstInFlowPps;

	// FIN+RST出流量pps
	private long finRstOutFlowPps;

    // FIN+RST转发流量pps
	private long finRstForwardFlowPps;

	/**
	 * devIp and zoneIp are returned as stored, so they stay null when no setter was called;
	 * devType and zoneId start at 0.
	 */
	public String getDevIp() {
		return devIp;
	}

	public void setDevIp(String devIp) {
		this.devIp = devIp;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	/**
	 * zoneId is a long and zoneIp a String, and nothing links them, so a caller may set one
	 * without the other and this bean will not reconcile them.
	 */
	public long getZoneId() {
		return zoneId;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	/**
	 * Total counters begin here; like every counter in this class they default to 0 and accept any
	 * long, including negatives, since no setter checks its argument.
	 */
	public long getInFlowPps() {
		return inFlowPps;
	}

	public void setInFlowPps(long inFlowPps) {
		this.inFlowPps = inFlowPps;
	}

	public long getOutFlowPps() {
		return outFlowPps;
	}

	public void setOutFlowPps(long outFlowPps) {
		this.outFlowPps = outFlowPps;
	}

	/**
	 * The Kbps totals sit beside the Pps totals but are independent fields; setting one never
	 * updates the other.
	 */
	public long getInFlowKbps() {
		return inFlowKbps;
	}

	public void setInFlowKbps(long inFlowKbps) {
		this.inFlowKbps = inFlowKbps;
	}

	public long getOutFlowKbps() {
		return outFlowKbps;
	}

	public void setOutFlowKbps(long outFlowKbps) {
		this.outFlowKbps = outFlowKbps;
	}

	/**
	 * TCP, UDP, ICMP and other in/out accessors follow one pattern, a getter returning the field
	 * and a setter overwriting it; the matching forward accessors are declared further down beside
	 * the other forward groups.
	 */
	public long getTcpInFlowPps() {
		return tcpInFlowPps;
	}

	public void setTcpInFlowPps(long tcpInFlowPps) {
		this.tcpInFlowPps = tcpInFlowPps;
	}

	public long getTcpInFlowKbps() {
		return tcpInFlowKbps;
	}

	public void setTcpInFlowKbps(long tcpInFlowKbps) {
		this.tcpInFlowKbps = tcpInFlowKbps;
	}

	public long getTcpOutFlowPps() {
		return tcpOutFlowPps;
	}

	public void setTcpOutFlowPps(long tcpOutFlowPps) {
		this.tcpOutFlowPps = tcpOutFlowPps;
	}

	public long getTcpOutFlowKbps() {
		return tcpOutFlowKbps;
	}

	public void setTcpOutFlowKbps(long tcpOutFlowKbps) {
		this.tcpOutFlowKbps = tcpOutFlowKbps;
	}

	/**
	 * UDP in/out accessors mirror the TCP ones; because every counter is a long, naming the wrong
	 * field in one of these one-line bodies would cross-wire two counters without a compile error.
	 */
	public long getUdpInFlowPps() {
		return udpInFlowPps;
	}

	public void setUdpInFlowPps(long udpInFlowPps) {
		this.udpInFlowPps = udpInFlowPps;
	}

	public long getUdpInFlowKbps() {
		return udpInFlowKbps;
	}

	public void setUdpInFlowKbps(long udpInFlowKbps) {
		this.udpInFlowKbps = udpInFlowKbps;
	}

	public long getUdpOutFlowPps() {
		return udpOutFlowPps;
	}

	public void setUdpOutFlowPps(long udpOutFlowPps) {
		this.udpOutFlowPps = udpOutFlowPps;
	}

	public long getUdpOutFlowKbps() {
		return udpOutFlowKbps;
	}

	public void setUdpOutFlowKbps(long udpOutFlowKbps) {
		this.udpOutFlowKbps = udpOutFlowKbps;
	}

	public long getIcmpInFlowPps() {
		return icmpInFlowPps;
	}

	public void setIcmpInFlowPps(long icmpInFlowPps) {
		this.icmpInFlowPps = icmpInFlowPps;
	}

	public long getIcmpInFlowKbps() {
		return icmpInFlowKbps;
	}

	public void setIcmpInFlowKbps(long icmpInFlowKbps) {
		this.icmpInFlowKbps = icmpInFlowKbps;
	}

	public long getIcmpOutFlowPps() {
		return icmpOutFlowPps;
	}

	public void setIcmpOutFlowPps(long icmpOutFlowPps) {
		this.icmpOutFlowPps = icmpOutFlowPps;
	}

	public long getIcmpOutFlowKbps() {
		return icmpOutFlowKbps;
	}

	public void setIcmpOutFlowKbps(long icmpOutFlowKbps) {
		this.icmpOutFlowKbps = icmpOutFlowKbps;
	}

	/**
	 * The other group is stored as given like the rest; nothing here checks that the protocol
	 * groups add up to the totals.
	 */
	public long getOtherInFlowPps() {
		return otherInFlowPps;
	}

	public void setOtherInFlowPps(long otherInFlowPps) {
		this.otherInFlowPps = otherInFlowPps;
	}

	public long getOtherInFlowKbps() {
		return otherInFlowKbps;
	}

	public void setOtherInFlowKbps(long otherInFlowKbps) {
		this.otherInFlowKbps = otherInFlowKbps;
	}

	public long getOtherOutFlowPps() {
		return otherOutFlowPps;
	}

	public void setOtherOutFlowPps(long otherOutFlowPps) {
		this.otherOutFlowPps = otherOutFlowPps;
	}

	public long getOtherOutFlowKbps() {
		return otherOutFlowKbps;
	}

	public void setOtherOutFlowKbps(long otherOutFlowKbps) {
		this.otherOutFlowKbps = otherOutFlowKbps;
	}

	/**
	 * Returns the isMax flag, which stays false unless setMax is called with true.
	 */
	public boolean isMax()
	{
		return isMax;
	}

	/**
	 * Takes checkIsMax and stores it unchanged; together with isMax() it forms the flag that
	 * toString prints as isMax.
	 */
	public void setMax(boolean checkIsMax)
	{
		this.isMax = checkIsMax;
	}

	/**
	 * direction starts at 1 through its field initializer, not 0 like the other ints, so a bean
	 * that never gets setDirection still carries 1.
	 */
	public int getDirection()
	{
		return direction;
	}

	/**
	 * Any int is accepted; the bean does not limit direction to particular values.
	 */
	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	/**
	 * Fragment accessors cover TCP and UDP only, each with in and out Pps and Kbps; their forward
	 * counterparts sit with the other forward accessors.
	 */
	public long getTcpFragInFlowKbps() {
		return tcpFragInFlowKbps;
	}

	public void setTcpFragInFlowKbps(long tcpFragInFlowKbps) {
		this.tcpFragInFlowKbps = tcpFragInFlowKbps;
	}

	public long getTcpFragInFlowPps() {
		return tcpFragInFlowPps;
	}

	public void setTcpFragInFlowPps(long tcpFragInFlowPps) {
		this.tcpFragInFlowPps = tcpFragInFlowPps;
	}

	public long getTcpFragOutFlowPps() {
		return tcpFragOutFlowPps;
	}

	public void setTcpFragOutFlowPps(long tcpFragOutFlowPps) {
		this.tcpFragOutFlowPps = tcpFragOutFlowPps;
	}

	public long getTcpFragOutFlowKbps() {
		return tcpFragOutFlowKbps;
	}

	public void setTcpFragOutFlowKbps(long tcpFragOutFlowKbps) {
		this.tcpFragOutFlowKbps = tcpFragOutFlowKbps;
	}

	/**
	 * UDP fragment accessors list Kbps before Pps for in and out, the reverse of the TCP fragment
	 * order above; this affects only source order.
	 */
	public long getUdpFragInFlowKbps() {
		return udpFragInFlowKbps;
	}

	public void setUdpFragInFlowKbps(long udpFragInFlowKbps) {
		this.udpFragInFlowKbps = udpFragInFlowKbps;
	}

	public long getUdpFragInFlowPps() {
		return udpFragInFlowPps;
	}

	public void setUdpFragInFlowPps(long udpFragInFlowPps) {
		this.udpFragInFlowPps = udpFragInFlowPps;
	}

	public long getUdpFragOutFlowKbps() {
		return udpFragOutFlowKbps;
	}

	public void setUdpFragOutFlowKbps(long udpFragOutFlowKbps) {
		this.udpFragOutFlowKbps = udpFragOutFlowKbps;
	}

	public long getUdpFragOutFlowPps() {
		return udpFragOutFlowPps;
	}

	public void setUdpFragOutFlowPps(long udpFragOutFlowPps) {
		this.udpFragOutFlowPps = udpFragOutFlowPps;
	}

	/**
	 * The flag-based groups (SYN, SYN+ACK, ACK, FIN+RST) expose Pps values only; no Kbps field
	 * exists for them.
	 */
	public long getSynInFlowPps() {
		return synInFlowPps;
	}

	public void setSynInFlowPps(long synInFlowPps) {
		this.synInFlowPps = synInFlowPps;
	}

	public long getSynOutFlowPps() {
		return synOutFlowPps;
	}

	public void setSynOutFlowPps(long synOutFlowPps) {
		this.synOutFlowPps = synOutFlowPps;
	}

	public long getSynAckInFlowPps() {
		return synAckInFlowPps;
	}

	public void setSynAckInFlowPps(long synAckInFlowPps) {
		this.synAckInFlowPps = synAckInFlowPps;
	}

	public long getSynAckOutFlowPps() {
		return synAckOutFlowPps;
	}

	public void setSynAckOutFlowPps(long synAckOutFlowPps) {
		this.synAckOutFlowPps = synAckOutFlowPps;
	}

	/**
	 * ACK and FIN+RST in/out Pps accessors; their forward values are handled in the forward block
	 * below.
	 */
	public long getAckInFlowPps() {
		return ackInFlowPps;
	}

	public void setAckInFlowPps(long ackInFlowPps) {
		this.ackInFlowPps = ackInFlowPps;
	}

	public long getAckOutFlowPps() {
		return ackOutFlowPps;
	}

	public void setAckOutFlowPps(long ackOutFlowPps) {
		this.ackOutFlowPps = ackOutFlowPps;
	}

	public long getFinRstInFlowPps() {
		return finRstInFlowPps;
	}

	public void setFinRstInFlowPps(long finRstInFlowPps) {
		this.finRstInFlowPps = finRstInFlowPps;
	}

	public long getFinRstOutFlowPps() {
		return finRstOutFlowPps;
	}

	public void setFinRstOutFlowPps(long finRstOutFlowPps) {
		this.finRstOutFlowPps = finRstOutFlowPps;
	}

	/**
	 * All forward getters are gathered here, ahead of the forward setters, rather than next to the
	 * in/out accessors of the same protocol.
	 */
	public long getForwardFlowKbps() {
		return forwardFlowKbps;
	}

	public long getForwardFlowPps() {
		return forwardFlowPps;
	}

	/**
	 * Per-protocol forward getters run TCP through other, then fragments and flag groups, each
	 * returning the stored value unchanged.
	 */
	public long getTcpForwardFlowPps() {
		return tcpForwardFlowPps;
	}

	public long getTcpForwardFlowKbps() {
		return tcpForwardFlowKbps;
	}

	public long getUdpForwardFlowPps() {
		return udpForwardFlowPps;
	}

	public long getUdpForwardFlowKbps() {
		return udpForwardFlowKbps;
	}

	public long getIcmpForwardFlowPps() {
		return icmpForwardFlowPps;
	}

	public long getIcmpForwardFlowKbps() {
		return icmpForwardFlowKbps;
	}

	public long getOtherForwardFlowPps() {
		return otherForwardFlowPps;
	}

	public long getOtherForwardFlowKbps() {
		return otherForwardFlowKbps;
	}

	public long getTcpFragForwardFlowPps() {
		return tcpFragForwardFlowPps;
	}

	public long getTcpFragForwardFlowKbps() {
		return tcpFragForwardFlowKbps;
	}

	public long getUdpFragForwardFlowKbps() {
		return udpFragForwardFlowKbps;
	}

	public long getUdpFragForwardFlowPps() {
		return udpFragForwardFlowPps;
	}

	public long getSynForwardFlowPps() {
		return synForwardFlowPps;
	}

	public long getSynAckForwardFlowPps() {
		return synAckForwardFlowPps;
	}

	public long getAckForwardFlowPps() {
		return ackForwardFlowPps;
	}

	public long getFinRstForwardFlowPps() {
		return finRstForwardFlowPps;
	}

	/**
	 * Forward setters follow in the same order as the getters above; each just overwrites the
	 * field, so calling one twice keeps only the last value.
	 */
	public void setForwardFlowKbps(long forwardFlowKbps) {
		this.forwardFlowKbps = forwardFlowKbps;
	}

	public void setForwardFlowPps(long forwardFlowPps) {
		this.forwardFlowPps = forwardFlowPps;
	}

	public void setTcpForwardFlowPps(long tcpForwardFlowPps) {
		this.tcpForwardFlowPps = tcpForwardFlowPps;
	}

	public void setTcpForwardFlowKbps(long tcpForwardFlowKbps) {
		this.tcpForwardFlowKbps = tcpForwardFlowKbps;
	}

	public void setUdpForwardFlowPps(long udpForwardFlowPps) {
		this.udpForwardFlowPps = udpForwardFlowPps;
	}

	public void setUdpForwardFlowKbps(long udpForwardFlowKbps) {
		this.udpForwardFlowKbps = udpForwardFlowKbps;
	}

	public void setIcmpForwardFlowPps(long icmpForwardFlowPps) {
		this.icmpForwardFlowPps = icmpForwardFlowPps;
	}

	public void setIcmpForwardFlowKbps(long icmpForwardFlowKbps) {
		this.icmpForwardFlowKbps = icmpForwardFlowKbps;
	}

	public void setOtherForwardFlowPps(long otherForwardFlowPps) {
		this.otherForwardFlowPps = otherForwardFlowPps;
	}

	public void setOtherForwardFlowKbps(long otherForwardFlowKbps) {
		this.otherForwardFlowKbps = otherForwardFlowKbps;
	}

	/**
	 * Fragment and flag forward setters complete the forward block; UDP fragment forward takes
	 * Kbps before Pps here as well.
	 */
	public void setTcpFragForwardFlowPps(long tcpFragForwardFlowPps) {
		this.tcpFragForwardFlowPps = tcpFragForwardFlowPps;
	}

	public void setTcpFragForwardFlowKbps(long tcpFragForwardFlowKbps) {
		this.tcpFragForwardFlowKbps = tcpFragForwardFlowKbps;
	}

	public void setUdpFragForwardFlowKbps(long udpFragForwardFlowKbps) {
		this.udpFragForwardFlowKbps = udpFragForwardFlowKbps;
	}

	public void setUdpFragForwardFlowPps(long udpFragForwardFlowPps) {
		this.udpFragForwardFlowPps = udpFragForwardFlowPps;
	}

	public void setSynForwardFlowPps(long synForwardFlowPps) {
		this.synForwardFlowPps = synForwardFlowPps;
	}

	public void setSynAckForwardFlowPps(long synAckForwardFlowPps) {
		this.synAckForwardFlowPps = synAckForwardFlowPps;
	}

	public void setAckForwardFlowPps(long ackForwardFlowPps) {
		this.ackForwardFlowPps = ackForwardFlowPps;
	}

	public void setFinRstForwardFlowPps(long finRstForwardFlowPps) {
		this.finRstForwardFlowPps = finRstForwardFlowPps;
	}

	/**
	 * Only the selection fields, isMax and the four total in/out rates are printed; per-protocol,
	 * fragment, flag and forward counters do not appear, so two beans that differ only there print
	 * identically.
	 */
	@Override
	public String toString() {
		// String concatenation turns a null devIp or zoneIp into "null" rather than failing.
		return "DashboardQueryBean [devIp=" + devIp + ", devType=" + devType + ", direction=" + direction + ", inFlowKbps="
				+ inFlowKbps + ", inFlowPps=" + inFlowPps + ", outFlowKbps=" + outFlowKbps + ", outFlowPps=" + outFlowPps
				+ ", zoneId=" + zoneId + ", zoneIp=" + zoneIp + ", isMax=" + isMax + "]";
	}

	/**
	 * Declaring the copy constructor removes Java's implicit no-argument constructor, so this
	 * empty one keeps plain new DashboardQueryBean() available with every field at its initial
	 * value.
	 */
	public DashboardQueryBean() {
	}

	/**
	 * Copies every field of another bean.
	 *
	 * @param bean the bean to copy
	 */
	public DashboardQueryBean(DashboardQueryBean bean) {
		// Reading bean.devIp first means a null argument throws NullPointerException before any
		// field is set. Strings are copied by reference, which is enough because String is
		// immutable; every other field is a primitive copied by value.
		this.devIp = bean.devIp;
		this.devType = bean.devType;
		this.direction = bean.direction;
		this.zoneId = bean.zoneId;
		this.zoneIp = bean.zoneIp;
		// isMax and direction are copied too, so a copy keeps the source's direction even when it
		// differs from the default 1.
		this.isMax = bean.isMax;
		this.inFlowPps = bean.inFlowPps;
		this.outFlowPps = bean.outFlowPps;
		this.inFlowKbps = bean.inFlowKbps;
		this.outFlowKbps = bean.outFlowKbps;
		// Forward totals are copied with the in/out totals; each further group follows the same
		// in, out, forward order as the field declarations.
		this.forwardFlowKbps = bean.forwardFlowKbps;
		this.forwardFlowPps = bean.forwardFlowPps;
		this.tcpInFlowPps = bean.tcpInFlowPps;
		this.tcpInFlowKbps = bean.tcpInFlowKbps;
		this.tcpOutFlowPps = bean.tcpOutFlowPps;
		this.tcpOutFlowKbps = bean.tcpOutFlowKbps;
		this.tcpForwardFlowPps = bean.tcpForwardFlowPps;
		this.tcpForwardFlowKbps = bean.tcpForwardFlowKbps;
		this.udpInFlowPps = bean.udpInFlowPps;
		this.udpInFlowKbps = bean.udpInFlowKbps;
		this.udpOutFlowPps = bean.udpOutFlowPps;
		this.udpOutFlowKbps = bean.udpOutFlowKbps;
		this.udpForwardFlowPps = bean.udpForwardFlowPps;
		this.udpForwardFlowKbps = bean.udpForwardFlowKbps;
		this.icmpInFlowPps = bean.icmpInFlowPps;
		this.icmpInFlowKbps = bean.icmpInFlowKbps;
		this.icmpOutFlowPps = bean.icmpOutFlowPps;
		this.icmpOutFlowKbps = bean.icmpOutFlowKbps;
		this.icmpForwardFlowPps = bean.icmpForwardFlowPps;
		this.icmpForwardFlowKbps = bean.icmpForwardFlowKbps;
		this.otherInFlowPps = bean.otherInFlowPps;
		this.otherInFlowKbps = bean.otherInFlowKbps;
		this.otherOutFlowPps = bean.otherOutFlowPps;
		this.otherOutFlowKbps = bean.otherOutFlowKbps;
		this.otherForwardFlowPps = bean.otherForwardFlowPps;
		this.otherForwardFlowKbps = bean.otherForwardFlowKbps;
		this.tcpFragInFlowKbps = bean.tcpFragInFlowKbps;
		this.tcpFragInFlowPps = bean.tcpFragInFlowPps;
		this.tcpFragOutFlowPps = bean.tcpFragOutFlowPps;
		this.tcpFragOutFlowKbps = bean.tcpFragOutFlowKbps;
		this.tcpFragForwardFlowPps = bean.tcpFragForwardFlowPps;
		this.tcpFragForwardFlowKbps = bean.tcpFragForwardFlowKbps;
		this.udpFragInFlowKbps = bean.udpFragInFlowKbps;
		this.udpFragInFlowPps = bean.udpFragInFlowPps;
		this.udpFragOutFlowKbps = bean.udpFragOutFlowKbps;
		this.udpFragOutFlowPps = bean.udpFragOutFlowPps;
		this.udpFragForwardFlowKbps = bean.udpFragForwardFlowKbps;
		this.udpFragForwardFlowPps = bean.udpFragForwardFlowPps;
		// A field added to the class needs its own line in this list; without it the copy silently
		// keeps the default 0, false or null for that field.
		this.synInFlowPps = bean.synInFlowPps;
		this.synOutFlowPps = bean.synOutFlowPps;
		this.synForwardFlowPps = bean.synForwardFlowPps;
		this.synAckInFlowPps = bean.synAckInFlowPps;
		this.synAckOutFlowPps = bean.synAckOutFlowPps;
		this.synAckForwardFlowPps = bean.synAckForwardFlowPps;
		this.ackInFlowPps = bean.ackInFlowPps;
		this.ackOutFlowPps = bean.ackOutFlowPps;
		this.ackForwardFlowPps = bean.ackForwardFlowPps;
		this.finRstInFlowPps = bean.finRstInFlowPps;
		this.finRstOutFlowPps = bean.finRstOutFlowPps;
		// This is the last copied field; after it the new bean shares no mutable state with the
		// source, so later setter calls on either leave the other unchanged.
		this.finRstForwardFlowPps = bean.finRstForwardFlowPps;
	}
}
