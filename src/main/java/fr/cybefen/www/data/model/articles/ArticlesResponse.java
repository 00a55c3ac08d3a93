/*
 * One page of articles that Gson parses from "items", together with the "next" string sent
 * alongside it.
 */
package fr.cybefen.www.data.model.articles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticlesResponse implements Serializable {

  @SerializedName("items")
  private ArrayList<ArticleData> mArticles;

  @SerializedName("next")
  private String mNext;

  private ArticleFolderData mFolderData;

  public ArrayList<ArticleData> getArticles() {
    return mArticles;
  }

  public String getNext() {
    return mNext;
  }

  public ArticleFolderData getFolderData() {
    return mFolderData;
  }

  public void setFolderData(ArticleFolderData folderData) {
    mFolderData = folderData;
  }

}
