/*
 * Handles the user account calls: re-login, profile update, subscription listing and alert
 * settings, each authenticated with HTTP Basic credentials built from the stored login and
 * password. Every request puts its listener in the shared mRepositoryListener and its call in
 * mCall, so only the latest request is tracked and onDestroy cancels just that one. Login and
 * profile responses are written to preferences before the listener is told. Bad statuses and
 * network errors go to the base-class handlers, and errors from cancelled calls are dropped.
 */
package fr.cybefen.www.data.repository.impl.user;

import fr.cybefen.www.data.model.retrofitParameter.UpdateUser;
import fr.cybefen.www.data.model.retrofitParameter.UserDate;
import fr.cybefen.www.data.model.subscription.Data;
import fr.cybefen.www.data.model.subscription.Destination;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.subscription.UpdateAlert;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.tools.AppUtils;

import javax.inject.Inject;

import okhttp3.Credentials;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoRepositoryImp extends BaseRepository implements Callback<UserInfo>, UserInfoRepository {

    /**
     * Raw type because it holds calls with different response types: UserInfo,
     * SubscriptionResponse or ResponseBody.
     */
    private Call mCall;

    @Inject
    public UserInfoRepositoryImp(APIClient apiClient, SharedPreferences sharedPreferences) {
        super(apiClient, sharedPreferences);
    }

    /**
     * Relies on field injection to set the API client and preferences before any request is made.
     */
    public UserInfoRepositoryImp(){}

    @Override
    public void getInfo(RepositoryListener<UserInfo> listener) {
        mRepositoryListener = listener;
        // Without a stored user there are no credentials, so the listener is failed at once,
        // synchronously and with two nulls.
        if(getPreferences().getUser()!=null){
            // Credentials.basic turns the login and password into a Basic Authorization header
            // value.
            String credentials = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
            mCall = getAPIClient().login(credentials);
            mCall.enqueue(this);
        }else {
            mRepositoryListener.onFetchFail(null,null);
        }
    }

    @Override
    public boolean isLoggedIn() {
        return getPreferences().getUser() != null;
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        if(response.isSuccessful() && response.body() != null){
            getPreferences().setUser(response.body());
            // Reads the user back from preferences after storing it, so the listener gets the
            // cached copy.
            mRepositoryListener.onFetchComplete(getPreferences().getUser());
        }else {
            handleFailStatusResponse(response);
        }
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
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

    @Override
    public void cleanUser() {
        getPreferences().clearCache();
    }

    @Override
    public String getPassword() {
        // Reads the field directly rather than through getPreferences, so it holds the same value
        // only if both refer to the same store.
        return mSharedPreferences.getPassword();
    }

    @Override
    public void updateProfile(String lastName, String firstName, String birthday, String email,
                              String phone, String address, String zipCode,
                              String city, String newPassword, RepositoryListener<UserInfo> listener) {
        mRepositoryListener = listener;
        // Expects a stored user, because getLogin is called on it without a null check.
        String credentials = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
        // The current stored password goes into the body as the old password, and it is used only
        // when a new one is given.
        mCall = getAPIClient().updateInfo(credentials, getUser(lastName, firstName, birthday, email,
                phone, address, zipCode, city, getPreferences().getPassword(), newPassword));
        // The callback captures newPassword so the stored password changes only after the server
        // accepts the update.
        mCall.enqueue(getUpdateProfileCallback(newPassword));
    }

    private UpdateUser getUser(String lastName, String firstName, String birthday, String email,
                               String phone, String address, String zipCode, String city,
                               String ancien, String nouveau) {

        // The birthday passes through AppUtils.reformatDate before being wrapped for the request
        // body.
        UserDate userDate = new UserDate(AppUtils.reformatDate(birthday));
        // A null new password selects the constructor without password fields, so no password
        // change is sent.
        if(nouveau == null){
            return new UpdateUser(lastName, firstName, email, phone, address, zipCode,
                    city, userDate);
        }else {
            return new UpdateUser(lastName, firstName, email, phone, address, zipCode,
                    city, userDate, ancien, nouveau);
        }
    }

    private Callback<UserInfo> getUpdateProfileCallback(final String newPassword) {
        return new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                if (response.isSuccessful() && response.body() != null){
                    getPreferences().setUser(response.body());
                    // Storing the new password here keeps later Basic credentials in step with the
                    // server; a failed update leaves the old one.
                    if(newPassword != null){getPreferences().setPassword(newPassword);}
                    mRepositoryListener.onFetchComplete(response.body());
                }else{
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                if(call.isCanceled()){return;}
                handleThrowable(t);
            }
        };
    }

    @Override
    public void getSubscriptions(RepositoryListener<SubscriptionResponse> listener) {
        mRepositoryListener = listener;
        String credentials = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
        mCall = getAPIClient().getSubscriptions(credentials);
        mCall.enqueue(getSubscriptionsCallback());
    }

    private Callback<SubscriptionResponse> getSubscriptionsCallback() {
        // The body is passed to the listener as is and is not cached.
        return new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                if(response.isSuccessful() && response.body() != null){
                    mRepositoryListener.onFetchComplete(response.body());
                }else {
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                if(call.isCanceled()){return;}
                handleThrowable(t);
            }
        };
    }

    @Override
    public void updateAlert(String subscriptionId, boolean push, boolean mail, RepositoryListener<Void> listener) {
        mRepositoryListener = listener;
        String credentials = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
        mCall = getAPIClient().updateAlert(credentials, subscriptionId, getBody(push, mail));
        mCall.enqueue(getUpdateAlertCallback());
    }

    /**
     * Builds the nested body destination.mail.live and destination.push.live; for example
     * push=true and mail=false gives push live true and mail live false.
     */
    private UpdateAlert getBody(boolean push, boolean mail) {
        UpdateAlert updateAlert;
        Destination destination;
        Data mailData;
        Data pushData;

        updateAlert = new UpdateAlert();
        destination = new Destination();
        mailData = new Data();
        mailData.setLive(mail);
        pushData = new Data();
        pushData.setLive(push);
        destination.setMail(mailData);
        destination.setPush(pushData);
        updateAlert.setDestination(destination);

        return updateAlert;
    }

    private Callback<ResponseBody> getUpdateAlertCallback() {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the status in HTTP_SUCCESS_NO_CONTENT counts as success; any other
                // successful code goes to handleFailStatusResponse.
                if(response.isSuccessful() && response.code()==Constants.HTTP_CODE.HTTP_SUCCESS_NO_CONTENT){
                    // Completes with null because the listener is typed Void and the response has
                    // no body to pass on.
                    mRepositoryListener.onFetchComplete(null);
                }else {
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(call.isCanceled()){return;}
                handleThrowable(t);
            }
        };
    }
}
