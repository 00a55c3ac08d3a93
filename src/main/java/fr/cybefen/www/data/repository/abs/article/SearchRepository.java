/*
 * Contract for searching articles, running a general search and searching folders, each with
 * results delivered through a listener, plus paging for articles and folders by query, a sites
 * string and a page number. Article results arrive as ArticlesResponse, while general and folder
 * results arrive as SearchResponse.
 */
package fr.cybefen.www.data.repository.abs.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface SearchRepository {
    void onDestroy();

    void searchArticles(String query, RepositoryListener<ArticlesResponse> repositoryListener);

    void search(String query, RepositoryListener<SearchResponse> repositoryListener);

    void searchFolders(String query, RepositoryListener<SearchResponse> repositoryListener);


    /**
     * The article page is a nullable Integer, while loadMoreFolders takes a primitive int.
     */
    void loadMoreArticles(String query, String sites, Integer page, RepositoryListener<ArticlesResponse> repositoryListener);

    void loadMoreFolders(String query, String sites, int page, RepositoryListener<SearchResponse> repositoryListener);
}
