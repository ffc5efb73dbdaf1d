/*
 * Sets the voiceInputDelegate field of a CaseFieldSelectionActivity from a provider. It can do
 * this through the MembersInjector interface or through the static helper. Each injection calls
 * get() again, so whether activities share one delegate depends on how the provider is bound.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseFieldSelectionActivity_MembersInjector
    implements MembersInjector<CaseFieldSelectionActivity> {
  private final Provider<VoiceInputDelegate> voiceInputDelegateProvider;

  public CaseFieldSelectionActivity_MembersInjector(
      Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert voiceInputDelegateProvider != null;
    this.voiceInputDelegateProvider = voiceInputDelegateProvider;
  }

  /**
   * This factory wraps the constructor and returns the interface type, so callers never need to
   * name this class.
   */
  public static MembersInjector<CaseFieldSelectionActivity> create(
      Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    return new CaseFieldSelectionActivity_MembersInjector(voiceInputDelegateProvider);
  }

  @Override
  public void injectMembers(CaseFieldSelectionActivity instance) {
    // A null activity fails here with a clear message instead of failing at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.voiceInputDelegate = voiceInputDelegateProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectVoiceInputDelegate(
      CaseFieldSelectionActivity instance, Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    instance.voiceInputDelegate = voiceInputDelegateProvider.get();
  }
}
