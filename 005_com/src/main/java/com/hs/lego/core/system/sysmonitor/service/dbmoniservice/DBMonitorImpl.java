/*
 * Returns database status records from an injected DbResourceDao, or an empty result when none is
 * injected.
 */
package com.hs.lego.core.system.sysmonitor.service.dbmoniservice;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
* 数据库信息查询实现类<br/>
*/
public class DBMonitorImpl implements IDBMonitor
{
    private DbResourceDao dbResourceDao;

    /**
     * 功能描述：
     * 查询得到dbInfo数据
     * @return List<DataBaseInfo>返回DataBase返回对象列表
     * @see IDBMonitor#getDbInfo()
     */
    @Override
    public List<DataBaseInfo> getDbInfo() throws SQLException
    {
        // Without a DAO the caller gets a new empty list rather than null, and any SQLException
        // from the DAO passes through unchanged.
        if (null == dbResourceDao)
        {
            return new ArrayList<DataBaseInfo>();
        }
        return dbResourceDao.getDbInfo();
    }

    /**
     * 注入DbResourceDao
     * @param dbResourceDao 数据库信息的查询处理
     */
    public void setDbResourceDao(DbResourceDao dbResourceDao)
    {
        this.dbResourceDao = dbResourceDao;
    }
}
