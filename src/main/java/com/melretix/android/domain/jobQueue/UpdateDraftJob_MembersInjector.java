/*
 * Sets the three injected fields of an UpdateDraftJob from providers passed in at construction.
 * create and the constructor do nothing but store the providers. Values are pulled only when
 * injectMembers runs, which calls get once on each provider for every job it injects.
 * UpdateDraftJob.onRun reaches this through the session component on each run. The static
 * single-field methods let a caller set just one field from its own provider. The class shares the
 * job's package because it assigns package-private fields directly.
 */
package com.melretix.android.domain.jobQueue;

import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.java.apiclient.model.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateDraftJob_MembersInjector
    implements MembersInjector<UpdateDraftJob> {
  private final Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider;

  private final Provider<RetryTransformer> retryTransformerProvider;

  private final Provider<EventBus> eventBusProvider;

  public UpdateDraftJob_MembersInjector(
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
    // These checks take effect only with Java assertions enabled; with them off, a null provider
    // is accepted here and fails later when get is called.
    assert updateCaseDraftProvider != null;
    this.updateCaseDraftProvider = updateCaseDraftProvider;  
    assert retryTransformerProvider != null;
    this.retryTransformerProvider = retryTransformerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<UpdateDraftJob> create(
      Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new UpdateDraftJob_MembersInjector(updateCaseDraftProvider, retryTransformerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(UpdateDraftJob instance) {  
    // A null instance raises NullPointerException before any provider is asked for a value, so no
    // get call is wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.updateCaseDraft = updateCaseDraftProvider.get();  
    instance.retryTransformer = retryTransformerProvider.get();  
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUpdateCaseDraft(
      UpdateDraftJob instance, Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>> updateCaseDraftProvider) {  
    instance.updateCaseDraft = updateCaseDraftProvider.get();
  }

  public static void injectRetryTransformer(
      UpdateDraftJob instance, Provider<RetryTransformer> retryTransformerProvider) {  
    instance.retryTransformer = retryTransformerProvider.get();
  }

  public static void injectEventBus(
      UpdateDraftJob instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
