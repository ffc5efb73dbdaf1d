/*
 * Supplies the draft lookup use case, an IGetEntity that yields a Message for
 * GetDraft.ExecutionParameters, by delegating to UseCaseModule.provideGetDraft. The constructor or
 * create stores the module and three providers once. Each later get() pulls a value from every
 * provider, passes them to the module method and rejects a null result. Nothing is cached here, so
 * every get() runs the module method again.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.impl.GetDraft;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetDraftFactory implements Factory<IGetEntity<Message, GetDraft.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetDraftFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and fails later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert deskClientProvider != null;
    this.deskClientProvider = deskClientProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override 
  public IGetEntity<Message, GetDraft.ExecutionParameters> get() {  
    // Java evaluates the provider calls left to right, in the module method's parameter order; if
    // provideGetDraft returns null, checkNotNull throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideGetDraft(
            deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface type, so callers do not
   * depend on this concrete class.
   */
  public static Factory<IGetEntity<Message, GetDraft.ExecutionParameters>> create(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideGetDraftFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
