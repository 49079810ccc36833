/*
 * Keeps one registry of c3p0 pooled data sources, keyed by a connection id. Both add methods load
 * the JDBC driver class, wrap an unpooled data source in a pool sized from IReportConfigUtil
 * settings, and store the pool under its key. getDBPool and getDBConnect then read that registry.
 * The map is static and shared by every caller of the singleton.
 */
package com.security.ireport.connpool;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.mchange.v2.c3p0.DataSources;
import com.security.ireport.engine.dataset.JdbcConnectorCfg;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.util.IReportConfigUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

public final class DBPoolFactory {

    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static DBPoolFactory mODbpoolFactory = new DBPoolFactory();

    /**
     * Maps each key to its pooled data source. There is at most one pool per key, because adding
     * under an existing key replaces the entry.
     */
    private static Map<String, DataSource> poollist = new HashMap<String, DataSource>();

    private DBPoolFactory() {
    }

    public static DBPoolFactory getInstance() {
        return mODbpoolFactory;
    }

    public void add(String key, String driver, String url, String username, String password) throws ParaException,
            ClassNotFoundException, SQLException {
        if (null == key) {
            throw new ParaException("DBPool 'key' can't be null");
        }
        // Loading the driver class first means a missing driver fails with ClassNotFoundException
        // before any pool is built or the map is touched.
        Class.forName(driver);
        DataSource dsUnpooled = DataSources.unpooledDataSource(url, username, password);
        Map<String, Integer> overrides = new HashMap<String, Integer>();
        // Each setting is parsed with Integer.valueOf. A missing or non-numeric setting therefore
        // throws NumberFormatException, and the pool is not registered.
        overrides.put("acquireIncrement",
                Integer.valueOf(IReportConfigUtil.getInstance().getConfig("acquireIncrement.defaut")));
        overrides.put("minPoolSize", Integer.valueOf(IReportConfigUtil.getInstance().getConfig("acquireIncrement.minPoolSize")));
        overrides.put("maxPoolSize", Integer.valueOf(IReportConfigUtil.getInstance().getConfig("acquireIncrement.maxPoolSize")));
        overrides.put("maxIdleTime", Integer.valueOf(IReportConfigUtil.getInstance().getConfig("c3p0.maxIdleTime")));

        DataSource dsPooled = DataSources.pooledDataSource(dsUnpooled, overrides);
        // The pool is already built at this point, so a failure in the steps above leaves any
        // earlier pool for the key in place.
        if (poollist.containsKey(key)) {
            poollist.remove(key);
        }
        poollist.put(key, dsPooled);
    }

    /**
     * Follows the same steps as the five-argument add, but takes the driver, URL and credentials
     * from the config object and uses its connection id as the key. Only a null config is rejected
     * up front.
     */
    public void add(JdbcConnectorCfg connCfg) throws ParaException, ClassNotFoundException, SQLException {
        if (null == connCfg) {
            throw new ParaException("JdbcConnectorCfg can't be null");
        }
        Class.forName(connCfg.getDriverClass());
        DataSource dsUnpooled = DataSources.unpooledDataSource(connCfg.getUrl(), connCfg.getUserName(), connCfg.getPassword());
        Map<String, Integer> overrides = new HashMap<String, Integer>();
        overrides.put("acquireIncrement",
                Integer.valueOf(IReportConfigUtil.getInstance().getConfig("acquireIncrement.defaut")));
        overrides.put("minPoolSize", Integer.valueOf(IReportConfigUtil.getInstance().getConfig("acquireIncrement.minPoolSize")));
        overrides.put("maxPoolSize", Integer.valueOf(IReportConfigUtil.getInstance().getConfig("acquireIncrement.maxPoolSize")));
        overrides.put("maxIdleTime", Integer.valueOf(IReportConfigUtil.getInstance().getConfig("c3p0.maxIdleTime")));
        DataSource dsPooled = DataSources.pooledDataSource(dsUnpooled, overrides);
        if (poollist.containsKey(connCfg.getConnId())) {
            poollist.remove(connCfg.getConnId());
        }
        poollist.put(connCfg.getConnId(), dsPooled);
    }

    // wraps the pooled data source registered under the key, or returns null
    public DBPool getDBPool(String key) {
        DBPool dbpool = null;

        if (!(key == null) && poollist.containsKey(key)) {

            DataSource ds = poollist.get(key);
            LOG.debug("getDBPool DataSource key:" + key);
            // Each call builds a new DBPool. DBPool keeps its per-thread connection in an instance
            // field, so two DBPools for the same key on one thread hand out separate connections.
            dbpool = new DBPool();
            dbpool.setDsPooled(ds);

        } else {
            LOG.error("dbConnectId=" + key + " not exist.");
        }
        return dbpool;
    }

    /**
     * 
     * getDBConnect: gets a database connection from the pool registered under the key.
     *
     * @param key
     * @return the connection, or null if the key is unknown or the connection fails
     */
    public Connection getDBConnect(String key) {
        // Goes straight to the data source without a DBPool, so the connection is not cached per
        // thread and the caller is responsible for closing it. An unknown key gives null, and any
        // failure from the pool is logged and also turned into null.
        try {
            if (key == null || !poollist.containsKey(key)) {
                return null;
            } else {
                DataSource ds = poollist.get(key);
                LOG.debug("getDBPool DataSource key:" + key);
                return ds.getConnection();
            }
        } catch (Exception e) {
            LOG.error("getDBConnect key=" + key + " failed. " + e.getMessage());
            return null;
        }
    }
}
