/*
 * A Dagger factory that builds GetLabels from four providers and then runs a members injector on
 * the new instance. Each get call asks every provider for a value and constructs a fresh GetLabels
 * through its public constructor, so the page size is always the 1000 default. create is a static
 * shortcut to the constructor.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.service.RxLabelService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetLabels_Factory implements Factory<GetLabels> {
  /**
   * Applied after construction to fill any injected fields or methods of GetLabels.
   */
  private final MembersInjector<GetLabels> getLabelsMembersInjector;

  private final Provider<RxLabelService> labelServiceProvider;

  private final Provider<GetAllEntityTransformer<Label>> getAllEntityTransformerProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public GetLabels_Factory(
      MembersInjector<GetLabels> getLabelsMembersInjector,
      Provider<RxLabelService> labelServiceProvider,
      Provider<GetAllEntityTransformer<Label>> getAllEntityTransformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and fails later, inside get.
    assert getLabelsMembersInjector != null;
    this.getLabelsMembersInjector = getLabelsMembersInjector;
    assert labelServiceProvider != null;
    this.labelServiceProvider = labelServiceProvider;
    assert getAllEntityTransformerProvider != null;
    this.getAllEntityTransformerProvider = getAllEntityTransformerProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  /**
   * Each call queries all four providers once, in constructor-argument order; whether the values
   * are shared between GetLabels instances depends on those providers.
   */
  @Override
  public GetLabels get() {
    // injectMembers runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        getLabelsMembersInjector,
        new GetLabels(
            labelServiceProvider.get(),
            getAllEntityTransformerProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but it exposes only the Factory interface type.
   */
  public static Factory<GetLabels> create(
      MembersInjector<GetLabels> getLabelsMembersInjector,
      Provider<RxLabelService> labelServiceProvider,
      Provider<GetAllEntityTransformer<Label>> getAllEntityTransformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new GetLabels_Factory(
        getLabelsMembersInjector,
        labelServiceProvider,
        getAllEntityTransformerProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
