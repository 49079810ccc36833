/*
 * Carries one flow snapshot as plain counters: current and peak inbound, dropped and connection
 * rates, peak forwarded rates, and a zone-type flag. Every field starts at 0 or false and is
 * changed only through its setter, with no checks or derivation between fields. The class does not
 * implement Serializable, unlike the other alarm entities here.
 */
package com.hs.atic.collector.entity.alarm;

public class IpFlowInfo {

	private long currInPps = 0;

	private long currInKbps = 0;

	private long currDropPps = 0;

	private long currDropKbps = 0;

	/**
	 * Peak fields are not compared with current ones on set; each holds whatever the caller
	 * stored, so a peak can be lower than its current value.
	 */
	private long maxInPps = 0;

	private long maxInKbps = 0;

	private long currConn = 0;

	private long newConn = 0;

	private long maxDropPps = 0;

	private long maxDropKbps = 0;

	/**
	 * These peaks, like the forward ones below, have no counterpart in IpAlarmEntity, so copying
	 * flow data there leaves them out.
	 */
	private long maxCurrConn = 0;

	private long maxNewConn = 0;

	private long maxForwardPps = 0;

	private long maxForwardKbps = 0;

	/**
	 * Accessed as isZoneType and setZoneType; the setter's parameter name differs, but the value
	 * is stored unchanged.
	 */
	private boolean isZoneType;

	public IpFlowInfo() {
	}

	public long getCurrInPps() {
		return currInPps;
	}

	public void setCurrInPps(long currInPps) {
		this.currInPps = currInPps;
	}

	public long getCurrInKbps() {
		return currInKbps;
	}

	public void setCurrInKbps(long currInKbps) {
		this.currInKbps = currInKbps;
	}

	public long getMaxInPps() {
		return maxInPps;
	}

	public void setMaxInPps(long maxInPps) {
		this.maxInPps = maxInPps;
	}

	public long getMaxInKbps() {
		return maxInKbps;
	}

	public void setMaxInKbps(long maxInKbps) {
		this.maxInKbps = maxInKbps;
	}

	public long getCurrConn() {
		return currConn;
	}

	public void setCurrConn(long currConn) {
		this.currConn = currConn;
	}

	public long getNewConn() {
		return newConn;
	}

	public void setNewConn(long newConn) {
		this.newConn = newConn;
	}

	public void setCurrDropPps(long currDropPps) {
		this.currDropPps = currDropPps;
	}

	public long getCurrDropPps() {
		return currDropPps;
	}

	public void setCurrDropKbps(long currDropKbps) {
		this.currDropKbps = currDropKbps;
	}

	public long getCurrDropKbps() {
		return currDropKbps;
	}

	public long getMaxDropPps() {
		return maxDropPps;
	}

	public void setMaxDropPps(long maxDropPps) {
		this.maxDropPps = maxDropPps;
	}

	public long getMaxDropKbps() {
		return maxDropKbps;
	}

	public void setMaxDropKbps(long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}

	public long getMaxCurrConn() {
		return maxCurrConn;
	}

	public void setMaxCurrConn(long maxCurrConn) {
		this.maxCurrConn = maxCurrConn;
	}

	public long getMaxNewConn() {
		return maxNewConn;
	}

	public void setMaxNewConn(long maxNewConn) {
		this.maxNewConn = maxNewConn;
	}

	public long getMaxForwardPps() {
		return maxForwardPps;
	}

	public void setMaxForwardPps(long maxForwardPps) {
		this.maxForwardPps = maxForwardPps;
	}

	public long getMaxForwardKbps() {
		return maxForwardKbps;
	}

	public void setMaxForwardKbps(long maxForwardKbps) {
		this.maxForwardKbps = maxForwardKbps;
	}

	public boolean isZoneType() {
		return isZoneType;
	}

	public void setZoneType(boolean checkIsZoneType) {
		this.isZoneType = checkIsZoneType;
	}

	/**
	 * Lists all fifteen fields, in an order that differs from the declaration order.
	 */
	@Override
	public String toString() {
		return "IpFlowInfo [currConn=" + currConn + ", currDropKbps=" + currDropKbps + ", currDropPps=" + currDropPps + ", currInKbps=" + currInKbps
				+ ", currInPps=" + currInPps + ", maxInKbps=" + maxInKbps + ", maxInPps=" + maxInPps + ", maxDropKbps=" + maxDropKbps + ", maxDropPps="
				+ maxDropPps + ", maxCurrConn=" + maxCurrConn + ", maxNewConn=" + maxNewConn + ", maxForwardKbps=" + maxForwardKbps + ", maxForwardPps="
				+ maxForwardPps + ", isZoneType=" + isZoneType + ", newConn=" + newConn + "]";
	}

}
