// The app's host for a start on this machine: runs the app under Robolectric with the stand-in server in-process.
package standin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.server.StandInServer;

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

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> current;
    private int shown;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launch, server);
            show();
            // the start screen's delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            openNext(server);
            show();
            Resources res = app.getResources();
            int button = res.getIdentifier("btn_mian", "id", app.getPackageName());
            ViewPager pager = find(current.get().getWindow().getDecorView(), ViewPager.class);
            if (pager != null && pager.getAdapter() != null) {
                // a person swipes to the guide's last page and presses its button
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                settle(server);
                View last = current.get().findViewById(button);
                if (last != null) {
                    System.out.println("press " + describe(last));
                    last.performClick();
                    openNext(server);
                    show();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the activity the intent names, as the system would, and lets it settle. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent, StandInServer server) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = current;
        current = Robolectric.buildActivity(cls, intent).setup();
        if (previous != null) {
            previous.pause().stop();
            if (previous.get().isFinishing()) previous.destroy();
        }
        settle(server);
    }

    private void openNext(StandInServer server) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) throw new AssertionError(current.get().getClass().getName() + " started no activity");
        open(next, server);
    }

    /** Runs the main looper until the server has had no call for a second (at most 15 s). */
    private void settle(StandInServer server) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000, quietSince = System.currentTimeMillis();
        int calls = server.calls().size();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            if (server.calls().size() != calls) {
                calls = server.calls().size();
                quietSince = System.currentTimeMillis();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen with the texts it shows (and any dialog over it), and saves it as a PNG. */
    private void show() throws Exception {
        Activity activity = current.get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen " + (++shown) + ": " + activity.getClass().getName());
        printTexts(decor, "  ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            View d = dialog.getWindow().getDecorView();
            System.out.println("  -- dialog " + dialog.getClass().getName());
            printTexts(d, "    ");
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/app-start/" + shown + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png.getPath());
    }

    private void printTexts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(indent + describe(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    private String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        String text = view instanceof TextView ? ": " + ((TextView) view).getText().toString().replace('\n', ' ') : "";
        return view.getClass().getSimpleName() + id + text;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
