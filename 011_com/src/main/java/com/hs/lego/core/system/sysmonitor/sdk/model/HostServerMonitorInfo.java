/*
 * Groups one sample of a host's disk, memory and CPU usage so the whole sample can be stored,
 * passed on and serialized as one unit. All three fields start as empty objects rather than null,
 * so the getters of a new instance can be used without null checks.
 */
package com.hs.lego.core.system.sysmonitor.sdk.model;

import com.hs.atic.ui.model.DiskResouceUse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 监控服务器所有信息
 */
public class HostServerMonitorInfo implements Serializable
{
    private static final long serialVersionUID = -3522213593213871847L;

    // 磁盘监控信息
    private List<DiskResouceUse> diskInfo = new ArrayList<DiskResouceUse>();

    // 内存监控信息
    private ResourceUse memoryInfo = new ResourceUse();

    // CPU监控信息
    private ResourceUse cpuInfo = new ResourceUse();

    public List<DiskResouceUse> getDiskInfo()
    {
        return diskInfo;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through this object.
     */
    public void setDiskInfo(List<DiskResouceUse> diskInfo)
    {
        this.diskInfo = diskInfo;
    }

    public ResourceUse getMemoryInfo()
    {
        return memoryInfo;
    }

    public void setMemoryInfo(ResourceUse memoryInfo)
    {
        this.memoryInfo = memoryInfo;
    }

    public ResourceUse getCpuInfo()
    {
        return cpuInfo;
    }

    public void setCpuInfo(ResourceUse cpuInfo)
    {
        this.cpuInfo = cpuInfo;
    }

}
