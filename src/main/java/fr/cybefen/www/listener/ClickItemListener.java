package fr.cybefen.www.listener;

/**
 * Click an item listener.
 */
public interface ClickItemListener {

    /**
     * Implementations receive a raw int and must check its range themselves.
     */
    void onItemClicked(int position);
}
