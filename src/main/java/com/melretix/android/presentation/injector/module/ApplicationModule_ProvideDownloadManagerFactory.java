/*
 * Obtains a DownloadManager by taking a Context from its provider and passing it to
 * ApplicationModule.provideDownloadManager. The same module and provider are reused for every
 * get().
 */
package com.melretix.android.presentation.injector.module;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideDownloadManager.
 */
public final class ApplicationModule_ProvideDownloadManagerFactory
    implements Factory<DownloadManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDownloadManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    // These assertions only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and only shows up once get() uses it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    // A null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDownloadManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadManager> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDownloadManagerFactory(module, contextProvider);
  }
}
