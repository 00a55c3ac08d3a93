package fr.cybefen.www.ui.activity.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.paginate.Paginate;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.comment.CommentAdapter;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.comment.CommentContract;
import fr.cybefen.www.data.model.comment.CommentAuthorData;
import fr.cybefen.www.data.model.comment.CommentData;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.listener.UpdateErrorListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomToolBar;
import fr.cybefen.www.ui.view.refresh.RefreshArticle;
import fr.cybefen.www.ui.view.refresh.RefreshArticleLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists an article's comments with pull-to-refresh and pagination, and lets the user post a new
 * one. The injected presenter does the loading and posting and calls back through the
 * CommentContract.View methods. The presenter is attached and given the intent extras in onCreate,
 * and detached in onDestroy. The views are set up in onBindViewCompleted, and one lazily created
 * CommentAdapter is shared by the list and every callback. On leaving, the comment count and the
 * list position are returned to the caller.
 */
public class CommentActivity extends BaseActivity implements CommentContract.View, UpdateErrorListener {

    private CommentAdapter mAdapter;
    private Paginate mPaginate;
    public static String TAG_LOGIN_COMMENT = "TAG_LOGIN_COMMENT";
    public static String TAG_LOGIN_USER = "TAG_LOGIN_USER";
    /**
     * Request code used by showLogin. The sign-in result comes back through onActivityResult and
     * is passed on to the presenter.
     */
    public static final int LOGIN_REQUEST_CODE = 1567;

    @Inject
    protected CommentContract.Presenter<CommentContract.View> mPresenter;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;

    @BindView(R.id.refresh_view)
    protected RefreshArticleLayout mPullToRefreshLayout;

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.ed_comment)
    protected CustomEditText mEdComment;

    @BindView(R.id.lay_add_comment)
    protected RelativeLayout mLayCommentAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        getActivityComponent().inject(this);

        mPresenter.onAttach(this);
        mPresenter.onCreate(getIntent().getExtras());

        // The presenter also serves as the pagination callbacks, and loading triggers when one
        // item is left before the list end. Paging starts switched off until loaded data turns it
        // on.
        mPaginate = Paginate.with(mRecyclerView, mPresenter)
                .setLoadingTriggerThreshold(1)
                .build();
        mPaginate.setHasMoreDataToLoad(false);

    }

    @Override
    protected void onDestroy() {
        // Detaching before the presenter's onDestroy stops its callbacks from reaching this view
        // while the view is being torn down.
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        initRefreshLayout();
        initRecyclerView();
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.setToolBarListener(new ToolBarListener() {
            @Override
            public void onBackClicked() {
                backPressed();
            }
        });
    }

    private void initRefreshLayout() {
        mPullToRefreshLayout.setAdapter(new RefreshArticle());
        mPullToRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(getCurrentAdapter());
    }

    private void onRefreshData() {
        mPresenter.onRefreshComment();
    }

    @Override
    public void showData(ArrayList<CommentData> data, String nextPage) {
        mLayCommentAdd.setVisibility(View.VISIBLE);
        // nextPage must be non-null. An empty nextPage is passed to the adapter as true.
        getCurrentAdapter().add(data, nextPage.equals(""), Constants.TYPE_NO_ERROR);
        initData(data);
    }

    private void initData(ArrayList<CommentData> data) {
        // Index of the last comment: 5 comments give 4. With 0 or 1 comments the value is at most
        // 0 and no scroll happens.
        final int nbrComments = data.size() - 1;

        if(mPullToRefreshLayout != null) {
            mPullToRefreshLayout.closeRefresh();
        }
        // An empty page turns pagination off, so no further load is triggered.
        if(data.isEmpty()) {
            mPaginate.setHasMoreDataToLoad(false);
        }

        if(nbrComments > 0) {
            // The 200 ms delay gives the adapter time to lay out the newly added rows before the
            // list scrolls to the last one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(nbrComments);
                }
            }, 200);
        }
    }

    /**
     * Creates the adapter on first use, so the RecyclerView and the presenter callbacks always
     * work on the same instance.
     */
    private CommentAdapter getCurrentAdapter() {
        if(mAdapter == null) {
            mAdapter = new CommentAdapter(new ArrayList<>(), this);
        }
        return mAdapter;
    }

    @Override
    public void showErrorMsg(RepositoryListener.FailType failType) {
        if(mPullToRefreshLayout != null) {
            mPullToRefreshLayout.closeRefresh();
        }
        // Hides the input bar and shows an error row in place of comments. Any failure type other
        // than NETWORK is shown as a server error.
        mLayCommentAdd.setVisibility(View.GONE);
        switch (failType) {
            case NETWORK: getCurrentAdapter().add(new ArrayList<>(), true, Constants.TYPE_ERROR_NETWORK); break;
            default: getCurrentAdapter().add(new ArrayList<>(), true, Constants.TYPE_ERROR_SERVER); break;
        }

        getCurrentAdapter().notifyDataSetChanged();
    }

    @Override
    public void commentOkAdd(String text, UserInfo userInfo) {
        List<CommentData> myComment = new ArrayList<>();
        // Builds a local copy of the posted comment, with the current user as author, so it
        // appears at once without reloading the list.
        myComment.add(new CommentData("Comment", "", text, null, new CommentAuthorData("User", userInfo.getId(), userInfo.getLogin(), userInfo.getUserThumbnail())));
        getCurrentAdapter().add(myComment, false, Constants.TYPE_NO_ERROR);

        hideKeyboard();
        // Scrolls to the comment just appended, then clears the input.
        mRecyclerView.smoothScrollToPosition(getCurrentAdapter().getItemCount() - 1);
        mEdComment.setText("");
    }

    @Override
    public void paginateFail() {
        getCurrentAdapter().notifyDataSetChanged();
    }

    @Override
    public void showLogin() {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra(TAG_LOGIN_COMMENT, TAG_LOGIN_COMMENT);
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    @Override
    public void setEmptyCommentListHint(Boolean isEmpty) {
        // An empty list invites the first comment; otherwise the hint for adding one is shown.
        mEdComment.setHint(isEmpty ? R.string.write_a_comment : R.string.comment_hint_add);
    }

    @Override
    public void updateErrorClicked() {
        mPresenter.rFetchDataComment();
    }

    @OnClick(R.id.btn_comment)
    public void addComment() {
        // The article id comes from the launching intent under MenuThemaHolder.TAG_ID.
        mPresenter.addComment(mEdComment.getText().toString(), getIntent().getStringExtra(MenuThemaHolder.TAG_ID));
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * Both the toolbar back button and the system back key end here. The returned count is
     * getCount plus getAddedComment as a string, e.g. 12 and 2 give "14". The caller's list
     * position is echoed back, defaulting to 0.
     */
    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra(MenuThemaHolder.TAG_NB_COMMENT, String.valueOf(mPresenter.getCount() + mPresenter.getAddedComment()));
        intent.putExtra(MenuThemaHolder.TAG_POS, getIntent().getIntExtra(MenuThemaHolder.TAG_POS, 0));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
