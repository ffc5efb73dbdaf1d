/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseLock;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Fields;
import com.melretix.java.apiclient.model.MacroResponse;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

/**
 * Cases: lists by filter, customer or company, search, reads and updates, and a case's messages,
 * drafts, notes and attachments.
 */
public class RxCaseService {

    private final Requests requests;

    public RxCaseService(Requests requests) {
        this.requests = requests;
    }

    public Observable<ApiResponse<Case>> getCasesByFilterObservable(long filterId, int perPage, int page, String sortField,
                                                                    SortDirection sortDirection, Embed embed, Fields fields) {
        return requests.call(site -> site.casesByFilter(filterId, perPage, page, sortField, sortDirection, embed, fields));
    }

    public Observable<ApiResponse<Case>> getCasesByCustomerObservable(long customerId, int perPage, int page, String sortField,
                                                                      SortDirection sortDirection, Embed embed, Fields fields) {
        return requests.call(site -> site.casesByCustomer(customerId, perPage, page, sortField, sortDirection, embed, fields));
    }

    public Observable<ApiResponse<Case>> getCasesByCompanyObservable(long companyId, int perPage, int page, String sortField,
                                                                     SortDirection sortDirection, Embed embed, Fields fields) {
        return requests.call(site -> site.casesByCompany(companyId, perPage, page, sortField, sortDirection, embed, fields));
    }

    public Observable<ApiResponse<Case>> searchCasesObservable(String query, int perPage, int page, String sortField,
                                                               SortDirection sortDirection, Embed embed, Fields fields) {
        return requests.call(site -> site.searchCases(query, perPage, page, sortField, sortDirection, embed, fields));
    }

    public Observable<Case> getCaseByIdObservable(long caseId, Embed embed, Fields fields) {
        return requests.call(site -> site.getCase(caseId, embed, fields));
    }

    public Observable<Case> updateCaseObservable(long caseId, Case changes, Embed embed, Fields fields) {
        return requests.call(site -> site.updateCase(caseId, changes, embed, fields));
    }

    public Observable<Case> updateCaseLockObservable(long caseId, CaseLock lock, Embed embed, Fields fields) {
        return requests.call(site -> site.updateCaseLock(caseId, lock, embed, fields));
    }

    public Observable<MacroResponse> previewMacroObservable(long caseId, Case macros) {
        return requests.call(site -> site.previewMacro(caseId, macros));
    }

    public Observable<ApiResponse<Message>> getCaseFeedObservable(long caseId, int perPage, int page, SortDirection sortDirection) {
        return requests.call(site -> site.caseFeed(caseId, perPage, page, sortDirection));
    }

    public Observable<ApiResponse<Attachment>> getAttachmentsObservable(long caseId, int perPage, Integer page) {
        return requests.call(site -> site.attachments(caseId, perPage, page));
    }

    public Observable<Message> createDraftObservable(long caseId) {
        return requests.call(site -> site.createDraft(caseId));
    }

    public Observable<Message> getDraftObservable(long caseId, Embed embed) {
        return requests.call(site -> site.getDraft(caseId));
    }

    public Observable<Message> updateCaseReplyObservable(long caseId, long replyId, Message reply) {
        return requests.call(site -> site.updateReply(caseId, replyId, reply));
    }

    public Observable<Message> updateCaseMessageObservable(long caseId, Message message) {
        return requests.call(site -> site.updateCaseMessage(caseId, message));
    }

    public Observable<Message> createNoteObservable(long caseId, Message note) {
        return requests.call(site -> site.createNote(caseId, note));
    }
}
