/*
 * Holds one article summary as Gson fills it from a JSON item, mapping keys such as "URL" and
 * "lead" onto private fields that have getters but no setters. The folder, thumbnail and date are
 * separate Serializable types, so the whole object graph can be serialized together. Identity
 * rests on the id alone, and equals and hashCode both ignore every other field.
 */
package fr.cybefen.www.data.model.articles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleData implements Serializable {

  @SerializedName("folder")
  private ArticleFolderData mFolder;

  @SerializedName("kind")
  private String mKind;

  @SerializedName("URL")
  private String mURL;

  @SerializedName("id")
  private String mId;

  @SerializedName("title")
  private String mTitle;

  @SerializedName("thumbnail")
  private ArticleThumbnail mThumbnail;

  @SerializedName("lead")
  private String mLead;

  @SerializedName("date")
  private ArticleDate mDate;

  public ArticleFolderData getFolderData() {
    return mFolder;
  }

  public String getKind() {
    return mKind;
  }

  public String getURL() {
    return mURL;
  }

  public String getId() {
    return mId;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getLead() {
    return mLead;
  }

  public ArticleDate getDate() {
    return mDate;
  }

  public ArticleThumbnail getThumbnail() {
    return mThumbnail;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    ArticleData that = (ArticleData) o;

    // Two articles whose ids are both null count as equal, even if their titles differ.
    return mId != null ? mId.equals(that.mId) : that.mId == null;

  }

  @Override
  public int hashCode() {
    int result = 3;
    // Hashes only mId to stay consistent with equals; a null id gives 89 * 3 + 0 = 267.
    result = 89 * result + (mId != null ? mId.hashCode() : 0);
    return result;
  }

}
