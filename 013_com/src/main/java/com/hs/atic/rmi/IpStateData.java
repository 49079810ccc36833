/*
 * Serializable record that carries one zone's IP state between services. A record is identified by
 * zone id, zone IP, device IP, the clean-device flag and direction. Policy, nfaId and alarm travel
 * with it but play no part in equality or hashing. isNormalData reports whether the policy equals
 * END.
 */
package com.hs.atic.rmi;

import java.io.Serializable;

/**
 * <p>
 * <b>Title:</b> <i>维护IP状态的同步</i>
 * </p>
 * <p>
 * <b>Description:</b>
 *  SyncDataFromBis与CollectorZoneStateServiceImpl不同服务之间IP状态同步传递的中间数据
 * </p>
 */
public class IpStateData implements Serializable
{
    private static final long serialVersionUID = -8640811460341996369L;

    /**
     * START and END are the policy codes that isNormalData compares against; the direction field
     * uses the same 1 and 2 meanings.
     */
    public static final int START = 1;

    public static final int END = 2;

    /**
     * 包含zoneid
     */
    private long zoneId;

    /**
     * 用来区分不同配置的zone，因为zone1在多个设备上面有配置
     */
    private String zoneIp;

    private String deviceIp;

    private int policy;

    private long nfaId;

    /**
     * 当前数据来源于哪个线程，即设备，true：防诐断设备 false：普通设备
     * 用来判断数据是否来源于防诐断，不是来源于防诐断的，不应该改变其值为非异常
     */
    private boolean fromCleanDevice;

    /**
     * 排序方向 1 开始、 2 结束
     */
    private int direction;

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    /**
     * Two records that differ only in policy, nfaId or alarm are equal. The other object's
     * deviceIp and zoneIp have equals called on them, so both must be non-null before a record is
     * compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof IpStateData)
        {
            IpStateData data = (IpStateData) obj;
            return data.getDeviceIp().equals(getDeviceIp()) && data.getZoneId() == getZoneId()
                    && data.getZoneIp().equals(getZoneIp()) && data.isFromCleanDevice() == isFromCleanDevice()
                    && data.getDirection() == getDirection();
        }

        return false;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public long getNfaId()
    {
        return nfaId;
    }

    public int getPolicy()
    {
        return policy;
    }

    public long getZoneId()
    {
        return zoneId;
    }

    public String getZoneIp()
    {
        return zoneIp;
    }

    /**
     * Uses a subset of the fields that equals compares, leaving out direction, so equal records
     * always share a hash. Example: zoneId 5 folds to 5, so after the first step value is 13*7+5 =
     * 96. zoneIp and deviceIp must be non-null here.
     */
    @Override
    public int hashCode()
    {
        int value = 13;
        value = value * 7 + (int) (zoneId ^ (zoneId >>> 32));
        value = value * 7 + zoneIp.hashCode();
        value = value * 7 + deviceIp.hashCode();
        // true maps to 0 and false maps to 1.
        value = value * 7 + (fromCleanDevice ? 0 : 1);
        return value;
    }

    public boolean isFromCleanDevice()
    {
        return fromCleanDevice;
    }

    /**
     * Only policy 2 gives true; policy 1, the default 0 and any other value give false.
     */
    public boolean isNormalData()
    {
        return policy == END;
    }

    public void setFromCleanDevice(boolean fromCleanDevice)
    {
        this.fromCleanDevice = fromCleanDevice;
    }

    public void setNfaId(long nfaId)
    {
        this.nfaId = nfaId;
    }

    public void setPolicy(int policy)
    {
        this.policy = policy;
    }

    public void setZoneId(long zoneId)
    {
        this.zoneId = zoneId;
    }

    public void setZoneIp(String zoneIp)
    {
        this.zoneIp = zoneIp;
    }

    /**
     * Leaves policy, nfaId and direction at 0 and fromCleanDevice and alarm at false until their
     * setters are called.
     */
    public IpStateData(String zoneIp, long zoneId, String deviceIp)
    {
        super();
        this.zoneId = zoneId;
        this.zoneIp = zoneIp;
        this.deviceIp = deviceIp;
    }

    @Override
    public String toString()
    {
        return "\nZoneId is " + zoneId + " Zone Ip is " + zoneIp + " deviceIp is " + deviceIp + " policy is " + policy + "\n";
    }

    /** 是否告警 */
    private boolean alarm;

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }
}
