/*
 * Filter list shown in an end-side drawer. load fills a ListView with the given filters, selects
 * the current one by id and, when given a drawer inside an Activity, installs a drawer listener.
 * Item clicks are pushed to the filterSelected subject and back-arrow clicks to filterClosed, but
 * only while someone observes them. Per-filter counts come from the Callback each time the adapter
 * asks, with 0 when none is set. While the drawer is fully open the host's back button closes it,
 * and the status bar color follows the slide.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerFiltersBinding;
import com.melretix.android.presentation.ui.adapters.FilterListAdapter;
import com.melretix.android.presentation.ui.interfaces.BackClickObservable;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.util.PlatformUtils;
import com.melretix.java.apiclient.model.Filter;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class FiltersContainer
		extends FrameLayout
		implements IContainer {
	/**
	 * Non-null only while the drawer is fully open and the context supplies back clicks; cleared
	 * at slide offset 0 so the next full open subscribes again.
	 */
	Subscription backButtonClickSubscription;
	ArgbEvaluator colorEvaluator;

	private ContainerFiltersBinding binding;
	private PublishSubject<Filter> filterSelected;
	private PublishSubject<Void> filterClosed;
	private Callback callback;

	public FiltersContainer(Context context) {
		this(context, null);
	}

	public FiltersContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FiltersContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/*
	 * Public methods
	 */

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Observable<Filter> filterSelected() {
		return filterSelected;
	}

	public Observable<Void> filterClosed() {
		return filterClosed;
	}

	public void setTitle(@StringRes int titleResId) {
		binding.titleText.setText(titleResId);
	}

	public void open(final DrawerLayout drawerLayout) {
		// Checks state first, so opening an open drawer or closing a closed one does nothing.
		if (!drawerLayout.isDrawerOpen(Gravity.END)) {
			drawerLayout.openDrawer(Gravity.END);
		}
	}

	public void close(final DrawerLayout drawerLayout) {
		if (drawerLayout.isDrawerOpen(Gravity.END)) {
			drawerLayout.closeDrawer(Gravity.END);
		}
	}

	public void load(
			final DrawerLayout filterDrawerLayout,
			List<Filter> filters,
			Filter currentFilter) {
		int currentFilterIndex = indexOfFilter(filters, currentFilter);
		// The anonymous adapter asks the container for counts on each call, so a callback set
		// after load is still used.
		binding.filtersListView.setAdapter(new FilterListAdapter(
				getContext(), filters, currentFilterIndex) {

			@Override
			protected int getFilterCount(@NonNull Filter filter) {
				return FiltersContainer.this.getFilterCount(filter);
			}
		});
		binding.filtersListView.setSelection(currentFilterIndex);

		// Filter animation
		if (filterDrawerLayout != null && getContext() instanceof Activity) {
			@SuppressWarnings("PMD")
			final Activity activity = (Activity) getContext();

			ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
					activity,
					filterDrawerLayout,
					R.string.drawer_open, R.string.drawer_close) {

				@Override
				public void onDrawerSlide(View drawerView, float slideOffset) {
					// Offsets 1 and 0 are the fully open and fully closed ends; offsets in between
					// only change the status bar.
					if (slideOffset == 1) {
						if (getContext() instanceof BackClickObservable
								&& backButtonClickSubscription == null) {
							Observable<Void> backButtonClickObservable
									= ((BackClickObservable) getContext())
									.getBackButtonClickObservable();
							backButtonClickSubscription = backButtonClickObservable
									.subscribe(ignored -> close(filterDrawerLayout));
						}
					} else if (slideOffset == 0) {
						SafeUtils.unsubscribeSafely(backButtonClickSubscription);
						backButtonClickSubscription = null;
					}
					if (PlatformUtils.isAtLeastLollipop()) {
						// Blends from 0, a fully transparent black, to the modal status bar color;
						// at offset 0.5 the alpha is half of the target color's alpha.
						activity.getWindow().setStatusBarColor(
								(int) colorEvaluator.evaluate(slideOffset, 0,
										getResources().getColor(R.color.modal_container_status_bar))
						);
					}
				}
			};
			// setDrawerListener holds a single listener, so each load replaces the toggle
			// installed by the previous one.
			filterDrawerLayout.setDrawerListener(drawerToggle);
		}
	}

	/*
	 * Private methods
	 */

	@VisibleForTesting
	int getSelectedItemPosition() {
		return binding.filtersListView.getSelectedItemPosition();
	}

	/**
	 * Matches by id; for filters with ids 3, 7 and 9 and a current filter with id 7 it returns 1,
	 * and it returns -1 for a null list or no match.
	 */
	private int indexOfFilter(List<Filter> filters, Filter filter) {
		if (filters == null) {
			return -1;
		}
		for (int i = 0, ii = filters.size(); i < ii; i++) {
			if (filters.get(i).getId() == filter.getId()) {
				return i;
			}
		}
		return -1;
	}

	private void init() {
		DeskApplication.sessionComponent().inject(this);
		colorEvaluator = UiUtils.ARGB_EVALUATOR;
		filterSelected = PublishSubject.create();
		filterClosed = PublishSubject.create();
		binding = DataBindingUtil.inflate(
				LayoutInflater.from(getContext()), R.layout.container_filters, this, true);
		binding.filtersListView.setOnItemClickListener((parent, view, position, id) -> {
			if (filterSelected.hasObservers()) {
				Filter selectedFilter = (Filter) parent.getAdapter().getItem(position);
				filterSelected.onNext(selectedFilter);
			}
		});
		binding.filtersBackArrow.setOnClickListener(view -> {
			if (filterClosed.hasObservers()) {
				filterClosed.onNext(null);
			}
		});
	}

	private int getFilterCount(@NonNull Filter filter) {
		return callback != null ? callback.getFilterCount(filter) : 0;
	}

	/*
	 * Interface definition
	 */

	public interface Callback {
		int getFilterCount(Filter filter);
	}
}
