/*
 * Fetches a quiz article and its related articles with RxJava, then delivers a Quiz to a single
 * RepositoryListener. getQuiz starts from an article id. getQuizByQuery first searches articles,
 * keeps the first whose URL contains the query and continues with that article's id. Both paths go
 * through composeQuizData: it loads the article details, then zipResult loads the other articles
 * of the same folder and builds the Quiz. Network work runs on the io scheduler, and results come
 * back on the Android main thread to pushData or handleError. Every subscription is held in one
 * CompositeDisposable, so onDestroy must be the last call.
 */
package fr.cybefen.www.data.repository.impl.quiz;

import com.google.gson.Gson;

import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.details.ArticleDetailsData;
import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.quiz.QuizRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.tools.DebugLog;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class QuizRepositoryImp extends BaseRepository implements QuizRepository {

    @Inject
    public QuizRepositoryImp(APIClient client, SharedPreferences prefs) {
        this.mSharedPreferences = prefs;
        this.mAPIClient = client;
    }

    /**
     * Holds every running request of this instance. onDestroy sets it to null, so no request may
     * be started after onDestroy.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void getQuiz(String id, RepositoryListener<Quiz> repositoryListener) {
        // Only one listener is kept. A second call replaces it, so a request that is still running
        // reports to the newer listener.
        this.mRepositoryListener = repositoryListener;

        // subscribeOn puts the network work on the io scheduler. observeOn makes pushData and
        // handleError, and so the listener, run on the main thread.
        mDisposable.add(composeQuizData(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::pushData, this::handleError));
    }

    /**
     * Chains the details request into zipResult, so a Quiz is emitted only after both the details
     * request and the folder request have answered.
     */
    private Single<Quiz> composeQuizData(String id) {
        return mAPIClient.getDetailsRx(id).flatMap(this::zipResult);
    }

    @Override
    public void getQuizByQuery(String query, RepositoryListener<Quiz> repositoryListener) {
        this.mRepositoryListener = repositoryListener;

        // The search response becomes the article list. It is narrowed to the first article whose
        // URL contains the query, reduced to that article's id, then fed into the same
        // details-and-folder chain that getQuiz uses.
        mDisposable.add(mAPIClient.getArticleByQuery(query)
                .map(this::getArticleList)
                .flatMap(list -> filterList(list, query))
                .map(ArticleData::getId)
                .flatMap(this::composeQuizData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::pushData, this::handleError));
    }

    /**
     * Returns the articles only for a successful response with a body and a non-empty list. Before
     * returning, it logs the first article as JSON under the Test_ tag.
     */
    private ArrayList<ArticleData> getArticleList(Response<ArticlesResponse> response) {
        if (response.isSuccessful() && response.body() != null && !response.body().getArticles().isEmpty()) {
            DebugLog.i("Test_", new Gson().toJson(response.body().getArticles().get(0)));
            return response.body().getArticles();
        }
        return null;
    }

    /**
     * Keeps the articles whose URL contains the query as a substring, so the query quiz-chat
     * matches a URL ending in quiz-chat-2. The first match in server order is the one passed on.
     */
    private Single<ArticleData> filterList(ArrayList<ArticleData> list, String query) {
        return Observable.fromIterable(list)
                .filter(data -> data.getURL().contains(query))
                .toList()
                .map(filtered -> filtered.isEmpty() ? null : filtered.get(0));
    }

    /**
     * From a successful details response, requests every article in the same folder. It then
     * leaves the quiz itself out through getListResponse and builds the Quiz from the details plus
     * that list.
     */
    private Single<Quiz> zipResult(Response<ArticleDetailsData> response) {
        if (response.isSuccessful() && response.body() != null) {

            final ArticleDetailsData articleDetail = response.body();

            return mAPIClient.getArticlesByFolder(articleDetail.getFolderData().getId())
                    .flatMap(listResponse -> getListResponse(articleDetail.getId(), listResponse))
                    .map(list -> list == null ? null
                            : new Quiz(articleDetail.getTitle(),
                            articleDetail.getKind().equals("Article<MultipleChoice>") ? articleDetail.getMultipleChoiceQuiz() : articleDetail.getPersonalityQuiz(),
                            articleDetail.getURL(),
                            articleDetail.getFolderData().getId(),
                            articleDetail.getFolderData().getName(),
                            list,
                            articleDetail.getThumbnail()));
        }
        return null;
    }

    /**
     * Filters the folder's articles by id so the current quiz is left out of its own related list.
     * For example, ids a, b, c with id b give a, c.
     */
    private Single<List<ArticleData>> getListResponse(String id, Response<ArticlesResponse> listResponse) {
        if (listResponse.isSuccessful() && listResponse.body() != null) {
            return Observable.fromIterable(listResponse.body().getArticles())
                    .filter(articleData -> !articleData.getId().equals(id))
                    .toList();
        }
        return null;
    }

    private void handleError(Throwable t) {
        handleThrowable(t);
    }

    /**
     * A Quiz that fails isDataValid is reported as a SERVER failure with an empty message instead
     * of being delivered.
     */
    private void pushData(Quiz quiz) {
        if (quiz == null || !quiz.isDataValid()) {
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER, "");
        } else {
            mRepositoryListener.onFetchComplete(quiz);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing ends every subscription in the container, so no later result or error reaches
        // pushData or handleError.
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
