/*
 * Activity base that hosts fragments in R.id.base_frg_content and tags each one with its class
 * name. On first creation it shows the fragment named in the intent under SessionKeys key 1, with
 * the bundle under key 0. Later showFragment calls replace the content, optionally adding to the
 * back stack and animating. Back presses go first to the visible fragment if it implements
 * BackPressListener.
 */
package com.example.administrator.shawbevframe.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.example.administrator.shawbevframe.R;
import com.example.administrator.shawbevframe.listener.BackPressListener;
import com.example.administrator.shawbevframe.storage.SessionKeys;

import java.util.List;

public class ModuleFragmentActivity extends ModuleActivity {

    /**
     * Returns the first visible fragment in the manager's list order, or null if none is visible.
     */
    public Fragment getVisibleFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment: fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public void showFragment(String fragmentName, Bundle extra,
            boolean backStackEnable, boolean animation) {
        // The super call does nothing; commitFragment does the work.
        super.showFragment(fragmentName, extra, backStackEnable, animation);
        commitFragment(fragmentName, extra, backStackEnable, animation, false);
    }

    @Override
    public void showFragment(String fragmentName, Bundle extra,
            boolean backStackEnable, boolean animation, boolean forced) {
        super.showFragment(fragmentName, extra, backStackEnable, animation, forced);
        commitFragment(fragmentName, extra, backStackEnable, animation, forced);
    }

    // Reuses a fragment found by its tag unless forced, otherwise creates a new one.
    protected void commitFragment(String fragmentName, Bundle extra,
            boolean backStackEnable, boolean animation, boolean forced) {
        // Null or empty names are ignored and no transaction is started.
        if (fragmentName == null || fragmentName.equals("")) {
            return;
        }
        Fragment fragment;
        if (!forced) {
            // Example: showing a name that is already tagged reuses that instance and its state,
            // and extra is then not applied, since only instantiate receives it.
            fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        } else {
            fragment = null;
        }
        if (fragment == null) {
            // Fragment.instantiate loads the class by name and sets extra as its arguments.
            fragment = Fragment.instantiate(this, fragmentName, extra);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animation) {
            transaction.setCustomAnimations(R.anim.in_from_right,
                    R.anim.out_from_left,
                    R.anim.in_from_left,
                    R.anim.out_from_right);
        }
        // A reused fragment already carries its tag, so it is replaced without naming the tag
        // again.
        if (fragment.isAdded()) {
            transaction.replace(R.id.base_frg_content, fragment);
        } else {
            transaction.replace(R.id.base_frg_content, fragment, fragmentName);
        }
        if (backStackEnable) {
            // The entry has no name, so popping it undoes just this replace.
            transaction.addToBackStack(null);
        }
        // commit throws IllegalStateException once state has been saved, so a paused activity uses
        // commitAllowingStateLoss instead.
        if (isActivityResumed()) {
            transaction.commit();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores its fragments, so committing again would add
        // a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                String fragmentName = intent.getStringExtra(SessionKeys.getKeyName(1));
                if (fragmentName == null || fragmentName.equals("")) {
                    return;
                }
                Bundle extra = intent.getBundleExtra(SessionKeys.getKeyName(0));
                // The first fragment is kept off the back stack and shown without animation.
                commitFragment(fragmentName, extra, false, false, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getVisibleFragment();
        // The press is consumed only when the visible fragment is a BackPressListener that returns
        // true; otherwise ModuleActivity's handling runs, including the double-press exit.
        if (fragment == null || !(fragment instanceof BackPressListener)
                || !((BackPressListener) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
