/*
 * Turns an XML resource on the class path into an object graph with Commons Digester, using the
 * rules in conf/rulefile/xmlrules.xml loaded through the same class loader. parseXml2Bean builds
 * the Digester, opens the data file as a stream, parses it and closes the stream; IO and SAX
 * errors become ParseException.
 */
package com.huawei.atic.secservice.policyengine.xmlparser;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.policyengine.commandutil.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

/**
 * <p>
 * 模块名：xml解析工具
 * <p>
 * <p>
 * <dr>类描述：解析与xml关联的bean以及获取其中的数据
 * </p>
 * 
 */

public class XmlParser {
    /**
     * Holds the last parse result across calls, so a call that does not parse returns whatever an
     * earlier call stored, or null on a new instance.
     */
    private Object object;
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    public XmlParser() {
    }

    /**
     * 
     * <p>
     * 功能描述：将xml文件解析成相应的bean
     * <p>
     * 
     * @param xmlPath xml路径
     * @return Object xml文件能表示的bean对象
     */
    public Object parseXml2Bean(String xmlPath) {
        String ruleXmlPath = "";
        ruleXmlPath = "conf/rulefile/xmlrules.xml";
        String datafileName = "";
        URL rulesURL = null;
        
        String basePath = "";
        // basePath is empty, so the data path is xmlPath unchanged, and it is resolved against the
        // class path, not the file system.
        datafileName = basePath + xmlPath;
        Digester digester = null;
        /*
         * Digester用于处理xml文件中的规则，转换为java对象
         */
        ClassLoader rulesLoader = XmlParser.class.getClassLoader();
        if (rulesLoader != null) {
            rulesURL = rulesLoader.getResource(basePath + ruleXmlPath);
            digester = DigesterLoader.createDigester(rulesURL);
            digester.setClassLoader(rulesLoader);
        }
        InputStream in = null;
        ClassLoader classLoader = null;
        try {
            classLoader = XmlParser.class.getClassLoader();
            if (null != classLoader) {
                in = classLoader.getResourceAsStream(datafileName);
                if (null != digester) {
                    object = digester.parse(in);
                }
            }
        } catch (IOException e) {
            LOG.info("IO Exception");
            // ParseException must be unchecked, since the method declares no throws clause; the
            // original exception is kept as the cause.
            throw new ParseException(104, e);
        } catch (SAXException e) {
            LOG.info("XML parse exception，maybe format is not right");
            throw new ParseException(105, e);
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                LOG.error("in close error");
            }
        }
        return object;
    }
}
