/*
 * Holds the download state of one attachment for a data-bound list row and tells the binding which
 * property changed whenever a setter runs. The attachment itself is fixed. The flags, the byte
 * count and the percentage are set by whatever drives the download, and each setter only changes
 * and notifies its own value. The caller must therefore move between states itself, for example
 * clearing downloading when it sets downloaded. The size text is the one derived property: it
 * depends on both downloading and bytesDownloaded, so both of their setters notify it.
 */
package com.melretix.android.presentation.mvp.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melretix.android.presentation.util.FileUtils;
import com.melretix.java.apiclient.model.Attachment;

/**
 * Observable download state of one attachment row; each setter notifies the properties that the
 * bound row reads, so the labels, size text and icon follow the download.
 */
public class AttachmentViewModel extends BaseObservable {

    // The numeric ids are the generated binding resource ids of the Bindable properties; they must
    // stay in step with the ids the binding classes switch on.
    private static final int ID_ATTACHMENT_SIZE_TEXT = 3;
    private static final int ID_DOWNLOAD_FAILED = 15;
    private static final int ID_DOWNLOAD_PAUSED = 16;
    private static final int ID_DOWNLOAD_PENDING = 17;
    private static final int ID_DOWNLOADED = 18;
    private static final int ID_DOWNLOADING = 19;
    private static final int ID_PERCENT_DOWNLOADED = 32;

    private final Attachment attachment;

    /**
     * All flags start false except downloaded, which the constructor sets; both counters start at
     * 0.
     */
    private boolean downloaded;
    private boolean downloading;
    private boolean downloadPending;
    private boolean downloadPaused;
    private boolean downloadFailed;
    /**
     * Read only by getAttachmentSizeText, so it has no getter or Bindable id of its own.
     */
    private int bytesDownloaded;
    private int percentDownloaded;

    /**
     * @param downloaded whether the file is already on the device
     */
    public AttachmentViewModel(Attachment attachment, boolean downloaded) {
        this.attachment = attachment;
        this.downloaded = downloaded;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    /**
     * While downloading, the progress such as "1.5 KB OF 3.0 KB"; otherwise the file size.
     */
    @Bindable
    public String getAttachmentSizeText() {
        // Recomputed on every read from the current flag and byte count; while downloading is
        // false the byte count is ignored.
        return downloading
                ? FileUtils.getProgressText(bytesDownloaded, attachment.getSize())
                : FileUtils.getSizeText(attachment.getSize());
    }

    @Bindable
    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        notifyPropertyChanged(ID_DOWNLOADED);
    }

    /**
     * True while the download runs, so a tap on the row does not start a second one.
     */
    @Bindable
    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
        notifyPropertyChanged(ID_DOWNLOADING);
        // The size text switches between the size and the progress.
        notifyPropertyChanged(ID_ATTACHMENT_SIZE_TEXT);
    }

    @Bindable
    public boolean isDownloadPending() {
        return downloadPending;
    }

    public void setDownloadPending(boolean downloadPending) {
        this.downloadPending = downloadPending;
        notifyPropertyChanged(ID_DOWNLOAD_PENDING);
    }

    @Bindable
    public boolean isDownloadPaused() {
        return downloadPaused;
    }

    public void setDownloadPaused(boolean downloadPaused) {
        this.downloadPaused = downloadPaused;
        notifyPropertyChanged(ID_DOWNLOAD_PAUSED);
    }

    @Bindable
    public boolean isDownloadFailed() {
        return downloadFailed;
    }

    public void setDownloadFailed(boolean downloadFailed) {
        this.downloadFailed = downloadFailed;
        notifyPropertyChanged(ID_DOWNLOAD_FAILED);
    }

    public void setBytesDownloaded(int bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
        // Only the size text reads the byte count, so that is the property to refresh; the
        // percentage is notified separately, by setPercentDownloaded.
        notifyPropertyChanged(ID_ATTACHMENT_SIZE_TEXT);
    }

    @Bindable
    public int getPercentDownloaded() {
        return percentDownloaded;
    }

    public void setPercentDownloaded(int percentDownloaded) {
        // Stored as given with no range check, so the caller keeps it within what the bound view
        // expects.
        this.percentDownloaded = percentDownloaded;
        notifyPropertyChanged(ID_PERCENT_DOWNLOADED);
    }
}
