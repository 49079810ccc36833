package com.huawei.atic.util;

import java.io.File;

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
     * 默认安装路径.
     */
    private static final String DEFAULT_INSTALL_PATH = "D:" + File.separator
            + "VSM";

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
        return INSTANCE;
    }

    /**
     * 获取ATIC的安装路径.
     * 
     * @return 安装路径
     */
    public String getAticInstallPath() {
        // LOGCENTER_ROOT takes priority over SEC_HOME; an empty value counts as unset, and the
        // final fallback is the fixed default path.
        String rootPath = System.getenv("LOGCENTER_ROOT");
        String path = "";
        if (null != rootPath && !rootPath.isEmpty()) {
            path = rootPath + File.separator + "Runtime";
        } else {
            rootPath = System.getenv("SEC_HOME");
            if (null != rootPath && !rootPath.isEmpty()) {
                path = rootPath + File.separator + "components"
                        + File.separator + "atic";
            } else {
                path = DEFAULT_INSTALL_PATH + File.separator + "Runtime";
            }
        }

        return path;

    }

    /**
     * 获取ATIC的安装所在OS类型.
     *
     * @return 0表示windown，1表示linux，2表示其他
     */
    public int getAticInstallOS() {
        // The OS is inferred from which environment variable is set, not from os.name; this must
        // stay in step with the path lookup order above.
        String rootPath = System.getenv("LOGCENTER_ROOT");
        if (null != rootPath && !rootPath.isEmpty()) {
            return VERSION_WINDOWN;
        } else {
            rootPath = System.getenv("SEC_HOME");
            if (null != rootPath && !rootPath.isEmpty()) {
                return VERSION_LINUX;
            } else {
                return VERSION_OTHERS;
            }
        }
    }

    /**
     * 获取Install安装路径.
     * 
     * @return 安装路径
     */
    public String getInstallPath() {
        // Returns the root itself, without the Runtime or components suffixes used by the other
        // getters.
        String rootPath = System.getenv("LOGCENTER_ROOT");
        if (null != rootPath && !rootPath.isEmpty()) {
            return rootPath;
        }
        rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && !rootPath.isEmpty()) {
            return rootPath;
        }
        rootPath = DEFAULT_INSTALL_PATH;
        return rootPath;
    }

    /**
     * 获取lego安装xml路径.
     * 
     * @return legoPlatInstalled.xml路径
     */
    public String getLegoPlatInstalledXMLPath() {
        return getInstallPath() + File.separator + "legoPlatInstalled.xml";
    }
}
