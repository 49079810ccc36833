/*
 * Reads and updates SYS_VALUE in the ATIC_SYSTEM_CONF table, keyed by SYS_VAR. Each method takes a
 * connection from DBConnPool, runs one prepared statement and releases its resources in finally; a
 * caught SQLException is logged and the default (false or null) is returned.
 */
package com.hs.atic.collector.db.monitor;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.LogManager;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * ATIC_SYSTEM_CONF表操作
 *
 */
public class DBSysConf implements Serializable {

    /**
     * The class is Serializable but has no instance fields; the logger is static and is not
     * serialized.
     */
    private static final long serialVersionUID = -6351032236045706644L;

    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();

    /**
     * 更新系统参数值
     * 
     * @param sysVar 修改属性
     * @param sysValue 属性值
     * @return 处理结果 true - 成功，false - 失败
     */
    public boolean update(String sysVar, String sysValue) {

        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        boolean flag = false;
        if (conn != null) {
            try {
                String sql = "UPDATE ATIC_SYSTEM_CONF SET SYS_VALUE = ? WHERE SYS_VAR = ?";
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, sysValue);
                pstmt.setString(2, sysVar);
                pstmt.execute();
                // True once execute returns without error, even when no row has this SYS_VAR; the
                // UPDATE never inserts a missing key.
                flag = true;

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                try {
                    if (pstmt != null) {
                        pstmt.close();
                    }
                } catch (SQLException e) {
                    LOGGER.error("When close prepare statement,some errors happened");
                }
                try {
                    // No null check is needed because this block runs only inside the conn != null
                    // branch.
                    conn.close();
                } catch (SQLException e) {
                    LOGGER.error("When close DB connection,some errors happened");
                }
            }
        }
        return flag;
    }

    /**
     * 根据系统参数查询参数值
     * 
     * @param sysVar 系统参数属性
     * @return 返回参数值
     */
    public String querySysValue(String sysVar) {

        String sysValue = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        if (conn != null) {
            try {
                String sql = "SELECT  SYS_VALUE  From ATIC_SYSTEM_CONF WHERE SYS_VAR  =?";
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, sysVar);
                result = pstmt.executeQuery();

                if (result.next()) {
                    // The value comes from the first column of the first row. No row leaves null,
                    // the same result as a null pool or a failed query.
                    sysValue = result.getString(1);
                }

            } catch (SQLException e) {
                LOGGER.error("When excute sql,some errors happened");
            } finally {
                freeDbResource(conn, pstmt, result);
            }
        }
        return sysValue;
    }

    /**
     * 释放数据库连接资源
     * 
     * @param conn 数据库连接
     * @param pstmt 执行语句
     * @param result 结果集
     */
    public static void freeDbResource(Connection conn, PreparedStatement pstmt, ResultSet result) {

        // Same close order as DBDevice.closeConn: result set, statement, then connection, each
        // guarded separately.
        try {
            if (result != null) {
                result.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close result,some errors happened");
        }
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("When close prepare statement,some errors happened");
        }
        try {
            // conn is not null-checked, so callers must pass a non-null connection; querySysValue
            // calls this only inside its null check.
            conn.close();
        } catch (SQLException e) {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }
}
