/*
 * Callback for reporting which comment was clicked, identified by its list position.
 */
package fr.cybefen.www.listener.details;

public interface CommentListener {

    void onCommentClicked(int position);
}
