/*
 * Subscribes itself to the EventBus when constructed and receives the result events of six job
 * types. Each handler first passes the event to DeskNotificationManager and only then, for
 * COMPLETED, records analytics, so a failure in tagging comes after the notification has been
 * handed over. What gets tagged depends on the job: notes, replies, resolves, macros and case
 * field changes each have their own tags, and draft updates get none.
 */
package com.melretix.android.presentation.event;

import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob;
import com.melretix.android.domain.jobQueue.CreateNoteJob;
import com.melretix.android.domain.jobQueue.ResolveCaseWithReplyJob;
import com.melretix.android.domain.jobQueue.SendReplyJob;
import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.jobQueue.UpdateDraftJob;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.util.AnalyticsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Session-wide listener for the background jobs' results: it shows a notification for each
 * finished job (DeskNotificationManager skips RUNNING) and tags the agent's completed actions for
 * analytics. A screen that shows the result itself cancels the notification by the event's hash.
 */
public class AppEventHandler {

    /**
     * Above every screen's subscriber, so the notification exists before a screen cancels it.
     */
    private static final int PRIORITY = 100;

    private final DeskNotificationManager deskNotificationManager;
    private final AnalyticsManager analyticsManager;

    /**
     * Registration happens here, so events arrive as soon as the object exists; the bus itself is
     * not kept, since the handler never posts.
     */
    public AppEventHandler(EventBus eventBus,
                           DeskNotificationManager deskNotificationManager,
                           AnalyticsManager analyticsManager) {
        this.deskNotificationManager = deskNotificationManager;
        this.analyticsManager = analyticsManager;
        eventBus.register(this);
    }

    @Subscribe(priority = PRIORITY)
    public void onEvent(CreateNoteJob.Event event) {
        // Every status is handed on for notification, but only COMPLETED adds the note tag, so
        // RUNNING and FAILED events are never counted.
        deskNotificationManager.displayNotification(event);
        if (JobStatus.COMPLETED == event.status) {
            analyticsManager.tagEventAgentAddedNote();
        }
    }

    @Subscribe(priority = PRIORITY)
    public void onEvent(SendReplyJob.Event event) {
        deskNotificationManager.displayNotification(event);
        if (JobStatus.COMPLETED == event.status) {
            analyticsManager.tagEventAgentRespondedToCase();
        }
    }

    @Subscribe(priority = PRIORITY)
    public void onEvent(ResolveCaseWithReplyJob.Event event) {
        // A completed resolve counts as a reply as well: both tags are sent, the response tag
        // first.
        deskNotificationManager.displayNotification(event);
        if (JobStatus.COMPLETED == event.status) {
            analyticsManager.tagEventAgentRespondedToCase();
            analyticsManager.tagEventAgentResolvedCase();
        }
    }

    @Subscribe(priority = PRIORITY)
    public void onEvent(UpdateDraftJob.Event event) {
        // Draft updates are notified but never tagged, whatever their status.
        deskNotificationManager.displayNotification(event);
    }

    @Subscribe(priority = PRIORITY)
    public void onEvent(UpdateCaseJob.Event event) {
        deskNotificationManager.displayNotification(event);
        if (JobStatus.COMPLETED == event.status) {
            // Compares the case before and after the update; AnalyticsHelper decides which tags
            // follow.
            AnalyticsHelper.tagCaseUpdateEvents(analyticsManager, event.oldCase, event.updatedCase);
        }
    }

    @Subscribe(priority = PRIORITY)
    public void onEvent(ApplyMacroWithReplyJob.Event event) {
        deskNotificationManager.displayNotification(event);
        if (JobStatus.COMPLETED == event.status) {
            // On COMPLETED the event has to carry a macro, or getName throws before any tag is
            // sent; the reply is optional, and only a non-null reply adds the response tag.
            analyticsManager.tagEventAgentAppliedMacros(event.macro.getName());
            AnalyticsHelper.tagCaseUpdateEvents(analyticsManager, event.oldCase, event.updatedCase);
            if (event.reply != null) {
                analyticsManager.tagEventAgentRespondedToCase();
            }
        }
    }
}
