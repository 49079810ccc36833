/*
 * Key that groups events for alarms by the inherited type plus device IP, device type, zone id,
 * business id and zone IP. All of these are copied from the event's identifier at construction.
 * equals and hashCode use the same fields, so equal keys land in the same hash bucket and
 * instances can serve as map keys. When the inherited type is null, only the identifier fields are
 * compared and hashed. attackType is stored alongside but takes no part in equality or hashing.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 根据设备ip，zoneid 以及攻击结果集（flow，packet等）识别结果集
 */
public class AlarmType extends FilterType
{

    private String deviceIpAlarm;
    private int deviceType;
    private long zoneId;
    private long bizId;
    private String zoneIp;
    private AttackType attackType;

    public AlarmType(AttackType type, Event event)
    {
        // The same AttackType goes both to the superclass and to the local attackType field.
        super(type);
        this.deviceIpAlarm = event.getIdentifier().getDeviceIp();
        this.deviceType = event.getIdentifier().getDeviceType();
        this.zoneId = event.getIdentifier().getZoneId();
        this.bizId = event.getIdentifier().getBizId();
        this.zoneIp = event.getIdentifier().getZoneIp();
        this.attackType = type;
    }

    @Override
    public boolean equals(Object o)
    {

        // Objects that are not AlarmType, including null, are never equal.
        if (o instanceof AlarmType)
        {
            AlarmType alarmType = (AlarmType) o;
            if (null != this.type)
            {
                // Both branches compare the same five identifier fields. The type check is added
                // only when this key has a type; the other key's type is then compared with
                // equals.
                return this.type.equals(alarmType.getType()) && this.zoneIp.equals(alarmType.getZoneIp())
                        && this.deviceIpAlarm.equals(alarmType.getDeviceIpAlarm())
                        && this.zoneId == alarmType.getZoneId()
                        && this.deviceType == alarmType.getDeviceType()
                        && bizId == alarmType.getBizId();
            } else
            {
                // With no type on this key, two keys from different attack types but the same
                // identifier fields compare equal.
                return this.zoneIp.equals(alarmType.getZoneIp())
                        && this.deviceIpAlarm.equals(alarmType.getDeviceIpAlarm())
                        && this.zoneId == alarmType.getZoneId()
                        && this.deviceType == alarmType.getDeviceType()
                        && bizId == alarmType.getBizId();
            }
        }
        return false;
    }

    public AttackType getAttackType()
    {
        return attackType;
    }

    public long getBizId()
    {
        return bizId;
    }

    public String getDeviceIpAlarm()
    {
        return deviceIpAlarm;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    public Type getType()
    {
        return type;
    }

    public long getZoneId()
    {
        return zoneId;
    }

    public String getZoneIp()
    {
        return zoneIp;
    }

    @Override
    public int hashCode()
    {
        // Each field adds 19 times its hash to a base of 17, with int overflow wrapping silently.
        // Long fields are folded as value xor (value >>> 32), so zoneId 5 adds 19 * 5 = 95.
        int result = 17;
        if (null != this.type)
        {
            // A null type adds nothing, which matches equals skipping the type in that case.
            result += 19 * this.type.hashCode();
        }
        result += 19 * (int) ((this.zoneId) ^ (this.zoneId >>> 32));
        result += 19 * this.zoneIp.hashCode();
        result += 19 * this.deviceIpAlarm.hashCode();
        result += 19 * this.deviceType;
        result += 19 * (int) ((this.bizId) ^ (this.bizId >>> 32));
        return result;
    }

    /**
     * attackType is outside equals and hashCode, so changing it leaves the key's identity
     * unchanged.
     */
    public void setAttackType(AttackType attackType)
    {
        this.attackType = attackType;
    }

    /**
     * bizId and the fields set below feed hashCode. Changing one on a key already stored in a hash
     * map moves its hash, and the entry can no longer be found by lookup.
     */
    public void setBizId(long bizId)
    {
        this.bizId = bizId;
    }

    public void setDeviceIpAlarm(String deviceIp)
    {
        this.deviceIpAlarm = deviceIp;
    }

    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }

    public void setZoneId(long zoneId)
    {
        this.zoneId = zoneId;
    }

    public void setZoneIp(String zoneIp)
    {
        this.zoneIp = zoneIp;
    }

    @Override
    public String toString()
    {
        // The output omits bizId and attackType. The device type is shown through DeviceObj's
        // descriptor rather than as the raw number.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .append("deviceIp", deviceIpAlarm)
                .append("zoneId", zoneId)
                .append("ip", zoneIp)
                .append("type", type)
                .append("deviceType", DeviceObj.getDeviceTypeDescriptor(deviceType))
                .toString();
    }
}
