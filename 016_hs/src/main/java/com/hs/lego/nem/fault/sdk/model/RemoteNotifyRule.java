/*
 * Holds one notification rule as a serializable bean: email and SMS recipients, send content, a
 * language and SMS mode, per-severity enable flags, an active window in startTime and endTime, and
 * two sets naming the resources and the alarm ids with levels the rule covers. contains runs three
 * filters in order, and any one can reject: resource match on moId, then alarm id and severity
 * through getAlarmItemContain, then the window test on clear or modify time. isValidStatus works
 * its answer out from the use flag and the clock, not from the stored field.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class RemoteNotifyRule implements Serializable{
	private static final long serialVersionUID = 4814939727722567457L;
	private long id;
	private int language;
	private String ruleName;
	private boolean isClearEnable;
	private boolean isCriticalEnable;
	private boolean isMajorEnable;
	private boolean isWarningEnable;
	private boolean isInfoEnable;
	private String emailTo;
	private String smsPhone;
	private String sendContent;
	private boolean isUseEnable;
	/**
	 * Millisecond bounds of the active window, since isValidStatus compares them with
	 * System.currentTimeMillis; contains and isValidStatus both treat the ends as inclusive.
	 * Neither method reads the Str fields beside them.
	 */
	private long startTime;
	private String startTimeStr;
	private long endTime;
	private String endTimeStr;
	private int smsMode;
	/**
	 * Both sets start empty, so a new rule matches no alarm in contains until resource and alarm
	 * items are added; the setters replace the set object itself.
	 */
	private Set<NotifyResItem> notifyResItems = new HashSet<NotifyResItem>();
	private Set<NotifyAlarmItem> notifyAlarmItems = new HashSet<NotifyAlarmItem>();
	private boolean validStatus;
	private boolean expiredStatus;
	private String description;
	private String moMainType;
	private String moSubType;
	private String userName;

	/**
	 * Checks whether the alarm belongs to one of the rule's resources, matches one of its alarm items
	 * and falls into the rule's time window.
	 */
	public boolean contains(String alarmId, String source, int clearStatus, long modTime, long clearTime, long moId, int severity) {
		// A resource item matches when its alarmSource equals moId as decimal text, ignoring case:
		// for moId 42 the item needs alarmSource "42".
		boolean isContain = false;
		for (NotifyResItem notifyResItem : notifyResItems) {
			if (notifyResItem.getAlarmSource().equalsIgnoreCase(String.valueOf(moId))) {
				isContain = true;
				break;
			}
		}
		if (!isContain) {
			return false;
		}

		// Reset before the second filter; getAlarmItemContain hands this false back unchanged when
		// no alarm item matches.
		isContain = false;
		isContain = getAlarmItemContain(alarmId, isContain, severity);
		if (!isContain) {
			return false;
		}

		// Cleared alarms are judged by clearTime and uncleared ones by modTime, both ends
		// inclusive: with startTime 1000 and endTime 2000, a clearTime of 2000 passes and 2001
		// fails. Any other clearStatus value returns false.
		if (clearStatus == FaultEnum.ClearState.CLEARED.getValue() && clearTime >= startTime && clearTime <= endTime) {
			return true;
		} else if (clearStatus == FaultEnum.ClearState.UNCLEARED.getValue() && modTime >= startTime && modTime <= endTime) {
			return true;
		}
		return false;
	}

	/**
	 * Needs an item whose alarm id equals alarmId ignoring case and whose alarm level equals
	 * severity; an id match at another level is passed over and the loop keeps looking. A null
	 * alarmId never matches, as equalsIgnoreCase returns false for null.
	 */
	private boolean getAlarmItemContain(String alarmId, boolean isContain, int severity) {
		for (NotifyAlarmItem notifyAlarmItem : notifyAlarmItems) {
			if (notifyAlarmItem.getAlarmId().equalsIgnoreCase(alarmId)) {
				if (severity == notifyAlarmItem.getAlarmLevel()) {
					isContain = true;
					break;
				}
			}
		}
		return isContain;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public boolean isIsClearEnable() {
		return isClearEnable;
	}

	public void setIsClearEnable(boolean isClearEnable) {
		this.isClearEnable = isClearEnable;
	}

	public boolean isIsCriticalEnable() {
		return isCriticalEnable;
	}

	public void setIsCriticalEnable(boolean isCriticalEnable) {
		this.isCriticalEnable = isCriticalEnable;
	}

	public boolean isIsMajorEnable() {
		return isMajorEnable;
	}

	public void setIsMajorEnable(boolean isMajorEnable) {
		this.isMajorEnable = isMajorEnable;
	}

	public boolean isIsWarningEnable() {
		return isWarningEnable;
	}

	public void setIsWarningEnable(boolean isWarningEnable) {
		this.isWarningEnable = isWarningEnable;
	}

	public boolean isIsInfoEnable() {
		return isInfoEnable;
	}

	public void setIsInfoEnable(boolean isInfoEnable) {
		this.isInfoEnable = isInfoEnable;
	}

	public String getEmailTo() {
		return emailTo;
	}

	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}

	public String getSmsPhone() {
		return smsPhone;
	}

	public void setSmsPhone(String smsPhone) {
		this.smsPhone = smsPhone;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

	public boolean isIsUseEnable() {
		return isUseEnable;
	}

	public void setIsUseEnable(boolean isUseEnable) {
		this.isUseEnable = isUseEnable;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public String getStartTimeStr() {
		return startTimeStr;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public int getSmsMode() {
		return smsMode;
	}

	public void setSmsMode(int smsMode) {
		this.smsMode = smsMode;
	}

	public Set<NotifyResItem> getNotifyResItems() {
		return notifyResItems;
	}

	public void setNotifyResItems(Set<NotifyResItem> notifyResItems) {
		this.notifyResItems = notifyResItems;
	}

	public Set<NotifyAlarmItem> getNotifyAlarmItems() {
		return notifyAlarmItems;
	}

	public void setNotifyAlarmItems(Set<NotifyAlarmItem> notifyAlarmItems) {
		this.notifyAlarmItems = notifyAlarmItems;
	}

	/**
	 * Recomputed on every call and written back to validStatus, so a stored value only lasts until
	 * the next read. True only when isUseEnable is set and the current time lies between startTime
	 * and endTime inclusive; with the flag off it is false at any time.
	 */
	public boolean isValidStatus() {
		long currentTime = System.currentTimeMillis();
		if (isIsUseEnable() && (currentTime >= getStartTime() && currentTime <= getEndTime())) {
			validStatus = true;
		} else {
			validStatus = false;
		}
		return validStatus;
	}

	/**
	 * isValidStatus overwrites this value before returning, so calling this setter does not change
	 * what isValidStatus reports.
	 */
	public void setValidStatus(boolean validStatus) {
		this.validStatus = validStatus;
	}

	public boolean isExpiredStatus() {
		return expiredStatus;
	}

	public void setExpiredStatus(boolean expiredStatus) {
		this.expiredStatus = expiredStatus;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMoMainType() {
		return moMainType;
	}

	public void setMoMainType(String moMainType) {
		this.moMainType = moMainType;
	}

	public String getMoSubType() {
		return moSubType;
	}

	public void setMoSubType(String moSubType) {
		this.moSubType = moSubType;
	}

	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
