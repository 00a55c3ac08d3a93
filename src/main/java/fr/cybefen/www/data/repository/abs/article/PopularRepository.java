package fr.cybefen.www.data.repository.abs.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.listener.RepositoryListener;

/**
 * The page is an int passed straight through to the implementation.
 */
public interface PopularRepository {
    void onDestroy();

    void fetchPopular(RepositoryListener<ArticlesResponse> repositoryListener, int page);
}
