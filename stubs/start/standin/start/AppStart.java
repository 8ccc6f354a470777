// The app's host for a start on this machine: runs the app under Robolectric with the stand-in server in-process.
package standin.start;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: the package's launch intent, then each activity the app starts, with
 * the stand-in server answering at ApiPaths' base URL. Lets StartActivity's 3 s pass, shows the screen it
 * reaches (its texts, and a PNG under target/app-start/), and on the guide swipes to the last page and
 * presses its button, then shows the main screen. Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host host = Host.start();
        try {
            host.launch();
            host.show("target/app-start");
            ViewPager pager = host.find(ViewPager.class);
            if (pager != null && pager.getAdapter() != null) {
                // a person swipes to the guide's last page and presses its button
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                host.settle();
                View last = host.view("btn_mian");
                if (last != null) {
                    System.out.println("press " + host.describe(last));
                    last.performClick();
                    host.openNext();
                    host.show("target/app-start");
                }
            }
        } finally {
            host.stop();
        }
    }
}
