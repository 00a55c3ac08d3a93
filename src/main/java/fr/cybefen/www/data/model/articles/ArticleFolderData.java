package fr.cybefen.www.data.model.articles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleFolderData implements Serializable{

  @SerializedName("kind")
  private String mKind;

  @SerializedName("id")
  private String mId;

  @SerializedName("name")
  private String mName;

  @SerializedName("thumbnail")
  private ArticleThumbnail mThumbnail;

  /**
   * Builds a folder without JSON, so kind stays null. The url is always wrapped.
   */
  public ArticleFolderData(String id, String name, String url) {
    mId = id;
    mName = name;
    mThumbnail = new ArticleThumbnail(url);
  }

  public String getKind() {
    return mKind;
  }

  public String getId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  /**
   * Never null: a folder sent without a thumbnail gets one without a URL.
   */
  public ArticleThumbnail getThumbnail() {
    return mThumbnail != null ? mThumbnail : new ArticleThumbnail(null);
  }

}
