/*
 * Binds DeskAuthenticatorActivity's progress bar and WebView frame for ButterKnife: inject looks
 * up each required view by ID and casts it into the target field, and reset clears both fields.
 */
package com.melretix.android.presentation.auth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.melretix.android.R;

public class DeskAuthenticatorActivity$$ViewInjector<T extends DeskAuthenticatorActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails and reports the quoted field name when a view ID is absent from the
   * layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webview_frame, "field 'webViewFrame'");
    target.webViewFrame = finder.castView(view, R.id.webview_frame, "field 'webViewFrame'");
  }

  @Override public void reset(T target) {
    target.progressBar = null;
    target.webViewFrame = null;
  }
}
