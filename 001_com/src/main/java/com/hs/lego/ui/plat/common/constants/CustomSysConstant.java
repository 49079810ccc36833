package com.hs.lego.ui.plat.common.constants;

import java.util.Properties;

/**
 * custom product.
 */
public final class CustomSysConstant {
    public static final String CUSTOM_RES_IMG_LOGIN_RED = "/resources/skins/default-red/images/header/logo.png";
    /**
     * Relative path, unlike the absolute paths beside it.
     */
    public static final String CUSTOM_RES_IMG_SUFEXX = "images/header/indlogo.png";
    public static final String CUSTOM_RES_IMG_INDEX_RED = "/resources/skins/default-red/images/header/indlogo.png";
    public static final String CUSTOM_RES_IMG_INDEX_RED_CLASSIC = "/resources/skins/classic-red/images/header/indlogo.png";
    public static final String CUSTOM_RES_IMG_ABOUT_RED = "/resources/skins/default-red/images/header/aboutlogo.png";


    /**
     * The following settings are mutable statics with built-in defaults, replaced through the
     * setters; they are shared by every caller in the class loader.
     */
    private static String customResCharacCopyright = "";
    private static String customResCharacSysname = "lego.lab.com.sysname";
    private static String customResImgLogin = "/resources/skins/default/images/header/logo.png";
    private static String customResImgIndex = "/resources/skins/default/images/header/indlogo.png";
    private static String customResImgAbout = "/resources/skins/default/images/header/aboutlogo.png";
    private static String customTheme = "standard";
    private static String customStyle = "orange";
    private static String customUrlAbout = "/cbb/admin/aboutDetail.do";
    private static String customResLocation = "";

    /** alarmLocation.*/
    private static String alarmLocation = "";

    /**
     * Starts empty, so getCustomProperties returns null for every key until setCustomProperties is
     * called.
     */
    private static Properties prop = new Properties();

    /**
     * Theme name used for the classic skin.
     */
    public static final String CUSTOM_THEME_CLASSIC = "classic";

    /**
     * Theme name used for the standard skin.
     */
    public static final String CUSTOM_THEME_STANDARD = "default";

    /**
     * CustomSysConstant.
     */
    private CustomSysConstant() {
    }

    /**
     * setCustomProperties.
     * @param propNew propNew
     */
    public static void setCustomProperties(Properties propNew) {
        // Replaces the whole set rather than merging; the caller's object is held by reference, so
        // later changes to it show through.
        CustomSysConstant.prop = propNew;
    }

    /**
     * getCustomProperties.
     * @param key key
     * @return String
     */
    public static String getCustomProperties(String key) {
        // Returns null for an absent key; with a null set installed this throws
        // NullPointerException.
        return prop.getProperty(key);
    }

    /**
     *
     * get.
     *
     * @return the alarmLocation
     */
    public static String getAlarmLocation() {
        // Empty string until setAlarmLocation is called.
        return alarmLocation;
    }

    /**
     * @return the customResCharacCopyright
     */
    public static String getCustomResCharacCopyright() {
        return customResCharacCopyright;
    }

    /**
     * @param customResCharacCopyright the customResCharacCopyright to set
     */
    public static void setCustomResCharacCopyright(String customResCharacCopyright) {
        CustomSysConstant.customResCharacCopyright = customResCharacCopyright;
    }

    /**
     * @return the customResCharacSysname
     */
    public static String getCustomResCharacSysname() {
        return customResCharacSysname;
    }

    /**
     * @param customResCharacSysname the customResCharacSysname to set
     */
    public static void setCustomResCharacSysname(String customResCharacSysname) {
        CustomSysConstant.customResCharacSysname = customResCharacSysname;
    }

    /**
     * @return the customResImgLogin
     */
    public static String getCustomResImgLogin() {
        return customResImgLogin;
    }

    /**
     * @param customResImgLogin the customResImgLogin to set
     */
    public static void setCustomResImgLogin(String customResImgLogin) {
        CustomSysConstant.customResImgLogin = customResImgLogin;
    }

    /**
     * @return the customResImgIndex
     */
    public static String getCustomResImgIndex() {
        return customResImgIndex;
    }

    /**
     * @param customResImgIndex the customResImgIndex to set
     */
    public static void setCustomResImgIndex(String customResImgIndex) {
        CustomSysConstant.customResImgIndex = customResImgIndex;
    }

    /**
     * @return the customResImgAbout
     */
    public static String getCustomResImgAbout() {
        return customResImgAbout;
    }

    /**
     * @param customResImgAbout the customResImgAbout to set
     */
    public static void setCustomResImgAbout(String customResImgAbout) {
        CustomSysConstant.customResImgAbout = customResImgAbout;
    }

    /**
     * @return the customStyle
     */
    public static String getCustomStyle() {
        return customStyle;
    }

    /**
     * @param customStyle the customStyle to set
     */
    public static void setCustomStyle(String customStyle) {
        CustomSysConstant.customStyle = customStyle;
    }

    /**
     * @return the customUrlAbout
     */
    public static String getCustomUrlAbout() {
        return customUrlAbout;
    }

    /**
     * @param customUrlAbout the customUrlAbout to set
     */
    public static void setCustomUrlAbout(String customUrlAbout) {
        CustomSysConstant.customUrlAbout = customUrlAbout;
    }

    /**
     * @return the customResLocation
     */
    public static String getCustomResLocation() {
        return customResLocation;
    }

    /**
     * @param customResLocation the customResLocation to set
     */
    public static void setCustomResLocation(String customResLocation) {
        CustomSysConstant.customResLocation = customResLocation;
    }

    /**
     * @param aAlarmLocation the alarmLocation to set
     */
    public static void setAlarmLocation(String aAlarmLocation) {
        CustomSysConstant.alarmLocation = aAlarmLocation;
    }

    /**
     * @return the customTheme
     */
    public static String getCustomTheme() {
        return customTheme;
    }

    /**
     * @param customTheme the customTheme to set
     */
    public static void setCustomTheme(String customTheme) {
        // No check is made against the theme constants; any string is stored.
        CustomSysConstant.customTheme = customTheme;
    }


}
