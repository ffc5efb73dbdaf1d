/*
 * Supplies an AttachmentManager for the session graph by gathering a Context, DownloadManager,
 * DeskClient, EventBus and SharedPreferences from their providers. These are handed to
 * SessionModule.provideAttachmentManager. The factory stores only the module and providers, so
 * each get() fetches all five values again and calls the module again. A null manager is turned
 * into a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.melretix.android.presentation.manager.AttachmentManager;
import com.melretix.java.apiclient.DeskClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of SessionModule.provideAttachmentManager.
 */
public final class SessionModule_ProvideAttachmentManagerFactory
    implements Factory<AttachmentManager> {
  private final SessionModule module;

  private final Provider<Context> contextProvider;

  /**
   * Android's DownloadManager is passed through untouched; the factory calls no method on it.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  /**
   * Any Provider of DeskClient fits here, including SessionModule_ProvideDeskClientFactory, since
   * a Dagger Factory is a Provider.
   */
  private final Provider<DeskClient> deskClientProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SessionModule_ProvideAttachmentManagerFactory(
      SessionModule module,
      Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DeskClient> deskClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert deskClientProvider != null;
    this.deskClientProvider = deskClientProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AttachmentManager get() {
    // The arguments are evaluated in the order written, so a failing Context or DownloadManager
    // provider stops the call before the DeskClient provider is asked. The order must match
    // provideAttachmentManager's parameters.
    return Preconditions.checkNotNull(
        module.provideAttachmentManager(
            contextProvider.get(),
            downloadManagerProvider.get(),
            deskClientProvider.get(),
            eventBusProvider.get(),
            preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory the constructor would, exposed as Factory<AttachmentManager>.
   */
  public static Factory<AttachmentManager> create(
      SessionModule module,
      Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DeskClient> deskClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SessionModule_ProvideAttachmentManagerFactory(
        module,
        contextProvider,
        downloadManagerProvider,
        deskClientProvider,
        eventBusProvider,
        preferencesProvider);
  }
}
