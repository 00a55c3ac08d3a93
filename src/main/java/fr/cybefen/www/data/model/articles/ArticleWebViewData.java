/*
 * Describes one piece of web view content by its data and type, plus an optional thumbnail,
 * extension or position, read from JSON keys that include the spelling "extention".
 */
package fr.cybefen.www.data.model.articles;

import com.google.gson.annotations.SerializedName;

public class ArticleWebViewData {

  @SerializedName("type")
  String mType;

  @SerializedName("data")
  String mData;

  @SerializedName("thumb")
  String mThumb;

  @SerializedName("extention")
  String mExtention;

  @SerializedName("position")
  String mPosition;

  public ArticleWebViewData(String data, String type) {
    mType = type;
    mData = data;
  }

  /**
   * Sets position but leaves thumb and extension null.
   */
  public ArticleWebViewData(String data, String type, String position) {
    mData = data;
    mType = type;
    mPosition = position;
  }

  /**
   * Sets thumb and extension but leaves position null; getPosition then returns null.
   */
  public ArticleWebViewData(String data, String type, String thumb, String ext) {
    mType = type;
    mData = data;
    mThumb = thumb;
    mExtention = ext;
  }

  public String getPosition() {
    return mPosition;
  }

}
