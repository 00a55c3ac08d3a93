/*
 * Callback for reporting which folder item was clicked, identified by its list position.
 */
package fr.cybefen.www.listener.details;

public interface FolderListener {

    void onFolderItemClicked(int position);
}
