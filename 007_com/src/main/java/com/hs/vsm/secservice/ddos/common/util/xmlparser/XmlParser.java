/*
 * Turns an XML resource on the class path into an object graph by loading a Commons Digester rule
 * file and running the XML through the Digester built from it. Both resource names first pass
 * through formatFileSeparator, which turns backslashes into slashes on systems whose separator is
 * '/'. Any parse, I/O or runtime failure is logged and yields a null result. The input stream is
 * closed whether parsing succeeds or fails.
 */
package com.hs.vsm.secservice.ddos.common.util.xmlparser;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

/**
 * 类XmlParser功能描述：使用Digester规则文件将xml文件转换成Bean对象
 */
public final class XmlParser
{
    /**
     * <pre>
     * 功能描述：工具类，禁止实例化
     * </pre>
     */
    private XmlParser()
    {
        
    }
    
    /**
     * 日志
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * 操作系统 分隔符
     */
    private static final char FILE_SPARATOR_WIN = '\\';
    
    /**
     * 操作系统 分隔符
     */
    private static final char FILE_SPARATOR_OTHER = '/';
    
    /**
     * <pre>
     * 将xml文件转换成Bean对象
     * 
     * @param confFile Xml文件名，路径相对于类路径
     * @param confFileRule Rule文件名，路径相对于类路径
     * @return 转换后的Bean对象
     * </pre>
     */
    public static Object parseXml2Bean(String confFile, String confFileRule)
    {
        logger.info("parseXml2Bean failed, confFile:  confFileRule: ");
        
        // Stays null when the class loader is missing or any step below throws, so callers must
        // check for null.
        Object bean = null;
        
        // Both names are kept relative to the class path before separators are normalised, so
        // "conf/a.xml" stays "conf/a.xml".
        String tmpPath = "";
        String tmpConf = formatFileSeparator(tmpPath + confFile);
        String tmpConfRule = formatFileSeparator(tmpPath + confFileRule);
        
        InputStream in = null;
        
        ClassLoader classLoader = null;
        
        try
        {
            classLoader = XmlParser.class.getClassLoader();
            
            if (null != classLoader)
            {
                // The rule file is read from a class-path URL. The Digester is given the same
                // class loader so that classes named in the rules resolve from it.
                Digester digester = DigesterLoader.createDigester(classLoader.getResource(tmpConfRule));
                digester.setClassLoader(classLoader);
                
                in = classLoader.getResourceAsStream(tmpConf);
                
                // Reads the whole document and returns the root object that the rules built.
                bean = digester.parse(in);
            }
        }
        catch (SAXException exc)
        {
            
            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        }
        catch (IOException exc)
        {
            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        }
        catch (RuntimeException exc)
        {

            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        }
        finally
        {
            // Runs after success or failure. A close error is only logged, and the parsed bean is
            // still returned.
            try
            {
                if (null != in)
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                logger.error("close InputStream error");
            }
        }
        
        return bean;
    }
    
    /**
     * 格式符处理
     * 
     * @param path 原路径。
     * @return 格式化路径
     */
    public static String formatFileSeparator(String path)
    {
        String ret = "";
        
        // On a '/' system "conf\\a.xml" becomes "conf/a.xml"; on any other system the path is
        // returned unchanged.
        if (FILE_SPARATOR_OTHER == File.separatorChar)
        {
            ret = path.replace(FILE_SPARATOR_WIN + "", FILE_SPARATOR_OTHER + "");
        }
        else
        {
            ret = path;
        }
        
        return ret;
    }
    
}
