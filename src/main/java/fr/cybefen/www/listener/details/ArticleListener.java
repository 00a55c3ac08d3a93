package fr.cybefen.www.listener.details;

import fr.cybefen.www.data.model.articles.ArticleData;

/*
 * Click an article item listener.
 */
public interface ArticleListener {

    /**
     * The whole ArticleData is passed, so handlers need no lookup by position.
     */
    void onArticleClicked(ArticleData articleData);
}
