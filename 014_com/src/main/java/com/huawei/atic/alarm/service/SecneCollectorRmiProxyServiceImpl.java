/*
 * Holds a SecneAlarmEntryBuffer injected through the setter and returns that same instance to
 * callers of the interface getter.
 */
package com.huawei.atic.alarm.service;

public class SecneCollectorRmiProxyServiceImpl implements ISecneCollectorRmiProxyService
{
    private com.huawei.atic.alarm.service.SecneAlarmEntryBuffer alarmEntityBuffer;
    
    
    @Override
    public SecneAlarmEntryBuffer getAlarmEntityBuffer()
    {
        return alarmEntityBuffer;
    }

    /**
     * @param alarmEntityBuffer the alarmEntityBuffer to set
     */
    public void setAlarmEntityBuffer(com.huawei.atic.alarm.service.SecneAlarmEntryBuffer alarmEntityBuffer)
    {
        this.alarmEntityBuffer = alarmEntityBuffer;
    }
}
