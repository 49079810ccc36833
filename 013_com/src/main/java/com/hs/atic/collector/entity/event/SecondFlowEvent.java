/*
 * Holds a zone's traffic for one second: inbound and dropped kbps and pps, plus the peak in and
 * drop values and the times those peaks occurred. average and merge do nothing, so these events
 * are never combined with one another. getSysLogInfo turns the device, zone and traffic fields
 * into key=value strings.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.ZoneUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒级流量事件
 */
public class SecondFlowEvent extends Event {

	/**
	 * The in and drop fields give the current per-second rates, while the max fields and their
	 * time fields record the peaks.
	 */
	private long inFlowKbps;

	private long dropFlowKbps;

	private long inFlowPps;

	private long dropFlowPps;

	private long maxInKbps;

	private long maxDropKbps;

	private long maxKbpsTime;

	private long maxInPps;

	private long maxDropPps;

	private long maxPpsTime;

	public SecondFlowEvent(EventIdentifier identifer) {
		super(identifer);
	}

	/**
	 * Does nothing, so the values stay as they were set.
	 */
	public void average(int number) {
	}

	/**
	 * Ignores the list; merging leaves this event unchanged.
	 */
	public void merge(List<? extends Event> events) {
	}

	
	public long getInFlowKbps() {
		return inFlowKbps;
	}


	public void setInFlowKbps(long inFlowKbps) {
		this.inFlowKbps = inFlowKbps;
	}


	public long getInFlowPps() {
		return inFlowPps;
	}


	public void setInFlowPps(long inFlowPps) {
		this.inFlowPps = inFlowPps;
	}


	public long getDropFlowKbps() {
		return dropFlowKbps;
	}


	public void setDropFlowKbps(long dropFlowKbps) {
		this.dropFlowKbps = dropFlowKbps;
	}


	public long getDropFlowPps() {
		return dropFlowPps;
	}


	public void setDropFlowPps(long dropFlowPps) {
		this.dropFlowPps = dropFlowPps;
	}


	public long getMaxInPps() {
		return maxInPps;
	}


	public void setMaxInPps(long maxInPps) {
		this.maxInPps = maxInPps;
	}


	public long getMaxDropPps() {
		return maxDropPps;
	}


	public void setMaxDropPps(long maxDropPps) {
		this.maxDropPps = maxDropPps;
	}


	public long getMaxPpsTime() {
		return maxPpsTime;
	}


	public void setMaxPpsTime(long maxPpsTime) {
		this.maxPpsTime = maxPpsTime;
	}


	public long getMaxInKbps() {
		return maxInKbps;
	}


	public void setMaxInKbps(long maxInKbps) {
		this.maxInKbps = maxInKbps;
	}


	public long getMaxDropKbps() {
		return maxDropKbps;
	}


	public void setMaxDropKbps(long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}


	public long getMaxKbpsTime() {
		return maxKbpsTime;
	}


	public void setMaxKbpsTime(long maxKbpsTime) {
		this.maxKbpsTime = maxKbpsTime;
	}


	public String toString() {
		return "SecondFlowEvent[" + super.toString() + "inFlowKbps=" + inFlowKbps + ", dropFlowKbps=" + dropFlowKbps
		        + ", inFlowPps=" + inFlowPps + ", dropFlowPps=" + dropFlowPps
		        + ", maxInPps=" + maxInPps
		        + ", maxDropPps=" + maxDropPps
		        + ", maxPpsTime=" + maxPpsTime
		        + ", maxInKbps=" + maxInKbps
		        + ", maxDropKbps=" + maxDropKbps
		        + ", maxKbpsTime=" + maxKbpsTime + "]";
	}

	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<String>();
		info.add("log_type=ip_flow_seconds");
		// Integer division by 1000 drops the remainder; 1500 becomes 1.
		info.add("log_time=" + this.getTime() / 1000);
		info.add("device_ip=" + this.getDeviceIp());
		String[] deviceTypeStrs = { "CLEAN", "DETECT" };
		// A device type of 0 gives CLEAN and 1 gives DETECT; any other value throws
		// ArrayIndexOutOfBoundsException.
		info.add("device_type=" + deviceTypeStrs[this.getDeviceType()]);
		info.add("zone_id=" + this.getZoneId());
		// The zone name comes from the ZoneUitl singleton, looked up by the zone id as a Long.
		info.add("zone_name=" + ZoneUitl.getInstance().getZoneNameById(Long.valueOf(this.getZoneId())));
		info.add("zone_ip=" + this.getZoneIp());
		info.add("in_pps=" + inFlowPps);
		info.add("drop_pps=" + dropFlowPps);
		info.add("in_kbps=" + inFlowKbps);
		info.add("drop_kbps=" + dropFlowKbps);
		info.add("max_in_pps=" + maxInPps);
		info.add("max_drop_pps=" + maxDropPps);
		info.add("max_pps_time=" + maxPpsTime);
		info.add("max_in_kbps=" + maxInKbps);
		info.add("max_drop_kbps=" + maxDropKbps);
		info.add("max_kbps_time=" + maxKbpsTime);
		return info;
	}
}
