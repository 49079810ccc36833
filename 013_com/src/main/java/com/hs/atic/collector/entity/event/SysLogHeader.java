package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.io.File;
import java.util.Properties;

/**
 * 
 *@ClassName: SysLogHeader
 *@Description: 系统日志头信息
 */
public final class SysLogHeader
{
    /**
     * The instance.
     */
    private static SysLogHeader instance = new SysLogHeader();

    /**
     * The pre fix.
     */
    private String preFix = "";

    /**
     * The flag.
     */
    private String flag;

    /**
     * The version.
     */
    private String version;

    /**
     * The model name.
     */
    private String modelName;

    /**
     * The level.
     */
    private String level;

    /**
     * The descriptor.
     */
    private String descriptor;

    /**
     * The log type.
     */
    private String logType;

    /**
     * Instantiates a new sys log header.
     */
    private SysLogHeader()
    {
        // Loaded once when the class initialises; a missing key leaves its field null, which would
        // then appear as "null" in built lines.
        Properties properties = CommonUtil.openPropertyFile("conf" + File.separator + "Syslog.conf");
        this.preFix = properties.getProperty("PrefixSymbol");
        this.flag = properties.getProperty("Flag");
        this.version = properties.getProperty("Version");
        this.modelName = properties.getProperty("Model");
        this.level = properties.getProperty("LogLevel");
        this.descriptor = properties.getProperty("Descriptor");
        this.logType = properties.getProperty("Type");
    }

    /**
     * getInstance: get the instance of the class.
     *
     * @return the instance
     */
    public static SysLogHeader getInstance()
    {
        return instance;
    }

    /**
     * getter method.
     *
     * @return the descriptor
     */
    public String getDescriptor()
    {
        return descriptor;
    }

    /**
     * getter method.
     *
     * @return the flag
     */
    public String getFlag()
    {
        return flag;
    }

    /**
     * getter method.
     *
     * @return the level
     */
    public String getLogLevel()
    {
        return level;
    }

    /**
     * getter method.
     *
     * @return the logType
     */
    public String getLogType()
    {
        return logType;
    }

    /**
     * getter method.
     *
     * @return the modelName
     */
    public String getModelName()
    {
        return modelName;
    }

    /**
     * getter method.
     *
     * @return the preFix
     */
    public String getPreFix()
    {
        return preFix;
    }

    /**
     * getter method.
     *
     * @return the version
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * setter method.
     *
     * @param descriptor the descriptor to set
     */
    public void setDescriptor(String descriptor)
    {
        this.descriptor = descriptor;
    }
}
