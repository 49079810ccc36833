/*
 * Loads the numeric SP type from a properties file under the install path and keeps it in static
 * state for other classes to read. readSpConfFile runs under one lock, clearing readOver at the
 * start and setting it again at the end, so isReadOver reports false while a read is in progress.
 */
package com.hs.lego.core.notify.config;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.ServerVsmUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * SP类型配置文件读取
 * 
 *
 */
public abstract class SpTypeConfig {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    private static final Object LOCK = new Object();
    private static int spType;
    private static boolean readOver = false;
    /**
     * Shared across reads: each load adds to or overwrites keys from earlier loads rather than
     * starting empty.
     */
    private static Properties config = new Properties();
    
    /**
     * readSpConfFile. <Br>
     * 
     * 
     */
    public static void readSpConfFile() {
        synchronized (LOCK) {
            // 先设标志位
            SpTypeConfig.setReadOver(false);
            FileInputStream fin = null;
            try {

                File file = new File(ServerVsmUtil.getInstallPath() + File.separator + "LegoRuntime" + File.separator);
                String currentPath = file.getCanonicalPath();
                // The final path is the canonical form of the install path plus LegoRuntime,
                // followed by spconfig/spTypeConf.properties.
                currentPath = currentPath + File.separator + "spconfig" + File.separator + "spTypeConf.properties";
                fin = new FileInputStream(currentPath);
                config.load(fin);
                // A missing spType key defaults to 0. A non-numeric value throws
                // NumberFormatException, which is logged and leaves spType at its previous value.
                String type = config.getProperty("spType",String.valueOf(0));
                spType = Integer.parseInt(type);
            } catch (IOException e) {
                LOGGER.error("readSpConfFile IOException.");
            } catch (NumberFormatException e) {
                LOGGER.error("NumberFormatException:" + e.getMessage());

            } catch (Exception e) {
                LOGGER.error("readSpConfFile exception." + e.getMessage());
            } finally {
                try {
                    if (null != fin) {
                        fin.close();
                    }
                } catch (IOException e) {
                    LOGGER.error("readSpConfFile close FileInputStream error.");
                }
            }
            // Reached after success and after every caught failure alike, so readOver only signals
            // that an attempt finished, not that it succeeded.
            SpTypeConfig.setReadOver(true);
        }
    }

    public static int getSpType() {
        return spType;
    }

    public static void setSpType(int spType) {
        SpTypeConfig.spType = spType;
    }

    public static boolean isReadOver() {
        return readOver;
    }

    public static void setReadOver(boolean flagReadOver) {
        SpTypeConfig.readOver = flagReadOver;
    }

}
