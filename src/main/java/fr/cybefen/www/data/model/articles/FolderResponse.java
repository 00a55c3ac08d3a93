/*
 * A Gson-parsed list of folders from "items" plus the integer "count", which stays 0 when that key
 * is absent.
 */
package fr.cybefen.www.data.model.articles;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FolderResponse {

  @SerializedName("items")
  List<ArticleFolderData> mItems;

  @SerializedName("count")
  int mCount;

  public int getCount() {
    return mCount;
  }

  public List<ArticleFolderData> getItems() {
    return mItems;
  }
}
