/*
 * Contract for fetching, as an ArticlesResponse, the articles tied to a given numeric article id,
 * plus onDestroy.
 */
package fr.cybefen.www.data.repository.abs.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface NextArticleRepository {
    void onDestroy();

    void fetchNextArticle(RepositoryListener<ArticlesResponse> repositoryListener, int articleId);
}
