/*
 * Callback that passes a clicked folder search item together with its list position.
 */
package fr.cybefen.www.listener.details;

import fr.cybefen.www.data.model.search.SearchItem;

public interface FolderGetListener {

    void onFolderGetClicked(SearchItem folderItem, int position);
}
