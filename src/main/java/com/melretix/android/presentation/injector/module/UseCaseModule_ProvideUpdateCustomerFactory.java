/*
 * Supplies the customer update use case through UseCaseModule.provideUpdateCustomer. The module
 * and three providers are fixed when the factory is built. Every get call first obtains the desk
 * client, then the scheduler transformer, then the error transformer, and passes all three to the
 * module. No state changes after construction, and each get delegates to the module anew.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCustomer;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Typed as IUpdateEntity over Customer with UpdateCustomer.ExecutionParameters.
 */
public final class UseCaseModule_ProvideUpdateCustomerFactory implements Factory<IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideUpdateCustomerFactory(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    // The asserts guard against null only while assertions are enabled. Otherwise a null argument
    // causes a NullPointerException later, inside get.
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
  public IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters> get() {  
    // If provideUpdateCustomer yields null, checkNotNull throws NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(
        module.provideUpdateCustomer(deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor with identical arguments.
   */
  public static Factory<IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters>> create(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideUpdateCustomerFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
