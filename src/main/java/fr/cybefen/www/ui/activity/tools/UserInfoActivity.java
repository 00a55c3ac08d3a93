/*
 * Lets a user review and edit their profile fields and the notification settings of five alert
 * rows. In onCreate the activity injects itself, attaches to the presenter and hands it the intent
 * extras. Results arrive through the UserInfoContract.View methods showUserInfo, success, showFail
 * and alertUpdated. showUserInfo fills the fields, recolors their layouts and labels each alert
 * row from the subscription list, storing the row's Destination as its text view's tag. validate
 * checks email, phone and passwords locally before asking the presenter to save. Each alert row
 * opens a dialog whose OK action sends the chosen push and mail states to the presenter.
 */
package fr.cybefen.www.ui.activity.tools;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.contract.user.UserInfoContract;
import fr.cybefen.www.data.model.subscription.Destination;
import fr.cybefen.www.data.model.subscription.Item;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.dialog.CustomNotificationDialog;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {

	public static String   USER_INFO_KEY     = "user_info_key";
	public static final String SUBSCRIPTION_KEY = "subscription_key";

    @BindView(R.id.top_page)
    protected CustomTextView  mTopPage;

	@BindView(R.id.btn_valide)
    protected ImageView  mBtnValid;
    @BindView(R.id.input_user_name) protected TextInputLayout   mLastNameInputLayout;
    @BindView(R.id.ed_user_name)
    protected CustomEditText mLastNameEditText;

    @BindView(R.id.input_user_name_pre) protected TextInputLayout   mFirstNameInputLayout;
    @BindView(R.id.ed_user_name_pre)
    protected CustomEditText mFirstNameEditText;

    @BindView(R.id.input_user_date)
    protected TextInputLayout mBirthDateInputLayout;
    @BindView(R.id.ed_user_date)
    protected CustomEditText mBirthDateEditText;

    @BindView(R.id.input_user_tel)
    protected TextInputLayout mPhoneInputLayout;
    @BindView(R.id.ed_user_tel)
    protected CustomEditText  mPhoneEditText;
    @BindView(R.id.ic_ed_alert_phone)
    protected ImageView       mPhoneError;

    @BindView(R.id.input_user_email)
    protected TextInputLayout mEmailInputLayout;
    @BindView(R.id.ed_user_email)
    protected CustomEditText  mEmailEditText;
    @BindView(R.id.ic_ed_alert_mail)
    protected ImageView       mEmailError;

    @BindView(R.id.input_user_adress)
    protected TextInputLayout mAddressInputLayout;
    @BindView(R.id.ed_user_adress)
    protected CustomEditText  mAddressEditText;

    @BindView(R.id.input_user_city)
    protected TextInputLayout mCityInputLayout;
    @BindView(R.id.ed_user_city)
    protected CustomEditText  mCityEditText;

    @BindView(R.id.input_user_code)
    protected TextInputLayout mZipCodeInputLayout;
    @BindView(R.id.ed_user_code)
    protected CustomEditText  mZipCodeEditText;

    @BindView(R.id.input_password_actuel)
    protected TextInputLayout mPasswordInputLayout;
    @BindView(R.id.ed_password_actuel)
    protected CustomEditText mPasswordEditText;
    @BindView(R.id.ic_ed_alert_password) protected ImageView mPasswordError;

    @BindView(R.id.input_password_new)
    protected TextInputLayout mNewPasswordInputLayout;
    @BindView(R.id.ed_password_new)
    protected CustomEditText mNewPasswordEditText;
    @BindView(R.id.ic_ed_alert_new_password) protected ImageView mNewPasswordError;

    @BindView(R.id.input_password_new_conf)
    protected TextInputLayout mConfirmationPasswordInputLayout;
    @BindView(R.id.ed_password_new_conf)
    protected CustomEditText mConfirmationPasswordEditText;
    @BindView(R.id.ic_ed_alert_confirm_password) protected ImageView mConfirmPasswordError;

    @BindView(R.id.lay_info)
    protected View        mInfoLayout;
    @BindView(R.id.tv_info)
    protected CustomTextView mInfoTextView;

    @BindView(R.id.lay_push_user)
    protected View        mPushUserLayout;
    @BindView(R.id.tv_push)
    protected CustomTextView mPushTextView;

    @BindView(R.id.lay_news)
    protected View        mNewsLayout;
    @BindView(R.id.tv_news)
    protected CustomTextView mNewsTextView;

    @BindView(R.id.lay_replay)
    protected View        mReplayLayout;
    @BindView(R.id.tv_replay)
    protected CustomTextView mReplayTextView;

    @BindView(R.id.lay_comment)
    protected View        mCommentLayout;
    @BindView(R.id.tv_comment)
    protected CustomTextView mCommentTextView;



    @Inject
    protected UserInfoContract.Presenter<UserInfoContract.View> mPresenter;
   
    /**
     * Holds the most recently opened alert dialog; the OK runnable built by getOkAction reads this
     * field when it runs, so it reads the states of the dialog that was just shown.
     */
    private CustomNotificationDialog mNotificationDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info);

        // Injection must come before the two presenter calls below, since mPresenter is only set
        // by the component here.
        getActivityComponent().inject(this);

        mPresenter.onAttach(this);
        // The extras are passed as they are and may be null when the intent carries none.
        mPresenter.onCreate(getIntent().getExtras());

    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        mTopPage.setText(getString(R.string.tools_info));
        // The three password fields are masked with asterisks through AppUtils; the other fields
        // show plain text.
        AppUtils.asteriskTransformMethod(mPasswordEditText);
        AppUtils.asteriskTransformMethod(mNewPasswordEditText);
        AppUtils.asteriskTransformMethod(mConfirmationPasswordEditText);
        // The watchers record each field's text at this moment as their baseline, so the order
        // relative to any later setText matters.
        initTextWatcher();
        initFocusChangeListener();

    }

    /**
     * Only phone, email and the three password fields get an alert icon, so focusing them also
     * hides their error icon; the other fields pass null and only change color.
     */
    private void initFocusChangeListener() {
        mLastNameEditText.setOnFocusChangeListener(getOnFocusChangeListener(mLastNameInputLayout, null));
        mFirstNameEditText.setOnFocusChangeListener(getOnFocusChangeListener(mFirstNameInputLayout, null));
        mBirthDateEditText.setOnFocusChangeListener(getOnFocusChangeListener(mBirthDateInputLayout, null));
        mAddressEditText.setOnFocusChangeListener(getOnFocusChangeListener(mAddressInputLayout, null));
        mCityEditText.setOnFocusChangeListener(getOnFocusChangeListener(mCityInputLayout, null));
        mZipCodeEditText.setOnFocusChangeListener(getOnFocusChangeListener(mZipCodeInputLayout, null));
        mPhoneEditText.setOnFocusChangeListener(getOnFocusChangeListener(mPhoneInputLayout, mPhoneError));
        mEmailEditText.setOnFocusChangeListener(getOnFocusChangeListener(mEmailInputLayout, mEmailError));
        mPasswordEditText.setOnFocusChangeListener(getOnFocusChangeListener(mPasswordInputLayout, mPasswordError));
        mNewPasswordEditText.setOnFocusChangeListener(getOnFocusChangeListener(mNewPasswordInputLayout, mNewPasswordError));
        mConfirmationPasswordEditText.setOnFocusChangeListener(getOnFocusChangeListener(mConfirmationPasswordInputLayout, mConfirmPasswordError));

    }
    /**
     * When focused, the layout turns green and any alert icon is hidden. When focus leaves, the
     * color follows the content: grey for an empty field, green otherwise. For example, leaving an
     * empty city field turns it grey, while leaving it with "Lyon" keeps it green.
     */
    private void performInputLayoutStyle(final CustomEditText editText, boolean hasFocus, TextInputLayout textInputLayout, ImageView alert) {
        if (hasFocus) {
            AppUtils.setInputTextLayoutColor(textInputLayout, getResources().getColor(R.color.medium_green));
            if (alert != null) {
                alert.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                AppUtils.setInputTextLayoutColor(textInputLayout, getResources().getColor(R.color.brown_grey));
            } else {
                AppUtils.setInputTextLayoutColor(textInputLayout, getResources().getColor(R.color.medium_green));
            }
        }
    }

    private void initTextWatcher() {
        mPhoneEditText.addTextChangedListener(getTextWatcher(mPhoneError, mPhoneEditText.getText().toString()));
        mEmailEditText.addTextChangedListener(getTextWatcher(mEmailError,mEmailEditText.getText().toString()));
        mPasswordEditText.addTextChangedListener(getTextWatcher(mPasswordError,mPasswordEditText.getText().toString()));
        mNewPasswordEditText.addTextChangedListener(getTextWatcher(mNewPasswordError,mNewPasswordEditText.getText().toString()));
        mConfirmationPasswordEditText.addTextChangedListener(getTextWatcher(mConfirmPasswordError,mConfirmationPasswordEditText.getText().toString()));

    }

    /**
     * The cast to CustomEditText holds because this listener is only installed on CustomEditText
     * fields in initFocusChangeListener.
     */
    private View.OnFocusChangeListener getOnFocusChangeListener(TextInputLayout textInputLayout, ImageView alert) {
        return (v, hasFocus) -> performInputLayoutStyle((CustomEditText) v, hasFocus, textInputLayout, alert);
    }
    /**
     * Builds a watcher that hides the given alert icon once the field's text differs from the
     * baseline text captured when the watcher was made. Only afterTextChanged does any work.
     */
    private TextWatcher getTextWatcher(ImageView imageView, String text) {
        return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // If the text matches the baseline again, for example after the user retypes
                    // the original value, the icon's visibility is left unchanged.
                    if (s.toString().equals(text)) { } else { imageView.setVisibility(View.GONE); }
                }
            };
    }

	@Override
	@OnClick(R.id.btn_back)
	public void back() { finish(); }

	@Override
	public void showFail(RepositoryListener.FailType failType, final String message) {
        // A server message of exactly "bad email" is replaced by the localized email error; any
        // other message is shown as received.
        if (message.equals("bad email")) {
            showDefaultFailDialog(failType, getString(R.string.error_register_email_field));
        } else {
            showDefaultFailDialog(failType, message);
        }
	}

    /**
     * Opens a date picker preset to the date parsed from the birth date field, or to today when
     * that field is empty. The chosen date is written back into the field by getBirthDateListener.
     */
    @OnClick(R.id.btn_user_date)
    public void setBirthDate() {
        DatePickerDialog datePickerDialog;
        if(!TextUtils.isEmpty(mBirthDateEditText.getText().toString())) {
            int year  = AppUtils.getDate(mBirthDateEditText.getText().toString(), Calendar.YEAR);
            int month = AppUtils.getDate(mBirthDateEditText.getText().toString(), Calendar.MONTH);
            int day   = AppUtils.getDate(mBirthDateEditText.getText().toString(), Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogStyle, getBirthDateListener(), year, month, day);
        } else {
            datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogStyle, getBirthDateListener(),
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        // The picker's upper bound is the current moment, so a future birth date cannot be
        // selected.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * AppUtils.setDate formats the picked year, month and day into the birth date field; it is
     * that text which validate later sends.
     */
    private DatePickerDialog.OnDateSetListener getBirthDateListener() {
        return (DatePicker view, int year, int month, int dayOfMonth) ->
                AppUtils.setDate(year, month, dayOfMonth, mBirthDateEditText);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, which shows a toast and an
     * alert icon. Email is required and must be valid. Phone is optional but must be valid when
     * filled. After that, the password fields decide which presenter update is called, if any.
     */
    @OnClick(R.id.btn_valide)
    public void validate() {
        if (TextUtils.isEmpty(mEmailEditText.getText().toString())) {
            showToastError(getResources().getString(R.string.error_mail_required));
            mEmailError.setVisibility(View.VISIBLE);

        } else if (!AppUtils.isValidEmail((mEmailEditText.getText().toString()))) {
            showToastError(getResources().getString(R.string.error_mail_field));
            mEmailError.setVisibility(View.VISIBLE);

        } else if (!(TextUtils.isEmpty(mPhoneEditText.getText().toString())) &&
                !AppUtils.isValidPhoneNumber((mPhoneEditText.getText().toString()))) {
            showToastError(getResources().getString(R.string.error_phone_field));
            mPhoneError.setVisibility(View.VISIBLE);

        } else if (emptyPassword()) {
            // All three password fields are empty, so the profile is saved without a password
            // change.
            mPresenter.updateUserInfo(mLastNameEditText.getText().toString(), mFirstNameEditText.getText().toString(),
                    mBirthDateEditText.getText().toString(), mEmailEditText.getText().toString(), mPhoneEditText.getText().toString(),
                    mAddressEditText.getText().toString(), mZipCodeEditText.getText().toString(), mCityEditText.getText().toString());

        } else if (validPassword()) {
            // Only the new password is sent; the current password is checked beforehand through
            // mPresenter.isValidPassword in validPassword.
            mPresenter.updateUserInfoWithPassword(mLastNameEditText.getText().toString(), mFirstNameEditText.getText().toString(),
                    mBirthDateEditText.getText().toString(), mEmailEditText.getText().toString(), mPhoneEditText.getText().toString(), mAddressEditText.getText().toString(),
                    mZipCodeEditText.getText().toString(), mCityEditText.getText().toString(), mNewPasswordEditText.getText().toString());
        }
    }


    /**
     * True only when the current, new and confirmation fields are all empty; one filled field
     * sends validate down the password path.
     */
    private boolean emptyPassword() {
        return TextUtils.isEmpty(mPasswordEditText.getText().toString()) &&
                TextUtils.isEmpty(mNewPasswordEditText.getText().toString()) &&
                TextUtils.isEmpty(mConfirmationPasswordEditText.getText().toString());
    }

    /**
     * Returns true only when every check passes. Each failing branch shows its own toast and icons
     * and then falls through to return false, so validate sends nothing. The order is: the new and
     * confirmation fields must match, then the presenter must accept the current password, then
     * the new password must be usable.
     */
    private boolean validPassword() {
        if(!mNewPasswordEditText.getText().toString().equals(mConfirmationPasswordEditText.getText().toString())) {
            showToastError(getResources().getString(R.string.error_pwd_edit_confirme));
            mNewPasswordError.setVisibility(View.VISIBLE);
            mConfirmPasswordError.setVisibility(View.VISIBLE);

        } else if(!mPresenter.isValidPassword(mPasswordEditText.getText().toString())) {
            showToastError(getResources().getString(R.string.error_pwd_edit));
            mPasswordError.setVisibility(View.VISIBLE);

        } else if(!(TextUtils.isEmpty(mPasswordEditText.getText().toString())) && TextUtils.isEmpty(mNewPasswordEditText.getText().toString())
                && TextUtils.isEmpty(mConfirmationPasswordEditText.getText().toString()) || mNewPasswordEditText.getText().toString().length() < 3) {
            // Reached when the current password is filled while both new fields are empty, or when
            // the new password is shorter than 3 characters, because && binds tighter than ||. For
            // example, new and confirmation both "ab" pass the match check, have length 2 and land
            // here.
            showToastError(getResources().getString(R.string.error_pwd_edit_new));
            mNewPasswordError.setVisibility(View.VISIBLE);

        } else {
            return true;
        }

        return false;
    }

    /**
     * Each alert row opens the same kind of dialog with its own title, the row's current label and
     * the Destination stored as its tag by setSubscriptions. The tag is null when no matching
     * subscription was received. The campaign id passed to getOkAction identifies which alert to
     * update.
     */
    @OnClick(R.id.lay_info)
    public void setInfo() {
        mNotificationDialog = new CustomNotificationDialog(this, R.string.push_alert2, null, mInfoTextView.getText().toString(), null,
                getOkAction(mInfoTextView, "campaign1") , null, (Destination) mInfoTextView.getTag());
        mNotificationDialog.show();
    }

    @OnClick(R.id.lay_comment)
    public void setComment() {
        mNotificationDialog = new CustomNotificationDialog(this, R.string.push_comment, null, mCommentTextView.getText().toString(), null,
                getOkAction(mCommentTextView, "campaign10"), null, (Destination) mCommentTextView.getTag());
        mNotificationDialog.show();
    }

    @OnClick(R.id.lay_news)
    public void setNews() {
        mNotificationDialog = new CustomNotificationDialog(this, R.string.push_mail, null, mNewsTextView.getText().toString(), null,
                getOkAction(mNewsTextView, "campaign12"), null, (Destination) mNewsTextView.getTag());
        mNotificationDialog.show();
    }

    @OnClick(R.id.lay_push_user)
    public void setPush() {
        mNotificationDialog = new CustomNotificationDialog(this, R.string.push_new_user, null, mPushTextView.getText().toString(), null,
                getOkAction(mPushTextView, "campaign3"), null, (Destination) mPushTextView.getTag());
        mNotificationDialog.show();
    }

    @OnClick(R.id.lay_replay)
    public void setReplay() {
        mNotificationDialog = new CustomNotificationDialog(this, R.string.push_msg, null, mReplayTextView.getText().toString(), null,
                getOkAction(mReplayTextView, "campaign18"), null, (Destination) mReplayTextView.getTag());
        mNotificationDialog.show();
    }

    /**
     * The runnable reads the push and mail states from mNotificationDialog when OK is pressed. It
     * passes the row's text view along, so the alertUpdated callback can relabel that same row.
     */
    private Runnable getOkAction(CustomTextView customTextView, final String alertId) {
       return () -> mPresenter.updateAlert(alertId, mNotificationDialog.getPushState(), mNotificationDialog.getMailState(), customTextView);
    }

    /**
     * Picks one of four labels. Both channels give "push, mail" joined by a comma. A single
     * channel gives that channel's label. Neither gives the push_off text. For example, push true
     * and mail false shows notif_push alone.
     */
    private void setAlert(boolean push, boolean mail, CustomTextView textView) {
        if (push && mail) {
            textView.setText(String.format("%s, %s", getResources().getString(R.string.notif_push), getResources().getString(R.string.notif_mail)));
        } else if(push) {
            textView.setText(getResources().getString(R.string.notif_push));
        } else if(mail) {
            textView.setText(getResources().getString(R.string.notif_mail));
        } else {
            textView.setText(getResources().getString(R.string.push_off));
        }
    }

    @Override
    public void showUserInfo(final UserInfo userInfo, final SubscriptionResponse items) {
        // The validate button is shown only once user data has arrived through this callback.
        mBtnValid.setVisibility(View.VISIBLE);

        mLastNameEditText.setText(userInfo.getLastName());
        mFirstNameEditText.setText(userInfo.getFirstName());

        // The birthday is read only when both the date holder and its birthday are non-null;
        // otherwise the field keeps its current text.
        if (userInfo.getUserDate() != null) {
            if (userInfo.getUserDate().getBirthday() != null) {
                mBirthDateEditText.setText(AppUtils.reformatServerDate(userInfo.getUserDate().getBirthday()));
            }
        }
        mEmailEditText.setText(userInfo.getEmail());
        mPhoneEditText.setText(userInfo.getPhoneNumber());
        mAddressEditText.setText(userInfo.getAddress());
        mZipCodeEditText.setText(userInfo.getZipCode());
        mCityEditText.setText(userInfo.getCity());

        // Recoloring must follow the setText calls above so that filled fields turn green and
        // empty ones grey before any focus change occurs.
        performEditText();
        setSubscriptions(items);

	}

    private void performEditText() {
        setInputLayoutColorHint(mLastNameEditText, mLastNameInputLayout);
        setInputLayoutColorHint(mFirstNameEditText, mFirstNameInputLayout);
        setInputLayoutColorHint(mBirthDateEditText, mBirthDateInputLayout);
        setInputLayoutColorHint(mEmailEditText, mEmailInputLayout);
        setInputLayoutColorHint(mPhoneEditText, mPhoneInputLayout);
        setInputLayoutColorHint(mAddressEditText, mAddressInputLayout);
        setInputLayoutColorHint(mZipCodeEditText, mZipCodeInputLayout);
        setInputLayoutColorHint(mCityEditText, mCityInputLayout);
    }

    private void setInputLayoutColorHint(CustomEditText editText, TextInputLayout layout) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            AppUtils.setInputTextLayoutColor(layout, getResources().getColor(R.color.brown_grey));
        } else {
            AppUtils.setInputTextLayoutColor(layout, getResources().getColor(R.color.medium_green));
        }
    }

    /**
     * Items that are null or have no destination are skipped. Each remaining id is compared
     * against the five campaign ids and sets the label and tag of the matching row. If an id
     * appears twice, the later item wins.
     */
    private void setSubscriptions(SubscriptionResponse response) {
        if(!response.getItems().isEmpty()) {
            for(Item sub : response.getItems()) {
                if (sub != null && sub.getDestination() != null) {
                    if (sub.getId().equals("campaign1")) {
                        setTextNotification(sub, mInfoTextView);
                        mInfoTextView.setTag(sub.getDestination());
                    }
                    if (sub.getId().equals("campaign10")) {
                        setTextNotification(sub, mCommentTextView);
                        mCommentTextView.setTag(sub.getDestination());
                    }
                    if (sub.getId().equals("campaign12")) {
                        setTextNotification(sub, mNewsTextView);
                        mNewsTextView.setTag(sub.getDestination());
                    }
                    if (sub.getId().equals("campaign3")) {
                        setTextNotification(sub, mPushTextView);
                        mPushTextView.setTag(sub.getDestination());
                    }
                    if(sub.getId().equals("campaign18")) {
                        setTextNotification(sub, mReplayTextView);
                        mReplayTextView.setTag(sub.getDestination());
                    }
                }
            }
        }
    }

    private void setTextNotification(Item notification, CustomTextView textView) {
        // A channel counts as on only when its object exists and isLive returns true; a missing
        // channel counts as off.
        boolean mail = notification.getDestination().getMail() != null && notification.getDestination().getMail().isLive();
        boolean push = notification.getDestination().getPush() != null && notification.getDestination().getPush().isLive();
        setAlert(push, mail, textView);
    }

    @Override
    public void success() {
        // After a successful update a toast is shown and the screen closes.
        showToast(getResources().getString(R.string.success_update));
        finish();
    }

    @Override
    public void alertUpdated(boolean isPush, boolean isMail, CustomTextView textView) {
            // Updates only the given row's label; the tag set by setSubscriptions is left as it
            // was.
            setAlert(isPush, isMail, textView);
    }

}
