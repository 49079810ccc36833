/*
 * Loads collector type pairs of key and text, for Chinese and English, from the CollectorType.xml
 * classpath resource once at class initialization into two static lists that every instance reads.
 * getCollectorType returns a copy of the list for the locale, dropping the key-3 entry when no
 * collectorService is registered, and getPairValueByPairKey finds a text by key. Any locale whose
 * toString is not exactly zh_CN gets the English list. A DocumentException while parsing is logged
 * and leaves the lists empty, so lookups then return "unknown".
 */
package com.huawei.atic.collector.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.ICollectorService;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 从CollectorType中读取collector类型信息
 */

public final class SysLogCollectorUtil {
    private static Log log4j = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private static final String COLLECTORTYPEPATH = "CollectorType.xml";
    /**
     * Pairs of key attribute and element text in document order; only loadConfig adds to these
     * lists, during class initialization.
     */
    private static final List<Pair<String, String>> COLLECTORTYPE_ZH = new ArrayList<Pair<String, String>>();
    private static final List<Pair<String, String>> COLLECTORTYPE_EN = new ArrayList<Pair<String, String>>();
    private static final String ZH_CN = "zh_CN";
    private static final String EN = "en";
    private static final String NODE_KEY = "key";
    private static SysLogCollectorUtil instance = null;

    static {
        // Runs once, when the class is first initialized, before any method can read the lists.
        loadConfig();
    }

    private SysLogCollectorUtil() {
    }

    /**
     * 获取SysLogCollectorUtil实例.
     *
     * @return SysLogCollectorUtil实例
     */
    public static SysLogCollectorUtil getInstance() {
        // instance is private and nothing here assigns it, so each call builds a new object; all
        // of them share the same static lists.
        return instance == null ? new SysLogCollectorUtil() : instance;
    }

    /**
     * 从CollectorType.xml加载中英文collector类型
     */
    @SuppressWarnings("deprecation")
    private static void loadConfig() {
        InputStream input = null;
        try {
            String fileName = COLLECTORTYPEPATH;
            log4j.info("loadConfig collectors - file name : " + fileName);

            // getClassLoader can return null, in which case input stays null when passed to the
            // reader.
            ClassLoader loader = SysLogCollectorUtil.class.getClassLoader();
            if (null != loader) {
                input = loader.getResourceAsStream(fileName);
            }
            Document doc = XMLParseProcess.read(input);

            if (doc == null) {
                log4j.info("loadConfig doc is null - file name : " + fileName);
                return;
            }

            Element rootNode = doc.getRootElement();
            // Only direct children named language are read; the key attribute of each one chooses
            // the target list.
            List<Element> collNodes = XMLParseProcess.getChilds(rootNode, "language");
            log4j.info("loadConfig method rootNode : " + collNodes);
            if (collNodes != null) {
                for (Element et : collNodes) {
                    List<Element> els = et.elements();
                    // A language element whose key is neither zh_CN nor en is ignored. For each
                    // child, the key attribute ("" when absent) and the text form one pair.
                    if (StringUtils.equals(et.attributeValue(NODE_KEY), ZH_CN)) {
                        for (Element el : els) {
                            COLLECTORTYPE_ZH.add(
                                new Pair<String, String>(XMLParseProcess.getAtrribute(el, "key"),
                                    el.getText()));
                        }
                    } else if (StringUtils.equals(et.attributeValue(NODE_KEY), EN)) {
                        for (Element el : els) {
                            COLLECTORTYPE_EN.add(
                                new Pair<String, String>(XMLParseProcess.getAtrribute(el, "key"),
                                    el.getText()));
                        }
                    }
                }
            }

        } catch (DocumentException e) {
            log4j.error("parse CollectorType.xml exception: " + e.getMessage());
        } catch (MalformedURLException e) {
            log4j.error("parse CollectorType.xml exception: " + e.getMessage());
        } finally {
            // The stream is closed whether or not parsing succeeded.
            if (null != input) {
                closeInputStream(input);
            }
        }

    }

    private static void closeInputStream(InputStream input) {
        try {
            input.close();
        } catch (IOException e) {
            log4j.error("input close error");
        } finally {
            if (null != input) {
                input = null;
            }
        }
    }

    /**
     * 根据 locale 获取日志详细操作类型
     *
     * @param local 国际化字段
     * @return 中间为ZH_CN的list 或者 英文的list
     */
    public List<Pair<String, String>> getCollectorType(Locale local) {
        // Compares Locale.toString exactly, so zh_CN matches while zh or zh_TW fall through to
        // English.
        if (StringUtils.equals(local.toString(), ZH_CN)) {
            return removeEl(COLLECTORTYPE_ZH);
        }
        return removeEl(COLLECTORTYPE_EN);
    }

    /**
     * 根据pairKey获取pairValue
     *
     * @param key pairKey
     * @param locale locale
     * @return 操作类型的详细值
     */
    public String getPairValueByPairKey(String key, Locale locale) {
        // Keys are compared ignoring case and the first match wins; a null key never matches and
        // gives "unknown".
        String unknown = "unknown";
        String localStr = locale.toString();

        // 按语言选择列表
        Iterator<Pair<String, String>> iterator = localStr.equals(ZH_CN) ? COLLECTORTYPE_ZH.iterator()
            : COLLECTORTYPE_EN.iterator();

        if (iterator == null) {
            return unknown;
        }

        while (iterator.hasNext()) {
            Pair<String, String> pair = iterator.next();
            if (pair.getKey().equalsIgnoreCase(key)) {
                return pair.getValue();
            }
        }
        return unknown;
    }

    private List<Pair<String, String>> removeEl(List<Pair<String, String>> els) {
        // Works on a copy, so the shared static list is never changed.
        List<Pair<String, String>> srcEls = new ArrayList<Pair<String, String>>();
        srcEls.addAll(els);
        Iterator<Pair<String, String>> iter = srcEls.iterator();
        Pair<String, String> p = null;
        while (iter.hasNext()) {
            p = iter.next();
            // Each key up to the first key-3 entry must parse as an int, or NumberFormatException
            // is thrown. Only the first entry with key 3 is examined, and the loop ends there
            // whether or not it was removed.
            if (Integer.parseInt(p.getKey()) != NumberConstant.THREE) {
                continue;
            }
            // collectorService不可用时去掉类型3
            if (null == ServiceContext.getInstance().getService("collectorService",
                ICollectorService.class)) {
                iter.remove();
            }
            break;

        }
        return srcEls;
    }
}
