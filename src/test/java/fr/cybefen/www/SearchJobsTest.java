/*
 * Drives the search screen, the follow list and a folder's page under Robolectric and checks each
 * against what the server serves. Before every test StandIn.start() runs and the prefs cache is
 * cleared, and after it the main looper is idled. Queries go in through type(), which only sets
 * the field's text. Every check on loaded data waits with waitFor, since the screens fetch in the
 * background. Following is checked on screen through the subscribe button's Boolean tag and
 * follower text, and on the server through subscriptions().
 */
package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.auth;
import static fr.cybefen.www.JobSteps.call;
import static fr.cybefen.www.JobSteps.click;
import static fr.cybefen.www.JobSteps.logInNewUser;
import static fr.cybefen.www.JobSteps.prefs;
import static fr.cybefen.www.JobSteps.row;
import static fr.cybefen.www.JobSteps.rows;
import static fr.cybefen.www.JobSteps.served;
import static fr.cybefen.www.JobSteps.started;
import static fr.cybefen.www.JobSteps.text;
import static fr.cybefen.www.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.search.SearchActivity;
import fr.cybefen.www.ui.activity.subscribe.SubscribeActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {
    @Before
    public void standIn() {
        StandIn.start();
        // Runs after StandIn.start(), so every test begins with the prefs cache emptied, whatever
        // an earlier test left there.
        prefs().clearCache();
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
        // A non-empty text_7 is taken as the sign that the quick picks have arrived; only then is
        // text_1 read.
        waitFor(() -> text(search, R.id.text_7).length() > 0);
        assertEquals("Orion", text(search, R.id.text_1));

        type(search, "les");
        RecyclerView list = search.findViewById(R.id.rv_search);
        // rows() gives the tv_name texts in list order, so its string form pins both the four
        // folders and their order.
        waitFor(() -> rows(list, R.id.tv_name).toString().equals("[Les Gardiens du Phare, Sagas spatiales, Les Rythmes Bleus, Consoles]"));

        search.findViewById(R.id.tab_articles).performClick();
        // The first title the server gives for the same query; the list's first row must equal it,
        // not merely exist.
        String first = served("search?q=les", null, "title").get(0);
        waitFor(() -> rows(list, R.id.title).size() > 0 && rows(list, R.id.title).get(0).equals(first));
        // Scrolling to row 9 brings the list near its end so it asks for more; the wait ends once
        // it holds 17 rows.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        search.clearSubscriptions(); // as a refused session does, while articles show
        shadowOf(Looper.getMainLooper()).idle();
        // Still 17 after the main thread has run, so clearing subscriptions leaves the loaded
        // articles in place.
        assertEquals(17, list.getAdapter().getItemCount());

        // Two letters, where the three-letter les above filled the list; the wait expects an empty
        // adapter.
        type(search, "le");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        click(search.findViewById(R.id.tv_cancel));
        assertEquals("", text(search, R.id.ed_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.lay_search).getVisibility());
    }

    /** Left while typing pauses, the screen searches nothing more. */
    @Test
    public void leavingWhileTypingSearchesNothing() {
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        type(search.get(), "orion");
        search.pause().stop().destroy();
        // Two seconds of main-thread time let any search still held back by the typing pause run;
        // with the screen destroyed, no dialog may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** Logged in: follow from the results, then unfollow from the list of folders to follow, its count going down again. */
    @Test
    public void followsFromResultsAndFromTheListToFollow() throws Exception {
        // The returned login is what auth() needs to read this user's subscriptions from the
        // server.
        String login = logInNewUser("searcher");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = searchOrion(search);
        String before = rows(results, R.id.tv_followers).get(0);
        row(results, 0).findViewById(R.id.iv_subscribe).performClick();
        // Only the server is checked here; the follow count is checked from the other screen
        // below.
        waitFor(() -> subscriptions(login).contains("\"folder11\""));

        Activity follow = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        RecyclerView list = follow.findViewById(R.id.rv_search);
        waitFor(() -> rows(list, R.id.tv_name).size() > 0);
        assertEquals("Orion", rows(list, R.id.tv_name).get(0));
        // Follower texts start with the count, so 8 abonnés gives 8; it must be one more than the
        // count read before following.
        int likes = Integer.parseInt(rows(list, R.id.tv_followers).get(0).split(" ")[0]);
        assertEquals(Integer.parseInt(before.split(" ")[0]) + 1, likes);
        View button = row(list, 0).findViewById(R.id.iv_subscribe);
        // A true tag marks the folder as followed, so this click unfollows.
        assertEquals(true, button.getTag());
        button.performClick();
        waitFor(() -> !subscriptions(login).contains("\"folder11\""));
        // The row text is rebuilt from the new count: 8 before gives 7 abonnés.
        waitFor(() -> rows(list, R.id.tv_followers).get(0).equals((likes - 1) + " abonnés"));
    }

    /** Logged out, following from the results or from a folder's page leads to sign in. */
    @Test
    public void followingLoggedOutLeadsToSignIn() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = searchOrion(search);
        click(row(results, 0).findViewById(R.id.iv_subscribe));
        started(SignInActivity.class.getName());
        // The tag stays false, because the click led to sign in and followed nothing.
        assertEquals(false, row(results, 0).findViewById(R.id.iv_subscribe).getTag());

        Activity page = folderPage(new Intent().putExtra(DetailsFragment.TAG_FOLDER_QUERY, "orion"));
        page.findViewById(R.id.btn_subscribe).performClick();
        started(SignInActivity.class.getName());
    }

    /** A folder's page opened from a result: name, articles, pull to refresh, follow, and the result row shows it on return. */
    @Test
    public void folderPageFollowsAndTellsTheOpener() throws Exception {
        String login = logInNewUser("searcher");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = searchOrion(search);
        row(results, 0).findViewById(R.id.lay_subscribe).performClick();
        // Keeps the intent the result row started for a result, so the page is built from it and
        // its result can be sent back later.
        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();

        Activity page = folderPage(opened.intent);
        assertEquals("Orion", text(page, R.id.folder_name));
        assertEquals("Suivre", text(page, R.id.btn_subscribe));
        RecyclerView list = page.findViewById(R.id.list);
        // Four rows before and after the refresh, so the refresh reloads without adding or losing
        // any.
        assertEquals(4, list.getAdapter().getItemCount());

        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh_view);
        // SwipeRefreshLayout keeps its listener in a private field; it is read by reflection and
        // called directly, in place of a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, so the wait below ends only once the page turns it off after
        // reloading.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(4, list.getAdapter().getItemCount());

        page.findViewById(R.id.btn_subscribe).performClick();
        waitFor(() -> text(page, R.id.btn_subscribe).equals("Suivi"));
        assertTrue(subscriptions(login).contains("\"folder11\""));
        // Back finishes the page with RESULT_OK; its result intent is then delivered to the search
        // screen, whose row tag must turn true.
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(search).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        waitFor(() -> Boolean.TRUE.equals(row(results, 0).findViewById(R.id.iv_subscribe).getTag()));

        // A separate page opened by query reads the follow from the server, so it shows Suivi too.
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
        waitFor(() -> rows(results, R.id.title).size() > 0);
        row(results, 0).findViewById(R.id.title).performClick();
        started(QuizActivity.class.getName());

        // Opened by id, name and image extras instead of a query; the image URL keeps its {size}
        // placeholder as written.
        Activity page = folderPage(new Intent().putExtra(DetailsFragment.TAG_FOLDER_ID, "11")
                .putExtra(DetailsFragment.TAG_FOLDER_NAME, "Orion").putExtra(DetailsFragment.TAG_FOLDER_IMAGE, search.getString(R.string.api_base_url) + "media/f11/{size}/media.jpg"));
        click(row(page.findViewById(R.id.list), 0));
        Intent article = started(DetailsActivity.class.getName());
        assertEquals("1001", article.getStringExtra(MenuThemaHolder.TAG_ID));
    }

    private static Activity folderPage(Intent intent) throws Exception {
        // setClass points the intent at ToSubscribeActivity in the test application and keeps its
        // extras, whatever component it named before.
        Activity page = Robolectric.buildActivity(ToSubscribeActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ToSubscribeActivity.class)).setup().get();
        // Returns only once the name and at least one article row show, so callers can read both
        // at once.
        waitFor(() -> text(page, R.id.folder_name).length() > 0 && rows(page.findViewById(R.id.list), R.id.title).size() > 0);
        return page;
    }

    /**
     * Returns the raw JSON text; callers search it for a quoted id such as folder11.
     */
    private static String subscriptions(String login) {
        try {
            return call("GET", "me/subscriptions/", auth(login), null);
        } catch (IOException e) {
            // Rethrown unchecked, so the method needs no throws clause and can sit inside waitFor
            // conditions.
            throw new UncheckedIOException(e);
        }
    }

    /** Types "orion" and waits for the one folder it finds; the results list. */
    private static RecyclerView searchOrion(SearchActivity search) {
        type(search, "orion");
        RecyclerView results = search.findViewById(R.id.rv_search);
        // Equal to a one-element list, so Orion is the only result and row 0 is Orion.
        waitFor(() -> rows(results, R.id.tv_name).equals(List.of("Orion")));
        return results;
    }

    /** Types a query; the screen searches once typing pauses. */
    private static void type(Activity screen, String query) {
        EditText field = screen.findViewById(R.id.ed_search);
        field.requestFocus();
        field.setText(query);
    }
}
