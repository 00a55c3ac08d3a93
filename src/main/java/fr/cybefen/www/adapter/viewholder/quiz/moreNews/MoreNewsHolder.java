/*
 * Row holding a "more news" text; a click on it is forwarded to the ClickListener given to bind.
 */
package fr.cybefen.www.adapter.viewholder.quiz.moreNews;

import android.view.View;

import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.listener.ClickListener;

public class MoreNewsHolder extends BaseHolder {

    private ClickListener mClickListener;

    public MoreNewsHolder(final View itemView) {
        super(itemView);
    }

    public void bind(final ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @OnClick(R.id.tv_more_news)
    protected void onClickMoreNews(final View view) {
        // bind must be called before the first click, as the listener is read without a check.
        mClickListener.onItemClicked(view);
    }
}
