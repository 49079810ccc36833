/*
 * Computes a CRC32 checksum over the UTF-8 bytes of a string.
 */
package com.security.ireport.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * CRC32校验码计算.
 */
public final class CRCCheckUtil {

    private CRCCheckUtil() {
    }

    /**
     * 计算字符串（UTF-8编码）的CRC32校验码；null按空串计算.
     *
     * @param str 字符串
     * @return CRC32值
     */
    public static long getCrc32Code(String str) {
        CRC32 crc32 = new CRC32();
        // Skipping the update for null gives null the same checksum as the empty string; fixing
        // UTF-8 makes the value independent of the platform charset.
        if (null != str) {
            crc32.update(str.getBytes(StandardCharsets.UTF_8));
        }
        return crc32.getValue();
    }
}
