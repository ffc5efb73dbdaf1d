/*
 * Hosts search results in a RecyclerView and switches between the list, a progress bar, empty and
 * error views, and a retry snackbar as searches start, finish or fail. Subclasses supply
 * injection, the adapter, the presenter and the text; the presenter may be null, and then searches
 * never reach a presenter. Attaching to the window creates a new subscription set and adapter and
 * attaches the presenter, and detaching unsubscribes and destroys the presenter. searchStarted,
 * searchFinished and reset each notify the optional SearchCallback, but searchError does not. The
 * last query is kept so that retry and reload can run it again.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.SearchRecyclerContainerBinding;
import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.domain.exception.NoPermissionException;
import com.melretix.android.presentation.mvp.presenter.ISearchPresenter;
import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.ui.adapters.TypedListAdapter;
import com.melretix.android.presentation.ui.observables.VerticalScrollObservable;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * A base class for containers that contains a RecyclerView and search compatible presenter.
 * @param <D> The type of data to search.
 * @param <V> The type of view that is allowed to communicate with the implementation's presenter.
 */
public abstract class SearchRecyclerContainer<D, V extends ISearchView<D>>
        extends FrameLayout implements ISearchView<D> {

    /**
     * Receives the container's search lifecycle events; a failed search raises no event here, so a
     * listener can see searchStarted with no searchFinished after it.
     */
    public interface SearchCallback {
        void searchStarted();
        void searchFinished();
        void searchReset();
    }

    /**
     * Set by inject(), which runs first in init(); every show and hide helper goes through it, so
     * it must be set before any search event arrives.
     */
    @Inject ViewUtils viewUtils;

    /**
     * Optional listener; while it is null, the notify helpers drop events.
     */
    private SearchCallback callback;

    private RelativeLayout searchResultsFrame;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private ViewStub noSearchResultsViewStub;
    private ViewStub noAccessViewStub;
    private ViewStub networkConnectivityErrorViewStub;
    private ViewStub genericErrorViewStub;

    /**
     * Each stays null until its show method first runs; the stored view is then passed back into
     * createErrorView on later calls and handed to hideView.
     */
    private EmptyView noSearchResultsView;
    private EmptyView noAccessView;
    private EmptyView networkConnectivityErrorView;
    private EmptyView genericErrorView;

    /**
     * Non-null only between showPageErrorSnackbar and hidePageErrorSnackbar; package-visible so
     * tests can inspect it.
     */
    @VisibleForTesting
    Snackbar pageErrorSnackbar;

    /**
     * Created lazily by getScrollObservable and then returned on every call.
     */
    private VerticalScrollObservable scrollObservable;

    /**
     * getPresenter may return null, so every use is guarded.
     */
    @Nullable private ISearchPresenter<D, V> presenter;
    /**
     * Null until onAttachedToWindow calls setupRecyclerView, and replaced with a new adapter on
     * each attach.
     */
    @Nullable private TypedListAdapter<D, ? extends RecyclerView.ViewHolder> adapter;

    /**
     * The last value given to search, even if null or empty; retry reuses it as is, and reload
     * reuses it only when it is non-empty.
     */
    private String query;

    /**
     * Null until the first attach, then a new set on each attach; it is handed to every error view
     * created.
     */
    private CompositeSubscription subscriptions;

    /**
     * Set by searchFinished and cleared by searchStarted and reset; getTabTitle appends the count
     * only while it is true.
     */
    private boolean searchFinished;
    private int totalResults;

    public SearchRecyclerContainer(Context context) {
        super(context);
        init();
    }

    public SearchRecyclerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchRecyclerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * inject runs before getPresenter, so a presenter built from injected fields finds them set.
     * Because init runs inside the superclass constructor, these subclass overrides execute before
     * the subclass's own field initializers.
     */
    private void init() {
        inject();

        presenter = getPresenter();

        // Inflated with attachToParent true, so the layout's views become children of this
        // FrameLayout.
        final SearchRecyclerContainerBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()), R.layout.search_recycler_container, this, true);

        searchResultsFrame = binding.searchResultsFrame;
        progressBar = binding.progressBar;
        recyclerView = binding.recyclerView;

        noSearchResultsViewStub = binding.noSearchResultsViewStub.getViewStub();
        noAccessViewStub = binding.noAccessViewStub.getViewStub();
        networkConnectivityErrorViewStub = binding.networkConnectivityErrorViewStub.getViewStub();
        genericErrorViewStub = binding.genericErrorViewStub.getViewStub();
    }

    /**
     * Sets the callback to listen for search results events.
     * @param callback The search results callback.
     */
    public void setSearchCallback(SearchCallback callback) {
        this.callback = callback;
    }

    /**
     * @return True if the search has finished. Otherwise, return false.
     */
    protected boolean isSearchFinished() {
        return searchFinished;
    }

    /**
     * @return The total number of list items for the last search performed.
     */
    protected int getTotalResults() {
        return totalResults;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new set is needed because detach unsubscribed the previous one, and RxJava 1
        // unsubscribes anything later added to an unsubscribed set at once.
        subscriptions = new CompositeSubscription();

        // Builds a new adapter on each attach, so items listed before a detach are not carried
        // over.
        setupRecyclerView();

        if (presenter != null) {
            ((ISearchPresenter) presenter).attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        SafeUtils.unsubscribeSafely(subscriptions);

        if (presenter != null) {
            presenter.destroy();
        }
    }

    private void setupRecyclerView() {
        adapter = createAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void searchStarted(boolean showProgress) {
        // Clears any empty or error view left by the previous search. With showProgress false, the
        // list stays visible while it is emptied.
        hideAllEmptyViews();

        if (showProgress) {
            viewUtils.fadeIn(progressBar);
            viewUtils.hideView(recyclerView);
        }

        // Clearing happens whether or not progress is shown, so new results never append to old
        // ones.
        if (adapter != null) {
            adapter.clear();
        }

        searchFinished = false;

        notifySearchStarted();
    }

    /**
     * data must not be null, because its size is read. An empty list shows the no-results view;
     * otherwise the list fades in and the items are added to the adapter, which searchStarted
     * emptied.
     */
    @Override
    public void searchFinished(int totalResults, List<D> data) {
        viewUtils.hideView(progressBar);

        if (data.size() > 0) {
            viewUtils.fadeIn(recyclerView);

            if (adapter != null) {
                adapter.addAll(data);
            }
        } else {
            showNoSearchResultsView();
        }

        // Stored as reported, not as data.size(): with 20 items delivered and 135 reported, the
        // tab title shows 135.
        this.totalResults = totalResults;
        searchFinished = true;

        notifySearchFinished();
    }

    /**
     * Branch order decides the outcome. A NoPermissionException always shows the no-access view.
     * Any other error while items are listed keeps the list and shows the page snackbar. Otherwise
     * a NetworkConnectivityException shows the network view, and anything else shows the generic
     * view. For example, a connectivity failure with 20 items listed yields the snackbar, not the
     * network view. searchFinished is left unchanged.
     */
    @Override
    public void searchError(Throwable error) {
        // Only the progress bar is hidden, so items already listed stay visible beneath the
        // snackbar.
        viewUtils.hideView(progressBar);

        if (error instanceof NoPermissionException) {
            showNoAccessView();
        } else if (adapter != null && adapter.getItemCount() > 0) {
            showPageErrorSnackbar();
        } else if (error instanceof NetworkConnectivityException) {
            showNetworkConnectivityErrorView();
        } else {
            showGenericErrorView();
        }
    }

    @Override
    public void search(String query) {
        // Stored before delegating, so retry and reload can repeat it even when there is no
        // presenter.
        this.query = query;

        if (presenter != null) {
            presenter.search(query);
        }
    }

    /**
     * Clears the list, the presenter state, the snackbar and the empty views, then clears the
     * count and the finished flag so getTabTitle drops its suffix before the callback hears
     * searchReset.
     */
    @Override
    public void reset() {
        if (adapter != null) {
            adapter.clear();
        }

        if (presenter != null) {
            presenter.reset();
        }

        hidePageErrorSnackbar();
        hideAllEmptyViews();

        totalResults = 0;
        searchFinished = false;

        notifySearchReset();
    }

    /**
     * Appends the total in parentheses once a search has finished: with getTitle returning "Users"
     * and 42 results it returns "Users (42)", and before or during a search just "Users".
     */
    public CharSequence getTabTitle() {
        final StringBuilder title = new StringBuilder(getTitle());

        if (isSearchFinished()) {
            title
                    .append(" (")
                    .append(getTotalResults())
                    .append(")");
        }

        return title;
    }

    private void notifySearchStarted() {
        if (callback != null) {
            callback.searchStarted();
        }
    }

    private void notifySearchFinished() {
        if (callback != null) {
            callback.searchFinished();
        }
    }

    private void notifySearchReset() {
        if (callback != null) {
            callback.searchReset();
        }
    }

    private void hideAllEmptyViews() {
        hideGenericErrorView();
        hideNetworkConnectivityErrorView();
        hideNoAccessView();
        hideNoSearchResultsView();
    }

    private void showNoSearchResultsView() {
        noSearchResultsView =
                viewUtils.createErrorView(noSearchResultsViewStub, noSearchResultsView, subscriptions, null);
    }

    private void hideNoSearchResultsView() {
        viewUtils.hideView(noSearchResultsView);
    }

    /**
     * Title and message are taken from the subclass each time the view is shown; like the
     * no-results view, it gets no retry action.
     */
    private void showNoAccessView() {
        noAccessView = viewUtils.createErrorView(noAccessViewStub, noAccessView, subscriptions, null);

        noAccessView.setTitle(getNoAccessTitle());
        noAccessView.setMessage(getNoAccessMessage());
    }

    private void hideNoAccessView() {
        viewUtils.hideView(noAccessView);
    }

    private void showNetworkConnectivityErrorView() {
        networkConnectivityErrorView =
                viewUtils.createErrorView(networkConnectivityErrorViewStub, networkConnectivityErrorView,
                        subscriptions, this::retry);
    }

    private void hideNetworkConnectivityErrorView() {
        viewUtils.hideView(networkConnectivityErrorView);
    }

    private void showGenericErrorView() {
        genericErrorView =
                viewUtils.createErrorView(genericErrorViewStub, genericErrorView, subscriptions, this::retry);
    }

    private void hideGenericErrorView() {
        viewUtils.hideView(genericErrorView);
    }


    private void showPageErrorSnackbar() {
        // Indefinite length, so it stays until its action or hidePageErrorSnackbar dismisses it;
        // the action asks the presenter to reload the page and then clears the field.
        pageErrorSnackbar =
                Snackbar.make(searchResultsFrame, R.string.page_load_error_message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.btn_text_try_again, view -> {
                            if (presenter != null) {
                                presenter.reloadPage();
                            }

                            hidePageErrorSnackbar();
                        });

        pageErrorSnackbar.show();
    }

    /**
     * Dismisses the snackbar only if it is showing, and nulls the field in either case, so a
     * second call does nothing.
     */
    private void hidePageErrorSnackbar() {
        if (pageErrorSnackbar != null) {
            if (pageErrorSnackbar.isShown()) {
                pageErrorSnackbar.dismiss();
            }

            pageErrorSnackbar = null;
        }
    }

    /**
     * Hides only the two error views that offer a retry action, then repeats the last query, which
     * may be null; unlike reload, it neither resets nor checks the query.
     */
    @VisibleForTesting
    void retry() {
        hideGenericErrorView();
        hideNetworkConnectivityErrorView();

        search(query);
    }

    /**
     * @return The vertical scrolling observable for the recycler view.
     */
    @Override
    public VerticalScrollObservable getScrollObservable() {
        // Built on the first call and cached, so every caller shares one observable bound to this
        // recyclerView.
        if (scrollObservable == null) {
            scrollObservable =
                    new VerticalScrollObservable(recyclerView, 12);
        }

        return scrollObservable;
    }

    /**
     * Reloads the last query performed.
     * Note: Does nothing if the last query was null or empty.
     */
    public void reload() {
        // reset runs before search, so the list, count and views start clean, and the callback
        // gets searchReset before the new search is issued.
        if (!TextUtils.isEmpty(query)) {
            reset();

            search(query);
        }
    }

    /**
     * Do what ever it takes to inject dependencies.
     */
    protected abstract void inject();

    /**
     * Create a new recycler view adapter here.
     * @return The data type's recycler view adapter.
     */
    protected abstract TypedListAdapter<D, ? extends RecyclerView.ViewHolder> createAdapter();

    /**
     * Creates a new presenter for the SearchRecyclerContainerInterface.
     * Note: Can return null if no search capabilities are required.
     * @return New presenter for the SearchRecyclerContainerInterface.
     */
    protected abstract ISearchPresenter<D, V> getPresenter();

    /**
     * @return The tab title for the view implementation.
     */
    protected abstract String getTitle();

    /**
     * @return The hint to be used for the query edit text.
     */
    protected abstract CharSequence getHint();

    /**
     * @return The no access title text to be used for the empty view.
     */
    protected abstract CharSequence getNoAccessTitle();

    /**
     * @return the no access message text to be used for the empty view.
     */
    protected abstract CharSequence getNoAccessMessage();
}
