/*
 * Static, read-only accessors for values stored through SpUtils under names from SessionKeys: role
 * type, token and saved version code. Nothing in this class writes them.
 */
package com.example.administrator.shawbevframe.storage;

import android.content.Context;

import com.example.administrator.shawbevframe.util.ApkUtils;
import com.example.administrator.shawbevframe.util.SpUtils;
import com.example.administrator.shawbevframe.util.StringUtils;

/**
 * <p>Title: UserSession.java </p >
 * <p>Description: 获取保存的用户数据</p >
 */
public class UserSession {



    //获取角色类型
    public static Integer getRoleType(Context context) {
        // Returns 0 when no role has been saved.
        return SpUtils.getInt(context, SessionKeys.getKeyName(5), 0);
    }


    //获取用户token
    public static String getToken(Context context) {
        return SpUtils.getString(context, SessionKeys.getKeyName(4), "");
    }




    //判断保存的版本号是否与当前版本不同
    public static boolean isVersionChanged(Context context) {
        // For example, a saved 3 against current 4 is true; with nothing saved, the default 0
        // makes this true unless the current version code is itself 0.
        return SpUtils.getInt(context, SessionKeys.getKeyName(3), 0) != ApkUtils.getVersionCode(context);
    }



    //判断是否有用户token
    public static boolean hasToken(Context context) {
        // Built on getToken, so a token that was never saved is checked as the default value.
        return StringUtils.isNotEmpty(getToken(context));
    }
}
