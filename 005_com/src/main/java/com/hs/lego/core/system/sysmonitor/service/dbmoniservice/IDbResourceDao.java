/*
 * Data-access contract for database monitoring: resource use looked up by a path, and size details
 * for each database.
 */
package com.hs.lego.core.system.sysmonitor.service.dbmoniservice;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;

import java.sql.SQLException;
import java.util.List;

public interface IDbResourceDao {
    ResourceUse queryResource(String path);

    List<DataBaseInfo> getDbInfo() throws SQLException;
}
