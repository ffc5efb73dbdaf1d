/*
 * Sets the voiceInputDelegate field of a CaseMacroActivity from a provider. It can do this through
 * the MembersInjector interface or through the static helper. Every injection calls get() anew, so
 * whether screens share a delegate depends on the provider's binding.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseMacroActivity_MembersInjector
    implements MembersInjector<CaseMacroActivity> {
  private final Provider<VoiceInputDelegate> voiceInputDelegateProvider;

  public CaseMacroActivity_MembersInjector(
      Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert voiceInputDelegateProvider != null;
    this.voiceInputDelegateProvider = voiceInputDelegateProvider;
  }

  public static MembersInjector<CaseMacroActivity> create(
      Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    // This factory lets callers get an injector typed only as MembersInjector.
    return new CaseMacroActivity_MembersInjector(voiceInputDelegateProvider);
  }

  @Override
  public void injectMembers(CaseMacroActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // CaseMacroActivity declares this field package-private, so the write works only because this
    // class shares its package.
    instance.voiceInputDelegate = voiceInputDelegateProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectVoiceInputDelegate(
      CaseMacroActivity instance, Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    instance.voiceInputDelegate = voiceInputDelegateProvider.get();
  }
}
