/*
 * Shows a full-screen image gallery. The presenter reads the launch intent and calls showData with
 * the images and a starting index, which builds a horizontal thumbnail strip and a swipe pager
 * over the same list. Swiping the pager scrolls the strip and updates the caption. A click that
 * carries a position selects that pager page, and a click without one toggles the overlay
 * controls. mLayoutManager and isShowed are the state these callbacks share.
 */
package fr.cybefen.www.ui.activity.articles;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.image.ImageRecyclerViewAdapter;
import fr.cybefen.www.adapter.image.ImageViewPagerAdapter;
import fr.cybefen.www.contract.image.ImageContract;
import fr.cybefen.www.data.model.articles.ArticleImages;
import fr.cybefen.www.listener.details.ImageClickListener;
import fr.cybefen.www.listener.details.ImageRecycleClickListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.ScaleTransformer;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class ImagesActivity extends BaseActivity implements ImageClickListener, ImageRecycleClickListener, ImageContract.View {

    @BindView(R.id.rv_image_selector)
    public RecyclerView mRecyclerView;

    @BindView(R.id.viewpager)
    protected ViewPager mPager;

    @BindView(R.id.btn_close)
    protected ImageView mClose;

    @BindView(R.id.lay_tag)
    protected RelativeLayout mLayTag;

    @BindView(R.id.txt_image_privcy)
    protected CustomTextView mTitle;

    @Inject
    protected ImageContract.Presenter<ImageContract.View> mPresenter;

    private GalleryLayoutManager mLayoutManager;

    /**
     * Starts as true, so the first toggle hides the overlay.
     */
    private boolean isShowed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        // Injection has to come before the presenter is attached, or mPresenter would still be
        // null.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        mPresenter.onCreate(getIntent());
    }


    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
    }

    @Override
    public void showData(final ArrayList<ArticleImages> articleImages, int currentPosition) {
        // The strip is built first because initRecyclerView assigns mLayoutManager. The pager
        // listener uses that field, and setCurrentItem at the end of initPager can call that
        // listener straight away.
        initRecyclerView(articleImages, currentPosition);
        initPager(articleImages, currentPosition);
    }


    private void initPager(final ArrayList<ArticleImages> articleImages, int currentPosition) {
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, articleImages, this);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //change rec selected slide
                mLayoutManager.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position);
                // An empty title gives only the privacy string as the caption. A title T gives "T
                // - " followed by that string.
                if (articleImages.get(position).getTitle().isEmpty()) {
                    mTitle.setText(getString(R.string.image_privcy));
                } else {
                    mTitle.setText(String.format("%s - %s", articleImages.get(position).getTitle(), getString(R.string.image_privcy)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This is called after the listener is registered, so a starting index other than 0
        // triggers onPageSelected, which scrolls the strip and sets the caption.
        mPager.setCurrentItem(currentPosition);
    }

    private void initRecyclerView(ArrayList<ArticleImages> images, int currentPosition) {

        mLayoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        // Attaching with currentPosition opens the strip on the starting image rather than on the
        // first one.
        mLayoutManager.attach(mRecyclerView, currentPosition);
        mLayoutManager.setItemTransformer(new ScaleTransformer());
        mRecyclerView.setAdapter(new ImageRecyclerViewAdapter(this, images, this));
        // The caption is also set here because setCurrentItem(0) on a new pager does not change
        // the page, so onPageSelected never runs for index 0.
        if (images.get(currentPosition).getTitle().isEmpty()) {
            mTitle.setText(getString(R.string.image_privcy));
        } else {
            mTitle.setText(String.format("%s - %s", images.get(currentPosition).getTitle(), getString(R.string.image_privcy)));
        }

    }

    @OnClick(R.id.btn_close)
    public void close() {
        finish();
    }

    @Override
    public void onItemClicked() {
        if (isShowed) {
            hideItems();
        } else {
            showItems();
        }
    }


    private void showItems() {
        mTitle.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mClose.setVisibility(View.VISIBLE);
        mLayTag.setVisibility(View.VISIBLE);
        isShowed = true;
    }

    private void hideItems() {

        // INVISIBLE keeps the views' layout space, so the pager does not move or resize when the
        // overlay toggles.
        mTitle.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        mClose.setVisibility(View.INVISIBLE);
        mLayTag.setVisibility(View.INVISIBLE);
        isShowed = false;
    }

    @Override
    public void onItemClicked(int position) {
        // Changing the page triggers onPageSelected, which scrolls the strip to this position and
        // refreshes the caption, keeping the two views in step.
        mPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and then destroyed, both before the base teardown.
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
