/*
 * Reads server-config.properites from the classpath once, in the static initializer. It exposes
 * the combined server address and a remote-IP flag through a singleton whose getters return the
 * static values. An IOException while loading is logged and leaves them at null and false.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ParseRemoteConf {
    private static final String PROP_NAME = "server-config.properites";
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    private static Properties pro = new Properties();
    private static ParseRemoteConf parseRemoteConfObj = new ParseRemoteConf();
    private static String serverIp;
    private static boolean useRemoteIp;
    static {
        loadProperties();
    }

    public static ParseRemoteConf getInstance() {
        return parseRemoteConfObj;
    }

    private static void loadProperties() {
        InputStream input = null;
        try {
            input = ParseRemoteConf.class.getClassLoader().getResourceAsStream(PROP_NAME);
            pro.load(input);
            // A missing server_ip or server_port key appears as the text "null", e.g. "null:8080".
            serverIp = pro.getProperty("server_ip") + ":" + pro.get("server_port");
            // Boolean.valueOf gives true only for "true" in any case; absent or other values give
            // false.
            useRemoteIp = Boolean.valueOf(pro.getProperty("use_remote_ip"));
            LOGGER.info("config remote ip : " + serverIp);
        } catch (IOException e) {
            LOGGER.error("load remote-confi properties file exception : " + e.getMessage());
        }  finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                LOGGER.error(e.getMessage());
            }
        }

    }

    /**
     * @return the serverIp
     */
    public String getServerIp() {
        return serverIp;
    }

    /**
     * @return the useRemoteIp
     */
    public boolean isUseRemoteIp() {
        return useRemoteIp;
    }
}
