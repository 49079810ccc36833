/*
 * Enumerates the logging modules, each carrying a name string, a package-style key and a numeric
 * ID that the constructor sets and three getters read back. The name argument equals the
 * constant's own name for every entry, while package keys are shared among several constants, so a
 * key does not identify one module. The IDs are all distinct but do not follow declaration order;
 * for instance, the policy module's 11000 comes before 10000.
 */
package com.hs.lego.core.base.constant;

/**
 * 统一日志管理模块常量
 */
public enum Module {
	/**
	 * 通用
	 */
	ATIC_CORE_BASE("ATIC_CORE_BASE", "com.huawei.atic.core.base", 1000),
	
	/**
	 * 系统管理
	 */
	ATIC_SYSTEM_COMMON("ATIC_SYSTEM_COMMON", "com.huawei.atic.system.common", 2000),
	
	/**
	 * 备份管理
	 */
	ATIC_SYSTEM_BACKUP("ATIC_SYSTEM_BACKUP", "com.huawei.atic.system.backup", 3000),
	
	/**
	 * 诊断管理
	 */
	ATIC_SYSTEM_DUMP("ATIC_SYSTEM_DUMP", "com.huawei.atic.system.dump", 4000),
	
	/**
	 * 用户管理
	 */
	ATIC_CBB_USER("ATIC_CBB_USER", "com.huawei.atic.cbb.user", 5000),
	
	/**
	 * 日志管理
	 */
	ATIC_CBB_LOG("ATIC_CBB_LOG", "com.huawei.atic.cbb.log", 6000),
	
	/**
	 * 服务器管理
	 */
	ATIC_CBB_SERVER("ATIC_CBB_SERVER", "com.huawei.atic.cbb.server", 7000),

	/**
	 * 场景管理
	 */
	ATIC_CBB_SECNE("ATIC_CBB_SECNE", "com.huawei.atic.cbb.secne", 8000),

	/**
	 * 内网管理
	 */
	ATIC_CBB_NEGLOBAL("ATIC_CBB_NEGLOBAL", "com.huawei.atic.cbb.neglobal", 9000),

	/**
	 * 策略管理
	 */
	ATIC_CBB_POLICY("ATIC_CBB_POLICY", "com.huawei.atic.cbb.policy", 11000),
	
	/**
	 * 联通SOC
	 */
	ATIC_UNICOM_SOC("ATIC_UNICOM_SOC", "com.huawei.atic.unicom.soc", 10000),
	
	/**
	 * 响应联动
	 */
	ATIC_CBB_DIVERSION("ATIC_CBB_DIVERSION", "com.huawei.atic.cbb.diversion", 1100),
	/**
	 * BGP引流日志
	 */
	ATIC_CBB_DIVERSION_DIVERT("ATIC_CBB_DIVERSION_DIVERT", "com.huawei.atic.cbb.diversion", 1101),
	/**
	 * BGP黑洞日志
	 */
	ATIC_CBB_DIVERSION_BLACKHOLE("ATIC_CBB_DIVERSION_BLACKHOLE", "com.huawei.atic.cbb.diversion", 1102),
	/**
	 * BGP(FLOWSPEC)日志
	 */
	ATIC_CBB_DIVERSION_FLOWSPEC("ATIC_CBB_DIVERSION_FLOWSPEC", "com.huawei.atic.cbb.diversion", 1103),
	/**
	 * 高级清洗策略
	 */
	ATIC_CBB_CLOUDCLEAN("ATIC_CBB_CLOUDCLEAN", "com.huawei.atic.cbb.cloudclean", 1200),
	/**
	 * 抓包管理
	 */
	ATIC_CBB_PACKETCAPTURE("ATIC_CBB_PACKETCAPTURE", "com.huawei.atic.cbb.packetcapture", 1300),
	
	/**
	 * 故障管理
	 */
	ATIC_CBB_FAULT("ATIC_CBB_FAULT", "com.huawei.atic.cbb.fault", 1400),
	
	/**
	 * Dashboard管理
	 */
	ATIC_CBB_DASHBOARD("ATIC_CBB_DASHBOARD", "com.huawei.atic.cbb.dashboard", 1500),
	
	/**
	 * 报表管理
	 */
	ATIC_CBB_REPORT("ATIC_CBB_REPORT", "com.huawei.atic.cbb.report", 1600),
	/**
	 * ATIC内部基础模块
	 */
	ATIC_COM_INTERNAL("ATIC_COM_INTERNAL", "com.huawei.atic.com.internal", 1700),
	/**
	 * 明文系统验证
	 */
	ATIC_AUTH_ENCRYPT("ATIC_AUTH_ENCRYPT", "com.huawei.atic.auth.encrypt", 1800),
	
	/**
	 * 对用户提供的访问
	 */
	ATIC_CBB_RESTFUL("ATIC_CBB_RESTFUL", "com.huawei.atic.cbb.user",1900),
	
	/**
	 * ATIC PORTAL
	 */
	ATIC_CBB_PORTAL("ATIC_CBB_PORTAL","com.huawei.atic.atic.portal",2500),
	
	/**
	 * ATIC_CBB_REST 开放接口调用
	 */
	ATIC_CBB_REST("ATIC_CBB_REST","com.huawei.atic.cbb.policy",2100),
	
	/**
	 * ATIC_CBB_REST_NFA 开放接口调用
	 */
	ATIC_CBB_REST_NFA("ATIC_CBB_REST_NFA","com.huawei.atic.cbb.policy",2200),
	/**
	 * Stream流量服务器
	 */
	ATIC_CBB_STREAM_MONITOR("ATIC_CBB_STREAM_MONITOR","com.huawei.atic.cbb.fault",2300),
	
	/**
	 * ATIC_CBB_REST_DDOS 开放接口调用
	 */
	ATIC_CBB_REST_DDOS("ATIC_CBB_REST_DDOS","com.huawei.atic.cbb.secne",2400);
	

	/**
	 * Runs once per constant at class initialization; the fields are assigned only here and are
	 * never changed afterwards.
	 */
	Module(String name, String packageName, long id) {
        this.name = name;
        this.packageName = packageName;
        this.id = id;
    }

    /**
     * Returns the stored string, which matches name() for every current constant but is a separate
     * field that the constructor could set differently.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the shared key: four diversion-related constants return the same value, so a reverse
     * lookup by this key is ambiguous.
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Use this rather than ordinal() for a stable number: ordinals follow declaration order, which
     * the IDs do not, and reordering constants changes ordinals but not IDs.
     */
    public long getId() {
        return id;
    }

    /** 模块英文名称 */
    private String name;

    /** 模块key值 */
    private String packageName;
    
    /** 模块唯一ID */
    private long id;
}
