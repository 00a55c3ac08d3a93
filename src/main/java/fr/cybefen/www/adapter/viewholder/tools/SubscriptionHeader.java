/*
 * Shows the subscriptions section header as a localized title followed by a count.
 */
package fr.cybefen.www.adapter.viewholder.tools;

import android.view.View;

import butterknife.BindView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.ui.view.CustomTextView;

public class SubscriptionHeader extends BaseHolder {

    @BindView(R.id.tv_header)
    protected CustomTextView mHeader;


    public SubscriptionHeader(View itemView) {
        super(itemView);
    }

    /**
     * The count is placed in parentheses after the title, so a count of 3 yields the title
     * followed by " (3)".
     */
    public void setText(int count) {
        String headerTitle = itemView.getResources().getString(R.string.user_info_subscribe);

        mHeader.setText(String.format("%s (%s)", headerTitle, count));
    }
}
