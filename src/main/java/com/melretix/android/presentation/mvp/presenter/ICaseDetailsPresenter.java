/*
 * Contract for a case details presenter. Once a view is attached, each call edits one field of a
 * case (assignee, group, subject, description, priority, status, labels, custom fields), opens a
 * customer or field screen, or previews and applies a macro with a reply. detach releases the
 * view.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.melretix.android.presentation.mvp.model.AttachmentViewModel;
import com.melretix.android.presentation.mvp.view.ICaseDetailsView;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.ui.container.CaseDetailsContainer;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Link;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.User;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ICaseDetailsPresenter {

    void attach(ICaseDetailsView view);
    void onAttachmentClicked(AttachmentViewModel attachment);

    /**
     * Field updates take both the Case model and a separate caseId, and the unassign calls drop
     * the user or group argument.
     */
    void assignUser(Case caseModel, long caseId, @NonNull User user);
    void unassignUser(Case caseModel, long caseId);

    void updateCaseSubject(@NonNull Case aCase, String subject);
    void updateCaseDescription(@NonNull Case aCase, String description);

    void updatePriority(Case caseModel, long caseId, int priorityValue);
    void updateCaseStatus(Case caseModel, long caseId, CaseStatus status);

    /**
     * The group must not be null; agentBelongs tells whether the case's agent is in it.
     */
    void assignGroup(Case caseModel, long caseId, @NotNull Group group, boolean agentBelongs);
    void unassignGroup(Case caseModel, long caseId);

    void replaceLabels(Case caseModel, long caseId, @NotNull String[] labelNames, @NotNull List<Label> labels);

    /**
     * Updates one custom field value identified by its name on the given case.
     */
    void onCustomFieldUpdated(@NonNull Case aCase, Map<String, String> customFields, String fieldName, String newFieldValue);

    void onCustomerClicked(Context context, Customer customer);

    void onFieldClicked(Context context, Case caseModel, CaseFieldSelectionActivity.Type type, CaseDetailsContainer.Mode mode);

    void loadMacroPreview(@NonNull Case aCase, Link link);
    /**
     * Applying a macro needs a Context and the reply Message, while loadMacroPreview works from
     * the case and a Link.
     */
    void applyMacroAndSendReply(Context context, Case aCase, Macro macro, Message replyMessage);

    void detach();
}
