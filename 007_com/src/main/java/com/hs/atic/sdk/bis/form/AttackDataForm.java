/*
 * Serializable carrier for one real-time attack record, filled and read entirely through getters
 * and setters. It holds raw values (ids, times in ms, byte counts, numeric codes) next to string
 * fields for display. The limit/current values come as two triples of value, current value and
 * unit, and isMultiCurrent says whether the second triple is present. No method derives one field
 * from another; toString dumps every field for logging.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 实时攻击数据
 */
public class AttackDataForm implements Serializable
{

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 攻击事件异常自增主键ID
     */
    private Long pkId;
    
    /**
     * 设备ip
     */
    private String deviceIp;
    
    /**
     * 业务分组ID
     */
    private Long zoneId;
    
    /**
     * 业务/接口ID
     */
    private Long bizId;
    
    /**
     * 方向
     */
    private Integer direction;
    
    /**
     * 业务/接口名称
     */
    private String zoneIp;
    
    /**
     * 攻击开始时间，单位ms
     */
    private Long startTimeAlert;
    
    /**
     * 预警时间
     */
    private Long earlyAlertTime;
    
    /**
     * 攻击开始时间字符串
     */
    private String startTimeAlertStr;
    
    /**
     * 预警时间
     */
    private String earlyAlertTimeStr;
    
    /**
     * 攻击报告地址
     */
    private String reportUrl;
    
    /**
     * 攻击类型
     */
    private Integer attackType;
    
    /**
     * 攻击类型名称字符串
     */
    private String attackTypeStr;
    
    /**
     * TCP/UDP目标端口
     */
    private Integer port;
    
    /**
     * 攻击状态，0：未处理；1：已处置
     */
    private Integer attackStatus;
    
    /**
     *已丢弃流量
     */
    private Long dropBytes;
    
    /**
     * 攻击流量
     */
    private Long attackBytes;
    
    /**
     * Display form of attackBytes; nothing in this class keeps the two in step, so whoever sets
     * one must set the other.
     */
    private String attackBytesDisplay;
    

    /**
     * 联动状态，0=未联动，1=联动
     */
    private Integer interActive;
    
    /**
     * 联动状态字符串
     */
    private String interActiveStr;
    
    /**
     * 设备类型
     */
    private Integer deviceType;
    
    /**
     * 设备名称
     */
    private String deviceNameValue;
    
    /**
     * 攻击协议
     */
    private Integer protocol;
    
    /**
     * 防御模式
     */
    private Integer defendMode;
    
    /**
     * 上限值
     */
    private long limitValue;

    /**
     * 当前值
     */
    private long currentValue;
    
    /**
     * 单位(0 : pps单位 1: kpbs单位)
     */
    private int ppsOrKbps;
    
    /**
     * Second limit value, the counterpart of limitValue, with its unit in ppsOrKbps1; primitive,
     * so it defaults to 0.
     */
    private long limitValue1;

    /**
     * Second current value, paired with limitValue1 and sharing the unit in ppsOrKbps1; primitive,
     * so it defaults to 0.
     */
    private long currentValue1;
    
    /**
     * 单位,0 : pps单位 1: kpbs单位
     */
    private int ppsOrKbps1;
    
    /**
     * 是否有第二个currentStr
     */
    private boolean isMultiCurrent;

    /**
     * Display text for the limit; like the other display fields it is set independently of the
     * numeric values.
     */
    private String limitDisplay;
    
    /**
     * Display text for the current value, set independently of currentValue and currentValue1.
     */
    private String currentDisplay;
    
    public long getLimitValue()
    {
        return limitValue;
    }

    public void setLimitValue(long limitValue)
    {
        this.limitValue = limitValue;
    }

    public long getCurrentValue()
    {
        return currentValue;
    }

    public void setCurrentValue(long currentValue)
    {
        this.currentValue = currentValue;
    }

    public int getPpsOrKbps()
    {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(int ppsOrKbps)
    {
        this.ppsOrKbps = ppsOrKbps;
    }

    public String getDeviceNameValue()
    {
        return deviceNameValue;
    }

    public void setDeviceNameValue(String deviceNameValue)
    {
        this.deviceNameValue = deviceNameValue;
    }

    public Integer getDefendMode()
    {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode)
    {
        this.defendMode = defendMode;
    }

    public String getAttackTypeStr()
    {
        return attackTypeStr;
    }

    public void setAttackTypeStr(String attackTypeStr)
    {
        this.attackTypeStr = attackTypeStr;
    }

    public Long getPkId()
    {
        return pkId;
    }

    public void setPkId(Long pkId)
    {
        this.pkId = pkId;
    }

    public String getStartTimeAlertStr()
    {
        return startTimeAlertStr;
    }

    public void setStartTimeAlertStr(String startTimeAlertStr)
    {
        this.startTimeAlertStr = startTimeAlertStr;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public Long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public Long getBizId()
    {
        return bizId;
    }

    public void setBizId(Long bizId)
    {
        this.bizId = bizId;
    }

    public Integer getDirection()
    {
        return direction;
    }

    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }

    public String getZoneIp()
    {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp)
    {
        this.zoneIp = zoneIp;
    }

    public Long getStartTimeAlert()
    {
        return startTimeAlert;
    }

    public void setStartTimeAlert(Long startTimeAlert)
    {
        this.startTimeAlert = startTimeAlert;
    }

    public Integer getAttackType()
    {
        return attackType;
    }

    public void setAttackType(Integer attackType)
    {
        this.attackType = attackType;
    }

    public Integer getAttackStatus()
    {
        return attackStatus;
    }

    public void setAttackStatus(Integer attackStatus)
    {
        this.attackStatus = attackStatus;
    }

    public Long getDropBytes()
    {
        return dropBytes;
    }

    public void setDropBytes(Long dropBytes)
    {
        this.dropBytes = dropBytes;
    }

    public Long getAttackBytes()
    {
        return attackBytes;
    }

    public void setAttackBytes(Long attackBytes)
    {
        this.attackBytes = attackBytes;
    }

    /**
     * Returns whatever text the caller stored; no formatting from attackBytes happens here.
     */
    public String getAttackBytesDisplay()
    {
        return attackBytesDisplay;
    }

    public void setAttackBytesDisplay(String attackBytesDisplay)
    {
        this.attackBytesDisplay = attackBytesDisplay;
    }

    public Integer getInterActive()
    {
        return interActive;
    }

    public void setInterActive(Integer interActive)
    {
        this.interActive = interActive;
    }

    public Integer getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType)
    {
        this.deviceType = deviceType;
    }

    public String getInterActiveStr()
    {
        return interActiveStr;
    }

    public void setInterActiveStr(String interActiveStr)
    {
        this.interActiveStr = interActiveStr;
    }

    public Integer getPort()
    {
        return port;
    }

    public void setPort(Integer port)
    {
        this.port = port;
    }

    public Integer getProtocol()
    {
        return protocol;
    }

    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }

    public Long getEarlyAlertTime()
    {
        return earlyAlertTime;
    }

    public void setEarlyAlertTime(Long earlyAlertTime)
    {
        this.earlyAlertTime = earlyAlertTime;
    }

    public String getEarlyAlertTimeStr()
    {
        return earlyAlertTimeStr;
    }

    public void setEarlyAlertTimeStr(String earlyAlertTimeStr)
    {
        this.earlyAlertTimeStr = earlyAlertTimeStr;
    }

    public String getReportUrl()
    {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl)
    {
        this.reportUrl = reportUrl;
    }

    public long getLimitValue1()
    {
        return limitValue1;
    }

    public void setLimitValue1(long limitValue1)
    {
        this.limitValue1 = limitValue1;
    }

    public long getCurrentValue1()
    {
        return currentValue1;
    }

    public void setCurrentValue1(long currentValue1)
    {
        this.currentValue1 = currentValue1;
    }

    public int getPpsOrKbps1()
    {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(int ppsOrKbps1)
    {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    public String getLimitDisplay()
    {
        return limitDisplay;
    }

    public void setLimitDisplay(String limitDisplay)
    {
        this.limitDisplay = limitDisplay;
    }

    public String getCurrentDisplay()
    {
        return currentDisplay;
    }

    public void setCurrentDisplay(String currentDisplay)
    {
        this.currentDisplay = currentDisplay;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called "isMultiCurrent", while
     * setMultiCurrent below maps to "multiCurrent". Tools that bind by property name treat them
     * separately, so renaming either changes that binding.
     */
    public boolean isIsMultiCurrent()
    {
        return isMultiCurrent;
    }

    /**
     * Sets the flag that isIsMultiCurrent returns.
     */
    public void setMultiCurrent(boolean isMultiCurren)
    {
        this.isMultiCurrent = isMultiCurren;
    }

    /**
     * Lists every field as "name : value" pairs separated by "; ", with unset boxed fields printed
     * as "null" and unset primitives as 0 or false. A new field must be added here by hand to
     * appear in log output.
     */
    @Override
    public String toString()
    {
        return "pkId : " + pkId + "; deviceIp : " + deviceIp + "; zoneId : " + zoneId + "; bizId : "
            + bizId + "; direction : " + direction + "; zoneIp : " + zoneIp + "; startTimeAlert : "
            + startTimeAlert + "; earlyAlertTime : " + earlyAlertTime + "; startTimeAlertStr : "
            + startTimeAlertStr + "; earlyAlertTimeStr : " + earlyAlertTimeStr + "; reportUrl : "
            + reportUrl + "; attackType : " + attackType + "; attackTypeStr : " + attackTypeStr
            + "; port : " + port + "; attackStatus : " + attackStatus + "; dropBytes : " + dropBytes
            + "; attackBytes : " + attackBytes + "; attackBytesDisplay : " + attackBytesDisplay
            + "; interActive : " + interActive + "; interActiveStr : " + interActiveStr
            + "; deviceType : " + deviceType + "; deviceNameValue : " + deviceNameValue
            + "; protocol : " + protocol + "; defendMode : " + defendMode + "; limitValue : "
            + limitValue + "; currentValue : " + currentValue + "; ppsOrKbps : " + ppsOrKbps
            + "; limitValue1 : " + limitValue1 + "; currentValue1 : " + currentValue1
            + "; ppsOrKbps1 : " + ppsOrKbps1 + "; isMultiCurrent : " + isMultiCurrent
            + "; limitDisplay : " + limitDisplay + "; currentDisplay : " + currentDisplay;
    }
}
