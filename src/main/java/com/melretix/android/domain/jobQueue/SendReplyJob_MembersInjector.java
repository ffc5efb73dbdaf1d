/*
 * Supplies a SendReplyJob with its four injected dependencies: the use case that updates a case
 * message, the use case that reads a case, the retry transformer and the event bus. It keeps one
 * provider per dependency, given once at construction. injectMembers calls each provider's get and
 * writes the results into the job's fields, and the static inject methods do the same for a single
 * field, using a provider the caller passes.
 */
package com.melretix.android.domain.jobQueue;

import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendReplyJob_MembersInjector
    implements MembersInjector<SendReplyJob> {
  private final Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider;

  /**
   * Provider for the job's getCase field, the read that follows a sent reply.
   */
  private final Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider;

  private final Provider<RetryTransformer> retryTransformerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SendReplyJob_MembersInjector(
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider, 
      Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
    // Takes effect only with assertions enabled (-ea); otherwise a null provider is kept and shows
    // up as a NullPointerException at the first injection.
    assert updateCaseDraftProvider != null;
    this.updateCaseDraftProvider = updateCaseDraftProvider;  
    assert getCaseProvider != null;
    this.getCaseProvider = getCaseProvider;  
    assert retryTransformerProvider != null;
    this.retryTransformerProvider = retryTransformerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SendReplyJob> create(
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider, 
      Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new SendReplyJob_MembersInjector(updateCaseDraftProvider, getCaseProvider, retryTransformerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SendReplyJob instance) {  
    // Checked first, so a null job fails with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Fields are written in declaration order, each from a new get; if a get throws, the fields
    // before it are already set and the rest keep their previous values.
    instance.updateCaseDraft = updateCaseDraftProvider.get();  
    instance.getCase = getCaseProvider.get();  
    instance.retryTransformer = retryTransformerProvider.get();  
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUpdateCaseDraft(
      SendReplyJob instance, Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider) {  
    instance.updateCaseDraft = updateCaseDraftProvider.get();
  }

  /**
   * Writes getCase alone, from the provider passed in rather than a stored one, and does not check
   * instance for null.
   */
  public static void injectGetCase(
      SendReplyJob instance, Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider) {  
    instance.getCase = getCaseProvider.get();
  }

  public static void injectRetryTransformer(
      SendReplyJob instance, Provider<RetryTransformer> retryTransformerProvider) {  
    instance.retryTransformer = retryTransformerProvider.get();
  }

  public static void injectEventBus(
      SendReplyJob instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
