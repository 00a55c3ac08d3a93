/*
 * Feeds a RecyclerView of articles from a shared list. It can insert one in-feed ad view at
 * position 1, and it falls back to a single error/empty row when the list is empty. getItemCount,
 * getItemViewType and onBindViewHolder all follow the same position scheme, so moving the ad means
 * changing all three together. The owner fills the list through add, which replaces or appends
 * data and records the active tab and network error type. It installs the ad through setAdView,
 * and both calls rebind every row.
 */
package fr.cybefen.www.adapter.articles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.InfeedHolder;
import fr.cybefen.www.adapter.viewholder.articles.ArticleEmpty;
import fr.cybefen.www.adapter.viewholder.articles.ArticleHolder;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.listener.UpdateErrorListener;
import fr.cybefen.www.listener.UpdateListener;
import fr.cybefen.www.listener.details.ArticleListener;
import fr.cybefen.www.listener.details.FolderSetListener;

import java.util.List;

public class ArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_EMPTY = 1;
    private final static int TYPE_ROW = 2;
    private final static int TYPE_AD = 3;

    /**
     * Adapter position of the ad row; when binding, article rows after it read the list one index
     * lower.
     */
    private final static int AD_POS = 1;
    /**
     * Passed only to the empty-state holder; it stays 0 until add is first called.
     */
    private int mTypeErrorNetwork;

    /**
     * The constructor keeps the caller's list itself, so add clears and appends to that same list
     * object.
     */
    private List<ArticleData> mData;
    private UpdateListener mUpdateListener;
    private UpdateErrorListener mUpdateErrorListener;
    private ArticleListener mClickListener;
    private FolderSetListener mFolderSetListener;
    private View mInfeedAd;

    private int mActiveTab;

    public ArticlesAdapter(List<ArticleData> data, int active_tab, UpdateListener listener,UpdateErrorListener updateErrorListener,
                           ArticleListener clickListener,
                           FolderSetListener folderSetListener) {
        this.mData = data;
        this.mActiveTab = active_tab;
        this.mUpdateListener = listener;
        this.mClickListener = clickListener;
        this.mFolderSetListener = folderSetListener;
        this.mUpdateErrorListener = updateErrorListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ROW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
            return new ArticleHolder(view);
        } else if (viewType == TYPE_AD) {
            //Inflate ad view
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unit_paralex, parent, false);
            return new InfeedHolder(view);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_home_error, parent, false);
            return new ArticleEmpty(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the ad so an empty list shows only the empty row even when an ad view is
        // set, matching the count of 1 in getItemCount.
        if (mData.size() == 0)
            return TYPE_EMPTY;

        if(mInfeedAd != null && position == AD_POS)
            return TYPE_AD;

        return TYPE_ROW;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleHolder) {
            ArticleHolder vh = (ArticleHolder) holder;
            // Maps adapter position to list index around the ad: with 3 articles and an ad,
            // positions 0, 2 and 3 read indices 0, 1 and 2, and position 1 is the ad.
            int pos = (mInfeedAd != null && position > AD_POS) ? position - 1 :position;
            vh.bindData(mData.get(pos), mActiveTab, mClickListener, mFolderSetListener);
        } else if(holder instanceof InfeedHolder)
        {
            buildInfeedHolder(holder);
        }
        else {
            ArticleEmpty vh = (ArticleEmpty) holder;
            vh.bindData(mActiveTab, mUpdateListener, mUpdateErrorListener, mTypeErrorNetwork);
        }
    }

    private void buildInfeedHolder(@NonNull RecyclerView.ViewHolder holder) {

        if (mInfeedAd != null) {
            // A View can have only one parent and addView throws if it already has one, so the
            // single ad view is first detached from whichever holder showed it before.
            if (mInfeedAd.getParent() != null)
                ((ViewGroup) mInfeedAd.getParent()).removeView(mInfeedAd);

            ((InfeedHolder)holder).getContainerAds().addView(mInfeedAd);
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() == 0)
            return 1;
        if(mInfeedAd != null)
            return mData.size() + 1;

        return mData.size();
    }

    public void add(List<ArticleData> data, boolean clear, int active_tab, int typeError) {
        this.mActiveTab = active_tab;
        this.mTypeErrorNetwork = typeError;
        // With clear false the new page of articles is appended after the existing ones; with true
        // it replaces them.
        if (clear)
            this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setAdView(View view) {
        this.mInfeedAd = view;
        notifyDataSetChanged();
    }
}
