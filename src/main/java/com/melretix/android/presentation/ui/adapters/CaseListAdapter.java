/*
 * RecyclerView adapter for a growing list of cases. It starts empty, gains items through addAll,
 * replaces updated cases in place, and can be cleared. Each row binds one Case, the label list
 * given at construction and the row's context. Clicks go to onCaseSelected.
 */
package com.melretix.android.presentation.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.android.databinding.ListItemCaseBinding;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CaseListAdapter extends RecyclerView.Adapter<CaseListAdapter.ViewHolder> {

  private List<Case> data;
  private List<Label> labels;

  public CaseListAdapter(List<Label> labels) {
    this.data = new ArrayList<>();
    // A null label list becomes an empty one, so row bindings never receive null labels.
    this.labels = labels == null ? Collections.<Label>emptyList() : labels;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(ListItemCaseBinding.inflate(LayoutInflater.from(parent.getContext()),
        parent, false), labels);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    holder.binding.setDeskCase(getItem(position));
    holder.binding.executePendingBindings();
    holder.itemView.setOnClickListener(v -> onCaseSelected(getItem(position)));
  }

  @Override public int getItemCount() {
    return data.size();
  }

  public Case getItem(int position) {
    return data.get(position);
  }

  protected abstract void onCaseSelected(Case item);

  public void clear() {
    data.clear();

    notifyDataSetChanged();
  }

  public void addAll(List<Case> cases) {
    data.addAll(cases);

    // The inserted range starts at the old size; for example, 10 rows plus 5 new cases gives start
    // 10 and count 5.
    notifyItemRangeInserted(Math.max(data.size() - cases.size(), 0), cases.size());
  }

  public void caseUpdated(Case deskCase) {
    // indexOf relies on Case.equals, so a match depends on how Case defines equality; a case not
    // in the list is ignored.
    int index = data.indexOf(deskCase);
    if (index >= 0) {
      data.set(index, deskCase);

      notifyItemChanged(index);
    }
  }

  /**
   * Labels and context are bound once when the holder is created, not on each bind.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    ListItemCaseBinding binding;

    ViewHolder(ListItemCaseBinding binding, List<Label> labels) {
      super(binding.getRoot());
      this.binding = binding;

      this.binding.setLabels(labels);
      this.binding.setContext(itemView.getContext());
    }
  }
}
