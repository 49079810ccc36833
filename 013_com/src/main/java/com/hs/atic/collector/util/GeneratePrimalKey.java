package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * <p>
 * 此类用来根据mysql集群的offset和increase来生成PKID
 * </p>
 *
 */
public final class GeneratePrimalKey {
    
    /**
     * 日志输出Logger
     */
    private static final Logger LOGGER = LogManager.getInstance()
            .getDBLog();

    private static final String ORIGNIAL_TABLE_NAME = "ATIC_IP_ATTACK_EXACT_LOG";

    private static final String SERVICE_LEARNING_TABLE_NAME = "ATIC_BIZ_INFO";

    private static final String BASELINE_TABLE_NAME = "ATIC_BASELINE_DATA";
    
    /**  开始的时候提前 100*/
    private static final long START_INCREASE = 100;

    /**
     * Made on first use; when a database read fails it stays unmade, so the next use tries again.
     */
    private static GeneratePrimalKey instance = null;

    private long originalKey;

    private long serviceLearningKey;

    private long baseLineKey;

    private int offset;

    private int increase;

    /**
     * Offset and increase must be read before the start keys are computed, because
     * calculateStartDbKey uses offset.
     */
    private GeneratePrimalKey() {
        offset = this.getDbOffset();
        increase = this.getDbIncrease();
        // Each table starts from its current maximum PKID, so keys handed out here follow on from
        // rows already stored.
        originalKey = this.calculateStartDbKey(getCurrentDbKey(ORIGNIAL_TABLE_NAME));
        serviceLearningKey = this.calculateStartDbKey(getCurrentDbKey(SERVICE_LEARNING_TABLE_NAME));
        baseLineKey = this.calculateStartDbKey(getCurrentDbKey(BASELINE_TABLE_NAME));
    }

    /**
     * <p>
     * 此方法返回GeneratePrimalKey实例
     * </p>
     *
     * @return GeneratePrimalKey
     */
    public static synchronized GeneratePrimalKey getInstance() {
        if (null == instance) {
            instance = new GeneratePrimalKey();
        }
        return instance;
    }

    /**
     * <p>
     * 返回原始数据表的主键
     * </p>
     *
     * @return long
     */
    public synchronized long getOriginalKey() {
        // Keys advance by the database's auto-increment step, so each generated key stays in the
        // same residue class as the start key.
        originalKey += increase;
        return originalKey;
    }

    /**
     * <p>
     * 返回模型学习表的主键
     * </p>
     *
     * @return long
     */
    public synchronized long getServiceLearningKey() {
        serviceLearningKey += increase;
        return serviceLearningKey;
    }
    
    /**
     * <p>
     * 返回基线数据表的主键
     * </p>
     *
     * @return long
     */
    public synchronized long getBaseLineKey() {
        baseLineKey += increase;
        return baseLineKey;
    }

    /**
     * <p>
     * 计算考虑到分库后的起始key
     * </p>
     *
     * @param currentKey
     *            long
     * @return long
     */
    private long calculateStartDbKey(long currentKey) {
        // Starts 100 above the current maximum, then moves to the next value congruent to offset
        // modulo increase. Example: max 57, increase 2 and offset 2 gives 157, so 158; with
        // offset 1 it stays 157.
        currentKey += START_INCREASE;
        currentKey += ((offset - currentKey) % increase + increase) % increase;
        return currentKey;
    }

    /**
     * <p>
     * 查询数据库中的自增偏移量
     * </p>
     *
     * @return int
     */
    private int getDbOffset() {
        // Defaults to 1 when no row is returned; a query error stops key generation.
        int dbOffset = 1;
        String sql = "SHOW VARIABLES LIKE 'AUTO_INCREMENT_OFFSET'";
        Connection con = null;
        PreparedStatement query = null;
        ResultSet rs = null;
        try {
            con = DBConnPool.getConnection();
            if (null != con) {
                query = con.prepareStatement(sql);
                rs = query.executeQuery();
                while (rs.next()) {
                    // Column 2 of SHOW VARIABLES holds the value; if several rows match, the last
                    // one wins.
                    dbOffset = rs.getInt(2);
                }
            }
            
        } catch (SQLException e) {
            LOGGER.error("clean event error");
            throw new IllegalStateException("read auto increment offset failed", e);
        } finally {
            freeDbResource(con, query, rs);
        }

        return dbOffset;
    }

    /**
     * <p>
     * 查询数据库中的自增增长量
     * </p>
     *
     * @return int
     */
    private int getDbIncrease() {
        // Defaults to 1 when no row is returned; a query error stops key generation.
        int dbIncrease = 1;
        String sql = "SHOW VARIABLES LIKE 'AUTO_INCREMENT_INCREMENT'";
        Connection con = null;
        PreparedStatement query = null;
        ResultSet rs = null;
        try {
            con = DBConnPool.getConnection();
            if (null != con) {
                query = con.prepareStatement(sql);
                rs = query.executeQuery();
                while (rs.next()) {
                    dbIncrease = rs.getInt(2);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("clean event error");
            throw new IllegalStateException("read auto increment step failed", e);
        } finally {
            freeDbResource(con, query, rs);
        }

        return dbIncrease;
    }

    /**
     * <p>
     * 得到当前数据库表中的key
     * </p>
     *
     * @param tableName
     *            String
     * @return long
     */
    private long getCurrentDbKey(String tableName) {
        // Table names come only from the class constants; the name is concatenated into the SQL,
        // so it cannot be bound as a parameter.
        String sql = "SELECT MAX(PKID) FROM " + tableName;
        Connection con = null;
        PreparedStatement query = null;
        ResultSet rs = null;
        long currentKey = 0;
        try {
            con = DBConnPool.getConnection();
            if (null != con) {
                query = con.prepareStatement(sql);
                rs = query.executeQuery();
                while (rs.next()) {
                    // MAX over an empty table returns SQL NULL, which getLong reads as 0, so an
                    // empty table starts from 0.
                    currentKey = rs.getLong(1);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("clean event error");
            // On a query error the start key is unknown, so key generation stops.
            throw new IllegalStateException("read max PKID failed: " + tableName, e);
        } finally {
            freeDbResource(con, query, rs);
        }

        return currentKey;
    }

    /**
     * <p>
     * 释放数据库相关资源
     * </p>
     * 
     * @param con
     *            Connection
     * @param query
     *            PreparedStatement
     * @param rs
     *            ResultSet
     */
    public static void freeDbResource(Connection con, PreparedStatement query, ResultSet rs) {
        
        // 释放ResultSet结果集
        if (null != rs) {
            // Each resource is closed in its own try, so a failure closing one still lets the
            // later ones close.
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.error("when close resultSet error");
            }
        }
        
        // 释放PreparedStatement对象
        try {
            if (null != query) {
                query.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close statement error");
        }
        
        // 释放数据库连接
        try {
            if (null != con) {
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }
    }

    /**
     * <p>
     * 返回日志输出Logger
     * </p>
     *
     * @return Logger
     */
    public static Logger getLogger() {
        return LOGGER;
    }
   
}
