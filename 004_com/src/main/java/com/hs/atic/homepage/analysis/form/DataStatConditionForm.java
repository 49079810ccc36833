/*
 * Serializable holder for the conditions of a data-statistics query, such as time range, zone,
 * device, protocol, attack and TopN settings. Callers fill it through setters and read it through
 * getters. Nearly every accessor stores or returns its field unchanged, and list and map arguments
 * are kept by reference, not copied. The one derived value is getZoneIdForCollector, which
 * combines zoneId with the isDefaultZone flag when it is read. Because of that, the order of
 * setZoneId and setDefaultZone does not matter, as long as both run before the read.
 */
package com.hs.atic.homepage.analysis.form;

import com.hs.atic.sdk.analysis.form.BizTypePoJo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DataStatConditionForm implements Serializable {
    /**
     * Fixed so that serialized instances stay readable. Changing it makes earlier serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = -264485268598138669L;
    /**
     * session id
     */
    private Long sessionId;
    /**
     * 节点数组
     */
    private List<Long> zoneIdList;
    /**
     * 从首页或大屏入口进来的查询
     */
    private boolean portalQuery;
    /**
     * 按业务认证信息过滤所用的服务ID
     */
    private Map<String, List<Long>> serviceIds;
    /**
     * serviceIds是否有效
     */
    private Boolean isServiceGroup;
    /**
     * 攻击类型code
     */
    private List<String> attackTypeKey;
    /**
     * 攻击类型value
     */
    private List<String> attackTypeValue;
    /**
     * 请求趋势类型
     */
    private List<String> requestTrendType;
    /**
     * 攻击类型
     */
    private Integer attackType;
    /**
     * 限制条数
     */
    private Integer limit;
    /**
     * Like the other boxed numeric fields, it stays null until set, whereas the primitive fields
     * further down default to 0 or false.
     */
    private Integer port;
    /**
     * 节点ID
     */
    private Long zoneId;
    /**
     * 开始时间
     */
    private Long startTime;
    /**
     * 结束时间
     */
    private Long endTime;
    /**
     * 协议类型
     */
    private Integer protocol;
    /**
     * 单位
     */
    private Integer unit;

    /**
     * TopN
     */
    private Integer topn;
    /**
     * 是否清洗
     */
    private Integer isClean;
    /**
     * 业务类型
     */
    private Integer appType;

    /**
     * 按设备类型进行过滤
     */
    private Integer devSerType;
    private Integer abnormalType;

    /**
     * Held independently of the single deviceIp field below; this class never derives one from the
     * other.
     */
    private List<String> deviceIpList;

    /**
     * 根据条件查询
     */
    private String deviceIp;
    /**
     * 根据条件查询zoneIp
     */
    private String zoneIp;
    /**
     * 根据条件查询BotType
     */
    private String botType;
    private Integer botId;
    private String souceIp;
    private String descIp;
    private String domain;
    private String schedule;
    /**
     * 分页开始行
     */
    private Integer startRow;
    /**
     * 是否默认节点 （true: 默认， false：非默认）
     */
    private boolean isDefaultZone = false;
    private Long bisId;
    private Long deviceId;
    private String bisType;

    /**
     * 统计的应用类型
     */
    private List<BizTypePoJo> bizTypeList4App;
    /**
     * TopN类型
     */
    private Integer topnType;
    private Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice;
    /**
     * 丢包数
     */
    private Long dropPacket;
    /**
     * 丢包Byte
     */
    private long dropByte;
    /**
     * 是否显示综合页面的丢包数
     */
    private boolean showDropPacket;

    /**
     * A primitive int, so an unset direction reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int direction;

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns the stored reference itself, so a caller that changes the list also changes this
     * form's condition.
     */
    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public boolean isPortalQuery() {
        return portalQuery;
    }

    public void setPortalQuery(boolean portalQuery) {
        this.portalQuery = portalQuery;
    }

    public Map<String, List<Long>> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(Map<String, List<Long>> serviceIds) {
        this.serviceIds = serviceIds;
    }

    /**
     * Returns null when setIsServiceGroup was never called.
     */
    public Boolean getIsServiceGroup() {
        return isServiceGroup;
    }

    /**
     * Assigns the isServiceGroup field.
     */
    public void setIsServiceGroup(Boolean serviceGroup) {
        isServiceGroup = serviceGroup;
    }

    public List<String> getAttackTypeKey() {
        return attackTypeKey;
    }

    public void setAttackTypeKey(List<String> attackTypeKey) {
        this.attackTypeKey = attackTypeKey;
    }

    public List<String> getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(List<String> attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public List<String> getRequestTrendType() {
        return requestTrendType;
    }

    public void setRequestTrendType(List<String> requestTrendType) {
        this.requestTrendType = requestTrendType;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Long getZoneId() {
        return zoneId;
    }

    /**
     * 去防火墙下面获取数据的zoneId，默认节点返回1
     * @return zoneId
     */
    public Long getZoneIdForCollector(){
        // A null zoneId returns null even when isDefaultZone is true, so the default-zone mapping
        // to 1 only applies once a zone is set.
        if(zoneId != null){
            if(isDefaultZone){
                return 1L;
            } else {
                return zoneId;
            }
        }
        return null;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public Integer getTopn() {
        return topn;
    }

    public void setTopn(Integer topn) {
        this.topn = topn;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getIsClean() {
        return isClean;
    }

    public void setIsClean(Integer isClean) {
        this.isClean = isClean;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Integer getStartRow() {
        return startRow;
    }

    public void setStartRow(Integer startRow) {
        this.startRow = startRow;
    }

    public Integer getDevSerType() {
        return devSerType;
    }

    public void setDevSerType(Integer devSerType) {
        this.devSerType = devSerType;
    }

    public Integer getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(Integer abnormalType) {
        this.abnormalType = abnormalType;
    }

    /**
     * Reads the same flag that getZoneIdForCollector uses, defaulting to false.
     */
    public boolean isGetDefaultZone() {
        return isDefaultZone;
    }

    public void setDefaultZone(boolean iSDefaultZone) {
        isDefaultZone = iSDefaultZone;
    }

    public Long getBisId() {
        return bisId;
    }

    public void setBisId(Long bisId) {
        this.bisId = bisId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getBisType() {
        return bisType;
    }

    public void setBisType(String bisType) {
        this.bisType = bisType;
    }

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getBotId() {
        return botId;
    }

    public void setBotId(Integer botId) {
        this.botId = botId;
    }

    public String getBotType() {
        return botType;
    }

    public void setBotType(String botType) {
        this.botType = botType;
    }

    public String getSouceIp() {
        return souceIp;
    }

    public void setSouceIp(String souceIp) {
        this.souceIp = souceIp;
    }

    public String getDescIp() {
        return descIp;
    }

    public void setDescIp(String descIp) {
        this.descIp = descIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setBizTypeList4App(List<BizTypePoJo> bizTypeList4App) {
        this.bizTypeList4App = bizTypeList4App;
    }

    public List<BizTypePoJo> getBizTypeList4App() {
        return bizTypeList4App;
    }

    public Integer getTopnType() {
        return topnType;
    }

    public void setTopnType(Integer topnType) {
        this.topnType = topnType;
    }

    public Map<String, List<BizTypePoJo>> getBizTypeMap4AppDevice() {
        return bizTypeMap4AppDevice;
    }

    public void setBizTypeMap4AppDevice(Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice) {
        this.bizTypeMap4AppDevice = bizTypeMap4AppDevice;
    }

    public Long getDropPacket() {
        return dropPacket;
    }

    public void setDropPacket(Long dropPacket) {
        this.dropPacket = dropPacket;
    }

    /**
     * Returns 0 when setDropByte was never called, because the field is primitive.
     */
    public long getDropByte() {
        return dropByte;
    }

    public void setDropByte(long dropByte) {
        this.dropByte = dropByte;
    }

    public boolean isShowDropPacket() {
        return showDropPacket;
    }

    public void setShowDropPacket(boolean showDropPacket) {
        this.showDropPacket = showDropPacket;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
