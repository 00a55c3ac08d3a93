/*
 * Connects the article detail layout to a DetailsFragment. The constructor looks up each view by
 * id under the given root, stores it in the fragment's fields, and sets click listeners on ten
 * views that call fragment methods. Those ten clickable views are also kept in this object's own
 * fields so unbind can later take their listeners off. unbind clears everything the constructor
 * set and may run only once; a second call throws.
 */
package fr.cybefen.www.ui.fragment.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.share.widget.ShareButton;
import com.taboola.android.TaboolaWebView;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomProgressBar;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.CustomToolBar;

public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DetailsFragment target;

  /**
   * This field and the nine below each keep one clickable view found in the constructor, only so
   * that unbind can remove the listener set on it.
   */
  private View view2131362631;

  private View view2131362461;

  private View view2131362629;

  private View view2131362630;

  private View view2131362589;

  private View view2131362423;

  private View view2131362537;

  private View view2131362480;

  private View view2131362507;

  private View view2131362510;

  /**
   * source is the root searched for every id. Each required lookup throws if the id is absent
   * under source or the view is of the wrong type, and the quoted description names the field or
   * method in that error.
   */
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while the fragment field, the stored
    // reference and the listener are all set from it.
    View view;
    target.mMessageError = Utils.findRequiredViewAsType(source, R.id.message_error, "field 'mMessageError'", CustomTextView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    // For clickable views, lookup and cast are split so the uncast view can be stored for unbind
    // and given a listener. Plain fields use findRequiredViewAsType, which does both in one call.
    view = Utils.findRequiredView(source, R.id.ic_share, "field 'mShareNormal' and method 'shareNormal'");
    target.mShareNormal = Utils.castView(view, R.id.ic_share, "field 'mShareNormal'", ImageView.class);
    view2131362631 = view;
    // DebouncingOnClickListener forwards a click to doClick but drops clicks that arrive before
    // the previous one has been handled, so a fast double tap runs shareNormal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not this.target. Nulling
        // this.target in unbind therefore does not release the fragment from the view; only
        // removing the listener does.
        target.shareNormal();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_facebook, "field 'mFaceBook' and method 'shareFace'");
    target.mFaceBook = Utils.castView(view, R.id.ic_facebook, "field 'mFaceBook'", ImageView.class);
    view2131362461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFace();
      }
    });
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", CustomTextView.class);
    target.mTimeTwo = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTimeTwo'", CustomTextView.class);
    // tag, tag2 and folder_lay all call moveToTag, so three different views lead to the same
    // action.
    view = Utils.findRequiredView(source, R.id.tag, "field 'mTag' and method 'moveToTag'");
    target.mTag = Utils.castView(view, R.id.tag, "field 'mTag'", CustomTextView.class);
    view2131362629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag2, "field 'mTagTwo' and method 'moveToTag'");
    target.mTagTwo = Utils.castView(view, R.id.tag2, "field 'mTagTwo'", CustomTextView.class);
    view2131362630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToTag();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mLayCommentShare = Utils.findRequiredViewAsType(source, R.id.lay_comment_share, "field 'mLayCommentShare'", RelativeLayout.class);
    // The play icon is both kept in a fragment field and wired to playVideo, so the fragment can
    // change it while clicks still reach playVideo.
    view = Utils.findRequiredView(source, R.id.ic_play_video, "field 'mPlayVideo' and method 'playVideo'");
    target.mPlayVideo = Utils.castView(view, R.id.ic_play_video, "field 'mPlayVideo'", ImageView.class);
    view2131362589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
    target.mNbComment = Utils.findRequiredViewAsType(source, R.id.nb_comment_view, "field 'mNbComment'", CustomTextView.class);
    target.mFaceShare = Utils.findRequiredViewAsType(source, R.id.btn_share_face, "field 'mFaceShare'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'mSubscribe' and method 'subscribe'");
    target.mSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'mSubscribe'", CustomTextView.class);
    view2131362423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribe();
      }
    });
    target.mFolderName = Utils.findRequiredViewAsType(source, R.id.folder_name, "field 'mFolderName'", CustomTextView.class);
    target.mFolderImage = Utils.findRequiredViewAsType(source, R.id.folder_image, "field 'mFolderImage'", ImageView.class);
    target.mImageTopImage = Utils.findRequiredViewAsType(source, R.id.image_top_image, "field 'mImageTopImage'", SimpleDraweeView.class);
    target.mImageTopVideo = Utils.findRequiredViewAsType(source, R.id.image_top_video, "field 'mImageTopVideo'", SimpleDraweeView.class);
    target.mLayVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'mLayVideo'", LinearLayout.class);
    target.mVideoTop = Utils.findRequiredViewAsType(source, R.id.videotop, "field 'mVideoTop'", JzvdStd.class);
    target.mLayImage = Utils.findRequiredViewAsType(source, R.id.lay_image, "field 'mLayImage'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mShareButton = Utils.findRequiredViewAsType(source, R.id.fb_share_button, "field 'mShareButton'", ShareButton.class);
    target.mWvTaboolaAds = Utils.findRequiredViewAsType(source, R.id.taboola_view, "field 'mWvTaboolaAds'", TaboolaWebView.class);
    target.mWvArticleContent = Utils.findRequiredViewAsType(source, R.id.wv_article_content, "field 'mWvArticleContent'", WebView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mPbDataLoader = Utils.findRequiredViewAsType(source, R.id.pb_data_loader, "field 'mPbDataLoader'", CustomProgressBar.class);
    target.mFullScreenVideoContainer = Utils.findRequiredViewAsType(source, R.id.full_screen_video_container, "field 'mFullScreenVideoContainer'", FrameLayout.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", LinearLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", LinearLayout.class);
    // btn_update, ic_comment, next_article and folder_lay only get listeners. The fragment has no
    // field for them, so the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'update'");
    view2131362537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_comment, "method 'moveToComment'");
    view2131362480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_article, "method 'nextArticle'");
    view2131362507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextArticle();
      }
    });
    view = Utils.findRequiredView(source, R.id.folder_lay, "method 'moveToTag'");
    view2131362510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToTag();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // this.target was nulled by the first call, so a second unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageError = null;
    target.mLayoutError = null;
    target.mShareNormal = null;
    target.mFaceBook = null;
    target.mTime = null;
    target.mTimeTwo = null;
    target.mTag = null;
    target.mTagTwo = null;
    target.mScrollView = null;
    target.mLayCommentShare = null;
    target.mPlayVideo = null;
    target.mNbComment = null;
    target.mFaceShare = null;
    target.mSubscribe = null;
    target.mFolderName = null;
    target.mFolderImage = null;
    target.mImageTopImage = null;
    target.mImageTopVideo = null;
    target.mLayVideo = null;
    target.mVideoTop = null;
    target.mLayImage = null;
    target.mToolbar = null;
    target.mShareButton = null;
    target.mWvTaboolaAds = null;
    target.mWvArticleContent = null;
    target.mRlNoData = null;
    target.mPbDataLoader = null;
    target.mFullScreenVideoContainer = null;
    target.mMainContainer = null;
    target.mAdView = null;

    // Listeners are removed through the views stored in the constructor, because this binding
    // keeps no reference to source and cannot look them up again.
    view2131362631.setOnClickListener(null);
    view2131362631 = null;
    view2131362461.setOnClickListener(null);
    view2131362461 = null;
    view2131362629.setOnClickListener(null);
    view2131362629 = null;
    view2131362630.setOnClickListener(null);
    view2131362630 = null;
    view2131362589.setOnClickListener(null);
    view2131362589 = null;
    view2131362423.setOnClickListener(null);
    view2131362423 = null;
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131362480.setOnClickListener(null);
    view2131362480 = null;
    view2131362507.setOnClickListener(null);
    view2131362507 = null;
    view2131362510.setOnClickListener(null);
    view2131362510 = null;
  }
}
