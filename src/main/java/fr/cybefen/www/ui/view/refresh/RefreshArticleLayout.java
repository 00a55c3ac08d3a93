package fr.cybefen.www.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a list: a pull calls the IOnRefreshListener, closeRefresh hides the
 * indicator when the new data is in.
 */
public class RefreshArticleLayout extends SwipeRefreshLayout {
    private RefreshArticle mAdapter = new RefreshArticle();

    public RefreshArticleLayout(Context context) {
        super(context);
    }

    public RefreshArticleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RefreshArticle adapter) {
        mAdapter = adapter;
        adapter.applyTo(this);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(() -> {
            mAdapter.onRefresh();
            listener.onRefresh();
        });
    }

    public void closeRefresh() {
        setRefreshing(false);
    }
}
