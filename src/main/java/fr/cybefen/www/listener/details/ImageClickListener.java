package fr.cybefen.www.listener.details;

/**
 * Click image item listener.
 */
public interface ImageClickListener {

    /**
     * Same signature as MenuListener and UpdateListener; one implementer would share this method.
     */
    void onItemClicked();
}
