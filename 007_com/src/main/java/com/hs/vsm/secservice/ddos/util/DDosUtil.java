package com.hs.vsm.secservice.ddos.util;

/**
 * Small checks used by the DDoS services.
 */
public final class DDosUtil {
    private DDosUtil() {
    }

    /**
     * Whether the text parses as a long.
     *
     * @param str the text, may be null
     * @return true when Long.parseLong accepts it
     */
    public static boolean isPraseLong(String str) {
        if (null == str) {
            return false;
        }
        try {
            // A leading + or - is accepted. Spaces, a decimal point or a value past Long.MAX_VALUE
            // make it false.
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
