/*
 * Shows the macros available for one case as a searchable list and hands the chosen macro to the
 * presenter for preview. The constructor injects dependencies and inflates the layout. Attaching
 * to a window attaches the presenter, fires the ready callback, shows the progress bar and
 * inflates the toolbar menu. The owner then calls bindCase, which asks the presenter to load the
 * macros, and the result arrives in loadFinished or loadError. Detaching ends the subscriptions
 * and destroys the presenter.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerCaseMacroBinding;
import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.domain.exception.NoPermissionException;
import com.melretix.android.presentation.mvp.model.MacroPreviewViewModel;
import com.melretix.android.presentation.mvp.presenter.ICaseMacroPresenter;
import com.melretix.android.presentation.mvp.view.ICaseMacroView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.adapters.MacroListAdapter;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Macro;

import javax.inject.Inject;

import timber.log.Timber;

public class CaseMacroContainer extends ListFilterContainer implements ICaseMacroView {
	
	/**
	 * Load requests go to the presenter, and this class handles the results through the
	 * ICaseMacroView methods loadFinished and loadError.
	 */
	@Inject ICaseMacroPresenter presenter;
	@Inject AppNavigator appNavigator;
	@Inject ViewUtils viewUtils;
	
	@VisibleForTesting MacroListAdapter macroListAdapter;
	@VisibleForTesting ContainerCaseMacroBinding binding;
	/**
	 * These stay null until the matching error is first shown, and createErrorView receives the
	 * current instance so that it can be reused.
	 */
	@VisibleForTesting EmptyView noAccessView, networkConnectivityErrorView, genericErrorView;
	
	private ViewStub noAccessViewStub;
	private ViewStub networkConnectivityErrorViewStub;
	private ViewStub genericErrorViewStub;
	
	private Case deskCase;
	
	/**
	 * onReady fires right after presenter.attach, so an owner that binds the case from onReady
	 * loads with the presenter already attached.
	 */
	@VisibleForTesting Callback callback;
	
	public interface Callback {
		void onReady();
	}
	
	public CaseMacroContainer(Context context) {
		this(context, null);
	}
	
	public CaseMacroContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Both shorter constructors end here, so init always runs and binding is set before any search
	 * or attach method reads it.
	 */
	public CaseMacroContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	public void setCallback(Callback callback) {
		this.callback = callback;
	}
	
	@Override protected boolean isSearchEnabled() { return true; }
	
	@Override protected String getSearchInputHint() { return getResources().getString(R.string.macro_search_hint); }
	
	@Override protected void handleSearchInput(String searchInput) {
		// macroListAdapter is only created once a non-empty macro list has loaded. A search before
		// that, or after an empty result, finds no adapter and does nothing.
		if (macroListAdapter != null) macroListAdapter.filter(searchInput);
	}
	
	@Override protected void handleClearSearch() { if (macroListAdapter != null) macroListAdapter.filter(""); }
	
	@Override protected SearchInputContainer getSearchInputContainer() { return binding.includeSearchInputFrame.searchInput; }
	
	@Override protected LinearLayout getSearchInputContainerFrame() {
		return binding.includeSearchInputFrame.searchInputFrame;
	}
	
	/**
	 * The presenter is attached before the callback runs, because the callback is where the owner
	 * may call bindCase and start a load.
	 */
	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		presenter.attach(this);
		if (callback != null) callback.onReady();
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		
		// The list stays hidden and the progress bar stays visible until loadFinished or loadError
		// replaces them.
		viewUtils.hideView(binding.recyclerView);
		viewUtils.fadeIn(binding.progressBar);
		
		inflateMenu();
	}
	
	/**
	 * Ending the subscriptions first stops the menu and error-view subscriptions before the
	 * presenter is torn down.
	 */
	@Override protected void onDetachedFromWindow() {
		SafeUtils.unsubscribeSafely(subscriptions);
		presenter.destroy();
		super.onDetachedFromWindow();
	}
	
	@Override public Toolbar getToolbar() { return binding.toolbar; }
	
	/**
	 * An adapter is built only for the first non-empty result, and later results never replace it.
	 * For example, a first load with 0 macros leaves no adapter and the list fades in empty; a
	 * following load with 3 macros then builds the adapter.
	 */
	@Override public void loadFinished(MacroPreviewViewModel viewModel) {
		hideAllErrorEmptyViews();
		viewUtils.hideView(binding.progressBar);
		
		if (macroListAdapter == null && viewModel != null && viewModel.macros != null && !viewModel.macros.isEmpty()) {
			// The click handler captures this viewModel, so its labels and site custom fields
			// serve every later selection, while deskCase is read at click time.
			macroListAdapter = new MacroListAdapter(viewModel.macros) {
				@Override public void onMacroSelected(Macro macro) {
					presenter.navigateToCaseMacroPreview(getContext(), deskCase, macro, viewModel.labels, viewModel.siteCustomFields);
				}
			};
			
			binding.recyclerView.setAdapter(macroListAdapter);
		}
		
		// The list is faded in even when no adapter exists, which leaves an empty list on screen.
		viewUtils.fadeIn(binding.recyclerView);
	}
	
	@Override public void loadError(Throwable throwable) {
		
		Timber.e(throwable, "An error occurred while loading macros.");
		
		hideAllErrorEmptyViews();
		viewUtils.hideView(binding.progressBar);
		viewUtils.hideView(binding.recyclerView);
		
		// The first matching type wins: no permission shows the no-access view, lost connectivity
		// shows the retryable network view, and any other error shows the retryable generic view.
		if (throwable instanceof NoPermissionException) {
			showNoAccessView();
		} else if (throwable instanceof NetworkConnectivityException) {
			showNoConnectivityErrorView();
		} else {
			showGenericErrorView();
		}
	}
	
	/**
	 * Each call stores the case and reloads at once, so binding a second case starts a second
	 * load.
	 */
	@Override public void bindCase(Case deskCase) {
		this.deskCase = deskCase;
		load();
	}
	
	private void init() {
		// Injection runs before inflation, and the inflated layout is attached to this container.
		DeskApplication.sessionComponent().inject(this);
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.container_case_macro, this, true);
		
		// The raw stubs are kept so that each error view can be inflated only when it is first
		// needed.
		noAccessViewStub = binding.noAccessViewStub.getViewStub();
		networkConnectivityErrorViewStub = binding.networkConnectivityErrorViewStub.getViewStub();
		genericErrorViewStub = binding.genericErrorViewStub.getViewStub();
	}
	
	private void inflateMenu() {
		// The click listener and item visibility are set only after the menu has inflated, because
		// findItem needs the inflated menu.
		subscriptions.add(UiUtils.inflateMenuObservable(getToolbar(), R.menu.menu_macro_container)
			.subscribe(ignored -> {
				getToolbar().setOnMenuItemClickListener(item -> {
					boolean handled = false;

					switch (item.getItemId()) {
						case R.id.action_search:
							showSearchInput();
							handled = true;
							break;
					}

					return handled;
				});

				MenuItem menuItem = getToolbar().getMenu().findItem(R.id.action_search);

				if (menuItem != null) menuItem.setVisible(isSearchEnabled());
			},
			throwable -> Timber.i("An error occurred while inflating the menu.")));
	}
	
	/**
	 * Errors are cleared before the request. With no case bound, this only hides the error views.
	 */
	@VisibleForTesting void load() {
		hideAllErrorEmptyViews();
		if (deskCase != null) presenter.load(deskCase.getId());
	}
	
	private void showNoAccessView() {
		// Only the no-access view gets a null retry action; the two other error views retry by
		// calling load.
		noAccessView = viewUtils.createErrorView(noAccessViewStub, noAccessView,
			subscriptions, null);
		noAccessView.setTitle(getContext().getString(R.string.crp_no_case_access_title));
		noAccessView.setMessage(getContext().getString(R.string.crp_no_case_access_message));
	}
	
	private void showNoConnectivityErrorView() {
		networkConnectivityErrorView = viewUtils.createErrorView(
			networkConnectivityErrorViewStub, networkConnectivityErrorView,
			subscriptions, () -> load());
	}
	
	private void showGenericErrorView() {
		genericErrorView = viewUtils.createErrorView(genericErrorViewStub, genericErrorView,
			subscriptions, () -> load());
	}
	
	/**
	 * This runs before each load and each result, so at most one error view is visible at a time.
	 */
	private void hideAllErrorEmptyViews() {
		viewUtils.hideView(genericErrorView);
		viewUtils.hideView(noAccessView);
		viewUtils.hideView(networkConnectivityErrorView);
	}
}
