/*
 * Describes one step of an attachment download as an immutable value built only through five
 * factories, one per status, each deciding which fields carry data.
 */
package com.melretix.android.presentation.event;

import com.melretix.java.apiclient.model.Attachment;

/**
 * Progress of an attachment download. The byte count and percentage are set only for
 * DOWNLOAD_RUNNING.
 */
public class AttachmentEvent {

    public enum Status {
        DOWNLOAD_PENDING,
        DOWNLOAD_RUNNING,
        DOWNLOAD_PAUSED,
        DOWNLOAD_SUCCESSFUL,
        DOWNLOAD_FAILED
    }

    public final Status status;
    public final Attachment attachment;
    /**
     * Zero for every status but DOWNLOAD_RUNNING, so read status before taking a 0 here as
     * progress.
     */
    public final int bytesDownloaded;
    public final int percentDownloaded;

    private AttachmentEvent(Status status, Attachment attachment, int bytesDownloaded,
                            int percentDownloaded) {
        this.status = status;
        this.attachment = attachment;
        this.bytesDownloaded = bytesDownloaded;
        this.percentDownloaded = percentDownloaded;
    }

    public static AttachmentEvent downloadPending(Attachment attachment) {
        return new AttachmentEvent(Status.DOWNLOAD_PENDING, attachment, 0, 0);
    }

    public static AttachmentEvent downloadRunning(Attachment attachment, int bytesDownloaded,
                                                  int percentDownloaded) {
        // Both counts are stored as given, with no range check.
        return new AttachmentEvent(Status.DOWNLOAD_RUNNING, attachment, bytesDownloaded,
                percentDownloaded);
    }

    public static AttachmentEvent downloadPaused(Attachment attachment) {
        return new AttachmentEvent(Status.DOWNLOAD_PAUSED, attachment, 0, 0);
    }

    public static AttachmentEvent downloadSuccessful(Attachment attachment) {
        return new AttachmentEvent(Status.DOWNLOAD_SUCCESSFUL, attachment, 0, 0);
    }

    /**
     * Carries only the attachment; the cause of the failure is not part of the event.
     */
    public static AttachmentEvent downloadFailed(Attachment attachment) {
        return new AttachmentEvent(Status.DOWNLOAD_FAILED, attachment, 0, 0);
    }
}
