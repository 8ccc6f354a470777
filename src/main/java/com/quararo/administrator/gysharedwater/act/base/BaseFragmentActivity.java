/*
 * Hosts one fragment at a time in R.id.base_frg_content. On first creation it reads the fragment
 * class name from SessionKeys key 1 and its arguments from key 0, then commits that fragment. Both
 * showFragment overloads call the superclass and then commitFragment, which reuses or creates the
 * fragment by tag and replaces the container. Back presses go first to the visible fragment if it
 * implements BackPressListener, then pop the back stack or finish this activity.
 */
package com.quararo.administrator.gysharedwater.act.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.example.administrator.shawbevframe.listener.BackPressListener;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.R;

import java.util.List;

public class BaseFragmentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the FragmentManager restores its own fragments, so committing again
        // would add a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                String frgName = intent.getStringExtra(SessionKeys.getKeyName(1));
                Bundle bundle = intent.getBundleExtra(SessionKeys.getKeyName(0));
                // The first fragment is added to the back stack. That is why onBackPressed treats
                // a count of 1 as the root fragment.
                commitFragment(frgName, bundle, true, false, false);
            }
        }
    }

    @Override
    public void showFragment(String frgName, Bundle args, boolean addToBackStack, boolean withAnimation) {
        super.showFragment(frgName, args, addToBackStack, withAnimation);
        commitFragment(frgName, args, addToBackStack, withAnimation, false);
    }

    @Override
    public void showFragment(String frgName, Bundle args, boolean addToBackStack, boolean withAnimation, boolean forceNew) {
        super.showFragment(frgName, args, addToBackStack, withAnimation, forceNew);
        commitFragment(frgName, args, addToBackStack, withAnimation, forceNew);
    }

    protected void commitFragment(String frgName, Bundle args, boolean addToBackStack, boolean withAnimation, boolean forceNew) {
        // A null or empty name commits nothing.
        if (StringUtils.isNotEmpty(frgName)) {
            Fragment frg = null;
            // Unless forceNew is set, a fragment already tagged with this class name is reused,
            // and the new args are then not applied to it.
            if (!forceNew) {
                frg = getSupportFragmentManager().findFragmentByTag(frgName);
            }
            if (frg == null) {
                // Creates a new instance by class name with args, so frgName must be a fully
                // qualified Fragment class name.
                frg = Fragment.instantiate(this, frgName, args);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (withAnimation) {
                // The four animations are given in the order enter, exit, popEnter, popExit.
                transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left, R.anim.in_from_left, R.anim.out_from_right);
            }

            // A fragment already added keeps its existing tag. A new one is tagged with frgName so
            // findFragmentByTag can find it later.
            if (frg.isAdded()) {
                transaction.replace(R.id.base_frg_content, frg);
            } else {
                transaction.replace(R.id.base_frg_content, frg, frgName);
            }

            if (addToBackStack) {
                // Entries carry no name, so they can only be popped in order.
                transaction.addToBackStack(null);
            }

            // commit() throws once state has been saved. When the activity is not resumed,
            // commitAllowingStateLoss is used, and the transaction may be lost if state is
            // restored.
            if (isActivityResumed()) {
                transaction.commit();
            } else {
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 获取当前显示的Fragment
     */
    public Fragment getVisibleFragment() {
        // Returns the first visible fragment in the manager's list order, or null when none is
        // visible.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }


    /**
     * 获取当前显示的Fragment的Tag
     */
    public String getVisibleFragmentTag() {
        Fragment fragment = getVisibleFragment();
        if (fragment != null) {
            return fragment.getTag();
        }
        return null;
    }


    /**
     * 回退
     */
    @Override
    public void onBackPressed() {
        // Example: with two back stack entries the superclass pops one. With one entry and two
        // tracked activities, AppManager finishes this activity. With a single tracked activity
        // the superclass handles the press.
        Fragment frg = getVisibleFragment();
        boolean handled = false;
        // A listener that returns true consumes the press, and no further handling happens.
        if (frg != null && frg instanceof BackPressListener) {
            handled = ((BackPressListener) frg).onBackPressed();
        }

        if (!handled) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1 || AppManager.getInstance().getActivityCount() <= 1) {
                super.onBackPressed();
            } else {
                AppManager.getInstance().finishActivity(this);
            }
        }
    }
}
