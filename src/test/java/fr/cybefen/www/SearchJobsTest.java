package fr.cybefen.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.data.repository.impl.user.LoginRepositoryImp;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.search.SearchActivity;
import fr.cybefen.www.ui.activity.subscribe.SubscribeActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {
    private static final String API = "http://127.0.0.1:8765/";
    private static int users;

    @Before
    public void standIn() {
        StandIn.start();
        MeltyApplication.getInstance().getApplicationComponent().getPreferences().clearCache();
    }

    /** ButterKnife takes clicks again only once the main thread has run after the last one. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Quick picks at once; a typed query lists folders, the articles tab lists articles page after page; short queries and cancel clear. */
    @Test
    public void searchesFoldersAndArticles() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        until(() -> text(search, R.id.text_7).length() > 0);
        assertEquals("Orion", text(search, R.id.text_1));

        type(search, "les");
        RecyclerView list = search.findViewById(R.id.rv_search);
        assertEquals("[Les Gardiens du Phare, Sagas spatiales, Les Rythmes Bleus, Consoles]", rows(list, R.id.tv_name).toString());

        search.findViewById(R.id.tab_articles).performClick();
        until(() -> list.getAdapter().getItemCount() >= 10 && rows(list, R.id.title).size() > 0);
        list.scrollToPosition(9);
        until(() -> list.getAdapter().getItemCount() == 17);

        type(search, "le");
        assertEquals(0, list.getAdapter().getItemCount());
        search.findViewById(R.id.tv_cancel).performClick();
        idle(100);
        assertEquals("", text(search, R.id.ed_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.lay_search).getVisibility());
    }

    /** Logged in: follow from the results, then unfollow from the list of folders to follow, its count going down again. */
    @Test
    public void followsFromResultsAndFromTheListToFollow() throws Exception {
        String login = login();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, "orion");
        RecyclerView results = search.findViewById(R.id.rv_search);
        until(() -> rows(results, R.id.tv_name).size() == 1);
        String before = rows(results, R.id.tv_followers).get(0);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_subscribe).performClick();
        until(() -> get("me/subscriptions/", login).contains("\"folder11\""));

        Activity follow = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        RecyclerView list = follow.findViewById(R.id.rv_search);
        until(() -> rows(list, R.id.tv_name).size() > 0);
        assertEquals("Orion", rows(list, R.id.tv_name).get(0));
        int likes = Integer.parseInt(rows(list, R.id.tv_followers).get(0).split(" ")[0]);
        assertEquals(Integer.parseInt(before.split(" ")[0]) + 1, likes);
        View button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_subscribe);
        assertEquals(true, button.getTag());
        button.performClick();
        until(() -> !get("me/subscriptions/", login).contains("\"folder11\""));
        idle(100);
        assertEquals((likes - 1) + " abonnés", rows(list, R.id.tv_followers).get(0));
    }

    /** Logged out, following from the results or from a folder's page leads to sign in. */
    @Test
    public void followingLoggedOutLeadsToSignIn() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, "orion");
        RecyclerView results = search.findViewById(R.id.rv_search);
        until(() -> rows(results, R.id.tv_name).size() == 1);
        View button = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_subscribe);
        button.performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        idle(100);
        assertEquals(false, results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_subscribe).getTag());

        Activity page = folderPage(new Intent().putExtra(DetailsFragment.TAG_FOLDER_QUERY, "orion"));
        page.findViewById(R.id.btn_subscribe).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A folder's page opened from a result: name, articles, pull to refresh, follow, and the result row shows it on return. */
    @Test
    public void folderPageFollowsAndTellsTheOpener() throws Exception {
        String login = login();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, "orion");
        RecyclerView results = search.findViewById(R.id.rv_search);
        until(() -> rows(results, R.id.tv_name).size() == 1);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lay_subscribe).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();

        Activity page = folderPage(opened.intent);
        assertEquals("Orion", text(page, R.id.folder_name));
        assertEquals("Suivre", text(page, R.id.btn_subscribe));
        RecyclerView list = page.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getItemCount());

        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh_view);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        until(() -> !refresh.isRefreshing());
        assertEquals(4, list.getAdapter().getItemCount());

        page.findViewById(R.id.btn_subscribe).performClick();
        until(() -> text(page, R.id.btn_subscribe).equals("Suivi"));
        assertTrue(get("me/subscriptions/", login).contains("\"folder11\""));
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(search).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        idle(100);
        assertEquals(true, results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_subscribe).getTag());

        Activity linked = folderPage(new Intent().putExtra(DetailsFragment.TAG_FOLDER_QUERY, "orion"));
        assertEquals("Suivi", text(linked, R.id.btn_subscribe));
    }

    /** Articles and quizzes open from the search results and from a folder's page. */
    @Test
    public void opensArticlesAndQuizzes() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.tab_articles).performClick();
        type(search, "connaissez");
        RecyclerView results = search.findViewById(R.id.rv_search);
        until(() -> rows(results, R.id.title).size() > 0);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title).performClick();
        Intent quiz = shadowOf(search).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());

        Activity page = folderPage(new Intent().putExtra(DetailsFragment.TAG_FOLDER_ID, "11")
                .putExtra(DetailsFragment.TAG_FOLDER_NAME, "Orion").putExtra(DetailsFragment.TAG_FOLDER_IMAGE, API + "media/f11/{size}/media.jpg"));
        RecyclerView list = page.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra(MenuThemaHolder.TAG_ID));
    }

    private static Activity folderPage(Intent intent) throws Exception {
        Activity page = Robolectric.buildActivity(ToSubscribeActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ToSubscribeActivity.class)).setup().get();
        until(() -> text(page, R.id.folder_name).length() > 0 && rows(page.findViewById(R.id.list), R.id.title).size() > 0);
        return page;
    }

    /** Registers a user with the API stand-in and logs in through the app's login repository. */
    private static String login() throws Exception {
        String login = "searcher" + (++users) + System.nanoTime() % 100000;
        HttpURLConnection c = (HttpURLConnection) new URL(API + "users/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"login\":\"" + login + "\",\"email\":\"" + login + "@mail.example\",\"password\":\"secret\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        new LoginRepositoryImp().login(login, "secret", new RepositoryListener<Object>() {
            public void onFetchComplete(Object data) {}

            public void onFetchFail(FailType failType, String message) {}
        });
        until(() -> MeltyApplication.getInstance().getApplicationComponent().getPreferences().isLoggedIn());
        return login;
    }

    private static String get(String path, String login) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((login + ":secret").getBytes(StandardCharsets.UTF_8)));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Types a query and lets the screen's pause pass. */
    private static void type(Activity screen, String query) throws Exception {
        EditText field = screen.findViewById(R.id.ed_search);
        field.requestFocus();
        field.setText(query);
        idle(1500);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of one view in each shown row of a list. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static void idle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !condition.getAsBoolean(); ) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            idle(40);
        }
    }
}
