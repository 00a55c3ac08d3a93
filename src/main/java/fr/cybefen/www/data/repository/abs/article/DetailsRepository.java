/*
 * Contract for loading one article's details by numeric id through a listener, plus an onDestroy
 * hook.
 */
package fr.cybefen.www.data.repository.abs.article;

import fr.cybefen.www.data.model.details.ArticleDetailsData;
import fr.cybefen.www.listener.RepositoryListener;

public interface DetailsRepository {
    void onDestroy();

    void getDetails(RepositoryListener<ArticleDetailsData> repositoryListener, int id);

}
