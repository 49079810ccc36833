/*
 * Serializable record of a zone's state change, holding the zone id, the device IP and a state
 * code drawn from the ZoneStateService constants. Equality and hashing ignore the state, so
 * collections keep one entry per zone. Zone 1 is the exception: it is also keyed by device IP, so
 * each device's zone 1 stays a separate entry. toString prints the state code together with its
 * description.
 */
package com.hs.atic.rmi;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 区域状态改变实体
 * 
 */

public class ZoneState implements Serializable
{
    private static final long serialVersionUID = -1733479522334407859L;

    private long zoneId;

    private String deviceIp;

    /**
     * 注意： state 是zone的状态码，请看接口： BisConstant.java
     * {@link ZoneStateService#NORMAL} {@link ZoneStateService#ALERT} {@link ZoneStateService#ATTACK}
     */
    private int state;

    @Override
    public String toString()
    {
        // The state is rendered as code and name, so state 3 appears as "3--ATTACK".
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).appendSuper("super")
                .append("zoneId", zoneId).append("deviceIp", deviceIp).append("state", state + "--" + getStateDescription(state)).toString();
    }

    /**
     * Example: zone 7 on device a and zone 7 on device b are equal; zone 1 on device a and zone 1
     * on device b are not. The state is never compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof ZoneState)
        {
            ZoneState data = (ZoneState) obj;

            if (data.getZoneId() == zoneId)
            {
                // Both ids already match at this point, so this test selects the zone 1 case; a
                // null device IP on both sides also counts as equal.
                if (data.getZoneId() == 1)
                {
                    // 去掉zone1的策略
                    return data.getDeviceIp() == null ? getDeviceIp() == null : data.getDeviceIp().equals(getDeviceIp());
                }
                return true;// 如果是普通的zone数据，则只要zoneid相同就表示IP状态相同
            }
        }

        return false;
    }

    /**
     * Mirrors equals. Zone 1 with a device IP hashes that IP; every other zone, and zone 1 with a
     * null IP, hashes its folded id, so zone 7 gives 7.
     */
    @Override
    public int hashCode()
    {
        if (getZoneId() == 1 && null != deviceIp)
        {
            // 去掉zone1的策略,zone1在各个设备均有配置
            return deviceIp.hashCode();
        }
        return (int) (zoneId ^ (zoneId >>> 32));// 普通的zone数据，hashcode只计算zoneid
    }

    public long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(long zoneId)
    {
        this.zoneId = zoneId;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    /**
     * 获取区域状态描述
     * @param state 注意此处不是采集器通信状态码，采集器通信状态码：see {@link CollectorDeviceState}
     * @return 区域状态描述 {@link ZoneStateService}
     */
    public static String getStateDescription(int state)
    {
        // Maps 1 to NORMAL, 3 to ATTACK and 2 to ALERT; any other code, such as the default 0,
        // gives "NONE".
        if (state == ZoneStateService.NORMAL)
        {
            return "NORMAL";
        }
        else if (state == ZoneStateService.ATTACK)
        {
            return "ATTACK";
        }
        else if (state == ZoneStateService.ALERT)
        {
            return "ALERT";
        }

        return "NONE";
    }
}
