/*
 * Shows one article screen as the passive view of a presenter that drives it through the
 * DetailsContract.View callbacks. Lifecycle hooks hand control to the presenter in a fixed order:
 * injection in onCreate, onAttach once the view exists, fragment arguments in onActivityCreated,
 * onDetach before the view is torn down, and onDestroy last. The presenter pushes content back
 * through initData, injectWebViewData and initTaboola. Clicks, back presses, activity results and
 * links tapped in either WebView are all forwarded to the presenter. Header media, the folder
 * block, the comment count and the error and empty layouts are toggled in place, and navigation
 * starts other activities whose results return to the presenter.
 */
package fr.cybefen.www.ui.fragment.article;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.soltebex.listener.MNGBannerListener;
import com.soltebex.util.MNGFrame;
import com.taboola.android.TaboolaWebView;
import com.taboola.android.js.OnRenderListener;
import com.taboola.android.js.TaboolaJs;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.details.DetailsContract;
import fr.cybefen.www.data.model.articles.ArticleImages;
import fr.cybefen.www.data.model.articles.ArticleThumbnail;
import fr.cybefen.www.data.model.details.ArticleDetailsData;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.tools.AdsManager;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.tools.FullScreenHtmlVideoChromeWebClient;
import fr.cybefen.www.tools.JavaScriptInterface;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.ImagesActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.articles.WebViewActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.BaseFragment;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.view.CustomProgressBar;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.CustomToolBar;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class DetailsFragment extends BaseFragment implements DetailsContract.View {
    public static String TAG_ALL_IMAGE = "TAG_ALLIMGAE";
    public static String TAG_IMAGE = "TAG_ALLIMGAE";
    public static String TAG_POS = "TAG_POS";
    public static String TAG_URL = "TAG_URL";
    public static String TAG_QUIZ_QUERY = "TAG_QUIZ_QUERY";
    public static String TAG_FOLDER_QUERY = "TAG_FOLDER_QUERY";
    public static String TAG_FOLDER_ID = "TAG_FOLDER_ID";
    public static String TAG_FOLDER_NAME = "TAG_FOLDER_NAME";
    public static String TAG_FOLDER_POS = "TAG_FOLDER_POS";
    public static String TAG_FOLDER_IMAGE = "TAG_FOLDER_IMAGE";
    public static String TAG_UPDATE = "TAG_UPDATE";
    public static String TAG_DATA = "TAG_DATA";
    public static String TAG_DATA_ALL = "TAG_DATA_ALL";
    public static String TAG_PLACE = "TAG_PLACE";

    /**
     * Request codes for startActivityForResult. onActivityResult passes them unchanged to the
     * presenter, which decides what to refresh. ADD_FOLDER is used by both the quiz screen and the
     * subscribe screen.
     */
    public static int ADD_COMMENT = 147;
    public static int ADD_FOLDER = 4517;

    /**
     * Set by the Dagger members injector when onCreate calls inject. Every method below assumes it
     * is non-null after onCreate.
     */
    @Inject
    protected DetailsContract.Presenter<DetailsContract.View> mPresenter;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;
    @BindView(R.id.main_container)
    protected LinearLayout mMainContainer;
    @BindView(R.id.folder_image)
    protected ImageView mFolderImage;
    @BindView(R.id.time)
    protected CustomTextView mTime;
    @BindView(R.id.time2)
    protected CustomTextView mTimeTwo;
    @BindView(R.id.tag)
    protected CustomTextView mTag;
    @BindView(R.id.tag2)
    protected CustomTextView mTagTwo;
    @BindView(R.id.folder_name)
    protected CustomTextView mFolderName;
    @BindView(R.id.nb_comment_view)
    protected CustomTextView mNbComment;
    @BindView(R.id.message_error)
    protected CustomTextView mMessageError;
    @BindView(R.id.lay_video)
    protected LinearLayout mLayVideo;
    @BindView(R.id.videotop)
    protected JzvdStd mVideoTop;
    @BindView(R.id.ic_play_video)
    protected ImageView mPlayVideo;
    @BindView(R.id.lay_comment_share)
    protected RelativeLayout mLayCommentShare;
    @BindView(R.id.wv_article_content)
    protected WebView mWvArticleContent;
    @BindView(R.id.btn_subscribe)
    protected CustomTextView mSubscribe;
    @BindView(R.id.ic_share)
    protected ImageView mShareNormal;
    @BindView(R.id.ic_facebook)
    protected ImageView mFaceBook;
    @BindView(R.id.btn_share_face)
    protected CustomTextView mFaceShare;
    @BindView(R.id.lay_image)
    protected RelativeLayout mLayImage;
    @BindView(R.id.image_top_video)
    protected SimpleDraweeView mImageTopVideo;
    @BindView(R.id.image_top_image)
    protected SimpleDraweeView mImageTopImage;
    @BindView(R.id.taboola_view)
    protected TaboolaWebView mWvTaboolaAds;
    @BindView(R.id.rl_no_data)
    protected RelativeLayout mRlNoData;
    @BindView(R.id.pb_data_loader)
    protected CustomProgressBar mPbDataLoader;
    @BindView(R.id.scrollView)
    protected ScrollView mScrollView;
    @BindView(R.id.full_screen_video_container)
    protected FrameLayout mFullScreenVideoContainer;
    @BindView(R.id.fb_share_button)
    protected ShareButton mShareButton;
    @BindView(R.id.layout_error)
    protected LinearLayout mLayoutError;
    @BindView(R.id.ad_view)
    protected LinearLayout mAdView;

    /**
     * A new instance is built on each initData call, and the banner it loads is appended to
     * mAdView.
     */
    private AdsManager mAdsManager;

    /**
     * Created at construction and registered for the ad WebView in initTaboola. Both of its
     * callbacks do nothing.
     */
    OnRenderListener mOnRenderListener = getOnRenderListener();

    public DetailsFragment () {
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onViewCreated, which is the first place mPresenter is used.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details, container, false);
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here, after the layout is inflated and bound, lets the presenter call back
        // into the view fields. onDestroyView detaches it again.
        mPresenter.onAttach(this);
    }

    private void initAdsManager(String link) {
        // The listener only appends a loaded banner to mAdView, and the null check covers a banner
        // arriving when mAdView is not bound. Failure and resize callbacks are ignored.
        mAdsManager = new AdsManager(getActivity(), new MNGBannerListener() {
            @Override
            public void bannerDidLoad(View completeView, int index) {
                if (mAdView != null) {
                    mAdView.addView(completeView);
                }
            }

            @Override
            public void bannerDidFail(Exception e) {

            }

            @Override
            public void bannerResize(MNGFrame frame) {

            }
        }).displayBanner(link);
    }

    @Override
    protected void onBindViewCompleted () {
        super.onBindViewCompleted();
        // Hides any earlier error layout and wires the toolbar back arrow to the same path as the
        // system back button.
        initViewError();
        initToolbar();
    }

    @Override
    public void initTaboola (JavaScriptInterface javaScriptInterface) {
        // The WebView gets its JavaScript interface and its TaboolaJs registration before the
        // bundled asset page loads, so the page runs with both already in place.
        initWebViewAds(javaScriptInterface);
        TaboolaJs.getInstance().registerWebView(mWvTaboolaAds);
        TaboolaJs.getInstance().setOnRenderListener(mWvTaboolaAds, mOnRenderListener);
        String data = AppUtils.getAssetFileContent(getContext(), "taboula/taboola.html");
        mWvTaboolaAds.loadDataWithBaseURL("https://www.melty.fr/", data, "text/html", "utf-8", "");
    }

    @Override
    public void initData (ArticleDetailsData articleData, boolean isSetFolder) {
        // Hides the error layout first and shows the comment and share row near the end, undoing
        // what showError hid. The header, folder, share and ad steps each read their own fields of
        // articleData.
        initViewError();
        initDate(articleData);
        initComment(articleData);
        initVideoOrImage(articleData);
        initFolder(articleData, isSetFolder);
        initShareButton(articleData);
        initViewAllData();
        // The article URL is passed to the banner request.
        initAdsManager(articleData.getURL());
    }

    @Override
    public void injectWebViewData (JavaScriptInterface javaScriptInterface) {
        // The article body is a bundled HTML page that runs script and can call back into the app
        // through the interface named AndroidInterface.
        WebSettings webSettings = mWvArticleContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        // The chrome client moves an HTML video between the full-screen container and the main
        // container. The next line lets media start without a user tap.
        mWvArticleContent.setWebChromeClient(new FullScreenHtmlVideoChromeWebClient(mFullScreenVideoContainer, mMainContainer));
        mWvArticleContent.getSettings().setMediaPlaybackRequiresUserGesture(false);

        mWvArticleContent.addJavascriptInterface(javaScriptInterface, "AndroidInterface");

        // Links tapped in the article go to the presenter instead of loading in this WebView, and
        // onPageFinished reveals the scroll view.
        mWvArticleContent.setWebViewClient(getArticleBodyWebViewClient());

        // Loading starts only after the settings, both clients and the interface are set.
        mWvArticleContent.loadUrl("file:///android_asset/article_details/article.html");
    }

    @Override
    public String getAuthorString () {
        return getString(R.string.details_author);
    }

    /**
     * The image list is nested in its own Bundle under TAG_ALL_IMAGE. The position travels as a
     * String, not an int.
     */
    @Override
    public void moveToPhotoGallery (String position, ArrayList<ArticleImages> articleImages) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_IMAGE, articleImages);
        Intent intent = new Intent(getContext(), ImagesActivity.class);
        intent.putExtra(TAG_ALL_IMAGE, bundle);
        intent.putExtra(TAG_POS, position);
        startActivity(intent);
    }

    @Override
    public void removeAds (String imageId) {
        if (getView() != null) {
            // The call runs only while the fragment still has a view, and it is queued on the
            // WebView through post. The id is escaped so it cannot break out of the single-quoted
            // JavaScript string.
            mWvArticleContent.post(() -> {
                mWvArticleContent.loadUrl(String.format("javascript:removeAds('%s')", escapeJsString(imageId)));
                showArticleDetails(true);
            });
        }
    }

    @Override
    public void resizeAds (String imageId) {
        if (getView() != null) {
            mWvArticleContent.post(() -> {
                // The is_tablet resource boolean picks the function: resizeAdsTablet on tablets,
                // resizeAds on phones. The id is escaped the same way as in removeAds.
                mWvArticleContent.loadUrl(String.format(getResources().getBoolean(R.bool.is_tablet)
                      ? "javascript:resizeAdsTablet('%s')"
                      : "javascript:resizeAds('%s')",
                      escapeJsString(imageId)));
                showArticleDetails(true);
            });
        }
    }

    @Override
    public void playVideoTop (ArticleDetailsData articleData) {
        // Swaps the static preview and play icon for the player and sets it up with the URL the
        // presenter derives from the video data. It then loads the thumbnail into the player and
        // starts playback. Requires getVideoData() to be non-null.
        mPlayVideo.setVisibility(View.GONE);
        mImageTopVideo.setVisibility(View.GONE);
        mVideoTop.setVisibility(View.VISIBLE);
        mVideoTop.setUp(mPresenter.getVideo(articleData.getVideoData().getURL()), "", 0);
        getPicasso().load(mPresenter
              .getImageFromVideo(articleData.getVideoData().getThumbnail())).placeholder(R.drawable.ic_article_placeholder)
              .centerCrop()
              .fit()
              .into(mVideoTop.thumbImageView);
        mVideoTop.startVideo();
    }

    @Override
    public void showErrorMsg (RepositoryListener.FailType type) {
        // Only a network failure gets its own message; every other fail type shows the generic
        // server error.
        switch (type) {
            case NETWORK:
                showError(getString(R.string.unavailable_network_error));
                break;
            default:
                showError(getString(R.string.server_error));
                break;
        }
    }

    @Override
    public void updateComment (String totalComment) {
        // A count of exactly "0" hides the badge. Any other text is shown as is, and a null count
        // would throw.
        if (totalComment.equals("0"))
            mNbComment.setVisibility(View.GONE);
        else {
            mNbComment.setText(totalComment);
            mNbComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void moveToDetail (Bundle bundle) {
        showFragment(DetailsFragment.class, bundle);
    }

    @Override
    public void redirectToQuiz (String url) {
        Intent intent = new Intent(getContext(), QuizActivity.class);
        intent.putExtra(TAG_QUIZ_QUERY, url);
        startActivityForResult(intent, ADD_FOLDER);
    }

    @Override
    public void redirectToFolder (String url) {
        Intent intent = new Intent(getContext(), ToSubscribeActivity.class);
        intent.putExtra(TAG_FOLDER_QUERY, url);
        startActivityForResult(intent, HomeFragment.UPDATE_REQUEST_CODE);
    }

    @Override
    public void redirectToArticle (String url) {
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        intent.putExtra(MenuThemaHolder.TAG_ID, url);
        startActivityForResult(intent, HomeFragment.UPDATE_REQUEST_CODE);
    }

    @Override
    public void redirectToWebView (String url) {
        String webViewLink = url;
        if (!webViewLink.contains("http://") && !webViewLink.contains("https://"))
            webViewLink = "http://" + webViewLink;
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra(TAG_URL, webViewLink);
        startActivity(intent);
    }

    @Override
    public void showArticleDetails (Boolean isShowArticle) {
        // The scroll view and the no-data layout always take opposite visibilities.
        mScrollView.setVisibility(isShowArticle ? View.VISIBLE : View.GONE);
        mRlNoData.setVisibility(isShowArticle ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isTablet () {
        return getResources().getBoolean(R.bool.is_tablet);
    }

    @Override
    public void moveToComment (ArticleDetailsData articleData) {
        Intent intent = new Intent(getContext(), CommentActivity.class);
        // The article id is sent under MenuThemaHolder.TAG_ID, and the result returns under
        // ADD_COMMENT.
        intent.putExtra(MenuThemaHolder.TAG_ID, articleData.getId());
        startActivityForResult(intent, ADD_COMMENT);
    }

    @Override
    public void moveToSubscribe (ArticleDetailsData articleDetailsData) {
        Intent intent = new Intent(getContext(), ToSubscribeActivity.class);
        // Needs the folder data and its thumbnail to be non-null. The name, id and thumbnail URL
        // go as separate extras, and the result returns under ADD_FOLDER.
        intent.putExtra(TAG_FOLDER_NAME, articleDetailsData.getFolderData().getName());
        intent.putExtra(TAG_FOLDER_ID, articleDetailsData.getFolderData().getId());
        intent.putExtra(TAG_FOLDER_IMAGE, articleDetailsData.getFolderData().getThumbnail().getURL());
        startActivityForResult(intent, ADD_FOLDER);
    }

    @Override
    public void shareNormal (String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(intent);
    }

    /**
     * Not part of the view contract. It exposes the presenter's flag to code that holds the
     * fragment.
     */
    public boolean isSetFolderEdit () {
        return mPresenter.isSetFolderEdit();
    }

    @Override
    public void showSubscribe () {
        mSubscribe.setText(getString(R.string.details_abonner_ok));
        mSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_ok, 0, 0, 0);
    }

    @Override
    public void showUnSubscribe () {
        mSubscribe.setText(getString(R.string.details_abonner));
        mSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_combined_shape, 0, 0, 0);
    }

    @Override
    public void moveToLogin () {
        Intent intent = new Intent(getContext(), SignInActivity.class);
        intent.putExtra(CommentActivity.TAG_LOGIN_USER, CommentActivity.TAG_LOGIN_USER);
        startActivity(intent);
    }

    @Override
    public void updateFolder (boolean isUserSubcribed) {
        // Only a subscribed state triggers a refresh through the presenter; false leaves the
        // button as it is.
        if (isUserSubcribed)
            mPresenter.showSubscribeState();
    }

    @Override
    public void onBack () {
        // Hands back handling to the hosting activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onBackPressed () {
        // The system back button and the toolbar arrow share backClicked.
        backClicked();
    }

    @Override
    public void onPause () {
        super.onPause();
        // Stops every video player when the screen pauses, including the header player started by
        // playVideoTop.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment arguments reach the presenter only here, after it was attached in
        // onViewCreated.
        mPresenter.onActivityCreated(getArguments());
    }

    @Override
    public void onDestroyView () {
        // Detaching before super stops the presenter from calling into views while they are
        // released.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy () {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter with its request code; the fragment itself reacts to
        // none.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(2131361933)
    public void update () {
        // Reloads the article through the presenter, for example after an error.
        mPresenter.rFetchDetails();
    }

    @OnClick(2131362137)
    public void moveToComment () {
        mPresenter.moveToComment();
    }

    @OnClick(R.id.next_article)
    public void nextArticle () {
        mPresenter.nextArticle();
    }

    /**
     * Three views, including the folder image, open the folder subscribe screen through the
     * presenter.
     */
    @OnClick({2131362557, R.id.folder_image, 2131362556})
    public void moveToTag () {
        mPresenter.moveToSubscribe();
    }

    @OnClick(R.id.btn_subscribe)
    public void subscribe () {
        mPresenter.updateSubscribed();
    }

    @OnClick(R.id.ic_play_video)
    public void playVideo () {
        mPresenter.playVideoTop();
    }

    @OnClick(R.id.ic_share)
    public void shareNormal () {
        mPresenter.shareNormal();
    }

    @OnClick(2131362151)
    public void shareFace () {
        // Forwards the click to the share button, whose link content initShareButton set from the
        // article URL.
        mShareButton.performClick();
    }

    @SuppressWarnings("SetJavaScriptEnabled")
    private void initWebViewAds (JavaScriptInterface javaScriptInterface) {
        // Scrollbars are hidden and JavaScript is turned on so the ad page script can run and
        // reach the interface.
        mWvTaboolaAds.setVerticalScrollBarEnabled(false);
        mWvTaboolaAds.setHorizontalScrollBarEnabled(false);
        mWvTaboolaAds.getSettings().setJavaScriptEnabled(true);
        mWvTaboolaAds.addJavascriptInterface(javaScriptInterface, "AndroidInterface");
        // Every link in the ad view goes to the presenter and never loads in place.
        mWvTaboolaAds.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                mPresenter.analyseUrl(url);
                return true;
            }
        });
        // Alerts keep the default handling.
        mWvTaboolaAds.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert (WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Returning true for move events keeps them from the WebView, so it does not scroll by
        // itself. Down and up events still reach it, so taps work.
        mWvTaboolaAds.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
            return false;
        });
    }

    private static String escapeJsString (String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-') {
                builder.append(c);
            } else {
                // Integer.toHexString of a char yields one to four lowercase digits, because a
                // char is at most 0xFFFF, so the loop pads with zeros up to four. Characters
                // outside the basic plane arrive as two surrogate chars and are escaped one at a
                // time.
                String hex = Integer.toHexString(c);
                builder.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    builder.append('0');
                }
                builder.append(hex);
            }
        }
        return builder.toString();
    }

    private void initViewError () {
        mLayoutError.setVisibility(View.GONE);
    }

    private void initToolbar () {
        mToolbar.setToolBarListener(new ToolBarListener() {
            @Override
            public void onBackClicked () {
                backClicked();
            }
        });
    }

    /**
     * Jzvd.backPress returns true when the player consumed the back press. Only otherwise does the
     * presenter receive it.
     */
    private void backClicked () {
        if (Jzvd.backPress()) {
            return;
        }
        mPresenter.onBackPressed();
    }

    private void initDate (ArticleDetailsData articleData) {
        // Both time views get the same formatted publish date; with no date they keep their layout
        // text.
        if (articleData.getDate() != null && articleData.getDate().getPublished() != null) {
            mTime.setText(AppUtils.reFormatDatePost(articleData.getDate().getPublished(), "Article"));
            mTimeTwo.setText(AppUtils.reFormatDatePost(articleData.getDate().getPublished(), "Article"));
        }
    }

    private void initComment (ArticleDetailsData articleData) {
        // A nonzero count is written without changing visibility, and "0" hides the badge. With no
        // social data or count, the badge is left untouched.
        if (articleData.getSocial() != null && articleData.getSocial().getComments() != null) {
            if (!articleData.getSocial().getComments().equals("0")) {
                mNbComment.setText(articleData.getSocial().getComments());
            } else
                mNbComment.setVisibility(View.GONE);
        }
    }

    private void initVideoOrImage (ArticleDetailsData articleDetailsData) {
        // Video data decides the header: the video layout with its preview if present, otherwise
        // the image layout. Exactly one of the two is visible.
        if (articleDetailsData.getVideoData() != null) {
            mLayVideo.setVisibility(View.VISIBLE);
            mLayImage.setVisibility(View.GONE);
            initVideoTop(articleDetailsData);
        } else {
            mLayVideo.setVisibility(View.GONE);
            mLayImage.setVisibility(View.VISIBLE);
            initImageTop(articleDetailsData);
        }
    }

    private void initVideoTop (ArticleDetailsData articleDetailsData) {
        if (articleDetailsData.getVideoData() != null && articleDetailsData.getVideoData().getThumbnail() != null) {
            // The preview URI comes from getSizedURL with "head/media.jpg", and animated images
            // play automatically.
            Uri uri = Uri.parse(articleDetailsData.getVideoData().getThumbnail().getSizedURL("head/media.jpg"));
            mImageTopVideo.setController(Fresco.newDraweeControllerBuilder()
                  .setUri(uri)
                  .setAutoPlayAnimations(true)
                  .build());
        }
    }

    private void initImageTop (ArticleDetailsData articleDetailsData) {
        // Checks getURL for null but builds the URI from getSizedURL, as the video header does.
        if (articleDetailsData.getThumbnail() != null && articleDetailsData.getThumbnail().getURL() != null) {
            Uri uri = Uri.parse(articleDetailsData.getThumbnail().getSizedURL("head/media.jpg"));
            mImageTopImage.setController(Fresco.newDraweeControllerBuilder()
                  .setUri(uri)
                  .setAutoPlayAnimations(true)
                  .build());
        }
    }

    private void initFolder (ArticleDetailsData articleData, boolean isSetFolder) {
        // Without folder data or a name, the whole folder block, including the subscribe button
        // label, stays as laid out.
        if (articleData.getFolderData() != null && articleData.getFolderData().getName() != null) {
            initFolderName(articleData);
            initFolderImage(articleData);
            initUserInFolder(isSetFolder);
        }
    }

    private void initFolderName (ArticleDetailsData articleData) {
        // The folder name is shown in three places.
        mTag.setText(articleData.getFolderData().getName());
        mTagTwo.setText(articleData.getFolderData().getName());
        mFolderName.setText(articleData.getFolderData().getName());
    }

    private void initUserInFolder (boolean isSetFolder) {
        if (isSetFolder)
            showSubscribe();
        else
            showUnSubscribe();
    }

    private void initFolderImage (ArticleDetailsData articleData) {
        ArticleThumbnail thumbnail = articleData.getFolderData().getThumbnail();
        // Corners are rounded with radius 12 and margin 0 on all four corners. The thumbnail must
        // be non-null.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.ALL);
        getPicasso().load(thumbnail.getSizedURL("thumb/media.jpg"))
              .placeholder(R.drawable.ic_article_placeholder)
              .fit()
              .centerCrop()
              .transform(roundedCornersTransformation)
              .into(mFolderImage);
    }

    private WebViewClient getArticleBodyWebViewClient () {
        return new WebViewClient() {
            @Override
            public void onPageFinished (WebView view, String url) {
                // The view check skips the call when the page finishes after the fragment's view
                // is gone.
                if (getView() != null) {
                    showArticleDetails(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                mPresenter.analyseUrl(url);
                return true;
            }
        };
    }

    private void initShareButton (ArticleDetailsData articleData) {
        // The Facebook share button gets the article URL as its link content.
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
              .setContentUrl(Uri.parse(articleData.getURL()))
              .build();
        mShareButton.setShareContent(shareLinkContent);
    }

    private void initViewAllData () {
        mLayCommentShare.setVisibility(View.VISIBLE);
    }

    /**
     * Enters the error state: the message is shown, and the article, the comment and share row and
     * the no-data layout are all hidden. initViewError and initData undo it.
     */
    private void showError (String errorMessage) {
        mMessageError.setText(errorMessage);
        mLayoutError.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        mLayCommentShare.setVisibility(View.GONE);
        mRlNoData.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView (WebView webViewTaboola) {
        webViewTaboola.setVerticalScrollBarEnabled(false);
        webViewTaboola.setHorizontalScrollBarEnabled(false);
        webViewTaboola.getSettings().setJavaScriptEnabled(true);
        webViewTaboola.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private OnRenderListener getOnRenderListener () {
        return new OnRenderListener() {
            @Override
            public void onRenderSuccessful (WebView clonedWebview, String html, int height) {
            }

            @Override
            public void onRenderFailed (WebView clonedWebview, String url, String errorMessage) {
            }
        };
    }
}
