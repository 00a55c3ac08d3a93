/*
 * Contract for a request made with just an email address, answered with the raw response body
 * through a listener, plus onDestroy.
 */
package fr.cybefen.www.data.repository.abs.user;

import fr.cybefen.www.listener.RepositoryListener;

import okhttp3.ResponseBody;

public interface RestPwdRepository {

    void onDestroy();

    void restPwd(String email, RepositoryListener<ResponseBody> mRepositoryListener);
}
