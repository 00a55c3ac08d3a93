/*
 * Contract for fetching one page of news articles, with the page given as a string, plus an
 * onDestroy hook.
 */
package fr.cybefen.www.data.repository.abs.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface NewsRepository {
    void onDestroy();

    void fetchNews(RepositoryListener<ArticlesResponse> repositoryListener, String page);
}
