/*
 * Normalises, compresses and compares IPv4 and IPv6 address strings, and converts IPv4 mask
 * lengths to and from dotted form. Each address method first checks the family with IPUtil.isIpv4
 * or isIpv6. Input it cannot handle comes back unchanged, as an empty string, or as false. Range
 * methods take two-element arrays of start and end address. They reject mixed families and starts
 * ordered after ends before calling IPUtil.compareTo or IPUtil.isInIpRange.
 */
package com.hs.vsm.common.sdk.util;

import com.hs.lego.core.sdk.util.IPUtil;

/**
 * 业务系统对IP数据的处理，为IP的校验、格式化进行二次封装。
 */
public final class IPUtil4Atic {

    /**
     * A private constructor keeps this static helper from being instantiated.
     */
    private IPUtil4Atic() {

    }

    /**
     * Pads an IPv6 address to its full zero-filled form through IPUtil; any input not recognised
     * as IPv6 is returned as given.
     */
    public static String convert2CompleteIpV6(String ip) {
        if (!IPUtil.isIpv6(ip)) {
            return ip;
        }

        return IPUtil.convert2CompleteIpV6AllZero(ip);

    }

    /**
     * 把IPv4转化为完整的IPv4 例如：192.168.33.18 = 192.168.033.018
     */
    public static String convert2CompleteIpV4(String ip) {
        if (!IPUtil.isIpv4(ip)) {
            return ip;
        }
        StringBuilder finalReturnStr = new StringBuilder();
        String[] items = ip.split("\\.");
        for (int i = 0; i < items.length; i++) {
            for (int len = 0; len < 3 - items[i].length(); len++) {
                finalReturnStr.append('0');
            }
            finalReturnStr.append(items[i]);
            // A dot goes only between segments, never after the last one.
            if (i != items.length - 1) {
                finalReturnStr.append('.');
            }
        }
        return finalReturnStr.toString();
    }

    /**
     * IPv4 全零； IPv6 全零
     * 
     * @see 把IPv4、IPv6这两种的IP输出成为最标准的补零的IP，不是IP时返回空字符串
     * @param ip
     * @return String
     */
    public static String convert2CompleteIp(String ip) {
        // Null is checked first so neither IPUtil test sees it; null and non-IP input both give
        // "".
        if (null == ip) {
            return "";
        }
        if (IPUtil.isIpv4(ip)) {
            return convert2CompleteIpV4(ip);
        } else if (IPUtil.isIpv6(ip)) {
            return convert2CompleteIpV6(ip);
        } else {
            return "";
        }

    }

    /**
     * IPv4 最简化，去掉各段的补零；不是IPv4时返回原来的IP地址
     * 
     * @param ip
     * @return String
     */
    public static String compressIPv4(String ip) {
        if (!IPUtil.isIpv4(ip)) {
            return ip;
        }
        String[] items = ip.split("\\.");

        return Integer.parseInt(items[0]) + "." + Integer.parseInt(items[1]) + "." + Integer.parseInt(items[2]) + "."
                + Integer.parseInt(items[3]);

    }

    /**
     * IPv4 最简化； IPv6 封装了IPv6的压缩类方法
     * 
     * @param ip
     * @return String
     */
    public static String compressIP(String ip) {
        // Compresses IPv4 the same way as compressIPv4, inlined here; IPv6 goes to
        // IPUtil.compressIPv6, and anything else is returned untouched.
        if (IPUtil.isIpv4(ip)) {
            String[] items = ip.split("\\.");
            return Integer.parseInt(items[0]) + "." + Integer.parseInt(items[1]) + "." + Integer.parseInt(items[2])
                    + "." + Integer.parseInt(items[3]);
        } else if (IPUtil.isIpv6(ip)) {
            return IPUtil.compressIPv6(ip);
        }
        return ip;
    }

    /**
     * 传入一个IP区间，判断这个IP区间内，是否包含指定IP
     * 
     * @see IP格式不合法、IP类型不一致、起始IP大于终止IP或者出现IllegalArgumentException时返回false
     * @param ipRange
     *            包括起始IP 结束IP，例如：192.168.23.1～192.168.33.45 2000::1～2001::1
     * @param ip
     *            指定IP的IP地址，该IP包括IPV4或者IPV6地址，例如：192.168.33.98 2000::1234等
     * @return boolean
     */
    public static boolean isInIpRange(String[] ipRange, String ip) {
        try {
            if (null == ipRange || ipRange.length != 2) {
                return false;
            }

            if ((!(IPUtil.isIpv4(ipRange[0]) && IPUtil.isIpv4(ipRange[1]) && IPUtil.isIpv4(ip)))
                    && (!(IPUtil.isIpv6(ipRange[0]) && IPUtil.isIpv6(ipRange[1]) && IPUtil.isIpv6(ip)))) {
                return false;
            }

            if (IPUtil.compareTo(ipRange[0], ipRange[1]) == 1) {
                return false;
            }
            return IPUtil.isInIpRange(ipRange, ip);

        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean checkStartEndIpArray(String[] ipRange) {
        if (null == ipRange || ipRange.length != 2) {
            return false;
        }

        if ((!(IPUtil.isIpv4(ipRange[0]) && IPUtil.isIpv4(ipRange[1])))
                && (!(IPUtil.isIpv6(ipRange[0]) && IPUtil.isIpv6(ipRange[1])))) {
            return false;
        }
        return IPUtil.compareTo(ipRange[0], ipRange[1]) < 1;
    }

    /**
     * 传入一个IP区间，判断这个IP区间内，是否包含指定IP区间
     * 
     * @param ipRange
     *            包括起始IP 结束IP，例如：192.168.23.1～192.168.33.45 2000::1～2001::1
     * @param srcIpRange
     *            指定的IP区间，包括起始IP 结束IP
     * @return boolean
     */
    public static boolean isInIpRange(String[] ipRange, String[] srcIpRange) {

        // Both ranges are validated first, so by the final test each array holds one family in
        // ascending order.
        if (!checkStartEndIpArray(srcIpRange)) {
            return false;
        }

        if (!checkStartEndIpArray(ipRange)) {
            return false;
        }

        if (IPUtil.compareTo(ipRange[0], ipRange[1]) == 1) {
            return false;
        }

        if (IPUtil.compareTo(srcIpRange[0], srcIpRange[1]) == 1) {
            return false;
        }

        return (isInIpRange(ipRange, srcIpRange[0])) && (IPUtil.isInIpRange(ipRange, srcIpRange[1]));

    }

    /**
     * 传入一个IP区间，判断这个IP区间内，是否部分或者全包含指定IP区间
     * 
     * @param ipRange
     *            包括起始IP 结束IP，例如：192.168.23.1～192.168.33.45 2000::1～2001::1
     * @param srcIpRange
     *            指定的IP区间，包括起始IP 结束IP
     * @return boolean
     */

    public static boolean isCrossIpRange(String[] ipRange, String[] srcIpRange) {

        if (!checkStartEndIpArray(srcIpRange)) {
            return false;
        }

        if (!checkStartEndIpArray(ipRange)) {
            return false;
        }

        if (IPUtil.compareTo(ipRange[0], ipRange[1]) == 1) {
            return false;
        }

        if (IPUtil.compareTo(srcIpRange[0], srcIpRange[1]) == 1) {
            return false;
        }

        // checkStartEndIpArray already made each array single-family, so comparing the first
        // elements is enough to require the same family in both ranges.
        if (!((IPUtil.isIpv4(srcIpRange[0]) && IPUtil.isIpv4(ipRange[0]))
                || (IPUtil.isIpv6(srcIpRange[0]) && IPUtil.isIpv6(ipRange[0])))) {
            return false;
        }

        return (IPUtil.compareTo(srcIpRange[0], ipRange[1]) < 1)
                && (IPUtil.compareTo(srcIpRange[1], ipRange[0]) > -1);

    }

    public static String convertIpAndMask2Complete(String ipAndMask) {
        // Input without "/" makes index 1 throw ArrayIndexOutOfBoundsException. For a valid IP the
        // mask is kept after the padded IP.
        String ip = ipAndMask.split("/")[0];
        String mask = ipAndMask.split("/")[1];

        if (IPUtil.isIpv4(ip)) {
            return convert2CompleteIpV4(ip) + "/" + mask;
        } else if (IPUtil.isIpv6(ip)) {
            return convert2CompleteIpV6(ip) + "/" + mask;
        } else {
            // Unrecognised input is rejoined as is; trim only removes leading space from the IP
            // part and trailing space from the mask part.
            String result = ip + "/" + mask;
            return result.trim();
        }
    }

    public static boolean ipEquals(String fip, String sip) {
        // Addresses of different families are never equal; within one family, equality is
        // compareTo returning 0, so it follows IPUtil's ordering rather than string equality.
        if (!((IPUtil.isIpv4(fip) && IPUtil.isIpv4(sip)) || (IPUtil.isIpv6(fip) && IPUtil.isIpv6(sip)))) {
            return false;
        }
        return (IPUtil.compareTo(fip, sip) == 0);
    }

    public static boolean isIpv4Mask(String mask) {
        // String.matches must consume the whole string with a single alternative, so the accepted
        // values are 8, 9 and 10 through 32.
        String regex = "^1[0-9]|2[0-9]|3[0-2]|[8-9]$";
        return !isNull(mask) && mask.matches(regex);
    }

    public static boolean isIpv6Mask(String mask) {
        // Accepts 8–9, 10–99, 100–119 and 120–128 as plain decimals without leading zeros.
        String regex = "^[89]$|^[1-9][0-9]$|^1[01][0-9]$|^12[0-8]$";
        return !isNull(mask) && mask.matches(regex);
    }

    public static boolean isNull(String str) {
        // The "null" match is exact and untrimmed, so " null " or "NULL" count as present.
        return (str == null) || ("".equals(str.trim())) || ("null".equals(str));
    }

    /**
     * V4掩码长度转换为IP格式，如24-->255.255.255.0；已是IP格式（包含"."）的掩码原样返回
     * 
     * @param mask
     * @return
     */
    public static String mask2ipMask(String mask) {
        String ipMask = null;
        // Any string containing a dot is passed through without checking that it is a valid dotted
        // mask.
        if (mask.contains(".")) {
            ipMask = mask;
        } else {
            int inetMask = Integer.parseInt(mask);
            int part = inetMask / 8;
            int remainder = inetMask % 8;
            int sum = 0;
            // Sets the top remainder bits of the partial octet, counting down from the bit worth
            // 128.
            for (int i = 8; i > 8 - remainder; i--) {
                sum += (int) Math.pow(2, i - 1);
            }
            if (part == 0) {
                ipMask = sum + ".0.0.0";
            } else if (part == 1) {
                ipMask = "255." + sum + ".0.0";
            } else if (part == 2) {
                ipMask = "255.255." + sum + ".0";
            } else if (part == 3) {
                ipMask = "255.255.255." + sum;
            } else if (part == 4) {
                ipMask = "255.255.255.255";
            }
        }
        return ipMask;
    }

    /**
     * 掩码格式转换为length 如：255.255.255.0-->24
     * 
     * @param maskStr
     * @return
     */
    public static int maskStr2InetMask(String maskStr) {
        int inetmask = 0;
        int count = 0;
        String[] ipSegment = maskStr.split("\\.");
        for (int n = 0; n < ipSegment.length; n++) {
            StringBuffer sb;
            String str;
            int i;
            sb = toBin(Integer.parseInt(ipSegment[n]));
            str = sb.reverse().toString();
            // count is reset for each segment and added to the running total after the inner loop.
            count = 0;
            for (i = 0; i < str.length(); i++) {
                // Jumps to the next '1' at or after i, and the loop's i++ then steps past it, so
                // each '1' is counted once; -1 ends the scan.
                i = str.indexOf('1', i);
                if (i == -1) {
                    break;
                }
                count++;
            }
            inetmask += count;
        }
        return inetmask;
    }

    /**
     * Builds the binary digits of a non-negative x least significant first, so 6 gives "011"; 0
     * gives "0" because one digit is appended before the loop.
     */
    private static StringBuffer toBin(int x) {
        StringBuffer result = new StringBuffer();
        result.append(x % 2);
        x /= 2;
        while (x > 0) {
            result.append(x % 2);
            x /= 2;
        }
        return result;
    }
}
