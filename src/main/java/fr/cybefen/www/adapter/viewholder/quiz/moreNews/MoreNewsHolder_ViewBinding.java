/*
 * Finds the more-news view in the holder's row and attaches a click handler that calls
 * onClickMoreNews. unbind detaches that handler and drops both references.
 */
package fr.cybefen.www.adapter.viewholder.quiz.moreNews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;

public class MoreNewsHolder_ViewBinding implements Unbinder {
    private MoreNewsHolder target;

    /**
     * Kept so unbind can remove the click listener set on this view.
     */
    private View view2131362640;

    public MoreNewsHolder_ViewBinding(final MoreNewsHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'onClickMoreNews'");
        view2131362640 = view;
        // Rapid repeated clicks are dropped before they reach onClickMoreNews.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMoreNews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131362640.setOnClickListener(null);
        view2131362640 = null;
    }
}
