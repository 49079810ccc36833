/*
 * Loads an XML file from the class path into an object graph, using Apache Commons Digester rules
 * read from a second class-path XML file. parseXml2Bean normalizes both resource names with
 * formatFileSeparator, builds a Digester from the rules resource, and gives it this class's loader
 * so classes named in the rules can be loaded. It then parses the data stream into whatever root
 * object the rules produce. Each failure it catches is logged and reported as a null return rather
 * than thrown.
 */
package com.huawei.atic.secservice.ddos.common.util.xmlparser;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

public final class XmlParser {
    /**
     * log对象
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    /**
     * Windows文件分隔符
     */
    private static final char FILE_SPARATOR_WIN = '\\';
    /**
     * 非Windows文件分隔符
     */
    private static final char FILE_SPARATOR_OTHER = '/';

    private XmlParser() {

    }

    /**
     * 解析XMLConf
     * 
     * @param confFile
     *            xml的配置文件
     * @param confFileRule
     *            解析规则文件
     * @return Object
     */
    public static Object parseXml2Bean(String confFile, String confFileRule) {
        logger.info("parseXml2Bean failed, confFile:  confFileRule: ");
        Object bean = null;
        // Both file names are kept relative to the class path, as the class loader lookup
        // expects.
        String tmpPath = "";
        String tmpConf = formatFileSeparator(tmpPath + confFile);
        String tmpConfRule = formatFileSeparator(tmpPath + confFileRule);
        
        InputStream in = null;
        ClassLoader classLoader = null; 
        try {
            classLoader = XmlParser.class.getClassLoader();
            // When getClassLoader returns null, as it can for the bootstrap loader, nothing is
            // parsed and null is returned.
            if (null != classLoader) {
            	Digester digester = DigesterLoader.createDigester(classLoader.getResource(tmpConfRule));
            	digester.setClassLoader(classLoader);
                in = classLoader.getResourceAsStream(tmpConf);
                bean = digester.parse(in);
            }
        } catch (SAXException exc) {
            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        } catch (IOException exc) {
            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        } catch (RuntimeException exc) {
            logger.error("parseXml2Bean failed, confFile:  confFileRule: ");
        } finally {
            // Closing in finally releases the stream whether parsing succeeded or failed, and a
            // close failure is only logged.
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                logger.error("parseXml2Bean() close inputStream error");
            }
        }
        
        return bean;
    }
    
    /**
     * 按当前操作系统的文件分隔符转换路径中的分隔符
     * @param path String
     * @return String
     */
    public static String formatFileSeparator(String path) {
        String ret = "";
        // Class-path resource names use '/', so on either known separator every backslash becomes
        // '/', e.g. "conf\\rule.xml" becomes "conf/rule.xml". On any other separator the path is
        // kept unchanged.
        if (FILE_SPARATOR_OTHER == File.separatorChar) {
            ret = path.replace("\\", "/");
        } else if (FILE_SPARATOR_WIN == File.separatorChar) {
            ret = path.replace("\\", "/");
        } else {
            ret = path;
        }
        return ret;
    }
}
