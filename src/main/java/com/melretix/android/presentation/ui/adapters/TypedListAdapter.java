/*
 * Generic RecyclerView adapter that keeps items of type D in a list and pairs each change with the
 * matching notify call.
 */
package com.melretix.android.presentation.ui.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class TypedListAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<D> data = new ArrayList<>();

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Nullable
    public D getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return position < data.size() && position >= 0 ? data.get(position) : null;
    }

    protected abstract void onItemSelected(D clickedItem, VH viewHolder);

    public void addAll(Collection<D> newItems) {
        data.addAll(newItems);
        // The start index is the old size; adding 2 items to 3 gives size 5 and notifies an insert
        // of 2 at position 3.
        notifyItemRangeInserted(Math.max(data.size() - newItems.size(), 0), newItems.size());
    }

    public void clear() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public int indexOf(D item) {
        return data == null ? -1 : data.indexOf(item);
    }

    public void itemChanged(int position, D item) {
        // The position must already exist in the list, otherwise set throws.
        data.set(position, item);
        notifyItemChanged(position);
    }
}
