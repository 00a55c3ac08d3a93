/*
 * Each test gets its own user, registered and logged in by newUser. It then runs a tools screen
 * under Robolectric and checks two sides: what the app shows, through toast text, dialogs and row
 * texts, and what the server holds, read back with call and auth(mLogin). A screen started by
 * another is built from the intent that was started, found with started() or the shadow, so its
 * extras carry over. The toast and subscriptions helpers read the app's toast and the server's
 * items.
 */
package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.PASSWORD;
import static fr.cybefen.www.JobSteps.auth;
import static fr.cybefen.www.JobSteps.call;
import static fr.cybefen.www.JobSteps.click;
import static fr.cybefen.www.JobSteps.logIn;
import static fr.cybefen.www.JobSteps.logInNewUser;
import static fr.cybefen.www.JobSteps.row;
import static fr.cybefen.www.JobSteps.started;
import static fr.cybefen.www.JobSteps.text;
import static fr.cybefen.www.JobSteps.type;
import static fr.cybefen.www.JobSteps.waitFor;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.tools.SubscriptionsActivity;
import fr.cybefen.www.ui.activity.tools.ToolsActivity;
import fr.cybefen.www.ui.activity.tools.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account tools: log out, the profile and its checks, the password, the campaign
 * alerts and the followed folders' alerts, each through the app's screens against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolsJobsTest {
    /**
     * Login of the user made for the current test; JUnit builds a new instance for each test, so
     * tests never share it.
     */
    private String mLogin;

    /**
     * A user registered on the stand-in and logged in through the app's login repository.
     */
    @Before
    public void newUser() throws Exception {
        mLogin = logInNewUser("tools");
    }

    /**
     * Log out from the tools opened by the menu: the user is cleared and the menu shows the
     * connect button again.
     */
    @Test
    public void logsOut() throws Exception {
        MainActivity main = null;
        // Keeps the last MainActivity among the screens the app went through; with none, main
        // stays null and the next line fails.
        for (Activity screen : StartApp.open(false)) if (screen instanceof MainActivity) main = (MainActivity) screen;
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_is_connect).getVisibility());
        click(main.findViewById(R.id.btn_tools));
        // The tools screen is built from the exact intent main started for a result, and the same
        // intent later carries the result back.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity tools = Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();

        click(tools.findViewById(R.id.logout));
        assertTrue(tools.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tools).getResultCode());
        assertEquals(tools.getString(R.string.logout_user_toast), toast());
        assertFalse(MeltyApplication.getInstance().isLoggedIn());

        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        // Pausing and resuming main runs its resume work again after the result arrives, and only
        // then are the buttons checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_connect).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lay_is_connect).getVisibility());
    }

    /**
     * The birth date through the picker and the e-mail: a bad e-mail is refused on screen, a good
     * one is saved; opened again, the unchanged profile closes without a request.
     */
    @Test
    public void editsProfile() throws Exception {
        Activity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        UserInfoActivity info = openProfile(tools);
        click(info.findViewById(R.id.ed_user_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May: the field shows 17/05/1990 and the
        // server stores 1990-05-17.
        picker.updateDate(1990, 4, 17);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("17/05/1990", text(info, R.id.ed_user_date));
        type(info, R.id.ed_user_email, "not-a-mail");
        click(info.findViewById(R.id.btn_valide));
        // The refusal stays on screen: error toast, alert icon shown, and the profile stays open.
        assertEquals(info.getString(R.string.error_mail_field), toast());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ic_ed_alert_mail).getVisibility());
        assertFalse(info.isFinishing());

        // The new address is built from the login, so it differs for each test user.
        type(info, R.id.ed_user_email, "new." + mLogin + "@example.org");
        click(info.findViewById(R.id.btn_valide));
        // Saving waits on the server, so the profile finishes later and the toast is read only
        // after the wait.
        waitFor(info::isFinishing);
        assertEquals(info.getString(R.string.success_update), toast());
        JsonObject me = JsonParser.parseString(call("GET", "me/", auth(mLogin), null)).getAsJsonObject();
        assertEquals("new." + mLogin + "@example.org", me.get("email").getAsString());
        assertEquals("1990-05-17", me.getAsJsonObject("date").get("birthday").getAsString());

        UserInfoActivity again = openProfile(tools);
        assertEquals("17/05/1990", text(again, R.id.ed_user_date));
        // Checked right after the click with no wait, since unchanged data closes the screen at
        // once.
        click(again.findViewById(R.id.btn_valide));
        assertTrue(again.isFinishing());
    }

    /**
     * A wrong current password is refused on screen; with the right one the new password is set,
     * and then only the new one logs in.
     */
    @Test
    public void changesPassword() throws Exception {
        UserInfoActivity info = openProfile(Robolectric.buildActivity(ToolsActivity.class).setup().get());
        // Both new fields match, so the refusal can come only from the wrong current password.
        type(info, R.id.ed_password_actuel, "wrong");
        type(info, R.id.ed_password_new, "secret2");
        type(info, R.id.ed_password_new_conf, "secret2");
        click(info.findViewById(R.id.btn_valide));
        assertEquals(info.getString(R.string.error_pwd_edit), toast());

        // The new fields keep secret2 from above; only the current password is typed again.
        type(info, R.id.ed_password_actuel, "secret");
        click(info.findViewById(R.id.btn_valide));
        waitFor(info::isFinishing);
        assertEquals(info.getString(R.string.success_update), toast());
        // logIn reports whether a login works: the old PASSWORD now fails and secret2 succeeds.
        assertFalse(logIn(mLogin, PASSWORD));
        assertTrue(logIn(mLogin, "secret2"));
    }

    /**
     * The news alerts campaign: push switched off and mail on in the dialog, on screen and on the
     * server.
     */
    @Test
    public void switchesCampaign() throws Exception {
        UserInfoActivity info = openProfile(Robolectric.buildActivity(ToolsActivity.class).setup().get());
        assertEquals(info.getString(R.string.notif_push), text(info, R.id.tv_info));
        click(info.findViewById(R.id.lay_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each click flips one switch, so push goes off and mail goes on.
        click(dialog.findViewById(R.id.switch_push));
        click(dialog.findViewById(R.id.switch_mail));
        click(dialog.findViewById(R.id.btn_ok));
        waitFor(() -> text(info, R.id.tv_info).equals(info.getString(R.string.notif_mail)));
        // Item 0 of the server list is read as the news campaign.
        JsonObject campaign = subscriptions().get(0).getAsJsonObject("destination");
        assertFalse(campaign.getAsJsonObject("push").get("live").getAsBoolean());
        assertTrue(campaign.getAsJsonObject("mail").get("live").getAsBoolean());
    }

    /**
     * The followed folders with their alerts: mail alerts switched on for one, the other
     * unfollowed, on screen and on the server.
     */
    @Test
    public void managesFollowedFolders() throws Exception {
        // Two folders are followed through the API with an empty JSON body before any screen
        // opens, so the list loads them.
        call("PUT", "me/likes/folders/11", auth(mLogin), "{}");
        call("PUT", "me/likes/folders/12", auth(mLogin), "{}");
        Activity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        click(tools.findViewById(R.id.lay_notification));
        Activity screen = Robolectric.buildActivity(SubscriptionsActivity.class, started(SubscriptionsActivity.class.getName())).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_subscriptions);
        // Items 5 and 6 are read as the two followed folders; get(6) needs at least seven items,
        // and after one unfollow six are left, as the last line checks.
        String first = subscriptions().get(5).getAsJsonObject("topic").get("name").getAsString();
        String second = subscriptions().get(6).getAsJsonObject("topic").get("name").getAsString();
        // Row 0 is a header counting the folders; rows 1 and 2 follow the server's order, and a
        // newly followed folder starts with push alerts only.
        assertEquals(screen.getString(R.string.user_info_subscribe) + " (2)", text(row(list, 0), R.id.tv_header));
        assertEquals(first, text(row(list, 1), R.id.tv_name));
        assertEquals(second, text(row(list, 2), R.id.tv_name));
        assertEquals(screen.getString(R.string.notif_push), text(row(list, 1), R.id.tv_state));

        click(row(list, 1).findViewById(R.id.lay_item));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(first, ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        click(dialog.findViewById(R.id.switch_mail));
        click(dialog.findViewById(R.id.btn_ok));
        // With mail on as well, the state lists both, push first, joined by a comma and a space.
        String both = screen.getString(R.string.notif_push) + ", " + screen.getString(R.string.notif_mail);
        waitFor(() -> both.equals(text(row(list, 1), R.id.tv_state)));
        assertTrue(subscriptions().get(5).getAsJsonObject("destination").getAsJsonObject("mail").get("live").getAsBoolean());

        click(row(list, 2).findViewById(R.id.lay_item));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_unsubscribe));
        // Unfollowing leaves two rows, the header and one folder, and the header count goes from 2
        // to 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(screen.getString(R.string.user_info_subscribe) + " (1)", text(row(list, 0), R.id.tv_header));
        assertEquals(6, subscriptions().size());
    }

    /**
     * Tools' profile entry: the app fetches the user and the campaigns, then opens the profile.
     */
    private static UserInfoActivity openProfile(Activity tools) throws Exception {
        click(tools.findViewById(R.id.lay_user_info));
        // The click makes tools start the profile; started() returns that intent, and the profile
        // is built from it.
        return Robolectric.buildActivity(UserInfoActivity.class, started(UserInfoActivity.class.getName())).setup().get();
    }

    private static String toast() {
        // Reads the app's own toast layout through text_toast, not Toast's default text, and
        // expects a toast to have been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString();
    }

    private List<JsonObject> subscriptions() throws Exception {
        List<JsonObject> items = new ArrayList<>();
        // Each element of items becomes a JsonObject, in the server's order, which the tests index
        // into.
        for (JsonElement item : JsonParser.parseString(call("GET", "me/subscriptions/", auth(mLogin), null)).getAsJsonObject().getAsJsonArray("items")) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }
}
