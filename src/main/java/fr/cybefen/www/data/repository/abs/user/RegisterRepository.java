package fr.cybefen.www.data.repository.abs.user;

import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;

/**
 * Every field is a string, including sex and birthday.
 */
public interface RegisterRepository {

    void onDestroy();

    void register(String email, String pwd, String sex, String login, String kind, String birthday, RepositoryListener<UserInfo> mRepositoryListener);
}
