/*
 * Shows a full-screen notification dialog with a title, an optional description, mail and push
 * switches preset from a state string, an OK button and an optional unsubscribe link. A switch row
 * appears only when the Destination carries that channel. One listener keeps each switch's thumb
 * drawable in line with its checked state. Callers read the final choices through getPushState and
 * getMailState. OK and unsubscribe dismiss the dialog before running their callbacks, and touches
 * the dialog itself receives also dismiss it.
 */
package fr.cybefen.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.kyleduo.switchbutton.SwitchButton;

import fr.cybefen.www.R;
import fr.cybefen.www.data.model.subscription.Destination;
import fr.cybefen.www.ui.view.CustomTextView;

public class CustomNotificationDialog extends Dialog {

    //region initialization


    private SwitchButton mMailSwitch;
    /**
     * Both switch fields are assigned in initializeView, and getPushState, getMailState and the
     * drawable listener depend on them being set.
     */
    private SwitchButton mPushSwitch;

    public CustomNotificationDialog(Context context, int titleResId, String title, String state, String description, Runnable onOkClick, Runnable onUnsubscribeClick, Destination destination) {
        super(context);
        initializeDialog();
        initializeView(titleResId, title, state, description, onOkClick, onUnsubscribeClick, destination);
        setCancelable(true);
    }

    private void initializeView(int titleResId, String title, String state, String description, Runnable onOkClick, Runnable onUnsubscribeClick, Destination destination) {
        setCancelable(true);
        setTitle(titleResId, title, description);

        mMailSwitch = findViewById(R.id.switch_mail);
        mPushSwitch = findViewById(R.id.switch_push);

        RelativeLayout push = findViewById(R.id.lay_push);
        // A row is shown only when destination is non-null and has that channel. A null
        // destination hides both rows, yet the switches are still set from state.
        push.setVisibility(destination != null && destination.getPush() != null ? View.VISIBLE : View.GONE);
        RelativeLayout mail = findViewById(R.id.lay_mail);
        mail.setVisibility(destination != null && destination.getMail() != null ? View.VISIBLE : View.GONE);

        setOnClickListener(findViewById(R.id.btn_ok), onOkClick);
        setOnClickListener(findViewById(R.id.tv_unsubscribe), onUnsubscribeClick);
        // setState runs before the change listeners are attached, so it sets the thumb drawables
        // itself rather than through the listener.
        setState(state);

        // Without an unsubscribe callback, the unsubscribe link is hidden.
        findViewById(R.id.tv_unsubscribe).setVisibility(onUnsubscribeClick == null ? View.GONE : View.VISIBLE);
        mPushSwitch.setOnCheckedChangeListener(getCheckChangeListener());
        mMailSwitch.setOnCheckedChangeListener(getCheckChangeListener());
    }

    private void setTitle(int titleResId, String title, String description) {
        // A non-null title string wins over titleResId and is the only path that fills the
        // description text. With a null title, the description text is left unset, but the view is
        // still shown when description is non-null.
        if (title != null) {
            ((CustomTextView) findViewById(R.id.tv_msg)).setText(title);
            ((CustomTextView) findViewById(R.id.tv_description)).setText(description);
        } else
            ((CustomTextView) findViewById(R.id.tv_msg)).setText(titleResId);
        findViewById(R.id.tv_description).setVisibility(description != null ? View.VISIBLE : View.GONE);
    }

    private void setState(String state) {
        // Channels are detected by substring: mail is checked when state contains the notif_mail
        // string anywhere. state must be non-null because contains is called on it.
        Boolean mailIsOk = state.contains(getContext().getString(R.string.notif_mail));
        Boolean pushIsOk = state.contains(getContext().getString(R.string.notif_push));
        mMailSwitch.setChecked(mailIsOk);
        mPushSwitch.setChecked(pushIsOk);
        setSwitchButtonDrawable(mMailSwitch, mailIsOk);
        setSwitchButtonDrawable(mPushSwitch, pushIsOk);

    }

    private void setOnClickListener(View view, final Runnable action) {
        view.setOnClickListener(v -> {
            dismiss();
            if (action != null)
                action.run();
        });
    }

    /**
     * Any touch that reaches the dialog itself, rather than being consumed by a child view,
     * dismisses it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return false;
    }

    private void initializeDialog() {
        // The system-bar flag and setStatusBarColor are only available from API 21, so they are
        // guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.colorPrimary));
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notif);
        getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        getWindow().getAttributes().windowAnimations = R.style.customDialog;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    //endregion


    private CompoundButton.OnCheckedChangeListener getCheckChangeListener() {
        // One listener serves both switches and chooses the field by view id. Any id other than
        // switch_push maps to the mail switch.
        return (compoundButton, isChecked) -> setSwitchButtonDrawable(compoundButton.getId() == R.id.switch_push ? mPushSwitch : mMailSwitch, isChecked);
    }

    private void setSwitchButtonDrawable(SwitchButton button, Boolean isSelected) {
        // A checked switch gets the ic_ch_valid thumb, and an unchecked one gets
        // bg_switch_button_not_activated.
        button.setThumbDrawable(isSelected ? AppCompatResources.getDrawable(getContext(), R.drawable.ic_ch_valid) : AppCompatResources.getDrawable(getContext(), R.drawable.bg_switch_button_not_activated));

    }

    public boolean getPushState() {
        return mPushSwitch.isChecked();
    }

    public boolean getMailState() {
        return mMailSwitch.isChecked();
    }
}
