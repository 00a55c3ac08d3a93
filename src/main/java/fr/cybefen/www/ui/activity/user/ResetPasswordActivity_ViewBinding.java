/*
 * Binds ResetPasswordActivity's email layout and field, send button, message texts and status
 * icons by id, and sends send and back clicks to sendMail and back. The constructor assigns the
 * fields and attaches debounced listeners, keeping the two clicked views so unbind can detach
 * them. unbind nulls the fields, removes both listeners and throws if it is called a second time.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f0a0087;

  private View view7f0a007a;

  /**
   * Searches under the window's decor view, so the layout must already be set on the activity.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mMailEdit = Utils.findRequiredViewAsType(source, R.id.input_layout_mail, "field 'mMailEdit'", TextInputLayout.class);
    target.mMailEditText = Utils.findRequiredViewAsType(source, R.id.input_mail, "field 'mMailEditText'", CustomEditText.class);
    // The send button is both a field and a click target; one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'sendMail'");
    target.mSendBtn = Utils.castView(view, R.id.btn_send, "field 'mSendBtn'", CustomButton.class);
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorText'", CustomTextView.class);
    target.mPwdText = Utils.findRequiredViewAsType(source, R.id.tv_pwd_ok, "field 'mPwdText'", CustomTextView.class);
    target.mEdValidLogin = Utils.findRequiredViewAsType(source, R.id.ic_ed_valid_login, "field 'mEdValidLogin'", ImageView.class);
    target.mEdAlertLogin = Utils.findRequiredViewAsType(source, R.id.ic_ed_alert_login, "field 'mEdAlertLogin'", ImageView.class);
    // The back view has only a handler, so it is kept solely for unbind.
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
    ResetPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMailEdit = null;
    target.mMailEditText = null;
    target.mSendBtn = null;
    target.mErrorText = null;
    target.mPwdText = null;
    target.mEdValidLogin = null;
    target.mEdAlertLogin = null;

    // These two removals match the two listeners attached in the constructor.
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
