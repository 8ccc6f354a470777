/*
 * Contract for objects that handle a back press and report a boolean result.
 */
package com.example.administrator.shawbevframe.listener;

public interface BackPressListener {
    boolean onBackPressed();
}
