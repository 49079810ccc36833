/*
 * Converts byte arrays to uppercase hex text and back through one shared instance. Encoding writes
 * two characters per byte. Decoding reads the text two characters at a time and returns null,
 * rather than throwing, for any input it cannot read in full.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

/**
 * 字节数组与十六进制字符串互转
 */
public final class StringConverter {

    private static final StringConverter INSTANCE = new StringConverter();

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    private StringConverter() {
    }

    public static StringConverter getInstanse() {
        return INSTANCE;
    }

    /**
     * 将字节数组转为十六进制字符串（大写），null返回null
     *
     * @param buf 字节数组
     * @return 十六进制字符串
     */
    public String parseByte2HexStr(byte[] buf) {
        if (null == buf) {
            return null;
        }
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            // The mask is needed because byte is signed: for -1 (0xFF), b >> 4 is still -1, and &
            // 0x0F turns it into 15, so the pair written is "FF".
            sb.append(HEX_CHARS[(b >> 4) & 0x0F]).append(HEX_CHARS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 将十六进制字符串转为字节数组，null、空串或长度为奇数时返回null
     *
     * @param hexStr 十六进制字符串
     * @return 字节数组
     */
    public byte[] parseHexStr2Byte(String hexStr) {
        if (null == hexStr || hexStr.isEmpty() || hexStr.length() % 2 != 0) {
            return null;
        }
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            // Character.digit reads both cases, so "ff" and "FF" decode alike. A character it
            // cannot read in base 16 gives -1, and the whole result becomes null.
            int high = Character.digit(hexStr.charAt(2 * i), 16);
            int low = Character.digit(hexStr.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            // Example: for "A7", high is 10 and low is 7, giving 0xA7, which the cast stores as
            // the byte -89.
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }
}
