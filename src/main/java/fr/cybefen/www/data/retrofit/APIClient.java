/*
 * Declares the Retrofit endpoints of the REST backend: account, theme menu, article lists,
 * comments, password reset, subscriptions, folder likes and search. Retrofit builds the
 * implementation, and each path resolves against its configured base URL. Methods returning Call
 * run only when the caller executes or enqueues them. Methods returning Single<Response<...>> emit
 * the whole Response, so callers can read the HTTP status as well as the body. Authenticated calls
 * take the full Authorization header value as a parameter, and overloads without it send anonymous
 * requests.
 */
package fr.cybefen.www.data.retrofit;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.articles.FolderResponse;
import fr.cybefen.www.data.model.comment.CommentResponse;
import fr.cybefen.www.data.model.details.ArticleDetailsData;
import fr.cybefen.www.data.model.retrofitParameter.UpdateUser;
import fr.cybefen.www.data.model.retrofitParameter.User;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.subscription.UpdateAlert;
import fr.cybefen.www.data.model.thema.ThemaReponse;
import fr.cybefen.www.data.model.user.UserInfo;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIClient {
    /**
     *
     * Get user Info data
     */
    @GET("me/")
    Call<UserInfo> login(@Header("Authorization") String auth);

    /**
     * The User body is serialized by the converter registered on the Retrofit instance, and the
     * created account comes back as UserInfo.
     */
    @POST("users/")
    Call<UserInfo> register(@Body User user);

    /**
     * PATCH against the same me/ resource that login reads, authenticated by the header, returning
     * the updated user.
     */
    @PATCH("me/")
    Call<UserInfo> updateInfo(@Header("Authorization") String auth, @Body UpdateUser user);

    /**
     *
     * Get Main Menu data
     */
    @GET("themas/")
    Call<ThemaReponse> getMenu(@Query("sites") String sites);

    /**
     *
     * Get articles
     */
    @GET("articles/?sites=melty.fr&sort=top")
    Call<ArticlesResponse> getPopular(@Query("page") int page);

    /**
     * Paged by a max_date cursor rather than a page number: pass the date of the last item
     * received to get the next, older batch.
     */
    @GET("articles/?sites=melty.fr")
    Call<ArticlesResponse> getFresh(@Query("max_date") String date);

    /**
     * Rx form of the folder query below; the Single emits once, then completes.
     */
    @GET("articles/?sites=melty.fr")
    Single<Response<ArticlesResponse>> getFoldersRx(@Query("folders") String id, @Query("max_date") String date);

    /**
     * Same URL and parameters as getFoldersArticles, differing only in method name.
     */
    @GET("articles/?sites=melty.fr")
    Call<ArticlesResponse> getFolders(@Query("folders") String id, @Query("max_date") String date);

    /**
     * Uses the fixed sites filter in the path, with the folder id and date cursor appended.
     */
    @GET("articles/?sites=melty.fr")
    Call<ArticlesResponse> getFoldersArticles(@Query("folders") String id, @Query("max_date") String date);

    /**
     * No sites filter and no date cursor in this path, so only the first page for the folder is
     * requested.
     */
    @GET("articles/")
    Single<Response<ArticlesResponse>> getArticlesByFolder(@Query("folders") String id);

    /**
     * Same paging as getFresh, but filtered by thema id instead of folder.
     */
    @GET("articles/?sites=melty.fr")
    Call<ArticlesResponse> getThemas(@Query("themas") String id, @Query("max_date") String date);

    /**
     * Personal feed under me/, so the Authorization header is required.
     */
    @GET("me/articles/?sites=melty.fr")
    Call<ArticlesResponse> getMyNews(@Header("Authorization") String auth, @Query("max_date") String date);

    /**
     * Articles related to the given article id.
     */
    @GET("articles/?sites=melty.fr")
    Call<ArticlesResponse> getNextArticle(@Query("related_to") int id);

    /**
     *
     * Get our Comments
     */
    @GET("articles/{article_id}/comments/")
    Call<CommentResponse> getComments(@Path("article_id") int id, @Query("max_date") String maxDate, @Header("Authorization") String auth);

    /**
     * Anonymous overload; Retrofit tells overloads apart only by their Java signature.
     */
    @GET("articles/{article_id}/comments/")
    Call<CommentResponse> getComments(@Path("article_id") int id, @Query("max_date") String maxDate);

    /**
     * Form-encoded, so text is sent as a form field; the article id is a String here but an int in
     * getComments.
     */
    @FormUrlEncoded
    @POST("articles/{article_id}/comments/")
    Call<ResponseBody> addComment(@Path("article_id") String id, @Field("text") String text, @Header("Authorization") String auth);

    /**
     *
     * Reset User Password
     */
    @FormUrlEncoded
    @POST("password_reset")
    Call<ResponseBody> passwordReset(@Field("email") String email);

    /**
     *
     * Get Details Article Data
     */
    @GET("articles/{article_id}")
    Call<ArticleDetailsData> getDetails(@Path("article_id") int articleId );

    /**
     *
     * Get Details Article Data And WebView Content
     */
    @GET("articles/{article_id}")
    Single<Response<ArticleDetailsData>> getDetailsRx(@Path("article_id") String articleId );

    /**
     *
     * Get subscription admin data
     */
    @GET("me/subscriptions/")
    Call<SubscriptionResponse> getSubscriptions(@Header("Authorization") String auth);

    /**
     *
     * Get Article by query
     */
    @GET("search?")
    Single<Response<ArticlesResponse>> getArticleByQuery(@Query("q") String query);

    /**
     *
     * Update Alert settings
     */
    @PUT("me/subscriptions/{id}")
    Call<Void> updateAlert(@Header("Authorization") String auth, @Path("id") String subscriptionId, @Body UpdateAlert update);

    /**
     *
     * Update Like on folder
     */
    @PUT("me/likes/folders/{id}")
    Call<Void> subscribe(@Header("Authorization") String auth, @Path("id") int folderId);

    /**
     * Mirrors subscribe with DELETE on the same path; Void discards the body, so success is read
     * from the status code.
     */
    @DELETE("me/likes/folders/{id}")
    Call<Void> unsubscribe(@Header("Authorization") String auth, @Path("id") int folderId);


    /**
     *
     * Search data, can queried with both
     * folders and articles context
     */
    @GET("searchFolders")
    Call<SearchResponse> search(@Query("q") String query, @Query("sites") String sites);

    /**
     * Authenticated overload of search with the same query and sites parameters.
     */
    @GET("searchFolders")
    Call<SearchResponse> search(@Header("Authorization") String auth, @Query("q") String query, @Query("sites") String sites);

    /**
     * Folder search paged by page number, unlike the max_date cursor used by the article feeds.
     */
    @GET("folders/")
    Call<SearchResponse> searchFolders(@Query("q") String query, @Query("sites") String sites, @Query("page") int page);

    @GET("folders/")
    Call<SearchResponse> searchFolders(@Header("Authorization") String auth, @Query("q") String query, @Query("sites") String sites, @Query("page") int page);

    /**
     * Article search paged by number; passing a null sites leaves the filter out.
     */
    @GET("articles/")
    Call<ArticlesResponse> searchArticles(@Query("q") String query, @Query("sites") String sites, @Query("page") int page);

    @GET("articles/")
    Call<ArticlesResponse> searchArticles(@Header("Authorization") String auth, @Query("q") String query, @Query("sites") String sites, @Query("page") int page);

    /**
     *
     * Get details of folder by slug
     */
    @GET("search?sites=melty.fr&kinds=Folder%2CThema")
    Single<Response<FolderResponse>> getFolderDataFromSlug(@Query("q") String query);

}
