/*
 * Defines a quiz screen and its presenter. The presenter starts from a Bundle in onCreate and
 * fetches the quiz, and the view gets the Quiz along with a QuizStateListener. Article, restart
 * and share clicks are presenter methods, while the view offers calls to start a quiz or article
 * by String id and to share.
 */
package fr.cybefen.www.contract.quiz;

import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.quiz.QuizStateListener;

public class QuizContract {

    public interface View extends BaseViewContract {

        /**
         * The listener is handed over with the data rather than set separately.
         */
        void showData(Quiz data, QuizStateListener listener);

        void setToolBarText(String quizType);

        void startQuiz(String id);

        void startArticleDetails(String id);

        void showMoreNewsList();

        void hideMoreNews();

        /**
         * Twitter sharing carries the quiz title along with its URL; the Facebook variant takes
         * only the URL.
         */
        void shareTwitter(String title,String quizUrl);

        void shareFacebook(String quizUrl);

        void showErrorMsg(RepositoryListener.FailType failType);

        void initFacebookShare();
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {

        void onCreate(Bundle bundle);

        void onDestroy();

        void fetchData();

        void onArticleClicked(ArticleData data);

        void onRestartClicked();

        void onFacebookShareClicked();

        void onTwitterShareClicked();

        void onActivityResult(int requestCode,int resultCode,Intent data);
    }


}
