/*
 * Row holder that only exposes the container_ads LinearLayout so callers can add views into it.
 * The layout is looked up once at construction, without the injection or ButterKnife binding that
 * BaseHolder does.
 */
package fr.cybefen.www.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;

public class InfeedHolder extends RecyclerView.ViewHolder {

    private LinearLayout mContainerAds;

    public InfeedHolder(View itemView) {
        super(itemView);

        mContainerAds = itemView.findViewById(R.id.container_ads);
    }

    public LinearLayout getContainerAds() {
        return mContainerAds;
    }
}
