/*
 * Fetches the menu data from the API, caches it in preferences and hands the response to a
 * listener. getMenu stores the listener and enqueues an asynchronous call with this object as its
 * callback. Success is cached and forwarded; bad statuses and errors go to the base-class
 * handlers. onDestroy cancels the pending call and drops the listener.
 */
package fr.cybefen.www.data.repository.impl.user;

import fr.cybefen.www.data.model.thema.ThemaReponse;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.user.SplashRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashRepositoryImp extends BaseRepository implements Callback<ThemaReponse>, SplashRepository {

    /**
     * Keeps the one pending request so onDestroy can cancel it.
     */
    private Call mCall;

    @Inject
    public SplashRepositoryImp(APIClient apiClient, SharedPreferences sharedPreferences) {
        super(apiClient, sharedPreferences);
    }

    /**
     * Leaves the API client and preferences unset; field injection must supply them before getMenu
     * runs.
     */
    public SplashRepositoryImp() {
    }

    @Override
    public void getMenu(RepositoryListener<ThemaReponse> listener) {
        mRepositoryListener = listener;

        mCall = getAPIClient().getMenu("news.example");
        mCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<ThemaReponse> call, Response<ThemaReponse> response) {
        // Both checks are needed, because a successful status can still come with an empty body.
        if(response.isSuccessful() && response.body() != null){
            getPreferences().setMenuData(response.body().getThema());
            mRepositoryListener.onFetchComplete(response.body());
        }else{
            handleFailStatusResponse(response);
        }
    }

    @Override
    public void onFailure(Call<ThemaReponse> call, Throwable t) {
        // Cancellation from onDestroy also lands here, and it is ignored because the listener has
        // already been cleared.
        if(call.isCanceled()){return;}
        handleThrowable(t);
    }

    @Override
    public void onDestroy() {
        if(mCall != null){
            mCall.cancel();
            mCall = null;
        }
        mRepositoryListener = null;
    }
}
