/*
 * Spinner adapter that sends both the closed spinner view and the dropdown rows through one
 * bindView method; only the inflated layout differs. Each row stores a ViewHolder in its tag that
 * caches its text1 view. The text for each position comes from the subclass's getText.
 */
package com.melretix.android.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melretix.android.R;

import java.util.List;

/**
 * Spinner adapter that shows one line of text per item, in both the closed spinner and its
 * dropdown. Subclasses supply the text of each item.
 *
 * @param <T> the type of the items
 */
public abstract class SimpleSpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * Both layouts must contain a TextView with the id android.R.id.text1, which ViewHolder looks
     * up.
     */
    private static final int LAYOUT_DD = R.layout.simple_spinner_dropdown_item;
    private static final int LAYOUT_VIEW = R.layout.simple_spinner_item;

    /**
     * Constructs a new {@link SimpleSpinnerAdapter} for the given <code>context</code> and a list
     * of <code>data</code> it is supposed to host.
     *
     * @param context The current context.
     * @param data The data that this adapter is supposed to display.
     */
    public SimpleSpinnerAdapter(Context context, List<T> data) {
        // The layout passed here matters only to ArrayAdapter's own view creation, which getView
        // and getDropDownView replace.
        super(context, LAYOUT_VIEW, data);
    }

    /**
     * @return the text shown for the item at the given position
     */
    public abstract String getText(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, LAYOUT_VIEW);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, LAYOUT_DD);
    }

    private View bindView(int position, View convertView, ViewGroup parent, int layout) {
        ViewHolder holder;

        // Reuses recycled rows through the tag holder to avoid repeated findViewById calls.
        if (convertView == null) {
            // Inflated with attachToRoot false because the spinner adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is set whenever this method inflates a row, so a recycled row handed back
            // here carries its holder.
            holder = (ViewHolder) convertView.getTag();
        }

        // getText receives the position, not the item; a subclass can fetch the item with
        // getItem(position).
        holder.text1.setText(getText(position));
        return convertView;
    }

    static class ViewHolder {
        TextView text1;

        ViewHolder(View itemView) {
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
