/*
 * Gson wrapper holding the list of possible quiz outcomes under the "items" key.
 */
package fr.cybefen.www.data.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizOutcomeData {
    @SerializedName("items")private List<QuizOutcome> mQuizOutcomes;

    public QuizOutcomeData() {
    }

    public List<QuizOutcome> getQuizOutcomes() {
        return mQuizOutcomes;
    }

    /**
     * Fails on a null list or on any null entry; an empty list passes.
     */
    public boolean isDataValid() {

        if (mQuizOutcomes != null) {
            for (QuizOutcome item : mQuizOutcomes) {
                if (item == null){
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
