// Stand-in for TakePhoto (org.devio.takephoto, not served): the activity or fragment that starts the camera or gallery and gets its result.
package org.devio.takephoto.model;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class TContextWrap {

    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(null, fragment);
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * Null when an activity was wrapped.
     */
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Starts intent from the fragment when one was wrapped, so its result reaches the fragment's
     * onActivityResult.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
