/*
 * Supplies the session's AppEventHandler by fetching an EventBus, a DeskNotificationManager and an
 * AnalyticsManager and passing them to SessionModule.provideAppEventHandler. Every get() asks all
 * three providers again and calls the module again; sharing of the handler is left to whoever
 * holds this factory.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.presentation.event.AppEventHandler;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SessionModule_ProvideAppEventHandlerFactory
    implements Factory<AppEventHandler> {
  private final SessionModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeskNotificationManager> deskNotificationManagerProvider;

  /**
   * Because the module's AnalyticsManager is session scoped, this provider and the one inside the
   * navigator factory are expected to yield the same manager within a session.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SessionModule_ProvideAppEventHandlerFactory(
      SessionModule module,
      Provider<EventBus> eventBusProvider,
      Provider<DeskNotificationManager> deskNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Asserts are skipped unless assertions are enabled, in which case a null argument is caught
    // here rather than in get().
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert deskNotificationManagerProvider != null;
    this.deskNotificationManagerProvider = deskNotificationManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AppEventHandler get() {
    // The event bus is fetched first, then the notification manager, then the analytics manager. A
    // null handler from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAppEventHandler(
            eventBusProvider.get(),
            deskNotificationManagerProvider.get(),
            analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with the providers in the same order as the module method's
   * parameters.
   */
  public static Factory<AppEventHandler> create(
      SessionModule module,
      Provider<EventBus> eventBusProvider,
      Provider<DeskNotificationManager> deskNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SessionModule_ProvideAppEventHandlerFactory(
        module, eventBusProvider, deskNotificationManagerProvider, analyticsManagerProvider);
  }
}
