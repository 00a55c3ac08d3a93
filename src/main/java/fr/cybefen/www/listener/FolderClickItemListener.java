/*
 * Callback for reporting which folder item was clicked, identified by its list position.
 */
package fr.cybefen.www.listener;

public interface FolderClickItemListener {

    void onFolderItemClicked(int position);
}
