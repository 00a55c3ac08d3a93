/*
 * A screen where the user requests a password reset by email. The send button checks the typed
 * address with AppUtils.isValidEmail, and only a valid address disables the button and goes to the
 * injected presenter's restPwd. The presenter answers through backLogin on success or showErrorMsg
 * on failure, and both turn the button back on. Valid and alert icons beside the field show
 * whether the current text passes the email check. The presenter is injected and attached in
 * onCreate, then detached and destroyed in onDestroy.
 */
package fr.cybefen.www.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.contract.user.RestPwdContract;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.view.CustomButton;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

import javax.inject.Inject;

public class ResetPasswordActivity extends BaseActivity implements RestPwdContract.View {

    //region #############|| Butterknife binding ||################

    @BindView(R.id.input_layout_mail)
    protected TextInputLayout mMailEdit;

    @BindView(R.id.input_mail)
    protected CustomEditText mMailEditText;

    @BindView(R.id.btn_send)
    protected CustomButton mSendBtn;

    @BindView(R.id.tv_error)
    protected CustomTextView mErrorText;

    @BindView(R.id.tv_pwd_ok)
    protected CustomTextView mPwdText;

    @BindView(R.id.ic_ed_valid_login) protected ImageView mEdValidLogin;

    @BindView(R.id.ic_ed_alert_login) protected ImageView mEdAlertLogin;

    //endregion

    @Inject
    protected RestPwdContract.Presenter<RestPwdContract.View> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_password);

        shouldShowInterstitialAds(false);

        // Injection has to come before onAttach, because mPresenter is only filled by the activity
        // component.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        shouldShowInterstitialAds(false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        // initializeFocus reads mMailEditText, so it runs in this hook of the base class rather
        // than in onCreate.
        initializeFocus();
    }

    @OnClick(R.id.btn_send)
    public void sendMail() {
        checkEmptyField();
    }

    /**
     * Despite its name, this method checks that the text is a valid email, not just that it is
     * non-empty. All status views are hidden first, then exactly one icon is shown. Disabling the
     * button before restPwd blocks repeat sends until backLogin or showErrorMsg turns it back on.
     */
    public void checkEmptyField() {
        final String mail = mMailEditText.getText().toString();

        clearEmptyFieldError();

        if (AppUtils.isValidEmail(mail)) {
            mEdAlertLogin.setVisibility(View.GONE);
            mEdValidLogin.setVisibility(View.VISIBLE);

            mSendBtn.setEnabled(false);
            mPresenter.restPwd(mail);
        } else {
            mEdAlertLogin.setVisibility(View.VISIBLE);
            mEdValidLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both icons and both messages so that stale feedback from an earlier attempt is gone
     * before new feedback is shown.
     */
    public void clearEmptyFieldError() {
        mEdValidLogin.setVisibility(View.GONE);
        mEdAlertLogin.setVisibility(View.GONE);
        mErrorText.setVisibility(View.GONE);
        mPwdText.setVisibility(View.GONE);
    }

    private void initializeFocus() {
        // On focus gain the hint becomes upper case; on focus loss it returns to lower case only
        // if the field is empty, so a filled field keeps the upper-case hint.
        mMailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isValidLoginTextChanged();
                mMailEdit.setHint(getResources().getString(R.string.hint_pwd_reset).toUpperCase());
            } else {
                if (mMailEditText.getText().toString().isEmpty())
                    mMailEdit.setHint(getResources().getString(R.string.hint_pwd_reset).toLowerCase());
            }
        });
    }

    private void isValidLoginTextChanged() {
        // Runs the email check again after every edit and switches which of the two icons is
        // visible, giving live feedback while typing.
        mMailEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (AppUtils.isValidEmail(mMailEditText.getText().toString())) {
                    mEdAlertLogin.setVisibility(View.GONE);
                    mEdValidLogin.setVisibility(View.VISIBLE);
                } else {
                    mEdAlertLogin.setVisibility(View.VISIBLE);
                    mEdValidLogin.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }

    /**
     * Success path: turns the button back on and shows the confirmation text.
     */
    @Override
    public void backLogin() {
        mSendBtn.setEnabled(true);
        mPwdText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(RepositoryListener.FailType type) {
        mSendBtn.setEnabled(true);
        if (type == RepositoryListener.FailType.NETWORK){
            clearEmptyFieldError();
            errorField(R.string.unavailable_network_error_lite);
        } else {
            clearEmptyFieldError();
            errorField(R.string.server_error);
        }

        mEdValidLogin.setVisibility(View.GONE);
        mEdAlertLogin.setVisibility(View.GONE);
    }

    public void errorField(int resId) {
        mErrorText.setText(resId);
        mErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * The back button and the system back key both just finish this screen.
     */
    @OnClick(R.id.btn_back)
    public void back() { finish(); }

    @Override
    public void onBackPressed() { finish(); }

    @Override
    protected void onDestroy() {
        // The presenter is detached from this view and destroyed before the base class tears down
        // the activity.
        mPresenter.onDetach();
        mPresenter.onDestroy();

        super.onDestroy();
    }
}
