package fr.cybefen.www.listener;

/**
 * Click an item listener.
 */
public interface MenuListener {

    /**
     * No item or position is passed; the implementer must already know which menu was clicked.
     */
    void onItemClicked();
}
