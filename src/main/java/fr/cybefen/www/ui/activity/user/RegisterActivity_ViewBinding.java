/*
 * Wires a RegisterActivity's form views into its fields and sends clicks on the date, sex,
 * register, terms and back views to the activity's handler methods. The constructor looks up each
 * view by id under a root view, casts it to the field's declared type and assigns it. Views that
 * also have a handler get a DebouncingOnClickListener and are kept in a private field. unbind
 * undoes all of this: it nulls every assigned field, detaches each kept listener and drops the
 * kept views, and it may run only once per binding.
 */
package fr.cybefen.www.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomButton;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared, so a second unbind throws.
   */
  private RegisterActivity target;

  /**
   * Each of the seven View fields keeps a view that was given a click listener, so unbind can
   * remove that listener later; views bound only to fields need no such reference.
   */
  private View view7f0a0184;

  private View view7f0a0188;

  private View view7f0a018f;

  private View view7f0a0183;

  private View view7f0a007e;

  private View view7f0a007f;

  private View view7f0a007a;

  /**
   * Uses the activity window's decor view as the search root, so every id below must already be in
   * the layout set on the activity; Utils.findRequiredView throws when an id is missing.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mMailEdit = Utils.findRequiredViewAsType(source, R.id.input_layout_mail, "field 'mMailEdit'", TextInputLayout.class);
    target.mPwdEdit = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'mPwdEdit'", TextInputLayout.class);
    target.mLoginEdit = Utils.findRequiredViewAsType(source, R.id.input_layout_login, "field 'mLoginEdit'", TextInputLayout.class);
    // The view is looked up once, then both cast into mDateEdit and given the listener, so the
    // field and the click target are the same object; the description string names the field and
    // the method for the error message if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.input_layout_date, "field 'mDateEdit' and method 'putDate1'");
    target.mDateEdit = Utils.castView(view, R.id.input_layout_date, "field 'mDateEdit'", TextInputLayout.class);
    view7f0a0184 = view;
    // A tap goes through the debouncing listener before putDate1 runs, so rapid repeat taps do not
    // each trigger the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.putDate1();
      }
    });
    // Both sex views get handlers: the layout calls putSex1 here, and the inner edit text calls
    // putSex2 below, so a tap on either reaches the activity. The date pair is wired the same way
    // with putDate1 and putDate2.
    view = Utils.findRequiredView(source, R.id.input_layout_sex, "field 'mSexEdit' and method 'putSex1'");
    target.mSexEdit = Utils.castView(view, R.id.input_layout_sex, "field 'mSexEdit'", TextInputLayout.class);
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.putSex1();
      }
    });
    target.mMailEditText = Utils.findRequiredViewAsType(source, R.id.input_mail, "field 'mMailEditText'", CustomEditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'mPasswordEditText'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.input_sex, "field 'mSexEditText' and method 'putSex2'");
    target.mSexEditText = Utils.castView(view, R.id.input_sex, "field 'mSexEditText'", CustomEditText.class);
    view7f0a018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.putSex2();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_date, "field 'mDateEditText' and method 'putDate2'");
    target.mDateEditText = Utils.castView(view, R.id.input_date, "field 'mDateEditText'", CustomEditText.class);
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.putDate2();
      }
    });
    target.mLoginEditText = Utils.findRequiredViewAsType(source, R.id.input_login, "field 'mLoginEditText'", CustomEditText.class);
    // The btn_connect view fills mRegisterBtn, and its click calls connect.
    view = Utils.findRequiredView(source, R.id.btn_connect, "field 'mRegisterBtn' and method 'connect'");
    target.mRegisterBtn = Utils.castView(view, R.id.btn_connect, "field 'mRegisterBtn'", CustomButton.class);
    view7f0a007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connect();
      }
    });
    target.mTxtError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTxtError'", CustomTextView.class);
    target.mLayError = Utils.findRequiredViewAsType(source, R.id.lay_error, "field 'mLayError'", RelativeLayout.class);
    // mEmptyView is fetched without a cast, so it stays a plain View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // Each form field (login, mail, date, sex, password) has a valid icon and an alert icon. They
    // are bound with no handlers, so the activity only changes their visibility.
    target.mEdValidLogin = Utils.findRequiredViewAsType(source, R.id.ic_ed_valid_login, "field 'mEdValidLogin'", ImageView.class);
    target.mEdAlertLogin = Utils.findRequiredViewAsType(source, R.id.ic_ed_alert_login, "field 'mEdAlertLogin'", ImageView.class);
    target.mEdValidMail = Utils.findRequiredViewAsType(source, R.id.ic_ed_valid_mail, "field 'mEdValidMail'", ImageView.class);
    target.mEdAlertMail = Utils.findRequiredViewAsType(source, R.id.ic_ed_alert_mail, "field 'mEdAlertMail'", ImageView.class);
    target.mEdValidDate = Utils.findRequiredViewAsType(source, R.id.ic_ed_valid_date, "field 'mEdValidDate'", ImageView.class);
    target.mEdAlertDate = Utils.findRequiredViewAsType(source, R.id.ic_ed_alert_date, "field 'mEdAlertDate'", ImageView.class);
    target.mEdValidSex = Utils.findRequiredViewAsType(source, R.id.ic_ed_valid_sex, "field 'mEdValidSex'", ImageView.class);
    target.mEdAlertSex = Utils.findRequiredViewAsType(source, R.id.ic_ed_alert_sex, "field 'mEdAlertSex'", ImageView.class);
    target.mEdValidPassword = Utils.findRequiredViewAsType(source, R.id.ic_ed_valid_password, "field 'mEdValidPassword'", ImageView.class);
    target.mEdAlertPassword = Utils.findRequiredViewAsType(source, R.id.ic_ed_alert_password, "field 'mEdAlertPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_move_cgu, "field 'mBtnMoveCgu' and method 'cgu'");
    target.mBtnMoveCgu = Utils.castView(view, R.id.btn_move_cgu, "field 'mBtnMoveCgu'", CustomTextView.class);
    view7f0a007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cgu();
      }
    });
    // The back view has a method binding but no field, so this binding's view7f0a007a is the only
    // reference to it.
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
    RegisterActivity target = this.target;
    // Guards against a second call, which would otherwise dereference listener views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the ones that also carry
    // listeners, so the activity no longer holds these views once unbound.
    target.mMailEdit = null;
    target.mPwdEdit = null;
    target.mLoginEdit = null;
    target.mDateEdit = null;
    target.mSexEdit = null;
    target.mMailEditText = null;
    target.mPasswordEditText = null;
    target.mSexEditText = null;
    target.mDateEditText = null;
    target.mLoginEditText = null;
    target.mRegisterBtn = null;
    target.mTxtError = null;
    target.mLayError = null;
    target.mEmptyView = null;
    target.mEdValidLogin = null;
    target.mEdAlertLogin = null;
    target.mEdValidMail = null;
    target.mEdAlertMail = null;
    target.mEdValidDate = null;
    target.mEdAlertDate = null;
    target.mEdValidSex = null;
    target.mEdAlertSex = null;
    target.mEdValidPassword = null;
    target.mEdAlertPassword = null;
    target.mBtnMoveCgu = null;

    // The seven listener removals match the seven listeners set in the constructor; after this,
    // taps on these views no longer call into the activity.
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a018f.setOnClickListener(null);
    view7f0a018f = null;
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
    view7f0a007f.setOnClickListener(null);
    view7f0a007f = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
