/*
 * Keeps the user's followed-folder list in step with the server. Subscriptions are fetched over
 * HTTP using Basic credentials built from the stored login and password, then filtered and cached
 * in the preferences store. After each successful follow, unfollow or alert change, that cache is
 * edited locally rather than fetched again. Results and errors reach the listener held in the
 * inherited mRepositoryListener field, either directly or through BaseRepository's
 * handleFailStatusResponse and handleThrowable. When a fetch fails, a non-empty cached list is
 * delivered in place of the error, so isUserInFolder and the local edits always work from whatever
 * the cache last held.
 */
package fr.cybefen.www.data.repository.impl;

import android.util.Log;

import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.subscription.Data;
import fr.cybefen.www.data.model.subscription.Destination;
import fr.cybefen.www.data.model.subscription.Item;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.subscription.Topic;
import fr.cybefen.www.data.model.subscription.UpdateAlert;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Credentials;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only one request is tracked at a time: each call overwrites mCall, so onDestroy cancels only the
 * newest one. Each callback hands the shared listener back to its own request's listener first.
 * A followed-folders answer whose request a later one has replaced is dropped, so an older list
 * overwrites neither the cache nor a follow's state shown since.
 */
public class ToolsRepositoryImp extends BaseRepository implements ToolsRepository {

    /**
     * Raw-typed so it can hold subscription, subscribe, unsubscribe and alert calls alike; only
     * onDestroy clears it, and only the subscriptions callback compares an incoming call against
     * it.
     */
    private Call mCall;

    /**
     * Dependencies are injected and stored in inherited fields; nothing is requested or read here.
     */
    @Inject
    public ToolsRepositoryImp(APIClient apiClient, SharedPreferences sharedPreferences) {
        this.mSharedPreferences = sharedPreferences;
        this.mAPIClient = apiClient;
    }

    @Override
    public void logout(RepositoryListener<Void> repositoryListener) {
        // No network request: logging out only clears the cache through the preferences store and
        // then reports completion at once with null. A request already in flight is not cancelled
        // here.
        this.mRepositoryListener = repositoryListener;

        getPreferences().clearCache();
        mRepositoryListener.onFetchComplete(null);
    }

    @Override
    public void onDestroy() {
        // Cancelling makes Retrofit call onFailure with a cancelled call, which every callback
        // here ignores. Nulling the field also makes a second onDestroy do nothing and turns any
        // late subscriptions response into a stale one.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    @Override
    public void fetchSubscriptions(RepositoryListener<SubscriptionResponse> repositoryListener) {
        // When logged out, no request is made and the listener is never called, so a caller must
        // not wait for an answer in that state.
        if (getPreferences().isLoggedIn()) {
            this.mRepositoryListener = repositoryListener;
            // Credentials.basic turns login and password into an HTTP Basic Authorization value;
            // every request here builds it afresh from the stored values.
            String auth = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
            mCall = getAPIClient().getSubscriptions(auth);
            mCall.enqueue(getSubscriptionsCallback());
        }
    }

    @Override
    public void fetchSubscriptionsTools(RepositoryListener<SubscriptionResponse> repositoryListener) {
        // Same request and callback as fetchSubscriptions but without the login check, so it
        // depends on a user and password being stored.
        this.mRepositoryListener = repositoryListener;
        String auth = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
        mCall = getAPIClient().getSubscriptions(auth);
        mCall.enqueue(getSubscriptionsCallback());
    }

    private Callback<SubscriptionResponse> getSubscriptionsCallback() {
        // Captured now, because a later request may overwrite mRepositoryListener before this
        // response arrives.
        final RepositoryListener listener = mRepositoryListener;
        return new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                // After onDestroy, mCall is null, so any response that still arrives is dropped
                // here without calling a listener.
                if (call != mCall) return;
                mRepositoryListener = listener;

                // On success, the filtered list is written to the cache first, and the listener
                // receives the value read back from the cache, not the response body itself.
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("onFetchComplete", "onFetchComplete");
                    getPreferences().setSubscriptionsData(filterList(response.body()));
                    mRepositoryListener.onFetchComplete(getPreferences().getSubscriptionData());
                } else if (getPreferences().getSubscriptionData() != null && !getPreferences().getSubscriptionData().getItems().isEmpty()) {
                    Log.e("mRepositoryListener", "mRepositoryListener");
                    mRepositoryListener.onFetchComplete(getPreferences().getSubscriptionData());
                } else {
                    Log.e("response", "response");
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                // Cancelled calls end silently; any other failure falls back to a non-empty cache
                // the same way an error status does.
                if (call.isCanceled()) return;
                mRepositoryListener = listener;
                if (getPreferences().getSubscriptionData() != null && !getPreferences().getSubscriptionData().getItems().isEmpty()) {
                    mRepositoryListener.onFetchComplete(getPreferences().getSubscriptionData());
                } else {
                    handleThrowable(t);
                }
            }
        };
    }

    /**
     * Rebuilds the item list without nulls and without the five listed campaign ids, then sets it
     * back on the same body and returns it. Example: ids folder7, campaign3, folder9 leave folder7
     * and folder9; an empty list stays empty.
     */
    private SubscriptionResponse filterList(SubscriptionResponse body) {
        // skips the excluded campaign subscriptions
        List<Item> itemList = new ArrayList<>();
        if (!body.getItems().isEmpty()) {
            for (Item item : body.getItems()) {
                if (item != null && (!item.getId().equals("campaign1") && !item.getId().equals("campaign10") && !item.getId().equals("campaign12") && !item.getId().equals("campaign3") && !item.getId().equals("campaign18"))) {
                    itemList.add(item);
                }
            }
        }
        body.setItems(itemList);
        return body;
    }

    @Override
    public void unsubscribe(int id, RepositoryListener<Void> repositoryListener) {
        // The id here is the folder's numeric topic id, not the "folder"-prefixed item id that
        // updateAlert expects.
        this.mRepositoryListener = repositoryListener;
        String auth = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
        mCall = getAPIClient().unsubscribe(auth, id);
        mCall.enqueue(getUnsubscribeCallback(id));
    }

    private Callback<ResponseBody> getUnsubscribeCallback(int id) {
        final RepositoryListener listener = mRepositoryListener;
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mRepositoryListener = listener;
                // Only the no-content status constant counts as success; any other code, even
                // another 2xx, goes to handleFailStatusResponse. On success, the cache is edited
                // locally rather than fetched again.
                if (response.isSuccessful() && response.code() == Constants.HTTP_CODE.HTTP_SUCCESS_NO_CONTENT) {
                    getPreferences().setSubscriptionsData(remove(getPreferences().getSubscriptionData(), id));
                    mRepositoryListener.onFetchComplete(null);
                } else {
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) return;
                mRepositoryListener = listener;
                handleThrowable(t);
            }
        };
    }

    /**
     * Removes only the first item whose topic id matches. The loop breaks right after the removal
     * so it does not keep iterating over the list it just changed. Example: topic ids 4, 9, 9 with
     * id 9 leave 4, 9. With no match, the data comes back unchanged.
     */
    private SubscriptionResponse remove(SubscriptionResponse data, int id) {
        List<Item> itemTemp = data.getItems();
        for (Item item : data.getItems()) {
            if (item.getTopic().getId() == id) {
                itemTemp.remove(item);
                data.setItems(itemTemp);
                break;
            }
        }
        return data;
    }

    @Override
    public void updateAlert(String id, boolean pushState, boolean mailState, RepositoryListener<Void> repositoryListener) {
        this.mRepositoryListener = repositoryListener;
        String auth = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
        // getBody takes mail first, then push, the reverse of this method's parameter order.
        UpdateAlert update = getBody(mailState, pushState);
        mCall = getAPIClient().updateAlert(auth, id, update);
        // The same flags and id are handed to the callback so the cache can be set to exactly what
        // was sent once the server accepts it.
        mCall.enqueue(getUpdateAlertCallback(mailState, pushState, id));
    }

    @Override
    public void subscribe(SearchItem item, RepositoryListener<Void> repositoryListener) {
        this.mRepositoryListener = repositoryListener;
        String auth = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
        // Only the search item's numeric id is sent; its name and description are used just for
        // the cached entry built on success.
        mCall = getAPIClient().subscribe(auth, item.getId());
        mCall.enqueue(getSubscribeCallback(item));
    }

    @Override
    public void subscribe(String id, RepositoryListener<Void> repositoryListener) {
        this.mRepositoryListener = repositoryListener;
        String auth = Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
        // A non-numeric id throws NumberFormatException at this parse, before any request is made
        // and before mCall changes.
        mCall = getAPIClient().subscribe(auth, Integer.parseInt(id));
        mCall.enqueue(getSubscribeCallback(Integer.parseInt(id)));
    }

    @Override
    public boolean isUserInFolder(String id) {
        if (!getPreferences().isLoggedIn()) // return false if user is not logged
            return false;
        // The check runs purely against the cache; no request is made, so a follow made from
        // another device shows only after the next fetch.
        SubscriptionResponse data = getPreferences().getSubscriptionData();
        if (data == null) {
            return false;
        }
        // Cached item ids have the form "folder" plus the folder id, so id "12" matches an item
        // whose id is "folder12", including entries added locally by getItem.
        for (int i = 0; i < data.getItems().size(); i++) {
            if (data.getItems().get(i).getId().equals("folder" + id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return getPreferences().isLoggedIn();
    }

    /**
     * Used by subscribe(String). Since only the id is known, success adds a placeholder entry with
     * an empty name and description.
     */
    private Callback<ResponseBody> getSubscribeCallback(int id) {
        final RepositoryListener listener = mRepositoryListener;
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mRepositoryListener = listener;
                if (response.isSuccessful() && response.code() == Constants.HTTP_CODE.HTTP_SUCCESS_NO_CONTENT) {
                    getPreferences().setSubscriptionsData(add(getPreferences().getSubscriptionData(), id));
                    mRepositoryListener.onFetchComplete(null);
                } else {
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) return;
                mRepositoryListener = listener;
                handleThrowable(t);
            }
        };
    }

    /**
     * Used by subscribe(SearchItem); the same flow, but the cached entry copies the search item's
     * name and description.
     */
    private Callback<ResponseBody> getSubscribeCallback(final SearchItem searchItem) {
        final RepositoryListener listener = mRepositoryListener;
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mRepositoryListener = listener;
                if (response.isSuccessful() && response.code() == Constants.HTTP_CODE.HTTP_SUCCESS_NO_CONTENT) {
                    getPreferences().setSubscriptionsData(add(getPreferences().getSubscriptionData(), searchItem));
                    mRepositoryListener.onFetchComplete(null);
                } else {
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) return;
                mRepositoryListener = listener;
                handleThrowable(t);
            }
        };
    }

    /**
     * Appends a new entry to the cached list, or starts a fresh response when nothing is cached
     * yet. If an entry with the same topic id is already present, the cache is returned unchanged,
     * so repeating a follow adds no duplicate. Example: with cached topic ids 4 and 9, adding 9
     * changes nothing, while adding 7 gives 4, 9, 7.
     */
    private SubscriptionResponse add(SubscriptionResponse existed, SearchItem searchItem) {
        SubscriptionResponse newData = new SubscriptionResponse();
        List<Item> itemTemp = new ArrayList<>();
        if (existed != null) {
            newData = existed;
            itemTemp = existed.getItems();
            for (Item item : existed.getItems()) {
                if (item.getTopic().getId() == searchItem.getId()) return existed;
            }
        }
        itemTemp.add(getItem(searchItem));
        newData.setItems(itemTemp);
        return newData;
    }


    /**
     * Same duplicate check and append as the SearchItem overload, keyed by the bare id.
     */
    private SubscriptionResponse add(SubscriptionResponse existed, int id) {
        SubscriptionResponse newData = new SubscriptionResponse();
        List<Item> itemTemp = new ArrayList<>();
        if (existed != null) {
            newData = existed;
            itemTemp = existed.getItems();
            for (Item item : existed.getItems()) {
                if (item.getTopic().getId() == id) return existed;
            }
        }
        itemTemp.add(getItem(id));
        newData.setItems(itemTemp);
        return newData;
    }

    /**
     * Builds a cache entry shaped like a fetched subscription so that isUserInFolder, remove and
     * getNewData can find it. Example: id 12 gives item id "folder12" and topic id 12. A new entry
     * starts with push live and mail off, until a later fetch replaces the cache.
     */
    private Item getItem(final SearchItem searchItem) {
        Item item = new Item();
        item.setKind("Subscription");
        item.setId(String.format("%s%s", "folder", searchItem.getId()));

        Topic topic = new Topic();
        topic.setId(searchItem.getId());
        topic.setKind("Folder");
        topic.setName(searchItem.getName());
        topic.setDescription(searchItem.getDescription());

        Destination destination = new Destination();
        Data mail = new Data();
        mail.setLive(false);
        Data push = new Data();
        push.setLive(true);
        destination.setMail(mail);
        destination.setPush(push);

        item.setDestination(destination);
        item.setTopic(topic);

        return item;
    }

    private Item getItem(final int id) {
        Item item = new Item();
        item.setKind("Subscription");
        item.setId(String.format("%s%s", "folder", id));

        Topic topic = new Topic();
        topic.setId(id);
        topic.setKind("Folder");
        // Empty strings rather than null, since nothing but the id is known for this entry.
        topic.setName("");
        topic.setDescription("");

        Destination destination = new Destination();
        Data mail = new Data();
        mail.setLive(false);
        Data push = new Data();
        push.setLive(true);
        destination.setMail(mail);
        destination.setPush(push);

        item.setDestination(destination);
        item.setTopic(topic);

        return item;
    }

    /**
     * The request body carries only the destination's two live flags.
     */
    private UpdateAlert getBody(boolean mailState, boolean pushState) {
        UpdateAlert body = new UpdateAlert();

        Destination destination = new Destination();
        Data mail = new Data();
        mail.setLive(mailState);
        Data push = new Data();
        push.setLive(pushState);
        destination.setMail(mail);
        destination.setPush(push);

        body.setDestination(destination);
        return body;
    }

    private Callback<ResponseBody> getUpdateAlertCallback(final boolean mailState, final boolean pushState, final String id) {
        final RepositoryListener listener = mRepositoryListener;
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mRepositoryListener = listener;
                if (response.isSuccessful() && response.code() == Constants.HTTP_CODE.HTTP_SUCCESS_NO_CONTENT) {
                    // The cached item is changed in place to match what the server accepted, so
                    // the new flags are visible without a refetch.
                    getPreferences().setSubscriptionsData(getNewData(getPreferences().getSubscriptionData(), mailState, pushState, id));
                    mRepositoryListener.onFetchComplete(null);
                } else {
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) return;
                mRepositoryListener = listener;
                handleThrowable(t);
            }
        };
    }

    /**
     * Finds the item by its full item id, such as "folder12", and sets flags only on the push and
     * mail entries that already exist; a missing one is skipped, not created. With no matching id,
     * the data comes back unchanged. The list is modified in place and returned so the caller can
     * write it back to the preferences store.
     */
    private SubscriptionResponse getNewData(SubscriptionResponse data, boolean mailState, boolean pushState, String id) {
        for (Item item : data.getItems()) {
            if (item.getId().equals(id)) {
                if (item.getDestination().getPush() != null)
                    item.getDestination().getPush().setLive(pushState);
                if (item.getDestination().getMail() != null)
                    item.getDestination().getMail().setLive(mailState);
                break;
            }
        }
        return data;
    }
}
