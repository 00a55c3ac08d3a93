/*
 * Shows the home article list with three tabs (news, fresh, popular) and leaves data loading to an
 * injected presenter, which calls back through HomeContract.View methods such as doMyNews,
 * showData and showErrorMsg. The presenter is injected in onCreate, attached and started in
 * onViewCreated, detached in onDestroyView and destroyed in onDestroy. One lazily created adapter
 * backs the RecyclerView for every tab and receives article rows, error entries and an in-feed ad.
 * Pagination and pull-to-refresh both call back into the presenter, and taps on articles and
 * folders open other activities whose results are passed back to it.
 */
package fr.cybefen.www.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.SolteBexFactory;
import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGInfeedListener;
import com.soltebex.util.MNGFrame;
import com.paginate.Paginate;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.articles.ArticlesAdapter;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.home.HomeContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.UpdateErrorListener;
import fr.cybefen.www.listener.UpdateListener;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.FolderSetListener;
import fr.cybefen.www.tools.AdsManager;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.subscribe.SubscribeActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.BaseFragment;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.paginate.CustomLoadingListItemCreator;
import fr.cybefen.www.ui.view.refresh.RefreshArticle;
import fr.cybefen.www.ui.view.refresh.RefreshArticleLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment
        implements HomeContract.View, UpdateListener, UpdateErrorListener, ArticleListener, FolderSetListener {

    @BindView(R.id.tab_news)
    protected CustomTextView mTabNews;
    @BindView(R.id.tab_popular)
    protected CustomTextView mTabPopular;
    @BindView(R.id.tab_fresh)
    protected CustomTextView mTabFresh;
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    /**
     * Injected in onCreate. onViewCreated uses it straight away, so injection must come first.
     */
    @Inject
    protected HomeContract.Presenter<HomeContract.View> mPresenter;
    @BindView(R.id.refresh_view)
    protected RefreshArticleLayout mPullToRefreshLayout;
    /**
     * Used as both the extra's key and its value when the expired-session path opens sign-in.
     */
    public static String TAG_TOKEN_USER = "TAG_TOKEN_USER";
    /**
     * Request code for article screens opened from a list tap; their result reaches the presenter
     * through onActivityResult.
     */
    public static int UPDATE_REQUEST_CODE = 1918;
    /**
     * Built in onViewCreated with the presenter as its load-more callbacks.
     */
    private Paginate mPaginate;
    private ArticlesAdapter mArticlesAdapter;
    @BindView(R.id.ad_view)
    protected LinearLayout mAdView;
    private SolteBexFactory solteBexBannerAdsFactory;
    /**
     * Assigned by both ad setups. After initAdsManager it refers to the in-feed manager.
     */
    private AdsManager mAdsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach comes first so the presenter already holds this view when it starts from the
        // fragment arguments.
        mPresenter.onAttach(this);
        mPresenter.onCreate(getArguments());
        // Bind Pagination
        mPaginate = Paginate.with(mRecyclerView, mPresenter)
                .setLoadingTriggerThreshold(1)
                .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                .build();
        // Paginate would ask the presenter for the next page when the list is scrolled to within
        // one item of its end. It starts with loading switched off here, so no page request fires
        // until the flag is set true.
        mPaginate.setHasMoreDataToLoad(false);
        // Bind Ads
        initAdsManager();
    }

    private void initAdsManager() {
        // The banner is set up before the in-feed ad. Both start as soon as the view exists,
        // independent of article loading.
        initAdsBanner();
        initAdsInfeed();
    }

    /**
     * A loaded banner view is appended to mAdView. Failures and resizes are ignored, so a failed
     * banner just leaves mAdView empty.
     */
    private void initAdsBanner() {
        // Init ads manager and fetch ad
        mAdsManager = new AdsManager(getActivity(), new MNGBannerListener() {
            @Override
            public void bannerDidLoad(android.view.View view, int i) {
                // Skips the ad if mAdView is null by the time the load completes.
                if(mAdView != null) {
                    mAdView.addView(view);
                }
            }

            @Override
            public void bannerResize(MNGFrame mngFrame) {

            }

            @Override
            public void bannerDidFail(Exception e) {
            }
        }).displayBanner(null);
    }

    /**
     * The in-feed ad goes to the adapter rather than to a layout. If the adapter has not been
     * created yet, the ad view is dropped.
     */
    private void initAdsInfeed() {
        // Init ads manager and fetch ad
        mAdsManager = new AdsManager(getActivity(), new MNGInfeedListener() {
            @Override
            public void infeedDidLoad(android.view.View view, int i) {
                // mAdView serves only as a check that the layout is still bound; the ad itself
                // goes to the adapter.
                if(mAdView != null) {
                    if(mArticlesAdapter != null) {
                        mArticlesAdapter.setAdView(view);
                    }
                }
            }

            @Override
            public void infeedDidFail(Exception e) {
            }
        }).displayInfeed(mRecyclerView);
    }

    @Override
    public void onDestroyView() {
        // Detach runs before super so the presenter stops calling a view that is being torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void paginateFail() {
        // Only redraws the current rows; the adapter's data is not changed.
        getCurrentAdapter().notifyDataSetChanged();
    }

    @Override
    public void showLogin() {
        // Tab state is updated in the presenter before the screen leaves for sign-in.
        mPresenter.updateActiveTab();
        startActivity(new Intent(getActivity(), SignInActivity.class));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // The refresh layout and list are set up once bound views exist. The list gets the shared
        // adapter, which is created here with the presenter's current tab if it does not exist
        // yet.
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(getCurrentAdapter());
    }

    private void initRefreshLayout() {
        mPullToRefreshLayout.setAdapter(new RefreshArticle());
        // A pull reloads whichever tab the presenter reports as active at the moment of the pull.
        mPullToRefreshLayout.setOnRefreshListener(() -> mPresenter.onRefreshData(mPresenter.getActiveTab()));
    }

    @Override
    public void doMyNews() {
        setActive(mTabNews);
        setInActive(mTabFresh);
        setInActive(mTabPopular);
        mPresenter.rFetchNews();
        setIconAdd();
    }

    @Override
    public void openArticle(String articleId, String kind) {
        Intent intent;
        // The two quiz kinds open QuizActivity and every other kind opens DetailsActivity; a null
        // kind would throw here.
        if (kind.equals("Article<MultipleChoice>") || kind.equals("Article<PersonalityQuiz>")) {
            intent = new Intent(getContext(), QuizActivity.class);
        } else {
            intent = new Intent(getContext(), DetailsActivity.class);
        }
        intent.putExtra(MenuThemaHolder.TAG_ID,articleId);
        startActivityWhenForeground(intent);
    }

    @Override
    public void unAuthorized() {
        // Puts an empty list with the server error type into the adapter before the
        // expired-session dialog is shown with getUnauthorizedAction.
        getCurrentAdapter().add(new ArrayList<>(), true, Constants.TYPE_ERROR, Constants.TYPE_ERROR_SERVER);
        showSimpleOkDialog(R.string.expired_session, getUnauthorizedAction());
    }

    @Override
    public void doFresh() {
        setInActive(mTabNews);
        setActive(mTabFresh);
        setInActive(mTabPopular);
        setIconSearch();
        mPresenter.rFetchDataFresh();
    }

    @Override
    public void doPopular() {
        setInActive(mTabNews);
        setInActive(mTabFresh);
        setActive(mTabPopular);
        setIconSearch();
        mPresenter.rFetchDataPopular();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the presenter the active tab on each resume, including returns from the screens
        // opened below.
        mPresenter.onResume(mPresenter.getActiveTab());
    }

    @Override
    public void showData(ArrayList<ArticleData> articleData, int paging) {
        // Data can arrive after the fragment is removed; isAdded stops the adapter and views from
        // being touched then.
        if(!isAdded()) return;
        // The second argument is true only for the first page. For example, paging equal to
        // DEFAULT_FIRST_PAGE gives true and a scroll back to the top, while any later page gives
        // false and keeps the scroll position.
        getCurrentAdapter().add(articleData, paging == Constants.DEFAULT_FIRST_PAGE, mPresenter.getActiveTab(), Constants.TYPE_ERROR_NETWORK);
        initData();
        if(paging == Constants.DEFAULT_FIRST_PAGE) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showData(ArrayList<ArticleData> articleData, String nextPage) {
        if(!isAdded()) return;
        // Cursor-based variant of the method above: nextPage equal to "" selects the first-page
        // case. A null nextPage would throw.
        getCurrentAdapter().add(articleData, nextPage.equals(""), mPresenter.getActiveTab(), Constants.TYPE_ERROR_NETWORK);
        initData();
        if(nextPage.equals("")) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    private void initData() {
        // Called after each data delivery: it makes the refresh layout visible and stops its
        // refresh indicator.
        mPullToRefreshLayout.setVisibility(android.view.View.VISIBLE);
        if(mPullToRefreshLayout != null) {
            mPullToRefreshLayout.closeRefresh();
        }
    }

    private ArticlesAdapter getCurrentAdapter() {
        // One adapter serves every tab. The tab passed here is the one active at the first call;
        // later tab changes reach the adapter only through add. The fragment fills all four
        // listener arguments.
        if (mArticlesAdapter == null) {
            mArticlesAdapter = new ArticlesAdapter(new ArrayList<>(), mPresenter.getActiveTab(),
                    this, this, this, this);
        }
        return mArticlesAdapter;
    }

    @Override
    public void showErrorMsg(RepositoryListener.FailType failType) {
        // Stops the refresh indicator before handling the failure, so a failed pull does not keep
        // spinning.
        if(mPullToRefreshLayout != null) {
            mPullToRefreshLayout.closeRefresh();
        }
        switch (failType){
            case UNAUTHORIZED:
                // Unauthorized is handed to the presenter instead of adding an error entry here.
                mPresenter.unAuthorized();
                break;
            case NETWORK:
                // Network failures and every other failure each add an empty list to the adapter;
                // they differ only in the error type.
                getCurrentAdapter().add(new ArrayList<>(), true, Constants.TYPE_ERROR, Constants.TYPE_ERROR_NETWORK);
                break;
            default:
                getCurrentAdapter().add(new ArrayList<>(), true, Constants.TYPE_ERROR, Constants.TYPE_ERROR_SERVER);
        }
        // Redraws in every case, including UNAUTHORIZED, where the adapter was not changed here.
        getCurrentAdapter().notifyDataSetChanged();
    }

    private Runnable getUnauthorizedAction() {
        return () -> {
            Intent intent = new Intent(getActivity(), SignInActivity.class);
            // NEW_TASK with CLEAR_TASK starts sign-in in a fresh task and removes the existing
            // activities, so Back does not return to the expired session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(TAG_TOKEN_USER, TAG_TOKEN_USER);
            startActivityWhenForeground(intent);
        };
    }


    @OnClick(R.id.tab_popular)
    public void tabPopular() {
        updateViewPopular();
        mPresenter.rFetchDataPopular();

    }

    private void updateViewPopular() {
        mPresenter.updateLastActiveTab(Constants.TYPE_POPULAR);
        setActive(mTabPopular);
        setInActive(mTabFresh);
        setInActive(mTabNews);
        setIconSearch();
    }

    @OnClick(R.id.tab_fresh)
    public void tabFresh() {
        updateViewFresh();
        mPresenter.rFetchDataFresh();
    }

    private void updateViewFresh() {
        mPresenter.updateLastActiveTab(Constants.TYPE_FRESH);
        setInActive(mTabPopular);
        setActive(mTabFresh);
        setInActive(mTabNews);
        setIconSearch();
    }

    @OnClick(R.id.tab_news)
    public void tabNews() {
        updateViewNews();
        mPresenter.rFetchNews();
    }

    private void updateViewNews() {
        mPresenter.updateLastActiveTab(Constants.TYPE_NEWS);
        mTabFresh.setTextColor(Color.WHITE);
        setInActive(mTabPopular);
        setInActive(mTabFresh);
        setActive(mTabNews);
        setIconAdd();
    }


    private void setInActive(CustomTextView textView) {
        // Inactive look: primary-colour text on white. setActive is its inverse, with white text
        // on the active drawable.
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        textView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    private void setActive(CustomTextView textView) {
        textView.setTextColor(Color.WHITE);
        textView.setBackground(getActivity().getResources().getDrawable(R.drawable.custom_tab_active));
    }

    @Override
    public void onItemClicked() {
        startActivity(new Intent(getActivity(), SubscribeActivity.class));
    }

    @Override
    public void updateErrorClicked() {
        mPresenter.updateErrorClicked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including UPDATE_REQUEST_CODE from article screens and
        // DetailsFragment.ADD_FOLDER from the folder screen.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onArticleClicked(ArticleData articleData) {
        Intent intent;
        // Same kind rule as openArticle, but the screen is started for a result with
        // UPDATE_REQUEST_CODE, so the presenter learns of the return.
        if (articleData.getKind().equals("Article<MultipleChoice>") || articleData.getKind().equals("Article<PersonalityQuiz>")) {
            intent = new Intent(getActivity(), QuizActivity.class);
        } else {
            intent = new Intent(getActivity(), DetailsActivity.class);
        }
        intent.putExtra(MenuThemaHolder.TAG_ID, articleData.getId());
        startActivityForResult(intent, UPDATE_REQUEST_CODE);
    }

    @Override
    public void onFolderSetClicked(ArticleData articleData) {
        // Does nothing unless the article has folder data with a name. Name, id and thumbnail URL
        // are then passed under DetailsFragment's keys.
        if (articleData.getFolderData() != null && articleData.getFolderData().getName() != null) {
            Intent intent = new Intent(getActivity(), ToSubscribeActivity.class);
            intent.putExtra(DetailsFragment.TAG_FOLDER_NAME, articleData.getFolderData().getName());
            intent.putExtra(DetailsFragment.TAG_FOLDER_ID, articleData.getFolderData().getId());
            intent.putExtra(DetailsFragment.TAG_FOLDER_IMAGE, articleData.getFolderData().getThumbnail().getURL());
            startActivityForResult(intent, DetailsFragment.ADD_FOLDER);
        }
    }
}
