/*
 * Dagger member injector that sets EulaActivity's sessionManager from a provider, either for a
 * whole instance through injectMembers or for the field alone through the static method.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.presentation.manager.DeskSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EulaActivity_MembersInjector
    implements MembersInjector<EulaActivity> {
  /**
   * get is called on every injection, so whether instances are shared depends on the provider's
   * binding.
   */
  private final Provider<DeskSessionManager> sessionManagerProvider;

  public EulaActivity_MembersInjector(
      Provider<DeskSessionManager> sessionManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<EulaActivity> create(
      Provider<DeskSessionManager> sessionManagerProvider) {
    return new EulaActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(EulaActivity instance) {
    // A null instance is rejected with a message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectSessionManager(
      EulaActivity instance, Provider<DeskSessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
