/*
 * Reads the alarm collections held by the AlarmThread singleton on every call and reports their
 * sizes, plus a memory estimate derived from those sizes. Nothing is cached here, so each value
 * reflects the collections at call time.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.alarm.AlarmThread;

public class AlarmMessage implements AlarmMessageMBean{

    @Override
    public int getAbnormalAlarmNum() {
        return AlarmThread.getInstance().getIpAlarmMap().size();
    }

    @Override
    public int getCleanPcapAlarmNum() {
        return AlarmThread.getInstance().getCleanPcapAlarmList().size();
    }

    @Override
    public int getDnsDefendAlarmNum() {
        return AlarmThread.getInstance().getDnsDefendAlarmList().size();
    }

    @Override
    public int getDynBlistAlarmNum() {
        return AlarmThread.getInstance().getDynBlistAlarmEntityList().size();
    }
    
    
    
    @Override
    public String getMemorySpace() {
        return getMemorySpaceMillis()+"KB";
    }
    
    public int getMemorySpaceMillis() {
        //异常告警总占用内存
        int abnormalSpace=224*getAbnormalAlarmNum();
        //动态拦截
        int dySpace=288*getDynBlistAlarmNum();
        //抓包
        int cleanPcapSpace=350*getCleanPcapAlarmNum();
        //DNS
        int dnsDefendSpace=250*getDnsDefendAlarmNum();
        
        // Bytes per alarm are 224 abnormal, 288 dynamic blacklist, 350 capture and 250 DNS; for
        // example 10 abnormal alarms alone give 2240 bytes, reported as 2 KB after truncating
        // division.
        int totalSpace=abnormalSpace+dySpace+cleanPcapSpace+dnsDefendSpace;     
       
        return totalSpace/1024;
    }
	
}
