package fr.cybefen.www;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.impl.user.LoginRepositoryImp;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * The steps that the job tests share: requests to the API stand-in, a user registered and logged in,
 * the main thread run while the app works, and taps, typing and reading on the screens.
 */
final class JobSteps {
    static final String PASSWORD = "secret";
    private static final long TIMEOUT_MS = 20000;
    private static int sUsers;
    private static NetworkInfo sNetwork;

    private JobSteps() {
    }

    /** A request to the API stand-in, with an Authorization header or none, and a JSON or form body or none; the text it answers. */
    static String call(String method, String path, String auth, String body) throws IOException {
        StandIn.start();
        MediaType type = MediaType.parse(body != null && body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        Request.Builder request = new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + path)
                .method(method, body == null ? null : RequestBody.create(type, body));
        if (auth != null) request.header("Authorization", auth);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(method + " " + path + ": " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }

    /** The Authorization header of a user registered here. */
    static String auth(String login) {
        return Credentials.basic(login, PASSWORD);
    }

    /** The values of one field of each item of a stand-in list's first page, as the user with this Authorization (or none) gets it. */
    static List<String> served(String path, String auth, String field) throws IOException {
        List<String> values = new ArrayList<>();
        for (JsonElement item : JsonParser.parseString(call("GET", path, auth, null)).getAsJsonObject().getAsJsonArray("items")) {
            values.add(item.getAsJsonObject().get(field).getAsString());
        }
        return values;
    }

    /** Registers a user on the stand-in, as another device would (e-mail login@example.org); the user it answers. */
    static UserInfo register(String login) throws IOException {
        String body = "{\"login\":\"" + login + "\",\"email\":\"" + login + "@example.org\",\"password\":\"" + PASSWORD + "\"}";
        return MeltyApplication.getInstance().getApplicationComponent().getGson().fromJson(call("POST", "users/", null, body), UserInfo.class);
    }

    /** Logs in through the app's login repository, as its login screen does; whether the stand-in took the password. */
    static boolean logIn(String login, String password) {
        Boolean[] taken = {null};
        new LoginRepositoryImp().login(login, password, new RepositoryListener<UserInfo>() {
            @Override
            public void onFetchComplete(UserInfo data) {
                taken[0] = true;
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                taken[0] = false;
            }
        });
        waitFor(() -> taken[0] != null);
        return taken[0];
    }

    /** A new user named after the given word, registered, following the folders, and logged in; its login. */
    static String logInNewUser(String name, String... folders) throws IOException {
        String login = name + (++sUsers) + System.nanoTime() % 100000;
        register(login);
        for (String folder : folders) call("PUT", "me/likes/folders/" + folder, auth(login), "{}");
        assertTrue(logIn(login, PASSWORD));
        return login;
    }

    static SharedPreferences prefs() {
        return MeltyApplication.getInstance().getApplicationComponent().getPreferences();
    }

    /** Takes the device's network away, or gives it back. */
    static void network(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!up) sNetwork = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(up ? sNetwork : null);
    }

    /** Runs the main thread, its clock going with real time, until the value is there (neither null nor false); 20 s at most. */
    static <T> T await(Supplier<T> value) {
        long start = System.currentTimeMillis();
        for (long now = start; ; ) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            assertTrue("timed out", now - start < TIMEOUT_MS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long then = now;
            now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - then));
        }
    }

    static void waitFor(BooleanSupplier condition) {
        await(condition::getAsBoolean);
    }

    /** The next screen started with this class name (or action, for another app's), passing over others such as the consent screen. */
    static Intent started(String name) {
        return await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (name.equals(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName())) return next;
            }
            return null;
        });
    }

    /** A tap; then the main thread runs what it posted (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The list's row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /** The text of the view with this id in each row that the list shows, in order. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }
}
