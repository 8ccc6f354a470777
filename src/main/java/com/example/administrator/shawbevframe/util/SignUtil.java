/*
 * Builds a signature over JSON request parameters. Keys are sorted, and non-empty values are
 * written as key=value pairs, URL-encoded when StringUtils.needsEncoding says so. The joined text
 * is hashed to hex, uppercased, combined with fixed text and hashed again, and each stage is
 * logged through Logger.
 */
package com.example.administrator.shawbevframe.util;

import android.text.TextUtils;

import com.example.administrator.shawbevframe.storage.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtil {

    public static String hexDigest(String input) {
        String digestCode = "";
        // Null or empty input returns before any hashing.
        if (TextUtils.isEmpty(input)) {
            return digestCode;
        }
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("");
            byte[] byteArray = digest.digest(input.getBytes());
            StringBuffer digestBuff = new StringBuffer();
            for (byte temp : byteArray) {
                // Masking with 0xFF turns a signed byte into 0 to 255, and single digits get a
                // leading zero so each byte is two characters: -1 gives "ff" and 10 gives "0a".
                String str = Integer.toHexString(temp & 0xFF);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                digestBuff.append(str);
            }
            return digestBuff.length() <= 0 ? null : digestBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digestCode;
    }

    public static String signParams(JSONObject params) {

        if (params == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<String> iterator = params.keys();
        List<String> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        // Sorting makes the result independent of JSONObject's key order.
        Collections.sort(keys);
        for (String key : keys) {
            try {
                String paramValue = params.getString(key);
                // Empty values are dropped entirely, key included, and pairs are joined with no
                // separator between them.
                if (!TextUtils.isEmpty(paramValue)) {
                    stringBuffer.append(key).append("=");
                    if (StringUtils.needsEncoding(paramValue)) {
                        try {
                            stringBuffer.append(URLEncoder.encode(paramValue, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        stringBuffer.append(paramValue);
                    }
                }
            } catch (JSONException e) {
                // A key whose value cannot be read is logged and skipped.
                e.printStackTrace();
            }
        }
        String raw = stringBuffer.toString();
        Logger.getInstance().log(SignUtil.class.getName(), raw);
        // The first digest is uppercased before being wrapped and hashed a second time.
        raw = hexDigest(raw).toUpperCase();
        Logger.getInstance().log(SignUtil.class.getName(), raw);
        raw = "" + raw + "";
        raw = hexDigest(raw);
        Logger.getInstance().log(SignUtil.class.getName(), raw);
        return raw;
    }
}
