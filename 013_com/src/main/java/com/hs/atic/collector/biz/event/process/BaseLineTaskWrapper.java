/*
 * Keeps the baseline maxima for one baseline task, limited to events whose zone id matches the
 * task's zone. maxEvents sends each NFA event to the nfa maps and every other event to the non-NFA
 * maps, keyed by business type. Each family has a main map of maxima, which is updated only while
 * no alarm blocks learning, and a sub map of hour-flagged records, which the handler empties
 * periodically through clearSubRrecords. getAllEvents returns the records marked changed and
 * clears their flag. Learning is suspended per device by looking up the alarm map shared through
 * AlarmThread.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.event.BaseLineEvent;
import com.hs.atic.collector.entity.event.BaseLineNfaEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

public class BaseLineTaskWrapper {
	private final static Logger LOGGER = LogManager.getInstance()
			.getBaseLineLog();
	private long pkid;
	private long zoneId;
	private long cyc;
	private String start;
	private boolean startup;
	/**
	 * Main maxima for non-NFA events. An entry is created or raised only when its event is not
	 * under a blocking alarm.
	 */
	private Map<Type, BaseLineEvent> mainRecords = new HashMap<Type, BaseLineEvent>();
	/**
	 * Hour-flagged records for non-NFA events. They keep being raised during alarms and are
	 * emptied by clearSubRrecords.
	 */
	private Map<Type, BaseLineEvent> subRrecords = new HashMap<Type, BaseLineEvent>();
	private Map<Type, BaseLineNfaEvent> nfaMainRecords = new HashMap<Type, BaseLineNfaEvent>();
	private Map<Type, BaseLineNfaEvent> nfaSubRrecords = new HashMap<Type, BaseLineNfaEvent>();

	/**
	 * Copies startup from the task, which the handler uses to choose between add and remove. The
	 * four-argument constructor leaves startup false.
	 */
	public BaseLineTaskWrapper(BaseLineTask task) {
		this.pkid = task.getPkid();
		this.zoneId = task.getZoneId();
		this.cyc = task.getCyc();
		this.start = task.getStart();
		this.startup = task.isStartup();
	}

	public BaseLineTaskWrapper(long pkid, long zoneId, long cyc, String start) {
		this.pkid = pkid;
		this.zoneId = zoneId;
		this.cyc = cyc;
		this.start = start;
	}

	public int getRecordSize() {
		return mainRecords.size() + subRrecords.size()
				+ nfaMainRecords.size() + nfaSubRrecords.size();
	}

	@SuppressWarnings("unchecked")
	public <T extends Event> void maxEvents(List<T> events) {
		for (T t : events) {
			if (isMatch(t)) {
				if (t instanceof BaseLineNfaEvent) {
					maxNfaEvent((BaseLineNfaEvent) t);
				} else {
					maxDDoSEvent((BaseLineEvent) t);
				}
			}
		}
	}

	private void maxNfaEvent(BaseLineNfaEvent nfaEvnet) {
		BizType type = new BizType(nfaEvnet.getIdentifier());
		IpInfoKey infoKey = new IpInfoKey(nfaEvnet.getIdentifier());
		// Set to true when any alarm key has the same device IP, device type and zone. Unlike the
		// DDoS check, drop counters are not consulted here.
		boolean notStudy = false;

		Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = AlarmThread.getInstance()
				.getIpAlarmMap();
		if (null != ipAlarmMap && !ipAlarmMap.isEmpty()) {
			for (Entry<IpInfoKey, IpAlarmEntity> entry : ipAlarmMap.entrySet()) {
				IpInfoKey key = entry.getKey();
				if (infoKey.getDeviceIp().equals(key.getDeviceIp())
						&& infoKey.getDeviceType() == key.getDeviceType()
						&& infoKey.getZoneId() == key.getZoneId())
					notStudy = true;
			}
		}
		LOGGER.debug("notStudy=" + notStudy + " of " + infoKey.toString());

		// While the device is alarmed, the main record is left untouched, so alarm traffic is not
		// learned into the long-term maximum.
		if (!notStudy) {
			if (nfaMainRecords.containsKey(type)) {
				LOGGER.debug("notStudy=" + notStudy + "MAX main date ");
				nfaMainRecords.get(type).max(nfaEvnet);
			} else {
				LOGGER.debug("Add event to the nfaMainRecords, nfaMainRecords="
						+ nfaMainRecords.toString());
				LOGGER.debug("Event=" + nfaEvnet.toString());
				// The stored record is a new event built from an identifier copy and raised to
				// this event's values, so later max calls never change the caller's event.
				// changed=true makes the next getAllEvents report it.
				BaseLineNfaEvent e = new BaseLineNfaEvent(
						nfaEvnet.getIdentifierCopy());
				e.max(nfaEvnet);
				e.setChanged(true);
				e.setPkid(this.pkid);
				nfaMainRecords.put(type, e);
			}
		}

		if (nfaSubRrecords.containsKey(type)) {
			// An alert flag left by the previous call, now that no alarm is present, means the
			// alarm has ended. The sub record, which was raised during the alarm, is then replaced
			// by a fresh one built from this event alone.
			if (!notStudy && nfaSubRrecords.get(type).isAlert()) {// 判断是否使用小时学习值
				BaseLineNfaEvent e = new BaseLineNfaEvent(
						nfaEvnet.getIdentifierCopy());
				e.max(nfaEvnet);
				e.setChanged(true);
				e.setPkid(this.pkid);
				e.setHourEvent(true);
				e.setAlert(false);
				nfaSubRrecords.put(type, e);
			} else {
				nfaSubRrecords.get(type).max(nfaEvnet);
			}
		} else {
			LOGGER.debug("Add event to the nfaSubRrecords, nfaSubRrecords="
					+ nfaSubRrecords.toString());
			LOGGER.debug("Event=" + nfaEvnet.toString());
			BaseLineNfaEvent e = new BaseLineNfaEvent(
					nfaEvnet.getIdentifierCopy());
			e.max(nfaEvnet);
			e.setChanged(true);
			e.setPkid(this.pkid);
			e.setHourEvent(true);
			nfaSubRrecords.put(type, e);
		}

		// Stores this call's alarm state for the next call to compare with. Example: in call 1 an
		// alarm sets alert=true while the value keeps being raised; in call 2 there is no alarm,
		// so the record is rebuilt from call 2's event and alert ends false.
		nfaSubRrecords.get(type).setAlert(notStudy);
	}

	private void maxDDoSEvent(BaseLineEvent event) {
		BizType type = new BizType(event.getIdentifier());
		// Same flow as maxNfaEvent, but the blocking decision also looks at drop counters.
		boolean notStudy = checkDDoSStudyState(event);

		if (!notStudy) {
			if (mainRecords.containsKey(type)) {
				mainRecords.get(type).max(event);
			} else {
				LOGGER.debug("Add event to the mainRecords, mainRecords="
						+ mainRecords.toString());
				LOGGER.debug("Event=" + event.toString());
				BaseLineEvent e = new BaseLineEvent(event.getIdentifierCopy());
				e.max(event);
				e.setChanged(true);
				e.setBaseLinePkid(this.pkid);
				mainRecords.put(type, e);
			}
		}

		if (subRrecords.containsKey(type)) {
			if (!notStudy && subRrecords.get(type).isAlert()) {// 判断是否使用小时学习值
				BaseLineEvent e = new BaseLineEvent(event.getIdentifierCopy());
				e.max(event);
				e.setChanged(true);
				e.setBaseLinePkid(this.pkid);
				e.setHourEvent(true);
				e.setAlert(false);
				subRrecords.put(type, e);
			} else {
				subRrecords.get(type).max(event);

			}
		} else {
			LOGGER.debug("Add event to the subRrecords, subRrecords="
					+ subRrecords.toString());
			LOGGER.debug("Event=" + event.toString());
			BaseLineEvent e = new BaseLineEvent(event.getIdentifierCopy());
			e.max(event);
			e.setChanged(true);
			e.setBaseLinePkid(this.pkid);
			e.setHourEvent(true);
			subRrecords.put(type, e);
		}

		subRrecords.get(type).setAlert(notStudy);
	}

	/**
	 * Returns true only when the first alarm entry matching IP, type and zone has no abnormal
	 * alarm that is active and dropping kbits or packets. For example, an active alarm dropping 5
	 * packets gives false, so learning continues. A matched entry with a null or empty list gives
	 * true, and no match gives false.
	 */
	private boolean checkDDoSStudyState(BaseLineEvent event) {
		boolean notStudy = false;

		IpInfoKey infoKey = new IpInfoKey(event.getIdentifier());
		IpAlarmEntity ipAlarmEntity = null;
		Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = AlarmThread.getInstance()
				.getIpAlarmMap();

		if (null != ipAlarmMap && !ipAlarmMap.isEmpty()) {
			for (Entry<IpInfoKey, IpAlarmEntity> entry : ipAlarmMap.entrySet()) {
				IpInfoKey key = entry.getKey();
				if (infoKey.getDeviceIp().equals(key.getDeviceIp())
						&& infoKey.getDeviceType() == key.getDeviceType()
						&& infoKey.getZoneId() == key.getZoneId()) {
					ipAlarmEntity = entry.getValue();
					break;
				}
			}
		}

		if (null != ipAlarmEntity) {
			notStudy = true;
			List<AbnormalAlarmEntity> abnolmalList = ipAlarmEntity
					.getAbnolmalList();
			if (null != abnolmalList && !abnolmalList.isEmpty()) {
				for (AbnormalAlarmEntity alarm : abnolmalList) {
					if (alarm.isAlarm()
							&& (alarm.getDropKbits() > 0 || alarm
									.getDropPacket() > 0)) {
						notStudy = false;
						break;
					}
				}
			}
		}

		return notStudy;
	}

	/**
	 * Returns the live record objects (the handler then sets their log time), gathered in order:
	 * sub, main, nfa sub, nfa main. A record is reported again only after its changed flag is set
	 * again.
	 */
	public List<Event> getAllEvents() {
		List<Event> changes = new ArrayList<Event>();
		for (Entry<Type, BaseLineEvent> entry : subRrecords.entrySet()) {
			BaseLineEvent event = entry.getValue();
			if (event.isIsChanged()) {
				changes.add(event);
				event.setChanged(false);
			}
		}

		for (Entry<Type, BaseLineEvent> entry : mainRecords.entrySet()) {
			BaseLineEvent event = entry.getValue();
			if (event.isIsChanged()) {
				changes.add(event);
				event.setChanged(false);
			}
		}

		for (Entry<Type, BaseLineNfaEvent> nfaentry : nfaSubRrecords.entrySet()) {
			BaseLineNfaEvent nfaEvent = nfaentry.getValue();
			if (nfaEvent.isIsChanged()) {
				changes.add(nfaEvent);
				nfaEvent.setChanged(false);
			}
		}

		for (Entry<Type, BaseLineNfaEvent> nfaentry : nfaMainRecords.entrySet()) {
			BaseLineNfaEvent nfaEvent = nfaentry.getValue();
			if (nfaEvent.isIsChanged()) {
				changes.add(nfaEvent);
				nfaEvent.setChanged(false);
			}
		}

		return changes;
	}

	/**
	 * Only the hour-flagged maps are cleared. The next matching event recreates a sub record with
	 * changed=true.
	 */
	public void clearSubRrecords() {
		this.subRrecords.clear();
		this.nfaSubRrecords.clear();
	}

	/**
	 * Protected hook. Only the zone id is compared.
	 */
	protected boolean isMatch(Event t) {
		return t.getZoneId() == this.zoneId;
	}

	public long getZoneId() {
		return zoneId;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public long getCyc() {
		return cyc;
	}

	public void setCyc(long cyc) {
		this.cyc = cyc;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public boolean isStartup() {
		return startup;
	}

	public void setStartup(boolean startup) {
		this.startup = startup;
	}

	public long getPkid() {
		return pkid;
	}

	public void setPkid(long pkid) {
		this.pkid = pkid;
	}

	/**
	 * Only pkid and zoneId are hashed, matching equals, so these two fields decide lookups in
	 * hash-based collections such as the handler's wrapper set.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (pkid ^ (pkid >>> 32));
		result = prime * result + (int) (zoneId ^ (zoneId >>> 32));
		return result;
	}

	/**
	 * cyc, start and startup are ignored. A queued wrapper for the same task and zone is therefore
	 * equal to the running one, which is what lets addWrapper and removeWrapper find it.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BaseLineTaskWrapper other = (BaseLineTaskWrapper) obj;
		if (pkid != other.pkid)
			return false;
		if (zoneId != other.zoneId)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BaseLineTaskWrapper [cyc=" + cyc + ", pkid=" + pkid
				+ ", start=" + start + ", startup=" + startup + ", zoneId="
				+ zoneId + "]";
	}

}
