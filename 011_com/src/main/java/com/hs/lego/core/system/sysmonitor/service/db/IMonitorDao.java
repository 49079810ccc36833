package com.hs.lego.core.system.sysmonitor.service.db;

/**
 * <per>
 * 数据库监控Dao
 * </per>
 * <p>
 * <p>
 * <per>
 */
public interface IMonitorDao {
    /**
     * Returns an array whose index 0 is the database host address and index 1 is the type name
     * matched against Monitor.getDBType().
     */
    public String[] getDBInfo();
}
