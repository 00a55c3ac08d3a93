package fr.cybefen.www.listener.quiz;

/**
 * Each share action and the restart action has its own argument-free callback.
 */
public interface QuizButtonsListener {

    /**
     * To notify that facebook share button is clicked
     */
    void onShareFacebookClicked();

    /**
     * To notify that twitter share button is clicked
     */
    void onShareTwitterClicked();

    /**
     * To notify that restart quiz button is clicked
     */
    void onRestartQuizClicked();
}
