/*
 * Adds nothing to RefreshArticleLayout: both constructors pass their arguments straight to it, so
 * pulls and closeRefresh behave the same.
 */
package fr.cybefen.www.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a folder's list of articles.
 */
public class RefreshFolderLayout extends RefreshArticleLayout {

    public RefreshFolderLayout(Context context) {
        super(context);
    }

    public RefreshFolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
