/*
 * Picks and caches the Monitor that matches the connected database. The injected IMonitorDao's
 * getDBInfo returns an array: element 1 is compared with each injected monitor's getDBType, and
 * element 0 is passed to AddressUtil.checkLocalIP to set the locale flag. Both setters must be
 * called before getMonitor can return anything, and isLocale runs the same lookup first so the
 * flag is filled in.
 */
package com.hs.lego.core.system.sysmonitor.service.db;

import com.hs.lego.core.sdk.util.AddressUtil;

import java.util.List;

/**
 * <per>
 * 数据库监控工厂
 * </per>
 * <p>
 * <p>
 * <per>
 */
public class MonitorFactory {

    private List<Monitor> monitors;

    private IMonitorDao monitorDao;

    private Monitor monitor;

    /** 本地库 */
    private boolean locale = false;

    /**
     * 初始化
     */
    public Monitor getMonitor() {
        // Until a match is cached, every call queries the Dao again; if getDBInfo returns null or
        // no type matches, null is returned.
        if (monitor == null && monitors != null && null != monitorDao) {
            String[] result = monitorDao.getDBInfo();
            if (result != null) {
                locale = AddressUtil.checkLocalIP(result[0]);
                for (Monitor m : monitors) {
                    if (m.getDBType().equals(result[1])) {
                        monitor = m;
                        break;
                    }
                }
            }
        }
        return monitor;
    }

    /**
     * 设置监控Dao
     *
     * @param monitorDao
     *            the monitorDao to set
     */
    public void setMonitorDao(IMonitorDao monitorDao) {
        this.monitorDao = monitorDao;
    }

    /**
     * 设置监控类型
     *
     * @param monitors
     *            the monitors to set
     */
    public void setMonitors(List<Monitor> monitors) {
        this.monitors = monitors;
    }

    /**
     * 是否本地库
     *
     * @return
     */
    public boolean isLocale() {
        getMonitor();
        return locale;
    }
}
