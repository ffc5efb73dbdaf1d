/*
 * Shows a settings screen whose view model, loaded through an injected presenter, is bound into a
 * data-binding layout, with a progress bar and network or generic error views that offer a reload.
 * Construction injects dependencies from the session component and inflates the layout. Attaching
 * to the window attaches the presenter and starts a load, and detaching unsubscribes and detaches
 * it. The load outcome arrives through loadStarted, loadFinished and loadError. A failed settings
 * update shows an indefinite snackbar, and exit finishes the hosting Activity.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerSettingsBinding;
import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.presentation.mvp.model.SettingsViewModel;
import com.melretix.android.presentation.mvp.presenter.ISettingsPresenter;
import com.melretix.android.presentation.mvp.view.ISettingsView;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.ViewUtils;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SettingsContainer extends FrameLayout implements ISettingsView {
    @Inject ISettingsPresenter presenter;
    @Inject ViewUtils viewUtils;

    private ContainerSettingsBinding binding;

    private EmptyView networkErrorView;
    private EmptyView genericErrorView;

    private CompositeSubscription subscriptions;

    /**
     * Both shorter constructors delegate to the three-argument one, so init runs exactly once per
     * instance.
     */
    public SettingsContainer(Context context) {
        this(context, null);
    }

    public SettingsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void loadStarted() {
        // Hiding both error views clears an earlier failure before a reload; hideView receives
        // null for a view that was never shown.
        viewUtils.hideView(networkErrorView);
        viewUtils.hideView(genericErrorView);
        viewUtils.hideView(binding.contentFrame);

        viewUtils.fadeIn(binding.progressBar);
    }

    @Override
    public void loadFinished(SettingsViewModel viewModel) {
        viewUtils.fadeOut(binding.progressBar);
        viewUtils.fadeIn(binding.contentFrame);

        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // Runs after executePendingBindings and appends the current user's email in parentheses to
        // the btn_logout text; getCurrentUser must not return null.
        binding.btnLogout.setText(getContext().getString(R.string.btn_logout) + " (" + viewModel.getCurrentUser().getEmail() + ")");
    }

    @Override
    public void loadError(Throwable error) {
        viewUtils.hideView(binding.progressBar);
        viewUtils.hideView(binding.contentFrame);

        if (error instanceof NetworkConnectivityException) {
            showNetworkErrorView();
        } else {
            showGenericErrorView();
        }

        // Logged at warning level after the error view is chosen, with the throwable passed so its
        // stack trace is kept.
        Timber.w(error, "An error occurred while loading view model.");
    }

    @Override
    public void settingsUpdateError(Throwable error) {
        final Snackbar snackbar =
                Snackbar.make(this, R.string.snack_notif_settings_update_error, Snackbar.LENGTH_INDEFINITE);

        // The snackbar has indefinite length and stays until its OK action, which reloads the
        // whole view model.
        snackbar.setAction(R.string.dialog_button_ok, view -> presenter.reloadViewModel());

        snackbar.show();
    }

    @Override
    public void exit() {
        // Finishes only when the view's context is itself an Activity; any other context, such as
        // a wrapper, makes exit do nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new set per attach, because detach unsubscribed the previous one; error views created
        // later receive it.
        subscriptions = new CompositeSubscription();

        // attach comes first, so the presenter holds this view before the load begins.
        presenter.attach(this);
        presenter.loadViewModel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        SafeUtils.unsubscribeSafely(subscriptions);

        presenter.detach();
    }

    /**
     * Both error views retry by reloading the view model; the returned view is stored so later
     * show calls and hideView receive it.
     */
    private void showNetworkErrorView() {
        networkErrorView =
                viewUtils.createErrorView(
                        binding.networkConnectivityErrorViewStub.getViewStub(),
                        networkErrorView,
                        subscriptions,
                        () -> presenter.reloadViewModel());
    }

    private void showGenericErrorView() {
        genericErrorView =
                viewUtils.createErrorView(
                        binding.genericErrorViewStub.getViewStub(),
                        genericErrorView,
                        subscriptions,
                        () -> presenter.reloadViewModel());
    }

    private void init() {
        // Injects presenter and viewUtils before inflating; the logout listener reads presenter
        // only when it is clicked.
        DeskApplication.sessionComponent().inject(this);

        binding = ContainerSettingsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.btnLogout.setOnClickListener((view) -> presenter.logoutSelected());
    }
}
