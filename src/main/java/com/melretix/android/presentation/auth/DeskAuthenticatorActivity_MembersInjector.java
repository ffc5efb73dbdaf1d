/*
 * Supplies DeskAuthenticatorActivity's sessionManager field from a Dagger Provider. injectMembers
 * rejects a null activity and then assigns a freshly requested provider value, while
 * injectSessionManager does the same assignment without the null check.
 */
package com.melretix.android.presentation.auth;

import com.melretix.android.presentation.manager.DeskSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeskAuthenticatorActivity_MembersInjector
    implements MembersInjector<DeskAuthenticatorActivity> {
  private final Provider<DeskSessionManager> sessionManagerProvider;

  public DeskAuthenticatorActivity_MembersInjector(
      Provider<DeskSessionManager> sessionManagerProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails later
    // at get().
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Factory used in place of the constructor; each call returns a new injector.
   */
  public static MembersInjector<DeskAuthenticatorActivity> create(
      Provider<DeskSessionManager> sessionManagerProvider) {
    return new DeskAuthenticatorActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(DeskAuthenticatorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectSessionManager(
      DeskAuthenticatorActivity instance, Provider<DeskSessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
