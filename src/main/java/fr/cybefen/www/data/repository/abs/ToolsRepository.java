/*
 * Contract for logging out, fetching subscriptions, following or unfollowing a folder and changing
 * its push and mail alert flags. Each action reports through a RepositoryListener rather than a
 * return value, while isUserInFolder and isLoggedIn answer synchronously. unsubscribe takes an int
 * id, while updateAlert takes a String id.
 */
package fr.cybefen.www.data.repository.abs;

import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.listener.RepositoryListener;

public interface ToolsRepository {

    void logout(RepositoryListener<Void> repositoryListener);

    void onDestroy();

    void fetchSubscriptions(RepositoryListener<SubscriptionResponse> repositoryListener);

    void fetchSubscriptionsTools(RepositoryListener<SubscriptionResponse> repositoryListener);

    void unsubscribe(int id, RepositoryListener<Void> repositoryListener);

    void updateAlert(String id, boolean pushState, boolean mailState, RepositoryListener<Void> repositoryListener);

    void subscribe(SearchItem item, RepositoryListener<Void> repositoryListener);

    void subscribe(String id, RepositoryListener<Void> repositoryListener);

    boolean isUserInFolder(String id);

    boolean isLoggedIn();
}
