/*
 * Delivers push messages to DeskGcmListenerService by building the service with a RECEIVE intent
 * and starting it once, then reads what the NotificationManager shadow recorded. The first test
 * stores a session and pushes a reply for case 1. It then follows the notification's intents:
 * MainActivity, then CaseViewActivity, whose screen is built and polled until it shows the subject
 * DeskStore holds for that case. The second test shows that neither a push before any session nor
 * one whose tid is not a number posts anything.
 */
package com.melretix.android.presentation.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.ui.activities.CaseViewActivity;
import com.melretix.android.presentation.ui.activities.MainActivity;
import com.melretix.java.apiclient.server.DeskStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Push messages delivered as Play services does: it starts the listener service with the
 * message's data.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskGcmListenerServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        // Each test starts from the seed, so case 1 has its seeded subject.
        DeskStore.get().reset();
    }

    @Test
    public void aPushForACaseShowsANotificationWhoseTapOpensTheCase() throws Exception {
        new DeskSessionManager(AccountManager.get(app)).storeSession("acme", "token", "secret");
        // tid carries the case id. The assertions below expect the message to be split at the
        // colon into title and text.
        deliver("1", "New Reply: The blender arrived broken");

        // Looked up under id 1, the same as the case id that was delivered.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("New Reply", shadowOf(notification).getContentTitle());
        assertEquals("The blender arrived broken", shadowOf(notification).getContentText());
        // The pending intent holds two intents: index 0, MainActivity, sits under index 1, the
        // case view.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
        Intent caseIntent = opened[1];
        assertEquals(CaseViewActivity.class.getName(), caseIntent.getComponent().getClassName());

        ActivityController<CaseViewActivity> controller =
                Robolectric.buildActivity(CaseViewActivity.class, caseIntent).setup();
        CaseViewActivity caseView = controller.get();
        String subject = DeskStore.get().site("acme").getCase(1, null, null).getSubject();
        // Polls up to 100 times with 50 ms between checks, about 5 seconds, idling the main looper
        // each time. title returns null before the view exists, and null never equals the subject.
        for (int i = 0; i < 100 && !subject.equals(title(caseView)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(subject, title(caseView));
        // Destroying the screen takes it off the app's event bus before later tests run.
        controller.pause().stop().destroy();
    }

    @Test
    public void noNotificationWithoutASessionOrForAMessageWithoutACaseNumber() {
        // The first delivery comes before any session is stored. The second has a session, but
        // "case-2" is not a number, so nothing is posted for either.
        deliver("1", "New Case: Refund");
        new DeskSessionManager(AccountManager.get(app)).storeSession("acme", "token", "secret");
        deliver("case-2", "New Case: Refund");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private void deliver(String caseId, String message) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender").putExtra("tid", caseId).putExtra("message", message);
        // Creates the service, starts it once with no flags and start id 1, then destroys it.
        Robolectric.buildService(DeskGcmListenerService.class, push).create().startCommand(0, 1).destroy();
    }

    private static String title(CaseViewActivity caseView) {
        TextView title = (TextView) caseView.findViewById(R.id.case_subject);
        return title == null ? null : title.getText().toString();
    }
}
