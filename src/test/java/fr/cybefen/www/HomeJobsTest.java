package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.auth;
import static fr.cybefen.www.JobSteps.call;
import static fr.cybefen.www.JobSteps.logInNewUser;
import static fr.cybefen.www.JobSteps.network;
import static fr.cybefen.www.JobSteps.served;
import static fr.cybefen.www.JobSteps.started;
import static fr.cybefen.www.JobSteps.text;
import static fr.cybefen.www.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.listener.details.FolderSetListener;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.home.ThemaActivity;
import fr.cybefen.www.ui.activity.search.SearchActivity;
import fr.cybefen.www.ui.activity.subscribe.SubscribeActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.tools.ToolsActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import standin.StandIn;

/**
 * The home feed's tabs, paging, refresh and errors, the drawer menu and a thema's page, run on the
 * app's own screens against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    @Before
    public void startStandIn() {
        // Started again before every test, unlike the consent tests, which start it once per
        // class.
        StandIn.start();
    }

    /** Runs what is still queued, such as ButterKnife's re-enabling of clicks that follows each click; Robolectric's own view animations again. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowView.setUseRealViewAnimations(false);
    }

    private static ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for more than one counted row, meaning the first page has arrived and the list is
        // not just a single panel, which counts as one row.
        waitFor(() -> count(main.get()) > 1);
        return main;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    /** Whether the list ends in the loading row that paging shows while pages are left (of a type that ArticlesAdapter has not). */
    private static boolean pagesLeft(Activity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        // View types above 3 are taken as the loading row. Example: 11 items whose last has type 4
        // give true, so count returns 10. The size check keeps an empty adapter from asking for
        // position -1.
        return adapter.getItemCount() > 0 && adapter.getItemViewType(adapter.getItemCount() - 1) > 3;
    }

    /** The list's rows, without the loading row. */
    private static int count(Activity activity) {
        return list(activity).getAdapter().getItemCount() - (pagesLeft(activity) ? 1 : 0);
    }

    private static View shown(Activity activity, int position) {
        // Returns null when no holder is laid out at that position, for example a row scrolled off
        // screen. row goes through JobSteps.row instead.
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static View row(Activity activity, int position) {
        return JobSteps.row(list(activity), position);
    }

    /** Waits until the list shows on top the first article that the stand-in lists at this path, for the user with this Authorization or none. */
    private static void waitForFirst(Activity activity, String path, String auth) throws IOException {
        String title = served(path, auth, "title").get(0);
        waitFor(() -> shown(activity, 0) != null && shown(activity, 0).findViewById(R.id.title) != null
                && title.equals(text(shown(activity, 0), R.id.title)));
    }

    /** Whether the list shows just its one panel (R.id.layout_empty_news or R.id.layout_error). */
    private static boolean panel(Activity activity, int id) {
        // True only when exactly one row is counted and the view with this id inside it is shown.
        return count(activity) == 1 && shown(activity, 0) != null && shown(activity, 0).findViewById(id).isShown();
    }

    /** Scrolls the list row by row to its end, each next page coming in on the way; checks that it shows that many rows, none twice. */
    private static List<String> scrollToEnd(Activity activity, int rows) {
        List<String> titles = new ArrayList<>();
        // Stops at the last counted row or after rows + 1 titles, whichever comes first. A list
        // longer than expected therefore gives rows + 1 titles and fails the size check below.
        for (int i = 0; i < count(activity) && i <= rows; i++) {
            titles.add(text(row(activity, i), R.id.title));
            int before = count(activity);
            // On the last counted row, waits until a page is appended or the loading row is gone.
            // With 33 rows and pages of 10, it waits at i = 9, 19, 29 and 32, and the loop ends at
            // i = 33.
            if (i == before - 1) waitFor(() -> count(activity) > before || !pagesLeft(activity));
        }
        assertEquals(rows, titles.size());
        // The set drops repeated titles, so a page loaded twice makes this size come out smaller
        // than rows.
        assertEquals(rows, new HashSet<>(titles).size());
        return titles;
    }

    /** A finger pulls the list down from its top; frames are drawn (the host draws none itself) while the spinner's animations run. */
    private static void pull(Activity activity) throws ReflectiveOperationException {
        row(activity, 0);
        View layout = activity.findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        // The gesture runs at the horizontal centre. One move every 30 px from y = 30 to 1200
        // gives 40 moves, timed 30 ms apart, and the finger lifts at 1300 ms.
        float x = layout.getWidth() / 2f;
        // Switched on before the touch, so the spinner's animations start as real ones; the @After
        // method switches them off again.
        ShadowView.setUseRealViewAnimations(true);
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1200; y += 30) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        // Reflection reaches the view's attach info and its drawing time, which
        // View.getDrawingTime returns and draw-time animations step by.
        Field info = View.class.getDeclaredField("mAttachInfo");
        info.setAccessible(true);
        Object attach = info.get(layout);
        Field time = attach.getClass().getDeclaredField("mDrawingTime");
        time.setAccessible(true);
        // The bitmap has the layout's own size, so the layout must already be measured:
        // createBitmap rejects a width or height of 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        // Ten frames of 100 ms each give one second of looper time. Before each draw the drawing
        // time is set to the new uptime, so every frame moves the animations on.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            time.setLong(attach, SystemClock.uptimeMillis());
            layout.draw(canvas);
        }
    }

    /** The message dialog on show, if any. */
    private static Dialog message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only if it is showing and has a tv_msg view; any
        // other dialog gives null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_msg) != null ? dialog : null;
    }

    @Test
    public void popularAndFreshPageToTheEndWithNoPageTwice() throws Exception {
        MainActivity main = openMain().get();
        assertEquals(served("articles/?sites=s&sort=top", null, "title"), scrollToEnd(main, 33).subList(0, 10));

        main.findViewById(R.id.tab_fresh).performClick();
        waitForFirst(main, "articles/?sites=s", null);
        assertEquals(served("articles/?sites=s", null, "title"), scrollToEnd(main, 33).subList(0, 10));
    }

    @Test
    public void myNewsLoggedOutLeadsToSignIn() throws Exception {
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_news).performClick();
        started(SignInActivity.class.getName());
    }

    @Test
    public void myNewsListsTheFollowedFoldersPageByPage() throws Exception {
        // The extra arguments after the login are passed as given; the my-news feed then pages to
        // 11 rows.
        String login = logInNewUser("home", "11", "12", "13");
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_news).performClick();
        // auth(login) makes served read the user's own feed, the same one the app asks for.
        waitForFirst(main, "me/articles/?sites=s", auth(login));
        scrollToEnd(main, 11);
    }

    @Test
    public void myNewsWithNothingFollowedLeadsToFoldersToFollow() throws Exception {
        logInNewUser("home");
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_news).performClick();
        waitFor(() -> panel(main, R.id.layout_empty_news));
        // The empty panel is the one row, so its button is found at position 0.
        row(main, 0).findViewById(R.id.btn_move_to_sub).performClick();
        started(SubscribeActivity.class.getName());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        MainActivity main = openMain().get();
        // Fetching row 9, the last of the first page, triggers the second page, which makes 20
        // rows. The pull brings the list back to one page of 10.
        row(main, 9);
        waitFor(() -> count(main) == 20);
        pull(main);
        waitFor(() -> count(main) == 10);
    }

    @Test
    public void networkDownShowsTheErrorPanelAndRetryReloads() throws Exception {
        MainActivity main = openMain().get();
        // Switched off only after the first page has loaded, so it is the fresh tab's request that
        // fails.
        network(false);
        main.findViewById(R.id.tab_fresh).performClick();
        waitFor(() -> panel(main, R.id.layout_error));
        View error = row(main, 0);
        assertEquals(main.getString(R.string.unavailable_network_error), text(error, R.id.message_error));
        network(true);
        error.findViewById(R.id.btn_update).performClick();
        waitForFirst(main, "articles/?sites=s", null);
    }

    @Test
    public void expiredSessionClearsTheUserAndLeadsToSignIn() throws Exception {
        String login = logInNewUser("home", "11");
        MainActivity main = openMain().get();
        // Changes the password under the app's Authorization; the next my-news request then goes
        // down the expired-session path this test checks.
        call("PATCH", "me/", auth(login), "{\"old_password\":\"secret\",\"new_password\":\"changed\"}");
        main.findViewById(R.id.tab_news).performClick();
        waitFor(() -> message() != null);
        assertEquals(main.getString(R.string.expired_session), ((TextView) message().findViewById(R.id.tv_msg)).getText().toString());
        message().findViewById(R.id.btn_ok).performClick();
        Intent signIn = started(SignInActivity.class.getName());
        // The sign-in screen is started with FLAG_ACTIVITY_CLEAR_TASK among its flags.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Tapping my news again goes straight to sign-in, which shows that the user was cleared.
        main.findViewById(R.id.tab_news).performClick();
        started(SignInActivity.class.getName());
    }

    @Test
    public void rowsOpenTheQuizTheArticleAndTheFolder() throws Exception {
        String login = logInNewUser("home", "13");
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_news).performClick();
        waitForFirst(main, "me/articles/?sites=s", auth(login));
        // Row 0 opens the quiz for article 1003, and row 2 opens an article. The top_folder view
        // on row 2 opens folder 13.
        row(main, 0).findViewById(R.id.item_layout).performClick();
        Intent quiz = started(QuizActivity.class.getName());
        assertEquals("1003", quiz.getStringExtra(MenuThemaHolder.TAG_ID));
        row(main, 2).findViewById(R.id.item_layout).performClick();
        started(DetailsActivity.class.getName());
        row(main, 2).findViewById(R.id.top_folder).performClick();
        Intent folder = started(ToSubscribeActivity.class.getName());
        assertEquals("13", folder.getStringExtra(DetailsFragment.TAG_FOLDER_ID));

        // a folder sent without its picture opens too
        FolderSetListener rows = (FolderSetListener) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FolderSetListener).findFirst().get();
        // Calls the fragment's listener directly with an ArticleData whose folder has only an id
        // and a name.
        rows.onFolderSetClicked(new Gson().fromJson("{\"folder\":{\"id\":\"13\",\"name\":\"Hôpital Central\"}}", ArticleData.class));
        assertEquals("13", started(ToSubscribeActivity.class.getName()).getStringExtra(DetailsFragment.TAG_FOLDER_ID));
    }

    @Test
    public void adSlotsShowNothingWhenNoAdComes() throws Exception {
        MainActivity main = openMain().get();
        // The ad container has no children, yet the feed still counts 10 rows and row 1 is an
        // article with a title.
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.ad_view)).getChildCount());
        assertEquals(10, count(main));
        assertNotNull(row(main, 1).findViewById(R.id.title));
    }

    @Test
    public void drawerMenuListsThemasAndOpensItsScreens() throws Exception {
        Activity main = StartApp.open(false).get(1);
        RecyclerView themas = main.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // getChildCount covers only the rows laid out on screen, so every served thema must fit
        // for the two lists to be equal.
        for (int i = 0; i < themas.getChildCount(); i++) names.add(text(themas.getChildAt(i), R.id.name));
        assertEquals(served("themas/", null, "name"), names);
        themas.getChildAt(0).performClick();
        Intent thema = started(ThemaActivity.class.getName());
        // The first thema in the drawer is opened with id "1".
        assertEquals("1", thema.getStringExtra(MenuThemaHolder.TAG_ID));

        main.findViewById(R.id.btn_connect).performClick();
        started(SignInActivity.class.getName());
        main.findViewById(R.id.lay_search).performClick();
        started(SearchActivity.class.getName());
        main.findViewById(R.id.ic_menu_fb).performClick();
        started(Intent.ACTION_VIEW);
        main.findViewById(R.id.ic_menu_instagram).performClick();
        started(Intent.ACTION_VIEW);

        String login = logInNewUser("home");
        // A new main screen built after logging in shows the user's name and the connected layout,
        // and hides the connect button.
        ActivityController<MainActivity> loggedIn = openMain();
        assertEquals(login, text(loggedIn.get().getWindow().getDecorView(), R.id.name_user));
        assertEquals(View.VISIBLE, loggedIn.get().findViewById(R.id.lay_is_connect).getVisibility());
        assertEquals(View.GONE, loggedIn.get().findViewById(R.id.btn_connect).getVisibility());
        loggedIn.get().findViewById(R.id.btn_tools).performClick();
        started(ToolsActivity.class.getName());
    }

    @Test
    public void themaPagesRefreshesRetriesAndOpensAnArticle() throws Exception {
        // TAG_NAME is the text the toolbar must show, as checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemaActivity.class)
                .putExtra(MenuThemaHolder.TAG_ID, "1").putExtra(MenuThemaHolder.TAG_NAME, "Name of the thema");
        ThemaActivity thema = Robolectric.buildActivity(ThemaActivity.class, intent).setup().get();
        waitForFirst(thema, "articles/?sites=s&themas=1", null);
        assertTrue(StartApp.texts(thema.findViewById(R.id.toolbar)).contains("Name of the thema"));
        // Scrolling to all 11 loads the second page; the pull then brings the list back to the 10
        // rows of the first page.
        scrollToEnd(thema, 11);
        pull(thema);
        waitFor(() -> count(thema) == 10);

        network(false);
        // The same pull with the network off ends in the error panel. Its retry button then loads
        // the first page again.
        pull(thema);
        waitFor(() -> panel(thema, R.id.layout_error));
        network(true);
        row(thema, 0).findViewById(R.id.btn_update).performClick();
        waitForFirst(thema, "articles/?sites=s&themas=1", null);
        row(thema, 0).findViewById(R.id.item_layout).performClick();
        started(DetailsActivity.class.getName());
        // The toolbar's start button finishes the thema screen.
        thema.findViewById(R.id.ib_toolbar_start).performClick();
        assertTrue(thema.isFinishing());
    }
}
