/*
 * Maps small integer codes to the string names used as preference keys; UserSession reads stored
 * values through these names.
 */
package com.example.administrator.shawbevframe.storage;

/**
 * <p>Title: SessionKeys.java</p >
 */
public class SessionKeys {



    /**
     * 获取键对应的值的名字，通常用于SharedPreferences
     */
    public static String getKeyName(int key) {
        String name = "";

        // Only codes 0 to 5 are mapped; any other code returns the initial empty name.
        switch (key) {
            //传递bundle
            case 0:
                name = "keyBundle";
                break;
            case 1:
                name = "keyFragmentName";
                break;
            case 2:
                name = "key_fragment_tag";
                break;
            case 3:
                // Codes 3, 4 and 5 are what UserSession uses for the saved version, the token and
                // the role type.
                name = "key_is_current_version";
                break;
            case 4:
                name = "key_token";
                break;
            case 5:
                name = "key_role_type";
                break;


            default:
                break;
        }
        return name;
    }

}
