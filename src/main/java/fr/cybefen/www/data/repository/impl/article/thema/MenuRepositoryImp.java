/*
 * Serves the theme menu and the signed-in user from stored preferences, not the network. Each
 * method answers its RepositoryListener synchronously, before it returns. The listener is kept in
 * the inherited mRepositoryListener field, so each call replaces the listener that an earlier call
 * stored.
 */
package fr.cybefen.www.data.repository.impl.article.thema;

import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.article.thema.MenuRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

public class MenuRepositoryImp extends BaseRepository implements MenuRepository {

    /**
     * No-argument constructor: the API client and preferences stay unset until they are supplied
     * through member injection.
     */
    public MenuRepositoryImp() {
    }

    @Inject
    public MenuRepositoryImp(APIClient mAPIClient, SharedPreferences mSharedPreferences) {
        super(mAPIClient, mSharedPreferences);
    }

    @Override
    public void getMenuThema(RepositoryListener mRepositoryListener) {
        this.mRepositoryListener = mRepositoryListener;
        this.mRepositoryListener.onFetchComplete(getPreferences().getMenuData());

    }

    @Override
    public void getUserInfo(RepositoryListener mRepositoryListener) {
        this.mRepositoryListener = mRepositoryListener;
        // When no user is stored, the listener gets onFetchFail with both arguments null instead
        // of a completed fetch.
        if (getPreferences().getUser() != null) {
            this.mRepositoryListener.onFetchComplete(getPreferences().getUser());
        } else {
            this.mRepositoryListener.onFetchFail(null, null);
        }

    }


}
