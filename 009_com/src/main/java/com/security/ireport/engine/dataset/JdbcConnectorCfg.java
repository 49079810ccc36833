/*
 * Plain holder for one database connection's settings: id, driver class, URL, user name, password
 * and database type. It neither connects nor checks anything. Every field starts as null and is
 * returned exactly as it was set.
 */
package com.security.ireport.engine.dataset;

/**
 * 数据库连接配置.
 */
public class JdbcConnectorCfg {

    /** 连接id */
    private String connId;

    /** 驱动类 */
    private String driverClass;

    /** 连接url */
    private String url;

    /** 用户名 */
    private String userName;

    /** 密码 */
    private String password;

    /** 数据库类型（mysql/oracle/sqlserver） */
    private String type;

    public String getConnId() {
        return connId;
    }

    public void setConnId(String connId) {
        this.connId = connId;
    }

    public String getDriverClass() {
        return driverClass;
    }

    public void setDriverClass(String driverClass) {
        this.driverClass = driverClass;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    /**
     * The type is a free string, and nothing here limits it to the database kinds named in its
     * comment.
     */
    public void setType(String type) {
        this.type = type;
    }
}
