package com.huawei.atic.nem.discover.util;

/**
 * Converts IPv4 addresses between dotted text and their 32-bit value held in a long, so that a
 * discovery range can be walked address by address.
 */
public class WatchUtil {
    private static final int OCTET_COUNT = 4;

    private static final int OCTET_BITS = 8;

    private static final long OCTET_MASK = 0xFFL;

    private static WatchUtil instance = new WatchUtil();

    private WatchUtil() {
    }

    public static WatchUtil getInstance() {
        return instance;
    }

    /**
     * @param addr dotted IPv4 address, e.g. "10.1.2.3"
     * @return the address as an unsigned 32-bit value
     * @throws IllegalArgumentException when addr is not a dotted IPv4 address
     */
    public long getAddrLong(String addr) {
        if (addr == null) {
            throw new IllegalArgumentException("ip address is null");
        }
        // split drops trailing empty strings, so a trailing dot as in "1.2.3.4." still yields four
        // parts and is accepted.
        String[] parts = addr.trim().split("\\.");
        if (parts.length != OCTET_COUNT) {
            throw new IllegalArgumentException("invalid ip address: " + addr);
        }
        long value = 0L;
        for (String part : parts) {
            long octet;
            try {
                octet = Long.parseLong(part);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("invalid ip address: " + addr, e);
            }
            // Each octet must lie in 0..255; "256" or "-1" is rejected.
            if (octet < 0 || octet > OCTET_MASK) {
                throw new IllegalArgumentException("invalid ip address: " + addr);
            }
            value = (value << OCTET_BITS) | octet;
        }
        return value;
    }

    /**
     * @param addr an unsigned 32-bit address value
     * @return the dotted IPv4 text
     */
    public String convertAddr(long addr) {
        StringBuilder sb = new StringBuilder();
        for (int i = OCTET_COUNT - 1; i >= 0; i--) {
            sb.append((addr >> (i * OCTET_BITS)) & OCTET_MASK);
            if (i > 0) {
                sb.append('.');
            }
        }
        return sb.toString();
    }
}
