/*
 * The author block of an article's details, exposing kind, id and login as strings through getters
 * only, with no setters.
 */
package fr.cybefen.www.data.model.details;

import com.google.gson.annotations.SerializedName;

public class ArticleAuthorData {

  @SerializedName("kind")
  private String mKind;

  @SerializedName("id")
  private String mId;

  @SerializedName("login")
  private String mLogin;

  public String getKind() {
    return mKind;
  }

  public String getId() {
    return mId;
  }

  public String getLogin() {
    return mLogin;
  }

}
