package com.hs.lego.core.system.sysmonitor.sdk.service;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;

import java.util.List;
import java.util.Map;

/**
 * 系统监控接口
 */
public interface ISysMonitor
{

    /**
     * 获取当前时间服务器各项基本信息
     * 
     * @return
     */
    public Map<?, HostServerMonitorInfo> getCurrentHostServerInfo();

    /**
     * 获取服务时间列表 CPU 内存信息
     * 
     * @return
     */
    public List<Map<Long, HostServerMonitorInfo>> getHistoryhostInfo();
    
    /**
     * 获取数据库信息
     * 
     * @return
     */
    public Map<?, List<DataBaseInfo>> getDataBaseInfo();
    
    /**
     * 获取数据库信息列表
     * @return
     */
    public List<Map<Long, List<DataBaseInfo>>> getHistoryDataBaseInfo();
    
    /**
     * 配置阈值
     * @return
     */
    public List<SysmTreshold> getSysmTreshold();
    
    /**
     * 阈值更新
     * @param sysmTresholdList
     */
    public void updateSysmTreshold(List<SysmTreshold> sysmTresholdList);
    
   
}
