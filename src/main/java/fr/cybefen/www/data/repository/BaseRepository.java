/*
 * Base for repositories. It holds the API client and preferences, either passed in or injected
 * from the application's component. It turns network errors and failed HTTP responses into a
 * FailType and message sent to mRepositoryListener. Neither constructor assigns the listener, so
 * subclasses must set it before calling the handlers.
 */
package fr.cybefen.www.data.repository;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class BaseRepository {

    @Inject
    protected APIClient mAPIClient;
    @Inject
    protected SharedPreferences mSharedPreferences;
    protected RepositoryListener mRepositoryListener;


    public BaseRepository(APIClient apiClient, SharedPreferences sharedPreferences) {
        this.mAPIClient = apiClient;
        this.mSharedPreferences = sharedPreferences;
    }

    /**
     * Requires the application instance and its component to exist, since the injected fields are
     * filled here through the component.
     */
    public BaseRepository() {
        MeltyApplication.getInstance().getApplicationComponent().inject(this);
    }

    protected APIClient getAPIClient() {
        return mAPIClient;
    }

    protected SharedPreferences getPreferences() {
        return mSharedPreferences;
    }

    /**
     * An IOException is reported as NETWORK; any other throwable is reported as SERVER, both with
     * an empty message.
     */
    protected void handleThrowable(Throwable error) {
        if (error instanceof IOException) {
            //This is mostly because of connection issue
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.NETWORK, "");
        } else {
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER, "");
        }
    }

    //Handling HTTP error Code
    protected void handleFailStatusResponse(Response response) {
        switch (response.code()) {
            case Constants.HTTP_CODE.HTTP_NOT_FOUND:
                mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER, "");
                break;
            case 401:
                mRepositoryListener.onFetchFail(RepositoryListener.FailType.UNAUTHORIZED, "");
                break;
            case Constants.HTTP_CODE.HTTP_ERR_DATA:
                handleFailStatus(response);
                break;
            default:
                mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER, "");
                break;
        }

    }

    /**
     * Reads the error body as a JSON object and sends its message field as TEXT. For a body of
     * {"message":"Bad input"}, the listener gets TEXT and Bad input. A body that is not JSON,
     * lacks message or cannot be read falls back to SERVER.
     */
    private void handleFailStatus(Response response) {
        try {
            JSONObject errorObject = new JSONObject(response.errorBody().string());
            String message = errorObject.getString("message");
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.TEXT, message);
        } catch (JSONException | IOException e) {
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER, "");
        }
    }
}
