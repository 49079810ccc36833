/*
 * Provides dom4j helpers for parsing XML from a file or a stream and reading elements, child
 * elements, attributes and text. Both read methods pass the SAXReader to
 * XmlUtil.setSecureFeatureForSaxReader before parsing. The attribute and text lookups return ""
 * for a null root or a missing node, the child-list lookups return null for a null parent, and
 * getElementsByName walks the whole subtree.
 */
package com.huawei.atic.collector.util;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * The utility of DOM-Dom4j to analyze XML file
 */
public abstract class XMLParseProcess {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * read file by the path
     */
    @SuppressWarnings("deprecation")
    public static Document read(File configPath)
        throws MalformedURLException, DocumentException, SAXException {
        SAXReader reader = new SAXReader();
        // A file that does not exist gives null instead of an exception; parse errors still
        // propagate as DocumentException.
        if (configPath.exists()) {
            XmlUtil.setSecureFeatureForSaxReader(reader);
            return reader.read(configPath);
        }
        return null;
    }

    /**
     * read file by the stream
     */
    @SuppressWarnings("deprecation")
    public static Document read(InputStream configPath)
        throws MalformedURLException, DocumentException {
        SAXReader saxReader = new SAXReader();
        Document document = null;
        try {
            // A SAXException is only logged and the method returns null, so callers must check for
            // null; DocumentException still propagates.
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            document = saxReader.read(configPath);
        } catch (SAXException e) {
            logger.error("read configFile error!" + e.getMessage());
        }
        return document;
    }

    /**
     * the directory if exists
     */
    public static boolean isExistDir(String dirPath) {
        // True for any existing path, whether it is a file or a directory.
        File dirFile = new File(dirPath);
        if (dirFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * get rootElement
     */
    public static Element getRootElement(Document doc) {
        if (doc == null) {
            return null;
        }
        return doc.getRootElement();
    }

    /**
     * get the value of the attribute of root
     *
     * @param attributeName name
     */
    public static String getAtrribute(Element root, String attributeName) {
        if (root == null) {
            return "";
        }
        // Returns "" for a null root or an absent attribute, so callers cannot tell a missing
        // attribute from an empty one.
        Attribute attribute = root.attribute(attributeName);
        if (attribute == null) {
            return "";
        }
        return attribute.getText();
    }

    /**
     * @param parent 参数
     * @return Element 的类型数组
     */
    public static List<Element> getChilds(Element parent) {
        if (parent == null) {
            return null;
        }
        // Copies only direct child elements, not grandchildren; a childless parent gives an empty
        // list.
        List<Element> elesList = new ArrayList<Element>();
        Element child = null;
        Iterator<Element> i = parent.elementIterator();
        while (i.hasNext()) {
            child = i.next();
            elesList.add(child);
        }
        return elesList;
    }

    /**
     * @param parent parent
     * @param childName childName
     */
    public static List<Element> getChilds(Element parent, String childName) {
        if (parent == null) {
            return null;
        }
        List<Element> eleList = new ArrayList<Element>();
        Element child = null;
        // Matches only direct children with exactly this name.
        Iterator<Element> it = parent.elementIterator(childName);
        while (it.hasNext()) {
            child = it.next();
            eleList.add(child);
        }

        return eleList;
    }

    public static String getChildAtrribute(Element root, String childElementName,
        String attributeName) {
        if (root == null) {
            return "";
        }
        // element returns the first direct child with this name; later siblings with the same name
        // are ignored.
        Element element = root.element(childElementName);
        if (element == null) {
            return "";
        }
        return getAtrribute(element, attributeName);
    }

    public static String getChildText(Element root, String childElementName) {
        if (root == null) {
            return "";
        }
        Element element = root.element(childElementName);
        if (element == null) {
            return "";
        }
        // Text of the first matching child, or "" when root or the child is missing.
        return element.getText();
    }

    /*
     * 得到特定名称的节点数组
     */
    public static List<Element> getElementsByName(List<Element> elementList, Element element, String nodeName) {
        // Pre-order, depth-first walk: each element is tested before its descendants with a
        // case-insensitive name match, and matches go into the caller's list, which is also
        // returned. For <a><b/><B/></a> and "b", both b and B are added.
        if (element.getName().equalsIgnoreCase(nodeName)) {
            elementList.add(element);
        }
        Iterator<Element> it = element.elementIterator();
        while (it.hasNext()) {
            Element child = it.next();
            getElementsByName(elementList, child, nodeName);
        }
        return elementList;
    }

    /*
     * 得到节点下第一个特定名称的节点
     */
    public static Element getFirstElement(Element element, String childName) {
        // Returns the first direct child with the name, or null when there is none or the element
        // is null.
        List<Element> childs = getChilds(element, childName);
        if (null != childs && !childs.isEmpty()){
            return childs.get(0);
        }

        return null;
    }
}
