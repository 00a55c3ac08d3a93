/*
 * Callback for reporting which subscribe control was clicked, identified by its list position.
 */
package fr.cybefen.www.listener.details;

public interface SubscribeListener {

    void onSubscribeClicked(int position);
}
