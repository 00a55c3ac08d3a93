/*
 * Gson model of one quiz result: title, text, optional media and the correct-answer percentage
 * needed to reach it.
 */
package fr.cybefen.www.data.model.quiz;

import com.google.gson.annotations.SerializedName;

public class QuizOutcome {
    @SerializedName("title")private String mTitle;
    @SerializedName("text")private String mText;
    @SerializedName("media")private QuizMedia mMedia;
    /**
     * Being a primitive int, it stays 0 when the JSON key is absent.
     */
    @SerializedName("right_answers_percent") private int mRightAnswerPercent;

    public QuizOutcome() {}

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public QuizMedia getMedia() {
        return mMedia;
    }

    public int getRightAnswerPercent() {
        return mRightAnswerPercent;
    }

}
