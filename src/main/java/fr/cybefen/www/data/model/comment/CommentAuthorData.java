/*
 * Describes a comment's author by kind, id, login and a UserThumbnail, filled either by Gson from
 * JSON or by the four-argument constructor.
 */
package fr.cybefen.www.data.model.comment;

import com.google.gson.annotations.SerializedName;

import fr.cybefen.www.data.model.user.UserThumbnail;

public class CommentAuthorData {

  @SerializedName("kind")
  private String mKind;

  @SerializedName("id")
  private String mId;

  @SerializedName("login")
  private String mLogin;

  @SerializedName("thumbnail")
  private UserThumbnail mCommentThumbnail;

  /**
   * Stores the thumbnail as given, so a null argument makes getThumbnail return null.
   */
  public CommentAuthorData(String kind, String id, String login, UserThumbnail profileImageModel) {
    mKind = kind;
    mId = id;
    mLogin = login;
    mCommentThumbnail = profileImageModel;
  }

  public String getKind() {
    return mKind;
  }

  public String getId() {
    return mId;
  }

  public String getLogin() {
    return mLogin;
  }

  public UserThumbnail getThumbnail() {
    return mCommentThumbnail;
  }

}
