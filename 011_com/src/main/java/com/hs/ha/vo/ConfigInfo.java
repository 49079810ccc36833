/*
 * Serializable value object for a hot-standby setup. It holds role and switching flags, local and
 * remote heartbeat addresses, a check cycle and failure limit for each of the heartbeat, network
 * interface, Windows service and database checks, and connection settings for two databases. Every
 * field except databaseNumber is a String, so numeric values such as cycles and failure counts are
 * parsed, if at all, by whoever reads them. The accessors only get and set fields, with no
 * validation or defaults: unset text fields read as null and databaseNumber reads as 0.
 */
package com.hs.ha.vo;

import java.io.Serializable;

/**
 * @describe	配置信息
 */

public class ConfigInfo implements Serializable {
    /**
     * Fixed so that serialized ConfigInfo objects stay readable after the class is recompiled;
     * changing it makes existing serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6250393313097672956L;    
    /**
     * The role, pair, enabled and auto-switch flags are plain text, not booleans or enums, and
     * nothing in this class restricts their values.
     */
    private String initRole;          //初始角色
    private String haPair;            //热备模式
    private String haEnabled;         //热备可用
    private String autoSwitch;        //自动切换
    private String nameLocal;         //主机名称 
    private String manageIpLocal;     //管理地址 
    /**
     * The heartbeat, network interface, Windows service and database checks each have a cycle and
     * a max-failed-times value. Both are kept as text, and nothing here checks that they parse as
     * numbers or are positive.
     */
    private String heartbeatCycle;    //心跳检测周期 
    private String heartbeatMaxFailedTimes;     //心跳最大失败次数 

    /**
     * The two local and two remote heartbeat addresses are separate fields, and nothing requires
     * them to be filled in together.
     */
    private String heartbeat1Local;    //本地心跳地址1 
    private String heartbeat2Local;    //本地心跳地址2 
    private String heartbeat1Remote;    //远程心跳地址1 
    private String heartbeat2Remote;    //远程心跳地址2 

    private String netInterfaceCycle;        //网络检测周期 
    private String netInterfaceMaxFailedTimes;   //网络检测最大失败次数 
    private String netInterface1Local;        //本地网络接口1
    private String winServiceCycle;   //Windows服务检测周期 
    private String winServiceMaxFailedTimes;    //Windows服务检测最大失败次数 
    /**
     * This is the only int field, so an unset count reads as 0 while unset text fields read as
     * null. Nothing here ties the count to which of the database1 and database2 groups are filled.
     */
    private int databaseNumber;
    private String databaseCycle;     //数据库检测周期 
    private String databaseMaxFailedTimes;      //数据库检测最大失败次数 
    /**
     * Six text fields describe the first database, and the database2 fields repeat the same six
     * for the second; the test SQL is only held here and never run by this class.
     */
    private String database1Name;
    private String database1Type;
    private String database1Username;
    private String database1Password;
    private String database1Class;
    private String database1TestSql;
    private String database2Name;
    private String database2Type;
    private String database2Username;
    private String database2Password;
    private String database2Class;
    private String database2TestSql;    
    
    /**
     * Each accessor below reads or writes one field directly, with no copying, trimming or null
     * handling.
     */
    public String getInitRole() {
        return initRole;
    }
    public void setInitRole(String initRole) {
        this.initRole = initRole;
    }
    public String getHaPair() {
        return haPair;
    }
    public void setHaPair(String haPair) {
        this.haPair = haPair;
    }
    public String getHaEnabled() {
        return haEnabled;
    }
    public void setHaEnabled(String haEnabled) {
        this.haEnabled = haEnabled;
    }
    public String getAutoSwitch() {
        return autoSwitch;
    }
    public void setAutoSwitch(String autoSwitch) {
        this.autoSwitch = autoSwitch;
    }
    public String getNameLocal() {
        return nameLocal;
    }
    public void setNameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
    }
    public String getManageIpLocal() {
        return manageIpLocal;
    }
    public void setManageIpLocal(String manageIpLocal) {
        this.manageIpLocal = manageIpLocal;
    }
    public String getHeartbeatCycle() {
        return heartbeatCycle;
    }
    public void setHeartbeatCycle(String heartbeatCycle) {
        this.heartbeatCycle = heartbeatCycle;
    }
    public String getHeartbeatMaxFailedTimes() {
        return heartbeatMaxFailedTimes;
    }
    public void setHeartbeatMaxFailedTimes(String heartbeatMaxFailedTimes) {
        this.heartbeatMaxFailedTimes = heartbeatMaxFailedTimes;
    }
    public String getHeartbeat1Local() {
        return heartbeat1Local;
    }
    public void setHeartbeat1Local(String heartbeat1Local) {
        this.heartbeat1Local = heartbeat1Local;
    }
    public String getHeartbeat2Local() {
        return heartbeat2Local;
    }
    public void setHeartbeat2Local(String heartbeat2Local) {
        this.heartbeat2Local = heartbeat2Local;
    }
    public String getHeartbeat1Remote() {
        return heartbeat1Remote;
    }
    public void setHeartbeat1Remote(String heartbeat1Remote) {
        this.heartbeat1Remote = heartbeat1Remote;
    }
    public String getHeartbeat2Remote() {
        return heartbeat2Remote;
    }
    public void setHeartbeat2Remote(String heartbeat2Remote) {
        this.heartbeat2Remote = heartbeat2Remote;
    }


    public String getNetInterfaceCycle() {
        return netInterfaceCycle;
    }
    public void setNetInterfaceCycle(String netInterfaceCycle) {
        this.netInterfaceCycle = netInterfaceCycle;
    }
    public String getNetInterfaceMaxFailedTimes() {
        return netInterfaceMaxFailedTimes;
    }
    public void setNetInterfaceMaxFailedTimes(String netInterfaceMaxFailedTimes) {
        this.netInterfaceMaxFailedTimes = netInterfaceMaxFailedTimes;
    }

    public String getNetInterface1Local() {
        return netInterface1Local;
    }
    public void setNetInterface1Local(String netInterface1Local) {
        this.netInterface1Local = netInterface1Local;
    }

    public String getWinServiceCycle() {
        return winServiceCycle;
    }
    public void setWinServiceCycle(String winServiceCycle) {
        this.winServiceCycle = winServiceCycle;
    }
    public String getWinServiceMaxFailedTimes() {
        return winServiceMaxFailedTimes;
    }
    public void setWinServiceMaxFailedTimes(String winServiceMaxFailedTimes) {
        this.winServiceMaxFailedTimes = winServiceMaxFailedTimes;
    }
    public String getDatabaseCycle() {
        return databaseCycle;
    }
    public void setDatabaseCycle(String databaseCycle) {
        this.databaseCycle = databaseCycle;
    }
    public String getDatabaseMaxFailedTimes() {
        return databaseMaxFailedTimes;
    }
    public void setDatabaseMaxFailedTimes(String databaseMaxFailedTimes) {
        this.databaseMaxFailedTimes = databaseMaxFailedTimes;
    }
    public String getDatabase1Type() {
        return database1Type;
    }
    public void setDatabase1Type(String database1Type) {
        this.database1Type = database1Type;
    }    
    public String getDatabase1Name() {
        return database1Name;
    }
    public void setDatabase1Name(String database1Name) {
        this.database1Name = database1Name;
    }
    public String getDatabase1Username() {
        return database1Username;
    }
    public void setDatabase1Username(String database1Username) {
        this.database1Username = database1Username;
    }
    public String getDatabase1Password() {
        return database1Password;
    }
    public void setDatabase1Password(String database1Password) {
        this.database1Password = database1Password;
    }
    public String getDatabase1TestSql() {
        return database1TestSql;
    }
    public void setDatabase1TestSql(String database1TestSql) {
        this.database1TestSql = database1TestSql;
    }
    public String getDatabase2Type() {
        return database2Type;
    }
    public void setDatabase2Type(String database2Type) {
        this.database2Type = database2Type;
    }
    public String getDatabase2Name() {
        return database2Name;
    }
    public void setDatabase2Name(String database2Name) {
        this.database2Name = database2Name;
    }
    public String getDatabase2Username() {
        return database2Username;
    }
    public void setDatabase2Username(String database2Username) {
        this.database2Username = database2Username;
    }
    public String getDatabase2Password() {
        return database2Password;
    }
    public void setDatabase2Password(String database2Password) {
        this.database2Password = database2Password;
    }
    public String getDatabase2TestSql() {
        return database2TestSql;
    }
    public void setDatabase2TestSql(String database2TestSql) {
        this.database2TestSql = database2TestSql;
    }
	/**
	 * The class accessors for both databases are declared after the others, setter before getter,
	 * and work the same way as the rest: plain field access.
	 */
	public void setDatabase2Class(String database2Class) {
		this.database2Class = database2Class;
	}

	public String getDatabase2Class() {
		return database2Class;
	}

	public void setDatabase1Class(String database1Class) {
		this.database1Class = database1Class;
	}

	public String getDatabase1Class() {
		return database1Class;
	}

	/**
	 * Any int is accepted, including zero or a negative value, with no check against the two
	 * database groups.
	 */
	public void setDatabaseNumber(int databaseNumber) {
		this.databaseNumber = databaseNumber;
	}

	public int getDatabaseNumber() {
		return databaseNumber;
	}
    
    
}
