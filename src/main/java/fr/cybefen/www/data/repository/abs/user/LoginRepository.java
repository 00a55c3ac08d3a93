/*
 * Contract for signing in with email and password, with the resulting UserInfo returned through a
 * listener, plus onDestroy.
 */
package fr.cybefen.www.data.repository.abs.user;

import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;

public interface LoginRepository {

    void onDestroy();

    void login(String email, String password, RepositoryListener<UserInfo> repositoryListener);
}
