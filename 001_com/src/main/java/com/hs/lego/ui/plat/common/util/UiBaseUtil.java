/*
 * Provides shared UI helpers from a lazily created singleton: finding the client IP of a servlet
 * request and reading the showPortal flag from custom.conf. The flag is loaded on demand.
 * isPortalShow calls initPara while the cached value is null or empty, initPara reads custom.conf
 * from one directory above the classpath root, and the cached string is then parsed as a boolean.
 */
package com.hs.lego.ui.plat.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * <Description.UI端公共方法> <br>
 * 
 */
public class UiBaseUtil {

    /**
     * 单例实例.
     */
    private static UiBaseUtil instance;

    private static final Object LOCK = new Object();

    /**
     * log成员.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static final String CUSTOM_PROPERTIES = "custom.conf";

    private String portalShow;

    /**
     * 获取UiBaseUtil单例.
     * 
     * @return UiBaseUtil.
     */
    public static UiBaseUtil getInstance() {
        // Holding LOCK around the null check makes concurrent first callers all receive the same
        // single instance.
        synchronized (LOCK) {
            if (null == instance) {
                instance = new UiBaseUtil();
            }
            return instance;
        }
    }

    /**
     * initPara.初始化配置文件 <br>
     * 
     */
    private void initPara() {
        // getResource("/") returns the classpath root as a URL path, which can contain escaped
        // characters, hence the URLDecoder step below. The file is looked up one level above that
        // root.
        String path = UiBaseUtil.class.getResource("/").getPath()
                + ".." + File.separator + CUSTOM_PROPERTIES;
        logger.info(CUSTOM_PROPERTIES);
        InputStream inpStr = null;
        Properties prop = null;
        try {
            File file = new File(URLDecoder.decode(path, "utf-8"));
            if (file.exists()) {
                prop = new Properties();
                inpStr = new FileInputStream(file);
                prop.load(inpStr);
                // If the file is missing or has no showPortal key, portalShow stays null. The next
                // isPortalShow call then reads the file again, and Boolean.valueOf(null) returns
                // false.
                portalShow = prop.getProperty("showPortal");
            }
        } catch (UnsupportedEncodingException e) {
            logger.error(CUSTOM_PROPERTIES 
                    + " UnsupportedEncodingException!" + e.getMessage());
            // On a decoding or read failure the flag falls back to "true". Since that value is
            // non-empty, later calls do not read the file again.
            portalShow = "true";
            return;
        } catch (IOException e) {
            logger.error(CUSTOM_PROPERTIES + " IOException");
            portalShow = "true";
            return;
        } finally {
            try {
                if (null != inpStr) {
                    inpStr.close();
                }
            } catch (IOException iex) {
                logger.error("initPara error.");
            }
            if (null != prop) {
                prop.clear();
            }
        }
    }

    /**
     * 获取客户端IP地址.<br>
     * 
     * @param req
     *            Servlet请求.
     * @return IP地址.
     */
    public String getRemoteAddr(HttpServletRequest req) {
        String ipAddress = req.getHeader("x-forwarded-for");
        if (ipAddress == null || ipAddress.length() == 0
                || "unknown".equalsIgnoreCase(ipAddress)) {
            ipAddress = req.getRemoteAddr();
        } else {
            // x-forwarded-for may hold a comma-separated chain; a chain such as "a, b" yields "a".
            // A comma at position 0 leaves the header value unchanged.
            final int index = ipAddress.indexOf(",");
            if (index > 0) {
                ipAddress = ipAddress.substring(0, index);
            }
        }
        return ipAddress;
    }

    public boolean isPortalShow() {
        if (null == portalShow || portalShow.isEmpty()) {
            initPara();
        }
        return Boolean.valueOf(portalShow);
    }
}
