/*
 * Hardens the two XML parser front ends used here, a dom4j SAXReader and a JAXP
 * DocumentBuilderFactory, by rejecting DOCTYPE declarations, switching off external DTD loading
 * and external general and parameter entities, and turning secure processing on. Each method sets
 * its features inside one try block, logs the first feature the parser rejects and rethrows that
 * exception, so the caller gets either a parser with every setting applied or an exception. The
 * reader must be set up before it reads; the factory variant also hands back the DocumentBuilder
 * it creates afterwards.
 */
package com.hs.atic.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Secure settings for XML parsers: no DOCTYPE, no external DTD or entities, secure processing on
 * (guards against XXE).
 */
public final class XmlUtil {
    /**
     * Used by both methods only to log a rejected feature before the exception is rethrown.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private XmlUtil() {
    }

    /**
     * 设置SAXReader安全特性，禁用DTD和外部实体，并开启安全处理；须在read之前调用
     *
     * @param saxReader 设置安全特性的SAXReader
     * @throws SAXException 解析器不支持这些特性时抛出
     */
    public static void setSecureFeatureForSaxReader(SAXReader saxReader) throws SAXException {
        try {
            // A document carrying any DOCTYPE then fails to parse, which by itself stops inline
            // and external entity definitions.
            saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxReader.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        } catch (SAXException e) {
            logger.error("Failed to configure secure information for SAXReader." + e.getMessage());
            // Rethrown so the caller never parses with a reader that is only partly configured.
            throw e;
        }
    }

    /**
     * 设置DocumentBuilderFactory安全特性后创建DocumentBuilder
     *
     * @param dbf 待设置的工厂
     * @return 安全的DocumentBuilder
     * @throws ParserConfigurationException 工厂不支持这些特性时抛出
     */
    public static DocumentBuilder configureSecureInfoForDocumentBuilder(DocumentBuilderFactory dbf)
        throws ParserConfigurationException {
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // XInclude and entity-reference expansion are factory properties set through setters,
            // so these two lines cannot raise the caught exception.
            dbf.setXIncludeAware(false);
            dbf.setExpandEntityReferences(false);
        } catch (ParserConfigurationException e) {
            logger.error("Failed to configure secure information for DocumentBuilderFactory." + e.getMessage());
            throw e;
        }
        // The builder is created only after every setting succeeded, so it carries all of them.
        return dbf.newDocumentBuilder();
    }
}
