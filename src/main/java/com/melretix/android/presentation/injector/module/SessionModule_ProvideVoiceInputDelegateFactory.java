/*
 * Supplies a VoiceInputDelegate by asking the AppNavigator provider for a navigator and passing it
 * to SessionModule.provideVoiceInputDelegate. This happens afresh on each get call.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of SessionModule.provideVoiceInputDelegate.
 */
public final class SessionModule_ProvideVoiceInputDelegateFactory
    implements Factory<VoiceInputDelegate> {
  private final SessionModule module;

  private final Provider<AppNavigator> appNavigatorProvider;

  public SessionModule_ProvideVoiceInputDelegateFactory(
      SessionModule module,
      Provider<AppNavigator> appNavigatorProvider) {
    assert module != null;
    this.module = module;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  /**
   * The navigator is fetched before the module runs, so a failing navigator provider stops the
   * call. A null delegate from the module throws NullPointerException.
   */
  @Override
  public VoiceInputDelegate get() {
    return Preconditions.checkNotNull(
        module.provideVoiceInputDelegate(appNavigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoiceInputDelegate> create(
      SessionModule module,
      Provider<AppNavigator> appNavigatorProvider) {
    return new SessionModule_ProvideVoiceInputDelegateFactory(module, appNavigatorProvider);
  }
}
