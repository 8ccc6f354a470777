package com.example.administrator.shawbevframe.keyboard;

/**
 * <p>Title: KeyboardListener.java </p >
 * <p>Description: 监听输入法</p >
 */
public abstract interface KeyboardListener {
    /**
     * keyboardHeight is screen height minus the bottom of the visible frame, and displayBottom is
     * that bottom edge in pixels.
     */
    public abstract void onKeyboardChanged(int keyboardHeight,int displayBottom);
}
