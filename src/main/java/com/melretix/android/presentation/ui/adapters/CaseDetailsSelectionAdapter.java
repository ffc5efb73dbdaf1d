/*
 * RecyclerView adapter for choosing items in one of two modes, fixed by the constructor used.
 * Single mode shows a name, a checked state and a tinted check mark. Multi mode shows a Label with
 * a checkbox. Rows come from filteredData, a copy of data that filter rebuilds. Subclasses supply
 * names, matching through compare, filtering through keep, and react through the selection hooks.
 * In multi mode the caller's selectedItems list is changed in place as boxes are toggled.
 */
package com.melretix.android.presentation.ui.adapters;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.android.R;
import com.melretix.android.databinding.ListItemLabelSelectionBinding;
import com.melretix.android.databinding.ListItemSingleSelectionBinding;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Label;

import java.util.ArrayList;
import java.util.List;

public abstract class CaseDetailsSelectionAdapter<T> extends RecyclerView.Adapter<CaseDetailsSelectionAdapter.ViewHolder> {

  /**
   * data is held by reference; filteredData is a separate list and is what is displayed and
   * counted.
   */
  private List<T> data;
  private List<T> filteredData;
  /**
   * Only selectedItem is set in SINGLE mode and only selectedItems in MULTI; the other stays null.
   */
  private T selectedItem;
  private List<T> selectedItems;

  private ModeSelection modeSelection;

  public CaseDetailsSelectionAdapter(List<T> data, T selectedItem) {
    this.data = data;
    this.filteredData = new ArrayList<>(this.data);
    this.selectedItem = selectedItem;
    this.modeSelection = ModeSelection.SINGLE;
  }

  public CaseDetailsSelectionAdapter(List<T> data, List<T> selectedItems) {
    this.data = data;
    this.filteredData = new ArrayList<>(this.data);
    this.selectedItems = selectedItems;
    this.modeSelection = ModeSelection.MULTI;
  }

  public enum ModeSelection {
    SINGLE, MULTI
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The binding type follows the mode, so each ViewHolder has just one of its two bindings set,
    // matching the branch onBindViewHolder takes.
    return ModeSelection.SINGLE == modeSelection ? new ViewHolder(
        ListItemSingleSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
            false))
        : new ViewHolder(
            ListItemLabelSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    T item = getItem(holder.getAdapterPosition());

    if (ModeSelection.SINGLE == modeSelection) {

      holder.singleSelectionBinding.text1.setText(getName(item));
      // The checked state is set first because isChecked below decides whether the right-hand
      // check drawable appears.
      holder.singleSelectionBinding.text1.setChecked(compare(selectedItem, item));
      holder.singleSelectionBinding.text1.setOnClickListener(v -> onItemSelected(item));

      Drawable checkDrawable = null;
      if (holder.singleSelectionBinding.text1.isChecked()) {
        checkDrawable = UiUtils.tintDrawable(holder.singleSelectionBinding.text1.getContext(),
            R.drawable.ic_check, R.color.blue_lighter);
      }

      holder.singleSelectionBinding.text1.setCompoundDrawablesWithIntrinsicBounds(getDrawableLeft(item), null, checkDrawable, null);

      holder.singleSelectionBinding.executePendingBindings();
    } else {

      // MULTI mode casts each item to Label, so T must be Label there or binding throws
      // ClassCastException.
      holder.multipleSelectionBinding.label.setLabel((Label) item);
      holder.multipleSelectionBinding.checkbox.setChecked(compare(selectedItems, item));
      holder.multipleSelectionBinding.checkboxFrame.setOnClickListener(v -> {

        // Clicking the frame flips the checkbox and mirrors it into the selected state. The item
        // is then added to or removed from the shared selectedItems list, which uses equals and
        // removes one match, before the subclass hook runs.
        holder.multipleSelectionBinding.checkbox.setChecked(
            !holder.multipleSelectionBinding.checkbox.isChecked());

        holder.multipleSelectionBinding.checkbox.setSelected(
            holder.multipleSelectionBinding.checkbox.isChecked());

        if (holder.multipleSelectionBinding.checkbox.isChecked()) {
          selectedItems.add(item);
          onItemChecked(item);
        } else {
          selectedItems.remove(item);
          onItemUnChecked(item);
        }
      });

      holder.multipleSelectionBinding.executePendingBindings();
    }
  }

  @Override public int getItemCount() {
    return filteredData.size();
  }

  protected abstract String getName(T t);

  protected Drawable getDrawableLeft(T t) {
    return null;
  }

  protected void onItemChecked(T t) {
  }

  protected void onItemUnChecked(T t) {
  }

  protected void onItemSelected(T t) {
  }

  /**
   * The default keeps every item, so filter changes nothing unless overridden.
   */
  protected boolean keep(T t, String text) {
    return true;
  }

  public void filter(String text) {
    // Does nothing while data is null or empty, leaving the current rows as they are.
    if (data == null || data.isEmpty()) {
      return;
    }

    if (StringUtils.isEmpty(text)) {
      filteredData.clear();
      filteredData.addAll(data);

      notifyDataSetChanged();
    } else {
      // revert last filter
      filteredData.clear();
      filteredData.addAll(data);

      for (int i = 0; i < data.size(); i++) {
        T item = data.get(i);
        if (!keep(item, text)) {
          filteredData.remove(item);
        }
      }
      notifyDataSetChanged();
    }
  }

  /**
   * Both compare defaults report no match, so nothing shows as selected unless a subclass
   * overrides them.
   */
  protected boolean compare(List<T> t, T item) {
    return false;
  }

  protected boolean compare(T t, T item) {
    return false;
  }

  private T getItem(int position) {
    return filteredData.get(position);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    ListItemSingleSelectionBinding singleSelectionBinding;
    ListItemLabelSelectionBinding multipleSelectionBinding;

    public ViewHolder(ListItemSingleSelectionBinding binding) {
      super(binding.getRoot());
      singleSelectionBinding = binding;
    }

    public ViewHolder(ListItemLabelSelectionBinding binding) {
      super(binding.getRoot());
      multipleSelectionBinding = binding;
    }
  }
}
