/*
 * Builds a DeskPushManager from a Google Play services InstanceID, SharedPreferences, a
 * DeskSessionManager, and two use cases that create and delete a MobileDevice. Each is taken from
 * its provider and passed in fixed order to SessionModule.provideDeskPushManager. The factory
 * stores only providers and the module, so every get() repeats all five lookups and the module
 * call. A null manager is rejected with a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import android.content.SharedPreferences;

import com.google.android.gms.iid.InstanceID;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IDeleteEntity;
import com.melretix.android.domain.usecase.impl.CreateMobileDevice;
import com.melretix.android.domain.usecase.impl.DeleteMobileDevice;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.push.DeskPushManager;
import com.melretix.java.apiclient.model.MobileDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of SessionModule.provideDeskPushManager.
 */
public final class SessionModule_ProvideDeskPushManagerFactory implements Factory<DeskPushManager> {
  private final SessionModule module;

  /**
   * InstanceID from Google Play services; the factory only forwards it.
   */
  private final Provider<InstanceID> instanceIDProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DeskSessionManager> sessionManagerProvider;

  /**
   * The create use case returns a MobileDevice and takes CreateMobileDevice.ExecutionParameters.
   */
  private final Provider<ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters>> createMobileDeviceProvider;

  /**
   * The delete use case is typed only by DeleteMobileDevice.ExecutionParameters, with no entity
   * type, unlike the create use case.
   */
  private final Provider<IDeleteEntity<DeleteMobileDevice.ExecutionParameters>> deleteMobileDeviceProvider;

  public SessionModule_ProvideDeskPushManagerFactory(
      SessionModule module,
      Provider<InstanceID> instanceIDProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DeskSessionManager> sessionManagerProvider,
      Provider<ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters>> createMobileDeviceProvider,
      Provider<IDeleteEntity<DeleteMobileDevice.ExecutionParameters>> deleteMobileDeviceProvider) {
    // Each assert is checked only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert instanceIDProvider != null;
    this.instanceIDProvider = instanceIDProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert createMobileDeviceProvider != null;
    this.createMobileDeviceProvider = createMobileDeviceProvider;
    assert deleteMobileDeviceProvider != null;
    this.deleteMobileDeviceProvider = deleteMobileDeviceProvider;
  }

  @Override
  public DeskPushManager get() {
    // The InstanceID provider is asked first and the delete use case provider last. An exception
    // partway through skips the remaining providers and the module method, and the order must
    // match provideDeskPushManager's parameters.
    return Preconditions.checkNotNull(
        module.provideDeskPushManager(
            instanceIDProvider.get(),
            preferencesProvider.get(),
            sessionManagerProvider.get(),
            createMobileDeviceProvider.get(),
            deleteMobileDeviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returned as Factory<DeskPushManager>.
   */
  public static Factory<DeskPushManager> create(
      SessionModule module,
      Provider<InstanceID> instanceIDProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DeskSessionManager> sessionManagerProvider,
      Provider<ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters>> createMobileDeviceProvider,
      Provider<IDeleteEntity<DeleteMobileDevice.ExecutionParameters>> deleteMobileDeviceProvider) {
    return new SessionModule_ProvideDeskPushManagerFactory(
        module,
        instanceIDProvider,
        preferencesProvider,
        sessionManagerProvider,
        createMobileDeviceProvider,
        deleteMobileDeviceProvider);
  }
}
