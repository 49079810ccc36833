package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.atic.ui.model.DiskResouceUse;

import java.util.List;

/**
 * 获取操作系统信息的接口，是供内部使用的接口。提供三方库操作系统需要实现。
 */
public interface ISystemTool {
    /**
     * 获取内存使用的百分比
     */
    long getPercentMemInfo();

    /**
     * 获取总内存空间大小
     * 
     * @return 内存空间总大小
     */
    long getTotalMemInfo();

    /**
     * 获取可用内存大小信息
     */
    long getAvailMemInfo();

    /**
     * 获取CPU使用百分比
     */
    double getCpuInfo();

    /**
     * 获取磁盘信息
     */
    List<DiskResouceUse> getDisk();
}
