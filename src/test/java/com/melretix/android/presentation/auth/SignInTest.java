/*
 * Drives sign-in end to end through SignInHost against an OAuth server that is started before each
 * test and stopped after it, with the shared DeskStore reset afterwards. The success path goes
 * from the site name to the authorize page, the web view callback and the EULA, and ends in
 * MainActivity with a stored session. The failure paths check the error dialogs for an unknown
 * site and a forged verifier. Back on the site name screen ends sign-in. Each test runs with
 * SignInHost.AccountService installed as a Robolectric shadow.
 */
package com.melretix.android.presentation.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.widget.ListView;

import com.melretix.android.R;
import com.melretix.android.Screens;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.ui.activities.MainActivity;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.OAuthServer;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInHost.AccountService.class)
public class SignInTest {

    @Rule
    public final Screens screens = new Screens();

    private OAuthServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test; together with the stop and reset below, this keeps tokens
        // and site changes from one test out of the next.
        server = OAuthServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // DeskStore.get() is read by every test, so the reset runs after each one.
        DeskStore.get().reset();
    }

    @Test
    public void aSiteNameLeadsThroughTheCallbackToAStoredSessionAndMain() throws Exception {
        // An installed release other than the one the manifest was first written for.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 94;
        // The host passes each screen it moves to into this lambda, which ignores it.
        SignInHost host = new SignInHost(screen -> { });
        host.enterSiteName("acme");
        // followAuthorizePage returns the callback URL that carries the oauth_verifier.
        // openInWebView loads it, and acceptEula returns the intent for the screen that follows.
        host.openInWebView(host.followAuthorizePage());
        Intent next = host.acceptEula();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes a missing extra fail the check.
        assertTrue(next.getBooleanExtra("com.melretix.android.EXTRA_USER_LOGGED_IN", false));
        assertEquals("acme", session().getSiteName());
        // The main screen's client is served with the access token the sign-in was given.
        MainActivity main = screens.open(MainActivity.class, next).get();
        ListView filters = main.findViewById(R.id.filter_list_container).findViewById(R.id.filters_list_view);
        // Filters load asynchronously through the client that uses the stored token, so the row
        // count is read only once the adapter has rows.
        SignInHost.waitFor(() -> filters.getAdapter() != null && filters.getAdapter().getCount() > 0);
        assertNotNull(filters.getAdapter());
        assertEquals(3, filters.getAdapter().getCount());
        // The session's analytics events carry the installed version code.
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(main, string(R.string.mixpanel_token));
        // The super property appears asynchronously and must equal the 94 set on the package info
        // above.
        SignInHost.waitFor(() -> mixpanel.getSuperProperties().has("version_code"));
        assertEquals(94, mixpanel.getSuperProperties().getInt("version_code"));
    }

    @Test
    public void refusedTokensShowTheirErrorsThenLeadBackToTheSiteNameOrANewAuthorizePage() throws Exception {
        SignInHost host = new SignInHost(screen -> { });
        host.enterSiteName("nosuchsite");
        // An unknown site fails before any authorize page and shows oauth_error. Pressing OK must
        // then yield a new site name screen.
        assertEquals(string(R.string.oauth_error), shadowOf(SignInHost.dialog()).getMessage());
        SignInHost.clickOk();
        assertNotNull(host.nextSiteNameScreen());

        host.enterSiteName("acme");
        String firstPage = host.authorizeUrl();
        // The regex replaces whatever verifier the callback held with "forged", so the token
        // exchange is refused, dialog_error_oauth shows and no token is stored.
        host.openInWebView(host.followAuthorizePage().replaceAll("oauth_verifier=[^&]+", "oauth_verifier=forged"));
        assertEquals(string(R.string.dialog_error_oauth), shadowOf(SignInHost.dialog()).getMessage());
        assertNull(session().getToken());
        SignInHost.clickOk();
        // After OK, the authorize URL stays null until a new request token arrives.
        SignInHost.waitFor(() -> host.authorizeUrl() != null);
        // The retry starts again from a new request token.
        assertNotNull(host.authorizeUrl());
        assertNotEquals(firstPage, host.authorizeUrl());
    }

    @Test
    public void backOnTheSiteNameScreenLeavesSignIn() {
        SignInHost host = new SignInHost(screen -> { });
        host.cancelSiteName();
        // A finishing auth activity means sign-in was left.
        assertTrue(host.auth.isFinishing());
    }

    /**
     * A new manager over the application's AccountManager on each call, so every assertion reads
     * the account data as it is stored at that moment.
     */
    private static DeskSessionManager session() {
        return new DeskSessionManager(AccountManager.get(RuntimeEnvironment.getApplication()));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
