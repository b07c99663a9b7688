/*
 * Boots the app under Robolectric the way a user would. It resolves the package's launcher
 * activity and runs it until the splash hands off, then builds the activity the splash started and
 * lets the looper and background replies settle. Afterwards it walks the visible views for text
 * and renders the decor view to a PNG.
 */
package com.priderio.goodproduct;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): Robolectric hosts the app. Launches its launcher intent against the server stand-in,
 * lets the splash pass, prints what the first screen shows and saves a screenshot to target/start-screen.png.
 * Not a test: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + System.getProperty("api.base"));
        // The entry activity comes from the package manager's launcher intent, so it follows the
        // manifest rather than a class named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Two seconds of looper time let the splash's delayed work run; without them
        // getNextStartedActivity returns null and next.getComponent() throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity first = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Each round advances the looper 50 ms and sleeps 20 ms of real time so replies from
        // background threads get posted and run. The 100 rounds add up to 5 s of looper time and
        // about 2 s of wall time.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        View root = first.getWindow().getDecorView();
        System.out.println("== " + first.getClass().getSimpleName() + " shows:");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, so the view must have been measured and
        // laid out by then.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png");
    }

    /**
     * A view that is not shown ends the walk for its whole subtree, and empty texts are skipped;
     * output is depth-first.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
