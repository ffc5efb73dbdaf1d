/*
 * Callbacks that the case details presenter drives to show attachment downloads, the case fields
 * an agent changes and the outcome of previewing a macro. Each download callback carries the
 * attachment it concerns, and each field callback carries only the new value.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.User;

/**
 * View of the case details screen: attachment download states, field changes picked on the field
 * selection screens, and the result of a macro preview.
 */
public interface ICaseDetailsView {

    void attachmentDownloadPending(Attachment attachment);

    /**
     * Reports progress: bytesDownloaded is the running byte count and percentDownloaded is its
     * share of the whole, as an int.
     */
    void attachmentDownloading(Attachment attachment, int bytesDownloaded, int percentDownloaded);

    void attachmentDownloadPaused(Attachment attachment);

    void attachmentDownloadSuccessful(Attachment attachment);

    void attachmentDownloadFailed(Attachment attachment);

    /**
     * This is the counterpart of assignGroup, leaving the case without a group.
     */
    void unassignGroup();

    /**
     * agentBelongs tells whether the case's assigned agent is a member of the group.
     */
    void assignGroup(Group group, boolean agentBelongs);

    void unassignUser();

    void assignUser(User user);

    void updatePriority(int priority);

    void updateCaseStatus(CaseStatus status);

    /**
     * The new label names of the case.
     */
    void replaceLabels(String[] labels);

    /**
     * The case as the macro would leave it, and the reply the macro would send.
     */
    void macroPreviewLoaded(Case macroCase, Message reply);

    void loadError(Throwable error);
}
