/*
 * Turns a click into a call to CaseViewContainer._lambda$loadCustomerAvatar$104, handing over the
 * Customer captured when the listener was built.
 */
package com.melretix.android.presentation.ui.container;

import android.view.View;

import com.melretix.java.apiclient.model.Customer;

final /* synthetic */ class CaseViewContainer$$Lambda$16 implements View.OnClickListener {
    private final CaseViewContainer arg$1;
    private final Customer arg$2;

    private CaseViewContainer$$Lambda$16(CaseViewContainer caseViewContainer, Customer customer) {
        this.arg$1 = caseViewContainer;
        this.arg$2 = customer;
    }

    private static View.OnClickListener get$Lambda(CaseViewContainer caseViewContainer, Customer customer) {
        return new CaseViewContainer$$Lambda$16(caseViewContainer, customer);
    }

    /**
     * Returns a new listener per call. The customer it carries is whichever one was passed at that
     * moment, and it does not change afterwards.
     */
    public static View.OnClickListener lambdaFactory$(CaseViewContainer caseViewContainer, Customer customer) {
        return new CaseViewContainer$$Lambda$16(caseViewContainer, customer);
    }

    public void onClick(View view) {
        // The clicked view is passed after the customer, which is the argument order the container
        // method expects.
        this.arg$1._lambda$loadCustomerAvatar$104(this.arg$2, view);
    }
}
