/*
 * Holds one image's title, URL, width and height, set once by the constructor and read through
 * getters; the sizes stay strings.
 */
package fr.cybefen.www.data.model.articles;

import java.io.Serializable;

public class ArticleImages implements Serializable {

  private String mURL;
  private String mTitle;
  private String mWidth;
  private String mHeight;

  /**
   * Takes title before url, which is the reverse of the field order above.
   */
  public ArticleImages(String title, String url, String width, String height) {
    mURL = url;
    mTitle = title;
    mWidth = width;
    mHeight = height;
    }

    public String getWidth() {
      return mWidth;
    }

    public String getHeight() {
      return mHeight;
    }

    public String getTitle() {
      return mTitle;
    }

    public String getURL() {
      return mURL;
    }

  }
