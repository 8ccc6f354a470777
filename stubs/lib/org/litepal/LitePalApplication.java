// Stand-in for LitePal (org.litepal, not served): the Application base that hands its context to the database code.
package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Makes the application context reachable from anywhere through getContext(). The app's own
 * Application extends it.
 */
public class LitePalApplication extends Application {

    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
