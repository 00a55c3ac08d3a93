/*
 * Butter Knife binding for SplashActivity: it assigns the version text view and logo view from
 * tv_version_code and iv_logo, failing on a missing or wrongly typed view, and unbind sets both
 * fields to null.
 */
package fr.cybefen.www.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mVersion'", CustomTextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mIvLogo = null;
  }
}
