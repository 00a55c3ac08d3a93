package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.auth;
import static fr.cybefen.www.JobSteps.call;
import static fr.cybefen.www.JobSteps.click;
import static fr.cybefen.www.JobSteps.logInNewUser;
import static fr.cybefen.www.JobSteps.network;
import static fr.cybefen.www.JobSteps.register;
import static fr.cybefen.www.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIn;

/**
 * The comment screen as the article screen opens it (TAG_ID extra, for a result), against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentJobsTest {
    private static final String[] LOGINS = {"malik", "lea", "tom", "sarah"};

    /** Article 1001's twelve comments come in two pages, the older one loaded when the list reaches its end. */
    @Test
    public void readsTwoPages() throws Exception {
        RecyclerView list = open("1001").findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        List<String> expected = new ArrayList<>();
        for (int n = 12; n > 0; n--) expected.add(LOGINS[n % 4] + ": Commentaire n°" + n + " : j'ai adoré cet article !");
        assertEquals(expected, rows(list));
    }

    /** Without network the list shows the network panel; its retry button loads the comments. */
    @Test
    public void errorPanelRetries() throws Exception {
        network(false);
        CommentActivity screen = open("1004");
        RecyclerView list = screen.findViewById(R.id.list);
        waitFor(() -> StartApp.texts(list).contains(screen.getString(R.string.unavailable_network_top)));
        assertEquals(View.GONE, screen.findViewById(R.id.lay_add_comment).getVisibility());

        network(true);
        click(list.findViewById(R.id.btn_update));
        waitFor(() -> rows(list).equals(List.of("lea: Commentaire n°1 : j'ai adoré cet article !")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_add_comment).getVisibility());
    }

    /** A pull on the list loads it again, with a comment posted meanwhile on top; an empty list's hint changes. */
    @Test
    public void pullRefreshes() throws Exception {
        CommentActivity screen = open("1002");
        RecyclerView list = screen.findViewById(R.id.list);
        waitFor(() -> rows(list).size() == 3);
        register("com_max");
        call("POST", "articles/1002/comments/", auth("com_max"), "text=Et+un+de+plus");

        pull(screen);
        assertEquals(4, rows(list).size());
        assertEquals("com_max: Et un de plus", rows(list).get(0));

        // a list that was empty: once the pull brings a comment, the field no longer asks for the first one
        CommentActivity empty = open("1007");
        RecyclerView none = empty.findViewById(R.id.list);
        waitFor(() -> StartApp.texts(none).contains(empty.getString(R.string.comment_empty)));
        assertEquals(empty.getString(R.string.write_a_comment), ((EditText) empty.findViewById(R.id.ed_comment)).getHint().toString());
        call("POST", "articles/1007/comments/", auth("com_max"), "text=Le+premier");
        pull(empty);
        assertEquals(List.of("com_max: Le premier"), rows(none));
        assertEquals(empty.getString(R.string.comment_hint_add), ((EditText) empty.findViewById(R.id.ed_comment)).getHint().toString());
    }

    /** Pulls the list down as a finger does and waits until the refresh ends. */
    private static void pull(CommentActivity screen) {
        SwipeRefreshLayout refresh = screen.findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        for (int i = 1; i <= 10; i++) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300, 10 + i * 60, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 300, 610, 0));
        assertTrue(refresh.isRefreshing());
        // The layout tells its listener when its spinner's animation ends, an end that Robolectric's view animations don't report.
        ((Animation.AnimationListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onAnimationEnd(null);
        waitFor(() -> !refresh.isRefreshing());
    }

    /** Logged out, sending a comment opens the sign-in screen for a result. */
    @Test
    public void postingLoggedOutOpensSignIn() throws Exception {
        CommentActivity screen = open("1004");
        waitFor(() -> screen.findViewById(R.id.lay_add_comment).isShown());
        ((EditText) screen.findViewById(R.id.ed_comment)).setText("Bonjour");
        click(screen.findViewById(R.id.btn_comment));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(CommentActivity.LOGIN_REQUEST_CODE, started.requestCode);
        assertTrue(started.intent.hasExtra(CommentActivity.TAG_LOGIN_COMMENT));
    }

    /** Logged in, an empty comment is not sent: no progress, no error from the server. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        logInNewUser("com_eva");
        CommentActivity screen = open("1004");
        waitFor(() -> screen.findViewById(R.id.lay_add_comment).isShown());
        click(screen.findViewById(R.id.btn_comment));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Posted comments follow the list under the user's name; back hands the new count to the article. */
    @Test
    public void postedCommentsAppearAndCountGoesBack() throws Exception {
        String login = logInNewUser("com_lina");
        CommentActivity screen = open("1006");
        RecyclerView list = screen.findViewById(R.id.list);
        EditText text = screen.findViewById(R.id.ed_comment);
        waitFor(() -> StartApp.texts(list).contains(screen.getString(R.string.comment_empty)));
        assertEquals(screen.getString(R.string.write_a_comment), text.getHint().toString());

        text.setText("Premier !");
        click(screen.findViewById(R.id.btn_comment));
        waitFor(() -> rows(list).size() == 1);
        text.setText("Et deux.");
        click(screen.findViewById(R.id.btn_comment));
        waitFor(() -> rows(list).size() == 2);
        assertEquals(List.of(login + ": Premier !", login + ": Et deux."), rows(list));
        assertEquals("", text.getText().toString());
        assertEquals("2", JsonParser.parseString(call("GET", "articles/1006/comments/", null, null)).getAsJsonObject().get("count").getAsString());

        click(screen.findViewById(R.id.ib_toolbar_start));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra(MenuThemaHolder.TAG_NB_COMMENT));
    }

    /** Opens the screen with the extra the article screen gives it (DetailsFragment.moveToComment). */
    private static CommentActivity open(String id) {
        StandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra(MenuThemaHolder.TAG_ID, id);
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    /** Each row of the list as "login: text", bound by the list's own adapter and holders. */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.name_user);
            if (name != null) rows.add(name.getText() + ": " + ((TextView) holder.itemView.findViewById(R.id.body_comment)).getText());
        }
        return rows;
    }
}
