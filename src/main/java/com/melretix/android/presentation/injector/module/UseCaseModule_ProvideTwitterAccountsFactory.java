/*
 * Supplies the Twitter account list use case by calling UseCaseModule.provideTwitterAccounts. The
 * module and three providers are captured once in the constructor. Every get call then resolves
 * the client, scheduler transformer and error transformer from their providers, left to right, and
 * hands them to the module. No result is kept, so each get performs the whole chain again.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetTwitterAccounts;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.TwitterAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposed as IGetEntityList of TwitterAccount with GetTwitterAccounts.ExecutionParameters, a
 * non-paginated list type unlike the search factories.
 */
public final class UseCaseModule_ProvideTwitterAccountsFactory implements Factory<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideTwitterAccountsFactory(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    // These checks apply only with assertions enabled. Without them a null is accepted here, and
    // the failure moves to the first get as a NullPointerException.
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
  public IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters> get() {  
    // checkNotNull turns a null from provideTwitterAccounts into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideTwitterAccounts(deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method that simply wraps the constructor.
   */
  public static Factory<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>> create(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideTwitterAccountsFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
