/*
 * Carries the conditions of one integrated report as a plain serializable bean: each field is set
 * and read only through its own getter and setter, with no parsing, defaults or checks between
 * them. Wrapper and String fields start null, while directionId, isSchedule and selectAllDevice
 * start at 0, 0 and false, so an unset direction or schedule flag cannot be told apart from an
 * explicit zero.
 */
package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * Condition of one integrated report: zone, time range, device, direction, schedule and the chosen sub reports with their Top N values.
 */
public class ReportCondModel implements Serializable {

    /**
     * Fixed at 1, so instances serialized before a field is added still deserialize, with the new
     * field left at its default.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The zone ID is a nullable Long here, while ZoneListForm carries the zone ID as text, so a
     * caller moving between the two must convert it.
     */
    private Long zoneId;

    private String zoneName;

    /**
     * Start and end of the range are held as text; this class neither parses them nor checks that
     * startTime comes before endTime.
     */
    private String startTime;

    private String endTime;

    private String deviceId;

    private String deviceName;

    private String deviceType;

    private String scheduleType;

    /**
     * The Top N values and the report IDs each arrive as one string, and any splitting or pairing
     * of the two happens outside this class.
     */
    private String topNValues;

    private String reportIds;

    private int directionId;

    private boolean selectAllDevice;

    private int isSchedule;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getTopNValues() {
        return topNValues;
    }

    public void setTopNValues(String topNValues) {
        this.topNValues = topNValues;
    }

    public String getReportIds() {
        return reportIds;
    }

    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }

    public int getDirectionId() {
        return directionId;
    }

    public void setDirectionId(int directionId) {
        this.directionId = directionId;
    }

    public boolean isSelectAllDevice() {
        return selectAllDevice;
    }

    public void setSelectAllDevice(boolean selectAllDevice) {
        this.selectAllDevice = selectAllDevice;
    }

    public int getIsSchedule() {
        return isSchedule;
    }

    public void setIsSchedule(int isSchedule) {
        this.isSchedule = isSchedule;
    }
}
