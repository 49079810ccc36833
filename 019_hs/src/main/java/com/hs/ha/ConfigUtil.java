/*
 * Keeps one properties file in memory: the constructor loads it at once, getters and setters work
 * on the in-memory copy, and save writes the whole set back. Values go through an encoding round
 * trip, since Properties reads and writes ISO-8859-1 text: getParamenter reinterprets those
 * characters as UTF-8 bytes and setParamenter does the reverse. A load failure is only logged and
 * leaves the set empty; nothing is written unless a caller calls save.
 */
package com.hs.ha;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * <p>Description:  Use for 配置项管理类</p>
 */
public class ConfigUtil
{
    private static final Logger LOGGER = LogManager.getInstance().getHaLog();

    private String configFile = "";

    private Properties properties = new Properties();  

    private FileInputStream input = null;
    private FileOutputStream output = null;

    /**
     * 构造函数
     * @param configFile 配置文件路径
     */
    public ConfigUtil(final String configFile)
    {
        this.configFile = configFile;
        // A missing or unreadable file gives an empty set rather than an exception.
        load();
    }
    
    /**
     * 加载配置文件
     */
    private void load()
    {
        try
        {
            input = new FileInputStream(configFile);
            properties.load(input);

        }
        catch(FileNotFoundException e)
        {
            LOGGER.error("configFile not found" );
        }
        catch (IOException e)
        {
            LOGGER.error("load file failed");
        }
        finally
        {
            try
            {
                if(input != null)
                {
                    input.close();
                }
            }
            catch (IOException e)
            {
                LOGGER.error("load close file failed");
            }
        }
    }
    
    /**
     * 保存配置文件
     */
    public void save()
    {
        File file = new File(configFile);
        
        try
        {
            // Writes to the existing file, or creates it first when it does not exist yet.
            if (file.exists() || file.createNewFile())
            {
                // The file is overwritten with the current set under the header comment haConfig;
                // if createNewFile returns false because the file appeared meanwhile, nothing is
                // written.
                output = new FileOutputStream(file);
                properties.store(output, "haConfig");
            }
        }
        catch (IOException e)
        {
            LOGGER.error("save file error");
        }
        finally
        {
            try
            {
                if (output != null)
                {
                    output.close();
                }
            }
            catch (IOException e)
            {
                LOGGER.error("save output file close error");
                
            }
        }        
    }

    /**
     * 获取配置项
     * @param key 配置项key的名字
     * @return 配置项
     */
    public String getParamenter(final String key)
    {
        // Returns null for a missing key. A file holding the UTF-8 bytes of a non-ASCII value
        // loads as one ISO-8859-1 character per byte; turning those back into bytes and decoding
        // them as UTF-8 gives the original text, which is then trimmed.
        String value = properties.getProperty(key);
        try
        {
            if(value != null)
            {
                value = new String(value.getBytes("ISO-8859-1"), "UTF-8");
                value = value.trim();
            }
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("UnsupportedEncodingException : " + e.getMessage());
        }
        
        return value;
    }

    /**
     * 设置配置项
     * @param key 配置项key的名字
     * @param value 配置项的值
     */
    public void setParamenter(final String key, final String value)
    {
        // The value is stored as UTF-8 bytes held in ISO-8859-1 characters, matching the
        // re-encoding that getParamenter applies on read.
        String stored = value;
        try
        {
            // value must not be null, since getBytes would throw NullPointerException.
            stored = new String(value.getBytes("UTF-8"), "ISO-8859-1");
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("UnsupportedEncodingException : " + e.getMessage());
        }
        properties.setProperty(key, stored); 
    }

    /**
     * 读取所有的配置项
     * @return 所有的配置项
     */
    public String getAllParamenter() 
    {
        // Shows the raw stored form in Hashtable format such as {key=value}, without the UTF-8
        // decoding getParamenter applies.
        return properties.toString();
    }
}
