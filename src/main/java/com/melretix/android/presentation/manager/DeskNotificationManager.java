package com.melretix.android.presentation.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.melretix.android.R;
import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob;
import com.melretix.android.domain.jobQueue.CreateNoteJob;
import com.melretix.android.domain.jobQueue.ResolveCaseWithReplyJob;
import com.melretix.android.domain.jobQueue.SendReplyJob;
import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.jobQueue.UpdateDraftJob;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.presentation.event.AppLifecycleEvent;
import com.melretix.android.presentation.mvp.model.MobileNotification;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.ui.activities.CaseNoteActivity;
import com.melretix.android.presentation.ui.activities.CaseReplyActivity;
import com.melretix.android.presentation.ui.activities.CaseViewActivity;
import com.melretix.android.presentation.ui.activities.MainActivity;
import com.melretix.java.apiclient.model.Case;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles building and displaying notifications.
 */
public class DeskNotificationManager implements Serializable {

    /**
     * Set from sticky lifecycle events; it controls whether notifications use the default sound,
     * vibration and lights.
     */
    @VisibleForTesting boolean isInBackground;
    private Context applicationContext;
    private DeskSessionManager sessionManager;
    private NotificationManager notificationManager;

    public DeskNotificationManager(Context applicationContext,
                                   DeskSessionManager sessionManager,
                                   NotificationManager notificationManager,
                                   EventBus eventBus) {
        this.applicationContext = applicationContext;
        this.sessionManager = sessionManager;
        this.notificationManager = notificationManager;
        // Registration delivers the last sticky AppLifecycleEvent right away, so isInBackground is
        // current from construction.
        eventBus.register(this);
    }

    /**
     * Listen for app lifecycle changes for determining whether the device
     * should vibrate when a notification is posted.
     *
     * @param event The event for an app lifecycle change.
     */
    @Subscribe(sticky = true)
    public void onAppLifecycleEvent(AppLifecycleEvent event) {
        // Any state other than ENTERED_BACKGROUND counts as foreground.
        isInBackground = event.state == AppLifecycleEvent.State.ENTERED_BACKGROUND;
    }

    /**
     * Dismiss the notification associated with the given requestCode.
     *
     * @param requestCode The id of the notification to cancel.
     */
    public void cancelNotificationForRequest(int requestCode) {
        notificationManager.cancel(requestCode);
    }

    /**
     * Dismiss all notifications.
     */
    public void cancelAllNotifications() {
        notificationManager.cancelAll();
    }

    /**
     * If from valid session, call notify() with a properly formatted
     * notification pulled from the message bundle.
     *
     * @param data The notification message data.
     *
     * @return whether or not the notification was displayed.
     */
    public boolean handleNotification(Bundle data) {
        // The "tid" extra holds the case id as a string; it becomes both the notification id and
        // the PendingIntent request code.
        String caseId = data.getString("tid");
        String messageBody = data.getString("message");
        boolean notificationDisplayed = false;
        // Notifications are shown only for a valid session with a numeric case id and a non-empty
        // message; otherwise false is returned and nothing is posted.
        if (sessionManager.hasValidSession()
                && null != caseId
                && isCaseIdValid(caseId)
                && !TextUtils.isEmpty(messageBody)) {
            // isDigitsOnly does not bound the length, so a digit string past the int range makes
            // Integer.valueOf throw NumberFormatException.
            int id = Integer.valueOf(caseId);
            PendingIntent pendingIntent = getCaseDetailStackBuilder(id)
                    .getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = buildCaseDetailNotification(messageBody,
                    pendingIntent);
            // Using the case id as the notification id means repeated pushes for one case replace
            // a single notification.
            notificationManager.notify(id, notification);
            notificationDisplayed = true;
        }
        return notificationDisplayed;
    }

    @VisibleForTesting Notification buildCaseDetailNotification(String messageBody,
                                                                PendingIntent pendingIntent) {
        MobileNotification quickNotification = new MobileNotification(messageBody);
        return new NotificationCompat.Builder(applicationContext)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(quickNotification.getContentTitle())
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(quickNotification.getContentMessage()))
                .setContentText(quickNotification.getContentMessage())
                .setDefaults(isInBackground ? Notification.DEFAULT_ALL
                        : 0)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
    }

    @VisibleForTesting TaskStackBuilder getCaseDetailStackBuilder(int caseId) {
        // MainActivity sits under the case view, so Back from the opened case goes to the main
        // screen.
        return TaskStackBuilder.create(applicationContext)
                .addNextIntent(new Intent(applicationContext, MainActivity.class))
                .addNextIntent(new Intent(applicationContext, CaseViewActivity.class)
                        .putExtra("com.melretix.android.presentation.ui.activities.CaseViewActivity.EXTRA_CASE_ID", caseId));
    }

    @VisibleForTesting boolean isCaseIdValid(String caseId) {
        return !TextUtils.isEmpty(caseId)
                && TextUtils.isDigitsOnly(caseId);
    }


    /**
     * If the note was applied successfully, build a notification that leads
     * to the case detail page, otherwise lead to the case note page.
     *
     * @param event status of the note and case involved in it
     */
    public void displayNotification(CreateNoteJob.Event event) {
        // RUNNING events are skipped; only the final COMPLETED or failed outcome produces a
        // notification.
        if (JobStatus.RUNNING != event.status) {
            PendingIntent pendingIntent = CaseNoteActivity.buildTaskStack(
                    applicationContext, event.deskCase, event.note, JobStatus.COMPLETED == event.status)
                    .getPendingIntent(event.hashCode(), PendingIntent.FLAG_ONE_SHOT);
            String noteMessage;
            if (JobStatus.COMPLETED == event.status) {
                noteMessage = String.format(applicationContext.getString(R.string.notif_msg_note_applied_successfully),
                        event.deskCase.getId());
            } else {
                noteMessage = String.format(applicationContext.getString(R.string.notif_msg_note_applied_failed),
                        event.deskCase.getId());
            }
            Notification notification = buildCaseDetailNotification(noteMessage, pendingIntent);
            notificationManager.notify(event.hashCode(), notification);
        }
    }

    /**
     * Notify about the result of sending a reply, leading to the reply task stack.
     *
     * @param event the reply and the case involved in it
     */
    public void displayNotification(SendReplyJob.Event event) {
        if (JobStatus.RUNNING != event.status) {
            PendingIntent pendingIntent = CaseReplyActivity.buildTaskStackForReply(applicationContext,
                    event.deskCase, event.status == JobStatus.COMPLETED)
                    .getPendingIntent(event.hashCode(), PendingIntent.FLAG_ONE_SHOT);
            String replyMessage;
            if (JobStatus.COMPLETED == event.status) {
                replyMessage = String.format(applicationContext.getString(R.string.notif_msg_case_replied_successfully),
                        event.deskCase.getId());
            } else {
                replyMessage = String.format(applicationContext.getString(R.string.notif_msg_case_reply_failed),
                        event.deskCase.getId());
            }
            Notification notification = buildCaseDetailNotification(replyMessage, pendingIntent);
            notificationManager.notify(event.hashCode(), notification);
        }
    }

    /**
     * Builds the reply composer stack or case detail depending on whether the job was successful or not.
     *
     * @param event the case and reply data interacting with the reply
     */
    public void displayNotification(ResolveCaseWithReplyJob.Event event) {
        if (JobStatus.RUNNING != event.status) {
            PendingIntent pendingIntent = CaseReplyActivity.buildTaskStackForReply(applicationContext, event.deskCase,
                    event.status == JobStatus.COMPLETED)
                    .getPendingIntent(event.hashCode(), PendingIntent.FLAG_ONE_SHOT);
            String resolvedMessage;
            if (JobStatus.COMPLETED == event.status) {
                resolvedMessage = applicationContext.getString(R.string.toast_draft_sent_resolved);
            } else {
                resolvedMessage = String.format(applicationContext.getString(R.string.notif_msg_case_reply_failed),
                        event.deskCase.getId());
            }
            Notification notification = buildCaseDetailNotification(resolvedMessage, pendingIntent);
            notificationManager.notify(event.hashCode(), notification);
        }
    }

    /**
     * Notify about the result of updating a draft, leading to the reply task stack.
     *
     * @param event the draft and the case involved in it
     */
    public void displayNotification(UpdateDraftJob.Event event) {
        if (JobStatus.RUNNING != event.status) {
            PendingIntent pendingIntent = CaseReplyActivity.buildTaskStackForReply(applicationContext,
                    event.deskCase, JobStatus.COMPLETED == event.status)
                    .getPendingIntent(event.hashCode(), PendingIntent.FLAG_ONE_SHOT);
            String updateDraftMessage;
            if (JobStatus.COMPLETED == event.status) {
                updateDraftMessage = String.format(applicationContext.getString(R.string.notif_msg_draft_updated_successfully),
                        event.deskCase.getId());
            } else {
                updateDraftMessage = String.format(applicationContext.getString(R.string.notif_msg_draft_update_failed),
                        event.deskCase.getId());
            }
            Notification notification = buildCaseDetailNotification(updateDraftMessage, pendingIntent);
            notificationManager.notify(event.hashCode(), notification);
        }
    }

    /**
     * If the case was updated successfully, build a notification that leads
     * to the case detail page, otherwise lead to case field selection page.
     *
     * @param event the case that has been interacted with and its status
     */
    public void displayNotification(UpdateCaseJob.Event event) {
        displayNotification(event.updatedCase, event.status, event.hashCode());
    }

    /**
     * If the macro was applied successfully, build a notification that leads
     * to the case detail page, otherwise lead to case field selection page.
     *
     * @param event macro application event information
     */
    public void displayNotification(ApplyMacroWithReplyJob.Event event) {
        displayNotification(event.updatedCase, event.status, event.hashCode());
    }

    /**
     * Shared by case update and macro events: both open case field selection and differ only in
     * the message shown.
     */
    private void displayNotification(final Case deskCase, JobStatus status, int eventHash) {
        if (JobStatus.RUNNING != status) {
            PendingIntent pendingIntent = CaseFieldSelectionActivity.buildTaskStack(
                    applicationContext, deskCase)
                    .getPendingIntent(eventHash, PendingIntent.FLAG_ONE_SHOT);
            String contentMessage = null;
            if (JobStatus.COMPLETED == status) {
                contentMessage = String.format(
                        applicationContext.getString(R.string.notif_msg_case_updated_successfully), deskCase.getId());
            } else {
                contentMessage = String.format(
                        applicationContext.getString(R.string.notif_msg_error_updating_case), deskCase.getId());
            }
            Notification notification = buildCaseDetailNotification(contentMessage, pendingIntent);
            notificationManager.notify(eventHash, notification);
        }
    }
}
