/*
 * Fills the three injected fields of an UpdateCaseJob from providers it is given when built. The
 * create factory and the constructor only store those providers. Nothing is fetched until
 * injectMembers runs, which calls get on each provider once per call. UpdateCaseJob.onRun triggers
 * this through the session component before it touches any injected field. The static per-field
 * methods set one field from a given provider and leave the other two alone. The class lives in
 * the job's package because the fields it writes are package-private.
 */
package com.melretix.android.domain.jobQueue;

import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.java.apiclient.model.Case;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateCaseJob_MembersInjector
    implements MembersInjector<UpdateCaseJob> {
  private final Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider;

  private final Provider<RetryTransformer> retryTransformerProvider;

  private final Provider<EventBus> eventBusProvider;

  public UpdateCaseJob_MembersInjector(
      Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at its first get call.
    assert updateCaseProvider != null;
    this.updateCaseProvider = updateCaseProvider;  
    assert retryTransformerProvider != null;
    this.retryTransformerProvider = retryTransformerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<UpdateCaseJob> create(
      Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider, 
      Provider<RetryTransformer> retryTransformerProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new UpdateCaseJob_MembersInjector(updateCaseProvider, retryTransformerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(UpdateCaseJob instance) {  
    // A null job is rejected before any field is written, so injection never stops halfway with
    // only some fields set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.updateCase = updateCaseProvider.get();  
    instance.retryTransformer = retryTransformerProvider.get();  
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUpdateCase(
      UpdateCaseJob instance, Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> updateCaseProvider) {  
    instance.updateCase = updateCaseProvider.get();
  }

  public static void injectRetryTransformer(
      UpdateCaseJob instance, Provider<RetryTransformer> retryTransformerProvider) {  
    instance.retryTransformer = retryTransformerProvider.get();
  }

  public static void injectEventBus(
      UpdateCaseJob instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}
