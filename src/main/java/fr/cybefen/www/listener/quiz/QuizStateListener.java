package fr.cybefen.www.listener.quiz;

import fr.cybefen.www.data.model.quiz.QuizAnswer;

/**
 * To notify that the questions have been truly answered
 * and open the appropriate quiz result fragment
 */
public interface QuizStateListener {

    /**
     * To notify that the last question is answered
     */
    void onQuizResult();

    /**
     * To sent to back side the answered question used in the quiz
     */
    void onQuestionAnswered(QuizAnswer quizAnswer);
}
