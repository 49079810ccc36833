/*
 * Reads the maximum number of syslog servers from a Java XML properties file under the install
 * path. It falls back to 5 when the file is missing or unreadable or the key is blank. A single
 * shared instance is handed out by getInstance.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * get syslog server config util class
 *
 */
public class SyslogServerUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    private static final int SYSLOG_SERVERMAX_NUMBER = 5;
    
    /**
     * Appended to the install path, for example <install>/vsm_conf/antiddos/syslogServer.xml on
     * Unix-style separators.
     */
    private static final String SYSLOG_PATH = File.separator + "vsm_conf" + File.separator + "antiddos"
        + File.separator + "syslogServer.xml";

    private static SyslogServerUtil instance = new SyslogServerUtil();

    /**
     * Protected rather than private, so subclasses can be created while getInstance keeps
     * returning the shared instance.
     */
    protected SyslogServerUtil() {}

    public static final SyslogServerUtil getInstance() {
        return instance;
    }

    /**
     * get config data by xml
     *
     * @return
     */
    public int getMaxNumber() {
        InputStream iStream = null;
        String pathName;
        try {
            pathName = AticInstallUtil.getInstance().getAticInstallPath() + SYSLOG_PATH;
            LOGGER.info("get syslog server config path success");
            Properties properties = new Properties();
            iStream = new FileInputStream(pathName);
            // The file must use the java.util.Properties XML format, or loadFromXML throws an
            // IOException and the default is returned.
            properties.loadFromXML(iStream);
            String maxServer = properties.getProperty("syslog.server.max.number");
            if (null == maxServer || maxServer.isEmpty()) {
                return SYSLOG_SERVERMAX_NUMBER;
            }
            // A non-numeric value throws NumberFormatException to the caller; the finally block
            // still closes the stream.
            return Integer.parseInt(maxServer);

        }
        catch (FileNotFoundException e) {
            LOGGER.error("getMaxNumber syslog file InputStream error.");
        }
        catch (IOException e) {
            LOGGER.error("getMaxNumber xml file load data error.");

        }
        finally {
            try {
                if (null != iStream) {
                    iStream.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("getMaxNumber InputStream close error.");
            }
        }
        return SYSLOG_SERVERMAX_NUMBER;
    }
}
