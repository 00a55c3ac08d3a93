/*
 * Runs the quiz screen. Given the launch extras, the presenter loads a quiz and calls showData,
 * which builds a QuizAdapter; this activity acts as the adapter's article, button and folder
 * listener and forwards those taps to the presenter. The presenter calls back to show or hide
 * related items, set the toolbar title, switch between the list and the error panel, open another
 * quiz or an article, or share through Facebook or a Twitter web intent. Activity results go first
 * to Facebook's callback manager and then to the presenter.
 */
package fr.cybefen.www.ui.activity.articles;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.quiz.QuizAdapter;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.quiz.QuizContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.FolderSetListener;
import fr.cybefen.www.listener.quiz.QuizButtonsListener;
import fr.cybefen.www.listener.quiz.QuizStateListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.CustomToolBar;

import javax.inject.Inject;

public class QuizActivity extends BaseActivity implements QuizContract.View, ArticleListener, QuizButtonsListener, FolderSetListener {

    @BindView(R.id.rv_quiz)
    protected RecyclerView mRvQuiz;

    @BindView(R.id.message_error)
    protected CustomTextView mMessageError;

    @BindView(R.id.layout_error)
    protected LinearLayout mLayoutError;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;

    /**
     * Package-private so the injector in this package can assign it.
     */
    @Inject
    QuizContract.Presenter<QuizContract.View> mPresenter;

    /**
     * mAdapter stays null until showData runs, and showMoreNewsList and hideMoreNews use it.
     */
    private QuizAdapter mAdapter;
    /**
     * These two stay null until the presenter calls initFacebookShare.
     */
    private CallbackManager mCallbackManager;
    private ShareDialog mShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // Views are bound before injection and attachment, so the presenter's first callbacks find
        // the fields already set.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        mPresenter.onCreate(getIntent().getExtras());
        // Nothing here sets a different result later, so a caller waiting for a result gets
        // RESULT_OK however this screen is closed.
        setResult(RESULT_OK);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.setToolBarListener(new ToolBarListener() {
            @Override
            public void onBackClicked() {
                finish();
            }
        });
    }

    @Override
    public void showErrorMsg(RepositoryListener.FailType errorType) {
        // Only NETWORK has its own message; every other failure type shows the server error.
        switch (errorType) {
            case NETWORK:
                showError(getString(R.string.unavailable_network_error));
                break;

            default:
                showError(getString(R.string.server_error));
                break;
        }
    }

    @Override
    public void showData(Quiz quiz, QuizStateListener quizStateListener) {
        // The error panel is hidden first, so a successful retry replaces an error that was
        // showing.
        showData();
        mAdapter = new QuizAdapter(quiz, quizStateListener, this, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvQuiz.setLayoutManager(layoutManager);
        mRvQuiz.setAdapter(mAdapter);
    }

    @Override
    public void showMoreNewsList() {
        mAdapter.shouldShowSameFolderItems(true);
    }

    @Override
    public void hideMoreNews() {
        mAdapter.shouldShowSameFolderItems(false);
    }

    @Override
    public void setToolBarText(String content) {
        // The match is exact and case-sensitive. "MultipleChoice" gets the quiz label, and any
        // other value, including other capitalisations, gets the personality-quiz label.
        if(content.equals("MultipleChoice"))
            mToolbar.setHeaderText(getString(R.string.type_quiz));
        else
            mToolbar.setHeaderText(getString(R.string.type_personality_quiz));
    }

    @Override
    public void startQuiz(String articleId) {
        // Another quiz opens as a new QuizActivity on top of this one, and its result comes back
        // to onActivityResult.
        startArticleActivityForResult(QuizActivity.class, articleId);
    }

    @Override
    public void startArticleDetails(String articleId) {
        startArticleActivityForResult(DetailsActivity.class, articleId);
    }

    @Override
    public void initFacebookShare() {
        mCallbackManager = CallbackManager.Factory.create();
        mShareDialog = new ShareDialog(this);
    }

    @Override
    public void shareFacebook(String quizUrl) {
        // If the dialog cannot show link content, the call does nothing and offers no fallback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(quizUrl))
                    .build();
            mShareDialog.show(linkContent);
        }
    }

    @Override
    public void shareTwitter(String title, String quizUrl) {
        Intent intent = new Intent();
        // Title T and URL U produce "T\nU". The same text is URL-encoded into the tweet query,
        // where the newline becomes %0A.
        String message = String.format("%s\n%s", title, quizUrl);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(String.format("%s\n%s", title, quizUrl))));
        startActivity(intent);
    }

    @Override
    public void onShareFacebookClicked() {
        mPresenter.onFacebookShareClicked();
    }

    @Override
    public void onShareTwitterClicked() {
        mPresenter.onTwitterShareClicked();
    }

    @Override
    public void onRestartQuizClicked() {
        mPresenter.onRestartClicked();
    }

    private void startArticleActivityForResult(Class activityClass, String articleId) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(MenuThemaHolder.TAG_ID, articleId);
        // Quizzes and articles are both started with HomeFragment.UPDATE_REQUEST_CODE, so the
        // request code alone cannot tell their results apart.
        startActivityForResult(intent, HomeFragment.UPDATE_REQUEST_CODE);
    }

    /**
     * showError and showData keep the error panel and the list mutually exclusive: each one hides
     * the other.
     */
    private void showError(String message) {
        mMessageError.setText(message);
        mLayoutError.setVisibility(View.VISIBLE);
        mRvQuiz.setVisibility(View.GONE);
    }

    private void showData() {
        mLayoutError.setVisibility(View.GONE);
        mRvQuiz.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_update)
    public void update() {
        // The retry button in the error panel asks the presenter to fetch again.
        mPresenter.fetchData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and then destroyed before the base teardown.
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook gets the result first, then the presenter. mCallbackManager must already exist,
        // which initFacebookShare ensures.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onArticleClicked(ArticleData articleData) {
        mPresenter.onArticleClicked(articleData);
    }

    @Override
    public void onFolderSetClicked(ArticleData articleData) {
        // The click is ignored unless the article has folder data with a name. The result comes
        // back under ADD_FOLDER through onActivityResult, which passes it to the presenter.
        if (articleData.getFolderData() != null && articleData.getFolderData().getName() != null) {
            Intent intent = new Intent(this, ToSubscribeActivity.class);
            intent.putExtra(DetailsFragment.TAG_FOLDER_NAME, articleData.getFolderData().getName());
            intent.putExtra(DetailsFragment.TAG_FOLDER_ID, articleData.getFolderData().getId());
            intent.putExtra(DetailsFragment.TAG_FOLDER_IMAGE, articleData.getFolderData().getThumbnail().getURL());
            startActivityForResult(intent, DetailsFragment.ADD_FOLDER);
        }
    }
}
