/*
 * Describes one zone baseline-learning study: its id, zone, name, cycle, history retention and the
 * start and stop times with their modes. It also holds the window in which a new baseline takes
 * effect, the effect mode, auto-replacement and on/off status. All fields use wrapper types or
 * strings, so any of them can be null when unset. The class only stores and prints these values,
 * and scheduling or evaluation happens elsewhere.
 */
package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;

public class ZoneBaseLineStudyInfo implements Serializable {
    /**
     * A plain constant of 1, which Java serialization checks on read, so a layout change that
     * keeps it lets old data load with missing fields defaulted.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 基线编号
     */
    private Long studyId;

    /**
     * 基线周期
     */
    private Integer cyc;

    /**
     * 历史保留天数
     */
    private Integer historyHeft;

    /**
     * 基线法结束时间
     */
    private String stopTime;

    /**
     * 基线生效方式
     */
    private Integer effectMode;

    /**
     * 基线生效后是否自动替换
     */
    private Boolean autoInure;

    /**
     * 基线法启停状态
     */
    private Integer status;

    /**
     * 区域id
     */
    private Long zoneId;

    /**
     * 基线学习开始时间
     */
    private String startTime;
    /**
     * 新基线生效结束时间
     */
    private String newEndTime;

    /**
     * 新基线生效开始时间
     */
    private String newStartTime;

    /**
     * 基线法名称
     */
    private String name;

    /**
     * 启动模式，0：手动启动；1：定时启动
     */
    private Integer startMode;

    /**
     * 结束模式，0：自动结束；1：定时结束
     */
    private Integer stopMode;

    /**
     * Returns null, not 0, when never set, because studyId is a Long; unboxing it directly would
     * throw NullPointerException.
     */
    public Long getStudyId() {
        return studyId;
    }

    public void setStudyId(Long studyId) {
        this.studyId = studyId;
    }

    /**
     * The cycle, retention days, effect mode, status and the two modes are Integer, so a caller
     * unboxing them must handle null.
     */
    public Integer getCyc() {
        return cyc;
    }

    public void setCyc(Integer cyc) {
        this.cyc = cyc;
    }

    public Integer getHistoryHeft() {
        return historyHeft;
    }

    public void setHistoryHeft(Integer historyHeft) {
        this.historyHeft = historyHeft;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getEffectMode() {
        return effectMode;
    }

    public void setEffectMode(Integer effectMode) {
        this.effectMode = effectMode;
    }

    /**
     * Boolean rather than boolean, so it has three states, with null meaning never set.
     */
    public Boolean getAutoInure() {
        return autoInure;
    }

    public void setAutoInure(Boolean autoInure) {
        this.autoInure = autoInure;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * All times are strings with no format checks here; comparisons or parsing are the caller's
     * job.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getNewEndTime() {
        return newEndTime;
    }

    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public void setNewStartTime(String newStartTime) {
        this.newStartTime = newStartTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStartMode() {
        return startMode;
    }

    public void setStartMode(Integer startMode) {
        this.startMode = startMode;
    }

    public Integer getStopMode() {
        return stopMode;
    }

    public void setStopMode(Integer stopMode) {
        this.stopMode = stopMode;
    }

    @Override
    public String toString() {
        // Prints fields in alphabetical order of name, so unset wrappers and strings show as
        // "null".
        return "ZoneBaseLineStudyInfo [autoInure=" + autoInure + ", cyc=" + cyc + ", effectMode="
                + effectMode + ", historyHeft=" + historyHeft + ", name=" + name + ", newEndTime="
                + newEndTime + ", newStartTime=" + newStartTime + ", startMode=" + startMode
                + ", startTime=" + startTime + ", status=" + status + ", stopMode=" + stopMode
                + ", stopTime=" + stopTime + ", studyId=" + studyId + ", zoneId=" + zoneId + "]";
    }
}
