/*
 * Carries the parameters of one collection request as a serializable bean: time range, inbound
 * flag, device and zone identity, session and user data, locale, web path, progress ID and a
 * free-form string map. The two Date fields are cloned on every get and set, so callers never
 * share a mutable Date with this object. Derived getters turn those dates into epoch seconds or
 * formatted text. The other fields are plain get/set pairs with no validation or cross-field
 * checks.
 */
package com.hs.atic.collect.service.attack;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class CollectParam implements Serializable {
    private static final long serialVersionUID = 618446495541542336L;

    /**
     * Defaults to 1 until setInbound is called; the class gives the value no other meaning.
     */
    private int inbound = 1;

    private Date startTime;

    private Date endTime;

    private String startTimeSimpleDate;
    private String endTimeSimpleDate;

    /**
     * Starts as an empty string rather than null, but setIpAddr stores whatever it is given, null
     * included.
     */
    private String ipAddr = "";

    private long deviceId;

    private String deviceName;

    private long zoneId;

    private String zoneName;
    private String cfNameHF;

    private Map<String, String> innerMap;

    private long sessionId;

    private String httpSessionId;

    private Locale locale;


    private long curUserId;

    private String curUserName;

    private String webPath;

    private long progressId;

    private String schemeServer;

    public String getSchemeServer() {
        return schemeServer;
    }

    public void setSchemeServer(String schemeServer) {
        this.schemeServer = schemeServer;
    }

    public long getProgressId() {
        return progressId;
    }

    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }

    public long getCurUserId() {
        return curUserId;
    }

    public void setCurUserId(long curUserId) {
        this.curUserId = curUserId;
    }

    public String getCurUserName() {
        return curUserName;
    }

    public void setCurUserName(String curUserName) {
        this.curUserName = curUserName;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getHttpSessionId() {
        return httpSessionId;
    }

    public void setHttpSessionId(String httpSessionId) {
        this.httpSessionId = httpSessionId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getCfNameHF() {
        return cfNameHF;
    }

    public void setCfNameHF(String cfNameHF) {
        this.cfNameHF = cfNameHF;
    }

    public int getInbound() {
        return inbound;
    }

    public void setInbound(int inbound) {
        this.inbound = inbound;
    }

    /**
     * Returns a clone, or null when unset, so changing the returned Date leaves the stored start
     * time as it was.
     */
    public Date getStartTime() {
        if (null == this.startTime) return null;
        return (Date) this.startTime.clone();
    }

    /**
     * Stores a clone of the argument, so later changes to the caller's Date do not move the range;
     * null clears the field.
     */
    public void setStartTime(Date startTime) {
        if (null == startTime) {
            this.startTime = null;
            return;
        }
        this.startTime = (Date) startTime.clone();
    }

    public Date getEndTime() {
        if (null == this.endTime) return null;
        return (Date) this.endTime.clone();
    }

    public void setEndTime(Date endTime) {
        if (null == endTime) {
            this.endTime = null;
            return;
        }
        this.endTime = (Date) endTime.clone();
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns the stored map reference itself, so changes made through it show up in this object.
     */
    public Map<String, String> getInnerMap() {
        return innerMap;
    }

    public void setInnerMap(Map<String, String> innerMap) {
        this.innerMap = innerMap;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Despite the name, the result is epoch seconds: milliseconds divided by 1000 with truncation,
     * so 1500 ms gives 1. An unset start time gives 0.
     */
    public long getStartTimeMil() {
        if (null == this.startTime) return 0;
        return ((Date) this.startTime.clone()).getTime() / 1000;
    }

    /**
     * Builds a new SimpleDateFormat on each call and formats in the JVM default time zone; an
     * unset start time gives an empty string, not null.
     */
    public String getStartTimeStr() {
        if (null == this.startTime) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) this.startTime.clone());
    }

    public long getEndTimeMil() {
        if (null == this.endTime) return 0;
        return ((Date) this.endTime.clone()).getTime() / 1000;
    }

    public String getEndTimeStr() {
        if (null == this.endTime) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) this.endTime.clone());
    }

    /**
     * Held apart from startTime and never derived from it; setting one does not update the other.
     */
    public String getStartTimeSimpleDate() {
        return startTimeSimpleDate;
    }

    public void setStartTimeSimpleDate(String startTimeSimpleDate) {
        this.startTimeSimpleDate = startTimeSimpleDate;
    }

    public String getEndTimeSimpleDate() {
        return endTimeSimpleDate;
    }

    public void setEndTimeSimpleDate(String endTimeSimpleDate) {
        this.endTimeSimpleDate = endTimeSimpleDate;
    }
}
