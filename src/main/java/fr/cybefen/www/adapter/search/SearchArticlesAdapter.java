/*
 * Shows search results in one of two modes: folders as SearchItem rows in the search layout, or
 * articles in the article layout. addFolders and addArticles switch mode by setting the other list
 * to null, so after either call exactly one list is set. View type and item count both come from
 * which list is null. When both lists or neither are set, getItemCount returns 0. Folder rows
 * report subscribe and folder clicks with their position, which updateSubscribed uses to find the
 * row. clearSubscriptions turns every subscribed folder off on the main thread.
 */
package fr.cybefen.www.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.search.SearchArticlesHolder;
import fr.cybefen.www.adapter.viewholder.search.SearchHolder;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.FolderGetListener;
import fr.cybefen.www.listener.subscription.SubscribeClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchItem> mFolders;
    private List<ArticleData> mArticles;
    private SubscribeClickListener mSubscribeListener;
    private ArticleListener mArticleListener;
    private FolderGetListener mFolderGetListener;
    /**
     * View types returned by getItemViewType and read in onCreateViewHolder to choose the layout
     * and holder.
     */
    private static final int TYPE_FOLDER = 1;
    private static final int TYPE_ARTICLE = 2;

    public SearchArticlesAdapter(List<SearchItem> list,
                                 List<ArticleData> articleList,
                                 SubscribeClickListener subscribeListener,
                                 ArticleListener articleListener,
                                 FolderGetListener folderGetListener)
    {
        mFolders = list;
        mArticles = articleList;
        mArticleListener = articleListener;
        mSubscribeListener = subscribeListener;
        mFolderGetListener = folderGetListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == TYPE_FOLDER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search, parent, false);
            return new SearchHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
            return new SearchArticlesHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder kind decides which list is read; an article holder only exists while the
        // adapter is in article mode.
        if(holder instanceof SearchArticlesHolder) {

            SearchArticlesHolder articlesHolder = (SearchArticlesHolder) holder;
            articlesHolder.bindData(mArticles.get(position), mArticleListener);
        }

        else {

            SearchHolder searchHolder = (SearchHolder) holder;
            SearchItem searchItem = mFolders.get(position);
            searchHolder.setImage(searchItem.getThumbnail());
            searchHolder.setName(searchItem.getName());
            searchHolder.setFollowers(searchItem.getSocial());
            searchHolder.setSubscribed(searchItem.isSubscribed());
            searchHolder.setClickListener(searchItem, position, mSubscribeListener);
            searchHolder.setFolderListener(searchItem, position, mFolderGetListener);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The type is the same for every position. After addFolders, mArticles is null, so every
        // row is TYPE_FOLDER; any other state gives TYPE_ARTICLE.
        return (mArticles == null && mFolders != null) ? TYPE_FOLDER : TYPE_ARTICLE;
    }

    @Override
    public int getItemCount() {

       // For example, after addArticles with 10 items, mFolders is null and the count is 10.
       if ((mArticles == null && mFolders != null))
           return mFolders.size();
       else if((mFolders == null && mArticles != null))
           return mArticles.size();

        return 0;
    }

    public void addArticles(List<ArticleData> articleList, boolean isNewSearch){

        // Switches to article mode. The first call after a folder search creates a new list
        // instead of writing into one passed to the constructor.
        mFolders = null;
        if(mArticles == null)
            mArticles = new ArrayList<>();

        // A new search replaces the articles; otherwise the page is appended to the current
        // results.
        if(isNewSearch)
            mArticles.clear();

        mArticles.addAll(articleList);
        notifyDataSetChanged();

    }

    public void addFolders(List<SearchItem> folderList, boolean isNewSearch) {

        // Switches to folder mode, mirroring addArticles.
        mArticles = null;
        if(mFolders == null)
            mFolders = new ArrayList<>();

        // As with articles, a new search replaces the folders and a later page is appended.
        if(isNewSearch)
            mFolders.clear();

        mFolders.addAll(folderList);
        notifyDataSetChanged();
    }

    /**
     * Empties the lists but keeps them non-null, so the current mode is kept and the count becomes
     * 0.
     */
    public void clear() {

        if(mFolders != null)
            mFolders.clear();

        if(mArticles != null)
            mArticles.clear();

        notifyDataSetChanged();

    }

    public void updateSubscribed(int position, boolean isSubscribed) {

        // Ignored in article mode. Unlike SearchAdapter, like counts are not adjusted here, only
        // the subscribe state.
        if(mFolders != null) {

            mFolders.get(position).setSubscribed(isSubscribed);
            notifyItemChanged(position);
        }
    }

    public void clearSubscriptions() {

        // Does nothing in article mode, where there is no folder list. Items change and the list
        // is redrawn on the main thread, where the list is filled.
        if (mFolders == null) return;
        // Only subscribed folders are changed, and the list is redrawn once when the stream
        // completes; errors are only printed.
        Observable.fromIterable(mFolders)
                .filter(SearchItem::isSubscribed)
                .doOnNext(searchItem -> searchItem.setSubscribed(false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {}, Throwable::printStackTrace, this::notifyDataSetChanged);
    }


}
