/*
 * Carries the monitored state of one database on top of the usage figures inherited from
 * ResourceUse: its name, type, version, remaining capacity as text, whether its files may grow
 * automatically, and the disk information it depends on. Every string starts empty and
 * autoIncrease starts true, so a fresh instance reports those defaults until a collector fills it
 * through the setters.
 */
package com.hs.lego.core.system.sysmonitor.sdk.model;

/**
 * 数据库信息
 */

public class DataBaseInfo extends ResourceUse
{
    private static final long serialVersionUID = -2766390802248767460L;

    // 数据库名称
    private String dataBaseName = "";

    // 数据库类型
    private String sqlTypeName = "";

    // 数据库版本
    private String version = "";

    // 数据库剩余容量
    private String remainCapacity = "";

    // 数据库是否支持自动增长文件
    private Boolean autoIncrease = true;

    // 数据库依赖的磁盘
    private DataBaseFileInfo baseFileInfo;

    public String getRemainCapacity()
    {
        return remainCapacity;
    }

    public void setRemainCapacity(String remainCapacity)
    {
        this.remainCapacity = remainCapacity;
    }

    public String getDataBaseName()
    {
        return dataBaseName;
    }

    public void setDataBaseName(String dataBaseName)
    {
        this.dataBaseName = dataBaseName;
    }

    public String getSqlTypeName()
    {
        return sqlTypeName;
    }

    public void setSqlTypeName(String sqlTypeName)
    {
        this.sqlTypeName = sqlTypeName;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public Boolean getAutoIncrease()
    {
        return autoIncrease;
    }

    public void setAutoIncrease(Boolean autoIncrease)
    {
        this.autoIncrease = autoIncrease;
    }

    /**
     * Null until setBaseFileInfo is called; no default object is created for this field.
     */
    public DataBaseFileInfo getBaseFileInfo()
    {
        return baseFileInfo;
    }

    public void setBaseFileInfo(DataBaseFileInfo baseFileInfo)
    {
        this.baseFileInfo = baseFileInfo;
    }
}
