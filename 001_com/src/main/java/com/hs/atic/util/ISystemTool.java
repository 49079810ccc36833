package com.hs.atic.util;

import com.hs.atic.ui.model.DiskResouceUse;

import java.util.List;

/**
 * 获取系统信息的接口
 *
 */
public interface ISystemTool {
    /**
     * 获取系统剩余内存信息百分比
     *
     * @return long
     */
    long getPercentMemInfo();

    /**
     * 获取系统内存总信息
     *
     * @return long
     */
    long getTotalMemInfo();

    /**
     * 获取系统剩余信息内存
     *
     * @return long
     */
    long getAvailMemInfo();

    /**
     * 获取CPU使用率
     *
     * @return double
     */
    double getCpuInfo();

    /**
     * 获取磁盘总使用信息
     *
     * @return List
     */
    List<DiskResouceUse> getDisk();

    /**
     * 通过命令行获取所有系统信息
     * @param command String
     *
     * @return String[]
     */
    String[] getAllInfo(String command);
}
