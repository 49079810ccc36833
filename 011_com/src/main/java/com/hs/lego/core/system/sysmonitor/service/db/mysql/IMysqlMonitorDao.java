package com.hs.lego.core.system.sysmonitor.service.db.mysql;

import java.util.List;

/**
 * <per>
 * mysql监控Dao
 * </per>
 * <p>
 * <p>
 * <per>
 */
public interface IMysqlMonitorDao {
    /**
     * 获取库列表，库大小
     *
     * @return
     */
    public List<Object[]> getDbSize();

    /**
     * 获取版本号
     *
     * @return
     */
    public String getDBVersion();

    /**
     * 获取数据库目录
     *
     * @return
     */
    public String getDBFilePath();
}
