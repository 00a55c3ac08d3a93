/*
 * Drives the consent library through its shared ConsentManager and checks what each choice reports
 * to a listener and what it leaves in the default shared preferences. setUp clears the shown flag
 * and the ConsentHandler manager, then builds a bare host Activity. openScreen runs the app's init
 * and show steps and builds the consent screen from the intent the host started. Tests tick boxes
 * by label and press accept, refuse or save. They then read back the purposes, the vendor consents
 * in the decoded TC string, the additional consent string and the private consent vendors.
 */
package fr.cybefen.www;

import static fr.cybefen.www.JobSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.preference.PreferenceManager;

import com.iabtcf.decoder.TCString;
import com.lanrovo.cmp.global.ConsentToolConfiguration;
import com.lanrovo.cmp.listener.OnConsentProvidedListener;
import com.lanrovo.cmp.listener.OnTCFConsentStringDidChange;
import com.lanrovo.cmp.manager.CacheManager;
import com.lanrovo.cmp.manager.ConsentManager;
import com.lanrovo.cmp.ui.activities.CMPActivity;
import com.lanrovo.cmp.utils.consent.ConsentHandler;
import com.soltebex.util.consent.ConsentDecoder;

import fr.cybefen.www.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The consent jobs, against the vendor-list stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobsTest {

    /**
     * Purpose ids expected once everything is accepted, whether from the accept-all button or from
     * acceptIABConsent without a screen.
     */
    private static final HashSet<Integer> ALL_PURPOSES = new HashSet<>(Arrays.asList(1, 2, 3, 4, 7, 9, 10));
    private final ConsentManager cmp = ConsentManager.sharedInstance;
    /**
     * Gets one entry per listener call: the button name, or "failed: " followed by the error.
     * JUnit builds a new test instance for each method, so it starts empty, and asserting a
     * one-element list proves the click reported exactly once.
     */
    private final List<String> results = new ArrayList<>();
    private final OnConsentProvidedListener listener = new OnConsentProvidedListener() {
        @Override public void consentProvided(String button) { results.add(button); }
        @Override public void consentFailed(String error) { results.add("failed: " + error); }
    };
    /**
     * Default preferences, where the choices are read back under keys such as IABTCF_TCString,
     * IABTCF_AddtlConsent and CMP_PrivateConsent.
     */
    private SharedPreferences prefs;
    /**
     * Host for showCMP and openCMP; its shadow records the consent screens they start, in order.
     */
    private Activity main;

    @BeforeClass
    public static void startStandIn() {
        // Started once for the whole class, not before each test.
        standin.StandIn.start();
    }

    @Before
    public void setUp() {
        cmp.setConsentToolShown(false); // the singleton outlives each test's screen
        ConsentHandler.Companion.getInstance(RuntimeEnvironment.getApplication()).resetManager();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A bare Activity, so the next intent its shadow holds is the one the consent step
        // started.
        main = Robolectric.setupActivity(Activity.class);
    }

    /** Runs the consent step as MainActivity does (initCMP, showCMP) and returns the consent screen it opens. */
    private CMPActivity openScreen() throws InterruptedException {
        // initCMP must run before showCMP, the same order MainActivity uses.
        MeltyApplication.getInstance().initCMP();
        cmp.showCMP(main, listener);
        // The lambda gives null until the host has started something; await keeps asking until it
        // gets a non-null value, the same pattern used at 345.
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(CMPActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the choice boxes and buttons exist before a
        // test clicks them.
        return Robolectric.buildActivity(CMPActivity.class, intent).setup().get();
    }

    /**
     * Collects only the direct CheckBox children of cmp_choices, in layout order, and skips any
     * other child. The first-opening test expects 17 of them, with the vendor names at indexes 11
     * to 16.
     */
    private List<CheckBox> choices(CMPActivity screen) {
        ViewGroup group = screen.findViewById(R.id.cmp_choices);
        List<CheckBox> boxes = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CheckBox) boxes.add((CheckBox) group.getChildAt(i));
        }
        return boxes;
    }

    private void tick(CMPActivity screen, String name) {
        // Clicks every box whose label matches exactly. performClick toggles the box, so ticking a
        // name twice unticks it, and a name with no box does nothing without failing.
        for (CheckBox box : choices(screen)) if (box.getText().toString().equals(name)) box.performClick();
    }

    private List<Integer> privateConsentVendors() {
        // Decodes whatever was stored under CMP_PrivateConsent; each test reads it only after a
        // button has been pressed.
        return ConsentDecoder.decode(prefs.getString("CMP_PrivateConsent", null)).getVendors();
    }

    @Test
    public void firstOpeningShowsPurposesAndVendors() throws Exception {
        // StartApp.open gives the screens opened at launch: index 1 is the main screen and index 2
        // the consent screen it started.
        List<Activity> screens = StartApp.open(false);
        assertTrue(screens.get(1) instanceof MainActivity);
        List<String> names = new ArrayList<>();
        for (CheckBox box : choices((CMPActivity) screens.get(2))) names.add(box.getText().toString());
        assertEquals(17, names.size());
        assertEquals("Stocker et/ou accéder à des informations sur un appareil", names.get(0));
        assertEquals(Arrays.asList("Audience Mesure", "Bannières Partenaires", "Google Advertising Products", "Régie Exemple",
                "Régie du SDK", "Éditeur"), names.subList(11, 17));
    }

    @Test
    public void acceptAllStoresFullConsent() throws Exception {
        openScreen().findViewById(R.id.cmp_accept_all).performClick();
        assertEquals(Collections.singletonList("ConsentToolAcceptButton"), results);
        assertEquals(ALL_PURPOSES, cmp.getPurposesIDs(RuntimeEnvironment.getApplication()));
        // Vendor consents come from the stored TC string decoded by the IAB library, not from the
        // manager.
        assertEquals(new HashSet<>(Arrays.asList(28, 52, 91, 755)), TCString.decode(prefs.getString("IABTCF_TCString", null)).getVendorConsent().toSet());
        assertEquals(new HashSet<>(Arrays.asList(51, 52)), cmp.getExternalPurposesIDs(RuntimeEnvironment.getApplication()));
        assertEquals("1~89.2", prefs.getString("IABTCF_AddtlConsent", null));
        assertEquals(Arrays.asList(1, 3), privateConsentVendors());
    }

    @Test
    public void refuseAllStoresEmptyConsent() throws Exception {
        openScreen().findViewById(R.id.cmp_refuse_all).performClick();
        assertEquals(Collections.singletonList("ConsentToolRefuseButton"), results);
        assertEquals(Collections.emptySet(), cmp.getPurposesIDs(RuntimeEnvironment.getApplication()));
        assertEquals(Collections.emptySet(), cmp.getExternalPurposesIDs(RuntimeEnvironment.getApplication()));
        // An empty string, not a missing key; a missing key would return the null default and
        // fail.
        assertEquals("", prefs.getString("IABTCF_AddtlConsent", null));
        assertEquals(Collections.emptyList(), privateConsentVendors());
    }

    @Test
    public void settingsSaveTheChosenPurposesAndVendors() throws Exception {
        CMPActivity screen = openScreen();
        tick(screen, "Stocker et/ou accéder à des informations sur un appareil");
        tick(screen, "Créer des profils pour la publicité personnalisée");
        tick(screen, "Publicité de la régie du SDK");
        tick(screen, "Google Advertising Products");
        tick(screen, "Régie du SDK");
        screen.findViewById(R.id.cmp_save).performClick();
        assertEquals(Collections.singletonList("ConsentToolSettingsButton"), results);
        // Five labels were ticked, yet two IAB purposes, one external purpose and one private
        // vendor come out.
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), cmp.getPurposesIDs(RuntimeEnvironment.getApplication()));
        assertEquals(Collections.singleton(52), cmp.getExternalPurposesIDs(RuntimeEnvironment.getApplication()));
        assertEquals("1~89.2", prefs.getString("IABTCF_AddtlConsent", null));
        assertEquals(Collections.singletonList(1), privateConsentVendors());

        // Google's vendor withdrawn after all was accepted: its additional consent goes too
        assertTrue(cmp.openCMP(main, listener));
        // getNextStartedActivity hands out started intents one at a time, so each reopening builds
        // its screen from the intent that openCMP just started.
        Robolectric.buildActivity(CMPActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.cmp_accept_all).performClick();
        assertEquals("1~89.2", prefs.getString("IABTCF_AddtlConsent", null));
        assertTrue(cmp.openCMP(main, listener));
        // A second reopening after accept-all: one click on the first purpose's box and a save
        // leave the additional consent string empty.
        CMPActivity again = Robolectric.buildActivity(CMPActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tick(again, "Stocker et/ou accéder à des informations sur un appareil");
        again.findViewById(R.id.cmp_save).performClick();
        assertEquals("", prefs.getString("IABTCF_AddtlConsent", null));
    }

    @Test
    public void acceptAndRefuseWithoutScreenCallTheTcfListener() throws Exception {
        cmp.configureWithoutShowCmp(RuntimeEnvironment.getApplication(), 1, "fr", new ConsentToolConfiguration(0, 0, 0), "FR");
        // configureWithoutShowCmp loads data without a screen. The lambda gives null while the IAB
        // purposes cache is empty, so the test waits until the purposes have arrived before
        // accepting.
        await(() -> CacheManager.getInstance(RuntimeEnvironment.getApplication()).mIABPurposes.isEmpty() ? null : true);
        List<String> changes = new ArrayList<>();
        // The listener is set after configuring and before the two calls, so changes records
        // exactly these calls, in order.
        cmp.setOnTCFConsentStringDidChange(new OnTCFConsentStringDidChange() {
            @Override public void didAcceptAllTcfConsentString() { changes.add("accept"); }
            @Override public void didRefuseAllTcfConsentString() { changes.add("refuse"); }
        });
        cmp.acceptIABConsent();
        assertEquals(ALL_PURPOSES, cmp.getPurposesIDs(RuntimeEnvironment.getApplication()));
        cmp.refuseIABConsent();
        assertEquals(Collections.emptySet(), cmp.getPurposesIDs(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("accept", "refuse"), changes);
    }

    @Test
    public void secondStartWithStoredConsentDoesNotShowTheScreen() throws Exception {
        // The first launch accepts everything on its consent screen (index 2). The second launch
        // then stops at the main screen, which is why only two screens come back.
        StartApp.open(false).get(2).findViewById(R.id.cmp_accept_all).performClick();
        List<Activity> screens = StartApp.open(false);
        assertEquals(2, screens.size());
        assertTrue(screens.get(1) instanceof MainActivity);
        // 13 months on, the code's expiry rule asks again
        prefs.edit().putLong("CMP_LastUpdate", System.currentTimeMillis() - 396L * 24 * 3600 * 1000).commit();
        // openScreen asserts that CMPActivity is started again. 396 days back is 365 plus 31.
        openScreen();
    }
}
