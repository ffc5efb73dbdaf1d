/*
 * Lets the user check and uncheck labels of a case and submit the result. When the adapter is
 * built, the case's label ids are resolved to Label objects, sorted by name and checked. Check and
 * uncheck events then edit a set of selected labels. Search narrows the list by a case-insensitive
 * substring of the name. Accept compares the sorted selected names with the case's sorted labels
 * and calls presenter.updateLabels only if they differ, then finishes the host Activity.
 * applyImmediately is forwarded to that call.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.mvp.presenter.ICaseLabelsPresenter;
import com.melretix.android.presentation.ui.adapters.CaseDetailsSelectionAdapter;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Label;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * UI element for selecting labels of a case.
 */
public class CaseLabelSelectionContainer extends CaseFieldListContainer<Label> {

  @Inject ICaseLabelsPresenter presenter;
  @Inject ViewUtils viewUtils;

  /**
   * The working selection read by handleAccept. It is seeded in createAdapter and changed by the
   * adapter's check and uncheck callbacks.
   */
  private Set<Label> selectedLabels = new HashSet<>();
  /**
   * Alphabetically first selected label. Returned by getSelectedItem so the base class scrolls to
   * it, and null when the case has no matching labels.
   */
  private Label firstSelectedLabel;
  private CaseDetailsSelectionAdapter<Label> adapter;
  private CompositeSubscription subscriptions;
  private List<Label> allLabels;
  /**
   * Stays false unless the boolean constructor is used.
   */
  private boolean applyImmediately;

  public CaseLabelSelectionContainer(Context context) {
    this(context, null);
  }

  public CaseLabelSelectionContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CaseLabelSelectionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection runs here, after the base constructor has inflated the layout. presenter and
    // viewUtils are null before this point.
    init();
  }

  public CaseLabelSelectionContainer(Context context, boolean applyImmediately) {
    this(context, null);
    // Assigned after all chained constructors have finished.
    this.applyImmediately = applyImmediately;
  }

  @Override
  ViewUtils getViewUtils() {
    return this.viewUtils;
  }

  @Override
  protected void onDetachedFromWindow() {
    SafeUtils.unsubscribeSafely(subscriptions);
    super.onDetachedFromWindow();
  }

  @Override
  public ICaseLabelsPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected boolean isSearchEnabled() {
    return true;
  }

  @Override
  protected boolean isAcceptEnabled() {
    return true;
  }

  @Override
  public CaseDetailsSelectionAdapter<Label> createAdapter(@NonNull List<Label> allLabels) {
    // Kept so that handleAccept can pass the full label list to updateLabels.
    this.allLabels = allLabels;
    final List<Label> labels = getSelectedLabels(allLabels);
    // Sorting by name makes firstSelectedLabel the alphabetically first label. For example,
    // "Urgent" and "Billing" sort to put "Billing" first.
    Collections.sort(labels, (l1, l2) -> l1.getName().compareTo(l2.getName()));
    firstSelectedLabel = labels.isEmpty() ? null : labels.get(0);
    selectedLabels.addAll(labels);
    adapter = new CaseDetailsSelectionAdapter<Label>(allLabels, labels) {

      @Override
      protected void onItemChecked(@NonNull Label item) {
        CaseLabelSelectionContainer.this.selectedLabels.add(item);
      }

      @Override
      protected void onItemUnChecked(@NonNull Label item) {
        CaseLabelSelectionContainer.this.selectedLabels.remove(item);
      }

      @Override
      public String getName(@NonNull Label item) {
        return item.getName();
      }

      @Override
      protected boolean compare(@NonNull List<Label> selectedLabels,
          Label label) {
        // A label counts as selected when any label in the list has the same id.
        return isInList(selectedLabels, label);
      }

      @Override
      protected boolean keep(@NonNull Label label,
          @NonNull String newText) {
        // Both sides are upper-cased, so "Urgent" is kept for "rg". An empty filter keeps every
        // label, because contains("") is true.
        String labelName = label.getName().toUpperCase();
        return labelName.contains(newText.toUpperCase());
      }
    };
    return adapter;
  }

  @Override
  public int getTitle() {
    return R.string.title_labels;
  }

  @Override
  protected String getSearchInputHint() {
    return getResources().getString(R.string.label_search_hint);
  }

  @Override
  protected void handleSearchInput(String input) {
    adapter.filter(input);
  }

  @Override
  protected void handleClearSearch() {
    adapter.filter("");
  }

  @Override
  protected void handleAccept() {
    // Accept does nothing at all when the context is not an Activity.
    if (getContext() instanceof Activity) {
      Activity activity = (Activity) getContext();
      final List<String> labels = new ArrayList<>(selectedLabels.size());
      for (Label label : selectedLabels) {
        labels.add(label.getName());
      }

      // Compare array of sorted label names
      final String[] newLabels = labels.toArray(new String[labels.size()]);
      Arrays.sort(newLabels);

      // A copy is sorted so that the case's own labels array keeps its order.
      final String[] originalLabels = Arrays.copyOf(deskCase.getLabels(), deskCase.getLabels().length);
      Arrays.sort(originalLabels);

      // If the case has ["b","a"] and the selection is {a,b}, both sort to ["a","b"], so no update
      // is sent and the screen just closes.
      if (!Arrays.equals(originalLabels, newLabels)) {
        presenter.updateLabels(deskCase, newLabels, allLabels, applyImmediately);
      }

      // The Activity finishes whether or not an update was sent.
      activity.finish();
    }
  }

  @Override
  public Label getSelectedItem() {
    return firstSelectedLabel;
  }

  private void init() {
    DeskApplication.sessionComponent().inject(this);
    subscriptions = new CompositeSubscription();
  }

  private boolean isInList(List<Label> labels, Label label) {
    boolean found = false;
    for (Label l : labels) {
      if (l.getId() == label.getId()) {
        found = true;
        break;
      }
    }
    return found;
  }

  // Helper method to get the full label objects that are on the Case object
  // deskCase.getLabels() is an array of String's; not very useful
  private List<Label> getSelectedLabels(List<Label> labels) {
    final List<Label> selectedLabels = new ArrayList<>();
    // Labels are collected in the order of the case's label ids, taking the first label that
    // matches each id. Ids with no matching label are skipped, so ids [7,3] with only label 3
    // known give [label 3].
    if (deskCase.getLabelIds().length > 0) {
      for (long labelId : deskCase.getLabelIds()) {
        for (Label label : labels) {
          if (label.getId() == labelId) {
            selectedLabels.add(label);
            break;
          }
        }
      }
    }

    return selectedLabels;
  }
}
