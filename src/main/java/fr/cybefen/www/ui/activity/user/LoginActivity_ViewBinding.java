/*
 * Connects LoginActivity's view fields and click handlers to the inflated layout. The constructor
 * looks up each id under the source view, casts the view to the field's type, and attaches
 * debouncing click listeners that call connect, pwd and back. A required lookup throws, quoting
 * the field or method description, when an id is missing or has the wrong type. view2131361918,
 * view2131361920 and view2131361914 keep the clickable views so unbind can detach their listeners.
 */
package fr.cybefen.www.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomButton;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131361918;

  private View view2131361920;

  private View view2131361914;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target,
                                   View source) {
    this.target = target;

    View view;
    target.mMailEdit = Utils.findRequiredViewAsType(source,
                       R.id.input_layout_mail, "field 'mMailEdit'",
                       TextInputLayout.class);
    target.mPwdEdit = Utils.findRequiredViewAsType(source,
                      R.id.input_layout_password, "field 'mPwdEdit'",
                      TextInputLayout.class);
    target.mMailEditText = Utils.findRequiredViewAsType(source,
                           R.id.input_mail, "field 'mMailEditText'",
                           CustomEditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source,
                               R.id.input_password, "field 'mPasswordEditText'",
                               CustomEditText.class);
    // btn_connect is both a field and a click target, so it is looked up once, cast for mLoginBtn
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_connect,
           "field 'mLoginBtn' and method 'connect'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_connect,
                       "field 'mLoginBtn'", CustomButton.class);
    view2131361918 = view;
    // The debouncing listener filters rapid repeated taps, so one double tap does not run connect
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connect();
      }
    });
    target.mTxtError = Utils.findRequiredViewAsType(source,
                       R.id.tv_error, "field 'mTxtError'",
                       CustomTextView.class);
    target.mEdValidLogin = Utils.findRequiredViewAsType(source,
                           R.id.ic_ed_valid_login, "field 'mEdValidLogin'",
                           ImageView.class);
    target.mEdValidPassword = Utils.findRequiredViewAsType(source,
                              R.id.ic_ed_valid_password, "field " +
                              "'mEdValidPassword'", ImageView.class);
    target.mEdAlertPassword = Utils.findRequiredViewAsType(source,
                              R.id.ic_ed_alert_password, "field " +
                              "'mEdAlertPassword'", ImageView.class);
    target.mEdAlertLogin = Utils.findRequiredViewAsType(source,
                           R.id.ic_ed_alert_login, "field 'mEdAlertLogin'",
                           ImageView.class);
    // btn_move_pwd and btn_back have no field on the activity, so they are kept only here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_move_pwd,
                                  "method 'pwd'");
    view2131361920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back,
                                  "method 'back'");
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already " +
                                                        "cleared.");
    this.target = null;

    target.mMailEdit = null;
    target.mPwdEdit = null;
    target.mMailEditText = null;
    target.mPasswordEditText = null;
    target.mLoginBtn = null;
    target.mTxtError = null;
    target.mEdValidLogin = null;
    target.mEdValidPassword = null;
    target.mEdAlertPassword = null;
    target.mEdAlertLogin = null;

    // The listeners are anonymous classes that capture the final target, so detaching them stops
    // the views from keeping the activity reachable.
    view2131361918.setOnClickListener(null);
    view2131361918 = null;
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
  }
}
