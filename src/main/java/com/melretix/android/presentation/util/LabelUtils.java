package com.melretix.android.presentation.util;

import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.melretix.android.presentation.ui.container.LabelContainer;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.LabelType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelUtils {

    /**
     * Returns a list of enabled labels by the provided label type. An ID array provides the labels
     * that should be returned out of the main label list.
     *
     * @param labels         List containing all labels.
     * @param filteredLabels Array of label IDs to filter.
     * @param labelType      LabelType by which the list of labels should be filtered.
     * @return A filtered list of labels.
     */
    public static List<Label> filter(@NonNull List<Label> labels,
                                     @NonNull long[] filteredLabels,
                                     LabelType labelType) {
        // A set gives constant-time lookups while scanning the label list.
        Set<Long> idSet = new HashSet<>(filteredLabels.length);
        for (long id : filteredLabels) {
            idSet.add(id);
        }

        List<Label> filtered = new ArrayList<>();
        for (Label label : labels) {
            // A label must match on id, be enabled and carry the requested type.
            if (idSet.contains(label.getId())
                    && label.getEnabled()
                    && label.getTypes().contains(labelType)) {
                filtered.add(label);
            }
        }
        return filtered;
    }

    /**
     * Shows the labels matching the given IDs and type; hides the container when no labels or
     * IDs are given.
     */
    @BindingAdapter({"labels", "label_ids", "label_type"})
    public static void bindLabels(LabelContainer labelContainer,
                                  List<Label> labels,
                                  long[] filteredLabels,
                                  LabelType labelType) {
        // Hides the container when either list is empty, so stale labels from a recycled view are
        // never shown.
        if (labels == null || labels.size() == 0 || filteredLabels == null || filteredLabels.length == 0) {
            labelContainer.setVisibility(View.GONE);
            return;
        }

        List<Label> filtered = filter(labels, filteredLabels, labelType);
        labelContainer.setLabels(filtered);
        labelContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the labels IDs that correspond to the given labels.
     *
     * @param labels       The full list of labels.
     * @param labelStrings The array of labels that we want to find the IDs for.
     * @return IDs  The list of IDs that correspond to labelStrings.
     */
    public static long[] getLabelIds(@NonNull List<Label> labels,
                                     @NonNull String[] labelStrings) {
        // Names with no matching label leave 0 at their index, and the output always has the same
        // length as the input. The first label with a given name wins.
        long[] labelIds = new long[labelStrings.length];
        for (int labelStringIndex = 0; labelStringIndex < labelStrings.length; ++labelStringIndex) {
            final String labelString = labelStrings[labelStringIndex];

            for (final Label label : labels) {
                if (TextUtils.equals(label.getName(), labelString)) {
                    labelIds[labelStringIndex] = label.getId();
                    break;
                }
            }
        }

        return labelIds;
    }
}
