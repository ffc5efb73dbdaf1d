/*
 * Tags analytics events by comparing a case before and after an agent's edit. It fires one event
 * when the case newly becomes resolved, another for any status change, and a third when the set of
 * label ids differs.
 */
package com.melretix.android.presentation.util;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;

import java.util.Arrays;

public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void tagCaseUpdateEvents(AnalyticsManager analyticsManager, Case oldCase, Case updatedCase) {
        if (oldCase.getStatus() != CaseStatus.RESOLVED && updatedCase.getStatus() == CaseStatus.RESOLVED) {
            analyticsManager.tagEventAgentResolvedCase();
        }

        if (oldCase.getStatus() != updatedCase.getStatus()) {
            analyticsManager.tagEventAgentUpdatedCaseStatus(updatedCase.getStatus().name());
        }

        // Sorting works on clones, so neither case's own label array is reordered.
        long[] oldLabelIds = oldCase.getLabelIds().clone();
        long[] newLabelIds = updatedCase.getLabelIds().clone();

        Arrays.sort(oldLabelIds);
        Arrays.sort(newLabelIds);

        // Order does not matter once both arrays are sorted: old labels {3, 1} and new labels {1,
        // 3} are equal, so no label event fires.
        if (!Arrays.equals(oldLabelIds, newLabelIds)) {
            analyticsManager.tagEventAgentAppliedLabel();
        }
    }
}
