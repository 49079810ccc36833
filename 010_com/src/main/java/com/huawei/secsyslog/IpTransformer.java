/*
 * Converts IPv4 addresses between dotted text, 4-byte arrays and 32-bit values held in a long, and
 * checks IPv4 and IPv6 text with regular expressions. IPv6 handling always runs isIpv6 first, then
 * convert2CompleteIpV6 expands "::" into explicit zero groups. After that, formatIpAddress pads
 * every group to four lowercase hex digits, while compressIPv6 strips leading zeros and collapses
 * one run of zero groups back to "::". ipEquals compares the padded forms, so different spellings
 * of one IPv6 address compare equal. The class keeps no state beyond its logger.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * <p>
 * IP地址转换工具类
 * 
 */
public class IpTransformer {

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    /**
     * Returned by string2LongFormat for any text that does not split into four parts, so it cannot
     * be told apart from a real 0.0.0.0.
     */
    private static final Long UNKNOWN_IPV6_LONG = 0L;
    
    /**
     * Every member is static; the constructor exists only for subclasses.
     */
    protected IpTransformer() {

    }

    /**
     * 
     * @param address
     *            IP地址
     * @return IP地址10进制形式
     */
    public static long address2LongFormat(InetAddress address) {
        // An IPv6 address yields 16 bytes, but only the first four are read, so the result comes
        // from that prefix alone.
        byte[] b = address.getAddress();
        return bytes2Long(b);

    }

    /**
     * 字节数组转long
     * 
     * @param b
     *            字节数组
     * @return 十进制
     */
    public static long bytes2Long(byte[] b) {
        int ch1 = b[0] & 0xFF;
        int ch2 = b[1] & 0xFF;
        int ch3 = b[2] & 0xFF;
        int ch4 = b[3] & 0xFF;
        return ((long)ch1 << 24) | ((long)ch2 << 16) | ((long)ch3 << 8) | ((long)ch4 << 0);
    }

    /**
     * 十进制转字节数组
     * <p>
     * 十进制转字节数组
     * 
     * @param ip
     *            十进制ip
     * @return byte[]
     */
    public static byte[] long2Bytes(long ip) {
        // Each cast keeps the low 8 bits of its shifted value, so only the low 32 bits of ip
        // matter.
        byte[] bb = new byte[4];
        bb[0] = (byte)(ip >> 24);
        bb[1] = (byte)(ip >> 16);
        bb[2] = (byte)(ip >> 8);
        bb[3] = (byte)(ip >> 0);
        return bb;
    }

    /**
     * long2StringFormat
     * <p>
     * 十进制ip转 ip地址
     * 
     * @param address
     *            IP地址hash值
     * @return String
     */
    public static String long2StringFormat(long address) {
        byte[] bb = new byte[4];
        bb[0] = (byte)((address >>> 24) & 0xFF);
        bb[1] = (byte)((address >>> 16) & 0xFF);
        bb[2] = (byte)((address >>> 8) & 0xFF);
        bb[3] = (byte)((address >>> 0) & 0xFF);
        return (bb[0] & 0xFF) + "." + (bb[1] & 0xFF) + "." + (bb[2] & 0xFF) + "." + (bb[3] & 0xFF);
    }

    /**
     * 字符串ip地址转long
     * <p>
     * 字符串ip地址转long
     * 
     * @param ipaddress
     *            ip
     * @return long
     */
    public static long string2LongFormat(String ipaddress) {
        byte[] bb = new byte[4];
        // The dot is escaped because split takes a regex.
        String[] ipSplit = ipaddress.split("\\.");
        // Only the count of parts is checked here, not whether each part is a number.
        if (ipSplit.length != 4) {
            LOGGER.info("IP is not IPv4: " + ipaddress);
            return UNKNOWN_IPV6_LONG;
        }
        for (int i = 0; i < 4; i++) {
            // Parts are not range-checked: "300" parses as a short and is cast to byte 44. A
            // non-numeric part throws NumberFormatException.
            bb[i] = (byte)Short.parseShort(ipSplit[i]);
        }
        return bytes2Long(bb);
    }

    /**
     * byte[] to 字符串decimal格式的ip
     * 
     * @param b
     *            byte[]
     * @return string
     */
    public static String byte2String(byte[] b) {
        // Reads only the first four bytes; a shorter array throws ArrayIndexOutOfBoundsException.
        return (b[0] & 0xFF) + "." + (b[1] & 0xFF) + "." + (b[2] & 0xFF) + "." + (b[3] & 0xFF);
    }

    /**
     * ipEquals
     * <p>
     * 判断IP相等，这种相等包含两种类型，一种是ipv6，一种是ipv4都可用
     * 
     * @param firstIp
     *            第一个ip
     * @param secIp
     *            第二个ip
     * @return 是相等
     */
    public static boolean ipEquals(String firstIp, String secIp) {
        // Text that is not IPv6 is compared as written, so IPv4 strings must match exactly. "::1"
        // and "0:0:0:0:0:0:0:1" compare equal. A null first argument throws NullPointerException.
        return formatIpAddress(firstIp).equals(formatIpAddress(secIp));
    }

    /**
     * 检查ip有效性
     * <p>
     * 检查ip有效性
     * 
     * @param ip
     *            String
     * @return boolean
     */
    public static boolean checkIpInvaild(String ip) {
        // True when the text passes either the IPv4 check or the IPv6 check.
        return isIpV4(ip) || isIpv6(ip);

    }

    /**
     * isIpV4
     * <p>
     * 判断IP是否是一个IPV4的地址
     * 
     * @param ip
     *            ip
     * @return true/false
     */
    public static boolean isIpV4(String ip) {
        if (null == ip) {
            return false;
        }
        Pattern p = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}"
            + "(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)");
        Matcher m = p.matcher(ip);
        return m.matches();
    }

    /**
     * isIpv6
     * <p>
     * 判断IP是否是一个IPV6的地址
     * 
     * @param ip
     *            ip
     * @return 是true/否false
     */
    public static boolean isIpv6(String ip) {
        if (null == ip) {
            return false;
        }
        int idx = ip.indexOf("::");
        if (-1 == idx) {
            return Pattern.compile("([a-fA-F0-9]{1,4}:){7}[a-fA-F0-9]{1,4}").matcher(ip).matches();
        }
        else {
            // A second "::" is rejected, since the gap it stands for could not be resolved.
            if (idx != ip.lastIndexOf("::")) {
                return false;
            }
            else {
                String[] items = ip.split("::");
                int length = 0;
                for (int i = 0; i < items.length; i++) {
                    // Empty pieces are skipped, which lets "::", "::1" and "1::" pass.
                    if (null != items[i] && !"".equals(items[i])) {
                        // The groups on both sides of "::" are counted together. Since "::"
                        // replaces at least one zero group, at most seven may be written, e.g.
                        // "fe80::1:2" counts 3.
                        length += items[i].split(":").length;
                        if (!Pattern.compile("([a-fA-F0-9]{1,4}:)*[a-fA-F0-9]{1,4}").matcher(items[i]).matches()) {
                            return false;
                        }

                    }
                }
                if (length > 7) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * formatIpAddress
     * <p>
     * ipV6规范化IP
     * 
     * @param ip
     *            ip
     * @return ip6
     */
    public static String formatIpAddress(String ip) {
        // Any non-IPv6 input, including IPv4 and null, comes back unchanged.
        if (!isIpv6(ip)) {
            return ip;
        }
        else {
            // After expansion there are always eight groups. Each one is written as four hex
            // digits, one nibble at a time: "FE80::1" becomes
            // "fe80:0000:0000:0000:0000:0000:0000:0001".
            String ipV6 = convert2CompleteIpV6(ip);
            StringBuilder finalReturnStr = new StringBuilder();
            String[] items = ipV6.split(":");
            for (int i = 0; i < items.length; i++) {
                int intValue = Integer.parseInt(items[i], 16);
                finalReturnStr.append(Integer.toHexString((intValue & 0xFFFF) >> 12));
                finalReturnStr.append(Integer.toHexString((intValue & 0x0FFF) >> 8));
                finalReturnStr.append(Integer.toHexString((intValue & 0x00FF) >> 4));
                finalReturnStr.append(Integer.toHexString((intValue & 0x000F)));
                if (i != items.length - 1) {
                    finalReturnStr.append(':');
                }
            }
            return finalReturnStr.toString().toLowerCase(Locale.ENGLISH);
        }

    }

    /**
     * 改成一个完整的IPv6的地址
     * 
     * @param ip
     *            ip
     * @return ipv6
     */
    private static String convert2CompleteIpV6(String ip) {
        // Assumes isIpv6 has already accepted ip; text without "::" is returned as is.
        String ipV6 = ip;
        int idx = ip.indexOf("::");
        if (idx > 0) {
            String[] s = ip.split(":");
            // Counts the groups that are written out; "::" is then replaced by 8 - len zero
            // groups.
            int len = 0;
            for (String m : s) {
                if (null != m && !m.isEmpty()) {
                    len += 1;
                }
            }
            int size = 8 - len;
            StringBuilder tmp = new StringBuilder();
            for (int i = 0; i < size; i++) {
                tmp.append(":0");
            }
            // When "::" ends the address, no separator is needed after the inserted zeros: "1::"
            // becomes "1:0:0:0:0:0:0:0", while "FE80::1" becomes "FE80:0:0:0:0:0:0:1".
            if (ip.length() - 2 != idx) {
                tmp.append(':');
            }
            ipV6 = ip.replace("::", tmp.toString());
        }
        else if (idx == 0) {
            if (ip.length() == 2) {
                ipV6 = ip.replace("::", "0:0:0:0:0:0:0:0");
            }
            else {
                String[] s = ip.split(":");
                int len = 0;
                for (String m : s) {
                    if (null != m && !m.isEmpty()) {
                        len += 1;
                    }
                }
                int size = 8 - len;
                StringBuilder tmp = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    // A leading "::" takes zeros each followed by a colon, so "::1" becomes
                    // "0:0:0:0:0:0:0:1".
                    tmp.append("0:");
                }
                ipV6 = ip.replace("::", tmp.toString());
            }
        }
        return ipV6;
    }

    /**
     * 将ipv6的ip转为压缩形式
     * 
     * @param ip
     *            IP
     * @return ip
     */
    public static String compressIPv6(String ip) {
        if (!isIpv6(ip)) {
            return ip;
        }
        else {
            ip = convert2CompleteIpV6(ip);
            int x = 0;
            String t = null;
            String[] ips = ip.split(":");
            StringBuffer sb = new StringBuffer(256);
            for (int i = 0; i < ips.length; i++) {
                // Parsing and reprinting each group drops leading zeros and lowercases it, so
                // "0DB8" becomes "db8" and "0000" becomes "0".
                x = Integer.parseInt(ips[i], 16);
                t = Integer.toHexString(x);
                ips[i] = t;
                sb.append(t);
                if (i != ips.length - 1) {
                    sb.append(':');
                }
            }
            ip = sb.toString();
            int pt = -1;
            int cn = 0;
            // Maps the starting group index of each run of "0" groups to the run's length.
            Map<Integer, Integer> map = new HashMap<Integer, Integer>();
            for (int i = 0; i < ips.length; i++) {
                String s = ips[i];
                if ("0".equals(s)) {
                    if (cn == 0) {
                        pt = i;
                        map.put(pt, 0);
                    }
                    cn++;
                }
                else {
                    if (cn > 0) {
                        // A non-zero group closes the current run and records its final length.
                        map.put(pt, cn);
                    }
                    if (i != ips.length - 1) {
                        pt = -1;
                        cn = 0;
                    }
                }
                // A run that reaches the last group is never closed by a non-zero group, so its
                // length is recorded here.
                if (i == ips.length - 1) {
                    if (map.containsKey(pt)) {
                        map.put(pt, cn);
                    }
                }
            }
            Set<Entry<Integer, Integer>> set = map.entrySet();
            Entry<Integer, Integer>[] entries = set.toArray(new Map.Entry[set.size()]);
            // Sorts runs longest first. Only the first entry is used, so among runs of equal
            // length the winner is the one that comes first in the map's iteration order.
            Arrays.sort(entries, new Comparator<Map.Entry<Integer, Integer>>() {

                @Override
                public int compare(Entry<Integer, Integer> o1, Entry<Integer, Integer> o2) {
                    return (o2.getValue()).compareTo(o1.getValue());
                }

            });

            // 只压缩最长的一段连续的0
            for (Entry<Integer, Integer> e : entries) {
                int key = e.getKey();
                int value = e.getValue();
                int adx = 0;
                int bdx = 0;
                // Finds adx, the character offset where the run starts in the joined string. Each
                // zero group takes two characters ("0:"), so bdx lands just past the run.
                for (int i1 = 0; i1 < key; i1++) {
                    adx += ips[i1].length();
                    adx++;
                }
                // A single zero group is also collapsed: "1:0:2:3:4:5:6:7" becomes
                // "1::2:3:4:5:6:7".
                bdx = adx + value * 2;
                if (key + value == 8 && key == 0) {
                    ip = "::";
                }
                else if (key == 0) {
                    ip = "::" + ip.substring(bdx);
                }
                else if (key + value == 8) {
                    ip = ip.substring(0, adx) + ":";
                }
                else {
                    // Example: "2001:db8:0:0:0:0:0:1" gives adx 9 and bdx 19, so the result is
                    // "2001:db8:" + ":" + "1", which is "2001:db8::1".
                    String a = ip.substring(0, adx);
                    String b = ip.substring(bdx);
                    StringBuilder sx = new StringBuilder();
                    sx.append(a).append(':').append(b);
                    ip = sx.toString();
                }
                // Only one run is collapsed. When there are no zero groups the loop does not run,
                // and the leading-zero-free form is returned.
                break;
            }
        }
        return ip;
    }

    /**
     * 将ip地址转Byte数组
     * 
     * @param ip
     *            ip
     * @return ip byte[]
     */
    public static byte[] string2Bytes(String ip) {
        // Always returns 16 bytes. IPv4 fills the first four and leaves the rest zero; text that
        // is neither IPv4 nor IPv6 yields all zeros.
        byte[] b = new byte[16];
        if (isIpV4(ip)) {
            // 判断ipv4
            String[] split = ip.split("\\.");
            for (int i = 0; i < 4; i++) {
                b[i] = (byte)Short.parseShort(split[i]);
            }
        }
        if (isIpv6(ip)) {
            ip = convert2CompleteIpV6(ip);
            String[] ip6Str = ip.split(":");
            int j = 0;
            for (int i = 0; i < ip6Str.length; i++) {
                int t = Integer.parseInt(ip6Str[i], 16);
                // Each 16-bit group is stored big-endian as two bytes: "fe80" becomes 0xfe then
                // 0x80.
                int h = t & 0x00FF00;
                int l = t & 0x0000FF;
                b[j] = (byte)(h >> 8);
                b[j + 1] = (byte)l;

                j += 2;
            }
        }
        return b;

    }
}
