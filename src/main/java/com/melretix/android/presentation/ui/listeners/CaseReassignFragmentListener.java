/*
 * Callback contract through which a case reassignment screen hands back the updated case.
 */
package com.melretix.android.presentation.ui.listeners;

import com.melretix.java.apiclient.model.Case;

public interface CaseReassignFragmentListener {

    void onUpdateCase(Case updatedCase);

}
