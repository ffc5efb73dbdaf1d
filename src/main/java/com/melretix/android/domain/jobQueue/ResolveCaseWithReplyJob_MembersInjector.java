/*
 * Fills the four injected fields of a ResolveCaseWithReplyJob from providers: an update use case
 * over a Message, an update use case over a Case, the retry transformer and the event bus. A
 * caller builds it once, through create or the constructor, and then calls injectMembers on each
 * job; the static inject methods set one field from a provider the caller passes. The providers
 * are held rather than their values, so each injection asks every provider again, and whether two
 * jobs share an object depends on that provider.
 */
package com.melretix.android.domain.jobQueue;

import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ResolveCaseWithReplyJob_MembersInjector
    implements MembersInjector<ResolveCaseWithReplyJob> {
  /**
   * Provider for the job's updateCaseDraft field, the use case whose entity type is Message.
   */
  private final Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider;

  private final Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider;

  private final Provider<RetryTransformer> retryTransformerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ResolveCaseWithReplyJob_MembersInjector(
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider, 
      Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
    // These asserts act only when the JVM runs with assertions enabled; without them a null
    // provider is stored and fails with a NullPointerException only when get is first called on
    // it.
    assert updateCaseDraftProvider != null;
    this.updateCaseDraftProvider = updateCaseDraftProvider;  
    assert updateCaseProvider != null;
    this.updateCaseProvider = updateCaseProvider;  
    assert retryTransformerProvider != null;
    this.retryTransformerProvider = retryTransformerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Same as the constructor; the providers are stored and asked for nothing until a job is
   * injected.
   */
  public static MembersInjector<ResolveCaseWithReplyJob> create(
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider, 
      Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new ResolveCaseWithReplyJob_MembersInjector(updateCaseDraftProvider, updateCaseProvider, retryTransformerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ResolveCaseWithReplyJob instance) {  
    // A null job is rejected before any provider is asked, so no get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The job's fields are assigned directly, so they have to stay visible within this package.
    instance.updateCaseDraft = updateCaseDraftProvider.get();  
    instance.updateCase = updateCaseProvider.get();  
    instance.retryTransformer = retryTransformerProvider.get();  
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only updateCaseDraft and has no null check: with a null instance, get still runs and the
   * assignment then throws NullPointerException.
   */
  public static void injectUpdateCaseDraft(
      ResolveCaseWithReplyJob instance, Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider) {  
    instance.updateCaseDraft = updateCaseDraftProvider.get();
  }

  public static void injectUpdateCase(
      ResolveCaseWithReplyJob instance, Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider) {  
    instance.updateCase = updateCaseProvider.get();
  }

  public static void injectRetryTransformer(
      ResolveCaseWithReplyJob instance, Provider<RetryTransformer> retryTransformerProvider) {  
    instance.retryTransformer = retryTransformerProvider.get();
  }

  public static void injectEventBus(
      ResolveCaseWithReplyJob instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
