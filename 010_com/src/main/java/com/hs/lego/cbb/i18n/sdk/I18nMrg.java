package com.hs.lego.cbb.i18n.sdk;

import java.util.Locale;

/**
 * I18n国际化接口
 */
public interface I18nMrg {

    /**
     * 根据语言国家化获取对应key值
     *
     * @param key
     * @param local
     *
     * @return String
     */
    public String getString(String key, Locale local);

    /**
     * 根据语言国家化获取默认key值
     *
     * @param key
     *
     * @return String
     */
    public String getString(String key);

    /**
     * 根据语言、参数国家化获取key值
     *
     * @param key
     * @param local
     * @param agrs
     *
     * @return String
     */
    public String getString(String key, Locale local, String[] agrs);

    /**
     * 根据默认语言、参数国家化获取key值
     *
     * @param key
     * @param agrs
     *
     * @return String
     */
    public String getString(String key, String[] agrs);

}
