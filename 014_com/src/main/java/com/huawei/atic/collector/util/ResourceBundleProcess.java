/*
 * Looks up localized text by key in a ResourceBundle. It falls back to the trimmed key when no
 * base name is given or the key is missing from the bundle, and to a single space for a null or
 * empty key. The three-argument form delegates to the four-argument one with a null loader, and
 * the private helper picks which ResourceBundle.getBundle overload to call.
 */
package com.huawei.atic.collector.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 国际化资源文件处理公共类
 *
 */
public abstract class ResourceBundleProcess {
    private static Log log4j = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * @param key
     *            资源文件中的key
     * @param baseName
     *            资源文件的路径
     * @param locale
     *            用户环境信息
     * @return key对应的值，读取失败时返回去除空白的key，key为空时返回空格
     */
    public static String getString(String key, String baseName, Locale locale) {
        return getString(key, baseName, locale, null);
    }

    /**
     * 使用指定的类加载器读取资源文件中key对应的值
     *
     * @param key 资源文件中的key
     * @param baseName 资源文件的路径
     * @param locale 用户环境信息
     * @param loader 类加载器，可为null
     * @return key对应的值，读取失败时返回去除空白的key，key为空时返回空格
     */
    public static String getString(String key, String baseName, Locale locale, ClassLoader loader) {
        // Only null and "" take this branch; a key of only spaces passes and is trimmed below.
        if (null == key || "".equalsIgnoreCase(key)) {
            return " ";
        }
        // A base name that names no bundle makes getBundle throw MissingResourceException out of
        // this method, because only the key lookup is inside the try.
        ResourceBundle bundle = getBundle(baseName, locale, loader);
        if (null == bundle) {
            return key.trim();
        }
        String keyName;
        try {
            // The key is trimmed first, so " title " finds the entry stored under "title".
            keyName = bundle.getString(key.trim());
        } catch (MissingResourceException e) {
            keyName = key.trim();
            log4j.error("Failed to read resource key value. key='" + key.trim() + "'");
        }
        return keyName;
    }

    /**
     * Returns null only when baseName is null.
     */
    private static ResourceBundle getBundle(String baseName, Locale locale, ClassLoader loader) {
        if (null == baseName) {
            return null;
        }
        // With a null locale the default locale is used and any loader passed in is ignored.
        if (null == locale) {
            return ResourceBundle.getBundle(baseName);
        } else if (null == loader) {
            return ResourceBundle.getBundle(baseName, locale);
        } else {
            return ResourceBundle.getBundle(baseName, locale, loader);
        }
    }
}
