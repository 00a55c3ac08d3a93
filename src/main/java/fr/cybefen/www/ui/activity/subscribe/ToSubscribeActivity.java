/*
 * Shows one folder's articles in a paged list, under a header with the folder's image, its name
 * and a subscribe button, with all data requests going through an injected presenter. onCreate
 * injects the presenter, attaches this view and hands it the launching intent's extras, then
 * builds a Paginate helper backed by the presenter. View setup waits for onBindViewCompleted. The
 * view callbacks showData, showErrorMsg and paginateFail all feed one lazily created
 * ArticlesAdapter. Article taps open a quiz or detail screen, folder taps open this screen again
 * for another folder, and both back paths go through the presenter, which ends the screen through
 * backPressed(Intent).
 */
package fr.cybefen.www.ui.activity.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.paginate.Paginate;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.articles.ArticlesAdapter;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.subscribe.ToSubscribeContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.listener.UpdateErrorListener;
import fr.cybefen.www.listener.UpdateListener;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.ClickMoreListener;
import fr.cybefen.www.listener.details.FolderSetListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.CustomToolBar;
import fr.cybefen.www.ui.view.paginate.CustomLoadingListItemCreator;
import fr.cybefen.www.ui.view.refresh.IOnRefreshListener;
import fr.cybefen.www.ui.view.refresh.RefreshFolder;
import fr.cybefen.www.ui.view.refresh.RefreshFolderLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The activity is both the contract's view and every listener the adapter needs, so it passes
 * itself as each of the four listener arguments to ArticlesAdapter.
 */
public class ToSubscribeActivity extends BaseActivity implements ToSubscribeContract.View, UpdateErrorListener, ArticleListener, UpdateListener, ClickMoreListener, FolderSetListener {

    /**
     * Set by ToSubscribeActivity_MembersInjector.injectMPresenter during
     * getActivityComponent().inject(this).
     */
    @Inject
    protected ToSubscribeContract.Presenter<ToSubscribeContract.View> mPresenter;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;

    @BindView(R.id.app_bar)
    protected AppBarLayout mAppBarLayout;

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.folder_image_top)
    protected ImageView mFolderImageTop;

    @BindView(R.id.refresh_view)
    protected RefreshFolderLayout mPullToRefreshLayout;

    @BindView(R.id.folder_name)
    protected CustomTextView mFolderName;

    @BindView(R.id.btn_subscribe)
    protected CustomTextView mSubscribe;

    /**
     * Reach this only through getCurrentAdapter, which creates it on first use, so rows can be
     * added even before initRecyclerView has run.
     */
    private ArticlesAdapter mArticlesAdapter;

    private Paginate mPaginate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_subscribe);
        // Injection must come before the next line, or mPresenter is still null when onAttach is
        // called.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // When there is no intent, the presenter receives null instead of extras.
        mPresenter.onCreate(getIntent() != null ? getIntent().getExtras() : null);

        // The presenter is the Paginate callback, so it is asked for more rows once the list
        // scrolls to within one item of its end.
        mPaginate = Paginate.with(mRecyclerView, mPresenter)
                .setLoadingTriggerThreshold(1)
                .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                .build();
        // Paging starts switched off, so no load is triggered by the empty list before the first
        // page arrives.
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    protected void onBindViewCompleted() {
        // The three setup methods use @BindView fields, so they may only run once those fields are
        // bound.
        super.onBindViewCompleted();
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initToolbar() {
        mToolbar.setToolBarListener(new ToolBarListener() {
            @Override
            public void onBackClicked() {
                mPresenter.backPressed();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The same adapter instance is later filled by showData and showErrorMsg.
        mRecyclerView.setAdapter(getCurrentAdapter());
    }

    private void initRefreshLayout() {
        mPullToRefreshLayout.setAdapter(new RefreshFolder(this));
        mPullToRefreshLayout.setOnRefreshListener(new IOnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    @Override
    public void showData(ArrayList<ArticleData> data, String nextPage) {
        // nextPage must not be null; an empty nextPage is passed to the adapter as true.
        getCurrentAdapter().add(data, nextPage.equals(""), Constants.TYPE_FOLDER_SUB, Constants.TYPE_ERROR_NETWORK);
        // Stops the pull-to-refresh animation once the page has been added.
        initPullToRefreshLayout();
    }

    private void initPullToRefreshLayout() {
        // The field is set to null by the view binding's unbind, so the close is guarded.
        if (mPullToRefreshLayout != null)
            mPullToRefreshLayout.closeRefresh();
    }

    private ArticlesAdapter getCurrentAdapter() {
        if (mArticlesAdapter == null) {
            // Starts empty; rows arrive only through add calls.
            mArticlesAdapter = new ArticlesAdapter(new ArrayList<>(),
                    Constants.TYPE_FOLDER_SUB, this, this, this, this);
        }
        return mArticlesAdapter;
    }

    @Override
    public void showErrorMsg(RepositoryListener.FailType failType) {
        if (mPullToRefreshLayout != null)
            mPullToRefreshLayout.closeRefresh();

        // NETWORK adds a network-error row; every other fail type adds a server-error row. Both
        // add no articles and pass true.
        switch (failType) {
            case NETWORK:
                getCurrentAdapter().add(new ArrayList<>(), true, Constants.TYPE_ERROR, Constants.TYPE_ERROR_NETWORK);
                break;
            default:
                getCurrentAdapter().add(new ArrayList<>(), true, Constants.TYPE_ERROR, Constants.TYPE_ERROR_SERVER);
                break;
        }
    }

    @Override
    public void paginateFail() {
        // Only redraws the current rows; nothing is added or removed.
        getCurrentAdapter().notifyDataSetChanged();
    }

    @Override
    public void showToolbarData(String folderName, String folderImg, boolean isUser) {
        // The same name goes into the toolbar header and the folder title view.
        mToolbar.setHeaderText(folderName);
        mFolderName.setText(folderName);
        initFolderImage(folderImg);
        initFolderUser(isUser);
    }

    private void initFolderUser(boolean isUser) {
        // true shows the subscribed state, false the subscribe prompt.
        if (isUser)
            showSubscribe();
        else
            showUnSubscribe();
    }

    private void initFolderImage(String url) {
        // Templated URLs are cut at the first placeholder and pointed to the thumbnail
        if (url.contains("{")) {
            // Example: "a/b/{w}/c.jpg" is cut to "a/b/" and loaded as "a/b/thumb/media.jpg".
            String strUrl = url.substring(0, url.indexOf("{"));
            // Targets the same view as mFolderImageTop, looked up again by id.
            getPicasso().load(strUrl + "thumb/media.jpg")
                    .placeholder(R.drawable.ic_article_placeholder)
                    .fit()
                    .centerCrop()
                    .into((ImageView) findViewById(R.id.folder_image_top));
        } else {
            getPicasso().load(url)
                    .placeholder(R.drawable.ic_article_placeholder)
                    .fit()
                    .centerCrop()
                    .into((ImageView) findViewById(R.id.folder_image_top));
        }
    }

    private void onRefreshData() {
        mPresenter.onRefreshNews();
    }

    @Override
    public void updateErrorClicked() {
        // Called from the adapter's error row to make the presenter fetch again.
        mPresenter.rFetchNews();
    }

    @Override
    public void onArticleClicked(ArticleData news) {
        Intent intent;

        // Only these two exact kind strings open the quiz screen; any other kind opens the detail
        // screen.
        if (news.getKind().equals("Article<MultipleChoice>") || news.getKind().equals("Article<PersonalityQuiz>"))
            intent = new Intent(this, QuizActivity.class);
        else
            intent = new Intent(this, DetailsActivity.class);
        intent.putExtra(MenuThemaHolder.TAG_ID, news.getId());
        startActivityForResult(intent, HomeFragment.UPDATE_REQUEST_CODE);
    }

    @Override
    public void onMoreClicked() {
        // Expands the app bar so the folder header becomes visible again.
        mAppBarLayout.setExpanded(true);
    }

    @Override
    public void onItemClicked() {

    }

    @OnClick(R.id.btn_subscribe)
    public void subscribe() {
        mPresenter.updateSubscribed();
    }

    @Override
    public void showSubscribe() {
        // Subscribed state uses the check icon on the left; showUnSubscribe swaps text and icon
        // back.
        mSubscribe.setText(getString(R.string.details_abonner_ok));
        mSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_ok, 0, 0, 0);
    }

    @Override
    public void showUnSubscribe() {
        mSubscribe.setText(getString(R.string.details_abonner));
        mSubscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_combined_shape, 0, 0, 0);
    }


    @Override
    public void moveToLogin() {
        Intent intent = new Intent(this, SignInActivity.class);
        // The same constant is used as both key and value.
        intent.putExtra(CommentActivity.TAG_LOGIN_USER, CommentActivity.TAG_LOGIN_USER);
        startActivity(intent);
    }

    @Override
    public void backPressed(Intent intent) {
        // Returns RESULT_OK with the presenter's intent to whoever started this screen for a
        // result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back is sent through the presenter, the same path as the toolbar back button.
        mPresenter.backPressed();
    }

    @Override
    public void onFolderSetClicked(ArticleData news) {
        // Opens a new instance of this screen for the tapped article's folder; its onCreate passes
        // these three extras to its presenter.
        Intent intent = new Intent(this, ToSubscribeActivity.class);
        intent.putExtra(DetailsFragment.TAG_FOLDER_NAME, news.getFolderData().getName());
        intent.putExtra(DetailsFragment.TAG_FOLDER_ID, news.getFolderData().getId());
        intent.putExtra(DetailsFragment.TAG_FOLDER_IMAGE, news.getFolderData().getThumbnail().getURL());
        startActivityForResult(intent, DetailsFragment.ADD_FOLDER);
    }
}
