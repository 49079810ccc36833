/*
 * Holds one abnormal-traffic alarm for a protected zone, as reported by a cleaning or detecting
 * device, and renders it as syslog key=value entries through getSysLogInfo. Callers fill it
 * through setters. equals and hashCode look only at attack type, device IP, direction, device
 * type, zone IP and zone ID, so an instance keeps the same identity while its counters, times and
 * alarm flag change. getSysLogInfo reads many of the fields and uses the private helpers getUnit
 * and getStateDescription, plus zone-name and timestamp lookups from utility classes. deviceType
 * must be 0 or 1 before syslog output, because it indexes DEVICE_TYPE.
 */
package com.hs.atic.collector.entity.alarm;

import com.hs.atic.collector.entity.event.ToSysLog;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.ZoneUitl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 异常流量告警实体
 */
public class AbnormalAlarmEntity implements Serializable, ToSysLog {
    /**
     * Fixed stream version id; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 5007590026699684013L;
    /**
     * Indexed by deviceType in getSysLogInfo: 0 prints CLEAN, 1 prints DETECT, and any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] DEVICE_TYPE = new String[] { "CLEAN", "DETECT" };

    private long pkId;
    /**
     * The empty default keeps equals and hashCode working before a setter runs, since both call
     * methods on this value without a null check.
     */
    private String deviceIp = "";  // 检测/清洗设备ip
    /**
     * Part of the alarm identity in equals and hashCode; it starts at 1 and is turned into text by
     * CommonUtil.getDirectionStr for syslog.
     */
    private int direction = 1;
    /**
     * Must be 0 or 1 when getSysLogInfo runs, because it is the index into DEVICE_TYPE; the int
     * default 0 prints as CLEAN.
     */
    private int deviceType;
    private long zoneId;       //保护对象id
    private long locationId = 0;
    /**
     * Empty default for the same reason as deviceIp, since it is also part of the identity.
     */
    private String zoneIp = "";
    private long startTime;
    private long endTime;
    /**
     * Values 40, 14 and 15 make getSysLogInfo print both metric pairs; any other value prints one
     * pair, chosen by comparing currentValue with limitValue.
     */
    private int alertTypeValue; // 流量异常的类型
    private int protocol;       // 攻击协议
    private int port;           // 本端/目的端口
    /**
     * While true, syslog prints an empty end_time and a status of ALERT or ATTACK; while false,
     * the status is NORMAL and endTime is printed. It is not part of equals or hashCode.
     */
    private boolean alarm;      // 是否是告警期间的报文
    // 流量异常的上限值（根据攻击类型来判断）
    private long limitValue = 0;
    // 流量异常的当前值（根据攻击类型来判断）
    private long currentValue = 0;
    // 流量异常阈值的单位: (1: KBPS), (0: PPS), (2: QPS), (3: CPS), (4: CC), (5:‰)
    private int ppsOrKbps = 0;
    // 单指标告警时，limitValue1和currentValue1为0
    private long limitValue1 = 0;
    private long currentValue1 = 0;
    /**
     * Unit code of the second metric, using the same codes as ppsOrKbps; syslog uses it only when
     * the single-pair branch falls back to the second metric.
     */
    private int ppsOrKbps1 = 0;
    // 当前是否是正常数据
    private boolean multiCurrent = false;
    // 攻击丢弃的报文数
    private long dropPacket = 0;
    // 攻击丢弃的流量(kb)
    private long dropKbits = 0;
    // 是否是新告警
    private boolean newAlarm = true;
    /**
     * attacker and the two flow strings are printed verbatim in syslog; left at their empty
     * defaults, they print as nothing after the equals sign.
     */
    private String attacker = "";
    private String attackerPpsFlow = "";
    private String attackerKbpsFlow = "";
    
    // 丢包pps和kbps
    private long dropPps;
    private long dropKbps;
    
    private long ipInPeakKbps;      // 受保护对象的入向峰值流量（kbps）
    private long ipInPeakPps;       // 受保护对象的入向峰值（pps）
    private long ipAttackPeakKbps;  // 受保护对象的攻击IP峰值流量（kbps）
    private long ipAttackPeakPps;   // 受保护对象的攻击IP峰值流量（pps）
    private long tcpNewConnNum;     // 受保护对象的新建连接数峰值 （数量）
    private long tcpCurConnNum;     // 受保护对象的并发连接数峰值（数量）
    
    private String ports;           // 攻击目的端口
    
    // 执行丢包的最大流量pps值
    private long currMaxDropPps;
    // 执行丢包的最大流量kbps值
    private long currMaxDropKbps;

    /**
     * 是否是新告警
     * @return 是否是新告警
     */
    public boolean isNewAlarm() {
        return newAlarm;
    }

    public void setNewAlarm(boolean newAlarm) {
        this.newAlarm = newAlarm;
    }

    /**
     *
     * @return 返回限制值对应的单位
     */
    public int getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(int ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public long getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(long limitValue) {
        this.limitValue = limitValue;
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(long currentValue) {
        this.currentValue = currentValue;
    }

    public boolean isAlarm() {
        return alarm;
    }

    /**
     * @param isAlarm 是否告警
     */
    public void setAlarm(boolean isAlarm) {
        this.alarm = isAlarm;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getAlertTypeValue() {
        return alertTypeValue;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getPort() {
        return port;
    }

    public int getProtocol() {
        return protocol;
    }

    /**
     * @return zone的id
     */
    public long getZoneId() {
        return zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setAlertTypeValue(int attackType) {
        this.alertTypeValue = attackType;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(long dropKbits) {
        this.dropKbits = dropKbits;
    }

    /**
     * Prints only the identity fields plus the alarm flag; counters, times and metric values are
     * left out.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("deviceIp=").append(deviceIp);
        buffer.append(", direction=").append(direction);
        buffer.append(", deviceType=").append(deviceType);
        buffer.append(", zoneId=").append(zoneId);
        buffer.append(", zoneIp=").append(zoneIp);
        buffer.append(", attackType=").append(alertTypeValue);
        buffer.append(", alarm=").append(alarm);
        return buffer.toString();
    }

    /**
     * @param obj 另一个对象
     * @return boolean 值
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the same six fields that hashCode mixes, so equal objects always hash alike;
        // subclass instances also pass the instanceof test.
        if (obj instanceof AbnormalAlarmEntity) {
            return (((AbnormalAlarmEntity) obj).getAlertTypeValue() == alertTypeValue)
                    && (((AbnormalAlarmEntity) obj).getDeviceIp().equals(deviceIp))
                    && (((AbnormalAlarmEntity) obj).getDirection() == direction)
                    && (((AbnormalAlarmEntity) obj).getDeviceType() == deviceType)
                    && (((AbnormalAlarmEntity) obj).getZoneIp().equals(zoneIp))
                    && (((AbnormalAlarmEntity) obj).getZoneId() == zoneId);
        }
        return false;
    }

    /**
     * @return 变化的hash值
     */
    @Override
    public int hashCode() {
        // Adds 19 times each field's hash to a seed of 17. The zone ID is folded by XOR with
        // itself shifted right 16 bits and then truncated to int; for example, zoneId 5
        // contributes 19*5 = 95, since 5>>>16 is 0.
        int result = 17;
        result += 19 * zoneIp.hashCode();
        result += 19 * deviceIp.hashCode();
        result += 19 * direction;
        result += 19 * deviceType;
        result += 19 * alertTypeValue;
        result += 19 * (int) (zoneId ^ (zoneId >>> 16));
        return result;
    }

    /**
     * @return 累计类告警时的第二个值
     */
    public long getLimitValue1() {
        return limitValue1;
    }

    public void setLimitValue1(long limitValue1) {
        this.limitValue1 = limitValue1;
    }

    public long getCurrentValue1() {
        return currentValue1;
    }

    public void setCurrentValue1(long currentValue1) {
        this.currentValue1 = currentValue1;
    }

    public int getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(int ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    /**
     * 当前是否是多指标（TCP、UDP）的正常数据
     * @return 是/否
     */
    public boolean isMultiCurrent() {
        return multiCurrent;
    }

    public void setMultiCurrent(boolean multiCurrent) {
        this.multiCurrent = multiCurrent;
    }

    public long getPkId() {
        return pkId;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
    }

    public long getDropPacket() {
        return dropPacket;
    }

    public void setDropPacket(long dropPacket) {
        this.dropPacket = dropPacket;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * For syslog, the host is the reporting device's IP.
     */
    @Override
    public String getHostName() {
        return deviceIp;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public List<String> getSysLogInfo() {
        // Builds key=value entries in a fixed order, which is the order of the add calls; time
        // values are wrapped in double quotes.
        List<String> result = new ArrayList<>();
        result.add("log_type=ip_attack");
        result.add("device_ip=" + deviceIp);
        result.add("device_type=" + DEVICE_TYPE[deviceType]);
        result.add("direction=" + CommonUtil.getDirectionStr(getDirection()));
        result.add("zone_id=" + zoneId);
        result.add("zone_name=" + ZoneUitl.getInstance().getZoneNameById(zoneId));
        result.add("zone_ip=" + zoneIp);
        result.add("start_time_alert=\"" + EventUtil.getTimeStamp(startTime) + "\"");
        String attackTime = "";
        // start_time_attack reuses startTime, but only once something has been dropped, counted in
        // packets or kilobits; otherwise it is printed as an empty quoted string.
        if (dropPacket > 0 || dropKbits > 0) {
            attackTime = EventUtil.getTimeStamp(startTime);
        }
        result.add("start_time_attack=\"" + attackTime + "\"");
        // An ongoing alarm has no end yet, so end_time stays empty while alarm is true.
        if (alarm) {
            result.add("end_time=\"\"");
        } else {
            result.add("end_time=\"" + EventUtil.getTimeStamp(endTime) + "\"");
        }

        // Integer division by 1000 truncates: startTime 1000 and endTime 62500 give 61500/1000 =
        // 61. The value is computed even while alarm is true, from whatever endTime holds.
        result.add("duration=" + (endTime - startTime)/1000);
        result.add("attack_type=" + alertTypeValue);
        result.add("protocol=" + protocol);
        result.add("port=" + port);

        result.add("attack_status=" + getStateDescription());
        result.add("drop_packets=" + dropPacket);
        result.add("drop_kbits=" + dropKbits);

        result.add("attacker=" + attacker);
        result.add("attacker_pps=" + attackerPpsFlow);
        result.add("attacker_kbps=" + attackerKbpsFlow);

        // 类型40和清洗异常（14、15）同时输出两个指标
        if (alertTypeValue == 40 || alertTypeValue == 14 || alertTypeValue == 15) {
            // Both pairs go out as first/second; for example, currentValue 800 and currentValue1
            // 50 print 800/50. Only ppsOrKbps supplies the unit, so the second metric is shown
            // with the first one's unit.
            result.add("current_attack_flow=" + currentValue + "/" + currentValue1);
            result.add("limit_attack_value=" + limitValue + "/" + limitValue1);
            result.add("attack_unit=" + getUnit(ppsOrKbps));
        } else {
            // Picks the metric that is over its limit: currentValue 500 with limitValue 300 prints
            // the first pair. 300 with 300 fails the strict > test and prints currentValue1,
            // limitValue1 and ppsOrKbps1, which are 0, 0 and pps when a single-metric alarm leaves
            // them at their defaults.
            if (currentValue > limitValue) {
                result.add("current_attack_flow=" + currentValue);
                result.add("limit_attack_value=" + limitValue);
                result.add("attack_unit=" + getUnit(ppsOrKbps));
            } else {
                result.add("current_attack_flow=" + currentValue1);
                result.add("limit_attack_value=" + limitValue1);
                result.add("attack_unit=" + getUnit(ppsOrKbps1));
            }
        }
        // 丢包的kbps和pps
        result.add("max_drop_kbps=" + currMaxDropKbps);
        result.add("max_drop_pps=" + currMaxDropPps);
        
        return result;
    }

    /**
     * Returns the unit already wrapped in double quotes for syslog; codes 3 and 4 share one label,
     * and any code outside 0 to 5 yields an empty string with no quotes.
     */
    private String getUnit(int value) {
        switch (value) {
            case 0:
                return "\"pps\"";
            case 1:
                return "\"kbps\"";
            case 2:
                return "\"qps\"";
            case 3:
                return "\"connections/commections per second\"";
            case 4:
                return "\"connections/commections per second\"";
            case 5:
                return "\"‰\"";
            default:
                return "";
        }
    }

    /**
     * ATTACK needs both an active alarm and dropPacket above 0. dropKbits alone leaves the status
     * at ALERT, whereas start_time_attack is also set by dropKbits.
     */
    private String getStateDescription() {
        if (alarm) {
            if (dropPacket > 0) {
               return "ATTACK";
            } else {
                return "ALERT";
            }
        } else {
            return "NORMAL";
        }
    }

    /**
     * The time of the syslog record is the alarm's start time, not its end time.
     */
    @Override
    public long getTime() {
        return startTime;
    }

    public void setAttacker(String attacker) {
        this.attacker = attacker;
    }

    public String getAttacker() {
        return attacker;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public String getAttackerPpsFlow() {
        return attackerPpsFlow;
    }

    public void setAttackerPpsFlow(String attackerPpsFlow) {
        this.attackerPpsFlow = attackerPpsFlow;
    }

    public String getAttackerKbpsFlow() {
        return attackerKbpsFlow;
    }

    public void setAttackerKbpsFlow(String attackerKbpsFlow) {
        this.attackerKbpsFlow = attackerKbpsFlow;
    }

    public long getDropPps() {
        return dropPps;
    }

    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    public long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }

    public long getIpInPeakKbps() {
        return ipInPeakKbps;
    }

    public void setIpInPeakKbps(long ipInPeakKbps) {
        this.ipInPeakKbps = ipInPeakKbps;
    }

    public long getIpInPeakPps() {
        return ipInPeakPps;
    }

    public void setIpInPeakPps(long ipInPeakPps) {
        this.ipInPeakPps = ipInPeakPps;
    }

    public long getIpAttackPeakKbps() {
        return ipAttackPeakKbps;
    }

    public void setIpAttackPeakKbps(long ipAttackPeakKbps) {
        this.ipAttackPeakKbps = ipAttackPeakKbps;
    }

    public long getIpAttackPeakPps() {
        return ipAttackPeakPps;
    }

    public void setIpAttackPeakPps(long ipAttackPeakPps) {
        this.ipAttackPeakPps = ipAttackPeakPps;
    }

    public long getTcpNewConnNum() {
        return tcpNewConnNum;
    }

    public void setTcpNewConnNum(long tcpNewConnNum) {
        this.tcpNewConnNum = tcpNewConnNum;
    }

    public long getTcpCurConnNum() {
        return tcpCurConnNum;
    }

    public void setTcpCurConnNum(long tcpCurConnNum) {
        this.tcpCurConnNum = tcpCurConnNum;
    }

    public String getPorts() {
        return ports;
    }

    public void setPorts(String ports) {
        this.ports = ports;
    }

    public long getCurrMaxDropPps() {
        return currMaxDropPps;
    }

    public void setCurrMaxDropPps(long currMaxDropPps) {
        this.currMaxDropPps = currMaxDropPps;
    }

    public long getCurrMaxDropKbps() {
        return currMaxDropKbps;
    }

    public void setCurrMaxDropKbps(long currMaxDropKbps) {
        this.currMaxDropKbps = currMaxDropKbps;
    }
}
