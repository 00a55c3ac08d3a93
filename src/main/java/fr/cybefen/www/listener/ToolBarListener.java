package fr.cybefen.www.listener;

/**
 * This is a class with empty bodies, so subclasses override only the buttons they handle.
 */
public class ToolBarListener {

    /**
     * Click an item listener.
     */
    public void onBackClicked() {
    }

    /**
     * Click an item listener.
     */
    public void onSearchClicked() {
    }

    public void onAddClicked() {
    }

    public void onMenuClicked() {
    }
}
