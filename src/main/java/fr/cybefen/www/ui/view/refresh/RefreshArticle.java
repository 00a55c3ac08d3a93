package fr.cybefen.www.ui.view.refresh;

import androidx.core.content.ContextCompat;

import fr.cybefen.www.R;

/**
 * The refresh indicator over a list of articles: its colour, and what else a pull does.
 */
public class RefreshArticle {

    void applyTo(RefreshArticleLayout layout) {
        layout.setColorSchemeColors(ContextCompat.getColor(layout.getContext(), R.color.colorPrimary));
    }

    void onRefresh() {
    }
}
