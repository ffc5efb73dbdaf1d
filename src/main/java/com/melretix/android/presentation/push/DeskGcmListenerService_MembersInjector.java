/*
 * Fills the injected field of DeskGcmListenerService from a Provider. Each injection asks the
 * provider again, so whether services share one manager depends on the provider's scope.
 */
package com.melretix.android.presentation.push;

import com.melretix.android.presentation.manager.DeskNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeskGcmListenerService_MembersInjector
    implements MembersInjector<DeskGcmListenerService> {
  private final Provider<DeskNotificationManager> deskNotificationManagerProvider;

  public DeskGcmListenerService_MembersInjector(
      Provider<DeskNotificationManager> deskNotificationManagerProvider) {
    // This assert runs only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert deskNotificationManagerProvider != null;
    this.deskNotificationManagerProvider = deskNotificationManagerProvider;
  }

  public static MembersInjector<DeskGcmListenerService> create(
      Provider<DeskNotificationManager> deskNotificationManagerProvider) {
    return new DeskGcmListenerService_MembersInjector(deskNotificationManagerProvider);
  }

  @Override
  public void injectMembers(DeskGcmListenerService instance) {
    // A null instance fails at once with a clear message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deskNotificationManager = deskNotificationManagerProvider.get();
  }

  /**
   * This static helper sets just this one field and does no null check on instance.
   */
  public static void injectDeskNotificationManager(
      DeskGcmListenerService instance, Provider<DeskNotificationManager> deskNotificationManagerProvider) {
    instance.deskNotificationManager = deskNotificationManagerProvider.get();
  }
}
