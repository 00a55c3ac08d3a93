package fr.cybefen.www.listener.subscription;

import fr.cybefen.www.data.model.search.SearchItem;

/**
 * Passes the item, the requested subscribe state and its position together.
 */
public interface SubscribeClickListener {

    /*
     * Notify multiple subscription item is clicked
     */
    void onItemClicked(SearchItem searchItem, boolean subscribe, int pos);
}
