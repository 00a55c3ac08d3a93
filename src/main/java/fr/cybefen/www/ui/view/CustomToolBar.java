/*
 * Toolbar view that inflates its own layout, binds its header and two image buttons, then
 * configures them from XML attributes. The attributes give a logo or text header, an optional
 * drawable for each button and an Action stored as each button's tag. Every button click goes
 * through onClick, which reads that tag and calls the matching ToolBarListener method. setIconAdd,
 * setIconSearch, setHeaderText and setToolbarStyle change the same state after construction.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.cybefen.www.R;
import fr.cybefen.www.listener.ToolBarListener;

public class CustomToolBar extends FrameLayout implements View.OnClickListener {
    // region Attr
    private static final String TAG = "CustomToolBar";
    /**
     * Values of the toolbarType attribute; only these two show a header view.
     */
    public static final int TOOLBAR_STYLE_LOGO = 0;
    public static final int TOOLBAR_STYLE_TEXT = 1;
    @BindView(R.id.ib_toolbar_start)
    protected CustomImageButton mImageButtonStart;
    @BindView(R.id.ib_toolbar_end)
    protected CustomImageButton mImageButtonEnd;
    // endregion
    // region View
    @BindView(R.id.iv_toolbar_header)
    protected CustomImageView mIvToolbarHeader;
    @BindView(R.id.tv_toolbar_header)
    protected CustomTextView mTvToolbarHeader;
    // endregion View
    private ToolBarListener mToolBarListener;
    /**
     * Mirrors the text set on the header text view and is what getHeaderText returns.
     */
    private String mHeaderText;
    private int mToolbarStyle;

    public CustomToolBar(final Context context) {
        super(context);
        initialize(context, null);
    }

    public CustomToolBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CustomToolBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public void setToolBarListener(ToolBarListener toolBarListener) {
        this.mToolBarListener = toolBarListener;
    }

    private void initialize(final Context context, final AttributeSet attrs) {
        // Inflation must come before ButterKnife.bind, because the bound views live in the
        // inflated layout. bind must come before the attributes are applied to those views.
        LayoutInflater.from(context).inflate(R.layout.custom_toolbar, this, true);
        ButterKnife.bind(CustomToolBar.this, CustomToolBar.this);
        // When an attribute is absent, the defaults are logo style, a null header text, an
        // invisible non-clickable button and the no action.
        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar);
        if (typedArray != null) {
            mToolbarStyle = typedArray.getInt(R.styleable.CustomToolBar_toolbarType, TOOLBAR_STYLE_LOGO);
            mHeaderText = typedArray.getString(R.styleable.CustomToolBar_toolbarHeaderText);
            mTvToolbarHeader.setText(mHeaderText);
            setStyle();
            initializeDrawable(mImageButtonStart, typedArray, R.styleable.CustomToolBar_toolbarStartDrawable);
            initializeDrawable(mImageButtonEnd, typedArray, R.styleable.CustomToolBar_toolbarEndDrawable);
            initializeAction(mImageButtonStart, typedArray, R.styleable.CustomToolBar_toolbarStartAction);
            initializeAction(mImageButtonEnd, typedArray, R.styleable.CustomToolBar_toolbarEndAction);
            typedArray.recycle();
        }
    }

    private void setStyle() {
        // Any style other than 0 or 1 hides both header views; for example, 2 leaves the toolbar
        // with no header.
        mIvToolbarHeader.setVisibility(mToolbarStyle == TOOLBAR_STYLE_LOGO ? VISIBLE : GONE);
        mTvToolbarHeader.setVisibility(mToolbarStyle == TOOLBAR_STYLE_TEXT ? VISIBLE : GONE);
    }

    private void initializeAction(
            final CustomImageButton button,
            final TypedArray typedArray,
            final int id
    ) {
        // An unset or unknown action id maps to no, which onClick ignores; the click listener is
        // attached either way.
        button.setTag(Action.fromId(typedArray.getInt(id, Action.no.getId())));
        button.setOnClickListener(CustomToolBar.this);
    }

    private void initializeDrawable(final CustomImageButton button,
                                    final TypedArray typedArray,
                                    final int id
    ) {
        // -1 marks a missing drawable. INVISIBLE rather than GONE keeps the button's space in the
        // layout.
        final int value = typedArray.getResourceId(id, -1);
        if (value != -1) {
            button.setVisibility(VISIBLE);
            button.setClickable(true);
            button.setImageResource(value);
        } else {
            button.setVisibility(INVISIBLE);
            button.setClickable(false);
        }
    }

    public void setIconAdd() {
        // Only the tag and image change; visibility and clickability stay as initializeDrawable
        // set them, so an end button hidden at construction stays hidden.
        mImageButtonEnd.setTag(Action.add);
        mImageButtonEnd.setImageResource(R.drawable.ic_add);
    }

    public void setIconSearch() {
        mImageButtonEnd.setTag(Action.search);
        mImageButtonEnd.setImageResource(R.drawable.ic_search);
    }

    // region View onClick Listener
    @Override
    public void onClick(View v) {
        // With no listener set, clicks are dropped before the tag is read.
        if (mToolBarListener == null) return;
        final Action tag = (Action) v.getTag();
        switch (tag) {
            case menu:
                mToolBarListener.onMenuClicked();
                break;
            case back:
                mToolBarListener.onBackClicked();
                break;
            case search:
                mToolBarListener.onSearchClicked();
                break;
            case add:
                mToolBarListener.onAddClicked();
                break;
            default:
        }
    }
    // endregion View onClick Listener

    public String getHeaderText() {
        return mHeaderText;
    }

    public void setHeaderText(String headerText) {
        this.mHeaderText = headerText;
        mTvToolbarHeader.setText(mHeaderText);
        // The text view is updated even in logo style, so switching to text style later shows the
        // current text.
        invalidate();
    }

    public int getToolbarStyle() {
        return mToolbarStyle;
    }

    public void setToolbarStyle(int toolbarStyle) {
        this.mToolbarStyle = toolbarStyle;
        setStyle();
        invalidate();
    }

    // region Action toolbar
    public enum Action {
        /**
         * Ids are compared with the integer values of the start and end action attributes; no is
         * the fallback.
         */
        menu(0), back(1), add(2), search(3), no(-1);

        private Action(final int id) {
            mId = id;
        }

        /**
         * Linear search over the values: fromId(1) returns back, and fromId(7) returns no.
         */
        static Action fromId(final int id) {
            for (final Action actionType : Action.values()) {
                if (actionType.getId() == id) return actionType;
            }
            return no;
        }

        private int getId() {
            return mId;
        }

        int mId;

    }
    // endregion Action toolbar
}
