package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;

import java.util.List;

/**
* 采集工具接口<br>
*/
public interface ISystemTool {
    /**
     * 得到内存占用的百分比
     * @return
     */
    public int getPercentMemInfo();
    /**
     * 得到内存使用的总数
     * @return
     */
    public long getTotalMemInfo();
    /**
     * 得到内存使用的剩余数
     * @return
     */
    public long getAvailMemInfo();
    /**
     * 得到cpu使用的百分比
     * @return
     */
    public int getCpuInfo();
    /**
     * 得到磁盘使用情况<BR>
     * @param sizeThreshold
     * @return
     * @see com.hs.atic.collector.entity.monitor.CollectorDiskObj
     */
    public List <CollectorDiskObj> getDisk(long sizeThreshold);
}
