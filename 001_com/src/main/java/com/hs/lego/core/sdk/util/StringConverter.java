package com.hs.lego.core.sdk.util;

/**
 * 字节数组与十六进制字符串的相互转换.
 */
public final class StringConverter {

    private static final StringConverter INSTANCE = new StringConverter();

    private StringConverter() {
    }

    /**
     * @return 唯一实例
     */
    public static StringConverter getInstanse() {
        return INSTANCE;
    }

    /**
     * 将字节数组转化为十六进制字符串，例如 {97,98} -> "6162"
     *
     * @param byteBuffer 字节数组
     * @return 十六进制字符串
     */
    public String parseByte2HexStr(byte[] byteBuffer) {
        // EncryptData uses the same AESUtil routines, so hex produced here matches its ciphertext
        // format.
        return AESUtil.parseByte2HexStr(byteBuffer);
    }

    /**
     * 将十六进制字符串转化为字节数组，例如 "ABCD" -> {0xAB, 0xCD}
     *
     * @param parseHex 十六进制字符串
     * @return 字节数组
     */
    public byte[] parseHexStr2Byte(String parseHex) {
        // Same round trip as parseByte2HexStr, e.g. {97,98} -> "6162" -> {97,98}.
        return AESUtil.parseHexStr2Byte(parseHex);
    }
}
