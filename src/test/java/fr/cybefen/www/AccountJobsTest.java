/*
 * Drives the account screens end to end under Robolectric, against StandIn, which is started once
 * for the class. Each test opens a screen the way a tap would: open() clicks, takes the Intent
 * that the click started, builds that activity from it and keeps the Intent in opened. Errors are
 * read through shownText, so a hidden error view counts as no error. awaitText is used where the
 * answer arrives after the click's own work. Stored results are read back through prefs().
 */
package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.await;
import static fr.cybefen.www.JobSteps.click;
import static fr.cybefen.www.JobSteps.network;
import static fr.cybefen.www.JobSteps.prefs;
import static fr.cybefen.www.JobSteps.register;
import static fr.cybefen.www.JobSteps.started;
import static fr.cybefen.www.JobSteps.text;
import static fr.cybefen.www.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import fr.cybefen.www.global.Constants;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.user.CGUActivity;
import fr.cybefen.www.ui.activity.user.LoginActivity;
import fr.cybefen.www.ui.activity.user.RegisterActivity;
import fr.cybefen.www.ui.activity.user.ResetPasswordActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** The account jobs: register, log in, reset the password, terms, expired session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    /**
     * Runs once before any test, so every test talks to the same running StandIn.
     */
    @BeforeClass
    public static void startStandIn() {
        StandIn.start();
    }

    /**
     * Holds the Intent of the last screen open() built. The register test returns it as the
     * request of a result, and the terms test rebuilds the screen from it.
     */
    private Intent opened;

    /** Clicks the view and opens the screen that the click starts. */
    private <T extends Activity> T open(View view, Class<T> type) {
        click(view);
        opened = started(type.getName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test types or clicks.
        return Robolectric.buildActivity(type, opened).setup().get();
    }

    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        return open(from.findViewById(id), type);
    }

    /** The view's text while it is shown, else none. */
    private static String shownText(Activity screen, int id) {
        // isShown is false when the view or any ancestor is not visible, so text left in a hidden
        // error view reads as empty.
        return shown(screen, id) ? text(screen, id) : "";
    }

    /** Waits until the view shows a text, and returns it. */
    private static String awaitText(Activity screen, int id) {
        // Yields null while nothing is shown, and the shown text once there is some.
        return await(() -> shownText(screen, id).isEmpty() ? null : shownText(screen, id));
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).isShown();
    }

    @Test
    public void registerChecksFieldsThenCreatesTheAccount() throws Exception {
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        RegisterActivity screen = open(signIn, R.id.move_to_register, RegisterActivity.class);
        // Two fields are wrong at once, a two-letter login and an invalid mail. Only the mail
        // error shows, and it shows at once, so the mail is checked before the login length.
        type(screen, R.id.input_login, "zo");
        type(screen, R.id.input_mail, "zoe@example");
        type(screen, R.id.input_password, "secret");
        click(screen.findViewById(R.id.btn_connect));
        assertEquals(screen.getString(R.string.error_mail_field), shownText(screen, R.id.tv_error));
        assertTrue(shown(screen, R.id.ic_ed_alert_mail));

        type(screen, R.id.input_mail, "zoe@example.com");
        click(screen.findViewById(R.id.btn_connect));
        // The login-length error is awaited rather than read at once, and the connect button is
        // enabled again after the refusal.
        assertEquals(screen.getString(R.string.error_register_login_short_field),
                awaitText(screen, R.id.tv_error));
        assertTrue(screen.findViewById(R.id.btn_connect).isEnabled());

        type(screen, R.id.input_login, "zoe");
        click(screen.findViewById(R.id.input_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        click(sex.findViewById(R.id.sex_m));
        sex.dismiss();
        click(screen.findViewById(R.id.input_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2001, 2, 5) is 5 March 2001. The field shows
        // day/month/year as 5/3/2001, and the stored birthday is 2001-03-05.
        date.updateDate(2001, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("5/3/2001", text(screen, R.id.input_date));
        click(screen.findViewById(R.id.btn_connect));

        // Success starts MainActivity, finishes the register screen and shows a toast ending with
        // the login.
        started(MainActivity.class.getName());
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.login_user_toast) + " zoe", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText());
        assertEquals("zoe@example.com", prefs().getUser().getEmail());
        assertEquals("2001-03-05", prefs().getUser().getUserDate().getBirthday());
        assertEquals("secret", prefs().getPassword());
        // Delivering RESULT_OK for the register request to the sign-in screen finishes it as well.
        shadowOf(signIn).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void logInRefusedThenAccepted() throws Exception {
        register("leo");
        SignInActivity signIn = open(Robolectric.setupActivity(MainActivity.class), R.id.btn_connect, SignInActivity.class);
        LoginActivity screen = open(signIn, R.id.move_to_login, LoginActivity.class);
        type(screen, R.id.input_mail, "leo@example.org");
        type(screen, R.id.input_password, "wrong");
        click(screen.findViewById(R.id.btn_connect));
        // A wrong password shows login_field and the password alert, re-enables the button and
        // leaves the app logged out.
        assertEquals(screen.getString(R.string.login_field), awaitText(screen, R.id.tv_error));
        assertTrue(shown(screen, R.id.ic_ed_alert_password));
        assertTrue(screen.findViewById(R.id.btn_connect).isEnabled());
        assertFalse(MeltyApplication.getInstance().isLoggedIn());

        type(screen, R.id.input_password, "secret");
        click(screen.findViewById(R.id.btn_connect));
        Intent next = started(MainActivity.class.getName());
        assertEquals("leo", prefs().getUser().getLogin());
        // MainActivity is rebuilt from the started Intent to check that it shows the user's login
        // and the logged-in layout.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("leo", ((TextView) main.findViewById(R.id.name_user)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_is_connect).getVisibility());
    }

    @Test
    public void resetPasswordForInvalidKnownAndUnknownEmails() throws Exception {
        register("mia");
        LoginActivity login = open(Robolectric.setupActivity(SignInActivity.class), R.id.move_to_login, LoginActivity.class);
        ResetPasswordActivity screen = open(login, R.id.btn_move_pwd, ResetPasswordActivity.class);
        // A mail with nothing after @ is refused on the screen itself: the input's alert shows and
        // the send button stays enabled.
        type(screen, R.id.input_mail, "mia@");
        click(screen.findViewById(R.id.btn_send));
        assertTrue(shown(screen, R.id.ic_ed_alert_login));
        assertTrue(screen.findViewById(R.id.btn_send).isEnabled());

        type(screen, R.id.input_mail, "mia@example.org");
        click(screen.findViewById(R.id.btn_send));
        // A registered mail gets pwd_reset_ok.
        assertEquals(screen.getString(R.string.pwd_reset_ok), awaitText(screen, R.id.tv_pwd_ok));

        type(screen, R.id.input_mail, "nobody@example.org");
        click(screen.findViewById(R.id.btn_send));
        // An unknown mail gets server_error, and the earlier success text is hidden again.
        assertEquals(screen.getString(R.string.server_error), awaitText(screen, R.id.tv_error));
        assertFalse(shown(screen, R.id.tv_pwd_ok));
    }

    @Test
    public void termsLoadTheTermsLinkOrCloseWithoutNetwork() throws Exception {
        RegisterActivity register = open(Robolectric.setupActivity(SignInActivity.class), R.id.move_to_register, RegisterActivity.class);
        CGUActivity terms = open(register, R.id.btn_move_cgu, CGUActivity.class);
        // With the network on, the terms screen loads Constants.CGU_LINK in its WebView.
        assertEquals(Constants.CGU_LINK, shadowOf((WebView) terms.findViewById(R.id.wv_faq)).getLastLoadedUrl());

        // Rebuilding the same screen from opened with the network off shows the
        // unavailable-network dialog instead, and its OK finishes the screen.
        network(false);
        CGUActivity offline = Robolectric.buildActivity(CGUActivity.class, opened).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(offline.getString(R.string.unavailable_network_error), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        click(dialog.findViewById(R.id.btn_ok));
        assertTrue(offline.isFinishing());
    }

    /**
     * The stored password no longer matches the server's: the main screen's next call is refused,
     * the user is logged out and led to sign in; logging in again opens the main screen in a new
     * task, with nothing left under it.
     */
    @Test
    public void expiredSessionLeadsToSignInThenBackToOneMainScreen() throws Exception {
        // The user is stored with a password other than secret, the one the account has, so the
        // server refuses the next authenticated call.
        prefs().setUser(register("max"));
        prefs().setPassword("old secret");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The add action starts a call to the server, and its refusal brings up the dialog awaited
        // below.
        main.getToolBarListener().onAddClicked();
        // The latest dialog only counts once it has a tv_msg view, so a dialog without one is
        // waited past.
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals(main.getString(R.string.expired_session), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(MeltyApplication.getInstance().isLoggedIn());

        SignInActivity signIn = open(dialog.findViewById(R.id.btn_ok), SignInActivity.class);
        LoginActivity login = open(signIn, R.id.move_to_login, LoginActivity.class);
        // The login name is typed into the mail field and is accepted there.
        type(login, R.id.input_mail, "max");
        type(login, R.id.input_password, "secret");
        click(login.findViewById(R.id.btn_connect));
        Intent next = started(MainActivity.class.getName());
        // Masking keeps only these two flags, so any other flags on the Intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
