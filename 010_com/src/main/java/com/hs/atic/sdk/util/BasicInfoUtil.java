/*
 * Gathers the install path, database connection settings and product version into one
 * BasicInfoForm. getBasicInfo takes the install path from AticInstallUtil and parses the
 * installed-platform XML descriptor with dom4j. It pulls each database setting by key through
 * praseEntryValue, then reads the Server property from the runtime version file. Every caught
 * failure is logged and turns the whole result into null, so callers must check for null.
 */
package com.hs.atic.sdk.util;

import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 安装基础信息公共类<br>
 *
 */
public final class BasicInfoUtil {
    
    public static final String INSTALL_CONFIG_FILE_NAME = "legoPlatInstalled.xml";
    
    /**
     * Failures below are reported through this logger with fixed messages that do not include the
     * exception.
     */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    /**
     * 工具类构造器 <br>
     */
    private BasicInfoUtil() {
        
    }
    
    /**
     * 获得安装路径、数据库连接信息和版本号 <br>
     * 
     * @return BasicInfoForm
     */
    public static BasicInfoForm getBasicInfo() {
        BasicInfoForm basicInfo = new BasicInfoForm();
        String installedFile = "";
        
        SAXReader saxReader = new SAXReader();
        Document document;
        Element rootElem;
        Element propMapElem;
        List<Element> entryElems;
        FileInputStream fin = null;
        try {
            
            // Both the install path and the descriptor path come from the same AticInstallUtil
            // singleton.
            basicInfo.setInstallPath(AticInstallUtil.getInstance().getAticInstallPath());
            installedFile = AticInstallUtil.getInstance().getLegoPlatInstalledXMLPath();
            
            /*
             * <root> <propMap> <entry> <string>lego.db.type</string>
             * <com.huawei.elog.base.model.ContextPropVal> <value>postgresql</value>
             */
            // 禁止DTD和外部实体
            saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            
            // With DOCTYPE rejected and external DTDs, general and parameter entities turned off,
            // a descriptor containing a DOCTYPE fails in read with DocumentException; a parser
            // that does not support one of these features throws SAXException instead.
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxReader.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            
            document = saxReader.read(new File(installedFile));
            // 获取根节点
            rootElem = document.getRootElement();
            
            // 得到propMap所有element节点
            propMapElem = rootElem.element("propMap");
            // Each entry pairs a string key with a value element; the five lookups below each scan
            // this list from the start.
            entryElems = propMapElem.elements("entry");
            
            // 获取数据库类型
            basicInfo.setDbType(praseEntryValue(entryElems, "lego.db.type"));
            
            // 获取数据库地址
            basicInfo.setHost(praseEntryValue(entryElems, "lego.db.ipaddress"));
            
            // 获取数据库端口
            basicInfo.setPort(Integer.valueOf(praseEntryValue(entryElems, "lego.db.port")));
            
            // 获取数据库用户名
            basicInfo.setUser(praseEntryValue(entryElems, "lego.db.username"));
            
            // 获取数据库密码
            basicInfo.setPassword(praseEntryValue(entryElems, "lego.db.password.encrypt"));
            
            // 获取当前版本号
            String configFile = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime"
                    + File.separator + "conf" + File.separator + "version.txt";
            Properties config = new Properties();
            fin = new FileInputStream(configFile);
            config.load(fin);
            // Properties splits a line at the first space, '=' or ':', so a line such as Server
            // Version=V1 gives key Server and value Version=V1.
            String version = config.getProperty("Server", "VSB");
            // Splitting that value on '=' and taking the second part leaves V1; the stored value
            // must therefore contain '='.
            version = version.split("=")[1].trim();
            basicInfo.setVersion(version);
        }
        catch (SAXException e) {
            // SAXException here comes from the setFeature calls.
            LOGGER.error("getBasicInfo the feature could not be changed.");
            return null;
        }
        catch (FileNotFoundException e) {
            // Thrown by new FileInputStream when the version file cannot be opened.
            LOGGER.error("getBasicInfo configFile found failed");
            return null;
        }
        catch (DocumentException e) {
            LOGGER.error("getBasicInfo DocumentException:SAXReader parse file falied");
            return null;
        }
        catch (IOException e) {
            LOGGER.error("getBasicInfo IOException:load file failed");
            return null;
        }
        finally {
            // fin stays null when the failure happens before the version file opens, so only an
            // opened stream is closed; a close failure is only logged and does not change the
            // return value.
            if (null != fin) {
                try {
                    fin.close();
                }
                catch (IOException e) {
                    LOGGER.error("close fin IOException:close stream failed");
                }
            }
        }
        return basicInfo;
    }
    
    /**
     * Linear scan for the first entry whose string child equals entryType, returning its value
     * text, or an empty string when no entry matches. The value element is read before the
     * comparison, so every entry up to the match must contain the value wrapper element.
     */
    private static String praseEntryValue(List<Element> entryElems, String entryType) {
        String type;
        Element tempElem;
        String value;
        String entryValue = "";
        
        for (Element element : entryElems) {
            type = element.elementText("string");
            tempElem = element.element("com.huawei.elog.base.model.ContextPropVal");
            value = tempElem.elementText("value");
            // entryType is the receiver, so an entry with no string child (null type) simply does
            // not match.
            if (entryType.equals(type)) {
                entryValue = value;
                break;
            }
        }
        
        return entryValue;
    }
}
