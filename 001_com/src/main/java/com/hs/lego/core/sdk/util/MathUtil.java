package com.hs.lego.core.sdk.util;

import java.math.BigDecimal;

/**
 * Math computation Util.
 * 
 */
public final class MathUtil {
    private static final int ONE = 2;
    private MathUtil() {
    }
    /**
     * Round a double to two decimal places.
     * 
     * @param value value
     * @return double value
     */
    public static double getDoubleValue(double value) {
        // BigDecimal(double) rounds the exact binary value, so 2.675, which is stored just below
        // 2.675, gives 2.67.
        BigDecimal capacity = new BigDecimal(value);
        return capacity.setScale(ONE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * get Double value.
     * 
     * @param value
     *            value
     * @param lenth
     *            lenth
     * @return double value
     */
    public static double getDoubleValue(double value, int lenth) {
        BigDecimal capacity = new BigDecimal(value);
        // A negative lenth rounds to the left of the point, e.g. lenth -1 turns 125.0 into 130.0.
        return capacity.setScale(lenth, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * get Float value.
     * 
     * @param value
     *            value
     * @param lenth
     *            lenth
     * @return float value
     */
    public static float getFloatValue(float value, int lenth) {
        // The float is widened exactly to double, rounded, then narrowed back to float, so the
        // result may not print with exactly lenth digits.
        BigDecimal capacity = new BigDecimal(value);
        return capacity.setScale(lenth, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * get BigDecimal.
     * 
     * @param value
     *            value
     * @param lenth
     *            lenth
     * @return value
     */
    public static BigDecimal getDecimalValue(BigDecimal value, int lenth) {
        // A smaller scale rounds half up and a larger one pads with zeros. A null value throws
        // NullPointerException.
        return value.setScale(lenth, BigDecimal.ROUND_HALF_UP);
    }

}
