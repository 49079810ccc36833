/*
 * Produces random UUIDs as 32-character hex strings without hyphens, one at a time or in batches.
 * The batch method calls the single method once per element on the shared instance.
 */
package com.hs.lego.core.sdk.util;

import java.util.UUID;

/**
 * 描述:唯一标识的生成器.
 * 
 */
public class UUIDGenerator {

    private static UUIDGenerator instance = new UUIDGenerator();
    private final Object lock = new Object();

    /**
     * 得到一个UUID.
     * 
     * @return 返回一个32位UUID无分隔符
     */
    public String getOneUUID() {
        synchronized (lock) {
            String uuid = UUID.randomUUID().toString();
            StringBuffer buf = new StringBuffer();
            // The canonical form is 8-4-4-4-12 with hyphens at indexes 8, 13, 18 and 23; these
            // substrings skip the hyphens and leave 32 characters.
            buf.append(uuid.substring(0, 8));
            buf.append(uuid.substring(9, 13));
            buf.append(uuid.substring(14, 18));
            buf.append(uuid.substring(19, 23));
            buf.append(uuid.substring(24));
            return buf.toString();
        }
    }

    /**
     * 得到多个UUID.
     * 
     * @param number 个数
     * @return String
     */
    public String[] getUUID(int number) {
        // Zero or a negative count returns an empty array rather than throwing
        // NegativeArraySizeException.
        if (number < 1) {
            return new String[0];
        }

        String[] uuids = new String[number];

        for (int i = 0; i < number; i++) {
            uuids[i] = getOneUUID();
        }

        return uuids;
    }

    /**
     * 返回唯一字符串的生成器的实例.
     * 
     * @return UUIDGenerator
     */
    public static UUIDGenerator getInstance() {
        return instance;
    }

}
