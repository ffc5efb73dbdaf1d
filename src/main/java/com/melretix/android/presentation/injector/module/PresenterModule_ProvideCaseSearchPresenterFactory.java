/*
 * Builds an ICaseSearchPresenter on request. It keeps one Provider for each dependency and, on
 * every get(), pulls one value from each and passes them to
 * PresenterModule.provideCaseSearchPresenter. The factory stores no presenter of its own, so each
 * get() calls the module method again and returns whatever that method returns. The constructor
 * and create() only store their arguments. No dependency is resolved until get() runs.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseSearchPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.provideCaseSearchPresenter.
 */
public final class PresenterModule_ProvideCaseSearchPresenterFactory
    implements Factory<ICaseSearchPresenter> {
  /**
   * Module whose provideCaseSearchPresenter builds the result. The same instance is used for every
   * get(), so any state it holds is shared across calls.
   */
  private final PresenterModule module;

  /**
   * Search use case for Case entities that takes PaginatedSearchExecutionParameters. Its get() is
   * called again on every get() of this factory, not once at construction.
   */
  private final Provider<IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters>> searchCasesProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<IGetEntityList<Label, EmptyExecutionParameters>> getCaseLabelsProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeskNotificationManager> notificationManagerProvider;

  public PresenterModule_ProvideCaseSearchPresenterFactory(
      PresenterModule module,
      Provider<IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters>> searchCasesProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getCaseLabelsProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeskNotificationManager> notificationManagerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null provider is stored silently and fails with a NullPointerException at the
    // first get().
    assert module != null;
    this.module = module;
    assert searchCasesProvider != null;
    this.searchCasesProvider = searchCasesProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert getCaseLabelsProvider != null;
    this.getCaseLabelsProvider = getCaseLabelsProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public ICaseSearchPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in exactly this
    // order. The order must match the parameter list of provideCaseSearchPresenter, so a change to
    // the module signature needs the same change here. A null result becomes a
    // NullPointerException carrying the message below rather than reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideCaseSearchPresenter(
            searchCasesProvider.get(),
            permissionsHelperProvider.get(),
            getCaseLabelsProvider.get(),
            appNavigatorProvider.get(),
            eventBusProvider.get(),
            notificationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface type, so callers only
   * depend on Factory<ICaseSearchPresenter>.
   */
  public static Factory<ICaseSearchPresenter> create(
      PresenterModule module,
      Provider<IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters>> searchCasesProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getCaseLabelsProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeskNotificationManager> notificationManagerProvider) {
    return new PresenterModule_ProvideCaseSearchPresenterFactory(
        module,
        searchCasesProvider,
        permissionsHelperProvider,
        getCaseLabelsProvider,
        appNavigatorProvider,
        eventBusProvider,
        notificationManagerProvider);
  }
}
