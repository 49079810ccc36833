/*
 * Wraps the collector module's AticInstallUtil singleton. Each instance method fetches that
 * singleton and returns its answer unchanged, so the path and OS values come entirely from it.
 */
package com.huawei.atic.util;

/**
 * ATIC 安装路径工具类.
 */
public final class AticInstallUtil {

    /**
     * windown版本标识.
     */
    public static final int VERSION_WINDOWN = 0;

    /**
     * linux版本标识.
     */
    public static final int VERSION_LINUX = 1;

    /**
     * 其他版本.
     */
    public static final int VERSION_OTHERS = 2;

    /**
     * 单例实例.
     */
    private static final AticInstallUtil INSTANCE = new AticInstallUtil();

    /**
     * 私有构造函数.
     */
    private AticInstallUtil() {
    }

    /**
     * 获取单例对象.
     *
     * @return AticInstallUtil单例对象.
     */
    public static final AticInstallUtil getInstance() {
        // Created eagerly when the class loads, so this getter needs no locking.
        return INSTANCE;
    }

    /**
     * 获取ATIC的安装路径.
     * 
     * @return 安装路径
     */
    public String getAticInstallPath() {
        // Fully qualified because the delegate class has the same simple name as this one.
        return com.hs.atic.collector.util.AticInstallUtil.getInstance().getAticInstallPath();
    }

    /**
     * 获取ATIC的安装所在OS类型.
     *
     * @return 0表示windown，1表示linux，2表示其他
     */
    public int getAticInstallOS() {
        // Passed through unchecked, so a value outside the three VERSION_ constants is neither
        // mapped nor rejected here.
        return com.hs.atic.collector.util.AticInstallUtil.getInstance().getAticInstallOS();
    }

    /**
     * 获取Install安装路径.
     * 
     * @return 安装路径
     */
    public String getInstallPath() {
        return com.hs.atic.collector.util.AticInstallUtil.getInstance().getInstallPath();
    }

    /**
     * 获取lego安装xml路径.
     * 
     * @return legoPlatInstalled.xml路径
     */
    public String getLegoPlatInstalledXMLPath() {
        return com.hs.atic.collector.util.AticInstallUtil.getInstance().getLegoPlatInstalledXMLPath();
    }
}
