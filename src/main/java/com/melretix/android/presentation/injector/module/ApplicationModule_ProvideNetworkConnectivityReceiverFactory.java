/*
 * Builds a NetworkConnectivityReceiver by pulling a ConnectivityManager, a CrashlyticsCore and an
 * Answers instance from three providers and handing all three to
 * ApplicationModule.provideNetworkConnectivityReceiver. The module and providers are stored once.
 * Each get() queries every provider again and makes a new module call, so this factory keeps no
 * receiver between calls.
 */
package com.melretix.android.presentation.injector.module;

import android.net.ConnectivityManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideNetworkConnectivityReceiver.
 */
public final class ApplicationModule_ProvideNetworkConnectivityReceiverFactory
    implements Factory<NetworkConnectivityReceiver> {
  private final ApplicationModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CrashlyticsCore> crashlyticsCoreProvider;

  private final Provider<Answers> answersProvider;

  public ApplicationModule_ProvideNetworkConnectivityReceiverFactory(
      ApplicationModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CrashlyticsCore> crashlyticsCoreProvider,
      Provider<Answers> answersProvider) {
    // Each assertion guards the field assigned right after it, but only when assertions are
    // enabled. Without -ea a null provider is stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert crashlyticsCoreProvider != null;
    this.crashlyticsCoreProvider = crashlyticsCoreProvider;
    assert answersProvider != null;
    this.answersProvider = answersProvider;
  }

  @Override
  public NetworkConnectivityReceiver get() {
    // Java evaluates arguments left to right, so the ConnectivityManager, CrashlyticsCore and
    // Answers providers are queried in that order. If one throws, the later providers are not
    // queried and the module is not called. Their positions must match the module method's
    // parameter list.
    return Preconditions.checkNotNull(
        module.provideNetworkConnectivityReceiver(
            connectivityManagerProvider.get(),
            crashlyticsCoreProvider.get(),
            answersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkConnectivityReceiver> create(
      ApplicationModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CrashlyticsCore> crashlyticsCoreProvider,
      Provider<Answers> answersProvider) {
    return new ApplicationModule_ProvideNetworkConnectivityReceiverFactory(
        module,
        connectivityManagerProvider,
        crashlyticsCoreProvider,
        answersProvider);
  }
}
