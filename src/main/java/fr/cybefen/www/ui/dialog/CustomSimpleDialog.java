/*
 * Shows a full-screen, untitled dialog with a message, given as a resource id or a string, and a
 * single OK button. The button dismisses the dialog and then runs an optional callback. The window
 * and layout are set up before the views are bound because findViewById needs dialog_simple to be
 * inflated.
 */
package fr.cybefen.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import fr.cybefen.www.R;

public class CustomSimpleDialog extends Dialog {

    //region initialization

    public CustomSimpleDialog(Context context, int messageId, Runnable onOkClick) {
        super(context);

        initializeDialog();

        initializeView(messageId, onOkClick);

        // The dialog is cancelable only when there is no callback. With an OK callback, it closes
        // only through the button.
        setCancelable(onOkClick == null);
    }

    public CustomSimpleDialog(Context context, String message, Runnable onOkClick) {
        super(context);

        initializeDialog();

        // This constructor leaves cancelability to initializeView, which applies the same rule of
        // being cancelable only when onOkClick is null.
        initializeView(message, onOkClick);
    }

    private void initializeView(int messageId, Runnable onOkClick) {
        setCancelable(onOkClick == null);
        ((TextView) findViewById(R.id.tv_msg)).setText(messageId);
        findViewById(R.id.btn_ok).setOnClickListener(getOkAction(onOkClick));
    }

    private void initializeView(String message, Runnable onOkClick) {
        setCancelable(onOkClick == null);
        ((TextView) findViewById(R.id.tv_msg)).setText(message);
        findViewById(R.id.btn_ok).setOnClickListener(getOkAction(onOkClick));
    }

    /**
     * Both initializeView overloads use this listener. A null action only dismisses the dialog.
     */
    private View.OnClickListener getOkAction(final Runnable action) {
        return view -> {
            dismiss();
            if (action != null)
                action.run();
        };
    }

    private void initializeDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple);
        // The window background is fully transparent. Width and height are then forced to
        // MATCH_PARENT on a copy of the current attributes.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.customDialog;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    //endregion
}
