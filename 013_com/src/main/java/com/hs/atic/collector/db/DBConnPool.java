/*
 * Holds one shared DBCP connection pool for the collector process, built during class
 * initialisation from conf/db.conf. setupDataSource reads the driver, URL, user and encrypted
 * password. It adds the system time zone to the URL and applies the pool limits. getConnection
 * hands out pooled connections and rebuilds the pool if the first build left it null. Every entry
 * point locks on the class, so build, borrow and shutdown never overlap.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.TimeZone;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.log4j.Logger;

/**
 * 文件名称 ：DBConnPool 描述 ：数据库Pool工具类，用以提供JDBC连接
 */
public final class DBConnPool {

    /**
     * Declared above uniqueDS so that the logger already exists when setupDataSource runs during
     * class initialisation.
     */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * Relative path, resolved against the process working directory.
     */
    private static final String DB_CONFIGFILE = "conf/db.conf";

    private static BasicDataSource uniqueDS = (BasicDataSource) setupDataSource();
    
    private static int maxActive = 8;
    private static int maxIdle =  8;
    private static int maxOpenPreparedStatements = -1;
    private static long maxWait =  -1; 
    private static long timeBetweenEvictionRunsMillis =  -1;
    
    /**
     * 构造方法
     */
    private DBConnPool() {

    }

    /**
     * 方法描述 ：从连接池中取一个数据库连接。
     * 
     * @return Connection
     */
    public static Connection getConnection() {

        synchronized (DBConnPool.class) {
            try {
                // If the pool is null, setup is attempted again; if that also fails, the null
                // result throws, the exception is caught, and callers get null and must check for
                // it.
                return uniqueDS != null ? uniqueDS.getConnection() : setupDataSource().getConnection();
            } catch (Exception ex) {
                LOGGER.error("getConnection fail!" + ex.getMessage());
                return null;
            }
        }
    }

    /**
     * 方法描述 ：关闭连接池
     */
    public static void shutdownDataSource() {
        // Closes the shared pool; uniqueDS keeps pointing at the closed instance.
        synchronized (DBConnPool.class) {
            try {
                shutdownDataSource(uniqueDS);
            } catch (SQLException ex) {
                LOGGER.error("shutdownDataSource SQLException");
            }
        }
    }
    /**
     * 方法描述 ：创建连接池，单例实现
     * 
     * @return DataSource
     */
    private static DataSource setupDataSource() {
        synchronized (DBConnPool.class) {
            // Guards against a second build once a pool exists, so repeated calls return the same
            // instance.
            if (uniqueDS == null) {
                InputStream fis = null;
                try {
                    Properties dbConfig = new Properties();
                    fis = new FileInputStream(DB_CONFIGFILE);
                    dbConfig.load(fis);
                    String dbDriver = dbConfig.getProperty("DB_Driver");
                    String url = dbConfig.getProperty("DB_URL");
                    // Appends with '&', so DB_URL must already contain a query string. For
                    // example, a default zone of Europe/Berlin adds
                    // "&serverTimezone=Europe%2FBerlin".
                    url = url + "&serverTimezone=" + curTimeZone();
                    LOGGER.info("connect collector database ");
                    String userName = dbConfig.getProperty("DB_UserName");
                    // The configured password is stored encrypted and is decrypted through
                    // AticDataProtector before it is handed to the pool.
                    StringBuffer password = AticDataProtector.sdpDecrypt(0L, dbConfig.getProperty("DB_PassWord"));
                    String strMaxActive = dbConfig.getProperty("DB_MaxAcitve");
                    String strMaxIdle = dbConfig.getProperty("DB_MaxIdle");
                    String strMaxOpenPreparedStatements = dbConfig.getProperty("DB_MOPS");
                    String strMaxWait = dbConfig.getProperty("DB_MaxWait");
                    String strTimeBetweenEvictionRunsMillis = dbConfig.getProperty("DB_MaxIdleTime");
                    // Each limit is parsed on its own; a missing or malformed value throws
                    // NumberFormatException (parseInt(null) does too), which is logged, and the
                    // field keeps the value it had.
                    try {
                        maxActive = Integer.parseInt(strMaxActive);
                    } catch (NumberFormatException e) {
                        // Only this message is passed through getcleanedMessage; the other parse
                        // failures log fixed text.
                        LOGGER.error(getcleanedMessage(e.getMessage()));
                    }
                    try {
                        maxIdle = Integer.parseInt(strMaxIdle);
                    } catch (NumberFormatException e) {
                        LOGGER.error("str_maxIdle Integer.parseInt NumberFormatException");
                    }
                    try {
                        maxOpenPreparedStatements = Integer.parseInt(strMaxOpenPreparedStatements);
                    } catch (NumberFormatException e) {
                        LOGGER.error("str_maxOpenPreparedStatements Integer.parseInt NumberFormatException");
                    }
                    try {
                        maxWait = Long.parseLong(strMaxWait);
                    } catch (NumberFormatException e) {
                        LOGGER.error("str_maxWait Long.parseLong NumberFormatException");
                    }
                    try {
                        timeBetweenEvictionRunsMillis = Long.parseLong(strTimeBetweenEvictionRunsMillis);
                    } catch (NumberFormatException e) {
                        LOGGER.error("strTimeBetweenEvictionRunsMillis Long.parseLong NumberFormatException");
                    }
                    
                    // The pool object is created only after the file has been read, so an I/O
                    // failure above never leaves a half-configured pool.
                    uniqueDS = new BasicDataSource();

                    uniqueDS.setDriverClassName(dbDriver);
                    uniqueDS.setUsername(userName);
                    uniqueDS.setPassword(password.toString());
                    uniqueDS.setUrl(url);

                    // the settings below are optional -- dbcp can work with defaults
                    uniqueDS.setMaxTotal(maxActive);
                    uniqueDS.setMaxIdle(maxIdle);
                    uniqueDS.setMaxOpenPreparedStatements(maxOpenPreparedStatements);
                    uniqueDS.setMaxWaitMillis(maxWait);
                    uniqueDS.setTimeBetweenEvictionRunsMillis(timeBetweenEvictionRunsMillis);

                } catch (FileNotFoundException ex) {
                    // Only I/O failures are caught here; they leave uniqueDS null so the next
                    // getConnection call retries the whole setup.
                    uniqueDS = null;
                    LOGGER.error("FileNotFoundException");
                } catch (IOException e) {
                    uniqueDS = null;
                    LOGGER.error("setupDataSource IOException");
                } finally {
                    // Closes the config stream on every path, including after a failed load.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            LOGGER.error("fis.close() Exception");
                        }
                    }
                }
            }
            return uniqueDS;
        }
    }

    /**
     * Replaces CR and LF with '_' so the logged text stays on one log line, e.g. "bad\r\nvalue"
     * becomes "bad__value"; null becomes "".
     */
    private static String getcleanedMessage(String message) {

        if (message == null) {
            return "";
        }
        // 若message含有换行符，则替换为_
        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * 方法描述 ：关闭连接池
     * 
     * @param ds : 数据源
     * @throws SQLException : 异常
     */
    private static void shutdownDataSource(DataSource ds) throws SQLException {
        ((BasicDataSource) ds).close();
    }
    
    /**
     * 获取当前系统时区
     * @return 当前系统时区对应的字符串
     */
    public static String curTimeZone() {
        
        // Uses the JVM default zone, so the connection's server time zone follows the host
        // setting.
        TimeZone timeZone = TimeZone.getDefault();
        LOGGER.info("curTimeZone : " + timeZone.getID());
        LOGGER.info(timeZone.getDisplayName());

        try {
            // The zone ID is URL-encoded because it goes into the JDBC URL, e.g. "Asia/Shanghai"
            // becomes "Asia%2FShanghai". UTF-8 is always supported, so the UTC fallback is not
            // reached in practice.
            return URLEncoder.encode(timeZone.getID(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "UTC";
        }
        
    }
}
