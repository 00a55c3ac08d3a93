/*
 * UI operations every screen view must offer its presenter: toasts, a progress bar, and several
 * dialogs.
 */
package fr.cybefen.www.contract;

import fr.cybefen.www.listener.RepositoryListener;

public interface BaseViewContract {

    void showToast(String toastMessage);

    void showToastError(String toastMessage);

    void showProgressBar();

    void hideProgressBar();

    void showSimpleOkDialog(int dialogMessage);

    /**
     * Dialog messages come either as an int resource id or as a string, each with an optional
     * Runnable.
     */
    void showSimpleOkDialog(int dialogMessage, Runnable runnable);

    void showSimpleOkDialog(String dialogMessage);

    void showSimpleOkDialog(String dialogMessage, Runnable runnable);

    void showNoNetworkDialog();

    void showNoNetworkDialog(Runnable resfreshUI);


    /**
     * Takes the repository's failure category together with the message.
     */
    void showDefaultFailDialog(RepositoryListener.FailType typeError, String message);

    void showChoseDialog(int dialogTitle, int dialogMessage, int button, Runnable positiveButton, Runnable negativeButton);

    void showChoseDialog(int dialogTitle, int dialogMessage, int button, Runnable positiveButton);
}
