package fr.cybefen.www.ui.view.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Called when the user pulls a list down to refresh it.
 */
public interface IOnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
