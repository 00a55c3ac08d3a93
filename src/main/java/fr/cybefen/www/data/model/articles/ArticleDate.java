/*
 * Wraps the "published" value of an article's JSON date object as the raw, unparsed string.
 */
package fr.cybefen.www.data.model.articles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleDate implements Serializable{

  @SerializedName("published")
  private String mPublished;

  public String getPublished() {
    return mPublished;
  }

}
