/*
 * Contract for fetching one page of an article's comments; the article id is an int, while the
 * page is a string.
 */
package fr.cybefen.www.data.repository.abs.comment;

import fr.cybefen.www.data.model.comment.CommentResponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface CommentRepository {
    void onDestroy();

    void getComments(RepositoryListener<CommentResponse> repositoryListener, int articleId, String page);

}
