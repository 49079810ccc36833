/*
 * Resolves localized text for the reporting module from three kinds of source: the shared
 * LocalizedTextUtil lookup, classpath IReport*.properties bundles, and per-report and public
 * resources*.properties files under IReportUtil.getRealPath(). The locale defaults to the current
 * user's, read through the ProductFaceUtil singleton's adapter. Both readProperty loaders share
 * one static map from classpath name or file path to loaded Properties, so a file is read once
 * until removeReportRroperty evicts its path. Most lookups return the key itself when no text is
 * found.
 */
package com.security.ireport.util;

import com.hs.atic.util.LocalizedTextUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类LocaleUtil.java的实现描述：国际化工具类
 */
public abstract class LocaleUtil {

    /**
     * 日志
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * 资源文件
     */
    private static Map<String, Properties> resProperties = new ConcurrentHashMap<String, Properties>();

    /**
     * 获取国际化错误消息
     * 
     * @param key 错误号
     * 
     * @return String 错误消息
     */
    public static String getLocaleText(String key) {
        // Read through the product adapter on every call; no locale is cached here.
        Locale locale = getCurrentUserLocale(); // 得到本地化信息

        String value;
        value = LocalizedTextUtil.findDefaultText(key, locale);
        // Falling back to the key means callers get null only when the key itself is null.
        value = value != null ? value : key; // 如果没有找到国际化信息，则返回错误号；

        return value;
    }

    /**
     * 获取国际化错误消息
     * 
     * @param locale 本地国际化对象
     * @param key 错误号
     * 
     * @return String 错误消息
     */
    public static String getLocaleText(Locale locale, String key) {
        Locale tempLocale = locale;
        // A null locale makes this behave like the one-argument overload.
        if (null == tempLocale) {
            tempLocale = getCurrentUserLocale(); // 得到本地化信息
        }
        String value;
        value = LocalizedTextUtil.findDefaultText(key, tempLocale);
        value = value != null ? value : key; // 如果没有找到国际化信息，则返回错误号；
        return value;
    }

    /**
     * 获取国际化错误消息
     * 
     * @param key 错误号
     * @param params 错误参数
     * 
     * @return String 错误消息
     */
    public static String getLocaleText(String key, Object[] params) {
        Locale locale = getCurrentUserLocale(); // 得到本地化信息

        String value = LocalizedTextUtil.findDefaultText(key, locale, params);
        value = value != null ? value : key; // 如果没有找到国际化信息，则返回错误号；
        return value;
    }

    /**
     * 得到本地化信息
     * 
     * @return Locale 本地化信息
     */
    public static Locale getCurrentUserLocale() {
        return ProductFaceUtil.getInstance().getUserLocale();
    }

    /**
     * 获取国际化错误消息
     * 
     * @param propertyKey key值
     * 
     * @return String 错误消息
     */
    public static String getProperty(String propertyKey) {
        // 获取本地国际化消息
        Properties prop = readProperty();
        String value = null;
        // containsKey is used rather than a null test, so a key mapped to an empty value yields
        // the empty string, not the key.
        if (prop.containsKey(propertyKey)) {
            value = prop.getProperty(propertyKey);
        } else {
            value = propertyKey; // 如果没有找到国际化信息，则返回key；
        }
        return value;
    }

    /**
     * 获取国际化错误消息
     * 
     * @param propertyKey key值
     * @param locale 本地国际化对象
     * 
     * @return String 错误消息
     */
    public static String getProperty(String propertyKey, Locale locale) {
        // 获取本地国际化消息
        Properties prop = readProperty(locale);
        String value = null;
        if (prop.containsKey(propertyKey)) {
            value = prop.getProperty(propertyKey);
        } else {
            value = propertyKey; // 如果没有找到国际化信息，则返回key；
        }
        return value;
    }

    /**
     * 获取配置信息
     * 
     * @return Properties 配置信息集合
     */
    private static Properties readProperty() {
        // 返回当前国际化信息
        return readProperty(getCurrentUserLocale());
    }

    /**
     * 获取配置信息
     * 
     * @param locale 本地国际化信息
     * 
     * @return Properties 配置信息集合
     */
    private static Properties readProperty(Locale locale) {
        Properties prop = null;
        InputStream ins = null;

        try {
            // 报表的资源文件从JAR包里面读取
            String firstFileName = "/IReport";
            String postfix = ".properties";
            String propertiesFileName = null; // 资源名称
            String localeSplit = "_";

            // Three classpath names are possible. Any locale whose string starts with "en" (en_US,
            // en_GB) gives /IReport_en.properties, and exactly zh_CN gives
            // /IReport_zh_CN.properties. All others, such as zh_TW, share /IReport.properties. The
            // name is also the cache key.
            if (locale.toString().startsWith("en")) {
                propertiesFileName = firstFileName + localeSplit + "en" + postfix;
            } else if (locale.toString().equals("zh_CN")) {
                propertiesFileName = firstFileName + localeSplit + locale + postfix;
            } else {
                propertiesFileName = firstFileName + postfix;
            }
            if (resProperties.containsKey(propertiesFileName)) {
                prop = resProperties.get(propertiesFileName);
            } else {
                prop = new Properties();
                // A missing resource gives a null stream, so load throws a runtime exception that
                // is caught below. The caller then gets an empty Properties and nothing is cached,
                // so the next call retries.
                ins = LocaleUtil.class.getResourceAsStream(propertiesFileName);
                prop.load(ins);
                // 将资源文件放入内存中
                resProperties.put(propertiesFileName, prop);
            }

        } catch (IOException e) { // 文件读取的异常
            LOGGER.error("readProperty error");
        } catch (RuntimeException e) {
            LOGGER.error("readProperty error");
        } finally {
            try {
                // 关闭文件输入流
                if (ins != null) {
                    ins.close();
                }
            } catch (Exception e) {
                LOGGER.error("inputStream close error");
            }
        }
        return prop;
    }
    /**
     * 读取配置文件
     * 
     * @param resPath 配置文件路径
     * 
     * @return Properties 配置信息
     */
    public static Properties readProperty(String resPath) {
        // Here resPath is a filesystem path and also the cache key, so eviction only works when
        // removeReportRroperty receives exactly the same string.
        Properties prop = new Properties();
        InputStream ins = null;
        try {
            if (resProperties.containsKey(resPath)) {
                prop = resProperties.get(resPath);
            } else {  
                prop = new Properties();
                // A missing or unreadable file leaves prop empty and uncached, so a file added
                // later is picked up on the next call.
                ins = new FileInputStream(new File(resPath));
                prop.load(ins);
                // 将资源文件放入内存中
                resProperties.put(resPath, prop);
            }

        } catch (FileNotFoundException e) { // 文件读取的异常
            LOGGER.error("File not found");
        } catch (IOException e) {
            LOGGER.error("readProperty IOException");
        } catch (RuntimeException e) {
            LOGGER.error("readProperty RuntimeException");
        } finally {
            // 关闭文件输入流
            try {
                if (ins != null) {
                    ins.close();
                }
            } catch (Exception e) {
                LOGGER.error("inputStream close error");
            }
        }
        return prop;
    }
    /**
     * 获取国际化错误消息
     * 
     * @param key cell key值
     * @param reportId 报表ID
     * @param locale 本地化信息
     * 
     * @return String 错误消息
     */
    public static String getProperty(String key, String reportId, Locale locale) {
        String value = null;
        // A null key or reportId returns null without reading anything, unlike the other lookups,
        // which return the key.
        if (key != null && reportId != null) {
            //查找报表配资源文件，如果不存在在查找公共的
            String filePath = getReportPropertyPath(reportId, locale);

            // Report-specific text wins. Keys missing there, or a report file that failed to load,
            // fall through to the public file, whose own miss returns the key.
            Properties prop = LocaleUtil.readProperty(filePath);
            if (prop.containsKey(key)) {
                value = prop.getProperty(key);
            } else {
                // 如果没有找到国际化信息，则查找公共资源文件；
                value = getReportPublicProperty(key, locale);
            }
        }
        return value;
    }
    /**
     * 获取报表资源文件路径
     * @param reportId 报表文件ID
     * @param locale 国际化信息
     * @return 资源文件地址
    */
    private static String getReportPropertyPath(String reportId, Locale locale) {
        // Example: reportId "r1" with en_US gives realPath +
        // "/iReport/iReportBiz/reportPlugins/r1" + File.separator + "resources_en.properties".
        // Loads and evictions must both build their paths here so the cache keys match.
        String filePath = "/iReport/iReportBiz/reportPlugins/" + reportId + File.separator + getPropertiesFileName(locale);
        filePath = IReportUtil.getRealPath() + filePath;

        return filePath;
    }

    /**
     * 删除报表资源文件信息
     * @param reportId 报表ID
     * @param locale 国际化信息
     */
    public static void removeReportRroperty(String reportId, Locale locale) {
        // Evicts only the file this locale maps to; other locale variants of the report stay
        // cached. The next lookup for this report and locale rereads from disk.
        String filePath = getReportPropertyPath(reportId, locale);
        resProperties.remove(filePath);
    }

    /**
     * 删除报表资源文件信息
     * @param filePath 资源地址
     */
    public static void removeReportRroperty(String filePath) {
        resProperties.remove(filePath);
    }

    /**
     * 获取公共资源文件路径
     * @param locale 国际化信息
     * @return 资源文件地址
     */
    private static String getPublicPropertyPath(Locale locale) {
        String filePath = "/iReport/iReportBiz/resource/" + getPropertiesFileName(locale);
        filePath = IReportUtil.getRealPath() + filePath;
        return filePath;
    }

    /**
     * 获取国际化错误消息
     * 
     * @param key 健
     * @param locale 本地化信息
     * 
     * @return String 错误消息
     */
    public static String getReportPublicProperty(String key, Locale locale) {
        String value = null;
        String filePath = getPublicPropertyPath(locale);
        // 获取本地国际化消息
        Properties prop = LocaleUtil.readProperty(filePath);
        if (prop.containsKey(key)) {
            value = prop.getProperty(key);
        } else {
            // 如果没有找到国际化信息，则返回key；
            value = key;
        }
        return value;
    }

    /**
     * 获取资源文件列表
     * @param reportId 报表ID
     * @param locale 国际化信息
     * @return 资源文件信息集合
     */
    public static List<Properties> getPropertyList(String reportId, Locale locale) {
        // Index 0 holds the report's own properties and index 1 the public ones, matching lookup
        // precedence. Either may be empty if its file could not be read.
        List<Properties> list = new ArrayList<Properties>();

        String reportResPath = getReportPropertyPath(reportId, locale);
        list.add(LocaleUtil.readProperty(reportResPath));

        String publicResPath = getPublicPropertyPath(locale);
        list.add(LocaleUtil.readProperty(publicResPath));

        return list;
    }
    /**
     * 获取资源文件名称
     * @param locale 国际化信息
     * @return 资源文件名称
     */
    public static String getPropertiesFileName(Locale locale) {
        String propertiesFileName = null;
        String firstFileName = "resources";
        String localeSplit = "_";
        String postfix = ".properties";

        // Same mapping as the classpath loader, but with a "resources" base and no leading slash;
        // for example, de_DE gives resources.properties.
        if (locale.toString().startsWith("en")) {
            propertiesFileName = firstFileName + localeSplit + "en" + postfix;
        } else if (locale.toString().equals("zh_CN")) {
            propertiesFileName = firstFileName + localeSplit + locale + postfix;
        } else {
            propertiesFileName = firstFileName + postfix;
        }
        return propertiesFileName;
    }

    /**
     * 获取指定资源文件中的key对应的value值
     * 
     * @param resName 资源文件名称
     * @param key 指定key值
     * 
     * @return String key对应的value值
     */
    public static String i18nElement(String resName, String key) {
        ResourceBundle bundle = null;
        String v = null;
        try {
            bundle = ResourceBundle.getBundle(resName, getCurrentUserLocale());
            // A blank key returns null without a lookup. A missing bundle or key throws, is caught
            // below and yields the key. ResourceBundle keeps its own caching, separate from
            // resProperties.
            if (StringUtils.isNotBlank(key)) {
                v = bundle.getString(key);
            }
        } catch (Exception e) {
            LOGGER.error("i18nElement() key not exist:" + key + ". " + e.getMessage());
            v = key;
        }

        return v;
    }

    /**
     * 替换字符串参数
     * 
     * @param source 替换目标
     * @param params 参数集合
     * 
     * @return String 参数对应的string值
     */
    public static String replaceParamValue(String source, String... params) {
        // Null or whitespace-only input comes back unchanged.
        if (null == source || source.trim().length() == 0) {
            return source;
        }
        StringBuilder target = new StringBuilder();
        // 参数的开始标识
        int os = source.indexOf("{");
        // 参数的结束标识
        int cs = source.indexOf("}", os);
        // 开始替换的位置
        int li = 0;
        int index = 0;

        // Example: "Total {0} of {1}" with params "3","5". With os=6 and cs=8 the loop appends
        // "Total " and params[0]. With li=9, the next os=13 and cs=15 append " of " and params[1].
        // With li=16 no "{" remains, so the result is "Total 3 of 5". A "{" with no later "}" ends
        // the loop, and the rest is copied verbatim.
        while (os != -1 && cs != -1) {
            target.append(source.substring(li, os));
            // Brace content must be an int index into params. Other text throws
            // NumberFormatException, an index past the end throws ArrayIndexOutOfBoundsException,
            // and a null param appends "null".
            index = Integer.parseInt(source.substring(os + 1, cs));
            target.append(params[index]);

            li = cs + 1;
            // Scanning continues in source, so braces inside substituted values are never
            // expanded.
            os = source.indexOf("{", li);
            cs = source.indexOf("}", os);
        }
        target.append(source.substring(li));
        return target.toString();
    }

}
