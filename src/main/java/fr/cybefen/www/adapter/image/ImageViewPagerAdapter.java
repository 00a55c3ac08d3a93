/*
 * Pages through an article's images in a ViewPager, one full page per image, loaded with Fresco.
 * instantiateItem inflates a page, configures its drawee view, adds it to the container and
 * returns the view itself as the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same object. Every page reports taps to one listener, without a
 * position.
 */
package fr.cybefen.www.adapter.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import fr.cybefen.www.R;
import fr.cybefen.www.data.model.articles.ArticleImages;
import fr.cybefen.www.listener.details.ImageClickListener;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

    private List<ArticleImages> mList;
    private final ImageClickListener mClickListener;
    private Context mContext;

    public ImageViewPagerAdapter(Context context, List<ArticleImages> list,
                                 ImageClickListener clickListener) {
        this.mList = list;
        this.mClickListener = clickListener;
        this.mContext = context;
    }

    @Override
    public int getCount () { return mList.size(); }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = initImage(container, inflater, position);
        container.addView(view);
        return view;
    }

    private View initImage(@NonNull ViewGroup container, LayoutInflater inflater, int position) {
        // Inflated with attachToRoot false because instantiateItem adds the page to the container
        // itself.
        View view = inflater.inflate(R.layout.item_view_pager_big, container, false);

        // setAutoPlayAnimations makes animated images start playing on their own once loaded.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(getImage(mList.get(position).getURL()))
                .setAutoPlayAnimations(true)
                .build();
        SimpleDraweeView simpleDraweeView = view.findViewById(R.id.iv_image);
        simpleDraweeView.setHierarchy(getHierarchy(view.getContext()));
        simpleDraweeView.setController(controller);
        // Width and height arrive as numeric strings; for example "1024" and "768" give a ratio of
        // about 1.33, so the view's height follows from its width.
        simpleDraweeView.setAspectRatio(
                (Float.parseFloat(mList.get(position).getWidth()) / Float.parseFloat(mList.get(position).getHeight())));

        simpleDraweeView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClicked();
            }
        });

        return view;
    }

    /**
     * The same placeholder drawable is shown while an image loads and also when loading fails.
     */
    private GenericDraweeHierarchy getHierarchy(Context context) {
        return GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setFailureImage(R.drawable.ic_article_placeholder)
                .setPlaceholderImage(R.drawable.ic_article_placeholder)
                .build();
    }

    private String getImage(String url) {
        String imageLink;
        // A URL containing a brace is cut before its first brace and given a fixed suffix, so
        // "a/b/{size}/x" becomes "a/b/ajust_512/media.jpg"; other URLs pass through unchanged.
        if (url.contains("{")) {
            String bufferLink = url.substring(0, url.indexOf("{"));
            imageLink = bufferLink + "ajust_512/media.jpg";
        } else {
            imageLink = url;
        }

            return imageLink;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root view of item_view_pager_big to be a FrameLayout.
        container.removeView((FrameLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
