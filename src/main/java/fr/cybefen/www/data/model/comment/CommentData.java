/*
 * One comment with its text, a CommentDate holding the creation string, and a CommentAuthorData,
 * so the author's login and thumbnail are reached through getAuthor.
 */
package fr.cybefen.www.data.model.comment;

import com.google.gson.annotations.SerializedName;

public class CommentData {

  @SerializedName("kind")
  private String mKind;

  @SerializedName("id")
  private String mId;

  @SerializedName("text")
  private String mText;

  @SerializedName("date")
  private CommentDate mDate;

  @SerializedName("author")
  private CommentAuthorData mAuthor;

  /**
   * Builds a comment without JSON; each field, including the nested date and author, is stored
   * exactly as passed, nulls included.
   */
  public CommentData(String kind, String id, String text, CommentDate commentDate, CommentAuthorData author) {
    mKind = kind;
    mId = id;
    mText = text;
    mDate = commentDate;
    mAuthor = author;
  }

  public String getKind() {
    return mKind;
  }

  public String getId() {
    return mId;
  }

  public String getText() {
    return mText;
  }

  public CommentDate getDate() {
    return mDate;
  }

  public CommentAuthorData getAuthor() {
    return mAuthor;
  }

}
