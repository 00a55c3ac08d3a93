/*
 * Carries the "comments" value of an article's social block as a string, not a number.
 */
package fr.cybefen.www.data.model.details;

import com.google.gson.annotations.SerializedName;

public class ArticleSocialData {

  @SerializedName("comments")
  private String mComments;

  public String getComments() {
    return mComments;
  }

}
