/*
 * Callback that passes the article whose folder action was clicked.
 */
package fr.cybefen.www.listener.details;

import fr.cybefen.www.data.model.articles.ArticleData;

public interface FolderSetListener {

    void onFolderSetClicked(ArticleData articleData);
}
