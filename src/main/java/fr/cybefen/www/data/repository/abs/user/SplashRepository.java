/*
 * Contract for loading the menu as a ThemaReponse through a listener, plus an onDestroy hook.
 */
package fr.cybefen.www.data.repository.abs.user;

import fr.cybefen.www.data.model.thema.ThemaReponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface SplashRepository {
    void onDestroy();

    void getMenu(RepositoryListener<ThemaReponse> repositoryListener);
}
