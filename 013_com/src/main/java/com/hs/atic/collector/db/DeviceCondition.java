/*
 * A Condition that carries only a device IP held as a long; DeviceRepository.deleteObject reads
 * that IP, and toSql returns an empty string, so the condition adds no SQL text.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.db.condition.Condition;

/**
 * 设备查询条件
 *
 * @classname DeviceCondition
 *
 */
public class DeviceCondition implements Condition {
    
    /**
     * 设备ip
     */
    private long deviceIp;
    
    /**
     *
     * @return long
     */
    public long getDeviceIp()
    {
        return deviceIp;
    }
    
    /**
     *
     * @param deviceIp
     */
    public void setDeviceIp(long deviceIp)
    {
        this.deviceIp = deviceIp;
    }
    
    /* (non-Javadoc)
     * @see com.hs.atic.collector.db.condition.Condition#toSql()
     */
    @Override
    public String toSql()
    {
        return "";
    }
    
}
