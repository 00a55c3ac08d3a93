/*
 * Runs the sign-in screen. connect checks that the mail and password fields hold text and shows an
 * alert or valid icon beside each. Only when both are filled does it disable the button and pass
 * the values to the injected presenter's login. The presenter answers through showHome on success,
 * or through showErrorTxt and showErrorMsg on failure; showErrorMsg re-enables the button. Focus
 * listeners from initFocus switch each floating hint to upper case on focus and back to lower case
 * when the field is left empty, and they add text watchers that keep the icons current while
 * typing.
 */
package fr.cybefen.www.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.contract.user.LoginContract;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.view.CustomButton;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginContract.View {

/** Fields */
    @Inject protected LoginContract.Presenter<LoginContract.View> mPresenter;

    /**
     * Fields are protected, not private, because LoginActivity_ViewBinding and
     * LoginActivity_MembersInjector in this package assign them directly. This layout carries the
     * floating hint, while mMailEditText holds the typed text.
     */
    @BindView(R.id.input_layout_mail) protected TextInputLayout mMailEdit;

    @BindView(R.id.input_layout_password) protected TextInputLayout mPwdEdit;

    @BindView(R.id.input_mail) protected CustomEditText mMailEditText;

    @BindView(R.id.input_password) protected CustomEditText mPasswordEditText;

    @BindView(R.id.btn_connect) protected CustomButton mLoginBtn;

    @BindView(R.id.tv_error) protected CustomTextView mTxtError;

    /**
     * Each field has a valid icon and an alert icon. Every path shows at most one icon of a pair,
     * and clearEmptyFieldError hides all four.
     */
    @BindView(R.id.ic_ed_valid_login) protected ImageView mEdValidLogin;

    @BindView(R.id.ic_ed_valid_password) protected ImageView mEdValidPassword;

    @BindView(R.id.ic_ed_alert_password) protected ImageView mEdAlertPassword;

    @BindView(R.id.ic_ed_alert_login) protected ImageView mEdAlertLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        shouldShowInterstitialAds(false);
        // Injection has to come before onAttach, since mPresenter is null until the activity
        // component fills it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        shouldShowInterstitialAds(false);
        setupPasswordField();
    }

    private void setupPasswordField() {
        mPasswordEditText.setTransformationMethod(
                new PasswordTransformationMethod());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // initFocus attaches listeners to the bound edit texts, so it is called from this hook
        // rather than from onCreate.
        this.initFocus();
    }

    @OnClick(R.id.btn_connect)
    public void connect() {
        checkEmptyField();
    }

    public void checkEmptyField() {
        String uMail = mMailEditText.getText().toString();
        String uPwd = mPasswordEditText.getText().toString();
        this.clearEmptyFieldError();
        if (TextUtils.isEmpty(uMail)) {
            mEdAlertLogin.setVisibility(View.VISIBLE);
            mEdValidLogin.setVisibility(View.GONE);
            this.checkPwd(uPwd);
        } else {
            mEdAlertLogin.setVisibility(View.GONE);
            mEdValidLogin.setVisibility(View.VISIBLE);
            this.checkPwdSend(uMail, uPwd);
        }
    }

    /**
     * Only updates the password icons, so both empty-field problems show at once without
     * attempting a login.
     */
    private void checkPwd(String uPwd) {
        if (TextUtils.isEmpty(uPwd)) {
            mEdAlertPassword.setVisibility(View.VISIBLE);
            mEdValidPassword.setVisibility(View.GONE);
        } else {
            mEdAlertPassword.setVisibility(View.GONE);
            mEdValidPassword.setVisibility(View.VISIBLE);
        }
    }

    private void checkPwdSend(String uMail, String uPwd) {
        if (TextUtils.isEmpty(uPwd)) {
            mEdAlertPassword.setVisibility(View.VISIBLE);
            mEdValidPassword.setVisibility(View.GONE);
        } else {
            mEdAlertPassword.setVisibility(View.GONE);
            mEdValidPassword.setVisibility(View.VISIBLE);
            // Hides any earlier error and disables the button, so repeated taps cannot send a
            // second login while one is pending. Only emptiness is checked here, not
            // PASSWORD_MIN_LENGTH.
            mTxtError.setVisibility(View.GONE);
            mLoginBtn.setEnabled(false);
            mPresenter.login(uMail, uPwd);
        }
    }

    public void errorField(int errorResource) {
        mTxtError.setVisibility(View.VISIBLE);
        mTxtError.setText(errorResource);
    }

    /**
     * Used before the fields are re-evaluated, and on server or network errors, where the input is
     * not the cause.
     */
    public void clearEmptyFieldError() {
        mEdValidLogin.setVisibility(View.GONE);
        mEdAlertLogin.setVisibility(View.GONE);
        mEdAlertPassword.setVisibility(View.GONE);
        mEdValidPassword.setVisibility(View.GONE);
    }

    private void initFocus() {
        mMailEditText.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // Every focus gain registers one more watcher on the mail field. All
                            // of them apply the same non-empty rule, so the icons end up the same.
                            isValidLoginTextChanged();
                            mMailEdit.setHint(getResources().getString
                                (R.string.hint_email).toUpperCase());
                        } else {
                            String uMail = mMailEditText.getText().toString();
                            // The hint returns to lower case only when the field is empty, so a
                            // filled field keeps the upper-case label.
                            if(uMail.isEmpty()) {
                                mMailEdit.setHint(getResources().getString
                                        (R.string.hint_email).toLowerCase());
                            }
                        }
           }
        });

        mPasswordEditText.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            isValidPasswordFocus();
                            // Refreshes the mail icons once when the user moves to the password
                            // field, so a mail left empty shows its alert right away.
                            isValidLoginFocus();
                            mPwdEdit.setHint(getResources().getString
                                    (R.string.hint_password).toUpperCase());
                        } else {
                            String uPwd =
                                    mPasswordEditText.getText().toString();
                            if(uPwd.isEmpty()) {
                                mPwdEdit.setHint(getResources().getString
                                    (R.string.hint_password).toLowerCase());
                            }
            }
        }
        });
    }

    private void isValidLoginFocus() {
        if (mMailEditText.getText().toString().length() > 0) {
            mEdAlertLogin.setVisibility(View.GONE);
            mEdValidLogin.setVisibility(View.VISIBLE);
        } else {
            mEdAlertLogin.setVisibility(View.VISIBLE);
            mEdValidLogin.setVisibility(View.GONE);
        }
    }

    private void isValidLoginTextChanged() {
        mMailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMailEditText.getText().toString().length() > 0) {
                    mEdAlertLogin.setVisibility(View.GONE);
                    mEdValidLogin.setVisibility(View.VISIBLE);
                } else {
                    mEdAlertLogin.setVisibility(View.VISIBLE);
                    mEdValidLogin.setVisibility(View.GONE);
                }
            }
        });
    }

    private void isValidPasswordFocus() {
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length must exceed PASSWORD_MIN_LENGTH: a password exactly that long still
                // shows the alert, and one more character switches to the valid icon. This watcher
                // affects only the icons.
                if (mPasswordEditText.getText().toString().length() > Constants.PASSWORD_MIN_LENGTH) {
                    mEdAlertPassword.setVisibility(View.GONE);
                    mEdValidPassword.setVisibility(View.VISIBLE);
                } else {
                    mEdAlertPassword.setVisibility(View.VISIBLE);
                    mEdValidPassword.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.btn_move_pwd)
    public void pwd() {
        // The reset screen opens on top without this one finishing, so going back from it returns
        // here.
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    @Override
    public void showHome(String login) {
        // The extras are tested in order, and the first one present wins. Either comment tag just
        // finishes, returning to the caller with RESULT_OK. The token tag restarts MainActivity in
        // a cleared task, which also removes this activity. Otherwise MainActivity is started and
        // this screen is finished.
        setResult(Activity.RESULT_OK);
        showToast(getString(R.string.login_user_toast) + " " + login);
        if (getIntent().getStringExtra(CommentActivity.TAG_LOGIN_COMMENT) != null) {
            finish();
        } else if (getIntent().getStringExtra(CommentActivity.TAG_LOGIN_USER) != null) {
            finish();
        } else if (getIntent().getStringExtra(HomeFragment.TAG_TOKEN_USER) != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityWhenForeground(intent);
        } else {
            startActivityWhenForeground(MainActivity.class);
            finish();
        }
    }

    @Override
    public void showErrorTxt(String message) {
        // Only a message equal to the http_401_err_1 string shows the login error; any other
        // message leaves the screen as it is.
        if ( message.equals(getString(R.string.http_401_err_1)) ) {
            this.errorField(R.string.login_field);
        }
    }

    @Override
    public void showErrorMsg(RepositoryListener.FailType failType) {
        // Server and network failures hide the icons because the input is not at fault. Any other
        // fail type counts as bad credentials and puts alerts on both fields.
        if (failType == RepositoryListener.FailType.SERVER) {
            this.clearEmptyFieldError();
            this.errorField(R.string.server_error);
        } else if (failType == RepositoryListener.FailType.NETWORK) {
            this.clearEmptyFieldError();
            this.errorField(R.string.unavailable_network_error_lite);
        } else {
            this.errorField(R.string.login_field);
            mEdValidLogin.setVisibility(View.GONE);
            mEdValidPassword.setVisibility(View.GONE);
            mEdAlertLogin.setVisibility(View.VISIBLE);
            mEdAlertPassword.setVisibility(View.VISIBLE);
        }
        // Runs in every branch, so the user can retry after checkPwdSend disabled the button.
        mLoginBtn.setEnabled(true);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves a caller with RESULT_CANCELED, as the back button
        // does.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and destroyed before the activity's own teardown runs.
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
