/*
 * Runs a search screen with a folders tab and an articles tab, driven by an injected presenter for
 * which this activity is the view. Each text change goes to the presenter, which answers through
 * updateUi for folders or updateArticlesUi for articles, each with a page number that decides
 * whether the list starts fresh. Three areas take turns on screen: a suggestion panel of seven
 * folder shortcuts filled by updateUiFirstPage, the result list, and an empty layout. Focus
 * changes, clearData and the update methods switch between them. Subscription taps go to the
 * presenter, which reports back by row position, and activity results are passed on to it.
 */
package fr.cybefen.www.ui.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.paginate.Paginate;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.search.SearchArticlesAdapter;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.search.SearchContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.FolderGetListener;
import fr.cybefen.www.listener.subscription.SubscribeClickListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchContract.View,
        SubscribeClickListener, ArticleListener, FolderGetListener {

    /**
     * Injected in onCreate before attach; user actions here are forwarded to it, and it calls back
     * through the SearchContract.View methods.
     */
    @Inject
    protected SearchContract.Presenter<SearchContract.View> mPresenter;

    @BindView(R.id.rv_search)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.ed_search)
    protected CustomEditText mSearchEditText;

    @BindView(R.id.tab_articles)
    protected CustomTextView mTabArticles;

    @BindView(R.id.tab_folders)
    protected CustomTextView mTabFolders;

    /**
     * Holds the two tabs; shown while the field has focus and enough text, or when the presenter
     * calls showTabSearch.
     */
    @BindView(R.id.tab_search)
    protected View mSearchTab;

    @BindView(R.id.empty_layout)
    protected View mEmptyLayout;

    @BindView(R.id.tv_empty)
    protected CustomTextView mEmpty;

    @BindView(R.id.tv_cancel)
    protected CustomTextView mCancelBtn;

    /**
     * Suggestion panel with seven folder names and their image buttons, shown after clearData or a
     * first folder page of more than six items.
     */
    @BindView(R.id.lay_search)
    protected LinearLayout mLaySearch;

    /**
     * mText1 to mText7 show the names of items 0 to 6 of that first page, in order, matching the
     * buttons that open getIndex(0) to getIndex(6).
     */
    @BindView(R.id.text_1)
    protected CustomTextView mText1;

    @BindView(R.id.text_2)
    protected CustomTextView mText2;

    @BindView(R.id.text_3)
    protected CustomTextView mText3;

    @BindView(R.id.text_4)
    protected CustomTextView mText4;

    @BindView(R.id.text_5)
    protected CustomTextView mText5;

    @BindView(R.id.text_6)
    protected CustomTextView mText6;

    @BindView(R.id.text_7)
    protected CustomTextView mText7;

    @BindView(R.id.top_page)
    protected CustomTextView mTopPage;

    private Paginate mPaginate;

    /**
     * Created in initRecyclerView; the presenter callbacks below use it directly, so they must not
     * arrive before the views are bound.
     */
    private SearchArticlesAdapter mSearchArticlesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        mPresenter.onCreate();
        // The presenter is also the paging callback, asked for more once the last row is within
        // one item of the end; no custom loading row is set here.
        mPaginate = Paginate.with(mRecyclerView, mPresenter)
                .setLoadingTriggerThreshold(1)
                .build();

        // With paging off, no loading row shows and no load-more call is made while this stays
        // false.
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }


    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        initTopPage();
        initSearchEditText();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts empty, gets null as its second argument, and receives the activity
        // for its three listener arguments.
        mSearchArticlesAdapter = new SearchArticlesAdapter(new ArrayList<>(), null, this, this,
                this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchArticlesAdapter);
    }

    private void initSearchEditText() {
        // Any focus change, gained or lost, cancels the presenter's folder display and swaps the
        // suggestion panel for the list and empty layout; only the cancel button and the tabs
        // depend on the focus value.
        mSearchEditText.setOnFocusChangeListener((view, focus) -> {
            mPresenter.cancelShowFolderData(true);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mLaySearch.setVisibility(View.GONE);
            mCancelBtn.setVisibility(focus ? View.VISIBLE : View.GONE);
            // The test is strictly greater than SEARCH_MIN_LENGTH, so text of exactly that length
            // keeps the tabs hidden.
            mSearchTab.setVisibility(focus && mSearchEditText.getText().toString().length() > Constants.SEARCH_MIN_LENGTH ?
                    View.VISIBLE :
                    View.GONE);
        });
        mSearchEditText.addTextChangedListener(getWatcher());
    }

    private TextWatcher getWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty message is hidden on every keystroke; only a fresh empty first page
                // from the presenter shows it again.
                mEmpty.setVisibility(View.GONE);
                mPresenter.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    @OnClick(R.id.img_back)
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
     * Both the back image and the system back key finish the activity directly, and
     * super.onBackPressed is never called.
     */
    private void backPressed() {
        finish();
    }

    @Override
    public void updateUi(SearchResponse folderResponse, int page) {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The second argument is true only for the first page, so a first page starts a fresh list
        // while any later page passes false.
        mSearchArticlesAdapter.addFolders(folderResponse.getItems(), page == Constants.DEFAULT_FIRST_PAGE);
        // The empty message appears only when the first page itself has no items; an empty later
        // page leaves the rows already shown.
        if (page == Constants.DEFAULT_FIRST_PAGE && folderResponse.getItems().isEmpty()) {
            mEmpty.setText(getResources().getString(R.string.empty_folders));
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void paginateFail() {
        // Rebinds every row without new data, after a page load has failed.
        mSearchArticlesAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateArticlesUi(ArticlesResponse articlesResponse, int page) {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Articles use the grey background, reset to white below when the first page is empty, so
        // the empty message sits on white as it does for folders.
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gris_bg));
        mSearchArticlesAdapter.addArticles(articlesResponse.getArticles(), page == Constants.DEFAULT_FIRST_PAGE);
        if (page == Constants.DEFAULT_FIRST_PAGE && articlesResponse.getArticles().isEmpty()) {
            mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
            mEmpty.setText(getResources().getString(R.string.empty_articles));
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(SearchItem item, boolean subscribed, int position) {
        // The row is not changed here; it changes only when the presenter calls subscribed,
        // unSubscribed or updateValue with its position.
        mPresenter.updateSubscribed(item, subscribed, position);
    }

    /**
     * Inactive means primary-coloured text on white, and active means white text on the custom tab
     * drawable; each tab switch calls one of each, so exactly one tab looks active.
     */
    private void setInActive(CustomTextView tabView) {
        tabView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tabView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    private void setActive(CustomTextView tabView) {
        tabView.setTextColor(Color.WHITE);
        tabView.setBackground(getResources().getDrawable(R.drawable.custom_tab_active));
    }

    @OnClick(R.id.tab_folders)
    public void tabFolders() {
        // The presenter is told the mode first, then the current text is searched again only if it
        // is longer than SEARCH_MIN_LENGTH; shorter text just restyles the tabs.
        hideKeyboard();
        mEmpty.setVisibility(View.GONE);
        updateFoldersView();
        if (mSearchEditText.getText().toString().length() > Constants.SEARCH_MIN_LENGTH) {
            mPresenter.searchFolders(mSearchEditText.getText().toString());
        }
    }

    @OnClick(R.id.tab_articles)
    public void tabArticles() {
        // Same order as tabFolders, with the presenter switched to article mode.
        hideKeyboard();
        mEmpty.setVisibility(View.GONE);
        updateArticlesView();
        if (mSearchEditText.getText().toString().length() > Constants.SEARCH_MIN_LENGTH) {
            mPresenter.searchArticles(mSearchEditText.getText().toString());
        }
    }

    private void updateArticlesView() {
        mPresenter.setIsFolders(false);
        setActive(mTabArticles);
        setInActive(mTabFolders);
    }

    private void updateFoldersView() {
        mPresenter.setIsFolders(true);
        setActive(mTabFolders);
        setInActive(mTabArticles);

    }

    @Override
    public void onArticleClicked(ArticleData article) {
        Intent intent;
        // The same exact, case-sensitive kind strings select QuizActivity; any other kind opens
        // DetailsActivity, and a null kind would throw.
        if (article.getKind().equals("Article<MultipleChoice>") || article.getKind().equals
                ("Article<PersonalityQuiz>")) {
            intent = new Intent(this, QuizActivity.class);
        } else {
            intent = new Intent(this, DetailsActivity.class);
        }
        intent.putExtra(MenuThemaHolder.TAG_ID, article.getId());
        startActivityForResult(intent, HomeFragment.UPDATE_REQUEST_CODE);
    }

    @Override
    public void unSubscribed(int position) {
        mSearchArticlesAdapter.updateSubscribed(position, false);
    }

    @Override
    public void clearData() {
        // Emptying the text fires the text watcher, so the presenter's onTextChanged also sees an
        // empty string.
        mSearchEditText.setText("");
        // If the field had focus, clearing it runs the focus listener, which shows the list and
        // empty layout; the visibility calls below run after it and leave only the suggestion
        // panel showing.
        mSearchEditText.clearFocus();
        hideKeyboard();
        mCancelBtn.setVisibility(View.GONE);
        mSearchArticlesAdapter.clear();
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
        mLaySearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearEditText() {
        // Hides the tabs and empties the adapter but leaves the text, focus and panels as they
        // are.
        mSearchTab.setVisibility(View.GONE);
        mSearchArticlesAdapter.clear();
    }

    @Override
    public void showTabSearch() {
        mSearchTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateValue(String position, boolean followed) {
        // The position arrives as text, the same form onFolderGetClicked puts under
        // TAG_FOLDER_POS; text that is not a whole number throws NumberFormatException.
        mSearchArticlesAdapter.updateSubscribed(Integer.parseInt(position), followed);
    }

    @Override
    public void updateUiFirstPage(SearchResponse folderResponse) {
        // Only a first page of seven or more items switches to the suggestion panel; with six or
        // fewer nothing changes here, which keeps setValues within the list.
        if (folderResponse.getItems().size() > 6) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.GONE);
            mLaySearch.setVisibility(View.VISIBLE);
            setValues(folderResponse);
        }
    }

    @Override
    public void clearSubscriptions() {
        mSearchArticlesAdapter.clearSubscriptions();
    }

    private void setValues(SearchResponse folderResponse) {
        // Reads indexes 0 to 6 without checks; the caller's size test guarantees they exist.
        mText1.setText(folderResponse.getItems().get(0).getName());
        mText2.setText(folderResponse.getItems().get(1).getName());
        mText3.setText(folderResponse.getItems().get(2).getName());
        mText4.setText(folderResponse.getItems().get(3).getName());
        mText5.setText(folderResponse.getItems().get(4).getName());
        mText6.setText(folderResponse.getItems().get(5).getName());
        mText7.setText(folderResponse.getItems().get(6).getName());
    }

    @Override
    public void moveToLogin() {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra(CommentActivity.TAG_LOGIN_USER, CommentActivity.TAG_LOGIN_USER);
        startActivity(intent);
    }

    @Override
    public void subscribed(int position) {
        mSearchArticlesAdapter.updateSubscribed(position, true);
    }

    @Override
    public void onFolderGetClicked(SearchItem item, int pos) {
        // Unlike moveToSubscribeActivity, this also sends the row position and waits for a result
        // under ADD_FOLDER; id and position travel as strings, and a null thumbnail would throw.
        Intent intent = new Intent(this, ToSubscribeActivity.class);
        intent.putExtra(DetailsFragment.TAG_FOLDER_NAME, item.getName());
        intent.putExtra(DetailsFragment.TAG_FOLDER_ID, String.valueOf(item.getId()));
        intent.putExtra(DetailsFragment.TAG_FOLDER_POS, String.valueOf(pos));
        intent.putExtra(DetailsFragment.TAG_FOLDER_IMAGE, item.getThumbnail().getURL());
        startActivityForResult(intent, DetailsFragment.ADD_FOLDER);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to the presenter after the base class
        // has seen it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.linear, R.id.coord})
    public void empty() {
        hideKeyboard();
    }

    /**
     * Button n opens presenter item n minus one, the same item whose name mText n shows.
     */
    @OnClick(R.id.imgBtn_1)
    public void showFolder1() {
        moveToSubscribeActivity(mPresenter.getIndex(0));
    }

    @OnClick(R.id.imgBtn_2)
    public void showFolder2() {
        moveToSubscribeActivity(mPresenter.getIndex(1));
    }

    @OnClick(R.id.imgBtn_3)
    public void showFolder3() {
        moveToSubscribeActivity(mPresenter.getIndex(2));
    }

    @OnClick(R.id.imgBtn_4)
    public void showFolder4() {
        moveToSubscribeActivity(mPresenter.getIndex(3));
    }

    @OnClick(R.id.imgBtn_5)
    public void showFolder5() {
        moveToSubscribeActivity(mPresenter.getIndex(4));
    }

    @OnClick(R.id.imgBtn_6)
    public void showFolder6() {
        moveToSubscribeActivity(mPresenter.getIndex(5));
    }

    @OnClick(R.id.imgBtn_7)
    public void showFolder7() {
        moveToSubscribeActivity(mPresenter.getIndex(6));
    }

    /**
     * Started without a result request and without a position, so shortcut opens bring nothing
     * back through onActivityResult.
     */
    private void moveToSubscribeActivity(SearchItem item) {
        Intent intent = new Intent(this, ToSubscribeActivity.class);
        intent.putExtra(DetailsFragment.TAG_FOLDER_NAME, item.getName());
        intent.putExtra(DetailsFragment.TAG_FOLDER_ID, String.valueOf(item.getId()));
        intent.putExtra(DetailsFragment.TAG_FOLDER_IMAGE, item.getThumbnail().getURL());
        startActivity(intent);
    }

    private void initTopPage() {
        // Sets the header title; tapping it only hides the keyboard.
        mTopPage.setText(getString(R.string.search));
        mTopPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
    }
}
