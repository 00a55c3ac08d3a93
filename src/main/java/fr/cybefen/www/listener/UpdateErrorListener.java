package fr.cybefen.www.listener;

/**
 * Click an item listener.
 */
public interface UpdateErrorListener {

    /**
     * No arguments are passed; any error state must be held by the implementer.
     */
    void updateErrorClicked();
}
