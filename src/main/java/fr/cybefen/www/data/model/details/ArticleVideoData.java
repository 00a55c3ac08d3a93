/*
 * The video block of an article's details as Gson maps it: kind, id, URL and a thumbnail whose
 * getURL falls back to "https:" when no URL was sent. The duration is stored as a string.
 */
package fr.cybefen.www.data.model.details;

import com.google.gson.annotations.SerializedName;

import fr.cybefen.www.data.model.articles.ArticleThumbnail;

public class ArticleVideoData {

  @SerializedName("kind")
  private String mKind;

  @SerializedName("id")
  private String mId;

  @SerializedName("URL")
  private String mURL;

  @SerializedName("duration")
  private String mDuration;

  @SerializedName("thumbnail")
  private ArticleThumbnail mThumbnail;

  public String getKind() {
    return mKind;
  }

  public String getId() {
    return mId;
  }

  public String getURL() {
    return mURL;
  }

  public ArticleThumbnail getThumbnail() {
    return mThumbnail;
  }

}
