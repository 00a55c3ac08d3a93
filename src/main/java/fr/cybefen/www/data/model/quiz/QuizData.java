/*
 * Gson model of a quiz: its kind, its questions and its outcome data, plus a check run before use.
 */
package fr.cybefen.www.data.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizData {
    @SerializedName("items")private List<QuizMultipleChoiceItem> mItems;
    @SerializedName("kind")private String mKind;
    @SerializedName("outcomes") private QuizOutcomeData mOutcomeData;

    public QuizData() {}

    public String getKind() {
        return mKind;
    }

    public List<QuizMultipleChoiceItem> getItems() {
        return mItems;
    }


    public QuizOutcomeData getOutcomeData() {
        return mOutcomeData;
    }

    /**
     * Requires a kind, a non-null item list whose entries are all present and valid, and valid
     * outcome data. An empty item list passes when the outcomes are valid.
     */
    public boolean isDataValid() {
        if (mKind != null) {
            if (mItems != null) {
                for (QuizMultipleChoiceItem item : mItems) {
                    if ((item == null) || (item.isDataValid() == false)) {
                        return false;
                    }

                }

                return (mOutcomeData != null) && (mOutcomeData.isDataValid());
            }
        }

        return false;

    }

}
