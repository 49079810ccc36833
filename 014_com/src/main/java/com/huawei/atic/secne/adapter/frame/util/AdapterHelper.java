/*
 * Turns adapter XML configuration files into objects with Commons Digester and offers small
 * file-path helpers for the adapter factories. parseXml2Bean makes both names absolute, normalises
 * their separators through formatFileSeparator, and loads the rule file and the configuration file
 * as class-path resources of this class. Parse and I/O failures are logged and give null, while
 * runtime failures are wrapped in a LegoCheckedException. The remaining helpers work on plain path
 * strings and the local file system, and all methods are static and share only the logger.
 */
package com.huawei.atic.secne.adapter.frame.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

/**
 * 设备适配框架解析工具类，提供各种工厂需要用到的公用方法和常量
 * 
 */
public final class AdapterHelper
{
    /** logger */
    private  static transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * 构造方法
     */
    private AdapterHelper()
    {
    }
    
    /**
     * 根据配置文件及其映射规则文件实例化对象
     * @param confFile	需要解析的配置文件相对路径
     * @param confFileRule	该配置文件对应的映射规则文件相对路径
     * @return 解析得到的对象，解析失败时为null
     * @throws LegoCheckedException LegoCheckedException
     */
    public static Object parseXml2Bean(String confFile, String confFileRule)
        throws LegoCheckedException
    {
        // File names are passed through getcleanedMessage before logging, so a name carrying line
        // breaks cannot split the log entry.
        logger.info(DevAdapterConstants.IN_FUNCTION
                + "@parseXml2Bean,confFile: "+getcleanedMessage(confFile)+" confFileRule: "+getcleanedMessage(confFileRule));
        // Stays null when no class loader is found or when parsing fails with a SAX or I/O error,
        // and that null is what callers receive.
        Object bean = null;
        String tmpPath="/";
        // A leading "/" makes the names absolute class-path resource names of this class, e.g.
        // "conf/adapter/x.xml" becomes "/conf/adapter/x.xml" before separator normalisation.
        String tmpConf=AdapterHelper.formatFileSeparator(tmpPath+confFile);
        String tmpConfRule=AdapterHelper.formatFileSeparator(tmpPath+confFileRule);
        logger.info(DevAdapterConstants.AT_FUNCTION
                 +"changed Path");
        InputStream in =null;
        ClassLoader classLoader = null;
        
        try
        {
        	classLoader =AdapterHelper.class.getClassLoader();
        	
            if(null != classLoader)
            {
                // The rule file is resolved like the config file, so both must be on this class's
                // classpath.
                Digester digester =
                    DigesterLoader.createDigester(AdapterHelper.class.getResource(tmpConfRule));// NOPMD
                digester.setClassLoader(classLoader);
                in=AdapterHelper.class.getResourceAsStream(tmpConf);
                // The digester builds and returns the root object named by the rule file; the
                // input stream is closed in the finally block on every path.
                bean = digester.parse(in);

            }
        }
        catch (RuntimeException exc)
        {
            logger.error(DevAdapterConstants.AT_FUNCTION+"@parseXml2Bean,confFile: "+getcleanedMessage(confFile)+" confFileRule: "+getcleanedMessage(confFileRule)+" RuntimeException");
            // Only runtime exceptions reach the caller, as checked code 660018; the two catches
            // below swallow their errors so the method returns null instead.
            throw new LegoCheckedException(660018L,exc);
        }
        catch (SAXException exc)
        {
            logger.error(DevAdapterConstants.AT_FUNCTION+"@parseXml2Bean,confFile: "+getcleanedMessage(confFile)+" confFileRule: "+getcleanedMessage(confFileRule)+" SAXException");
        }
        catch (IOException exc)
        {
            logger.error(DevAdapterConstants.AT_FUNCTION+"@parseXml2Bean,confFile: "+getcleanedMessage(confFile)+" confFileRule: "+getcleanedMessage(confFileRule)+" IOException");
        }
        finally
        {
            
            // The close has its own try so a failure while closing is only logged and cannot
            // replace the result or an exception already thrown.
            try
            {

                if (null!=in)
                {
                	in.close();
                }
            }
            catch(IOException e)
            {
                logger.error("parseXml2Bean close inputStream error");
            }
        }
        
        return bean;
    }
    
    /**
     * Returns an empty string for null, and otherwise replaces each newline and carriage return
     * with '_', e.g. "a\nb" becomes "a_b", so one message stays on one log line.
     */
    private static String getcleanedMessage(String message){
        String cleanedMessage = "";
        if(message == null){
            return "";
        }else{
             cleanedMessage = message.replace('\n', '_').replace('\r', '_');  
        }
        return cleanedMessage;
    }

    /**
     *文件路径分隔符 
     */
    private static final char FILE_SPARATOR_WIN = '\\';
    private static final char FILE_SPARATOR_OTHER = '/';
    
     /**
      * 格式化文件路径，在分隔符为'/'的系统上将"\"统一替换为"/"
      * @param path 文件路径
      * @return 格式化后的路径
      */
    public static String formatFileSeparator(String path)
    {
    	String ret = "";
        // On systems whose separator is '/', every backslash is replaced, e.g.
        // "/conf\adapter\x.xml" becomes "/conf/adapter/x.xml"; on Windows the path is returned
        // unchanged. The path must not be null here, because replace is called on it.
        if(FILE_SPARATOR_OTHER==File.separatorChar)
        {       	 
            logger.info("其它操作系统:linux、solaris下路径分隔符 '/'and File.separatorChar = " + File.separatorChar);
           
            ret = path.replace("\\", "/");
        }
        else
        {
        	logger.info("path = pathand File.separatorChar = " + File.separatorChar);
    		ret = path;
        }
    	
    	return ret;
    }
    
    /**
     *补充文件路径添加'/'或'\' 
     * @param path 文件路径
     * @return 以分隔符结尾的路径
     */
    public static String appendFileSeparator(String path)
    {
    	String ret = "";
    	
    	// Either separator counts as a trailing one, so "conf/adapter/" and "conf\adapter\" are
    	// returned as given, while "conf/adapter" gets the platform separator, giving
    	// "conf/adapter/" on Linux. A null path throws a NullPointerException.
    	if(!path.endsWith("\\") && !path.endsWith("/"))
    	{    		
    		ret = path+File.separator;
    	}
    	else
    	{
    		ret = path;
    	}
    	return ret;
    }

	/**
     * 文件是否已经存在
     * @param newFile 文件路径
     * @return 存在返回true
     */
    public static boolean checkFileIsExist(String newFile)
    {
    	boolean isExist = true;
    	
    	// Any exception, including the NullPointerException that new File throws for a null name,
    	// is reported as the file not existing.
    	try
    	{
    		File file = new File(newFile);
    		      		
    		if (!file.exists())
    		{
    			isExist = false;
    		}
    	}
    	catch (Exception e)
    	{
    		isExist = false;
    	}
    	
    	return isExist;
    }
}
