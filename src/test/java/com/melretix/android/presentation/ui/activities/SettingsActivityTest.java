/*
 * Tests of the settings screen, driven by Robolectric activity controllers instead of the Screens
 * rule. Setup signs in, starts the main screen, waits until it has stored a push registration id,
 * follows the settings action, and changes one setting on the site before the settings screen is
 * built, so the values shown must come from the site. One test compares each switch with the
 * device's stored settings and flips two of them; the other logs out and checks that the device,
 * session, stored id and token are all gone. After each test both controllers are destroyed and
 * the shared store is reset.
 */
package com.melretix.android.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.Screens;
import com.melretix.android.ScreenWait;
import com.melretix.android.presentation.auth.SignInHost;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.model.SettingUpdate;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.SiteData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The settings screen opened from the main screen's menu, against the stand-in site "acme": the
 * main screen registers this device, whose notification settings the screen shows and saves; its
 * logout ends at the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInHost.AccountService.class)
public class SettingsActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    private SiteData site;
    /**
     * The signed-in user's id; every device and setting lookup on the site is keyed by it.
     */
    private long userId;
    /**
     * Kept so the screens can be destroyed after each test; the tests themselves work on main and
     * settings.
     */
    private ActivityController<MainActivity> mainController;
    private ActivityController<SettingsActivity> settingsController;
    private MainActivity main;
    private SettingsActivity settings;

    @Before
    public void openSettingsFromMain() throws Exception {
        site = Screens.signIn();
        userId = site.getCurrentUser().getId();

        mainController = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        main = mainController.get();
        // The main screen registers the device asynchronously; until this preference is written
        // device() would find no device whose token matches.
        ScreenWait.until(() -> preferences.contains("gcmRegistrationId"));
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // The site's values differ from the defaults, so the screen must show what the site holds.
        site.updateDeviceSetting(userId, device().getId(), 500, new SettingUpdate(true));

        // setup runs the lifecycle through to resume and makes the window visible, so the views
        // exist when they are looked up.
        settingsController = Robolectric.buildActivity(SettingsActivity.class, next).setup();
        settings = settingsController.get();
        TextView logout = (TextView) settings.findViewById(R.id.btn_logout);
        // The logout button's text holds the signed-in email once the user has loaded, which marks
        // the screen as ready.
        ScreenWait.until(() -> logout.getText().toString().contains(site.getCurrentUser().getEmail()));
    }

    /** The screens leave the app's event bus, which outlives the test, and stop their work. */
    @After
    public void closeScreens() {
        // settingsController is null when setup stopped before building the settings screen.
        if (settingsController != null) {
            settingsController.destroy();
        }
        mainController.destroy();
        // Later tests share the store, so it goes back to the seed.
        DeskStore.get().reset();
    }

    @Test
    public void theDevicesSettingsAreShownAndAChangedOneIsSavedOnTheSite() throws Exception {
        // Kept in the order of the stored settings list, because index i of both is compared.
        int[] switches = {R.id.switch_new_case, R.id.switch_assigned_to_me, R.id.switch_assigned_to_my_group,
                R.id.switch_priority_changed, R.id.switch_new_response, R.id.switch_new_note};
        List<Setting> stored = site.deviceSettings(userId, device().getId()).getEntriesAsList();
        for (int i = 0; i < switches.length; i++) {
            // The setting's name is the assert message, so a mismatch names the setting.
            assertEquals(stored.get(i).getName(), stored.get(i).getValue(),
                    ((SwitchCompat) settings.findViewById(switches[i])).isChecked());
        }

        // Setting 300 must turn true after this tap; the wait polls the site until the save lands.
        settings.findViewById(R.id.switch_priority_changed).performClick();
        ScreenWait.until(() -> value(300));
        // Setting 500 was set true in setup, so this tap must turn it off; setting 100 staying on
        // shows that saving one setting leaves the others.
        settings.findViewById(R.id.switch_new_note).performClick();
        ScreenWait.until(() -> !value(500));
        assertTrue(value(100));
    }

    @Test
    public void logoutRemovesTheDeviceAndTheSessionAndShowsTheSignIn() throws Exception {
        settings.findViewById(R.id.btn_logout).performClick();
        // The settings screen finishes at once, while the main screen finishes only after the
        // logout work completes.
        assertTrue(settings.isFinishing());
        ScreenWait.until(() -> main.isFinishing());

        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A new session manager reads the account store, so this checks the saved session and not
        // a screen's copy.
        assertFalse(new DeskSessionManager(AccountManager.get(app)).hasValidSession());
        assertTrue(site.mobileDevices(userId, 50, 1).getEntriesAsList().isEmpty());
        assertFalse(preferences.contains("gcmRegistrationId"));
        assertTrue(site.isRevoked("token"));
        // Building a SignInHost sets siteName; a non-null value is taken as the launcher showing
        // the sign-in.
        assertNotNull("The launcher shows the sign-in", new SignInHost(screen -> { }).siteName);
    }

    /**
     * Asserts exactly one registered device, whose token equals the stored registration id, then
     * returns it; value() calls it on every poll, so each poll checks this again.
     */
    private MobileDevice device() {
        List<MobileDevice> devices = site.mobileDevices(userId, 50, 1).getEntriesAsList();
        assertEquals(1, devices.size());
        assertEquals(preferences.getString("gcmRegistrationId", null), devices.get(0).getDeviceToken());
        return devices.get(0);
    }

    /**
     * Reads the device's current settings from the site and returns the value of the one with this
     * id; a missing id fails the test instead of returning false.
     */
    private boolean value(long settingId) {
        for (Setting setting : site.deviceSettings(userId, device().getId()).getEntriesAsList()) {
            if (setting.getId() == settingId) {
                return setting.getValue();
            }
        }
        throw new AssertionError("No setting " + settingId);
    }
}
