/*
 * Finds the folders the data protection code needs and reads its settings from sdp.xml. Both path
 * lookups check the SEC_HOME environment variable first, then the Atic.install.base system
 * property, then fall back to a folder relative to the working directory. getConfigValue loads the
 * settings file once from the config root and answers every later key from that cache.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

public abstract class DataProtectConfigHelper {

    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    /**
     * Cached settings from sdp.xml: null until the first getConfigValue call and never null after
     * it.
     */
    private static Properties configs = null;

    /**
     * Recomputed on every call. Under SEC_HOME the common sdp folder wins only if it exists;
     * otherwise the collector path is returned without being checked. Under Atic.install.base the
     * Runtime folder is checked first in the same way. Example: with SEC_HOME unset,
     * Atic.install.base set to /opt/a and no /opt/a/Runtime/bin/etc/config/sdp, the result is
     * /opt/a/antiddos_collector/uninstall/etc/config/sdp.
     */
    public static String getKmcConfigRootPath() {

        String path = null;
        String rootPath = System.getenv("SEC_HOME");
        if (null != rootPath && !rootPath.isEmpty()) {
            path = rootPath + "/components/common/sdp";
            File file = new File(path);
            if (file.exists()) {
                return path;
            }

            path = rootPath + "/components/antiddos_collector/uninstall/etc/config/sdp";
            return path;
        }

        rootPath = System.getProperty("Atic.install.base");

        if (null != rootPath && !rootPath.isEmpty()) {
            String jichengPath = rootPath + "/Runtime/bin/etc/config/sdp";
            File file = new File(jichengPath);
            if (file.exists()) {
                path = jichengPath;
            }
            else {
                path = rootPath + "/antiddos_collector/uninstall/etc/config/sdp";
            }
        }
        else {
            path = System.getProperty("user.dir") + "/../bin/etc/config/sdp";
        }

        LOGGER.debug("getKmcConfigRootPath ");

        return path;
    }

    /**
     * Uses the same source order as getKmcConfigRootPath but checks no folder for existence.
     */
    public static String getKmclibPath() {
        String rootPath = System.getenv("SEC_HOME");
        String libPath = null;
        if (null != rootPath && !rootPath.isEmpty()) {
            libPath = rootPath + "/components/common/sdp/lib";
            return libPath;
        }

        rootPath = System.getProperty("Atic.install.base");

        if (null != rootPath && !rootPath.isEmpty()) {
            libPath = rootPath + "/antiddos_collector/lib";
        }
        else {
            libPath = System.getProperty("user.dir") + "/../bin/lib";
        }
        return libPath;
    }

    /**
     * Synchronized so that concurrent first calls read the file only once. A read or parse failure
     * caches an empty Properties, so every key then returns null and this class never reads the
     * file again.
     */
    public static synchronized String getConfigValue(String key) {
        if (null == configs) {
            String fileFullPath = getKmcConfigRootPath() + "/sdp.xml";
            try {
                configs = PropertiesLoader.load(fileFullPath, false);
            }
            catch (IOException e) {
                configs = new Properties();
                LOGGER.error("load fail.");
            }
        }

        return configs.getProperty(key);
    }
}
