/*
 * Builds the row that a paginated RecyclerView shows at its end while the next page loads. The row
 * is a full-width frame of fixed height with a centred ProgressBar, wrapped in a HeaderHolder.
 * Binding does nothing, since the row carries no data.
 */
package fr.cybefen.www.ui.view.paginate;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.paginate.recycler.LoadingListItemCreator;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.paginate.HeaderHolder;

/**
 * The row at the end of a list while its next page loads: a spinner.
 */
public class CustomLoadingListItemCreator implements LoadingListItemCreator {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(R.id.loading_container);
        // The height comes from the loading_container_default_height dimension, truncated to whole
        // pixels. RecyclerView.LayoutParams are used because the row's parent is the list.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) parent.getResources().getDimension(R.dimen.loading_container_default_height)));
        // WRAP_CONTENT with Gravity.CENTER keeps the spinner at its own size in the middle of the
        // row.
        container.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new HeaderHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
