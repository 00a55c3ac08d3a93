/*
 * Butter Knife binding that sets MenuThemaHolder's mName from the view with id name and clears it
 * on unbind.
 */
package fr.cybefen.www.adapter.viewholder.thema;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class MenuThemaHolder_ViewBinding implements Unbinder {
  private MenuThemaHolder target;

  public MenuThemaHolder_ViewBinding(MenuThemaHolder target, View source) {
    this.target = target;

    // Throws if source lacks that view or it is not a CustomTextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    MenuThemaHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
