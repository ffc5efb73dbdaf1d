/*
 * Sets SearchActivity's voiceInputDelegate field from a Provider, taking whatever instance the
 * provider returns on each call. The constructor and create store the provider. injectMembers
 * rejects a null activity. The static injectVoiceInputDelegate sets the field on a given instance
 * without that null check.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  private final Provider<VoiceInputDelegate> voiceInputDelegateProvider;

  public SearchActivity_MembersInjector(
      Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    assert voiceInputDelegateProvider != null;
    this.voiceInputDelegateProvider = voiceInputDelegateProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    return new SearchActivity_MembersInjector(voiceInputDelegateProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.voiceInputDelegate = voiceInputDelegateProvider.get();
  }

  public static void injectVoiceInputDelegate(
      SearchActivity instance, Provider<VoiceInputDelegate> voiceInputDelegateProvider) {
    instance.voiceInputDelegate = voiceInputDelegateProvider.get();
  }
}
