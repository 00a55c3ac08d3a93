/*
 * Drives the article screen, DetailsActivity with its DetailsFragment, end to end under
 * Robolectric against StandIn. An article counts as loaded once the fragment has registered its
 * JavaScriptInterface on the body WebView as AndroidInterface. The tests then read the body items
 * from that bridge's getData JSON, call the bridge as the page's script would, and fire the
 * WebView clients' callbacks by hand, since no page actually runs. Views are looked up in the
 * current fragment's view, so after next-article the new fragment is read. Taps that leave the
 * screen are checked through the Intent they start, and that screen is built from the Intent when
 * its content matters.
 */
package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.auth;
import static fr.cybefen.www.JobSteps.await;
import static fr.cybefen.www.JobSteps.click;
import static fr.cybefen.www.JobSteps.logInNewUser;
import static fr.cybefen.www.JobSteps.network;
import static fr.cybefen.www.JobSteps.prefs;
import static fr.cybefen.www.JobSteps.served;
import static fr.cybefen.www.JobSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import fr.cybefen.www.global.Constants;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.tools.JavaScriptInterface;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.ImagesActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.articles.WebViewActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** Reading an article: article 1001 has every body item type, 1002 and 1030 a top video; against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleJobsTest {

    /**
     * Starts StandIn once for the whole class.
     */
    @BeforeClass
    public static void startStandIn() {
        standin.StandIn.start();
    }

    /**
     * Runs after each test so that data one test stored, such as a logged-in user, does not reach
     * the next.
     */
    @After
    public void logOut() {
        prefs().clearCache();
    }

    /** Opens an article as a feed row does and waits until its body is handed to the page. */
    private DetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("TAG_ID", id);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // bridge stays null until the fragment view exists and the interface is registered, so
        // this waits for the whole load.
        await(() -> bridge(activity));
        return activity;
    }

    /** Starts the app and taps the first row of its popular feed, the stand-in's most read article (1030, with a top video). */
    private DetailsActivity openFromFeed() throws Exception {
        // StartApp.open(false) returns the activities it started; the MainActivity among them is
        // kept and the first row of its feed is tapped.
        Activity main = StartApp.open(false).stream().filter(a -> a instanceof MainActivity).findFirst().get();
        RecyclerView feed = main.findViewById(R.id.list);
        click(feed.getChildAt(0).findViewById(R.id.item_layout));
        Intent intent = started(DetailsActivity.class.getName());
        assertEquals("1030", intent.getStringExtra("TAG_ID"));
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(() -> bridge(activity));
        return activity;
    }

    private static DetailsFragment fragment(Activity activity) {
        // The article lives in the fragment in container_view. Next-article replaces that
        // fragment, so callers look it up again each time.
        return (DetailsFragment) ((DetailsActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container_view);
    }

    private static View view(Activity activity, int id) {
        // Ids are searched within the fragment's own view rather than the whole activity.
        return fragment(activity).requireView().findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return JobSteps.text(fragment(activity).requireView(), id);
    }

    private static WebView body(Activity activity) {
        return (WebView) view(activity, R.id.wv_article_content);
    }

    /** The bridge the fragment registers for the page's script, as the page calls it. */
    private static JavaScriptInterface bridge(Activity activity) {
        Fragment f = fragment(activity);
        // Returns null until the fragment and its view exist. The name matches the
        // AndroidInterface calls in article.html, checked in the first test.
        return f == null || f.getView() == null ? null : (JavaScriptInterface) shadowOf(body(activity)).getJavascriptInterface("AndroidInterface");
    }

    private static JsonArray items(Activity activity) {
        // getData returns a JSON array of items, each with a type and a data string.
        return JsonParser.parseString(bridge(activity).getData()).getAsJsonArray();
    }

    private static String itemOf(Activity activity, String type) {
        StringBuilder all = new StringBuilder();
        // Joins the data of every item of that type, in order. A type the article lacks gives an
        // empty string.
        for (JsonElement e : items(activity)) if (type.equals(e.getAsJsonObject().get("type").getAsString())) all.append(e.getAsJsonObject().get("data").getAsString());
        return all.toString();
    }

    @Test
    public void opensArticlesOfBothKindsAndRendersTheirBodyInThePage() throws Exception {
        Activity first = open("1001");
        // No page runs in the shadow WebView, so onPageFinished is called by hand; it is what
        // makes scrollView visible.
        body(first).getWebViewClient().onPageFinished(body(first), "file:///android_asset/article_details/article.html");
        assertEquals(View.VISIBLE, view(first, R.id.scrollView).getVisibility());
        assertEquals("Orion", text(first, R.id.folder_name));
        assertEquals("12", text(first, R.id.nb_comment_view));
        assertEquals(View.VISIBLE, view(first, R.id.lay_image).getVisibility());
        assertEquals(View.GONE, view(first, R.id.lay_video).getVisibility());
        assertEquals("file:///android_asset/article_details/article.html", shadowOf(body(first)).getLastLoadedUrl());
        StringBuilder types = new StringBuilder();
        for (JsonElement e : items(first)) types.append(e.getAsJsonObject().get("type").getAsString()).append(',');
        // The items come in the article's order, with Article Title first and Author last; Image
        // and Paragraph appear more than once.
        assertEquals("Article Title,Description,Paragraph,Title,Paragraph,Image,Video,External,twitter_tweet,instagram_post,RawHTML,Image,Paragraph,Author,", types.toString());
        assertEquals("ORION : LA SAISON 2 ARRIVE", itemOf(first, "Article Title"));
        assertTrue(itemOf(first, "Author").contains("redaction"));
        assertTrue(itemOf(first, "Video").endsWith("/video/b1001/phone/clip.mp4"));

        // The page defines what the fragment calls, and its ad slots are sized or removed through the bridge.
        String page = AppUtils.getAssetFileContent(first, "article_details/article.html");
        // Each string is a function or bridge call the fragment and page depend on, so renaming
        // any of them in the page fails here.
        for (String f : new String[]{"function resizeAds(", "function resizeAdsTablet(", "function removeAds(", "AndroidInterface.getData()", "AndroidInterface.onImageClicked(", "AndroidInterface.onLoadAds("})
            assertTrue(f, page.contains(f));
        // The bridge answers by loading a javascript: URL through the main looper, so the looper
        // is idled before the last loaded URL is read.
        bridge(first).onLoadAds("mng_mpu1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:resizeAds('mng_mpu1')", shadowOf(body(first)).getLastLoadedUrl());
        bridge(first).onRemoveAds("mng_mpu1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:removeAds('mng_mpu1')", shadowOf(body(first)).getLastLoadedUrl());

        // Article 1002 has a top video, so the video layout shows instead of the image. Its body
        // has no Video item, and its External item is an example.org link.
        Activity second = open("1002");
        assertEquals(View.VISIBLE, view(second, R.id.lay_video).getVisibility());
        assertEquals(View.GONE, view(second, R.id.lay_image).getVisibility());
        assertEquals("", itemOf(second, "Video"));
        assertTrue(itemOf(second, "External").startsWith("https://www.example.org/"));
    }

    @Test
    public void retriesAfterAFailedLoad() throws Exception {
        // The network is off before the screen is built, so the first load fails into layout_error
        // with the network message.
        network(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("TAG_ID", "1001");
        Activity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(() -> view(activity, R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.unavailable_network_error), text(activity, R.id.message_error));
        network(true);
        click(view(activity, R.id.btn_update));
        // After the retry the article loads fully, the error layout hides and the folder name
        // shows.
        await(() -> bridge(activity));
        assertEquals(View.GONE, view(activity, R.id.layout_error).getVisibility());
        assertEquals("Orion", text(activity, R.id.folder_name));
    }

    @Test
    public void playsTheTopVideoAndABodyVideoFullScreen() throws Exception {
        Activity activity = openFromFeed();
        // Tapping play shows the JzvdStd player and hides the play icon. The player stays
        // PREPARING with the phone clip's URL.
        click(view(activity, R.id.ic_play_video));
        JzvdStd player = (JzvdStd) view(activity, R.id.videotop);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, view(activity, R.id.ic_play_video).getVisibility());
        assertTrue(player.getCurrentUrl().toString().endsWith("/phone/clip.mp4"));
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);

        // The WebView calls onShowCustomView when a page video goes full screen: that view is
        // placed in full_screen_video_container and main_container hides. onHideCustomView undoes
        // both.
        WebChromeClient chrome = shadowOf(body(activity)).getWebChromeClient();
        View html5Video = new View(activity);
        chrome.onShowCustomView(html5Video, () -> { });
        assertEquals(html5Video.getParent(), view(activity, R.id.full_screen_video_container));
        assertEquals(View.GONE, view(activity, R.id.main_container).getVisibility());
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, view(activity, R.id.main_container).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.full_screen_video_container).getVisibility());
    }

    @Test
    public void anImageTapShowsAllTheArticleImages() throws Exception {
        Activity article = open("1001");
        bridge(article).onImageClicked(11); // the page's second image
        // The tap opens ImagesActivity over both article images, at index 1 for the second.
        Intent intent = started(ImagesActivity.class.getName());
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
        ViewPager pager = images.findViewById(R.id.viewpager);
        RecyclerView strip = images.findViewById(R.id.rv_image_selector);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        TextView title = images.findViewById(R.id.txt_image_privcy);
        assertTrue(title.getText().toString().startsWith("Une autre photo - "));

        // The strip has no view holders to tap until it has been measured and laid out.
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 200);
        click(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(title.getText().toString().startsWith("Orion en images - "));

        // Each tap on the pager's image toggles the strip between INVISIBLE and VISIBLE.
        click(pager.findViewById(R.id.iv_image));
        assertEquals(View.INVISIBLE, strip.getVisibility());
        click(pager.findViewById(R.id.iv_image));
        assertEquals(View.VISIBLE, strip.getVisibility());
        click(images.findViewById(R.id.btn_close));
        assertTrue(images.isFinishing());
    }

    @Test
    public void nextArticleOpensTheNextOfTheRelatedListAndBackReturns() throws Exception {
        DetailsActivity activity = open("1001");
        // served gives the ids the server returns for related_to=1001; next is expected to open
        // the last of them.
        List<String> related = served("articles/?related_to=1001", null, "id");
        Fragment first = fragment(activity);
        await(() -> { // taps "next" until the related list, loading beside the article, opens the next one
            // Next is tapped only while the first fragment is still shown. The loop ends once a
            // replacement fragment has its bridge.
            if (fragment(activity) == first) click(view(activity, R.id.next_article));
            return fragment(activity) != first && bridge(activity) != null;
        });
        assertEquals(related.get(related.size() - 1), fragment(activity).requireArguments().getString("TAG_ID"));
        // Back pops the replacement fragment, and idling the looper runs that pop before the
        // arguments are read.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1001", fragment(activity).requireArguments().getString("TAG_ID"));
    }

    @Test
    public void followsTheFolderOpensItAndTheComments() throws Exception {
        Activity activity = open("1001");
        // While logged out, the subscribe button starts SignInActivity.
        click(view(activity, R.id.btn_subscribe));
        started(SignInActivity.class.getName());

        // A new account is logged in and the article reopened, so the button reflects that
        // account's followed folders.
        logInNewUser("reader");
        Activity in = open("1001");
        await(() -> prefs().getSubscriptionData()); // the followed folders load after the article
        assertEquals(in.getString(R.string.details_abonner), text(in, R.id.btn_subscribe));
        // Each tap toggles following and is awaited until the label changes. After the first tap,
        // folder11 is among the stored subscriptions.
        click(view(in, R.id.btn_subscribe));
        await(() -> text(in, R.id.btn_subscribe).equals(in.getString(R.string.details_abonner_ok)));
        assertTrue(prefs().getSubscriptionData().getItems().stream().anyMatch(i -> i.getId().equals("folder11")));
        click(view(in, R.id.btn_subscribe));
        await(() -> text(in, R.id.btn_subscribe).equals(in.getString(R.string.details_abonner)));

        click(view(in, R.id.folder_lay));
        // The folder row passes the folder id 11 and its name to ToSubscribeActivity.
        Intent folder = started(ToSubscribeActivity.class.getName());
        assertEquals("11", folder.getStringExtra(DetailsFragment.TAG_FOLDER_ID));
        assertEquals("Orion", folder.getStringExtra(DetailsFragment.TAG_FOLDER_NAME));

        click(view(in, R.id.ic_comment));
        Intent comments = started(CommentActivity.class.getName());
        assertEquals("1001", comments.getStringExtra("TAG_ID"));
        // The comment screen's result is delivered by hand with ADD_COMMENT, and the count takes
        // the returned TAG_NB_COMMENT.
        fragment(in).onActivityResult(DetailsFragment.ADD_COMMENT, Activity.RESULT_OK, new Intent().putExtra("TAG_NB_COMMENT", "13"));
        assertEquals("13", text(in, R.id.nb_comment_view));
    }

    @Test
    public void followsTheFolderBeforeTheFollowedFoldersArrive() throws Exception {
        String login = logInNewUser("early");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("TAG_ID", "1001");
        // The first load fails with the network off, so the retry below restarts loading while the
        // test steps the main looper itself.
        network(false);
        Activity in = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(() -> view(in, R.id.layout_error).getVisibility() == View.VISIBLE);
        network(true);
        view(in, R.id.btn_update).performClick();
        // One task at a time, so that "Suivre" is tapped as soon as the article shows, before the answer for the followed folders is run.
        long start = System.currentTimeMillis();
        // Runs one main-looper task per pass until the bridge appears. While the looper is idle,
        // background work is still running, so it sleeps 5 ms; after 20 s the test fails.
        while (bridge(in) == null) {
            assertTrue("timed out", System.currentTimeMillis() - start < 20000);
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        click(view(in, R.id.btn_subscribe));
        await(() -> text(in, R.id.btn_subscribe).equals(in.getString(R.string.details_abonner_ok)));
        // Reading the user's subscriptions from the server confirms that folder11 was followed
        // there, not only in the label.
        assertTrue(served("me/subscriptions/", auth(login), "id").contains("folder11"));
    }

    @Test
    public void linksToTheSiteOpenTheirScreenOthersTheWebView() throws Exception {
        Activity activity = open("1001");
        WebView body = body(activity);
        String paragraphs = itemOf(activity, "Paragraph");
        String[] expected = {DetailsActivity.class.getName(), QuizActivity.class.getName(), ToSubscribeActivity.class.getName()};
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(paragraphs);
        for (String screen : expected) {
            assertTrue(link.find());
            // true means the WebView does not load the link itself. The first three paragraph
            // links start DetailsActivity, QuizActivity and ToSubscribeActivity, in that order.
            assertTrue(body.getWebViewClient().shouldOverrideUrlLoading(body, link.group(1)));
            started(screen);
        }
        assertTrue(body.getWebViewClient().shouldOverrideUrlLoading(body, Constants.BODY_TAG_MELTY)); // the site's home page
        started(WebViewActivity.class.getName());

        // Any other address opens WebViewActivity, which loads it in wv_faq.
        body.getWebViewClient().shouldOverrideUrlLoading(body, "https://www.example.org/orion");
        Intent web = started(WebViewActivity.class.getName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("https://www.example.org/orion", shadowOf((WebView) page.findViewById(R.id.wv_faq)).getLastLoadedUrl());
    }

    @Test
    public void sharesAsTextAndToFacebook() throws Exception {
        Activity activity = open("1002");
        click(view(activity, R.id.ic_share));
        // The share Intent is ACTION_SEND, with text that starts with the article title followed
        // by its https link.
        Intent share = started(Intent.ACTION_SEND);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Les Gardiens du Phare : le final de la saison https://"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET); // as a device grants it at install
        click(view(activity, R.id.ic_facebook));
        // The Facebook share starts an activity from a com.facebook class; it is awaited because
        // it starts after the tap's own work.
        Intent facebook = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(facebook.getComponent().getClassName(), facebook.getComponent().getClassName().startsWith("com.facebook."));
    }

    @Test
    public void loadsTheRecommendationBlock() throws Exception {
        Activity activity = open("1001");
        WebView taboola = (WebView) view(activity, R.id.taboola_view);
        // The block is loaded with loadDataWithBaseURL, with HTML holding the
        // taboola-below-article-thumbnails element and an https base URL.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(taboola).getLastLoadDataWithBaseURL();
        assertTrue(data.data.contains("taboola-below-article-thumbnails"));
        assertTrue(data.baseUrl.startsWith("https://"));
        // The block registers the same bridge object as the article body.
        assertEquals(bridge(activity), shadowOf(taboola).getJavascriptInterface("AndroidInterface"));
        // a tapped recommendation opens outside the block, as the article's own links do
        assertTrue(taboola.getWebViewClient().shouldOverrideUrlLoading(taboola, "https://www.example.org/reco"));
        started(WebViewActivity.class.getName());
    }
}
