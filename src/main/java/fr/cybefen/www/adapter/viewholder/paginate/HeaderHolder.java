/*
 * Shows or hides a loading area at the top of a paginated list by switching its container height
 * between a dimension resource and one pixel. isExpanded reads that height back, so all three
 * methods share the container's layout params as their state.
 */
package fr.cybefen.www.adapter.viewholder.paginate;

import android.view.View;

import butterknife.BindView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;

public class HeaderHolder extends BaseHolder {
    private static final int DEFAULT_HEIGHT = 40;
    @BindView(R.id.loading_container)
    protected View mContainer;

    private final int mHeight;

    public HeaderHolder(View view) {
        super(view);
        mContainer = view.findViewById(R.id.loading_container);
        // getDimension returns pixels as a float, which is truncated here; for example, 40.7
        // becomes 40.
        mHeight = (int) view.getResources().getDimension(R.dimen.loading_container_default_height);
    }

    public boolean isExpanded() {
        // A height of 1 is the collapsed state; WRAP_CONTENT (-2) and MATCH_PARENT (-1) also read
        // as not expanded.
        return mContainer.getLayoutParams().height > 1;
    }

    public void expand() {
        mContainer.getLayoutParams().height = mHeight;
        // Editing the params in place does not lay the view out again, hence the explicit request.
        mContainer.requestLayout();
    }

    public void collapse() {
        mContainer.getLayoutParams().height = 1;
        mContainer.requestLayout();
    }
}
