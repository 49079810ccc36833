package com.hs.atic.util;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.TextProvider;

import java.util.Locale;

/**
 *Locale utility class will be used to support i18n
 */
public final class LocaleUtil {
    /**
     * Lazily created singleton; getInstance is synchronized so only one instance is ever built.
     */
    private static LocaleUtil instance;

    /**
     * TextProvider used when an action context is present; an action context is required when this is created.
     */
    private transient TextProvider textProvider = ActionContext.getContext().getContainer()
        .getInstance(TextProvider.class, "system");

    private LocaleUtil() {

    }

    /**
     * The first call must come from a thread with an action context, since constructing the
     * instance reads the container.
     */
    public static synchronized LocaleUtil getInstance() {
        if (null == instance) {
            instance = new LocaleUtil();
        }
        return instance;
    }

    public Locale getCurrentUserLocale() {
        Locale locale = null;

        if (null != ActionContext.getContext()) {
            locale = ActionContext.getContext().getLocale();
        }

        if (null == locale) {
            locale = getOSLanguage();
        }

        return locale;
    }

    /**
     * Get string based on string value in the below order
     * @param textName language name
     * @return current language text
     */
    public String getText(String textName) {
        Locale locale = null;

        // use the text provider when there is a current context
        if (null != ActionContext.getContext()) {

            // get current locate

            return textProvider.getText(textName);
        }

        // get OS locate
        locale = getOSLanguage();

        // fall back to the default resource bundles, or the name itself
        String returnStr = getText(textName, locale);
        // Outside a request the lookup uses the default bundles for the OS language, and the key
        // itself is returned when nothing is found.
        if (AticUtil.isNull(returnStr)) {
            returnStr = textName;
        }

        return returnStr;
    }

    /**
     * getText
     * @param textName language english name
     * @param locale Locale
     * @return String current language text
     */
    public String getText(String textName, Locale locale) {
        return LocalizedTextUtil.findDefaultText(textName, locale);
    }

    /**
     * Get default text, Map into the corresponding language to a specific code string
     * @param textName language english name
     * @param params params
     * @return the text
     */
    public String getText(String textName, String[] params) {
        Locale locale = null;

        // use the text provider when there is a current context
        if (null != ActionContext.getContext()) {

            // get current locate
            return textProvider.getText(textName, params);
        }

        // Get OS locate
        locale = getOSLanguage();

        String returnStr = getText(textName, locale, params);
        if (AticUtil.isNull(returnStr)) {
            returnStr = textName;
        }

        return returnStr;
    }

    /**
     * Get default text, mapping to the corresponding language specified string name
     * @param textName language english name
     * @param locale Locale
     * @param params String[]
     * @return the text
     */
    public String getText(String textName, Locale locale, String[] params) {
        return LocalizedTextUtil.findDefaultText(textName, locale, params);
    }

    /**
     * get locale
     * @return locale
     */
    public Locale getLocale() {
        Locale locale = null;

        // use the context locale when there is a current context
        if (null != ActionContext.getContext()) {

            // get current locate
            locale = ActionContext.getContext().getLocale();
        }

        if (null == locale) {
            // get OS locate
            locale = getOSLanguage();
        }

        return locale;
    }

    /**
     * @return locale
     */
    public Locale getOSLanguage() {
        Locale locale = null;
        String language = System.getProperty("user.language");
        // Only "zh" maps to zh_CN; every other language, and a missing property, gives English.
        if ("zh".equalsIgnoreCase(language)) {
            locale = new Locale("zh", "CN");
        } else {
            locale = new Locale("en");
        }

        return locale;
    }
}
