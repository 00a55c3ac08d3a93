package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.rows;
import static fr.cybefen.www.JobSteps.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {

    /**
     * Opened from its launcher, the app goes from the splash to the main screen, whose feed lists
     * the stand-in's popular articles in their order.
     */
    @Test
    public void opensOnThePopularFeed() throws Exception {
        List<Activity> screens = StartApp.open(false);
        assertTrue(screens.get(0) instanceof SplashActivity);
        Activity screen = screens.get(1);
        assertTrue(screen instanceof MainActivity);

        List<String> shown = rows(screen.findViewById(R.id.list), R.id.title);
        assertFalse(shown.isEmpty());
        assertEquals(served("articles/?sort=top&page=1", null, "title").subList(0, shown.size()), shown);
    }

    /** Left before its three seconds are up, the splash opens nothing afterwards. */
    @Test
    public void leavingTheSplashEarlyOpensNothingLater() throws Exception {
        StandIn.start();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The main thread's clock stands still until the splash has set the end of its three seconds.
        for (long end = System.currentTimeMillis() + 20000; shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero() && System.currentTimeMillis() < end; Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idle();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
