package com.hs.lego.core.system.sysmonitor.service.db;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.atic.ui.model.DiskResouceUse;

import java.util.List;

/**
 * <per>
 * 数据库监控
 * </per>
 * <p>
 * <p>
 * <per>
 */
public interface Monitor {
    /**
     * 获取数据库类型
     *
     * @return
     */
    public String getDBType();

    /**
     * 获取数据库使用信息
     *
     * @return
     */
    public List<DataBaseInfo> getDbInfo();

    /**
     * 获取数据库使用信息
     *
     * @param diskList
     * @return
     */
    public List<DataBaseInfo> getDbInfo(List<DiskResouceUse> diskList);
}
