/*
 * Navigation contract: show a fragment by class name with arguments, back-stack, animation and
 * forceNew flags, pop the back stack, and hide the soft keyboard.
 */
package com.example.administrator.shawbevframe.listener;

import android.os.Bundle;

public interface FragmentNavigator {

    void showFragment(String fragmentName, Bundle args, boolean addToBackStack, boolean animate, boolean forceNew);

    void showFragment(String fragmentName, Bundle args, boolean addToBackStack, boolean animate);

    void popBackStack();

    void hideSoftInput();
}
