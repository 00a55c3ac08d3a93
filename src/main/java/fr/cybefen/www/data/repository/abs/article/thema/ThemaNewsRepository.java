/*
 * Contract for fetching one page of thema articles narrowed by a filter string and returned
 * through a listener, plus onDestroy.
 */
package fr.cybefen.www.data.repository.abs.article.thema;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface ThemaNewsRepository {
    void onDestroy();

    void fetchNewsThemas(RepositoryListener<ArticlesResponse> repositoryListener, String page, String filter);
}
