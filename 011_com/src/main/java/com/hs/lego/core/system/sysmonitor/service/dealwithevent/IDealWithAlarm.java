package com.hs.lego.core.system.sysmonitor.service.dealwithevent;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;

import java.util.List;

/**
 * 处理告警信息接口。生成告警相关信息
 * 
 * 如果产生超过阈值告警，则产生告警；如果不超过阈值，则进行告警恢复。
 */
public interface IDealWithAlarm {
    /**
     * 生成数据库告警
     * 
     * @param currentDataBaseInfo
     *            数据库信息
     */
    public void generateEvent(List<DataBaseInfo> currentDataBaseInfo, boolean repeste);

    /**
     * リソース使用状況アラーム
     * 
     * @param serverMonitorInfo
     *            服务器监控信息
     */
    public void generateEvent(HostServerMonitorInfo serverMonitorInfo);

}
