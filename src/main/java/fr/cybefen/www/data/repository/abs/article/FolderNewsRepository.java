/*
 * Contract for paged article lists of one folder, looked up either by folder id or by slug; the
 * slug variant takes a raw, untyped listener.
 */
package fr.cybefen.www.data.repository.abs.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface FolderNewsRepository {
    void onDestroy();

    void fetchNewsFolders(RepositoryListener<ArticlesResponse> repositoryListener, String page, String folderId);

    void fetchFolderDataThenFolderNews(RepositoryListener repositoryListener, String page, String slug);
}
