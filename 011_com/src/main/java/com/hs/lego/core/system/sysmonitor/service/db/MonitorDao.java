package com.hs.lego.core.system.sysmonitor.service.db;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.net.URI;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * <per>
 * 数据库监控Dao: the address of the database server that the data source connects to (the host of its
 * JDBC URL) and the server's type as the monitors name it; MariaDB is of the MySQL family, whose
 * monitor reads its information and performance schema.
 * </per>
 */
public class MonitorDao implements IMonitorDao {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    private DataSource dataSource;

    /**
     * 获取数据库地址及类型
     *
     * @return the address and the type, or null when the database cannot be reached
     */
    public String[] getDBInfo() {
        // try-with-resources closes the connection on every path, including the SQLException one.
        try (Connection connection = dataSource.getConnection()) {
            DatabaseMetaData metaData = connection.getMetaData();
            String host = URI.create(metaData.getURL().substring("jdbc:".length())).getHost();
            String type = metaData.getDatabaseProductName();
            // MariaDB is reported as MySQL, the name its monitor uses; other product names pass
            // unchanged.
            return new String[] {host, "MariaDB".equalsIgnoreCase(type) ? "MySQL" : type};
        } catch (SQLException e) {
            LOGGER.error("get database info failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * @param dataSource
     *            the dataSource to set
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
