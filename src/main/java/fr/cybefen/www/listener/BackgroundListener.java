package fr.cybefen.www.listener;

/*
 * Listener to notify when the application is foreground application or background.
 */
public interface BackgroundListener {

    /**
     * The Boolean is boxed, so a caller may pass null, and unboxing it would throw.
     */
    void onForeground(Boolean foreground);

    void onBackground(Boolean background);
}
