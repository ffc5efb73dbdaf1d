/*
 * A customer-search panel for the case-creation flow: the user types a query, sees animated
 * progress, result, no-result or error states, and either picks a customer or asks to create one.
 * Text changes feed two pipelines. One updates the results frame and clear button at once. The
 * other waits for 600 ms of quiet, drops blank queries, then calls search, which sets the
 * adapter's highlight pattern before asking the injected presenter. The ISearchView callbacks then
 * switch which panel is visible. The presenter is attached when the view enters a window and
 * destroyed when it leaves.
 */
package com.melretix.android.presentation.ui.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerCreateCaseCustomerSearchBinding;
import com.melretix.android.databinding.ListItemCreateCaseCustomerSearchResultBinding;
import com.melretix.android.presentation.mvp.presenter.ICustomerSearchPresenter;
import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.ui.adapters.TypedListAdapter;
import com.melretix.android.presentation.ui.observables.VerticalScrollObservable;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * ViewConstructor lint is suppressed because the constructor takes a case type and a flag, so this
 * view is built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor") public class CreateCaseCustomerSearchContainer extends FrameLayout
    implements ICreateCaseChildContainer, ISearchView<Customer> {
  private ContainerCreateCaseCustomerSearchBinding binding;
  private CustomerSearchResultsAdapter adapter;
  /**
   * Emits the Customer of a tapped result row. As a PublishSubject it does not replay, so only
   * clicks after a caller subscribes are seen.
   */
  private PublishSubject<Customer> customerSelections;
  /**
   * Emits the search text when the create-customer line is clicked; nothing is ever emitted when
   * createEnabled is false.
   */
  private PublishSubject<String> createCustomerSelections;
  /**
   * Set by showClearButton and released by hideClearButton.
   */
  private Subscription clearButtonSubscription;
  /**
   * Built on the first getScrollObservable call and reused afterwards.
   */
  private VerticalScrollObservable scrollObservable;

  private CaseType caseType;
  /**
   * Read once in init to decide whether the create line is wired up or hidden.
   */
  private boolean createEnabled;

  /**
   * Filled by the session component at the start of init, before any presenter call.
   */
  @Inject ICustomerSearchPresenter presenter;

  public CreateCaseCustomerSearchContainer(Context context, CaseType caseType,
      boolean createEnabled) {
    super(context);
    this.caseType = caseType;
    this.createEnabled = createEnabled;
    // init runs after both fields are assigned because the adapter captures caseType and the
    // create-line setup reads createEnabled.
    init();
  }

  public Observable<Customer> customerSelections() {
    return customerSelections;
  }

  public Observable<String> createCustomerSelections() {
    return createCustomerSelections;
  }

  @Override
  public void animateIn(final AnimationFinishedCallback callback) {
    // Starting from zero alpha makes the fade-in visible; the later alpha(1.0f) replaces the
    // earlier target, so the view animates to opaque.
    setAlpha(0.0f);

    animate().alpha(0.0f)
        .alpha(1.0f)
        .withEndAction(() -> {
          callback.animationFinished();
          // The keyboard opens after the callback, so focus lands once the panel is fully shown.
          UiUtils.showKeyboard(getContext(), binding.customerSearch);
        })
        .start();
  }

  @Override
  public void animateOut(final AnimationFinishedCallback callback) {
    animate().alpha(0.0f)
        .withEndAction(callback::animationFinished)
        .start();
  }

  // region ISearchView
  @Override
  public void search(String query) {
    // The highlight pattern is set before the presenter searches, so rows bound from the coming
    // results are highlighted against this query.
    adapter.setQuery(query);
    presenter.search(query);
  }

  @Override
  public void searchStarted(boolean setProgress) {
    // Clears old results and any state panels; the spinner appears only when the caller asks for
    // it.
    hideRecycler();
    hideNoResults();
    hideError();
    adapter.clear();
    if (setProgress) {
      showProgress();
    }
  }

  @Override
  public void searchFinished(int page, List<Customer> list) {
    hideProgress();

    // An empty list shows the no-results panel instead of an empty recycler.
    if (list.size() > 0) {
      showRecycler();
      adapter.addAll(list);
    } else {
      showNoResults();
    }
  }

  @Override
  public void searchError(Throwable e) {
    hideProgress();
    showError();
    Timber.e(e, "An error occurred while searching for customers.");
  }

  @Override
  public void reset() {
    adapter.clear();
    hideRecycler();
    hideProgress();
    hideNoResults();
    hideError();

    UiUtils.showKeyboard(getContext(), binding.customerSearch);
  }

  @Override
  public VerticalScrollObservable getScrollObservable() {
    if (scrollObservable == null) {
      scrollObservable = new VerticalScrollObservable(binding.customerSearchResultsRecycler, 12);
    }
    return scrollObservable;
  }
  // endregion

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.attach(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.destroy();
  }

  /**
   * Runs on every text change, including the current text emitted on subscribe. An empty query
   * hides the frame and clear button and resets state. Otherwise the create line shows the query,
   * so typing "ann" fills R.string.create_customer with "ann". A whitespace-only query still shows
   * the frame, but the debounced pipeline filters it out, so no search runs.
   */
  void updateUiForQuery(CharSequence query) {
    if (query.length() == 0) {
      hideSearchResultsFrame();
      hideClearButton();
      reset();
    } else {
      binding.createCustomerText.setText(getResources().getString(R.string.create_customer, query));
      showSearchResultsFrame();
      showClearButton();
    }
  }

  /**
   * Show helpers set VISIBLE at the start so the fade-in is seen; hide helpers set GONE only at
   * the end so the fade-out plays first.
   */
  private void showSearchResultsFrame() {
    binding.customerSearchResultsFrame.animate()
        .alpha(1.0f)
        .withStartAction(() -> binding.customerSearchResultsFrame.setVisibility(VISIBLE))
        .start();
  }

  private void hideSearchResultsFrame() {
    binding.customerSearchResultsFrame.animate()
        .alpha(0.0f)
        .withEndAction(() -> binding.customerSearchResultsFrame.setVisibility(GONE))
        .start();
  }

  private void showClearButton() {
    binding.customerSearchClearButton.animate()
        .alpha(1.0f)
        .withStartAction(() -> binding.customerSearchClearButton.setVisibility(VISIBLE))
        .withEndAction(() -> UiUtils.increaseTouchTarget(binding.customerSearchClearButton, 100))
        .start();
    // A click empties the search field, which triggers the empty-query branch of updateUiForQuery,
    // and reopens the keyboard.
    clearButtonSubscription = RxView.clicks(binding.customerSearchClearButton)
        .subscribe(empty -> {
              binding.customerSearch.getText().clear();
              UiUtils.showKeyboard(getContext(), binding.customerSearch);
            },
            throwable -> Timber.e(throwable, "An error occurred when customer search clear button was clicked."));
  }

  private void hideClearButton() {
    binding.customerSearchClearButton.animate()
        .alpha(0.0f)
        .withEndAction(() -> binding.customerSearchClearButton.setVisibility(GONE))
        .start();
    // Stops listening for clear-button clicks while the button is hidden.
    SafeUtils.unsubscribeSafely(clearButtonSubscription);
  }

  private void showProgress() {
    binding.customerSearchResultsProgress.animate()
        .alpha(1.0f)
        .withStartAction(() -> binding.customerSearchResultsProgress.setVisibility(VISIBLE))
        .start();
  }

  private void hideProgress() {
    binding.customerSearchResultsProgress.animate()
        .alpha(0.0f)
        .withEndAction(() -> binding.customerSearchResultsProgress.setVisibility(GONE))
        .start();
  }

  private void showRecycler() {
    binding.customerSearchResultsRecycler.animate()
        .alpha(1.0f)
        .withStartAction(() -> binding.customerSearchResultsRecycler.setVisibility(VISIBLE))
        .start();
  }

  private void hideRecycler() {
    binding.customerSearchResultsRecycler.animate()
        .alpha(0.0f)
        .withEndAction(() -> binding.customerSearchResultsRecycler.setVisibility(GONE))
        .start();
  }

  private void showNoResults() {
    binding.customerSearchNoResults.animate()
        .alpha(1.0f)
        .withStartAction(() -> binding.customerSearchNoResults.setVisibility(VISIBLE))
        .start();
  }

  private void hideNoResults() {
    binding.customerSearchNoResults.animate()
        .alpha(0.0f)
        .withEndAction(() -> binding.customerSearchNoResults.setVisibility(GONE))
        .start();
  }

  private void showError() {
    binding.customerSearchError.animate()
        .alpha(1.0f)
        .withStartAction(() -> binding.customerSearchError.setVisibility(VISIBLE))
        .start();
  }

  private void hideError() {
    binding.customerSearchError.animate()
        .alpha(0.0f)
        .withEndAction(() -> binding.customerSearchError.setVisibility(GONE))
        .start();
  }

  private void init() {
    DeskApplication.sessionComponent().inject(this);
    customerSelections = PublishSubject.create();
    createCustomerSelections = PublishSubject.create();

    // Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
    binding = ContainerCreateCaseCustomerSearchBinding.inflate(LayoutInflater.from(getContext()), this, true);
    binding.customerSearchResultsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // The anonymous subclass supplies the adapter's selection hook by forwarding the tapped
    // customer to customerSelections.
    adapter = new CustomerSearchResultsAdapter(caseType) {
      @Override protected void onItemSelected(Customer item, ViewHolder holder) {
        customerSelections.onNext(item);
      }
    };
    binding.customerSearchResultsRecycler.setAdapter(adapter);

    // update UI with regular query results
    RxTextView.textChanges(binding.customerSearch)
        .subscribe(this::updateUiForQuery,
            throwable -> Timber.e(throwable, "An error occurred while customer search text changed."));

    // perform the actual results query, with debouncing
    RxTextView.textChanges(binding.customerSearch)
        .debounce(600L, TimeUnit.MILLISECONDS)
        .map(CharSequence::toString)
        .filter(query -> query.trim().length() > 0)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(query -> search(query),
            throwable -> Timber.e(throwable, "An error occurred while customer search text changed."));

    // The editor action key only hides the keyboard; searching is driven by the debounced text
    // pipeline.
    RxTextView.editorActions(binding.customerSearch)
        .subscribe(action -> UiUtils.hideKeyboard(getContext(), binding.customerSearch),
            throwable -> Timber.e(throwable, "An error occurred while handling editor action."));

    // A click emits the current text, so with "acme" typed the subject receives "acme".
    // Subscribing the subject directly also forwards any error or completion to its subscribers.
    if (createEnabled) {
      RxView.clicks(binding.createCustomerText)
          .map(empty -> binding.customerSearch.getText().toString())
          .subscribe(createCustomerSelections);
    } else {
      binding.createCustomerText.setVisibility(GONE);
    }
  }

  /**
   * Abstract so the owner decides what a row tap does through onItemSelected.
   */
  public static abstract class CustomerSearchResultsAdapter extends TypedListAdapter<Customer, CustomerSearchResultsAdapter.ViewHolder> {
    private CaseType caseType;
    /**
     * Static, so the pattern is shared by all adapter instances and by the static binding adapter;
     * setQuery must run before any non-empty result is bound.
     */
    private static Pattern queryPattern;
    /**
     * $1 inserts the text captured by the group that setQuery builds.
     */
    private static String highlightReplacement = "<font color='#ffffff'>$1</font>";

    public CustomerSearchResultsAdapter(CaseType caseType) {
      this.caseType = caseType;
    }

    @SuppressWarnings("unused")
    @BindingAdapter(value= {"highlightCustomerQuery", "highlightCustomerQueryPlaceholder"}, requireAll=false)
    public static void highlightCustomerQuery(TextView textView, String searchResult, String placeHolder) {
      if(StringUtils.isEmpty(searchResult)) {
        textView.setText(placeHolder);
      } else {
        String modifiedSearchString = queryPattern.matcher(searchResult).replaceAll(highlightReplacement);
        textView.setText(Html.fromHtml(modifiedSearchString));
      }
    }

    /**
     * String.valueOf turns a null query into the literal text "null".
     */
    public void setQuery(String query) {
      // the query is matched literally, not as a regular expression
      queryPattern = Pattern.compile("(?i)(" + Pattern.quote(String.valueOf(query)) + ")");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
      ListItemCreateCaseCustomerSearchResultBinding binding;

      public ViewHolder(final ListItemCreateCaseCustomerSearchResultBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final ViewHolder holder = new ViewHolder(
          ListItemCreateCaseCustomerSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

      // Clicks on a holder with no adapter position, such as a row being removed, are dropped;
      // otherwise the customer currently bound to the row is passed on.
      RxView.clicks(holder.itemView)
          .filter(clicked -> RecyclerView.NO_POSITION != holder.getAdapterPosition())
          .map(clicked -> holder.binding.getCustomer())
          .subscribe(
              customer -> onItemSelected(customer, holder),
              throwable -> Timber.e(throwable, "An error occurred when clicking on customer search result."));

      return holder;
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      // The item is read at getAdapterPosition instead of the position argument. If it is null,
      // the holder keeps its previous contents.
      Customer customer = getItem(holder.getAdapterPosition());
      if (customer != null) {
        holder.binding.setCustomer(customer);
        holder.binding.setCaseType(caseType);
        holder.binding.customerAvatar.loadAvatar(customer.getAvatar(), customer.getId(),
            customer.getName());
        // Forces the bindings to apply now, so the row is measured with its data instead of
        // waiting for the next frame.
        holder.binding.executePendingBindings();
      }
    }
  }
}
