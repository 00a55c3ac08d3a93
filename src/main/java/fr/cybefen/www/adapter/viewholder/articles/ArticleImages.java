/*
 * Holder for one image of an article. bindData loads the image through Picasso into iv_image and
 * stores a listener and position, which a tap on the image reports back. The click handler uses
 * the stored listener, so it must not fire before bindData.
 */
package fr.cybefen.www.adapter.viewholder.articles;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.listener.details.ImageRecycleClickListener;

public class ArticleImages extends BaseHolder {

    @BindView(R.id.iv_image)
    protected ImageView mImageView;

    private ImageRecycleClickListener mImageRecycleClickListener;

    private int mPosition;

    public ArticleImages(View itemView) {
        super(itemView);
    }

    public void bindData(fr.cybefen.www.data.model.articles.ArticleImages data, ImageRecycleClickListener imageRecycleClickListener, int position) {
        MeltyApplication.getInstance().getPicasso().load(getImage(data.getURL()))
                .placeholder(R.drawable.ic_article_placeholder).into(mImageView);
        mImageRecycleClickListener = imageRecycleClickListener;
        mPosition = position;
    }

    @OnClick(R.id.iv_image)
    public void onImageClicked() {
        mImageRecycleClickListener.onItemClicked(mPosition);
    }

    private String getImage(String url) {
        String newUrl;
        // A URL holding a '{' is cut at the first one and given a fixed suffix. For example,
        // a/b/{size}.jpg becomes a/b/thumb/media.jpg, while a URL without '{' is used as it is.
        if (url.contains("{")) {
            int index = url.indexOf("{");
            newUrl = url.substring(0, index) + "thumb/media.jpg";
        } else {
            newUrl = url;
        }

        return newUrl;
    }
}
