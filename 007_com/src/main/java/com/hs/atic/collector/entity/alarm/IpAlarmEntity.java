/*
 * Aggregates the abnormal alarms of one protected IP on one device. Raising entries go through
 * addAbnolmal into a bounded list and set the IP-level alarm flag. Clearing entries are matched to
 * stored ones by pkId, and the flag drops only when no stored entry is still active. Traffic,
 * drop, connection, severity and diversion fields are plain values set by callers.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IpAlarmEntity implements Serializable {
	private static final long serialVersionUID = 5066771044267325791L;
	/**
	 * Cap on stored entries; once 20 are held, further raising entries are neither stored nor set
	 * isAlarm.
	 */
	private static final int MAX_ABNORMAL = 20;
	private int direction = 1;
	private String zoneIp;
	private String deviceIp;
	private int deviceType;
	private boolean isAlarm = false;

	private long beginTime = 0;
	private long endTime = 0;
	private long zoneId;
	private long locationId = 0;

	private int severity = 0;
	private int maxSeverity = 0;
	private int diversionAction = 0;
	private boolean blacked = false;
	private boolean diverted = false;

	private long currInPps = 0;
	private long currInKbps = 0;
	private long currDropPps = 0;
	private long currDropKbps = 0;
	private long maxInPps = 0;
	private long maxInKbps = 0;
	private long maxDropPps = 0;
	private long maxDropKbps = 0;
	private long currConn = 0;
	private long newConn = 0;
	private String ports;
	/**
	 * getAbnolmalList returns this same list, so changes made through it affect the active count
	 * that addAbnolmal computes.
	 */
	private List<AbnormalAlarmEntity> abnolmalList = new ArrayList<AbnormalAlarmEntity>();

	public void addAbnolmal(AbnormalAlarmEntity abnolmal) {
		if (abnolmal.isAlarm()) {
			if (abnolmalList.size() < MAX_ABNORMAL) {
				abnolmalList.add(abnolmal);
				isAlarm = true;
			}
		} else {
			// Clearing path: the incoming entry is never stored; it only updates stored entries
			// and the IP-level flag.
			long pkId = abnolmal.getPkId();
			int abnormalAlarmNumber = 0;
			for (AbnormalAlarmEntity alarm : abnolmalList) {
				// Every stored entry with the same pkId is cleared and takes the incoming drop
				// counts, duplicates included.
				if (alarm.getPkId() == pkId) {
					alarm.setAlarm(false);
					alarm.setDropPacket(abnolmal.getDropPacket());
					alarm.setDropKbits(abnolmal.getDropKbits());
				}
				// Counted after the possible clear, so an entry cleared in this pass is not
				// counted as active.
				if (alarm.isAlarm()) {
					abnormalAlarmNumber += 1;
				}
			}
			// Example: stored pkIds 5 and 7 both active; clearing 5 leaves a count of 1 and
			// isAlarm stays true; clearing 7 next gives 0. An empty list, or one where nothing is
			// active, also gives 0.
			if (abnormalAlarmNumber == 0) {
				this.isAlarm = false;
				// endTime only moves forward; an earlier end time from the clearing entry is
				// ignored.
				if (abnolmal.getEndTime() > endTime) {
					endTime = abnolmal.getEndTime();
				}
			}

		}
	}

	public List<AbnormalAlarmEntity> getAbnolmalList() {
		return abnolmalList;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * There is no setter; only addAbnolmal changes this flag.
	 */
	public boolean isIsAlarm() {
		return isAlarm;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getZoneId() {
		return zoneId;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public int getMaxSeverity() {
		return maxSeverity;
	}

	public void setMaxSeverity(int maxSeverity) {
		this.maxSeverity = maxSeverity;
	}

	public long getCurrDropPps() {
		return currDropPps;
	}

	public void setCurrDropPps(long currDropPps) {
		this.currDropPps = currDropPps;
	}

	public long getCurrDropKbps() {
		return currDropKbps;
	}

	public void setCurrDropKbps(long currDropKbps) {
		this.currDropKbps = currDropKbps;
	}

	public int getDiversionAction() {
		return diversionAction;
	}

	public void setDiversionAction(int diversionAction) {
		this.diversionAction = diversionAction;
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

	public void setBlacked(boolean blacked) {
		this.blacked = blacked;
	}

	public boolean isBlacked() {
		return blacked;
	}

	public void setDiverted(boolean diverted) {
		this.diverted = diverted;
	}

	public boolean isDiverted() {
		return diverted;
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

	@Override
	public String toString() {
		// Omits maxDropPps, maxDropKbps, ports and locationId, and prints each stored entry
		// through its own toString.
		return "IpAlarmEntity [abnolmalList=" + abnolmalList + ",direction= " + direction + ",beginTime=" + beginTime + ", currConn=" + currConn + ", currDropKbps=" + currDropKbps + ", currDropPps=" + currDropPps + ", currInKbps=" + currInKbps + ", currInPps=" + currInPps + ", deviceIp=" + deviceIp + ", deviceType=" + deviceType + ", diversionAction=" + diversionAction + ", diverted=" + diverted + ", blacked=" + blacked + ", endTime=" + endTime + ", isAlarm=" + isAlarm + ", maxInKbps=" + maxInKbps + ", maxInPps=" + maxInPps + ", maxSeverity=" + maxSeverity + ", newConn=" + newConn + ", severity=" + severity + ", zoneId=" + zoneId + ", zoneIp=" + zoneIp + "]";
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
}
