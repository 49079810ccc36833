/*
 * Reports whether outbound protection and outbound traffic diversion are enabled, reading them
 * from an outbound.xml properties file located relative to the application's working directory.
 * Each construction rereads the file into two static flags shared by all instances, and the query
 * methods simply return those flags. A missing or unreadable file is logged and leaves the flags
 * at their earlier values, which are false until some read succeeds.
 */
package com.huawei.atic.collector.service.impl;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 判断授权文件是否支持出方向 及出方向流量牵引
 * 
 */
public class LicenseOutboundServiceImpl implements ILicenseOutboundService
{
    /** 是否支持出方向 */
    private static boolean isSupportOut = false;

    /** 是否支持出方向流量牵引 */
    private static boolean isSupportOutDivert = false;

    /** log对象 */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /** 授权文件路径 */
    private final String filePath = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator
            + "outbound" + File.separator + "outbound.xml";

    /**
     * The file is read here, so a new instance is needed to pick up changes to it.
     */
    public LicenseOutboundServiceImpl()
    {
        this.getConfigData();
    }

    /**
     * 是否支持出方向
     * 
     * @return boolean true表示支持，false表示不支持
     */
    public boolean isSupportOutbound()
    {
        return isSupportOut;
    }

    /**
     * 是否支持出方向流量牵引
     * 
     * @return boolean true表示支持，false表示不支持
     */
    public boolean isSupportOutboundDivert()
    {
        return isSupportOutDivert;
    }

    /**
     * 读取license配置数据
     */
    private void getConfigData()
    {
        // 输入流
        InputStream iStream = null;

        try
        {
            // 获取outbound.xml文件的绝对路径
            String applicationPath = System.getProperty("user.dir");
            File file = new File(applicationPath);
            // 上级目录
            String parentPath = file.getParent();

            // The path is built from the parent of user.dir. For example, a working directory
            // /opt/app/bin gives /opt/app/vsm_conf/antiddos/outbound/outbound.xml where the
            // separator is /.
            String pathName = parentPath + filePath;

            // 属性对象
            Properties properties = new Properties();
            iStream = new FileInputStream(pathName);
            // The file must be in the Java properties XML format that loadFromXML reads.
            properties.loadFromXML(iStream);

            // 是否支持出方向
            String isSupport = properties.getProperty("license.outbound.isSupport");
            // Boolean.parseBoolean returns false for a missing key or any value other than a
            // case-insensitive true, so an absent entry disables the feature.
            isSupportOut = Boolean.parseBoolean(isSupport);

            // 是否支持出方向流量牵引
            String isSupportDivert = properties.getProperty("license.outbound.isSupport.divert");
            isSupportOutDivert = Boolean.parseBoolean(isSupportDivert);

        }
        catch (FileNotFoundException e)
        {
            logger.error("FileInputStream is error.");
        }
        catch (IOException e)
        {
            logger.error("properties load data is error.");
        }
        finally
        {
            // Closing in finally releases the stream both on success and after the logged
            // failures.
            try
            {
                if (null != iStream)
                {
                    iStream.close();
                }

            }
            catch (IOException e)
            {

                logger.error("InputStream close is error.");
            }
        }
    }
}
