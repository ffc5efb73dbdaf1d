/*
 * Sets the deepLinkHelper field of a CaseViewActivity from a provider, through the MembersInjector
 * interface or the static helper. get() is called on every injection, so whether activities share
 * a helper depends on the provider's binding.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.presentation.helpers.DeepLinkHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseViewActivity_MembersInjector
    implements MembersInjector<CaseViewActivity> {
  private final Provider<DeepLinkHelper> deepLinkHelperProvider;

  public CaseViewActivity_MembersInjector(
      Provider<DeepLinkHelper> deepLinkHelperProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert deepLinkHelperProvider != null;
    this.deepLinkHelperProvider = deepLinkHelperProvider;
  }

  public static MembersInjector<CaseViewActivity> create(
      Provider<DeepLinkHelper> deepLinkHelperProvider) {
    return new CaseViewActivity_MembersInjector(deepLinkHelperProvider);
  }

  @Override
  public void injectMembers(CaseViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // CaseViewActivity declares this field package-private, so this class must share its package.
    // The field has to be set before bindCase parses a link.
    instance.deepLinkHelper = deepLinkHelperProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectDeepLinkHelper(
      CaseViewActivity instance, Provider<DeepLinkHelper> deepLinkHelperProvider) {
    instance.deepLinkHelper = deepLinkHelperProvider.get();
  }
}
