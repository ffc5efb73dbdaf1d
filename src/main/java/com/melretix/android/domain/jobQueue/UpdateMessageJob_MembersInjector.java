/*
 * Supplies the three injected fields of an UpdateMessageJob from providers passed in at
 * construction. create and the constructor only keep references to the providers. Each call to
 * injectMembers asks every provider for a value once and assigns the result.
 * UpdateMessageJob.onRun triggers this through the session component before it posts any event.
 * The static inject methods each set a single field from the provider given, leaving the rest
 * unchanged. The injector is in the job's package so it can write the job's package-private fields
 * directly.
 */
package com.melretix.android.domain.jobQueue;

import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.java.apiclient.model.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateMessageJob_MembersInjector
    implements MembersInjector<UpdateMessageJob> {
  private final Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseMessageProvider;

  private final Provider<RetryTransformer> retryTransformerProvider;

  private final Provider<EventBus> eventBusProvider;

  public UpdateMessageJob_MembersInjector(
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseMessageProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
    // These asserts are skipped unless assertions are enabled in the JVM; then a null provider
    // gets through and only fails when its get is first called.
    assert updateCaseMessageProvider != null;
    this.updateCaseMessageProvider = updateCaseMessageProvider;  
    assert retryTransformerProvider != null;
    this.retryTransformerProvider = retryTransformerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<UpdateMessageJob> create(
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseMessageProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new UpdateMessageJob_MembersInjector(updateCaseMessageProvider, retryTransformerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(UpdateMessageJob instance) {  
    // Rejecting null up front means the job's fields are either all assigned or none are.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.updateCaseMessage = updateCaseMessageProvider.get();  
    instance.retryTransformer = retryTransformerProvider.get();  
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUpdateCaseMessage(
      UpdateMessageJob instance, Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseMessageProvider) {  
    instance.updateCaseMessage = updateCaseMessageProvider.get();
  }

  public static void injectRetryTransformer(
      UpdateMessageJob instance, Provider<RetryTransformer> retryTransformerProvider) {  
    instance.retryTransformer = retryTransformerProvider.get();
  }

  public static void injectEventBus(
      UpdateMessageJob instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
