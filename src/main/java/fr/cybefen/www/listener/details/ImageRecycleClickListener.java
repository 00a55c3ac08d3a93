package fr.cybefen.www.listener.details;

/**
 * Click item image RecycleView listener.
 */
public interface ImageRecycleClickListener {

    /**
     * Shares onItemClicked(int) with ClickItemListener, so one implementer answers both with one
     * method.
     */
    void onItemClicked(int position);
}
