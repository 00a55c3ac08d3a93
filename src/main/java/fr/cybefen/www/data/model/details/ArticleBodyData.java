/*
 * An article body as Gson parses it: a kind string and the ordered "items" list; getArticleBody
 * returns that list field itself, or null if it is absent.
 */
package fr.cybefen.www.data.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleBodyData {

  @SerializedName("kind")
  private String mKind;

  @SerializedName("items")
  private ArrayList<ArticleBodyItem> mArticleBody;

  public String getKind() {
    return mKind;
  }

  public ArrayList<ArticleBodyItem> getArticleBody() {
    return mArticleBody;
  }

}
