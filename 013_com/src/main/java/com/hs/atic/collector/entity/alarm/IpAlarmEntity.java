/*
 * Tracks the alarm state of one protected IP on one device and direction, built from an IpInfoKey,
 * and renders it as syslog key=value strings through ToSysLog. addAbnolmal drives the lifecycle.
 * An alarming abnormal record opens an episode: beginTime is set, endTime is zeroed and the list
 * is reset. An ending record closes matching entries, and once none is still alarming the episode
 * ends with that record's end time. clearEndAbnolmal then prunes ended entries, refreshAbnolmal
 * copies fresh metrics onto matching ones, and getSysLogInfo reads the result. Only addAbnolmal,
 * clearEndAbnolmal, isIsAlarm and setIsAlarm lock the instance; the other members do not.
 */
package com.hs.atic.collector.entity.alarm;

import com.hs.atic.collector.entity.event.ToSysLog;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.ZoneUitl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IpAlarmEntity implements Serializable, ToSysLog {

	private static final long serialVersionUID = 5066771044267325791L;

	/**
	 * getSysLogInfo indexes this array with deviceType, so deviceType must be 0 or 1 or that call
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] DEVICE_TYPE = new String[] { "CLEAN", "DETECT" };

	/**
	 * Caps the list only when alarming records are added; the ending branch of addAbnolmal can
	 * still append past it.
	 */
	private static final int MAX_ABNORMAL = 20;

	private String zoneIp;

	/* 流量方向 */
	private int direction = 1;

	private String deviceIp;

	private int deviceType;

	private boolean isAlarm = false;

	private long beginTime = 0;

	private long endTime = 0;

	/* zone id */
	private long zoneId;

	/* location id */
	private long locationId = 0;

	private int severity = 0;

	/** ip报警等级最大值 */
	private int maxSeverity = 0;

	private int diversionAction = 0;

	/** ip封堵标记 */
	private boolean blacked = false;

	/** ip牵引标记 */
	private boolean diverted = false;

	/** ip in packet per second */
	private long currInPps = 0;

	/** ip in kilobits per second */
	private long currInKbps = 0;

	/** ip drop packet per second */
	private long currDropPps = 0;

	/** ip drop kilobits per second */
	private long currDropKbps = 0;

	/** ip max in packet per second */
	private long maxInPps = 0;

	/** ip max in kilobits per second */
	private long maxInKbps = 0;

	/** ip max drop packet per second */
	private long maxDropPps = 0;

	/** ip max drop kilobits per second */
	private long maxDropKbps = 0;

	/** ip num of connection */
	private long currConn = 0;

	/** ip num of new connection */
	private long newConn = 0;

	private String ports;

	private List<AbnormalAlarmEntity> abnolmalList = new ArrayList<AbnormalAlarmEntity>();

	public IpAlarmEntity() {
	}

	/**
	 * Copies five key fields; locationId is not taken from the key and stays 0 until setLocationId
	 * is called.
	 */
	public IpAlarmEntity(IpInfoKey ipInfoKey) {
		setZoneIp(ipInfoKey.getZoneIp());
		setDeviceIp(ipInfoKey.getDeviceIp());
		setDeviceType(ipInfoKey.getDeviceType());
		setDirection(ipInfoKey.getDirection());
		setZoneId(ipInfoKey.getZoneId());
	}

	/**
	 * Example: the list holds alarming A (pkId 1) and B (pkId 2). An ending record with pkId 1
	 * turns A off, and the loop counts only B, giving 1, so endTime is set to 0 and isAlarm stays
	 * true. A later ending record with pkId 2 leaves a count of 0, which sets isAlarm to false and
	 * endTime to that record's end time.
	 */
	public synchronized void addAbnolmal(AbnormalAlarmEntity abnolmal) {
		if (abnolmal.isAlarm()) {
			// Only the first alarming record after a quiet period starts a new episode; later ones
			// keep the existing beginTime.
			if (!isIsAlarm()) {
				this.isAlarm = true;
				setEndTime(0);
				setBeginTime(abnolmal.getStartTime());
				// Clearing here drops records left over from the previous episode, so the cap of
				// 20 counts only this episode's entries.
				abnolmalList.clear();
			}
			// Once 20 entries are held, further alarming records are dropped without notice.
			if (abnolmalList.size() < MAX_ABNORMAL) {
				abnolmalList.add(abnolmal);
			}
		} else {
			/* 将原有报警设置为False */
			boolean isAlarmInList = false;
			long pkId = abnolmal.getPkId();
			int abnormalAlarmNumber = 0;
			for (AbnormalAlarmEntity alarm : abnolmalList) {
				if (alarm.getPkId() == pkId) {
					alarm.setAlarm(false);
					alarm.setDropPacket(abnolmal.getDropPacket());
					alarm.setDropKbits(abnolmal.getDropKbits());
					alarm.setEndTime(abnolmal.getEndTime());
					isAlarmInList = true;
				}
				// The check runs after any update above, so an entry just turned off is not
				// counted as still alarming.
				if (alarm.isAlarm()) {
					abnormalAlarmNumber++;
				}
			}
			// An ending record with no matching pkId is kept as a non-alarming entry, so it still
			// appears in attack_type after the episode ends.
			if (!isAlarmInList) {
				abnolmalList.add(abnolmal);
			}

			if (abnormalAlarmNumber == 0) {
				this.isAlarm = false;
				endTime = abnolmal.getEndTime();
			} else {
				endTime = 0;
			}
		}
	}

	/**
	 * Removes every non-alarming entry, leaving only records still in alarm.
	 */
	public synchronized void clearEndAbnolmal() {
		Iterator<AbnormalAlarmEntity> iterator = abnolmalList.iterator();
		while (iterator.hasNext()) {
			AbnormalAlarmEntity abnormal = iterator.next();
			if (!abnormal.isAlarm()) {
				iterator.remove();
			}
		}
	}

	/**
	 * Changes only entries whose pkId matches and never touches alarm flags, beginTime or endTime;
	 * a record with no match is ignored.
	 */
	public void refreshAbnolmal(AbnormalAlarmEntity abnolmal) {
		long pkId = abnolmal.getPkId();
		for (AbnormalAlarmEntity alarm : abnolmalList) {
			if (alarm.getPkId() == pkId) {
				alarm.setAlertTypeValue(abnolmal.getAlertTypeValue());
				alarm.setAttacker(abnolmal.getAttacker());
				alarm.setAttackerPpsFlow(abnolmal.getAttackerPpsFlow());
				alarm.setAttackerKbpsFlow(abnolmal.getAttackerKbpsFlow());
				alarm.setCurrentValue(abnolmal.getCurrentValue());
				alarm.setCurrentValue1(abnolmal.getCurrentValue1());
				alarm.setDropPacket(abnolmal.getDropPacket());
				alarm.setDropKbits(abnolmal.getDropKbits());
				alarm.setLimitValue(abnolmal.getLimitValue());
				alarm.setLimitValue1(abnolmal.getLimitValue1());
				alarm.setMultiCurrent(abnolmal.isMultiCurrent());
				alarm.setPpsOrKbps(abnolmal.getPpsOrKbps());
				alarm.setPpsOrKbps1(abnolmal.getPpsOrKbps1());
				alarm.setEndTime(abnolmal.getEndTime());
				alarm.setDropKbps(abnolmal.getDropKbps());
				alarm.setDropPps(abnolmal.getDropPps());
				alarm.setCurrMaxDropKbps(abnolmal.getCurrMaxDropKbps());
				alarm.setCurrMaxDropPps(abnolmal.getCurrMaxDropPps());
			}
		}
	}

	/**
	 * Entries that have ended are skipped, so a type counts only while its record is still
	 * alarming.
	 */
	public boolean isContainAttackType(int attackType) {
		boolean isContainAttackType = false;
		for (AbnormalAlarmEntity alarm : abnolmalList) {
			if ((attackType == alarm.getAlertTypeValue()) && alarm.isAlarm()) {
				isContainAttackType = true;
				break;
			}
		}
		return isContainAttackType;
	}

	/**
	 * Returns the internal list itself, so changes made by callers alter this entity's state
	 * directly.
	 */
	public List<AbnormalAlarmEntity> getAbnolmalList() {
		return abnolmalList;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public final void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public final void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public final void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public synchronized boolean isIsAlarm() {
		return isAlarm;
	}

	public synchronized void setIsAlarm(boolean isAlarm) {
		this.isAlarm = isAlarm;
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

	public final void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public int getSeverity() {
		return severity;
	}

	public int getDirection() {
		return direction;
	}

	public final void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * maxSeverity only ever rises: setting 3 and then 1 leaves severity 1 and maxSeverity 3, and
	 * no shown method lowers it again.
	 */
	public void setSeverity(int severity) {
		this.severity = severity;
		if (severity > this.maxSeverity) {
			this.maxSeverity = severity;
		}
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

	@Override
	public String getHostName() {
		return this.deviceIp;
	}

	/**
	 * Builds the report fields in a fixed order; zone_name comes from ZoneUitl and times come from
	 * EventUtil.getTimeStamp.
	 */
	@Override
	public List<String> getSysLogInfo() {
		List<String> info = new ArrayList<String>();
		info.add("log_type=ip_attack_sum");
		info.add("device_ip=" + deviceIp);
		info.add("device_type=" + DEVICE_TYPE[deviceType]);
		info.add("direction=" + CommonUtil.getDirectionStr(this.getDirection()));
		info.add("zone_id=" + zoneId);
		info.add("zone_name=" + ZoneUitl.getInstance().getZoneNameById(zoneId));
		info.add("zone_ip=" + zoneIp);
		info.add("start_time=\"" + EventUtil.getTimeStamp(beginTime) + "\"");
		// An endTime of 0 marks an open episode, so end_time is written as an empty quoted value.
		if (0 == endTime) {
			info.add("end_time=\"" + "" + "\"");
		} else {
			info.add("end_time=\"" + EventUtil.getTimeStamp(endTime) + "\"");
		}
		info.add("severity=" + severity);
		info.add("max_severity=" + maxSeverity);
		info.add("in_pps=" + currInPps);
		info.add("in_kbps=" + currInKbps);
		info.add("drop_pps=" + currDropPps);
		info.add("drop_kbps=" + currDropKbps);
		info.add("max_in_pps=" + maxInPps);
		info.add("max_in_kbps=" + maxInKbps);
		info.add("curr_conn=" + currConn);
		info.add("new_conn=" + newConn);
		StringBuffer attackType = new StringBuffer();
		// While the IP is alarming, only active entries are listed; once it is quiet, every
		// remaining entry is listed, including ended ones.
		for (AbnormalAlarmEntity alarm : abnolmalList) {
			if (!this.isIsAlarm()) {
				attackType.append(alarm.getAlertTypeValue() + ",");
			} else {
				if (alarm.isAlarm()) {
					attackType.append(alarm.getAlertTypeValue() + ",");
				}
			}
		}
		// Cuts the trailing comma unless CommonUtil.isNull rejects the text, so types 3 and 5 give
		// "3,5," and then "3,5".
		if (!CommonUtil.isNull(attackType.toString())) {
			attackType = new StringBuffer(attackType.substring(0, attackType.length() - 1));
		}
		info.add("attack_type=" + "\"" + attackType + "\"");
		info.add("max_drop_kbps=\"" + maxDropKbps + "\"");
		info.add("max_drop_pps=\"" + maxDropPps + "\"");
		return info;
	}

	/**
	 * Reports the episode start as the event time, which stays 0 until an alarming record has
	 * arrived.
	 */
	@Override
	public long getTime() {
		return this.beginTime;
	}

	public int getMaxSeverity() {
		return maxSeverity;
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

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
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
		return "IpAlarmEntity [zoneIp=" + zoneIp + ", direction=" + direction + ", deviceIp=" + deviceIp + ", deviceType=" + deviceType
				+ ", isAlarm=" + isAlarm + ", beginTime=" + beginTime + ", endTime=" + endTime + ", zoneId=" + zoneId + ", locationId="
				+ locationId + ", severity=" + severity + ", maxSeverity=" + maxSeverity + ", diversionAction=" + diversionAction + ", diverted="
				+ diverted + ", blacked=" + blacked + ", currInPps=" + currInPps + ", currInKbps=" + currInKbps + ", currDropPps=" + currDropPps
				+ ", currDropKbps=" + currDropKbps + ", maxInPps=" + maxInPps + ", maxInKbps=" + maxInKbps + ", maxDropPps=" + maxDropPps
				+ ", maxDropKbps=" + maxDropKbps + ", currConn=" + currConn + ", newConn=" + newConn + ", ports=" + ports + ", abnolmalList=" + abnolmalList
				+ "]";
	}

	public String getPorts() {
		return ports;
	}

	public void setPorts(String ports) {
		this.ports = ports;
	}

}
