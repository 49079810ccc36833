package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;

import java.util.List;

/**
 * 主机监控服务接口
 */
public interface IhostServerMonitor {
    /**
     * 获取主机信息
     * 
     * @param count
     *            计数器
     * @param firstStart
     * 			首次启动标志
     * @return 主机属性封装
     */
    HostServerMonitorInfo getHostServerInfo(int count, boolean firstStart);

    /**
     * 获取内存使用率情况
     * 
     * @return 内存属性封装
     */
    ResourceUse getMemoryInfo();

    /**
     * 获取cpu使用率情况
     * 
     * @return CPU属性封装
     */
    ResourceUse getCpuInfo();

    /**
     * 获取磁盘使用率情况
     * 
     * @return 磁盘使用列表
     */
    List<DiskResouceUse> getDiskInfo();
}
