/*
 * Row shown in place of articles when a list has nothing to display or failed to load. bindData
 * stores two listeners and a network error code, then uses the row type to show the empty-news
 * layout, the error layout or neither. The error layout's texts are chosen by the stored error
 * code. The two buttons forward taps to the stored listeners, so bindData must run before any
 * click.
 */
package fr.cybefen.www.adapter.viewholder.articles;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.UpdateErrorListener;
import fr.cybefen.www.listener.UpdateListener;
import fr.cybefen.www.ui.view.CustomTextView;

public class ArticleEmpty extends BaseHolder {

    private UpdateListener mUpdateListener;
    private UpdateErrorListener mUpdateErrorListener;
    private int mTypeErrorNetwork;

    @BindView(R.id.layout_empty_news)
    protected LinearLayout mLayoutEmptyNews;

    @BindView(R.id.layout_error)
    protected LinearLayout mLayoutError;

    @BindView(R.id.message_error_top)
    protected CustomTextView mMessageErrorTop;

    @BindView(R.id.message_error)
    protected CustomTextView mMessageError;

    public ArticleEmpty(View itemView) {
        super(itemView);
    }

    public void bindData(int type, UpdateListener updateListener, UpdateErrorListener updateErrorListener, int typeErrorNetwork) {
        mUpdateListener = updateListener;
        mUpdateErrorListener = updateErrorListener;
        // This field must be set before initNews, because showError reads it instead of taking it
        // as a parameter.
        mTypeErrorNetwork = typeErrorNetwork;

        initNews(type);
    }

    private void initNews(int type) {
        // 3: no news, 5: loading error
        if (type == Constants.TYPE_NEWS) {
            mLayoutEmptyNews.setVisibility(View.VISIBLE);
            mLayoutError.setVisibility(View.GONE);
        } else if (type == Constants.TYPE_ERROR) {
            showError();
        } else {
            // Any other type hides both layouts, so a reused holder does not keep the previous
            // row's empty or error view.
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmptyNews.setVisibility(View.GONE);
        }
    }

    private void showError() {
        // 6: server could not be reached
        if (mTypeErrorNetwork == Constants.TYPE_ERROR_SERVER) {
            // Only the server error code gets the server texts. Every other code falls back to the
            // unavailable-network texts below.
            mMessageErrorTop.setText(mMessageError.getContext().getString(R.string.server_error_top));
            mMessageError.setText(mMessageError.getContext().getString(R.string.server_error));
        } else {
            if (mMessageErrorTop != null)
                mMessageErrorTop.setText(mMessageError.getContext().getString(R.string.unavailable_network_top));
            mMessageError.setText(mMessageError.getContext().getString(R.string.unavailable_network_error));
        }

        // Hiding the empty layout matters when a holder last bound as empty news is reused for an
        // error.
        mLayoutEmptyNews.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_move_to_sub)
    public void update() {
        mUpdateListener.onItemClicked();
    }

    @OnClick(R.id.btn_update)
    public void updateError() {
        mUpdateErrorListener.updateErrorClicked();
    }

}
