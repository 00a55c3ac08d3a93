/*
 * Looks up SearchActivity's views under a root view, stores them in the activity's fields, and
 * attaches debounced click listeners that call the matching activity methods. The constructor does
 * all binding at once. unbind() reverses it by nulling the activity's fields and removing every
 * listener it set. Each view that got a listener is also kept in a field of this class, so unbind
 * can reach it. The two calls must run in that order, and unbind works only once; a second call
 * throws.
 */
package fr.cybefen.www.ui.activity.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null value is how unbind recognises
   * that bindings were already cleared.
   */
  private SearchActivity target;

  /**
   * Each view field like this one holds a view that received a click listener, kept only so unbind
   * can detach that listener later.
   */
  private View view7f0a0343;

  private View view7f0a02f6;

  private View view7f0a02f5;

  private View view7f0a0101;

  private View view7f0a034b;

  private View view7f0a007a;

  private View view7f0a0311;

  private View view7f0a0312;

  private View view7f0a0313;

  private View view7f0a0314;

  private View view7f0a0315;

  private View view7f0a0316;

  private View view7f0a0317;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups below fail.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing under the root or the view has another type;
    // the quoted description names the field in that error.
    target.mTopPage = Utils.findRequiredViewAsType(source, R.id.top_page, "field 'mTopPage'", CustomTextView.class);
    target.mLaySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'mLaySearch'", LinearLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mSearchEditText'", CustomEditText.class);
    // The view is looked up once and used both for the cast field and for the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelBtn' and method 'cancel'");
    target.mCancelBtn = Utils.castView(view, R.id.tv_cancel, "field 'mCancelBtn'", CustomTextView.class);
    view7f0a0343 = view;
    // The debouncing listener drops further clicks until its reset runs on the main thread, so a
    // rapid double tap runs cancel() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_folders, "field 'mTabFolders' and method 'tabFolders'");
    target.mTabFolders = Utils.castView(view, R.id.tab_folders, "field 'mTabFolders'", CustomTextView.class);
    view7f0a02f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabFolders();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_articles, "field 'mTabArticles' and method 'tabArticles'");
    target.mTabArticles = Utils.castView(view, R.id.tab_articles, "field 'mTabArticles'", CustomTextView.class);
    view7f0a02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabArticles();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
    // The empty layout is stored as a plain View with no cast, and both it and tv_empty call
    // empty(), so a tap on either runs the same handler.
    view = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout' and method 'empty'");
    target.mEmptyLayout = view;
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.empty();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'mEmpty' and method 'empty'");
    target.mEmpty = Utils.castView(view, R.id.tv_empty, "field 'mEmpty'", CustomTextView.class);
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.empty();
      }
    });
    // text_1 to text_7 follow one pattern: each is stored as a CustomTextView and its click calls
    // its own showFolderN method, with N matching the id.
    view = Utils.findRequiredView(source, R.id.text_1, "field 'mText1' and method 'showFolder1'");
    target.mText1 = Utils.castView(view, R.id.text_1, "field 'mText1'", CustomTextView.class);
    view7f0a0311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFolder1();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_2, "field 'mText2' and method 'showFolder2'");
    target.mText2 = Utils.castView(view, R.id.text_2, "field 'mText2'", CustomTextView.class);
    view7f0a0312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFolder2();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_3, "field 'mText3' and method 'showFolder3'");
    target.mText3 = Utils.castView(view, R.id.text_3, "field 'mText3'", CustomTextView.class);
    view7f0a0313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFolder3();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_4, "field 'mText4' and method 'showFolder4'");
    target.mText4 = Utils.castView(view, R.id.text_4, "field 'mText4'", CustomTextView.class);
    view7f0a0314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFolder4();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_5, "field 'mText5' and method 'showFolder5'");
    target.mText5 = Utils.castView(view, R.id.text_5, "field 'mText5'", CustomTextView.class);
    view7f0a0315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFolder5();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_6, "field 'mText6' and method 'showFolder6'");
    target.mText6 = Utils.castView(view, R.id.text_6, "field 'mText6'", CustomTextView.class);
    view7f0a0316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFolder6();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_7, "field 'mText7' and method 'showFolder7'");
    target.mText7 = Utils.castView(view, R.id.text_7, "field 'mText7'", CustomTextView.class);
    view7f0a0317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFolder7();
      }
    });
    // mSearchTab gets a field but no listener, so it has no view field here; btn_back below gets a
    // listener but no field on the activity.
    target.mSearchTab = Utils.findRequiredView(source, R.id.tab_search, "field 'mSearchTab'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable before the field is cleared, so the nulling below
    // still has a reference to work with.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity with no references to the bound views.
    target.mTopPage = null;
    target.mLaySearch = null;
    target.mSearchEditText = null;
    target.mCancelBtn = null;
    target.mTabFolders = null;
    target.mTabArticles = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mEmpty = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mText4 = null;
    target.mText5 = null;
    target.mText6 = null;
    target.mText7 = null;
    target.mSearchTab = null;

    // Each listener captured the activity, so removing them means the views no longer keep the
    // activity reachable through a click handler.
    view7f0a0343.setOnClickListener(null);
    view7f0a0343 = null;
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
    view7f0a0311.setOnClickListener(null);
    view7f0a0311 = null;
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
    view7f0a0313.setOnClickListener(null);
    view7f0a0313 = null;
    view7f0a0314.setOnClickListener(null);
    view7f0a0314 = null;
    view7f0a0315.setOnClickListener(null);
    view7f0a0315 = null;
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a0317.setOnClickListener(null);
    view7f0a0317 = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
