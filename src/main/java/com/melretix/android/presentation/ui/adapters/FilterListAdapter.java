/*
 * Renders case filters as single-selection rows. Each row keeps its data binding in the view tag,
 * so a recycled row is rebound without being inflated again. The label joins the filter name with
 * a count that the subclass computes in getFilterCount. Only the row at selectedPosition is bold,
 * and the selection is fixed for the life of the adapter.
 */
package com.melretix.android.presentation.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.android.databinding.ListItemSingleSelectionBinding;
import com.melretix.java.apiclient.model.Filter;

import java.util.List;
import java.util.Locale;

/**
 * Lists the case filters by name with their case count, the selected one in bold. Subclasses
 * supply the count of each filter.
 */
public abstract class FilterListAdapter extends ArrayAdapter<Filter> {

    /**
     * -1 when no filter is selected.
     */
    private final int selectedPosition;

    /**
     * The resource id is 0 because getView inflates its own binding and never uses ArrayAdapter's
     * default row layout.
     */
    public FilterListAdapter(Context context, List<Filter> filters, int selectedPosition) {
        super(context, 0, filters);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Called once for every row each time that row is bound, so it runs again on every scroll and
     * redraw.
     */
    protected abstract int getFilterCount(@NonNull Filter filter);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemSingleSelectionBinding binding;

        if (convertView == null) {
            binding = ListItemSingleSelectionBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListItemSingleSelectionBinding) convertView.getTag();
        }

        Filter filter = getItem(position);
        // Same form as the filter bar of the case list, for example "Inbox (12)".
        binding.text1.setText(String.format(Locale.getDefault(), "%s (%d)", filter.getName(), getFilterCount(filter)));
        // Other rows are set back to NORMAL because a recycled row may still be bold from the
        // position it showed before.
        binding.text1.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        return convertView;
    }
}
