/*
 * Fills the injected field of DeskInstanceIDListenerService from a Provider, asking it again on
 * each injection.
 */
package com.melretix.android.presentation.push;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeskInstanceIDListenerService_MembersInjector
    implements MembersInjector<DeskInstanceIDListenerService> {
  private final Provider<DeskPushManager> deskPushManagerProvider;

  public DeskInstanceIDListenerService_MembersInjector(
      Provider<DeskPushManager> deskPushManagerProvider) {
    // This assert runs only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert deskPushManagerProvider != null;
    this.deskPushManagerProvider = deskPushManagerProvider;
  }

  public static MembersInjector<DeskInstanceIDListenerService> create(
      Provider<DeskPushManager> deskPushManagerProvider) {
    return new DeskInstanceIDListenerService_MembersInjector(deskPushManagerProvider);
  }

  @Override
  public void injectMembers(DeskInstanceIDListenerService instance) {
    // A null instance fails at once with a clear message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deskPushManager = deskPushManagerProvider.get();
  }

  /**
   * This static helper sets only this field and does no null check on instance.
   */
  public static void injectDeskPushManager(
      DeskInstanceIDListenerService instance, Provider<DeskPushManager> deskPushManagerProvider) {
    instance.deskPushManager = deskPushManagerProvider.get();
  }
}
