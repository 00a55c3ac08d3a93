/*
 * Checks where a tapped push notification leads, using Robolectric shadows. A push is delivered
 * through Pushwoosh with JSON custom data, and its notification's content intent is sent. The
 * screens that `StartApp.open` returns for the started intent are then searched for one of the
 * expected class. For an article or quiz push, the test also checks that the push's id reaches the
 * screen as its `TAG_ID` extra.
 */
package fr.cybefen.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.pushwoosh.Pushwoosh;
import com.pushwoosh.notification.PushMessage;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushJobsTest {

    /**
     * Delivers a push, taps its notification, and runs the app from the screen that the tap opens;
     * returns the first screen of the given kind.
     */
    private static Activity openFromPush(String customData, Class<? extends Activity> kind) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Pushwoosh.getInstance().deliver(app, new PushMessage("À lire", customData));
        // Sends the content intent of the first posted notification, as a tap would; with no
        // notification posted, `get(0)` throws.
        shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent.send();
        // Runs what sending posted on the main thread, so the activity it starts is recorded
        // before it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        List<Activity> screens = StartApp.open(shadowOf(app).getNextStartedActivity(), false);
        for (Activity screen : screens) {
            if (kind.isInstance(screen)) return screen;
        }
        // With no matching screen the caller's `assertNotNull` fails, naming the missing kind of
        // screen.
        return null;
    }

    @Test
    public void anArticlePushOpensTheArticle() throws Exception {
        Activity article = openFromPush("{\"id\":\"1001\",\"type\":\"article\"}", DetailsActivity.class);
        assertNotNull(article);
        assertEquals("1001", article.getIntent().getStringExtra(MenuThemaHolder.TAG_ID));
    }

    @Test
    public void aPushWithoutATypeOpensTheApp() throws Exception {
        // Custom data with no type is expected to land on the main screen.
        assertNotNull(openFromPush("{}", MainActivity.class));
    }

    @Test
    public void aQuizPushOpensTheQuiz() throws Exception {
        Activity quiz = openFromPush("{\"id\":\"1003\",\"type\":\"quiz\"}", QuizActivity.class);
        assertNotNull(quiz);
        assertEquals("1003", quiz.getIntent().getStringExtra(MenuThemaHolder.TAG_ID));
    }
}
