/*
 * Fills the eight @Inject fields of the application from Dagger providers. The component builds
 * one injector through create, passing a provider per field, and injectMembers then copies a fresh
 * get() from each provider into its field in declaration order. The static inject methods do the
 * same for one field at a time. The injector keeps no state besides its providers, so the fields
 * hold whatever each provider returns at the moment of injection.
 */
package com.melretix.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.sdk.config.ContactUsConfig;
import com.melretix.android.sdk.config.DeskConfig;
import com.facebook.network.connectionclass.ConnectionClassManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Final and holding only its providers, so one instance can inject any number of application
 * objects.
 */
public final class DeskApplication_MembersInjector implements MembersInjector<DeskApplication> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Timber.Tree> timberTreeProvider;

  private final Provider<CrashlyticsCore> crashlyticsCoreProvider;

  private final Provider<DeskConfig> deskConfigProvider;

  private final Provider<ContactUsConfig> contactUsConfigProvider;

  private final Provider<ConnectionClassManager> connectionClassManagerProvider;

  private final Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider;

  private final Provider<Answers> answersProvider;

  /**
   * Takes the providers in the same order as the fields are declared in the application class;
   * create forwards to this unchanged.
   */
  public DeskApplication_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Timber.Tree> timberTreeProvider,
      Provider<CrashlyticsCore> crashlyticsCoreProvider,
      Provider<DeskConfig> deskConfigProvider,
      Provider<ContactUsConfig> contactUsConfigProvider,
      Provider<ConnectionClassManager> connectionClassManagerProvider,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider,
      Provider<Answers> answersProvider) {
    // These asserts run only when the VM has assertions enabled; otherwise a null provider is
    // stored and fails only at injectMembers with a NullPointerException.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert timberTreeProvider != null;
    this.timberTreeProvider = timberTreeProvider;
    assert crashlyticsCoreProvider != null;
    this.crashlyticsCoreProvider = crashlyticsCoreProvider;
    assert deskConfigProvider != null;
    this.deskConfigProvider = deskConfigProvider;
    assert contactUsConfigProvider != null;
    this.contactUsConfigProvider = contactUsConfigProvider;
    assert connectionClassManagerProvider != null;
    this.connectionClassManagerProvider = connectionClassManagerProvider;
    assert networkConnectivityReceiverProvider != null;
    this.networkConnectivityReceiverProvider = networkConnectivityReceiverProvider;
    assert answersProvider != null;
    this.answersProvider = answersProvider;
  }

  /**
   * Static factory the component uses instead of calling the constructor; it adds no checks of its
   * own.
   */
  public static MembersInjector<DeskApplication> create(
      Provider<EventBus> eventBusProvider,
      Provider<Timber.Tree> timberTreeProvider,
      Provider<CrashlyticsCore> crashlyticsCoreProvider,
      Provider<DeskConfig> deskConfigProvider,
      Provider<ContactUsConfig> contactUsConfigProvider,
      Provider<ConnectionClassManager> connectionClassManagerProvider,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider,
      Provider<Answers> answersProvider) {
    return new DeskApplication_MembersInjector(
        eventBusProvider,
        timberTreeProvider,
        crashlyticsCoreProvider,
        deskConfigProvider,
        contactUsConfigProvider,
        connectionClassManagerProvider,
        networkConnectivityReceiverProvider,
        answersProvider);
  }

  @Override
  public void injectMembers(DeskApplication instance) {
    // Fails with a clear message on a null target rather than with a bare NullPointerException at
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs in field order; if a provider throws, the fields before it stay set and the
    // ones after it keep their old values, usually null.
    instance.eventBus = eventBusProvider.get();
    instance.timberTree = timberTreeProvider.get();
    instance.crashlyticsCore = crashlyticsCoreProvider.get();
    instance.deskConfig = deskConfigProvider.get();
    instance.contactUsConfig = contactUsConfigProvider.get();
    instance.connectionClassManager = connectionClassManagerProvider.get();
    instance.networkConnectivityReceiver = networkConnectivityReceiverProvider.get();
    instance.answers = answersProvider.get();
  }

  /**
   * Sets a single field from its provider; unlike injectMembers there is no null check, so a null
   * instance throws a plain NullPointerException.
   */
  public static void injectEventBus(DeskApplication instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectTimberTree(
      DeskApplication instance, Provider<Timber.Tree> timberTreeProvider) {
    instance.timberTree = timberTreeProvider.get();
  }

  public static void injectCrashlyticsCore(
      DeskApplication instance, Provider<CrashlyticsCore> crashlyticsCoreProvider) {
    instance.crashlyticsCore = crashlyticsCoreProvider.get();
  }

  public static void injectDeskConfig(
      DeskApplication instance, Provider<DeskConfig> deskConfigProvider) {
    instance.deskConfig = deskConfigProvider.get();
  }

  public static void injectContactUsConfig(
      DeskApplication instance, Provider<ContactUsConfig> contactUsConfigProvider) {
    instance.contactUsConfig = contactUsConfigProvider.get();
  }

  public static void injectConnectionClassManager(
      DeskApplication instance, Provider<ConnectionClassManager> connectionClassManagerProvider) {
    instance.connectionClassManager = connectionClassManagerProvider.get();
  }

  public static void injectNetworkConnectivityReceiver(
      DeskApplication instance,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider) {
    instance.networkConnectivityReceiver = networkConnectivityReceiverProvider.get();
  }

  public static void injectAnswers(DeskApplication instance, Provider<Answers> answersProvider) {
    instance.answers = answersProvider.get();
  }
}
