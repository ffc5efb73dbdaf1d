/*
 * Shows a case field's possible values as a selectable list inside a toolbar-topped container,
 * with a progress bar and two error views. The host calls load(case), and reload() asks the
 * presenter to fetch the values. The presenter answers through loadStarted, loadFinished or
 * loadError. Subclasses supply the adapter, title, presenter and ViewUtils, and may name a
 * selected item to scroll to. Attaching to a window attaches the presenter, fires the ready
 * callback and inflates the search and accept menu. Detaching destroys the presenter.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerListBinding;
import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.presentation.mvp.presenter.ICaseFieldListPresenter;
import com.melretix.android.presentation.mvp.view.ICaseFieldListView;
import com.melretix.android.presentation.ui.adapters.CaseDetailsSelectionAdapter;
import com.melretix.android.presentation.ui.widget.DividerItemDecoration;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Case;

import java.util.List;

import timber.log.Timber;

public abstract class CaseFieldListContainer<T> extends ListFilterContainer implements ICaseFieldListView<T> {

  /**
   * Set by load() and reused by every reload(), including retries from an error view, so load()
   * must run before reload().
   */
  protected Case deskCase;
  private ContainerListBinding binding;
  /**
   * Null until the first connectivity error. After that it holds whatever createErrorView
   * returned, which is passed back on the next call and hidden by hideAllErrorEmptyViews.
   */
  private EmptyView networkConnectivityErrorView;
  private ViewStub networkConnectivityErrorViewStub;
  /**
   * Same lifecycle as the connectivity error view, but used for every other kind of Throwable.
   */
  private EmptyView genericErrorView;
  private ViewStub genericErrorViewStub;
  private Callback callback;

  @Override
  protected SearchInputContainer getSearchInputContainer() {
    return binding.includeSearchInputFrame.searchInput;
  }

  @Override
  protected LinearLayout getSearchInputContainerFrame() {
    return binding.includeSearchInputFrame.searchInputFrame;
  }

  /**
   * Fired on each attach, after the presenter is attached and before the menu is inflated.
   */
  public interface Callback {
    void onReady();
  }

  public CaseFieldListContainer(Context context) {
    this(context, null);
  }

  public CaseFieldListContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CaseFieldListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs after the superclass constructor, so the binding and stubs exist only from this point
    // on.
    init();
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The presenter is attached before onReady, so a load() started from the callback reaches an
    // attached presenter.
    getPresenter().attach(this);

    if (callback != null) callback.onReady();
    inflateMenu();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The presenter is destroyed before the superclass detach logic runs.
    getPresenter().destroy();
    super.onDetachedFromWindow();
  }

  @Override
  public void load(@NonNull Case deskCase) {
    this.deskCase = deskCase;
    reload();
  }

  @Override
  public void loadStarted() {
    getViewUtils().hideView(binding.recyclerView);
    getViewUtils().fadeIn(binding.progressBar);
  }

  @Override
  public void loadFinished(@NonNull final List<T> items) {
    // The error views are hidden on success, so a retry that succeeds leaves no stale error on
    // screen.
    binding.progressBar.setVisibility(GONE);
    hideAllErrorEmptyViews();

    // A new adapter is built on every load. createAdapter runs before getSelectedItem, so a
    // subclass can work out its selection while building the adapter.
    binding.recyclerView.setAdapter(createAdapter(items));
    getViewUtils().fadeIn(binding.recyclerView);

    // With the default null selection, indexOf returns -1 unless the list holds a null, so no
    // scroll happens. If the selected item sits at index 5, the list scrolls to position 5.
    final int index = items.indexOf(getSelectedItem());
    if (index >= 0) {
      //scroll to selected item
      binding.recyclerView.getLayoutManager().scrollToPosition(index);
    }
  }

  @Override
  public void loadError(@NonNull Throwable error) {
    hideAllErrorEmptyViews();
    getViewUtils().hideView(binding.recyclerView);
    getViewUtils().hideView(binding.progressBar);

    // A NetworkConnectivityException picks the connectivity view, and any other Throwable picks
    // the generic view.
    showErrorView(error);
  }

  @Override
  public Toolbar getToolbar() {
    return binding.toolbar;
  }

  /**
   * These abstract methods are package-private, so only subclasses in this package can implement
   * them.
   */
  abstract CaseDetailsSelectionAdapter<T> createAdapter(@NonNull List<T> items);

  @StringRes
  abstract int getTitle();

  abstract ICaseFieldListPresenter<T> getPresenter();

  abstract ViewUtils getViewUtils();

  protected T getSelectedItem() {
    return null;
  }

  /**
   * The title is the string resource from getTitle(). Subclasses can override this to build a
   * title another way.
   */
  protected String getToolbarTitle() {
    return getContext().getString(getTitle());
  }

  private void init() {
    // The layout is inflated straight into this container, and every view reference below comes
    // from this binding.
    binding = ContainerListBinding.inflate(LayoutInflater.from(getContext()), this, true);

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // A divider with resource-based padding is drawn between rows of the vertical list.
    final DividerItemDecoration decor =
        new DividerItemDecoration(getContext(), R.drawable.list_divider);
    decor.setDividerPadding(
        getResources().getDimensionPixelSize(R.dimen.case_details_edit_view_divider_padding));
    binding.recyclerView.addItemDecoration(decor);

    // Only the raw stubs are kept here. The error views are created from them on demand.
    networkConnectivityErrorViewStub = binding.networkConnectivityErrorViewStub.getViewStub();
    genericErrorViewStub = binding.genericErrorViewStub.getViewStub();
  }

  /**
   * Shared by load() and by the retry action of both error views. It resets the title, clears any
   * error and asks the presenter again for the stored case.
   */
  final void reload() {
    binding.toolbar.setTitle(getToolbarTitle());
    hideAllErrorEmptyViews();
    getPresenter().load(deskCase);
  }

  private void showErrorView(@NonNull final Throwable error) {
    getViewUtils().hideView(binding.recyclerView);
    if (error instanceof NetworkConnectivityException) {
      networkConnectivityErrorView =
          showErrorView(networkConnectivityErrorViewStub, networkConnectivityErrorView);
    } else {
      genericErrorView = showErrorView(genericErrorViewStub, genericErrorView);
    }
  }

  private EmptyView showErrorView(ViewStub viewStub, EmptyView emptyView) {
    // The retry lambda calls reload(), so tapping retry refetches data for the same deskCase.
    return getViewUtils()
        .createErrorView(viewStub, emptyView, subscriptions, () -> reload());
  }

  private void hideAllErrorEmptyViews() {
    getViewUtils().hideView(genericErrorView);
    getViewUtils().hideView(networkConnectivityErrorView);
  }

  private void inflateMenu() {
    // Runs on every attach. The click listener and item visibility are set only after the menu
    // observable emits, and an inflation failure is just logged.
    subscriptions.add(UiUtils.inflateMenuObservable(getToolbar(), R.menu.menu_case_field_list_container)
        .subscribe(unused -> {
              getToolbar().setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                  // Search opens the input, accept delegates to the subclass, and any other id
                  // returns false so it is left unhandled.
                  case R.id.action_search:
                    showSearchInput();
                    return true;
                  case R.id.action_accept:
                    handleAccept();
                    return true;
                  default:
                    return false;

                }
              });

              final Menu menu = getToolbar().getMenu();

              // Both items are null-checked and shown according to the subclass flags.
              final MenuItem search = menu.findItem(R.id.action_search);
              if (search != null) search.setVisible(isSearchEnabled());

              final MenuItem accept = menu.findItem(R.id.action_accept);
              if (accept != null) accept.setVisible(isAcceptEnabled());
            },
            throwable -> Timber.i("An error occurred while inflating the menu.")));
  }
}
