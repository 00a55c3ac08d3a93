/*
 * Contract for the user's profile: loading it, updating every profile field plus a new password,
 * clearing the stored user, and reading login state and the stored password synchronously. It also
 * offers subscription fetching and alert toggling with the same shapes as ToolsRepository.
 */
package fr.cybefen.www.data.repository.abs.user;

import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;

public interface UserInfoRepository {

    void getInfo(RepositoryListener<UserInfo> repositoryListener);

    void onDestroy();

    void cleanUser();

    void updateProfile(String lastName, String firstName, String birthday, String email, String phone,
                       String address, String zipCode, String city, String newPassword,
                       RepositoryListener<UserInfo> repositoryListener);

    boolean isLoggedIn();

    String getPassword();

    void getSubscriptions(RepositoryListener<SubscriptionResponse> repositoryListener);

    void updateAlert(String id, boolean pushState, boolean mailState, RepositoryListener<Void> repositoryListener);
}
