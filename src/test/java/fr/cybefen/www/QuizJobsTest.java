/*
 * Drives `QuizActivity` on the quizzes that `StandIn` serves, tapping choices and reading the
 * views the screen shows. `open` builds the activity and keeps it in `mActivity`, which every
 * helper reads, so a test must open it before reading the list or pages. It then waits until the
 * quiz row and its body page are laid out. `page` picks the header or body pager's visible page
 * out of that row. Each tap is followed by half a second of main-thread time, so the pagers finish
 * moving before anything is read.
 */
package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.text;
import static fr.cybefen.www.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookActivity;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIn;

/**
 * The quiz screen's jobs, played on the stand-in's quizzes: 1003 (multiple choice, 4 questions,
 * folder Hôpital Central with 1013 and 1023) and 1005 (personality, 3 questions).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuizJobsTest {
    /**
     * Null until `open`, or the retry test, builds the activity; `list`, `header`, `body` and
     * `page` all read through it.
     */
    private QuizActivity mActivity;

    @Before
    public void server() {
        // The INTERNET permission of the manifest, granted as at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Started before each test; the retry test stops it to make the first load fail.
        StandIn.start();
    }

    @Test
    public void multipleChoiceQuizShowsEachAnswerThenTheScore() throws Exception {
        open(MenuThemaHolder.TAG_ID, "1003");
        assertEquals("1. Sur quelle chaîne passe Hôpital Central ?", text(body(), R.id.tv_quiz_question));
        answer("Canal Nord");
        // Feedback for each answer shows on the header page, while questions and results show on
        // the body page.
        assertEquals("Bonne réponse", text(header(), R.id.tv_choice_status));
        answer("2015");
        assertEquals("Mauvaise réponse", text(header(), R.id.tv_choice_status));
        assertEquals("La bonne réponse était : 2018.", text(header(), R.id.tv_choice_explanation));
        answer("Aucune");
        answer("Des milliers");
        // The first choice is right, the second wrong, and the last two right: 1+0+1+1 = 3 points
        // out of 4 questions.
        assertEquals("3", text(body(), R.id.tv_nb_correct_answers));
        assertEquals("/4", text(body(), R.id.tv_total_points));
        assertEquals("Expert", text(body(), R.id.tv_outcome_title));
        assertEquals("Toutes les news HÔPITAL CENTRAL", text(body(), R.id.tv_all_folder_articles));
    }

    @Test
    public void personalityQuizOpenedByItsLinkEndsOnTheMostPickedOutcome() throws Exception {
        // Opens the quiz by its link path rather than by id; the path ends with the id, 1005.
        open(DetailsFragment.TAG_QUIZ_QUERY, "sagas-spatiales/test-quel-personnage-de-sagas-spatiales-etes-vous-qcm1005.html");
        answer("L'aventure");
        answer("Vert");
        answer("Une pizza");
        assertEquals("Le héros", text(body(), R.id.tv_outcome_title));
        assertEquals("Dans Sagas spatiales, vous seriez le héros.", text(body(), R.id.tv_outcome_text));
        assertEquals(View.VISIBLE, body().findViewById(R.id.iv_character).getVisibility());
    }

    @Test
    public void restartGoesBackToTheFirstQuestionUnanswered() throws Exception {
        playQuiz1003();
        click(body().findViewById(R.id.btn_restart_quiz));
        // After a restart the list holds only the quiz row again.
        assertEquals(1, list().getChildCount());
        assertEquals("1. Sur quelle chaîne passe Hôpital Central ?", text(body(), R.id.tv_quiz_question));
        answer("Ciné Plus");
        assertEquals("Mauvaise réponse", text(header(), R.id.tv_choice_status));
    }

    @Test
    public void resultSharesToFacebookAndTwitter() throws Exception {
        playQuiz1003();
        click(body().findViewById(R.id.btn_share_twitter));
        Intent twitter = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertTrue(twitter.getData().toString().startsWith("https://twitter.com/intent/tweet?text="));
        String[] text = twitter.getData().getQueryParameter("text").split("\n");
        assertEquals("Quiz : connaissez-vous vraiment Hôpital Central ?", text[0]);
        String url = text[1];
        assertTrue(url.endsWith("/hopital-central/quiz-connaissez-vous-vraiment-hopital-central-qcm1003.html"));
        click(body().findViewById(R.id.btn_share_facebook));
        Intent facebook = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // The Facebook screen must be given the same URL that the tweet carried.
        assertTrue(facebook.getExtras().size() > 0 && facebook.getExtras().toString().contains("link=" + url));
    }

    @Test
    public void sameFolderArticlesExpandAndOpen() throws Exception {
        playQuiz1003();
        RecyclerView list = list();
        // Scrolls well past the quiz row, then lets the list lay out and load the rows below it.
        list.scrollBy(0, 3 * list.getHeight());
        run(500);
        assertEquals(4, list.getAdapter().getItemCount());
        click(list.findViewById(R.id.tv_more_news));
        assertEquals(3, list.getAdapter().getItemCount());
        // The row at adapter position 2 holds article 1023; its body opens the article, and its
        // folder label opens folder 13.
        View row = list.getLayoutManager().findViewByPosition(2);
        assertEquals("Hôpital Central : la saison 5 confirmée", text(row, R.id.title));
        click(row.findViewById(R.id.item_layout));
        Intent details = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1023", details.getStringExtra(MenuThemaHolder.TAG_ID));
        click(row.findViewById(R.id.top_folder));
        Intent folder = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ToSubscribeActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("13", folder.getStringExtra(DetailsFragment.TAG_FOLDER_ID));
    }

    @Test
    public void retryAfterAFailedLoadShowsTheQuiz() throws Exception {
        // With the server stopped before the activity is built, the first load fails and the error
        // layout shows.
        StandIn.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra(MenuThemaHolder.TAG_ID, "1003");
        mActivity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        View error = mActivity.findViewById(R.id.layout_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(mActivity.getString(R.string.unavailable_network_error), text(error, R.id.message_error));
        // The server comes back before the retry button is tapped, so the second load succeeds.
        StandIn.start();
        click(mActivity.findViewById(R.id.btn_update));
        waitFor(() -> list().getChildCount() > 0);
        assertEquals(View.GONE, error.getVisibility());
    }

    private void open(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra(extra, value);
        mActivity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        // `waitFor` runs the main thread for up to 20 s. It waits for both conditions because the
        // quiz row can be laid out before the body page exists.
        waitFor(() -> list().getChildCount() > 0 && body() != null);
    }

    private void playQuiz1003() {
        open(MenuThemaHolder.TAG_ID, "1003");
        // This order of choices scores 3 of 4, as the first test shows.
        for (String choice : new String[]{"Canal Nord", "2015", "Aucune", "Des milliers"}) answer(choice);
    }

    /**
     * Taps the choice of the current question that shows this text.
     */
    private void answer(String choice) {
        // Only choices laid out as children of the choice list are searched.
        RecyclerView choices = body().findViewById(R.id.rv_choices);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (text(choices.getChildAt(i), R.id.tv_choice_text).equals(choice)) {
                click(choices.getChildAt(i));
                return;
            }
        }
        // Fails when no visible choice shows that text.
        fail("no choice " + choice);
    }

    private RecyclerView list() {
        return mActivity.findViewById(R.id.rv_quiz);
    }

    private View header() {
        return page(0);
    }

    private View body() {
        return page(1);
    }

    /**
     * The current page of the quiz view's header pager (0) or body pager (1): the one laid out at
     * its place.
     */
    private View page(int pager) {
        // Row 0 of the list is the quiz view; before it is laid out this returns null, which
        // `open` waits through.
        View row = list().getLayoutManager().findViewByPosition(0);
        if (row == null) return null;
        // Expects the row's third child to be a group whose children 0 and 1 are the header and
        // body pagers; the casts fail if that layout changes.
        ViewPager viewPager = (ViewPager) ((ViewGroup) ((ViewGroup) row).getChildAt(2)).getChildAt(pager);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            // Pages sit side by side, one pager width apart, so the current page starts at
            // `currentItem × width`: for item 2 at width 720, left is 1440.
            if (page.getLeft() == viewPager.getCurrentItem() * viewPager.getWidth()) return page;
        }
        return null;
    }

    /** A tap, then half a second on the main thread's clock: the pagers' page changes run their course. */
    private void click(View view) {
        // `performClick` returns false when the view has no click listener, so a tap on a dead
        // view fails here.
        assertTrue(view.performClick());
        // Unlike `JobSteps.click`, which only runs pending work, this moves the clock on so that
        // delayed page animations complete.
        run(500);
    }

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
