/*
 * Computes the CRC-32 checksum of a string's UTF-8 bytes, with an overload that checksums an
 * object's toString.
 */
package com.huawei.atic.secservice.policyengine.commandutil;

import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

public final class CrcUtil
{
    private CrcUtil()
    {
    }
    
    public static long getCrcValue(final String string)
    {
        CRC32 crc32 = new CRC32();
        crc32.reset();
        byte strByte[];
        try
        {
            strByte = string.getBytes("utf-8");
            crc32.update(strByte);
        }
        catch (UnsupportedEncodingException e)
        {
            // -1 lies outside the 0 to 2^32-1 range of real CRC-32 values, so callers can tell
            // this case apart.
            return -1;
        }
        
        return crc32.getValue();
    }
    
    public static long getCrcValue(final Object object)
    {
        // A null object throws NullPointerException here.
        return CrcUtil.getCrcValue(object.toString());
    }
}
