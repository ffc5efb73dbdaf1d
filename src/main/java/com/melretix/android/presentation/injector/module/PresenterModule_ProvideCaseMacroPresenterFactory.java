/*
 * Assembles an ICaseMacroPresenter by pulling six dependencies from their providers and passing
 * them to PresenterModule.provideCaseMacroPresenter. These are use cases for the current user,
 * macros, custom fields and labels, plus a PermissionsHelper and an AppNavigator. The module and
 * providers are fixed at construction. Each get() queries every provider again and makes a new
 * module call.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.impl.GetMacros;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseMacroPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of PresenterModule.provideCaseMacroPresenter.
 */
public final class PresenterModule_ProvideCaseMacroPresenterFactory
    implements Factory<ICaseMacroPresenter> {
  private final PresenterModule module;

  private final Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider;

  private final Provider<IGetEntityList<Macro, GetMacros.ExecutionParameters>> getMacrosProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  /**
   * An IGetEntityMap with a String key and CustomField value, taking EmptyExecutionParameters. It
   * is the only map-shaped use case this factory passes on.
   */
  private final Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider;

  /**
   * Same type as the labels provider in the case list factory, so both presenters can be fed from
   * one binding.
   */
  private final Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public PresenterModule_ProvideCaseMacroPresenterFactory(
      PresenterModule module,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider,
      Provider<IGetEntityList<Macro, GetMacros.ExecutionParameters>> getMacrosProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    // Each argument is checked and stored. The checks only run when assertions are enabled;
    // otherwise a null provider is kept until get() uses it.
    assert module != null;
    this.module = module;
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
    assert getMacrosProvider != null;
    this.getMacrosProvider = getMacrosProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert getCustomFieldsProvider != null;
    this.getCustomFieldsProvider = getCustomFieldsProvider;
    assert getLabelsProvider != null;
    this.getLabelsProvider = getLabelsProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public ICaseMacroPresenter get() {
    // Java evaluates these left to right, so the current user is fetched first and the navigator
    // last. If any provider throws, the remaining ones are skipped and the module is not called. A
    // null presenter raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCaseMacroPresenter(
            getCurrentUserProvider.get(),
            getMacrosProvider.get(),
            permissionsHelperProvider.get(),
            getCustomFieldsProvider.get(),
            getLabelsProvider.get(),
            appNavigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same arguments, in the same order as the constructor.
   */
  public static Factory<ICaseMacroPresenter> create(
      PresenterModule module,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider,
      Provider<IGetEntityList<Macro, GetMacros.ExecutionParameters>> getMacrosProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new PresenterModule_ProvideCaseMacroPresenterFactory(
        module,
        getCurrentUserProvider,
        getMacrosProvider,
        permissionsHelperProvider,
        getCustomFieldsProvider,
        getLabelsProvider,
        appNavigatorProvider);
  }
}
