/*
 * Shows a list of ThemaData entries in a RecyclerView, one item_thema row each. Every row gets a
 * MenuThemaHolder. On bind, the holder receives the entry at that position and the
 * ThemaClickListener passed to the constructor, and it handles display and clicks. The constructor
 * stores the caller's list reference, so the caller's later changes appear only after it notifies
 * the adapter.
 */
package fr.cybefen.www.adapter.thema;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.data.model.thema.ThemaData;
import fr.cybefen.www.listener.ClickListener;
import fr.cybefen.www.listener.details.ThemaClickListener;

import java.util.List;

public class MenuThemaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ThemaData> mThemaData;

    private ThemaClickListener mThemaClickListener;
    private ClickListener mClickListener;

    public MenuThemaAdapter(List<ThemaData> themaData, ThemaClickListener themaClickListener) {
        this.mThemaData = themaData;
        this.mThemaClickListener = themaClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_thema, parent, false);
        return new MenuThemaHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MenuThemaHolder instances.
        MenuThemaHolder menuThemaHolder = (MenuThemaHolder) holder;

        ThemaData data = mThemaData.get(position);
        menuThemaHolder.bindData(data, mThemaClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of a NullPointerException.
        return mThemaData != null ? mThemaData.size() : 0;
    }
}
