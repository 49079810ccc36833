/*
 * Forwards static text lookups by key and locale, with or without message parameters, plus
 * registration of default resource bundles, to one GlobalLocalizedTextProvider created at class
 * load. Bundles added through this class therefore serve every later lookup made through it.
 */
package com.hs.atic.util;

import com.opensymphony.xwork2.LocalizedTextProvider;
import com.opensymphony.xwork2.util.GlobalLocalizedTextProvider;

import java.util.Locale;

public class LocalizedTextUtil {
    private static final LocalizedTextProvider LOCALIZEDTEXTPROVIDER = new GlobalLocalizedTextProvider();
 
    private LocalizedTextUtil() {
 
    }
 
    public static String findDefaultText(String textName, Locale locale) {
        return LOCALIZEDTEXTPROVIDER.findDefaultText(textName, locale);
    }
 
    public static String findDefaultText(String textName, Locale locale, Object[] params) {
        return LOCALIZEDTEXTPROVIDER.findDefaultText(textName, locale, params);
    }
 
    public static void addDefaultResourceBundle(String resourceBundleName) {
        LOCALIZEDTEXTPROVIDER.addDefaultResourceBundle(resourceBundleName);
    }
}
