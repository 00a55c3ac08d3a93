/*
 * Contract for posting a comment's text on an article and getting back the raw response body
 * through a listener, with a synchronous getUserInfo.
 */
package fr.cybefen.www.data.repository.abs.comment;

import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;

import okhttp3.ResponseBody;

public interface CommentAddRepository {

    void onDestroy();

    void addComment(RepositoryListener<ResponseBody> repositoryListener, String articleId, String text);

    UserInfo getUserInfo();

}
