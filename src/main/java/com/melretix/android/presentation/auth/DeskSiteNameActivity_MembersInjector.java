/*
 * Gives a DeskSiteNameActivity its session manager by asking the held provider at each injection,
 * so every activity instance gets whatever the provider returns at that moment.
 */
package com.melretix.android.presentation.auth;

import com.melretix.android.presentation.manager.DeskSessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeskSiteNameActivity_MembersInjector
    implements MembersInjector<DeskSiteNameActivity> {
  private final Provider<DeskSessionManager> sessionManagerProvider;

  public DeskSiteNameActivity_MembersInjector(
      Provider<DeskSessionManager> sessionManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Same as the constructor; the provider is stored and asked for nothing until injection.
   */
  public static MembersInjector<DeskSiteNameActivity> create(
      Provider<DeskSessionManager> sessionManagerProvider) {
    return new DeskSiteNameActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(DeskSiteNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so sessionManager in the activity has to stay non-private.
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectSessionManager(
      DeskSiteNameActivity instance, Provider<DeskSessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
