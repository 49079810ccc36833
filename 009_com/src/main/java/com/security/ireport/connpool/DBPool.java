package com.security.ireport.connpool;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Wraps a pooled data source and caches one connection per thread in a ThreadLocal owned by each
 * instance.
 */
public class DBPool {

    protected final ThreadLocal<Connection> CONNECTION = new ThreadLocal<Connection>();

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private DataSource dsPooled;

    protected DBPool() {

    }

    public DataSource getDsPooled() {
        return dsPooled;
    }

    public void setDsPooled(DataSource dsPooled) {
        this.dsPooled = dsPooled;
    }

    /**
     * Repeated calls on one thread to this instance return the same connection until
     * closeConnection is called on this instance.
     */
    public Connection getConnection() throws SQLException {
        Connection con = CONNECTION.get();
        if (null == con) {
            con = dsPooled.getConnection();
            CONNECTION.set(con);
        }
        return con;
    }

    /**
     * Closes the database connection bound to the current thread.
     */
    public void closeConnection() {
        try {
            Connection conn = CONNECTION.get();
            if (conn != null) {
                // The slot is cleared before close, so a failing close still lets the next
                // getConnection fetch a new connection.
                CONNECTION.set(null);
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("closeConnection failed.");
        }
    }
}
