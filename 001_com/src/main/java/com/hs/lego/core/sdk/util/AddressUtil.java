/*
 * Finds this machine's address, tests whether a host refers to this machine, and checks host
 * strings before they go into a command. getLocalIP tries the host-name lookup first and falls
 * back to scanning network interfaces in getRealLocalServerIp. That scan prefers IPv4 and strips
 * the scope from an IPv6 fallback via stripScope. Lookup errors are logged and turned into null or
 * false instead of being thrown.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * 本机地址工具.
 */
public final class AddressUtil {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * 可以作为命令参数的主机名或IP：字母、数字及 . : - _ %，且不以 - 开头
     */
    private static final Pattern HOST_PATTERN = Pattern.compile("^[A-Za-z0-9.:_%][A-Za-z0-9.:_%\\-]*$");

    private AddressUtil() {
    }

    /**
     * 取本机IP：主机名对应的地址；该地址为回环地址时，取网卡上的真实地址
     *
     * @return 本机IP，取不到时为 null
     */
    public static String getLocalIP() {
        try {
            InetAddress local = InetAddress.getLocalHost();
            if (!local.isLoopbackAddress()) {
                return local.getHostAddress();
            }
        } catch (UnknownHostException e) {
            LOG.error("getLocalIP error: " + e.getMessage());
        }
        return getRealLocalServerIp();
    }

    /**
     * 取本机服务器的真实IP：已启用网卡上的第一个非回环、非链路本地地址，IPv4 优先
     *
     * @return 本机IP，取不到时为 null
     */
    public static String getRealLocalServerIp() {
        String ipv6 = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback() || ni.isVirtual()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    // The first IPv4 address found is returned at once. An IPv6 address is only
                    // remembered, so it is returned only when no interface offers IPv4. The order
                    // follows the enumeration the system returns.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                    if (null == ipv6) {
                        ipv6 = stripScope(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            LOG.error("getRealLocalServerIp error: " + e.getMessage());
        }
        return ipv6;
    }

    /**
     * 取本机采集器的IP（采集器与服务器部署在同一台机器上）：服务器发布RMI服务的地址
     * （nms.server.host，缺省为 127.0.0.1），本机采集器在同一地址上提供RMI服务
     *
     * @return 本机采集器IP
     */
    public static String getRealLocalColletorIp() {
        return AticRmiServiceRegisterUtil.getInstance().getAticRmiServiceIp();
    }

    /**
     * 判断主机是否为本机：localhost、回环地址或本机网卡上的地址
     *
     * @param host 主机名或IP
     * @return 是本机时为 true
     */
    public static boolean checkLocalIP(String host) {
        if (null == host || host.trim().isEmpty()) {
            return false;
        }
        try {
            InetAddress address = InetAddress.getByName(host.trim());
            if (address.isLoopbackAddress() || address.isAnyLocalAddress()) {
                return true;
            }
            return null != NetworkInterface.getByInetAddress(address);
        } catch (UnknownHostException e) {
            LOG.error("checkLocalIP unknown host");
        } catch (SocketException e) {
            LOG.error("checkLocalIP error: " + e.getMessage());
        }
        return false;
    }

    /**
     * 校验主机名或IP可以安全地拼入命令行（不含空白及命令分隔符等字符）
     *
     * @param host 主机名或IP
     * @return 合法时为 true
     */
    public static boolean validateCmd(String host) {
        // The first character excludes '-', so a value cannot start like a command option. For
        // example, fe80::1%eth0 passes, while -x fails and so does any value containing a space.
        return null != host && HOST_PATTERN.matcher(host).matches();
    }

    private static String stripScope(String address) {
        // Removes an IPv6 zone suffix; for example, 2001:db8::5%2 becomes 2001:db8::5.
        int index = address.indexOf('%');
        return index < 0 ? address : address.substring(0, index);
    }
}
