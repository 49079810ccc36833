/*
 * Contract for a monitoring service that returns one DataBaseInfo per monitored database.
 */
package com.hs.lego.core.system.sysmonitor.service.dbmoniservice;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * 数据库信息监控服务
 */
public interface IDBMonitor {

    List<DataBaseInfo> getDbInfo() throws SQLException;
}
