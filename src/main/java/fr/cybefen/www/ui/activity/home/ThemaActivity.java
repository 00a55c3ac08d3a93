/*
 * Shows a paged list of articles for one theme, fed by an injected presenter for which this
 * activity is the view. onCreate attaches the presenter and hands it the launching intent, then
 * wraps the list with Paginate using the presenter as the paging callback. onBindViewCompleted
 * wires pull-to-refresh, the list and the back button. The presenter pushes pages through showData
 * and failures through showErrorMsg. Both land in the one lazily created ArticlesAdapter and close
 * the refresh spinner, while row taps open a quiz or detail screen and error-row taps ask the
 * presenter to fetch again.
 */
package fr.cybefen.www.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.paginate.Paginate;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.articles.ArticlesAdapter;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.home.ThemaContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.listener.UpdateErrorListener;
import fr.cybefen.www.listener.UpdateListener;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.FolderSetListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.view.CustomToolBar;
import fr.cybefen.www.ui.view.paginate.CustomLoadingListItemCreator;
import fr.cybefen.www.ui.view.refresh.IOnRefreshListener;
import fr.cybefen.www.ui.view.refresh.RefreshArticle;
import fr.cybefen.www.ui.view.refresh.RefreshArticleLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class ThemaActivity extends BaseActivity implements ThemaContract.View, UpdateListener,
        UpdateErrorListener, ArticleListener, FolderSetListener {

    /**
     * Filled by the component's inject call in onCreate, attached to this view there and detached
     * in onDestroy.
     */
    @Inject
    protected ThemaContract.Presenter<ThemaContract.View> mPresenter;

    @BindView(R.id.refresh_view)
    protected RefreshArticleLayout mPullToRefreshLayout;

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;

    /**
     * Only ever read through getCurrentAdapter, so showData or showErrorMsg arriving before
     * initRecyclerView still fills the same instance the list later shows.
     */
    private ArticlesAdapter mArticlesAdapter;

    private Paginate mPaginate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thema);
        // Injection has to come before the presenter calls below, which would otherwise hit a null
        // field.
        getActivityComponent().inject(this);
        // Attaching before the presenter's onCreate means any view callback it makes from there
        // already has this activity to call.
        mPresenter.onAttach(this);
        mPresenter.onCreate(getIntent());
        // Paginate wraps the adapter the list holds when build runs and calls the presenter for
        // more once the last row is within one item of the end; mRecyclerView must already be
        // bound here.
        mPaginate = Paginate.with(mRecyclerView, mPresenter)
                .setLoadingTriggerThreshold(1)
                .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                .build();
        // With paging off, the wrapper shows no loading row and makes no load-more call while this
        // stays false.
        mPaginate.setHasMoreDataToLoad(false);

    }

    private void initToolbar() {
        mToolbar.setToolBarListener(new ToolBarListener() {
            @Override
            public void onBackClicked() {
                ThemaActivity.this.finish();
            }
        });
    }

    @Override
    protected void onBindViewCompleted() {
        // The three setups run only after binding because each one touches a bound view field.
        super.onBindViewCompleted();
        initRefreshLayout();
        initRecyclerView();
        initToolbar();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(getCurrentAdapter());
    }

    private void initRefreshLayout() {
        mPullToRefreshLayout.setAdapter(new RefreshArticle());
        // A pull goes through onRefreshData to the presenter's onRefreshNews; the spinner stays
        // open until showData or showErrorMsg closes it.
        mPullToRefreshLayout.setOnRefreshListener(new IOnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    private void onRefreshData() {
        mPresenter.onRefreshNews();
    }

    @Override
    public void showData(ArrayList<ArticleData> data, String nextPage) {
        // An empty nextPage is passed as true. A null nextPage would throw here.
        getCurrentAdapter().add(data, nextPage.equals(""), Constants.TYPE_THEMA, Constants.TYPE_ERROR_NETWORK);
        // Closes the refresh spinner once the page is in the adapter, whether the data came from a
        // pull or another load.
        initData();

    }

    private void initData() {
        // The null check covers a call made while the layout field is unbound.
        if (mPullToRefreshLayout != null)
            mPullToRefreshLayout.closeRefresh();
    }

    private ArticlesAdapter getCurrentAdapter() {
        if (mArticlesAdapter == null) {
            // The activity passes itself for all four listener arguments, since it implements the
            // update, update-error, article and folder-set listener interfaces.
            mArticlesAdapter =
                    new ArticlesAdapter(new ArrayList<>(), Constants.TYPE_THEMA, this, this, this
                            , this);
        }
        return mArticlesAdapter;
    }


    @Override
    public void showErrorMsg(RepositoryListener.FailType failType) {
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.closeRefresh();
        }
        // Only NETWORK gets the network error row; every other fail type falls to the server error
        // row, and both add an empty list with the flag set to true.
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
        // Rebinds every row without new data, after a page load has failed.
        getCurrentAdapter().notifyDataSetChanged();
    }

    @Override
    public void showToolbarName(String titleApp) {
        mToolbar.setHeaderText(titleApp);
    }

    @Override
    public void updateErrorClicked() {
        // Retry from an error row uses rFetchNews, not the onRefreshNews call that a pull makes.
        mPresenter.rFetchNews();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onArticleClicked(ArticleData article) {
        Intent intent;

        // The two quiz kinds are matched as exact, case-sensitive strings; any other kind opens
        // DetailsActivity, and a null kind would throw here.
        if (article.getKind().equals("Article<MultipleChoice>") || article.getKind().equals
                ("Article<PersonalityQuiz>")) {
            intent = new Intent(this, QuizActivity.class);
        } else {
            intent = new Intent(this, DetailsActivity.class);
        }
        intent.putExtra(MenuThemaHolder.TAG_ID, article.getId());
        // Started for a result under the home screen's update request code, so the result comes
        // back to this activity tagged with that code.
        startActivityForResult(intent, HomeFragment.UPDATE_REQUEST_CODE);
    }

    @Override
    public void onItemClicked() {

    }

    @Override
    public void onFolderSetClicked(ArticleData article) {

    }

}
