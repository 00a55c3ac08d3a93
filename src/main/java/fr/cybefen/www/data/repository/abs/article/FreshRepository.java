/*
 * Contract for fetching one page of fresh articles, with the page passed as a string, plus
 * onDestroy.
 */
package fr.cybefen.www.data.repository.abs.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface FreshRepository {
    void onDestroy();

    void fetchFresh(RepositoryListener<ArticlesResponse> listener, String page);
}
