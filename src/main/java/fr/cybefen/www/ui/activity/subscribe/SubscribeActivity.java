/*
 * Screen where the user types a search, browses the results and toggles subscriptions on them,
 * with the logic held in an injected presenter. Typed text goes to the presenter. The presenter
 * then calls back into this view (initAdapter, updateUi, subscribed, clearData and others) to
 * build and update the result list. The adapter exists only after initAdapter, so every callback
 * that uses it checks it for null first. Tapping a folder opens ToSubscribeActivity for a result,
 * and that result is passed straight to the presenter.
 */
package fr.cybefen.www.ui.activity.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.paginate.Paginate;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.search.SearchAdapter;
import fr.cybefen.www.contract.subscribe.SubscribeContract;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.details.FolderGetListener;
import fr.cybefen.www.listener.subscription.SubscribeClickListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

import java.util.List;

import javax.inject.Inject;

public class SubscribeActivity extends BaseActivity implements SubscribeContract.View, SubscribeClickListener, FolderGetListener {

    /**
     * Filled by the activity component's inject call in onCreate; it must not be used before that
     * call.
     */
    @Inject protected SubscribeContract.Presenter<SubscribeContract.View> mPresenter;

    @BindView(R.id.top_page)    protected CustomTextView mTopPage;
    @BindView(R.id.ed_search)   protected CustomEditText mSearchEditText;
    @BindView(R.id.tv_cancel)   protected CustomTextView mCancelBtn;
    @BindView(R.id.rv_search)   protected RecyclerView mRecyclerView;

    /**
     * Null until the presenter calls initAdapter; the view callbacks that use it do nothing while
     * it is null.
     */
    private SearchAdapter mSearchAdapter;
    private Paginate mPaginate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        // Injection must come before the presenter calls, and onAttach comes before onCreate so
        // the presenter already holds this view when it reads the intent extras.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mTopPage.setText(getString(R.string.tools_notif));
        // Shows the cancel button only while the search field has focus and hides it otherwise.
        mSearchEditText.setOnFocusChangeListener((view, hasFocus) -> mCancelBtn.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        mSearchEditText.addTextChangedListener(getWatcher());
    }

    private TextWatcher getWatcher() {
        return new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Passes the field's whole current text to the presenter on every change, including
            // the empty text produced by clearData.
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                mPresenter.onTextChanged(s);
            }
        };
    }

    @OnClick(R.id.btn_back)
    public void back() {
        backPressed();
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        mPresenter.cancel();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * The on-screen back button and the system back key both simply finish the activity.
     */
    private void backPressed() {
        finish();
    }

    @Override
    public void updateUi(SearchResponse searchResponse, int page) {
        // Adds items only when the response, its item list and the adapter all exist; the flag
        // passed is true exactly when page equals Constants.DEFAULT_FIRST_PAGE.
        if (searchResponse != null && searchResponse.getItems() != null && mSearchAdapter != null)
            mSearchAdapter.add(searchResponse.getItems(), page == Constants.DEFAULT_FIRST_PAGE);
    }

    @Override
    public void paginateFail() {
        // After a failed page load, only redraws the rows already present.
        if (mSearchAdapter != null)
            mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void unSubscribed(int position) {
        if (mSearchAdapter != null) {
            mSearchAdapter.updateSubscribed(position, false);
        }
    }

    @Override
    public void subscribed(int position) {
        if (mSearchAdapter != null) {
            mSearchAdapter.updateSubscribed(position, true);
        }
    }

    @Override
    public void clearData() {
        // Resets the whole search: setText("") also fires the text watcher, so the presenter
        // receives the empty text too.
        hideKeyboard();
        mSearchEditText.setText("");
        mSearchEditText.clearFocus();
        mCancelBtn.setVisibility(View.GONE);
        if (mSearchAdapter != null) {
            mSearchAdapter.clear();
        }
    }

    @Override
    public void clearEditText() {
        // Only empties the result list and leaves the search field's text as it is.
        if (mSearchAdapter != null) {
            mSearchAdapter.clear();
        }
    }

    @Override
    public void updateValue(String position, boolean subscribed) {
        if (mSearchAdapter != null) {
            // The position arrives as a string, matching the string extra put in
            // onFolderGetClicked; a non-numeric value makes parseInt throw NumberFormatException.
            mSearchAdapter.updateSubscribed(Integer.parseInt(position), subscribed);
        }
    }

    @Override
    public void initAdapter(List<SearchItem> searchItems) {
        // This activity is passed twice, once as the subscribe-click listener and once as the
        // folder-get listener.
        mSearchAdapter = new SearchAdapter(searchItems, this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchAdapter);
        // The presenter serves as the Paginate callbacks, and a threshold of 1 triggers loading
        // when the list is one item from its end; each call builds a new adapter and a new
        // Paginate.
        mPaginate = Paginate.with(mRecyclerView, mPresenter)
                .setLoadingTriggerThreshold(1)
                .build();
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void clearSubscriptions() {
        if (mSearchAdapter != null) {
            mSearchAdapter.clearSubscriptions();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached from the view before it is destroyed, and both happen before
        // the activity's own teardown.
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemClicked(SearchItem searchItem, boolean isSubscribed, int position) {
        // The row position goes along so the presenter can later call subscribed or unSubscribed
        // for that row.
        mPresenter.updateSubscribed(searchItem, isSubscribed, position);
    }

    @Override
    public void onFolderGetClicked(SearchItem searchItem, int position) {
        // Every extra is sent as a string, so the id and the position are converted; the result
        // returns with request code DetailsFragment.ADD_FOLDER.
        Intent intent = new Intent(this, ToSubscribeActivity.class);
        intent.putExtra(DetailsFragment.TAG_FOLDER_NAME, searchItem.getName());
        intent.putExtra(DetailsFragment.TAG_FOLDER_ID, String.valueOf(searchItem.getId()));
        intent.putExtra(DetailsFragment.TAG_FOLDER_POS, String.valueOf(position));
        intent.putExtra(DetailsFragment.TAG_FOLDER_IMAGE, searchItem.getThumbnail().getURL());
        startActivityForResult(intent, DetailsFragment.ADD_FOLDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
