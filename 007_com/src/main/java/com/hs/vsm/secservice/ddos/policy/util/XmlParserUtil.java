/*
 * Loads XML from classpath resources in two ways: parseXml2Bean maps a data file onto objects with
 * a Commons Digester rule file, and createLangPairs turns langPair elements into LangPair values.
 * Both paths resolve against the classpath root. The Digester result is kept in the instance field
 * object, so one instance returns its previous result when a later parse fails. openXML reads a
 * document through a SAXReader hardened by XmlUtil, closes the stream in finally, and logs
 * failures, returning null instead of throwing.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 描述 : XML解析通用类
 *
 */
public class XmlParserUtil {
    /**
     * Log对象
     */
    private static Logger log = Logger.getLogger(XmlParserUtil.class);

    /**
     * XML映射的对象
     */
    private Object object;

    /**
     * 
     * 描述 : XML解析
     * 
     * @param xmlPath
     *            xml路径
     * @param rulePath
     *            规则文件路径
     * @return 对象
     */
    public Object parseXml2Bean(String xmlPath, String rulePath) {
        // 文件名
        String ruleXmlPath = "";

        ruleXmlPath = rulePath;
        String datafileName = "";

        // 规则文件URL
        URL rulesURL = null;

        // getPath() of the classpath root starts with '/', which is dropped before a drive letter; e.g.
        // "/C:/app/classes/" becomes "C:/app/classes/". The data file is read from that directory,
        // and the rules are loaded from the same root as a URL.
        String basePath = XmlParserUtil.class.getResource("/").getPath();
        if (basePath.matches("^/[A-Za-z]:.*")) {
            basePath = basePath.substring(1);
        }

        // The data file is opened as a plain File, so xmlPath must be relative to a classpath root
        // that is a directory on disk.
        datafileName = basePath + xmlPath;

        try {
            rulesURL = new URL(XmlParserUtil.class.getResource("/").toString()
                    + ruleXmlPath);
        } catch (MalformedURLException malformedURLException) {
            log.info("MalformedURL Exception");
        }
        // The Digester is built from the rule file before the data file is read, and the rules
        // alone decide which object parse returns.
        Digester digester = DigesterLoader.createDigester(rulesURL);
        try {
            object = digester.parse(new File(datafileName));
        } catch (IOException ex) {
            // IO and SAX failures are only logged, and the method then returns whatever object
            // held before.
            log.error("IO Exception");

        } catch (SAXException ex) {
            log.error("XML parse Exception，XML format is not right!");
        }
        return object;
    }

    /**
     * 描述 : 将XML文件转化为列表形式
     *
     * @param path
     *            文件路径
     * @return 文件内容列表
     */
    public static List<LangPair> createLangPairs(String path) {
        Document document = openXML(path);
        List<LangPair> pairs = new ArrayList<LangPair>();
        // A document that could not be read gives an empty list, not null.
        if (null == document) {
            return pairs;
        }
        List<Node> list = document.selectNodes("//langPairs/langPair");
        for (Node node : list) {
            // dom4j returns null for a missing attribute, so every langPair must carry both label
            // and value.
            String label = node.selectSingleNode("@label").getText();
            String value = node.selectSingleNode("@value").getText();
            pairs.add(new LangPair(label, value));
        }
        return pairs;
    }

    /**
     * XML sax parser打开XML文件
     *
     * @param path
     *            xml目标文件路径
     * @return Document
     */
    public static Document openXML(String path) {
        // XML DOM
        Document document = null;
        InputStream inputStream = null;
        try {
            SAXReader reader = new SAXReader();
            XmlUtil.setSecureFeatureForSaxReader(reader);
            // getResourceAsStream treats a leading '/' as the classpath root; without it, the path
            // is relative to this class's package.
            inputStream = XmlParserUtil.class.getResourceAsStream(path);
            document = reader.read(inputStream);
        } catch (SAXException ex) {
            log.error("openXML() SAXException");
        } catch (DocumentException ex) {
            log.error("openXML() DocumentException");
        } finally {
            // The stream is closed whether reading worked or failed, and closeInputStream ignores
            // a null stream.
            closeInputStream(inputStream);
        }
        return document;
    }

    /**
     * 关闭输入流
     *
     * @param stream
     *            输入流
     */
    private static void closeInputStream(InputStream stream) {
        if (null == stream) {
            return;
        }

        try {
            stream.close();
            stream = null;
        } catch (IOException ex) {
            log.error("close InputStream error");
            stream = null;
        } finally {
            stream = null;
        }
    }
}
