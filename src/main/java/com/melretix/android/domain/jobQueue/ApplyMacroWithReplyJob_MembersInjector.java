/*
 * Fills the injected fields of an ApplyMacroWithReplyJob from six providers, either all at once
 * through injectMembers or one at a time through the static helpers. Fields are assigned directly,
 * which works because they are package-private and this class is in the same package. Each get
 * call happens at injection time, so the provider's own binding decides whether the job receives a
 * new or a shared object.
 */
package com.melretix.android.domain.jobQueue;

import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.CreateDraft;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplyMacroWithReplyJob_MembersInjector
    implements MembersInjector<ApplyMacroWithReplyJob> {
  private final Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider;

  private final Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider;

  private final Provider<ICreateEntity<Message, CreateDraft.ExecutionParameters>> createDraftProvider;

  private final Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider;

  private final Provider<RetryTransformer> retryTransformerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplyMacroWithReplyJob_MembersInjector(
      Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider, 
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider, 
      Provider<ICreateEntity<Message, CreateDraft.ExecutionParameters>> createDraftProvider, 
      Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
    // The asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException at the first injection.
    assert updateCaseProvider != null;
    this.updateCaseProvider = updateCaseProvider;  
    assert updateCaseDraftProvider != null;
    this.updateCaseDraftProvider = updateCaseDraftProvider;  
    assert createDraftProvider != null;
    this.createDraftProvider = createDraftProvider;  
    assert getCaseProvider != null;
    this.getCaseProvider = getCaseProvider;  
    assert retryTransformerProvider != null;
    this.retryTransformerProvider = retryTransformerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<ApplyMacroWithReplyJob> create(
      Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider, 
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider, 
      Provider<ICreateEntity<Message, CreateDraft.ExecutionParameters>> createDraftProvider, 
      Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new ApplyMacroWithReplyJob_MembersInjector(updateCaseProvider, updateCaseDraftProvider, createDraftProvider, getCaseProvider, retryTransformerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ApplyMacroWithReplyJob instance) {  
    // A null target is refused before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The six fields are set one after another. If a provider throws, the fields before it are
    // already set and the rest keep their old values.
    instance.updateCase = updateCaseProvider.get();  
    instance.updateCaseDraft = updateCaseDraftProvider.get();  
    instance.createDraft = createDraftProvider.get();  
    instance.getCase = getCaseProvider.get();  
    instance.retryTransformer = retryTransformerProvider.get();  
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only updateCase and leaves the other fields alone. There is no null check: the provider
   * is called first, and the assignment to a null instance then throws NullPointerException.
   */
  public static void injectUpdateCase(
      ApplyMacroWithReplyJob instance, Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider) {  
    instance.updateCase = updateCaseProvider.get();
  }

  public static void injectUpdateCaseDraft(
      ApplyMacroWithReplyJob instance, Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider) {  
    instance.updateCaseDraft = updateCaseDraftProvider.get();
  }

  public static void injectCreateDraft(
      ApplyMacroWithReplyJob instance, Provider<ICreateEntity<Message, CreateDraft.ExecutionParameters>> createDraftProvider) {  
    instance.createDraft = createDraftProvider.get();
  }

  public static void injectGetCase(
      ApplyMacroWithReplyJob instance, Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider) {  
    instance.getCase = getCaseProvider.get();
  }

  public static void injectRetryTransformer(
      ApplyMacroWithReplyJob instance, Provider<RetryTransformer> retryTransformerProvider) {  
    instance.retryTransformer = retryTransformerProvider.get();
  }

  /**
   * Like the other single-field helpers, this takes a fresh get from the provider on each call.
   */
  public static void injectEventBus(
      ApplyMacroWithReplyJob instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
