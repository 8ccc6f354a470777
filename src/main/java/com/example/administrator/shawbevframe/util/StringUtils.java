package com.example.administrator.shawbevframe.util;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * 手机号：1 开头的 11 位数字，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 固定电话（区号可带 -）或 400/800 服务号码
     */
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?\\d{7,8}|[48]00-?\\d{3}-?\\d{4})$");

    private static final Pattern NUMBER = Pattern.compile("^\\d+$");

    private static final Pattern IMEI = Pattern.compile("^\\d{15}$");

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * For values that are not text (ids, amounts, times): true when no value is set.
     */
    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    /**
     * A mobile number, a fixed-line number or a 400/800 service number.
     */
    public static boolean isPhoneNumber(String str) {
        return isMobile(str) || (str != null && TELEPHONE.matcher(str).matches());
    }

    /**
     * One or more digits and nothing else.
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * 15-digit IMEI.
     */
    public static boolean isImei(String str) {
        return str != null && IMEI.matcher(str).matches();
    }

    /**
     * True when URL encoding would change the value: any character other than letters, digits
     * and . - * _ (the characters URLEncoder leaves as they are).
     */
    public static boolean needsEncoding(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '-' || c == '*' || c == '_';
            if (!plain) {
                return true;
            }
        }
        return false;
    }
}
