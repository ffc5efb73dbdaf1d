/*
 * Adapter for case search results on top of TypedListAdapter, whose storage and indexOf and
 * itemChanged handle lookup and refresh. Rows bind a Case with labels from getLabels and a
 * context. Text views can use the highlightCaseQuery binding to bold matches of the current query.
 * The pattern is static, so setQuery on any instance changes highlighting for every adapter's
 * rows.
 */
package com.melretix.android.presentation.ui.adapters;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretix.android.databinding.ListItemCaseSearchBinding;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;

import java.util.List;
import java.util.regex.Pattern;

public abstract class CaseSearchListAdapter extends TypedListAdapter<Case, CaseSearchListAdapter.ViewHolder> {
  private static Pattern queryPattern;
  /**
   * $1 is capture group 1, the matched query text, so the original casing is kept; query "net"
   * turns "Network" into "<b>Net</b>work".
   */
  private static String boldWrapper = "<b>$1</b>";

  /** This method will bold all sub-strings in {@code resultText} that match the last 
   * query set via {@link #setQuery(String)}. */
  @BindingAdapter("highlightCaseQuery")
  public static void highlightCaseQuery(TextView view, String resultText) {
    if (StringUtils.isEmpty(resultText)) {
      view.setText("");
    } else {
      String highlighted = queryPattern.matcher(resultText).replaceAll(boldWrapper);
      // Html.fromHtml turns the inserted b tags into bold spans.
      view.setText(Html.fromHtml(highlighted));
    }
  }

  public void setQuery(String query) {
    // The query is matched literally, case-insensitive.
    queryPattern = Pattern.compile("(?i)(" + Pattern.quote(String.valueOf(query)) + ")");
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(ListItemCaseSearchBinding.inflate(LayoutInflater.from(parent.getContext()),
        parent, false), getLabels());
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    holder.binding.setDeskCase(getItem(position));
    holder.binding.executePendingBindings();
    holder.itemView.setOnClickListener(v -> onItemSelected(getItem(position), holder));
  }

  protected abstract List<Label> getLabels();

  public void caseRefreshed(Case deskCase) {
    // Only a case already in the list is refreshed; anything else is ignored.
    int index = indexOf(deskCase);
    if (index >= 0) {
      itemChanged(index, deskCase);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    ListItemCaseSearchBinding binding;

    public ViewHolder(ListItemCaseSearchBinding binding, List<Label> labels) {
      super(binding.getRoot());
      this.binding = binding;

      this.binding.setContext(itemView.getContext());
      this.binding.setLabels(labels);
    }
  }
}
