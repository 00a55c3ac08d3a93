/*
 * Shows folder search results in a RecyclerView, one SearchItem per row with thumbnail, name,
 * social counts and subscribe state. The adapter works on the caller's list in place. add appends
 * or replaces a page of results, and clear empties the list. updateSubscribed sets one item's
 * state and adjusts its like count. Subscribe and folder clicks go to the two listeners with the
 * item and its adapter position, and updateSubscribed uses the same position to find the row.
 */
package fr.cybefen.www.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.search.SearchHolder;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.listener.details.FolderGetListener;
import fr.cybefen.www.listener.subscription.SubscribeClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored as given, so add, clear and updateSubscribed change the caller's
     * own list.
     */
    private List<SearchItem> mList;
    private SubscribeClickListener mSubscribeListener;
    private FolderGetListener mFolderGetListener;

    public SearchAdapter(List<SearchItem> list, SubscribeClickListener subscribeListener, FolderGetListener folderGetListener)
    {
        mList = list;
        mSubscribeListener = subscribeListener;
        mFolderGetListener = folderGetListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);

        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates SearchHolder instances.
        SearchHolder searchHolder = (SearchHolder) holder;
        SearchItem item = mList.get(position);

        searchHolder.setImage(item.getThumbnail());
        searchHolder.setName(item.getName());
        searchHolder.setFollowers(item.getSocial());
        searchHolder.setSubscribed(item.isSubscribed());
        searchHolder.setClickListener(item, position, mSubscribeListener);
        searchHolder.setFolderListener(item, position, mFolderGetListener);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<SearchItem> searchItemList, boolean isNewSearch) {

        // A new search replaces the results; otherwise the page is appended, e.g. 20 existing
        // items plus 20 new ones give 40 rows.
        if(isNewSearch)
            mList.clear();
        mList.addAll(searchItemList);
        notifyDataSetChanged();
    }

    public void clear() {

        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Whenever user subscribe or unsubscribe to an folder then we will be getting subscribed state and position then it modifies the
     * adapter list and likes count accordingly.
     *
     * @param position
     * @param isSubscribed
     */
    public void updateSubscribed(int position, boolean isSubscribed) {

        mList.get(position).setSubscribed(isSubscribed);

        // The subscribe state is set in every case, but likes move only when social data exists,
        // e.g. 5 likes become 6 on subscribe or 4 on unsubscribe.
        if(mList.get(position).getSocial() != null) {

            if(isSubscribed)
                mList.get(position).getSocial().setLikes(mList.get(position).getSocial().getLikes() + 1);
            else
             mList.get(position).getSocial().setLikes(mList.get(position).getSocial().getLikes() - 1);
        }

        // Only this row is rebound, not the whole list.
        notifyItemChanged(position);
    }

    public void clearSubscriptions() {

        // Items are flipped to unsubscribed on the main thread, where the list is filled, and the
        // list is redrawn when the stream completes. Errors are only printed. Likes are left
        // unchanged here, unlike in updateSubscribed.
        Observable.fromIterable(mList)
                .filter(SearchItem::isSubscribed)
                .doOnNext(searchItem -> searchItem.setSubscribed(false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {}, Throwable::printStackTrace, this::notifyDataSetChanged);
    }
}
