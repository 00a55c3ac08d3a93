/*
 * The full article as fetched for a detail view: the summary fields also found in ArticleData,
 * plus social data, the body item list, author, video and two quizzes. Gson fills it from JSON.
 * Thumbnails reuse ArticleThumbnail, so they get the same "https:" fallback and "{" sizing as list
 * thumbnails. Unlike ArticleData, it is not Serializable and defines no equals or hashCode.
 */
package fr.cybefen.www.data.model.details;

import com.google.gson.annotations.SerializedName;

import fr.cybefen.www.data.model.articles.ArticleDate;
import fr.cybefen.www.data.model.articles.ArticleFolderData;
import fr.cybefen.www.data.model.articles.ArticleThumbnail;
import fr.cybefen.www.data.model.quiz.QuizData;

public class ArticleDetailsData {

  @SerializedName("folder")
  private ArticleFolderData mFolder;

  @SerializedName("kind")
  private String mKind;

  @SerializedName("id")
  private String mId;

  @SerializedName("URL")
  private String mURL;

  @SerializedName("title")
  private String mTitle;

  @SerializedName("lead")
  private String mLead;

  @SerializedName("date")
  private ArticleDate mDate;

  @SerializedName("thumbnail")
  private ArticleThumbnail mThumbnail;

  /**
   * Holds the comments value of the "social" block, which ArticleSocialData keeps as a string.
   */
  @SerializedName("social")
  private ArticleSocialData mSocial;

  @SerializedName("body")
  private ArticleBodyData mBody;

  @SerializedName("author")
  private ArticleAuthorData mArticleAuthorData;

  @SerializedName("video")
  private ArticleVideoData mArticleVideoData;

  /**
   * Both quiz fields share the QuizData type; the JSON key decides which one is filled, and either
   * stays null when its key is absent.
   */
  @SerializedName("multiple_choice")
  private QuizData mMultipleChoiceQuiz;

  @SerializedName("personality_quiz")
  private QuizData mPersonalityQuiz;

  public ArticleFolderData getFolderData() {
    return mFolder;
  }

  public ArticleSocialData getSocial() {
    return mSocial;
  }

  public ArticleBodyData getBodyData() {
    return mBody;
  }

  public String getKind() {
    return mKind;
  }

  public String getId() {
    return mId;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getURL() {
    return mURL;
  }

  public String getLead() {
    return mLead;
  }

  public ArticleDate getDate() {
    return mDate;
  }

  public ArticleAuthorData getAuthorData() {
    return mArticleAuthorData;
  }

  public ArticleVideoData getVideoData() {
    return mArticleVideoData;
  }

  public ArticleThumbnail getThumbnail() {
    return mThumbnail;
  }

  public QuizData getMultipleChoiceQuiz() {
    return mMultipleChoiceQuiz;
  }

  public QuizData getPersonalityQuiz() {
    return mPersonalityQuiz;
  }

}
