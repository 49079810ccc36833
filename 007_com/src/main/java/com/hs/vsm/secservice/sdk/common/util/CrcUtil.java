/*
 * Computes CRC32 checksums of strings, or of any object through its toString, and strips an
 * @-suffix from names.
 */
package com.hs.vsm.secservice.sdk.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

/**
 * 通过java自带的类CRC32，计算字符串的CRC值
 */
public final class CrcUtil
{
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private CrcUtil()
    {
    }

    public static long getCrcValue(String str)
    {
        // The bytes come from the platform default charset, so one string can give different CRC
        // values on JVMs with different defaults. An encoding error is only logged, and the method
        // then returns the CRC of no bytes, which is 0.
        String charsetName = Charset.defaultCharset().name();

        CRC32 crc32 = new CRC32();
        crc32.reset();
        try
        {
            crc32.update(str.getBytes(charsetName));
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error(e.getMessage());
        }
        return crc32.getValue();
    }

    /**
     * 计算检测对象的CRC值
     * 
     * @param obj
     * @return
     */
    public static long getCrcValue(Object obj)
    {
        // obj must not be null, since toString is called on it.
        Long crc = getCrcValue(obj.toString());
        return crc;
    }

    /**
     * 去除名称中@及其后面的部分
     * 
     * @param str
     * @return
     */
    public static String getChangedName(String str)
    {
        // Example: "fw01@zone2" gives "fw01" (cut at the first @), "fw01" is returned unchanged,
        // and null is returned as null.
        if (str != null)
        {
            int index = str.indexOf('@');
            if (index != -1)
                return str.substring(0, index);
            return str;
        }
        else
        {
            return str;
        }
    }
}
