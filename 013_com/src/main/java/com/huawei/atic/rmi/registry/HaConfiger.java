/*
 * Reads the HA server's config.txt once at construction and returns its values as trimmed UTF-8
 * strings, along with this host's IPv4 addresses. The file path comes from the collector install
 * path with antiddos_collector removed and vsm_ha_server/config/config.txt appended. A missing or
 * unreadable file is only logged, which leaves the property set empty, so every lookup returns
 * null.
 */
package com.huawei.atic.rmi.registry;

import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class HaConfiger {
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    private String configFile = "";

    private Properties properties = new Properties();

    private FileInputStream input = null;

    private FileOutputStream output = null;

    /**
     * Example: /opt/sec/antiddos_collector becomes /opt/sec/, giving
     * /opt/sec/vsm_ha_server/config/config.txt. replace removes every occurrence of the name, not
     * just the trailing one. The path is joined without adding a separator, so the stripped
     * install path must already end in one.
     */
    public HaConfiger() {
        String installPath = AticInstallUtil.getInstance().getCollectorInstallPath();
        if (installPath.endsWith("antiddos_collector")) {
            installPath = installPath.replace("antiddos_collector", "");
        }
        configFile = installPath + "vsm_ha_server" + File.separator + "config" + File.separator
                + "config.txt";
        load();
    }

    private void load() {
        try {
            input = new FileInputStream(configFile);
            properties.load(input);
        }
        catch (FileNotFoundException e) {
            LOGGER.error("the configFile not found" + configFile);
        }
        catch (IOException e) {
            LOGGER.error("load file failed");
        }
        finally {
            try {
                if (input != null) {
                    input.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("load close file failed");
            }
        }
    }

    /**
     * Properties.load reads bytes as ISO-8859-1. Encoding the value back to those bytes and
     * decoding them as UTF-8 recovers text that was saved as UTF-8: an accented letter stored as
     * two bytes, first read as two Latin-1 characters, becomes one character again. Spaces are
     * trimmed after decoding, and a missing key returns null.
     */
    public String getParamenter(String key) {
        String value = properties.getProperty(key);
        try {
            if (value != null) {
                value = new String(value.getBytes("ISO-8859-1"), "UTF-8");
                value = value.trim();
            }
        }
        catch (UnsupportedEncodingException e) {
            LOGGER.error("getParamenter UnsupportedEncodingException : " + e.getMessage());
        }
        return value;
    }

    /**
     * Collects every IPv4 address of every interface, loopback included, in the order the platform
     * lists them, and skips IPv6 addresses. On SocketException the list holds whatever was
     * gathered before the error, which may be nothing.
     */
    public List<String> getLocalIps() {
        List<String> ipList = new ArrayList<String>();

        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration =
                    NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
                while (inetAddressEnumeration.hasMoreElements()) {
                    InetAddress inetAddress = inetAddressEnumeration.nextElement();
                    if (inetAddress != null && inetAddress instanceof Inet4Address) {
                        ipList.add(inetAddress.getHostAddress());
                    }
                }
            }
        }
        catch (SocketException e) {
            LOGGER.error("getLocalIps SocketException : " + e.getMessage());
        }

        return ipList;
    }
}
