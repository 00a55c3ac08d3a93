package fr.cybefen.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.SplashActivity;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

        List<String> popular = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(new URL(screen.getString(R.string.api_base_url) + "articles/?sort=top&page=1").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement item : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("items")) {
                popular.add(item.getAsJsonObject().get("title").getAsString());
            }
        }
        RecyclerView list = screen.findViewById(R.id.list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertFalse(shown.isEmpty());
        assertEquals(popular.subList(0, shown.size()), shown);
    }
}
