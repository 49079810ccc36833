/*
 * Reads and rewrites two XML configuration files with dom4j. The first is legoPlatInstalled.xml,
 * whose settings are entry elements holding a string key next to a property element with a value
 * child. The second is server.xml, whose Connector elements are found by port number. Every
 * SAXReader is passed through setSecureFeatureForSaxReader before parsing, so DOCTYPE declarations
 * and external entities are refused. The IP update reads the HTTP and HTTPS ports from the install
 * file and then uses them to find connectors in server.xml. The getters return maps that lack
 * entries on failure, and the modify methods rewrite a file only when a value actually changed.
 */
package com.hs.ha;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class XmlUtil
{
    /**
     * Shared logger taken from the LogManager singleton when the class loads; each method reports
     * its progress and failures here instead of throwing checked exceptions.
     */
    private static Logger logger = LogManager.getInstance().getHaLog();

    /**
     * 
     * 设置SAXReader安全特性，禁用DTD和外部实体，并开启安全处理(secure-processing = true)
     * @param saxReader
     *            设置安全特性的SAXReader
     * @throws SAXException
     */
    public static void setSecureFeatureForSaxReader(SAXReader saxReader) throws SAXException
    {

        // The features are set one after another, so if the parser rejects one, the later ones are
        // not applied; the SAXException then goes to the handler below.
        try
        {
            // 安全配置，防止xxe攻击
            // 1、禁止DOCTYPE声明
            saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // 2、禁用从xml中加载外部DTD
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // 3、disallow external entities.
            // 禁用外部实体,对于不支持外部实体的解析器此方式不能判断解析器是否支持
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Secure processing adds the parser's processing limits on top of the DOCTYPE and
            // external-entity restrictions set above.
            saxReader.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        }
        catch (SAXException e)
        {
            logger.error("Failed to configure secure information for SAXReader."+ e.getMessage());
            // Rethrown after logging so that each caller's try block stops before its
            // saxReader.read call and handles the failure in its own SAXException handler.
            throw e;
        }
    }

    /**
     * 
     * 修改legoPlatInstalled.xml文件中的ip,修改server.xml中的ip
     * 
     * 
     */
    public static void modifyTomcatAndInstallXmlIp(String rootPath, String ip)
    {

        // rootPath is joined directly to the file name, so it must end with a separator; for
        // example, a rootPath of /opt/app/ gives /opt/app/legoPlatInstalled.xml. server.xml, by
        // contrast, is found from the configured install path.
        logger.info("start to update xml files");
        // Declared outside the try so the finally block can close the writer that the server.xml
        // branch leaves open.
        XMLWriter writer = null;
        Document doc = null;
        Element element = null;
        FileOutputStream out = null;
        OutputFormat format = null;
        try
        {

            // 创建输出xml格式
            format = OutputFormat.createPrettyPrint();
            // 设置输出编码为UTF-8
            format.setEncoding("UTF-8");
            // These start empty and are filled only when the install file exists; they are spliced
            // into the server.xml queries below, so the install file must be handled first.
            String portHttp = "";
            String portHttps = "";
            String path = rootPath + "legoPlatInstalled.xml";
            File file = new File(path);
            if (file.exists())
            {
                SAXReader saxReader = new SAXReader();
                setSecureFeatureForSaxReader(saxReader);
                doc = saxReader.read(file);

                // 设置属性标签lego.base.serverIpAddress的值
                element = (Element) doc
                        .selectSingleNode("//entry/string[text()='lego.base.serverIpAddress']");
                // A setting's value sits in a sibling of its key string, so the code goes up to
                // the parent entry and back down to the property's value child. If the key, the
                // property element or the value is absent, selectSingleNode yields null and the
                // NullPointerException goes to the RuntimeException handler, so server.xml is not
                // processed at all.
                element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal")
                        .selectSingleNode("value").setText(ip);

                // 读取http通道的配置
                element = (Element) doc.selectSingleNode("//entry/string[text()='lego.port.http']");
                // The ports are only read, never changed, and are kept as raw text for the XPath
                // queries on server.xml.
                portHttp = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal")
                        .selectSingleNode("value").getText();

                // 读取https通道的配置
                element = (Element) doc.selectSingleNode("//entry/string[text()='lego.port.https']");
                portHttps = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal")
                        .selectSingleNode("value").getText();

                // Opening the stream truncates the file, so parsing and editing must already be
                // complete at this point; the document is written pretty-printed in UTF-8.
                out = new FileOutputStream(path);
                writer = new XMLWriter(out, format);
                writer.write(doc);
                // Closed right away so the install file is flushed before server.xml is opened;
                // the same writer variable is then reused.
                writer.close();
                logger.info("modifyTomcatIp-modify legoPlatInstalled.xml success");
            }
            else
            {
                logger.error("modify legoPlatInstalled error, path not exist.");
            }

            // server.xml
            if (AticInstallUtil.getInstance().getAticInstallOS() == 1)
            {
                path = Configer.getInstance().getInstallPath() + "components" + File.separator + "atic"
                        + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
            }
            else
            {
                path = Configer.getInstance().getInstallPath() + "Runtime" + File.separator + "Tomcat6"
                        + File.separator + "conf" + File.separator + "server.xml";
            }
            file = new File(path);
            if (file.exists())
            {
                SAXReader saxReader = new SAXReader();
                setSecureFeatureForSaxReader(saxReader);
                doc = saxReader.read(file);

                // 端口号 port=8080
                // 例如<Connector acceptCount="1000" address="127.0.0.1" port="8080"
                element = (Element) doc.selectSingleNode("//Connector[@port=" + portHttp + "]");
                // attribute returns null when the connector has no address attribute; the
                // resulting NullPointerException is handled below, and the file is not written.
                element.attribute("address").setValue(ip);

                // When getAticInstallOS() is 1, the second connector is found by the fixed port
                // 32229 instead of the HTTPS port read from the install file.
                portHttps = AticInstallUtil.getInstance().getAticInstallOS() == 1 ? "32229"
                        : portHttps;
                element = (Element) doc.selectSingleNode("//Connector[@port=" + portHttps + "]");
                element.attribute("address").setValue(ip);

                out = new FileOutputStream(path);
                writer = new XMLWriter(out, format);
                // Unlike the first write, this writer is not closed here; the finally block closes
                // it, which flushes the output.
                writer.write(doc);

                logger.info("modifyTomcatIp-modify server.xml success");
            }
            else
            {
                logger.error("modifyTomcatIp error, path not exist.");
            }
        }
        catch (DocumentException e)
        {
            logger.error("modifyTomcatIp SAXReader parse file falied" + e.getMessage());
        }
        catch (SAXException e)
        {
            logger.error("Failed to modifyTomcatIp because of parsing failed while SAXReader."+ e.getMessage());
        }
        catch (FileNotFoundException e)
        {
            // FileNotFoundException and UnsupportedEncodingException are subclasses of
            // IOException, so their handlers must stay ahead of the IOException handler for the
            // code to compile.
            logger.error("modifyTomcatIp file not found" + e.getMessage()); 
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("modifyTomcatIp encoding error" + e.getMessage());
        }
        catch (IOException e)
        {
            logger.error("modifyTomcatIp write file error" + e.getMessage()); 
        }
        catch (RuntimeException e)
        {
            // Catches NullPointerException from absent elements or attributes, and XPath errors
            // from malformed queries, so the method returns normally on these failures.
            logger.error("modifyTomcatIp error!" + e.getMessage());
        }
        finally
        {
            try
            {
                // writer stays null if neither file got as far as being written; otherwise this
                // closes the most recently created writer.
                if (null != writer)
                {
                    writer.close();
                }
            }
            catch (IOException e)
            {
                logger.error("modifyTomcatIp close outstream error");
            }
        }
    }

    /**
     * 从legoPlatInstalled.xml中分别读取lego和esight的密码
     * 
     * 返回密码map，失败时map中缺少对应的项
     */
    public static Map<String, String> getInstallXmlPwd()
    {
        // Each key is added only after its value has been read, so a failure on the second entry
        // still returns the first. For example, if the second entry is missing, the map holds only
        // legoDbPwd.
        Map<String, String> dbPwdMap = new HashMap<String, String>();
        try
        {
            // Unlike modifyTomcatAndInstallXmlIp, this takes its directory from Configer's install
            // path rather than from a parameter.
            String path = Configer.getInstance().getInstallPath() + "legoPlatInstalled.xml";
            SAXReader saxReader = new SAXReader();
            setSecureFeatureForSaxReader(saxReader);
            Document doc = saxReader.read(new File(path));

            // 读取相关属性标签lego.db.password.encrypt的值
            Element element = (Element) doc
                    .selectSingleNode("//entry/string[text()='lego.db.password.encrypt']");
            // The text is returned exactly as stored in the file; nothing here transforms or
            // checks it.
            String legoDbPwd = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal")
                    .selectSingleNode("value").getText();
            dbPwdMap.put("legoDbPwd", legoDbPwd);

            // 读取相关属性标签esight.db.nmsdbpassword.encrypt的值
            element = (Element) doc.selectSingleNode("//entry/string[text()='esight.db.nmsdbpassword.encrypt']");
            String eSightDbPwd = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal")
                    .selectSingleNode("value").getText();
            dbPwdMap.put("eSightDbPwd", eSightDbPwd);

        }
        catch (DocumentException e)
        {
            logger.error("getInstallXmlPwd SAXReader parse file falied");
        }
        catch (SAXException e)
        {
            logger.error("getInstallXmlPwd setFeature error");
        }
        catch (RuntimeException e)
        {
            // Reached when an entry or its value element is absent; the map keeps whatever was
            // added before the failure.
            logger.error("getInstallXmlPwd read entry failed");
        }
        return dbPwdMap;
    }

    /**
     * 从server.xml中读取keystorePass(或keyPass)的值
     * 
     * 返回值的map，失败或文件不存在时map中缺少对应的项
     */
    public static Map<String, String> getTomcatKeystorePass()
    {
        // Filled with keystorePass1 for the first connector and keystorePass2 for the connector on
        // port 4433; either may be absent after a failure.
        Map<String, String> keystorePassMap = new HashMap<String, String>();
        try
        {
            String path = "";
            if (AticInstallUtil.getInstance().getAticInstallOS() == 1)
            {
                path = Configer.getInstance().getInstallPath() + "components" + File.separator + "atic"
                        + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
            }
            else
            {
                path = Configer.getInstance().getInstallPath() + "Runtime" + File.separator + "Tomcat6"
                        + File.separator + "conf" + File.separator + "server.xml";
            }
            File file = new File(path);
            // If server.xml does not exist, the method skips everything and returns an empty map
            // without logging.
            if (file.exists())
            {
                SAXReader saxReader = new SAXReader();
                setSecureFeatureForSaxReader(saxReader);
                Document doc = saxReader.read(file);

                // For any getAticInstallOS() value other than 1, the defaults are port 443 and the
                // keystorePass attribute; a value of 1 switches both. The chosen attribute name is
                // used for both connectors.
                int connectorPort = 443;
                String keystorePassOrkeyPass = "keystorePass";

                if (AticInstallUtil.getInstance().getAticInstallOS() == 1)
                {
                    connectorPort = 32229;
                    keystorePassOrkeyPass = "keyPass";
                }
                // 读取端口号port为443或32229的Connector的keystorePass的值
                Element element = (Element) doc.selectSingleNode("//Connector[@port=" + connectorPort + "]");
                // attribute returns null when the connector lacks the chosen attribute; the
                // NullPointerException is caught below, and keystorePass1 stays absent.
                String keystorePass1 = element.attribute(keystorePassOrkeyPass).getValue();
                keystorePassMap.put("keystorePass1", keystorePass1);

                // 读取端口号port为4433的Connector的keystorePass的值
                element = (Element) doc.selectSingleNode("//Connector[@port=4433]");
                String keystorePass2 = element.attribute(keystorePassOrkeyPass).getValue();
                keystorePassMap.put("keystorePass2", keystorePass2);
            }

        }
        catch (DocumentException e)
        {
            logger.error("getTomcatKeystorePass  SAXReader parse file falied ");
        }
        catch (SAXException e)
        {
            logger.error("getTomcatKeystorePass setFeature error");
        }
        catch (RuntimeException e)
        {
            logger.error("getTomcatKeystorePass read connector failed");
        }
        return keystorePassMap;
    }

    /**
     * 修改legoPlatInstalled.xml中lego和esight的密码
     * 
     * 返回布尔值：True表示已修改并写入文件，False表示未修改或修改失败
     */
    public static boolean modifyInstallXml(String legoDbPwd, String eSightDbPwd)
    {
        // flag records whether any stored value differs from its argument. result becomes true
        // only after the write, so an unchanged file returns false and is not rewritten.
        boolean flag = false;
        boolean result = false;
        XMLWriter writer = null;
        try
        {
            String path = Configer.getInstance().getInstallPath() + "legoPlatInstalled.xml";
            SAXReader saxReader = new SAXReader();
            setSecureFeatureForSaxReader(saxReader);
            Document doc = saxReader.read(new File(path));

            // 读取相关属性标签lego.db.password.encrypt的值
            Element element = (Element) doc
                    .selectSingleNode("//entry/string[text()='lego.db.password.encrypt']");
            Element legoDbPwdElement = (Element) element.getParent()
                    .selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value");
            // A null legoDbPwd, or a missing entry or value element, throws NullPointerException;
            // this method has no handler for it, so it reaches the caller.
            if (!legoDbPwd.equals(legoDbPwdElement.getText()))
            {
                legoDbPwdElement.setText(legoDbPwd);
                flag = true;
            }

            // 读取相关属性标签esight.db.nmsdbpassword.encrypt的值
            element = (Element) doc.selectSingleNode("//entry/string[text()='esight.db.nmsdbpassword.encrypt']");
            Element eSightDbPwdElement = (Element) element.getParent()
                    .selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value");
            if (!eSightDbPwd.equals(eSightDbPwdElement.getText()))
            {
                eSightDbPwdElement.setText(eSightDbPwd);
                flag = true;
            }

            // One differing value is enough to rewrite the file. For example, a new legoDbPwd with
            // an unchanged eSightDbPwd still writes the whole document, with both values.
            if (flag)
            {
                // The stream is opened only after both lookups have succeeded, so a failed lookup
                // leaves the file on disk as it was.
                FileOutputStream out = new FileOutputStream(path);
                OutputFormat format = OutputFormat.createPrettyPrint();
                format.setEncoding("UTF-8");
                writer = new XMLWriter(out, format);
                writer.write(doc);
                result = true;
                logger.info("modifyInstallXml success");
            }
        }
        catch (DocumentException e)
        {
            logger.error("modifyInstallXml SAXReader parse file falied");
        }
        catch (FileNotFoundException e)
        {
            logger.error("modifyInstallXml file not found");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("modifyInstallXml encoding format failed");
        }
        catch (IOException e)
        {
            logger.error("modifyInstallXml write file failed");
        }
        catch (SAXException e)
        {
            logger.error("modifyInstallXml setFeature error");
        }
        finally
        {
            try
            {
                // writer is null when nothing changed or when a failure came before the writer was
                // created; closing a non-null writer flushes the document to the file.
                if (null != writer)
                {
                    writer.close();
                }
            }
            catch (IOException e)
            {
                logger.error("modifyInstallXml close out stream error");
            }
        }
        return result;
    }

    /**
     * 
     * 修改server.xml中Connector的keystorePass(或keyPass)的值
     * 
     * 
     */
    public static boolean modifyTomcatKeystorePass(String keystorePass1, String keystorePass2)
    {
        // Follows the same pattern as modifyInstallXml, but for server.xml: both connector
        // attributes are compared, and the file is rewritten only if either one differs.
        boolean flag = false;
        boolean result = false;
        XMLWriter writer = null;
        try
        {
            String path = "";
            if (AticInstallUtil.getInstance().getAticInstallOS() == 1)
            {
                path = Configer.getInstance().getInstallPath() + "components" + File.separator + "atic"
                        + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
            }
            else
            {
                path = Configer.getInstance().getInstallPath() + "Runtime" + File.separator + "Tomcat6"
                        + File.separator + "conf" + File.separator + "server.xml";
            }

            SAXReader saxReader = new SAXReader();
            setSecureFeatureForSaxReader(saxReader);
            // Unlike getTomcatKeystorePass, there is no exists check, so a missing file fails at
            // this read, and the method logs the error and returns false.
            Document doc = saxReader.read(new File(path));

            // The same port and attribute choice as in getTomcatKeystorePass: 443 and keystorePass
            // by default, and 32229 and keyPass when getAticInstallOS() returns 1.
            int connectorPort = 443;
            String keystorePassOrkeyPass = "keystorePass";

            if (AticInstallUtil.getInstance().getAticInstallOS() == 1)
            {
                connectorPort = 32229;
                keystorePassOrkeyPass = "keyPass";
            }

            // 读取端口号port为443或32229的Connector的keystorePass的值
            Element element = (Element) doc.selectSingleNode("//Connector[@port=" + connectorPort + "]");
            // A missing connector or attribute, or a null keystorePass1, throws
            // NullPointerException; this method does not catch it, so it reaches the caller.
            Attribute keystorePass = element.attribute(keystorePassOrkeyPass);
            if (!keystorePass1.equals(keystorePass.getValue()))
            {
                keystorePass.setValue(keystorePass1);
                flag = true;
            }

            // 读取端口号port为4433的Connector的keystorePass的值
            element = (Element) doc.selectSingleNode("//Connector[@port=4433]");
            keystorePass = element.attribute(keystorePassOrkeyPass);
            if (!keystorePass2.equals(keystorePass.getValue()))
            {
                keystorePass.setValue(keystorePass2);
                flag = true;
            }

            if (flag)
            {
                // The stream is opened only after both comparisons, so a lookup failure never
                // truncates server.xml.
                FileOutputStream out = new FileOutputStream(path);
                OutputFormat format = OutputFormat.createPrettyPrint();
                format.setEncoding("UTF-8");
                writer = new XMLWriter(out, format);
                writer.write(doc);
                result = true;
                logger.info("modifyTomcatKeystorePass success");
            }
        }
        catch (DocumentException e)
        {
            logger.error("modifyTomcatKeystorePass SAXReader parse file falied" + e.getMessage());
        }
        catch (FileNotFoundException e)
        {
            logger.error("modifyTomcatKeystorePass file not found" + e.getMessage());
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("modifyTomcatKeystorePass encoding format failed" + e.getMessage());
        }
        catch (IOException e)
        {
            logger.error("modifyTomcatKeystorePass write file failed" + e.getMessage());
        }
        catch (SAXException e)
        {
            logger.error("modifyTomcatKeystorePass setFeature error" + e.getMessage());
        }
        finally
        {
            try
            {
                // Only a writer that was actually created is closed; closing it flushes the
                // rewritten server.xml.
                if (null != writer)
                {
                    writer.close();
                }
            }
            catch (IOException e)
            {
                logger.error("modifyTomcatKeystorePass close out stream error");
            }
        }
        return result;
    }
}
