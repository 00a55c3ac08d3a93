package fr.cybefen.www.listener;

/**
 * Click an item listener.
 */
public interface UpdateListener {

    /**
     * Shares onItemClicked() with MenuListener, so one class implementing both gets a single
     * method for both.
     */
    void onItemClicked();
}
