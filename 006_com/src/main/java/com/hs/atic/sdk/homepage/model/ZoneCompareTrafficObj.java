/*
 * Holds one traffic sample for a security zone on a device, to be handed between layers or
 * serialized. It carries identity fields (log time, device IP and type, zone id and IP, direction,
 * max flag), overall in/out/forward rates, and the same rates split by TCP, UDP, ICMP, other
 * protocols, TCP and UDP fragments, and TCP flag types. The accessors only copy values in and out,
 * with no checks. Nothing here derives one field from another, so callers must keep totals and
 * breakdowns consistent themselves. There is no locking, so a single instance should not be filled
 * and read from different threads without outside synchronization.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * Implementing Serializable means every non-static field here, including the many rate counters,
 * goes into the serialized form; any new field must itself be serializable or be marked transient.
 */
public class ZoneCompareTrafficObj implements Serializable{
    
    /**
     * The fixed serialVersionUID keeps older serialized instances readable after fields are added
     * or removed. Fields missing from an old stream come back as their defaults: 0, false or null.
     * Changing this number makes previously written instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4087450395025294012L;
    /**
     * The unit and epoch of this value are set by whoever fills it; the class stores whatever long
     * it is given.
     */
    private long logTime;   //日志时间
    /**
     * The two String fields are the only ones that can be null. They start as null until set,
     * while every numeric field starts at 0.
     */
    private String deviceIp;    //设备ip
    /**
     * Any int is accepted, since no code here checks it against a set of known device types.
     */
    private int deviceType;    //设备类型
    private long zoneId;    //安全域ID
    private String zoneIp;
    /**
     * The accessors for this field are named isMax/setMax. Under JavaBeans naming, bean-based
     * tools see a property called "max", not "isMax".
     */
    private boolean isMax; //是否是最大的一个
    /**
     * Stored as a plain int with no range check, so values other than 0 and 1 pass through
     * unchanged.
     */
    private int direction;  //0=入云流量，1=出云流量
    /**
     * The overall in/out/forward rates are independent fields, not sums of the per-protocol fields
     * below. Updating a protocol rate leaves these totals untouched.
     */
    private long inKbps;    //进速率:bit/s
    
    private long inPps;  //进包速率：packet/s
    
    private long outKbps;//出速率:bit/s
    
    private long outPps;//出包速率：packet/s   
    
    /**
     * Forward rates sit beside in and out as a third direction of measurement for every group
     * below.
     */
    private long forwardKbps;//转发速率
    
    private long forwardPps;//转发包速率
    
    //tcp协议
    private long tcpInFlowPps; //tcp进包速率
    /**
     * Each protocol group repeats the same six counters (in, out and forward, each as packets and
     * as rate). Because primitive longs default to 0, an unset counter cannot be told apart from a
     * measured zero.
     */
    private long tcpInFlowKbps; //tcp进速率
    private long tcpOutFlowPps; //tcp出包速率
    private long tcpOutFlowKbps; //tcp出速率
    private long tcpForwardFlowPps; //tcp转发包速率
    private long tcpForwardFlowKbps; //tcp转发速率
    
    //udp协议
    private long udpInFlowPps; //udp进包速率
    /**
     * Same six-counter layout as the TCP group, filled independently of it.
     */
    private long udpInFlowKbps; //udp进速率
    private long udpOutFlowPps; //udp出包速率
    private long udpOutFlowKbps; //udp出速率
    private long udpForwardFlowPps; //udp转发包速率
    private long udpForwardFlowKbps; //udp转发速率  
    
    //icmp协议
    private long icmpInFlowPps; //icmp进包速率
    /**
     * Same six-counter layout, kept separate from the TCP and UDP figures.
     */
    private long icmpInFlowKbps; //icmp进速率
    private long icmpOutFlowPps; //icmp出包速率
    private long icmpOutFlowKbps; //icmp出速率
    private long icmpForwardFlowPps; //icmp转发包速率
    private long icmpForwardFlowKbps; //icmp转发速率  
    
    //其他协议
    private long otherInFlowPps; //other进包速率
    /**
     * Catch-all group for traffic not counted under TCP, UDP or ICMP. Its values come from the
     * caller, not from subtracting the other groups from the totals.
     */
    private long otherInFlowKbps; //other进速率
    private long otherOutFlowPps; //other出包速率
    private long otherOutFlowKbps; //other出速率  
    private long otherForwardFlowPps; //other转发包速率
    private long otherForwardFlowKbps; //other转发速率   
    
    //tcp分片
    private long tcpFragInFlowKbps;//tcp分片进流量kbps
    /**
     * The fragment groups declare their fields in a different order from the protocol groups
     * above. Declaration order has no effect on the accessors or on default serialization.
     */
    private long tcpFragInFlowPps;//tcp分片进包量包/秒
    private long tcpFragOutFlowPps;//tcp分片出包量包/秒
    private long tcpFragOutFlowKbps;//tcp分片出流量kbps
    private long tcpFragForwardFlowPps;//tcp分片转发包量包/秒
    private long tcpFragForwardFlowKbps;//tcp分片转发流量kbps  
    
    //udp分片
    private long udpFragInFlowKbps;//udp分片进流量kbps
    /**
     * UDP fragment counters mirror the TCP fragment layout: in, out and forward, each as packets
     * and as rate.
     */
    private long udpFragInFlowPps;//udp分片进包量包/秒
    private long udpFragOutFlowKbps;//udp分片出流量kbps
    private long udpFragOutFlowPps;//udp分片出包量包/秒
    private long udpFragForwardFlowKbps;//udp分片转发流量kbps
    private long udpFragForwardFlowPps;//udp分片转发包量包/秒  
    
    //tcp异常
    private long synInFlowPps;//syn 进包量包/秒
    /**
     * This group holds only packet rates for each TCP flag type, with no Kbps counterparts, so
     * callers needing byte rates for these flags must use the TCP totals instead.
     */
    private long synOutFlowPps;//syn 出包量包/秒
    private long synForwardFlowPps;//syn 转发包量包/秒
    private long synAckInFlowPps;//synAck 进包量包/秒
    private long synAckOutFlowPps;//synAck 出包量包/秒
    private long synAckForwardFlowPps;//synAck 转发包量包/秒
    private long ackInFlowPps;//ack 进包量包/秒
    private long ackOutFlowPps;//ack 出包量包/秒
    private long ackForwardFlowPps;//ack 转发包量包/秒
    private long finRstInFlowPps;//finRst 进包量包/秒
    private long finRstOutFlowPps;//finRst 出包量包/秒
    private long finRstForwardFlowPps;//finRst 转发包量包/秒  

    
    public String getDeviceIp() {
        return deviceIp;
    }
    /**
     * A null argument is stored as is, and toString then prints the word null for this field.
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
    public long getInKbps() {
        return inKbps;
    }
    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }
    public long getInPps() {
        return inPps;
    }
    public void setInPps(long inPps) {
        this.inPps = inPps;
    }
    public long getOutKbps() {
        return outKbps;
    }
    public void setOutKbps(long outKbps) {
        this.outKbps = outKbps;
    }
    public long getOutPps() {
        return outPps;
    }
    public void setOutPps(long outPps) {
        this.outPps = outPps;
    }

    public long getLogTime() {
        return logTime;
    }
    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }
    public long getZoneId() {
        return zoneId;
    }
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }
    public String getZoneIp() {
        return zoneIp;
    }
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }
    public int getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
    /**
     * Returns the flag as last set through setMax, false on a new instance.
     */
    public boolean isMax() {
        return isMax;
    }
    /**
     * The parameter is stored directly. Deciding which sample is the maximum is left entirely to
     * the caller.
     */
    public void setMax(boolean checkIsMax) {
        this.isMax = checkIsMax;
    }
    
    public long getTcpInFlowPps() {
        return tcpInFlowPps;
    }
    public void setTcpInFlowPps(long tcpInFlowPps) {
        this.tcpInFlowPps = tcpInFlowPps;
    }
    public long getTcpInFlowKbps() {
        return tcpInFlowKbps;
    }
    public void setTcpInFlowKbps(long tcpInFlowKbps) {
        this.tcpInFlowKbps = tcpInFlowKbps;
    }
    public long getTcpOutFlowPps() {
        return tcpOutFlowPps;
    }
    public void setTcpOutFlowPps(long tcpOutFlowPps) {
        this.tcpOutFlowPps = tcpOutFlowPps;
    }
    public long getTcpOutFlowKbps() {
        return tcpOutFlowKbps;
    }
    public void setTcpOutFlowKbps(long tcpOutFlowKbps) {
        this.tcpOutFlowKbps = tcpOutFlowKbps;
    }
    public long getUdpInFlowPps() {
        return udpInFlowPps;
    }
    public void setUdpInFlowPps(long udpInFlowPps) {
        this.udpInFlowPps = udpInFlowPps;
    }
    public long getUdpInFlowKbps() {
        return udpInFlowKbps;
    }
    public void setUdpInFlowKbps(long udpInFlowKbps) {
        this.udpInFlowKbps = udpInFlowKbps;
    }
    public long getUdpOutFlowPps() {
        return udpOutFlowPps;
    }
    public void setUdpOutFlowPps(long udpOutFlowPps) {
        this.udpOutFlowPps = udpOutFlowPps;
    }
    public long getUdpOutFlowKbps() {
        return udpOutFlowKbps;
    }
    public void setUdpOutFlowKbps(long udpOutFlowKbps) {
        this.udpOutFlowKbps = udpOutFlowKbps;
    }
    public long getIcmpInFlowPps() {
        return icmpInFlowPps;
    }
    public void setIcmpInFlowPps(long icmpInFlowPps) {
        this.icmpInFlowPps = icmpInFlowPps;
    }
    public long getIcmpInFlowKbps() {
        return icmpInFlowKbps;
    }
    public void setIcmpInFlowKbps(long icmpInFlowKbps) {
        this.icmpInFlowKbps = icmpInFlowKbps;
    }
    public long getIcmpOutFlowPps() {
        return icmpOutFlowPps;
    }
    public void setIcmpOutFlowPps(long icmpOutFlowPps) {
        this.icmpOutFlowPps = icmpOutFlowPps;
    }
    public long getIcmpOutFlowKbps() {
        return icmpOutFlowKbps;
    }
    public void setIcmpOutFlowKbps(long icmpOutFlowKbps) {
        this.icmpOutFlowKbps = icmpOutFlowKbps;
    }
    public long getOtherInFlowPps() {
        return otherInFlowPps;
    }
    public void setOtherInFlowPps(long otherInFlowPps) {
        this.otherInFlowPps = otherInFlowPps;
    }
    public long getOtherInFlowKbps() {
        return otherInFlowKbps;
    }
    public void setOtherInFlowKbps(long otherInFlowKbps) {
        this.otherInFlowKbps = otherInFlowKbps;
    }
    public long getOtherOutFlowPps() {
        return otherOutFlowPps;
    }
    public void setOtherOutFlowPps(long otherOutFlowPps) {
        this.otherOutFlowPps = otherOutFlowPps;
    }
    public long getOtherOutFlowKbps() {
        return otherOutFlowKbps;
    }
    public void setOtherOutFlowKbps(long otherOutFlowKbps) {
        this.otherOutFlowKbps = otherOutFlowKbps;
    }
    /**
     * Returns the raw int stored by setDirection, 0 on a new instance.
     */
    public int getDirection() {
        return direction;
    }
    /**
     * No validation, so whatever the caller passes becomes the direction seen by every later
     * reader.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }
    public long getTcpFragInFlowKbps() {
        return tcpFragInFlowKbps;
    }
    public void setTcpFragInFlowKbps(long tcpFragInFlowKbps) {
        this.tcpFragInFlowKbps = tcpFragInFlowKbps;
    }
    public long getTcpFragInFlowPps() {
        return tcpFragInFlowPps;
    }
    public void setTcpFragInFlowPps(long tcpFragInFlowPps) {
        this.tcpFragInFlowPps = tcpFragInFlowPps;
    }
    public long getTcpFragOutFlowPps() {
        return tcpFragOutFlowPps;
    }
    public void setTcpFragOutFlowPps(long tcpFragOutFlowPps) {
        this.tcpFragOutFlowPps = tcpFragOutFlowPps;
    }
    public long getTcpFragOutFlowKbps() {
        return tcpFragOutFlowKbps;
    }
    public void setTcpFragOutFlowKbps(long tcpFragOutFlowKbps) {
        this.tcpFragOutFlowKbps = tcpFragOutFlowKbps;
    }
    public long getUdpFragInFlowKbps() {
        return udpFragInFlowKbps;
    }
    public void setUdpFragInFlowKbps(long udpFragInFlowKbps) {
        this.udpFragInFlowKbps = udpFragInFlowKbps;
    }
    public long getUdpFragInFlowPps() {
        return udpFragInFlowPps;
    }
    public void setUdpFragInFlowPps(long udpFragInFlowPps) {
        this.udpFragInFlowPps = udpFragInFlowPps;
    }
    public long getUdpFragOutFlowKbps() {
        return udpFragOutFlowKbps;
    }
    public void setUdpFragOutFlowKbps(long udpFragOutFlowKbps) {
        this.udpFragOutFlowKbps = udpFragOutFlowKbps;
    }
    public long getUdpFragOutFlowPps() {
        return udpFragOutFlowPps;
    }
    public void setUdpFragOutFlowPps(long udpFragOutFlowPps) {
        this.udpFragOutFlowPps = udpFragOutFlowPps;
    }
    public long getSynInFlowPps() {
        return synInFlowPps;
    }
    public void setSynInFlowPps(long synInFlowPps) {
        this.synInFlowPps = synInFlowPps;
    }
    public long getSynOutFlowPps() {
        return synOutFlowPps;
    }
    public void setSynOutFlowPps(long synOutFlowPps) {
        this.synOutFlowPps = synOutFlowPps;
    }
    public long getSynAckInFlowPps() {
        return synAckInFlowPps;
    }
    public void setSynAckInFlowPps(long synAckInFlowPps) {
        this.synAckInFlowPps = synAckInFlowPps;
    }
    public long getSynAckOutFlowPps() {
        return synAckOutFlowPps;
    }
    public void setSynAckOutFlowPps(long synAckOutFlowPps) {
        this.synAckOutFlowPps = synAckOutFlowPps;
    }
    public long getAckInFlowPps() {
        return ackInFlowPps;
    }
    public void setAckInFlowPps(long ackInFlowPps) {
        this.ackInFlowPps = ackInFlowPps;
    }
    public long getAckOutFlowPps() {
        return ackOutFlowPps;
    }
    public void setAckOutFlowPps(long ackOutFlowPps) {
        this.ackOutFlowPps = ackOutFlowPps;
    }
    public long getFinRstInFlowPps() {
        return finRstInFlowPps;
    }
    public void setFinRstInFlowPps(long finRstInFlowPps) {
        this.finRstInFlowPps = finRstInFlowPps;
    }
    public long getFinRstOutFlowPps() {
        return finRstOutFlowPps;
    }
    public void setFinRstOutFlowPps(long finRstOutFlowPps) {
        this.finRstOutFlowPps = finRstOutFlowPps;
    }
    /**
     * Getters for the forward-direction counters of every group are grouped here, apart from their
     * in/out siblings. They behave the same way, returning the stored value or 0 if never set.
     */
    public long getForwardKbps() {
        return forwardKbps;
    }
    public long getForwardPps() {
        return forwardPps;
    }
    public long getTcpForwardFlowPps() {
        return tcpForwardFlowPps;
    }
    public long getTcpForwardFlowKbps() {
        return tcpForwardFlowKbps;
    }
    public long getUdpForwardFlowPps() {
        return udpForwardFlowPps;
    }
    public long getUdpForwardFlowKbps() {
        return udpForwardFlowKbps;
    }
    public long getIcmpForwardFlowPps() {
        return icmpForwardFlowPps;
    }
    public long getIcmpForwardFlowKbps() {
        return icmpForwardFlowKbps;
    }
    public long getOtherForwardFlowPps() {
        return otherForwardFlowPps;
    }
    public long getOtherForwardFlowKbps() {
        return otherForwardFlowKbps;
    }
    public long getTcpFragForwardFlowPps() {
        return tcpFragForwardFlowPps;
    }
    public long getTcpFragForwardFlowKbps() {
        return tcpFragForwardFlowKbps;
    }
    public long getUdpFragForwardFlowKbps() {
        return udpFragForwardFlowKbps;
    }
    public long getUdpFragForwardFlowPps() {
        return udpFragForwardFlowPps;
    }
    public long getSynForwardFlowPps() {
        return synForwardFlowPps;
    }
    public long getSynAckForwardFlowPps() {
        return synAckForwardFlowPps;
    }
    public long getAckForwardFlowPps() {
        return ackForwardFlowPps;
    }
    public long getFinRstForwardFlowPps() {
        return finRstForwardFlowPps;
    }
    /**
     * Setters for the forward-direction counters, matching the getters above. Each replaces one
     * field only and accepts any long, including negatives.
     */
    public void setForwardKbps(long forwardKbps) {
        this.forwardKbps = forwardKbps;
    }
    public void setForwardPps(long forwardPps) {
        this.forwardPps = forwardPps;
    }
    public void setTcpForwardFlowPps(long tcpForwardFlowPps) {
        this.tcpForwardFlowPps = tcpForwardFlowPps;
    }
    public void setTcpForwardFlowKbps(long tcpForwardFlowKbps) {
        this.tcpForwardFlowKbps = tcpForwardFlowKbps;
    }
    public void setUdpForwardFlowPps(long udpForwardFlowPps) {
        this.udpForwardFlowPps = udpForwardFlowPps;
    }
    public void setUdpForwardFlowKbps(long udpForwardFlowKbps) {
        this.udpForwardFlowKbps = udpForwardFlowKbps;
    }
    public void setIcmpForwardFlowPps(long icmpForwardFlowPps) {
        this.icmpForwardFlowPps = icmpForwardFlowPps;
    }
    public void setIcmpForwardFlowKbps(long icmpForwardFlowKbps) {
        this.icmpForwardFlowKbps = icmpForwardFlowKbps;
    }
    public void setOtherForwardFlowPps(long otherForwardFlowPps) {
        this.otherForwardFlowPps = otherForwardFlowPps;
    }
    public void setOtherForwardFlowKbps(long otherForwardFlowKbps) {
        this.otherForwardFlowKbps = otherForwardFlowKbps;
    }
    public void setTcpFragForwardFlowPps(long tcpFragForwardFlowPps) {
        this.tcpFragForwardFlowPps = tcpFragForwardFlowPps;
    }
    public void setTcpFragForwardFlowKbps(long tcpFragForwardFlowKbps) {
        this.tcpFragForwardFlowKbps = tcpFragForwardFlowKbps;
    }
    public void setUdpFragForwardFlowKbps(long udpFragForwardFlowKbps) {
        this.udpFragForwardFlowKbps = udpFragForwardFlowKbps;
    }
    public void setUdpFragForwardFlowPps(long udpFragForwardFlowPps) {
        this.udpFragForwardFlowPps = udpFragForwardFlowPps;
    }
    public void setSynForwardFlowPps(long synForwardFlowPps) {
        this.synForwardFlowPps = synForwardFlowPps;
    }
    public void setSynAckForwardFlowPps(long synAckForwardFlowPps) {
        this.synAckForwardFlowPps = synAckForwardFlowPps;
    }
    public void setAckForwardFlowPps(long ackForwardFlowPps) {
        this.ackForwardFlowPps = ackForwardFlowPps;
    }
    public void setFinRstForwardFlowPps(long finRstForwardFlowPps) {
        this.finRstForwardFlowPps = finRstForwardFlowPps;
    }
    
    /**
     * The string covers only identity fields and the overall in/out rates. Device type, the max
     * flag, forward rates and every per-protocol, fragment and flag counter are left out, so log
     * lines built from it will not show them.
     */
    @Override
    public String toString() {
        // String concatenation turns a null deviceIp or zoneIp into the text null instead of
        // throwing. For example, zoneId 5 with zoneIp unset prints ";zoneId:5;zoneIp:null".
        String zoneCompareTrafficObjInfo =  "ZoneCompareTrafficObj [logTime:" + logTime
                + ";deviceIp:" + deviceIp + ";zoneId:" + zoneId + ";zoneIp:" + zoneIp + ";direction:" + direction + ";inKbps:" + inKbps
                + ";inPps:" + inPps + ";outKbps:" + outKbps + ";outPps:" + outPps + "]";
        // A new string is built on every call; nothing is cached, so the output always reflects
        // the current field values.
        return zoneCompareTrafficObjInfo;
    }
    
    
}
