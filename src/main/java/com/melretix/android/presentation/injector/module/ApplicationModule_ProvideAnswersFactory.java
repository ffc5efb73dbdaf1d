/*
 * Wraps ApplicationModule.provideAnswers as an injectable factory. Each get call asks the module
 * again and rejects a null result.
 */
package com.melretix.android.presentation.injector.module;

import com.crashlytics.android.answers.Answers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of ApplicationModule.provideAnswers.
 */
public final class ApplicationModule_ProvideAnswersFactory implements Factory<Answers> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnswersFactory(ApplicationModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Answers get() {
    // A null instance from the reporting library fails here with a NullPointerException instead of
    // reaching consumers.
    return Preconditions.checkNotNull(
        module.provideAnswers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Answers> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnswersFactory(module);
  }
}
