/*
 * Gson model wrapping one media URL, returning a fixed fallback string when it is absent.
 */
package fr.cybefen.www.data.model.quiz;

import com.google.gson.annotations.SerializedName;

public class QuizMedia {

    @SerializedName("URL")private String mURL;

    public QuizMedia() {}

    public String getURL() {
        return (mURL == null) ? ("https:") : (mURL);
    }

    /**
     * Cuts everything from the first "{" and appends the size, so "img/{w}" with "640" becomes
     * "img/640".
     */
    public String getSizedURL(String size) {
        if (mURL == null) {
            return ("https:");
        } else if (mURL.indexOf("{") == -1){
            return mURL;
        } else {
            return mURL.substring(0,mURL.indexOf("{")) + size;
        }
    }

}
