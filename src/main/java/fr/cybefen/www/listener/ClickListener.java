package fr.cybefen.www.listener;

import android.view.View;

/**
 * Click an item listener.
 */
public interface ClickListener {

    /**
     * The clicked View itself is passed, not a position, so the handler resolves the item.
     */
    void onItemClicked(View view);
}
