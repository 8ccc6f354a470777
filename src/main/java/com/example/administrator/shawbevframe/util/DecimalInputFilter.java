/*
 * Limits EditText input to a non-negative decimal: digits and dots only, and one dot that cannot
 * come first. A lone leading 0 may only be followed by a dot. At most two digits may be typed past
 * the dot, and the value may not exceed Integer.MAX_VALUE.
 */
package com.example.administrator.shawbevframe.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小数输入过滤
 */

public class DecimalInputFilter implements InputFilter {

    // 只允许数字和小数点
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        // Deletions arrive with an empty source; returning empty text lets them through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher patternMatch = pattern.matcher(source);

        if (destText.contains(".")) {
            if (!patternMatch.matches()) {
                return "";
            }
            if (".".equals(sourceText)) {
                return "";
            }
            int index = destText.indexOf(".");
            int length = dend - index;
            // Rejects typing more than two places past the dot: in "1.25" with the cursor at the
            // end, dend 4 minus index 1 is 3.
            if (length > 2) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!patternMatch.matches()) {
                return "";
            }
            if (".".equals(sourceText)) {
                if (TextUtils.isEmpty(destText)) {
                    return "";
                }
            }
            if ("0".equals(destText)) {
                if (!".".equals(sourceText)) {
                    return "";
                }
            }
        }
        if (Double.parseDouble(destText + sourceText) > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // For a plain insertion dstart equals dend, so the prefix is empty and only the typed text
        // is inserted.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
