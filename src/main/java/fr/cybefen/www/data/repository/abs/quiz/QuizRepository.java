/*
 * Contract for loading a Quiz either by article id or by a free query string, each returned
 * through a listener, plus onDestroy.
 */
package fr.cybefen.www.data.repository.abs.quiz;

import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.listener.RepositoryListener;

public interface QuizRepository {
    void onDestroy();

    void getQuiz(String articleId, RepositoryListener<Quiz> repositoryListener);

    void getQuizByQuery(String query, RepositoryListener<Quiz> repositoryListener);
}
