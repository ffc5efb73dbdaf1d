/*
 * Builds an ISettingsPresenter from seven collaborators: SharedPreferences, AnalyticsManager,
 * EventBus, and four use cases for the current user, mobile devices, device settings and setting
 * updates. Each collaborator comes from its own provider, and all are passed in fixed order to
 * PresenterModule.provideSettingsPresenter. Every get() repeats all seven lookups and the module
 * call, because this class holds no result. A null presenter becomes a NullPointerException with
 * the @Provides message.
 */
package com.melretix.android.presentation.injector.module;

import android.content.SharedPreferences;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.GetMobileDeviceSettings;
import com.melretix.android.domain.usecase.impl.GetMobileDevices;
import com.melretix.android.domain.usecase.impl.UpdateMobileDeviceSetting;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ISettingsPresenter;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.provideSettingsPresenter.
 */
public final class PresenterModule_ProvideSettingsPresenterFactory
    implements Factory<ISettingsPresenter> {
  private final PresenterModule module;

  /**
   * Android SharedPreferences. This factory only forwards the value and never reads or writes it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Current-user lookup, typed by User and EmptyExecutionParameters. It is a single-entity use
   * case, unlike the list use cases that follow.
   */
  private final Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider;

  /**
   * The mobile device list and device setting list use cases each carry their own
   * ExecutionParameters type. Mixing them up fails at compile time, not at run time.
   */
  private final Provider<IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters>> getMobileDevicesProvider;

  private final Provider<IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters>> getDeviceSettingsProvider;

  /**
   * The only write use case here, typed by Setting and
   * UpdateMobileDeviceSetting.ExecutionParameters. It is passed last to the module method.
   */
  private final Provider<IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters>> updateDeviceSettingsProvider;

  public PresenterModule_ProvideSettingsPresenterFactory(
      PresenterModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider,
      Provider<IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters>> getMobileDevicesProvider,
      Provider<IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters>> getDeviceSettingsProvider,
      Provider<IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters>> updateDeviceSettingsProvider) {
    // Each assert guards the field assigned just after it, but only when JVM assertions are
    // enabled. A null provider that passes unchecked fails in get() instead.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
    assert getMobileDevicesProvider != null;
    this.getMobileDevicesProvider = getMobileDevicesProvider;
    assert getDeviceSettingsProvider != null;
    this.getDeviceSettingsProvider = getDeviceSettingsProvider;
    assert updateDeviceSettingsProvider != null;
    this.updateDeviceSettingsProvider = updateDeviceSettingsProvider;
  }

  @Override
  public ISettingsPresenter get() {
    // The seven provider calls run left to right before the module method. For example, if
    // getMobileDevicesProvider throws, the device settings and update providers are never asked
    // and no presenter is built. The argument order must stay aligned with
    // provideSettingsPresenter's parameters.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(
            sharedPreferencesProvider.get(),
            analyticsManagerProvider.get(),
            eventBusProvider.get(),
            getCurrentUserProvider.get(),
            getMobileDevicesProvider.get(),
            getDeviceSettingsProvider.get(),
            updateDeviceSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut over the constructor with the same eight arguments in the same order. It is
   * returned as Factory<ISettingsPresenter>.
   */
  public static Factory<ISettingsPresenter> create(
      PresenterModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider,
      Provider<IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters>> getMobileDevicesProvider,
      Provider<IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters>> getDeviceSettingsProvider,
      Provider<IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters>> updateDeviceSettingsProvider) {
    return new PresenterModule_ProvideSettingsPresenterFactory(
        module,
        sharedPreferencesProvider,
        analyticsManagerProvider,
        eventBusProvider,
        getCurrentUserProvider,
        getMobileDevicesProvider,
        getDeviceSettingsProvider,
        updateDeviceSettingsProvider);
  }
}
