package fr.cybefen.www.listener.details;

/**
 * Click more listener.
 */
public interface ClickMoreListener {

    /**
     * No argument says which list asked for more; the implementer must track that.
     */
    void onMoreClicked();
}
