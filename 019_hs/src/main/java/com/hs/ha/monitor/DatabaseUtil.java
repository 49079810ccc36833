/*
 * Holds the connection settings for one monitored database and runs short JDBC checks against it.
 * Each check first calls getConnection(), which builds a driver-specific URL from ip, port and
 * name and opens a connection. The check then runs one statement and closes everything in a
 * finally block, where a failed close is only logged. Failures are reported as a false return
 * rather than an exception, so callers such as DatabaseMonitor see only pass or fail.
 */
package com.hs.ha.monitor;

import com.hs.ha.LogManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * 数据库连接类 此类是一个数据库连接封装类，将一些数据库的信息包装起来，并提供一些操作函数
 * */
public class DatabaseUtil {
    public static final String MYSQL = "mysql";
    public static final String SQLSERVER = "sqlserver";
    public static final String ORACLE = "oracle";
    private static final String URL_TIME_ZONE_UTC = "UTC";
    /**
     * Query-string suffix appended to the mysql URL. replaceWithObject() fills its
     * ${serverTimezone} placeholder with the URL-encoded default time zone.
     */
    private static final String USE_SSL = "?useSSL=false&serverTimezone=${serverTimezone}";

    private static Logger logger = LogManager.getInstance().getHaLog();

    /** 数据库ip地址 */
    private String ip;
    /** 端口 */
    private String port;
    /** 数据库类型，从两个里面选mysql和sqlserver */
    private String type;
    /** 数据库实例名 */
    private String name;
    /** 用户名 */
    private String username;
    /** 密码 */
    private String password;
    /** 测试数据库时执行的sql语句 */
    private String testSql;

    public DatabaseUtil(String ip, String port, String type, String name, String username,
            String password, String testSql) {
        this.ip = ip;
        this.port = port;
        this.type = type;
        this.name = name;
        this.username = username;
        this.password = password;
        this.testSql = testSql;
    }

    /**
     * 测试数据库连接操作
     * */
    public boolean testConn() {
        // Starts true and turns false when no connection opens or the statement throws. A null
        // connection skips the statement but still reaches the finally block.
        boolean result = true;
        Connection conn = getConnection();
        PreparedStatement psmt = null;

        if (conn == null) {
            result = false;
        }
        try {
            if (conn != null) {
                // The statement's result is never read; the check passes as long as executing it
                // does not throw.
                psmt = conn.prepareStatement("select @@version");
                psmt.execute();
            }
        } catch (SQLException e) {
            result = false;
        } finally {
            try {
                if (psmt != null) {
                    psmt.close();
                }
            } catch (SQLException e1) {
                logger.error("testConn psmt closes error");
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e1) {
                logger.error("testConn connection closes error");
            }
        }
        return result;
    }

    /**
     * 检查mysql数据库slave状态
     * */
    public boolean testSlaveStatus() {
        boolean result = true;
        Connection conn = getConnection();
        PreparedStatement psmt = null;

        if (conn == null) {
            logger.error("testSlaveStatus mysql conn fail");
            result = false;
        }
        ResultSet resset = null;
        try {
            if (conn != null) {
                psmt = conn.prepareStatement("show slave status;");
                resset = psmt.executeQuery();
                // Records whether the query returned any row; an empty result also fails the
                // check.
                Boolean isNull = true;
                while (resset.next()) {
                    isNull = false;
                    Object ioRunning = resset.getObject("Slave_IO_Running");
                    Object sqlRunning = resset.getObject("Slave_SQL_Running");

                    Object ioError = resset.getObject("Last_IO_Error");
                    Object sqlError = resset.getObject("Last_SQL_Error");
                    // Null and empty error columns are both turned into the text null, so the
                    // comparison below treats them alike as no error.
                    if (ioError == null || ioError.toString().equals("")) {
                        ioError = "null";
                    }
                    if (sqlError == null || sqlError.toString().equals("")) {
                        sqlError = "null";
                    }
                    // A row passes only when both threads report Yes and both error columns are
                    // empty. Any failing row makes the whole result false.
                    if (!ioRunning.toString().equals("Yes")
                            || !sqlRunning.toString().equals("Yes")
                            || !ioError.toString().equals("null")
                            || !sqlError.toString().equals("null")) {
                        logger.error("testSlaveStatus slave status have error");
                        result = false;
                    }
                }
                if (isNull) {
                    logger.error("testSlaveStatus slave status is null");
                    result = false;
                }
            }
        } catch (SQLException e) {
            result = false;
        } finally {
            // Resources are closed in reverse order of opening: result set, then statement, then
            // connection.
            closeDB(conn, psmt, resset);
        }

        return result;
    }

    /**
     * 释放testSlaveStatus中的三个变量，包括resset,psmt和conn对象
     * */
    private void closeDB(Connection conn, PreparedStatement psmt,
            ResultSet resset) {
        // Each close has its own try, so a failure in one still lets the others run.
        try {
            if (resset != null) {
                resset.close();
            }
        } catch (SQLException e1) {
            logger.error("closeDB resset close error ");
        }
        try {
            if (psmt != null) {
                psmt.close();
            }
        } catch (SQLException e1) {
            logger.error("closeDB psmt close error");
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e1) {
            logger.error("closeDB conn close error");
        }

    }

    /**
     * 根据数据库类型得到JDBC连接
     * */
    private Connection getConnection() {
        Connection conn = null;
        try {
            // Only mysql and sqlserver have a branch. For any other type, including ORACLE, which
            // checkDbType accepts, no connection is attempted and null is returned.
            if (type.equals(MYSQL)) {
                // MariaDB's driver (the one in the build) takes the jdbc:mysql: URL below
                Class.forName("org.mariadb.jdbc.Driver");
                String url = "jdbc:mysql://" + ip + ":" + port + "/" + name + replaceWithObject(
                        USE_SSL, "serverTimezone", curTimeZone());
                conn = DriverManager.getConnection(url, username, password);
            } else if (type.equals(SQLSERVER)) {
                Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
                String url = "jdbc:sqlserver://" + ip + ":" + port
                        + ";DataBaseName=" + name;
                conn = DriverManager.getConnection(url, username, password);
            }
        } catch (ClassNotFoundException e) {
            // Driver and connection errors are only logged; callers learn of them through the null
            // return.
            logger.error("getConnection database driver error");
        } catch (SQLException e) {
            logger.error("getConnection failed");
        }
        return conn;
    }

    /**
     * 将字符串中的${holderName}占位符替换为指定值
     * */
    private static String replaceWithObject(String sourceString, String holderName, String value) {
        String targetString = sourceString;
        // The group is non-greedy, so in a string with two placeholders each ${...} is matched on
        // its own instead of as one span covering both.
        Pattern pattern = Pattern.compile("\\$\\{(.*?)\\}");
        Matcher matcher = pattern.matcher(sourceString);
        while (matcher.find()) {
            String key = matcher.group();
            // Strips the leading ${ and the trailing } to get the name; for example,
            // ${serverTimezone} gives serverTimezone.
            String curholderName = key.substring(2, key.length() - 1).trim();
            if (curholderName.trim().equals(holderName)) {
                // String.replace swaps every literal occurrence of the matched placeholder.
                // Placeholders with other names stay in the result untouched.
                targetString = targetString.replace(key, value);
            }
        }
        return targetString;
    }

    /**
     * 在sqlserver数据库镜像模式下，主备切换的时候，自动切换数据库镜像
     * */
    public boolean failoverSqlServerMirror() {
        boolean result = true;
        Connection conn = getConnection();
        PreparedStatement psmt = null;
        // Both statements go in one batch, so the connection switches to master before the
        // failover is issued.
        String sql = "use master;"+"alter database " + getName()
                + " set partner failover;";

        if (conn == null) {
            result = false;
        }
        try {
            if (conn != null) {
                psmt = conn.prepareStatement(sql);
                psmt.execute();
            }
        } catch (SQLException e) {
            logger.error("failoverSqlServerMirror execute sql error");
            result = false;
        } finally {
            try {
                if (psmt != null) {
                    psmt.close();
                }
            } catch (SQLException e1) {
                logger.error("failoverSqlServerMirror psmt close error");
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e1) {
                logger.error("failoverSqlServerMirror conn close error");
            }
        }
        return result;
    }

    /**
     * 获得当前时区
     * @return 时区字符串的URL编码
     * */
    public static String curTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        logger.info("curTimeZone : " + timeZone.getID());
        logger.info(timeZone.getDisplayName());
        try {
            // The ID is URL-encoded because it goes into a query string, where the slash in an ID
            // like Europe/Paris becomes %2F.
            return URLEncoder.encode(timeZone.getID(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to UTC if the encoding is reported as unsupported.
            return URL_TIME_ZONE_UTC;
        }
    }

    /**
     * Accepts exactly the three type constants. The comparison is case-sensitive, and a null
     * argument returns false.
     */
    public static boolean checkDbType(String dbtype) {
        if (MYSQL.equals(dbtype) || SQLSERVER.equals(dbtype)
                || ORACLE.equals(dbtype)) {
            return true;
        }
        return false;
    }

    /**
     * 获得ip地址
     * */
    public String getIp() {
        return ip;
    }

    /**
     * 设置IP地址
     * */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * 获得端口
     * */
    public String getPort() {
        return port;
    }

    /**
     * 设置端口
     * */
    public void setPort(String port) {
        this.port = port;
    }

    /**
     * 获得数据库类型
     * */
    public String getType() {
        return type;
    }

    /**
     * 设置数据库类型
     * */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获得名字
     * */
    public String getName() {
        return name;
    }

    /**
     * 设置名字
     * */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获得用户名字
     * */
    public String getUsername() {
        return username;
    }

    /**
     * 设置用户名
     * */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 获得密码
     * */
    public String getPassword() {
        return password;
    }

    /**
     * 设置密码
     * */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 获得测试sql
     * */
    public String getTestSql() {
        return testSql;
    }

    /**
     * 设置测试sql
     * */
    public void setTestSql(String testSql) {
        this.testSql = testSql;
    }

    /**
     * toString方法，返回对象的字符串表示
     * */
    @Override
    public String toString() {
        // Leaves out username and password.
        return "ip=" + ip + ", port=" + port + ", type=" + type + ", name="
                + name + ", testSql=" + testSql;
    }
}
