/*
 * One page of comments from "items", plus "next" and "count"; count is kept as a String, so
 * callers must parse it before doing arithmetic.
 */
package fr.cybefen.www.data.model.comment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentResponse {

  @SerializedName("items")
  private ArrayList<CommentData> mCommentDatas;

  @SerializedName("next")
  private String mNext;

  @SerializedName("count")
  private String mCount;

  public ArrayList<CommentData> getComments() {
    return mCommentDatas;
  }

  public String getNext() {
    return mNext;
  }

  public String getCount() {
    return mCount;
  }

}
