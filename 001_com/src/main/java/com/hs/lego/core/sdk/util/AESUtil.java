/*
 * Converts between byte arrays and lowercase hex strings, two characters per byte. It also hashes
 * a password with PBKDF2-HMAC-SHA256 and hands the derived bytes to the byte-to-hex converter. The
 * static methods share no state and can be called in any order.
 */
package com.hs.lego.core.sdk.util;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AESUtil {

    /**
     * <p>标题：方法parseByte2HexStr</p>
     * <p>描述： 表现形式： 将字节数组转化为十六进制字符串 例如：{97,98} ->{6162} </p>
     * 
     * @param byteBuffer
     * @return
     */
    public static String parseByte2HexStr(byte[] byteBuffer) {
        String result = "";
        StringBuffer buf = new StringBuffer();
        buf.append(result);
        for (int i = 0; i < byteBuffer.length; i++) {
            // Masking with 0xFF maps a signed byte to 0..255, so -1 becomes ff rather than
            // ffffffff. A value under 16, such as 5, gives a single digit that the next step pads
            // to 05.
            String hexStr = Integer.toHexString(byteBuffer[i] & 0xFF);
            if (hexStr.length() == 1) {
                hexStr = '0' + hexStr;
            }
            buf.append(hexStr);
        }
        result = buf.toString();
        return result;
    }

    /***
     * <p>标题：方法parseHexStr2Byte</p>
     * <p>描述：表现形式：将十六进制字符串转化为字节数组 例如： {ABCD} ->{0xAB, 0xCD}</p>
     * 
     * @param parseHex
     * @return
     */
    public static byte[] parseHexStr2Byte(String parseHex) {
        // Null or empty input gives an empty array. Otherwise the length is halved by integer
        // division, so an odd trailing character is dropped, and any non-hex character makes
        // parseInt throw NumberFormatException.
        if (parseHex == null || parseHex.length() < 1) {
            return new byte[0];
        } else {
            byte[] returnByte = new byte[parseHex.length() / 2];
            for (int j = 0; j < parseHex.length() / 2; j++) {
                int highHex = 0;
                int lowHex = 0;
                // 将每两位十六进制转化为int
                highHex = Integer.parseInt(parseHex.substring(j * 2, j * 2 + 1), 16);
                lowHex = Integer.parseInt(parseHex.substring(j * 2 + 1, j * 2 + 2), 16);
                // For example, AB gives 10*16+11 = 171, which the byte cast stores as 0xAB (-85).
                returnByte[j] = (byte) (highHex * 16 + lowHex);
            }
            return returnByte;
        }
    }

    /**
     * PBKDF2对密码加随机盐哈希，生成64位十六进制字符串的密码密文。
     * 
     * @param pwd 密码
     * @return 密码密文
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static String getPBKDF2SHA256Pwd(String pwd) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        String algorithm = "PBKDF2WithHmacSHA256";
        int derivedKeyLength = 256;
        int iterations = 10000;
        SecureRandom sr = new SecureRandom();
        byte[] salt = new byte[32];
        // A new random 32-byte salt is drawn on each call and only the derived key is returned, so
        // hashing the same password twice gives different strings.
        sr.nextBytes(salt);
        KeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt, iterations, derivedKeyLength);
        SecretKeyFactory f = SecretKeyFactory.getInstance(algorithm);
        byte[] secPwd = f.generateSecret(spec).getEncoded();

        // The 256-bit derived key is 32 bytes, so the result is 64 hex characters.
        return parseByte2HexStr(secPwd);
    }

}
