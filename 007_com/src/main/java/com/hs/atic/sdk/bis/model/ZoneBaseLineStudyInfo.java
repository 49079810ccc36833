package com.hs.atic.sdk.bis.model;

import com.hs.atic.sdk.util.TimeTransferUtil;

import java.io.Serializable;

/**
 * 描述： 针对区域的基线学习任务
 */
public class ZoneBaseLineStudyInfo implements Serializable {
    
    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;

    /**
     * 中间变量24
     */
    private static final Long LONG_24 = 24L;

    // 任务ID
    private Long studyId;
    
    // 最近几天
    private Integer cyc;
    
    // 是否继承上次基线
    private Integer historyHeft;

    /**
     * 状态信息
     */
    private Integer status;
    
    // 针对哪个区域
    private Long zoneId;
    
    // 任务开始时间
    private String startTime;
    
    // 停止时间
    private String stopTime;
    
    // 生效模式
    private Integer effectMode;
 
    // 是否自动生效
    private Boolean autoInure;
    
    /**
     * 新的结束时间
     */
    private String newEndTime;
    
    // 新的开始时间
    private String newStartTime;
    
    //基线策略名称
    private String name;
    
    //基线启动模式
    private Integer startMode;
    
    //基线停止模式
    private Integer stopMode;
    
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

    public String getNewEndTime() {
        // Null and empty both come back as "", so callers never see null from this getter. A
        // whitespace-only value passes this test and is trimmed to "" below.
        if(newEndTime == null || newEndTime.length()==0){
            return "";
        }
        // Only this getter trims. newStartTime, startTime and stopTime are returned as stored, so
        // comparing them with this value may need the caller to trim.
        return newEndTime.trim();
    }

    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }
    /**
     * Gets the studyId
     * @return 返回 Long studyId
     */
    public Long getStudyId() {
        return studyId;
    }
    
    /**
     * Sets the studyId
     * @param studyId 对studyId进行赋值
     */
    public void setStudyId(Long studyId) {
        this.studyId = studyId;
    }
    
    /**
     * Gets the cyc
     * @return 返回 Integer cyc
     */
    public Integer getCyc() {
        return cyc;
    }
    /**
     * Sets the cyc
     * @param cyc 对cyc进行赋值
     */
    public void setCyc(Integer cyc) {
        this.cyc = cyc;
    }
    /**
     * Gets the historyHeft
     * @return 返回 Integer historyHeft
     */
    public Integer getHistoryHeft() {
        return historyHeft;
    }
   
    /**
     * Gets the startTime
     * @return 返回 String startTime
     */
    public String getStartTime() {
        return startTime;
    }
    /**
     * Sets the startTime
     * @param startTime 对startTime进行赋值
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Sets the historyHeft
     * @param historyHeft 对historyHeft进行赋值
     */
    public void setHistoryHeft(Integer historyHeft) {
        this.historyHeft = historyHeft;
    }
    
    /**
     * Gets the autoInure
     * @return 返回 Boolean autoInure
     */
    public Boolean getAutoInure() {
        return autoInure;
    }
    /**
     * Sets the autoInure
     * @param autoInure 对autoInure进行赋值
     */
    public void setAutoInure(Boolean autoInure) {
        this.autoInure = autoInure;
    }
    /**
     * Gets the status
     * @return 返回 Integer status
     */
    public Integer getStatus() {
        return status;
    }
    /**
     * Sets the status
     * @param status 对status进行赋值
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
    /**
     * Gets the zoneId
     * @return 返回 Long zoneId
     */
    public Long getZoneId() {
        return zoneId;
    }
    /**
     * Sets the zoneId
     * @param zoneId 对zoneId进行赋值
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
    /**
     * 获取结束时间：开始时间加上cyc天<br/>
     * @param pstartTime 开始时间
     * @return long 结束时间
     */
    public long getEndTime(String pstartTime) {
        // Same rule as the form: start plus cyc days at 86400 per day, e.g. cyc 3 adds 259200. The
        // explicit long cast and the boxed Long constant keep the multiplication in long
        // arithmetic.
        return TimeTransferUtil.convertString2Long(pstartTime)
                + (long)getCyc() * LONG_24 * 3600L;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public void setNewStartTime(String newStartTime) {
        this.newStartTime = newStartTime;
    }
    /**
     * Gets the name
     * @return 返回 String name
     */
    public String getName() {
        return name;
    }
    /**
     * Sets the name
     * @param name 对name进行赋值
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Gets the startMode
     * @return 返回 Integer startMode
     */
    public Integer getStartMode() {
        return startMode;
    }
    /**
     * Sets the startMode
     * @param startMode 对startMode进行赋值
     */
    public void setStartMode(Integer startMode) {
        this.startMode = startMode;
    }
    /**
     * Gets the stopMode
     * @return 返回 Integer stopMode
     */
    public Integer getStopMode() {
        return stopMode;
    }
    /**
     * Sets the stopMode
     * @param stopMode 对stopMode进行赋值
     */
    public void setStopMode(Integer stopMode) {
        this.stopMode = stopMode;
    }
    
    @Override
    public String toString() {
        // Unlike the form's toString, this one includes name, startMode and stopMode.
        return "ZoneBaseLineStudyInfo [autoInure=" + autoInure + ", cyc=" + cyc + ", effectMode=" + effectMode
                + ", historyHeft=" + historyHeft + ", name=" + name + ", newEndTime=" + newEndTime + ", newStartTime="
                + newStartTime + ", startMode=" + startMode + ", startTime=" + startTime + ", status=" + status
                + ", stopMode=" + stopMode + ", stopTime=" + stopTime + ", studyId=" + studyId + ", zoneId=" + zoneId
                + "]";
    }

}
