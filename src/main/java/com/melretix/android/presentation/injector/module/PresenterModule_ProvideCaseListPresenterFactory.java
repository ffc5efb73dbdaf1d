/*
 * Assembles an ICaseListPresenter by taking nine dependencies from their providers and passing
 * them to PresenterModule.provideCaseListPresenter. These are use cases for labels, case filters,
 * paginated cases and the current user, plus a PermissionsHelper, AnalyticsManager, AppNavigator,
 * EventBus and DeskNotificationManager. The module and providers are stored once. Each get()
 * re-queries all nine providers and calls the module again, so the factory never holds a presenter
 * itself.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.impl.GetCases;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseListPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.provideCaseListPresenter.
 */
public final class PresenterModule_ProvideCaseListPresenterFactory
    implements Factory<ICaseListPresenter> {
  private final PresenterModule module;

  /**
   * Like getCaseFiltersProvider, this is an IGetEntityList with EmptyExecutionParameters. Only the
   * element type, Label versus Filter, tells them apart, and that is enough for the compiler to
   * reject a swap.
   */
  private final Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider;

  private final Provider<IGetEntityList<Filter, EmptyExecutionParameters>> getCaseFiltersProvider;

  /**
   * Typed as IGetPaginatedEntityList rather than IGetEntityList and keyed by
   * GetCases.ExecutionParameters, so it cannot be confused with the two list providers above.
   */
  private final Provider<IGetPaginatedEntityList<Case, GetCases.ExecutionParameters>> getCasesProvider;

  private final Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Despite its name, this provides a DeskNotificationManager, not the platform
   * NotificationManager that ApplicationModule_ProvideNotificationManagerFactory produces.
   */
  private final Provider<DeskNotificationManager> notificationManagerProvider;

  public PresenterModule_ProvideCaseListPresenterFactory(
      PresenterModule module,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider,
      Provider<IGetEntityList<Filter, EmptyExecutionParameters>> getCaseFiltersProvider,
      Provider<IGetPaginatedEntityList<Case, GetCases.ExecutionParameters>> getCasesProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeskNotificationManager> notificationManagerProvider) {
    // Checks and stores each argument in turn. The checks only fire with assertions enabled;
    // otherwise a null provider is kept and fails once get() calls it.
    assert module != null;
    this.module = module;
    assert getLabelsProvider != null;
    this.getLabelsProvider = getLabelsProvider;
    assert getCaseFiltersProvider != null;
    this.getCaseFiltersProvider = getCaseFiltersProvider;
    assert getCasesProvider != null;
    this.getCasesProvider = getCasesProvider;
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public ICaseListPresenter get() {
    // Providers are queried left to right in the listed order, starting with labels and ending
    // with the notification manager. If any provider throws, the later ones are skipped and the
    // module is not called. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCaseListPresenter(
            getLabelsProvider.get(),
            getCaseFiltersProvider.get(),
            getCasesProvider.get(),
            getCurrentUserProvider.get(),
            permissionsHelperProvider.get(),
            analyticsManagerProvider.get(),
            appNavigatorProvider.get(),
            eventBusProvider.get(),
            notificationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same arguments, in the same order as the constructor.
   */
  public static Factory<ICaseListPresenter> create(
      PresenterModule module,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider,
      Provider<IGetEntityList<Filter, EmptyExecutionParameters>> getCaseFiltersProvider,
      Provider<IGetPaginatedEntityList<Case, GetCases.ExecutionParameters>> getCasesProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeskNotificationManager> notificationManagerProvider) {
    return new PresenterModule_ProvideCaseListPresenterFactory(
        module,
        getLabelsProvider,
        getCaseFiltersProvider,
        getCasesProvider,
        getCurrentUserProvider,
        permissionsHelperProvider,
        analyticsManagerProvider,
        appNavigatorProvider,
        eventBusProvider,
        notificationManagerProvider);
  }
}
