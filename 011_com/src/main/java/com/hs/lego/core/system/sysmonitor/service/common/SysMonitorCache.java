/*
 * Keeps a rolling history of host and database samples and raises alarms from each new sample.
 * Each call of run takes one sample keyed by the current time: on the first call and whenever the
 * counter equals 120 it fully scans host and databases, otherwise it reuses the last host sample
 * and refreshes only CPU and memory. Samples go into two lists capped at 180 entries, then to
 * dealWithAlarm; dbMonitor and dealWithAlarm must be set before run.
 */
package com.hs.lego.core.system.sysmonitor.service.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;
import com.hs.lego.core.system.sysmonitor.service.db.MonitorFactory;
import com.hs.lego.core.system.sysmonitor.service.dealwithevent.IDealWithAlarm;
import com.hs.lego.core.system.sysmonitor.service.hostserver.HostServerMonitorImpl;
import com.hs.lego.core.system.sysmonitor.service.hostserver.IhostServerMonitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class SysMonitorCache
{
    // 监控缓存数量
    private static final int KEEP_POINT = 180;

    // 插入数量标示
    private static final int DEFULT_COUNT = 120;

    /**
     * 历史数据
     */
    private List<Map<Long, HostServerMonitorInfo>> hostInfoList = new CopyOnWriteArrayList<Map<Long, HostServerMonitorInfo>>();

    /**
     * Database history, one single-entry map per full scan; partial scans add nothing here, so it
     * grows far more slowly than the host list.
     */
    private List<Map<Long, List<DataBaseInfo>>> dataBaseList = new CopyOnWriteArrayList<Map<Long, List<DataBaseInfo>>>();

    private Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    private MonitorFactory dbMonitor;

    /**
     * 服务器监控
     */
    private IhostServerMonitor hostServerMonitor;

    private IDealWithAlarm dealWithAlarm;

    /**
     * Taken only by the two getters; run and the setters do not use it.
     */
    private final Object lock = new Object();

    public SysMonitorCache()
    {
        super();
        this.hostServerMonitor = new HostServerMonitorImpl();
    }

    public void run(int count, boolean firstStart)
    {
        // Either list can be set to null through its setter; run then logs and records nothing.
        if (null == hostInfoList || null == dataBaseList)
        {
            log.error("SysMonitorCache  hostInfoList is null");
            return;
        }

        // The same timestamp keys both the host entry and the database entry of this pass.
        long currentTime = System.currentTimeMillis();

        HostServerMonitorInfo hostInfo = null;
        List<DataBaseInfo> dataBaseInfo = null;
        Map<Long, HostServerMonitorInfo> hostMap = new HashMap<Long, HostServerMonitorInfo>();
        Map<Long, List<DataBaseInfo>> dataBaseMap = null;

        // 默认缓存 180 个点，首次及计数到 DEFULT_COUNT 时全量扫描，其余只刷新 CPU 和内存
        if (DEFULT_COUNT != count && !firstStart)
        {
            // 非全量扫描

            if (isListNotEmpty())
            {

                // Partial scan: the last history entry is a one-entry map, so the loop copies its
                // CPU, memory and disk into a new object, carrying the disk list over unchanged.
                // With an empty history hostInfo stays null.
                Map<Long, HostServerMonitorInfo> lastHostInfo = hostInfoList.get(hostInfoList.size() - 1);
                Set<Map.Entry<Long, HostServerMonitorInfo>> enity = lastHostInfo.entrySet();

                for (Map.Entry<Long, HostServerMonitorInfo> temp : enity)
                {
                    //获取上一次数据
                    hostInfo = new HostServerMonitorInfo();
                    hostInfo.setCpuInfo(temp.getValue().getCpuInfo());
                    hostInfo.setMemoryInfo(temp.getValue().getMemoryInfo());
                    hostInfo.setDiskInfo(temp.getValue().getDiskInfo());
                }

                // Only the memory and CPU of this fresh reading are kept; its disk data is
                // discarded.
                HostServerMonitorInfo temp = hostServerMonitor.getHostServerInfo(count, firstStart);

                ResourceUse memoryInfo = temp.getMemoryInfo();
                ResourceUse cpuInfo = temp.getCpuInfo();

                if (null != hostInfo)
                {
                    // 刷新内存 CPU
                    hostInfo.setCpuInfo(cpuInfo);
                    hostInfo.setMemoryInfo(memoryInfo);
                }

            }

        }
        else
        {
            // 全量扫描
            hostInfo = hostServerMonitor.getHostServerInfo(count, firstStart);

            try
            {
                // When isLocale is true the freshly read host disk list is passed in; otherwise
                // the database monitor is queried without it.
                if (dbMonitor.isLocale())
                {
                    dataBaseInfo = dbMonitor.getMonitor().getDbInfo(hostInfo.getDiskInfo());
                }
                else
                {
                    dataBaseInfo = dbMonitor.getMonitor().getDbInfo();
                }

                // A null or empty result leaves dataBaseMap null, so no database entry is recorded
                // for this pass.
                if (null != dataBaseInfo && !dataBaseInfo.isEmpty())
                {
                    dataBaseMap = new HashMap<Long, List<DataBaseInfo>>();
                    dataBaseMap.put(currentTime, dataBaseInfo);
                }
            }
            catch (RuntimeException e)
            {
                log.error(e.getMessage());
            }

        }
        hostMap.put(currentTime, hostInfo);

        this.freshMonitor(hostInfoList, hostMap);

        // freshMonitor skips a null map, so after a partial scan only the host list grows and the
        // alarm handler receives a null database list.
        this.freshMonitor(dataBaseList, dataBaseMap);

        // 产生事件
        this.dealWithAlarm.generateEvent(dataBaseInfo, dbMonitor.isLocale());

        // 产生事件
        this.dealWithAlarm.generateEvent(hostInfo);

    }

    /**
     * 判断list不空
     * 
     * @return
     */
    private boolean isListNotEmpty()
    {
        return (null != hostInfoList && !hostInfoList.isEmpty());
    }

    /**
     * 刷新数据
     * 
     * @param targetList 目标list
     * @param targetObject 目标数据
     */
    private void freshMonitor(List targetList, Object targetObject)
    {
        if (null == targetObject)
        {
            return;
        }

        // Removing the oldest entry before adding keeps the list at 180 at most: with 180 entries,
        // one is dropped and one appended, leaving 180.
        if (null != targetList && targetList.size() >= KEEP_POINT)
        {
            targetList.remove(0);
        }

        if (null != targetList)
        {
            targetList.add(targetObject);
        }

    }

    public List<Map<Long, HostServerMonitorInfo>> getHostInfoList()
    {
        // Returns the live list, not a copy; iterating a CopyOnWriteArrayList walks a snapshot, so
        // readers are not disturbed by run appending at the same time.
        synchronized (lock)
        {
            return this.hostInfoList;
        }
    }

    public void setHostInfoList(List<Map<Long, HostServerMonitorInfo>> hostInfoList)
    {
        this.hostInfoList = hostInfoList;
    }

    public List<Map<Long, List<DataBaseInfo>>> getDataBaseList()
    {
        synchronized (lock)
        {
            return this.dataBaseList;
        }
    }

    public void setDataBaseList(List<Map<Long, List<DataBaseInfo>>> dataBaseList)
    {
        this.dataBaseList = dataBaseList;
    }

    public void setDealWithAlarm(IDealWithAlarm dealWithAlarm)
    {
        this.dealWithAlarm = dealWithAlarm;
    }

    public void setDbMonitor(MonitorFactory dbMonitor)
    {
        this.dbMonitor = dbMonitor;
    }

}
