/*
 * Lays out article images in a RecyclerView, one row per image. Every row is inflated from the
 * same layout and bound with its image, its position and one shared click listener.
 */
package fr.cybefen.www.adapter.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.data.model.articles.ArticleImages;
import fr.cybefen.www.listener.details.ImageRecycleClickListener;

import java.util.ArrayList;

public class ImageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ArticleImages> mData;
    private LayoutInflater mInflater;

    private ImageRecycleClickListener mImageRecycleClickListener;

    // data is passed into the constructor
    public ImageRecyclerViewAdapter(Context context, ArrayList<ArticleImages> data,
                                    ImageRecycleClickListener imageRecycleClickListener) {
        // The inflater is created once from the constructor's context and reused for every row.
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mImageRecycleClickListener = imageRecycleClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_view_pager_min, parent, false);
        // The holder is named by its full package because its simple name clashes with the
        // imported ArticleImages model class.
        return new fr.cybefen.www.adapter.viewholder.articles.ArticleImages(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        fr.cybefen.www.adapter.viewholder.articles.ArticleImages articleImages =
                (fr.cybefen.www.adapter.viewholder.articles.ArticleImages) holder;
        // Every row shares the same listener; the holder also receives its own position.
        articleImages.bindData(mData.get(position), mImageRecycleClickListener, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
