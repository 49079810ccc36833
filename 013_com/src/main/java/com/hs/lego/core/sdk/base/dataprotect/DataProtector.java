/*
 * Encrypts and decrypts data, protects and verifies passwords, and computes a SHA-256 digest, with
 * results carried as hex strings, by calling one KmcManager. The constructor loads the native
 * libraries and binds the KmcFiles. Every native call runs inside synchronized(lock) right after
 * kmc.doBeforeUse(), so the native key store is opened with this instance's files at the moment of
 * the call. Encryption and password protection first ask for the output length, allocate a buffer
 * of that size, and then make the real call in a second locked block. Exceptions are caught and
 * logged, and failure comes back as null, false or an empty array.
 */
package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.StringConverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.log4j.Logger;

public class DataProtector 
{
    /**
     * Every text-to-byte conversion and the text decode in sdpDecrypt use this charset.
     */
    public static final String CHARSETNAME = "UTF-8";
    
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    
    /**
     * Status code the native calls return on success; the sdpEncrypt overloads treat only negative
     * codes as failure, while the other calls need exactly this value.
     */
    private static final long SUCCESS = 0L;
    
    // 解密时明文缓冲区的最小长度
    private static final int MIN_CIPHER_BUFF_LEN = 144;
    
    /**
     * Static, so every DataProtector in the JVM runs its native calls through one monitor; this
     * matches the static currKmcFiles in KmcManager, which all instances share.
     */
    private static Object lock = new Object();
    
    private KmcManager kmc = null;
    
    /**
     * loadKmcLib ends the JVM when a library fails to load. The key store is not opened here but
     * on the first doBeforeUse call.
     */
    public DataProtector(String libFolderPath, KmcFiles kmcFileNames)
    {
        KmcManager.loadKmcLib(libFolderPath);
        kmc  = new KmcManager(kmcFileNames);
    }
    
    /**
     * 数据加密
     * 
     * @param domainId
     * @param pucPlainText
     * @return
     */
    public String sdpEncrypt(long domainId, StringBuffer pucPlainText)
    {
        // A null buffer is encrypted the same way as empty text.
        if (null == pucPlainText)
        {
            pucPlainText = new StringBuffer();
        }

        String pucCipherText = null;

        try
        {
            // The length passed on is a UTF-8 byte count, not a char count: "é" is 1 char but 2
            // bytes.
            byte[] pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
            // 获取密文长度
            long pulCipherLen = 0L;
            // doBeforeUse runs inside the lock before the length query, because another instance
            // may have switched the shared key-store files since the lock was last held.
            synchronized (lock)
            {
                kmc.doBeforeUse();
                pulCipherLen = kmc.sdpGetCipherDataLenWrapper(pucPlainBytes.length);
            }

            // A length of zero or less is how the native side reports a failed length query.
            if (pulCipherLen <= 0L)
            {
                LOGGER.error("KMC sdpGetCipherDataLen error");
                return null;
            }

            // The cipher buffer is sized exactly to the length the native side reported.
            byte[] pucCipherBytes = new byte[(int) pulCipherLen];

            long errorCode = 0L;
            // The lock was released after the length query, so doBeforeUse runs again before the
            // encrypt call in case another instance reloaded in between.
            synchronized (lock)
            {
                kmc.doBeforeUse();
                errorCode = kmc.sdpEncryptWrapper(domainId,
                        pucPlainBytes,
                        pucPlainBytes.length,
                        pucCipherBytes,
                        pulCipherLen);
            }
          
            // Only negative codes count as failure here, so any positive code is taken as success.
            if (errorCode < SUCCESS)
            {
                LOGGER.error("KMC sdpEncrypt error ");
                return null;
            }
            
            // 将生成的密文转换为String类型，长度为pulCipherLen
            ByteBuffer buffer = ByteBuffer.wrap(pucCipherBytes).asReadOnlyBuffer();
            // Setting the byte order does not change a bulk byte get, so result is a byte-for-byte
            // copy of pucCipherBytes.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            byte[] result = new byte[(int) pulCipherLen];
            buffer.get(result, 0, result.length);
            // The whole buffer of pulCipherLen bytes becomes the hex cipher text.
            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(result);
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("sdpEncrypt UnsupportedEncodingException!" + e.getMessage());
        }
        catch (Exception e)
        {
            LOGGER.error("sdpEncrypt Exception!" + e.getMessage());
        }
        
        // Stays null after either caught exception.
        return pucCipherText;
    }
    
    /**
     * 数据解密
     * 
     * @param domainId
     * @param pucCipherText
     * @return
     */
    public StringBuffer sdpDecrypt(long domainId, String pucCipherText)
    {
        StringBuffer pucPlain = null;
        
        // Null or empty input returns null without calling the native side.
        if (null == pucCipherText || pucCipherText.isEmpty())
        {
            LOGGER.error("KMC sdpDecrypt input error,pucCipherText is null or empty");
            return null;
        }
        
        try
        {
            // 密文作为String时是16进制的格式，密文回复到原始的二进制格式
            byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText);

            // 明文缓冲区长度为密文的两倍，最小为144
            Integer pulPTLen = Math.max(pucCipherBytes.length * 2, MIN_CIPHER_BUFF_LEN);

            // Example: 30 cipher bytes give a buffer of max(60, 144) = 144 bytes, and 100 cipher
            // bytes give 200.
            byte[] pucPlainByte = new byte[(int) pulPTLen];
          
            long errorCode = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                errorCode = kmc.sdpDecryptWrapper(domainId,
                        pucCipherBytes,
                        pucCipherBytes.length,
                        pucPlainByte,
                        pulPTLen);
            }
            
            // Decryption succeeds only on exactly SUCCESS; any other code is logged and gives
            // null.
            if (SUCCESS == errorCode)
            {
                ByteBuffer buffer = ByteBuffer.wrap(pucPlainByte).asReadOnlyBuffer();
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // The call hands back the plain text's length in pulPTLen, so only the bytes written
                // are decoded.
                byte[] result = new byte[(int) pulPTLen];
                buffer.get(result, 0, result.length);
                // This overload returns decoded text as a StringBuffer, while sdpDecrypt(String,
                // long) returns raw bytes.
                pucPlain = new StringBuffer(new String(result, CHARSETNAME));
            }
            else
            {
                LOGGER.error("KMC sdpDecrypt error,errorCode=" + errorCode);
                return null;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("sdpDecrypt UnsupportedEncodingException!" + e.getMessage());
        }
        catch (Exception e)
        {
            LOGGER.error("sdpDecrypt Exception!" + e.getMessage());
        }
        
        return pucPlain;
    }
    
    /**
     * 保护密码数据
     * 
     * @param pucPlainText
     * @return
     */
    public String sdpProtectPwd(StringBuffer pucPlainText)
    {
        // Has the same two-step shape as sdpEncrypt, without a domain: a length query through
        // sdpGetPwdCipherLen, then the protect call.
        if (null == pucPlainText)
        {
            pucPlainText = new StringBuffer();
        }

        String pucCipherText = null;

        try
        {
            byte[] pucPlainBytes = pucPlainText.toString().getBytes(CHARSETNAME);
            long pulCipherLen = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                pulCipherLen = kmc.sdpGetPwdCipherLenWrapper(pucPlainBytes.length);
            }

            if (pulCipherLen <= 0L)
            {
                LOGGER.error("KMC sdpGetPwdCipherLen error ");
                return null;
            }

            byte[] pulCipherBytes = new byte[(int) pulCipherLen];

            long errorCode = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                errorCode = kmc.sdpProtectPwdWrapper(pucPlainBytes,
                        pucPlainBytes.length,
                        pulCipherBytes,
                        pulCipherLen);
            }
          
            // Unlike sdpEncrypt, any nonzero code, positive or negative, counts as failure here.
            if (SUCCESS != errorCode)
            {
                LOGGER.error("KMC sdpProtectPwd error ," + "errorCode=" + errorCode);
                return null;
            }
            
            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(pulCipherBytes);
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("sdpProtectPwd UnsupportedEncodingException!" + e.getMessage());
        }
        catch (Exception e)
        {
            LOGGER.error("sdpProtectPwd Exception!" + e.getMessage());
        }

        return pucCipherText;
    }
    
    /**
     * 密文校验接口
     * 
     * @param pucPlainText
     * @param pucCipherText
     * @return
     */
    public boolean sdpVerifyPwd(String pucPlainText, String pucCipherText)
    {
        boolean result = false;
        // A null password is checked as the empty string.
        if (null == pucPlainText)
        {
            pucPlainText = "";
        }
        
        // Missing cipher text gives false without a native call.
        if (null == pucCipherText || pucCipherText.isEmpty())
        {
            LOGGER.error("KMC sdpVerifyPwd input error,pucCipherText is null or empty");
            return false;
        }
        
        try
        {
            byte[] pucPlainByte = pucPlainText.getBytes(CHARSETNAME);
            byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText);
          
            long errorCode = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                // The native side decides the match; 0 means the password fits the cipher text.
                errorCode = kmc.sdpVerifyPwdWrapper(pucPlainByte,
                        pucPlainByte.length,
                        pucCipherBytes,
                        pucCipherBytes.length);
            }
            
            if (SUCCESS == errorCode)
            {
                result = true;
            }
            else
            {
                // A non-matching password and a native error both reach this branch and are logged
                // at error level alike.
                LOGGER.error("KMC sdpVerifyPwd error ," + "errorCode=" + errorCode);
                result = false;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("sdpVerifyPwd UnsupportedEncodingException!" + e.getMessage());
        }
        catch (Exception e)
        {
            LOGGER.error("sdpVerifyPwd Exception!" + e.getMessage());
        }
        
        // Stays false when an exception is caught.
        return result;
    }
    
    /**
     * 敏感数据进行不可逆加密
     * 
     * @param pucPlainText
     * @return
     */
    public String sdpHmac(StringBuffer pucPlainText)
    {
        if (null == pucPlainText)
        {
            pucPlainText = new StringBuffer();
        }
        
        String pucCipherText = null;
        
        try
        {
            byte[] pucPlainByte = pucPlainText.toString().getBytes(CHARSETNAME);
            byte[] pucCipherBytes = null;
            synchronized (lock)
            {
                // There is no doBeforeUse here because KmcManager.sdpHmac uses only the JRE
                // MessageDigest and no native key-store state.
                pucCipherBytes = kmc.sdpHmac(pucPlainByte);
            }
            
            pucCipherText = StringConverter.getInstanse().parseByte2HexStr(pucCipherBytes);
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("sdpDecrypt UnsupportedEncodingException!" + e.getMessage());
        }
        catch (Exception e)
        {
            LOGGER.error("sdpDecrypt Exception!" + e.getMessage());
        }
        
        return pucCipherText;
        
    }
    
    /**
     * DH group of this instance (p, g), kept as given.
     */
    private byte[] dhP = new byte[0];

    private byte[] dhG = new byte[0];

    /**
     * Same as DataProtector(libFolderPath, kmcFileNames), keeping the DH group of this instance.
     */
    public DataProtector(String libFolderPath, KmcFiles kmcFileNames, byte[] dhP, byte[] dhG)
    {
        this(libFolderPath, kmcFileNames);
        // A null group part becomes an empty array; otherwise a clone is stored, so later changes
        // to the caller's array do not reach this instance.
        this.dhP = (null == dhP) ? new byte[0] : dhP.clone();
        this.dhG = (null == dhG) ? new byte[0] : dhG.clone();
    }

    /**
     * 数据加密（字符串按UTF-8编码）
     */
    public String sdpEncrypt(long domainId, String pucPlainText)
    {
        // The String overloads encode with toUtf8Bytes and delegate to the byte[] overload. A
        // literal null argument needs a cast, because the StringBuffer, String and byte[]
        // overloads all accept it.
        return sdpEncrypt(domainId, toUtf8Bytes(pucPlainText));
    }

    /**
     * 数据加密，返回十六进制密文，失败返回null
     */
    public String sdpEncrypt(long domainId, byte[] pucPlainBytes)
    {
        // A null array is encrypted the same way as an empty one.
        if (null == pucPlainBytes)
        {
            pucPlainBytes = new byte[0];
        }
        try
        {
            long pulCipherLen = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                pulCipherLen = kmc.sdpGetCipherDataLenWrapper(pucPlainBytes.length);
            }
            if (pulCipherLen <= 0L)
            {
                LOGGER.error("KMC sdpGetCipherDataLen error");
                return null;
            }
            byte[] pucCipherBytes = new byte[(int) pulCipherLen];
            long errorCode = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                errorCode = kmc.sdpEncryptWrapper(domainId,
                        pucPlainBytes,
                        pucPlainBytes.length,
                        pucCipherBytes,
                        pulCipherLen);
            }
            // As in the StringBuffer overload, only negative codes fail.
            if (errorCode < SUCCESS)
            {
                LOGGER.error("KMC sdpEncrypt error ");
                return null;
            }
            // Converts the buffer to hex directly, without the ByteBuffer copy the StringBuffer
            // overload makes.
            return StringConverter.getInstanse().parseByte2HexStr(pucCipherBytes);
        }
        catch (Exception e)
        {
            LOGGER.error("sdpEncrypt Exception!" + e.getMessage());
        }
        return null;
    }

    /**
     * 数据解密，返回明文字节，失败返回空数组
     */
    public byte[] sdpDecrypt(String pucCipherText, long domainId)
    {
        // Each failure in this overload returns an empty array, never null, so an empty result can
        // mean failure or plain text that trims to nothing.
        if (null == pucCipherText || pucCipherText.isEmpty())
        {
            LOGGER.error("KMC sdpDecrypt input error,pucCipherText is null or empty");
            return new byte[0];
        }
        try
        {
            byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText);
            // A null result from parseHexStr2Byte is treated as cipher text that is not hex.
            if (null == pucCipherBytes)
            {
                LOGGER.error("KMC sdpDecrypt input error,pucCipherText is not hex");
                return new byte[0];
            }
            // Uses the same sizing as the other decrypt: twice the cipher length, at least 144
            // bytes.
            Integer pulPTLen = Math.max(pucCipherBytes.length * 2, MIN_CIPHER_BUFF_LEN);
            byte[] pucPlainByte = new byte[(int) pulPTLen];
            long errorCode = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                errorCode = kmc.sdpDecryptWrapper(domainId,
                        pucCipherBytes,
                        pucCipherBytes.length,
                        pucPlainByte,
                        pulPTLen);
            }
            if (SUCCESS != errorCode)
            {
                LOGGER.error("KMC sdpDecrypt error,errorCode=" + errorCode);
                return new byte[0];
            }
            // The buffer length is passed by value, so the plain text length is not returned;
            // the unused zero bytes at the end of the buffer are dropped.
            int length = pucPlainByte.length;
            // Example: if the native side writes "abc" into a 144-byte buffer, the 141 trailing
            // zero bytes are dropped and 3 bytes are returned. Plain text that itself ends in 0x00
            // bytes loses them too.
            while (length > 0 && 0 == pucPlainByte[length - 1])
            {
                length--;
            }
            byte[] result = new byte[length];
            System.arraycopy(pucPlainByte, 0, result, 0, length);
            return result;
        }
        catch (Exception e)
        {
            LOGGER.error("sdpDecrypt Exception!" + e.getMessage());
        }
        return new byte[0];
    }

    /**
     * 保护密码数据（字符串按UTF-8编码）
     */
    public String sdpProtectPwd(String pucPlainText)
    {
        // A null String becomes an empty byte array through toUtf8Bytes.
        return sdpProtectPwd(toUtf8Bytes(pucPlainText));
    }

    /**
     * 保护密码数据，返回十六进制密文，失败返回null
     */
    public String sdpProtectPwd(byte[] pucPlainBytes)
    {
        if (null == pucPlainBytes)
        {
            pucPlainBytes = new byte[0];
        }
        try
        {
            long pulCipherLen = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                pulCipherLen = kmc.sdpGetPwdCipherLenWrapper(pucPlainBytes.length);
            }
            if (pulCipherLen <= 0L)
            {
                LOGGER.error("KMC sdpGetPwdCipherLen error ");
                return null;
            }
            byte[] pulCipherBytes = new byte[(int) pulCipherLen];
            long errorCode = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                errorCode = kmc.sdpProtectPwdWrapper(pucPlainBytes,
                        pucPlainBytes.length,
                        pulCipherBytes,
                        pulCipherLen);
            }
            // Needs exactly SUCCESS, as in the StringBuffer overload.
            if (SUCCESS != errorCode)
            {
                LOGGER.error("KMC sdpProtectPwd error ," + "errorCode=" + errorCode);
                return null;
            }
            return StringConverter.getInstanse().parseByte2HexStr(pulCipherBytes);
        }
        catch (Exception e)
        {
            LOGGER.error("sdpProtectPwd Exception!" + e.getMessage());
        }
        return null;
    }

    /**
     * 密文校验接口
     */
    public boolean sdpVerifyPwd(byte[] pucPlainByte, String pucCipherText)
    {
        // A null password is checked as empty bytes.
        if (null == pucPlainByte)
        {
            pucPlainByte = new byte[0];
        }
        if (null == pucCipherText || pucCipherText.isEmpty())
        {
            LOGGER.error("KMC sdpVerifyPwd input error,pucCipherText is null or empty");
            return false;
        }
        try
        {
            byte[] pucCipherBytes = StringConverter.getInstanse().parseHexStr2Byte(pucCipherText);
            // Cipher text that does not parse as hex gives false before any native call.
            if (null == pucCipherBytes)
            {
                LOGGER.error("KMC sdpVerifyPwd input error,pucCipherText is not hex");
                return false;
            }
            long errorCode = 0L;
            synchronized (lock)
            {
                kmc.doBeforeUse();
                errorCode = kmc.sdpVerifyPwdWrapper(pucPlainByte,
                        pucPlainByte.length,
                        pucCipherBytes,
                        pucCipherBytes.length);
            }
            if (SUCCESS == errorCode)
            {
                return true;
            }
            LOGGER.error("KMC sdpVerifyPwd error ," + "errorCode=" + errorCode);
        }
        catch (Exception e)
        {
            LOGGER.error("sdpVerifyPwd Exception!" + e.getMessage());
        }
        // Reached after a mismatch, a native error or a caught exception.
        return false;
    }

    /**
     * 敏感数据进行不可逆加密（字符串按UTF-8编码）
     */
    public String sdpHmac(String pucPlainText)
    {
        return sdpHmac(toUtf8Bytes(pucPlainText));
    }

    /**
     * 敏感数据进行不可逆加密，返回十六进制结果
     */
    public String sdpHmac(byte[] pucPlainByte)
    {
        // A null array is digested the same way as empty input.
        if (null == pucPlainByte)
        {
            pucPlainByte = new byte[0];
        }
        try
        {
            byte[] pucCipherBytes = null;
            synchronized (lock)
            {
                pucCipherBytes = kmc.sdpHmac(pucPlainByte);
            }
            // KmcManager.sdpHmac returns the 32-byte SHA-256 digest, which is converted to a hex
            // string here.
            return StringConverter.getInstanse().parseByte2HexStr(pucCipherBytes);
        }
        catch (Exception e)
        {
            LOGGER.error("sdpHmac Exception!" + e.getMessage());
        }
        return null;
    }

    /**
     * Converts null to an empty array. UTF-8 is a charset every Java platform must support, so the
     * catch branch is not reached in practice.
     */
    private static byte[] toUtf8Bytes(String text)
    {
        if (null == text)
        {
            return new byte[0];
        }
        try
        {
            return text.getBytes(CHARSETNAME);
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("getBytes UnsupportedEncodingException!" + e.getMessage());
            return new byte[0];
        }
    }

}
