/*
 * Shows a registration form for login, password, e-mail, birth date and sex, marks each field with
 * an alert or a valid icon, and hands the values to an injected presenter that answers through the
 * RegisterContract.View callbacks. The presenter is injected and attached in onCreate and released
 * in onDestroy. Focus listeners, the terms link text and the picker's default date are set up in
 * onBindViewCompleted. A tap on the register button runs checkEmptyField, which resets the icons,
 * counts valid fields and calls the presenter only when login, mail and password pass. The button
 * stays disabled until showErrorTxt or showErrorMsg re-enables it, or showHome closes the screen.
 * Date and sex are not typed but filled from dialogs, through onDateSet and onChangeSex.
 */
package fr.cybefen.www.ui.activity.user;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.contract.user.RegisterContract;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.view.CustomButton;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

/***************************************************************************
 *
 *   Register Activity for display form to register
 *   Implements presenter methods for passing data to the presenter or data sources
 *
 *
 * */
public class RegisterActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        RegisterContract.View {

    /**
     * Number of fields that passed in the last submit. Login, mail and password each add one, and
     * checkFields sends the form only when this reaches 3.
     */
    private int mNbValidFields;
    /**
     * Picker dialog, rebuilt on every getDate call and opened on mYear, mMonth and mDays.
     */
    private DatePickerDialog mDatePickerDialog;
    /**
     * Date the picker opens on: today after initDate, then the last date chosen in onDateSet;
     * mMonth is zero-based, as Calendar uses it.
     */
    private int mYear;
    private int mMonth;
    private int mDays;
    /**
     * Birth date sent to the presenter as day-month-year with a one-based month, e.g. 12-3-1990;
     * it stays null until a date is picked, so checkDate leaves both date icons hidden.
     */
    private String mDatePut;
    /**
     * Checkboxes of the sex dialog now showing; getSex points them at a freshly inflated layout
     * each time it opens one.
     */
    private CheckBox mFemaleCheckBox, mMaleCheckBox;

    /**
     * Set by RegisterActivity_MembersInjector during getActivityComponent().inject(this) in
     * onCreate.
     */
    @Inject
    protected RegisterContract.Presenter<RegisterContract.View> mPresenter;

    /**
     * Message text shown inside mLayError by errorField.
     */
    @BindView(R.id.tv_error)
    protected CustomTextView mTxtError;
    /**
     * Each field has an alert icon and a valid icon; every setter in this class shows at most one
     * of a pair, and clearEmptyFieldError hides both.
     */
    @BindView(R.id.ic_ed_alert_login)
    protected ImageView mEdAlertLogin;
    @BindView(R.id.ic_ed_alert_password)
    protected ImageView mEdAlertPassword;
    @BindView(R.id.ic_ed_alert_mail)
    protected ImageView mEdAlertMail;
    @BindView(R.id.ic_ed_alert_date)
    protected ImageView mEdAlertDate;
    @BindView(R.id.ic_ed_alert_sex)
    protected ImageView mEdAlertSex;
    @BindView(R.id.ic_ed_valid_login)
    protected ImageView mEdValidLogin;
    @BindView(R.id.ic_ed_valid_password)
    protected ImageView mEdValidPassword;
    @BindView(R.id.ic_ed_valid_mail)
    protected ImageView mEdValidMail;
    @BindView(R.id.ic_ed_valid_date)
    protected ImageView mEdValidDate;
    @BindView(R.id.ic_ed_valid_sex)
    protected ImageView mEdValidSex;
    /**
     * Each field pairs a TextInputLayout, whose hint switches to an upper-case label on focus or
     * selection, with the CustomEditText that holds its value.
     */
    @BindView(R.id.input_layout_login)
    protected TextInputLayout mLoginEdit;
    @BindView(R.id.input_login)
    protected CustomEditText mLoginEditText;
    @BindView(R.id.input_layout_password)
    protected TextInputLayout mPwdEdit;
    @BindView(R.id.input_password)
    protected CustomEditText mPasswordEditText;
    @BindView(R.id.input_layout_mail)
    protected TextInputLayout mMailEdit;
    @BindView(R.id.input_mail)
    protected CustomEditText mMailEditText;
    @BindView(R.id.input_layout_date)
    protected TextInputLayout mDateEdit;
    @BindView(R.id.input_date)
    protected CustomEditText mDateEditText;
    @BindView(R.id.input_layout_sex)
    protected TextInputLayout mSexEdit;
    @BindView(R.id.input_sex)
    protected CustomEditText mSexEditText;
    @BindView(R.id.btn_move_cgu)
    protected CustomTextView mBtnMoveCgu;
    /**
     * Register button, disabled by checkFields while a request is running.
     */
    @BindView(R.id.btn_connect)
    protected CustomButton mRegisterBtn;
    /**
     * mLayError and mEmptyView take turns: checkEmptyField shows the empty view and hides the
     * error layout, and errorField does the opposite.
     */
    @BindView(R.id.lay_error)
    protected RelativeLayout mLayError;
    @BindView(R.id.empty_view)
    protected View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        shouldShowInterstitialAds(false);
        // Injection must come before onAttach, because mPresenter is null until inject sets it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        shouldShowInterstitialAds(false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        initFocus();
        initView();
        initDate();
    }

    /*
      Get the date of the day for the Date alert box
    * */
    private void initDate() {
        // Reads today's date for the picker's first opening; e.g. on 5 March the fields become the
        // year, 2 and 5, because Calendar.MONTH counts from 0.
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDays = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /*
      Initialize the user interface
    * */
    private void initView() {
        // The string resource holds HTML, which Html.fromHtml turns into styled text for the terms
        // link.
        mBtnMoveCgu.setText(Html.fromHtml(getString(R.string.register_gcp)));
    }

    /*
    * Register button
    * Check the fields when clicked*/
    @OnClick(R.id.btn_connect)
    public void connect() {
        checkEmptyField();
    }

    /**
     * We will first check all field.
     * Check if fields are empty or valid
     */
    public void checkEmptyField() {
        // Text fields are read first; the date comes from mDatePut, set in onDateSet, not from its
        // text field.
        String login = mLoginEditText.getText().toString();
        String mail = mMailEditText.getText().toString();
        String pwd = mPasswordEditText.getText().toString();
        String sex = mSexEditText.getText().toString();

        // Hides an earlier error before the checks run again; any check that fails calls
        // errorField, which swaps these two back.
        mEmptyView.setVisibility(View.VISIBLE);
        mLayError.setVisibility(View.GONE);

        // Reset on every submit, so counts from an earlier tap do not carry over.
        mNbValidFields = 0;

        // All icons are hidden first, so only the checks below decide which ones show.
        clearEmptyFieldError();
        checkLogin(login);

        checkMail(mail);

        checkPWD(pwd);

        // Sex and date only show their valid icon when filled and never change mNbValidFields.
        checkSex(sex);

        checkDate();

        checkFields(login, mail, pwd, sex, mDatePut);
    }

    /**
     * With an empty value nothing is set, so both sex icons stay hidden from clearEmptyFieldError.
     */
    private void checkSex(String sex) {
        if (!TextUtils.isEmpty(sex)) {
            mEdValidSex.setVisibility(View.VISIBLE);
            mEdAlertSex.setVisibility(View.GONE);
        }
    }

    private void checkDate() {
        if (!TextUtils.isEmpty(mDatePut)) {
            mEdValidDate.setVisibility(View.VISIBLE);
            mEdAlertDate.setVisibility(View.GONE);
        }
    }

    /**
     * Empty shows the alert icon with no message; otherwise the length must be strictly greater
     * than Constants.PASSWORD_MIN_LENGTH, so a length equal to it fails and shows pwd_error.
     */
    private void checkPWD(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            mEdAlertPassword.setVisibility(View.VISIBLE);
            mEdValidPassword.setVisibility(View.GONE);
        } else {
            if (pwd.length() > Constants.PASSWORD_MIN_LENGTH) {
                mNbValidFields++;
                mEdAlertPassword.setVisibility(View.GONE);
                mEdValidPassword.setVisibility(View.VISIBLE);
            } else {
                errorField(R.string.pwd_error);
                mEdAlertPassword.setVisibility(View.VISIBLE);
                mEdValidPassword.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty shows the alert icon with no message; a value AppUtils.isValidEmail rejects also shows
     * error_mail_field, and only an accepted one is counted.
     */
    private void checkMail(String mail) {
        if (TextUtils.isEmpty(mail)) {
            mEdAlertMail.setVisibility(View.VISIBLE);
            mEdValidMail.setVisibility(View.GONE);
        } else {
            if (AppUtils.isValidEmail(mail)) {
                mNbValidFields++;
                mEdAlertMail.setVisibility(View.GONE);
                mEdValidMail.setVisibility(View.VISIBLE);
            } else {
                mEdAlertMail.setVisibility(View.VISIBLE);
                mEdValidMail.setVisibility(View.GONE);
                errorField(R.string.error_mail_field);
            }
        }
    }

    /**
     * Any non-empty login counts; no length rule applies here, while showErrorTxt maps one server
     * error to a short-login message.
     */
    private void checkLogin(String login) {
        if (TextUtils.isEmpty(login)) {
            mEdAlertLogin.setVisibility(View.VISIBLE);
            mEdValidLogin.setVisibility(View.GONE);
        } else {
            mNbValidFields++;
            mEdAlertLogin.setVisibility(View.GONE);
            mEdValidLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends only when the count is 3; e.g. a valid login and mail with a too-short password leave
     * it at 2, and nothing is sent.
     */
    private void checkFields(String login, String mail, String pwd, String sex, String date) {
        if (mNbValidFields == 3) {
            // Disabled so a second tap cannot send another request; showErrorTxt and showErrorMsg
            // enable it again.
            mRegisterBtn.setEnabled(false);
            // Join all the data and send it to the server
            if (sex.equals(getString(R.string.sex_male))) {
                // The sex field holds a localized label, so it is compared with the sex_male
                // string and sent as a fixed value; any other text is sent as female.
                mPresenter.register(mail, pwd, "male", login, "User", date);
            } else {
                mPresenter.register(mail, pwd, "female", login, "User", date);
            }
        }
    }

    /**
     * Error message display
     */
    public void errorField(int errorMsg) {
        // When several checks fail in one pass, each call replaces the text, so the last failing
        // check's message is the one shown.
        mTxtError.setText(errorMsg);
        mEmptyView.setVisibility(View.GONE);
        mLayError.setVisibility(View.VISIBLE);
    }

    /**
     * Empty error message
     */
    public void clearEmptyFieldError() {
        // Leaves every field unmarked: no alert icon and no valid icon.
        mEdAlertLogin.setVisibility(View.GONE);
        mEdAlertPassword.setVisibility(View.GONE);
        mEdAlertMail.setVisibility(View.GONE);
        mEdAlertDate.setVisibility(View.GONE);
        mEdAlertSex.setVisibility(View.GONE);

        mEdValidLogin.setVisibility(View.GONE);
        mEdValidPassword.setVisibility(View.GONE);
        mEdValidMail.setVisibility(View.GONE);
        mEdValidDate.setVisibility(View.GONE);
        mEdValidSex.setVisibility(View.GONE);
    }

    /*
     * Modal of the fields.
     * Write the label top intextview when cursor focuses over it.
     */
    private void initFocus() {
        // On focus the hint switches to an upper-case label; on losing focus it returns to the
        // normal label only when the field is empty, so a filled field keeps the upper-case one.
        mLoginEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isValidLoginTextChanged();// Alert if the field is empty
                    mLoginEdit.setHint(getResources().getString(
                            R.string.register_hint_login_all_caps));
                } else if (mLoginEditText.getText().toString().isEmpty()) {
                    mLoginEdit.setHint(getResources().getString(R.string.register_hint_login));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isValidPasswordTextChanged(); // Emits an alert if the field is less than 3
                    // Moving to the password also marks the login field above it, so an empty
                    // login shows its alert.
                    isValidLoginFocus();
                    mPwdEdit.setHint(getResources().getString(R.string.register_hint_pwd_all_caps));
                } else if (mPasswordEditText.getText().toString().isEmpty()) {
                    mPwdEdit.setHint(getResources().getString(R.string.register_hint_pwd));
                }
            }
        });

        mMailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isValidMailTextChanged(); // Alert if the pattern of the email is false
                    // Entering the mail field marks both the login and the password fields above
                    // it.
                    isValidLoginFocus();
                    isValidPasswordFocus();
                    mMailEdit.setHint(getResources().getString(R.string.register_hint_mail_all_caps));
                } else if (mMailEditText.getText().toString().isEmpty()) {
                    mMailEdit.setHint(getResources().getString(R.string.register_hint_mail));
                }
            }
        });
    }

    /**
     * Adds a watcher that updates the login icons after each edit; the focus listener calls this
     * each time the login field gains focus.
     */
    private void isValidLoginTextChanged() {
        mLoginEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Same rule as checkLogin: any non-empty text is valid.
                if (mLoginEditText.getText().toString().length() > 0) {
                    mEdAlertLogin.setVisibility(View.GONE);
                    mEdValidLogin.setVisibility(View.VISIBLE);
                } else {
                    mEdAlertLogin.setVisibility(View.VISIBLE);
                    mEdValidLogin.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Don't care
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Don't care
            }
        });
    }

    /**
     * After each edit the e-mail pattern check runs again through isValidMailFocus.
     */
    private void isValidMailTextChanged() {
        mMailEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                isValidMailFocus();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Don't care
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Don't care
            }
        });
    }

    /**
     * After each edit the length check runs again through isValidPasswordFocus.
     */
    private void isValidPasswordTextChanged() {
        mPasswordEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                isValidPasswordFocus();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Don't care
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Don't care
            }
        });
    }

    /**
     * Same rule as checkLogin but without counting; run when a later field gains focus.
     */
    private void isValidLoginFocus() {
        if (mLoginEditText.getText().toString().length() > 0) {
            mEdAlertLogin.setVisibility(View.GONE);
            mEdValidLogin.setVisibility(View.VISIBLE);
        } else {
            mEdAlertLogin.setVisibility(View.VISIBLE);
            mEdValidLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern rule as checkMail, without counting and without an error message.
     */
    private void isValidMailFocus() {
        if (AppUtils.isValidEmail(mMailEditText.getText().toString())) {
            mEdAlertMail.setVisibility(View.GONE);
            mEdValidMail.setVisibility(View.VISIBLE);
        } else {
            mEdAlertMail.setVisibility(View.VISIBLE);
            mEdValidMail.setVisibility(View.GONE);
        }
    }

    /**
     * Same length rule as checkPWD, strictly greater than Constants.PASSWORD_MIN_LENGTH, without
     * counting or a message.
     */
    private void isValidPasswordFocus() {
        if (mPasswordEditText.getText().toString().length() > Constants.PASSWORD_MIN_LENGTH) {
            mEdAlertPassword.setVisibility(View.GONE);
            mEdValidPassword.setVisibility(View.VISIBLE);
        } else {
            mEdAlertPassword.setVisibility(View.VISIBLE);
            mEdValidPassword.setVisibility(View.GONE);
        }
    }

    /**
     * Display CGU page
     */
    @OnClick(R.id.btn_move_cgu)
    public void cgu() {
        // Opens the terms screen; no result is expected back.
        startActivity(new Intent(this, CGUActivity.class));
    }

    /**
     * 1st date
     */
    @OnClick(R.id.input_layout_date)
    public void putDate1() {
        // The layout and the text field both open the picker, so a tap anywhere on the date field
        // works.
        getDate();
    }

    /**
     * 2nd date
     */
    @OnClick(R.id.input_date)
    public void putDate2() {
        getDate();
    }

    private void getDate() {
        // Hides the keyboard, since only the picker fills the date field.
        hideKeyboard();
        // This activity is the OnDateSetListener, so the chosen date arrives in onDateSet.
        mDatePickerDialog = new DatePickerDialog(this, this, mYear, mMonth, mDays);
        // Caps the picker at the current moment, so a future birth date cannot be chosen.
        mDatePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        mDatePickerDialog.show();
    }

    /**
     * 1st sex
     */
    @OnClick(R.id.input_layout_sex)
    public void putSex1() {
        getSex();
    }

    /**
     * 2nd sex
     */
    @OnClick(R.id.input_sex)
    public void putSex2() {
        getSex();
    }

    /**
     * Inflates custom_alert_sexe on every call, and initSexView points both checkbox fields at the
     * new layout.
     */
    private void getSex() {
        hideKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.custom_alert_sexe, null);

        builder.setView(view);
        initSexView(view);

        AlertDialog dialog = builder.create();
        dialog.show();
        // Dismissing the dialog applies the choice again from the male checkbox: checked gives
        // male, anything else writes female into the field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onChangeSex(mMaleCheckBox.isChecked());
            }
        });

    }

    private void initSexView(View view) {
        mMaleCheckBox = view.findViewById(R.id.sex_m);
        mFemaleCheckBox = view.findViewById(R.id.sex_f);

        // A tap on either box calls onChangeSex, which unchecks the other one, so the pair acts
        // like radio buttons.
        mMaleCheckBox.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onChangeSex(true);
            }
        });
        mFemaleCheckBox.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onChangeSex(false);
            }
        });
    }

    /**
     * Keeps the two checkboxes mutually exclusive and writes the localized label that checkFields
     * compares against. The field is marked valid whichever side is chosen.
     */
    private void onChangeSex(boolean male) {
        if (male) {
            mMaleCheckBox.setChecked(true);
            mFemaleCheckBox.setChecked(false);
            mSexEditText.setText(getString(R.string.sex_male));
        } else {
            mMaleCheckBox.setChecked(false);
            mFemaleCheckBox.setChecked(true);
            mSexEditText.setText(getString(R.string.sex_female));
        }
        // The upper-case hint is made in code here, whereas the focus listeners use separate
        // all-caps strings.
        mSexEdit.setHint(getResources().getString(R.string.register_hint_sex).toUpperCase());
        mEdAlertSex.setVisibility(View.GONE);
        mEdValidSex.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHome(String login) {
        // RESULT_OK tells a caller that started this screen for a result that registration
        // succeeded.
        setResult(RESULT_OK);
        showToast(getString(R.string.login_user_toast) + " " + login);
        // When opened from the comment screen with either extra set, the activity only closes to
        // go back there; otherwise it starts the main screen first.
        if (getIntent().getStringExtra(CommentActivity.TAG_LOGIN_COMMENT) != null) {
            finish();
        } else if (getIntent().getStringExtra(CommentActivity.TAG_LOGIN_USER) != null) {
            finish();
        } else {
            startActivityWhenForeground(MainActivity.class);
            finish();
        }
    }

    @Override
    public void showErrorTxt(String err) {
        // Enabled again because checkFields disabled it before the request.
        mRegisterBtn.setEnabled(true);
        // The server text is matched against the strings http_422_err_1 to http_422_err_4, each
        // mapped to a field message and that field's alert icon; any other text gets the generic
        // error_register.
        if (err.equals(getString(R.string.http_422_err_1))) {
            errorField(R.string.error_register_login_field);
            mEdValidLogin.setVisibility(View.GONE);
            mEdAlertLogin.setVisibility(View.VISIBLE);
        } else if (err.equals(getString(R.string.http_422_err_2))) {
            errorField(R.string.error_register_email_field);
            mEdValidMail.setVisibility(View.GONE);
            mEdAlertMail.setVisibility(View.VISIBLE);
        }else if (err.equals(getString(R.string.http_422_err_3))) {
            errorField(R.string.error_register_login_short_field);
            mEdValidLogin.setVisibility(View.GONE);
            mEdAlertLogin.setVisibility(View.VISIBLE);
        }else if (err.equals(getString(R.string.http_422_err_4))) {
            errorField(R.string.error_register_email_length_field);
            mEdValidMail.setVisibility(View.GONE);
            mEdAlertMail.setVisibility(View.VISIBLE);
        } else {
            errorField(R.string.error_register);
        }
    }

    @Override
    public void showErrorMsg(RepositoryListener.FailType errorType) {
        // Only SERVER and NETWORK get a message; for any other value the button is only
        // re-enabled.
        if (errorType == RepositoryListener.FailType.SERVER) {
            // Icons are cleared, since this failure is not about a particular field.
            clearEmptyFieldError();
            errorField(R.string.server_error);
        } else if (errorType == RepositoryListener.FailType.NETWORK) {
            clearEmptyFieldError();
            errorField(R.string.unavailable_network_error_lite);
        }

        mRegisterBtn.setEnabled(true);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Stored so the next picker opens on this date.
        mYear = year;
        mMonth = month;
        mDays = day;
        // mDatePut, with dashes, is what the presenter receives, and the slashed form is what the
        // field shows; month + 1 turns the zero-based month into the usual one, e.g. 12 March 1990
        // gives 12-3-1990 and 12/3/1990.
        mDatePut = String.format("%d-%d-%d", day, month + 1, year);
        mDateEditText.setText(String.format("%d/%d/%d", day, month + 1, year));
        mDateEdit.setHint(getResources().getString(R.string.register_hint_date).toUpperCase());
        mEdAlertDate.setVisibility(View.GONE);
        mEdValidDate.setVisibility(View.VISIBLE);
    }

    /**
     * Closes without calling setResult, so a caller waiting for a result gets RESULT_CANCELED.
     */
    @OnClick(2131361914)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back also only finishes, without calling super, so the result stays canceled.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter attached in onCreate before the base class tears down.
        mPresenter.onDetach();
        mPresenter.onDestroy();

        super.onDestroy();
    }
}
