/*
 * Converts a long into dotted-decimal IPv4 text.
 */
package com.security.ireport.util;

/**
 * IPv4地址与长整数的转换.
 */
public final class IpEnd {

    private static final int BYTE_MASK = 0xFF;

    private IpEnd() {
    }

    /**
     * 长整数转换为点分十进制IPv4地址，取低32位.
     *
     * @param ip 长整数形式的IP
     * @return 点分十进制IP
     */
    public static String longToIP(long ip) {
        StringBuilder sb = new StringBuilder(15);
        sb.append((ip >>> 24) & BYTE_MASK).append('.');
        sb.append((ip >>> 16) & BYTE_MASK).append('.');
        sb.append((ip >>> 8) & BYTE_MASK).append('.');
        sb.append(ip & BYTE_MASK);
        return sb.toString();
    }
}
