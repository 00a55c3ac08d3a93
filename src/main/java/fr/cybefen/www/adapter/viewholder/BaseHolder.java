/*
 * Base view holder that, when constructed, gets its fields injected from the application's
 * component and binds its ButterKnife views. Subclasses can therefore use @BindView fields and
 * Picasso right after super(itemView), with Picasso obtained lazily on the first getPicasso call.
 */
package fr.cybefen.www.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import dagger.Lazy;

import fr.cybefen.www.MeltyApplication;

import javax.inject.Inject;

public class BaseHolder extends RecyclerView.ViewHolder {

    @Inject
    protected Lazy<Picasso> mPicasso;

    public BaseHolder(View itemView) {
        super(itemView);
        MeltyApplication.getInstance().getApplicationComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    public Picasso getPicasso() {
        return mPicasso.get();
    }
}
