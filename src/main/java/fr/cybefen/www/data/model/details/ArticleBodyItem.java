/*
 * One element of an article body, carrying every field any kind of element may use: text, URL,
 * source, title, sizes and a thumbnail. Which fields are set depends on the JSON item, so a getter
 * may return null for a given kind.
 */
package fr.cybefen.www.data.model.details;

import com.google.gson.annotations.SerializedName;

import fr.cybefen.www.data.model.articles.ArticleThumbnail;

public class ArticleBodyItem {

  @SerializedName("kind")
  private String mKind;

  @SerializedName("text")
  private String mText;

  @SerializedName("URL")
  private String mURL;

  @SerializedName("source")
  private String mSource;

  /**
   * Width and height stay strings as sent; parse them before using them as sizes.
   */
  @SerializedName("width")
  private String mWidth;

  @SerializedName("height")
  private String mHeight;

  @SerializedName("title")
  private String mTitle;

  @SerializedName("thumbnail")
  private ArticleThumbnail mThumbnail;

  public ArticleThumbnail getThumbnail() {
    return mThumbnail;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getKind() {
    return mKind;
  }

  public String getSource() {
    return mSource;
  }

  public String getText() {
    return mText;
  }

  public String getURL() {
    return mURL;
  }

  public String getWidth() {
    return mWidth;
  }

  public String getHeight() {
    return mHeight;
  }

}
