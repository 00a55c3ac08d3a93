/*
 * Gson model of one question: its stem text, its choices and an explanation.
 */
package fr.cybefen.www.data.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizMultipleChoiceItem  {

    @SerializedName("stem")private String mQuizQuestion;
    @SerializedName("items")private List<QuizChoice> mQuizChoices;
    @SerializedName("explanation")private String mExplanation;

    public QuizMultipleChoiceItem() {}

    public String getQuizQuestion() {
        return mQuizQuestion;
    }

    public List<QuizChoice> getQuizChoices() {
        return mQuizChoices;
    }

    public String getExplanation() {
        return mExplanation;
    }

    /**
     * Valid when the choice list exists and holds no null entry; an empty list counts as valid.
     * Neither the question text nor the explanation is checked.
     */
    public boolean isDataValid() {
        if (mQuizChoices != null) {
            for (QuizChoice choice : mQuizChoices) {
                if (choice == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
