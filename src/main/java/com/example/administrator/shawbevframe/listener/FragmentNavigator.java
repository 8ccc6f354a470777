package com.example.administrator.shawbevframe.listener;

import android.os.Bundle;

public interface FragmentNavigator {

    void showFragment(String tag, Bundle args, boolean animate, boolean addToBackStack, boolean clearTop);

    void showFragment(String tag, Bundle args, boolean animate, boolean addToBackStack);

    void popBackStack();

    void hideSoftInput();
}
