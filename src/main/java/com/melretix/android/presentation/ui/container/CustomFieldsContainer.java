/*
 * Renders custom-field values as rows in a LinearLayout and switches those rows between read-only
 * and editable. setCustomFields, a data-binding adapter, reconciles the current rows with the
 * incoming values: it indexes existing rows by the field name stored in each row's frame tag,
 * removes rows whose name is gone, updates matching rows in place and inflates new ones. The frame
 * tag is the shared state, and startEditMode's click handler reads it at click time to open the
 * edit dialog. startEditMode and stopEditMode touch only rows that exist when they are called, so
 * rows added by a later binding get no click handling until startEditMode runs again.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.databinding.ListItemCustomFieldBinding;
import com.melretix.android.presentation.helpers.CustomFieldHelper;
import com.melretix.android.presentation.mvp.model.CustomFieldWrapper;
import com.melretix.java.apiclient.model.CustomField;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class CustomFieldsContainer extends LinearLayout implements IContainer {

    /**
     * Resource id resolved from the theme's selectableItemBackground attribute at construction. It
     * is 0 when the theme does not define it, and setBackgroundResource(0) in startEditMode then
     * leaves rows with no background.
     */
    private final int selectableItemBackgroundResId;

    public CustomFieldsContainer(final Context context) {

        this(context, null);

    }

    public CustomFieldsContainer(final Context context, final AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public CustomFieldsContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Obtains a one-element styled-attribute array, so index 0 below refers to that single
        // attribute. The array is recycled once it has been read.
        final TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});

        selectableItemBackgroundResId = typedArray.getResourceId(0, 0);

        typedArray.recycle();

    }

    @BindingAdapter(value = {"siteCustomFields", "customFields", "inEditMode"}, requireAll = true)
    public static void setCustomFields(final CustomFieldsContainer container,
                                       final Map<String, CustomField> siteCustomFields,
                                       final HashMap<String, String> customFields,
                                       final boolean inEditMode) {

        // Null or empty input on either side returns early and leaves any rows already shown
        // untouched.
        if (null == siteCustomFields || null == customFields || customFields.isEmpty() || siteCustomFields.isEmpty()) {

            return;

        }

        // Existing views could contain some, none, or all of the views we need to present now
        // Map them so we can access them safely now
        // Also populate our map with views to remove if we have any extra
        final Map<String, View> existingViews = new HashMap<>();

        for (int i = 0; i < container.getChildCount(); i++) {

            final View child = container.getChildAt(i);

            // Each child is expected to contain a custom_field_frame whose tag is a
            // CustomFieldWrapper, as set at the end of this method. Any other child fails either
            // the lookup or the cast.
            final CustomFieldWrapper cfw = (CustomFieldWrapper) child.findViewById(R.id.custom_field_frame).getTag();

            existingViews.put(cfw.getName(), child);

        }

        // Sort the custom fields by name
        final SortedMap<String, String> sortedFields = new TreeMap<>(customFields);

        // Remove extra views
        // By using an iterator we can safely remove items from the map during iteration
        final Iterator<Map.Entry<String, View>> it = existingViews.entrySet().iterator();

        while (it.hasNext()) {

            final Map.Entry<String, View> entry = it.next();

            // Removal is decided against the incoming values, not the site definitions. For
            // example, existing rows for "a" and "c" with incoming keys {"a", "b"} remove only the
            // "c" row.
            if (!customFields.containsKey(entry.getKey())) {

                container.removeView(entry.getValue());

                it.remove();

            }

        }

        // For every custom field known to the site, update its view or add a new one
        for (final Map.Entry<String, String> entry : sortedFields.entrySet()) {

            // Names with no site definition get no row, because the definition supplies the label
            // and type that the wrapper needs.
            final CustomField cf = siteCustomFields.get(entry.getKey());

            if (null == cf) {

                continue;

            }

            final CustomFieldWrapper customFieldWrapper = CustomFieldWrapper.create(cf,
                    cf.getName(),
                    cf.getLabel(),
                    entry.getValue(),
                    cf.getData().getType());

            final String key = customFieldWrapper.getName();

            // If we already have a custom field view simply update it
            if (existingViews.containsKey(key)) {

                // Updating in place keeps the row's position and any edit-mode click listener. The
                // new wrapper replaces the tag, so later clicks open the dialog with the current
                // values.
                final View child = existingViews.get(key);

                ((TextView) child.findViewById(R.id.custom_field_label)).setText(customFieldWrapper.getLabel());
                ((TextView) child.findViewById(R.id.custom_field_value)).setText(customFieldWrapper.getDisplayValue(container.getContext()));
                child.findViewById(R.id.custom_field_frame).setTag(customFieldWrapper);

                continue;

            }


            // Passing true for attachToRoot appends the row at the end, so new rows follow the
            // kept ones. With an existing "a" row and incoming {"a", "b"}, the "b" row is added
            // after "a".
            final ListItemCustomFieldBinding binding = ListItemCustomFieldBinding
                    .inflate(LayoutInflater.from(container.getContext()), container, true);

            binding.setLabel(customFieldWrapper.getLabel());
            binding.setValue(customFieldWrapper.getDisplayValue(container.getContext()));
            binding.setInEditMode(inEditMode);

            // Save the custom field to the tag so we can use it later for further display and updates
            binding.customFieldFrame.setTag(customFieldWrapper);

        }

    }

    /**
     * Makes every current row read-only: it removes click handling and the selectable background
     * and disables the label and value views.
     */
    public void stopEditMode() {

        for (int i = 0; i < getChildCount(); i++) {

            final View child = getChildAt(i);

            child.setOnClickListener(null);
            child.setBackground(null);
            child.findViewById(R.id.custom_field_label).setEnabled(false);
            child.findViewById(R.id.custom_field_value).setEnabled(false);

        }

    }

    public void startEditMode(final CustomFieldHelper.CustomFieldDialogListener listener) {

        for (int i = 0; i < getChildCount(); i++) {

            final View child = getChildAt(i);

            child.setBackgroundResource(selectableItemBackgroundResId);
            child.findViewById(R.id.custom_field_label).setEnabled(true);
            child.findViewById(R.id.custom_field_value).setEnabled(true);

            // The tag is read when the row is clicked, not when the listener is set. A binding
            // that later updates this row is therefore reflected in the dialog.
            child.setOnClickListener(clickedView -> {

                final View customFieldFrame = child.findViewById(R.id.custom_field_frame);

                final Object obj = customFieldFrame.getTag();

                // The dialog opens only when the tag holds a wrapper and the view's context is an
                // Activity; otherwise the click does nothing.
                if (obj instanceof CustomFieldWrapper && getContext() instanceof Activity) {

                    final Activity activity = (Activity) getContext();

                    final CustomFieldWrapper customFieldWrapper = (CustomFieldWrapper) obj;

                    CustomFieldHelper.showCustomFieldDialog(activity, customFieldWrapper, listener);

                }

            });

        }

    }

}
