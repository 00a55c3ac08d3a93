/*
 * Builds a full-screen, untitled confirmation dialog with a message and two buttons. Each button
 * dismisses the dialog and then runs its optional callback. The window and content layout are set
 * up before the views are looked up, and whether the dialog can be cancelled depends on whether a
 * cancel callback was given.
 */
package fr.cybefen.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import fr.cybefen.www.R;

public class CustomChoseDialog extends Dialog {


    public CustomChoseDialog(Context context, int messageId, int actionTextId, int cancelTextId, Runnable onActionClick, Runnable onCancelClick) {
        super(context);

        // This must run before initializeView because requestWindowFeature has to precede
        // setContentView, and findViewById finds nothing until dialog_chose is inflated.
        initializeDialog();

        initializeView(messageId, actionTextId, cancelTextId, onActionClick, onCancelClick);

        // With a null onCancelClick, back or an outside touch can cancel the dialog. With a cancel
        // callback, the dialog closes only through its buttons.
        setCancelable(onCancelClick == null);
    }

    //region initialization

    private void initializeView(int messageId, int actionTextId, int cancelTextId, Runnable onActionClick, Runnable onCancelClick) {
        setCancelable(onCancelClick == null);
        ((TextView) findViewById(R.id.tv_msg)).setText(messageId);
        ((Button) findViewById(R.id.btn_action)).setText(actionTextId);
        ((Button) findViewById(R.id.btn_cancel)).setText(cancelTextId);
        setOnClickListener(findViewById(R.id.btn_action), onActionClick);
        setOnClickListener(findViewById(R.id.btn_cancel), onCancelClick);
    }

    private void setOnClickListener(View view, final Runnable action) {
        // The listener dismisses first and then runs the callback. A null action only closes the
        // dialog.
        view.setOnClickListener(v -> {
            dismiss();
            if (action != null)
                action.run();
        });
    }

    private void initializeDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chose);
        getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        getWindow().getAttributes().windowAnimations = R.style.customDialog;
        // The current window attributes are copied into fresh LayoutParams so that only width and
        // height change when they are reapplied, making the window fill the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    //endregion
}
