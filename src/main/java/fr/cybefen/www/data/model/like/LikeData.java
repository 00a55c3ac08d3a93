/*
 * Gson model for one liked entry. It maps JSON keys onto private fields and exposes read-only
 * getters, reusing the article date and thumbnail types.
 */
package fr.cybefen.www.data.model.like;

import com.google.gson.annotations.SerializedName;

import fr.cybefen.www.data.model.articles.ArticleDate;
import fr.cybefen.www.data.model.articles.ArticleThumbnail;

public class LikeData {

    /**
     * Gson fills each field from the JSON key named in its annotation, not through a constructor.
     */
    @SerializedName("id")private String mId;
    @SerializedName("kind")private String mKind;
    @SerializedName("name")private String mName;
    @SerializedName("description")private String mDescription;
    @SerializedName("date") private ArticleDate mDate;
    @SerializedName("thumbnail")private ArticleThumbnail mThumbnail;

    public String getKind() {
        return mKind;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public ArticleDate getDate() {
        return mDate;
    }

    public ArticleThumbnail getThumbnail() {
        return mThumbnail;
    }

}
