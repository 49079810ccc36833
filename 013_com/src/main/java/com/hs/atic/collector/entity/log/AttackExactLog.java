/*
 * Holds one detailed attack log row: device, zone and source identifiers, alert and attack start
 * and end times, attack type and status, a current value against a threshold with a unit flag, and
 * an optional second pair for when pps and kbps both apply. It also holds dropped traffic, peak
 * rates, connection counts, and many preformatted display and drill-down strings. Most fields are
 * boxed and start null, but current, limit, current1 and dropPackets start at 0, and limit1,
 * multiCurrent and packageLength are primitives. dropKbits is reached through two accessor pairs,
 * and limit through two setters.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;



public class AttackExactLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric attack type, kept apart from the attackType string further down; neither is derived
     * from the other here.
     */
    private Integer attackTypeValue;
    //当前值（kbps或者pps）
    private Long current = 0L;
    /**
     * Display text for current; not recomputed when current changes.
     */
    private String currentDis;
    //门限值
    private Long limit = 0L;
    /**
     * Display text for limit, set independently like currentDis.
     */
    private String limitDis;

    /**
     * Unit flag for current and limit, which the comment above says are kbps or pps; its codes are
     * not defined here.
     */
    private Integer ppsOrKbps;

    //额外增加pps类型的当前值
    private Long current1 = 0L;
    //额外增加pps类型的门限值，long不能为null，默认值为0
    private long limit1 = 0L;

    /**
     * Unit flag for the second pair, current1 and limit1.
     */
    private Integer ppsOrKbps1;
    //显示，pps和kbps同时存在
    private boolean multiCurrent;

    /**
     * Record id, null until assigned.
     */
    private Long id;
    /**
     * Device and zone identifiers as given; disZoneIp is a separate display form of the zone IP,
     * not derived from zoneIp.
     */
    private String deviceIp;
    private String zoneIp;
    private String disZoneIp;
    private Long zoneId;
    /**
     * Alert start and attack start are separate times; disStartTimeAlert and disStartTimeAttack
     * hold their display forms.
     */
    private Long startTimeAlert;
    private Long startTimeAttack;
    private Long endTime;
    /**
     * Duration is stored, not computed from the start and end times; displayDuration carries its
     * display form.
     */
    private Long duration;
    private String attackType;
    /**
     * Starts at 0 so an unset packet count reads as zero rather than null.
     */
    private Long dropPackets=0L;
    //攻击丢包流量
    private Long dropKbits;
    /**
     * Numeric status with a separate display string, attackStatuStr; the class does not map one to
     * the other.
     */
    private Integer attackStatus;
    private String attackStatuStr;
    private String srcIp;

    /**
     * Source-IP flow and source top-N strings are stored as given.
     */
    private String attackSrcIpFlow;
    private String checkAttackSrcTopn;

    /**
     * Display strings for the three times; setting a Long time leaves its string unchanged.
     */
    private String disStartTimeAlert;
    private String disStartTimeAttack;
    private String disEndTime;

    //ip备注信息
    private String zoneDesc;

    /**
     * Protocol and port are boxed Integers, null until set.
     */
    private Integer protocol;
    private Integer port;

    /**
     * Boxed Integer, null until set; the class gives no meaning to its values.
     */
    private Integer interActive;

    /**
     * The check and graph fields are plain strings, stored and returned unchanged.
     */
    private String checkPcapFile;
    /**
     * Device type as a boxed Integer; its codes are not defined here.
     */
    private Integer deviceType;

    private String collectorIp;
    private String displayDuration;
    private String checkFlowGraph;
    private String singleAttackGraph;
    //查看攻击日志下钻所需要的条件集合

    private String attackLogInfo;
    /**
     * Further drill-down strings alongside attackLogInfo, each stored and returned unchanged.
     */
    private String attackLogTimes;
    private String attackTypeAndPacket;
    private String attackCurAndLimit;

    //攻击峰值流量 pps
    private Long maxAttackPeakPps;
    //攻击峰值流量 bps
    private Long maxAttackPeakbps;
    //入向峰值 bps
    private Long ipInPeakKbps;
    //入向峰值流量 pps
    private Long ipInPeakPps;

    //IP攻击流量峰值kbps
    private Long ipAttackPeakKbps;
    //IP攻击流量峰值pps
    private Long ipAttackPeakPps;
    //新建连接数
    private Long tcpNewConnNum;
    //当前连接数
    private Long tcpCurConnNum;
    //目的端口
    private String destinationPort;
    //平均包长
    private String avgPackLength;
    /**
     * Primitive double, so it reads 0.0 when never set, next to the string avgPackLength.
     */
    private double packageLength;
    //入向峰值流量
    private String inFlowFeak;
    //攻击峰值流量
    private String attackFlowFeak;

    public String getCheckPcapFile() {
        return checkPcapFile;
    }

    public void setCheckPcapFile(String checkPcapFile) {
        this.checkPcapFile = checkPcapFile;
    }

    public Long getCurrent() {
        return current;
    }

    /**
     * current starts at 0L; passing null here replaces that default.
     */
    public void setCurrent(Long current) {
        this.current = current;
    }

    /**
     * Unboxes the Long field into a long, so limit must be non-null when read; the 0L default
     * holds until setLimit(Long) is given null.
     */
    public long getLimit() {
        return limit;
    }

    /**
     * Overload for a primitive: setLimit(5) picks this one, while a Long argument picks
     * setLimit(Long) further down; both write the same field.
     */
    public void setLimit(long limit) {
        this.limit = limit;
    }

    /**
     * Writes dropKbits, the same field setDropKbits writes: after setDropBytes(8L), getDropKbits()
     * also returns 8.
     */
    public void setDropBytes(Long dropBytes) {
        this.dropKbits = dropBytes;
    }

    /**
     * Reads dropKbits, the same value getDropKbits returns.
     */
    public Long getDropBytes() {
        return dropKbits;
    }

    public Integer getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(Integer attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getDisZoneIp() {
        return disZoneIp;
    }

    public void setDisZoneIp(String disZoneIp) {
        this.disZoneIp = disZoneIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(Long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public Integer getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(Integer attackStatus) {
        this.attackStatus = attackStatus;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public String getAttackSrcIpFlow() {
        return attackSrcIpFlow;
    }

    public void setAttackSrcIpFlow(String attackSrcIpFlow) {
        this.attackSrcIpFlow = attackSrcIpFlow;
    }

    public String getDisEndTime() {
        return disEndTime;
    }

    public void setDisEndTime(String disEndTime) {
        this.disEndTime = disEndTime;
    }

    public String getAttackStatuStr() {
        return attackStatuStr;
    }

    /**
     * Status text; not derived from attackStatus.
     */
    public void setAttackStatuStr(String attackStatuStr) {
        this.attackStatuStr = attackStatuStr;
    }

    public Long getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(Long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public Long getStartTimeAttack() {
        return startTimeAttack;
    }

    public void setStartTimeAttack(Long startTimeAttack) {
        this.startTimeAttack = startTimeAttack;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getDisStartTimeAlert() {
        return disStartTimeAlert;
    }

    public void setDisStartTimeAlert(String disStartTimeAlert) {
        this.disStartTimeAlert = disStartTimeAlert;
    }

    public String getDisStartTimeAttack() {
        return disStartTimeAttack;
    }

    public void setDisStartTimeAttack(String disStartTimeAttack) {
        this.disStartTimeAttack = disStartTimeAttack;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(String displayDuration) {
        this.displayDuration = displayDuration;
    }

    public Integer getInterActive() {
        return interActive;
    }

    public void setInterActive(Integer interActive) {
        this.interActive = interActive;
    }

    public String getCheckFlowGraph() {
        return checkFlowGraph;
    }

    public void setCheckFlowGraph(String checkFlowGraph) {
        this.checkFlowGraph = checkFlowGraph;
    }

    public Integer getPpsOrKbps() {
        return ppsOrKbps;
    }

    /**
     * Unit flag only; current and limit keep their numbers whatever this is set to.
     */
    public void setPpsOrKbps(Integer ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    /**
     * Boxed overload of setLimit; a null argument is stored, after which getLimit cannot unbox it.
     */
    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public String getCurrentDis() {
        return currentDis;
    }

    public void setCurrentDis(String currentDis) {
        this.currentDis = currentDis;
    }

    public String getLimitDis() {
        return limitDis;
    }

    public void setLimitDis(String limitDis) {
        this.limitDis = limitDis;
    }

    public String getSingleAttackGraph() {
        return singleAttackGraph;
    }

    public void setSingleAttackGraph(String singleAttackGraph) {
        this.singleAttackGraph = singleAttackGraph;
    }



    public Long getCurrent1() {
        return current1;
    }

    /**
     * Second current value, 0L by default like current.
     */
    public void setCurrent1(Long current1) {
        this.current1 = current1;
    }

    /**
     * limit1 is a primitive long, so no null can reach it and it reads 0 when unset.
     */
    public long getLimit1() {
        return limit1;
    }

    public void setLimit1(long limit1) {
        this.limit1 = limit1;
    }

    public Integer getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(Integer ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    public boolean isMultiCurrent() {
        return multiCurrent;
    }

    /**
     * Flag only; setting it does not fill current1 or limit1, which callers set separately.
     */
    public void setMultiCurrent(boolean multiCurrent) {
        this.multiCurrent = multiCurrent;
    }

    public String getAttackLogInfo() {
        return attackLogInfo;
    }

    public void setAttackLogInfo(String attackLogInfo) {
        this.attackLogInfo = attackLogInfo;
    }

    public String getAttackLogTimes() {
        return attackLogTimes;
    }

    public void setAttackLogTimes(String attackLogTimes) {
        this.attackLogTimes = attackLogTimes;
    }

    public String getAttackTypeAndPacket() {
        return attackTypeAndPacket;
    }

    public void setAttackTypeAndPacket(String attackTypeAndPacket) {
        this.attackTypeAndPacket = attackTypeAndPacket;
    }

    public String getAttackCurAndLimit() {
        return attackCurAndLimit;
    }

    public void setAttackCurAndLimit(String attackCurAndLimit) {
        this.attackCurAndLimit = attackCurAndLimit;
    }




    public String getCheckAttackSrcTopn() {
        return checkAttackSrcTopn;
    }

    public void setCheckAttackSrcTopn(String checkAttackSrcTopn) {
        this.checkAttackSrcTopn = checkAttackSrcTopn;
    }

    /**
     * Peak figures are boxed Longs set independently; pps and bps values are not converted into
     * each other here.
     */
    public Long getMaxAttackPeakPps() {
        return maxAttackPeakPps;
    }

    public void setMaxAttackPeakPps(Long maxAttackPeakPps) {
        this.maxAttackPeakPps = maxAttackPeakPps;
    }

    public Long getMaxAttackPeakbps() {
        return maxAttackPeakbps;
    }

    public void setMaxAttackPeakbps(Long maxAttackPeakbps) {
        this.maxAttackPeakbps = maxAttackPeakbps;
    }

    public Long getIpInPeakKbps() {
        return ipInPeakKbps;
    }

    public void setIpInPeakKbps(Long ipInPeakKbps) {
        this.ipInPeakKbps = ipInPeakKbps;
    }

    public Long getIpInPeakPps() {
        return ipInPeakPps;
    }

    public void setIpInPeakPps(Long ipInPeakPps) {
        this.ipInPeakPps = ipInPeakPps;
    }

    public Long getIpAttackPeakKbps() {
        return ipAttackPeakKbps;
    }

    public void setIpAttackPeakKbps(Long ipAttackPeakKbps) {
        this.ipAttackPeakKbps = ipAttackPeakKbps;
    }

    public Long getIpAttackPeakPps() {
        return ipAttackPeakPps;
    }

    public void setIpAttackPeakPps(Long ipAttackPeakPps) {
        this.ipAttackPeakPps = ipAttackPeakPps;
    }

    /**
     * Connection counts, null until set.
     */
    public Long getTcpNewConnNum() {
        return tcpNewConnNum;
    }

    public void setTcpNewConnNum(Long tcpNewConnNum) {
        this.tcpNewConnNum = tcpNewConnNum;
    }

    public Long getTcpCurConnNum() {
        return tcpCurConnNum;
    }

    public void setTcpCurConnNum(Long tcpCurConnNum) {
        this.tcpCurConnNum = tcpCurConnNum;
    }

    /**
     * Destination port as a string, separate from the Integer port field.
     */
    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    /**
     * Average packet length as text; packageLength holds a numeric form that is set separately.
     */
    public String getAvgPackLength() {
        return avgPackLength;
    }

    public void setAvgPackLength(String avgPackLength) {
        this.avgPackLength = avgPackLength;
    }

    /**
     * Display strings for inbound and attack peak flow, not built from the numeric peak fields
     * here.
     */
    public String getInFlowFeak() {
        return inFlowFeak;
    }

    public void setInFlowFeak(String inFlowFeak) {
        this.inFlowFeak = inFlowFeak;
    }

    public String getAttackFlowFeak() {
        return attackFlowFeak;
    }

    public void setAttackFlowFeak(String attackFlowFeak) {
        this.attackFlowFeak = attackFlowFeak;
    }


    public double getPackageLength() {
        return packageLength;
    }

    public void setPackageLength(double packageLength) {
        this.packageLength = packageLength;
    }

    /** 业务ID */
    private Long bizId;

    /**
     * Business id, declared near the end with attackCount; null until set.
     */
    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    /** 攻击次数 */
    private Integer attackCount;

    /**
     * Attack count as a boxed Integer, null until set.
     */
    public Integer getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(Integer attackCount) {
        this.attackCount = attackCount;
    }

    /**
     * Second getter over dropKbits; getDropBytes returns the same value.
     */
    public Long getDropKbits() {
        return dropKbits;
    }

    /**
     * Writes the field that setDropBytes also writes; whichever runs last wins.
     */
    public void setDropKbits(Long dropKbits) {
        this.dropKbits = dropKbits;
    }
}
