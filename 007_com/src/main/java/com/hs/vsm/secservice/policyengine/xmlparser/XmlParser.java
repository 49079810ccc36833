/*
 * Loads a classpath XML file into an object graph with Apache Digester, using a rule set that is
 * also read from the classpath. The rule resource is found through this class's class loader and a
 * Digester is built from it. The data file is then opened through the same loader and parsed. The
 * root object the Digester returns is stored in a field and returned.
 */
package com.hs.vsm.secservice.policyengine.xmlparser;

import com.huawei.atic.secservice.policyengine.commandutil.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * 通过Apache Digester来解析加载的Xml文件
 */
public class XmlParser
{
    private static final Logger LOG = Logger.getLogger(XmlParser.class);
    
    private Object object;
    
    /**
     * 解析Xml文件，xmlrules.xml表示digester的解析规则
     * 
     * @param filePath
     *            filePath可以为模板XML，也可以为策略XML
     */
    public Object parseXml2Bean(String filePath)
    {
        String ruleXmlPath = "";
        
        // The rule path is fixed, so every call, whether for a template or a policy file, uses the
        // same rules.
        ruleXmlPath = "conf/rulefile/xmlrules.xml";
        
        String datafileName = "";

        URL rulesURL = null;

        String basePath = "";

        // basePath is empty, so the data file and the rule file both resolve as plain
        // classpath-relative names.
        datafileName = basePath + filePath;

        Digester digester = null;

        ClassLoader rulesClassLoader = XmlParser.class.getClassLoader();

        // Without a class loader, digester stays null and nothing is parsed, so the method returns
        // whatever object already holds (null on a first call).
        if (rulesClassLoader != null)
        {
            rulesURL = rulesClassLoader.getResource(basePath + ruleXmlPath);
            digester = DigesterLoader.createDigester(rulesURL);
            digester.setClassLoader(rulesClassLoader);
        }

        InputStream in = null;

        ClassLoader classLoader = null;
        try
        {
            classLoader = XmlParser.class.getClassLoader();
            
            if (null != classLoader)
            {
                in = classLoader.getResourceAsStream(datafileName);
                
                if (null != digester)
                {
                    object = digester.parse(in); 
                }
            }
        }
        catch (IOException e)
        {
            // IOException and SAXException are each logged and rethrown as a ParseException with
            // its own code and the cause attached.
            LOG.info("IO Exception");
            throw new ParseException(104, e);
        }
        catch (SAXException e)
        {
            LOG.info("XML parse exception，maybe format is not right");
            throw new ParseException(105, e);
        }
        finally
        {
            // The stream is closed on every path. A close failure is only logged, so it cannot
            // replace the parse result or the exception already thrown.
            try
            {
                if (null != in)
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                LOG.error("in close error");
            }
        }
        
        return object;
    }
}
