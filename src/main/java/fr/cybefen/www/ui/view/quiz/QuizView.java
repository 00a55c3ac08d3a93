package fr.cybefen.www.ui.view.quiz;

import android.content.Context;
import android.widget.LinearLayout;

import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.listener.quiz.QuizAnswerListener;
import fr.cybefen.www.listener.quiz.QuizButtonsListener;
import fr.cybefen.www.listener.quiz.QuizStateListener;

/**
 * The quiz in the quiz header: the current question with its choices, then the result. Its
 * content comes with the quiz issue.
 */
public class QuizView extends LinearLayout {
    private final Quiz mQuiz;
    private final QuizButtonsListener mQuizButtonsListener;
    private final QuizAnswerListener mQuizAnswerListener;
    private final QuizStateListener mQuizStateListener;

    public QuizView(Context context, Quiz quiz, QuizButtonsListener quizButtonsListener,
                    QuizAnswerListener quizAnswerListener, QuizStateListener quizStateListener) {
        super(context);
        setOrientation(VERTICAL);
        mQuiz = quiz;
        mQuizButtonsListener = quizButtonsListener;
        mQuizAnswerListener = quizAnswerListener;
        mQuizStateListener = quizStateListener;
    }

    public void updateData() {
    }

    public void nextQuestion() {
    }

    public void restartQuiz() {
    }
}
