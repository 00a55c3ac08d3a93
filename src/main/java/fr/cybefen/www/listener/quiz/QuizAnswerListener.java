package fr.cybefen.www.listener.quiz;

import fr.cybefen.www.data.model.quiz.QuizAnswer;

/**
 * To manage the red dot visibility and to sent to back side the answered question used in the quiz
 */
public interface QuizAnswerListener {

    /**
     * To sent to back side the answered question used in the quiz
     *
     * @param quizAnswer menu item
     */
    void onQuestionAnswered(QuizAnswer quizAnswer);

    /**
     * To manage the red dot visibility
     */
    void onAnswerClicked();
}
