package fr.cybefen.www.presenter.quiz;

import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.quiz.QuizContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.data.model.quiz.QuizAnswer;
import fr.cybefen.www.data.repository.abs.quiz.QuizRepository;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.quiz.QuizStateListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import javax.inject.Inject;

/**
 * Handles the interaction between the quiz model and view (QuizContract.View)
 * through the "mQuiz" object (Quiz)
 *
 * @param <V> the Quiz view
 */
public class QuizPresenter<V extends QuizContract.View> extends BasePresenter<V>
		implements QuizContract.Presenter<V>, ArticleListener {

	private QuizRepository mRepository; // Handles the quiz webservice call (data)
    private QuizStateListener mQuizStateListener; // Quiz state interaction listener (for the quiz model object)
    private Quiz mQuiz; // The quiz object (data)
    private String mId; // The quiz id, used first for the webservice call
    private String mQuizQuery; // The quiz query, used when there is no id

	@Inject
	public QuizPresenter(QuizRepository repository) {
        mRepository = repository;
	}

    /**
     * Reads the quiz id and query from the bundle and loads the quiz.
     *
     * @param bundle contains the quiz id or query
     */
    @Override
    public void onCreate(Bundle bundle) {
        mId = bundle.getString(MenuThemaHolder.TAG_ID);
        mQuizQuery = bundle.getString(DetailsFragment.TAG_QUIZ_QUERY);
        // Must run before fetchData, because the fetch callback hands mQuizStateListener to the
        // view.
        initQuizListener();
        getMVPView().initFacebookShare();
        fetchData();
    }

    /**
     * Uses getQuiz() or getQuizByQuery() from {@link QuizRepository} to execute the webservice call
     */
    @Override
    public void fetchData() {
        getMVPView().showProgressBar();
        // The id takes precedence; the query is used only when no id was passed.
        if (mId != null)
            mRepository.getQuiz(mId, getRepositoryListenerQuiz());
        else
            mRepository.getQuizByQuery(mQuizQuery, getRepositoryListenerQuiz());
    }

	@Override
	public void onDestroy() {
        if (mRepository != null) {
            mRepository.onDestroy();
            // Nulled after destroy so a second onDestroy call is a no-op.
            mRepository = null;
        }
	}

    /**
     * Resets all the quiz data, and hides all the news
     */
    @Override
    public void onRestartClicked() {
        // mQuiz stays null until the first fetch completes, so this relies on a loaded quiz.
        mQuiz.resetQuiz();
        getMVPView().hideMoreNews();
    }

    /**
     * Sends the quiz URL to the UI
     */
    @Override
    public void onFacebookShareClicked() {
        getMVPView().shareFacebook(mQuiz.getURL());
    }

    /**
     * Sends the quiz URL and title to the UI
     */
    @Override
    public void onTwitterShareClicked() {
        getMVPView().shareTwitter(mQuiz.getQuizTitle(), mQuiz.getURL());
    }

    /**
     * @return RepositoryListener implementation with all the needed callback handlers
     */
    private RepositoryListener<Quiz> getRepositoryListenerQuiz() {
        return new RepositoryListener<Quiz>() {
            @Override
            public void onFetchComplete(Quiz data) {
                getMVPView().hideProgressBar();
                // mQuiz is set before showData so the state listener and the share actions work on
                // the loaded quiz.
                mQuiz = data;
                getMVPView().setToolBarText(mQuiz.getQuizType());
                getMVPView().showData(mQuiz, mQuizStateListener);
            }

            @Override
            public void onFetchFail(FailType failType, String msg) {
                getMVPView().hideProgressBar();
                getMVPView().showErrorMsg(failType);
            }
        };
    }

    /**
     * Records each answer in the quiz, and shows more news once the result is reached
     */
    private void initQuizListener() {
        mQuizStateListener = new QuizStateListener() {
            @Override
            public void onQuestionAnswered(QuizAnswer answer) {
                // The score is counted before the answer is stored and the page advanced; each
                // answer moves to the next page exactly once.
                if (answer.getAnswerIsCorrect())
                    mQuiz.incrementCorrectAnswersCount();
                mQuiz.addAnswer(answer);
                mQuiz.incrementCurrentPage();
            }

            @Override
            public void onQuizResult() {
                getMVPView().showMoreNewsList();
            }
        };
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

    /**
     * Opens the article details for articles, and the quiz otherwise
     */
    @Override
    public void onArticleClicked(ArticleData data) {
        // Plain and social articles both open article details; every other kind is opened as a
        // quiz by its id.
        if (data.getKind().equals("Article"))
            getMVPView().startArticleDetails(data.getId());
        else if (data.getKind().equals("Article<Social>"))
            getMVPView().startArticleDetails(data.getId());
        else
            getMVPView().startQuiz(data.getId());
    }
}
