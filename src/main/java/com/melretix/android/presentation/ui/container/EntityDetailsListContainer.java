/*
 * Base view for entity detail screens that inflates a layout with a toolbar, a vertical
 * RecyclerView, a progress bar and two error views created on demand, and binds data through an
 * adapter supplied by createAdapter. Callers pass an entity with its labels and attachments to
 * loadDetails, which binds them and swaps the spinner for the list, or pass a Throwable to
 * loadError, which shows a connectivity or generic error view whose retry runs reload.
 * reloadDetails reuses the labels and attachments kept from the last loadDetails. One
 * CompositeSubscription is shared with the error views and passed to SafeUtils on detach.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerEntityDetailsListBinding;
import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.presentation.mvp.model.AttachmentViewModel;
import com.melretix.android.presentation.ui.adapters.EntityDetailsListAdapter;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Label;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class EntityDetailsListContainer<E, VH extends RecyclerView.ViewHolder>
		extends FrameLayout implements IToolbarContainer {
	/**
	 * Most recently bound entity, kept for subclasses; both loadDetails and reloadDetails set it.
	 */
	protected E entity;

	private EntityDetailsListAdapter<E, VH> adapter;
	@VisibleForTesting
	ContainerEntityDetailsListBinding binding;
	@VisibleForTesting
	EmptyView networkConnectivityErrorView;
	@VisibleForTesting
	EmptyView genericErrorView;

	private CompositeSubscription subscriptions;
	private ViewStub networkConnectivityErrorViewStub;
	private ViewStub genericErrorViewStub;

	/**
	 * Kept from the last loadDetails so reloadDetails can rebind a changed entity without them
	 * being passed again; null until loadDetails runs.
	 */
	private List<Label> labels;
	private List<AttachmentViewModel> attachments;

	public EntityDetailsListContainer(Context context) {
		this(context, null);
	}

	public EntityDetailsListContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EntityDetailsListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	protected void onDetachedFromWindow() {
		SafeUtils.unsubscribeSafely(subscriptions);
		super.onDetachedFromWindow();
	}

	/*
	 * Interface implementation
	 */

	@Override
	public Toolbar getToolbar() {
		return binding.entityDetailsListToolbar;
	}

	/*
	 * Public methods
	 */

	public void loadError(Throwable throwable) {
		Timber.e(throwable, "An error occurred while loading the details view.");
		// Only a NetworkConnectivityException or a subclass of it gets the connectivity view;
		// every other Throwable, including a null one, gets the generic view.
		if (throwable instanceof NetworkConnectivityException) {
			showNoConnectivityErrorView();
		} else {
			showGenericErrorView();
		}
	}

	/**
	 * Empty here, yet it is the retry action of both error views, so a subclass that wants retries
	 * must override it.
	 */
	public void reload() {
	}

	void loadDetails(E entity, List<Label> labels, List<AttachmentViewModel> attachments) {
		this.entity = entity;
		this.labels = labels;
		this.attachments = attachments;
		adapter.bindDetails(entity, labels, attachments);
		showRecyclerView();
	}

	void loadDetails(
			E entity, List<Label> labels, List<AttachmentViewModel> attachments, int toolbarColor) {
		// Set the background color
		binding.entityDetailsListToolbar.setBackgroundColor(toolbarColor);

		loadDetails(entity, labels, attachments);
	}

	/**
	 * Reload the details with an updated entity, keeping the current labels and attachments.
	 *
	 * @param entity The updated entity.
	 */
	void reloadDetails(E entity) {
		// Before any loadDetails call, labels and attachments are still null and are bound as
		// such.
		this.entity = entity;
		adapter.bindDetails(entity, labels, attachments);
		showRecyclerView();
	}

	protected boolean shouldAnimateItemChanges() {
		return true;
	}

	/*
	 * Private methods
	 */

	private void init() {
		// Runs from the constructor, so createAdapter, shouldAnimateItemChanges and getTitle are
		// called before any subclass field initializers run; overrides must not depend on subclass
		// state.
		subscriptions = new CompositeSubscription();
		binding = ContainerEntityDetailsListBinding.inflate(
				LayoutInflater.from(getContext()), this, true);
		networkConnectivityErrorViewStub = binding.networkConnectivityErrorViewStub.getViewStub();
		genericErrorViewStub = binding.genericErrorViewStub.getViewStub();

		binding.entityDetailsListRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
				LinearLayoutManager.VERTICAL, false));
		adapter = createAdapter();

		binding.entityDetailsListRecycler.setAdapter(adapter);

		RecyclerView.ItemAnimator animator = binding.entityDetailsListRecycler.getItemAnimator();
		// The change-animation switch exists only on SimpleItemAnimator, so any other animator
		// keeps its own behaviour.
		if (animator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) animator).setSupportsChangeAnimations(shouldAnimateItemChanges());
		}

		getToolbar().setTitle(getTitle());

		// mutate gives this drawable its own state, so tinting it white does not change other
		// users of the same resource.
		Drawable backArrow = DrawableCompat.wrap(
				ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_back_black).mutate());
		DrawableCompat.setTint(backArrow, Color.WHITE);
		binding.entityDetailsListToolbar.setNavigationIcon(backArrow);
	}

	private void showRecyclerView() {
		// Either error view field may still be null here if that error was never shown.
		hideAllErrorEmptyViews();
		getViewUtils().hideView(binding.progressBar);
		getViewUtils().fadeIn(binding.entityDetailsListRecycler);
	}

	private void showNoConnectivityErrorView() {
		networkConnectivityErrorView = getViewUtils().createErrorView(
				networkConnectivityErrorViewStub, networkConnectivityErrorView, subscriptions,
				() -> reload());
	}

	private void showGenericErrorView() {
		genericErrorView = getViewUtils().createErrorView(
				genericErrorViewStub, genericErrorView, subscriptions, () -> reload());
	}

	private void hideAllErrorEmptyViews() {
		getViewUtils().hideView(genericErrorView);
		getViewUtils().hideView(networkConnectivityErrorView);
	}

	/*
	 * Abstract methods
	 */

	@StringRes
	abstract int getTitle();

	abstract ViewUtils getViewUtils();

	abstract EntityDetailsListAdapter<E, VH> createAdapter();
}
