/*
 * Runs search requests against the API, for folders and for articles, and reports each result to
 * the RepositoryListener given with the latest request. Each request method first cancels the call
 * still in flight and saves the new listener in the inherited field. It then uses the credentialed
 * API overload if the user is logged in, or the plain one otherwise, and enqueues a fresh
 * callback. Folder results pass through updateSubscribeStatus(), which marks the items the user is
 * subscribed to using subscription data from shared preferences. Article results reach the
 * listener unchanged.
 */
package fr.cybefen.www.data.repository.impl.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.data.model.subscription.Item;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchRepositoryImp extends BaseRepository implements SearchRepository {

    /**
     * This is a raw type so it can hold both SearchResponse and ArticlesResponse calls.
     * cancelCall() relies on it pointing at the latest request.
     */
    private Call mCall;

    public SearchRepositoryImp() {}

    /**
     * This sets the inherited fields directly instead of passing them to a base constructor. The
     * factory's member injection then writes the same two fields again.
     */
    @Inject
    public SearchRepositoryImp(APIClient mAPIClient, SharedPreferences mSharedPreferences) {
        this.mSharedPreferences = mSharedPreferences;
        this.mAPIClient = mAPIClient;
    }

    @Override
    public void search(String mSearchText, RepositoryListener<SearchResponse> mRepositoryListener) {
        // Cancelling first keeps only one request pending. The cancelled call's onFailure returns
        // early and reports nothing.
        cancelCall();
        this.mRepositoryListener = mRepositoryListener;

        // When logged in, OkHttp's Credentials.basic() turns the stored login and password into a
        // Basic authorization value sent with the request. When logged out, the overload without
        // credentials is used. getUser() is read only in the logged-in branch.
        if(mSharedPreferences.isLoggedIn()) {
            String credentials = Credentials.basic(
                    mSharedPreferences.getUser().getLogin(),
                    mSharedPreferences.getPassword());

            mCall = getAPIClient().search(
                    credentials,
                    mSearchText,
                    Constants.SEARCH_SITES
                    );
        } else {
            mCall = getAPIClient().search(
                    mSearchText,
                    Constants.SEARCH_SITES
                    );
        }

        // The search callback marks subscribed items before the listener sees them.
        mCall.enqueue(getSearchCallback());
    }

    @Override
    public void searchFolders(String mSearchText, RepositoryListener<SearchResponse> mRepositoryListener) {
        cancelCall();
        this.mRepositoryListener = mRepositoryListener;
        if(mSharedPreferences.isLoggedIn()) {
            String credentials = Credentials.basic(
                    mSharedPreferences.getUser().getLogin(),
                    mSharedPreferences.getPassword());

            // Same argument order as loadMoreFolders, so this asks for sites "1" and page 1.
            mCall = getAPIClient().searchFolders(
                    credentials,
                    mSearchText,
                    Constants.SEARCH_SITES,
                    Constants.DEFAULT_FIRST_PAGE

            );
        } else {
            mCall = getAPIClient().searchFolders(
                    mSearchText,
                    Constants.SEARCH_SITES,
                    Constants.DEFAULT_FIRST_PAGE
            );
        }
        mCall.enqueue(getSearchCallback());
    }

    @Override
    public void onDestroy() {
        // This only cancels the pending call; the stored listener stays assigned.
        cancelCall();
    }

    /**
     * A new request cancels the one still in flight, whose answer would reach the new listener.
     */
    private void cancelCall() {
        if(mCall != null) {
            mCall.cancel();
            // Clearing the field makes a repeat cancelCall() do nothing, for example onDestroy()
            // right after a new request already cancelled the old call.
            mCall = null;
        }
    }

    /**
     * The sites filter is a string and the page an int, both passed through unchanged. The caller
     * tracks which page comes next.
     */
    @Override
    public void loadMoreFolders(String searchText, String sites, int page, RepositoryListener<SearchResponse> mRepositoryListener) {
        cancelCall();
        this.mRepositoryListener = mRepositoryListener;

        if(mSharedPreferences.isLoggedIn()) {

            String credentials = Credentials.basic(
                    mSharedPreferences.getUser().getLogin(),
                    mSharedPreferences.getPassword());

            mCall = getAPIClient().searchFolders(
                    credentials,
                    searchText,
                    sites,
                    page
            );
        } else {
            mCall = getAPIClient().searchFolders(
                    searchText,
                    sites,
                    page
            );
        }

        mCall.enqueue(getSearchCallback());
    }

    @Override
    public void searchArticles(String query, RepositoryListener<ArticlesResponse> mRepositoryListener) {
        cancelCall();
        this.mRepositoryListener = mRepositoryListener;

        if(mSharedPreferences.isLoggedIn()) {
            String credentials = Credentials.basic(
                    mSharedPreferences.getUser().getLogin(),
                    mSharedPreferences.getPassword());

            // Same argument order as loadMoreArticles, so this asks for sites "1" and page 1.
            mCall = getAPIClient().searchArticles(
                    credentials,
                    query,
                    Constants.SEARCH_SITES,
                    Constants.DEFAULT_FIRST_PAGE
            );
        } else {
            mCall = getAPIClient().searchArticles(
                    query,
                    Constants.SEARCH_SITES,
                    Constants.DEFAULT_FIRST_PAGE
            );
        }

        // Article results use the callback that skips subscription marking.
        mCall.enqueue(getSearchArticlesCallback());
    }

    @Override
    public void loadMoreArticles(String query, String sites, Integer page, RepositoryListener<ArticlesResponse> mRepositoryListener) {
        cancelCall();
        this.mRepositoryListener = mRepositoryListener;

        if(mSharedPreferences.isLoggedIn()) {
            String credentials = Credentials.basic(
                    mSharedPreferences.getUser().getLogin(),
                    mSharedPreferences.getPassword());

            mCall = getAPIClient().searchArticles(
                    credentials,
                    query,
                    sites,
                    page
            );
        } else {
            mCall = getAPIClient().searchArticles(
                    query,
                    sites,
                    page
            );
        }

        mCall.enqueue(getSearchArticlesCallback());
    }

    /**
     * A new callback is created per request. It reads mRepositoryListener when the answer arrives;
     * an earlier request is cancelled when a new one is sent, so that is this request's listener.
     */
    private Callback<ArticlesResponse> getSearchArticlesCallback() {
        return new Callback<ArticlesResponse>() {
            @Override
            public void onResponse(Call<ArticlesResponse> call, Response<ArticlesResponse> response) {
                if(response.isSuccessful() && response.body() != null) {
                    mRepositoryListener.onFetchComplete(response.body());
                } else {
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ArticlesResponse> call, Throwable throwable) {
                // A call cancelled by cancelCall() ends here and is not reported as an error.
                if (call.isCanceled()) return;
                handleThrowable(throwable);
            }
        };
    }

    private Callback<SearchResponse> getSearchCallback() {
        return new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if(response.isSuccessful() && response.body() != null) {
                    // Subscription data is read from preferences when the answer arrives. A
                    // subscription saved while the request was pending is therefore already
                    // counted.
                    SearchResponse searchResponse =
                            updateSubscribeStatus(response.body(), mSharedPreferences.getSubscriptionData());
                    mRepositoryListener.onFetchComplete(searchResponse);
                } else {
                    handleFailStatusResponse(response);
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable throwable) {
                if (call.isCanceled()) return;
                handleThrowable(throwable);
            }
        };
    }

    /**
     * Marks each search item whose id matches the topic id of any subscription item, comparing
     * every subscription against every search item. It returns the same object it was given,
     * changed in place. Example: subscriptions on topics 4 and 9 and search items 2, 4 and 7 mark
     * only item 4. Items are only ever set to subscribed here, never back to unsubscribed.
     */
    private SearchResponse updateSubscribeStatus(SearchResponse searchResponse, SubscriptionResponse subscriptionResponse) {

        // A null subscription response, or one with no items, leaves the search response as it
        // came from the server.
        if( subscriptionResponse != null && !subscriptionResponse.getItems().isEmpty()) {
            for(Item sItem : subscriptionResponse.getItems()) {
                for(SearchItem item : searchResponse.getItems()) {
                    if( item.getId() == sItem.getTopic().getId() ) {
                        item.setSubscribed(true);
                    }
                }
            }
        }

        return searchResponse;
    }
}
