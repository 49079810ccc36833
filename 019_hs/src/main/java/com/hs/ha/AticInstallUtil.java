/*
 * Derives installation directories and an install variant from environment variables checked in a
 * fixed order: a non-empty LOGCENTER_ROOT wins, then a non-empty SEC_HOME, and otherwise a fixed
 * default under D:. Each getter repeats that order and appends its own subpath, so all of them
 * agree on which variant is in use. The class is a stateless singleton, and the OS name is read
 * once when the class loads.
 */
package com.hs.ha;

import java.io.File;

/**
 * <p>Description: Use for 操作当前路径</p>
 */
public final class AticInstallUtil {

    /**
     * Chosen from the environment variables alone, not from os.name.
     */
    public static final int VERSION_WINDOWN = 0;  //普通版本安装在windows

    public static final int VERSION_LINUX = 1;    //普通版本安装在linux

    public static final int VERSION_OTHERS = 2;   //VSM版本

    /**
     * 默认地址D:\VSM
     */
    private static final String DEFAULT_INSTALL_PATH = "D:" + File.separator + "VSM";
    /**
     * Read once at class load; only getOSName exposes it.
     */
    private static final String OSNAME = System.getProperty("os.name");
    private static final AticInstallUtil INSTANCE = new AticInstallUtil();

    /**
     * Default Constructor(私有化)
     */
    private AticInstallUtil() {
        super();
    }

    public static final AticInstallUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 获取ATIC安装路径
     *
     * @return ATIC安装路径
     */
    public String getAticInstallPath() {
        // Example: LOGCENTER_ROOT unset and SEC_HOME set to /opt/sec gives
        // /opt/sec/components/atic on Linux; an empty variable counts as unset.
        String rootPath = System.getenv("LOGCENTER_ROOT");
        String path = "";
        // 判断是否是普通版windown
        if (null != rootPath && !rootPath.isEmpty()) {
            path = rootPath + File.separator + "Runtime";
            return path;
        }
        // 判断是否是普通版linux
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && !rootPath.isEmpty()) {
            path = rootPath + File.separator + "components" + File.separator + "atic";
            return path;
        }

        // VSM版本
        path = DEFAULT_INSTALL_PATH + File.separator + "Runtime";
        return path;
    }

    /**
     * 获取ATIC安装操作系统类型
     *
     */
    public int getAticInstallOS() {
        // CmdUtil relies on this result to pick /bin/sh over cmd.
        String rootPath = System.getenv("LOGCENTER_ROOT");
        // 判断是否是普通版windown
        if (null != rootPath && !rootPath.isEmpty()) {
            return VERSION_WINDOWN;
        }
        // 判断是否是普通版linux
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && !rootPath.isEmpty()) {
            return VERSION_LINUX;
        }

        // VSM版本
        return VERSION_OTHERS;
    }

    /**
     * Returns the root itself with no subpath; getLegoPlatInstalledXMLPath builds on it.
     */
    public String getInstallPath() {
        String rootPath = System.getenv("LOGCENTER_ROOT");
        // 判断是否是普通版windown
        if (null != rootPath && !rootPath.isEmpty()) {
            return rootPath;
        }
        // 判断是否是普通版linux
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && !rootPath.isEmpty()) {
            return rootPath;
        }

        // VSM版本
        rootPath = DEFAULT_INSTALL_PATH;
        return rootPath;
    }

    /**
     * On the SEC_HOME variant the HA server sits under components, beside atic; on the other two
     * variants it sits directly under the root.
     */
    public String getHAInstallPath() {
        String rootPath = System.getenv("LOGCENTER_ROOT");
        // 判断是否是普通版windown
        if (null != rootPath && !rootPath.isEmpty()) {
            return rootPath + File.separator + "vsm_ha_server";
        }
        // 判断是否是普通版linux
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && !rootPath.isEmpty()) {
            return rootPath + File.separator + "components" + File.separator + "vsm_ha_server";
        }

        // VSM版本
        rootPath = DEFAULT_INSTALL_PATH + File.separator + "vsm_ha_server";
        return rootPath;
    }
    
    /**
     * 获得legoPlatInstalled.xml存放路径地址
     * 
     * @return legoPlatInstalled.xml路径
     * 
     */
    public String getLegoPlatInstalledXMLPath()
    {
        return getInstallPath() + File.separator + "legoPlatInstalled.xml";
    }
    
    /**
     * 获得操作系统名称
     * @return 操作系统名称
     */
    protected String getOSName() {
        return OSNAME;
    }

}
