/*
 * Callback that passes a clicked subscription's display texts, alert and topic ids, its
 * destination and its list position.
 */
package fr.cybefen.www.listener.subscription;

import fr.cybefen.www.data.model.subscription.Destination;

public interface ClickSubscriptionListener {

    /*
     * Notify subscription item is clicked
     */
    void onItemClicked(String title, String subtitle, String description, String alertId, int topicId, Destination destination, int position);
}
