/*
 * Records a response to one question: an explanation with correctness, or a chosen index with
 * correctness.
 */
package fr.cybefen.www.data.model.quiz;

public class QuizAnswer {

    private Boolean mAnswerIsCorrect;
    private String mExplenation;
    private int mChoiceIndex;

    /**
     * Empty slot with choice index 0 and null correctness.
     */
    public QuizAnswer(){}

    public QuizAnswer(String explanation, Boolean isRight){
        mExplenation = explanation;
        mAnswerIsCorrect = isRight;
    }

    public QuizAnswer(int index, Boolean isRight){
        mChoiceIndex = index;
        mAnswerIsCorrect = isRight;
    }

    public String getExplenation() {
        return mExplenation;
    }

    public Boolean getAnswerIsCorrect() {
        return mAnswerIsCorrect;
    }

    public int getChoiceIndex() {
        return mChoiceIndex;
    }

}
