/*
 * Loads the certificate job settings from CertValidity.properties under the directory named by the
 * install base system property, and serves the alarm threshold in days, the run period and the
 * daily run time. If the property is unset, or the file is missing or unreadable, the error is
 * logged and the properties stay empty, so every getter falls back to its default.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * <设置属性文件工具类>
 */
public final class TaskConfig
{

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
    private static final Object LOCK = new Object();
    
    private static final String CERT_THRESHOLD = "certificate.fault.threshold";
    private static final String CERT_PERIOD = "certificate.fault.period";
    private static final String CERT_RUN_TIME = "certificate.fault.time";
    
    /**
     * Built eagerly when the class loads, so the file is read only once, by the constructor below.
     */
    private static TaskConfig instance = new TaskConfig();

    /**
     *  prop文件
     */
    private Properties prop = new Properties();
    
    private TaskConfig()
    {
        InputStream in = null;
        String rootPath = System.getProperty("Atic.install.base");
        String path = null;
        if (null != rootPath && !rootPath.isEmpty())
        {
            path = rootPath + "/Runtime/vsm_conf/CertValidity.properties";
        }
        
        try
        {
            if (path!= null)
            {
                in = new FileInputStream(path);
                prop.load(in);
            }
            else
            {
                LOGGER.error("Failed to get product certificates from CertValidity.properties");
            }
        }
        catch (FileNotFoundException e)
        {
            LOGGER.error("TaskConfig file not found exception");
        }
        catch (IOException e)
        {
            LOGGER.error("TaskConfig load stream error");
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("TaskConfig IOstream close error");
                }
            }
        }
    }

    /**
     * <获取常量对象实例>
     * 
     * @return 常量对象实例
     */
    public static synchronized TaskConfig getInstance()
    {
        synchronized (LOCK)
        {
            return instance;
        }
    }

    /**
     * A value that is not an integer throws NumberFormatException to the caller; inside
     * checkCertificateValidity that ends the current validator's loop.
     */
    public Integer getThreshold()
    {
        if (prop.containsKey(CERT_THRESHOLD))
        {
            return Integer.valueOf(prop.getProperty(CERT_THRESHOLD));
        }
        return 30;
    }
    
    public Integer getPeriod()
    {
        if (prop.containsKey(CERT_PERIOD))
        {
            return Integer.valueOf(prop.getProperty(CERT_PERIOD));
        }
        return 1;
    }
    
    /**
     * 获取任务设置时运行的时间
     * 
     * @return 时间，格式：HH:mm
     */
    public String getRunTime()
    {
        // Only this value is trimmed. The default "03:00" matches the HH:mm format that
        // TaskInitializer compares against.
        if (prop.containsKey(CERT_RUN_TIME))
        {
            return prop.getProperty(CERT_RUN_TIME).trim();
        }
        return "03:00";
    }
}
