/*
 * Produces a PermissionsHelper by passing a permission list use case and an EventBus from their
 * providers to SessionModule.providePermissionsHelper. Nothing is cached, so each get() repeats
 * both lookups and the module call. A null result becomes a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of SessionModule.providePermissionsHelper.
 */
public final class SessionModule_ProvidePermissionsHelperFactory
    implements Factory<PermissionsHelper> {
  private final SessionModule module;

  /**
   * Permission list use case typed by Permission and EmptyExecutionParameters.
   */
  private final Provider<IGetEntityList<Permission, EmptyExecutionParameters>> getPermissionsProvider;

  private final Provider<EventBus> eventBusProvider;

  public SessionModule_ProvidePermissionsHelperFactory(
      SessionModule module,
      Provider<IGetEntityList<Permission, EmptyExecutionParameters>> getPermissionsProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts take effect only with JVM assertions enabled.
    assert module != null;
    this.module = module;
    assert getPermissionsProvider != null;
    this.getPermissionsProvider = getPermissionsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PermissionsHelper get() {
    // The use case is fetched before the EventBus. The PermissionsHelper returned is the type
    // PresenterModule_ProvideCustomerSearchPresenterFactory takes through its
    // permissionsHelperProvider.
    return Preconditions.checkNotNull(
        module.providePermissionsHelper(getPermissionsProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory as the constructor does, typed as Factory<PermissionsHelper>.
   */
  public static Factory<PermissionsHelper> create(
      SessionModule module,
      Provider<IGetEntityList<Permission, EmptyExecutionParameters>> getPermissionsProvider,
      Provider<EventBus> eventBusProvider) {
    return new SessionModule_ProvidePermissionsHelperFactory(
        module,
        getPermissionsProvider,
        eventBusProvider);
  }
}
