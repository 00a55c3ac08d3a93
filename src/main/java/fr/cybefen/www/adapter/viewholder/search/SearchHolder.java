/*
 * Shows one subscribable search result: a rounded image, a name, a follower count and a subscribe
 * toggle. The adapter sets each part through its own setter. The toggle state lives in the
 * button's tag as a Boolean: setSubscribed writes it, and the click listener from setClickListener
 * flips it, then reports the new state with the item and its position. setSubscribed must run
 * before the first click, since the listener casts the tag without checking it.
 */
package fr.cybefen.www.adapter.viewholder.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.search.Social;
import fr.cybefen.www.data.model.search.Thumbnail;
import fr.cybefen.www.listener.details.FolderGetListener;
import fr.cybefen.www.listener.subscription.SubscribeClickListener;
import fr.cybefen.www.ui.view.CustomTextView;

public class SearchHolder extends BaseHolder {

    @BindView(R.id.iv_subject)
    protected RoundedImageView mImage;
    @BindView(R.id.tv_name)
    protected CustomTextView mName;
    @BindView(R.id.tv_followers)
    protected CustomTextView mFollowers;
    @BindView(R.id.iv_subscribe)
    protected ImageView mSubscribeBtn;
    @BindView(R.id.lay_subscribe)
    protected LinearLayout mLaySubscribe;

    public SearchHolder(View itemView) {
        super(itemView);
    }

    public void setImage(Thumbnail thumbnail) {
        // A null thumbnail cancels the row's pending load and sets the placeholder directly, so a
        // recycled row does not keep an old image.
        if (thumbnail != null)
            getPicasso()
                    .load(thumbnail.getURL())
                    .placeholder(itemView
                            .getResources()
                            .getDrawable(R.drawable.place_holder_logo))
                    .centerCrop()
                    .fit()
                    .into(mImage);
        else {
            getPicasso().cancelRequest(mImage);
            mImage.setImageDrawable(itemView
                    .getResources()
                    .getDrawable(R.drawable.place_holder_logo));
        }
    }

    public void setName(String name) {
        mName.setText(name);
    }

    public void setFollowers(Social social) {
        if (social != null) {
            // Only a count of exactly 1 uses the singular string. Any other count uses the plural,
            // and a missing Social shows 0 with the plural.
            if (social.getLikes() == 1)
                mFollowers.setText(String.format("%s %s", social.getLikes(), itemView.getResources().getString(R.string.follower)));
            else
                mFollowers.setText(String.format("%s %s", social.getLikes(), itemView.getResources().getString(R.string.followers)));
        } else
            mFollowers.setText(String.format("%s %s", 0, itemView.getResources().getString(R.string.followers)));
    }

    public void setSubscribed(final boolean subscribed) {
        if (subscribed) mSubscribeBtn.setImageResource(R.drawable.ic_ch_valid);
        else mSubscribeBtn.setImageResource(R.drawable.ic_add_black);

        // The tag is the only record of the state; the click handler reads and flips it.
        mSubscribeBtn.setTag(subscribed);
    }

    public void setClickListener(final SearchItem item, int position, SubscribeClickListener listener) {
        mSubscribeBtn.setOnClickListener(view -> {
            // The icon switches to the opposite state first, then the tag is negated, so the
            // listener receives the new value. For example, a button tagged false shows the check
            // icon and reports true.
            if (!(Boolean) mSubscribeBtn.getTag()) mSubscribeBtn.setImageResource(R.drawable.ic_ch_valid);
            else mSubscribeBtn.setImageResource(R.drawable.ic_add_black);

            mSubscribeBtn.setTag(!(Boolean) mSubscribeBtn.getTag());
            listener.onItemClicked(item, (Boolean) mSubscribeBtn.getTag(), position);
        });
    }

    public void setFolderListener(final SearchItem item, int position, FolderGetListener listener) {
        // A click on the subscribe area goes to FolderGetListener with the item and position,
        // separately from the toggle button's own listener.
        mLaySubscribe.setOnClickListener(view -> listener.onFolderGetClicked(item, position));
    }
}
