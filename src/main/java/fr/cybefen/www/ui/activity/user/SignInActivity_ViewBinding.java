/*
 * Connects SignInActivity's register, login and back views to their handlers through debounced
 * click listeners. No fields are bound, so the binding keeps the three views only to detach their
 * listeners in unbind, which throws if the bindings were already cleared.
 */
package fr.cybefen.www.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View view7f0a0229;

  private View view7f0a0228;

  private View view7f0a007a;

  /**
   * The window's decor view is the search root, so the sign-in layout must already be set.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.move_to_register, "method 'register'");
    view7f0a0229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.move_to_login, "method 'login'");
    view7f0a0228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the three listeners set in the constructor and drops the kept views.
    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
    view7f0a0228.setOnClickListener(null);
    view7f0a0228 = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
