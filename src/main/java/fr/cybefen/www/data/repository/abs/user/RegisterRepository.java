package fr.cybefen.www.data.repository.abs.user;

import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;

/**
 * Every field is a string, including gender and city.
 */
public interface RegisterRepository {

    void onDestroy();

    void register(String firstName, String lastName, String email, String pwd, String gender, String city, RepositoryListener<UserInfo> mRepositoryListener);
}
