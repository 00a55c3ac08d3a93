/*
 * Holds an image URL from the JSON "URL" key; getURL returns null when that key is absent.
 */
package fr.cybefen.www.data.model.comment;

import com.google.gson.annotations.SerializedName;

public class CommentThumbnail {

  @SerializedName("URL")
  private String mURL;

  public String getURL() {
    return mURL;
  }

}
