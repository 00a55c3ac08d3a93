/*
 * Gson model for one selectable answer: its text, whether it is right, and optional media.
 */
package fr.cybefen.www.data.model.quiz;

import com.google.gson.annotations.SerializedName;

public class QuizChoice {

    @SerializedName("text")private String mText;
    @SerializedName("is_right")private Boolean mIsRight;
    @SerializedName("media")private QuizMedia mMedia;

    public String getText() {
        return mText;
    }

    public Boolean getIsRight() {
        return mIsRight;
    }

    public QuizMedia getMedia() {
        return mMedia;
    }

    /**
     * True when the JSON carried a media object.
     */
    public boolean containMedia(){
        return (mMedia != null);
    }

}
