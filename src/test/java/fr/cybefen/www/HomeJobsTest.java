package fr.cybefen.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.data.repository.impl.user.LoginRepositoryImp;
import fr.cybefen.www.listener.RepositoryListener;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    private static final String API = "http://127.0.0.1:8765/";
    private static int sUsers;
    private static NetworkInfo sNetwork;

    @Before
    public void startStandIn() {
        StandIn.start();
    }

    /** Runs what is still queued, such as ButterKnife's re-enabling of clicks that follows each click; Robolectric's own view animations again. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowView.setUseRealViewAnimations(false);
    }

    /** Lets the main thread run, its clock going forward, until the condition holds or 5 s pass. */
    private static boolean waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 5000; ; SystemClock.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return condition.getAsBoolean();
        }
    }

    private static String call(String method, String path, String auth, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(API + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (auth != null) request.header("Authorization", auth);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** The titles (or names) of a stand-in list's first page. */
    private static List<String> apiTitles(String path, String field) throws Exception {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : JsonParser.parseString(call("GET", path, null, null)).getAsJsonObject().getAsJsonArray("items")) {
            titles.add(item.getAsJsonObject().get(field).getAsString());
        }
        return titles;
    }

    /** Registers a user on the stand-in who follows the folders, and logs in through the app's login. */
    private static String logIn(String... folders) throws Exception {
        String login = "home" + (++sUsers);
        call("POST", "users/", null, "{\"login\":\"" + login + "\",\"email\":\"" + login + "@mail.example\",\"password\":\"secret\"}");
        for (String folder : folders) call("PUT", "me/likes/folders/" + folder, Credentials.basic(login, "secret"), "{}");
        boolean[] done = {false};
        new LoginRepositoryImp().login(login, "secret", new RepositoryListener() {
            public void onFetchComplete(Object data) {
                done[0] = true;
            }

            public void onFetchFail(FailType failType, String message) {
            }
        });
        assertTrue(waitFor(() -> done[0]));
        return login;
    }

    private static ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> count(main.get()) > 1));
        return main;
    }

    /** Whether the list ends in the loading row that paging shows while pages are left (of a type that ArticlesAdapter has not). */
    private static boolean pagesLeft(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        return adapter.getItemCount() > 0 && adapter.getItemViewType(adapter.getItemCount() - 1) > 3;
    }

    /** The list's rows, without the loading row. */
    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount() - (pagesLeft(activity) ? 1 : 0);
    }

    private static View shown(Activity activity, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static View row(Activity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.list)).scrollToPosition(position);
        assertTrue(waitFor(() -> shown(activity, position) != null));
        return shown(activity, position);
    }

    /** Whether the list shows just its one panel (R.id.layout_empty_news or R.id.layout_error). */
    private static boolean panel(Activity activity, int id) {
        return count(activity) == 1 && shown(activity, 0) != null && shown(activity, 0).findViewById(id).isShown();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list row by row to its end, each next page coming in on the way; checks that it shows that many rows, none twice. */
    private static List<String> scrollToEnd(Activity activity, int rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count(activity) && i <= rows; i++) {
            titles.add(text(row(activity, i), R.id.title));
            int before = count(activity);
            if (i == before - 1) waitFor(() -> count(activity) > before || !pagesLeft(activity));
        }
        assertEquals(rows, titles.size());
        assertEquals(rows, new HashSet<>(titles).size());
        return titles;
    }

    /** A finger pulls the list down from its top; frames are drawn (the host draws none itself) while the spinner's animations run. */
    private static void pull(Activity activity) throws ReflectiveOperationException {
        row(activity, 0);
        View layout = activity.findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        ShadowView.setUseRealViewAnimations(true);
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1200; y += 30) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        Field info = View.class.getDeclaredField("mAttachInfo");
        info.setAccessible(true);
        Object attach = info.get(layout);
        Field time = attach.getClass().getDeclaredField("mDrawingTime");
        time.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            time.setLong(attach, SystemClock.uptimeMillis());
            layout.draw(canvas);
        }
    }

    /** The message dialog on show, if any. */
    private static Dialog message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_msg) != null ? dialog : null;
    }

    /** The screen that the activity started (by class name, or by action for outside ones), passing over others (consent). */
    private static Intent started(Activity activity, String name) {
        Intent[] found = {null};
        assertTrue(waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (name.equals(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static void network(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!up) sNetwork = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(up ? sNetwork : null);
    }

    @Test
    public void popularAndFreshPageToTheEndWithNoPageTwice() throws Exception {
        MainActivity main = openMain().get();
        assertEquals(apiTitles("articles/?sites=s&sort=top", "title"), scrollToEnd(main, 33).subList(0, 10));

        main.findViewById(R.id.tab_fresh).performClick();
        assertTrue(waitFor(() -> count(main) == 10));
        assertEquals(apiTitles("articles/?sites=s", "title"), scrollToEnd(main, 33).subList(0, 10));
    }

    @Test
    public void myNewsLoggedOutLeadsToSignIn() throws Exception {
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_news).performClick();
        started(main, SignInActivity.class.getName());
    }

    @Test
    public void myNewsListsTheFollowedFoldersPageByPage() throws Exception {
        logIn("11", "12", "13");
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_news).performClick();
        assertTrue(waitFor(() -> count(main) == 10));
        scrollToEnd(main, 11);
    }

    @Test
    public void myNewsWithNothingFollowedLeadsToFoldersToFollow() throws Exception {
        logIn();
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_news).performClick();
        assertTrue(waitFor(() -> panel(main, R.id.layout_empty_news)));
        row(main, 0).findViewById(R.id.btn_move_to_sub).performClick();
        started(main, SubscribeActivity.class.getName());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        MainActivity main = openMain().get();
        row(main, 9);
        assertTrue(waitFor(() -> count(main) == 20));
        pull(main);
        assertTrue(waitFor(() -> count(main) == 10));
    }

    @Test
    public void networkDownShowsTheErrorPanelAndRetryReloads() throws Exception {
        MainActivity main = openMain().get();
        network(false);
        main.findViewById(R.id.tab_fresh).performClick();
        assertTrue(waitFor(() -> panel(main, R.id.layout_error)));
        View error = row(main, 0);
        assertEquals(main.getString(R.string.unavailable_network_error), text(error, R.id.message_error));
        network(true);
        error.findViewById(R.id.btn_update).performClick();
        assertTrue(waitFor(() -> count(main) == 10));
    }

    @Test
    public void expiredSessionClearsTheUserAndLeadsToSignIn() throws Exception {
        String login = logIn("11");
        MainActivity main = openMain().get();
        call("PATCH", "me/", Credentials.basic(login, "secret"), "{\"old_password\":\"secret\",\"new_password\":\"changed\"}");
        main.findViewById(R.id.tab_news).performClick();
        assertTrue(waitFor(() -> message() != null));
        assertEquals(main.getString(R.string.expired_session), ((TextView) message().findViewById(R.id.tv_msg)).getText().toString());
        message().findViewById(R.id.btn_ok).performClick();
        Intent signIn = started(main, SignInActivity.class.getName());
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        main.findViewById(R.id.tab_news).performClick();
        started(main, SignInActivity.class.getName());
    }

    @Test
    public void rowsOpenTheQuizTheArticleAndTheFolder() throws Exception {
        logIn("13");
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_news).performClick();
        assertTrue(waitFor(() -> count(main) == 3));
        row(main, 0).findViewById(R.id.item_layout).performClick();
        Intent quiz = started(main, QuizActivity.class.getName());
        assertEquals("1003", quiz.getStringExtra(MenuThemaHolder.TAG_ID));
        row(main, 2).findViewById(R.id.item_layout).performClick();
        started(main, DetailsActivity.class.getName());
        row(main, 2).findViewById(R.id.top_folder).performClick();
        Intent folder = started(main, ToSubscribeActivity.class.getName());
        assertEquals("13", folder.getStringExtra(DetailsFragment.TAG_FOLDER_ID));
    }

    @Test
    public void adSlotsShowNothingWhenNoAdComes() throws Exception {
        MainActivity main = openMain().get();
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.ad_view)).getChildCount());
        assertEquals(10, count(main));
        assertNotNull(row(main, 1).findViewById(R.id.title));
    }

    @Test
    public void drawerMenuListsThemasAndOpensItsScreens() throws Exception {
        Activity main = StartApp.open(false).get(1);
        RecyclerView themas = main.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < themas.getChildCount(); i++) names.add(text(themas.getChildAt(i), R.id.name));
        assertEquals(apiTitles("themas/", "name"), names);
        themas.getChildAt(0).performClick();
        Intent thema = started(main, ThemaActivity.class.getName());
        assertEquals("1", thema.getStringExtra(MenuThemaHolder.TAG_ID));

        main.findViewById(R.id.btn_connect).performClick();
        started(main, SignInActivity.class.getName());
        main.findViewById(R.id.lay_search).performClick();
        started(main, SearchActivity.class.getName());
        main.findViewById(R.id.ic_menu_fb).performClick();
        started(main, Intent.ACTION_VIEW);
        main.findViewById(R.id.ic_menu_instagram).performClick();
        started(main, Intent.ACTION_VIEW);

        String login = logIn();
        ActivityController<MainActivity> loggedIn = openMain();
        assertEquals(login, text(loggedIn.get().getWindow().getDecorView(), R.id.name_user));
        assertEquals(View.VISIBLE, loggedIn.get().findViewById(R.id.lay_is_connect).getVisibility());
        assertEquals(View.GONE, loggedIn.get().findViewById(R.id.btn_connect).getVisibility());
        loggedIn.get().findViewById(R.id.btn_tools).performClick();
        started(loggedIn.get(), ToolsActivity.class.getName());
    }

    @Test
    public void themaPagesRefreshesRetriesAndOpensAnArticle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemaActivity.class)
                .putExtra(MenuThemaHolder.TAG_ID, "1").putExtra(MenuThemaHolder.TAG_NAME, "Name of the thema");
        ThemaActivity thema = Robolectric.buildActivity(ThemaActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> count(thema) == 10));
        assertTrue(StartApp.texts(thema.findViewById(R.id.toolbar)).contains("Name of the thema"));
        scrollToEnd(thema, 11);
        pull(thema);
        assertTrue(waitFor(() -> count(thema) == 10));

        network(false);
        pull(thema);
        assertTrue(waitFor(() -> panel(thema, R.id.layout_error)));
        network(true);
        row(thema, 0).findViewById(R.id.btn_update).performClick();
        assertTrue(waitFor(() -> count(thema) == 10));
        row(thema, 0).findViewById(R.id.item_layout).performClick();
        started(thema, DetailsActivity.class.getName());
        thema.findViewById(R.id.ib_toolbar_start).performClick();
        assertTrue(thema.isFinishing());
    }
}
