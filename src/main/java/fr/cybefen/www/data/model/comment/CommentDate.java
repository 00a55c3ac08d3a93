/*
 * Holds a comment's "created" value as the unparsed string from JSON or from the constructor.
 */
package fr.cybefen.www.data.model.comment;

import com.google.gson.annotations.SerializedName;

public class CommentDate {

  @SerializedName("created")
  private String mCreated;

  public CommentDate(String created) {
    mCreated = created;
  }

  public String getCreated() {
    return mCreated;
  }

}
