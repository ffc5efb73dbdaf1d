/*
 * Robolectric test of the start path. With a stored session, opening LoginActivity must start
 * MainActivity, and MainActivity's filter list must then load. It stores a session in the
 * AccountManager, reads the next started intent, opens MainActivity with that same intent through
 * the Screens rule, and polls until the list's adapter has rows.
 */
package com.melretix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.ui.activities.LoginActivity;
import com.melretix.android.presentation.ui.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final Screens screens = new Screens();

    @Test
    public void launcherWithAStoredSessionOpensMainWithTheSitesFilters() throws Exception {
        new DeskSessionManager(AccountManager.get(RuntimeEnvironment.getApplication()))
                .storeSession("acme", "token", "secret");

        // No intent is passed, as when the launcher opens the app.
        LoginActivity login = screens.open(LoginActivity.class, null).get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = screens.open(MainActivity.class, next).get();
        ListView filters = main.findViewById(R.id.filter_list_container)
                .findViewById(R.id.filters_list_view);
        // The filters arrive asynchronously, so the test sleeps and runs the main looper up to 100
        // times, about 5 s of sleep, until the adapter has rows.
        for (int i = 0; i < 100 && (filters.getAdapter() == null || filters.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked after the loop because the loop ends without failing when it times out.
        assertNotNull(filters.getAdapter());
        // The seed site has three active filters and one inactive one.
        assertEquals(3, filters.getAdapter().getCount());
    }
}
