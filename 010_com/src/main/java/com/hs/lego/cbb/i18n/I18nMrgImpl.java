/*
 * Loads localized message bundles once at Spring startup and answers key lookups from them.
 * afterPropertiesSet scans root classpath properties files with an underscore in the name, loads
 * each as an English or zh_CN bundle and files it in resMap by locale. The getString overloads
 * search the list for the requested locale and fall back to the key itself when nothing matches;
 * the array variants then fill MessageFormat placeholders.
 */
package com.hs.lego.cbb.i18n;

import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;

/**
 * I18n国际化实现
 */
public class I18nMrgImpl implements I18nMrg, InitializingBean {

    /**
     * 前缀长度
     */
    private static final int PREFIX_LENTH = 0;

    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Written only by afterPropertiesSet; its keys are exactly Locale("en") and Locale("zh","CN"),
     * so a lookup with en_US or any other Locale finds no list and returns the key.
     */
    private Map<Locale, List<ResourceBundle>> resMap = new HashMap<Locale, List<ResourceBundle>>();

    @Override
    public String getString(String key, Locale local) {
        String value = key;
        if (null != resMap && !resMap.isEmpty()) {
            List<ResourceBundle> list = resMap.get(local);
            if (null != list && !list.isEmpty()) {
                // The first bundle holding the key wins, in classpath scan order.
                for (ResourceBundle resourceBundle : list) {
                    if (resourceBundle.containsKey(key)) {
                        value = resourceBundle.getString(key.trim());
                        return value;
                    }
                }
            } else {
                return value;
            }
        } else {
            return value;
        }
        return value;
    }

    @Override
    public String getString(String key) {
        Locale local = new Locale("en");
        return getString(key, local);
    }

    @Override
    public String getString(String key, Locale local, String[] agrs) {
        String oldValue = getString(key, local);
        // Formatting is skipped when lookup fell back to the key, or when a translation equals the
        // key ignoring case; e.g. "Port {0} busy" with {"514"} gives "Port 514 busy".
        if (!oldValue.equalsIgnoreCase(key)) {
            oldValue = MessageFormat.format(oldValue, (Object[]) agrs);
        }
        return oldValue;
    }

    @Override
    public String getString(String key, String[] agrs) {
        String oldValue = getString(key);
        if (!oldValue.equalsIgnoreCase(key)) {
            oldValue = MessageFormat.format(oldValue, (Object[]) agrs);
        }
        return oldValue;
    }

    @Override
    public void afterPropertiesSet() {
        ResourcePatternResolver resourcePatternResolver = new PathMatchingResourcePatternResolver();
        try {
            Resource[] resources = resourcePatternResolver.getResources("classpath*:/*_*.properties");
            for (Resource r : resources) {
                Locale locale = null;
                String fileName = r.getFilename();
                // The base name is the text before the first underscore: messages_en_US.properties
                // yields base messages with locale en.
                int c = fileName.indexOf("_");
                if (c > 0) {
                	// Names containing both markers go to English, since that test runs first;
                	// names with neither are skipped.
                	if (fileName.contains("_en")) {
                		log.info("Reading i18 fileName " + fileName);
                        fileName = fileName.substring(0, c);
                        locale = new Locale("en");
                        setResourceBundle(fileName, locale);
                    } else if (fileName.contains("_zh")) {
                    	log.info("Reading i18 fileName " + fileName);
                        locale = new Locale("zh", "CN");
                        fileName = fileName.substring(0, c);
                        setResourceBundle(fileName, locale);
                    }
                }
            }
        } catch (IOException e) {
            // Only the scan call throws IOException, so resMap stays empty and every lookup
            // returns its key.
            log.warn("I18nMrg get locale's properties file failed!" + e.getMessage());
        }
    }

    private void setResourceBundle(String fileName, Locale locale) {
        // A MissingResourceException here is unchecked and escapes afterPropertiesSet; files
        // sharing a base name and locale add repeat list entries.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(fileName, locale);
        List<ResourceBundle> bundleLst = resMap.get(locale);
        if (null == bundleLst) {
            bundleLst = new ArrayList<ResourceBundle>();
            bundleLst.add(resourceBundle);
            resMap.put(locale, bundleLst);
        } else {
        	bundleLst.add(resourceBundle);
        	resMap.put(locale, bundleLst);
        }
    }

}
