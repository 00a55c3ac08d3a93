/*
 * Drives an article detail screen. onActivityCreated reads the article id from the fragment
 * arguments, then starts two loads: the article details and a list of articles used to step to
 * another article. When the details arrive they are stored in mData and shown. They are then
 * turned into an ordered list of web-view blocks (title, lead, body items, author), and those
 * blocks are wrapped in a JavaScriptInterface for the view. A subscriptions fetch follows, which
 * refreshes the folder subscribe button. Most later user actions read mData, mArticleWebViewData
 * or mImageAll, so they expect the details fetch to have succeeded.
 */
package fr.cybefen.www.presenter.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.details.DetailsContract;
import fr.cybefen.www.data.model.articles.ArticleImages;
import fr.cybefen.www.data.model.articles.ArticleThumbnail;
import fr.cybefen.www.data.model.articles.ArticleWebViewData;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.details.ArticleBodyItem;
import fr.cybefen.www.data.model.details.ArticleDetailsData;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.DetailsRepository;
import fr.cybefen.www.data.repository.abs.article.NextArticleRepository;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.tools.DebugLog;
import fr.cybefen.www.tools.JavaScriptInterface;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailsPresenter<V extends DetailsContract.View> extends BasePresenter<V>
        implements DetailsContract.Presenter<V> {

    /**
     * Prefix that marks an internal link in analyseUrl; it is cut off before quiz and folder paths
     * are passed on.
     */
    private static final String BASE_URL = Constants.BODY_TAG_MELTY;

    private DetailsRepository mRepository;
    private NextArticleRepository mNextArticleRepository;
    private ToolsRepository mToolsRepository;
    /**
     * Latest details response. It is null until the first successful getDetails and is read by
     * share, comment, video, subscribe and showSubscribeState.
     */
    private ArticleDetailsData mData;

    private JavaScriptInterface mJavaScriptInterface;
    /**
     * Same object that initBody receives; initWebViewDataList takes the title and lead from it.
     */
    private ArticleDetailsData mArticleDetailsData;
    /**
     * Ordered blocks for the web view. They are built only on the first initBody, and later detail
     * fetches reuse them.
     */
    private List<ArticleWebViewData> mArticleWebViewData;
    /**
     * Body images in body order. Each Image block stores its index here so onImageClicked can open
     * the gallery at that image.
     */
    private ArrayList<ArticleImages> mImageAll;

    /**
     * Article list used by nextArticle. It is either passed in through the arguments or fetched by
     * fetchNextArticle.
     */
    private ArticlesResponse mDataAllArticles;
    private int mID;
    /**
     * True while no subscribe or unsubscribe request is pending. updateSubscribedBtn clears it,
     * and every callback of both listeners sets it again.
     */
    private boolean mIsSetButton = true;
    /**
     * Becomes true after the first subscribe or unsubscribe callback and is never cleared here;
     * isSetFolderEdit reports it.
     */
    private boolean mIsSetFolderEdit = false;

    @Inject
    public DetailsPresenter(DetailsRepository repository, NextArticleRepository nextArticleRepository,
                            ToolsRepository toolsRepository) {
        mRepository = repository;
        mNextArticleRepository = nextArticleRepository;
        mToolsRepository = toolsRepository;
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#rFetchDetails()
     */
    @Override
    public void rFetchDetails() {
        // Hides the article while the same mID is fetched again.
        getMVPView().showArticleDetails(false);
        fetchDataDetails();
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle arguments) {


        // Must exist before the details callback reaches setImage through processWebViewData.
        mImageAll = new ArrayList<>();
        // The id argument must be a decimal string; a null or non-numeric value makes parseInt
        // throw NumberFormatException.
        mID = Integer.parseInt(arguments.getString(MenuThemaHolder.TAG_ID));
        DebugLog.i("Test_", "" + mID);
        getMVPView().showArticleDetails(false);
        fetchDataDetails();
        // Both requests run independently, so their callbacks can arrive in either order.
        fetchNextArticleData(arguments);
    }

    private void fetchSubscribe() {
        // Only the completion matters: the listener ignores the response and re-reads membership
        // through showSubscribeState.
        mToolsRepository.fetchSubscriptions(getSubscriptionsListener());
    }

    private RepositoryListener<SubscriptionResponse> getSubscriptionsListener() {
        return new RepositoryListener<SubscriptionResponse>() {

            @Override
            public void onFetchComplete(SubscriptionResponse response) {
                showSubscribeState();


            }

            // Failures are ignored, so the button keeps the state that showData set.
            @Override
            public void onFetchFail(RepositoryListener.FailType reason, String message) {

            }
        };
    }

    /** if user move from main article then dataAllArticle is null and fetch data from server
     *	
     *	if user move from next article then get dataAllArticle from next article screen
     * */
    private void fetchNextArticleData(Bundle arguments) {
        // moveToNextDetail always sets TAG_PLACE and nests the list under TAG_DATA_ALL, so that is
        // where this branch reads the list; a missing nested bundle would throw.
        if (arguments.getString(DetailsFragment.TAG_PLACE) == null) {
            fetchNextArticle(mID, false);
        } else {
            mDataAllArticles = (ArticlesResponse) arguments.getBundle(DetailsFragment.TAG_DATA_ALL)
                    .getSerializable(DetailsFragment.TAG_DATA);
        }
    }

    /**
     * With no list yet, it fetches without the page flag, whatever isNextPage is. With a list, it
     * fetches only for a page step and hides the article until the listener opens a detail or
     * restores it. Otherwise it does nothing.
     */
    private void fetchNextArticle(int id, boolean isNextPage) {
        if (mDataAllArticles == null)
            mNextArticleRepository.fetchNextArticle(getRepositoryListenerNextArticle(false), id);
        else if (isNextPage) {
            getMVPView().showArticleDetails(false);
            mNextArticleRepository.fetchNextArticle(getRepositoryListenerNextArticle(isNextPage), id);
        }
    }


    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#nextArticle()
     */
    @Override
    public void nextArticle() {
        // Ignored until a non-empty list is present.
        if (mDataAllArticles != null && mDataAllArticles.getArticles() != null &&
                mDataAllArticles.getArticles().size() > 0) {
            moveToNextArticle();
        }
    }

    private void moveToNextArticle() {
        // Worked cases: current id at index 4 gives pos 3 and opens the article at index 3. At
        // index 0, pos is -1 and the page after the id at index 0 is fetched. If the id is not
        // found, pos is 9, which needs a list of at least ten articles.
        int pos = getPos(mID) == -1 ? 9 : getPos(mID) - 1;//not in the list: fall back to the last item

        // first item of the list: fetch the next page
        if (pos == -1)
            fetchNextArticle(Integer.parseInt(mDataAllArticles.getArticles().get(pos + 1).getId()), true);
        else
            moveToNextDetail(mDataAllArticles.getArticles().get(pos).getId(), mDataAllArticles);
    }

    /**
     * Linear search that compares each article's string id with the decimal form of id. It returns
     * the first matching index, or -1.
     */
    private int getPos(int id) {
        int pos = -1;
        for (int i = 0; i < mDataAllArticles.getArticles().size(); i++) {
            if (mDataAllArticles.getArticles().get(i).getId().equals(String.valueOf(id))) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Each repository is released once and then nulled so a second onDestroy skips it;
        // mToolsRepository is left untouched.
        if (mRepository != null) {
            mRepository.onDestroy();
            mRepository = null;
        }
        if (mNextArticleRepository != null) {
            mNextArticleRepository.onDestroy();
            mNextArticleRepository = null;
        }
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the new comment count string goes to the view; other result codes are
        // ignored.
        if (requestCode == DetailsFragment.ADD_COMMENT) {
            if (resultCode == Activity.RESULT_OK)
                getMVPView().updateComment(data.getStringExtra(MenuThemaHolder.TAG_NB_COMMENT));

        } else if (requestCode == DetailsFragment.ADD_FOLDER) {
            if (resultCode == Activity.RESULT_OK) {
                // A null intent or a missing flag is reported as false.
                getMVPView().updateFolder(data != null && data.getBooleanExtra(DetailsFragment.TAG_UPDATE, false));
            }
        }
    }

    /**
     * Builds arguments in the shape that onActivityCreated and fetchNextArticleData read: the id,
     * the TAG_PLACE marker and the list nested under TAG_DATA_ALL. The next screen can then reuse
     * the list instead of fetching it.
     */
    private void moveToNextDetail(String id, ArticlesResponse dataAllArticles) {
        Bundle args = new Bundle();
        Bundle arg = new Bundle();
        arg.putSerializable(DetailsFragment.TAG_DATA, dataAllArticles);
        args.putString(MenuThemaHolder.TAG_ID, id);
        args.putString(DetailsFragment.TAG_PLACE, DetailsFragment.TAG_PLACE);
        args.putBundle(DetailsFragment.TAG_DATA_ALL, arg);

        getMVPView().moveToDetail(args);
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#moveToComment()
     */
    @Override
    public void moveToComment() {
        // Passes mData as it is, which is null if the details have not loaded.
        if (getMVPView() != null)
            getMVPView().moveToComment(mData);
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#playVideoTop()
     */
    @Override
    public void playVideoTop() {
        if (getMVPView() != null)
            getMVPView().playVideoTop(mData);
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#analyseUrl(java.lang.String)
     */
    @Override
    public void analyseUrl(String url) {
        if (getMVPView() != null) {
            if (url.startsWith(BASE_URL)) {
                // Quiz and folder patterns are tested before the ".html" check, so a URL matching
                // a pattern goes there even if it contains ".html". The folder path also drops the
                // URL's last character. For an article URL ending in "some-title-a456.html", the
                // id passed on is "456": the text between the last "-a" and the last ".html".
                if (url.matches(Constants.MELTY_QUIZ_URL_PATTERN)) {
                    // quiz link
                    getMVPView().redirectToQuiz(url.substring(BASE_URL.length()));
                } else if (url.matches(Constants.MELTY_FOLDER_URL_PATTERN)) {
                    // folder link
                    getMVPView().redirectToFolder(url.substring(BASE_URL.length(), url.length() - 1));
                } else if (url.contains(".html")) {
                    // article link: pass the article id
                    getMVPView().redirectToArticle(url.substring(
                            url.lastIndexOf("-a") + 2, url.lastIndexOf(".html")));
                } else {
                    // another page of the site, such as its home page
                    getMVPView().redirectToWebView(url);
                }
            } else {
                // external link
                getMVPView().redirectToWebView(url);
            }
        }
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#shareNormal()
     */
    @Override
    public void shareNormal() {
        // Shares the title, a space and the article URL; this needs mData to be loaded.
        if (getMVPView() != null)
            getMVPView().shareNormal(mData.getTitle() + " " + mData.getURL());
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#moveToSubscribe()
     */
    @Override
    public void moveToSubscribe() {
        if (getMVPView() != null)
            getMVPView().moveToSubscribe(mData);
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#updateSubscribed()
     */
    @Override
    public void updateSubscribed() {
        if (getMVPView() != null) {
            // Logged-out users are sent to login. While a request is pending, further taps are
            // ignored.
            if (mToolsRepository.isLoggedIn()) {
                if (mIsSetButton) {
                    updateSubscribedBtn();
                }
            } else {
                getMVPView().moveToLogin();
            }
        }
    }

    private void updateSubscribedBtn() {
        mIsSetButton = false;
        // subscribe takes the folder id as a string and unsubscribe takes it parsed to int, so the
        // id must be numeric.
        if (!mToolsRepository.isUserInFolder(mData.getFolderData().getId())) {
            mToolsRepository.subscribe(mData.getFolderData().getId(), getSubscribeListener());
        } else {
            mToolsRepository.unsubscribe(Integer.parseInt(mData.getFolderData().getId()), getUnsubscribeListener());
        }
    }


    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#showSubscribeState()
     */
    @Override
    public void showSubscribeState() {
        if (getMVPView() != null) {
            // An article without a folder is shown as not subscribed, as in showData.
            if (mData.getFolderData() != null && mToolsRepository.isUserInFolder(mData.getFolderData().getId())) {
                getMVPView().showSubscribe();
            } else {
                getMVPView().showUnSubscribe();
            }
        }
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        if (getMVPView() != null)
            getMVPView().onBack();
    }

    /**
     * Inserts at index length. processWebViewData passes the current size, so each image is
     * appended; any index above the size throws.
     */
    public void setImage(int length, ArticleBodyItem model) {
        mImageAll.add(length, new ArticleImages(model.getTitle(), model.getURL(),
                        model.getWidth(), model.getHeight())

        );
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#getImageFromVideo(fr.cybefen.www.data.model.articles.ArticleThumbnail)
     */
    @Override
    public String getImageFromVideo(ArticleThumbnail thumbnail) {
        // Returns the thumbnail's sized URL, or an empty string when the thumbnail has no URL.
        String url;
        if (thumbnail.getURL() != null)
            url = thumbnail.getSizedURL("thumb/media.jpg");
        else
            url = "";

        return url;
    }

    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#getImageUrl(java.lang.String)
     */
    @Override
    public String getImageUrl(String url) {
        String imgURL;
        // Everything from the first "{" on is replaced, for example "a/b/{w}/c.jpg" becomes
        // "a/b/ajust_512/media.jpg".
        if (url.contains("{")) {
            imgURL = url.substring(0, url.indexOf("{")) + "ajust_512/media.jpg";
        } else {
            imgURL = url;
        }
        return imgURL;
    }

    @Override
    public boolean isSetFolderEdit() {
        return mIsSetFolderEdit;
    }


    /* (non-Javadoc)
     * @see fr.cybefen.www.contract.details.DetailsContract.Presenter#getVideo(java.lang.String)
     */
    @Override
    public String getVideo(String url) {
        String videoUrl;
        // The text from the first "{" through the first "}" becomes "phone", for example
        // "v/{fmt}/clip.mp4" becomes "v/phone/clip.mp4". This needs a "}" after the "{".
        if (url.contains("{")) {
            int startIndex = url.indexOf("{");
            int endIndex = url.indexOf("}");
            videoUrl = url.substring(0, startIndex) + "phone" + url.substring(endIndex + 1);
        } else {
            videoUrl = url;
        }
        return videoUrl;
    }

    /**
     * Success shows the subscribed state. Failures re-enable the button and mark the folder
     * edited, then show the default dialog with the message for UNAUTHORIZED and a generic error
     * for any other reason.
     */
    private RepositoryListener<Void> getSubscribeListener() {
        return new RepositoryListener<Void>() {

            @Override
            public void onFetchComplete(Void response) {
                if (getMVPView() != null) {
                    mIsSetButton = true;
                    mIsSetFolderEdit = true;
                    getMVPView().showSubscribe();
                }
            }

            @Override
            public void onFetchFail(RepositoryListener.FailType reason, String message) {
                mIsSetButton = true;
                mIsSetFolderEdit = true;
                if (getMVPView() != null) {
                    if (RepositoryListener.FailType.UNAUTHORIZED == reason) {
                        getMVPView().showDefaultFailDialog(reason, message);
                    } else {
                        getMVPView().showErrorMsg(reason);
                    }
                }
            }
        };
    }

    /**
     * Same flag handling and error split as the subscribe listener, but success shows the
     * unsubscribed state.
     */
    private RepositoryListener<Void> getUnsubscribeListener() {
        return new RepositoryListener<Void>() {

            @Override
            public void onFetchComplete(Void response) {

                mIsSetButton = true;
                mIsSetFolderEdit = true;
                if (getMVPView() != null) {
                    getMVPView().showUnSubscribe();
                }
            }

            @Override
            public void onFetchFail(RepositoryListener.FailType reason, String message) {
                mIsSetButton = true;
                mIsSetFolderEdit = true;
                if (getMVPView() != null) {
                    if (RepositoryListener.FailType.UNAUTHORIZED == reason) {
                        getMVPView().showDefaultFailDialog(reason, message);
                    } else {
                        getMVPView().showErrorMsg(reason);
                    }
                }
            }
        };
    }

    /**
     * Uses the current mID, so it is valid only after onActivityCreated has set mID and mImageAll.
     */
    public void fetchDataDetails() {
        mRepository.getDetails(getRepositoryListenerDetails(), mID);
    }

    private RepositoryListener<ArticleDetailsData> getRepositoryListenerDetails() {
        return new RepositoryListener<ArticleDetailsData>() {

            @Override
            public void onFetchComplete(ArticleDetailsData response) {

                // Stored before the view check so later actions still have the data.
                mData = response;
                if (getMVPView() != null) {
                    showData(response);
                    // Started only after showData, because showSubscribeState reads mData's folder.
                    fetchSubscribe();
                }
            }

            @Override
            public void onFetchFail(RepositoryListener.FailType reason, String message) {
                if (getMVPView() != null) {
                    // On failure mData keeps its previous value and the progress bar is hidden.
                    getMVPView().hideProgressBar();
                    getMVPView().showErrorMsg(reason);
                }
            }
        };
    }

    private void showData(ArticleDetailsData data) {

        if (getMVPView() != null) {
            // An article without a folder is shown as not subscribed.
            if (mData.getFolderData() != null) {
                getMVPView().initData(data, mToolsRepository.isUserInFolder(mData.getFolderData().getId()));
            } else {
                getMVPView().initData(data, false);
            }
            initBody(data);
        }
    }

    private RepositoryListener<ArticlesResponse> getRepositoryListenerNextArticle(final boolean isNextPage) {
        return new RepositoryListener<ArticlesResponse>() {

            @Override
            public void onFetchComplete(ArticlesResponse response) {

                // The list is replaced even for first loads, which only keep it for a later
                // nextArticle.
                mDataAllArticles = response;

                // Index 9 assumes the fetched page holds at least ten articles.
                if (getMVPView() != null && isNextPage) {
                    // open the last article of the fetched page
                    moveToNextDetail(mDataAllArticles.getArticles().get(9).getId(), mDataAllArticles);
                }
            }

            @Override
            public void onFetchFail(RepositoryListener.FailType reason, String message) {
                // The article hidden while the next page loaded is shown again.
                if (getMVPView() != null && isNextPage) getMVPView().showArticleDetails(true);
            }
        };
    }

    private void initBody(ArticleDetailsData data) {
        // Must be set before prepareArticleBodyData, because initWebViewDataList reads the title
        // and lead from it.
        mArticleDetailsData = data;
        // Blocks are built once. A refetch through rFetchDetails wraps the existing blocks in a
        // new interface with the new URL.
        if (mArticleWebViewData == null) {
            prepareArticleBodyData();
        }

        // A new interface is created on every call and is given this presenter along with the
        // blocks and URL.
        mJavaScriptInterface = new JavaScriptInterface(mArticleWebViewData, mArticleDetailsData.getURL(),
                this);

        getMVPView().injectWebViewData(mJavaScriptInterface);
        getMVPView().initTaboola(mJavaScriptInterface);
    }

    /**
     * Resulting order: title, lead, the body items in order, then an author line. The author line
     * is built from a format string supplied by the view and the author's login.
     */
    private void prepareArticleBodyData() {
        mArticleWebViewData = initWebViewDataList();
        processWebViewData(mArticleWebViewData);
        mArticleWebViewData.add(new ArticleWebViewData(String.format(getMVPView()
                .getAuthorString(), mData.getAuthorData().getLogin()), "Author"));
    }

    private void processWebViewData(List<ArticleWebViewData> list) {
        for (ArticleBodyItem item : mData.getBodyData().getArticleBody()) {

            // Switching on a String throws NullPointerException if an item's kind is null.
            switch (item.getKind()) {


                case "Image":
                    // The block records the image's index before setImage appends it, so the first
                    // image gets "0", the second "1", and so on.
                    list.add(new ArticleWebViewData(getImageUrl(item.getURL()), item.getKind(), String
                            .valueOf(mImageAll.size())));
                    setImage(mImageAll.size(), item);
                    break;

                case "External":
                    list.add(new ArticleWebViewData(item.getURL(), item.getKind()));
                    break;

                case "Video":
                    // Stores the phone URL, the thumbnail and a MIME type built from the
                    // extension, so "clip.mp4" gives "video/mp4".
                    list.add(new ArticleWebViewData(getVideo(item.getURL()), item.getKind(),
                            getImageFromVideo(item.getThumbnail()), "video/" + getVideoExtention(item.getURL())));
                    break;

                case "RawHTML":
                    // Raw HTML keeps its text, but its type may be replaced by an embed type.
                    list.add(new ArticleWebViewData(item.getText(), getHtmlDataType(item.getText())));
                    break;

                default:
                    // Any other kind keeps its text and kind unchanged.
                    list.add(new ArticleWebViewData(item.getText(), item.getKind()));
                    break;
            }
        }
    }

    private String getHtmlDataType(String raw) {
        String type = "RawHTML";
        // The first match wins, so text containing both hosts is typed as an Instagram post.
        if (raw.contains("www.instagram.com")) {
            type = "instagram_post";
        } else if (raw.contains("platform.twitter.com")) {
            type = "twitter_tweet";
        }
        return type;
    }

    private List<ArticleWebViewData> initWebViewDataList() {
        List<ArticleWebViewData> list = new ArrayList<>();
        // Explicit indices 0 and 1 put the title and lead ahead of the body. The title is
        // upper-cased with the default locale.
        list.add(0, new ArticleWebViewData(mArticleDetailsData.getTitle().toUpperCase(), "Article Title"));
        list.add(1, new ArticleWebViewData(mArticleDetailsData.getLead(), "Description"));
        return list;
    }

    private String getVideoExtention(String URL) {
        // Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the whole URL
        // is returned.
        int i = URL.lastIndexOf(".");
        return URL.substring(i + 1);
    }

    @Override
    public void onLoadAds(String unitName) {
        // Forwards the ad unit name to the view with no view null check, as does onRemoveAds.
        getMVPView().resizeAds(unitName);
    }

    @Override
    public void onRemoveAds(String unitName) {
        getMVPView().removeAds(unitName);
    }

    @Override
    public void onImageClicked(int pos) {
        // pos indexes the block list, which starts with the title and lead. The block's stored
        // position is the start index into mImageAll for the gallery.
        getMVPView().moveToPhotoGallery(mArticleWebViewData.get(pos).getPosition(), mImageAll);
    }

}
