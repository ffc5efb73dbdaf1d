/*
 * Tracks attachment downloads queued through the platform DownloadManager and reports their
 * progress and outcome as AttachmentEvents on the EventBus. download signs the attachment URL,
 * enqueues a request, and records the attachment and a 300 ms polling subscription under the
 * returned download id. It then registers a completion receiver while any download is in progress.
 * The receiver routes each completion broadcast to downloadComplete or downloadFailed, which clear
 * both map entries and unregister the receiver once the in-progress map is empty. Successful ids
 * are stored in SharedPreferences under the unsigned attachment URL, which getDownloadedFile reads
 * back later.
 */
package com.melretix.android.presentation.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.presentation.event.AttachmentEvent;
import com.melretix.android.presentation.mvp.model.DownloadedFile;
import com.melretix.android.presentation.util.FileUtils;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.DeskClient;
import com.melretix.java.apiclient.model.Attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Handles downloading of attachments.
 */
public class AttachmentManager {

    /**
     * Sentinel default for the preference lookup, meaning no download id was stored for an
     * attachment URL.
     */
    @VisibleForTesting
    static final long NOT_DOWNLOADED = -1;

    private Context context;
    private DownloadManager downloadManager;
    private DeskClient deskClient;
    private EventBus eventBus;
    private SharedPreferences sharedPreferences;
    /**
     * One receiver instance serves every download; it is registered only while downloadsInProgress
     * is non-empty.
     */
    @VisibleForTesting DownloadReceiver downloadReceiver;
    /**
     * Guards register and unregister so neither runs twice in a row; Context.unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered.
     */
    @VisibleForTesting boolean receiverRegistered;
    /**
     * Keyed by DownloadManager download id; an entry lives from enqueue until cleanupDownload
     * removes it.
     */
    @VisibleForTesting Map<Long, Attachment> downloadsInProgress;
    /**
     * Polling subscriptions under the same ids as downloadsInProgress; cleanupDownload removes
     * both together.
     */
    @VisibleForTesting Map<Long, Subscription> downloadsInProgressSubscriptions;

    public AttachmentManager(Context context,
                             DownloadManager downloadManager,
                             DeskClient deskClient,
                             EventBus eventBus,
                             SharedPreferences sharedPreferences) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.deskClient = deskClient;
        this.eventBus = eventBus;
        this.sharedPreferences = sharedPreferences;
        downloadReceiver = new DownloadReceiver();
        downloadsInProgress = new HashMap<>();
        downloadsInProgressSubscriptions = new HashMap<>();
    }

    /**
     * Check whether or not the given attachment has been downloaded.
     *
     * @param attachment The attachment to check.
     *
     * @return true if the attachment has been downloaded, false otherwise.
     */
    public boolean isDownloaded(@NonNull Attachment attachment) {
        // True only when a stored id still resolves to a DownloadManager row with a non-empty
        // local URI, so a stored id whose download is gone reports false.
        return null != getDownloadedFile(attachment);
    }

    /**
     * Get the downloaded file for the attachment if it exists.
     *
     * @param attachment The attachment to check.
     *
     * @return The downloaded file if it exists, null otherwise.
     */
    @Nullable
    public DownloadedFile getDownloadedFile(@NonNull Attachment attachment) {
        DownloadedFile downloadedFile = null;
        // The key is the unsigned attachment URL, the same key downloadComplete writes.
        long downloadId = sharedPreferences.getLong(attachment.getUrl(), NOT_DOWNLOADED);
        if (NOT_DOWNLOADED != downloadId) {
            Cursor cursor = null;
            try {
                // The cursor is closed in the finally block even if reading a column throws.
                cursor = getCursorForDownloadId(downloadId);
                if (cursor.moveToFirst()) {
                    // Get the downloaded file's local URI.
                    String localUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                    // A row without a local URI yields null, the same as no stored id.
                    if (!StringUtils.isEmpty(localUrl)) {
                        // Correct the mime type to a valid type for external apps.
                        String correctedMimeType = FileUtils.correctMimeTypeForExtension(
                                attachment.getFileExtension(),
                                downloadManager.getMimeTypeForDownloadedFile(downloadId));

                        // The mime type comes from DownloadManager and is adjusted by FileUtils
                        // using the attachment's file extension.
                        downloadedFile = new DownloadedFile(downloadId, Uri.parse(localUrl), correctedMimeType);
                    }
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return downloadedFile;
    }

    /**
     * Download the given attachment.
     *
     * @param attachment The attachment to download.
     */
    public void download(@NonNull Attachment attachment) {
        // On OAuth signing errors signUrl returns the original URL, so the request is still made,
        // unsigned.
        String signedUrl = signUrl(attachment.getUrl());

        try {
            // Create a download request.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(signedUrl));
            request.setTitle(attachment.getFileName());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // Begin downloading.
            long downloadId = downloadManager.enqueue(request);
            // The attachment is recorded before polling starts because notifyDownloadStatus
            // ignores ids missing from this map.
            downloadsInProgress.put(downloadId, attachment);
            // The interval ticks at 0, 300, 600 ms and so on; map swaps each tick count for the
            // download id, so every tick calls notifyDownloadStatus(downloadId) until
            // cleanupDownload unsubscribes.
            downloadsInProgressSubscriptions.put(downloadId, Observable.interval(0, 300, TimeUnit.MILLISECONDS)
                    .map(ignored -> downloadId)
                    .subscribe(this::notifyDownloadStatus, e -> Timber.e(e, "An error occurred while creating download subscription interval.")));
            // On the first in-progress download this registers the completion receiver.
            checkDownloadsInProgress();
        } catch (Exception e) {
            // Any exception here, such as the Request constructor rejecting a URL that is not http
            // or https, is reported to subscribers as a failed download.
            Timber.w(e, "An error occurred while creating attachment download request.");
            eventBus.post(AttachmentEvent.downloadFailed(attachment));
        }
    }

    /**
     * Update the download progress.
     *
     * @param downloadId The id of the download.
     */
    @VisibleForTesting void notifyDownloadStatus(long downloadId) {
        // A tick that arrives after cleanup finds no attachment and posts nothing.
        Attachment attachment = downloadsInProgress.get(downloadId);
        if (null != attachment) {
            Cursor cursor = getCursorForDownloadId(downloadId);
            try {
                if (cursor.moveToFirst()) {
                    int bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int progressPercentage = FileUtils.getProgressPercentage(bytesDownloaded, bytesTotal);
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                    AttachmentEvent event = null;
                    // Post event if necessary.
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED: {
                            Timber.d("Download paused.");
                            event = AttachmentEvent.downloadPaused(attachment);
                            break;
                        }
                        case DownloadManager.STATUS_PENDING: {
                            Timber.d("Download pending...");
                            event = AttachmentEvent.downloadPending(attachment);
                            break;
                        }
                        case DownloadManager.STATUS_RUNNING: {
                            Timber.d("Download running...");
                            event = AttachmentEvent.downloadRunning(attachment, bytesDownloaded, progressPercentage);
                            break;
                        }
                        case DownloadManager.STATUS_SUCCESSFUL: {
                            Timber.d("Download successful.");
                            event = AttachmentEvent.downloadSuccessful(attachment);
                            break;
                        }
                        case DownloadManager.STATUS_FAILED: {
                            Timber.d("Download failed.");
                            event = AttachmentEvent.downloadFailed(attachment);
                            break;
                        }
                        default: {
                            // Ignore status.
                        }
                    }
                    // Statuses outside the five handled cases post no event.
                    if (null != event) {
                        eventBus.post(event);
                    }
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Handle a successful download.
     *
     * @param downloadId The id of the successful download.
     */
    @VisibleForTesting void downloadComplete(long downloadId) {
        // An id that is not tracked skips persistence and the event but still goes through cleanup
        // and the receiver check.
        Attachment attachment = downloadsInProgress.get(downloadId);
        if (null != attachment) {
            // Save downloadId for downloaded attachment.
            sharedPreferences.edit().putLong(attachment.getUrl(), downloadId).apply();

            // Post success event.
            eventBus.post(AttachmentEvent.downloadSuccessful(attachment));
        }
        // Cleanup runs before the check so an emptied map lets the receiver be unregistered.
        cleanupDownload(downloadId);
        checkDownloadsInProgress();
    }

    /**
     * Handle a failed download.
     *
     * @param downloadId The id of the failed download.
     */
    @VisibleForTesting void downloadFailed(long downloadId) {
        Attachment attachment = downloadsInProgress.get(downloadId);
        if (null != attachment) {
            // Post failure event.
            eventBus.post(AttachmentEvent.downloadFailed(attachment));
        }
        // Removing the failed download from DownloadManager means no id is ever stored for it.
        downloadManager.remove(downloadId);
        cleanupDownload(downloadId);
        checkDownloadsInProgress();
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    private Cursor getCursorForDownloadId(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        return downloadManager.query(query);
    }

    private void cleanupDownload(long downloadId) {
        // Remove download from list of pending downloads.
        downloadsInProgress.remove(downloadId);
        Subscription subscription = downloadsInProgressSubscriptions.get(downloadId);
        // Stops the 300 ms polling for this id before its map entry is dropped.
        SafeUtils.unsubscribeSafely(subscription);
        downloadsInProgressSubscriptions.remove(downloadId);
    }

    /**
     * Keeps registration in step with the map: registered while downloads are in progress,
     * unregistered once the map is empty.
     */
    private void checkDownloadsInProgress() {
        if (downloadsInProgress.isEmpty()) {
            if (receiverRegistered) {
                unregisterReceiver();
            }
        } else {
            if (!receiverRegistered) {
                registerReceiver();
            }
        }
    }

    /**
     * Add auth params to the given url.
     *
     * @param url The URL to sign.
     *
     * @return A new signed url or, if error occurs, original url.
     */
    private String signUrl(String url) {
        // Starts as the original URL so that value is returned if signing throws.
        String signedUrl = url;
        try {
            signedUrl = deskClient.signUrl(url);
        } catch (OAuthExpectationFailedException
                | OAuthCommunicationException
                | OAuthMessageSignerException e) {
            Timber.e(e, "An error occurred while trying to sign url.");
        }
        return signedUrl;
    }

    private void registerReceiver() {
        // The filter limits delivery to download-complete broadcasts.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiverRegistered = true;
    }

    private void unregisterReceiver() {
        context.unregisterReceiver(downloadReceiver);
        // The flag is cleared only after unregisterReceiver returns.
        receiverRegistered = false;
    }

    /**
     * Handles when background downloads have completed.
     */
    @VisibleForTesting
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!StringUtils.isEmpty(action) && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A missing extra yields 0, which is then queried and handled like any other id.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                // An empty cursor counts as a failure, so an id with no row goes to
                // downloadFailed.
                if (cursor.moveToFirst() && isDownloadSuccessful(cursor)) {
                    downloadComplete(downloadId);
                } else {
                    downloadFailed(downloadId);
                }
                // The cursor is closed after downloadComplete or downloadFailed has run.
                cursor.close();
            }
        }

        private boolean isDownloadSuccessful(Cursor cursor) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // Only STATUS_SUCCESSFUL counts as success; every other status, including paused or
            // running, is routed to downloadFailed.
            return DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex);
        }
    }
}
