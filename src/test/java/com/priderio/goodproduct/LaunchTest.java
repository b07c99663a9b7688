/*
 * Runs against the in-process server that ServerTest starts. The splash must hand over to
 * MainActivity and finish, and the home tab must show the first section title the server returns.
 * The "Fragment" extra must pick the cart or Me tab.
 */
package com.priderio.goodproduct;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.WelcomeActivity;
import com.priderio.goodproduct.fragment.FragmentIndex;
import com.priderio.goodproduct.fragment.FragmentMe;
import com.priderio.goodproduct.fragment.FragmentShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ServerTest {

    @Test
    public void splashOpensTheHomeTabFilledFromTheServer() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Moves the main looper clock forward 2 seconds, so any start the splash posted within
        // that time runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself, so Back does not return to it.
        assertTrue(welcome.isFinishing());

        MainActivity main = open(MainActivity.class, next);
        assertTrue(shownTab(main) instanceof FragmentIndex);
        // The expected title is read from the server's own /index/index answer, so the test
        // follows the seeded data rather than a fixed string.
        String firstSection = post("/index/index").getJSONObject("data").getJSONArray("index")
                .getJSONObject(0).getString("title");
        TextView title = main.findViewById(R.id.TvIndexDefualtTitleOne);
        // The answer reaches the screen asynchronously on the main looper, so the test polls until
        // the text matches.
        await(() -> firstSection.equals(title.getText().toString()));
    }

    @Test
    public void fragmentExtraPicksTheCartOrMeTab() throws Exception {
        // A login token is stored first, so these tabs open for a logged-in user.
        login();
        // Extra value 3 must select FragmentShop and 4 must select FragmentMe.
        assertTrue(shownTab(open(MainActivity.class, new Intent().putExtra("Fragment", 3))) instanceof FragmentShop);
        assertTrue(shownTab(open(MainActivity.class, new Intent().putExtra("Fragment", 4))) instanceof FragmentMe);
    }
}
