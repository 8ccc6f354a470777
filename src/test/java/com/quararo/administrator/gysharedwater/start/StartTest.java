/*
 * Checks where the start screen sends the user, using Host to launch the app and read which
 * activity comes up. Two inputs decide between the guide and the main screen: guideSeen, and the
 * installed versionCode held by Robolectric's package manager. passGuide walks the guide to its
 * end so that a test can go on from the main screen.
 */
package com.quararo.administrator.gysharedwater.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.quararo.administrator.gysharedwater.act.navi.MainActivity;
import com.quararo.administrator.gysharedwater.act.start.GuidePagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.start.Host;

/** The start screen leads to the guide on a first run and after a version change, else to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void guideOnFirstRunThenMainScreen() throws Exception {
        // launch returns the first activity shown, so its class tells which way the start screen
        // went.
        assertEquals(GuidePagesActivity.class, host.launch().getClass());
        passGuide();
        assertEquals(MainActivity.class, host.current().getClass());
        // a later start goes straight to the main screen
        assertEquals(MainActivity.class, host.launch().getClass());
    }

    @Test
    public void guideAgainAfterVersionChange() throws Exception {
        host.guideSeen();
        assertEquals(MainActivity.class, host.launch().getClass());
        // Raising the installed versionCode in the shadow package manager makes the earlier
        // guideSeen no longer count.
        shadowOf(host.app.getPackageManager()).getInternalMutablePackageInfo(host.app.getPackageName()).versionCode++;
        assertEquals(GuidePagesActivity.class, host.launch().getClass());
        passGuide();
        assertEquals(MainActivity.class, host.launch().getClass());
    }

    @Test
    public void leavingTheStartScreenHoldsItsJumpUntilItShowsAgain() throws Exception {
        host.guideSeen();
        host.open(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
        // The start screen is paused and stopped before its delay runs out; idling 3 s then shows
        // that no activity is started while it is hidden.
        host.controller().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(host.app).getNextStartedActivity());
        // Brought back to the front, it runs its jump once the next 3 s have passed.
        host.controller().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class, host.openNext().getClass());
    }

    /** A person swipes to the guide's last page and presses its button. */
    private void passGuide() throws Exception {
        ViewPager pager = host.find(ViewPager.class);
        // Jumps straight to the last page; getCount() - 1 is its index.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        host.settle();
        host.tap("btn_mian");
        host.openNext();
    }
}
