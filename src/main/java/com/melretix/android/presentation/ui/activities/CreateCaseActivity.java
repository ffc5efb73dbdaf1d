/*
 * Wires two ways out of the create-case container. The container's close-button observable
 * finishes the screen. Back presses are pushed into a subject that the container's steps can
 * observe through getBackButtonClickObservable. The close subscription is the only one held, and
 * it is ended in onDestroy.
 */
package com.melretix.android.presentation.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCreateCaseBinding;
import com.melretix.android.presentation.ui.interfaces.BackClickObservable;
import com.melretix.android.presentation.util.SafeUtils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Hosts {@link com.melretix.android.presentation.ui.container.CreateCaseContainer}, which walks
 * through the case type, customer search and customer create/update steps. The close button
 * leaves the screen; back presses only go to the step that listens for them, so back does nothing
 * on the case type step and while a step is animating.
 */
public class CreateCaseActivity extends AppCompatActivity implements BackClickObservable {
  private final PublishSubject<Void> backButtonClicks = PublishSubject.create();
  private Subscription closeButtonSubscription;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityCreateCaseBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_create_case);
    // An error on the close stream is only logged. It still terminates the subscription, after
    // which the close button does nothing.
    closeButtonSubscription = binding.createCaseContainer.closeButtonClicks()
        .subscribe(ignored -> finish(), throwable -> {
          Timber.e(throwable, "An error occurred while handling the close button click.");
        });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    SafeUtils.unsubscribeSafely(closeButtonSubscription);
  }

  @Override public Observable<Void> getBackButtonClickObservable() {
    return backButtonClicks;
  }

  @Override public void onBackPressed() {
    // super is never called, so system Back never finishes this screen. With no subscribers, the
    // PublishSubject simply drops the event.
    backButtonClicks.onNext(null);
  }
}
