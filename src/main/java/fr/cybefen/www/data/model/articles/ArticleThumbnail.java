/*
 * Holds an image URL that comes from JSON or from the constructor, and never hands out null.
 */
package fr.cybefen.www.data.model.articles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleThumbnail implements Serializable {

  @SerializedName("URL")
  private String mURL;

  public ArticleThumbnail(String url) {
    mURL = url;
  }

  public String getURL() {
    // A null URL becomes "https:" rather than null.
    return (mURL != null) ? mURL : "https:";
  }

  public String getSizedURL(String resolution) {
    // Cuts at the first "{" and appends resolution, so "a/{s}" with "200" gives "a/200"; a URL
    // without "{" is returned unchanged.
    return mURL == null ? "https:" : (mURL.indexOf("{") == -1) ? mURL : mURL.substring(0, mURL.indexOf("{")) + resolution;
  }

}
