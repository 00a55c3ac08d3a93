package fr.cybefen.www.ui.view.refresh;

import fr.cybefen.www.listener.details.ClickMoreListener;

/**
 * The refresh indicator of a folder's page: a pull also shows the folder's header again.
 */
public class RefreshFolder extends RefreshArticle {
    private final ClickMoreListener mClickMoreListener;

    public RefreshFolder(ClickMoreListener clickMoreListener) {
        mClickMoreListener = clickMoreListener;
    }

    @Override
    void onRefresh() {
        mClickMoreListener.onMoreClicked();
    }
}
