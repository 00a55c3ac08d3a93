/*
 * Binds CGUActivity's web view, progress bar and toolbar by id under a source view, and unbind
 * sets those three fields back to null. No listeners are attached.
 */
package fr.cybefen.www.ui.activity.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomProgressBar;
import fr.cybefen.www.ui.view.CustomToolBar;

public class CGUActivity_ViewBinding implements Unbinder
{
    private CGUActivity target;

    /**
     * Uses the window's decor view, so the layout must be set first.
     */
    public CGUActivity_ViewBinding( CGUActivity target )
    {
        this( target, target.getWindow().getDecorView() );
    }

    public CGUActivity_ViewBinding( CGUActivity target, View source )
    {
        this.target = target;

        // A missing id or a wrong view type raises an exception whose message names the field.
        target.mWebView = Utils.findRequiredViewAsType( source, R.id.wv_faq, "field 'mWebView'", WebView.class );
        target.mCustomProgressBar = Utils.findRequiredViewAsType( source, R.id.progress_bar, "field 'mCustomProgressBar'", CustomProgressBar.class );
        target.mToolbar = Utils.findRequiredViewAsType( source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class );
    }

    @Override
    public void unbind()
    {
        // Clearing target first makes a second unbind throw "Bindings already cleared." instead of
        // touching the activity again.
        CGUActivity target = this.target;
        if( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.mWebView = null;
        target.mCustomProgressBar = null;
        target.mToolbar = null;
    }
}
