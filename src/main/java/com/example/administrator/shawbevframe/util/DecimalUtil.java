/*
 * Rounds numbers to a fixed number of decimal places with BigDecimal, using the int rounding-mode
 * constants, and can append a unit string. For example, formatDecimal("2.345", 2,
 * BigDecimal.ROUND_HALF_UP) gives "2.35".
 */
package com.example.administrator.shawbevframe.util;

import java.math.BigDecimal;

public class DecimalUtil {

    public static String formatDecimal(double src, int scale, int roundingMode) {
        // Going through String.valueOf passes the double's shortest decimal text, such as "0.1",
        // instead of its exact binary value.
        return formatDecimal(String.valueOf(src), scale, roundingMode);
    }

    public static String formatDecimal(double src, int scale, int roundingMode, String unit) {
        return formatDecimal(src, scale, roundingMode) + unit;
    }

    public static String formatDecimal(String src, int scale, int roundingMode) {
        BigDecimal decimal = new BigDecimal(src);
        return decimal.setScale(scale, roundingMode).toString();
    }

    public static String formatDecimal(String src, int scale, int roundingMode, String unit) {
        return formatDecimal(src, scale, roundingMode) + unit;
    }

    public static double parseDecimal(String src, int scale, int roundingMode) {
        BigDecimal decimal = new BigDecimal(src);
        return decimal.setScale(scale, roundingMode).doubleValue();
    }
}
