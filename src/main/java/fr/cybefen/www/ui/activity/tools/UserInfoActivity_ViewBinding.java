/*
 * Wires UserInfoActivity's profile form to its layout. The constructor looks up each view by id
 * under a source view, stores it in the activity's fields, and attaches debounced click listeners
 * that forward to setBirthDate, setInfo, setComment, setNews, setPush, setReplay, validate and
 * back on the activity. Each view that gets a listener is also kept in a field here so unbind can
 * detach it later. The binding must be created after the layout is in place and unbound at most
 * once, and unbind clears every field and listener it set.
 */
package fr.cybefen.www.ui.activity.tools;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

/**
 * Holds the bound activity only between construction and unbind, and a null target marks the
 * binding as already cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder
{
    private UserInfoActivity target;

    /**
     * One field per view that received a click listener, eight in all, kept so unbind can remove
     * each listener.
     */
    private View view7f0a00fa;
    private View view7f0a01be;
    private View view7f0a01ba;
    private View view7f0a01c2;
    private View view7f0a01c6;
    private View view7f0a01c8;
    private View view7f0a008e;
    private View view7f0a007a;

    /**
     * Binds against the activity window's decor view, so the content view must already be set or
     * every required lookup fails.
     */
    public UserInfoActivity_ViewBinding( UserInfoActivity target )
    {
        this( target, target.getWindow().getDecorView() );
    }

    /**
     * target is final because the anonymous listeners capture it; they call through this
     * parameter, not the field, so they keep the activity reachable until unbind removes them.
     */
    public UserInfoActivity_ViewBinding( final UserInfoActivity target, View source )
    {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is found once as a plain
        // View, then cast for the field and reused for the listener.
        View view;
        // Each required lookup raises an exception if the id is not under source or the view is
        // not of the given type, and the quoted text only names the member in that error message.
        target.mTopPage = Utils.findRequiredViewAsType( source, R.id.top_page, "field 'mTopPage'", CustomTextView.class );
        target.mLastNameInputLayout = Utils.findRequiredViewAsType( source, R.id.input_user_name, "field 'mLastNameInputLayout'", TextInputLayout.class );
        target.mFirstNameInputLayout = Utils.findRequiredViewAsType( source, R.id.input_user_name_pre, "field 'mFirstNameInputLayout'", TextInputLayout.class );
        target.mBirthDateInputLayout = Utils.findRequiredViewAsType( source, R.id.input_user_date, "field 'mBirthDateInputLayout'", TextInputLayout.class );
        target.mLastNameEditText = Utils.findRequiredViewAsType( source, R.id.ed_user_name, "field 'mLastNameEditText'", CustomEditText.class );
        target.mFirstNameEditText = Utils.findRequiredViewAsType( source, R.id.ed_user_name_pre, "field 'mFirstNameEditText'", CustomEditText.class );
        // The description names both the field and the method, so an error for a missing view
        // points at both uses.
        view = Utils.findRequiredView( source, R.id.ed_user_date, "field 'mBirthDateEditText' and method 'setBirthDate'" );
        // castView checks the type separately here because the same untyped view is also needed
        // below for the listener.
        target.mBirthDateEditText = Utils.castView( view, R.id.ed_user_date, "field 'mBirthDateEditText'", CustomEditText.class );
        view7f0a00fa = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous debounced tap
        // has been handled, so a quick double tap calls setBirthDate once.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.setBirthDate();
            }
        } );
        target.mEmailEditText = Utils.findRequiredViewAsType( source, R.id.ed_user_email, "field 'mEmailEditText'", CustomEditText.class );
        target.mEmailInputLayout = Utils.findRequiredViewAsType( source, R.id.input_user_email, "field 'mEmailInputLayout'", TextInputLayout.class );
        target.mPhoneEditText = Utils.findRequiredViewAsType( source, R.id.ed_user_tel, "field 'mPhoneEditText'", CustomEditText.class );
        target.mPhoneInputLayout = Utils.findRequiredViewAsType( source, R.id.input_user_tel, "field 'mPhoneInputLayout'", TextInputLayout.class );
        target.mAddressEditText = Utils.findRequiredViewAsType( source, R.id.ed_user_adress, "field 'mAddressEditText'", CustomEditText.class );
        target.mAddressInputLayout = Utils.findRequiredViewAsType( source, R.id.input_user_adress, "field 'mAddressInputLayout'", TextInputLayout.class );
        target.mZipCodeEditText = Utils.findRequiredViewAsType( source, R.id.ed_user_code, "field 'mZipCodeEditText'", CustomEditText.class );
        target.mZipCodeInputLayout = Utils.findRequiredViewAsType( source, R.id.input_user_code, "field 'mZipCodeInputLayout'", TextInputLayout.class );
        target.mCityEditText = Utils.findRequiredViewAsType( source, R.id.ed_user_city, "field 'mCityEditText'", CustomEditText.class );
        target.mCityInputLayout = Utils.findRequiredViewAsType( source, R.id.input_user_city, "field 'mCityInputLayout'", TextInputLayout.class );
        target.mPasswordEditText = Utils.findRequiredViewAsType( source, R.id.ed_password_actuel, "field 'mPasswordEditText'", CustomEditText.class );
        target.mPasswordInputLayout = Utils.findRequiredViewAsType( source, R.id.input_password_actuel, "field 'mPasswordInputLayout'", TextInputLayout.class );
        target.mNewPasswordEditText = Utils.findRequiredViewAsType( source, R.id.ed_password_new, "field 'mNewPasswordEditText'", CustomEditText.class );
        target.mNewPasswordInputLayout = Utils.findRequiredViewAsType( source, R.id.input_password_new, "field 'mNewPasswordInputLayout'", TextInputLayout.class );
        target.mConfirmationPasswordEditText = Utils.findRequiredViewAsType( source, R.id.ed_password_new_conf, "field 'mConfirmationPasswordEditText'", CustomEditText.class );
        target.mConfirmationPasswordInputLayout = Utils.findRequiredViewAsType( source, R.id.input_password_new_conf, "field 'mConfirmationPasswordInputLayout'", TextInputLayout.class );
        // The info, comment, news, push and replay rows are stored as plain View with no cast, so
        // any view type in the layout is accepted for them.
        view = Utils.findRequiredView( source, R.id.lay_info, "field 'mInfoLayout' and method 'setInfo'" );
        target.mInfoLayout = view;
        view7f0a01be = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.setInfo();
            }
        } );
        target.mInfoTextView = Utils.findRequiredViewAsType( source, R.id.tv_info, "field 'mInfoTextView'", CustomTextView.class );
        view = Utils.findRequiredView( source, R.id.lay_comment, "field 'mCommentLayout' and method 'setComment'" );
        target.mCommentLayout = view;
        view7f0a01ba = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.setComment();
            }
        } );
        target.mCommentTextView = Utils.findRequiredViewAsType( source, R.id.tv_comment, "field 'mCommentTextView'", CustomTextView.class );
        view = Utils.findRequiredView( source, R.id.lay_news, "field 'mNewsLayout' and method 'setNews'" );
        target.mNewsLayout = view;
        view7f0a01c2 = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.setNews();
            }
        } );
        target.mNewsTextView = Utils.findRequiredViewAsType( source, R.id.tv_news, "field 'mNewsTextView'", CustomTextView.class );
        view = Utils.findRequiredView( source, R.id.lay_push_user, "field 'mPushUserLayout' and method 'setPush'" );
        target.mPushUserLayout = view;
        view7f0a01c6 = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.setPush();
            }
        } );
        target.mPushTextView = Utils.findRequiredViewAsType( source, R.id.tv_push, "field 'mPushTextView'", CustomTextView.class );
        view = Utils.findRequiredView( source, R.id.lay_replay, "field 'mReplayLayout' and method 'setReplay'" );
        target.mReplayLayout = view;
        view7f0a01c8 = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.setReplay();
            }
        } );
        target.mReplayTextView = Utils.findRequiredViewAsType( source, R.id.tv_replay, "field 'mReplayTextView'", CustomTextView.class );
        // validate is reached only through this click, and a double tap within the debounce window
        // triggers it once.
        view = Utils.findRequiredView( source, R.id.btn_valide, "field 'mBtnValid' and method 'validate'" );
        target.mBtnValid = Utils.castView( view, R.id.btn_valide, "field 'mBtnValid'", ImageView.class );
        view7f0a008e = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.validate();
            }
        } );
        // The alert icons are bound only as fields, and nothing here changes whether they are
        // shown.
        target.mPasswordError = Utils.findRequiredViewAsType( source, R.id.ic_ed_alert_password, "field 'mPasswordError'", ImageView.class );
        target.mNewPasswordError = Utils.findRequiredViewAsType( source, R.id.ic_ed_alert_new_password, "field 'mNewPasswordError'", ImageView.class );
        target.mConfirmPasswordError = Utils.findRequiredViewAsType( source, R.id.ic_ed_alert_confirm_password, "field 'mConfirmPasswordError'", ImageView.class );
        target.mEmailError = Utils.findRequiredViewAsType( source, R.id.ic_ed_alert_mail, "field 'mEmailError'", ImageView.class );
        target.mPhoneError = Utils.findRequiredViewAsType( source, R.id.ic_ed_alert_phone, "field 'mPhoneError'", ImageView.class );
        // The back button is bound only for its click, so no activity field receives it and
        // view7f0a007a is the only reference this binding keeps to it.
        view = Utils.findRequiredView( source, R.id.btn_back, "method 'back'" );
        view7f0a007a = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.back();
            }
        } );
    }

    @Override
    public void unbind()
    {
        // The target is read into a local and the field is nulled before clearing, so a second
        // unbind throws instead of touching the activity again.
        UserInfoActivity target = this.target;
        if( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        // Nulling the activity's view fields lets the views be collected, and any activity code
        // that reads them after unbind sees null.
        target.mTopPage = null;
        target.mLastNameInputLayout = null;
        target.mFirstNameInputLayout = null;
        target.mBirthDateInputLayout = null;
        target.mLastNameEditText = null;
        target.mFirstNameEditText = null;
        target.mBirthDateEditText = null;
        target.mEmailEditText = null;
        target.mEmailInputLayout = null;
        target.mPhoneEditText = null;
        target.mPhoneInputLayout = null;
        target.mAddressEditText = null;
        target.mAddressInputLayout = null;
        target.mZipCodeEditText = null;
        target.mZipCodeInputLayout = null;
        target.mCityEditText = null;
        target.mCityInputLayout = null;
        target.mPasswordEditText = null;
        target.mPasswordInputLayout = null;
        target.mNewPasswordEditText = null;
        target.mNewPasswordInputLayout = null;
        target.mConfirmationPasswordEditText = null;
        target.mConfirmationPasswordInputLayout = null;
        target.mInfoLayout = null;
        target.mInfoTextView = null;
        target.mCommentLayout = null;
        target.mCommentTextView = null;
        target.mNewsLayout = null;
        target.mNewsTextView = null;
        target.mPushUserLayout = null;
        target.mPushTextView = null;
        target.mReplayLayout = null;
        target.mReplayTextView = null;
        target.mBtnValid = null;
        target.mPasswordError = null;
        target.mNewPasswordError = null;
        target.mConfirmPasswordError = null;
        target.mEmailError = null;
        target.mPhoneError = null;

        // Detaching each listener drops the activity reference the views held through them. The
        // constructor sets all eight fields before it returns, so none is null here.
        view7f0a00fa.setOnClickListener( null );
        view7f0a00fa = null;
        view7f0a01be.setOnClickListener( null );
        view7f0a01be = null;
        view7f0a01ba.setOnClickListener( null );
        view7f0a01ba = null;
        view7f0a01c2.setOnClickListener( null );
        view7f0a01c2 = null;
        view7f0a01c6.setOnClickListener( null );
        view7f0a01c6 = null;
        view7f0a01c8.setOnClickListener( null );
        view7f0a01c8 = null;
        view7f0a008e.setOnClickListener( null );
        view7f0a008e = null;
        view7f0a007a.setOnClickListener( null );
        view7f0a007a = null;
    }
}
