package fr.cybefen.www.listener.details;

/**
 * Click thema item listener.
 */
public interface ThemaClickListener {

    /**
     * No thema is passed; the implementer must already hold the clicked item.
     */
    void onThemaClicked();
}
