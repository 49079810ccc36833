package com.hs.atic.sdk.bis.form;

import com.hs.atic.sdk.util.TimeTransferUtil;

import java.io.Serializable;

/**
 * 针对区域的基线学习任务
 */
public class ZoneBaseLineStudyForm implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 338611514775727382L;

    /**
     * Long型24
     */
    private static final long LONG_24 = 24L;

    // 基线任务ID
    private Long studyId;

    // 区域名字
    private String zoneName;

    // 计划任务最近几天
    private Integer cyc;

    // 是否继承基线周期
    private Integer historyHeft;

    // 是否自动生效
    private Boolean autoInure;

    // 状态信息
    private Integer status;

    // 区域ID
    private Long zoneId;

    // 开始时间
    private String startTime;

    // 生效模式
    private Integer effectMode;

    // 新的开始时间
    private String newStartTime;

    // 新的结束时间
    private String newEndTime;

    // 基线策略名称
    private String name;

    // 启动基线模式：立即启动、流量低点启动
    private Integer startMode = 0;

    // 停止基线模式：立即停止、流量低点停止
    private Integer stopMode = 0;
    
    // 结束时间
    private String stopTime;

    /**
     * newStartTime and newEndTime are held apart from startTime and stopTime and are returned
     * exactly as set, with no trimming or null handling.
     */
    public String getNewEndTime() {
        return newEndTime;
    }

    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }

    public Integer getEffectMode() {
        return effectMode;
    }

    public void setEffectMode(Integer effectMode) {
        this.effectMode = effectMode;
    }

    /**
     * Gets the stopTime
     * 
     * @return 返回 String stopTime
     */
    public String getStopTime() {
        return stopTime;
    }

    /**
     * Sets the stopTime
     * 
     * @param stopTime 对stopTime进行赋值
     */
    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    /**
     * Gets the autoInure
     * 
     * @return 返回 Boolean autoInure
     */
    public Boolean getAutoInure() {
        return autoInure;
    }

    /**
     * Gets the cyc
     * 
     * @return 返回 Integer cyc
     */
    public Integer getCyc() {
        return cyc;
    }

    /**
     * 获取结束时间：开始时间加上cyc天<br/>
     * 
     * @param startTime 开始时间
     * @return long 结束时间
     */
    public long getEndTime(String startTime) {
        // End is start plus cyc whole days of 86400 units each, e.g. cyc 7 adds 604800 to the
        // converted start. The factor 24 * 3600 assumes convertString2Long returns seconds.
        return TimeTransferUtil.convertString2Long(startTime)
                + getCyc() * LONG_24 * 3600L;
    }

    /**
     * Gets the historyHeft
     * 
     * @return 返回 Integer historyHeft
     */
    public Integer getHistoryHeft() {
        return historyHeft;
    }

    /**
     * Gets the startTime
     * 
     * @return 返回 String startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Gets the status
     * 
     * @return 返回 Integer status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Gets the studyId
     * 
     * @return 返回 Long studyId
     */
    public Long getStudyId() {
        return studyId;
    }

    /**
     * Gets the zoneId
     * 
     * @return 返回 Long zoneId
     */
    public Long getZoneId() {
        return zoneId;
    }

    /**
     * Sets the autoInure
     * 
     * @param autoInure 对autoInure进行赋值
     */
    public void setAutoInure(Boolean autoInure) {
        this.autoInure = autoInure;
    }

    /**
     * Sets the cyc
     * 
     * @param cyc 对cyc进行赋值
     */
    public void setCyc(Integer cyc) {
        this.cyc = cyc;
    }


    /**
     * Sets the historyHeft
     * 
     * @param historyHeft 对historyHeft进行赋值
     */
    public void setHistoryHeft(Integer historyHeft) {
        this.historyHeft = historyHeft;
    }

    /**
     * Sets the startTime
     * 
     * @param startTime 对startTime进行赋值
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Sets the status
     * 
     * @param status 对status进行赋值
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Sets the studyId
     * 
     * @param studyId 对studyId进行赋值
     */
    public void setStudyId(Long studyId) {
        this.studyId = studyId;
    }

    /**
     * Sets the zoneId
     * 
     * @param zoneId 对zoneId进行赋值
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Gets the zoneName
     * 
     * @return 返回 String zoneName
     */
    public String getZoneName() {
        return zoneName;
    }

    /**
     * Sets the zoneName
     * 
     * @param zoneName 对zoneName进行赋值
     */
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public void setNewStartTime(String newStartTime) {
        this.newStartTime = newStartTime;
    }

    /**
     * Gets the name
     * 
     * @return 返回 String name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name
     * 
     * @param name 对name进行赋值
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Gets the startMode
     * 
     * @return 返回 Integer startMode
     */
    public Integer getStartMode() {
        return startMode;
    }

    /**
     * Sets the startMode
     * 
     * @param startMode 对startMode进行赋值
     */
    public void setStartMode(Integer startMode) {
        this.startMode = startMode;
    }
    
    /**
     * Gets the stopMode
     * 
     * @return 返回 Integer stopMode
     */
    public Integer getStopMode() {
        return stopMode;
    }
    
    /**
     * Sets the stopMode
     * 
     * @param stopMode 对stopMode进行赋值
     */
    public void setStopMode(Integer stopMode) {
        this.stopMode = stopMode;
    }
    
    /**
     * Field order in this text is alphabetical, not declaration order.
     */
    @Override
    public String toString() {
        // name, startMode and stopMode are not printed here, so two forms that differ only in
        // those fields log the same text.
        return "ZoneBaseLineStudyForm [autoInure=" + autoInure + ", cyc=" + cyc + ", effectMode=" + effectMode
                + ", historyHeft=" + historyHeft + ", newEndTime=" + newEndTime + ", newStartTime=" + newStartTime
                + ", startTime=" + startTime + ", status=" + status + ", stopTime=" + stopTime + ", studyId=" + studyId
                + ", zoneId=" + zoneId + ", zoneName=" + zoneName + "]";
    }

}
