/*
 * Contract for what a menu needs: the current UserInfo and a list of ThemaData entries, each
 * returned through a listener. Unlike its sibling interfaces, it has no onDestroy.
 */
package fr.cybefen.www.data.repository.abs.article.thema;

import fr.cybefen.www.data.model.thema.ThemaData;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;

import java.util.ArrayList;

public interface MenuRepository {
    void getUserInfo(RepositoryListener<UserInfo> repositoryListener);

    void getMenuThema(RepositoryListener<ArrayList<ThemaData>> repositoryListener);
}
