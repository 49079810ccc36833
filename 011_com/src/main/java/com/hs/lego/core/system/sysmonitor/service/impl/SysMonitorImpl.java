/*
 * Serves host and database monitoring samples held in SysmonitorCache, passes threshold reads and
 * updates to the threshold service, and starts or stops the MonitorCacheThread. The cache keeps
 * each kind of sample as a list of maps; the current-value getters return the last map in the
 * list, while the history getters return the whole list. The cache, thread and threshold service
 * arrive through setters and must be set before the getters or initialize are used, since the
 * getters do not check them for null.
 */
package com.hs.lego.core.system.sysmonitor.service.impl;

import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;
import com.hs.lego.core.system.sysmonitor.sdk.service.ISysMonitor;
import com.hs.lego.core.system.sysmonitor.service.common.MonitorCacheThread;
import com.hs.lego.core.system.sysmonitor.service.common.SysMonitorCache;
import com.hs.lego.core.system.sysmonitor.service.treshold.ISysmTresholdService;
import com.hs.lego.core.system.sysmonitor.service.treshold.SysmTresholdService;

import java.util.List;
import java.util.Map;

/**
 * 系统资源后台类，从监控缓冲中获取系统资源相关的内容
 */
public class SysMonitorImpl implements ISysMonitor {
    private static final long serialVersionUID = 1L;

    private SysMonitorCache sysMonitorCache;

    private MonitorCacheThread monitorCacheThread;

    private ISysmTresholdService sysTresholdService;

    private Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * @return the map of current cache.
     */
    public Map<?, HostServerMonitorInfo> getCurrentHostServerInfo() {
        // Stays null when the list is empty, so callers get null both for a missing list and for
        // one with no samples.
        Map<?, HostServerMonitorInfo> temp = null;
        List<Map<Long, HostServerMonitorInfo>> hostInfoList = sysMonitorCache.getHostInfoList();
        if (null == hostInfoList) {
            log.info("hostInfoList is null");
            return null;
        }
        if (!hostInfoList.isEmpty()) {
            // The last map is returned as the current sample; with three maps in the list, index 2
            // is used.
            temp = hostInfoList.get(hostInfoList.size() - 1);
        }
        return temp;
    }

    /*
     * @return the list of history day record.
     */
    public List<Map<Long, HostServerMonitorInfo>> getHistoryhostInfo() {
        // Unlike the current-value getter, this passes a null list straight through without
        // logging.
        List<Map<Long, HostServerMonitorInfo>> list = sysMonitorCache.getHostInfoList();
        return list;
    }

    /**
     * @return the map of current cache.
     */
    @SuppressWarnings("rawtypes")
    public Map<?, List<DataBaseInfo>> getDataBaseInfo() {
        List<Map<Long, List<DataBaseInfo>>> list = sysMonitorCache.getDataBaseList();
        if (null == list) {
            log.info("DataBaseInfo is null");
            return null;
        }
        Map<?, List<DataBaseInfo>> current = null;
        // The index is taken from the size of the first read, and the list is fetched from the
        // cache again for the get.
        int listSize = list.size();
        // An empty list leaves current as null.
        if (listSize >= 1) {
            current = (Map) sysMonitorCache.getDataBaseList().get(listSize - 1);
        }
        return current;
    }

    /*
     * @return the list of history day record.
     */
    public List<Map<Long, List<DataBaseInfo>>> getHistoryDataBaseInfo() {
        List<Map<Long, List<DataBaseInfo>>> list = sysMonitorCache.getDataBaseList();
        return list;
    }

    /**
     * 
     * get treshold list of cpu mem ...
     * 
     * @return
     */
    public List<SysmTreshold> getSysmTreshold() {
        // Relies on the threshold service having been injected; there is no null check here.
        return sysTresholdService.getSysmTreshold();
    }

    /**
     * 
     * update the treshold list of cpu mem ...
     * 
     * @param list
     */
    public void updateSysmTreshold(List<SysmTreshold> list) {
        sysTresholdService.updateSysmTreshold(list);
    }

    public void setMonitorCacheThread(MonitorCacheThread monitorCacheThread) {
        this.monitorCacheThread = monitorCacheThread;
    }

    /**
     * Takes the concrete class; the overload below takes the interface, and both set the same
     * field.
     */
    public void setSysTresholdService(SysmTresholdService sysTresholdService) {
        this.sysTresholdService = sysTresholdService;
    }

    public void setSysMonitorCache(SysMonitorCache sysMonitorCache) {
        this.sysMonitorCache = sysMonitorCache;
    }

    public ISysmTresholdService getSysTresholdService() {
        return sysTresholdService;
    }

    public void setSysTresholdService(ISysmTresholdService sysTresholdService) {
        this.sysTresholdService = sysTresholdService;
    }

    public SysMonitorCache getSysMonitorCache() {
        return sysMonitorCache;
    }

    /**
     * init data cache .
     */
    public void initialize() {
        // Without an injected thread, initialize only logs.
        if (null != monitorCacheThread) {
            monitorCacheThread.setMonitorStart(true);
            // Flag and handler are set before start(), so the handler covers the whole run and the
            // flag is already true when the thread begins.
            monitorCacheThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            monitorCacheThread.start();
        }
        log.info("System bundle SysMonitor Modle start");
    }

    /**
     * stop data cache thread .
     */
    public void stop() {
        // stop neither interrupts nor waits for the thread; it only clears the flag the thread was
        // given.
        if (null != monitorCacheThread) {
            monitorCacheThread.setMonitorStart(false);
        }
        log.info("System bundle SysMonitor Modle stop");
    }
}
