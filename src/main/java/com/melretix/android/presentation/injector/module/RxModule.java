/*
 * Supplies the app's dependency graph with Rx scheduling and error-handling objects. It binds two
 * Scheduler values told apart by the IoThread and MainThread qualifiers, and a
 * SchedulerTransformer built from both. It also binds one GetAllEntityTransformer per listed model
 * type, each built from that SchedulerTransformer and an ErrorTransformer, plus standalone
 * ErrorTransformer and RetryTransformer instances. No method carries a scope annotation, so each
 * injection request runs the method again and yields a new object.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.presentation.injector.annotation.qualifier.IoThread;
import com.melretix.android.presentation.injector.annotation.qualifier.MainThread;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.OpportunityAttachment;
import com.melretix.java.apiclient.model.OpportunityStage;
import com.melretix.java.apiclient.model.OutboundMailbox;
import com.melretix.java.apiclient.model.User;

import dagger.Provides;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@dagger.Module
public class RxModule {

  /**
   * Both scheduler methods return the same type, so only the qualifier keeps the two bindings
   * apart. Dropping it from either would leave two unqualified Scheduler bindings that the graph
   * cannot resolve.
   */
  @MainThread
  @Provides
  Scheduler provideMainThreadScheduler() {
    return AndroidSchedulers.mainThread();
  }

  @IoThread
  @Provides
  Scheduler provideIoScheduler() {
    return Schedulers.io();
  }

  /**
   * The IO scheduler is passed as the first constructor argument and the main-thread scheduler as
   * the second. Swapping the qualifiers on these parameters would hand the constructor the two
   * schedulers in the opposite order.
   */
  @Provides
  SchedulerTransformer provideSchedulerTransformer(@IoThread Scheduler ioScheduler,
      @MainThread Scheduler mainThreadScheduler) {
    return new SchedulerTransformer(ioScheduler, mainThreadScheduler);
  }

  /**
   * Dagger keys each binding on the full parameterized type, so GetAllEntityTransformer<Filter>
   * and GetAllEntityTransformer<Label> are distinct bindings. Each model type therefore needs its
   * own method, and every one builds its instance the same way. Supporting another entity type
   * means adding another method of this shape.
   */
  @Provides
  GetAllEntityTransformer<Filter> provideGetAllFilterTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<OutboundMailbox> provideGetAllOutboundMailboxTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<Label> provideGetAllLabelTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<CustomField> provideGetAllCustomFieldTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<User> provideGetAllUserTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<Attachment> provideGetAllAttachmentTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<Macro> provideGetAllMacroTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<Group> provideGetAllGroupTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<OpportunityStage> provideGetAllOpportunityStageTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<OpportunityAttachment> provideGetAllOpportunityAttachmentTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  @Provides
  GetAllEntityTransformer<MobileDevice> provideGetAllMobileDevicesTransformer(
      SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
    return new GetAllEntityTransformer<>(schedulerTransformer, errorTransformer);
  }

  /**
   * Takes no dependencies, and it is the source of the ErrorTransformer passed into each
   * GetAllEntityTransformer method above, a fresh one per request.
   */
  @Provides
  ErrorTransformer provideErrorTransformer() {
    return new ErrorTransformer();
  }

  /**
   * None of the other methods in this module take a RetryTransformer, so this binding is only
   * reached by code that injects it directly.
   */
  @Provides
  RetryTransformer provideRetryTransformer() {
    return new RetryTransformer();
  }
}
